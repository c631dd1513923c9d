/*
 * Shows a drill web page in a WebView and runs the drill's timing on top of it. onCreate reads the
 * task details from the Intent, sets up the WebView and loads the URL. Each onResume cancels the
 * running countdown and asks the server for the task again, and onSuccess decides which timer to
 * start. The main timer counts down to the planned end of the drill (start time plus duration). A
 * 30-second closing timer then spins an overlay and, when it finishes, opens WpEndDrillActivity.
 * Both timers share startTime, endTime and countDown, and onStop cancels them. Page JavaScript can
 * close the screen through the JSHook bridge.
 */
package elmemex.com.wp.view.activity.drill;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillTaskInfoApi;
import elmemex.com.wp.bean.DrillTaskInfoBean;
import elmemex.com.wp.util.CountDownTimerUtil;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKINFO;

/**
 * Also serves as the click listener for the retry button shown when a main-frame load fails.
 */
public class DrillToutiaoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "WebViewActivity";
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private WebView webview;
    @BindView(R.id.ll_webviewerror)
    LinearLayout ll_webviewerror;
    @BindView(R.id.layout_recall_bt)
    Button layout_recall_bt;
    private ProgressBar pb;
    private RelativeLayout rl_all;
    private RelativeLayout shareClick;
    private String urls;
    private int id;
    private String startTime ="";
    private String startTitle;//任务标题
    private int typeId;///任务类型
    private int duration;//预演分钟
    /**
     * Milliseconds left until the drill's planned end; set by testtime, then read by timerStart.
     */
    private long countDown;
    private String curSysDate;//当前时间
    private String paramUserId;
    private DrillTaskInfoBean drillInfo = new DrillTaskInfoBean();
    /**
     * Milliseconds by which server time is past the drill's planned end; set only in onSuccess, 0
     * until then.
     */
    private long endTime = 0;
    @BindView(R.id.tv_count_time)
    TextView tv_count_time;
    @BindView(R.id.iv_animation)
    ImageView iv_animation;
    private GifDrawable gifDrawable;
    @BindView(R.id.rl_end_count)
    RelativeLayout rl_end_count;

    /**
     * Closing countdown. endTime is still 0 when this field is built, so the constructor value is
     * 30000 ms; the real length is set again before each start.
     */
    private CountDownTimerUtil timers1 = new CountDownTimerUtil(1000 * 30 - endTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds within the minute; for 17500 ms left it shows 17, and with at
            // most 30 s this is the full count.
            int ss = (int) ((millisUntilFinished / 1000) % 60);
            tv_count_time.setText(ss+"");
        }

        @Override
        public void onFinish() {
            if (gifDrawable != null) {
                gifDrawable.stop();
            }
            // Hands the task identity and start data on to the end screen and closes this one, so
            // going back does not return here.
            Intent intent = new Intent(DrillToutiaoActivity.this,WpEndDrillActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("typeId",typeId);
            intent.putExtra("startTime",startTime);
            intent.putExtra("startTitle",startTitle);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Main countdown. countDown is 0 at field initialisation, so its real length always comes from
     * timerStart.
     */
    private CountDownTimerUtil timers = new CountDownTimerUtil(countDown, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Only logs the time left; for 125000 ms this logs 2:5 (seconds are not zero-padded).
            // Nothing on screen changes.
            long secondes = millisUntilFinished / 1000;
            int mm = (int) (secondes / 60);
            int ss = (int) ((secondes) % 60);
            Log.w("ct--", "wpy formatTime "+mm+":"+ss);
        }

        @Override
        public void onFinish() {
            // When the planned drill time runs out, the closing overlay appears and the 30-second
            // timer begins.
            rl_end_count.setVisibility(View.VISIBLE);

            RotateAnimation mshowAnimation = null;//切换动画
            /**
             * 在0-360的范围内转圈动画
             */
            mshowAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            mshowAnimation.setDuration(1200);//动画时间
            mshowAnimation.setRepeatCount(17);
            mshowAnimation.setInterpolator(new LinearInterpolator());    //不停顿
            // This replaces the earlier repeat count of 17, so the spinner turns until the view's
            // animation is cleared.
            mshowAnimation.setRepeatCount(Animation.INFINITE);
            mshowAnimation.setFillAfter(true);
            iv_animation.startAnimation(mshowAnimation);
            timers1.setCountdownInterval(1000);//设置定时的时间间隔，倒计时
            // endTime is the overrun stored by the last onSuccess, or 0 if that branch never ran
            // in this instance, giving a full 30 s.
            timers1.setMillisInFuture(1000 * 30 - endTime);
            timers1.start();//开始运行
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toutiao_webview);
        ButterKnife.bind(this);

        pb = (ProgressBar) findViewById(R.id.webview_pb);
        pb.setMax(100);

        // Missing int extras default to 0; missing string extras come back null, which later makes
        // the date parsing in testtime fail.
        Intent intent = getIntent();
        urls = intent.getStringExtra("url");
        id = intent.getIntExtra("id",0);
        startTime = intent.getStringExtra("startTime");
        startTitle = intent.getStringExtra("startTitle");
        typeId = intent.getIntExtra("typeId",0);
        duration = intent.getIntExtra("duration",0);
        curSysDate = intent.getStringExtra("curSysDate");
        paramUserId = intent.getStringExtra("paramUserId");
        webview = (WebView) findViewById(R.id.webview_web);
        inittopB();
        // Page scripts reach the JSHook methods through the global name "hello"; this needs
        // JavaScript to be enabled, as the next lines do.
        webview.addJavascriptInterface(new JSHook(), "hello");
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//让JavaScript可用
        webSettings.setSupportZoom(true);//设置webView支持缩放
        webSettings.setBuiltInZoomControls(true);//设置webView支持缩放变焦
        webSettings.setDisplayZoomControls(false);//设置不显示缩放的+-号

        if (urls != null && !urls.equals("") && urls.length() > 4) {
            String firstN = this.urls.substring(0, 4);
            if (!firstN.equals("http")) {
                urls = "http://" + urls;
            }
            webview.loadUrl(urls);
            webview.setWebViewClient(new HelloWebViewClients());
            webview.setWebChromeClient(new HelloWebChromeClient());
        }
    }

    @Override
    public void onSuccess(String result) {
        // requestCode 59 is set by getDrillTaskInfo, so only the answer to that request is handled
        // here.
        if (requestCode == GETDRILLTASKINFO) {
            try {
                JSONObject obj = new JSONObject(result);
                String returnData = obj.optString("returnData");
                Log.w("ct--","toutiao onSuccess returnData == "+returnData);
                drillInfo = JSON.parseObject(returnData, new TypeReference<DrillTaskInfoBean>() {
                });
                try {
                    // With status 2, the drill's end is measured against the server's current
                    // time, and the closing countdown starts at once. Any other status falls
                    // through to the main countdown.
                    if (drillInfo.getTaskStatus() == 2) {
                        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date now=format.parse(drillInfo.getCurSysDate());
                            Date start=format.parse(startTime);
                            // Example: start 10:00:00, duration 5 min, server time 10:05:10 gives
                            // 10000 ms past the end.
                            long diff=now.getTime()-(start.getTime() + (drillInfo.getDuration()) * 60 * 1000);//这样得到的差值是毫秒级别
                            endTime = diff;

                            rl_end_count.setVisibility(View.VISIBLE);

                            RotateAnimation mshowAnimation = null;//切换动画
                            /**
                             * 在0-360的范围内转圈动画
                             */
                            mshowAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                            mshowAnimation.setDuration(1200);//动画时间
                            mshowAnimation.setRepeatCount(17);
                            mshowAnimation.setInterpolator(new LinearInterpolator());    //不停顿
                            mshowAnimation.setRepeatCount(Animation.INFINITE);
                            mshowAnimation.setFillAfter(true);
                            iv_animation.startAnimation(mshowAnimation);
                            timers1.setCountdownInterval(1000);//设置定时的时间间隔，倒计时
                            // Continuing the example, 30000 − 10000 leaves 20000 ms on the closing
                            // timer; an overrun beyond 30 s gives a non-positive length.
                            timers1.setMillisInFuture(1000 * 30 - diff);
                            timers1.start();//开始运行
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The server's time replaces the one from the Intent, so the remaining
                        // time does not depend on the device clock.
                        curSysDate = drillInfo.getCurSysDate();
                        testtime();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the pending request as 59 before sending it, so the response is routed to the branch
     * in onSuccess; paramUserId comes from the Intent.
     */
    public void getDrillTaskInfo(int id) {
        requestCode = GETDRILLTASKINFO;
        DrillTaskInfoApi api = new DrillTaskInfoApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setTaskId(id);
        api.setParamUserId(paramUserId);
        pClass.startHttpRequest(this, api);
    }

    private class HelloWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("ct--", "shouldOverrideUrlLoading webactivity..url:" + url);
            boolean result = false;
            String urlStart = "http";
            result = url.startsWith(urlStart);
            if(!result){
                //非http开头url跳转
                Log.d("ct--", "shouldOverrideUrlLoading 非http开头..url:" + url);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                List<ResolveInfo> appList;
                PackageManager mPackageManager = getPackageManager();
                appList = mPackageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                boolean hasApp = appList.size() > 0;
                Log.d("ct--", "shouldOverrideUrlLoading是否安装要跳转的app:" + hasApp);
                if(hasApp){
                    startActivity(intent);
                    finish();
                    webview.loadUrl(url);
                }
                return true;
            }
            //有http前缀的url跳转
            return false;
        }

        /**
         * 页面开始加载
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("test", "webview onPageStarted, url ==  " + url);
        }

        /**
         * 页面加载完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //html注入
            webview.loadUrl("javascript:" +
                    "(function(){" +
                "document.querySelector(\".top-banner-container\").setAttribute('style', 'background-color: #FBECD9 !important');" +
                "document.querySelector(\".slogan\").setAttribute('style', ';color: #f04142 !important;font-size: 0.32rem !important;');" +
                "document.querySelector(\".slogan\").innerText = '请打开头条App完成跟评';" +
                "document.querySelector(\".open\").innerHTML = '打开'" +
                    "})()"
            );
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.e("test", "onReceivedError 3个参数");
            // Only a failed main-frame load swaps in the error layout; failed images or scripts
            // are ignored.
            if (request.isForMainFrame()) {

                ll_webviewerror.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                layout_recall_bt.setOnClickListener(DrillToutiaoActivity.this);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("test", "onReceivedError 4个参数");
            // android 6.0 以下通过此方法处理加载错误
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            } else {
                ll_webviewerror.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                layout_recall_bt.setOnClickListener(DrillToutiaoActivity.this);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("test", "onProgressChanged:" + newProgress);
            // Progress runs from 0 to 100, matching setMax; the bar is hidden at 100 and is not
            // shown again on retry.
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    private void inittopB() {
        topbar.setTitle("演练");
            topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    /**
     * Example: start 10:00:00, duration 5 min, current 10:03:00 gives 120000 ms left. A past end
     * gives a negative countDown, and the timer then finishes almost at once. A parse failure only
     * logs and starts no timer.
     */
    private void testtime(){
        try {
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start=format.parse(startTime);
            Date now=format.parse(curSysDate);
            long diff=start.getTime()+duration*60*1000-now.getTime();//这样得到的差值是毫秒级别
            countDown = diff;
            timerStart();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void timerCancel(){
        timers.cancel();
    }
    /**
     * countDown must already be set by testtime; the length is reapplied here because the value
     * passed at construction was 0.
     */
    public void timerStart(){
        timers.setCountdownInterval(1000);//设置定时的时间间隔，倒计时
        timers.setMillisInFuture(countDown);
        timers.start();//开始运行
    }

    /**
     * Methods run when page JavaScript calls hello.showAndroid() or hello.showAlert(); both end by
     * closing this screen.
     */
    public class JSHook {

        @JavascriptInterface
        public void showAndroid() {
            finish();
        }

        @JavascriptInterface
        public void showAlert(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(DrillToutiaoActivity.this)
                            .setTitle("系统提示")
                            .setMessage("已落实的不能进行操作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                   finish();
                                }
                            }).show();
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // Retry shows the WebView again, reloads the normalised URL and attaches new clients, so
        // progress and error handling work as on first load.
        switch (v.getId()) {
            case R.id.layout_recall_bt:
                webview.setVisibility(View.VISIBLE);
                ll_webviewerror.setVisibility(View.GONE);
                webview.loadUrl(urls);
                webview.setWebViewClient(new HelloWebViewClients());
                webview.setWebChromeClient(new HelloWebChromeClient());
                break;
            default:
                break;
        }
    }

    private void lightOff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the whole window's alpha to 0.3, dimming this screen and its content.
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The main timer is cancelled before the new request, so a timer from an earlier resume
        // cannot keep running alongside the one onSuccess starts.
        timerCancel();
        getDrillTaskInfo(id);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Both timers stop here so none fires while the screen is hidden; onResume fetches the
        // task again and restarts the right one.
        timers.cancel();
        timers1.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
