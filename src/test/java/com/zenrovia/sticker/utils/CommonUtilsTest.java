/*
 * Checks CommonUtils.calculateLength, where ASCII counts as half a character and the total rounds
 * up, and Utils.present, which needs a non-blank character.
 */
package com.zenrovia.sticker.utils;

import com.galrilio.whiteboard.papantulis.util.Utils;

import org.junit.Test;

import static org.junit.Assert.*;

public class CommonUtilsTest {

    @Test
    public void calculateLengthCountsAsciiAsHalvesRoundedUp() {
        // Two ASCII halves plus 中 give 2, and a lone half rounds up to 1.
        assertEquals(2, CommonUtils.calculateLength("ab中"));
        assertEquals(1, CommonUtils.calculateLength("a"));
    }

    @Test
    public void presentNeedsTextBesidesBlanks() {
        assertFalse(Utils.present(null));
        assertFalse(Utils.present(""));
        assertFalse(Utils.present("  "));
        assertTrue(Utils.present(" a "));
    }
}
