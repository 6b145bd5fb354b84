/*
 * Stand-in for Firebase Storage, which is not served here: the stored files are kept in memory in
 * this process, by their gs:// location.
 */
package com.google.firebase.storage;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {

    /** Host of the download URLs this stand-in gives out; .invalid names no real host. */
    static final String DOWNLOAD_HOST = "download.storage.invalid";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Takes gs://bucket/path or a download URL given out by this storage. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        List<String> segments = uri.getPathSegments();
        if ("gs".equals(uri.getScheme()) && !TextUtils.isEmpty(uri.getAuthority())) {
            return new StorageReference(this, uri.getAuthority(), uri.getPath());
        }
        if ("https".equals(uri.getScheme()) && DOWNLOAD_HOST.equals(uri.getAuthority()) && segments.size() == 2) {
            return new StorageReference(this, segments.get(0), segments.get(1));
        }
        throw new IllegalArgumentException("Not a storage location: " + fullUrl);
    }
}
