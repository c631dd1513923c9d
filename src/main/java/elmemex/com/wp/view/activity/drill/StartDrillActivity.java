/*
 * Counts down to a drill task's start and then moves on to the drill screen that fits the user's
 * role and media type. onCreate reads the task from Intent extras, styles the top bar and starts a
 * countdown. onResume then cancels it and requests task info. The reply, routed in onSuccess by
 * requestCode, restarts the countdown from the server clock, or jumps ahead at once when the task
 * status is not 0. Both the timer's end and that jump go through intentDrill, which finishes this
 * activity. A share sheet fetches a share URL and sends it to a WeChat chat.
 */
package elmemex.com.wp.view.activity.drill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillTaskInfoApi;
import elmemex.com.wp.api.DrillTaskShareUrlApi;
import elmemex.com.wp.bean.DrillShareUrlBean;
import elmemex.com.wp.bean.DrillTaskInfoBean;
import elmemex.com.wp.util.CountDownTimerUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.activity.DrillAnalysisActivity;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.DRILL_TASK_SHAREURL;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKINFO;

public class StartDrillActivity extends BaseActivity implements View.OnClickListener {
    private Intent intent_user;
    /**
     * Task id from the "id" extra, 0 when the extra is absent. It is sent with both server
     * requests and forwarded to every next screen.
     */
    private int id;
    /**
     * curSysDate is the current time as a "yyyy-MM-dd HH:mm:ss" string. It comes first from the
     * extra and is later replaced by the server's value, and the countdown is measured from it
     * rather than from the device clock.
     */
    private String url, curSysDate, paramUserId;
    private String startTime;
    private String startTitle;
    private int duration;
    private int typeId;//媒体类型(1:微博 2:头条)
    private long time;
    /**
     * Defaults to 0 when the extra is missing, in which case neither team's styling is applied in
     * initTopBar.
     */
    private int userTeam;//用戶队伍(1-红队2-蓝队)
    @BindView(R.id.iv_wp_mediatype)
    ImageView iv_wp_mediatype;
    public AppData app;
    @BindView(R.id.ll_start_bg)
    LinearLayout ll_start_bg;
    @BindView(R.id.ll_startbind_bg)
    LinearLayout ll_startbind_bg;
    @BindView(R.id.rl_start_guide)
    RelativeLayout rl_start_guide;
    @BindView(R.id.ll_start_sharebg)
    LinearLayout ll_start_sharebg;
    @BindView(R.id.view_start_bg)
    View view_start_bg;
    @BindView(R.id.iv_drill_wechart)
    ImageView iv_drill_wechart;
    @BindView(R.id.tv_start_cancel)
    TextView tv_start_cancel;
    @BindView(R.id.iv_drillstart_back)
    ImageView iv_drillstart_back;
    @BindView(R.id.iv_drillstart_share)
    ImageView iv_drillstart_share;
    @BindView(R.id.tv_wp_mediatxt)
    TextView tv_wp_mediatxt;
    @BindView(R.id.tv_startdrill_title)
    TextView tv_startdrill_title;
    @BindView(R.id.tv_startdrill_date)
    TextView tv_startdrill_date;
    @BindView(R.id.tv_startdrill_date1)
    TextView tv_startdrill_date1;
    @BindView(R.id.tv_startdrill_date2)
    TextView tv_startdrill_date2;
    @BindView(R.id.iv_start_guide)
    ImageView iv_start_guide;
    /**
     * Milliseconds from curSysDate to startTime. testtime sets it, and the timer only picks it up
     * when timerStart runs.
     */
    private long countDown;
    /**
     * Starts as an empty bean so intentDrill has an object to read before the first reply arrives.
     * Each task info reply replaces it entirely.
     */
    private DrillTaskInfoBean drillInfo = new DrillTaskInfoBean();
    /**
     * Keeps this activity as a Context for decoding the share thumbnail in shareToWeChat.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 on, clears the translucent flags and lets the layout extend under a
        // transparent status bar. Older versions keep the default bars.
        if(Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        context = this;
        setContentView(R.layout.activity_start_drill);
        // Must follow setContentView, because binding looks the views up in the layout just set;
        // initTopBar and initdata below use those fields.
        ButterKnife.bind(this);
        app = ((AppData) getApplication());
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        url = intent.getStringExtra("url");
        startTime = intent.getStringExtra("startTime");
        startTitle = intent.getStringExtra("startTitle");
        typeId = intent.getIntExtra("typeId", 0);
        duration = intent.getIntExtra("duration", 0);
        curSysDate = intent.getStringExtra("curSysDate");
        userTeam = intent.getIntExtra("userTeam", 0);
        paramUserId = intent.getStringExtra("paramUserId");
        // This first countdown uses the curSysDate from the extras. onResume, which runs right
        // after onCreate, cancels it and waits for the server's time instead.
        testtime();
        initTopBar();
        initdata();
    }

    private void initTopBar() {
        // Role 4 is the ordinary user. Any other role gets the admin layout with the share button
        // visible.
        if (app.getUser_2().getRoleId() == 4) {//用户
            iv_drillstart_share.setVisibility(View.GONE);
            if (typeId == 1) {//1:微博 2:头条
                // For Weibo tasks, the binding guide is hidden only when the value read for
                // "weiboBind" is exactly 1. Any other value keeps it visible.
                if (SpUtil.getInstance(this).getIntgSp("weiboBind")==1){//1.认证
                    rl_start_guide.setVisibility(View.GONE);
                }else {
                    rl_start_guide.setVisibility(View.VISIBLE);
                }
            }
            Log.w("ct--", "start initTopBar userTeam == " + userTeam + ", typeId == " + typeId);
            // Only team values 1 and 2 restyle the page. Any other value, including the default 0,
            // leaves the layout's own backgrounds and text.
            if (userTeam == 1) {//1-红队2-蓝队
                ll_start_bg.setBackgroundResource(R.drawable.start_red_button);
                tv_wp_mediatxt.setText("我是红队");
                iv_start_guide.setBackgroundResource(R.drawable.start_red_guide);
                ll_startbind_bg.setBackgroundResource(R.drawable.start_red_button);
            } else if (userTeam == 2) {
                ll_start_bg.setBackgroundResource(R.drawable.start_blue_button);
                tv_wp_mediatxt.setText("我是蓝队");
                iv_start_guide.setBackgroundResource(R.drawable.start_blue_guide);
                ll_startbind_bg.setBackgroundResource(R.drawable.start_blue_button);
            }
        } else {//管理员
            iv_drillstart_share.setVisibility(View.VISIBLE);
            ll_start_bg.setBackgroundResource(R.drawable.start_admin_button);
            tv_wp_mediatxt.setText("即将开始");
        }
        // The media icon is set for both roles. A typeId other than 1 or 2 sets no icon.
        if (typeId == 1) {//1:微博 2:头条
            iv_wp_mediatype.setBackgroundResource(R.drawable.white_weibo);
        } else if (typeId == 2) {
            iv_wp_mediatype.setBackgroundResource(R.drawable.white_toutiao);
        }
        // This activity handles every click, and onClick tells the sources apart by view ID.
        view_start_bg.setOnClickListener(this);
        iv_drill_wechart.setOnClickListener(this);
        tv_start_cancel.setOnClickListener(this);
        iv_drillstart_back.setOnClickListener(this);
        iv_drillstart_share.setOnClickListener(this);
        ll_startbind_bg.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String data) {
        // requestCode holds whatever the most recently sent request wrote to it, so each reply is
        // handled by the branch of the last request sent: 59 is task info and 79 is the share URL.
        switch (requestCode) {
            case GETDRILLTASKINFO:
                Log.w("ct--", "start onSuccess GETDRILLTASKINFO data == " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnData = jsonObject.optString("returnData");
                    DrillTaskInfoBean info = JSON.parseObject(returnData, new TypeReference<DrillTaskInfoBean>() {
                    });
                    if (info == null) {
                        break;
                    }
                    drillInfo = info;
                    // Replaces curSysDate with the server's time and calls testtime again, which
                    // restarts the countdown for the remaining time. If either date fails to
                    // parse, the error is only logged and the timer stays cancelled from onResume.
                    curSysDate = drillInfo.getCurSysDate();
                    testtime();
                    try {
                        SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // Keeps the server time as epoch milliseconds in the time field. A bad or
                        // missing date is only logged.
                        Date date = timeformat.parse(drillInfo.getCurSysDate());
                        time = date.getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A non-zero status skips the wait and opens the drill screen at once, even
                    // though the countdown was just restarted. intentDrill finishes this activity,
                    // and onStop then cancels the timer.
                    if (drillInfo.getTaskStatus() != 0) {
                        intentDrill();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case DRILL_TASK_SHAREURL:
                Log.w("ct--", "start onSuccess DRILL_TASK_SHAREURL data == " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnCode = jsonObject.optString("returnCode");//返回码
                    String returnData = jsonObject.optString("returnData");//返回数据
                    String returnMsg = jsonObject.getString("returnMsg");
                    // Only return code "100" counts as success; any other code shows the server's
                    // message as a short toast. A missing returnMsg makes getString throw before
                    // this check, and the catch below logs it, so neither branch runs.
                    if (returnCode.equals("100")) {
                        DrillShareUrlBean drill = JSON.parseObject(returnData, new TypeReference<DrillShareUrlBean>() {
                        });
                        shareToWeChat(drill.getShareUrl());
                    } else {
                        ToastUtils.showShort(returnMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 演练任务简介
     */
    public void getDrillTaskInfo(int taskid) {
        // Set before sending so that onSuccess knows which reply it is handling.
        requestCode = GETDRILLTASKINFO;
        DrillTaskInfoApi api = new DrillTaskInfoApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setTaskId(taskid);
        api.setParamUserId(paramUserId);
        pClass.startHttpRequest(this, api);
    }

    /**
     * 任务分享url
     */
    public void getDrillShareUrl() {
        requestCode = DRILL_TASK_SHAREURL;
        DrillTaskShareUrlApi api = new DrillTaskShareUrlApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        // Uses the field id rather than a parameter, so it always shares the task this screen was
        // opened for.
        api.setTaskid(id);
        pClass.startHttpRequest(this, api);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_drillstart_back:
                // Cancels the countdown before leaving, so it cannot go on to open the drill
                // screen.
                timers.cancel();
                finish();
                break;
            case R.id.iv_drillstart_share:
                // The share sheet is only shown here. The cancel text and the background view
                // behind the sheet both hide it again.
                ll_start_sharebg.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_drill_wechart:
                getDrillShareUrl();
                break;
            case R.id.tv_start_cancel:
                ll_start_sharebg.setVisibility(View.GONE);
                break;
            case R.id.ll_startbind_bg:
                // Opens the Weibo login screen with the task details as extras, then finishes this
                // screen.
                Intent intent = new Intent(this, WeiboLoginActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("url", url);
                intent.putExtra("typeId", typeId);
                intent.putExtra("startTime", startTime);
                intent.putExtra("duration", duration);
                intent.putExtra("typeId", typeId);
                intent.putExtra("startTitle", startTitle);
                intent.putExtra("curSysDate", curSysDate);
                intent.putExtra("userTeam", userTeam);
                startActivity(intent);
                finish();
                break;
            case R.id.view_start_bg:
                ll_start_sharebg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 分享到微信
     */
    public void shareToWeChat(String url) {
        // Builds a webpage message with a fixed title, the task title as its description and a
        // bundled thumbnail. It sends the message to a single chat (WXSceneSession) through the
        // API object held by AppData.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "指挥演练";
        msg.description = startTitle;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_share_bg);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        app.getApi().sendReq(req);
    }

    private void initdata() {
        Log.w("ct--", "StartDrillActivity initdata startTitle == " + startTitle);
        tv_startdrill_title.setText(startTitle);
    }

    private void testtime() {
        try {
            SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Without a start time there is no countdown at all, and the date fields keep their
            // layout text.
            if (!TextUtils.isEmpty(startTime)) {
                Date date = timeformat.parse(startTime);
                Date date1 = timeformat.parse(curSysDate);
                long time1 = date.getTime();
                long time = date1.getTime();
                // Example: a start of 10:00:00 and a current time of 09:58:30 on the same day give
                // 90000 ms, which formatTime shows as 00, 01, 30. A start time already past gives
                // a negative value.
                countDown = time1 - time;
                timerStart();
                Log.w("ct--", "testtime time = " + time + ", time2 = " + time1 + " ,countDown = " + countDown);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created along with the activity object, while countDown is still 0, so timerStart must set
     * the real duration before every start. onTick receives the time left every 1000 ms.
     */
    private CountDownTimerUtil timers = new CountDownTimerUtil(countDown, 1000) {//1000ms运行一次onTick

        @Override
        public void onTick(long millisUntilFinished) {
            formatTime(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // When the countdown runs out, the timer is stopped and the user is sent on through
            // intentDrill, which finishes this screen.
            timerCancel();
            intentDrill();
        }
    };
    public void timerStart() {
        // Resets the interval and duration each time, because the same timer object is reused for
        // every restart.
        timers.setCountdownInterval(1000);
        timers.setMillisInFuture(countDown);
        timers.start();
    }

    public void timerCancel() {
        timers.cancel();
    }

    private void intentDrill() {
        // Users go to the Weibo screen for typeId 1 and to the Toutiao screen for any other value,
        // including 0. Admins go to the analysis screen with fewer extras.
        if (app.getUser_2().getRoleId() == 4) {//用户
            if (typeId == 1) {
                intent_user = new Intent(this, DrillWeiboActivity.class);
            } else {
                intent_user = new Intent(this, DrillToutiaoActivity.class);
            }
            Log.w("ct--", "start onFinish url == " + url);
            intent_user.putExtra("id", id);
            intent_user.putExtra("url", url);
            intent_user.putExtra("typeId", typeId);
            intent_user.putExtra("startTime", startTime);
            intent_user.putExtra("startTitle", startTitle);
            intent_user.putExtra("duration", duration);
            // Forwards the current time as held in drillInfo, which is the value from the most
            // recent task info reply.
            intent_user.putExtra("curSysDate", drillInfo.getCurSysDate());
            intent_user.putExtra("paramUserId", paramUserId);
            startActivity(intent_user);
            finish();
        } else {//管理员
            Intent intent = new Intent(this, DrillAnalysisActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("typeId", typeId);
            intent.putExtra("startTime", startTime);
            intent.putExtra("startTitle", startTitle);
            intent.putExtra("duration", duration);
            startActivity(intent);
            finish();
        }
    }

    public void formatTime(long time) {

        // Splits milliseconds into whole hours, minutes within the hour and seconds within the
        // minute. Hours are not wrapped at 24, so 30 hours shows as 30. Example: 3725000 ms gives
        // 3725 s, 62 min and 1 h, so the parts are 1, 2 and 5, shown as 01, 02, 05.
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long second = time / ss;
        long muinte = time / mi;
        long hour = time / hh;
        int hasSecond = (int) (second % 60);

        int hasMuinte = (int) (muinte % 60);
        int hasHour = (int) hour;
        Log.w("ct--", "formatTime hour = " + hasHour + ", minute = " + hasMuinte + " ,second = " + hasSecond);
        // The nested branches only pad each part to two digits. Hours of 10 or more are written as
        // they are, 1 to 9 get a leading 0, and under one hour shows 00. Minutes and seconds below
        // 10 also get a leading 0.
        if (hasHour >= 1) {
            if (hasHour >= 10) {
                if (hasMuinte < 10) {
                    if (hasSecond < 10) {
                        tv_startdrill_date.setText(hasHour + "");
                        tv_startdrill_date1.setText("0" + hasMuinte);
                        tv_startdrill_date2.setText("0" + hasSecond);
                    } else {
                        tv_startdrill_date.setText(hasHour + "");
                        tv_startdrill_date1.setText("0" + hasMuinte);
                        tv_startdrill_date2.setText(hasSecond + "");
                    }
                } else {
                    if (hasSecond < 10) {
                        tv_startdrill_date.setText(hasHour + "");
                        tv_startdrill_date1.setText(hasMuinte + "");
                        tv_startdrill_date2.setText("0" + hasSecond);
                    } else {
                        tv_startdrill_date.setText(hasHour + "");
                        tv_startdrill_date1.setText(hasMuinte + "");
                        tv_startdrill_date2.setText(hasSecond + "");
                    }
                }
            } else {
                if (hasMuinte < 10) {
                    if (hasSecond < 10) {
                        tv_startdrill_date.setText("0" + hasHour);
                        tv_startdrill_date1.setText("0" + hasMuinte);
                        tv_startdrill_date2.setText("0" + hasSecond);
                    } else {
                        tv_startdrill_date.setText("0" + hasHour);
                        tv_startdrill_date1.setText("0" + hasMuinte);
                        tv_startdrill_date2.setText(hasSecond + "");
                    }
                } else {
                    if (hasSecond < 10) {
                        tv_startdrill_date.setText("0" + hasHour);
                        tv_startdrill_date1.setText(hasMuinte + "");
                        tv_startdrill_date2.setText("0" + hasSecond);
                    } else {
                        tv_startdrill_date.setText("0" + hasHour);
                        tv_startdrill_date1.setText(hasMuinte + "");
                        tv_startdrill_date2.setText(hasSecond + "");
                    }
                }
            }
        } else {
            if (hasMuinte < 10) {
                if (hasSecond < 10) {
                    tv_startdrill_date.setText("00");
                    tv_startdrill_date1.setText("0" + hasMuinte);
                    tv_startdrill_date2.setText("0" + hasSecond);
                } else {
                    tv_startdrill_date.setText("00");
                    tv_startdrill_date1.setText("0" + hasMuinte);
                    tv_startdrill_date2.setText(hasSecond + "");
                }
            } else {
                if (hasSecond < 10) {
                    tv_startdrill_date.setText("00");
                    tv_startdrill_date1.setText(hasMuinte + "");
                    tv_startdrill_date2.setText("0" + hasSecond);
                } else {
                    tv_startdrill_date.setText("00");
                    tv_startdrill_date1.setText(hasMuinte + "");
                    tv_startdrill_date2.setText(hasSecond + "");
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown whenever the screen is hidden, so it cannot navigate from the
        // background. onResume fetches fresh task info to restart it.
        timers.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w("ct--", "start drill onResume === ");
        // Cancels any running countdown before asking the server, so the only countdown left
        // running is the one started from the reply's time.
        timerCancel();
        getDrillTaskInfo(id);
    }
}
