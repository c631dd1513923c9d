/*
 * Runs a login screen that signs a user in with a username, a password and a verification code
 * sent to one of the account's bound phone numbers. Credentials and the code are RSA-encrypted
 * with a fixed public key, stripped of whitespace and passed to request objects started through
 * pClass. Each request starter overwrites the shared requestCode field, so onSuccess reads every
 * response as belonging to whichever request was started last. A successful sign-in posts SAVEUSER
 * to mHandler; saveEvent stores the credentials, pulls a session id out of a saved cookie and
 * requests the profile, and the profile response fills app and starts the update check, whose 100
 * message picks the next screen.
 */
package elmemex.com.wp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;

import elmemex.com.wp.AppConfig;
import elmemex.com.wp.R;
import elmemex.com.wp.api.GeTuiApi;
import elmemex.com.wp.api.GetInfoApi;
import elmemex.com.wp.api.LoginApi;
import elmemex.com.wp.api.LoginMobileListApi;
import elmemex.com.wp.api.LoginSendApi;
import elmemex.com.wp.api.LoginSignApi;
import elmemex.com.wp.api.UserEditApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.bean.MobileListBean;
import elmemex.com.wp.update.NetUtil;
import elmemex.com.wp.update.UpdateChecker;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.version_2.login.adapter.LoginAcccountListAdapter;
import elmemex.com.wp.version_2.mine.adapter.MobileListAdapter;
import elmemex.com.wp.view.activity.about.AgreementActivity;
import elmemex.com.wp.view.activity.about.PolicyActivity;
import elmemex.com.wp.view.activity.acy.PwdForgetFirstepActivity;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.User;
import elmemex.com.wp.view.wheel.KeyboardChangeListener;
import elmemex.com.wp.view.wheel.VerificationCodeView;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.GETUIAPI;
import static elmemex.com.wp.api.netcode.RequestCode.LOGINMOBILELIST;
import static elmemex.com.wp.api.netcode.RequestCode.LOGIN_SEND;
import static elmemex.com.wp.api.netcode.RequestCode.LOGIN_SIGN;
import static elmemex.com.wp.api.netcode.RequestCode.RG_GETINFO;
import static elmemex.com.wp.api.netcode.RequestCode.RG_LOGIN;
import static elmemex.com.wp.api.netcode.RequestCode.USER_EDIT;

public class LoginActivity extends BaseActivity implements VerificationCodeView.Countdown {


    /**
     * Transformation passed to Cipher.getInstance in encryptByPublicKey: RSA in ECB mode with
     * PKCS#1 v1.5 padding.
     */
    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    @BindView(R.id.login_et_username)
    EditText loginEtUsername;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_submit)
    Button loginSubmit; //登陆按钮;
    @BindView(R.id.login_forget_pwd_layout)
    LinearLayout loginForgetPwdLayout;
    @BindView(R.id.login_rlLayout)
    RelativeLayout loginRlLayout;
    @BindView(R.id.groupserver)
    RadioGroup groupserver;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.layoutnametitle)
    LinearLayout layoutnametitle;
    @BindView(R.id.login_tv_mobile) //手机号
            TextView login_tv_mobile;
    @BindView(R.id.tv_mobile_number) //手机号
            TextView tv_mobile_number;
    @BindView(R.id.login_et_code) //验证码输入框
            EditText login_et_code;
    @BindView(R.id.login_tvGetCode)
    VerificationCodeView login_tvGetCode; //获取验证码
    @BindView(R.id.ll_get_code)
    LinearLayout ll_get_code;
    @BindView(R.id.phonenjishuzhichi)
    TextView phonenjishuzhichi; //拨打技术支持电话
    @BindView(R.id.tv_login_replace)
    TextView tv_login_replace; //更换手机号
    @BindView(R.id.login_replace_number)
    LinearLayout login_replace_number;

    @BindView(R.id.ll_login_mobile)
    LinearLayout ll_login_mobile; //手机号选择
    @BindView(R.id.login_replace_mobile)
    LinearLayout login_replace_mobile;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.ll_login_layout)
    LinearLayout ll_login_layout;

    @BindView(R.id.iv_mobile_select)
    ImageView iv_mobile_select;
    @BindView(R.id.view_mobile)
    View view_mobile;
    @BindView(R.id.rl_yinsi)
    RelativeLayout rl_yinsi;
    @BindView(R.id.tv_yinsi_login)
    TextView tv_yinsi_login;
    @BindView(R.id.tv_yinsi_bty)
    TextView tv_yinsi_bty;
    @BindView(R.id.tv_yinsi_ty)
    TextView tv_yinsi_ty;
    @BindView(R.id.login_llusername)
    LinearLayout login_llusername;


    private User user;
    private Map<String, String> userMap;
    /**
     * 0x3e9 is 1001, so this message code does not collide with the 100 and 101 cases that
     * mHandler also handles.
     */
    private static final int SAVEUSER = 0x3e9; //存储用户名和密码
    /**
     * Full phone number picked in the popup; LoginSend uses it only when the account has more than
     * one bound number.
     */
    private String userMobileValue;
    /**
     * Encrypted, whitespace-stripped username built by the get-code click and reused as the
     * LoginSend argument.
     */
    private String mobileUserName; //选择手机号时的账号
    private String mobileUserPwd; //选择手机号时的密码
    private LoginAcccountListAdapter adapter;

    //记住密码
    private String userName,pwd,mobile;
    /**
     * Base64 of an X.509-encoded RSA public key. The system property wp.backend.key, when set,
     * replaces the built-in default. It is Base64-decoded again on every encryption call.
     */
    private static final String publicKey = System.getProperty("wp.backend.key", "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKoR8mX0rGKLqzcWmOzbfj64K8ZIgOdHnzkXSOVOZbFu/TJhZ7rFAN+eaGkl3C4buccQd/EjEsj9ir7ijT7h96MCAwEAAQ==");
    /**
     * Server index 0, 1 or 2, matching btn1, btn2 and btn3 and the three GlobalValue/NetUtil
     * server setters.
     */
    private int selectServer = 0;
    /**
     * Count of accounts whose roleId is not 4, rebuilt in the mHandler 100 case; a count above 1
     * sets app.isAdmins.
     */
    private int adminIndex = 0;

    /**
     * Bound phone numbers for the typed username, replaced by each LOGINMOBILELIST response. Stays
     * empty until one arrives, which the get-code click reports as a toast.
     */
    private List<MobileListBean> mobileList = new ArrayList<>();
    /**
     * Plain phone strings shown in the popup list; cleared and refilled from mobileList each time
     * the popup opens, so index i here matches mobileList index i.
     */
    private List<String> lists = new ArrayList<>();
    private Context context;
    private Context mContext;
    private PopupWindow popupWindow;
    private MobileListAdapter adapters;

    private List<String> list;
    /**
     * Whether the privacy prompt was accepted; the overlay rl_yinsi stays visible until
     * tv_yinsi_ty stores true.
     */
    private boolean isConfirm;


    /**
     * Minimum gap in milliseconds between two accepted taps in isFastClick.
     */
    private final static int MIN_DELAY_TIME = 1000;  // 间隔1000ms
    /**
     * Static, so the timestamp is shared by every instance of this activity and survives
     * recreation within the process.
     */
    private static long lastClickTime;
    // 控制重复点击
    public static boolean isFastClick() {
        // Returns true when called again within 1000 ms. The timestamp is updated on every call,
        // rejected ones included, so taps at 0, 800 and 1900 ms return false, true, false: 800 is
        // within 1000 of 0, and 1900 is 1100 after 800.
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            isClick =  true;
        }else {
            isClick =  false;
        }
        lastClickTime = currentTime;
        return isClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, otherwise the @BindView lookups find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);


        app.addAcy(this);
        mContext = this;

        // Read once at start; when the flag is missing or false, the privacy overlay is shown over
        // the form.
        isConfirm = SpUtil.getInstance(this).getBooleanSp("isConfirm");
        if(!isConfirm){
            rl_yinsi.setVisibility(View.VISIBLE);
        }

        context = this;

        // Registered before the saved index is restored below, so the programmatic check also runs
        // this listener and sets selectServer to the same value. An id outside the three cases
        // leaves selectServer unchanged.
        groupserver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.btn1:
                        selectServer = 0;
                        break;
                    case R.id.btn2:
                        selectServer = 1;
                        break;
                    case R.id.btn3:
                        selectServer = 2;
                        break;
                }
            }
        });

        // The stored index is written only when the login button is tapped. A value outside 0 to 2
        // checks no radio button.
        selectServer = SpUtil.getInstance(this).getIntgSp("selectserver");
        if (selectServer == 0) {
            groupserver.check(R.id.btn1);
        } else if (selectServer == 1) {
            groupserver.check(R.id.btn2);
        } else if (selectServer == 2) {
            groupserver.check(R.id.btn3);
        }

        // This activity implements VerificationCodeView.Countdown, so the view calls beforeStart,
        // timeCountdown and stop on it.
        login_tvGetCode.setOnCountDownListener(this); //获取验证码


        //隐私政策的弹窗
        final CharSequence text;
        // Privacy notice text; the spans below turn two fixed character ranges into coloured
        // links.
        SpannableString spanPhoneTitle = new SpannableString("感谢您信任并使用个人投稿系统APP，为保护您的个人信息安全，在使用我们的APP前，请您仔细阅读《用户协议》与《隐私政策》的全部内容，并确定了解您在使用相关功能或服务时，需要您的设备开启特定的访问权限，这些权限所设计的功能才能正常使用，我们将向您申请以下权限：");
        // Offsets use an exclusive end, so 47 to 53 colours characters 47 through 52. Changing the
        // sentence shifts the link ranges unless these numbers change with it.
        spanPhoneTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#03ACFF")), 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the first range opens AgreementActivity. LinkMovementMethod, set further down,
        // is what makes ClickableSpan receive taps.
        spanPhoneTitle.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent it = new Intent(LoginActivity.this, AgreementActivity.class);
                startActivity(it);
            }
        }, 47,53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPhoneTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#03ACFF")), 54, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the second range, characters 54 through 59, opens PolicyActivity.
        spanPhoneTitle.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent it = new Intent(context, PolicyActivity.class);
                startActivity(it);
            }
        }, 54,60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text= spanPhoneTitle;
        tv_yinsi_login.setText(text);
        tv_yinsi_login.setMovementMethod(LinkMovementMethod.getInstance());

        // When the username field loses focus, the typed name is encrypted and the bound phone
        // list is requested, so the get-code button has numbers to work with.
        loginEtUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        // Base64.DEFAULT output carries line breaks; checkString removes them
                        // before the value goes into the request. Any encryption failure is only
                        // printed, and no list request is made.
                        String userNames = encryptByPublicKey(loginEtUsername.getText().toString().trim().getBytes(), Base64.decode(publicKey,Base64.DEFAULT));
                        String userName = checkString(userNames);
                        LoginMoblieList(userName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 120-second code countdown so its callbacks do not keep touching views after
        // destruction.
        timer.cancel();
        // A popup still showing when the activity goes away would leak its window, so it is
        // dismissed here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Dispatches on requestCode, which holds the code of the most recently started request rather
     * than one carried by this response.
     */
    @Override
    public void onSuccess(String result) {
        Log.e("TAGH",result);
        switch (requestCode) {
            case RG_LOGIN:

                break;
            // Profile response: returnCode "100" means success, and any other code is shown as a
            // toast with returnMsg.
            case RG_GETINFO: //获取用户信息

                Log.w("ct--","login RG_GETINFO data == " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String returnCode = jsonObject.getString("returnCode");
                    String returnMsg = jsonObject.getString("returnMsg");
                    String returnData = jsonObject.getString("returnData");
                    if (returnCode.equals("100")) {
                        user = JSON.parseObject(returnData, new TypeReference<User>() {
                        });

                        // accountList arrives as a JSON string and is parsed into AdminBean
                        // entries; the mHandler 100 case later reads this list.
                        app.setListadmin(JSONArray.parseArray(user.getAccountList(), AdminBean.class));
                        app.setUser(user);

                        app.roleids = user.getRoleId();
                        SpUtil.getInstance(LoginActivity.this).setStringSp("uid", user.getUserId()+"");
                        // geTui runs only when the profile carries a clientId. It reads the cookie
                        // that getInfo stored in app.
                        if (!StringUtil.isNull(user.getClientId())) {
                            geTui(user.getClientId());
                        }
                        // A masked number saved from the popup ("userbonile") takes priority over
                        // the mobile in the profile.
                        if (StringUtil.isNull(SpUtil.getInstance(LoginActivity.this).getStringSp("userbonile"))){
                            app.setMobile(user.getMobile());
                        }else {
                            app.setMobile(SpUtil.getInstance(LoginActivity.this).getStringSp("userbonile"));
                        }
                        // A password made only of digits sends the user to MineCpwdAcy with the
                        // plain password and username as extras. Any other password continues with
                        // UserEdit and the update check.
                        if (ProjectUtil.isNumeric(pwd)){
                            Intent intent = new Intent(LoginActivity.this, MineCpwdAcy.class);
                            intent.putExtra("ismain", true);
                            intent.putExtra("pwd",pwd);
                            intent.putExtra("username",userName);
                            startActivity(intent);
                        }else {
                            UserEdit();
                            if (user != null) {
                                // mHandler is handed over, so messages posted to it land in its
                                // 100 and 101 cases.
                                UpdateChecker.checkForDialog(LoginActivity.this, mHandler, user.getCustId(), user.getXtType());
                            }
                        }
                    } else {
                        ToastUtils.showShort(returnMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // More than one bound number shows the picker row. Exactly one hides it, because the
            // get-code click then sends to that number directly.
            case LOGINMOBILELIST: //账号绑定的手机号列表
                Log.e("ct--", "login=======RequestCode.LOGINMOBILELIST======" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String returnCode = jsonObject.getString("returnCode");
                    String returnMsg = jsonObject.getString("returnMsg");
                    String returnData = jsonObject.getString("returnData");

                    if (returnCode.equals("100")) {
                        mobileList = JSON.parseArray(returnData, MobileListBean.class);
                        if (mobileList.size() > 1) {
                            ll_login_mobile.setVisibility(View.VISIBLE);
                            view_mobile.setVisibility(View.VISIBLE);
                        } else {
                            ll_login_mobile.setVisibility(View.GONE);
                            view_mobile.setVisibility(View.GONE);
                        }
                    } else {
                        ll_login_mobile.setVisibility(View.GONE);
                        view_mobile.setVisibility(View.GONE);
                        hideKeyboard(loginEtUsername);
                        hideKeyboard(loginEtPwd);
                        ToastUtils.showShort(returnMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // An empty JSON object "{}" is treated as rejected credentials. Otherwise the returned
            // mobile, when non-empty, starts the 120-second countdown and is shown as the send
            // target.
            case LOGIN_SEND: //发送验证码
                Log.e("ct--", "login=======RequestCode.LOGIN_SEND======" + result);
                if (!result.equals("{}")){

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        String mobile = jsonObject.getString("mobile");
                        if (!StringUtil.isNull(mobile)){
                            timer.start();
                            tv_mobile_number.setText("验证码已发送至"+mobile);
                            login_replace_mobile.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    ProjectUtil.show(LoginActivity.this, "用户名/密码不正确，请重新输入!");
                }
                break;
            // "fail" calls showQmuiLogin and "success" posts SAVEUSER. When parsing fails, data
            // stays null and nothing happens.
            case LOGIN_SIGN: {
                String data = null;
                try {
                    Log.w("ct--","login login data == " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    data = jsonObject.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!StringUtil.isNull(data)) {
                    if (data.equals("fail")) {
                        showQmuiLogin();
                    } else if (data.equals("success")) {
                        mHandler.sendEmptyMessage(SAVEUSER);

                    }
                }
            }
                break;
            // Handled the same way as LOGIN_SIGN: "fail" and "success" lead to the same two calls.
            case 69: {
                Log.e("ct--", "login=======RequestCode.LOGIN_SIGNTO======" + result);
                String data = null;
                try {
                    Log.w("ct--","login login data == " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    data = jsonObject.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!StringUtil.isNull(data)) {
                    if (data.equals("fail")) {
                        showQmuiLogin();
                    } else if (data.equals("success")) {
                        mHandler.sendEmptyMessage(SAVEUSER);
                    }
                }
            }
                break;
            // The user-edit response is only logged.
            case USER_EDIT:
                Log.e("ct--","login=======RequestCode.USER_EDIT======" + result);
                break;

        }
    }

    /**
     * Runs from mHandler after a successful sign-in. It stores the credentials, then starts the
     * profile request with the session id.
     */
    private void saveEvent() {
        try {
            // Hawk keeps a map from username to the password encoded by DesUtil. Putting an
            // existing name replaces its entry, so a name appears only once.
            Object object = Hawk.get(AppConfig.USERNAME);
            if (object != null) {
                boolean isExit = false;

                try {
                    // Unchecked cast; if the stored object is not such a map, the inner catch
                    // skips the map update and the preference writes below still run.
                    Map<String, String> userNameAndPwd = (Map<String, String>) object;
                    Set<String> strings = userNameAndPwd.keySet();
                    for (String name : strings) {
                        if (name.equals(userName)) {
                            isExit = true;
                            break;
                        }
                    }
                    userNameAndPwd.put(userName, DesUtil.getInstance(context).encode(pwd));
                    Hawk.put(AppConfig.USERNAME, userNameAndPwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Map<String, String> userNameAndPwd = new HashMap<>();
                userNameAndPwd.put(userName, DesUtil.getInstance(context).encode(pwd));
                Hawk.put(AppConfig.USERNAME, userNameAndPwd);
                Log.e("TAG","====" + userNameAndPwd.keySet());
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            // The plain username and password and the login time in milliseconds go to
            // preferences, separate from the Hawk map.
            SpUtil.getInstance(context).setStringSp("username", userName);
            SpUtil.getInstance(context).setStringSp("pwd", pwd);
            SpUtil.getInstance(context).setStringSp("logintime", System.currentTimeMillis() + "");

            // The stored cookie text is cut from just after "Set-Cookie: " (12 characters) up to
            // the first ';'. For "Set-Cookie: JSESSIONID=abc; Path=/" the result is
            // "JSESSIONID=abc".
            String cookie = SpUtil.getInstance(context).getStringSp("jsessionid");
            int jSessionIdStart = cookie.indexOf("Set-Cookie: ") + 12;
            int jSessionIdEnd = cookie.indexOf(";");
            // With no ';', or with no stored cookie, substring throws, the outer catch swallows it
            // and getInfo is never called.
            String jSessionId = cookie.substring(jSessionIdStart, jSessionIdEnd);
            getInfo(jSessionId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onError(ApiException ex) {
        super.onError(ex);
    }

    /**
     * One handler for every bound click id; each branch is selected by view.getId().
     */
    @OnClick({R.id.login_submit, R.id.login_forget_pwd_layout,R.id.login_tvGetCode,R.id.phonenjishuzhichi,
            R.id.tv_login_replace, R.id.ll_login_mobile, R.id.tv_yinsi_bty, R.id.tv_yinsi_ty, 2131231509, 2131231511})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login_mobile:
                Log.w("ct--","per ll_login_mobile click == ");
                // Opens the phone number picker built from the latest mobileList.
                accountChangePop();
                break;
            case R.id.login_forget_pwd_layout: //忘记密码
            // Only the forgot-password branch throttles repeated taps, ignoring a second tap
            // within 1000 ms.
            if (isFastClick()) {
                return;
            }
                startActivity(new Intent(LoginActivity.this, PwdForgetFirstepActivity.class));
                break;
            // Checks run in order: username and password present, no spaces in either, code
            // present, no space in the code. Each failure shows one toast and stops.
            case R.id.login_submit:
                hideKeyboard(loginEtUsername);
                hideKeyboard(loginEtPwd);
                // The chosen index is saved first and read back below, so the stored value is what
                // picks the server for this attempt.
                SpUtil.getInstance(this).setIntgSp("selectserver", selectServer);
                userName = loginEtUsername.getText().toString().trim();
                pwd = loginEtPwd.getText().toString().trim();
                mobile = login_et_code.getText().toString().trim();
                if (!StringUtil.isNull(userName) && !StringUtil.isNull(pwd)) {
                    if (userName.contains(" ") || pwd.contains(" ")) {
                        ProjectUtil.show(this, getString(R.string.input_login_please));
                    } else {

                        if (StringUtil.isNull(mobile)) {
                            ProjectUtil.show(this, "请输入验证码!");
                        } else {
                            if (mobile.contains(" ")) {
                                ProjectUtil.show(this, "请不要输入空格!");
                            } else {
                                // The request server (GlobalValue) and resource server (NetUtil)
                                // are switched before any request is built, so the sign-in goes to
                                // the selected server.
                                selectServer = SpUtil.getInstance(this).getIntgSp("selectserver");
                                if (selectServer == 0) {
                                    GlobalValue.setServer1();
                                    NetUtil.setResoureServer1();
                                } else if (selectServer == 1) {
                                    GlobalValue.setServer2();
                                    NetUtil.setResoureServer2();
                                } else if (selectServer == 2) {
                                    GlobalValue.setServer3();
                                    NetUtil.setResoureServer3();
                                }

                                try {
                                    // PKCS#1 v1.5 padding is random, so the same input gives
                                    // different ciphertext on each call; only a holder of the
                                    // private key can compare values.
                                    String userNames = encryptByPublicKey(userName.getBytes(), Base64.decode(publicKey,Base64.DEFAULT));
                                    String userPwds = encryptByPublicKey(pwd.getBytes(), Base64.decode(publicKey,Base64.DEFAULT));
                                    String userMonile = encryptByPublicKey(mobile.getBytes(), Base64.decode(publicKey,Base64.DEFAULT));

                                    Log.w("ct--","RS 111  userNames = " + userNames + ", userMonile == " + userMonile);

                                    // checkString removes the line breaks Base64.DEFAULT adds,
                                    // leaving single-line values for the request.
                                    LoginSign(checkString(userNames), checkString(userPwds), checkString(userMonile));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    ProjectUtil.show(this, getString(R.string.input_please));
                }
                break;
            // Sending a code needs the bound phone list from the username focus-loss lookup, plus
            // a valid username and password.
            case R.id.login_tvGetCode: //获取验证码
                hideKeyboard(loginEtUsername);
                hideKeyboard(loginEtPwd);
                userName = loginEtUsername.getText().toString().trim();
                pwd = loginEtPwd.getText().toString().trim();
                if (!StringUtil.isNull(userName) && !StringUtil.isNull(pwd)) {
                    if (!userName.contains(" ") && !pwd.contains(" ")) {

                        try {
                            String userNames = encryptByPublicKey(userName.getBytes(), Base64.decode(publicKey,Base64.DEFAULT));
                            String userPwds = encryptByPublicKey(pwd.getBytes(), Base64.decode(publicKey,Base64.DEFAULT));
                            Log.w("ct--","RS login_tvGetCode  userNames = " + userNames);
                            // Kept in fields as well as passed on; LoginSend gets the encrypted
                            // username and password but the phone number as plain text.
                            mobileUserName = checkString(userNames);
                            mobileUserPwd = checkString(userPwds);

                            if (mobileList.isEmpty()){
                                ProjectUtil.show(this, "未获取到手机号，请稍后重试!");
                            }else if (mobileList.size()<=1){
                                ll_login_mobile.setVisibility(View.GONE);
                                view_mobile.setVisibility(View.GONE);
                                LoginSend(mobileUserName, mobileUserPwd, mobileList.get(0).getMobile());
                            }else if (mobileList.size()>1){
                                // With several numbers, a number must be picked first; the picked
                                // full number comes from userMobileValue.
                                if (StringUtil.isNull(login_tv_mobile.getText().toString())){
                                    ProjectUtil.show(this, "请选择需接收验证码的手机号!");
                                }else {
                                    LoginSend(mobileUserName, mobileUserPwd, userMobileValue);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        ProjectUtil.show(this, getString(R.string.input_login_please));
                    }
                } else {
                    ProjectUtil.show(this, getString(R.string.input_please));
                }
                break;
            case R.id.phonenjishuzhichi:
                try {
                    // From API 23 the call permission is checked at run time. When it is missing,
                    // permission is requested and the method returns, so the user must tap again
                    // after granting.
                    if (Build.VERSION.SDK_INT >= 23) {
                        //检查当前具备拨打电话权限
                        String[] needPerm = {android.Manifest.permission.CALL_PHONE};
                        for (String s : needPerm) {
                            if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(needPerm, 101);
                                return;
                            }
                        }
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:12345678900"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_login_replace: //更换手机号
                // Only shows the change-number layout; nothing else changes.
                login_replace_number.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_yinsi_bty: //隐私政策
                // Declining closes the screen without storing consent, so the overlay appears
                // again on the next launch.
                finish();
                break;
            case R.id.tv_yinsi_ty: //隐私政策
                // Accepting stores isConfirm, so onCreate skips the overlay from then on.
                SpUtil.getInstance(context).setBooleanSp("isConfirm", true);
                rl_yinsi.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a fresh adapter each time from mobileList, wires its click handler through event()
     * and shows the list as a drop-down under the picker row.
     */
    private void accountChangePop() {
        try {
            lists.clear();
            Log.w("ct--","per accountChangePop == ");
            View popupView = LayoutInflater.from(this).inflate(R.layout.item_mine_account, null);
            RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.item_rvAccount);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);

            for (int i=0;i<mobileList.size();i++){
                lists.add(mobileList.get(i).getMobile());
            }
            Log.w("ct--","per accountChangePop size == " + lists.size());
            adapters = new MobileListAdapter(lists, mContext);
            // event() needs adapters to exist, so it must run after the adapter is created above.
            event();
            recyclerView.setAdapter(adapters);
            // The constructor's first argument is the content view; setContentView below replaces
            // it with the inflated list.
            popupWindow = new PopupWindow(loginRlLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(popupView);
            // Focusable, so the popup takes input focus while it is showing.
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(ll_login_mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On a pick, the number is shown and kept in userMobileValue, and the popup closes. The masked
     * form of the same entry is saved for the profile step to use as app mobile.
     */
    private void event() {
        adapters.setRecyclerItemClickListener(new MobileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                Log.w("ct--","per value11 == " + value);
                login_tv_mobile.setText(value);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                userMobileValue = value;
                // position indexes mobileList directly, which is valid because lists is filled
                // from mobileList in the same order.
                Log.w("ct--","per value11 getMaskMobile == " + mobileList.get(position).getMaskMobile());
                SpUtil.getInstance(context).setStringSp("userbonile",mobileList.get(position).getMaskMobile());
            }
        });
    }

    /**
     * Hides the soft keyboard for a window token, doing nothing when no input manager is returned
     * or none is active.
     */
    protected void hideKeyBoard(IBinder token) {
        // 软键盘管理类
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 关闭软键盘
        if (inputMethodManager == null) return;
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(token, 0);
        }
    }
    @Override
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }


    /**
     * Compacts the characters in place, keeping everything except space, tab and newline, then
     * copies the first n. "ab\ncd\n" becomes "abcd", while a carriage return would survive. Null
     * or empty input returns "".
     */
    public String checkString(String s) {
        if (TextUtils.isEmpty(s)) return "";
        int count = s.length();
        char[] cs = s.toCharArray();
        int n = 0;
        for (int i = 0; i < count; i++) {
            if (' ' != cs[i] && '\t' != cs[i] && '\n' != cs[i]) {
                if (i != n) cs[n] = cs[i];
                n++;
            }
        }
        if (n < count) cs[n] = '\0';
        s = new String(Arrays.copyOf(cs, n));
        return s;
    }

    /**
     * 公钥加密
     * @param data   原文
     * @param keyBytes 公钥
     * @return 密文，base64编码
     */
    public static String encryptByPublicKey(byte[] data, byte[] keyBytes) throws Exception {
        // Rebuilds the public key from its X.509 bytes on every call. RSA with PKCS#1 v1.5 takes
        // at most the key length in bytes minus 11, and longer input makes doFinal throw to the
        // caller.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(data),Base64.DEFAULT);
    }

    public void LoginSend(String userNames, String passwords, String mobiles) {
        // requestCode is set before the request starts so onSuccess routes the reply to the
        // LOGIN_SEND case.
        requestCode = LOGIN_SEND;
        LoginSendApi loginSendApi = new LoginSendApi();
        loginSendApi.setUserName(userNames);
        loginSendApi.setPassWord(passwords);
        loginSendApi.setMobile(mobiles);
        loginSendApi.setContext(this);
        pClass.startHttpRequest(this,loginSendApi);
    }

    /**
     * Sets requestCode so the reply lands in the LOGINMOBILELIST case, then sends the encrypted
     * username.
     */
    public void LoginMoblieList(String usernames){
        requestCode = LOGINMOBILELIST;
        LoginMobileListApi loginMobileListApi = new LoginMobileListApi();
        loginMobileListApi.setUserName(usernames);
        pClass.startHttpRequest(this,loginMobileListApi);
    }

    /**
     * Sends the encrypted username, password and code. The reply is handled in the LOGIN_SIGN
     * case.
     */
    public void LoginSign(String usernames, String passwords, String mobilecodes) {
        requestCode = LOGIN_SIGN;
        LoginSignApi loginSignApi = new LoginSignApi();
        loginSignApi.setUserName(usernames);
        loginSignApi.setPassWord(passwords);
        loginSignApi.setMobilecode(mobilecodes);
        loginSignApi.setContext(this);
        pClass.startHttpRequest(this,loginSignApi);
    }

    /**
     * Plain username and password request under RG_LOGIN, whose reply case in onSuccess does
     * nothing.
     */
    public void login(String userName, String password) {
        requestCode = RG_LOGIN;
        LoginApi loginApi = new LoginApi();
        loginApi.setUserName(userName);
        loginApi.setPassWord(password);
        loginApi.setContext(this);
        pClass.startHttpRequest(this, loginApi);
    }

    /**
     * The session id is stored in app before the request, because UserEdit and geTui later read
     * the cookie from app.
     */
    public void getInfo(String cookie) {//获取用户信息
        requestCode = RG_GETINFO;
        GetInfoApi api = new GetInfoApi();
        api.setHeader(cookie);
        api.setShowProgress(false); //不显示加载圈
        app.setCookie(cookie);
        pClass.startHttpRequest(this, api);
    }

    /**
     * Must run only after the profile has set user, since it reads user.getUserId(); it also sends
     * app.token as the client id.
     */
    private void UserEdit() {
        requestCode = USER_EDIT;
        UserEditApi userGuestbookApi = new UserEditApi();
        userGuestbookApi.setHeader(app.cookie);
        userGuestbookApi.setClientId(app.token);
        userGuestbookApi.setId(user.getUserId() + "");
        pClass.startHttpRequest(this, userGuestbookApi);
    }


    /**
     * Sends the clientId from the profile; requestCode becomes GETUIAPI, for which onSuccess has
     * no case.
     */
    public void geTui(String clientid) {
        requestCode = GETUIAPI;
        GeTuiApi geTuiApi = new GeTuiApi();
        geTuiApi.setHeader(app.getCookie());
        geTuiApi.setShowProgress(false);
        geTuiApi.setId(app.getUser_2().getUserId() + "");
        geTuiApi.setClientId(clientid);
        pClass.startHttpRequest(this, geTuiApi);
    }



    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity, and
     * its messages run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVEUSER:
                    saveEvent();
                    break;
                // Shows a toast; the Timer scheduled here only cancels itself after 2000 ms.
                case 101:
                    ProjectUtil.show(LoginActivity.this, "服务器更新文件未获取到!");
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 2000);
                    break;
                // Decides the next screen from app's account list. Accounts [4, 2, 3] give isUser
                // true and adminIndex 2, so isAdmins is true; accounts [4, 4] give isUser false
                // and adminIndex 0.
                case 100: {
                    Log.e("test", getString(R.string.android_auto_update_toast_no_new_update));
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reset on every run so a repeat of this message does not add to
                            // earlier counts.
                            adminIndex = 0;
                            app.isAdmins = false;
                            Log.w("ct--","main mHandler size " + app.getListadmin().size());
                            if (app.getListadmin().size() > 1) {
                                // Copies id, group and shopping from the entry whose userName
                                // matches the profile; if several match, the last one wins.
                                for (int i = 0; i < app.getListadmin().size(); i++) {
                                    if (user.getUserName().equals(app.getListadmin().get(i).getUserName())) {
                                        app.setParamUserId(app.getListadmin().get(i).getId());
                                        app.setGroupId(app.getListadmin().get(i).getGroupId());
                                        app.setShopping(app.getListadmin().get(i).getShopping());
                                    }
                                }

                                // Ends with isUser true exactly when some account has a roleId
                                // other than 4, because the loop breaks on the first such entry.
                                for (int i = 0; i < app.getListadmin().size(); i++) {
                                    Log.w("ct--","main Handler roleid == " + app.getListadmin().get(i).getRoleId());
                                    if (app.getListadmin().get(i).getRoleId() != 4) {
                                        app.isUser = true;
                                        break;
                                    } else {
                                        app.isUser = false;
                                    }
                                }

                                for (int i = 0; i < app.getListadmin().size(); i++) {
                                    if (app.getListadmin().get(i).getRoleId() != 4) {
                                        adminIndex++;
                                    }
                                }
                            } else {
                                app.setParamUserId(app.getListadmin().get(0).getId());
                                app.setGroupId(app.getListadmin().get(0).getGroupId());
                                app.setShopping(app.getListadmin().get(0).getShopping());
                                app.isUser = false;
                            }
                            if (adminIndex > 1) {
                                app.isAdmins = true;
                            }
                            Log.w("ct--","main mHandler isUser " + app.isUser + ",  app.isAdmins == " + app.isAdmins);

                            if (app.isUser) {
                                Intent intent = new Intent(LoginActivity.this, SelectUserActivity.class);
                                LoginActivity.this.startActivity(intent);
                            } else {
                                if (user.getRoleId() == 4) {
                                    I.toHome1Activity(LoginActivity.this);
                                } else {
                                    Log.w("ct--","Main login to home");
                                    I.toAdminHomeActivity(LoginActivity.this);
                                    finish();
                                }
                            }
                        }
                    });
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Fades the title out over 2200 ms when the soft keyboard opens and back in when it closes.
     */
    public void showAndHide() {     //软键盘弹出和隐藏的监听事件
        KeyboardChangeListener mKeyboardChangeListener = new KeyboardChangeListener(LoginActivity.this);
        mKeyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {  // 软键盘弹出时淡出标题
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(2200);
                    layoutnametitle.setAnimation(animation);
                    layoutnametitle.setVisibility(View.GONE);
                } else {       //软键盘收起后显示隐藏部分位置
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(2200);
                    layoutnametitle.setAnimation(animation);
                    layoutnametitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs 120 seconds with a 1-second tick. Started from the LOGIN_SEND reply and cancelled in
     * onDestroy.
     */
    CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 95400 ms left displays "95s". The button is
            // made unclickable on every tick.
            login_tvGetCode.setText(millisUntilFinished/1000+"s");
            login_tvGetCode.setClickable(false);
            ll_get_code.setBackgroundResource(R.drawable.bg_login_time);
        }
        @Override
        public void onFinish() {
            // Restores the label, clickability and background, so a new code can be requested.
            login_tvGetCode.setText("获取验证码");
            login_tvGetCode.setClickable(true);
            ll_get_code.setBackgroundResource(R.drawable.bg_login_submit);
        }
    };

    @Override
    public void timeCountdown(int s) {
        login_tvGetCode.setText("倒计时 " + s);

    }

    @Override
    public boolean beforeStart() {
        return true;
    }

    @Override
    public void stop() {
        login_tvGetCode.setText("获取验证码");
    }
}
