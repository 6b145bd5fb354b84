package com.galrilio.whiteboard.papantulis;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Idles the main looper, which the test thread runs, until found gives a value (ten seconds at most).
 */
public final class MainLooper {

    public static <T> T idleUntil(Callable<T> found) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            T value = found.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
