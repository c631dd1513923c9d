/*
 * Lets a user reset a forgotten password in two steps: request an SMS code for a login name and
 * mobile number, then submit that code with a new password typed twice. Each request sets the
 * inherited requestCode before pClass starts it, and onSuccess switches on that value to decide
 * how to read the JSON reply (60 for the SMS code, 61 for the reset, 8 for a mobile lookup). After
 * the SMS reply, a SecondThread counts from 30 down to 0 and posts each number to the handler,
 * which updates and locks the code button on the main thread. onDestroy ends the count.
 */
package elmemex.com.wp.view.activity.acy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.R;
import elmemex.com.wp.api.GetMobileByNameApi;
import elmemex.com.wp.api.RestPwdForBackApi;
import elmemex.com.wp.api.SendCodeMsgApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.SENDGETBACKCODEMSG;

public class PasswordForgetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_login_name)
    EditText et_login_name;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_check_code)
    EditText et_check_code;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_check_password)
    EditText et_check_password;
    @BindView(R.id.tv_get_check_code)
    TextView tv_get_check_code;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.phonenumber)
    TextView phonenumber;

    public final String Tag = "PasswordForgetActivity";
    /**
     * These codes are the message values the handler receives.
     */
    public final int GET_CHECK_CODE = 111;//获取短信验证码
    public final int UPDATE_PASSWORD = 222;//更改密码
    /**
     * This message starts the mobile lookup by login name and captcha.
     */
    public final static int edit_ok = 200;
    private String loginName;
    private String phoneNum;
    private String checkNum;
    private String newPass;
    private String checkPass;
    ProgressDialog progressDialog;
    SecondThread thread;
    /**
     * Shared between the main thread and SecondThread. It is set true just before a countdown
     * starts and false in onDestroy.
     */
    boolean isRun=false;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the activity,
     * which is the main thread. That is why SecondThread sends its ticks here and does not touch
     * views itself.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case GET_CHECK_CODE:
                    // arg1 carries the seconds left. At 0 the label is restored and the button is
                    // clickable again. Any other value shows that number and keeps the button
                    // locked; for example, arg1 = 7 shows "7".
                    int count=msg.arg1;
                    if (count==0){
                        tv_get_check_code.setText("获取短信验证码");
                        tv_get_check_code.setClickable(true);
                    }else {
                        tv_get_check_code.setClickable(false);
                        tv_get_check_code.setText(count+"");
                    }
                    break;
                case UPDATE_PASSWORD:
                    finish();
                    break;
                case edit_ok:
                    Log.d("test", "handlemessage() returned:" + "输入完成 ");
                    GetMobileByNameApi code = new GetMobileByNameApi();
                    // This must be set before the request starts so that onSuccess reads the reply
                    // in case 8 and shows the returned mobile. It uses the loginName and checkNum
                    // read most recently from the fields.
                    requestCode = 8;
                    code.setLoginName(loginName);
                    code.setCaptcha(checkNum);
                    pClass.startHttpRequest(PasswordForgetActivity.this, code);
                    break;
            }

        }
    };

    private Runnable mrunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(edit_ok);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
        ButterKnife.bind(this);
        topbar.setTitle("密码找回");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An exception here is only printed. If it happens before init, both buttons are left
        // without click listeners.
        try {
            Intent intent = getIntent();
            // Replaces the empty default of phoneNumber with the caller's extra and shows it in
            // the phonenumber view.
            phoneNumber = intent.getStringExtra("phoneNumber");
            phonenumber.setText(phoneNumber);
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String phoneNumber = "";

    private void init() {
        tv_get_check_code.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_get_check_code:
                getCheckCode();
                break;
            case R.id.tv_submit:
                updatePassword();
                break;
        }
    }

    @Override
    public void onSuccess(String json) {
        // Branches on the requestCode set by whichever code started the request: 8 by the handler,
        // 60 by getCheckCode, 61 by updatePassword.
        switch (requestCode) {
            case 8:
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    if ("100".equals(returnCode)) {
                        //获取返回的手机号
                        JSONObject data = new JSONObject(jsonObject.getString("returnData"));
                        String mobile = data.getString("mobile");
                        //显示手机号
                        phonenumber.setText(mobile);

                    } else {
                        String returnMsg = jsonObject.getString("returnMsg");
                        ProjectUtil.show(this, returnMsg);
                    }

                } catch (JSONException e) {
                    // A parse failure is only printed, and the shown number stays as it was.
                    e.printStackTrace();
                }
                break;
            case SENDGETBACKCODEMSG://短信验证码
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    if ("100".equals(returnCode)) {
                        ProjectUtil.show(PasswordForgetActivity.this, "获取短信验证码成功!");
                    } else {
                        ProjectUtil.show(PasswordForgetActivity.this, "获取短信验证码失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These lines sit outside the try, so the countdown starts after any reply to the
                // SMS request, including a failure code or unparsable JSON.
                isRun=true;
                // Each new thread starts at 30. The button is locked by the first tick the handler
                // receives, not by this call.
                thread=new SecondThread();
                thread.start();
                break;

            case 61://重置密码结果
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");

                    if ("100".equals(returnCode)) {
                        ProjectUtil.show(PasswordForgetActivity.this, "密码重置成功!");
                        finish();
                    } else {
                        // Shows the server's returnMsg, with a generic failure text as the
                        // fallback.
                        if (jsonObject.getString("returnMsg") != null)
                            ProjectUtil.show(PasswordForgetActivity.this, jsonObject.getString("returnMsg"));
                        else
                            ProjectUtil.show(PasswordForgetActivity.this, "操作失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void getCheckCode() {

        Log.d("getCheckCode", "我进来了");

        loginName = et_login_name.getText().toString();
        phoneNum = et_phone_num.getText().toString();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility instead of only hiding it.
        // HIDE_NOT_ALWAYS applies to the hide direction.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        /**
         * request the interface
         */
        SendCodeMsgApi api = new SendCodeMsgApi();

        requestCode = SENDGETBACKCODEMSG;

        api.setLoginName(loginName);
        api.setMobile(phoneNum);

        // The session cookie goes in the request header.
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(PasswordForgetActivity.this, api);

    }


    public void  updatePassword() {

        loginName=et_login_name.getText().toString();
        phoneNum=et_phone_num.getText().toString();
        checkNum=et_check_code.getText().toString();
        newPass=et_new_password.getText().toString();
        checkPass=et_check_password.getText().toString();
        // Checks run in order (code, new password, confirmation) and stop at the first empty one.
        // Login name and phone are read but not checked.
        if (checkNum.isEmpty()){
            ProjectUtil.show(this, "验证码不能为空");
            return;
        }else if (newPass.isEmpty()){
            ProjectUtil.show(this, "新密码不能为空");
            return;
        }else if (checkPass.isEmpty()){
            ProjectUtil.show(this, "确认密码不能为空");
            return;
        }else {
            // An exact, case-sensitive comparison. For example, "abc123" against "abc124" shows
            // the mismatch toast and sends nothing.
            if (newPass.equals(checkPass))
            {

                /**
                 * request the interface
                 */
                RestPwdForBackApi api = new RestPwdForBackApi();

                requestCode = 61;

                api.setOldPsd(newPass);
                api.setNewPsd(newPass);
                api.setVerifyCode(checkNum);


                api.setHeader(app.getCookie());
                pClass.startHttpRequest(PasswordForgetActivity.this, api);

            }else {
                ProjectUtil.show(PasswordForgetActivity.this,"新密码与确认密码不一致");
            }



        }

    }

    @Override
    protected void onDestroy() {
        // Clearing isRun alone would not stop the inner countdown; interrupt wakes the sleep with
        // InterruptedException, which ends run. The button keeps the last tick's label and stays
        // unclickable.
        isRun=false;
        if (thread!=null)
        thread.interrupt();
        super.onDestroy();
    }
    //开启一个线程，模拟倒计时
    class SecondThread extends Thread{
        /**
         * Counts 30 down to 0 inclusive, which is 31 ticks about one second apart. Only the 0 tick
         * re-enables the button.
         */
        int i=30;
        @Override
        public void run() {
            super.run();
            try {
               // isRun is checked once, before the countdown. The break after the inner loop means
               // the outer loop never repeats.
               while (isRun){
                   while (i>=0){
                       Log.d("线程",i+"....");
                       Message message=new Message();
                       message.what=GET_CHECK_CODE;
                       message.arg1=i;
                       handler.sendMessage(message);
                       i--;
                       // sleep is the static Thread.sleep, so it pauses the running SecondThread
                       // whatever the field refers to.
                       thread.sleep(1000);
                   }
                   break;
               }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Accepts an 11-digit number made of a listed three-digit prefix and exactly eight more
     * digits. For example, "13812345678" matches through 13[0-9], while "12345678901" fails
     * because no branch starts with 12.
     */
    public static boolean isMobile(String num){
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|" +
                        "(18[0-9])|166|198|199|(147))\\d{8}$"
                ,Pattern.CASE_INSENSITIVE );
        Matcher m = p.matcher(num);
        return m.matches();
    }
}
