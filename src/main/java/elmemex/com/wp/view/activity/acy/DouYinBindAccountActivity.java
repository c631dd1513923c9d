/*
 * Runs an OAuth authorization page in a WebView and binds the resulting account on the server. The
 * page is loaded from url, and the activity registers itself as the JavaScript object androidHook.
 * When script on the page calls tiktokAuth with a JSON payload, the call is accepted only if the
 * WebView's current page is on the redirect host. The open id and access token are then saved
 * locally and a BindAccount request is sent. onSuccess finishes with RESULT_OK on return code 100,
 * and the back key finishes with RESULT_CANCELED.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.BindAccount;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.BINDACCOUNT;

public class DouYinBindAccountActivity extends BaseActivity {

    @BindView(R.id.web_douyin)
    WebView myWebView;
    private Context context;
    /**
     * Bind target read from the "data" intent extra; its id is sent as the website id.
     */
    private BindListResponse.ReturnDataBean bean;
    private Bundle extras;
    /**
     * Written by the WebViewClient on the UI thread and read by tiktokAuth, which the WebView
     * invokes on a background thread, hence volatile.
     */
    private volatile String currentPageUrl;
    /**
     * Authorization URL; its redirect_uri query parameter is also the reference that
     * isAuthRedirectPage compares against.
     */
    private String url = "https://open.douyin.com/platform/oauth/connect/?client_key=YOUR_CLIENT_KEY&response_type=code&scope=user_info,video.create,video.delete,video.data,trial.whitelist&redirect_uri=https://auth.example/tiktok/auth&state=YOUR_STATE&verifyFp=YOUR_VERIFY_FP&fp=YOUR_VERIFY_FP";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dou_yin_bind_account);
        ButterKnife.bind(this);
        this.context = this;
        myWebView.loadUrl(url);
        init();
    }

    @JavascriptInterface
    public void tiktokAuth(String str, String data) {
        Log.d("tiktokAuth", "tiktokAuth");
        // Ignores the call unless the last page started in the WebView is https on the redirect
        // host.
        if (!isAuthRedirectPage()) {
            return;
        }
        try {
            // data must hold returnData.openId, returnData.accessToken, and returnData.userInfo
            // with nickname and avatar_larger. Any missing key throws JSONException and ends in
            // the failure toast, with nothing stored.
            JSONObject jsonObject = new JSONObject(data);
            JSONObject returnData = jsonObject.getJSONObject("returnData");
            JSONObject userInfo = returnData.getJSONObject("userInfo");
            String userNameStr = userInfo.getString("nickname");
            String avatarUrl = userInfo.getString("avatar_larger");

            String openId = returnData.getString("openId");
            String accessToken = returnData.getString("accessToken");

            Log.w("ct--" , "DouYinBindAccountActivity tiktokAuth userNameStr ==" +userNameStr
                    + " , avatarUrl == " + avatarUrl);

            SharedPreferences sp = getSharedPreferences("douyin", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("douyinOpenid", openId);
            editor.putString("douyinAccessToken", accessToken);
            // commit writes synchronously, so the stored credentials are on disk before the bind
            // request starts.
            editor.commit();

            JSONObject jsonObjec = new JSONObject();
            jsonObjec.put("name", userNameStr);
            jsonObjec.put("image", avatarUrl);

            try {
                requestCode = BINDACCOUNT;
                BindAccount api = new BindAccount();
                api.setLoginName(userNameStr);
                // The open id is sent as the password after DesUtil encoding, with the nickname as
                // the login name.
                api.setPassword(DesUtil.getInstance(context).encode(openId));
                api.setWebsiteId(String.valueOf(bean.getId()));
                api.setShowProgress(false);
                api.setHeader(app.getCookie());
                api.setParamUserId("" + app.getParamUserId());
                api.setMobile(app.getMobile());
                // The reply comes back through onSuccess below or through the base activity's
                // error handling.
                pClass.startHttpRequest(this, api);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("授权数据解析失败，绑定未完成");
        }
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (response != null) {
            try {
                JSONObject obj = new JSONObject(response);
                // Only returnCode "100" counts as success; any other code shows returnMsg and
                // keeps the page open, and unparsable JSON is only logged.
                if ("100".equals(obj.getString("returnCode"))) {
                    ToastUtils.showShort("绑定成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(obj.getString("returnMsg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private boolean isAuthRedirectPage() {
        String pageUrl = currentPageUrl;
        String redirect = Uri.parse(url).getQueryParameter("redirect_uri");
        if (pageUrl == null || redirect == null) {
            return false;
        }
        Uri expected = Uri.parse(redirect);
        Uri actual = Uri.parse(pageUrl);
        return expected.getHost() != null
                && "https".equalsIgnoreCase(actual.getScheme())
                && expected.getHost().equalsIgnoreCase(actual.getHost());
    }

    private void init() {
        extras = getIntent().getExtras();
        // Requires extras with a Serializable "data" entry; bean is later dereferenced when the
        // bind request is built.
        bean = (BindListResponse.ReturnDataBean) extras.getSerializable("data");
        // Remote debugging of web contents is switched on only for debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        myWebView.addJavascriptInterface(this, "androidHook");
        WebSettings webSettings = myWebView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 将图片调整到适合WebView的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置webview是否支持缩放
        webSettings.setSupportZoom(true);

        //关闭webview中缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置webview是否可以访问数据库
        webSettings.setDatabaseEnabled(true);
        //开启应用缓存
        webSettings.setAppCacheEnabled(true);
        //设置webview可以访问文件
        webSettings.setAllowFileAccess(true);
        //保存密码
        webSettings.setSavePassword(true);

        // onPageStarted records each page URL for isAuthRedirectPage, and shouldOverrideUrlLoading
        // keeps every navigation, including the redirect, inside this WebView, where its URL is
        // recorded and the bridge remains attached.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重定向回调
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always ends the activity with RESULT_CANCELED instead of stepping back through the
        // WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
