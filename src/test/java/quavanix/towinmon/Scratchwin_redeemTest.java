package quavanix.towinmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Scratchwin_redeemTest {

    // the redeem button of the scratch screen opens the withdraw screen
    private static Scratchwin_redeem open(int coins) {
        // For zero no record is created, so the screen opens with the store as each fresh test
        // leaves it.
        if (coins != 0) {
            new ScratchWin_Database(RuntimeEnvironment.getApplication()).create("Scratch", coins);
        }
        MainActivity_Scretch scratch = Robolectric.buildActivity(MainActivity_Scretch.class).setup().get();
        scratch.findViewById(R.id.redeem).performClick();
        Intent redeem = shadowOf(scratch).getNextStartedActivity();
        return Robolectric.buildActivity(Scratchwin_redeem.class, redeem).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String withdraw(Activity redeem, String coins, String number) {
        ((EditText) redeem.findViewById(R.id.coin)).setText(coins);
        ((EditText) redeem.findViewById(R.id.number)).setText(number);
        redeem.findViewById(R.id.withdraw).performClick();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", shadowOf(message).getTitle().toString());
        return shadowOf(message).getMessage().toString();
    }

    @Test
    public void withdrawTakesTheCoinsFromTheBalance() {
        Scratchwin_redeem redeem = open(40000);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        // An info dialog opens with the screen. OK closes it once the looper runs, and Disagree
        // leaves for the scratch screen.
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
        assertEquals("40000", text(redeem, R.id.coin1));
        // 40000 coins at sixty a rupee is 666.67, shown as 666.7.
        assertEquals("666.7", text(redeem, R.id.rupee1));

        // 35000 is over the 30000 minimum and within the balance, so it goes through and leaves
        // 5000, which is 83.3 rupees.
        assertEquals("Your withdrawal of 35000 coins is done", withdraw(redeem, "35000", "9876543210"));
        assertEquals("5000", new ScratchWin_Database(redeem).getString());
        assertEquals("5000", text(redeem, R.id.coin1));
        assertEquals("83.3", text(redeem, R.id.rupee1));

        // The two refusal texts keep their double spaces as the screen writes them, and they
        // differ in where those spaces sit.
        assertEquals("Your balance is less than  the value entered", withdraw(redeem, "35000", "9876543210"));
        assertEquals("5000", new ScratchWin_Database(redeem).getString());
    }

    @Test
    public void refusalsAndFieldErrors() {
        Scratchwin_redeem redeem = open(40000);
        assertEquals("Minimum Transfer Coin Limit Is 30000", withdraw(redeem, "20000", "9876543210"));
        // Text that is no number gets the balance refusal, not a field error or a crash.
        assertEquals("Your balance is  less than the value entered", withdraw(redeem, "many", "9876543210"));

        EditText coins = (EditText) redeem.findViewById(R.id.coin);
        EditText number = (EditText) redeem.findViewById(R.id.number);
        // Empty fields get an error on each field and no dialog, and the balance stays 40000.
        coins.setText("");
        number.setText("");
        redeem.findViewById(R.id.withdraw).performClick();
        assertEquals("Please Enter Coin Amount", coins.getError().toString());
        assertEquals("Please Enter Mobile Number", number.getError().toString());
        assertEquals("40000", new ScratchWin_Database(redeem).getString());
    }

    // green from 500 rupees up, red below, "0" for text that is no number
    @Test
    public void typedCoinsShowTheirRupeeValue() {
        Scratchwin_redeem redeem = open(0);
        EditText coins = (EditText) redeem.findViewById(R.id.coin);
        TextView rupees = (TextView) redeem.findViewById(R.id.rupee);

        // 30000 / 60 = 500, the threshold for green. 29940 / 60 = 499, one rupee short, so it
        // shows red.
        coins.setText("30000");
        assertEquals("500", rupees.getText().toString());
        assertEquals(Color.parseColor("#FF4CAF50"), rupees.getCurrentTextColor());
        coins.setText("29940");
        assertEquals("499", rupees.getText().toString());
        assertEquals(Color.RED, rupees.getCurrentTextColor());
        // A lone minus sign fails to parse, giving 0.
        coins.setText("-");
        assertEquals("0", rupees.getText().toString());
    }

    @Test
    public void disagreeGoesBackToTheScratchScreen() {
        Scratchwin_redeem redeem = open(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity_Scretch.class.getName(),
                shadowOf(redeem).getNextStartedActivity().getComponent().getClassName());
    }

    // the banner leaves room on screen for the withdraw form
    @Test
    public void nativeBannerIsInflatedOnceLoaded() {
        Scratchwin_redeem redeem = open(0);
        assertEquals(View.GONE, redeem.findViewById(R.id.rel).getVisibility());
        ViewGroup banner = (ViewGroup) ((ViewGroup) redeem.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertEquals(1, ((ViewGroup) banner.findViewById(R.id.ad_choices_container)).getChildCount());
        assertEquals("Advertiser", ((TextView) banner.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Learn More", ((TextView) banner.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        // Idling lets the layout pass run, so the withdraw button gets a measured height.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(redeem.findViewById(R.id.withdraw).getHeight() > 0);
    }
}
