package unnamed;

import android.content.Context;

import com.raltetix.android.model.Transaction;
import com.raltetix.android.model.TrasactionsHistoryModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages the transaction history of a {@link TransactionAdapter}: each call asks getListTransactions
 * for the rows after those shown (currentRow), shows a loading row (a null entry) meanwhile and
 * appends the answer. Once every transaction is shown, or a page failed, it asks nothing more
 * (a swipe refresh starts the list again).
 */
public class TransactionPageLoader extends LoadMoreListener {

    public final TransactionAdapter adapter;
    public Call<TrasactionsHistoryModel> pageCall;

    public TransactionPageLoader(TransactionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadMore() {
        final List<Transaction> rows = adapter.history.getListTransData().getListTransaction();
        Integer total = adapter.history.getListTransData().getTotalTransactions();
        if (pageCall != null || rows == null || total == null || rows.size() >= total) {
            return;
        }
        final Context context = adapter.context;
        SessionManager sessionManager = new SessionManager(context);
        String loginId = sessionManager.getPreferences().getString("loginid", "");
        String token = sessionManager.getPreferences().getString("token", "");
        // request signature: hash of login id, salt and session token, as for the first page
        String auth = CommonUtils.sha1Hex(loginId + "YOUR_SIGNATURE_SALT" + token);
        final int currentRow = rows.size();
        rows.add(null);
        adapter.notifyItemInserted(currentRow);

        pageCall = ApiClient.getClient("https://api.wallet.example/").getListTransactions(loginId, token, auth,
                String.valueOf(currentRow), "tet");
        pageCall.enqueue(new Callback<TrasactionsHistoryModel>() {
            @Override
            public void onResponse(Call<TrasactionsHistoryModel> call, Response<TrasactionsHistoryModel> response) {
                pageCall = null;
                rows.remove(currentRow);
                adapter.notifyItemRemoved(currentRow);
                TrasactionsHistoryModel page = response.body();
                if (response.isSuccessful() && page != null && "0000".equals(page.getResponseCode())
                        && page.getListTransData() != null && page.getListTransData().getListTransaction() != null
                        && !page.getListTransData().getListTransaction().isEmpty()) {
                    rows.addAll(page.getListTransData().getListTransaction());
                    adapter.notifyItemRangeInserted(currentRow, page.getListTransData().getListTransaction().size());
                    adapter.loading = false;
                } else if (page != null && ("0017".equals(page.getResponseCode()) || "0016".equals(page.getResponseCode()))) {
                    CommonUtils.showSessionExpiredDialog(context);
                }
            }

            @Override
            public void onFailure(Call<TrasactionsHistoryModel> call, Throwable t) {
                pageCall = null;
                rows.remove(currentRow);
                adapter.notifyItemRemoved(currentRow);
            }
        });
    }
}
