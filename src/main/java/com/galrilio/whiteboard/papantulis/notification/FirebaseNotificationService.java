/*
 * Turns incoming cloud messages that carry a notification payload into a system notification that
 * opens WhiteBoardActivity with the FROM_NOTIFICATION extra set to true. onMessageReceived logs
 * the sender and the payload fields, then passes the payload to showNotification, which builds and
 * posts it. Data-only messages stop before anything is shown.
 */
package com.galrilio.whiteboard.papantulis.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.galrilio.whiteboard.papantulis.R;
import com.galrilio.whiteboard.papantulis.WhiteBoardActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseNotificationService extends FirebaseMessagingService {

    private static final String TAG = FirebaseNotificationService.class.getSimpleName();

    /**
     * A data-only message, one with no notification payload, shows nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
        Log.d(TAG, "Notification Message getColor: " + remoteMessage.getNotification().getColor());
        Log.d(TAG, "Notification Message getIcon: " + remoteMessage.getNotification().getIcon());

        showNotification(remoteMessage.getNotification());
    }

    private void showNotification(RemoteMessage.Notification remoteMessageNotification) {
        Intent intent = new Intent(getBaseContext(), WhiteBoardActivity.class);
        intent.putExtra(WhiteBoardActivity.FROM_NOTIFICATION, true);
        // Request code 0 and flags 0 mean an equal earlier PendingIntent is reused unchanged;
        // extras do not count toward equality, so the one set above must stay the same.
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, 0);

        NotificationManager notificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(getBaseContext())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessageNotification.getTitle())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessageNotification.getBody()))
                .setContentText(remoteMessageNotification.getBody());

        // Tapping the notification opens the activity and also removes the notification.
        notification.setAutoCancel(true);
        notification.setContentIntent(pendingIntent);

        // Fixed id 1: a newer message replaces the notification already shown instead of adding
        // another.
        notificationManager.notify(1, notification.build());
    }
}
