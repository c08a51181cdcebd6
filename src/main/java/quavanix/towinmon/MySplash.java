/*
 * Splash screen: it shows its layout and posts itself as a Runnable with a 2000 ms delay. When
 * run, it opens Adfirst_main and finishes, so back never returns to the splash.
 */
package quavanix.towinmon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

public class MySplash  extends Activity implements Runnable {

    RelativeLayout relativeLayout;
    Handler handler;
    @Override
    public void run() {

        Intent intent = new Intent(this, Adfirst_main.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysplash);
        relativeLayout = findViewById(R.id.linear);

        handler = new Handler();
        handler.postDelayed(this, 2000);
    }
}
