package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;
import com.raltetix.android.activity.NearbyAlfamartAct;
import com.raltetix.android.main.WalletBaseActivity;

import java.util.Locale;

/**
 * The "Loja" tab of the agent screen: the store chains where the wallet can be topped up. A tap
 * opens the map of that chain's nearest stores, keyed by the chain's name in lower case without
 * spaces or signs.
 */
public class ShopFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public MerchantAdapter adapter;
    public int backState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.list_near_new_dash, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            backState = getArguments().getInt("backstate");
        }
        adapter = new MerchantAdapter(getActivity(), getActivity(), backState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView,
                new WalletBaseActivity.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position < 0 || position >= adapter.items.size()) {
                            return;
                        }
                        String store = adapter.items.get(position).name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
                        Intent intent = new Intent(getActivity(), NearbyAlfamartAct.class);
                        intent.putExtra("deptstore", store);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
    }
}
