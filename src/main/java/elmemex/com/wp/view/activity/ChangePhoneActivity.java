/*
 * First step of changing the phone number: it shows the current number passed in the "mobile"
 * extra, sends a code on request, and checks the code the user types. getOldCode and CheckOldCode
 * set the shared requestCode to 73 or 74 before starting a request through pClass, and onSuccess
 * branches on that field. When the code checks out, the activity opens ChangePhone2Activity and
 * finishes itself, so Back from step two does not return here. The layout is nested inside
 * acy_mineinfo, as in the second step.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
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

import elmemex.com.wp.R;
import elmemex.com.wp.api.OldMobileCheckApi;
import elmemex.com.wp.api.OldMobileSendApi;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.wheel.VerificationCodeView;

import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.USER_OLD_MOBILE_CHECK;
import static elmemex.com.wp.api.netcode.RequestCode.USER_OLD_MOBILE_SEND;

/**
 * 更换手机号
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener, VerificationCodeView.Countdown {

    LinearLayout llMinenfo;
    @BindView(R.id.tv_change_next)
    TextView tv_change_next;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.ll_get_code1)
    LinearLayout ll_get_code1;
    @BindView(R.id.et_change_code1)
    EditText et_change_code1;
    @BindView(R.id.change_next_code)
    VerificationCodeView change_next_code;

    private String mobile;
    private String oldCode;
    private View view;

    /**
     * Same 120 s countdown as the new-number step, but it starts only when the send request
     * reports "100", not on the click.
     */
    CountDownTimer timer1 = new CountDownTimer(1000 * 120, 1000) {
        @Override
        public void onTick(long l) {
            change_next_code.setText((l / 1000) + "s");
            change_next_code.setClickable(false);
            ll_get_code1.setBackgroundResource(R.drawable.bg_login_time);
        }

        @Override
        public void onFinish() {
            change_next_code.setText("获取验证码");
            change_next_code.setClickable(true);
            ll_get_code1.setBackgroundResource(R.drawable.bg_login_submit);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_mineinfo, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("更换手机号码", true, this, llMinenfo);

        View childView = LayoutInflater.from(this).inflate(R.layout.activity_chang_phone, null);
        llMinenfo.addView(childView);
        setContentView(view);

        ButterKnife.bind(this, childView);
        // getStringExtra gives null when the caller put no "mobile" extra. The value is only
        // displayed and is never sent in a request.
        mobile = getIntent().getStringExtra("mobile");
        initView();
    }

    private void initView() {
        tv_change_next.setOnClickListener(this);
        change_next_code.setOnClickListener(this);
        change_next_code.setOnCountDownListener(this);
        tv_user_phone.setText(mobile);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_next_code:
                // No local check here, and every tap sends a request. The send request carries
                // only the cookie header and no number.
                Log.w("ct--", "ChangePhoneActivity onClick change_next_code ===");
                getOldCode();
                break;
            case R.id.tv_change_next:
                if (TextUtils.isEmpty(et_change_code1.getText().toString())) {
                    ToastUtils.showShort("验证码不能为空!");
                } else {
                    // Only emptiness is checked locally; the server decides whether the code is
                    // right.
                    CheckOldCode(et_change_code1.getText().toString());
                }
                break;
        }
    }


    @Override
    public void onSuccess(String json) {
        switch (requestCode){
            case USER_OLD_MOBILE_SEND:
                Log.w("ct--","change phone USER_OLD_MOBILE_SEND data == " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    // Only "100" starts timer1; any other code leaves the button usable. Parse
                    // errors are printed without a toast.
                    if (returnCode.equals("100")){
                        timer1.start();
                        ToastUtils.showShort("验证码发送成功!");
                    }else{
                        ToastUtils.showShort("验证码发送失败!");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case USER_OLD_MOBILE_CHECK:
                Log.w("ct--","change phone USER_OLD_MOBILE_CHECK data == " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    String returnMsg = jsonObject.getString("returnMsg");
                    if (returnCode.equals("100")){
                        // No extras are passed on; step two asks for the new number itself.
                        Intent intent = new Intent();
                        intent.setClass(this,ChangePhone2Activity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        ToastUtils.showShort(returnMsg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * 获取旧手机号的验证码
     */
    private void getOldCode() {
        // 73 and 74 mark this screen's two requests so onSuccess can tell the replies apart.
        requestCode = USER_OLD_MOBILE_SEND;
        OldMobileSendApi sendCode = new OldMobileSendApi();
        sendCode.setShowProgress(showProgress);
        sendCode.setHeader(app.getCookie());
        pClass.startHttpRequest(this, sendCode);
    }

    /**
     * 校验旧手机号验证码
     * @param code 验证码
     */
    private void CheckOldCode(String code){
        requestCode = USER_OLD_MOBILE_CHECK;
        OldMobileCheckApi check = new OldMobileCheckApi();
        check.setShowProgress(showProgress);
        check.setHeader(app.getCookie());
        check.setOldCode(code);
        pClass.startHttpRequest(this, check);
    }

    /**
     * Countdown callbacks from VerificationCodeView: timeCountdown writes "倒计时 " plus the count,
     * stop resets the label, and beforeStart always returns true.
     */
    @Override
    public void timeCountdown(int time) {
        change_next_code.setText("倒计时 " + time);
    }

    @Override
    public void stop() {
        change_next_code.setText("获取验证码");
    }

    @Override
    public boolean beforeStart() {
        return true;
    }

    @Override
    protected void onDestroy() {
        timer1.cancel();
        super.onDestroy();
    }

}
