/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens WalletBaseActivity when tapped. onMessageReceived drops messages from one source and
 * copies the notification text and the refId, notifType, lastBalance and reason data fields. It
 * then passes them to showNotification, which builds the tap intent, picks icons by OS version,
 * ensures the "wallet" channel exists and posts under a random ID. Any exception while reading or
 * posting is logged and the push is dropped.
 */
package com.raltetix.android.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService{
    /**
     * Overwritten on every received message, so they hold only the latest push's values;
     * showNotification uses its arguments, not these fields.
     */
    public String title, text, summary, refId, notifType, lastBalance,reason;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Messages whose source data field equals the checked value, ignoring case, stop here with
        // no notification; messages without a source key continue.
        if (message != null && message.getData().containsKey("source")) {
            if (message.getData().get("source").equalsIgnoreCase("Insider"))
                return;

        }

        // A data-only push has no notification payload, so getNotification() returns null and the
        // resulting NullPointerException lands in the catch below, leaving nothing shown.
        try {
            String title = message != null ? message.getNotification().getTitle() : null;
            String text = message.getNotification().getBody();
            String summary = message.getNotification().getBodyLocalizationKey();
            String refId = message.getData().get("refId");
            String notifType = message.getData().get("notifType");
            String lastBalance=message.getData().get("lastBalance");
            String reason=message.getData().get("reason");

            this.title = title;
            this.text = text;
            this.summary = summary;
            this.refId = refId;
            this.notifType = notifType;
            this.lastBalance = lastBalance;
            this.reason=reason;

            showNotification(this.title, this.text, this.summary, this.refId, this.notifType, this.lastBalance,this.reason);
        } catch (Exception e) {
            Log.e("MyFirebaseMessaging", "Push not shown", e);
        }
    }

    public int generateNotificationId() {
        // nextInt(8999) yields 0 to 8998, so IDs run from 1000 to 9998; two pushes can draw the
        // same ID, and the later one then replaces the earlier notification.
        return new Random().nextInt(8999) + 1000;
    }

    public final void showNotification(String title, String text, String summary, String refId, String notifType, String lastBalance,String reason) {

        int notif_id = generateNotificationId();

            Intent intent = new Intent(this, WalletBaseActivity.class);
            intent.putExtra("refId", refId);
            intent.putExtra("notifType", notifType);
            intent.putExtra("lastBalance", lastBalance);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Using the notification ID as the request code gives each notification its own
            // PendingIntent rather than one shared one whose extras are not updated; FLAG_ONE_SHOT
            // lets it fire once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notif_id , intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            int notifColor = getResources().getColor(R.color.actionbar_color);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "wallet");

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.ico_notif_doku);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                notificationBuilder.setSmallIcon(R.drawable.ic_stat_ico_doku_popup);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ico_doku_popup));
            }

            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(text);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setPriority(5);
            notificationBuilder.setColor(notifColor);
            notificationBuilder.setSound(notificationSound);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android 8+ a post to a channel that does not exist is not shown, so the channel
            // is created first; re-creating an existing "wallet" channel keeps the user's settings
            // for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.createNotificationChannel(new NotificationChannel("wallet", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            notificationManager.notify(notif_id /* ID of notification */, notificationBuilder.build());
    }
}
