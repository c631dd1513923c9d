/*
 * MyDialog with the confirm button only: the no button of my_dialog_layout is hidden, so the
 * screens' yes listener is the one way out. Titles, message, listener and onYesOnclickListener all
 * come from MyDialog.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import elmemex.com.wp.R;

public class MyDialogtwo extends MyDialog {

    public MyDialogtwo(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.no).setVisibility(View.GONE);
    }
}
