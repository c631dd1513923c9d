/*
 * Shows one task's details to an admin user, with a paged list of entries for that task below
 * them. Every resume asks for the task info. When that reply arrives (request code 3), the header,
 * body, link text and attachment grid are filled, and only then is the list page requested (code
 * 4), because that request needs the parsed task's id. Both replies come back through onSuccess,
 * which tells them apart only by the shared requestCode field set just before each request. List
 * pages are appended to taskBeanList, renumbered from 1 and pushed whole into the adapter.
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
import elmemex.com.wp.api.ZmArticleListApi;
import elmemex.com.wp.api.adminapi.ZmTaskInfoApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.DetailTaskDoneZmAdapter;
import elmemex.com.wp.view.adapter.ShowMediaAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;
import elmemex.com.wp.view.wheel.FullyLinearLayoutManager;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

/**
 * Acts as the refresh layout's load-more delegate and the state layout's retry callback; both
 * callbacks change the inherited paging fields and request a page again.
 */
public class TaskZmAdminDetailAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {
   //掌门人任务详情

    private DetailTaskDoneZmAdapter detailMyCommonAdapter;//已办任务

    private LinearLayout llMinenfo;
    /**
     * Outer page layout inflated in onCreate; it holds the top bar and the container the detail
     * layout is added into, and it is what setContentView shows.
     */
    private View view;
    @BindView(R.id.tiewen)
    ImageView tiewen;
    @BindView(R.id.tasktitle)
    TextView tasktitle;//标题
    @BindView(R.id.text_date)
    TextView textDate;//发布日期
    @BindView(R.id.text_author)
    TextView textAuthor;//发布人
    @BindView(R.id.textwater)
    TextView textwater;//添加水印
    @BindView(R.id.textag)
    TextView textag;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.tasknumber)
    TextView tasknumber;//子任务
    @BindView(R.id.taskmoregav)
    TextView taskmoregav;
    @BindView(R.id.taskgav)
    TextView taskgav;//平均积分

    @BindView(R.id.tasksum)
    TextView tasksum;//总积分
    @BindView(R.id.taskstate)
    TextView taskstate;//任务状态  1.已发布 2.已结束
    @BindView(R.id.begintasktime)
    TextView begintasktime;//开始时间
    @BindView(R.id.endtasktime)
    TextView endtasktime;//结束时间
    @BindView(R.id.task_detail_taskRequire)
    WebView taskDetailTaskRequire;//任务要求，富文本
    @BindView(R.id.taskdetail)
    TextView taskdetail;//任务正文
    @BindView(R.id.linktextview)
    QMUILinkTextView linktextview;//链接
    @BindView(R.id.layoutmedialine)
    View layoutmedialine;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;//附件集合
    @BindView(R.id.layoutmedialist)
    LinearLayout layoutmedialist;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.background)
    LinearLayout background;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.taskytj)
    TextView taskytj;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.mycommonrecyle)
    RecyclerView mycommonrecyle;

    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;//评论图片
    @BindView(R.id.relayout)
    LinearLayout relayout;//评论自定义
    @BindView(R.id.txtytjcom)
    TextView txtytjcom;//评论
    @BindView(R.id.imageView)
    ImageView imageView;//转发


    private List<FileBean> mediaList;//媒体
    private ArrayList<FileBean> mediaTypeArrayList;//媒体分类
    private ShowMediaAdapter adapter;
    /**
     * Read from the "task" intent extra; only its id is used, to ask for the full task info.
     */
    private TaskStatisticsBean taskBean;//已办任务bean
    /**
     * Every list entry loaded so far across pages, in arrival order; each carries a 1-based
     * position set in onSuccess.
     */
    private ArrayList<CommentListZmBean.Result> taskBeanList = new ArrayList<>();
    /**
     * Last parsed task info; getIpush reads its id, so it must be set before a list request.
     */
    private TaskInfo taskInfo;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);//一个布局
        llMinenfo=view.findViewById(R.id.ll_minenfo);//加布局
        initTopBar(getString(R.string.detail_task), true, this, llMinenfo);//加标题
        // This local shadows the field, so from here to the end of onCreate, view means the inner
        // detail layout rather than the outer page.
        View view=LayoutInflater.from(this).inflate(R.layout.taskzm_admindetail,null);
        llMinenfo.addView(view);//进入布局

        // this.view is needed to reach the outer layout, which now contains the inner one added
        // above.
        setContentView(this.view);
        taskBean = (TaskStatisticsBean) getIntent().getSerializableExtra("task");
        // Binding uses the inner layout as its root, so every bound view must exist in that
        // layout. It runs after taskBean is read and before initView, which touches the bound
        // views.
        ButterKnife.bind(this, view);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets paging to the first page when the screen is destroyed.
        pageNo = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, so the task info, and after it the
        // list from page one, are requested again each time.
        pageNo = 1;
        taskBeanList.clear();
        detailMyCommonAdapter.clear();
        getTaskInfo();
    }


    @Override
    public void onSuccess(String result) {
        // requestCode holds whichever request was started last; getIpush inside case 3 switches it
        // to 4 before the next reply arrives.
        switch (requestCode) {
            case TASKINFO://任务信息
                taskInfo = JSON.parseObject(result, new TypeReference<TaskInfo>() {
                });
                // setDetail and getIpush share one try block, so if filling the details throws,
                // the list request is not made.
                try {
                    setDetail(taskInfo);
                    getIpush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

           case 4://列表推送
                Log.w("ct--", "task zm admin detail data == " + result);
                // Stops the load-more footer whether or not the page had entries.
                commonRefreshLayout.endLoadingMore();//停止加载更多
                CommentListZmBean commentListZmBean = JSON.parseObject(result, new TypeReference<CommentListZmBean>() {
                });
                List<CommentListZmBean.Result> result1 = commentListZmBean.getResult();
                if (result1 != null && result1.size() > 0) {
                    // A non-empty page advances pageNo so the next request asks for the following
                    // page; for example, pageNo 2 with entries returned becomes 3.
                    pageNo++;
                    commonStateLayout.setVisibility(View.GONE);
                    taskBeanList.addAll(result1);
                    // result1 is reused as scratch: it is emptied, then refilled with every entry
                    // in taskBeanList stamped with its 1-based position. For example, 10 entries
                    // held plus 5 arriving gives 15 entries numbered 1 to 15, with the new ones as
                    // 11 to 15.
                    result1.clear();
                    for (int i = 0; i < taskBeanList.size(); i++) {
                        CommentListZmBean.Result result2 = taskBeanList.get(i);
                        int num = i + 1;
                        result2.setNum(num);
                        result1.add(result2);
                    }
                    taskBeanList.clear();
                    taskBeanList.addAll(result1);
                    // The adapter is cleared and refilled with the whole list, not just the new
                    // page, so it always mirrors taskBeanList.
                    detailMyCommonAdapter.clear();
                    detailMyCommonAdapter.addAll(taskBeanList);
                } else {
                    // An empty or missing page leaves pageNo and the held list unchanged.
                    StringUtil.listIsNull(taskBeanList);//进入无数据
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        e.getDisplayMessage();
    }

    private void initView() {
        // Clears the inherited progress flag; getTaskInfo still asks for a progress indicator on
        // its own request.
        showProgress = false;
        //WebView加载普通的html格式的内容
        WebSettings settings = taskDetailTaskRequire.getSettings();
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from Android 5.0 (API 21), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mediaTypeArrayList = new ArrayList<>();
        // Attachments are shown in a five-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);//附件Manager
        uploadrecyle.setLayoutManager(gridLayoutManager);

        detailMyCommonAdapter = new DetailTaskDoneZmAdapter(this, app);

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置为垂直
        fullyLinearLayoutManager.setSmoothScrollbarEnabled(true);//平滑滚动

        commonRefreshLayout.setDelegate(this);
        // Only pull-up loading is enabled, which is why onRefreshing can stay empty.
        commonRefreshLayout.setPullDownRefreshEnable(false);//不支持下啦
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        mycommonrecyle.setLayoutManager(fullyLinearLayoutManager);//列表推送
        mycommonrecyle.setAdapter(detailMyCommonAdapter);
        // Both item callbacks open the same entry detail screen, passing the entry's id as a
        // string along with the entry itself.
        detailMyCommonAdapter.setClickItemListener(new ClickItemListener<CommentListZmBean.Result>() {
            @Override
            public void clickItem(CommentListZmBean.Result item, int posion) {
                Intent intent1 = new Intent(TaskZmAdminDetailAcy.this, TaskDetailItemZmDetailAcy.class);
                intent1.putExtra("itemid", item.getId() + "");
                intent1.putExtra("item", item);
                startActivity(intent1);
            }
        });
        detailMyCommonAdapter.setClickItemListener1(new ClickItemListener<CommentListZmBean.Result>() {
            @Override
            public void clickItem(CommentListZmBean.Result item, int posion) {
                Intent intent1 = new Intent(TaskZmAdminDetailAcy.this, TaskDetailItemZmDetailAcy.class);
                intent1.putExtra("itemid", item.getId() + "");
                intent1.putExtra("item", item);
                startActivity(intent1);
            }
        });
        linktextview.setOnLinkClickListener(mOnLinkClickListener);
        // A long press on a link copies it instead of opening it.
        linktextview.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String link) {
                ScreenShotUtil.copy(link, TaskZmAdminDetailAcy.this);//复制
            }
        });
    }

    /**
     * Needs taskBean from the intent extra. It sets requestCode 3 so that onSuccess treats the
     * reply as task info.
     */
    public void getTaskInfo() {//任务信息
        requestCode = TASKINFO;
        ZmTaskInfoApi api = new ZmTaskInfoApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId());
        pClass.startHttpRequest(this, api);
    }

    /**
     * Fills the header and body from the parsed task. Status 1 or 2 picks the state text; any
     * other value leaves it untouched.
     */
    private void setDetail(TaskInfo info) throws Exception {
        tasktitle.setText(info.getTitle()); //标题
        textDate.setText(DateHelper.strToDateLong(info.getPublishDate()));//发布日期
        String userName = info.getCreaterName();//发布人
        textAuthor.setText(userName);
        if (info.getStatus() == 1) {
            taskstate.setText("已发布");
        } else if (info.getStatus() == 2) {
            taskstate.setText("已结束");
        }
        // Numbers are turned into text by appending an empty string.
        tasksum.setText(info.getScore() + "");//总积分
        taskgav.setText(info.getZyMtScore() + "");
        taskmoregav.setText(info.getMoreMtScore() + "");
        begintasktime.setText(DateHelper.strToDateLong(info.getStartDate()) + "");//开始时间
        endtasktime.setText(DateHelper.strToDateLong(info.getEndDate().toString()) + "");//结束时间
        if (!StringUtil.isNull(info.getMnumber())) {
            tasknumber.setText(info.getMnumber() + "");//子任务数量
        }
        String s = info.getContent();
        taskdetail.setText(s);//任务正文
        // The same content is shown twice: as plain text in taskdetail, and after matchLinkBlank
        // in linktextview, where links are clickable.
        s = info.getContent();
        linktextview.setText(StringUtil.matchLinkBlank(s));//设置链接
        String s1 = info.getFileData();
        // fileData is a JSON array of FileBean. When it is null or empty, neither branch runs and
        // the attachment views keep their layout visibility.
        if (!StringUtil.isNull(s1)) {//有可能有附件
            mediaList = JSONObject.parseArray(s1, FileBean.class);//转换成List<FileBean>
            // A non-empty list shows the grid and hides the upload title; clicking an attachment
            // opens AttachUploadAcy with that FileBean.
            if (mediaList != null && mediaList.size() != 0) {
                layoutmedialist.setVisibility(View.VISIBLE);
                uploadtitle.setVisibility(View.GONE);
                //把附件设置到recycleView中
                adapter = new ShowMediaAdapter(this, mediaList, app);
                uploadrecyle.setAdapter(adapter);
                adapter.setClickMedia(new ClickItemListener<FileBean>() {
                    @Override
                    public void clickItem(FileBean item, int posion) {
                        Intent intent1 = new Intent(TaskZmAdminDetailAcy.this, AttachUploadAcy.class);
                        intent1.putExtra("filebean", item);
                        startActivity(intent1);

                    }
                });
            } else {
                layoutmedialist.setVisibility(View.GONE);
                layoutmedialine.setVisibility(View.VISIBLE);
            }
        }


        // The watermark is drawn only when the publisher name is non-empty, and its text comes
        // from the logged-in user's names rather than the publisher's.
        if (!StringUtil.isNull(userName)) {//是否添加水印
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        }
    }

    /**
     * Asks for the list page at the current pageNo for this task; requestCode 4 routes the reply
     * to the list branch of onSuccess.
     */
    public void getIpush() {
        requestCode = 4;
        ZmArticleListApi api = new ZmArticleListApi();//列表推送
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setTaskId(taskInfo.getId() + "");
        api.setPageNo(pageNo);
        pClass.startHttpRequest(this, api);
    }


    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Moves pageNo off 1, sets the inherited lodingData flag and requests the page. It returns true so the
     * layout keeps its loading footer until endLoadingMore runs in onSuccess.
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {//上拉加载更多时触发
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        lodingData = 1;
        getIpush();
        return true;
    }


    /**
     * Web links open through ScreenShotUtil.openUrl; mail and phone links do nothing when clicked.
     */
    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {

        @Override
        public void onWebUrlLinkClick(String url) {
            ScreenShotUtil.openUrl(url, TaskZmAdminDetailAcy.this);
        }

        @Override
        public void onMailLinkClick(String mailAddress) {
        }

        @Override
        public void onTelLinkClick(String phoneNumber) {
        }
    };



    /**
     * State layout retry callback; it rewinds paging to the first page and loads it again.
     */
    @Override
    public void reCall() {
        pageNo = 1;
        getTaskInfo();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


}
