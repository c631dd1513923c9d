/*
 * Splash view shown by the mini-program runtime while a mini-program starts: the screens hand this
 * class to it as UniMPOpenConfiguration.splashClass. It is a plain white page with a spinner.
 */
package elmemex.com.wp.view.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MySplashView extends FrameLayout {

    public MySplashView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
