package com.galrilio.whiteboard.papantulis.notification;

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

    // TODO: Implement this method to send token to app server
    private void sendRegistrationToServer(String refreshedToken) {
    }
}
