package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltetix.android.R;
import com.raltetix.android.activity.CoachMarkActivity;
import com.raltetix.android.complexgrid.DeleteZone;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.GetLastBalance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: a greeting, the balance and the favourite menu grid (FavoriteMenuFragment). The balance shown is the
 * one kept in the "balanceuser" preference until the backend's balance inquiry answers; a tap on it asks again.
 * The dashboard coach marks are shown once.
 */
public class DashboardFragment extends Fragment {
    public View rootView;
    public TextView balanceText;
    public Call<GetLastBalance> balanceCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dashboard_layout, container, false);
        SharedPreferences prefs = new SessionManager(getActivity()).getPreferences();
        ((TextView) rootView.findViewById(R.id.txt_greeting)).setText("Hallo, " + prefs.getString("nameuser", ""));
        balanceText = (TextView) rootView.findViewById(R.id.txt_balance);
        balanceText.setText(prefs.getString("balanceuser", ""));
        balanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBalance();
            }
        });
        if (getChildFragmentManager().findFragmentById(R.id.dashboard_menu) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.dashboard_menu, new FavoriteMenuFragment()).commit();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WalletBaseActivity activity = (WalletBaseActivity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.app_name);
        activity.toolbar.setVisibility(View.VISIBLE);
        activity.toolbar.setNavigationIcon(null);
        activity.headerView.setVisibility(View.GONE);
        if (CommonUtils.loadObject("dashboardCoach", activity) == null) {
            startActivity(new Intent(activity, CoachMarkActivity.class));
        }
        loadBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the history item back into the toolbar menu the other screens clear.
        getActivity().invalidateOptionsMenu();
    }

    /** Asks the backend for the balance, shows it and keeps it as "balanceuser". */
    public void loadBalance() {
        final SharedPreferences prefs = new SessionManager(getActivity()).getPreferences();
        String loginId = prefs.getString("loginid", "");
        String token = prefs.getString("token", "");
        String lang = prefs.getString("tl", "");
        String words = CommonUtils.sha1Hex(loginId + "YOUR_WORDS_SALT" + token);
        balanceCall = ApiClient.getListApi("https://wallet.example/").getlastbalance(loginId, token, words,
                lang.isEmpty() ? "tet" : lang);
        balanceCall.enqueue(new Callback<GetLastBalance>() {
            @Override
            public void onResponse(Call<GetLastBalance> call, Response<GetLastBalance> response) {
                GetLastBalance body = response.body();
                if (!isAdded() || body == null) {
                    return;
                }
                if ("0000".equals(body.getResponseCode()) && body.getData() != null) {
                    String balance = body.getData().getBalanceFormatted();
                    prefs.edit().putString("balanceuser", balance).apply();
                    balanceText.setText(balance);
                } else if ("0016".equals(body.getResponseCode()) || "0017".equals(body.getResponseCode())) {
                    CommonUtils.showSessionExpiredDialog(getActivity());
                }
            }

            @Override
            public void onFailure(Call<GetLastBalance> call, Throwable t) {
                // The stored balance stays on screen.
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (balanceCall != null) {
            balanceCall.cancel();
        }
        // The grid adds a delete zone to the host's button layout each time it is built: take it away again.
        RelativeLayout buttons = ((WalletBaseActivity) getActivity()).buttonLayout;
        for (int i = buttons.getChildCount() - 1; i >= 0; i--) {
            if (buttons.getChildAt(i) instanceof DeleteZone) {
                buttons.removeViewAt(i);
            }
        }
    }
}
