/*
 * Links an account on an external news site to the user's profile in the app. onCreate nests the
 * binding form inside a layout that has a title bar, binds the views, and has init read the site
 * entry from the intent. event then fetches a captcha image from the site on a background thread
 * and keeps the cookies that came with it. On submit the fields are checked, and unBind first
 * posts a delete to zhAccount/delAccount on the app server. If that returns code 100, it logs into
 * the site with the typed name, password and captcha under the captcha's cookies; after a
 * successful login it sends the resulting cookie string, encoded with DesUtil, to bindAccount and
 * closes with RESULT_OK.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.R;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.response.FengHuangLoginErrorResponse;
import elmemex.com.wp.response.PengPaiLoginResponse;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.HttpPost;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReBindAccountActivity extends BaseActivity {

    @BindView(R.id.bindAccount_etAccount)
    EditText bindAccountEtAccount;
    @BindView(R.id.bindAccount_btnCancel)
    Button bindAccountBtnCancel;
    @BindView(R.id.bindAccount_btnSubmit)
    Button bindAccountBtnSubmit;
    @BindView(R.id.bindAccount_etPassword)
    EditText bindAccountEtPassword;
    @BindView(R.id.bindAccount_etCode)
    EditText bindAccountEtCode;
    @BindView(R.id.bindAccount_ivIcon)
    ImageView bindAccountIvIcon;
    @BindView(R.id.bindAccount_ivTitle)
    TextView bindAccountIvTitle;
    @BindView(R.id.bindAccount_ivCode)
    ImageView bindAccountIvCode;
    @BindView(R.id.bindAccount_llCodeLayout)
    LinearLayout bindAccountLlCodeLayout;
    @BindView(R.id.bindAccount_llContent)
    LinearLayout bindAccountLlContent;

    private View view;
    private LinearLayout llMinbindAccount;
    private Bundle extras;
    private Context context;
    /**
     * The site entry from the intent extras. Its id, logo and name drive the header and both
     * server requests; it stays null when the activity starts without extras.
     */
    private BindListResponse.ReturnDataBean dataBean;
    /**
     * While false, the captcha field may be left empty. It starts false and nothing in this class
     * changes it.
     */
    private boolean isCode = false;
    /**
     * cookieTemp collects "name=value;" pairs from site responses, and cookieValues holds the same
     * text without the trailing ';', e.g. cookies a=1 and b=2 give "a=1;b=2;" and "a=1;b=2".
     */
    private StringBuilder cookieTemp = new StringBuilder();
    private StringBuilder cookieValues = new StringBuilder();
    /**
     * Sent with the captcha request so that it goes out with a mobile Chrome user-agent header.
     */
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";
    private boolean isBind = false;
    private String className;
    /**
     * 0x64 is 100; it is the what value that marks captcha bitmap messages for handler.
     */
    private static final int CODE = 0X00000064;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 为Activity添加修改标题栏的布局 start */
        view = LayoutInflater.from(this).inflate(R.layout.acy_minebind_account, null);
        llMinbindAccount = (LinearLayout) view.findViewById(R.id.ll_minebindAccount);
        /* 初始化标题栏 */
        initTopBar("账号绑定", true, this, llMinbindAccount);
        /* 为Activity添加修改标题栏的布局 end */
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_bind_account, null);
        // The form is added inside the wrapper before setContentView, so ButterKnife.bind below
        // finds its views in the wrapper.
        llMinbindAccount.addView(inflate);
        setContentView(view);
        ButterKnife.bind(this);
        // init must run before event, because handler passes context to Glide and context is only
        // set in init.
        init();
        event();
    }

    /**
     * Created on the main thread, so the bitmap is drawn there. The isDestroyed check skips the
     * load once the activity is gone, because Glide.with throws for a destroyed activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE && !isDestroyed()) {
                Bitmap bmp = (Bitmap) msg.obj;
                Glide.with(context).load(bmp).into(bindAccountIvCode);
            }
        }
    };

    private void event() {
        // The blocking Jsoup call runs on a new thread; only the finished Bitmap crosses to the
        // main thread through handler, because views may only be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The millisecond timestamp makes each captcha URL distinct, so tapping the
                    // image always gets a new picture.
                    String img_url = "https://m.thepaper.cn/wap/RandomPicture?" + System.currentTimeMillis();
                    Log.e("URL====>","URL====>===>"+img_url);
                    Connection connection = Jsoup.connect(img_url)
                            .method(Connection.Method.GET)
                            .ignoreContentType(true)
                            .timeout(5 * 1000);
                    connection.header("User-Agent", USER_AGENT);
                    Connection.Response response = connection.execute();
                    cookieTemp.setLength(0); // a new picture has a new session
                    for (Map.Entry<String, String> entry : response.cookies().entrySet()) {
                        cookieTemp.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
                    }
                    cookieValues.setLength(0);
                    // Math.max covers the case with no cookies: cookieTemp is then empty and
                    // cookieValues becomes "" instead of substring(0, -1) throwing.
                    cookieValues.append(cookieTemp.substring(0, Math.max(0, cookieTemp.length() - 1)));
                    byte[] data = response.bodyAsBytes();
                    // decodeByteArray returns null when the body is not a decodable image, and
                    // that null is still sent to handler.
                    Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Message m = new Message();
                    m.what = CODE;
                    m.obj = bmp;
                    handler.sendMessage(m);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        if (s != null) {
            try {
                JSONObject object = new JSONObject(s);
                // Only returnCode "100" counts; the caller then receives RESULT_OK and this screen
                // closes. Any other code changes nothing on screen.
                if ("100".equals(object.getString("returnCode"))) {
                    ToastUtils.showShort("绑定成功");
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("TAG", s);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    private void init() {
        // The captcha row is always shown, whatever the site entry is.
        bindAccountLlCodeLayout.setVisibility(View.VISIBLE);
        context = this;
        extras = getIntent().getExtras();
        if (extras != null) {
            // The site entry is read from the "returnDataBean" key and className from "name"; the
            // logo and title are filled from dataBean.
            dataBean = (BindListResponse.ReturnDataBean) extras.getSerializable("returnDataBean");
            className = extras.getString("name");
            Glide.with(this).load(dataBean.getWebsiteLogo()).into(bindAccountIvIcon);
            bindAccountIvTitle.setText(dataBean.getWebsiteName());
        }
    }

    @OnClick({R.id.bindAccount_btnCancel, R.id.bindAccount_btnSubmit, R.id.bindAccount_ivCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindAccount_btnCancel:
                finish();
                break;
            case R.id.bindAccount_btnSubmit:
                // Without extras, dataBean is null, so submitting does nothing instead of sending
                // requests without a site id.
                if (extras == null) {
                    break;
                } else if (StringUtil.isNull(bindAccountEtAccount.getText().toString()) || bindAccountEtAccount.getText().toString().replace(" ", "").length() == 0) {
                    ToastUtils.showShort("请输入登录账号");
                } else if (StringUtil.isNull(bindAccountEtPassword.getText().toString()) || bindAccountEtPassword.getText().toString().replace(" ", "").length() == 0) {
                    ToastUtils.showShort("请输入密码");
                } else if (isCode && (StringUtil.isNull(bindAccountEtCode.getText().toString()) || bindAccountEtCode.getText().toString().replace(" ", "").length() == 0)) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    unBind();
                }
                break;
            case R.id.bindAccount_ivCode:
                // A new picture also replaces cookieValues, so the login must use the captcha
                // shown last.
                event();
            default:
                break;
        }
    }

    /**
     * Runs three requests in sequence, each started only from the previous one's success: a delete
     * on the app server, the site login, then bindAccount on the app server.
     */
    private void unBind() {
        Map<String, String> hm = new HashMap<>();
        try {
            // This is the app server's own cookie from app, separate from the site cookies kept in
            // cookieTemp and cookieValues.
            hm.put("Cookie", app.getCookie());
            JSONObject object = new JSONObject();
            object.put("websiteId", dataBean.getId());
            object.put("paramUserId", app.getParamUserId());
            object.put("platformType", "1");
            object.put("mobile", app.getMobile());
            OkHttpUtils.postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/delAccount")
                    .headers(hm)
                    .content(object.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        // If the delete fails, it is only logged, and no login or bind follows.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            try {
                                JSONObject object = new JSONObject(s);
                                if ("100".equals(object.getString("returnCode"))) {
                                    // The fields are read again when the delete returns, so the
                                    // values used are the ones on screen at that moment, not at
                                    // the tap.
                                    if (StringUtil.isNull(bindAccountEtAccount.getText().toString()) || bindAccountEtAccount.getText().toString().replace(" ", "").length() == 0) {
                                        ToastUtils.showShort("请输入登录账号");
                                    } else if (StringUtil.isNull(bindAccountEtPassword.getText().toString()) || bindAccountEtPassword.getText().toString().replace(" ", "").length() == 0) {
                                        ToastUtils.showShort("请输入密码");
                                    } else if (isCode && (StringUtil.isNull(bindAccountEtCode.getText().toString()) || bindAccountEtCode.getText().toString().replace(" ", "").length() == 0)) {
                                        ToastUtils.showShort("请输入验证码");
                                    } else {
                                            // Copies the captcha's cookies before the thread
                                            // starts; the one-element array lets the anonymous
                                            // Runnable capture them, since it may only use
                                            // effectively final locals.
                                            final String[] cookie = {cookieValues.toString()}; // the picture's session
                                            // HttpPost does blocking network I/O, so the login
                                            // runs on its own thread and not on the main thread.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("loginName", bindAccountEtAccount.getText().toString());
                                                        map.put("psw", bindAccountEtPassword.getText().toString());
                                                        map.put("vcode", bindAccountEtCode.getText().toString());
                                                        map.put("remember_me", "1");
                                                        map.put("isVerify", "0");
                                                        // The login is sent with the cookies that came with
                                                        // the captcha image, together with the typed name,
                                                        // password and captcha text.
                                                        Connection.Response response = HttpPost.getInstance().httpPost("https://m.thepaper.cn/wap/login.msp", map, cookie[0]);
                                                        // A body that contains both "token" and "pic" is
                                                        // parsed as a login response; any other body is
                                                        // parsed as an error response, and its resultMsg is
                                                        // shown.
                                                        if (response.body().contains("token") && response.body().contains("pic")) {
                                                            PengPaiLoginResponse parseObject = JSON.parseObject(response.body(), PengPaiLoginResponse.class);
                                                            // resultCode "1" is the only value treated as a
                                                            // successful login; anything else shows the site's
                                                            // message below.
                                                            if (parseObject.getResultCode().equals("1")) {
                                                                // The login cookies are appended after the captcha
                                                                // pairs still held in cookieTemp, so the local
                                                                // cookieValues below, which hides the field, holds
                                                                // both sets without the final ';', e.g. "a=1;t=9".
                                                                for (Map.Entry<String, String> entry : response.cookies().entrySet()) {
                                                                    cookieTemp.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
                                                                }
                                                                String cookieValues = cookieTemp.substring(0, cookieTemp.length() - 1);
                                                                isBind = true;
                                                                // The scalars converter delivers the response as a
                                                                // raw String, and the RxJava adapter makes
                                                                // bindAccount return an Observable.
                                                                HttpService httpService = new Retrofit.Builder()
                                                                        .baseUrl(GlobalValue.BASEURL)
                                                                        .addConverterFactory(ScalarsConverterFactory.create())
                                                                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                                                        .build()
                                                                        .create(HttpService.class);
                                                                // If building the JSON fails, requestBody stays null
                                                                // and is still passed to bindAccount.
                                                                RequestBody requestBody = null;
                                                                try {
                                                                    JSONObject object = new JSONObject();
                                                                    object.put("websiteId", dataBean.getId());
                                                                    object.put("loginName", bindAccountEtAccount.getText().toString());
                                                                    // The password field carries the encoded cookie
                                                                    // string from the login, not the password typed in
                                                                    // the form.
                                                                    object.put("password", DesUtil.getInstance(context).encode(cookieValues));
                                                                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                httpService.bindAccount(app.getCookie(), requestBody)
                                                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                                        .subscribe(new Observer<String>() {
                                                                            @Override
                                                                            public void onCompleted() {

                                                                            }

                                                                            // Bind failures are dropped, so the screen stays
                                                                            // open with no message.
                                                                            @Override
                                                                            public void onError(Throwable e) {

                                                                            }

                                                                            @Override
                                                                            public void onNext(String s) {
                                                                                try {
                                                                                    JSONObject object = new JSONObject(s);
                                                                                    // Only returnCode "100" returns RESULT_OK to the
                                                                                    // caller; any other code leaves the screen open.
                                                                                    if ("100".equals(object.getString("returnCode"))) {
                                                                                        setResult(RESULT_OK);
                                                                                        finish();
                                                                                    }
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        });
                                                            } else {
                                                                // The site answered, but not with resultCode "1", so
                                                                // its own message is shown to the user.
                                                                ToastUtils.showShort(JSON.parseObject(response.body(), FengHuangLoginErrorResponse.class).getResultMsg());
                                                            }
                                                        } else {
                                                            ToastUtils.showShort(JSON.parseObject(response.body(), FengHuangLoginErrorResponse.class).getResultMsg());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
