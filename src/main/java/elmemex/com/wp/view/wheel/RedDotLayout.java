/*
 * Round badge showing an unread count in white on a coloured dot. clear hides the badge and drops
 * its text; callers show it again with setVisibility and setText.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class RedDotLayout extends TextView {

    public RedDotLayout(Context context, AttributeSet attrs) {
        this(context, attrs, Color.RED);
    }

    protected RedDotLayout(Context context, AttributeSet attrs, int dotColor) {
        super(context, attrs);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(dotColor);
        setBackground(dot);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
    }

    public void clear() {
        setText("");
        setVisibility(View.GONE);
    }
}
