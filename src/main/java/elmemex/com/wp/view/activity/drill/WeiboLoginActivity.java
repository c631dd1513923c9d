/*
 * Shows the mobile Weibo login page inside a WebView and returns to StartDrillActivity once login
 * lands on the Weibo home page. onCreate copies the drill data from the launching intent into
 * fields, configures the WebView and its two clients, and starts the load. The clients drive the
 * progress bar, swap in an error panel on main-frame failures and detect the home page. Whether
 * the user leaves by the back icon or by finishing login, the same fields go into a new
 * StartDrillActivity intent and this activity finishes, so those extras must match what
 * StartDrillActivity reads. A stored weiboBind value of 1 disables the automatic return.
 */
package elmemex.com.wp.view.activity.drill;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.base.BaseActivity;

public class WeiboLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webview_web)
    WebView webview;
    @BindView(R.id.webview_pb)
    ProgressBar pb;
    @BindView(R.id.iv_drillweibo_back)
    ImageView iv_drillweibo_back;
    @BindView(R.id.layout_recall_bt)
    Button layout_recall_bt;
    @BindView(R.id.ll_webviewerror)
    LinearLayout ll_webviewerror;
    private Context context;
    /**
     * urls is the address actually loaded; url is the drill value, passed through unchanged when
     * going back.
     */
    private String urls, url;
    private String curSysDate;
    private int id, typeId, duration;
    private String startTitle, startTime;
    private int userTeam;

    /**
     * Set on the first home-page hit so a repeated onPageFinished cannot start StartDrillActivity
     * twice before finish takes effect.
     */
    private boolean isWeiboBing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_login);
        ButterKnife.bind(this);

        //接收值
        Intent intent = getIntent();
        // Missing int extras fall back to 0 and missing strings to null, and either value is
        // forwarded as is.
        this.id = intent.getIntExtra("id", 0);
        this.url = intent.getStringExtra("url");
        this.startTime = intent.getStringExtra("startTime");
        this.startTitle = intent.getStringExtra("startTitle");
        this.typeId = intent.getIntExtra("typeId", 0);
        this.duration = intent.getIntExtra("duration", 0);
        this.curSysDate = intent.getStringExtra("curSysDate");
        this.userTeam = intent.getIntExtra("userTeam",0);
        //设置进度条
        pb.setMax(100);
        iv_drillweibo_back.setOnClickListener(this);
        layout_recall_bt.setOnClickListener(this);
        urls = "https://m.weibo.cn/login";
        //注入JS
        webview.addJavascriptInterface(new JSHook(), "hello");
        // JavaScript must be on for both the login page and the "hello" bridge registered above;
        // pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        if (urls != null && !(urls.equals("")) && urls.length() > 4) {
            if (!urls.substring(0, 4).equals("http")) {
                urls = "http://" + urls;
            }
            webview.loadUrl(urls);
            webview.setWebViewClient(new HelloWebViewClients());
            webview.setWebChromeClient(new HelloWebChromeClient());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry puts the web view back over the error panel and reloads the login address with
            // fresh clients.
            case R.id.layout_recall_bt:
                webview.setVisibility(View.VISIBLE);
                ll_webviewerror.setVisibility(View.GONE);
                webview.loadUrl(urls);
                webview.setWebViewClient(new HelloWebViewClients());
                webview.setWebChromeClient(new HelloWebChromeClient());
                break;
            case R.id.iv_drillweibo_back:
                // Rebuilds StartDrillActivity from the extras received in onCreate, then finishes
                // so this screen does not stay on the back stack.
                Intent intent = new Intent(this, StartDrillActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("url", this.url);
                intent.putExtra("typeId", this.typeId);
                intent.putExtra("startTime", this.startTime);
                intent.putExtra("duration", this.duration);
                intent.putExtra("typeId", this.typeId);
                intent.putExtra("startTitle", this.startTitle);

                intent.putExtra("curSysDate", this.curSysDate);
                intent.putExtra("userTeam",this.userTeam);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * WebView reports progress from 0 to 100, which matches the bar's max set in onCreate; at 100
     * the bar is hidden.
     */
    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("test", "onProgressChanged:" + newProgress);
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    public class JSHook {
        @JavascriptInterface
        public void showAndroid() {
        }

        @JavascriptInterface
        public void showAlert() {
            // Shows a modal notice whose confirm button closes this activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WeiboLoginActivity.this);
                    builder.setTitle("系统提示").setMessage("已落实的不能进行操作！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                }
            });
        }

    }

    private class HelloWebViewClients extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("test", "webview onPageStarted, url ==  " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("test", "webviewlogin onPageFinished, url ==  " + url);
            // Here url is the finished page's address (the parameter shadows the field); the
            // drill's own url is forwarded. Only the exact home address with a trailing slash
            // matches, and only while the stored weiboBind value is not 1.
            if (url.equals("https://m.weibo.cn/") && SpUtil.getInstance(WeiboLoginActivity.this).getIntgSp("weiboBind") != 1) {
                if (!isWeiboBing) {
                    isWeiboBing = true;
                    // Persisting 1 means later visits to this screen stay on the home page instead
                    // of returning automatically.
                    SpUtil.getInstance(WeiboLoginActivity.this).setIntgSp("weiboBind",1);
                    Intent intent = new Intent(WeiboLoginActivity.this, StartDrillActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("url", WeiboLoginActivity.this.url);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("duration", duration);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("startTitle", startTitle);
                    intent.putExtra("curSysDate", curSysDate);
                    intent.putExtra("userTeam",userTeam);
                    startActivity(intent);
                    finish();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.e("test", "onReceivedError 3个参数");

            // Only main-frame failures switch to the error panel; a failed image or script leaves
            // the page showing.
            if (request.isForMainFrame()) {
                ll_webviewerror.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                layout_recall_bt.setOnClickListener(WeiboLoginActivity.this);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("test", "onReceivedError 4个参数");
            // From Android M the three-argument overload runs, and its super call forwards
            // main-frame errors to this method, so returning here avoids handling them twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // handled by the WebResourceRequest overload on these versions
                return;
            }
            ll_webviewerror.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            layout_recall_bt.setOnClickListener(WeiboLoginActivity.this);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels that load instead of proceeding past it.
            handler.cancel();
        }
    }
}
