/*
 * Pins each fixed database path and storage location that FirebaseUtil hands out: the user node is
 * built from the current uid, and the rest are constants under the root or the storage bucket.
 */
package com.galrilio.whiteboard.papantulis.util;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FirebaseUtilTest {

    @Test
    public void fixedPlaces() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(uid, FirebaseUtil.getCurrentUserId());
        assertEquals("/people/" + uid, FirebaseUtil.getCurrentUserRef().toString());
        assertEquals("/stickers", FirebaseUtil.getStickersRef().toString());
        assertEquals("/drawings", FirebaseUtil.getDrawings().toString());
        // getDrawings and getDrawingRef both give the drawings node.
        assertEquals("/drawings", FirebaseUtil.getDrawingRef().toString());
        assertEquals("gs://storage-bucket.example/stickers", FirebaseUtil.getStickerStorageRef().toString());
        assertEquals("gs://storage-bucket.example/drawing_thumbs", FirebaseUtil.getDrawingThumbsRef().toString());
        assertEquals("gs://storage-bucket.example/drawings", FirebaseUtil.getDrawingStorageRef().toString());
        assertEquals("stickers/", FirebaseUtil.getStickersPath());
    }
}
