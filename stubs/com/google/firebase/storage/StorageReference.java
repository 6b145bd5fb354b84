/*
 * Stand-in for Firebase Storage's reference to one location of a bucket, kept by FirebaseStorage.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String bucket;
    private final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path == null ? "" : path.replaceAll("^/+|/+$", "");
    }

    public StorageReference child(String pathString) {
        // Firebase rejects an empty child and normalizes its slashes; here pathString is appended
        // as given.
        return new StorageReference(storage, bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putBytes(byte[] bytes) {
        storage.files.put(toString(), bytes.clone());
        return new UploadTask(getDownloadUrl());
    }

    /** For the image loader. */
    public InputStream openStream() throws FileNotFoundException {
        byte[] bytes = storage.files.get(toString());
        if (bytes == null) {
            throw new FileNotFoundException("Nothing stored at " + this);
        }
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Firebase's getDownloadUrl is public and gives a Task; this gives the Uri at once.
     */
    Uri getDownloadUrl() {
        return new Uri.Builder().scheme("https").authority(FirebaseStorage.DOWNLOAD_HOST)
                .appendPath(bucket).appendPath(path).build();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
