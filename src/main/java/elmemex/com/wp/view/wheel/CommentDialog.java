/*
 * Shows a bottom-anchored, full-width dialog that collects a text comment and hands the trimmed
 * text to an OnSendListener. The constructor stores the title and minimum word count. onCreate
 * inflates the layout, binds the views through initView, sizes the window with setLayout, and
 * registers a show listener that focuses the input and raises the soft keyboard once the dialog is
 * visible. Cancel dismisses the dialog. Send shows a toast for blank input and otherwise passes
 * the text to the listener without dismissing.
 */
package elmemex.com.wp.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import elmemex.com.wp.R;
import elmemex.com.wp.util.ProjectUtil;

public class CommentDialog extends Dialog implements View.OnClickListener {

    private EditText mEdittext;
    private TextView mTvCancel;
    private TextView mTvSend;
    private Context mContext;
    private OnSendListener onSendListener;
    public String txt;//标题
    public int minWord;//最少字数
    private TextView mTvTitle;

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * requestWindowFeature must run before any content is set, which is why it is called here
     * rather than in onCreate.
     */
    public CommentDialog(Context context, String txt, int minWord) {
        super(context, R.style.DialogTheme2);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        this.txt = txt;
        this.minWord = minWord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.dialogcomment, null);
        initView(view);
        setContentView(view);
        setLayout();
        // Focus and keyboard are requested on show, because during onCreate the EditText is not
        // yet in a visible window; the flag 1 passed to showSoftInput is
        // InputMethodManager.SHOW_IMPLICIT.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mEdittext.setFocusableInTouchMode(true);
                mEdittext.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEdittext, 1);
            }
        });
    }

    private void initView(View view) {
        mEdittext = (EditText) view.findViewById(R.id.et_comment);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvSend = (TextView) view.findViewById(R.id.tv_send);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvCancel.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mTvTitle.setText(txt);
        // When minWord is 999 the hint has no count suffix; any other value, for example 10, gives
        // a hint ending in （至少10个字). The count appears only in this hint text.
        if (minWord == 999) {
            SpannableString ss = new SpannableString("请在此输入内容...");//定义hint的值
            mEdittext.setHint(ss);
        } else {
            SpannableString ss = new SpannableString("请在此输入内容...（至少" + minWord + "个字)");//定义hint的值
            mEdittext.setHint(ss);
        }

    }


    /**
     * Only gravity, width and height are applied, so the window sits at the bottom of the screen,
     * spans its full width and wraps its content height.
     */
    private void setLayout() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                // The text is trimmed before the check, so input of only spaces counts as empty
                // and shows a toast instead of reaching the listener; if no listener is set, valid
                // text goes nowhere.
                String comment = mEdittext.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ProjectUtil.show(getContext(), "请输入内容!");
                    return;
                }
                if (onSendListener != null) {
                    onSendListener.sendComment(comment);
                }
                break;
        }
    }

    public interface OnSendListener {
        void sendComment(String comment);
    }
}
