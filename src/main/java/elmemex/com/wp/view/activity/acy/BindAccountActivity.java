package elmemex.com.wp.view.activity.acy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.BindAccount;
import elmemex.com.wp.bean.JsValueBean;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.JavaMethod;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import static elmemex.com.wp.api.netcode.RequestCode.BINDACCOUNT;

public class BindAccountActivity extends BaseActivity {
    @BindView(R.id.bindAccount_ivIcon)
    ImageView bindAccountIvIcon;
    @BindView(R.id.bindAccount_ivTitle)
    TextView bindAccountIvTitle;
    @BindView(R.id.bindAccount_etAccount)
    EditText bindAccountEtAccount;
    @BindView(R.id.bindAccount_etPassword)
    EditText bindAccountEtPassword;
    @BindView(R.id.bindAccount_ivCode)
    ImageView bindAccountIvCode;
    @BindView(R.id.bindAccount_etCode)
    EditText bindAccountEtCode;
    @BindView(R.id.bindAccount_llCodeLayout)
    LinearLayout bindAccountLlCodeLayout;
    @BindView(R.id.bindAccount_btnSubmit)
    Button bindAccountBtnSubmit;
    @BindView(R.id.bindAccount_btnCancel)
    Button bindAccountBtnCancel;
    @BindView(R.id.bindAccount_llContent)
    LinearLayout bindAccountLlContent;
    WebView bindAccountWvLayout;
    private boolean isCode = false;
    private Bundle extras;
    private BindListResponse.ReturnDataBean bean;
    private Context context;

    private static final int CODE = 100;
    private static final int EVAL = 101;
    private static final int JSCOOKIE = 102;
    private static final int SUVCOOKIES = 103;
    private static final int SUVCOOKIESVALUE = 104;
    private static final int CODEURL = 105;
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36" +
            " (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";
    private Map<String, String> fristCookie = new HashMap<>();


    //搜狐
    String passportUrl = "https://v4.passport.sohu.com/";
    //一次登录
    String loginUrl = "https://v4.passport.sohu.com/i/login/116006";
    //获取搜狐登录需要的cookies
    String getLoginCookieUrl = "https://v4.passport.sohu.com/i/cookie/common";
    // 获取图片验证码
    String pictureUrl = "https://v4.passport.sohu.com/i/captcha/picture";
    //获取sv的cookies
    final String svCookieUrl = "https://track.sohu.com/sv.gif";
    //获取jv；cookies
    String jvCookieUrl = "https://v4.passport.sohu.com/i/jf/code";
    //登录搜狐
    String getUserInfoUrl = "https://uis.mp.sohu.com/apiv2/user/auth/wapLogin";
    String sendUrl = "https://api.interaction.sohu.com";
    String sendReplyUrl = "https://api.interaction.sohu.com/api/comments/";
    String pageToken = "";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE:
                    if (!isDestroyed()) Glide.with(context).load((Bitmap) msg.obj).into(bindAccountIvCode);
                    break;
                case EVAL:
                    bindAccountWvLayout.loadUrl("javascript:jstojavaprompt" + msg.obj);
                    break;
                case JSCOOKIE:
                    String st = (String) msg.obj;
                    String[] ss = st.split("=");
                    fristCookie.put(Uri.encode(passportUrl), ss[0] + "=" + ss[1]);
                    handler.sendEmptyMessage(SUVCOOKIES);

                    break;
                case SUVCOOKIES:
                    Map<String, String> params = new HashMap<>();
                    params.put("pvid", System.currentTimeMillis() + "Fcpuqk");
                    try {
                        SendDataByGETSuVCookies(svCookieUrl, params, fristCookie);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case SUVCOOKIESVALUE:

                    Log.e(TAG, "url====url=-==============asdasd");

                    Map<String, String> map = (Map<String, String>) msg.obj;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        fristCookie.put(Uri.encode(passportUrl),
                                entry.getKey() + "=" + entry.getValue());
                    }


                    sohu();//获取验证码
                    break;
                case CODEURL:

                    Log.e(TAG, "url====url=-==============asdasd");


                    Picasso.get().load(String.valueOf(msg.obj)).into(bindAccountIvCode);
                    break;
            }
        }
    };
    private View view;
    private LinearLayout llMinbindAccount;

    /**
     * 发送sv的cookie
     */
    public void getSuvCookies() {
        handler.sendEmptyMessage(SUVCOOKIES);
    }


    public void SendDataByGETSuVCookies(final String url, final Map<String, String> maps, final Map<String, String> cookies) throws IOException {

        Runnable networkTask = new Runnable() {
            @Override
            public void run() {
                try {
                    //初始化两个空字符串
                    StringBuilder stringBuilderBuilder = new StringBuilder();
                    String params = "";
                    String cookie = "";
                    /*
                     * 判断map中是否还有数据，如果有则将数据进行拼接
                     * **/
                    if (maps != null && maps.size() != 0) {
                        int i = 0;
                        for (Map.Entry<String, String> entity : maps.entrySet()) {
                            if (i > 0) {
                                stringBuilderBuilder.append("&" + entity.getKey() + "=" + entity.getValue());
                            } else {
                                stringBuilderBuilder.append(entity.getKey() + "=" + entity.getValue());
                            }
                            i++;
                        }
                        params = stringBuilderBuilder.toString();
                    }
                    //进行url的拼接
                    String URL = url + (params == "" ? "" : "?") + params;
                    /*
                     * cookies key/values的拼接，多个时只保留最后一个
                     * **/
                    for (Map.Entry<String, String> entity : cookies.entrySet()) {
                        cookie = entity.getKey() + ";" + entity.getValue();
                    }
                    //初始化connect
                    Connection connection = Jsoup.connect(URL).method(Connection.Method.GET).ignoreContentType(true).timeout(5000);
                    //通用的请求头
                    connection.header("User-Agent", USER_AGENT);
                    //加上cookies
                    connection.header("cookie", cookie);
                    //发起连接获取响应
                    Connection.Response response = connection.execute();
                    //获取响应中的cookies
                    Map<String, String> map = response.cookies();
                    Message message = handler.obtainMessage();
                    message.what = SUVCOOKIESVALUE;
                    message.obj = map;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(networkTask).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(BindAccountActivity.this).inflate(R.layout.acy_minebind_account, null);
        llMinbindAccount = view.findViewById(R.id.ll_minebindAccount);
        initTopBar("账号绑定", true, this, llMinbindAccount);
        View views = LayoutInflater.from(BindAccountActivity.this).inflate(R.layout.activity_bind_account, null);
        llMinbindAccount.addView(views);
        setContentView(view);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void event() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = "https://m.thepaper.cn/wap/RandomPicture?" + System.currentTimeMillis();

                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("User-Agent", USER_AGENT)
                            .build();
                    Call call = new OkHttpClient().newBuilder()
                            .followRedirects(false)//禁止OkHttp的重定向操作
                            .build()
                            .newCall(request);
                    byte[] b = call.execute().body().bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

                    Message message = new Message();
                    message.what = CODE;
                    message.obj = bitmap;
                    handler.sendMessage(message);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (response != null) {
            try {
                JSONObject object = new JSONObject(response);
                String code = object.getString("returnCode");
                if ("100".equals(code)) {
                    ToastUtils.showShort("绑定成功");
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("TAG", response);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    private void init() {
        bindAccountWvLayout = findViewById(R.id.bindAccount_wvLayout);
        context = this;
        extras = getIntent().getExtras();
        if (extras != null) {
            bean = (BindListResponse.ReturnDataBean) extras.getSerializable("data");
            Glide.with(context).load(bean.getWebsiteLogo()).into(bindAccountIvIcon);
            bindAccountIvTitle.setText(bean.getWebsiteName());
            if (bean.getWebsiteName().contains("凤凰")) {
                isCode = false;
                bindAccountLlCodeLayout.setVisibility(View.GONE);
            } else if (bean.getWebsiteName().contains("搜狐")) {
                isCode = true;
                Form_Main_Load();
                bindAccountLlCodeLayout.setVisibility(View.VISIBLE);
            } else if (bean.getWebsiteName().contains("澎湃")) {
                isCode = true;
                bindAccountLlCodeLayout.setVisibility(View.VISIBLE);
                event();
            }
        }
    }

    @OnClick({R.id.bindAccount_btnCancel, R.id.bindAccount_btnSubmit, R.id.bindAccount_ivCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindAccount_btnCancel:
                finish();
                break;
            case R.id.bindAccount_btnSubmit:
                if (extras != null) {
                    try {
                        if (StringUtil.isNull(bindAccountEtAccount.getText().toString()) ||
                                bindAccountEtAccount.getText().toString()
                                        .replace(" ", "").length() == 0) {
                            ToastUtils.showShort("请输入登录账号");
                            break;
                        } else if (StringUtil.isNull(bindAccountEtPassword.getText().toString()) ||
                                bindAccountEtPassword.getText().toString()
                                        .replace(" ", "").length() == 0) {
                            ToastUtils.showShort("请输入密码");
                            break;
                        } else if (isCode) {
                            if (StringUtil.isNull(bindAccountEtCode.getText().toString()) ||
                                    bindAccountEtCode.getText().toString()
                                            .replace(" ", "").length() == 0) {
                                ToastUtils.showShort("请输入验证码");
                                break;
                            }
                        }
                        if (!isCode) {
                            requestCode = BINDACCOUNT;
                            BindAccount bindAccount = new BindAccount();
                            bindAccount.setLoginName(bindAccountEtAccount.getText().toString());
                            bindAccount.setPassword(DesUtil.getInstance(context).encode(bindAccountEtPassword.getText().toString()));
                            bindAccount.setWebsiteId(String.valueOf(bean.getId()));
                            bindAccount.setShowProgress(false);
                            bindAccount.setParamUserId(app.getParamUserId() + "");
                            bindAccount.setHeader(app.getCookie());
                            bindAccount.setMobile(app.getMobile());
                            pClass.startHttpRequest(this, bindAccount);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.bindAccount_ivCode:
                break;
        }
    }


    private void sohu() {
        pageToken = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("pagetoken", pageToken);
        params.put("random", "passport407_sdk" + System.currentTimeMillis());
        final byte[] code = getCode(pictureUrl, params, fristCookie);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) Glide.with(BindAccountActivity.this).load(code).into(bindAccountIvCode);
            }
        });
    }


    public byte[] getCode(final String pictureUrl, final Map<String, String> parameters, final Map<String, String> fristCookie) {
        final byte[][] path = new byte[1][1];
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    //初始化两个空字符串
                    StringBuilder stringBuilderBuilder = new StringBuilder();
                    String params = "";
                    String cookie = "";
                    /*
                     * 判断map中是否还有数据，如果有则将数据进行拼接
                     * **/
                    if (parameters != null && parameters.size() != 0) {
                        int i = 0;
                        for (Map.Entry<String, String> entity : parameters.entrySet()) {
                            if (i > 0) {
                                stringBuilderBuilder.append("&" + entity.getKey() + "=" + entity.getValue());
                            } else {
                                stringBuilderBuilder.append(entity.getKey() + "=" + entity.getValue());
                            }
                            i++;
                        }
                        params = stringBuilderBuilder.toString();
                    }
                    //进行url的拼接
                    String URL = pictureUrl + (params == "" ? "" : "?") + params;
                    /*
                     * cookies key/values的拼接，多个时只保留最后一个
                     * **/
                    for (Map.Entry<String, String> entity : fristCookie.entrySet()) {
                        cookie = entity.getKey() + ";" + entity.getValue();
                    }
                    //初始化connect
                    Connection connection = Jsoup.connect(URL).method(Connection.Method.GET).ignoreContentType(true).timeout(5000);
                    //通用的请求头
                    connection.header("User-Agent", USER_AGENT);
                    //加上cookies
                    connection.header("cookie", cookie);
                    //发起连接获取响应
                    Connection.Response response = connection.execute();
                    //保存请求内容
                    path[0] = response.bodyAsBytes();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return path[0];
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(JsValueBean bean) {
        Log.e(TAG, "url====url=-==============asdasd" + "====" + bean.getJsvalue());
        Message message = handler.obtainMessage();
        message.what = JSCOOKIE;
        message.obj = bean.getJsvalue();
        handler.sendMessage(message);
    }

    private void Form_Main_Load() {
        bindAccountWvLayout.loadUrl("file:///android_asset/JsMethod.html");
        bindAccountWvLayout.addJavascriptInterface(new JavaMethod(), "test");
        WebSettings webSettings = bindAccountWvLayout.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //设置获取sv需要的cookie
        fristCookie.put(Uri.encode(passportUrl), "t=" + System.currentTimeMillis());
        //初始化cookie
        new Thread(new Runnable() {
            String cookie = "";

            @Override
            public void run() {
                try {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("callback", "passport407_cb" + System.currentTimeMillis());
                    map1.put("_", String.valueOf(System.currentTimeMillis()));
                    Map<String, String> map = httpGet(getLoginCookieUrl, map1, fristCookie);
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        cookie += entry.getKey() + "=" + entry.getValue() + ";";
                        fristCookie.put(Uri.encode(passportUrl), entry.getKey() + "=" + entry.getValue());
                    }
                    getJvCookies();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private String jsContent = "";

    public String getJvCookies() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("callback", "passport407_cb" + String.valueOf(System.currentTimeMillis()));
                    map1.put("type", "0");
                    map1.put("_", String.valueOf(System.currentTimeMillis()));

                    String jv = SendDataByGET(jvCookieUrl, map1, fristCookie);
                    int start = jv.indexOf("(");
                    if (start < 0) return; // no script in the reply, e.g. an error page
                    jsContent = jv.substring(start, jv.length()).replace(" ", "");//截取需要的js

                    Message message = handler.obtainMessage();
                    message.what = EVAL;
                    message.obj = jsContent;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return "";
    }

    private String TAG = BindAccountActivity.class.getSimpleName();

    public void e(String tag, String str) {
        int length = str.length();
        int end = 2000;
        int index = 0;
        int start = 0;
        //分段打印，每段2000个字符，最多100段
        while (index < 100) {
            if (length <= end) {
                //剩余部分
                Log.e(tag, str.substring(start, length));
                break;
            }
            Log.e(tag + index, str.substring(start, end));
            index++;
            start = end;
            end += 2000;
        }
    }

    public String SendBodyDataByPost(final String url, final String data, final Map<String, String> cookies) {

        StringBuilder response = new StringBuilder();
        String cookie = "";
        try {
            /*
             * cookies key/values的拼接
             * **/
            for (Map.Entry<String, String> entity : cookies.entrySet()) {
                cookie += entity.getKey() + ";" + entity.getValue();
            }
            //创建一个Request
            final Request request = new Request.Builder()
                    .url(url)
                    .addHeader("User-Agent", USER_AGENT)
                    .addHeader("cookie", cookie)
                    .addHeader("Content-Type", "text/plain")
                    .build();
            Call call = new OkHttpClient().newBuilder()
                    .followRedirects(false)//禁止OkHttp的重定向操作
                    .build()
                    .newCall(request);
            Response response1 = call.execute();
            String res = response1.body().string();
            response.append(res);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response.toString();
    }

    public String SendDataByGET(final String url, final Map<String, String> maps, final Map<String, String> cookies) throws IOException {
        //初始化两个空字符串
        StringBuilder stringBuilderBuilder = new StringBuilder();
        String params = "";
        String cookie = "";
        /*
         * 判断map中是否还有数据，如果有则将数据进行拼接
         * **/
        if (maps != null && maps.size() != 0) {
            int i = 0;
            for (Map.Entry<String, String> entity : maps.entrySet()) {
                if (i > 0) {
                    stringBuilderBuilder.append("&" + entity.getKey() + "=" + entity.getValue());
                } else {
                    stringBuilderBuilder.append(entity.getKey() + "=" + entity.getValue());
                }
                i++;
            }
            params = stringBuilderBuilder.toString();
        }
        //进行url的拼接
        String URL = url + (params == "" ? "" : "?") + params;
        /*
         * cookies key/values的拼接，多个时只保留最后一个
         * **/
        for (Map.Entry<String, String> entity : cookies.entrySet()) {
            cookie = entity.getKey() + ";" + entity.getValue();
        }
        //初始化请求
        final Request request = new Request.Builder()
                .url(URL)
                .addHeader("User-Agent", USER_AGENT)
                .addHeader("cookie", cookie)
                .build();
        Call call = new OkHttpClient().newBuilder()
                .followRedirects(false)//禁止OkHttp的重定向操作
                .build()
                .newCall(request);
        Response response1 = call.execute();
        String res = response1.body().string();

        return res + "";
    }

    public Map<String, String> httpGet(String path, Map<String, String> parameters, Map<String, String> fristCookie) throws IOException {
        //初始化两个空字符串
        StringBuilder stringBuilderBuilder = new StringBuilder();
        String params = "";
        String cookie = "";
        /*
         * 判断map中是否还有数据，如果有则将数据进行拼接
         * **/
        if (parameters != null && parameters.size() != 0) {
            int i = 0;
            for (Map.Entry<String, String> entity : parameters.entrySet()) {
                if (i > 0) {
                    stringBuilderBuilder.append("&" + entity.getKey() + "=" + entity.getValue());
                } else {
                    stringBuilderBuilder.append(entity.getKey() + "=" + entity.getValue());
                }
                i++;
            }
            params = stringBuilderBuilder.toString();
        }
        //进行url的拼接
        String URL = path + (params == "" ? "" : "?") + params;
        //初始化connect
        Connection connection = Jsoup.connect(URL).method(Connection.Method.GET).ignoreContentType(true).timeout(5000);
        /*
         * cookies key/values的拼接，多个时只保留最后一个
         * **/
        for (Map.Entry<String, String> entity : fristCookie.entrySet()) {
            cookie = entity.getKey() + ";" + entity.getValue();
        }
        //通用的请求头
        connection.header("User-Agent", USER_AGENT);
        //加上cookies
        connection.header("cookie", cookie);
        //发起连接获取响应
        Connection.Response response = connection.execute();
        //读取请求内容
        response.body();
        //传入的cookie为空时，获取 Connection.Response中的cookies
        if (fristCookie.size() == 0) {
            response.cookies();
        }
        Map<String, String> cookieMap = response.cookies();
        return cookieMap;
    }


}
