/*
 * Re-links a user's site account. It shows the logo and name passed in the intent and loads a
 * verification image on a worker thread, which it hands to the main thread through a Handler
 * message. On submit it first posts a delete request for the existing link; only when that reply
 * carries returnCode "100" does it build a BindAccount request and start it through the shared
 * pClass helper. The bind reply comes back to onSuccess, which closes the screen with RESULT_OK on
 * returnCode "100". init writes to bound views, so it must run after ButterKnife.bind, and the
 * submit path depends on the extras that init stores.
 */
package elmemex.com.wp.view.activity.acy;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.BindAccount;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.BINDACCOUNT;

/**
 *  功能：  重新绑定 凤凰网账号
 * */

public class ReBindFengHuangAccountActivity extends BaseActivity {
    /**
     * Message code the handler checks for a decoded verification bitmap; event posts the literal
     * 100, so both must stay equal.
     */
    private static final int CODE = 100;
    @BindView(R.id.bindAccount_ivIcon)
    ImageView bindAccountIvIcon;
    @BindView(R.id.bindAccount_ivTitle)
    TextView bindAccountIvTitle;
    @BindView(R.id.bindAccount_etAccount)
    EditText bindAccountEtAccount;
    @BindView(R.id.bindAccount_etPassword)
    EditText bindAccountEtPassword;
    @BindView(R.id.bindAccount_llContent)
    LinearLayout bindAccountLlContent;
    @BindView(R.id.bindAccount_btnSubmit)
    Button bindAccountBtnSubmit;
    @BindView(R.id.bindAccount_btnCancel)
    Button bindAccountBtnCancel;
    @BindView(R.id.bindAccount_etCode)
    EditText bindAccountEtCode;
    @BindView(R.id.bindAccount_ivCode)
    ImageView bindAccountIvCode;
    @BindView(R.id.bindAccount_llCodeLayout)
    LinearLayout bindAccountLlCodeLayout;
    private Context context;
    private String className;
    private Bundle extras;
    private BindListResponse.ReturnDataBean dataBean;
    private boolean isCode = false;//是否需要验证码
    private LinearLayout llMinbindAccount;
    /**
     * Sent as the User-Agent header on the verification image request only.
     */
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";
    private View view;
    /**
     * Not read anywhere in this class.
     */
    private boolean isBind=false;//是否重新绑定账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer layout supplies the top bar and a container; the bind form is inflated
        // separately and added into that container, so every bound id comes from the nested form.
        view = LayoutInflater.from(this).inflate(R.layout.acy_minebind_account, null);
        llMinbindAccount = view.findViewById(R.id.ll_minebindAccount);
        initTopBar("账号绑定", true, this, llMinbindAccount);
        View View2 = LayoutInflater.from(this).inflate(R.layout.activity_bind_account, null);
        llMinbindAccount.addView(View2);
        // setContentView has to come before ButterKnife.bind, because binding searches the
        // window's decor view and would find nothing without content.
        setContentView(view);
        ButterKnife.bind(this);
        init();
        event();
    }

    //加载验证码图片
    private void event() {
        // The request runs on a new thread because OkHttp's execute blocks. The result is not
        // touched here; it is passed to the main-thread handler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The current time is added as the query string so each request URL is
                    // different and a cached image is never reused.
                    String url = "https://m.thepaper.cn/wap/RandomPicture?" + System.currentTimeMillis();
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("User-Agent", USER_AGENT)
                            .build();
                    // A fresh client is built for every load, with redirects turned off, so the
                    // body of the first response is decoded whatever its status.
                    Response response = new OkHttpClient().newBuilder().followRedirects(false).build().newCall(request).execute();
                    byte[] bytes = response.body().bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    Message msg = new Message();
                    // Must equal CODE, or handleMessage ignores the message.
                    msg.what = CODE;
                    msg.obj = bitmap;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onSuccess(String method) {
        super.onSuccess(method);
        if (method != null) {
            try {
                String code = (new JSONObject(method)).getString("returnCode");
                if ("100".equals(code)) {
                    ToastUtils.showShort("绑定成功");
                    // RESULT_OK tells the caller the account was bound again, so it can refresh.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.e("TAG", method);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    private void init() {
        context = this;
        // Extras are expected to carry a serializable "returnDataBean" whose id, logo and name
        // drive this screen, plus a "name" string.
        extras = getIntent().getExtras();
        if (extras != null) {
            dataBean = (BindListResponse.ReturnDataBean) extras.getSerializable("returnDataBean");
            className = extras.getString("name");
            // Glide fetches the logo asynchronously and sets it into the icon view when it
            // arrives.
            Glide.with(this).load(dataBean.getWebsiteLogo()).into(bindAccountIvIcon);
            bindAccountIvTitle.setText(dataBean.getWebsiteName());
        }
    }

    @OnClick({R.id.bindAccount_btnSubmit, R.id.bindAccount_btnCancel, R.id.bindAccount_ivCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindAccount_btnSubmit:
                // Submit does nothing without extras, because unBind needs dataBean's id.
                if (extras != null) {
                    // Spaces are removed before the length check, so input such as "   " becomes
                    // length 0 and counts as empty.
                    if (StringUtil.isNull(bindAccountEtAccount.getText().toString()) || bindAccountEtAccount.getText().toString().replace(" ", "").length() == 0) {
                        ToastUtils.showShort("请输入登录账号");
                    } else if (StringUtil.isNull(bindAccountEtPassword.getText().toString()) || bindAccountEtPassword.getText().toString().replace(" ", "").length() == 0) {
                        ToastUtils.showShort("请输入密码");
                    } else {
                        // Starts the two-step flow: delete the current link, then bind in that
                        // request's success callback.
                        unBind();
                    }
                }
                break;
            case R.id.bindAccount_btnCancel:
                finish();
                break;
            case R.id.bindAccount_ivCode:
                // Tapping the verification image loads a new one.
                event();
                break;
        }
    }
    //解绑
    private void unBind() {
        Map<String, String> headers = new HashMap<>();
        try {
            // The app's stored session cookie authenticates the delete request.
            headers.put("Cookie", app.getCookie());
            JSONObject noteVO = new JSONObject();
            noteVO.put("websiteId", dataBean.getId());
            noteVO.put("paramUserId", app.getParamUserId());
            // The platform type is always sent as the fixed string "1".
            noteVO.put("platformType", "1");
            noteVO.put("mobile", app.getMobile());
            // The JSON body is posted to zhAccount/delAccount under the common base path; the
            // reply is handled in the callback below.
            OkHttpUtils.postString()//
                    .url(GlobalValue.NomalPath() + "zhAccount/delAccount")
                    .headers(headers)
                    .content(noteVO.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed delete is only logged; the user sees nothing and no new
                            // bind is tried.
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String code = (new JSONObject(response)).getString("returnCode");
                                if ("100".equals(code)) {
                                    //解绑完毕，重新绑定账号
                                    if (StringUtil.isNull(bindAccountEtAccount.getText().toString()) || bindAccountEtAccount.getText().toString().replace(" ", "").length() == 0) {
                                        ToastUtils.showShort("请输入登录账号");
                                    } else if (StringUtil.isNull(bindAccountEtPassword.getText().toString()) || bindAccountEtPassword.getText().toString().replace(" ", "").length() == 0) {
                                        ToastUtils.showShort("请输入密码");
                                    } else {

                                        // requestCode is set before starting the request so the
                                        // shared base-class response path can tell which call
                                        // answered.
                                        requestCode = BINDACCOUNT;
                                        BindAccount api = new BindAccount();
                                        api.setLoginName(bindAccountEtAccount.getText().toString());
                                        api.setPassword(bindAccountEtPassword.getText().toString());
                                        api.setWebsiteId(String.valueOf(dataBean.getId()));
                                        // The progress indicator is turned off for the bind
                                        // request.
                                        api.setShowProgress(false);
                                        api.setParamUserId(app.getParamUserId() + "");
                                        api.setHeader(app.getCookie());
                                        api.setMobile(app.getMobile());
                                        pClass.startHttpRequest(ReBindFengHuangAccountActivity.this, api);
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

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            if (msg.what == CODE && !isDestroyed()) {
                Glide.with(context).load((Bitmap) msg.obj).into(bindAccountIvCode);
            }
        }
    };
}
