/*
 * Robolectric test that the package's launcher entry is the splash screen, which shows its layout,
 * starts nothing at once and opens the home screen within two seconds of looper time.
 */
package quavanix.towinmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MySplashTest {

    // starts the app from its launcher, as the phone does, and waits out the splash
    @Test
    public void launcherShowsSplashThenOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's launcher activity, so this also checks
        // the manifest.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MySplash.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(MySplash.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.linear));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // idleFor moves the main looper's clock on by two seconds and runs every task due by then,
        // so a delayed start of up to two seconds has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Adfirst_main.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
