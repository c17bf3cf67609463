/*
 * Section adapter over a fixed list of merchants, each with a name and an icon resource. The
 * constructor fills the items through createMerchants. onCreateViewHolder and onBindViewHolder
 * both split on getItemViewType: header rows get the item_header layout with a name and an image,
 * and other rows get item_menu with only an image.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.android.R;

import java.util.ArrayList;
import java.util.List;

public class MerchantAdapter extends SectionAdapter<MerchantAdapter.MerchantItem> {
    /**
     * The item list is set once, from createMerchants.
     */
    public MerchantAdapter(Context context, Activity activity, int backState) {
        super(context);
        setItems(createMerchants());
    }

    /**
     * Five entries in display order, each with a non-null icon id.
     */
    public final List<MerchantItem> createMerchants() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MerchantItem("Alfamart", Integer.valueOf(R.drawable.ico_merchant_alfamart)));
        arrayList.add(new MerchantItem("Alfamidi", Integer.valueOf(R.drawable.ico_merchant_alfamidi)));
        arrayList.add(new MerchantItem("AlfaExpress", Integer.valueOf(R.drawable.ico_merchant_alfaexpress)));
        arrayList.add(new MerchantItem("Lawson", Integer.valueOf(R.drawable.ico_merchant_lawson)));
        arrayList.add(new MerchantItem("Dan+Dan", Integer.valueOf(R.drawable.ico_merchant_dandan)));
        return arrayList;
    }

    @Override
    public void onBindViewHolder(SectionAdapter.BaseViewHolder baseViewHolder, int position) {
        // The casts rely on onCreateViewHolder having used the same type test for this position; a
        // mismatch throws ClassCastException.
        if (getItemViewType(position) != TYPE_HEADER) {
            ((ItemViewHolder) baseViewHolder).bind(position);
        } else {
            ((HeaderViewHolder) baseViewHolder).bind(position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType != TYPE_HEADER ? new ItemViewHolder(inflate(R.layout.item_menu, viewGroup)) : new HeaderViewHolder(inflate(R.layout.item_header, viewGroup));
    }

    public static class MerchantItem extends SectionAdapter.BaseItem {
        public Integer iconResId = null;
        public String name;

        public MerchantItem(String name, Integer iconResId) {
            // Every merchant is created with TYPE_HEADER as its type.
            super(TYPE_HEADER);
            this.name = name;
            this.iconResId = iconResId;
        }
    }

    public class ItemViewHolder extends SectionAdapter<MerchantItem>.BaseViewHolder {
        public Integer iconResId = null;
        public ImageView itemImage;

        public ItemViewHolder(View view) {
            super(view);
            TextView itemName = (TextView) view.findViewById(R.id.item_name);
            this.itemImage = (ImageView) view.findViewById(R.id.item_image);
            LinearLayout lineItem = (LinearLayout) view.findViewById(R.id.line_item);
        }

        /**
         * Reads the icon from the adapter's items at this position. The Integer is unboxed for
         * setBackgroundResource, so a null id would throw NullPointerException.
         */
        public void bind(int position) {
            Integer num = MerchantAdapter.this.items.get(position).iconResId;
            this.iconResId = num;
            this.itemImage.setBackgroundResource(num);
        }
    }

    public class HeaderViewHolder extends SectionAdapter.BaseHeaderViewHolder {
        public Integer iconResId = null;
        public TextView headerName;
        public ImageView headerImage;

        /**
         * The arrow and header-name views go to the base header holder, and the name view is also
         * kept here so its text can be set.
         */
        public HeaderViewHolder(View view) {
            super(view, (ImageView) view.findViewById(R.id.item_arrow), (TextView) view.findViewById(R.id.item_header_name));
            this.headerName = (TextView) view.findViewById(R.id.item_header_name);
            this.headerImage = (ImageView) view.findViewById(R.id.item_header_image);
        }

        @Override
        public void bind(int position) {
            // Base binding runs first; the name text and header icon for this position are set
            // after it, so they override anything the base writes to those views.
            super.bind(position);
            this.headerName.setText(MerchantAdapter.this.items.get(position).name);
            Integer num = MerchantAdapter.this.items.get(position).iconResId;
            this.iconResId = num;
            this.headerImage.setBackgroundResource(num);
        }
    }
}
