/*
 * Runs one drill task inside a WebView: it loads the task page passed in by the launching screen,
 * lets the user log in to Weibo, and counts down to the drill's end before opening the end screen.
 * onCreate reads the intent extras and sets up the WebView. Every onResume cancels the drill timer
 * and asks the server for the task again. onSuccess then either starts the closing countdown at
 * once for an ended task, or recomputes the time left from the server clock through testtime.
 * Three timers share duration, countDown, endTime and weiboMinute: timers runs to the drill's end,
 * timers1 shows a tip for 30 seconds, and timers2 runs the final seconds before the end screen.
 */
package elmemex.com.wp.view.activity.drill;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillTaskInfoApi;
import elmemex.com.wp.bean.DrillTaskInfoBean;
import elmemex.com.wp.util.CountDownTimerUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKINFO;

/**
 * Receives clicks for the back button, the guide text and, after a page error, the reload button.
 */
public class DrillWeiboActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "WebViewActivity";//页面TAG

    @BindView(R.id.ll_webviewerror)
    LinearLayout ll_webviewerror;//错误布局
    @BindView(R.id.layout_recall_bt)
    Button layout_recall_bt;//重新加载按钮
    @BindView(R.id.iv_drillstart_bind)
    TextView iv_drillstart_bind;//打开登录界面
    @BindView(R.id.iv_drillweibo_back)
    ImageView iv_drillweibo_back;//返回
    @BindView(R.id.tv_weibo_tips)
    TextView tv_weibo_tips;//提示文字

    @BindView(R.id.rl_end_count)
    RelativeLayout rl_end_count;//演练结束倒计时布局
    @BindView(R.id.tv_count_time)
    TextView tv_count_time;//倒计时时间
    @BindView(R.id.iv_animation)
    ImageView iv_animation;//结束倒计时旋转动画

    @BindView(R.id.ll_weibo_guide)
    LinearLayout ll_weibo_guide;//新手指南
    @BindView(R.id.iv_weibo_guide)
    ImageView iv_weibo_guide;//新手指南
    @BindView(R.id.tv_weibo_guide)
    TextView tv_weibo_guide;//新手指南

    /**
     * Looked up by id in onCreate rather than bound; HelloWebChromeClient feeds it load progress
     * and hides it at 100.
     */
    private ProgressBar pb = null;
    private RelativeLayout rl_all;
    private WebView webview = null;
    private RelativeLayout shareClick;
    private String urls;//网络连接
    //从接口里面取到的param_user_id
    private String paramUserId;
    //服务器的参数：task_id
    private int id;
    //从列表页带过来的开始时间
    private String startTime = "";
    //从列表页带过来的标题
    private String startTitle;
    //从列表页带过来的typeId
    private int typeId;
    //从接口获取的curSysDate
    private String curSysDate;
    //从接口获取的持续的总时间
    private int duration;
    //倒计时的总时间
    private long countDown;
    //首次加载完，提示还剩多长时间
    private int weiboMinute;

    /**
     * Opened by the bind button and the guide text; arriving afterwards at the mobile home page is
     * what onPageFinished treats as a finished binding.
     */
    private String loginUrl = "https://m.weibo.cn/login";

    /**
     * Starts as an empty bean and is replaced by each task-info reply.
     */
    private DrillTaskInfoBean drillInfo = new DrillTaskInfoBean();
    //相差的时间
    private long endTime = 0;

    //演练倒计时
    private CountDownTimerUtil timers = new CountDownTimerUtil(countDown, 1000) {
        // Built while countDown is still 0; timerStart sets the real length before each start.
        @Override
        public void onTick(long l) {
            // Turns the time left into minutes elapsed. Example: duration 30 and l = 1,080,000 ms
            // give second 1080, minute 18, weiboMinute 12. The seconds part is only logged.
            long second = l / 1000;
            //换算成分钟和秒
            int minute = (int) (second / 60);
            int minute1 = duration - minute;
            weiboMinute = minute1;
            second = second % 60;
            Log.w("ct--", "wpy formatTime " + minute + ":" + second);
        }


        //计时结束
        @Override
        public void onFinish() {
            // Reached when the drill time runs out while the page is open; shows the same closing
            // overlay that onSuccess shows for a task that has already ended.
            rl_end_count.setVisibility(View.VISIBLE);
            //旋转动画
            RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1200);//设置动画持续时间
            animation.setRepeatCount(17);//设置重复次数
            //设置匀速转动
            animation.setInterpolator(new LinearInterpolator());
            // This replaces the repeat count of 17 set above, so the spinner keeps turning until
            // the page closes.
            animation.setRepeatCount(Animation.INFINITE);
            animation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
            iv_animation.startAnimation(animation);

            timers2.setCountdownInterval(1000);
            // endTime is only set by a reply with task status 2, so here it is still 0 unless an
            // earlier reply set it, which gives a 30-second closing countdown.
            timers2.setMillisInFuture(30000 - endTime);
            timers2.start();

        }


    };

    //提示文字计时器
    private CountDownTimerUtil timers1 = new CountDownTimerUtil(30000, 1000) {
        // Runs for 30 seconds once testtime starts it, rewriting the tip each second with the
        // current weiboMinute, and then hides it.
        @Override
        public void onTick(long millisUntilFinished) {
            tv_weibo_tips.setVisibility(View.VISIBLE);
            tv_weibo_tips.setText("演练已开始" + weiboMinute + "分钟，请在下方发布评论完成演练任务。");
        }

        @Override
        public void onFinish() {
            tv_weibo_tips.setVisibility(View.GONE);
        }
    };


    //结束计时器
    private CountDownTimerUtil timers2 = new CountDownTimerUtil(30000 - endTime, 1000) {
        // Built while endTime is still 0; its real length is set through setMillisInFuture before
        // each start.
        @Override
        public void onTick(long millisUntilFinished) {
            // With at most 30 seconds to go, % 60 leaves the value unchanged, so 20,000 ms shows
            // 20.
            int second = (int) (millisUntilFinished / 1000 % 60);
            tv_count_time.setText("" + second);
        }

        // Hands the task's id, type, start time and title to the end screen and closes this page,
        // so Back does not return to it.
        @Override
        public void onFinish() {
            //演练结束，跳转到结束页
            Intent intent = new Intent(DrillWeiboActivity.this, WpEndDrillActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("typeId", typeId);
            intent.putExtra("startTime", startTime);
            intent.putExtra("startTitle", startTitle);
            startActivity(intent);
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_webview);
        // Must follow setContentView, because the bound ids have to exist in the inflated layout.
        ButterKnife.bind(this);


        pb = (ProgressBar) this.findViewById(R.id.webview_pb);
        pb.setMax(100);
        //获取通过intent传入的url
        Intent intent = getIntent();
        urls = intent.getStringExtra("url");
        id = intent.getIntExtra("id", 0);
        startTime = intent.getStringExtra("startTime");
        startTitle = intent.getStringExtra("startTitle");
        typeId = intent.getIntExtra("typeId", 0);
        // Drill length in minutes, since testtime multiplies it by 60 * 1000; it is 0 when the
        // extra is missing.
        duration = intent.getIntExtra("duration", 0);
        curSysDate = intent.getStringExtra("curSysDate");
        paramUserId = intent.getStringExtra("paramUserId");
        Log.w("ct--", "DrillWeiboActivity urls == " + urls);
        webview = (WebView) this.findViewById(R.id.webview_web);
        inittopB();
        //添加WebView支持js脚本及与js交互
        webview.addJavascriptInterface(new JSHook(), "hello");
        WebSettings settings = webview.getSettings();
        // 打开js支持
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 启用内置缩放装置
        settings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        // The length check keeps substring(0, 4) in range; https addresses also start with http
        // and stay unchanged.
        if (urls != null && !urls.equals("") && urls.length() > 4) {
            if (!urls.substring(0, 4).equals("http")) {
                urls = "http://" + urls;
            }

            webview.loadUrl(urls);
            // The clients are attached only when a URL was loaded, so without one there is no
            // error layout, no progress and no login detection.
            webview.setWebViewClient(new HelloWebViewClients());
            webview.setWebChromeClient(new HelloWebChromeClient());
        }

        // A stored flag of 1 means an account is already bound: the button then offers switching
        // and the beginner guide stays hidden.
        if (SpUtil.getInstance(this).getIntgSp("weiboBind") == 1) {
            iv_drillstart_bind.setText("切换账号");
            ll_weibo_guide.setVisibility(View.GONE);
        } else {
            iv_drillstart_bind.setText("绑定账号");
            ll_weibo_guide.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onSuccess(String result) {
        // requestCode is the shared field that getDrillTaskInfo sets; replies while it holds
        // another value are ignored.
        if (requestCode == GETDRILLTASKINFO) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A malformed outer reply is only logged by the outer catch, and the previous bean
                // and timers stay as they were.
                drillInfo = JSON.parseObject(
                        jsonObject.optString("returnData"),
                        new TypeReference<DrillTaskInfoBean>() {
                        });
                try {
                    // Parse failures here, including a missing startTime, fall into the inner
                    // catch and also skip the team image below.
                    if (drillInfo.getTaskStatus() == 2) {//演练结束
                        Date curDate1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(drillInfo.getCurSysDate());//当前时间
                        Date startTimeDate1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime);//开始时间
                        // Milliseconds since the drill ended, using the server's duration.
                        // Example: start 10:00:00, duration 30, server time 10:30:10 give 10,000,
                        // so timers2 runs for 20,000 ms.
                        long differenT1 = curDate1.getTime() - (startTimeDate1.getTime() + drillInfo.getDuration() * 60 * 1000);

                        endTime = differenT1;
                        //展示倒计时结束的View
                        rl_end_count.setVisibility(View.VISIBLE);
                        //旋转动画
                        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(1200);//设置动画持续时间
                        animation.setRepeatCount(17);//设置重复次数
                        //设置匀速转动
                        animation.setInterpolator(new LinearInterpolator());
                        // Replaces the 17 repeats, as in timers.onFinish.
                        animation.setRepeatCount(Animation.INFINITE);
                        animation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                        iv_animation.startAnimation(animation);

                        timers2.setCountdownInterval(1000);
                        timers2.setMillisInFuture(30000 - endTime);
                        timers2.start();

                    } else {
                        // For a task still running, the server time replaces the one from the
                        // intent, so the countdown follows the server clock.
                        curSysDate = drillInfo.getCurSysDate();
                        testtime(); //对计时器进行重置
                    }

                    //判断大红大蓝
                    if (drillInfo.getUserTeam() == 1) {
                        iv_weibo_guide.setBackgroundResource(R.drawable.weibo_red_guide);
                    } else if (drillInfo.getUserTeam() == 2) {
                        iv_weibo_guide.setBackgroundResource(R.drawable.weibo_blue_guide);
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
     * Description：获取演练任务详情
     */
    public void getDrillTaskInfo(int id) {
        // Set before sending so that onSuccess recognises the reply.
        requestCode = GETDRILLTASKINFO;
        DrillTaskInfoApi getNecessayTaskApi = new DrillTaskInfoApi();
        getNecessayTaskApi.setShowProgress(showProgress);
        // The request carries the app cookie as header, along with the task id and paramUserId.
        getNecessayTaskApi.setHeader(app.getCookie());
        getNecessayTaskApi.setTaskId(id);
        getNecessayTaskApi.setParamUserId(paramUserId);
        pClass.startHttpRequest(this, getNecessayTaskApi);
    }

    /**
     * Description：计算时间
     */
    private void testtime() {
        // Example: start 10:00:00, duration 30, server time 10:12:00 give countDown 1,080,000 ms.
        // Both strings must match the pattern below; a ParseException is only logged and no timer
        // starts.
        try {
            // 创建一个时间格式化对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 开始时间字符串转成Date对象
            Date startTimeDate1 = sdf.parse(startTime);
            //当前时间的格式转换
            Date curTimeDate1 = sdf.parse(curSysDate);//当前时间
            //倒计时的时间
            countDown = (startTimeDate1.getTime() + duration * 60 * 1000) - curTimeDate1.getTime();
            //启动计时器

            timerStart();
            // The tip timer starts together with the drill timer, so the tip shows for the first
            // 30 seconds after each fresh reply.
            timerStart1();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Description：取消计时器
     */
    public void timerCancel() {
        // Only the drill timer is cancelled; onStop cancels the other two.
        timers.cancel();
    }

    /**
     * Description：开始计时器
     */
    public void timerStart() {
        // countDown must already hold the time left, as testtime sets it.
        timers.setCountdownInterval(1000);
        timers.setMillisInFuture(countDown);
        timers.start();
    }

    /**
     * Description：开始提示文字计时器
     */
    public void timerStart1() {
        timers1.setCountdownInterval(1000);
        //设置倒计时的总时间
        timers1.setMillisInFuture(30000);
        timers1.start();
    }


    /**
     * Description：特殊布局和点击方法
     */
    private void inittopB() {

        // The bind button always opens the login page in the same WebView.
        iv_drillstart_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webview.loadUrl(loginUrl);
            }
        });
        // Back and guide clicks go to onClick; the reload button is registered only when a page
        // error occurs.
        iv_drillweibo_back.setOnClickListener(this);

        tv_weibo_guide.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_drillweibo_back:
                //退出
                DrillWeiboActivity.this.finish();
                break;
            // Shows the WebView again, hides the error layout and attaches fresh clients for the
            // retry.
            case R.id.layout_recall_bt:
                //再次加载
                webview.setVisibility(View.VISIBLE);
                ll_webviewerror.setVisibility(View.GONE);
                webview.loadUrl(urls);
                webview.setWebViewClient(new DrillWeiboActivity.HelloWebViewClients());
                webview.setWebChromeClient(new DrillWeiboActivity.HelloWebChromeClient());
                break;
            // Hides the guide for this visit only; it reappears on the next launch while the
            // account is not yet bound.
            case R.id.tv_weibo_guide:
                //隐藏布局
                ll_weibo_guide.setVisibility(View.GONE);
                //打开登录页
                webview.loadUrl(loginUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Description：适用于activity的变暗背景
     */
    private void lightOff() {
        //获得当前页面的布局参数
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置全局透明度
        lp.alpha = 0.3f;
        //设置当前页面的透明度
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //先取消，然后重新请求，保证每次重新进来时都重新计算时间
        timerCancel();
        // The fresh reply restarts the countdown from server time in onSuccess; the tip and
        // closing timers are not cancelled here.
        getDrillTaskInfo(id);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops all three timers while the page is hidden; onResume rebuilds the countdown from a
        // new reply.
        timers.cancel();
        timers1.cancel();
        timers2.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Logs page events, marks the account as bound after login, and swaps the WebView for the
     * error layout on main-frame failures.
     */
    private class HelloWebViewClients extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("test", "webview onPageStarted, url ==  " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("test", "webview onPageFinished, url ==  " + url);
            // Requires an exact match with the mobile home page address and an unbound account. It
            // then reloads the task page, relabels the button and saves the flag, so later visits
            // there are not redirected.
            if (url.equals("https://m.weibo.cn/") && (SpUtil.getInstance(DrillWeiboActivity.this).getIntgSp("weiboBind") != 1)) {
                //登录成功以后，直接跳转，并，切换账号
                webview.loadUrl(urls);
                iv_drillstart_bind.setText("切换账号");
                //保存
                SpUtil.getInstance(DrillWeiboActivity.this).setIntgSp("weiboBind", 1);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.e("test", "onReceivedError 3个参数");
            //只处理主框架的错误
            if (request.isForMainFrame()) {
                ll_webviewerror.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                // The reload button gets its listener here, at the first failure.
                layout_recall_bt.setOnClickListener(DrillWeiboActivity.this);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("test", "onReceivedError 4个参数");
            // The three-argument callback handles errors from API 23 on, so this one acts only
            // below it and an error is not handled twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //API 23及以上由三个参数的onReceivedError处理
            } else {
                ll_webviewerror.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                layout_recall_bt.setOnClickListener(DrillWeiboActivity.this);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such pages are never displayed.
            handler.cancel();
        }
    }

    /**
     * 主要用于处理进度条
     */
    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("test", "onProgressChanged:" + newProgress);
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                // Once hidden, the bar is not shown again by this code, even after a reload.
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public class JSHook {
        @JavascriptInterface
        public void showAndroid() {
            DrillWeiboActivity.this.finish();
        }

        @JavascriptInterface
        public void showAlert() {

            // The dialog's only button closes the page.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(DrillWeiboActivity.this).setTitle("系统提示")
                            .setMessage("已落实的不能进行操作！").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 点击"确定"按钮之后关闭页面
                                    finish();
                                }
                            }).show();
                }
            });
        }

    }
}
