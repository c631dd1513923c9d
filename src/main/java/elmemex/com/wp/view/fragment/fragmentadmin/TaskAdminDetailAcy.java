/*
 * Shows an administrator one task's details and a paged list of how each recipient completed it.
 * Every onResume starts a chain. getTaskInfo sets requestCode to 3, and its success fills the
 * header through setDetail and then calls getIpush. getIpush sets requestCode to 4 and loads a
 * page of completion rows. onSuccess and onError choose their branch from the inherited
 * requestCode, so that field must always match the request started last; pageNo, showProgress and
 * lodingData are also inherited state shared with the base class.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.GetTaskDetailApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.DetailTaskDoneAdapter;
import elmemex.com.wp.view.adapter.ShowMediaAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.beanadmin.TaskDone;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;
import elmemex.com.wp.view.wheel.FullyLinearLayoutManager;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

public class TaskAdminDetailAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    @BindView(R.id.tv_pub)
    TextView tv_pub;
    @BindView(R.id.taskytj)
    TextView taskytj;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.mycommonrecyle)
    RecyclerView mycommonrecyle;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.relayout)
    LinearLayout relayout;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.txtytjcom)
    TextView txtytjcom;
    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;
    @BindView(R.id.tasktitle)
    TextView tasktitle;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_author)
    TextView textAuthor;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textag)
    TextView textag;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.taskstate)
    TextView taskstate;
    @BindView(R.id.tasktw)
    TextView tasktw;
    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;
    @BindView(R.id.tasksum)
    TextView tasksum;
    @BindView(R.id.taskmax)
    TextView taskmax;
    @BindView(R.id.tasksinglemax)
    TextView tasksinglemax;
    @BindView(R.id.drsxmax)
    TextView drsxmax;
    @BindView(R.id.begintasktime)
    TextView begintasktime;
    @BindView(R.id.endtasktime)
    TextView endtasktime;
    @BindView(R.id.sendandrecivetasktime)
    TextView sendandrecivetasktime;
    @BindView(R.id.task_detail_taskRequire)
    WebView taskDetailTaskRequire;
    @BindView(R.id.taskdetail)
    TextView taskdetail;
    @BindView(R.id.linktextview)
    QMUILinkTextView linktextview;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.layoutmedialist)
    LinearLayout layoutmedialist;
    @BindView(R.id.tiewen)
    ImageView tiewen;
    @BindView(R.id.background)
    LinearLayout background;
    @BindView(R.id.layoutmedialine)
    View layoutmedialine;
    @BindView(R.id.taskzpzlayout)
    LinearLayout taskzpzlayout;
    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.drxxmax)
    TextView drxxmax;
    @BindView(R.id.drxxlayout)
    LinearLayout drxxlayout;
    @BindView(R.id.text_taskstyle)
    TextView textTaskstyle;
    private LinearLayout llMinenfo;
    private View view;
    /**
     * Every completion row received so far, across all pages, renumbered from 1 after each page;
     * the adapter is refilled from this list.
     */
    private ArrayList<TaskDone.Result> taskBeanList = new ArrayList();
    //-------image file ----------//
    private List<FileBean> mediaList;
    private ShowMediaAdapter adapter;
    private ArrayList<FileBean> mediaTypeArrayList;
    private DetailTaskDoneAdapter detailMyCommonAdapter;
    /**
     * Supplied by the caller under the "task" extra; its id keys both requests, so a missing extra
     * fails at the first getTaskInfo.
     */
    private TaskStatisticsBean taskBean;
    /**
     * Set from the requestCode 3 response and passed to the row detail screen; it stays null until
     * that response has been parsed.
     */
    private TaskInfo taskInfo;
    private TaskDone taskDone;
    private int submitCountemp = 0;
    int tempNum = 0;
    /**
     * Running sum of publishCount over every row of every page received; onResume sets it back
     * to zero before the list is loaded again from page one.
     */
    private long pubNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer layout provides the top bar and ll_minenfo, and the task layout is nested
        // inside it. Only that inner view is handed to ButterKnife, so every @BindView id must be
        // in task_admindetail.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar(getString(R.string.detail_task), true, this, llMinenfo);
        View contentView = LayoutInflater.from(this).inflate(R.layout.task_admindetail, null);
        llMinenfo.addView(contentView);
        setContentView(view);
        taskBean = (TaskStatisticsBean) getIntent().getSerializableExtra("task");
        // Binding has to come before initView, which uses the bound views at once.
        ButterKnife.bind(this, contentView);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, so the header is fetched again each time and a
        // new list request follows it.
        pageNo = 1;
        pubNum = 0;
        taskBeanList.clear();
        detailMyCommonAdapter.clear();
        getTaskInfo();
    }


    protected void onDestroy() {
        super.onDestroy();
        pageNo = 1;
    }

    /**
     * Loads the task header; case 3 of onSuccess handles the reply and then requests the list.
     */
    public void getTaskInfo() {
        //代办任务详情
        requestCode = TASKINFO;
        TaskInfoApi api = new TaskInfoApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, api);
    }

    /**
     * Requests completion rows for the current pageNo; onSuccess case 4 appends them and advances
     * pageNo only when rows came back.
     */
    public void getIpush() {
        //任务发布与回复接口
        requestCode = 4;
        GetTaskDetailApi api = new GetTaskDetailApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setTaskId(taskBean.getId());
        api.setPageNo(pageNo);
        pClass.startHttpRequest(this, api);
    }

    /**
     * Only changes paging state: pageNo goes from 1 to 2 at most, showProgress is turned off and
     * lodingData becomes 1. The page at pageNo is then requested.
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        lodingData = 1;
        getIpush();
        return true;
    }

    private void initView() {
        showProgress = false;
        WebSettings settings = taskDetailTaskRequire.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setDomStorageEnabled(true); //开启Html5
        // setMixedContentMode exists only from API 21, which is why it sits behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mediaTypeArrayList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        detailMyCommonAdapter = new DetailTaskDoneAdapter(this);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        commonStateLayout.setOnStateCallListener(this);
        commonRefreshLayout.setDelegate(this);
        // Pull-down refresh is turned off, so load-more is the only refresh gesture this layout
        // reports.
        commonRefreshLayout.setPullDownRefreshEnable(false);//是否下拉开关
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));//刷新头动画
        mycommonrecyle.setLayoutManager(layoutManager);
        mycommonrecyle.setAdapter(detailMyCommonAdapter);
        detailMyCommonAdapter.setClickItemListener(new ClickItemListener<TaskDone.Result>() {
            @Override
            public void clickItem(TaskDone.Result taskDoneBean, int position) {
                // taskInfo is still null if a row is tapped before the header response has been
                // parsed.
                Intent intent = new Intent(TaskAdminDetailAcy.this, TaskAdminDeItemAcy.class);
                intent.putExtra("taskInfo", taskInfo);
                intent.putExtra("item", taskDoneBean);
                startActivity(intent);
            }
        });
        linktextview.setOnLinkClickListener(mOnLinkClickListener);
        linktextview.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String url) {
                ScreenShotUtil.copy(url, TaskAdminDetailAcy.this);
            }
        });

    }

    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onWebUrlLinkClick(String url) {
            // Web links open through ScreenShotUtil, mail and phone links do nothing, and a long
            // press on any link copies it.
            ScreenShotUtil.openUrl(url, TaskAdminDetailAcy.this);
        }

        @Override
        public void onMailLinkClick(String mailAddr) {

        }

        @Override
        public void onTelLinkClick(String phoneNumber) {

        }
    };

    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case TASKINFO:
                Log.w("ct--", "TASKINFO data == " + result);
                // If setDetail throws, the exception is printed and swallowed, so the list request
                // below still starts.
                taskInfo = JSON.parseObject(result, new TypeReference<TaskInfo>() {
                });
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Chaining the list request here makes it start only after the header reply, which
                // keeps requestCode in step with the responses.
                getIpush();
                break;
            case 4:
                commonRefreshLayout.endLoadingMore();
                taskDone = JSON.parseObject(result, new TypeReference<TaskDone>() {
                });
                List<TaskDone.Result> resultList = taskDone.getResult();
                // The null check in the loop condition makes a missing result add nothing to the
                // total.
                for (int i = 0; resultList != null && i < resultList.size(); i++) {
                    pubNum += resultList.get(i).getPublishCount();
                }
                Log.w("ct--", "IPUSH pubNum==" + pubNum);
                tv_pub.setText("任务完成情况汇总(" + pubNum + ")");
                tasktw.setText(pubNum + "");
                // Only a non-empty page advances pageNo and hides the state layout; an empty page
                // leaves pageNo unchanged.
                if (resultList != null && resultList.size() > 0) {
                    pageNo++;
                    commonStateLayout.setVisibility(View.GONE);
                    taskBeanList.addAll(resultList);
                    // resultList is reused as scratch space: it is emptied, refilled with every
                    // held row numbered from 1, then copied back. For example, with 10 rows
                    // already held and a page of 5, the rows get numbers 1 to 15 and the adapter
                    // is refilled with all 15.
                    resultList.clear();
                    for (int i = 0; i < taskBeanList.size(); i++) {
                        TaskDone.Result ip = taskBeanList.get(i);
                        ip.setNum(i + 1);
                        resultList.add(ip);
                    }
                    taskBeanList.clear();
                    taskBeanList.addAll(resultList);
                    detailMyCommonAdapter.clear();
                    detailMyCommonAdapter.addAll(taskBeanList);
                } else {
                    StringUtil.listIsNull(taskBeanList);
                }
                break;
        }
    }


    /**
     * Fills the header from the parsed task. Values outside the checked cases leave a view as it
     * was: a taskStyle other than 1 or 2 does not change taskzpzlayout, and a status other than 1
     * or 2 keeps the previous state text.
     */
    private void setDetail(TaskInfo item) throws Exception {
        if (item.getTaskStyle() == 2) {
            taskzpzlayout.setVisibility(View.VISIBLE);
        } else if (item.getTaskStyle() == 1) {
            taskzpzlayout.setVisibility(View.VISIBLE);
        }
        tasktitle.setText(item.getTitle());
        textDate.setText(DateHelper.strToDateLong(item.getPublishDate()));
        String customerName = item.getCreaterName();//作者
        if (item.getParentCustName() != null && !item.getParentCustName().equals("")) {
            // The author line shows the logged-in user's name rather than the creator's, and adds
            // the parent customer name in brackets when that name is not empty.
            textAuthor.setText(app.user.getUserName() + "(转自" + item.getParentCustName() + ")");
        } else {
            textAuthor.setText(app.user.getUserName());
        }
        //状态 1-发布,2-结束
        if (item.getStatus() == 1) {
            taskstate.setText("已发布");
        } else if (item.getStatus() == 2) {
            taskstate.setText("已结束");
        }
        tasksum.setText(item.getScore() + "");//悬赏基数
        if (!StringUtil.isNull(item.getMnumber())) {
            tasknumber.setText(item.getMnumber() + "");
        }
        textTaskstyle.setText(item.getTypeName());
        // A value of 0 is shown as 无限制 instead of a number for these three limits.
        taskmax.setText(item.getAttcleNum() == 0 ? "无限制" : (item.getAttcleNum() + "")); //任务数量上限
        tasksinglemax.setText(item.getMaxNum() == 0 ? "无限制" : item.getMaxNum() + ""); //总成果上限
        drsxmax.setText(item.getMaxNumSingle() == 0 ? "无限制" : item.getMaxNumSingle() + ""); //单人收录上限 0为无限制
        begintasktime.setText(DateHelper.strToDateLong(item.getStartDate()) + "");
        // A null end date throws on toString here, and setDetail stops at this point.
        endtasktime.setText(DateHelper.strToDateLong(item.getEndDate().toString()) + "");//应交截止时间
        sendandrecivetasktime.setText(item.getSendCount() + "/" + item.getReplyCount() + "");
        // drxxlayout is hidden in both branches, and only the creator branch fills drxxmax. A null
        // creator id throws here, which skips the content, media and watermark steps.
        if (app.getUser_2().getUserId() == item.getCreaterId().intValue()) {
            drxxlayout.setVisibility(View.GONE); //最低收录
            drxxmax.setText(item.getLimitNum() == 0 ? "无限制" : item.getLimitNum() + ""); //最低收录
        } else {
            drxxlayout.setVisibility(View.GONE); //最低收录
        }
        String content = item.getContent();
        linktextview.setText(StringUtil.matchLinkBlank(content));
        String fileData = item.getFileData();
        if (!StringUtil.isNull(fileData)) {
            // fileData holds a JSON array of FileBean. An empty array hides the media block and
            // its divider, while a blank fileData leaves both as the layout defines them.
            mediaList = JSONObject.parseArray(fileData, FileBean.class); //获取多媒体文件列表 ;
            if (mediaList == null || mediaList.size() == 0) {
                layoutmedialist.setVisibility(View.GONE);
                layoutmedialine.setVisibility(View.GONE);
            } else {
                layoutmedialist.setVisibility(View.VISIBLE);
                uploadtitle.setVisibility(View.GONE);
                adapter = new ShowMediaAdapter(this, mediaList, app);
                uploadrecyle.setAdapter(adapter);
                adapter.setClickMedia(new ClickItemListener<FileBean>() {
                    @Override
                    public void clickItem(FileBean fileBean, int position) {
                        Intent intent = new Intent(TaskAdminDetailAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", fileBean);
                        startActivity(intent);
                    }
                });
            }
        }
        // The watermark is drawn only when the creator name is not empty, but it shows the
        // logged-in user's name and login name.
        if (!StringUtil.isNull(customerName)) {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        }
    }

    @Override
    public void onError(ApiException ex) {
        super.onError(ex);
        ex.getDisplayMessage();
        // A failed header request (3) gets no handling beyond the base class, so no list request
        // follows it. For the list (4), a failure on page 1 shows the error state with its retry,
        // and a failure on a later page shows a toast and closes the load-more footer.
        switch (requestCode) {

            case TASKINFO:

                break;
            case 4:
                if (pageNo == 1) {
                    commonStateLayout.setVisibility(View.VISIBLE);
                    commonStateLayout.showError(1);
                } else {
                    ProjectUtil.show(this, getString(R.string.data_no));
                    commonRefreshLayout.endLoadingMore();
                }

                break;
        }
    }

    @Override
    public void reCall() {
        pageNo = 1;
        getIpush();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
    }
}
