/*
 * Starts the app's messaging and token services as the host does, by resolving the service for
 * each Firebase action within this package. It then checks that push messages leave one
 * notification that opens WhiteBoardActivity, and that a token refresh stores the token under the
 * signed-in user.
 */
package com.galrilio.whiteboard.papantulis.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.galrilio.whiteboard.papantulis.R;
import com.galrilio.whiteboard.papantulis.WhiteBoardActivity;
import com.galrilio.whiteboard.papantulis.util.FirebaseUtil;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void deliver(Intent intent) throws Exception {
        // setPackage limits resolution to this app, so the manifest's filter picks the service
        // class; resolveService returns null when nothing matches.
        ResolveInfo info = context.getPackageManager().resolveService(intent.setPackage(context.getPackageName()), 0);
        // startCommand runs onStartCommand, which turns a matching action into onMessageReceived
        // or onTokenRefresh.
        Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    private Intent message(String title, String body) {
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body);
    }

    @Test
    public void pushMessageShowsOneNotificationThatOpensTheBoard() throws Exception {
        ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        deliver(message("First", "first body"));
        deliver(message("Second", "second body"));
        // A data-only message shows nothing.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender"));

        // Two shown messages leave one notification, titled Second, so the second replaced the
        // first under id 1.
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(1);
        assertEquals("Second", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("second body", notification.extras.getString(Notification.EXTRA_TEXT));
        // The body is also set as big text, so the expanded notification shows it in full.
        assertEquals("second body", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        // Auto-cancel removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WhiteBoardActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra(WhiteBoardActivity.FROM_NOTIFICATION, false));
    }

    @Test
    public void tokenRefreshStoresTheTokenUnderTheSignedInUser() throws Exception {
        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
        deliver(refresh);

        // The token must sit under the current user's people node, in the child token.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                FirebaseUtil.getCurrentUserRef().child("token").getValue());

        // With nobody signed in there is no user id nor node to write to, and nothing fails.
        FirebaseAuth.getInstance().signOut();
        try {
            deliver(refresh);
            assertNull(FirebaseUtil.getCurrentUserId());
        } finally {
            // Signs a user in again, since FirebaseUtilTest and UploadTaskTest read getCurrentUser
            // and expect a user.
            FirebaseAuth.getInstance().signInAnonymously();
        }
    }
}
