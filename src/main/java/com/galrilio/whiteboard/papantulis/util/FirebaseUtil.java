/*
 * Builds every Realtime Database and Cloud Storage reference the app uses. Database paths hang
 * from the root reference (people/<uid>, stickers, drawings), and storage paths hang from one
 * fixed bucket URL (stickers, drawing_thumbs, drawings). The user id comes from FirebaseAuth, so
 * the user-scoped reference exists only after sign-in.
 */
package com.galrilio.whiteboard.papantulis.util;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class FirebaseUtil {
    public static DatabaseReference getBaseRef() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Returns null whenever getCurrentUserId does, that is when nobody is signed in. Callers must
     * check for null.
     */
    public static DatabaseReference getCurrentUserRef() {
        String uId = getCurrentUserId();

        if (uId != null) {
            return getBaseRef().child("people").child(uId);
        }
        return null;
    }

    public static DatabaseReference getStickersRef() {
        return getBaseRef().child("stickers");
    }

    /**
     * Points at the same drawings node as getDrawingRef.
     */
    public static DatabaseReference getDrawings() {
        return getBaseRef().child("drawings");
    }

    public static StorageReference getRootStorageRef() {
        // Each call rebuilds the reference from this fixed bucket URL, and every storage path
        // below hangs from it.
        return FirebaseStorage.getInstance().getReferenceFromUrl("gs://storage-bucket.example");
    }

    public static StorageReference getStickerStorageRef() {
        return getRootStorageRef().child("stickers");
    }

    public static StorageReference getDrawingThumbsRef() {
        return getRootStorageRef().child("drawing_thumbs");
    }

    public static StorageReference getDrawingStorageRef() {
        return getRootStorageRef().child("drawings");
    }

    public static String getCurrentUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null ? user.getUid() : null;
    }

    public static DatabaseReference getDrawingRef() {
        return getBaseRef().child("drawings");
    }

    /**
     * Returns a relative path string with a trailing slash, not a reference.
     */
    public static String getStickersPath() {
        return "stickers/";
    }
}
