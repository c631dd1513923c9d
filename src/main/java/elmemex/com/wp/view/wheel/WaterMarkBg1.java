/*
 * The watermark of WaterMarkBg, for the screens that ask for WaterMarkBg1 with their own angle and
 * size.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;

import java.util.List;

public class WaterMarkBg1 extends WaterMarkBg {

    public WaterMarkBg1(Context context, List<String> labels, int degress, int fontSize) {
        super(context, labels, degress, fontSize);
    }
}
