/*
 * Shows a withdrawal screen that turns a stored coin balance into a rupee value and lets the user
 * redeem coins against it. onCreate first shows a consent dialog that cannot be cancelled. It then
 * reads the balance from ScratchWin_Database into coinBalance and coinCount and displays the coins
 * and their rupee value, at 500 rupees per 30000 coins. A click on the withdraw layout checks the
 * entered amount against coinCount and a 30000-coin minimum, records the withdrawal in the
 * database and reads the balance back. A native banner ad is also requested, alternating between
 * two placement IDs through a SharedPreferences flag; inflateAd builds its view once it loads, and
 * onDestroy releases it.
 */
package quavanix.towinmon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Scratchwin_redeem extends AppCompatActivity {

    /**
     * The balance as text from the database, with coinCount below as its numeric form used by the
     * withdrawal checks; both are refreshed together after each withdrawal.
     */
    private String coinBalance;
    private Byte balance;

    public Double coinCount;
    EditText mobileNumber;




    RadioGroup radioGroup;
    EditText text;
    TextView textView;
    RelativeLayout relative;
    private NativeAdsManager manager;
    private ShimmerFrameLayout mShimmerViewContainer;
    RelativeLayout rel;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scretchwin_redeem);
        setTitle("Withdraw Money");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.statusbar));
        }
        final AlertDialog.Builder alertDialog3=new AlertDialog.Builder(Scratchwin_redeem.this);
        alertDialog3.setTitle("Info");
        alertDialog3.setMessage("Your contact information will be shared and collected by us for the purpose of transaction.");
        // With cancelling turned off, the dialog closes only through its buttons: Agree just
        // dismisses it, and Disagree starts MainActivity_Scretch.
        alertDialog3.setCancelable(false);
        alertDialog3.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog3.setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startActivity(new Intent(Scratchwin_redeem.this, MainActivity_Scretch.class));

            }
        });
        alertDialog3.show();

        rel=(RelativeLayout) findViewById(R.id.rel);

        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.native_ad_container1);
        mShimmerViewContainer.startShimmerAnimation();




        radioGroup= (RadioGroup) findViewById(R.id.radio);
        text= (EditText) findViewById(R.id.coin);
        textView= (TextView) findViewById(R.id.rupee);
        relative= (RelativeLayout) findViewById(R.id.withdraw);
       mobileNumber = (EditText) findViewById(R.id.number);
        final TextView myTextView = (TextView) findViewById(R.id.rupee1);
        final TextView gettextview = (TextView) findViewById(R.id.coin1);


        ScratchWin_Database database = new ScratchWin_Database(Scratchwin_redeem.this);

        // Any failure here, such as a balance string that Double.valueOf cannot parse, is
        // swallowed, and the coin and rupee views are then not set by this block.
        try {
            coinBalance=database.getString();
            coinCount=Double.valueOf(coinBalance);

            if (coinBalance!=null){
                gettextview.setText(coinBalance);
            }

            // The rate is 500 rupees per 30000 coins, so 45000 coins gives 45000*500/30000 = 750.
            // DecimalFormat "###.#" keeps at most one decimal, so 1000 coins (16.666...) shows as
            // 16.7.
            Double  rupees= (coinCount*500)/30000;
            gettextview.setText(coinBalance+"");


            myTextView.setText(new DecimalFormat("###.#").format(rupees)+"");

            Log.e("incom", "onCreate: "+coinBalance);

        }catch (Exception e){}

        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                try {
                    // Both the coin amount and the mobile number must be non-empty before any
                    // check runs. Otherwise the else branch marks each empty field with its own
                    // error, so both errors can show at once.
                    if (!text.getText().toString().equals("") && !mobileNumber.getText().toString().equals("")){
                        // parseInt throws on text that is not a whole number, such as "12.5",
                        // which lands in the catch below and shows the balance message.
                        final int coins=Integer.parseInt(text.getText().toString());
                        // The balance check comes first. With 10000 coins, a request of 20000 gets
                        // the balance message even though it is also under the 30000 minimum.
                        if (coins>coinCount) {

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Scratchwin_redeem.this);
                            alertDialog.setTitle("Message");
                            alertDialog.setMessage("Your balance is less than  the value entered");
                            alertDialog.setPositiveButton("OK", new myfirst());
                            alertDialog.show();
                        }
                        else if(coins<30000){

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Scratchwin_redeem.this);
                            alertDialog.setTitle("Message");
                            alertDialog.setMessage("Minimum Transfer Coin Limit Is 30000");
                            alertDialog.setPositiveButton("OK", new mysecound());
                            alertDialog.show();

                        }

                        else if(coins>=30000 && coins<=coinCount){

                            // The withdrawal is stored as a negative amount under the "Withdraw"
                            // label. The balance is then read back from the database instead of
                            // being subtracted here, so the views show what the store now holds.
                            database.create("Withdraw", -coins);
                            coinBalance=database.getString();
                            coinCount=Double.valueOf(coinBalance);
                            gettextview.setText(coinBalance+"");
                            myTextView.setText(new DecimalFormat("###.#").format((coinCount*500)/30000)+"");

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Scratchwin_redeem.this);
                            alertDialog.setTitle("Message");
                            alertDialog.setMessage("Your withdrawal of "+coins+" coins is done");
                            alertDialog.setPositiveButton("OK", new myfirst());
                            alertDialog.show();
                        }
                    }

                    else{

                        if (text.getText().toString().equals(""))
                        {
                            text.setError("Please Enter Coin Amount");
                        }
                        if (mobileNumber.getText().toString().equals(""))
                        {
                            mobileNumber.setError("Please Enter Mobile Number");
                        }
                    }



                } catch (Exception e) {


                    // Any exception from the block above, including a parse failure, shows this
                    // same balance message.
                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(Scratchwin_redeem.this);
                    alertDialog.setTitle("Message");
                    alertDialog.setMessage("Your balance is  less than the value entered");
                    alertDialog.setPositiveButton("OK", new mythird());
                    alertDialog.show();

                }
            }


            // The OK listeners here have empty bodies, so pressing OK only dismisses the dialog.
            class mysecound implements DialogInterface.OnClickListener{
                @Override
                public void onClick(DialogInterface dialog, int which) {


                }
            }
            class myfirst implements DialogInterface.OnClickListener{
                @Override
                public void onClick(DialogInterface dialog, int which) {



                }
            }

            class mythird implements DialogInterface.OnClickListener{
                @Override
                public void onClick(DialogInterface dialog, int which) {



                }
            }
        });

        // The flag flips on every onCreate, so successive openings alternate between the two
        // placement IDs. A missing key reads as "0", so the first opening uses fb_nativebanner.
        if (getpreferences("fb_nativ_banner1").equalsIgnoreCase("0")){
            nativeBannerAd = new NativeBannerAd(this,AppDetailmain.fb_nativebanner);
            SavePreferences("fb_nativ_banner1","1");
        }else {
            SavePreferences("fb_nativ_banner1","0");           nativeBannerAd = new NativeBannerAd(this,AppDetailmain.fb_nativebanner1);

        }

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // The SDK's error message is shown as a toast, and the shimmer placeholder keeps
            // animating because only onAdLoaded stops it.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(getApplicationContext(), "" + adError.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                mShimmerViewContainer.stopShimmerAnimation();
                rel.setVisibility(View.GONE);
                inflateAd(nativeBannerAd);



            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

        });

        // Request an ad
        nativeBannerAd.loadAd();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });


        text.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                try {
                    // Gives a live preview at the same 500-per-30000 rate. An empty or non-numeric
                    // field makes Double.valueOf throw, and the catch sets the preview to "0".
                    Double  rupees= (Double.valueOf(String.valueOf(s))*500)/30000;


                    textView.setText(new DecimalFormat("###.#").format(rupees)+"");

                    // 500 rupees equals the 30000-coin minimum, so the preview turns green exactly
                    // when the amount meets the minimum and red otherwise.
                    if (rupees>=500.0){

                        textView.setTextColor(Color.parseColor("#FF4CAF50"));

                    }
                    else{

                        textView.setTextColor(Color.parseColor("#FF0000"));

                    }

                } catch (Exception e) {
                    textView.setText("0");
                }
            }


        });
    }
    @Override
    protected void onDestroy() {
        // The ad is destroyed before super.onDestroy(). nativeBannerAd is assigned in onCreate by
        // one branch or the other of the preference check.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Releases any view earlier registered for this ad before a new one is registered at the
        // end of this method.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner, nativeAdLayout, false);
        // The inflated layout is added to the container each time this method runs.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // The options view goes at index 0 of a cleared container, so it is the container's only
        // child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Finally, register the inflated view and all of the clickable children.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);

    }
    private String getpreferences(String key){
        // Both preference helpers use the private "pref" file, and a missing key reads as "0".
        SharedPreferences sh = getSharedPreferences("pref", MODE_PRIVATE);

        // Falls back to "0" when the key is missing
        return sh.getString(key, "0");
    }
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously, so the flipped flag is stored before onCreate goes on to
        // create the ad.
        editor.commit();
    }
}
