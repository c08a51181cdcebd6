/*
 * Dialog whose only content is one image, given by resource id, on an untitled window with a
 * transparent background, so the picture floats over the screen.
 */
package quavanix.towinmon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

public class AdddisplyTransparentProgressDialog extends Dialog {

    public AdddisplyTransparentProgressDialog(Context context, int resourceIdOfImage) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resourceIdOfImage);
        setContentView(imageView);
    }
}
