/*
 * Shows a task's details to the user who received it and lists the posts already submitted for it.
 * It makes two requests in a fixed order: the task info request (requestCode 3) and then, from its
 * success handler, the paged submission list (requestCode 4). One shared requestCode field tells
 * onSuccess and onError which response arrived, so these requests are chained rather than run in
 * parallel. The parsed task info fills the header views, sets the submit-limit flags and decides
 * whether tapping relayout opens ReportedCommentAcy or ZmTaskDetailSubAcy. Leaving the screen
 * hands the user's task status back to the caller as the result code.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.ZmTaskInfoApi;
import elmemex.com.wp.api.netcode.ZmIpushApi;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.ZmTaskDetailSubAcy;
import elmemex.com.wp.view.adapter.DetailMyCommonAdapter;
import elmemex.com.wp.view.adapter.ShowMediaAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.Ipush;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.TaskZmBean;
import elmemex.com.wp.view.wheel.FullyLinearLayoutManager;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.IPUSH;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

/**
 * 媒介：任务详情页Activity
 */
public class ZmTaskDetailAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {
    /**
     * Root layout inflated in onCreate; it holds the top bar and the ll_minenfo container.
     */
    private View view;
    /**
     * Container that receives both the top bar and the inflated zmtask_detail content.
     */
    private LinearLayout llMinenfo;
    @BindView(R.id.text_username)
    TextView text_username;
    @BindView(R.id.text_author)
    TextView textAuthor;
    private ShowMediaAdapter adapter;
    QMUITopBarLayout qmuiTopBarLayout;
    private List<FileBean> mediaList;
    private ArrayList<FileBean> mediaTypeArrayList;

    @BindView(R.id.mycommonrecyle)
    RecyclerView mycommonrecyle;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.tasktw)
    TextView tasktw;

    /**
     * Submissions gathered across all loaded pages, renumbered from 1 after each page; cleared
     * before opening a sub screen so the reload in onResume starts fresh.
     */
    private ArrayList<Ipush.Result> taskBeanList = new ArrayList<>();
    private DetailMyCommonAdapter detailMyCommonAdapter;

    @BindView(R.id.task_detail_taskRequire)
    WebView taskDetailTaskRequire;
    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;

    @BindView(R.id.tasktitle)
    TextView tasktitle;
    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.tasktime)
    TextView tasktime;
    @BindView(R.id.tasksum)
    TextView tasksum;
    @BindView(R.id.taskmax)
    TextView taskmax;
    @BindView(R.id.tasksinglemax)
    TextView tasksinglemax;
    @BindView(R.id.taskstyle)
    TextView taskstyle;

    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.taskytj)
    TextView taskytj;
    @BindView(R.id.txtytjcom)
    TextView txtytjcom;

    @BindView(R.id.linktextview)
    QMUILinkTextView linktextview;

    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.background)
    LinearLayout background;

    @BindView(R.id.tiewen)
    ImageView tiewen;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.relayout)
    LinearLayout relayout;
    @BindView(R.id.taskdetail)
    TextView taskdetail;
    @BindView(R.id.layoutzpk)
    LinearLayout layoutzpk;
    @BindView(R.id.layoutmedialayoutline)
    View layoutmedialayoutline;
    @BindView(R.id.taskstyletitle)
    TextView taskstyletitle;
    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;


    /**
     * Comes from the "task" intent extra unless pushType is 2; its id and receiverId feed the
     * submission request and are passed on to sub screens.
     */
    private TaskZmBean.Result taskBean;
    private Ipush ipush;
    /**
     * Total row count from the first page of the submission request; shown in txtytjcom and passed
     * to ReportedCommentAcy.
     */
    private int submitCountemp = 0;
    /**
     * Each flag is set to true by checkDataSetView when the matching parm string marks that field
     * as needed.
     */
    boolean necetitle = false, necelink = false, nececontent = false, necefile = false, neceauthour = false;
    /**
     * Result of checkDataSetView; picks the screen that the relayout click opens.
     */
    boolean needCheck = false;
    /**
     * Slot 0 means the task is completed, slot 1 that the overall submission limit is reached,
     * slot 2 that the per-user limit is reached; setDetail resets and fills them.
     */
    boolean[] noCanSubmit = new boolean[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root layout carries the top bar; the detail layout is inflated separately and added
        // into ll_minenfo before setContentView.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.detail_task), true, this, llMinenfo);
        // This local shadows the field, and ButterKnife binds against it below, so every @BindView
        // id must exist inside zmtask_detail.
        View view = LayoutInflater.from(this).inflate(R.layout.zmtask_detail, null);
        llMinenfo.addView(view);
        setContentView(this.view);
        Intent intent = this.getIntent();
        // pushType 2 means the screen was opened with taskid and receiverId strings instead of a
        // serialized task, so pushId must parse as an int.
        pushType = intent.getIntExtra("pushType", 0);
        pushId = intent.getStringExtra("taskid");
        receiverId = intent.getStringExtra("receiverId");
        isBeadmin = intent.getBooleanExtra("isBeAdmin", false);
        Log.w("ct--", "task mult pushType == " + pushType + ", pushId == " + pushId);
        // With pushType 2 the info request starts here at once; in every other case the serialized
        // task supplies the ids.
        if (pushType == 2) {
            getTaskInfo();
        } else {
            taskBean = (TaskZmBean.Result) intent.getSerializableExtra("task");

        }
        // Binding has to come after addView and before initView, because initView uses the bound
        // views.
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first start and each return from a sub screen, so
        // details and submissions are always reloaded.
        pageNo = 1;
        taskBeanList.clear();
        getTaskInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the inherited page counter used by the submission request.
        pageNo = 1;

    }

    /**
     * Last parsed task info response; read by the relayout click and by checkDataSetView.
     */
    private TaskInfo taskInfo;
    int tempNum = 0;
    private String pushId, receiverId;
    private int pushType;
    /**
     * Mirrors the user status 0, 1 or 2 set in setDetail and is returned through setResult; it
     * stays 0 until the info has loaded.
     */
    private int retnrnIndex;
    private boolean isBeadmin;

    @Override
    public void onSuccess(String data) {
        // requestCode is set to 3 by getTaskInfo and to 4 by getIpush just before each request, so
        // the branch follows whichever request was started last.
        switch (requestCode) {
            case TASKINFO:
                Log.w("ct--", "zmtask detail  TASKINFO  data == " + data);
                taskInfo = JSON.parseObject(data, new TypeReference<TaskInfo>() {
                });
                // Reads the same taskInfo just parsed, before setDetail touches the views.
                needCheck = checkDataSetView();
                // Any exception from setDetail is caught here, so the submission request below
                // still starts.
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Chains the submission request so the list always loads after the details.
                getIpush();
                break;
            case IPUSH:
                Log.w("ct--", "zmtask detail  IPUSH  data == " + data);
                commonRefreshLayout.endLoadingMore();
                ipush = JSON.parseObject(data, new TypeReference<Ipush>() {
                });
                // Only the first page sets the total; later pages keep the value already shown.
                if (pageNo == 1) {
                    submitCountemp = ipush.getTotalRows();
                    txtytjcom.setText("(" + submitCountemp + ")");
                }
                // Empty pages are treated below, where the state layout handles the case when
                // nothing has loaded yet.
                List<Ipush.Result> results = ipush.getResult();
                Log.w("ct--", "zmtask detail  IPUSH  results.size == " + (results == null ? 0 : results.size()));
                if (results != null && results.size() > 0) {
                    taskytj.setText(ipush.getTotalRows() + "");
                    // The page counter moves on only when rows came back, so the next load-more
                    // asks for the following page.
                    pageNo++;
                    commonStateLayout.setVisibility(View.GONE);
                    // The response list is then emptied and reused as scratch: with 10 rows held
                    // and 10 new ones, it is refilled with all 20, numbered 1 to 20, and copied
                    // back.
                    taskBeanList.addAll(results);
                    results.clear();
                    Log.w("ct--", "zmtask detail  IPUSH  taskBeanList.size == " + taskBeanList.size());
                    for (int i = 0; i < taskBeanList.size(); i++) {
                        Ipush.Result temp = taskBeanList.get(i);
                        temp.setNum(i + 1);
                        results.add(temp);
                    }
                    taskBeanList.clear();
                    taskBeanList.addAll(results);
                    // The adapter is reloaded with the whole list so the row numbers stay in
                    // sequence.
                    detailMyCommonAdapter.clear();
                    detailMyCommonAdapter.addAll(taskBeanList);
                } else {
                    // An empty page shows the error state only when nothing has been loaded; an
                    // empty later page leaves the list as it is.
                    if (StringUtil.listIsNull(taskBeanList)) {
                        commonStateLayout.setVisibility(View.VISIBLE);
                        commonStateLayout.showError(1);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);

        e.getDisplayMessage();
        switch (requestCode) {
            case TASKINFO:
                break;
            case IPUSH:
                // A first-page failure shows the state layout, whose retry calls reCall; a failure
                // on a later page shows a toast and stops the load-more indicator.
                if (pageNo == 1) {
                    commonStateLayout.setVisibility(View.VISIBLE);
                    commonStateLayout.showError(1);
                } else {
                    ProjectUtil.show(this, getString(R.string.data_no));
                    commonRefreshLayout.endLoadingMore();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key returns the current status as the result code and finishes; the
        // top bar back button does the same.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Log.w("ct--", "zmtask onKeyDown getUserStatus == " + retnrnIndex);
                setResult(retnrnIndex);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {

        // Mirrors the back-key handling so both exits pass retnrnIndex to the caller.
        qmuiTopBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.w("ct--", "zmtask onKeyDown onClick == " + retnrnIndex);
                    setResult(retnrnIndex);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Turns off the progress display for later submission requests; getTaskInfo sets its own
        // progress flag to true.
        showProgress = false;

        WebSettings webSettings = taskDetailTaskRequire.getSettings();
        //支持放缩，适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        //支持webview本地存储
        webSettings.setDomStorageEnabled(true);
        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mediaTypeArrayList = new ArrayList<>();
        // Created once; onSuccess refills it with the whole submission list after each page.
        detailMyCommonAdapter = new DetailMyCommonAdapter(this, app);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mycommonrecyle.setLayoutManager(fullyLinearLayoutManager);
        mycommonrecyle.setAdapter(detailMyCommonAdapter);
        commonStateLayout.setOnStateCallListener(this);
        commonRefreshLayout.setDelegate(this);
        // Pull-down is disabled, so only pull-up load-more, through onLoadingMore, can fetch more
        // pages.
        commonRefreshLayout.setPullDownRefreshEnable(false);
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Web links open through ScreenShotUtil.openUrl, and a long press copies the link; mail
        // and phone links are ignored.
        linktextview.setOnLinkClickListener(mOnLinkClickListener);
        linktextview.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String link) {
                //长按复制
                ScreenShotUtil.copy(link, ZmTaskDetailAcy.this);
            }
        });
        taskstyletitle.setText("任务奖励:");
    }

    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onWebUrlLinkClick(String url) {
            ScreenShotUtil.openUrl(url, ZmTaskDetailAcy.this);
        }

        @Override
        public void onMailLinkClick(String mail) {
        }

        @Override
        public void onTelLinkClick(String tel) {
        }
    };

    /**
     * The question-mark icon shows a hint dialog; relayout opens the submit flow picked by
     * needCheck.
     */
    @OnClick({R.id.imgwenhao, R.id.relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgwenhao:
                showProp(imgwenhao);
                break;
            case R.id.relayout:
                // needCheck true opens ReportedCommentAcy with the task, the submission count and
                // the task info if it has loaded; otherwise ZmTaskDetailSubAcy is opened with the
                // ids and content fields.
                if (needCheck) {
                    // Resetting the page and the list lets the reload in onResume on return
                    // rebuild the list from page 1 without duplicates.
                    pageNo = 1;
                    taskBeanList.clear();
                    Log.w("ct--", "zmtask detail  relayout.id == " + (taskBean == null ? receiverId : "" + taskBean.getReceiverId()));
                    Intent to = new Intent(this, ReportedCommentAcy.class);
                    to.putExtra("task", taskBean);
                    to.putExtra("submitCountemp", submitCountemp);
                    if (taskInfo !=null){
                        to.putExtra("taskinfo", taskInfo);

                    }
                    startActivity(to);
                } else {
                    if (taskInfo == null) {
                        break;
                    }
                    Log.w("ct--", "zmtask detail  relayout.id == " + (taskBean == null ? receiverId : "" + taskBean.getReceiverId()));
                    pageNo = 1;
                    taskBeanList.clear();
                    Intent intent = new Intent(this, ZmTaskDetailSubAcy.class);
                    // For pushType 2 the ids come from the intent strings; taskid is parsed to an
                    // int and back, so it must be numeric.
                    if (pushType == 2) {
                        intent.putExtra("taskid", "" + Integer.parseInt(pushId));
                        intent.putExtra("receiverId", "" + receiverId);
                    } else {
                        intent.putExtra("taskid", "" + taskBean.getId());
                        intent.putExtra("receiverId", "" + taskBean.getReceiverId());
                    }
                    // Reads fields from taskInfo, which is filled once the info request has
                    // returned.
                    intent.putExtra("postTitle", taskInfo.getPostTitle());//标题
                    intent.putExtra("manuscriptContent", taskInfo.getManuscriptContent());//文章内容
                    intent.putExtra("screenshot", taskInfo.getScreenshot());//截图
                    intent.putExtra("postingLink", taskInfo.getPostingLink());//  发布连接
                    intent.putExtra("mediaType", taskInfo.getMediaType());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Request 3: uses the session cookie as header, and the task id and user id from pushId and
     * receiverId when pushType is 2, or from taskBean otherwise.
     */
    public void getTaskInfo() {
        requestCode = TASKINFO;
        ZmTaskInfoApi tradesApi = new ZmTaskInfoApi();
        tradesApi.setShowProgress(true);
        tradesApi.setHeader(app.getCookie());
        if (pushType == 2) {
            tradesApi.setId(Integer.parseInt(pushId));
            tradesApi.setParamUserId(receiverId);
        } else {
            tradesApi.setId(taskBean.getId());
            tradesApi.setParamUserId("" + taskBean.getReceiverId());
        }
        pClass.startHttpRequest(this, tradesApi);
    }

    /**
     * Request 4: fetches the submissions for the current pageNo, taking the ids from pushId and
     * receiverId when pushType is 2, or from taskBean otherwise.
     */
    public void getIpush() {
        requestCode = IPUSH;
        ZmIpushApi tradesApi = new ZmIpushApi();
        tradesApi.setShowProgress(showProgress);
        tradesApi.setHeader(app.getCookie());
        tradesApi.setPageNo(pageNo);
        if (pushType == 2) {
            tradesApi.setId("" + Integer.parseInt(pushId));
            tradesApi.setParamUserId("" + receiverId);
        } else {
            tradesApi.setId("" + taskBean.getId());
            tradesApi.setParamUserId("" + taskBean.getReceiverId());
        }
        pClass.startHttpRequest(this, tradesApi);
    }

    /**
     * Fills the header views from the task info and recomputes the three noCanSubmit flags.
     */
    private void setDetail(TaskInfo taskInfo1) throws Exception {
        // Local alias of the field array, so writes through it update the field.
        boolean noCanSubmit[] = this.noCanSubmit;//完成 ,  总体 报名已满,  单体 报名已满,
        noCanSubmit[0] = false;
        noCanSubmit[1] = false;
        noCanSubmit[2] = false;
        tasktitle.setText(taskInfo1.getTitle());
        textDate.setText(DateHelper.strToDateLong(taskInfo1.getPublishDate()));
        String userId = taskInfo1.getCreaterName();
        textAuthor.setText(taskInfo1.getCustName());
        if (isBeadmin) {
            textAuthor.setVisibility(View.GONE);
        }
        text_username.setText(app.user.getUserName());
        Log.w("ct--", "zmtask detail getUserStatus == " + taskInfo1.getUserStatus());
        // Statuses 0 and 1 show the accepted icon and status 2 the completed icon, and 2 also sets
        // slot 0; any other value leaves the icon and retnrnIndex unchanged.
        if (taskInfo1.getUserStatus() == 0) {
            retnrnIndex = 0;
            imageView.setBackgroundResource(R.drawable.status_jieshou_icon);
        } else if (taskInfo1.getUserStatus() == 1) {
            retnrnIndex = 1;
            imageView.setBackgroundResource(R.drawable.status_jieshou_icon);
        } else if (taskInfo1.getUserStatus() == 2) {
            retnrnIndex = 2;
            imageView.setBackgroundResource(R.drawable.status_wancheng_icon);
            noCanSubmit[0] = true;
        }
        taskstyle.setText(taskInfo1.getScore() + "");
        // A limit of 0 means no limit and is shown with the limit_no string.
        if (taskInfo1.getAttcleNum() == 0) {
            tasksum.setText(getString(R.string.limit_no));
        } else {
            tasksum.setText(taskInfo1.getAttcleNum() + "");
        }
        if (taskInfo1.getMaxNum() == 0) {
            taskmax.setText(getString(R.string.limit_no));
        } else {
            taskmax.setText(taskInfo1.getMaxNum() + "");
            // For example, maxNum 50 with articleCount 50 marks the overall limit as reached.
            if (taskInfo1.getMaxNum() <= taskInfo1.getArticleCount()) {
                noCanSubmit[1] = true;
            } else {
                noCanSubmit[1] = false;
            }
        }
        if (taskInfo1.getMaxNumSingle() == 0) {
            tasksinglemax.setText(getString(R.string.limit_no));
        } else {
            tasksinglemax.setText(taskInfo1.getMaxNumSingle() + "");
            // Compares against the total from the last submission response, which is still null on
            // the first load, so slot 2 stays false until a later refresh. For example,
            // maxNumSingle 3 with 3 total rows sets it.
            if (ipush != null && taskInfo1.getMaxNumSingle() <= ipush.getTotalRows()) {
                noCanSubmit[2] = true;
            } else {
                noCanSubmit[2] = false;
            }
        }
        // Shows the task's article count; the first submission page later overwrites this label
        // with its own total.
        txtytjcom.setText("(" + taskInfo1.getArticleCount() + ")");
        tasknumber.setText("" + taskInfo1.getMnumber());
        tasktime.setText(DateHelper.strToDateLong(taskInfo1.getStartDate()) + " — " + (taskInfo1.getEndDate() == null ? "" : DateHelper.strToDateLong(taskInfo1.getEndDate().toString())));

        String content = taskInfo1.getContent();
        linktextview.setText(content);
        // The watermark is drawn only when the creator name is not empty, and it uses the
        // logged-in user's name and login name.
        if (!StringUtil.isNull(userId)) {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        }
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * If the first page brought no rows, pageNo is still 1 and is moved on to 2 here. Returning
     * true keeps the load-more indicator running until onSuccess or onError ends it.
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        // Sets the inherited lodingData flag to 1 before the request.
        lodingData = 1;
        getIpush();
        return true;
    }

    @Override
    public void reCall() {
        pageNo = 1;
        getIpush();
    }

    /**
     * Per-field settings copied from taskInfo; a first character of '0' marks a field as not
     * needed.
     */
    private String parmTitle, parmUrl, parmContent, parmAttach, parmAuthor;

    /**
     * Returns true only when an attachment is needed and the title, link, content and author are
     * not. Any exception, such as reading past the end of a string, ends the check early with
     * false.
     */
    private boolean checkDataSetView() {
        boolean bool = false;
        try {
            parmTitle = taskInfo.getParmTitle();
            parmUrl = taskInfo.getParmUrl();
            parmContent = taskInfo.getParmContent();
            parmAttach = taskInfo.getParmAttach();
            parmAuthor = taskInfo.getParmAuthor();
            if (parmTitle != null) {
                if ('0' != parmTitle.charAt(0)) {
                    necetitle = true;
                    // 参数不足两位时抛出异常
                    parmTitle.charAt(1);
                }
            }
            // The link setting is checked only for article type 1.
            if (taskInfo.getArticleType() == 1) {//连接类型
                if ('0' != parmUrl.charAt(0)) {
                    necelink = true;
                    parmUrl.charAt(1);
                }
            }
            if (parmContent != null) {
                if ('0' != parmContent.charAt(0)) {
                    nececontent = true;
                    parmContent.charAt(1);
                }
            }
            if (parmAttach != null) {
                // Both of the first two characters must be non-'0': "11" sets necefile, while "10"
                // or "01" does not.
                if ('0' != parmAttach.charAt(0) && '0' != parmAttach.charAt(1)) {
                    necefile = true;
                }
            }
            if (parmAuthor != null) {
                if ('0' != parmAuthor.charAt(0)) {
                    neceauthour = true;
                    parmAuthor.charAt(1);
                }
            }
            // For example, title "0", content "0", author "0", attach "11" and an article type
            // other than 1 give true.
            if (!necetitle && !necelink && !nececontent && necefile && !neceauthour) {
                bool = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * Shows a fixed hint dialog with the msg title and the taskisfirstckeck message.
     */
    public void showProp(View view1) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.msg))
                .setMessage(getString(R.string.taskisfirstckeck))
                .show();
    }
}
