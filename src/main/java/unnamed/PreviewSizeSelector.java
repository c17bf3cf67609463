/*
 * Ranks camera preview sizes against a viewfinder size using the subclass's computeScore, and
 * selectBest takes the top-ranked one. Subclasses also supply the framing rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class PreviewSizeSelector {
    public static final String TAG = "in0";

    /**
     * Sorts the given list in place, highest score first, and returns that same list; with a null
     * viewfinder the list comes back unsorted.
     */
    public List<CameraSize> sortByPreference(List<CameraSize> previewSizes, CameraSize viewfinderSize) {
        if (viewfinderSize == null) {
            return previewSizes;
        }

        // Highest score first
        Collections.sort(previewSizes, new Comparator<CameraSize>() {
            @Override
            public int compare(CameraSize o1, CameraSize o2) {
                float score1 = computeScore(o1, viewfinderSize);
                float score2 = computeScore(o2, viewfinderSize);

                // The arguments are reversed to get descending order: scores 0.2 and 0.9 give a
                // positive result, which puts the 0.9 size first.
                return Float.compare(score2, score1);
            }
        });
        return previewSizes;
    }

    public CameraSize selectBest(List<CameraSize> previewSizes, CameraSize viewfinderSize) {
        sortByPreference(previewSizes, viewfinderSize);

        Log.i(TAG, "Viewfinder size: " + viewfinderSize);
        Log.i(TAG, "Preview in order of preference: " + previewSizes);

        // An empty list makes get(0) throw IndexOutOfBoundsException.
        return previewSizes.get(0);
    }

    public abstract float computeScore(CameraSize previewSize, CameraSize viewfinderSize);

    public abstract Rect computeFramingRect(CameraSize previewSize, CameraSize viewfinderSize);
}
