// Stand-in for firebase-messaging's FirebaseMessagingService (the library is served by no registry). Like the real
// service, it is started with an intent whose extras carry the message: the data pairs, and the notification fields
// under "gcm.notification." (or "gcm.n.") keys. It turns the extras into a RemoteMessage and hands it to
// onMessageReceived, here on the thread that delivered the intent.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push receiver: one started intent is one received message.
 */
public abstract class FirebaseMessagingService extends Service {

    /** Called for each message; the real service's default does nothing. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
