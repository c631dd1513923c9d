/*
 * Full-screen dialog offering up to four options, of which the user picks one before confirming.
 * setMessage stores a selection string of the option numbers 1 to 4, either alone or comma-joined,
 * and initData hides every option not named in it. Tapping an option highlights it, greys the
 * other three and replaces the selection with that single number. The yes button passes the
 * current selection string to its listener. As in MyDialog, the setters only store values that
 * onCreate applies on the first show, and show stretches the window to the screen.
 */
package elmemex.com.wp.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import elmemex.com.wp.R;

public class MyDialogCheck extends Dialog {

    private TextView titleTV;
    private TextView message1;
    private TextView message2;
    private TextView message3;
    private TextView message4;
    private Button yes;
    private Button no;
    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    /**
     * Holds the selection as text. It keeps the setMessage value until an option is tapped, then
     * becomes that option's number, "1" to "4". The default "1" shows only the first option.
     */
    private String checkIndex = "1";

    public MyDialogCheck(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null str keeps the previous button text, but the listener is always replaced.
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
        setContentView(R.layout.my_dialogcheck_layout);

        setCanceledOnTouchOutside(false);

        // initView must run first because initData and initEvent use the views it looks up. The
        // option listeners it installs stay in place even on options that initData then hides.
        initView();
        initData();
        initEvent();
    }
    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTV = (TextView) findViewById(R.id.title);
        message1 = (TextView) findViewById(R.id.message1);
        message2 = (TextView) findViewById(R.id.message2);
        message3 = (TextView) findViewById(R.id.message3);
        message4 = (TextView) findViewById(R.id.message4);
        // The four option handlers differ only in which view gets white text and the bg_time_blue
        // background. Each one resets all four, so exactly one option looks selected after any
        // tap. This code sets no highlight before the first tap.
        message1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message1.setTextColor(Color.parseColor("#ffffff"));
                message1.setBackgroundResource(R.drawable.bg_time_blue);
                message2.setTextColor(Color.parseColor("#666666"));
                message2.setBackgroundResource(R.drawable.bg_time_gray);
                message3.setTextColor(Color.parseColor("#666666"));
                message3.setBackgroundResource(R.drawable.bg_time_gray);
                message4.setTextColor(Color.parseColor("#666666"));
                message4.setBackgroundResource(R.drawable.bg_time_gray);
                // A tap replaces a multi-option selection with a single number. For example, with
                // "2,4" set, tapping the fourth option makes checkIndex "4".
                checkIndex = "1";
            }
        });
        message2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message1.setTextColor(Color.parseColor("#666666"));
                message1.setBackgroundResource(R.drawable.bg_time_gray);
                message2.setTextColor(Color.parseColor("#ffffff"));
                message2.setBackgroundResource(R.drawable.bg_time_blue);
                message3.setTextColor(Color.parseColor("#666666"));
                message3.setBackgroundResource(R.drawable.bg_time_gray);
                message4.setTextColor(Color.parseColor("#666666"));
                message4.setBackgroundResource(R.drawable.bg_time_gray);
                checkIndex = "2";
            }
        });
        message3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message1.setTextColor(Color.parseColor("#666666"));
                message1.setBackgroundResource(R.drawable.bg_time_gray);
                message2.setTextColor(Color.parseColor("#666666"));
                message2.setBackgroundResource(R.drawable.bg_time_gray);
                message3.setTextColor(Color.parseColor("#ffffff"));
                message3.setBackgroundResource(R.drawable.bg_time_blue);
                message4.setTextColor(Color.parseColor("#666666"));
                message4.setBackgroundResource(R.drawable.bg_time_gray);
                checkIndex = "3";
            }
        });
        message4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message1.setTextColor(Color.parseColor("#666666"));
                message1.setBackgroundResource(R.drawable.bg_time_gray);
                message2.setTextColor(Color.parseColor("#666666"));
                message2.setBackgroundResource(R.drawable.bg_time_gray);
                message3.setTextColor(Color.parseColor("#666666"));
                message3.setBackgroundResource(R.drawable.bg_time_gray);
                message4.setTextColor(Color.parseColor("#ffffff"));
                message4.setBackgroundResource(R.drawable.bg_time_blue);
                checkIndex = "4";
            }
        });
    }
    private void initData() {
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }
        // Logs the selection string every time the dialog is created.
        Log.w("ct--","Mydialog initData checkIndex == " + checkIndex);
        // Branches match exact strings only, and every order of two or three numbers is listed;
        // for example, "3,1" hides options 2 and 4. A string with spaces, "1,2,3,4", an empty
        // string or null matches nothing, so all four options stay visible.
        if ("1".equals(checkIndex)){
            message2.setVisibility(View.GONE);
            message3.setVisibility(View.GONE);
            message4.setVisibility(View.GONE);
        }
        else if ("2".equals(checkIndex)){
            message1.setVisibility(View.GONE);
            message3.setVisibility(View.GONE);
            message4.setVisibility(View.GONE);
        }
        else if ("3".equals(checkIndex)){
            message1.setVisibility(View.GONE);
            message2.setVisibility(View.GONE);
            message4.setVisibility(View.GONE);
        }
        else if ("4".equals(checkIndex)){
            message1.setVisibility(View.GONE);
            message2.setVisibility(View.GONE);
            message3.setVisibility(View.GONE);
        }
        else if ("1,2".equals(checkIndex) || "2,1".equals(checkIndex)){
            message3.setVisibility(View.GONE);
            message4.setVisibility(View.GONE);
        }
        else if ("1,3".equals(checkIndex) || "3,1".equals(checkIndex)){
            message2.setVisibility(View.GONE);
            message4.setVisibility(View.GONE);
        }
        else if ("1,4".equals(checkIndex) || "4,1".equals(checkIndex)){
            message2.setVisibility(View.GONE);
            message3.setVisibility(View.GONE);
        }
        else if ("2,3".equals(checkIndex) || "3,2".equals(checkIndex)){
            message1.setVisibility(View.GONE);
            message4.setVisibility(View.GONE);
        }
        else if ("2,4".equals(checkIndex) || "4,2".equals(checkIndex)){
            message1.setVisibility(View.GONE);
            message3.setVisibility(View.GONE);
        }
        else if ("3,4".equals(checkIndex) || "4,3".equals(checkIndex)){
            message1.setVisibility(View.GONE);
            message2.setVisibility(View.GONE);
        }
        else if ("1,2,3".equals(checkIndex) || "1,3,2".equals(checkIndex) || "2,1,3".equals(checkIndex) || "2,3,1".equals(checkIndex)
                || "3,1,2".equals(checkIndex) || "3,2,1".equals(checkIndex)){
            message4.setVisibility(View.GONE);
        }
        else if ("1,2,4".equals(checkIndex) || "1,4,2".equals(checkIndex) || "2,1,4".equals(checkIndex) || "2,4,1".equals(checkIndex)
                || "4,1,2".equals(checkIndex) || "4,2,1".equals(checkIndex)){
            message3.setVisibility(View.GONE);
        }
        else if ("1,3,4".equals(checkIndex) || "1,4,3".equals(checkIndex) || "3,1,4".equals(checkIndex) || "3,4,1".equals(checkIndex)
                || "4,1,3".equals(checkIndex) || "4,3,1".equals(checkIndex)){
            message2.setVisibility(View.GONE);
        }
        else if ("2,3,4".equals(checkIndex) || "2,4,3".equals(checkIndex) || "3,2,4".equals(checkIndex) || "3,4,2".equals(checkIndex)
                || "4,2,3".equals(checkIndex) || "4,3,2".equals(checkIndex)){
            message1.setVisibility(View.GONE);
        }
        // Button labels change only when a non-null text was passed to the listener setters.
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
                // Passes the selection as it stands. If no option was tapped, this is the whole
                // setMessage string, such as "1,3", not a single number.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick(checkIndex);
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
     * As in MyDialog, this stores the title for initData and overloads
     * Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    /**
     * Despite its name, this sets the selection string that decides which options are shown, not a
     * message text. It affects visibility only if called before the first show. A later call still
     * changes what the yes button reports until an option is tapped.
     */
    public void setMessage(String message) {
        checkIndex = message;
    }

    @Override
    public void show() {
        super.show();
        // Same full-screen sizing as MyDialog, applied after super.show() so that it follows
        // onCreate.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置对话框布满屏幕的时候，可以添加这两句；
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);  //设置上面这两句后

        getWindow().setAttributes(params);
    }


    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        /**
         * Receives the selection string, for example "2" after the second option is tapped.
         */
        public void onYesOnclick(String index);
    }
}
