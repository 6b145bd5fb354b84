/*
 * Stand-in for Firebase Storage's upload task: StorageReference has stored the bytes when it
 * hands this out, so every success listener is run on the main looper.
 */
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.UUID;

public class UploadTask {

    private final Uri downloadUrl;
    private final Uri uploadSessionUri;
    private final TaskSnapshot snapshot = new TaskSnapshot();

    UploadTask(Uri downloadUrl) {
        this.downloadUrl = downloadUrl;
        uploadSessionUri = downloadUrl.buildUpon().appendQueryParameter("upload_id", UUID.randomUUID().toString()).build();
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(snapshot));
        return this;
    }

    /** Storing in memory does not fail. */
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public class TaskSnapshot {
        public Uri getDownloadUrl() {
            return downloadUrl;
        }

        public Uri getUploadSessionUri() {
            return uploadSessionUri;
        }
    }
}
