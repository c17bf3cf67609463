package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;

/**
 * Lists the ways to add money to the wallet, each with an icon, a title and a hint. The type picks
 * the list: {@link #TYPE_FUNDS} is the one shown when the balance is too low for a purchase; any
 * other type shows no rows.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    public static final int TYPE_FUNDS = 1;

    public static final int[] FUND_ICONS = {R.drawable.ico_sumberdana_nearby_list,
            R.drawable.topup_img_sumberdana_mobilebanking, R.drawable.ico_sumberdana_lainnya};
    public static final int[] FUND_TITLES = {R.string.pulsa_fund_agent, R.string.pulsa_fund_bank,
            R.string.pulsa_fund_other};
    public static final int[] FUND_HINTS = {R.string.pulsa_fund_agent_hint, R.string.pulsa_fund_bank_hint,
            R.string.pulsa_fund_other_hint};

    public Context context;
    public int type;

    public ItemListAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pulsa_item_list_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.icon.setImageResource(FUND_ICONS[position]);
        holder.title.setText(context.getString(FUND_TITLES[position]));
        holder.hint.setText(context.getString(FUND_HINTS[position]));
    }

    @Override
    public int getItemCount() {
        return type == TYPE_FUNDS ? FUND_TITLES.length : 0;
    }

    /**
     * One row: icon, title and hint.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title, hint;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.pulsa_item_icon);
            title = (TextView) itemView.findViewById(R.id.pulsa_item_title);
            hint = (TextView) itemView.findViewById(R.id.pulsa_item_hint);
        }
    }
}
