/*
 * Opens a WebView on a fixed site so that the site sets its cookies, then uses those cookies to
 * fetch the page for the video URL given in the starting intent and pull a playable source address
 * out of it. onCreate reads the "videoUrl" extra, sets up the WebView in initFields, shows a
 * loading dialog and starts the load. NewWebViewClient checks the cookies after each finished
 * page, hands the cookie string and videoUrl to TikTokUtil.getVideoSource, and in the callback
 * extracts the RENDER_DATA JSON embedded in the returned HTML. On success the address goes back to
 * the caller as the "douyinurl" extra with result code 201, and the activity finishes.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.R;
import elmemex.com.wp.util.TikTokUtil;
import elmemex.com.wp.view.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebDouYinActivity extends BaseActivity {



    @BindView(R.id.myWebView)
    WebView myWebView;

    /**
     * Loading dialog shown from onCreate; it is dismissed when the fetch succeeds or fails.
     */
    private QMUITipDialog tipDiaweblog;

    /**
     * Page URL from the "videoUrl" extra, passed unchanged to TikTokUtil.getVideoSource; it is
     * null if the caller did not set the extra.
     */
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_dou_yin);
        ButterKnife.bind(this);
        // Must be read before the page load starts, because onPageFinished uses it.
        videoUrl = getIntent().getStringExtra("videoUrl");
        initFields();
        tipDiaweblog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        if (tipDiaweblog != null && !tipDiaweblog.isShowing()) {
            tipDiaweblog.show();
        }
        myWebView.loadUrl("https://www.douyin.com/");
    }

    public void initFields() {
        WebView.setWebContentsDebuggingEnabled(true);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持js打开新页面
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSavePassword(true); //保存密码
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true); //支持 viewport 宽视口
        myWebView.setWebChromeClient(new WebChromeClient());
        // The custom client is where the cookies are checked and the extraction runs; without it
        // no result is ever returned to the caller.
        myWebView.setWebViewClient(new NewWebViewClient());

        // Sends a desktop browser user agent in place of the WebView default.
        myWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/98.0.4758.102 Safari/537.36 Edg/98.0.1108.62");

    }

    class NewWebViewClient extends WebViewClient {
        /**
         * The presence of this cookie name in the cookie string is taken as the sign that the site
         * has set the cookies needed before the fetch.
         */
        private static final String CF_CLEARENCE = "passport_csrf_token_default";

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Reads the cookies for the finished page's URL; because this runs after every page
            // finish, including redirects, the fetch can start more than once after the cookie is
            // present.
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null && cookie.contains(CF_CLEARENCE)) {
                Log.i("NewWebViewClient", "Cookie已经获取到");
                TikTokUtil.getVideoSource(videoUrl, cookie, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("tiktok", "result===" + "Error");
                        failAndFinish();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response != null) {
                            String jsonStr = response.body().string();
                            Log.i("tiktok", "result===" + "OK " + jsonStr);
                            Log.i("tiktok", "result===" + "OK " + jsonStr.contains("RENDER_DATA"));
                            // The non-greedy group captures the text between the RENDER_DATA
                            // script tag's opening and its first closing script tag; that text is
                            // URL-encoded JSON, which is why it is decoded next.
                            Pattern pattern = Pattern.compile("RENDER_DATA\" type=\"application/json\">(.*?)</script>");
                            Matcher matcher = pattern.matcher(jsonStr);
                            if (matcher.find()) {
                                jsonStr = URLDecoder.decode(matcher.group(1));
                                Log.i("tiktok", "onPageFinished jsonStr " + jsonStr);
                                try {
                                    JSONObject target = new JSONObject(jsonStr);
                                    Log.i("NewWebViewClient", " url  json  : " + getTargetJson(target, "awemeId"));
                                    // getTargetJson finds the top-level entry that holds an
                                    // "awemeId" key, and the path then goes aweme, detail, video,
                                    // the first playAddr entry, then src, with "https:" put in
                                    // front of the src value as given. A missing key throws
                                    // JSONException, caught below, which dismisses the dialog
                                    // and finishes the activity.
                                    String src = "https:" + getTargetJson(target, "awemeId").getJSONObject("aweme").getJSONObject("detail").getJSONObject("video").getJSONArray("playAddr").getJSONObject(0).getString("src");
                                    Intent intent = new Intent();
                                    intent.putExtra("douyinurl", src);
                                    // The caller must check for result code 201; the address
                                    // travels in the "douyinurl" extra.
                                    setResult(201, intent);
                                    if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
                                        tipDiaweblog.dismiss();
                                    }
                                    finish();
                                    Log.i("NewWebViewClient", " url  src  : " + src);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    failAndFinish();
                                }
                            } else {
                                failAndFinish();
                            }
                        }
                    }
                });
            }
            super.onPageFinished(view, url);


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every navigation is loaded in this same WebView instead of being handed to another
            // app; returning true tells the WebView that the load was handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    private void failAndFinish() {
        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
            tipDiaweblog.dismiss();
        }
        finish();
    }

    /**
     * Searches only one level deep and returns the first direct child object of json that has
     * targetKey, in keys() order. It returns null if none matches; children that are not JSON
     * objects are skipped.
     */
    private static JSONObject getTargetJson(JSONObject json, String targetKey) {
        Iterator<String> jsonKey = json.keys();
        while (jsonKey.hasNext()) {
            String key2 = jsonKey.next();
            JSONObject json2 = json.optJSONObject(key2);
            if (json2 != null && json2.has(targetKey)) {
                return json2;
            }
        }
        return null;
    }
}
