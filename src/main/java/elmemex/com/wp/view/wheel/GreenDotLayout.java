/*
 * The count badge of RedDotLayout drawn on a green dot.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class GreenDotLayout extends RedDotLayout {

    public GreenDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs, Color.rgb(0x5a, 0xbb, 0x54));
    }
}
