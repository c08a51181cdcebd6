/*
 * Shows a privacy policy bundled as an HTML asset in a WebView with JavaScript enabled. A modal
 * progress dialog opens before loading and closes in onPageFinished. Link clicks load inside the
 * same WebView instead of leaving the app, and load errors appear in one AlertDialog created up
 * front and reused for each error. The back arrow and the back key both finish the activity.
 */
package quavanix.towinmon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public class PrivacyPolicy extends Activity {

    ImageView backarrow;
    private WebView webview;
    private static final String TAG = "Main";
    private ProgressDialog progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.privacypolicy);

        this.webview = findViewById(R.id.webview);

        backarrow=findViewById(R.id.backarrow);

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);


        // Created once so that each onReceivedError call reuses it and only changes the title and
        // message.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();


        // Shown before loadUrl so it covers the whole load; onPageFinished dismisses it.
        this.progressBar = ProgressDialog.show(this,
                "Please Wait...", "Loading...");


        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                // Returning true after loading the URL here keeps navigation inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // onPageFinished can run more than once, for example after an in-page link, so the
                // dialog is dismissed only while it is still showing.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);

                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The OK button does nothing itself; pressing it simply closes the dialog.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });

        webview.loadUrl("file:///android_asset/orebitepolicy.html");

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the explicit finish makes no further
        // difference.
        super.onBackPressed();
        finish();
    }
}
