/*
 * Runs UploadTask on a bitmap and checks the results: the full image and a smaller thumbnail are
 * stored under one file name, a Drawing with both URLs and the author's uid is written under the
 * drawings node, and a snackbar reports success. Without a bitmap, the snackbar shows the error
 * instead.
 */
package com.galrilio.whiteboard.papantulis.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;

import com.galrilio.whiteboard.papantulis.R;
import com.galrilio.whiteboard.papantulis.WhiteBoardActivity;
import com.galrilio.whiteboard.papantulis.model.Drawing;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.galrilio.whiteboard.papantulis.MainLooper.idleUntil;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UploadTaskTest {

    private final WhiteBoardActivity activity = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
    /**
     * UploadTask gets this user, and the test expects its uid as the Drawing's author.
     */
    private final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

    /**
     * Idles until a snackbar text view exists and returns its text, or fails through idleUntil's
     * timeout.
     */
    private String snackbarText() throws Exception {
        return idleUntil(() -> {
            TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
            return text == null ? null : text.getText().toString();
        });
    }

    @Test
    public void uploadsBothImagesAndRecordsTheDrawing() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);

        Object[] recorded = new Object[1];
        // The subclass reads the drawings node at the start of onPostExecute, before the
        // superclass shows the snackbar.
        new UploadTask(activity, activity.findViewById(R.id.preview), user) {
            @Override
            protected void onPostExecute(Void success) {
                recorded[0] = FirebaseUtil.getDrawingRef().getValue();
                super.onPostExecute(success);
            }
        }.execute(bitmap);

        assertEquals(activity.getString(R.string.file_saved_on_cloud), snackbarText());
        // The message is shown only once the drawing is recorded.
        Map<?, ?> drawings = (Map<?, ?>) recorded[0];
        // One entry means the task pushed exactly one child under the drawings node.
        assertEquals(1, drawings.size());
        Drawing drawing = (Drawing) drawings.values().iterator().next();
        assertEquals(user.getUid(), drawing.by);
        StorageReference full = FirebaseStorage.getInstance().getReferenceFromUrl(drawing.fullSizeUrl);
        StorageReference thumb = FirebaseStorage.getInstance().getReferenceFromUrl(drawing.thumbUrl);
        // Both URLs resolve under the bucket's drawings and drawing_thumbs folders with the same
        // file name.
        assertEquals("gs://storage-bucket.example/drawings/" + drawing.fileName, full.toString());
        assertEquals("gs://storage-bucket.example/drawing_thumbs/" + drawing.fileName, thumb.toString());
        // The thumbnail must hold fewer bytes than the full image, which keeps its 200-pixel
        // width.
        assertTrue(thumb.openStream().available() < full.openStream().available());
        assertEquals(200, BitmapFactory.decodeStream(full.openStream()).getWidth());
    }

    @Test
    public void withoutABitmapTheSnackbarShowsTheError() throws Exception {
        // execute() with no arguments hands the task an empty array, and the test expects the
        // resulting out-of-bounds message in the snackbar.
        new UploadTask(activity, activity.findViewById(R.id.preview), user).execute();

        String text = snackbarText();
        assertTrue(text, text.contains("out of bounds"));
    }
}
