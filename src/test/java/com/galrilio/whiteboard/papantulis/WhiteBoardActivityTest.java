/*
 * Checks that the launcher entry opens WhiteBoardActivity with its Preview, a visible brush-width
 * SeekBar and a style Spinner of four entries.
 */
package com.galrilio.whiteboard.papantulis;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.galrilio.whiteboard.papantulis.views.Preview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WhiteBoardActivityTest {

    @Test
    public void launcherOpensTheBrushControls() throws Exception {
        Activity activity = StartApp.launch();

        assertTrue(activity instanceof WhiteBoardActivity);
        assertTrue(activity.findViewById(R.id.preview) instanceof Preview);
        assertTrue(activity.<SeekBar>findViewById(R.id.brush_width).isShown());
        Spinner styles = activity.findViewById(R.id.brush_style);
        assertEquals(4, styles.getCount());
        // BLUR is also one of the mask names PreviewTest passes to Preview.setMask.
        assertEquals("BLUR", styles.getItemAtPosition(3));
    }
}
