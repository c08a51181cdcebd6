/*
 * Robolectric test of the exit flow, from the scratch screen's back press to each button of the
 * exit screen. It builds a fresh exit screen for each button, since the first one is already
 * finishing after its click.
 */
package quavanix.towinmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdExit_mainTest {

    // back on the scratch screen asks to exit: Yes closes the app (finishAffinity),
    // No goes back to the scratch screen (finish)
    @Test
    public void backAsksToExitAndYesOrNoCloseTheQuestion() {
        MainActivity_Scretch scratch = Robolectric.buildActivity(MainActivity_Scretch.class).setup().get();
        scratch.onBackPressed();
        // Reading the next started intent removes it, so it is kept here and used to build both
        // exit screens.
        Intent exit = shadowOf(scratch).getNextStartedActivity();
        assertEquals(AdExit_main.class.getName(), exit.getComponent().getClassName());

        Activity yes = Robolectric.buildActivity(AdExit_main.class, exit).setup().get();
        yes.findViewById(R.id.yes).performClick();
        assertTrue(yes.isFinishing());

        Activity no = Robolectric.buildActivity(AdExit_main.class, exit).setup().get();
        no.findViewById(R.id.no).performClick();
        assertTrue(no.isFinishing());
    }
}
