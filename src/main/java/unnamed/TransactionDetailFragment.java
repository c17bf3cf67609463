package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;

/**
 * Detail of an EDTL (electricity) transaction of the history: shows the arguments
 * ActivityListFragment hands over (trxId, status, date, dateapproved, token, kontador). Back
 * returns to the history.
 */
public class TransactionDetailFragment extends Fragment implements BackHandlerFragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.detail_transaction_edtl, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) rootView.findViewById(R.id.txt_detail_trx_id)).setText(args.getString("trxId"));
        ((TextView) rootView.findViewById(R.id.txt_detail_status)).setText(args.getString("status"));
        ((TextView) rootView.findViewById(R.id.txt_detail_date)).setText(args.getString("date"));
        ((TextView) rootView.findViewById(R.id.txt_detail_date_approved)).setText(args.getString("dateapproved"));
        ((TextView) rootView.findViewById(R.id.txt_detail_token)).setText(args.getString("token"));
        ((TextView) rootView.findViewById(R.id.txt_detail_kontador)).setText(args.getString("kontador"));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((WalletBaseActivity) getActivity()).showScreenToolbar(getString(R.string.edtl_name), this);
    }

    @Override
    public void onCancel() {

    }

    /** Back to the history, which itself leads back to the dashboard. */
    @Override
    public void goBack() {
        Bundle data = new Bundle();
        data.putString("stfrom", "1");
        Fragment fragment = new ActivityListFragment();
        fragment.setArguments(data);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment, "TAG_FRAGMENT").commit();
    }
}
