package unnamed;

import androidx.fragment.app.Fragment;

import com.raltetix.android.R;

/**
 * Cash out to a bank account (the cash-out menu's second row): the bank transfer screen fixed to
 * the switching service's cash-out request and confirm, with the description "Cashout to Bank".
 * Back returns to the cash-out menu.
 */
public class CashOutBankTransferFragment extends BankTransferFragment {

    public CashOutBankTransferFragment() {
        cashOutOnly = true;
    }

    @Override
    public void goBack() {
        Fragment fragment = new CashOutMenuFragment();
        fragment.setArguments(getArguments());
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment, "TAG_FRAGMENT").commit();
    }
}
