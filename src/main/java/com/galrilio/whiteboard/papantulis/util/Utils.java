/*
 * String helper: present is true only for non-null, non-blank text.
 */
package com.galrilio.whiteboard.papantulis.util;

public class Utils {

    public static boolean present(String str) {
        return str != null && !str.trim().isEmpty();
    }

    public static void saveFile(String FileName) {
    }

}
