/*
 * Exit confirmation screen built from the adexit_main layout, with one button that ends the task
 * and one that returns to the caller.
 */
package quavanix.towinmon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AdExit_main extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adexit_main);

        // Yes closes the app, No goes back to the scratch screen
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity.
                finishAffinity();
            }
        });

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
