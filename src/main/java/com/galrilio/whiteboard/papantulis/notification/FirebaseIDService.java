package com.galrilio.whiteboard.papantulis.notification;

import com.galrilio.whiteboard.papantulis.util.FirebaseUtil;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseIDService";

    /**
     * Runs when the instance ID token is created or rotated. The new token is handed to
     * sendRegistrationToServer.
     */
    @Override
    public void onTokenRefresh() {
        //Get updated InstanceID token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        sendRegistrationToServer(refreshedToken);
    }

    // The app's server is its database: the token is kept under the signed-in user's node.
    private void sendRegistrationToServer(String refreshedToken) {
        DatabaseReference userRef = FirebaseUtil.getCurrentUserRef();
        if (userRef != null) {
            userRef.child("token").setValue(refreshedToken);
        }
    }
}
