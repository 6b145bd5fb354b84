/*
 * Launches whichever activity the package manager names as the launcher entry, as a home screen
 * would, then prints its class, title and an indented dump of the view tree with sizes, progress
 * and selected items.
 */
package com.galrilio.whiteboard.papantulis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the host would and prints what the screen shows:
 * mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's launcher filter, so the class comes from
        // the manifest and is never named here; WhiteBoardActivityTest reuses launch().
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its layout is
        // inflated and attached.
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println(activity.getClass().getName() + ", title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // A ProgressBar, including a SeekBar, shows its progress, and an AdapterView such as a
        // Spinner shows its selected item; any other view has an empty state.
        String state = view instanceof ProgressBar ? " at " + ((ProgressBar) view).getProgress() + " of " + ((ProgressBar) view).getMax()
                : view instanceof AdapterView ? " showing " + ((AdapterView<?>) view).getSelectedItem() : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + state);
        // The instanceof check stops the loop at leaves, and each level adds two spaces of indent.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
