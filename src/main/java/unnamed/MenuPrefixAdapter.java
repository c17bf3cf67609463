package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;
import com.raltetix.android.main.LoginHPForm;
import com.raltetix.android.model.MenuPrefix;

import java.util.List;

/**
 * Rows of the country list: flag, country name and dial code. A tap opens the phone login form
 * again with the chosen country as the extras "flag" (drawable id) and "countryCode" ("+670"),
 * and closes the list.
 */
public class MenuPrefixAdapter extends RecyclerView.Adapter<MenuPrefixAdapter.PrefixViewHolder> {

    /** The caller's list is kept by reference, so refresh() shows its current content. */
    public List<MenuPrefix> prefixes;
    public Activity activity;

    public MenuPrefixAdapter(RecyclerView recyclerView, Activity activity, List<MenuPrefix> prefixes) {
        this.activity = activity;
        this.prefixes = prefixes;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return prefixes.size();
    }

    @Override
    public PrefixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prefix_country, parent, false);
        return new PrefixViewHolder(row);
    }

    @Override
    public void onBindViewHolder(PrefixViewHolder holder, int position) {
        final MenuPrefix prefix = prefixes.get(position);
        if (prefix.countryFlag != null) {
            holder.flag.setImageResource(prefix.countryFlag);
        } else {
            holder.flag.setImageDrawable(null);
        }
        holder.name.setText(prefix.countryName);
        holder.code.setText(prefix.countryCode);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoginHPForm.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", prefix.countryFlag == null ? 0 : prefix.countryFlag.intValue());
                intent.putExtra("countryCode", prefix.countryCode);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    public static class PrefixViewHolder extends RecyclerView.ViewHolder {
        public ImageView flag;
        public TextView name, code;

        public PrefixViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.image_prefix_flag);
            name = itemView.findViewById(R.id.text_prefix_country);
            code = itemView.findViewById(R.id.text_prefix_code);
        }
    }
}
