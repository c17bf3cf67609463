package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raltetix.android.R;
import com.raltetix.android.activity.NearbyAlfamartAct;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The tabs of one bank on TabLayoutBankAct: one page per top-up channel named in the tab titles
 * (the first is always the ATM). The bank's title comes from the activity's "title" extra.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public String[] tabTitles;
    public int bankIndex;
    public int tabLength;
    public int fromAct;
    public String title;

    public TabPagerAdapter(FragmentActivity activity, String[] tabTitles, int bankIndex, int tabLength, int fromAct) {
        super(activity.getSupportFragmentManager());
        this.tabTitles = tabTitles != null ? tabTitles : new String[0];
        this.bankIndex = bankIndex;
        this.tabLength = Math.min(tabLength, this.tabTitles.length);
        this.fromAct = fromAct;
        this.title = activity.getIntent().getStringExtra("title");
    }

    @Override
    public int getCount() {
        return tabLength;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position].toUpperCase(Locale.ROOT);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("bank", bankIndex);
        args.putInt("tab", position);
        args.putString("channel", tabTitles[position]);
        args.putString("title", title);
        args.putInt("fromact", fromAct);
        Fragment page = new BankTabFragment();
        page.setArguments(args);
        return page;
    }

    /**
     * How to top up from one bank channel, as numbered steps. The ATM page opened from the nearby
     * bank list also offers the map of that bank's nearest ATMs.
     */
    public static class BankTabFragment extends Fragment {

        /** The ATM keys that the map screen knows (its title and its rows' category); other banks get no map. */
        static final List<String> MAP_ATM_KEYS = Arrays.asList("atmmandiri", "atmpermata", "atmbca", "atmbri",
                "atmbni", "atmniaga", "atmdanamon", "atmpanin", "atmmaybank", "atmbtn");

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            final String title = args.getString("title", "Bank");
            String channel = args.getString("channel", "ATM");
            boolean atm = args.getInt("tab") == 0;
            View root = inflater.inflate(R.layout.show_other_top_up, container, false);
            ((TextView) root.findViewById(R.id.txt_bank_name)).setText(title + " - " + channel);
            ((ImageView) root.findViewById(R.id.imageView1)).setImageResource(
                    atm ? R.drawable.ico_ls_bank : R.drawable.topup_img_sumberdana_mobilebanking);

            String account = "<strong>800301" + new SessionManager(getActivity()).getPreferences().getString("dokuid", "")
                    + "</strong>";
            String[] steps = atm
                    ? new String[]{"Masukkan Kartu <strong>ATM</strong>", "Pilih menu <strong>TRANSFER</strong>",
                    "Masukkan nomor rekening tujuan " + account, "Masukkan nominal Isi Saldo",
                    "Tekan Ya jika benar dan transaksi BERHASIL dilakukan."}
                    : new String[]{"Buka <strong>" + channel + "</strong>", "Pilih menu <strong>Transfer</strong>",
                    "Masukkan nomor rekening tujuan " + account, "Masukkan nominal Isi Saldo",
                    "Konfirmasi dengan PIN/OTP/Token Anda."};
            TableLayout table = (TableLayout) root.findViewById(R.id.table_layout);
            for (int i = 0; i < steps.length; i++) {
                TableRow row = (TableRow) inflater.inflate(R.layout.topup_step, table, false);
                ((TextView) row.findViewById(R.id.row_no)).setText((i + 1) + ".");
                ((TextView) row.findViewById(R.id.row_desc)).setText(Html.fromHtml(steps[i]));
                table.addView(row);
            }

            Button mapButton = (Button) root.findViewById(R.id.btn_cari_atm2);
            // The map screen keys ATMs as "atm" plus the last word of the bank's name.
            String[] words = title.trim().split("\\s+");
            final String store = "atm" + words[words.length - 1].toLowerCase(Locale.ROOT);
            if (atm && args.getInt("fromact") == 1 && MAP_ATM_KEYS.contains(store)) {
                mapButton.setText("Cari ATM Terdekat");
                mapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), NearbyAlfamartAct.class);
                        intent.putExtra("deptstore", store);
                        startActivity(intent);
                    }
                });
            } else {
                mapButton.setVisibility(View.GONE);
            }
            return root;
        }
    }
}
