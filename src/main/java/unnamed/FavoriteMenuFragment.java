/*
 * Shows a grid of shortcut tiles that can be dragged, and opens a different screen when a tile is
 * tapped. onCreateView builds the grid only when the LoginPrefs value logged equals logged. In
 * that case it adds a delete zone to the host activity's button layout, fills menuItems through
 * populateMenu, and wires up the adapter, the drag controller and this fragment as listener.
 * Titles depend on a stored preference, but onItemClick chooses the target from each tile's menu
 * id, so the title language never changes navigation. onClick toggles swipe and edit mode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;
import com.raltetix.android.complexgrid.DeleteZone;
import com.raltetix.android.complexgrid.DynGridView;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.MenuFavoriteTpayModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi"})
public class FavoriteMenuFragment extends Fragment implements View.OnClickListener, DynGridView.DynGridViewListener {
    // Adapter over menuItems; onItemClick reads tiles back through it by position, so it must be
    // set before the first click.
    public GridMenuAdapter gridAdapter = null;
    // Null until onCreateView creates it just before populateMenu, which appends to it.
    public ArrayList<GridMenuItem> menuItems = null;
    // Copied into each GridMenuItem when it is created, and flipped for all of them by onClick.
    public boolean editMode = false;
    public DynGridView gridView = null;
    // The host activity's button layout, not a view inflated here; the delete zone is added to it.
    public RelativeLayout rootLayout;
    public boolean swipeEnabled = false;

    // Appends seven tiles to menuItems, so menuItems must already exist, and each call adds them
    // again rather than replacing them. The three int arguments go into every GridMenuItem
    // unchanged. Tiles carry menu ids 1 to 5, 7 and 8, with no 6, and both branches use the same
    // icon for each id.
    public final void populateMenu(int spacing, int padding, int borderWidth) {
        List<MenuFavoriteTpayModel> list;
        SessionManager sessionStore = new SessionManager(getContext());
        // Only the exact string en under key tl selects the first title set; a missing key reads
        // as an empty string and falls through to the second set.
        if (sessionStore.getPreferences().getString("tl", "").equals("en")) {
            list = new ArrayList<>();
            list.add(new MenuFavoriteTpayModel("Pulse", R.drawable.ico_circle_pulsa, 1));
            list.add(new MenuFavoriteTpayModel("Cash                  Withdraw", R.drawable.ico_circle_tariktunai, 2));
            list.add(new MenuFavoriteTpayModel("Shop", R.drawable.ico_circle_belanja, 3));
            list.add(new MenuFavoriteTpayModel("Transfer", R.drawable.ico_circle_transfer, 4));
            list.add(new MenuFavoriteTpayModel("Fund", R.drawable.ico_circle_topup, 5));
            list.add(new MenuFavoriteTpayModel("Token EDTL", R.drawable.ico_circle_token_listrik, 7));
            list.add(new MenuFavoriteTpayModel("Setting", R.drawable.ico_circle_editakun, 8));
            // Every tile uses white and the same arrow drawable for two of its resources, and
            // starts in the current editMode.
            for (int index = 0; index < list.size(); index++) {
                this.menuItems.add(new GridMenuItem(list.get(index).getTitle(), spacing, padding, borderWidth, R.color.white, R.drawable.ico_arrow_list, R.drawable.ico_arrow_list, true, this.editMode, list.get(index).getIcon(), list.get(index).getMenuId()));
            }
            return;
        }
        list = new ArrayList<>();
        list.add(new MenuFavoriteTpayModel("Pulsa", R.drawable.ico_circle_pulsa, 1));
        list.add(new MenuFavoriteTpayModel("Dada Osan", R.drawable.ico_circle_tariktunai, 2));
        list.add(new MenuFavoriteTpayModel("Kompras", R.drawable.ico_circle_belanja, 3));
        list.add(new MenuFavoriteTpayModel("Transferensia", R.drawable.ico_circle_transfer, 4));
        list.add(new MenuFavoriteTpayModel("Agente", R.drawable.ico_circle_topup, 5));
        list.add(new MenuFavoriteTpayModel("Aj\u00e9nte El\u00e9trisidade", R.drawable.ico_circle_token_listrik, 7));
        list.add(new MenuFavoriteTpayModel("Konta", R.drawable.ico_circle_editakun, 8));
        for (int index = 0; index < list.size(); index++) {
            this.menuItems.add(new GridMenuItem(list.get(index).getTitle(), spacing, padding, borderWidth, R.color.white, R.drawable.ico_arrow_list, R.drawable.ico_arrow_list, true, this.editMode, list.get(index).getIcon(), list.get(index).getMenuId()));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Drag, scroll, move, swap, delete-zone and long-click events reach this fragment but nothing
    // here reacts to them; only a plain click acts.
    @Override
    public void onDragEnd() {
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onItemMoved(int from, int to) {
    }

    @Override
    public void onDeleteZoneEnter() {
    }

    @Override
    public void onDeleteZoneExit() {
    }

    @Override
    public void onItemSwapped(int from, int to) {
    }

    // Gets the tapped tile's menu id through the adapter and swaps the matching screen into
    // main_frame with tag TAG_FRAGMENT. The choice rests on the id, not on the position itself. An
    // id with no branch, such as 6, opens nothing, and none of these transactions calls
    // addToBackStack.
    @Override
    public void onItemClick(View view, int position, int id) {
        Fragment fragment;
        Bundle pagerArguments;
        FragmentTransaction fragmentTransaction = null;
        if (getActivity() != null) {
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        }
        Bundle arguments = new Bundle();
        if (this.gridAdapter.getItem(position).getMenuId() == 1) {
            fragment = new PulsaFragment();
            arguments.putInt("backstate", 1);
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else if (this.gridAdapter.getItem(position).getMenuId() == 2) {
            arguments.putInt("backstate", 1);
            fragment = new CashOutMenuFragment();
            // The menu string is fixed to this title, whatever language populateMenu used.
            arguments.putString("menu", "Dada Osan");
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else if (this.gridAdapter.getItem(position).getMenuId() == 3) {
            arguments.putInt("backstate", 1);
            fragment = new ShoppingFragment();
            arguments.putString("menu", "Kompras");
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else if (this.gridAdapter.getItem(position).getMenuId() == 4) {
            arguments.putInt("backstate", 1);
            fragment = new MenuFragment();
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else if (this.gridAdapter.getItem(position).getMenuId() == 5) {
            // The target receives only pagerArguments, a fresh bundle with pager_position 0 and no
            // backstate value.
            arguments.putInt("pager_position", 0);
            fragment = new PagerFragment();
            pagerArguments = new Bundle();
            pagerArguments.putInt("pager_position", 0);
            fragment.setArguments(pagerArguments);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else if (this.gridAdapter.getItem(position).getMenuId() == 7) {
            arguments.putInt("backstate", 1);
            fragment = new TokenFragment();
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else if (this.gridAdapter.getItem(position).getMenuId() == 8) {
            // The settings tile is the only one that passes backstate 7 instead of 1.
            arguments.putInt("backstate", 7);
            fragment = new EditAccountFragment();
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int id) {
    }

    // Inflates favorite_layout without attaching it and sets up the grid only for a logged-in
    // session; otherwise the layout is returned with no adapter on the grid.
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SharedPreferences sharedPreferences = null;
        if (getActivity() != null) {
            sharedPreferences = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        }
        View view = layoutInflater.inflate(R.layout.favorite_layout, null);
        if (sharedPreferences.getString("logged", "").equals("logged")) {
            this.gridView = (DynGridView) view.findViewById(R.id.gridTest);
            this.gridView.setExpanded(true);
            // Needs the host to be a WalletBaseActivity; the cast throws ClassCastException
            // otherwise.
            this.rootLayout = ((WalletBaseActivity) getActivity()).buttonLayout;
            this.rootLayout.setId(103);
            DeleteZone deleteZone = new DeleteZone(getActivity());
            LevelListDrawable levelListDrawable = new LevelListDrawable();
            // LevelListDrawable uses the first range that holds the level, so levels 0 and 1 show
            // the plain delete icon and level 2 shows the hover icon.
            levelListDrawable.addLevel(0, 1, getResources().getDrawable(R.drawable.ico_dashboard_deletemenu));
            levelListDrawable.addLevel(1, 2, getResources().getDrawable(R.drawable.ico_dashboard_deletemenu_hover));
            deleteZone.setImageDrawable(levelListDrawable);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            deleteZone.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_light));
            this.rootLayout.addView(deleteZone, layoutParams);
            // Must come before populateMenu, which adds to this list, and before the adapter,
            // which is built over it.
            this.menuItems = new ArrayList();
            populateMenu(0, 0, 0);
            this.gridAdapter = new GridMenuAdapter(getActivity(), this.menuItems);
            this.gridView.setAdapter(this.gridAdapter);
            this.gridView.setSelection(2);
            this.gridView.setDynGridViewListener(this);
            this.gridView.setDeleteView(deleteZone);
            this.gridView.setDragController(new DragController(getActivity()));
            this.gridView.setSwipeEnabled(this.swipeEnabled);
        }
        return view;
    }

    // Acts on three fixed view ids: 102 closes the host activity, 104 flips swipe, and 105 flips
    // edit mode. A view has a single id, so at most one branch runs.
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == 102) {
            getActivity().finish();
        }
        if (id == 104) {
            this.swipeEnabled = !this.swipeEnabled;
            this.gridView.setSwipeEnabled(this.swipeEnabled);
        }
        // Writes the new mode into every item, then notifies the adapter and invalidates the
        // grid's views so the visible tiles redraw.
        if (id == 105) {
            this.editMode = !this.editMode;
            for (GridMenuItem item : this.menuItems) {
                item.setEditMode(this.editMode);
            }
            this.gridAdapter.notifyDataSetChanged();
            this.gridView.invalidateViews();
        }
    }
}
