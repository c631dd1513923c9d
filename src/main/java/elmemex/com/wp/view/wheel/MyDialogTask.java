/*
 * The one-button notice of MyDialogtwo, used by the multi-link task screen.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;

public class MyDialogTask extends MyDialogtwo {

    public MyDialogTask(Context context, int themeResId) {
        super(context, themeResId);
    }
}
