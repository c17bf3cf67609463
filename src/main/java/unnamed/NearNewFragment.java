/*
 * Shows a list in a RecyclerView and, when a row is tapped, opens a TabFragment for that row in
 * the activity's main frame. onCreateView inflates the layout and keeps its root view.
 * onActivityCreated then reads the backstate argument, builds the TabAdapter in accordion mode and
 * attaches a touch listener. Each tap builds a Bundle holding a one-element tab title array, the
 * back state, an index equal to the position, a tab count of 1 and a place name, then swaps the
 * new fragment into the main frame.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;

public class NearNewFragment extends Fragment {

    /**
     * Set in onCreateView and read in onActivityCreated, so that method relies on onCreateView
     * having run first.
     */
    public View rootView;
    public TabAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Captured in onActivityCreated; it is null when the fragment was created without arguments.
     */
    public Bundle arguments;


    /**
     * Rebuilt by setTabTitle on every tap, so it holds exactly one element when it is put into the
     * Bundle.
     */
    public String[] tabData;
    /**
     * Stays 0 when there are no arguments, and also when the key is absent, because Bundle.getInt
     * returns 0 for a missing key.
     */
    public int backState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as the root means the view is not attached here; the fragment manager
        // attaches the returned view itself.
        rootView = inflater.inflate(R.layout.list_near_new_dash, null);
        return rootView;
    }

    public void setTabTitle(String data) {
        tabData = new String[1];
        tabData[0] = data;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        arguments = this.getArguments();
        if(arguments != null){
            backState = arguments.getInt("backstate");
        }

        // Found through rootView because the fragment's view was inflated in onCreateView.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        // The adapter gets a transaction begun on the parent fragment manager. It is separate from
        // the one each tap opens on the activity's manager below.
        adapter = new TabAdapter(getActivity(), getParentFragmentManager().beginTransaction(), backState);
        adapter.setMode(TabAdapter.MODE_ACCORDION);

        // The RecyclerView shows no items until it has a layout manager; this one lays rows out in
        // a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new WalletBaseActivity.ItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                // A new transaction is opened for each tap, because a committed transaction cannot
                // be used again.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The animations apply only to operations added after this call, so this call must
                // come before the replace below.
                transaction.setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                Bundle bundle = new Bundle();
                Fragment fragment = null;
                // The branches for positions 0 to 14 differ only in the bank index, which equals
                // the position, and in the title. For example, a tap on row 3 sends bank 3, title
                // Viqueque, tabdata holding Plaza, and tablength 1.
                if(position == 0) {
                    fragment = new TabFragment();
                    // Called before putStringArray so that tabData is filled when it is added to
                    // the Bundle.
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 0);
                    bundle.putInt("tablength", 1);
                    bundle.putString("title", "Timor Plaza");
                } else if (position == 1){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 1);
                    bundle.putInt("tablength", 1);
                    bundle.putString("title", "Colmera");
                } else if (position == 2){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 2);
                    bundle.putInt("tablength", 1);
                    bundle.putString("title", "Maliana");
                } else if (position == 3){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 3);
                    bundle.putInt("tablength", 1);
                    bundle.putString("title", "Viqueque");
                } else if (position == 4){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 4);
                    bundle.putInt("tablength", 1);
                    bundle.putString("title", "Same");
                } else if (position == 5){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 5);
                    bundle.putInt("tablength", 1);
                    bundle.putString("title", "Ermera");
                } else if (position == 6){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 6);
                    bundle.putInt("tablength", 1);
                    bundle.putString("title", "Baucau");
                } else if (position == 7){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 7);
                    bundle.putInt("tablength", 1);
                    bundle.putString("title", "Manatuto");
                } else if (position == 8){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    // From this branch on, the title is put before tablength. Bundle keys are
                    // independent, so the order of the puts does not change what the fragment
                    // reads.
                    bundle.putInt("bank", 8);
                    bundle.putString("title", "Ainaro");
                    bundle.putInt("tablength", 1);
                } else if (position == 9){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 9);
                    bundle.putString("title", "Oecusse");
                    bundle.putInt("tablength", 1);
                } else if (position == 10){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 10);
                    bundle.putString("title", "Suai");
                    bundle.putInt("tablength", 1);
                } else if (position == 11){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 11);
                    bundle.putString("title", "Aileu");
                    bundle.putInt("tablength", 1);
                } else if (position == 12){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 12);
                    bundle.putString("title", "Liquica");
                    bundle.putInt("tablength", 1);
                } else if (position == 13){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 13);
                    bundle.putString("title", "Los Palos");
                    bundle.putInt("tablength", 1);
                } else if (position == 14){
                    fragment = new TabFragment();
                    setTabTitle("Plaza");
                    bundle.putStringArray("tabdata", tabData);
                    bundle.putInt("backstate", backState);
                    bundle.putInt("bank", 14);
                    bundle.putString("title", "Maubisse");
                    bundle.putInt("tablength", 1);
                }
                // Only positions 0 to 14 assign a fragment, so this line depends on the tapped row
                // being in that range.
                fragment.setArguments(bundle);

                // Replaces whatever fragment is in main_frame. The tag lets other code find the
                // shown fragment through findFragmentByTag.
                transaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                // commit schedules the change rather than running it at once. No addToBackStack
                // call is made, so this transaction adds no back stack entry.
                transaction.commit();
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(View view, final int position) {

            }
        }));
    }

}
