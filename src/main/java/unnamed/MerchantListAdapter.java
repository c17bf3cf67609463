package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.android.R;

/**
 * The nearby store list under the map: one row per store with its icon, name, category, distance
 * text and online badge, all taken from parallel arrays at the same index.
 */
public class MerchantListAdapter extends ArrayAdapter<String> {

    public Activity activity;
    public String[] names;
    public String[] categories;
    public Integer[] icons;
    public String[] distances;
    public Integer[] onlineIcons;

    public MerchantListAdapter(Activity activity, String[] names, String[] categories, Integer[] icons,
                               String[] distances, Integer[] onlineIcons) {
        super(activity, R.layout.list_item_merchant_nearby, names);
        this.activity = activity;
        this.names = names;
        this.categories = categories;
        this.icons = icons;
        this.distances = distances;
        this.onlineIcons = onlineIcons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.list_item_merchant_nearby, parent, false);
        ((TextView) row.findViewById(R.id.merchant_name)).setText(names[position]);
        // The category list can be shorter than the names when the store key has no category.
        ((TextView) row.findViewById(R.id.merchant_category)).setText(at(categories, position, ""));
        ((TextView) row.findViewById(R.id.merchant_distance)).setText(at(distances, position, ""));
        ((ImageView) row.findViewById(R.id.merchant_icon)).setImageResource(at(icons, position, 0));
        ((ImageView) row.findViewById(R.id.merchant_online)).setImageResource(at(onlineIcons, position, 0));
        return row;
    }

    private static <T> T at(T[] values, int position, T missing) {
        return values != null && position < values.length ? values[position] : missing;
    }
}
