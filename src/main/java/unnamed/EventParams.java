/*
 * Holds four event fields and merges them into another instance: copyTo overwrites a target's
 * fields only with the values set here, and toString renders all four through BaseParams.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class EventParams extends BaseParams {
    public String category;
    public String label;
    public long timeInMillis;
    public String variableName;


    @Override
    public final void copyTo(BaseParams baseParams) {
        // The target must be an EventParams, or this cast throws ClassCastException. Null or empty
        // strings and a time of 0 count as unset, so copying label "" and time 0 leaves the
        // target's label and time as they were.
        EventParams eventParams = (EventParams) baseParams;
        if (!TextUtils.isEmpty(this.variableName)) {
            eventParams.variableName = this.variableName;
        }
        if (this.timeInMillis != 0) {
            eventParams.timeInMillis = this.timeInMillis;
        }
        if (!TextUtils.isEmpty(this.category)) {
            eventParams.category = this.category;
        }
        if (!TextUtils.isEmpty(this.label)) {
            eventParams.label = this.label;
        }


    }

    @Override
    public final String toString() {
        HashMap hashMap = new HashMap();
        hashMap.put("variableName", this.variableName);
        // Null fields are still put into the map, so every key reaches the output.
        hashMap.put("timeInMillis", Long.valueOf(this.timeInMillis));
        hashMap.put("category", this.category);
        hashMap.put("label", this.label);

        return BaseParams.describeMapSorted(hashMap);
    }
}
