/*
 * Notice dialog with a message, a confirm button labelled by the caller and a cancel button. Both
 * buttons go to the one click listener the caller passes, which tells them apart by their ids,
 * R.id.btn_ok and R.id.btn_cancle.
 */
package elmemex.com.wp.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import elmemex.com.wp.R;

public class EnsureDialog extends Dialog {

    public EnsureDialog(Context context, String message, String okText, View.OnClickListener listener) {
        super(context, R.style.MyDialog);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(padding, padding, padding, padding);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, 0, 0, padding);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setId(R.id.btn_cancle);
        cancel.setText("取消");
        cancel.setOnClickListener(listener);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button ok = new Button(context);
        ok.setId(R.id.btn_ok);
        ok.setText(okText);
        ok.setOnClickListener(listener);
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }
}
