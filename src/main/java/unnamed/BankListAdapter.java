package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;

/**
 * The bank rows of the nearby top-up screen, in the order its click handler opens them: row n is
 * bank index n, and the last row stands for every other bank. View type 1 shows rows with an arrow
 * (item_header); any other type shows plain icon rows (item_menu).
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    /** The banks in the order NearbyTopupBankAct opens their steps, titled as it titles them. */
    public static final String[] BANKS = {"Bank Mandiri", "Bank Permata", "Bank Danamon", "Bank CIMB Niaga",
            "Bank BCA", "Bank BRI", "Bank BNI", "Bank Panin", "Bank Maybank", "Bank BTN", "Bank Lainnya"};
    public static final int BANK_COUNT = BANKS.length;

    public Context context;
    public Activity activity;
    /** The row shown as selected. */
    public int selectedPosition;
    public int viewType;

    public BankListAdapter(Context context, Activity activity, int position) {
        this.context = context;
        this.activity = activity;
        this.selectedPosition = position;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    /** The row's label: the bank's name, and the last row is the other banks. */
    public String getLabel(int position) {
        return BANKS[position];
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return BANK_COUNT;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int layout = type == 1 ? R.layout.item_header : R.layout.item_menu;
        return new BankViewHolder(LayoutInflater.from(context).inflate(layout, parent, false), type == 1);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        holder.name.setText(getLabel(position));
        holder.icon.setImageResource(R.drawable.ico_ls_bank);
        holder.itemView.setSelected(position == selectedPosition);
    }

    public static class BankViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public BankViewHolder(View itemView, boolean withArrow) {
            super(itemView);
            name = (TextView) itemView.findViewById(withArrow ? R.id.item_header_name : R.id.item_name);
            icon = (ImageView) itemView.findViewById(withArrow ? R.id.item_header_image : R.id.item_image);
        }
    }
}
