/*
 * Robolectric tests of the scratch screen that cover wiping the card, sharing, the result dialog's
 * OK button with its interstitial, and the banner. They read the activity's fields and the
 * ScratchWin_Database total, and they idle the main looper wherever the ad callbacks are posted
 * there.
 */
package quavanix.towinmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_ScretchTest {

    @Before
    public void deviceKnowsTheRewardSound() {
        // ShadowMediaPlayer needs MediaInfo for a data source, and answering every source with a
        // default one lets the reward sound play, which the first test checks.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private static MainActivity_Scretch start(Intent intent) {
        // setup runs the lifecycle through resumed and visible, so the card is laid out and wipe
        // knows its size.
        return Robolectric.buildActivity(MainActivity_Scretch.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // a finger zigzags over the whole card
    private static void wipe(View card) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int row = 0; row < 10; row++) {
            // For a card 200 pixels high the rows are crossed at y 10, 30, and so on up to 190,
            // the middle of each tenth.
            float y = (row + 0.5f) * card.getHeight() / 10;
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, card.getWidth() - 1, y, 0));
        }
    }

    private static Intent nextCard(Activity activity) {
        // Reading the next started intent removes it, so each call sees a new one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_Scretch.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void wipingTheCardRevealsItsValueAndAddsItToTheBalance() {
        MainActivity_Scretch scratch = start(null);
        assertEquals("0", text(scratch, R.id.coin));
        assertEquals("0", text(scratch, R.id.rupee));

        ScratchTextView card = (ScratchTextView) scratch.findViewById(R.id.aa);
        assertTrue(Arrays.asList(scratch.myheadvalue).contains(card.getText().toString()));
        // Fixing the card to 100 gives known numbers for the dialog, the saved total and the rupee
        // figure.
        card.setText("100");
        wipe(card);

        // Revealing the card shows the dialog, starts the sound and saves the amount before OK is
        // pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("100", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        assertTrue(scratch.player.isPlaying());
        assertEquals("100", new ScratchWin_Database(scratch).getString());

        dialog.findViewById(R.id.dialogButtonOK).performClick();
        // This first OK shows the interstitial, so the next card starts only after idling runs its
        // posted callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity_Scretch next = start(nextCard(scratch));
        assertEquals("100", text(next, R.id.coin));
        assertEquals("1.7", text(next, R.id.rupee));
    }

    @Test
    public void shareAddsFiveCoinsAndSendsTheStoreLink() {
        MainActivity_Scretch scratch = start(null);
        scratch.findViewById(R.id.share).performClick();

        IntentForResult sent = shadowOf(scratch).getNextStartedActivityForResult();
        assertEquals(2, sent.requestCode);
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertTrue(sent.intent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=quavanix.towinmon"));
        // The five coins are saved as soon as sharing starts.
        assertEquals("5", new ScratchWin_Database(scratch).getString());

        // The totals on screen are expected to change only once the share result comes back.
        shadowOf(scratch).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertEquals("5", text(scratch, R.id.coin));
        assertEquals("0.1", text(scratch, R.id.rupee));
    }

    // alter1 cycles 0 -> 1 -> 2 -> 0: the first and third OK of each round show the interstitial
    @Test
    public void okShowsTheInterstitialTwiceInThreeAndItsCloseOpensTheNextCard() {
        MainActivity_Scretch scratch = start(null);
        wipe(scratch.findViewById(R.id.aa));
        // The same OK button is clicked three times, including after its dialog has closed.
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK);

        for (boolean interstitial : new boolean[] {true, false, true}) {
            ok.performClick();
            // pd is expected to show exactly on the interstitial rounds.
            assertEquals(interstitial, scratch.pd.isShowing());
            if (interstitial) {
                // While pd shows, no card has started; idling runs the interstitial callbacks,
                // after which pd hides and the next card starts.
                assertNull(shadowOf(scratch).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(scratch.pd.isShowing());
            }
            nextCard(scratch);
            assertFalse(scratch.dialog.isShowing());
        }
    }

    // the banner goes into its container and, once loaded, replaces the shimmer; each start
    // takes the other placement id of the banner and of the interstitial
    @Test
    public void bannerLoadsAndPlacementsAlternate() {
        MainActivity_Scretch scratch = start(null);
        ViewGroup container = (ViewGroup) scratch.findViewById(R.id.adViewContainer);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // No explicit idle is needed, because the banner's posted onAdLoaded is expected to have
        // run during setup.
        assertEquals(View.GONE, scratch.findViewById(R.id.rel).getVisibility());

        for (String placement : new String[] {"0", "1"}) {
            start(null);
            // After the second start both stored indexes read 0, and after the third they read 1,
            // so each start flips them.
            assertEquals(placement, scratch.getSharedPreferences("pref", 0).getString("fb_banner", null));
            assertEquals(placement, scratch.getSharedPreferences("pref", 0).getString("fb_interr", null));
        }
    }
}
