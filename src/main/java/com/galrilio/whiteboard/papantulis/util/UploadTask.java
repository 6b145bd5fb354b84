package com.galrilio.whiteboard.papantulis.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.galrilio.whiteboard.papantulis.R;
import com.galrilio.whiteboard.papantulis.model.Drawing;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * Uploads a board bitmap to Firebase Storage, then records it in the database. onPreExecute shows
 * a progress dialog. doInBackground encodes the first bitmap as JPEG and uploads it as
 * drawings/<uuid>.jpg. From that upload's success callback it uploads a low-quality copy under
 * drawing_thumbs with the same name, then pushes a Drawing holding both download URLs and the
 * user's uid. A latch keeps the worker waiting until that push or the first failure, and
 * onPostExecute then shows the error text or a saved message.
 */
public class UploadTask extends AsyncTask<Bitmap, Void, Void> {

    private static final String TAG = UploadTask.class.getSimpleName();

    /**
     * Set by the failure listener or the catch blocks. A null value here means success in
     * onPostExecute.
     */
    private String error = null;
    private ProgressDialog dialog;
    private View view;
    private FirebaseUser user;

    public UploadTask(Context context, View view, FirebaseUser user) {
        this.dialog = new ProgressDialog(context);
        this.view = view;
        // user must be non-null, because getUid is called in the final callback.
        this.user = user;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    @Override
    protected void onPostExecute(final Void success) {
        super.onPostExecute(success);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (error != null) {
            Snackbar.make(view, error, Snackbar.LENGTH_INDEFINITE).show();
        } else {
            Snackbar.make(view, R.string.file_saved_on_cloud, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Void doInBackground(Bitmap... bitmaps) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        /* Full Size */
        try {

            Bitmap bmp = Bitmap.createBitmap(bitmaps[0]);
            // JPEG has no alpha channel, so transparency is lost in both the full image and the
            // thumbnail.
            bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            // A random name shared by the full image and its thumbnail, so one name locates both
            // files.
            String fileName = UUID.randomUUID().toString() + ".jpg";

            StorageReference fullImageRef = FirebaseUtil.getDrawingStorageRef()
                    .child(fileName);
            StorageReference thumbImage = FirebaseUtil.getDrawingThumbsRef().child(fileName);
            // Counted down when the drawing is recorded or an upload fails.
            CountDownLatch done = new CountDownLatch(1);
            // Task listeners registered without an executor run on the main thread, so they can
            // fire while this worker thread waits on the latch.
            OnFailureListener failed = e -> {
                error = e.getMessage();
                done.countDown();
            };

            com.google.firebase.storage.UploadTask uploadFullSize = fullImageRef.putBytes(bytes);
            uploadFullSize.addOnFailureListener(failed);
            uploadFullSize.addOnSuccessListener(taskSnapshot -> {
                Uri fullSizeUrl = taskSnapshot.getDownloadUrl();
                Log.i(TAG, "fullSizeUrl :: " + fullSizeUrl);

            /* Thumb */
                ByteArrayOutputStream baosThumb = new ByteArrayOutputStream();

                // Quality 5 against 100 above: the thumbnail keeps the full pixel dimensions and
                // differs only in compression.
                bmp.compress(Bitmap.CompressFormat.JPEG, 5, baosThumb);
                byte[] dataThumb = baosThumb.toByteArray();

                thumbImage.putBytes(dataThumb);
                com.google.firebase.storage.UploadTask uploadThumb = thumbImage.putBytes(dataThumb);
                uploadThumb.addOnFailureListener(failed);
                uploadThumb.addOnSuccessListener(taskSnapshot1 -> {
                    Uri thumbURL = taskSnapshot1.getDownloadUrl();
                    Log.i(TAG, "thumbURL :: " + thumbURL);

                    Uri sessionUri = taskSnapshot1.getUploadSessionUri();
                    Log.i(TAG, "getUploadSessionUri :: " + sessionUri);

                    // fullSizeUrl is captured from the outer success callback.
                    Drawing drawing = new Drawing(fileName, fullSizeUrl.toString(), thumbURL.toString(), user.getUid());
                    FirebaseUtil.getDrawingRef()
                            .push()
                            .setValue(drawing);
                    // setValue returns before the database write completes, so the latch opens
                    // once the write is queued.
                    done.countDown();
                });
            });
            // onPostExecute reports the result only once the uploads are done.
            done.await();

        } catch (Exception e) {
            // Catches failures in encoding and in the latch wait, which throws if the thread is
            // interrupted.
            error = e.getMessage();
            Log.e(TAG, e.getMessage(), e);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    error = e.getMessage();
                    Log.e(TAG, e.getMessage(), e);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
        // The result type is Void, so the outcome reaches onPostExecute only through the error
        // field.
        return null;
    }
}
