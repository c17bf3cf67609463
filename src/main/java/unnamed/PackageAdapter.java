package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The denomination list of PulsaBillerFragment's dialog. Each row shows its "paket" text; the row
 * whose "statcol" is "1" (the current choice) is highlighted.
 */
public class PackageAdapter extends SimpleAdapter {

    public List<? extends Map<String, ?>> rows;

    public PackageAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.rows = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean selected = "1".equals(rows.get(position).get("statcol"));
        view.setBackgroundColor(selected ? Color.parseColor("#FFE0E0") : Color.TRANSPARENT);
        TextView text = (TextView) view.findViewById(android.R.id.text1);
        if (text != null) {
            text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        return view;
    }
}
