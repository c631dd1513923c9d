/*
 * Shows a live red-versus-blue scoreboard for one timed drill task, then a final result panel when
 * time runs out. onCreate reads the task id, start time, duration and type from the launching
 * Intent, wires the views, and starts a minute-based countdown together with a handler loop that
 * polls the task history every ten seconds. Both network calls write their request code into the
 * inherited requestCode field before starting, and onSuccess dispatches on that field. Code 78
 * refreshes the per-team counters and comment lists, and code 65 fills the end panel. When the
 * countdown finishes, polling stops and the detail request is sent, and its reply triggers one
 * last history request with the end flag set to true.
 */
package elmemex.com.wp.view.activity.drill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillTaskDetailApi;
import elmemex.com.wp.api.DrillTaskHistoryApi;
import elmemex.com.wp.bean.DrillArticleListBean;
import elmemex.com.wp.bean.TeamBean;
import elmemex.com.wp.util.CountDownTimerUtil;
import elmemex.com.wp.view.adapter.DrillTeamAdapter;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.DRILL_TASK_HISTORY;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKDETAIL;

/*
 * 通电任务
 */
public class ReplyDrillActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_reply_back)
    ImageView iv_reply_back;
    @BindView(R.id.iv_reply_media)
    ImageView iv_reply_media;
    @BindView(R.id.tv_reply_title)
    TextView tv_reply_title;
    @BindView(R.id.tv_reply_redscore)
    TextView tv_reply_redscore;
    @BindView(R.id.tv_reply_bluescore)
    TextView tv_reply_bluescore;


    @BindView(R.id.tv_redreply_hot)
    TextView tv_red_hot;
    @BindView(R.id.tv_redreply_pinlun)
    TextView tv_red_pinlun;
    @BindView(R.id.tv_redreply_response)
    TextView tv_red_response;
    @BindView(R.id.tv_redreply_give)
    TextView tv_red_give;
    @BindView(R.id.tv_redreply_comment)
    TextView tv_red_comment;
    @BindView(R.id.tv_redreply_forward)
    TextView tv_red_forward;

    @BindView(R.id.tv_bluereply_hot)
    TextView tv_blue_hot;
    @BindView(R.id.tv_bluereply_pinlun)
    TextView tv_blue_pinlun;
    @BindView(R.id.tv_bluereply_response)
    TextView tv_blue_response;
    @BindView(R.id.tv_bluereply_give)
    TextView tv_blue_give;
    @BindView(R.id.tv_bluereply_comment)
    TextView tv_blue_comment;
    @BindView(R.id.tv_bluereply_forward)
    TextView tv_blue_forward;

    /**
     * Copied from the launching Intent in onCreate, with 0 when an extra is missing; id is the
     * task id sent with both requests, and duration is in minutes.
     */
    private int taskStatus, duration, typeId,id;

    private String startTitle, startTime;
    /**
     * Countdown length in milliseconds, set by testtime from duration; it is still 0 when the
     * timers field is constructed.
     */
    private long countDown;
    private DrillTeamAdapter redAdapter, blueAdapter;
    /**
     * Per-team figures from the most recent reply; a team whose JSON key is absent has all of its
     * figures reset to zero.
     */
    private double redScore, blueScore;
    private int redResponses, redComments, redpinglun, redshare, redgive;
    private int blueResponses, blueConmments, bluepinglun, blueshare, bluegive;
    @BindView(R.id.iv_drill_share)
    ImageView iv_drill_share;

    @BindView(R.id.tv_reply_creattimme)
    TextView tv_reply_creattimme;
    @BindView(R.id.tv_reply_date)
    TextView tv_reply_date;

    @BindView(R.id.tv_reply_date1)
    TextView tv_reply_date1;

    @BindView(R.id.tv_reply_date2)
    TextView tv_reply_date2;

    @BindView(R.id.lv_red_content)
    RecyclerView lv_red_content;

    @BindView(R.id.lv_blue_content)
    RecyclerView lv_blue_content;
    @BindView(R.id.ll_start_sharebg)
    LinearLayout ll_start_sharebg;

    @BindView(R.id.view_start_bg)
    View view_start_bg;


    @BindView(R.id.tv_start_cancel)
    TextView tv_start_cancel;

    @BindView(R.id.iv_drill_wechart)
    ImageView iv_drill_wechart;

    @BindView(R.id.rl_replyend)
    RelativeLayout rl_replyend;
    @BindView(R.id.iv_replyend_close)
    ImageView iv_replyend_close;

    @BindView(R.id.ll_reply_list)
    LinearLayout ll_reply_list;

    @BindView(R.id.tv_replyend_redscore)
    TextView tv_replyend_redscore;

    @BindView(R.id.tv_replyend_bluescore)
    TextView tv_replyend_bluescore;

    @BindView(R.id.rl_replyend_bg)
    RelativeLayout rl_replyend_bg;
    @BindView(R.id.ll_score_bg)
    LinearLayout ll_score_bg;
    /**
     * Poll counter sent with every history request; it starts at 1 and r increments it after each
     * poll, so successive polls send 1, 2, 3 and so on.
     */
    private int speed = 1;

    /**
     * Replaced by each parsed reply; the defaults only exist until the first reply arrives.
     */
    private TeamBean aTeam = new TeamBean();
    private TeamBean bTeam = new TeamBean();

    /**
     * Hold the last non-empty comment list for each team; they are copied into the adapters, never
     * read elsewhere.
     */
    private ArrayList<DrillArticleListBean.Result> redDrillBeanAll = new ArrayList<>();
    private ArrayList<DrillArticleListBean.Result> blueDrillBeanAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏透明
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_reply_drill);
        ButterKnife.bind(this);
        app = (AppData) getApplication();
        // String extras may be null; initdata calls substring on startTime, so a missing start
        // time fails there.
        Intent intent=getIntent();
        id=intent.getIntExtra("id", 0);
        taskStatus = intent.getIntExtra("taskStatus", 0);
        startTime = intent.getStringExtra("startTime");
        duration = intent.getIntExtra("duration", 0);
        typeId = intent.getIntExtra("typeId", 0);
        startTitle = intent.getStringExtra("startTitle");
        // Runs after ButterKnife.bind because both methods touch bound views, and initdata comes
        // first so the adapters exist before any poll reply reaches them.
        initdata();
        testtime();

    }

    private void initdata() {
        tv_reply_title.setText(startTitle);
        // Assumes the "yyyy-MM-dd HH:mm:ss" shape that testtime parses; characters 5 to 15 are the
        // "MM-dd HH:mm" part, and a string shorter than 16 characters throws.
        tv_reply_creattimme.setText(startTime.substring(5, 16));
        // Picks one of two platform icons; any other typeId keeps the layout's default background.
        if (typeId == 1) {
            iv_reply_media.setBackgroundResource(R.drawable.gray_weibo);
        } else if (typeId == 2) {
            iv_reply_media.setBackgroundResource(R.drawable.gray_toutiao);
        }
        iv_reply_back.setOnClickListener(this);
        tv_red_comment.setOnClickListener(this);
        tv_blue_comment.setOnClickListener(this);
        iv_drill_share.setOnClickListener(this);
        view_start_bg.setOnClickListener(this);
        iv_drill_wechart.setOnClickListener(this);
        tv_start_cancel.setOnClickListener(this);
        iv_replyend_close.setOnClickListener(this);

        // Each team gets its own adapter and RecyclerView, and the tab buttons switch which one is
        // visible.
        redAdapter=new DrillTeamAdapter(this);
        lv_red_content.setLayoutManager(new LinearLayoutManager(this));
        lv_red_content.setAdapter(redAdapter);


        blueAdapter=new DrillTeamAdapter(this);
        lv_blue_content.setLayoutManager(new LinearLayoutManager(this));
        lv_blue_content.setAdapter(blueAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reply_back://返回
                finish();
                break;

            // Hides only the end-of-task overlay; the scoreboard underneath stays as it is.
            case R.id.iv_replyend_close:
                rl_replyend.setVisibility(View.GONE);
                break;

            case R.id.iv_drill_share://分享
                ll_start_sharebg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_start_cancel://取消
                ll_start_sharebg.setVisibility(View.GONE);
                break;
            // Tapping the dimmed background dismisses the share sheet the same way the cancel
            // button does.
            case R.id.view_start_bg:
                ll_start_sharebg.setVisibility(View.GONE);
                break;

            // Selecting a tab swaps the shared list background, highlights the chosen label in
            // white, greys the other label, and shows only that team's list.
            case R.id.tv_redreply_comment://红队
                ll_reply_list.setBackgroundResource(R.drawable.drill_list_left);
                tv_red_comment.setTextColor(Color.parseColor("#ffffff"));
                tv_blue_comment.setTextColor(Color.parseColor("#9D95F7"));
                lv_red_content.setVisibility(View.VISIBLE);
                lv_blue_content.setVisibility(View.GONE);

                break;

            case R.id.tv_bluereply_comment://蓝队
                ll_reply_list.setBackgroundResource(R.drawable.drill_list_right);
                tv_red_comment.setTextColor(Color.parseColor("#9D95F7"));
                tv_blue_comment.setTextColor(Color.parseColor("#ffffff"));
                lv_blue_content.setVisibility(View.VISIBLE);
                lv_red_content.setVisibility(View.GONE);
                break;


        }
    }

    @Override
    public void onSuccess(String data) {

        // Dispatches on the code of the last request started, not on anything in the reply,
        // because both request methods overwrite requestCode before sending.
        switch (requestCode) {
            case DRILL_TASK_HISTORY:
                Log.w("ct--", "reply onSuccess DRILL_TASK_HISTORY data == " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getJSONObject throws when "detail" is missing, which skips the whole update
                    // through the catch below.
                    JSONObject detailjsonObject = jsonObject.getJSONObject("detail");
                    String blueCommentListjson = jsonObject.optString("blueCommentList");
                    String redCommentListjson = jsonObject.optString("redCommentList");
                    String redTeambeanjson = detailjsonObject.optString("aTeam");
                    String blueTeambeanjson = detailjsonObject.optString("bTeam");

                    // Team figures come from the "detail" object, while the comment lists are read
                    // from the top level of the reply.
                    aTeam = JSON.parseObject(redTeambeanjson, new TypeReference<TeamBean>() {
                    });
                    bTeam = JSON.parseObject(blueTeambeanjson, new TypeReference<TeamBean>() {
                    });

                    // optString yields an empty string when the key is absent, and this branch
                    // zeros the figures instead of reading the team object parsed from that empty
                    // text.
                    if ("".equals(redTeambeanjson)) {
                        redScore = 0;
                        redResponses = 0;
                        redComments = 0;
                        redpinglun = 0;
                        redshare = 0;
                        redgive = 0;
                    } else {
                        redScore = aTeam.getScore();
                        redResponses = aTeam.getResponses();
                        redComments = aTeam.getHotComments();
                        redpinglun = aTeam.getComments();
                        redshare = aTeam.getForward();
                        redgive = aTeam.getThumbs();
                    }


                    if ("".equals(blueTeambeanjson)) {
                        blueScore = 0;
                        blueResponses = 0;
                        blueConmments = 0;
                        bluepinglun = 0;
                        blueshare = 0;
                        bluegive = 0;
                    } else {
                        blueScore = bTeam.getScore();
                        blueResponses = bTeam.getResponses();
                        blueConmments = bTeam.getHotComments();
                        bluepinglun = bTeam.getComments();
                        blueshare = bTeam.getForward();
                        bluegive = bTeam.getThumbs();
                    }

                    // The hot-comment count feeds both the hot counter and the tab label below, so
                    // the two always match.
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

                    // Scores are doubles, so string concatenation shows a whole number with a
                    // decimal, for example 12 becomes "12.0".
                    tv_reply_redscore.setText(redScore + "");
                    tv_reply_bluescore.setText(blueScore + "");
                    tv_red_comment.setText("红队热评（" + redComments + ")");
                    tv_blue_comment.setText("蓝队热评（" + blueConmments + ")");

                    DrillArticleListBean aDrillTaskbean = JSON.parseObject(redCommentListjson, new TypeReference<DrillArticleListBean>() {
                    });
                    List<DrillArticleListBean.Result> redResults = aDrillTaskbean == null ? null : aDrillTaskbean.getResult();
                    // An empty or missing list leaves the adapter unchanged, so the previous
                    // poll's comments stay on screen.
                    if (redResults != null && redResults.size() != 0) {
                        redDrillBeanAll.clear();
                        redDrillBeanAll.addAll(redResults);
                        redAdapter.clear();
                        redAdapter.addAll(redDrillBeanAll);

                    }

                    DrillArticleListBean bDrillTaskbean = JSON.parseObject(blueCommentListjson, new TypeReference<DrillArticleListBean>() {
                    });
                    List<DrillArticleListBean.Result> blueResults = bDrillTaskbean.getResult();
                    if (blueResults != null && blueResults.size() != 0) {
                        blueDrillBeanAll.clear();
                        blueDrillBeanAll.addAll(blueResults);
                        blueAdapter.clear();
                        blueAdapter.addAll(blueDrillBeanAll);

                    }


                } catch (Exception e) {
                    // Any failure in this case, including a missing comment list, abandons the
                    // rest of the update after printing the trace; the next poll tries again.
                    e.printStackTrace();
                }

                break;

            // Sent once, from the countdown's onFinish; it fills the end overlay that onFinish has
            // already made visible.
            case GETDRILLTASKDETAIL://获取通电任务详情

                Log.w("ct--", "drillend  onSuccess GETDRILLTASKDETAIL data === " + data);
                try {
                    JSONObject jsonObject1 = new JSONObject(data);
                    // The detail reply nests the teams under "returnData" rather than "detail",
                    // but they go through the same zeroing rule as case 78.
                    JSONObject returnDatajson = jsonObject1.getJSONObject("returnData");
                    String redTeambeanjson = returnDatajson.optString("aTeam");
                    String blueTeambeanjson = returnDatajson.optString("bTeam");
                    aTeam = JSON.parseObject(redTeambeanjson, new TypeReference<TeamBean>() {
                    });
                    bTeam = JSON.parseObject(blueTeambeanjson, new TypeReference<TeamBean>() {
                    });

                    if ("".equals(redTeambeanjson)) {
                        redScore = 0;
                        redResponses = 0;
                        redComments = 0;
                        redpinglun = 0;
                        redshare = 0;
                        redgive = 0;
                    } else {
                        redScore = aTeam.getScore();
                        redResponses = aTeam.getResponses();
                        redComments = aTeam.getHotComments();
                        redpinglun = aTeam.getComments();
                        redshare = aTeam.getForward();
                        redgive = aTeam.getThumbs();
                    }


                    if ("".equals(blueTeambeanjson)) {
                        blueScore = 0;
                        blueResponses = 0;
                        blueConmments = 0;
                        bluepinglun = 0;
                        blueshare = 0;
                        bluegive = 0;
                    } else {
                        blueScore = bTeam.getScore();
                        blueResponses = bTeam.getResponses();
                        blueConmments = bTeam.getHotComments();
                        bluepinglun = bTeam.getComments();
                        blueshare = bTeam.getForward();
                        bluegive = bTeam.getThumbs();
                    }
                    tv_replyend_redscore.setText(redScore + "");
                    tv_replyend_bluescore.setText(blueScore + "");

                    // Exact comparison of the two double scores; equal values choose the draw
                    // artwork, otherwise the higher score chooses the winner's artwork.
                    if (redScore == blueScore) {
                        rl_replyend_bg.setBackgroundResource(R.drawable.reply_draw);
                        ll_score_bg.setBackgroundResource(R.drawable.score_draw);
                    } else if (redScore > blueScore) {
                        rl_replyend_bg.setBackgroundResource(R.drawable.reply_red_win);
                        ll_score_bg.setBackgroundResource(R.drawable.score_win_red);
                    } else if (redScore < blueScore) {
                        rl_replyend_bg.setBackgroundResource(R.drawable.reply_blue_win);
                        ll_score_bg.setBackgroundResource(R.drawable.score_win_blue);
                    }
                    tv_red_comment.setText("红队热评（" + redComments + ")");
                    tv_blue_comment.setText("蓝队热评（" + blueConmments + ")");
                    // Only the tab labels are updated here; the final history request with the end
                    // flag true then refreshes the counters and comment lists through case 78.
                    getDrillTaskSign("true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends the task id, the current speed and the end flag; the polling loop passes "false" and
     * the detail reply passes "true".
     */
    public void getDrillTaskSign(String endFlag) {
        requestCode = DRILL_TASK_HISTORY;
        DrillTaskHistoryApi hotCommentsApi = new DrillTaskHistoryApi();
        hotCommentsApi.setShowProgress(showProgress);
        hotCommentsApi.setHeader(app.getCookie());
        hotCommentsApi.setTaskId(id);
        hotCommentsApi.setSpeed(speed);
        hotCommentsApi.setEndFlag(endFlag);
        this.pClass.startHttpRequest(this, hotCommentsApi);
    }

    /**
     * Sets requestCode to 65 so the reply is routed to the end-panel branch of onSuccess.
     */
    public void getDrillTaskDetail(int id) {
        requestCode = GETDRILLTASKDETAIL;
        DrillTaskDetailApi drillTaskDetailApi = new DrillTaskDetailApi();
        drillTaskDetailApi.setShowProgress(showProgress);
        drillTaskDetailApi.setHeader(app.getCookie());
        drillTaskDetailApi.setTaskId(id);
        this.pClass.startHttpRequest(this, drillTaskDetailApi);
    }

    /**
     * Created with no argument, so it binds to the looper of the thread that constructs the
     * activity, and r runs there and can update views.
     */
    Handler mHandler = new Handler();

    /**
     * Polling loop: each run sends a history request, advances speed, and schedules itself again
     * ten seconds later until onFinish removes it.
     */
    Runnable r = new Runnable() {

        @Override
        public void run() {
            getDrillTaskSign("false");
            speed++;
            mHandler.postDelayed(this, 10000);
        }
    };

    /**
     * Built during field initialisation, when countDown is still 0, so timerStart has to set the
     * real duration before starting it.
     */
    private CountDownTimerUtil timers = new CountDownTimerUtil(countDown, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            formatTime(millisUntilFinished);

        }

        @Override
        public void onFinish() {
            // Stops the ten-second polls so no further "false" history request follows the final
            // one.
            mHandler.removeCallbacks(r);//关闭runnable方法
            tv_reply_date.setText("00");
            tv_reply_date1.setText("00");
            tv_reply_date2.setText("00");
            // The end overlay becomes visible immediately, and its scores and artwork are filled
            // in when the detail reply arrives.
            getDrillTaskDetail(id);
            rl_replyend.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Starts the countdown and the first poll, but only when startTime parses; a parse failure
     * leaves both unstarted and the scoreboard empty.
     */
    private void testtime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The parsed date is discarded; the parse only decides whether the timers start, and
            // the countdown always covers the full duration from now.
            sdf.parse(startTime);
            // For example, a duration of 5 minutes gives 5 * 60 * 1000 = 300000 milliseconds.
            countDown = duration * 60 * 1000;
            timerStart();
            // The first poll fires ten seconds after start, so the counters stay blank until then.
            mHandler.postDelayed(r, 10000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the remaining time into whole minutes and seconds, with no hour field; 605000 ms
     * gives 605 s, shown as "00", "10", "05", and 65000 ms gives "01" and "05".
     */
    public void formatTime(long time) {
        time = time / 1000;
        int minute = (int) (time / 60);
        int second = (int) (time % 60);
        // Under ten minutes each value is zero-padded to two digits, and the first box keeps
        // whatever text it already had.
        if (minute < 10) {
            if (second < 10) {
                tv_reply_date1.setText("0" + minute);
                tv_reply_date2.setText("0" + second);
            } else {
                tv_reply_date1.setText("0" + minute);
                tv_reply_date2.setText(second + "");
            }
        } else {
            // From ten minutes up the first box is forced to "00" and the minutes are printed
            // unpadded, so 100 minutes or more shows three digits.
            if (second < 10) {
                tv_reply_date.setText("00");
                tv_reply_date1.setText(minute + "");
                tv_reply_date2.setText("0" + second);
            } else {
                tv_reply_date.setText("00");
                tv_reply_date1.setText(minute + "");
                tv_reply_date2.setText(second + "");
            }
        }
    }

    public void timerCancel() {
        timers.cancel();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(r);
        timerCancel();
        super.onDestroy();
    }

    /**
     * Sets the interval and length each time because the timer was constructed with a length of 0.
     */
    public void timerStart() {
        timers.setCountdownInterval(1000);
        timers.setMillisInFuture(countDown);
        timers.start();
    }
}
