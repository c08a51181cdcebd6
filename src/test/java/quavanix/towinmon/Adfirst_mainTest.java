/*
 * Robolectric test that clicks the home screen's three buttons in turn and checks each started
 * intent: two explicit activity intents, then a view intent whose data is MyConst.MoreApp.
 */
package quavanix.towinmon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Adfirst_mainTest {

    @Test
    public void buttonsOpenScratchPrivacyPolicyAndMoreApps() {
        Activity home = Robolectric.buildActivity(Adfirst_main.class).setup().get();

        home.findViewById(R.id.start).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // of the click just before it.
        assertEquals(MainActivity_Scretch.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.privacy).performClick();
        assertEquals(PrivacyPolicy.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.moreapp).performClick();
        Intent moreApps = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals(MyConst.MoreApp, moreApps.getDataString());
    }
}
