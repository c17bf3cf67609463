// Stand-in for firebase-messaging's RemoteMessage (the library is served by no registry): the message a
// FirebaseMessagingService receives, read from the intent extras the way the real class reads them.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A received push: its data pairs, and its notification part when the sender gave one.
 */
public class RemoteMessage {

    private final Bundle extras;

    RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    /** The data pairs: every string extra except the transport's own "google.", "gcm." and from keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        for (String key : extras.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                return new Notification(extras);
            }
        }
        return null;
    }

    /**
     * The notification fields of a message.
     */
    public static class Notification {

        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        private String field(String name) {
            String value = extras.getString("gcm.n." + name);
            return value != null ? value : extras.getString("gcm.notification." + name);
        }

        public String getTitle() {
            return field("title");
        }

        public String getBody() {
            return field("body");
        }

        public String getBodyLocalizationKey() {
            return field("body_loc_key");
        }
    }
}
