/*
 * Section list adapter that shows a fixed list of region names, each with the same icon. Holders
 * are chosen by view type. The header type gets the header layout and RegionHeaderViewHolder, and
 * any other type gets the item layout and RegionViewHolder. The bind step casts back to the same
 * pair. Items are built once in the constructor and handed to setItems.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends SectionAdapter<TabAdapter.RegionItem> {


	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		if (viewType != TYPE_HEADER) { // 1000 is the header view type
			// The cast relies on onCreateViewHolder having made the matching holder for this view
			// type; a mismatch throws ClassCastException.
			RegionViewHolder itemHolder = (RegionViewHolder) holder;
			itemHolder.bind(position);
		} else {
			RegionHeaderViewHolder headerHolder = (RegionHeaderViewHolder) holder;
			headerHolder.bind(position);
		}
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Type 1000 gets the header layout and any other type gets the item layout. This must
		// match the branch in onBindViewHolder.
		if (viewType != TYPE_HEADER) {
			View itemView = inflate(R.layout.item_menu, parent);
			return new RegionViewHolder(itemView);
		}
		View itemView = inflate(R.layout.item_header, parent);
		return new RegionHeaderViewHolder(itemView);
	}

	public class RegionViewHolder extends SectionAdapter<TabAdapter.RegionItem>.BaseViewHolder {
		public ImageView itemImage;
		public Integer iconRes = null;

		public RegionViewHolder(View itemView) {
			super(itemView);
			TextView itemName = (TextView) itemView.findViewById(R.id.item_name);
			itemImage = (ImageView) itemView.findViewById(R.id.item_image);
			LinearLayout lineItem = (LinearLayout) itemView.findViewById(R.id.line_item);

		}

		public void bind(int position) {
			// iconRes is an Integer unboxed for setBackgroundResource, so an item with a null icon
			// would throw NullPointerException here.
			iconRes = items.get(position).iconRes;
			itemImage.setBackgroundResource(iconRes);
		}
	}


	public class RegionHeaderViewHolder extends SectionAdapter.BaseHeaderViewHolder {
		public TextView headerName;
		public Integer headerIconRes = null;
		public ImageView headerImage;

		public RegionHeaderViewHolder(View itemView) {
			// The arrow image and the name view go to the base header holder; headerName below
			// points at the same name view.
			super(itemView, (ImageView) itemView.findViewById(R.id.item_arrow), (TextView) itemView.findViewById(R.id.item_header_name));
			headerName = (TextView) itemView.findViewById(R.id.item_header_name);
			headerImage = (ImageView) itemView.findViewById(R.id.item_header_image);

		}

		@Override
		public void bind(int position) {
			// The base bind runs first, then the name and icon of the item at this position are
			// applied.
			super.bind(position);
			headerName.setText(items.get(position).name);
			headerIconRes = items.get(position).iconRes;
			headerImage.setBackgroundResource(headerIconRes);
		}
	}

	public TabAdapter(Context context, FragmentTransaction ft, int backState) {
		super(context);
		// The item list is set during construction, before any view is created or bound.
		setItems(buildRegionList());
	}

	/**
	 * Returns a new list of 15 regions in this fixed order, all sharing one drawable resource id.
	 */
	public final List<RegionItem> buildRegionList() {

		List<RegionItem> list = new ArrayList<>();
		Integer iconRes = R.drawable.ico_sumberdana_lainnya;

		list.add(new RegionItem("Timor Plaza", iconRes));
		list.add(new RegionItem("Colmera", iconRes));
		list.add(new RegionItem("Maliana", iconRes));
		list.add(new RegionItem("Viqueque", iconRes));
		list.add(new RegionItem("Same", iconRes));
		list.add(new RegionItem("Ermera", iconRes));
		list.add(new RegionItem("Baucau", iconRes));
		list.add(new RegionItem("Manatuto", iconRes));
		list.add(new RegionItem("Ainaro", iconRes));
		list.add(new RegionItem("Oecusse", iconRes));
		list.add(new RegionItem("Suai", iconRes));
		list.add(new RegionItem("Aileu", iconRes));
		list.add(new RegionItem("Liquica", iconRes));
		list.add(new RegionItem("Los Palos", iconRes));
		list.add(new RegionItem("Maubisse", iconRes));
		return list;
	}

	public static class RegionItem extends SectionAdapter.BaseItem {
		public String name;
		/**
		 * Drawable resource id for the row; every item from buildRegionList gets the same one.
		 */
		public Integer iconRes = null;

		public RegionItem(String name, Integer iconRes) {
			// Because every item is created with 1000, only the header holder path in onBindViewHolder and onCreateViewHolder runs
			// for this list.
			super(TYPE_HEADER); // every region item is shown as a header
			this.name = name;
			this.iconRes = iconRes;
		}
	}
}
