/*
 * Checks the static apps list of ApplicationInfo: five entries in a fixed order of names, each
 * with an icon resource that loads as a BitmapDrawable.
 */
package com.zenrovia.developerapps;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoTest {

    @Test
    public void fiveAppsInOrderEachWithAnIconThatLoads() {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo app : ApplicationInfo.apps) {
            names.add(app.getAppName());
            // A BitmapDrawable shows the icon id names a bitmap resource, not a vector or other
            // XML drawable.
            assertTrue(ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), app.getIcon()) instanceof BitmapDrawable);
        }
        assertEquals(Arrays.asList("Gudang Anime", "Layarkaca XXI BLUE", "Drakor Sub Indo",
                "Cara Menggambar kuda pony Lucu", "Whiteboard"), names);
    }
}
