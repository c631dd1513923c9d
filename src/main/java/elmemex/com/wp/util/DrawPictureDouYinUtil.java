/*
 * The share picture of a Douyin (TikTok) task: the share text with a frame of the video as the
 * card's picture, drawn as DrawPictureUtil draws it.
 */
package elmemex.com.wp.util;

import android.content.Context;

public class DrawPictureDouYinUtil extends DrawPictureUtil {

    public DrawPictureDouYinUtil(Context context) {
        super(context);
    }
}
