/*
 * Full-screen confirm dialog with a title, a message and yes/no buttons. The setters only store
 * texts and listeners in fields. onCreate runs on the first show: it inflates the layout, looks up
 * the views, copies any non-null stored text into them, and wires the buttons to forward clicks to
 * the stored listeners. show then stretches the window to fill the screen.
 */
package elmemex.com.wp.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import elmemex.com.wp.R;

public class MyDialog  extends Dialog {

    private TextView titleTV;
    private TextView message;
    private Button yes;
    private Button no;
    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null str keeps the previous label, which at first is whatever the layout defines. The
     * listener is replaced even when it is null, and a null listener makes the button do nothing.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per dialog instance. Texts set through the setters after the first
        // show are therefore not copied into the views.
        setContentView(R.layout.my_dialog_layout);

        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
    }
    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTV = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
    }
    private void initData() {
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }
        if (messageStr != null) {
            message.setText(messageStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }
    private void initEvent() {
        //确定
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read at click time, so they can be set or changed after the dialog
                // is shown. The buttons do not dismiss the dialog themselves.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });

        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Adds a String overload beside Dialog.setTitle(CharSequence), and a String argument selects
     * it. It only stores the text for initData.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which on the first call has already run onCreate and set the
        // content view. The window size is then changed to match the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置对话框布满屏幕的时候，可以添加这两句；
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Clearing the decor view padding lets the layout reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);  //设置上面这两句后

        getWindow().setAttributes(params);
    }


    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesOnclick();
    }
}
