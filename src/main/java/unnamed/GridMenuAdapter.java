package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltetix.android.R;

import java.util.List;

/**
 * Tiles of the favourite menu grid, backed by the caller's list (the grid's moves and deletions change it). An
 * item's id is its menu id.
 */
public class GridMenuAdapter extends ArrayAdapter<GridMenuItem> {

    public GridMenuAdapter(Context context, List<GridMenuItem> items) {
        super(context, 0, items);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getMenuId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tile = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.grid_menu_item, parent, false);
        GridMenuItem item = getItem(position);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(getContext(), item.backgroundColor));
        if (item.borderWidth > 0) {
            background.setStroke(item.borderWidth, ContextCompat.getColor(getContext(), R.color.black_light));
        }
        tile.setBackground(background);
        tile.setPadding(item.spacing, item.spacing, item.spacing, item.spacing);
        ImageView icon = (ImageView) tile.findViewById(R.id.grid_menu_icon);
        icon.setImageResource(item.icon);
        icon.setPadding(item.padding, item.padding, item.padding, item.padding);
        ImageView badge = (ImageView) tile.findViewById(R.id.grid_menu_badge);
        badge.setImageResource(item.favorite ? item.favoriteOnIcon : item.favoriteOffIcon);
        badge.setVisibility(item.editMode ? View.VISIBLE : View.GONE);
        ((TextView) tile.findViewById(R.id.grid_menu_title)).setText(item.title);
        return tile;
    }
}
