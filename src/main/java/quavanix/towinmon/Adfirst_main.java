/*
 * Home screen with three buttons: one opens the scratch screen, one opens the privacy policy
 * screen, and one hands the MyConst.MoreApp address to whatever app views it. None of the handlers
 * finishes this activity, so it stays below whatever it opens.
 */
package quavanix.towinmon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class Adfirst_main extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adfirst_main);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Adfirst_main.this, MainActivity_Scretch.class));
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Adfirst_main.this, PrivacyPolicy.class));
            }
        });

        findViewById(R.id.moreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no app to handle the view intent, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyConst.MoreApp)));
            }
        });
    }
}
