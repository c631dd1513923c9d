/*
 * First step of password recovery: the screen shows a captcha image loaded from the server and
 * takes a login name plus the captcha text, then asks the server for the mobile number linked to
 * that name. onCreate binds the views and calls init, which wires the click listener and loads the
 * first captcha. Tapping the image reloads it, and the handler puts the decoded Bitmap into the
 * view. Submitting runs getCheckCode, which copies the saved session cookie into the request, sets
 * requestCode to 60 and sends it. onSuccess then passes the returned mobile number on to
 * PasswordForgetActivity, or shows the server's message.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.R;
import elmemex.com.wp.api.GetMobileByNameApi;
import elmemex.com.wp.util.NetUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdForgetFirstepActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_login_name)
    EditText et_login_name;
    @BindView(R.id.imagecode)
    ImageView imagecode;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;



    /**
     * checkNum and loginName hold the text read at the last submit and are overwritten each time
     * getCheckCode runs.
     */
    private String checkNum;
    private String loginName;
    /**
     * Receives the captcha image on the main thread. Only what == 100 is read, and msg.obj is then
     * cast straight to Bitmap, so any other message sent here must use a different what.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                Bitmap bmp = (Bitmap) msg.obj;
                imagecode.setImageBitmap(bmp);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwdfirstep_forget);
        // Must come after setContentView, because ButterKnife looks the views up in the inflated
        // layout; before it, topbar and the other fields are null.
        ButterKnife.bind(this);
        topbar.setTitle("密码找回");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        init();
    }

    private void init() {
        tv_submit.setOnClickListener(this);
        imagecode.setOnClickListener(this);
        // The first captcha is requested as soon as the screen opens, not on first tap.
        loadingCode();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imagecode:
                loadingCode();
                break;
            case R.id.tv_submit:
                getCheckCode();
                break;
        }

    }

    private void loadingCode() {
        // The current time in milliseconds is appended as a query string so every request has a
        // distinct URL and returns a fresh image instead of a cached one; the result arrives
        // through handler.
        NetUtil.getImage(GlobalValue.NomalPath()+"login/getcode" +"?"+ new Date().getTime(), handler, this);
    }

    @Override
    public void onSuccess(String s) {
        // getCheckCode sets requestCode to 60 just before sending, so only that response is
        // handled here and any other code is ignored.
        if(requestCode==60) // 根据登录名获取手机号
        {
            try {
                Log.w("ct--","forget SENDGETBACKCODEMSG data == "+s);
                JSONObject jsonObject = new JSONObject(s);
                // A returnCode of "100" counts as success; returnData is itself a JSON string, so
                // it is parsed a second time to read mobile.
                if("100".equals(jsonObject.getString("returnCode")))
                {
                    JSONObject json = new JSONObject(jsonObject.getString("returnData"));
                    String phoneNumber = json.getString("mobile");
                    Intent intent = new Intent(this, PasswordForgetActivity.class);
                    intent.putExtra("phoneNumber",phoneNumber);
                    startActivity(intent);
                    // finish drops this step from the back stack, so pressing back on the next
                    // screen does not return here.
                    finish();
                }
                else
                {
                    ProjectUtil.show(this,jsonObject.getString("returnMsg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void getCheckCode(){

        loginName = et_login_name.getText().toString();
        checkNum = etLoginCode.getText().toString();

        // Only the login name is checked; an empty captcha is still sent to the server.
        if(loginName.isEmpty()){
            ProjectUtil.show(this,"请输入登录名");
            return ;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

        SpUtil sp = SpUtil.getInstance(this);
        String jsessionid = sp.getStringSp("jsessionid");
        // Keeps the part of the saved value before the first ';', e.g. "JSESSIONID=abc; Path=/"
        // gives "JSESSIONID=abc"; the stored value must contain ';', otherwise indexOf returns -1
        // and substring throws.
        String session= jsessionid.substring(0,jsessionid.indexOf(";"));
        // The same session string goes both to app.setCookie and, below, to the request header.
        app.setCookie(session);
        Log.e("test", "cookie set");
        GetMobileByNameApi getMobileByNameApi = new GetMobileByNameApi();
        requestCode = 60;
        getMobileByNameApi.setLoginName(loginName);
        getMobileByNameApi.setCaptcha(checkNum);
        getMobileByNameApi.setHeader(session);
        pClass.startHttpRequest(this,getMobileByNameApi);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * matches() needs the whole string to be a listed prefix followed by exactly eight digits,
     * e.g. "13812345678" (prefix 138 plus 12345678, 11 digits) passes, while "12812345678" fails
     * because no prefix starts with 12.
     */
    public static boolean isMobile(final String phoneNumber) {
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }
}
