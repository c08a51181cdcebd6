/*
 * Deals one scratch card per screen. onCreate picks a random prize from myheadvalue; when the
 * ScratchTextView is revealed, the prize is stored as a "Scratch" row in ScratchWin_Database, a
 * sound plays and a dialog appears whose OK button either shows a Facebook interstitial or
 * restarts this same activity. The coin balance is the database sum, converted to a rupee figure
 * at 500 per 30000 coins, and is recomputed in onCreate and when the share chooser returns with
 * request code 2. Two preference files hold state: "mypref2" keeps today's date and a daily "left"
 * value of 15, and "pref" holds toggles that alternate ad placement IDs plus the "alter1" counter
 * that paces interstitials. A new card, fresh ads and an updated balance all come from recreating
 * the activity, not from updating it in place.
 */
package quavanix.towinmon;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class MainActivity_Scretch extends AppCompatActivity {

  /**
   * Prize pool as strings. onCreate picks an index uniformly, so a value's odds equal how often it
   * appears here. Every entry must parse with Integer.parseInt, because onRevealed converts the
   * revealed text to the amount it stores.
   */
  String[] myheadvalue ={
      "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30",
      "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10",
      "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5",
      "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15",
      "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30",
      "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10",
      "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5",
      "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15",
      "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30",
      "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10",
      "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5",
      "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15",
      "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30",
      "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10",
      "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5",
      "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15",
      "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30",
      "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100" };

  /**
   * A new player is created on each reveal and released by its own completion listener.
   */
  public MediaPlayer player;
  Dialog dialog;
  TextView textviewcoin,txtrupee;
  /**
   * Holds the SUM string from ScratchWin_Database.getString; coinCount is its numeric form, used
   * for the rupee conversion.
   */
  String coinBalance;
  Button btnshare,btnredeem;
  Double coinCount;
  // Shimmer view container
  private ShimmerFrameLayout mShimmerViewContainer;
  RelativeLayout rel;
  // interstitial fb
  private InterstitialAd interstitialAd;
  // ad
  AdddisplyTransparentProgressDialog pd;
  // fb banner
  private AdView adView;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both codes are logged so the share round trip can be traced.
    Log.e("dsgfhbg",""+resultCode);
    Log.e("dsgfhbg1",""+requestCode);
    // Request code 2 is the one the share button passes to startActivityForResult, so only that
    // return refreshes the balance, which picks up the 5-coin share row already written.
    if (requestCode == 2) {
      if (resultCode == RESULT_OK) {

        ScratchWin_Database database =
            new ScratchWin_Database(this);
        try {

          // On an empty table getString returns "0" through COALESCE, so coinCount starts at 0.0.
          // Any exception in this block is swallowed, leaving the views as they were.
          coinBalance = database.getString();
          coinCount = Double.valueOf(coinBalance);
          if (coinBalance != null) {
            textviewcoin.setText(coinBalance);
          }
          Log.e("incom", "onCreate: " + coinBalance);
          // For example, 600 coins give 600*500/30000 = 10.0, which "###.#" prints as "10"; 45
          // coins give 0.75, printed as "0.8".
          Double rupees = (coinCount * 500) / 30000;
          DecimalFormat df = new DecimalFormat("###.#");
          txtrupee.setText("" + df.format(rupees));
        } catch (Exception e) {
        }
      }
    }
  }


  /**
   * super is not called, so back opens AdExit_main and this activity stays underneath it.
   */
  @Override
  public void onBackPressed() {
    Intent av=new Intent(MainActivity_Scretch.this,AdExit_main.class);
    startActivity(av);
  }

  /**
   * Releases both ad objects with the activity; adView exists only when MyConst.isShow was true.
   */
  @Override
  protected void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
    interstitialAd.destroy();
    super.onDestroy();
  }


  /**
   * Returns true on every SDK level, so the share click always takes its first branch.
   */
  public boolean sharingexecute() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    } else {
      return true;
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activitymain_scretch);
    setTitle("Scratch &  Win");
    // "mypref2" is a separate file from the "pref" file used by getpreferences and
    // SavePreferences.
    final SharedPreferences sharedPreferences1 = getSharedPreferences("mypref2", MODE_PRIVATE);


Log.e("cvfdvf",""+sharedPreferences1);
    final SharedPreferences.Editor editor1 = sharedPreferences1.edit();

    textviewcoin=(TextView) findViewById(R.id.coin);
    txtrupee=(TextView)findViewById(R.id.rupee);
    btnredeem=(Button) findViewById(R.id.redeem);
    btnshare=(Button) findViewById(R.id.share);

    // dialog
    dialog = new Dialog(this);

    rel=(RelativeLayout) findViewById(R.id.rel);
    mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.native_ad_container11);
    mShimmerViewContainer.startShimmerAnimation();

    // Gates only the banner; the interstitial further down is created regardless.
    if (MyConst.isShow) {
      RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

      // Alternates between two banner placement IDs on each onCreate. A stored "0", or no value
      // since getpreferences defaults to "0", uses fb_banner and writes "1"; "1" uses fb_banner1
      // and writes "0".
      if (getpreferences("fb_banner").equalsIgnoreCase("0")) {
        adView =
            new AdView(getApplicationContext(), AppDetailmain.fb_banner, AdSize.BANNER_320_50);
        SavePreferences("fb_banner", "1");
      } else {
        SavePreferences("fb_banner", "0");
        adView =
            new AdView(getApplicationContext(), AppDetailmain.fb_banner1, AdSize.BANNER_320_50);
      }

      // The view is placed in its container before loadAd so it can render once the ad arrives.
      adViewContainer.addView(adView);
      adView.loadAd();

      adView.setAdListener(new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
          // Once the banner loads, the shimmer placeholder stops and rel is hidden so the banner
          // replaces it.
          mShimmerViewContainer.stopShimmerAnimation();
          rel.setVisibility(View.GONE);
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
      });
    }
    ScratchWin_Database database =
        new ScratchWin_Database(MainActivity_Scretch.this);
    try {

      coinBalance = database.getString();
      coinCount = Double.valueOf(coinBalance);
      if (coinBalance != null) {
        textviewcoin.setText(coinBalance);
      }
      Log.e("incom", "onCreate: " + coinBalance);
      Double rupees = (coinCount * 500) / 30000;
      DecimalFormat df = new DecimalFormat("###.#");
      txtrupee.setText("" + df.format(rupees));
    } catch (Exception e) {
    }

    // Daily reset: the stored "dd-MM-yyyy" date is compared with today's. The default "Aa" on
    // first run, or any different date, rewrites the date and sets "left" back to 15.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    String currentDatetimeString = sdf.format(new Date());
    String savedDate = sharedPreferences1.getString("date", "Aa");
    if (savedDate == "Aa") {

      editor1.putString("date", currentDatetimeString);
      editor1.putInt("left", 15);
      editor1.commit();
    }
    if (!savedDate.equals(currentDatetimeString)) {
      editor1.putString("date", currentDatetimeString);
      editor1.putInt("left", 15);
      editor1.commit();
    }


    // setStatusBarColor is available only from API 21, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorAccent));
    }


    Random r = new Random();
    // nextInt(length) yields 0..length-1, so the index is always in range.
    int index = r.nextInt(myheadvalue.length);
    final ScratchTextView  myvalue = (ScratchTextView)findViewById(R.id.aa);

    myvalue.setText(myheadvalue[index]);

    // onRevealed fires when the library counts the card as scratched; it drives the dialog, the
    // sound and the database write.
    myvalue.setRevealListener(new ScratchTextView.IRevealListener() {
      @Override
      public void onRevealed(ScratchTextView tv) {


        // The single dialog field is reused. setCancelable(false) means the OK button is the only
        // way out.
        dialog.setContentView(R.layout.custom);
        dialog.setCancelable(false);

        // set the custom dialog components - text and button
        dialog.setTitle("Title...");

        TextView text = dialog.findViewById(R.id.text);
        text.setText(tv.getText());

        Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
        // on OK, show an interstitial or reload the screen
        dialogButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // Interstitial pacing through "alter1": "0" becomes "1" and shows an ad if one is
            // loaded; "1" goes to the last branch, becomes "2" and shows none; "2" resets to "0"
            // and shows an ad if loaded. So two of every three OK presses try to show an ad.
            if (getpreferences("alter1").equalsIgnoreCase("0")) {
              int i = Integer.parseInt(getpreferences("alter1")) + 1;
              SavePreferences("alter1", i + "");
              if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                // When the ad shows, the restart waits until onInterstitialDismissed.
                pd.show();

              } else {
                // No ad is ready, so the activity restarts at once to deal a new card.
                Intent i2=new Intent(MainActivity_Scretch.this,MainActivity_Scretch.class);
                startActivity(i2);
                finish();
                dialog.dismiss();

              }

            } else if (getpreferences("alter1").equalsIgnoreCase("2")) {

              SavePreferences("alter1", "0");
              if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                pd.show();

              } else {
                Intent i24=new Intent(MainActivity_Scretch.this,MainActivity_Scretch.class);
                startActivity(i24);
                finish();
                dialog.dismiss();

              }

            } else {
              // Any other stored value, normally "1", is incremented; it must be numeric for
              // parseInt.
              int i = Integer.parseInt(getpreferences("alter1")) + 1;
              SavePreferences("alter1", i + "");
              Intent i23=new Intent(MainActivity_Scretch.this,MainActivity_Scretch.class);
              startActivity(i23);
              finish();
              dialog.dismiss();

            }
          }
        });

        dialog.show();




        // Plays the reward sound and frees the player when playback completes.
        player = MediaPlayer.create(MainActivity_Scretch.this, R.raw.reward);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mp) {
            mp.release();
          }
        });
        // The text is one of the myheadvalue entries. For example, "25" stores a row with amount
        // 25, which raises the getString total by 25.
        String name = (String) tv.getText();
        int price = Integer.parseInt(name);

        ScratchWin_Database db = new ScratchWin_Database(MainActivity_Scretch.this);
        // The balance views are not updated here; the new total appears when the restarted
        // activity runs onCreate.
        db.create("Scratch", price);
      }

      @Override
      public void onRevealPercentChangedListener(ScratchTextView view, float percent) {
        // Logs scratch progress only; nothing acts on the percentage.
        Log.e("bb", "onRevealed: " + view + "    " + percent);
      }
    });


    btnredeem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i=new Intent(MainActivity_Scretch.this,Scratchwin_redeem.class);
        startActivity(i);
      }
    });

    btnshare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (sharingexecute()) {
          try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            ScratchWin_Database db = new ScratchWin_Database(MainActivity_Scretch.this);
            // The 5-coin "Share With Friend" row is written before the chooser opens, so it counts
            // whether or not anything is actually shared.
            db.create("Share With Friend", 5);

            intent.putExtra(Intent.EXTRA_TEXT,"Scratch and Win\n\n\n\uD83D\uDC47    \uD83D\uDC47    \uD83D\uDC47"+"   \uD83D\uDC47\n*https://play.google.com/store/apps/details?id=quavanix.towinmon*");
            // Request code 2 links this launch to the balance refresh in onActivityResult.
            startActivityForResult(intent, 2);

          } catch (Exception e) {
          }
        } else {
          sharingexecute();
        }
      }
    });

    // fb interstitial

    if (getpreferences("fb_interr").equalsIgnoreCase("0")) {
      // Same alternation as the banner, using the "fb_interr" key and the two interstitial IDs.
      interstitialAd = new InterstitialAd(MainActivity_Scretch.this, AppDetailmain.fb_inter);
      SavePreferences("fb_interr", "1");
    } else {
      SavePreferences("fb_interr", "0");
      interstitialAd = new InterstitialAd(MainActivity_Scretch.this, AppDetailmain.fb_inter1);
    }


    // ad
    pd=new AdddisplyTransparentProgressDialog(MainActivity_Scretch.this, R.drawable.spinner);
    try {
      interstitialAd.setAdListener(new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
          // Dismissing the ad is where the restart happens on the branches that showed one. The
          // progress dialog shown with the ad is closed here too.
          Intent i2 = new Intent(MainActivity_Scretch.this, MainActivity_Scretch.class);
          startActivity(i2);
          finish();
          dialog.dismiss();
          interstitialAd.loadAd();
          pd.dismiss();
        }

        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

      });
      // Loading starts in onCreate so an ad may be ready, as checked by isAdLoaded, by the time
      // the card is scratched.
      interstitialAd.loadAd();

    } catch (Exception e) {
    }

  }

  // get preference
  private String getpreferences(String s) {
    // Missing keys read as "0", which is what sends the first-run toggles into their "0" branches.
    return getSharedPreferences("pref", MODE_PRIVATE).getString(s, "0");
  }

  // set preference
  private void SavePreferences(String key, String value) {
    SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(key, value);
    // commit writes synchronously, so the next getpreferences call sees the new value.
    editor.commit();
  }

}
