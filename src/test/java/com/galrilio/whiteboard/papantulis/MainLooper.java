package com.galrilio.whiteboard.papantulis;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Work posted from other threads reaches the main looper, which the test thread runs: idles it
 * until found gives a value, for at most ten seconds.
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
