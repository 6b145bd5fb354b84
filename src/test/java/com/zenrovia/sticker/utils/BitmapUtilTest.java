/*
 * Serves a 400x300 PNG through Robolectric's content resolver and checks what
 * BitmapUtil.decodeBitmap returns and that it closes its streams, then calls calculateInSampleSize
 * with outWidth and outHeight set directly.
 */
package com.zenrovia.sticker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {

    @Test
    public void decodeBitmapDownsamplesTheImageOfAUriAndClosesItsStreams() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://stickers/sticker.png");
        int[] closed = {0};
        // Each opening of the URI gets a fresh stream that counts its close() calls; the expected
        // two means decodeBitmap opens and closes the URI twice.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()) {
            @Override
            public void close() {
                closed[0]++;
            }
        });

        Bitmap bitmap = BitmapUtil.decodeBitmap(context, uri, 50, 37);

        // A 400x300 source asked for 50x37 comes back as 100x75, a factor of 4, so the result is
        // not scaled down to the exact request.
        assertEquals(100, bitmap.getWidth());
        assertEquals(75, bitmap.getHeight());
        assertEquals(2, closed[0]);
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return BitmapUtil.calculateInSampleSize(options, reqWidth, reqHeight);
    }

    @Test
    public void calculateInSampleSizeBranches() {
        // 4000x3000 for 1000x750 gives 2, and so does 1001x751, just over the request; 800x600,
        // below it, gives 1.
        assertEquals(2, sampleSize(4000, 3000, 1000, 750));
        assertEquals(2, sampleSize(1001, 751, 1000, 750));
        assertEquals(1, sampleSize(800, 600, 1000, 750));
    }
}
