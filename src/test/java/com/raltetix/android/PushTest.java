package com.raltetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.raltetix.android.fcm.MyFirebaseMessagingService;
import com.raltetix.android.main.WalletBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import backend.WalletBackendServer;
import unnamed.ActivityListFragment;
import unnamed.SessionManager;

/** A push reaches the app, posts a notification, and its tap opens the host on the history. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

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

    /** Delivers a message to the app's service the way the messaging service starts it. */
    private static void deliver(Intent message) {
        message.setAction("com.google.firebase.MESSAGING_EVENT");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    @Test
    public void aPushPostsANotificationWhoseTapOpensTheHistoryWithTheNewBalance() throws Exception {
        TestSupport.loggedInMember(context, "670101", "123456");
        deliver(new Intent().putExtra("gcm.n.title", "Cash in").putExtra("gcm.n.body", "You received $5.00")
                .putExtra("refId", "TRX-1").putExtra("notifType", "cashin").putExtra("lastBalance", "$5.00"));

        assertEquals(1, notifications().size());
        Notification posted = notifications().getAllNotifications().get(0);
        assertEquals("Cash in", posted.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(manager().getNotificationChannel(posted.getChannelId()));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(WalletBaseActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("TRX-1", tap.getStringExtra("refId"));
        assertEquals("cashin", tap.getStringExtra("notifType"));

        WalletBaseActivity host = Robolectric.buildActivity(WalletBaseActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT") instanceof ActivityListFragment);
        assertEquals("$5.00", new SessionManager(context).getPreferences().getString("balanceuser", ""));
    }

    @Test
    public void aPushFromTheIgnoredSourcePostsNothing() {
        deliver(new Intent().putExtra("gcm.n.title", "Offer").putExtra("gcm.n.body", "Hello")
                .putExtra("source", "Insider"));
        assertEquals(0, notifications().size());
    }
}
