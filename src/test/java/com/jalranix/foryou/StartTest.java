/*
 * Checks, under Robolectric with a plain android.app.Application, that the package's launch intent
 * resolves to HomeActivity.
 */
package com.jalranix.foryou;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartTest {
    @Test
    public void launcherIsHomeActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is a launcher, and that fails here
        // as a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.jalranix.foryou.HomeActivity", launch.getComponent().getClassName());
    }
}
