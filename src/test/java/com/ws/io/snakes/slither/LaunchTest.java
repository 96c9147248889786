/*
 * Checks under Robolectric on SDK 33 that the package's launch intent opens an activity with the
 * app name as its title, a full-screen window and the app icon.
 */
package com.ws.io.snakes.slither;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the game: opens the activity behind the package's launch intent. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class LaunchTest {
    @Test
    public void launchIntentOpensThePlayerFullScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manager resolves the launcher entry declared for this package; if none is declared,
        // launch is null and the next statement fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The target class is loaded by name and narrowed to Activity; setup() runs the create,
        // start and resume steps, so the title and window flags are in place before they are read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("Started " + activity.getComponentName().flattenToShortString()
                + " titled \"" + activity.getTitle() + "\"");
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        // Masking with the flag isolates that one bit, so other window flags cannot affect the
        // result.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(R.drawable.app_icon, activity.getApplicationInfo().icon);
    }
}
