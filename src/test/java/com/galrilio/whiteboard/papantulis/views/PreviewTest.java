/*
 * Lays the Preview out, draws it onto a bitmap canvas and inspects the recorded calls through
 * ShadowCanvas: the background fill, the stroke paint set by setColor, setWidth and setMask, and
 * the path of the sample line.
 */
package com.galrilio.whiteboard.papantulis.views;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;

import com.galrilio.whiteboard.papantulis.R;
import com.galrilio.whiteboard.papantulis.WhiteBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    private final Preview preview = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get()
            .findViewById(R.id.preview);

    /**
     * Each call lays the view out at the given size before drawing, so the path follows that size.
     */
    private ShadowCanvas draw(int width, int height) {
        preview.layout(0, 0, width, height);
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        preview.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void drawsTheLineInsetByHalfItsHeight() {
        preview.setColor(0xffff0000);
        preview.setWidth(7);
        preview.setBackground(0xff00ff00);
        // Drawing at 200x40 first and then at 400x100 shows that the line follows the last layout;
        // only the second canvas is inspected.
        draw(200, 40);
        ShadowCanvas canvas = draw(400, 100);

        assertTrue(canvas.getDescription().contains("draw color " + 0xff00ff00));

        Paint paint = canvas.getDrawnPathPaint(0);
        assertEquals(0xffff0000, paint.getColor());
        assertEquals(7f, paint.getStrokeWidth(), 0f);
        // At 400x100 half the height is 50, so the line runs from (50, 50) to (400 - 50, 50) =
        // (350, 50).
        assertEquals("[Point(50.0,50.0,MOVE_TO), Point(350.0,50.0,LINE_TO)]",
                shadowOf(canvas.getDrawnPath(0)).getPoints().toString());
    }

    @Test
    public void masks() {
        preview.setMask("EMBOSS");
        assertTrue(draw(400, 100).getDrawnPathPaint(0).getMaskFilter() instanceof EmbossMaskFilter);
        preview.setMask("BLUR");
        assertTrue(draw(400, 100).getDrawnPathPaint(0).getMaskFilter() instanceof BlurMaskFilter);
        // NONE must clear the blur filter that the call before it set.
        preview.setMask("NONE");
        assertNull(draw(400, 100).getDrawnPathPaint(0).getMaskFilter());
    }
}
