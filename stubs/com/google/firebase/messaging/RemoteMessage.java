/*
 * Stand-in for Firebase Cloud Messaging's message, read from the extras of the host's intent.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle extras;

    RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    /**
     * Null for a data-only message, one with no gcm.notification.* extra.
     */
    public Notification getNotification() {
        for (String key : extras.keySet()) {
            // Only gcm.notification. keys count here; Firebase also accepts gcm.n. keys, which
            // this stub treats as a data-only message.
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(extras);
            }
        }
        return null;
    }

    public static class Notification {
        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        public String getTitle() {
            return extras.getString(NOTIFICATION_PREFIX + "title");
        }

        public String getBody() {
            return extras.getString(NOTIFICATION_PREFIX + "body");
        }

        public String getIcon() {
            return extras.getString(NOTIFICATION_PREFIX + "icon");
        }

        public String getColor() {
            return extras.getString(NOTIFICATION_PREFIX + "color");
        }
    }
}
