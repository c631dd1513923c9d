/*
 * Drives a live red-versus-blue drill screen: it fetches task info, counts down to the drill's
 * scheduled end, polls team statistics, and lists one team's articles. On resume, getDrillTaskInfo
 * runs, and its reply (request code 59) picks between two paths. If the task is already ended, it
 * starts the 30-second end countdown. Otherwise it computes the remaining time from the server
 * clock, starts the minute/second timer and the 10-second detail polling. Every request method
 * sends through send, which sets the inherited requestCode, and onSuccess switches on that shared
 * field to parse the reply; a request made while another is pending waits until that is answered.
 */
package elmemex.com.wp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillArticleListApi;
import elmemex.com.wp.api.DrillTaskDetailApi;
import elmemex.com.wp.api.DrillTaskInfoApi;
import elmemex.com.wp.api.DrillTaskShareUrlApi;
import elmemex.com.wp.bean.DrillArticleListBean;
import elmemex.com.wp.bean.DrillShareUrlBean;
import elmemex.com.wp.bean.DrillTaskInfoBean;
import elmemex.com.wp.bean.TeamBean;
import elmemex.com.wp.util.CountDownTimerUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.view.activity.drill.EndDrillActivity;
import elmemex.com.wp.view.adapter.DrillTeamAdapter;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.DRILL_TASK_SHAREURL;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLARTICLELIST;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKDETAIL;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKINFO;

/**
 * Serves as the refresh/load-more delegate for the article list and as the click listener for the
 * top bar and the share overlay.
 */
public class DrillAnalysisActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    @BindView(R.id.tv_ana_refreshcontent)
    TextView tv_ana_refreshcontent;

    /**
     * The paired red/blue TextViews below show per-team counts filled in by the code-65 reply: hot
     * comments, responses, thumbs, forwards and comments.
     */
    @BindView(R.id.tv_redana_hot)
    TextView tv_red_hot;
    @BindView(R.id.tv_blueana_hot)
    TextView tv_blue_hot;
    @BindView(R.id.tv_redana_response)
    TextView tv_red_response;
    @BindView(R.id.tv_blueana_response)
    TextView tv_blue_response;
    @BindView(R.id.tv_redana_give)
    TextView tv_red_give;
    @BindView(R.id.tv_blueana_give)
    TextView tv_blue_give;
    @BindView(R.id.tv_redana_forward)
    TextView tv_red_forward;
    @BindView(R.id.tv_blueana_forward)
    TextView tv_blue_forward;
    @BindView(R.id.tv_redana_pinlun)
    TextView tv_red_pinlun;
    @BindView(R.id.tv_blueana_pinlun)
    TextView tv_blue_pinlun;

    @BindView(R.id.tv_analysis_bluescore)
    TextView tv_analysis_bluescore;
    @BindView(R.id.tv_analysis_redscore)
    TextView tv_analysis_redscore;


    @BindView(R.id.tv_redana_comment)
    TextView tv_red_comment;
    @BindView(R.id.tv_blueana_comment)
    TextView tv_blue_comment;

    @BindView(R.id.drill_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.drill_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.iv_end_close)
    ImageView iv_end_close;
    @BindView(R.id.ll_drill_end)
    LinearLayout ll_drill_end;

    @BindView(R.id.ll_ana_refresh)
    LinearLayout ll_ana_refresh;
    @BindView(R.id.tv_ana_refresh)
    TextView tv_ana_refresh;
    @BindView(R.id.ll_list_anabg)
    LinearLayout ll_list_anabg;
    @BindView(R.id.iv_drill_back)
    ImageView iv_drill_back;
    @BindView(R.id.iv_drill_media)
    ImageView iv_drill_media;
    @BindView(R.id.iv_drill_wechart)
    ImageView iv_drill_wechart;
    @BindView(R.id.iv_drill_share)
    ImageView iv_drill_share;
    @BindView(R.id.ll_start_sharebg)
    LinearLayout ll_start_sharebg;
    @BindView(R.id.view_start_bg)
    View view_start_bg;
    @BindView(R.id.tv_start_cancel)
    TextView tv_start_cancel;

    @BindView(R.id.tv_drill_title)
    TextView tv_drill_title;
    @BindView(R.id.tv_drill_creattimme)
    TextView tv_drill_creattimme;


    @BindView(R.id.tv_score_red)
    TextView tv_score_red;
    @BindView(R.id.tv_score_blue)
    TextView tv_score_blue;
    @BindView(R.id.tv_response_red)
    TextView tv_response_red;
    @BindView(R.id.tv_response_blue)
    TextView tv_response_blue;
    @BindView(R.id.tv_hot_red)
    TextView tv_hot_red;
    @BindView(R.id.tv_hot_blue)
    TextView tv_hot_blue;

    @BindView(R.id.tv_drill_date)
    TextView tv_drill_date;
    @BindView(R.id.tv_drill_date1)
    TextView tv_drill_date1;
    @BindView(R.id.tv_drill_date2)
    TextView tv_drill_date2;
    @BindView(R.id.tv_count_time)
    TextView tv_count_time;

    @BindView(R.id.rl_end_count)
    RelativeLayout rl_end_count;
    @BindView(R.id.iv_animation)
    ImageView iv_animation;

    @BindView(R.id.tv_drillend_wol)
    TextView tv_drillend_wol;
    @BindView(R.id.tv_drillend_redscore)
    TextView tv_drillend_redscore;
    @BindView(R.id.tv_drillend_bluescore)
    TextView tv_drillend_bluescore;

    @BindView(R.id.pb_score_red)
    ProgressBar pb_score_red;
    @BindView(R.id.pb_score_blue)
    ProgressBar pb_score_blue;
    @BindView(R.id.pb_response_red)
    ProgressBar pb_response_red;
    @BindView(R.id.pb_response_blue)
    ProgressBar pb_response_blue;
    @BindView(R.id.pb_hot_red)
    ProgressBar pb_hot_red;
    @BindView(R.id.pb_hot_blue)
    ProgressBar pb_hot_blue;

    /**
     * Activity context kept for resource access in shareToWeChat.
     */
    private Context context;
    public AppData app;
    /**
     * Replaced by the parsed code-59 reply; supplies keyword, duration, task status and server
     * time.
     */
    private DrillTaskInfoBean drillInfo = new DrillTaskInfoBean();

    private DrillTeamAdapter adapter;
    private TeamBean aTeam = new TeamBean();//红队
    private TeamBean bTeam = new TeamBean();//蓝队

    /**
     * Per-team figures copied from the code-65 reply. redComments/blueConmments hold
     * getHotComments, redpinglun/bluepinglun hold getComments, redshare/blueshare hold getForward,
     * and redgive/bluegive hold getThumbs.
     */
    private double ScoreMax;
    private double redScore;//红队
    private double blueScore;//蓝队
    private int ResponsesMax;
    private int redResponses;//红队
    private int blueResponses;//蓝队
    private int CommentMax;
    private int redComments;
    private int blueConmments;
    private int redpinglun;
    private int bluepinglun;
    private int redshare;
    private int blueshare;
    private int redgive;
    private int bluegive;

    private int wol;
    /**
     * typeId comes from the launching intent and only picks the media icon: 1 selects the Weibo
     * drawable, 2 the Toutiao one.
     */
    private int typeId;
    private int taskStatus;
    /**
     * Selects which team's articles are listed and which hot-comment count can raise the refresh
     * banner; the tab listeners switch it.
     */
    private int teamType = 1;//1红队 2蓝队
    private String startTime;
    private String startTitle;

    private int id;//任务id
    private int duration;//时长


    /**
     * Last hot-comment counts the user has seen per team; the banner appears only when the live
     * count rises above these.
     */
    private int redOldScore = 0;
    private int blueOldScore = 0;

    private boolean requestPending = false;
    // Requests made while another is pending; each is sent once the one before is answered.
    private final List<Runnable> queuedRequests = new ArrayList<>();


    /**
     * Accumulates article pages across loads; the adapter is always refilled from this list, not
     * from a single reply.
     */
    private ArrayList<DrillArticleListBean.Result> DrillBeanAll = new ArrayList<>();
    /**
     * Server's current time in milliseconds, taken from getCurSysDate in the code-59 reply and
     * read by testtime as "now".
     */
    private long time;

    /**
     * Milliseconds between the server's current time and the scheduled end, set only when the task
     * status is 2. It shortens the 30-second end countdown, so a drill that ended 12 s ago leaves
     * 18 s on it.
     */
    private long endTime = 0;/*结束时间跟正常结束时间的差值*/

    Handler mHandler = new Handler();
    /*每10秒动态更新一次*/
    Runnable r = new Runnable() {
        @Override
        public void run() {
            // Re-requests live team statistics and then re-posts itself, so polling repeats every
            // 10 s once first posted by testtime or by the main timer's onFinish.
            getDrillTaskDetail(id);
            mHandler.postDelayed(this, 10000);//延时10秒
        }
    };
    /**
     * At construction endTime is still 0, so this starts as a 30 s timer. Both places that start
     * it reset its duration to 30000 - endTime first.
     */
    private CountDownTimerUtil timers1 = new CountDownTimerUtil(30000 - endTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, wrapped to 0–59, since this countdown never exceeds 30 s.
            int time = (int) ((millisUntilFinished / 1000) % 60);
            tv_count_time.setText("" + time);
        }

        @Override
        public void onFinish() {
            // When the end countdown runs out, the user is handed to the end screen for the same
            // task id, and this activity is closed.
            Intent intent = new Intent(DrillAnalysisActivity.this, EndDrillActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }
    };


    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh clears the taskStylezzp flag and starts an inherited reload of the first
        // page.
        taskStylezzp = false;
        lodingRefresh();
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value of true tells the refresh layout that a load-more is in progress rather
        // than that no more data exists.
        lodingMore();
        taskStylezzp = false;
        return true;
    }

    int defaultPosiotion = 0;
    /*记录状态*/
    boolean taskStylezzp = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above, the status bar is made transparent and the layout extends beneath
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_drill_analysis);
        ButterKnife.bind(this);
        context = this;
        app = (AppData) this.getApplication();
        Intent intent = getIntent();
        // Missing extras default to 0, except wol, which defaults to -1. id feeds every request
        // made here.
        id = intent.getIntExtra("id", 0);
        taskStatus = intent.getIntExtra("taskStatus", 0);
        // startTime must be in "yyyy-MM-dd HH:mm:ss" form. It is sliced below and parsed in
        // testtime and in the code-59 branch.
        startTime = intent.getStringExtra("startTime");
        duration = intent.getIntExtra("duration", 0);
        wol = intent.getIntExtra("wol", -1);
        typeId = intent.getIntExtra("typeId", 0);//1微博 2头条
        // initTopBar must run before initView because it creates the adapter that the tab
        // listeners call.
        initTopBar();
        pageNo = 1;
        initView();
        // Characters 5 to 15 of the start time give "MM-dd HH:mm". A null or shorter string throws
        // here.
        tv_drill_creattimme.setText(startTime.substring(5, 16));
        if (typeId == 1) {
            iv_drill_media.setBackgroundResource(R.drawable.gray_weibo);
        } else if (typeId == 2) {
            iv_drill_media.setBackgroundResource(R.drawable.gray_toutiao);
        }

    }


    /*得到时间 初始话时间*/
    private void testtime() {
        // The end time is the start time plus duration minutes, and countDown is that end minus
        // the server time. For example, a 10:00:00 start, 5 minutes and a server time of 10:02:30
        // give 150000 ms.
        String startTimes = startTime;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = format.parse(startTimes);
            long time2 = date1.getTime() + (duration * 60 * 1000);/*获取结束时间*/
            countDown = time2 - time;/*结束时间减去系统时间*/
            Log.w("ct--", "testtime time = " + time + ", time2 = " + time2 + " ,countDown = " + countDown);
            // timerStart begins the minute/second countdown. Polling is first scheduled 10 s
            // later, and the Runnable then keeps itself going.
            timerStart();
            mHandler.removeCallbacks(r);
            mHandler.postDelayed(r, 10 * 1000);//延时10秒
        } catch (ParseException e) {
            // If startTime cannot be parsed, neither the timer nor polling starts.
            e.printStackTrace();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any running countdown is stopped before task info is fetched again, and the reply
        // restarts the timers with fresh values.
        timerCancel();
        getDrillTaskInfo(id);

    }

    @Override
    public void onSuccess(String data) {
        // requestCode holds the code of the request this reply answers, and each branch parses the
        // reply shape of that request. The next waiting request is sent first.
        int code = requestCode;
        requestPending = false;
        runQueuedRequest();
        switch (code) {
            case GETDRILLTASKINFO:/*获取任务详情*/
                Log.w("ct--", "analysis onSuccess GETDRILLTASKINFO data == " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnData = jsonObject.optString("returnData");
                    // The duration from the server overrides the intent's value, so testtime works
                    // from the server figure.
                    DrillTaskInfoBean info = JSON.parseObject(returnData, new TypeReference<DrillTaskInfoBean>() {
                    });
                    if (info == null) {
                        break;
                    }
                    drillInfo = info;
                    startTitle = drillInfo.getKeyword();
                    tv_drill_title.setText(drillInfo.getKeyword());
                    duration = drillInfo.getDuration();
                    try {

                        // Status 2 marks a task that has already ended, so the end overlay and its
                        // countdown are shown at once instead of the live timer.
                        if (drillInfo.getTaskStatus() == 2) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = format.parse(drillInfo.getCurSysDate());
                            Date date1 = format.parse(startTime);
                            // Server now minus (start + duration), i.e. how long ago the drill was
                            // due to end. This is subtracted from the 30 s window.
                            endTime = date.getTime() - (date1.getTime() + drillInfo.getDuration() * 60 * 1000);
                            rl_end_count.setVisibility(View.VISIBLE);
                            Animation rotateAnimation1 = new RotateAnimation(0f, 360f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation1.setDuration(1200);//设置动画持续时间
                            rotateAnimation1.setRepeatCount(17);//设置重复次数
                            rotateAnimation1.setInterpolator(new LinearInterpolator());//不停顿
                            // The -1 set here overrides the earlier repeat count of 17, so the
                            // spinner turns until the activity finishes.
                            rotateAnimation1.setRepeatCount(-1);//动画重复执行的次数
                            rotateAnimation1.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                            iv_animation.startAnimation(rotateAnimation1);
                            timers1.setCountdownInterval(1000);
                            timers1.setMillisInFuture(30000 - endTime);
                            timers1.start();
                        } else {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = format.parse(drillInfo.getCurSysDate());
                            // Stores the server's clock, not the device's, so the remaining time
                            // testtime computes does not depend on the phone's clock.
                            time = date.getTime();
                            testtime();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Detail is fetched after info, whatever status was handled, so the stat
                    // fields fill in on first load.
                    getDrillTaskDetail(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case GETDRILLTASKDETAIL:/*获取任务分析实时*/
                Log.w("ct--", "analysis onSuccess GETDRILLTASKDETAIL data === " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject returnData = jsonObject.getJSONObject("returnData");
                    // optString gives "" when a team object is absent. Because the parse result is
                    // not used in that case, the counters are zeroed instead.
                    String aTeams = returnData.optString("aTeam");
                    String bTeams = returnData.optString("bTeam");
                    aTeam = JSON.parseObject(aTeams, new TypeReference<TeamBean>() {
                    });//红队
                    bTeam = JSON.parseObject(bTeams, new TypeReference<TeamBean>() {
                    });//蓝队

                    /*需要对空值进行判空，不然会崩*/
                    if (!"".equals(aTeams)) {
                        redScore = aTeam.getScore();
                        redResponses = aTeam.getResponses();
                        redComments = aTeam.getHotComments();
                        redpinglun = aTeam.getComments();
                        redshare = aTeam.getForward();
                        redgive = aTeam.getThumbs();
                    } else {
                        redScore = 0;
                        redResponses = 0;
                        redComments = 0;
                        redpinglun = 0;
                        redshare = 0;
                        redgive = 0;
                    }
                    if (!"".equals(bTeams)) {
                        blueScore = bTeam.getScore();
                        blueResponses = bTeam.getResponses();
                        blueConmments = bTeam.getHotComments();
                        bluepinglun = bTeam.getComments();
                        blueshare = bTeam.getForward();
                        bluegive = bTeam.getThumbs();
                    } else {
                        blueScore = 0;
                        blueResponses = 0;
                        blueConmments = 0;
                        bluepinglun = 0;
                        blueshare = 0;
                        bluegive = 0;
                    }
                    // Only the displayed team is checked. When its hot-comment count grows, the
                    // banner is shown in that team's colour and the baseline is raised, so each
                    // increase triggers it only once.
                    if (teamType == 1) {/*只能获取比原来的数大的值*/
                        if (redComments > redOldScore) {
                            ll_ana_refresh.setVisibility(View.VISIBLE);
                            tv_ana_refreshcontent.setTextColor(Color.parseColor("#f25702"));
                            tv_ana_refresh.setBackgroundResource(R.drawable.bg_drill_refreshred);
                            ll_ana_refresh.setBackgroundResource(R.drawable.bg_drill_anared);
                            redOldScore = redComments;
                        }
                    } else {
                        if (blueConmments > blueOldScore) {
                            ll_ana_refresh.setVisibility(View.VISIBLE);
                            tv_ana_refreshcontent.setTextColor(Color.parseColor("#1089fa"));
                            tv_ana_refresh.setBackgroundResource(R.drawable.bg_drill_refreshblue);
                            ll_ana_refresh.setBackgroundResource(R.drawable.bg_drill_anablue);
                            blueOldScore = blueConmments;
                        }

                    }
                    tv_red_hot.setText(redComments + "");
                    tv_blue_hot.setText(blueConmments + "");
                    tv_red_response.setText(redResponses + "");
                    tv_blue_response.setText(blueResponses + "");
                    tv_red_pinlun.setText(redpinglun + "");
                    tv_blue_pinlun.setText(bluepinglun + "");
                    tv_red_forward.setText(redshare + "");
                    tv_blue_forward.setText(blueshare + "");
                    tv_red_give.setText(redgive + "");
                    tv_blue_give.setText(bluegive + "");
                    tv_analysis_redscore.setText(redScore + "");
                    tv_analysis_bluescore.setText(blueScore + "");
                    // Tab labels show each team's hot-comment count in brackets.
                    tv_red_comment.setText("红队热评（" + redComments + ")");
                    tv_blue_comment.setText("蓝队热评（" + blueConmments + ")");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case GETDRILLARTICLELIST:/*获取任务分析文章列表*/
                Log.w("ct--", "analysis onSuccess GETDRILLARTICLELIST data == " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnData = jsonObject.optString("returnData");
                    // This local shadows the drillInfo field, so the task info already stored is
                    // left unchanged.
                    DrillArticleListBean drillInfo = JSON.parseObject(returnData, new TypeReference<DrillArticleListBean>() {
                    });
                    final List<DrillArticleListBean.Result> result = drillInfo.getResult();
                    // An empty page hides the list only if nothing has been loaded yet. Either way
                    // it returns before the adapter is touched, so rows already shown remain.
                    if (result == null || result.size() == 0) {
                        if (DrillBeanAll != null && DrillBeanAll.size() == 0) {
                            commonRefreshLayout.setVisibility(View.GONE);
                        }
                        return;
                    }
                    commonRefreshLayout.setVisibility(View.VISIBLE);
                    // lodingData is inherited. A value of 1 appends and advances pageNo for the
                    // next load-more, while every other value replaces the list with this page.
                    if (lodingData == 3) {
                        DrillBeanAll.clear();
                        DrillBeanAll.addAll(result);
                    } else if (lodingData == 1) {
                        DrillBeanAll.addAll(result);
                        pageNo++;
                    } else {
                        DrillBeanAll.clear();
                        DrillBeanAll.addAll(result);
                    }
                    // The adapter is cleared and refilled from the accumulated list so that its
                    // rows always match DrillBeanAll.
                    adapter.clear();
                    adapter.addAll(DrillBeanAll);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case DRILL_TASK_SHAREURL:/*获取分享链接地址*/
                Log.w("ct--", "analysis onSuccess DRILL_TASK_SHAREURL data == " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnCode = jsonObject.optString("returnCode");
                    String returnData = jsonObject.optString("returnData");
                    // getString throws if returnMsg is missing, and the catch below then drops the
                    // whole reply.
                    String message = jsonObject.getString("returnMsg");
                    // Only return code "100" carries a share URL; any other code just shows the
                    // server's message.
                    if (returnCode.equals("100")) {
                        DrillShareUrlBean shareBean = JSON.parseObject(returnData, new TypeReference<DrillShareUrlBean>() {
                        });/*任务分享bean*/
                        String shareUrl = shareBean.getShareUrl();
                        shareToWeChat(shareUrl);
                    } else {
                        ToastUtils.showShort(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onError(ApiException e) {
        requestPending = false;
        runQueuedRequest();
    }

    @Override
    public void connectNetwork() {
        // No request is sent without a network, so no answer will clear the flag.
        requestPending = false;
        queuedRequests.clear();
        super.connectNetwork();
    }

    /**
     * Sets requestCode and sends the request, or queues it while another is pending, so onSuccess
     * parses each reply under the code of the request it answers.
     */
    private void send(final int code, final BaseApi api) {
        if (requestPending) {
            queuedRequests.add(new Runnable() {
                @Override
                public void run() {
                    send(code, api);
                }
            });
            return;
        }
        requestCode = code;
        requestPending = true;
        pClass.startHttpRequest(this, api);
    }

    private void runQueuedRequest() {
        if (!requestPending && !queuedRequests.isEmpty()) {
            queuedRequests.remove(0).run();
        }
    }

    public void getDrillTaskInfo(int id) {/*获取任务详情*/
        DrillTaskInfoApi homeInfoApi = new DrillTaskInfoApi();
        homeInfoApi.setShowProgress(showProgress);
        homeInfoApi.setHeader(app.getCookie());
        homeInfoApi.setTaskId(id);
        send(GETDRILLTASKINFO, homeInfoApi);
    }

    public void getDrillTaskDetail(int id) {/*获取任务分析实时*/
        DrillTaskDetailApi homeInfoApi = new DrillTaskDetailApi();
        homeInfoApi.setShowProgress(showProgress);
        homeInfoApi.setHeader(app.getCookie());
        homeInfoApi.setTaskId(id);
        send(GETDRILLTASKDETAIL, homeInfoApi);
    }

    public void getDrillArticleList() {/*获取任务分析文章列表*/
        DrillArticleListApi homeInfoApi = new DrillArticleListApi();
        homeInfoApi.setShowProgress(showProgress);
        homeInfoApi.setHeader(app.getCookie());
        // Requests the currently selected team's articles, for the page held in pageNo, at 100 per
        // page.
        homeInfoApi.setType(teamType);//1-红队 2-蓝队
        homeInfoApi.setTaskId(id);//int 任务id
        homeInfoApi.setTypeId(1);//int 文章类型
        homeInfoApi.setPageNo(pageNo);
        homeInfoApi.setPageSize(100);
        send(GETDRILLARTICLELIST, homeInfoApi);
    }

    public void getDrillShareUrl() {/*获取分享链接*/
        DrillTaskShareUrlApi drillTaskShareUrlApi = new DrillTaskShareUrlApi();
        drillTaskShareUrlApi.setShowProgress(showProgress);
        drillTaskShareUrlApi.setHeader(app.getCookie());
        drillTaskShareUrlApi.setTaskid(id);
        send(DRILL_TASK_SHAREURL, drillTaskShareUrlApi);
    }

    /*分享微信朋友*/
    public void shareToWeChat(String url) {
        // Sends the share URL as a WeChat web page card. The title is fixed, the description is
        // the task keyword from the code-59 reply, and a bundled drawable serves as the thumbnail.
        WXWebpageObject wxWebpage = new WXWebpageObject();
        wxWebpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(wxWebpage);
        msg.title = "指挥演练";
        msg.description = startTitle;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_share_bg);
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the card to a chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        app.getApi().sendReq(req);
    }

    private void initTopBar() {
        iv_drill_back.setOnClickListener(this);
        iv_drill_share.setOnClickListener(this);
        // With the overlay container registered as clickable, taps on it are consumed even though
        // onClick has no case for it.
        ll_start_sharebg.setOnClickListener(this);
        view_start_bg.setOnClickListener(this);
        iv_drill_wechart.setOnClickListener(this);
        tv_start_cancel.setOnClickListener(this);
        /*创建适配器*/
        adapter = new DrillTeamAdapter(this);
        // The adapter must exist before the inherited setRefreshLodingMore attaches it with the
        // refresh layout and RecyclerView.
        setRefreshLodingMore(this, this, commonRefreshLayout, commonRecyclerView, adapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_drill_back:
                finish();
                break;
            case R.id.iv_drill_share:
                ll_start_sharebg.setVisibility(View.VISIBLE);
                break;
            // Tapping the WeChat icon only requests the share URL; sharing happens when the
            // code-79 reply arrives.
            case R.id.iv_drill_wechart:
                getDrillShareUrl();
                break;
            case R.id.tv_start_cancel:
                ll_start_sharebg.setVisibility(View.GONE);
                break;
            case R.id.view_start_bg:
                ll_start_sharebg.setVisibility(View.GONE);
                break;
        }
    }

    private void initView() {
        // Switching to red resets the page to 1, tells the adapter the team, and empties the list.
        // It also marks the current hot-comment count as seen, so the banner stays hidden until
        // the count grows again.
        tv_red_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ana_refresh.setVisibility(View.GONE);
                ll_list_anabg.setBackgroundResource(R.drawable.drill_list_left);
                tv_red_comment.setTextColor(Color.parseColor("#ffffff"));
                tv_blue_comment.setTextColor(Color.parseColor("#9D95F7"));
                teamType = 1;
                pageNo = 1;
                adapter.setRedBlue(1);//监听红队还是蓝队
                DrillBeanAll.clear();
                redOldScore = redComments;
                lodingRefresh();
                getDrillArticleList();
            }
        });
        // Mirrors the red tab for team 2, using the right-hand background and the blue baseline.
        tv_blue_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ana_refresh.setVisibility(View.GONE);
                ll_list_anabg.setBackgroundResource(R.drawable.drill_list_right);
                tv_red_comment.setTextColor(Color.parseColor("#9D95F7"));
                tv_blue_comment.setTextColor(Color.parseColor("#ffffff"));
                teamType = 2;
                pageNo = 1;
                adapter.setRedBlue(2);//监听红队还是蓝队
                DrillBeanAll.clear();
                blueOldScore = blueConmments;
                lodingRefresh();
                getDrillArticleList();
            }
        });
        iv_end_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_drill_end.setVisibility(View.GONE);
            }
        });
        // The refresh banner reloads the first page of whichever team is showing and hides itself.
        // Unlike the tabs, it does not reset the seen baseline.
        tv_ana_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ana_refresh.setVisibility(View.GONE);
                if (teamType == 1) {
                    pageNo = 1;
                    adapter.setRedBlue(1);//监听红队还是蓝队
                    DrillBeanAll.clear();
                    lodingRefresh();

                } else {
                    pageNo = 1;
                    adapter.setRedBlue(2);//监听红队还是蓝队
                    DrillBeanAll.clear();
                    lodingRefresh();
                }
            }
        });
    }

    /**
     * 把时间转化成 分：00 秒：00
     */
    public void formatTime(long time) {
        // Milliseconds are converted to whole minutes and seconds, each padded to two digits. For
        // example, 125000 ms gives 125 s, which shows as "02" and "05".
        time = time / 1000;
        int minute = (int) (time / 60);/*分钟数*/
        int seconds = (int) (time % 60);/*秒*/

        if (minute < 10) {
            if (seconds < 10) {
                tv_drill_date.setText("0" + minute);
                tv_drill_date1.setText("0" + seconds);
            } else {
                tv_drill_date.setText("0" + minute);
                tv_drill_date1.setText(seconds + "");
            }
        } else {
            if (seconds < 10) {
                tv_drill_date.setText(minute + "");
                tv_drill_date1.setText("0" + seconds);
            } else {
                tv_drill_date.setText(minute + "");
                tv_drill_date1.setText(seconds + "");
            }
        }
    }

    /**
     * 清除计时器
     */
    public void timerCancel() {
        // Stops only the main countdown; the end countdown is stopped in onStop.
        timers.cancel();
    }

    /**
     * 开启计时器
     */
    public void timerStart() {
        // The timer is reused with countDown as its new length. The fast-changing digit display is
        // started alongside it for the same span.
        timers.setCountdownInterval(1000);/*隔一秒*/
        timers.setMillisInFuture(countDown);
        timers.start();
        setTime(countDown, 10, tv_drill_date2);
    }

    /**
     * Remaining milliseconds until the scheduled end, set by testtime before timerStart runs.
     */
    private long countDown;/*间隔时间*/

    /**
     * countDown is still 0 when this is built, so its real length always comes from timerStart.
     */
    private CountDownTimerUtil timers = new CountDownTimerUtil(countDown, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            formatTime(millisUntilFinished);

        }

        // When the live countdown ends, polling is rescheduled to run 1 s later, the final scores
        // and winner are shown, and the spinning end overlay starts with its own countdown.
        @Override
        public void onFinish() {
            // Removing pending callbacks first leaves only one polling chain queued.
            mHandler.removeCallbacks(r);
            mHandler.postDelayed(r, 1000);/*1.从疯狂的刷新最后跳到结束文章的样子显示综合评分*/
            /*2.再等待半分钟从结束文章的样子关闭再跳到开始时间的播音的结束样子显示  包含分数*/

            tv_drillend_redscore.setText("红队" + redScore + "分");
            tv_drillend_bluescore.setText("蓝队" + blueScore + "分");

            // This local shadows the wol field. Only the sign of the score difference decides
            // winner or draw.
            double wol = redScore - blueScore;
            if (wol > 0) {
                tv_drillend_wol.setText("红队获胜！");
            } else if (wol < 0) {
                tv_drillend_wol.setText("蓝队获胜！");
            } else if (wol == 0) {
                tv_drillend_wol.setText("平局！");
            }
            tv_drill_date.setText("00");
            tv_drill_date1.setText("00");
            tv_drill_date2.setText("00");

            rl_end_count.setVisibility(View.VISIBLE);
            Animation rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1200);//设置动画持续时间
            rotateAnimation.setRepeatCount(17);//设置重复次数
            rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
            rotateAnimation.setRepeatCount(-1);//动画重复执行的次数
            rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
            iv_animation.startAnimation(rotateAnimation);
            timers1.setCountdownInterval(1000);
            timers1.setMillisInFuture(30000 - endTime);
            timers1.start();
        }
    };


    /**
     * Digit state for setTime. These are fields, so the digits carry over between calls rather
     * than restarting from 9.
     */
    private int i = 9, j = 9, temp = 0;

    private CountDownTimer digitTimer;

    /**
     * Animates the third display field every tc milliseconds until countDown runs out, then shows
     * "00".
     */
    public void setTime(long countDown, long tc, final TextView textView) {
        if (digitTimer != null) {
            digitTimer.cancel();
        }
        digitTimer = new CountDownTimer(countDown, tc) {
            TextView tv = textView;

            @Override
            public void onTick(long millisecondLeftTime) {
                String leftTimeMin;
                // i drops once every 11 ticks, since temp counts 0 to 10, while j drops on every
                // tick. Both wrap from below 0 back to 9. The first tick shows "99", then "98",
                // and so on.
                if (temp < 10) {
                    temp++;
                } else {
                    i--;
                    temp = 0;
                }

                leftTimeMin = i + "" + (j--);
                tv.setText(leftTimeMin);
                if (i < 0) {
                    i = 9;
                }
                if (j < 0) {
                    j = 9;
                }
            }

            @Override
            public void onFinish() {
                tv_drill_date2.setText("00");
            }

        }.start();

    }


    @Override
    protected void onStop() {
        // The countdowns are stopped when the screen leaves the foreground, and onResume rebuilds
        // them from fresh server data.
        super.onStop();
        timers.cancel();
        timers1.cancel();
        if (digitTimer != null) {
            digitTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(r);
        super.onDestroy();
    }


    @Override
    public void initDatas() {
        // Requests the article list for the current team and page. Any exception while building
        // the request is logged and ignored.
        try {
            getDrillArticleList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens web links through ScreenShotUtil.openUrl, while mail and phone links do nothing. The
     * listener at 828 behaves the same way.
     */
    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onWebUrlLinkClick(String url) {
            ScreenShotUtil.openUrl(url, DrillAnalysisActivity.this);
        }

        @Override
        public void onMailLinkClick(String mailAddress) {
        }

        @Override
        public void onTelLinkClick(String phoneNumber) {
        }
    };


    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListeners = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onWebUrlLinkClick(String url) {
            ScreenShotUtil.openUrl(url, DrillAnalysisActivity.this);
        }

        @Override
        public void onMailLinkClick(String mailAddress) {
        }

        @Override
        public void onTelLinkClick(String phoneNumber) {
        }
    };
}
