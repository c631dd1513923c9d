/*
 * Shows a command drill's results: two team score panels, per-team counters, and a paged list of
 * hot-comment articles for the team the user picks. It also offers a replay entry and a WeChat
 * share overlay. Loading is a chain of requests through the base activity. onCreate asks for task
 * info, whose success asks for team details, whose success asks for the first article page. Each
 * request stores its own code in the shared requestCode field, and onSuccess uses that field to
 * tell the replies apart. Task info also sets the share description and the dates that decide
 * whether sharing is offered.
 */
package elmemex.com.wp.view.activity.drill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillArticleListApi;
import elmemex.com.wp.api.DrillTaskDetailApi;
import elmemex.com.wp.api.DrillTaskInfoApi;
import elmemex.com.wp.api.DrillTaskShareUrlApi;
import elmemex.com.wp.bean.DrillArticleListBean;
import elmemex.com.wp.bean.DrillShareUrlBean;
import elmemex.com.wp.bean.DrillTaskInfoBean;
import elmemex.com.wp.bean.TeamBean;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.adapter.DrillTeamAdapter;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.DRILL_TASK_SHAREURL;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLARTICLELIST;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKDETAIL;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKINFO;

/**
 * 描述: 指挥演练
 * 详情： 结束页面
 */

public class EndDrillActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate{


    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call and again
     * after the binding is unbound.
     */
    @BindView(R.id.drill_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.drill_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.rl_score_bg)
    ImageView rl_score_bg;
    @BindView(R.id.tv_red_score)
    TextView tv_red_score;
    @BindView(R.id.tv_blue_score)
    TextView tv_blue_score;
    @BindView(R.id.tv_creat_time)
    TextView tv_creat_time;
    @BindView(R.id.tv_red_hot)
    TextView tv_red_hot;
    @BindView(R.id.tv_blue_hot)
    TextView tv_blue_hot;
    @BindView(R.id.tv_red_response)
    TextView tv_red_response;
    @BindView(R.id.tv_blue_response)
    TextView tv_blue_response;
    @BindView(R.id.tv_red_pinglun)
    TextView tv_red_pinglun;
    @BindView(R.id.tv_blue_pinglun)
    TextView tv_blue_pinglun;
    @BindView(R.id.tv_red_forward)
    TextView tv_red_forward;
    @BindView(R.id.tv_blue_forward)
    TextView tv_blue_forward;
    @BindView(R.id.tv_red_give)
    TextView tv_red_give;
    @BindView(R.id.tv_blue_give)
    TextView tv_blue_give;
    @BindView(R.id.tv_red_comment)
    TextView tv_red_comment;
    @BindView(R.id.tv_blue_comment)
    TextView tv_blue_comment;
    @BindView(R.id.tv_end_title)
    TextView tv_end_title;
    @BindView(R.id.iv_drillend_back)
    ImageView iv_drillend_back;
    @BindView(R.id.iv_drillend_share)
    TextView iv_drillend_share;
    @BindView(R.id.iv_drillend_reply)
    TextView iv_drillend_reply;
    /**
     * This is the share overlay. The share button shows it, and both the cancel text and the
     * dimmed background view hide it.
     */
    @BindView(R.id.ll_start_sharebg)
    LinearLayout ll_start_sharebg;
    @BindView(R.id.view_start_bg)
    View view_start_bg;
    @BindView(R.id.iv_drill_wechart)
    ImageView iv_drill_wechart;//微信分享
    @BindView(R.id.tv_start_cancel)
    TextView tv_start_cancel;
    @BindView(R.id.iv_end_media)
    ImageView iv_end_media;//媒体平台（微博或者头条）
    @BindView(R.id.ll_score_bg)
    LinearLayout ll_score_bg;
    @BindView(R.id.ll_list_endbg)
    LinearLayout ll_list_endbg;

    /**
     * Task id taken from the launching intent, or 0 when the extra is absent; every request on
     * this screen is keyed by it.
     */
    private int id;
    private int userTeam;
    private DrillTeamAdapter adapter;
    /**
     * Starts as an empty bean and is replaced when the task-info reply arrives. The replay button
     * reads it, so a tap before that reply passes the empty bean's values.
     */
    private DrillTaskInfoBean drillInfo = new DrillTaskInfoBean();
    /**
     * Replaced by the parsed team objects in the team-detail reply. Counters are read from a team
     * only when its JSON text is non-empty.
     */
    private TeamBean aTeam= new TeamBean();
    private TeamBean bTeam= new TeamBean();;
    private Context context;
    /**
     * Keyword from the task-info reply, reused as the WeChat share description.
     */
    private String endTitle;
    /**
     * Sent as the article list's type filter and switched by the two hot-comment tabs.
     */
    private int teamType = 1; //1是红队，2是蓝队
    /**
     * Accumulates article pages for the current team. Each list reply rebuilds the adapter from
     * this whole list, and a tab switch empties it.
     */
    private ArrayList<DrillArticleListBean.Result> DrillBeanAll = new ArrayList<DrillArticleListBean.Result>();
    private String startTime;
    /**
     * Current time as reported by the server. CalculateDays measures against it rather than the
     * device clock, so the share cutoff does not depend on the phone's date setting.
     */
    private String curSysDate;

    /**
     * Team counters are copied from the team-detail reply, or zeroed when a team object is absent,
     * and then written into the score panel.
     */
    private double redScore;
    private int redResponses;
    private int redComments;
    private int redpinglun;
    private int redshare;
    private int redgive;
    private double blueScore;
    private int blueResponses;
    private int blueConmments;
    private int bluepinglun;
    private int blueshare;
    private int bluegive;
    boolean taskStylezzp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older devices keep the default bar. Newer
        // devices lay the content out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // The layout must be set before ButterKnife.bind, because the binding looks views up under
        // the decor view and throws if any view is missing.
        setContentView(R.layout.activity_end_drill);
        context = this;
        ButterKnife.bind(this);

        id = getIntent().getIntExtra("id",0);
        pageNo = 1;
        // Listeners are attached only after binding, since the view fields are null until then.
        iv_drillend_back.setOnClickListener(this);
        iv_drillend_share.setOnClickListener(this);
        iv_drillend_reply.setOnClickListener(this);
        tv_red_comment.setOnClickListener(this);
        tv_blue_comment.setOnClickListener(this);
        view_start_bg.setOnClickListener(this);
        iv_drill_wechart.setOnClickListener(this);
        tv_start_cancel.setOnClickListener(this);
        adapter = new DrillTeamAdapter(this);
        setRefreshLodingMore(this, this, commonRefreshLayout, commonRecyclerView, adapter);
        // Starts the chain: task info first, then team details, then the first article page.
        getDrillTaskList(id);

    }

    //时间差计算（天）
    public long CalculateDays() {
        // Returns the number of whole days between startTime and curSysDate. Integer division
        // truncates, so a gap of 684,000,000 ms (190 hours) divided by 86,400,000 gives 7. If
        // either string fails to parse, day stays 0.
        long day = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = null;
        Date now = null;
        try {
            start = f.parse(startTime);
            now = f.parse(curSysDate);
            long diff = now.getTime() - start.getTime();
            day = diff / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day;
    }

    @Override
    public void onClick(View v) {

        // A tab tap resets pageNo and empties the accumulated list, so the new team's articles
        // load from page 1 instead of being appended to the other team's.
        switch (v.getId()) {
            case R.id.tv_blue_comment://蓝队热评
                //蓝队热评右边背景
                ll_list_endbg.setBackgroundResource(R.drawable.drill_list_right);
                tv_red_comment.setTextColor(Color.parseColor("#9D95F7"));
                tv_blue_comment.setTextColor(Color.parseColor("#ffffff"));
                teamType = 2;
                pageNo = 1;
                // Tells the adapter which team's styling to use: 1 for red, 2 for blue.
                adapter.setRedBlue(2);
                DrillBeanAll.clear();
                lodingRefresh();
                getDrillArticleList();
                break;
            case R.id.tv_red_comment: //红队热评
                //红队热评左边背景
                ll_list_endbg.setBackgroundResource(R.drawable.drill_list_left);
                tv_red_comment.setTextColor(Color.parseColor("#ffffff"));
                tv_blue_comment.setTextColor(Color.parseColor("#9D95F7"));
                teamType = 1;
                pageNo = 1;
                adapter.setRedBlue(1);
                DrillBeanAll.clear();
                lodingRefresh();
                getDrillArticleList();
                break;
            case R.id.iv_drillend_reply:

                //回顾指挥
                Intent intent = new Intent(this, ReplyDrillActivity.class);
                // The replay screen receives the task fields from the last task-info reply.
                intent.putExtra("id",drillInfo.getId());
                intent.putExtra("typeId",drillInfo.getTypeId());
                intent.putExtra("startTime",drillInfo.getStartTime());
                intent.putExtra("startTitle",drillInfo.getKeyword());
                intent.putExtra("taskStatus",drillInfo.getTaskStatus());
                intent.putExtra("duration",drillInfo.getDuration());
                startActivity(intent);
                break;
            case R.id.iv_drillend_back:
                finish();
                break;
            case R.id.iv_drill_wechart:
                //微信分享
                getDrillShareUrl();
                break;
            case R.id.tv_start_cancel:
                //取消
                ll_start_sharebg.setVisibility(View.GONE);
                break;
            case R.id.view_start_bg:
                ll_start_sharebg.setVisibility(View.GONE);
                break;
            case R.id.iv_drillend_share:
                // Only shows the overlay. Nothing is sent until the WeChat icon inside it is
                // tapped.
                ll_start_sharebg.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }

    }

    @Override
    public void onSuccess(String data) {
        // Replies are routed by the value that the most recent request method stored in
        // requestCode.
        switch (requestCode) {
            case GETDRILLTASKINFO:
                Log.w("ct--","drillend onSuccess " +
                        "GETDRILLTASKINFO data == " + data);
                try {
                    // Task-info reply: the returnData string is converted to DrillTaskInfoBean
                    // with fastjson.
                    JSONObject returnObjStr = new JSONObject(data);
                    String returnData = returnObjStr.optString("returnData");
                    DrillTaskInfoBean info = JSON.parseObject(returnData, new TypeReference<DrillTaskInfoBean>() {
                    });
                    if (info == null) {
                        break;
                    }
                    drillInfo = info;

                    //设置标题
                    endTitle = drillInfo.getKeyword();
                    tv_end_title.setText(drillInfo.getKeyword());
                    userTeam = drillInfo.getUserTeam();
                    //设置创建时间
                    startTime = drillInfo.getStartTime();
                    curSysDate = drillInfo.getCurSysDate();
                    // For a value shaped "yyyy-MM-dd HH:mm:ss", substring(5,16) keeps month, day,
                    // hour and minute and drops the year and seconds. The string needs at least 16
                    // characters.
                    tv_creat_time.setText(drillInfo.getStartTime().substring(5,16));
                    //设置媒体平台
                    if(drillInfo.getTypeId()==1){
                        iv_end_media.setBackgroundResource(R.drawable.gray_weibo);
                    } else if(drillInfo.getTypeId()==2){
                        iv_end_media.setBackgroundResource(R.drawable.gray_toutiao);
                    }

                    //判断任务显不显示转发
                    if (CalculateDays()>7){
                        iv_drillend_share.setVisibility(View.GONE);
                    } else {
                        iv_drillend_share.setVisibility(View.VISIBLE);
                    }
                    // Team details are requested only when task info parsed without a
                    // JSONException. Otherwise the chain stops there, and the scores and list stay
                    // empty.
                    getDrillTaskDetail(id);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case GETDRILLTASKDETAIL:
                Log.w("ct--","drillend "+" onSuccess GETDRILLTASKDETAIL data === "+data);
                try {
                    JSONObject rdata = new JSONObject(data);
                    // getJSONObject throws when returnData is missing or is not an object, which
                    // skips this whole case. optString returns "" for a missing team key.
                    JSONObject re = rdata.getJSONObject("returnData");
                    String RED_RT=re.optString("aTeam");
                    String BLUE_RT=re.optString("bTeam");

                    aTeam = JSON.parseObject(RED_RT,new TypeReference<TeamBean>() {
                    });
                    bTeam = JSON.parseObject(BLUE_RT,new TypeReference<TeamBean>() {
                    });

                    // An empty team string zeroes that team's counters without reading aTeam.
                    if("".equals(RED_RT)){
                        redScore = 0.00;
                        redResponses = 0;
                        redComments = 0;
                        redpinglun = 0;
                        redshare = 0;
                        redgive = 0;
                    }else{
                        redScore = aTeam.getScore();
                        redResponses = aTeam.getResponses();
                        redComments = aTeam.getHotComments();
                        redpinglun = aTeam.getComments();
                        redshare = aTeam.getForward();
                        redgive = aTeam.getThumbs();
                    }
                    if("".equals(BLUE_RT)){
                        blueScore = 0.00;
                        blueResponses = 0;
                        blueConmments = 0;
                        bluepinglun = 0;
                        blueshare = 0;
                        bluegive = 0;
                    }else{
                        blueScore = bTeam.getScore();
                        blueResponses = bTeam.getResponses();
                        blueConmments = bTeam.getHotComments();
                        bluepinglun = bTeam.getComments();
                        blueshare = bTeam.getForward();
                        bluegive = bTeam.getThumbs();
                    }
                    tv_red_hot.setText(""+redComments);
                    tv_blue_hot.setText(""+blueConmments);
                    tv_red_response.setText(""+redResponses);
                    tv_blue_response.setText(""+blueResponses);
                    tv_red_pinglun.setText(""+redpinglun);
                    tv_blue_pinglun.setText(""+bluepinglun);
                    tv_red_forward.setText(""+redshare);
                    tv_blue_forward.setText(""+blueshare);
                    tv_red_give.setText(""+redgive);
                    tv_blue_give.setText(""+bluegive);
                    tv_red_score.setText(""+redScore);
                    tv_blue_score.setText(""+blueScore);

                    //按比分设置平局或胜方背景
                    if(redScore == blueScore){
                        rl_score_bg.setBackgroundResource(R.drawable.drill_draw);
                        ll_score_bg.setBackgroundResource(R.drawable.score_draw);
                    }else if(redScore>blueScore){
                        rl_score_bg.setBackgroundResource(R.drawable.drill_win_red);
                        ll_score_bg.setBackgroundResource(R.drawable.score_win_red);
                    }else if(redScore<blueScore){
                        rl_score_bg.setBackgroundResource(R.drawable.drill_win_blue);
                        ll_score_bg.setBackgroundResource(R.drawable.score_win_blue);
                    }
                    //设置红队热评，蓝队热评
                    tv_red_comment.setText("红队热评（"+redComments+")");
                    tv_blue_comment.setText("蓝队热评（"+blueConmments+")");

                    lodingRefresh();
                    // The article list is requested only after the score panel has been filled.
                    getDrillArticleList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case GETDRILLARTICLELIST:
                Log.w("ct--","drillend onSuccess " +
                        "GETDRILLARTICLELIST data == " + data);
                try {
                    JSONObject returnObjStr = new JSONObject(data);
                    String returnData = returnObjStr.optString("returnData");
                    DrillArticleListBean bean = JSON.parseObject(returnData, new TypeReference<DrillArticleListBean>() {
                    });


                    List<DrillArticleListBean.Result> results = bean.getResult();
                    // An empty page hides the whole list area when nothing has been loaded yet.
                    // Otherwise it marks the end of paging and a toast reports it. Either way, the
                    // break leaves the outer switch.
                    if (results == null || results.size() == 0) {
                        if (DrillBeanAll != null && DrillBeanAll.size() == 0) {
                            commonRefreshLayout.setVisibility(View.GONE);
                        } else {
                            ProjectUtil.show(this, "没有更多数据了!");
                        }
                        break;
                    } else {
                        commonRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // lodingData 1 appends the page and advances pageNo, while 3 and any other
                    // value replace the list. For example, with pageNo 2 and 100 items shown, a
                    // page of 100 more under value 1 gives 200 items and pageNo 3.
                    switch (lodingData) {
                        case 3:
                            DrillBeanAll.clear();
                            DrillBeanAll.addAll(results);
                            break;
                        case 1:
                            DrillBeanAll.addAll(results);
                            pageNo = pageNo + 1;
                            break;
                        default:
                            DrillBeanAll.clear();
                            DrillBeanAll.addAll(results);
                            break;
                    }
                    // The adapter is cleared and refilled from the full accumulated list, not just
                    // from the new page.
                    adapter.clear();
                    adapter.addAll(DrillBeanAll);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

                case DRILL_TASK_SHAREURL:
                    Log.w("ct--", "end onSuccess DRILL_TASK_SHAREURL data == " + data);
                    try {
                        // returnCode "100" marks success and leads to the WeChat share; any other
                        // code toasts returnMsg. getString throws if returnMsg is missing, and the
                        // catch then drops the reply with neither a share nor a toast.
                        JSONObject rootObject = new JSONObject(data);
                        String returnCode = rootObject.optString("returnCode");
                        String returnData = rootObject.optString("returnData");
                        String returnMsg = rootObject.getString("returnMsg");
                        if (returnCode.equals("100")){
                            DrillShareUrlBean bean = JSON.parseObject(returnData, new TypeReference<DrillShareUrlBean>() { });
                            shareToWeChat(bean.getShareUrl());

                        }else{
                            ToastUtils.showShort(returnMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
        }

    }



    //微信分享处理
    public void shareToWeChat(String drillUrl) {
        // Builds a web-page message with a fixed title, endTitle as its description and a bundled
        // thumbnail. It is sent to a WeChat chat session through the app's API object. If task
        // info never arrived, endTitle is null.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = drillUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "指挥演练";
        msg.description = endTitle;

        Bitmap placeHolder = BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_share_bg);
        msg.setThumbImage(placeHolder);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        app.getApi().sendReq(req);

    }


    //获取指挥演练任务
    public void getDrillTaskList( int taskId) {

        // Requests must run one at a time. Each method sets requestCode before starting, and
        // onSuccess routes whatever reply arrives by the value the field holds at that moment.
        requestCode = GETDRILLTASKINFO;
        DrillTaskInfoApi api = new DrillTaskInfoApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setTaskId(taskId);
        pClass.startHttpRequest(EndDrillActivity.this, api);
    }

//获取指挥演练 任务详情
    public void getDrillTaskDetail(int taskId) {

        // Called only from the task-info reply, with the same task id.
        requestCode = GETDRILLTASKDETAIL;
        DrillTaskDetailApi api = new DrillTaskDetailApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setTaskId(taskId);
        pClass.startHttpRequest(EndDrillActivity.this, api);
    }


    //获取指挥演练指定任务正文
    public void getDrillArticleList() {

        // Loads page pageNo, up to 100 articles, for the current teamType and task. typeId is
        // always 1 here.
        requestCode = GETDRILLARTICLELIST;
        DrillArticleListApi api = new DrillArticleListApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setType(teamType);//1红 2蓝
        api.setTaskId(id);
        api.setTypeId(1);

        api.setPageNo(pageNo);
        api.setPageSize(100);
        pClass.startHttpRequest(EndDrillActivity.this, api);
    }

    //转发到微信的链接地址
    public void getDrillShareUrl(){
        // The reply carries the share URL, which case 79 of onSuccess handles.
        requestCode = DRILL_TASK_SHAREURL;
        DrillTaskShareUrlApi api = new DrillTaskShareUrlApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setTaskid(id);
        pClass.startHttpRequest(EndDrillActivity.this, api);
    }


    //刷新事件
    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Both delegate callbacks pass control to base-activity helpers and reset taskStylezzp.
        taskStylezzp = false;
        pageNo = 1;
        lodingRefresh();
        getDrillArticleList();
    }

    //加载事件
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells BGARefreshLayout that a load-more has started.
        lodingMore();
        getDrillArticleList();
        taskStylezzp = false;
        return true;

    }
}
