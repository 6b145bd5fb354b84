/*
 * Exercises GlideUtil against images put into storage or written to disk. Loading into an
 * ImageView shows a placeholder first and then the image, and getBitmap, called off the main
 * thread, returns the asked size or the stored one. Each wait idles the main looper through
 * MainLooper.idleUntil, because Glide posts its results to that looper.
 */
package com.galrilio.whiteboard.papantulis.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.galrilio.whiteboard.papantulis.R;
import com.galrilio.whiteboard.papantulis.WhiteBoardActivity;
import com.google.firebase.storage.StorageReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static com.galrilio.whiteboard.papantulis.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilTest {

    private final WhiteBoardActivity activity = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
    private final ImageView imageView = new ImageView(activity);

    {
        // Laying the unattached view out at 40x30, the size of the test images, gives Glide a
        // target size to load for.
        imageView.layout(0, 0, 40, 30);
    }

    /**
     * Encodes a 40x30 bitmap of one solid colour as PNG; the quality argument has no effect on
     * lossless PNG.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static String store(String name, int color) {
        StorageReference reference = FirebaseUtil.getStickerStorageRef().child(name);
        reference.putBytes(png(color));
        return reference.toString();
    }

    /**
     * Polls until the view holds a BitmapDrawable whose centre pixel at (20, 15) has the colour,
     * so neither the placeholder nor an image of another colour matches.
     */
    private Bitmap shows(int color) throws Exception {
        return idleUntil(() -> imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(20, 15) == color
                ? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null);
    }

    @Test
    public void loadImageShowsGrayThenTheStoredImage() throws Exception {
        GlideUtil.loadImage(store("red.png", Color.RED), imageView);

        // Checked before the looper is idled, when the view still holds the gray ColorDrawable
        // placeholder, so the cast holds.
        assertEquals(ContextCompat.getColor(activity, R.color.gray), ((ColorDrawable) imageView.getDrawable()).getColor());
        // A width of 40 shows the image keeps its stored size in the 40x30 view.
        assertEquals(40, shows(Color.RED).getWidth());
    }

    @Test
    public void getBitmapOffTheMainThreadAtTheAskedOrOriginalSize() throws Exception {
        String url = store("green.png", Color.GREEN);
        ExecutorService background = Executors.newSingleThreadExecutor();
        // getBitmap returns its Bitmap directly, so it runs on one background thread while the
        // test thread idles the main looper; both calls queue in order on that thread.
        Future<Bitmap> sized = background.submit(() -> GlideUtil.getBitmap(url, activity, 20, 15));
        Future<Bitmap> original = background.submit(() -> GlideUtil.getBitmap(url, activity));

        Bitmap small = idleUntil(() -> sized.isDone() ? sized.get() : null);
        Bitmap full = idleUntil(() -> original.isDone() ? original.get() : null);
        background.shutdown();
        // 20x15 is the asked size; without a size the stored 40x30 comes back.
        assertEquals("20x15 40x30", small.getWidth() + "x" + small.getHeight() + " " + full.getWidth() + "x" + full.getHeight());
        assertEquals(Color.GREEN, full.getPixel(20, 15));
    }

    @Test
    public void loadProfileIconShowsThePlaceholderThenTheFile() throws Exception {
        File file = new File(activity.getCacheDir(), "profile.png");
        Files.write(file.toPath(), png(Color.BLUE));
        GlideUtil.loadProfileIcon(file.getAbsolutePath(), imageView);

        // getCreatedFromResId shows that the first drawable is the ic_photo placeholder.
        assertEquals(R.drawable.ic_photo, shadowOf(imageView.getDrawable()).getCreatedFromResId());
        // A blue centre shows that the file at that absolute path then replaced the placeholder.
        shows(Color.BLUE);
    }
}
