package com.raltetix.android;

import static com.raltetix.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.raltetix.android.activity.BeliPulsaSaldoNolFragment;
import com.raltetix.android.activity.NearbyAlfamartAct;
import com.raltetix.android.activity.NearbyTopupBankAct;
import com.raltetix.android.activity.TabLayoutBankAct;
import com.raltetix.android.main.WalletBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.WalletBackendServer;
import unnamed.DashboardFragment;
import unnamed.FavoriteMenuFragment;
import unnamed.NearNewFragment;
import unnamed.OtherTopUpFragment;
import unnamed.PagerFragment;
import unnamed.ShopFragment;
import unnamed.TabFragment;

/** Agents (places and stores), the nearby stores map and the bank top-up steps, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    private static final double LAT = -8.556, LNG = 125.574;
    private final Context context = RuntimeEnvironment.getApplication();
    private WalletBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void eachAgentPlaceOpensItsStepsAndMapLink() throws Exception {
        WalletBaseActivity home = openAgents("67077100001");
        PagerFragment agents = (PagerFragment) current(home);
        assertEquals("PLAZA", agents.tabLayout.getTabAt(0).getText());
        assertEquals("LOJA", agents.tabLayout.getTabAt(1).getText());
        assertEquals(0, agents.tabLayout.getSelectedTabPosition());
        Set<String> links = new HashSet<>();
        for (int i = 0; i < 15; i++) {
            RecyclerView places = ((NearNewFragment) page(current(home), 0)).recyclerView;
            String name = text(tapRow(places, i), R.id.item_header_name);
            TabFragment place = (TabFragment) current(home);
            assertEquals(name, home.getSupportActionBar().getTitle());
            OtherTopUpFragment steps = (OtherTopUpFragment) page(place, 0);
            assertEquals("Agente - " + name, text(steps.getView(), R.id.txt_bank_name));
            TableLayout table = steps.getView().findViewById(R.id.table_layout);
            assertEquals(1, table.getChildCount());
            assertEquals("1.", text(table.getChildAt(0), R.id.row_no));
            steps.mapButton.performClick();
            Intent map = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            assertEquals(text(table.getChildAt(0), R.id.row_desc), map.getDataString());
            links.add(map.getDataString());
            home.onBackPressed();
            idle();
            assertTrue(current(home) instanceof PagerFragment);
        }
        assertEquals("each place has its own agent link", 15, links.size());
    }

    @Test
    public void storeListsTheStoresNearTheSetLocationWithMarkersAndItsSteps() throws Exception {
        setLocation(true);
        WalletBaseActivity home = openAgents("67077100002");
        PagerFragment agents = (PagerFragment) current(home);
        agents.tabLayout.getTabAt(1).select();
        idle();
        tapRow(((ShopFragment) page(agents, 1)).recyclerView, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NearbyAlfamartAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("alfamart", intent.getStringExtra("deptstore"));

        NearbyAlfamartAct nearby = Robolectric.buildActivity(NearbyAlfamartAct.class, intent).setup().get();
        ListView list = nearby.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Alfamart Terdekat", nearby.getSupportActionBar().getTitle());
        assertEquals(5, list.getAdapter().getCount());
        List<Marker> markers = nearby.googleMap.getMarkers();
        assertEquals(5, markers.size());
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            String name = "alfamart " + (i + 1);
            assertEquals(name, text(row, R.id.merchant_name));
            assertEquals("Alfamart Terdekat", text(row, R.id.merchant_category));
            // the stand-in puts the i-th store (i + 1) / 6 of the 5 km radius away from the searched location
            String distance = text(row, R.id.merchant_distance);
            assertEquals(distance, (i + 1) * 5.0 / 6, Double.parseDouble(distance.split(" ")[0]), 0.03);
            assertTrue(markers.get(i).getTitle().startsWith(name + " : "));
            float[] metres = new float[1];
            Location.distanceBetween(LAT, LNG, markers.get(i).getPosition().latitude,
                    markers.get(i).getPosition().longitude, metres);
            assertEquals((i + 1) * 5000.0 / 6, metres[0], 30);
        }

        nearby.findViewById(R.id.buttonShow).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TableLayout steps = dialog.findViewById(R.id.table_layout);
        assertEquals(5, steps.getChildCount());
        assertEquals("5.", text(steps.getChildAt(4), R.id.row_no));
        assertTrue(text(steps.getChildAt(0), R.id.row_desc).contains("Alfamart"));
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForItAndSearchesOnceGranted() {
        setLocation(false);
        NearbyAlfamartAct nearby = Robolectric.buildActivity(NearbyAlfamartAct.class,
                new Intent(context, NearbyAlfamartAct.class).putExtra("deptstore", "lawson")).setup().get();
        idle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(nearby).getLastRequestedPermission().requestedPermissions[0]);
        ListView list = nearby.findViewById(R.id.list);
        assertNull(list.getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        nearby.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> list.getAdapter() != null);
        assertEquals("0.83 Km near you", text(list.getAdapter().getView(0, null, list), R.id.merchant_distance));
    }

    @Test
    public void eachBankFromTheLowBalanceScreenOpensItsTabsWithSteps() {
        BeliPulsaSaldoNolFragment lowBalance = Robolectric.buildActivity(BeliPulsaSaldoNolFragment.class).setup().get();
        tapRow(lowBalance.recyclerView, 1);
        Intent intent = shadowOf(lowBalance).getNextStartedActivity();
        assertEquals(NearbyTopupBankAct.class.getName(), intent.getComponent().getClassName());
        NearbyTopupBankAct banks = Robolectric.buildActivity(NearbyTopupBankAct.class, intent).setup().get();
        assertEquals(11, banks.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            tapRow(banks.recyclerView, i);
            Intent open = shadowOf(banks).getNextStartedActivity();
            assertEquals(TabLayoutBankAct.class.getName(), open.getComponent().getClassName());
            TabLayoutBankAct bank = Robolectric.buildActivity(TabLayoutBankAct.class, open).setup().get();
            idle();
            String title = open.getStringExtra("title");
            assertEquals(title, bank.getSupportActionBar().getTitle());
            TabLayout tabs = bank.findViewById(R.id.rmindicator);
            assertEquals(open.getIntExtra("tablength", -1), tabs.getTabCount());
            assertEquals("ATM", tabs.getTabAt(0).getText());
            for (int tab = 0; tab < tabs.getTabCount(); tab++) {
                tabs.getTabAt(tab).select();
                idle();
                View page = null;
                for (Fragment shown : bank.getSupportFragmentManager().getFragments()) {
                    page = shown.requireArguments().getInt("tab") == tab ? shown.getView() : page;
                }
                assertEquals(title + " - " + open.getStringArrayExtra("tabdata")[tab], text(page, R.id.txt_bank_name));
                TableLayout steps = page.findViewById(R.id.table_layout);
                assertEquals(5, steps.getChildCount());
                assertEquals("1.", text(steps.getChildAt(0), R.id.row_no));
                if (tab == 0) {   // every bank's ATM tab but "Bank Lainnya" offers the map of its ATMs
                    View map = page.findViewById(R.id.btn_cari_atm2);
                    assertEquals(title, i < 10 ? View.VISIBLE : View.GONE, map.getVisibility());
                    if (i == 0) {
                        map.performClick();
                        NearbyAlfamartAct atms = Robolectric.buildActivity(NearbyAlfamartAct.class,
                                shadowOf(bank).getNextStartedActivity()).setup().get();
                        assertEquals("ATM Mandiri Terdekat", atms.getSupportActionBar().getTitle());
                        atms.findViewById(R.id.buttonShow).performClick();   // an ATM has no top-up steps to show
                        assertNull(ShadowAlertDialog.getLatestAlertDialog());
                    }
                }
            }
        }
    }

    @Test
    public void theMapButtonOfAPlaceWithoutStepsDoesNothing() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OtherTopUpFragment steps = new OtherTopUpFragment();
        Bundle args = new Bundle();
        args.putInt("bank", 15);   // one past the fifteen places
        steps.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, steps).commitNow();
        assertEquals(0, ((TableLayout) steps.getView().findViewById(R.id.table_layout)).getChildCount());
        steps.mapButton.performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** A logged-in member on the home screen taps the agent tile (menu id 5). */
    private WalletBaseActivity openAgents(String phone) throws Exception {
        TestSupport.loggedInMember(context, phone, "123456");
        WalletBaseActivity home = Robolectric.buildActivity(WalletBaseActivity.class).setup().get();
        waitFor(() -> current(home) instanceof DashboardFragment);
        idle();
        FavoriteMenuFragment grid = (FavoriteMenuFragment) current(home).getChildFragmentManager().getFragments().get(0);
        for (int i = 0; i < grid.menuItems.size(); i++) {
            if (grid.menuItems.get(i).getMenuId() == 5) {
                grid.gridView.performItemClick(grid.gridView.getChildAt(i), i, i);
            }
        }
        idle();
        while (shadowOf(home).getNextStartedActivity() != null) ; // the dashboard's coach marks
        return home;
    }

    private void setLocation(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    private static Fragment current(WalletBaseActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
    }

    private static Fragment page(Fragment pager, int position) {
        return pager.getChildFragmentManager().getFragments().get(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at {@code position} as a finger would, after scrolling it into view; returns the row. */
    private static View tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // no double tap with the last row
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return row;
    }
}
