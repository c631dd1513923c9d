/*
 * Second step of changing the phone number: the user enters a new number, asks for a code to be
 * sent to it, then submits the number and the code together. Clicks are checked locally with
 * isMobile. getNewCode or EditNewPhone then sets the shared requestCode to 75 or 76 before
 * starting a request through pClass, and onSuccess switches on that same field to decide how to
 * read the JSON reply. A 120-second CountDownTimer keeps the code button unclickable while a code
 * is pending. The screen is a child layout added into the acy_mineinfo frame, and view fields are
 * bound against that child only.
 */
package elmemex.com.wp.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.R;
import elmemex.com.wp.api.NewMobileEdit;
import elmemex.com.wp.api.NewMobileSend;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.wheel.VerificationCodeView;

import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.USER_NEW_MOBILE_EDIT;
import static elmemex.com.wp.api.netcode.RequestCode.USER_NEW_MOBILE_SEND;

/**
 * 更换手机号
 */
public class ChangePhone2Activity extends BaseActivity implements View.OnClickListener, VerificationCodeView.Countdown {
    /**
     * Container from acy_mineinfo that receives this step's layout. It is assigned by hand in
     * onCreate because it carries no binding annotation.
     */
    LinearLayout llMinenfo;
    @BindView(R.id.tv_change_submit)
    TextView tv_change_submit;
    @BindView(R.id.ll_change_submit)
    LinearLayout ll_change_submit;
    @BindView(R.id.et_change_code2)
    EditText et_change_code2;
    @BindView(R.id.change_submit_code)
    VerificationCodeView change_submit_code;
    @BindView(R.id.ll_get_code2)
    LinearLayout ll_get_code2;
    @BindView(R.id.et_new_mobile)
    EditText et_new_mobile;

    private String newMobile;
    private String newCode;
    private View view;

    /**
     * Counts down 120 s in 1 s steps. Each tick shows the remaining whole seconds (119000 ms left
     * shows "119s") and keeps the code button unclickable on the waiting background. onFinish
     * restores the label, clickability and the normal background.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 120, 1000) {
        @Override
        public void onTick(long l) {
            change_submit_code.setText((l / 1000) + "s");
            change_submit_code.setClickable(false);
            ll_get_code2.setBackgroundResource(R.drawable.bg_login_time);
        }

        @Override
        public void onFinish() {
            change_submit_code.setText("获取验证码");
            change_submit_code.setClickable(true);
            ll_get_code2.setBackgroundResource(R.drawable.bg_login_submit);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_mineinfo, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("更换手机号码", true, this, llMinenfo);

        // Inflated without a parent, then added to llMinenfo before the outer view becomes the
        // content view.
        View childView = LayoutInflater.from(this).inflate(R.layout.activity_change_phone2, null);
        llMinenfo.addView(childView);
        setContentView(view);

        // Binding uses childView as its source, so only ids in activity_change_phone2 resolve. It
        // must run before initView, which uses the bound fields.
        ButterKnife.bind(this, childView);
        initView();
    }

    private void initView() {
        tv_change_submit.setOnClickListener(this);
        change_submit_code.setOnClickListener(this);
        change_submit_code.setOnCountDownListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_submit_code:
                // To request a code, the number must be non-empty and pass isMobile. The countdown
                // then starts at once, before the server has answered.
                newMobile = et_new_mobile.getText().toString();
                if (!newMobile.isEmpty() && isMobile(newMobile)) {
                    timer.start();
                    getNewCode(newMobile);
                } else {
                    ToastUtils.showShort("请输入正确的手机号码!");
                }
                break;
            case R.id.tv_change_submit:
                newMobile = et_new_mobile.getText().toString();
                newCode = et_change_code2.getText().toString();
                // The number is checked before the code, so when both are wrong only the number
                // toast appears. The code is only checked for emptiness.
                if (newMobile.isEmpty() || !isMobile(newMobile)) {
                    ToastUtils.showShort("请输入正确的手机号码!");
                } else {
                    if (TextUtils.isEmpty(newCode)) {
                        ToastUtils.showShort("验证码不能为空!");
                    } else {
                        EditNewPhone(newCode, newMobile);
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(String json) {
        // requestCode holds whichever request was started last, so the reply is read as that
        // request's type.
        switch (requestCode) {
            case USER_NEW_MOBILE_SEND:
                Log.w("ct--", "change phone USER_NEW_MOBILE_SEND data == " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The JSONObject constructor throws on malformed text, and getString throws if
                    // a key is missing. Either lands in the catch, which only prints the trace and
                    // shows no toast.
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("100")) {
                        timer.cancel();
                        timer.start();
                        ToastUtils.showShort("验证码发送成功!");
                    } else {
                        ToastUtils.showShort("验证码发送失败!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case USER_NEW_MOBILE_EDIT:
                Log.w("ct--", "change phone USER_NEW_MOBILE_EDIT data == " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    String returnMsg = jsonObject.getString("returnMsg");
                    // On "100" the activity finishes without a toast; any other code shows the
                    // server's returnMsg.
                    if (returnCode.equals("100")) {
                        finish();
                    } else {
                        ToastUtils.showShort(returnMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 获取新手机号码验证码
     */
    private void getNewCode(String newMobile) {
        // Set before the request starts so onSuccess can tell this reply from the edit reply (76).
        requestCode = USER_NEW_MOBILE_SEND;
        NewMobileSend check = new NewMobileSend();
        check.setShowProgress(showProgress);
        check.setHeader(app.getCookie());
        check.setNewMobile(newMobile);
        pClass.startHttpRequest(this, check);
    }

    /**
     * 更改新手机号
     */
    private void EditNewPhone(String newCode, String newMobile) {
        requestCode = USER_NEW_MOBILE_EDIT;
        NewMobileEdit check = new NewMobileEdit();
        check.setShowProgress(showProgress);
        check.setHeader(app.getCookie());
        check.setNewCode(newCode);
        check.setNewMobile(newMobile);
        pClass.startHttpRequest(this, check);
    }

    /**
     * Accepts exactly 11 digits starting with 1: "13812345678" matches, but "1381234567" (10
     * digits) and "23812345678" do not, and an empty string fails too. matches() requires the
     * whole string to fit the pattern.
     */
    public boolean isMobile(String mobile) {
        //电话号码
        String expression = "^((1[0-9]))\\d{9}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    /**
     * Countdown callbacks from VerificationCodeView: timeCountdown writes "倒计时 " plus the count,
     * stop resets the label, and beforeStart always returns true.
     */
    @Override
    public void timeCountdown(int time) {
        change_submit_code.setText("倒计时 " + time);
    }

    @Override
    public void stop() {
        change_submit_code.setText("获取验证码");
    }

    @Override
    public boolean beforeStart() {
        return true;
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

}
