/*
 * Provides a text length that counts characters with codes 1 to 126 as half and all others as one,
 * rounded.
 */
package com.zenrovia.sticker.utils;

public class CommonUtils {

    private static String TAG="CommonUtils";
    private static int lastClickViewId = 0;
    private static long lastClickTime = 0;
    private final static int KEY_PREVENT_TS = -20000;
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len += 1;
            }
        }

        // "abc" gives 1.5, which rounds to 2, and "ab" followed by one Chinese character also
        // gives 2.
        return   Math.round(len);
    }
}
