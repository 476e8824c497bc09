/*
 * Finds the launcher activity through the package manager's launch intent and runs it through the
 * Robolectric lifecycle. It then checks the activity's class, title and fullscreen window, and the
 * theme and icon resources that the application info declares.
 */
package com.Miveren.ClimbMountain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.Window;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherIntentStartsTheEngineActivityFullscreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // If no activity is declared as main launcher, this returns null, and the next line fails
        // with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals("com.unity3d.player.UnityPlayerActivity", launcher.getName());
        assertEquals("ClimbMountain", activity.getTitle().toString());
        // The title must match both the literal string and the string resource, so both the
        // resource value and the label must agree.
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is one bit of the flags mask, so any nonzero result means it is set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_icon_round, info.roundIconRes);
        assertEquals(R.drawable.app_banner, info.banner);
    }
}
