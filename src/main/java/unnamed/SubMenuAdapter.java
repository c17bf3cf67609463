package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.android.R;
import com.raltetix.android.model.SubMenuItem;

/**
 * Rows of the sub-menu lists (cash out, transfer): each item's icon and title, with an arrow.
 */
public class SubMenuAdapter extends ArrayAdapter<SubMenuItem> {

    public SubMenuAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.sub_menu_row, parent, false);
        SubMenuItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.sub_menu_icon)).setImageResource(item.icon);
        ((TextView) row.findViewById(R.id.sub_menu_title)).setText(item.title);
        return row;
    }
}
