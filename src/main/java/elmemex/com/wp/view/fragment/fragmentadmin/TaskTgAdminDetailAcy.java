/*
 * Shows the admin detail of one task: its header data, linked text content, attached media and a
 * paged list of per-item results. onCreate builds the screen from two layouts, reads the
 * TaskStatisticsBean passed as the "task" extra and binds the views. Every onResume then requests
 * the task info with code 3. When that succeeds, setDetail fills the header and the item-list
 * request with code 46 is chained; its pages are appended to taskBeanList, renumbered and pushed
 * into the adapter. The shared requestCode field tells onSuccess and onError which response has
 * arrived, and pageNo selects the next page to fetch.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import elmemex.com.wp.api.TgTaskInfoApi;
import elmemex.com.wp.api.adminapi.GetTaskDetailApi;
import elmemex.com.wp.api.adminapi.TgArticleDetailApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.DetailTaskTgDoneAdapter;
import elmemex.com.wp.view.adapter.ShowMediaAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;
import elmemex.com.wp.view.bean.beanadmin.TaskTgDetailItem;
import elmemex.com.wp.view.wheel.FullyLinearLayoutManager;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.GETTGDETAILLIST;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

public class TaskTgAdminDetailAcy extends BaseActivity implements StateLayout.OnStateLayoutCallListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.linktextview)
    QMUILinkTextView linktextview;
    @BindView(R.id.begintasktime)
    TextView begintasktime;
    @BindView(R.id.endtasktime)
    TextView endtasktime;
    @BindView(R.id.sendandrecivetasktime)
    TextView sendandrecivetasktime;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.mycommonrecyle)
    RecyclerView mycommonrecyle;
    /**
     * Outer shell layout holding the top bar. The detail layout is inserted into its ll_minenfo
     * container.
     */
    private View view;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.text_author)
    TextView textAuthor;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.tasktitle)
    TextView tasktitle;
    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.taskstate)
    TextView taskstate;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.background)
    LinearLayout background;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.taskytj)
    TextView taskytj;
    private LinearLayout llMinenfo;
    /**
     * Holds every page received so far. Each item's number equals its 1-based position in this
     * list.
     */
    private ArrayList<TaskTgDetailItem.Result> taskBeanList = new ArrayList<>();
    private DetailTaskTgDoneAdapter detailMyCommonAdapter;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tiewen)
    ImageView tiewen;
    @BindView(R.id.textag)
    TextView textag;
    @BindView(R.id.layoutmedialist)
    LinearLayout layoutmedialist;
    private ShowMediaAdapter adapter;
    private List<FileBean> mediaList = new ArrayList<>();
     @BindView(R.id.layoutmedialine)
     View layoutmedialine;
    private TaskInfo taskInfo;
    private TaskStatisticsBean taskBean;
    private TaskTgDetailItem taskDetailitem;
    int tempNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail layout is added to the shell before setContentView, and ButterKnife binds
        // against that inflated child. So every @BindView id must exist in tasktg_admindetail, not
        // in acy_taskdetail.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar(getString(R.string.detail_task), true, this, llMinenfo);
        View inflate = LayoutInflater.from(this).inflate(R.layout.tasktg_admindetail, null);
        llMinenfo.addView(inflate);
        setContentView(view);
        // getTaskInfo and the list requests call taskBean.getId(), so the screen must be started
        // with a "task" extra.
        taskBean = (TaskStatisticsBean) getIntent().getSerializableExtra("task");

        //绑定
        ButterKnife.bind(this, inflate);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header and the chained list request are
        // issued again each time. The list is reloaded from page one.
        pageNo = 1;
        taskBeanList.clear();
        detailMyCommonAdapter.clear();
        getTaskInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pageNo is not declared in this class; it comes from BaseActivity and is put back to its
        // first page here.
        pageNo = 1;
    }

    @Override
    public void onSuccess(String result) {
        // requestCode holds the code of the most recently started request, so this dispatch
        // assumes the response belongs to that request.
        switch (requestCode) {
            case TASKINFO:
                taskInfo = JSON.parseObject(result, new TypeReference<TaskInfo>() {
                });
                // Exceptions from setDetail are caught and printed, so a bad header field still
                // lets the item-list request go out.
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //task详情列表
                 getTgDetailList();
                break;
            case GETTGDETAILLIST:
                // The load-more indicator is ended before parsing, so it stops even when the page
                // is empty.
                commonRefreshLayout.endLoadingMore();
                taskDetailitem = JSON.parseObject(result, new TypeReference<TaskTgDetailItem>() {
                });

                List<TaskTgDetailItem.Result> temp1 = taskDetailitem.getResult();
                // A non-empty page advances pageNo, hides the state layout and rebuilds the
                // adapter contents. An empty or missing result leaves pageNo, the list and the
                // adapter untouched.
                if (temp1 != null && temp1.size() > 0) {
                    pageNo++;
                    commonStateLayout.setVisibility(View.GONE);
                    taskBeanList.addAll(temp1);
                    // temp1 is emptied and reused as scratch; after the loop it holds the same
                    // objects in the same order, each renumbered with setNum(i+1). Example: with
                    // 30 items held and a page of 30 arriving, the list grows to 60 and the
                    // numbers run from 1 to 60.
                    temp1.clear();
                    // renumber every item of the accumulated list starting at 1
                    for (int i = 0; i < taskBeanList.size(); i++) {
                        TaskTgDetailItem.Result result1 = taskBeanList.get(i);
                        result1.setNum(i+1);
                        temp1.add(result1);
                    }
                    taskBeanList.clear();
                    taskBeanList.addAll(temp1);
                    // The adapter is cleared and refilled with the whole list instead of being
                    // appended to, so it always mirrors taskBeanList.
                    detailMyCommonAdapter.clear();
                    detailMyCommonAdapter.addAll(taskBeanList);
                } else {
                    StringUtil.listIsNull(taskBeanList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        e.getDisplayMessage();
        // Codes 3, 4 and 46 are handled. On the first page the state layout shows its error
        // view; on later pages a toast appears and load-more ends.
        switch (requestCode) {
            case TASKINFO:
            case GETTGDETAILLIST:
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

    private void initView() {
        showProgress = false;
        // Attachments in the media grid are laid out five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);

        detailMyCommonAdapter = new DetailTaskTgDoneAdapter(this);
        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(this);
        fullyGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        commonStateLayout.setOnStateCallListener(this);
        commonRefreshLayout.setDelegate(this);
        // Pull-down refresh is disabled, so only the load-more callback of the refresh layout can
        // fire.
        commonRefreshLayout.setPullDownRefreshEnable(false);
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mycommonrecyle.setLayoutManager(fullyGridLayoutManager);
        mycommonrecyle.setAdapter(detailMyCommonAdapter);
        // Tapping a result opens TaskDetailItemDetailAcy with that item passed as the "task"
        // extra.
        detailMyCommonAdapter.setClickItemListener(new ClickItemListener<TaskTgDetailItem.Result>() {
            @Override
            public void clickItem(final TaskTgDetailItem.Result bean, int position) {
                    Intent intent = new Intent(TaskTgAdminDetailAcy.this, TaskDetailItemDetailAcy.class);
                    intent.putExtra("task", bean);
                    startActivity(intent);
            }
        });

        linktextview.setOnLinkClickListener(mOnLinkClickListener);
        //设置长按事件为拷贝
        linktextview.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String url) {
                ScreenShotUtil.copy(url, TaskTgAdminDetailAcy.this);
            }
        });
    }

    /**
     * Only web links react to a tap; mail and phone links do nothing.
     */
    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {

        @Override
        public void onWebUrlLinkClick(String url) {
            ScreenShotUtil.openUrl(url, TaskTgAdminDetailAcy.this);
        }

        @Override
        public void onMailLinkClick(String mailAddress) {

        }

        @Override
        public void onTelLinkClick(String phoneNumber) {

        }
    };


    public void getTaskInfo() {
        // requestCode must be set before the request starts, because onSuccess and onError read it
        // when the response comes back.
        requestCode = TASKINFO;
        TgTaskInfoApi taskInfoApi = new TgTaskInfoApi();
        // This request always shows progress, whatever the showProgress field holds.
        taskInfoApi.setShowProgress(true);
        taskInfoApi.setHeader(app.getCookie());
        taskInfoApi.setId("" + taskBean.getId());
        pClass.startHttpRequest(this, taskInfoApi);
    }

    public void getIpush() {
        // Fetches with code 4 for the current pageNo.
        requestCode = 4;
        GetTaskDetailApi getTaskDetailApi = new GetTaskDetailApi();
        getTaskDetailApi.setShowProgress(showProgress);
        getTaskDetailApi.setHeader(app.getCookie());
        getTaskDetailApi.setTaskId(taskBean.getId());
        getTaskDetailApi.setPageNo(pageNo);
        pClass.startHttpRequest(TaskTgAdminDetailAcy.this, getTaskDetailApi);
    }

    public void getTgDetailList() {
        requestCode = GETTGDETAILLIST;
        TgArticleDetailApi getTaskDetailApi = new TgArticleDetailApi();
        getTaskDetailApi.setShowProgress(showProgress);
        getTaskDetailApi.setHeader(app.getCookie());
        getTaskDetailApi.setTaskId("" + taskBean.getId());
        getTaskDetailApi.setPageNo(pageNo);
        // Pages are fetched 30 items at a time, and pageNo selects which page.
        getTaskDetailApi.setPageSize(30);
        pClass.startHttpRequest(TaskTgAdminDetailAcy.this, getTaskDetailApi);
    }


    @Override
    public void reCall() {
        // Invoked by the state layout's callback; it restarts from page 1 through getTaskInfo.
        pageNo = 1;
        getTaskInfo();
    }


    private void setDetail(TaskInfo bean) throws Exception {

        tasktitle.setText(bean.getTitle());
        textDate.setText(DateHelper.strToDateLong(bean.getPublishDate()));
        String creatername = bean.getCreaterName();
        textAuthor.setText(creatername);
        // Status 1 and status 2 map to fixed labels. Any other status leaves the view's existing
        // text.
        if (bean.getStatus() == 1) {
            taskstate.setText("\u5df2\u53d1\u5e03");
        } else if (bean.getStatus() == 2) {
            taskstate.setText("\u5df2\u7ed3\u675f");
        }

        try {
            begintasktime.setText("" + DateHelper.strToDateLong(bean.getStartDate()));
            endtasktime.setText("" + DateHelper.strToDateLong(bean.getEndDate().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown as send count over reply count; for example, 12 and 5 give "12/5".
        sendandrecivetasktime.setText(bean.getSendCount() + "/" + bean.getReplyCount());
        // The number is written only when non-empty, so otherwise the layout's default text
        // remains.
        if (!StringUtil.isNull(bean.getMnumber())) {
            tasknumber.setText("" + bean.getMnumber());
        }

        String content = bean.getContent();

        //匹配链接
        linktextview.setText(StringUtil.matchLinkBlank(content));

        String fileData = bean.getFileData();
        // When fileData is empty, nothing in the media section changes, so it keeps the visibility
        // set in the layout.
        if (!StringUtil.isNull(fileData)) {

            // fileData is parsed as a JSON array of FileBean. With entries, the media list is
            // shown and the upload title hidden. An empty array hides the whole media section, its
            // title and its divider line.
            mediaList = JSONObject.parseArray(fileData, FileBean.class);
            if (mediaList.size() != 0) {
                layoutmedialist.setVisibility(View.VISIBLE);
                uploadtitle.setVisibility(View.GONE);
                adapter = new ShowMediaAdapter(this, mediaList, app);
                uploadrecyle.setAdapter(adapter);
                adapter.setClickMedia(new ClickItemListener<FileBean>() {
                    @Override
                    public void clickItem(FileBean bean, int position) {
                        Intent intent = new Intent(TaskTgAdminDetailAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", bean);
                        startActivity(intent);
                    }
                });
            } else {
                layoutmedialist.setVisibility(View.GONE);
                uploadtitle.setVisibility(View.GONE);
                layoutmedialine.setVisibility(View.GONE);
            }
        }



        // The creator name only decides whether the watermark is drawn. The watermark text itself
        // comes from the logged-in user's name and login name.
        if(!StringUtil.isNull(creatername)){
            drawBgroundWater(textwater, app.getUser_2().getUserName(),app.getLoginName());

        }
    }




    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves pageNo from 1 to 2 only; after later pages, onSuccess has already advanced it. It
        // also clears showProgress, so later list requests run without the progress display, and
        // it sets lodingData to 1, then requests the next page.
        if (pageNo == 1) {
            pageNo = pageNo + 1;
        }
        showProgress = false;
        lodingData = 1;
        getTgDetailList();
        return true;

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Left empty because pull-down refresh is disabled in initView.
     */
    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
    }

}
