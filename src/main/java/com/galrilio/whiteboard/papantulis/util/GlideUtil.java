/*
 * Loads images through the app's generated GlideApp. Storage URLs are resolved with
 * getReferenceFromUrl, and the resulting StorageReference is handed to Glide. loadImage and
 * loadProfileIcon load into an ImageView asynchronously with a placeholder. The two getBitmap
 * overloads block until the bitmap is decoded and return it.
 */
package com.galrilio.whiteboard.papantulis.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import com.galrilio.whiteboard.papantulis.GlideApp;
import com.galrilio.whiteboard.papantulis.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.concurrent.ExecutionException;

public class GlideUtil {
    private static final String TAG = GlideUtil.class.getSimpleName();

    public static void loadImage(String imagePath, ImageView imageView) {
        Context context = imageView.getContext();
        // A flat gray drawable from the app colors fills the view while the image loads.
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.gray));
        StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
        GlideApp.with(context)
                .load(storageReference)
                .placeholder(colorDrawable)
                .into(imageView);
    }

    /**
     * Blocks on get() until Glide delivers a bitmap sized for width by height, so it must run off
     * the main thread. Load failures surface as ExecutionException.
     */
    public static Bitmap getBitmap(String imagePath, Context context, int width, int height) throws ExecutionException, InterruptedException {
        StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
        Log.i(TAG, "IMAGE REF :: " + storageReference.toString());

        return GlideApp.with(context)
                .asBitmap()
                .load(storageReference)
                .submit(width, height)
                .get();
    }

    /**
     * submit() with no size requests the original dimensions, so a large stored image is decoded
     * at full size.
     */
    public static Bitmap getBitmap(String imagePath, Context context) throws ExecutionException, InterruptedException {
        StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
        Log.i(TAG, "IMAGE REF :: " + storageReference.toString());

        return GlideApp.with(context)
                .asBitmap()
                .load(storageReference)
                .submit()
                .get();
    }

    /**
     * Unlike loadImage, this takes a plain URL string. dontAnimate skips the fade-in, and
     * fitCenter scales the image to fit inside the view.
     */
    public static void loadProfileIcon(String url, ImageView imageView) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.ic_photo)
                .dontAnimate()
                .fitCenter()
                .into(imageView);
    }
}
