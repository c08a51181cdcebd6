/*
 * Robolectric test that the policy screen loads a bundled HTML asset into its WebView and that the
 * back arrow finishes the screen.
 */
package quavanix.towinmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void showsThePolicyAndBackArrowClosesIt() throws Exception {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();

        WebView webview = policy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/orebitepolicy.html", shadowOf(webview).getLastLoadedUrl());
        // Opening the asset throws IOException if orebitepolicy.html is not packaged, which the
        // recorded WebView URL alone would not reveal.
        policy.getAssets().open("orebitepolicy.html").close();

        policy.findViewById(R.id.backarrow).performClick();
        assertTrue(policy.isFinishing());
    }
}
