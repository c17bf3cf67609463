package com.raltetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltetix.android.activity.CoachMarkActivity;
import com.raltetix.android.activity.Coach_Mark_Pulsa_Activity;
import com.raltetix.android.main.ComingSoonActivity;
import com.raltetix.android.main.WalletBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.WalletBackendServer;
import unnamed.ActivityListFragment;
import unnamed.BankTransferFragment;
import unnamed.CashOutBankTransferFragment;
import unnamed.CompleteProfileFragment;
import unnamed.DashboardFragment;
import unnamed.EditAccountFragment;
import unnamed.CashOutMenuFragment;
import unnamed.FavoriteMenuFragment;
import unnamed.MenuFragment;
import unnamed.PagerFragment;
import unnamed.PulsaFragment;
import unnamed.SessionManager;
import unnamed.ShoppingFragment;
import unnamed.TokenFragment;
import unnamed.WalletTransferFragment;

/** The home of a logged-in member: balance, favourites grid, the two menus, back, history, coach marks. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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

    private static WalletBaseActivity home() {
        return Robolectric.buildActivity(WalletBaseActivity.class).setup().get();
    }

    private static Fragment screen(WalletBaseActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
    }

    private static void on(WalletBaseActivity host, Class<?> expected) {
        assertEquals(expected, screen(host).getClass());
    }

    private static FavoriteMenuFragment grid(WalletBaseActivity host) {
        return (FavoriteMenuFragment) screen(host).getChildFragmentManager().findFragmentById(R.id.dashboard_menu);
    }

    /** A finger on the middle of a view, as the window delivers it. */
    private static void touch(WalletBaseActivity host, int action, View at) {
        int[] xy = new int[2];
        at.getLocationOnScreen(xy);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, xy[0] + at.getWidth() / 2, xy[1] + at.getHeight() / 2, 0);
        host.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapTile(WalletBaseActivity host, int menuId) {
        FavoriteMenuFragment grid = grid(host);
        for (int position = 0; position < grid.gridAdapter.getCount(); position++) {
            if (grid.gridAdapter.getItem(position).getMenuId() == menuId) {
                View tile = grid.gridView.getChildAt(position);
                tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                touch(host, MotionEvent.ACTION_DOWN, tile);
                touch(host, MotionEvent.ACTION_UP, tile);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return;
            }
        }
        throw new AssertionError("no tile " + menuId);
    }

    /** Waits for the airtime list's answer before leaving it. */
    private static void pulsaLoaded(WalletBaseActivity host) {
        TestSupport.waitFor(() -> ((PulsaFragment) screen(host)).progressDialog != null);
    }

    private static void up(WalletBaseActivity host) {
        for (int i = 0; i < host.toolbar.getChildCount(); i++) {
            if (host.toolbar.getChildAt(i) instanceof ImageButton) {
                host.toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void memberSeesTheBalanceAfterACashIn() throws Exception {
        String token = TestSupport.loggedInMember(context, "670001", "123456");
        TestSupport.cashIn("670001", token, "25");
        WalletBaseActivity host = home();
        TextView balance = host.findViewById(R.id.txt_balance);
        TestSupport.waitFor(() -> "$25.00".equals(balance.getText().toString()));
        assertEquals("$25.00", new SessionManager(context).getPreferences().getString("balanceuser", ""));
    }

    @Test
    public void anExpiredSessionOnTheBalanceAsksToLogInAgain() throws Exception {
        TestSupport.loggedInMember(context, "670002", "123456");
        new SessionManager(context).saveLoginSession("670002", "stale-token");
        WalletBaseActivity host = home();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) host.findViewById(R.id.txt_balance)).getText().toString());
    }

    @Test
    public void everyTileOpensItsScreenAndBackComesHome() throws Exception {
        TestSupport.loggedInMember(context, "670003", "123456");
        WalletBaseActivity host = home();
        int[] ids = {1, 2, 3, 4, 5, 7, 8};
        Class<?>[] screens = {PulsaFragment.class, CashOutMenuFragment.class, ShoppingFragment.class, MenuFragment.class,
                PagerFragment.class, TokenFragment.class, EditAccountFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tapTile(host, ids[i]);
            on(host, screens[i]);
            if (ids[i] == 1) {
                pulsaLoaded(host);
                up(host); // the airtime list leaves back to its toolbar (its goBack is empty)
            } else {
                host.onBackPressed();
            }
            on(host, DashboardFragment.class);
        }
    }

    @Test
    public void menuRowsOpenTheirScreensAndBackRetracesThePath() throws Exception {
        TestSupport.loggedInMember(context, "670004", "123456");
        WalletBaseActivity host = home();
        tapTile(host, 2);
        eachRowThenBack(host, CashOutMenuFragment.class, ShoppingFragment.class, CashOutBankTransferFragment.class, ShoppingFragment.class);
        tapTile(host, 4);
        eachRowThenBack(host, MenuFragment.class, WalletTransferFragment.class, BankTransferFragment.class);
    }

    private static void eachRowThenBack(WalletBaseActivity host, Class<?> menu, Class<?>... targets) {
        ListView list = (ListView) screen(host).getView().findViewById(android.R.id.list);
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            list = (ListView) screen(host).getView().findViewById(android.R.id.list);
            list.performItemClick(list.getChildAt(row), row, row);
            on(host, targets[row]);
            host.onBackPressed();
            on(host, menu);
        }
        host.onBackPressed();
        on(host, DashboardFragment.class);
    }

    @Test
    public void aMenuOpenedWithoutArgumentsStillOpensItsFirstRow() throws Exception {
        TestSupport.loggedInMember(context, "670008", "123456");
        WalletBaseActivity host = home();
        Fragment[] menus = {new CashOutMenuFragment(), new MenuFragment(), new EditAccountFragment()};
        Class<?>[] targets = {ShoppingFragment.class, WalletTransferFragment.class, CompleteProfileFragment.class};
        for (int i = 0; i < menus.length; i++) {
            host.getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, menus[i], "TAG_FRAGMENT").commit();
            ListView list = (ListView) screen(host).getView().findViewById(android.R.id.list);
            list.performItemClick(list.getChildAt(0), 0, 0);
            on(host, targets[i]);
        }
    }

    @Test
    public void theToolbarOpensTheHistoryAndBackComesHome() throws Exception {
        TestSupport.loggedInMember(context, "670005", "123456");
        WalletBaseActivity host = home();
        shadowOf(host).clickMenuItem(R.id.home_menu_history);
        on(host, ActivityListFragment.class);
        TestSupport.waitFor(() -> ((ActivityListFragment) screen(host)).loadPageLayout.getVisibility() == View.GONE);
        host.onBackPressed();
        on(host, DashboardFragment.class);
    }

    @Test
    public void aDraggedTileTradesPlacesOrIsDeletedAndStillOpensItsOwnScreen() throws Exception {
        TestSupport.loggedInMember(context, "670006", "123456");
        WalletBaseActivity host = home();
        FavoriteMenuFragment grid = grid(host);
        // Long press the airtime tile, drag it over the next one, drop: they trade places.
        touch(host, MotionEvent.ACTION_DOWN, grid.gridView.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View delete = host.buttonLayout.getChildAt(0);
        assertEquals(View.VISIBLE, delete.getVisibility());
        touch(host, MotionEvent.ACTION_MOVE, grid.gridView.getChildAt(1));
        touch(host, MotionEvent.ACTION_UP, grid.gridView.getChildAt(1));
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(2, grid.gridAdapter.getItem(0).getMenuId());
        assertEquals(1, grid.gridAdapter.getItem(1).getMenuId());
        on(host, DashboardFragment.class);
        // Drop the cash-out tile on the delete zone: it is gone.
        touch(host, MotionEvent.ACTION_DOWN, grid.gridView.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(host, MotionEvent.ACTION_MOVE, delete);
        assertEquals(2, ((ImageView) delete).getDrawable().getLevel()); // the hover picture
        touch(host, MotionEvent.ACTION_UP, delete);
        assertEquals(6, grid.gridAdapter.getCount());
        assertEquals(1, grid.gridAdapter.getItem(0).getMenuId());
        // The moved airtime tile still opens the airtime screen.
        tapTile(host, 1);
        on(host, PulsaFragment.class);
    }

    @Test
    public void eachCoachMarkShowsOnce() throws Exception {
        TestSupport.loggedInMember(context, "670007", "123456");
        WalletBaseActivity host = home();
        Intent coach = shadowOf(host).getNextStartedActivity();
        assertEquals(CoachMarkActivity.class.getName(), coach.getComponent().getClassName());
        CoachMarkActivity marks = Robolectric.buildActivity(CoachMarkActivity.class, coach).setup().get();
        for (int page = 0; page < marks.pagerAdapter.getCount(); page++) {
            shadowOf(Looper.getMainLooper()).idle();
            currentPage(marks).findViewById(R.id.coach_next).performClick();
        }
        assertTrue(marks.isFinishing());
        assertNull(shadowOf(home()).getNextStartedActivity());

        tapTile(host, 1);
        Intent pulsaCoach = shadowOf(host).getNextStartedActivity();
        assertEquals(Coach_Mark_Pulsa_Activity.class.getName(), pulsaCoach.getComponent().getClassName());
        Coach_Mark_Pulsa_Activity overlay = Robolectric.buildActivity(Coach_Mark_Pulsa_Activity.class, pulsaCoach).setup().get();
        overlay.overlayLayout.performClick();
        assertTrue(overlay.isFinishing());
        pulsaLoaded(host);
        up(host);
        tapTile(host, 1);
        on(host, PulsaFragment.class);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private static View currentPage(CoachMarkActivity marks) {
        String tag = "android:switcher:" + R.id.pager + ":" + marks.pager.getCurrentItem();
        return marks.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void comingSoonShowsTheTextOfItsForm() {
        Intent intent = new Intent(context, ComingSoonActivity.class);
        for (String[] form : new String[][] {{"pulsa", context.getString(R.string.fitur_pulsa)}, {"token", context.getString(R.string.fitur_edtl)}}) {
            ComingSoonActivity soon = Robolectric.buildActivity(ComingSoonActivity.class, intent.putExtra("fromForm", form[0])).setup().get();
            assertEquals(form[1], ((TextView) soon.findViewById(R.id.tv_comingsoon_keteranganfitur)).getText().toString());
            soon.findViewById(R.id.btn_comingsoon_back).performClick();
            assertTrue(soon.isFinishing());
        }
    }
}
