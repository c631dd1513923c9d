/*
 * Shows one task's details and the paged list of recommended submissions under it, and decides
 * whether a tap may open the submission screen. Each onResume fetches task info (request code 3).
 * Its success parses TaskInfo, reads the form-field configuration, then fetches the first
 * recommendation page (request code 4). Only that first page's response fills the detail views,
 * because the per-user limit check needs its total row count. Later pages come from pull-up
 * loading and are appended and renumbered. The shared requestCode field tells onSuccess and
 * onError which response arrived, so the two requests are chained one after the other.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.netcode.IpushApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.DetailMyCommonAdapter;
import elmemex.com.wp.view.adapter.ShowMediaAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.Ipush;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.wheel.FullyLinearLayoutManager;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.IPUSH;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

/**
 * Acts as its own load-more delegate for the refresh layout and as the retry listener of the state
 * layout, so onLoadingMore and reCall both lead back into getIpush.
 */
public class TaskDetailAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener
{

    @BindView(R.id.tasktitle)
    TextView tasktitle;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_author)
    TextView textAuthor;
    @BindView(R.id.taskstyle)
    TextView taskstyle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.tasksum)
    TextView tasksum;
    @BindView(R.id.taskmax)
    TextView taskmax;
    @BindView(R.id.tasksinglemax)
    TextView tasksinglemax;
    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.tasktime)
    TextView tasktime;
    @BindView(R.id.taskdetail)
    TextView taskdetail;
    @BindView(R.id.tasktw)
    TextView tasktw;
    @BindView(R.id.txtytjcom)
    TextView txtytjcom;
    @BindView(R.id.taskytj)
    TextView taskytj;
    @BindView(R.id.mycommonrecyle)
    RecyclerView mycommonrecyle;
    @BindView(R.id.textag)
    TextView textag;
    @BindView(R.id.relayout)
    LinearLayout relayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.task_detail_taskRequire)
    WebView taskDetailTaskRequire;
    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;
    @BindView(R.id.layoutmedialayout)
    LinearLayout layoutmedialayout;
    @BindView(R.id.layoutmedialayoutline)
    View layoutmedialayoutline;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.linktextview)
    QMUILinkTextView linktextview;
    @BindView(R.id.layoutzpk)
    LinearLayout layoutzpk;
    @BindView(R.id.background)
    LinearLayout background;
    @BindView(R.id.tiewen)
    ImageView tiewen;
    @BindView(R.id.layoutmedialist)
    LinearLayout layoutmedialist;


    //填表控制
    boolean necetitle = false;
    /**
     * These flags and necetitle above are set only by checkDataSetView, and only ever to true,
     * when the matching form field is required; nothing resets them, so they keep earlier values
     * across reloads.
     */
    boolean necelink = false;
    boolean nececontent = false;
    boolean necefile = false;
    boolean neceauthour = false;
    /**
     * True only when attachments are the sole required field; onViewClicked then skips the ended
     * and limit checks.
     */
    boolean needCheck = false;

    //填表控制县关键数值
    private String parmTitle;
    /**
     * Raw configuration strings copied from TaskInfo; checkDataSetView reads their first
     * character, and for the attachment also the second, with '0' meaning not required.
     */
    private String parmUrl;
    private String parmContent;
    private String parmAuthor;
    private String parmAttach;
    int tempNum = 0;




    private DetailMyCommonAdapter detailMyCommonAdapter;//任务推荐列表
    /**
     * Every recommendation loaded so far, across pages; each response appends to it and renumbers
     * the whole list before handing it to the adapter.
     */
    private ArrayList<Ipush.Result> taskBeanList = new ArrayList<>();
    private TaskInfo taskInfo;

    /**
     * Total rows reported with the first recommendation page, passed to the submission screen as
     * the already-submitted count.
     */
    private int submitCountemp = 0;
    /**
     * Indices: 0 task ended (user status 2), 1 task-wide maximum reached, 2 per-user maximum
     * reached; setDetail resets all three to false before recomputing them.
     */
    boolean noCanSubmit[] = new boolean[3];//任务结束，投稿上限，任务公共上限数量

    //媒体容器
    private ShowMediaAdapter adapter;
    private List<FileBean> mediaList;
    private ArrayList<FileBean> mediaTypeArrayList;


    @Override
    public void onSuccess(String rtnValue)
    {
        // requestCode holds the code of the last request started, so the branch taken depends on
        // which call ran most recently; codes 1 and 2 do nothing here.
        switch (requestCode)
        {
            case 1:
                break;
            case 2:
                break;
            case TASKINFO://任务详情数据接口
                taskInfo = JSON.parseObject(rtnValue, new TypeReference<TaskInfo>() {});
                // Parsed before the recommendation request starts so that setDetail, called from
                // that request's response, has taskInfo to render.
                needCheck = checkDataSetView();//设置非必填项
                getIpush();
                break;
            case IPUSH://推荐数据列表
                commonRefreshLayout.endLoadingMore();//载入也需要停止
                ipush = JSON.parseObject(rtnValue, new TypeReference<Ipush>() {});
                // Only the first page fills the detail views: setDetail compares the per-user
                // limit against ipush's total rows, so ipush must be assigned first, as it is
                // above.
                if (pageNo == 1)
                {
                    submitCountemp = ipush.getTotalRows();//用来控制投稿极限
                    try
                    {
                        // Exceptions from setDetail are printed and leave any views not yet set as
                        // they were.
                        setDetail(taskInfo);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                List<Ipush.Result> lists = ipush.getResult();//任务详情的推荐数据列表
                // An empty or missing page leaves pageNo unchanged, so the next load-more asks for
                // the same page again.
                if (lists != null && lists.size() > 0)
                {
                    taskytj.setText("" + ipush.getTotalRows());//标题设置推荐总数量
                    pageNo++;
                    commonStateLayout.setVisibility(View.GONE);
                    taskBeanList.addAll(lists);//添加去总的集合中
                    lists.clear();//在提交临时集合之前清空

                    // lists is reused as scratch space: cleared above, then refilled with the
                    // whole accumulated list numbered from one. With 10 items loaded and a page of
                    // 10 more, the loop numbers them 1 to 20.
                    for (int i = 0; i < taskBeanList.size(); i++)
                    {
                        Ipush.Result beans = taskBeanList.get(i);
                        beans.setNum(i + 1);
                        lists.add(beans);
                    }
                    taskBeanList.clear();
                    taskBeanList.addAll(lists);

                    // The adapter is cleared and refilled rather than appended to, so it always
                    // mirrors taskBeanList.
                    detailMyCommonAdapter.clear();
                    detailMyCommonAdapter.addAll(taskBeanList);

                } else
                {
                    StringUtil.listIsNull(taskBeanList);
                }

                break;
        }
    }

    @Override
    public void onError(ApiException e)
    {
        super.onError(e);
        e.getDisplayMessage();
        switch (requestCode)
        {
            case 1:
                break;
            case 2:
                break;
            case TASKINFO:

                break;
            case IPUSH://内容列表数据获取失败

                // A first-page failure shows the full error state, whose retry calls reCall;
                // failures on later pages keep the loaded list and only end the loading footer.
                if (pageNo == 1)
                {
                    commonStateLayout.setVisibility(View.VISIBLE);
                    commonStateLayout.showError(1);
                } else
                {
                    ProjectUtil.show(this, getString(R.string.data_no));
                    commonRefreshLayout.endLoadingMore();//载入也需要停止
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);//父view必须得有iD

        // The outer layout hosts the top bar; task_detail is inflated separately and added into
        // its ll_minenfo container.
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.detail_task), true, this, llMinenfo);

        // 设置动态布局
        View v = LayoutInflater.from(this).inflate(R.layout.task_detail, null);
        llMinenfo.addView(v);

        setContentView(view);

        // The caller must pass the task under the "task" extra; getTaskInfo and getIpush read its
        // id.
        taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");//1.先获取intent

        // Binding targets the inner task_detail view and must come before initView, which uses the
        // bound views.
        ButterKnife.bind(this, v);//添加动态view
        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads on every resume, including the return from the submission screen, whose launch
        // reset pageNo and cleared the list so the reload starts again from page one.
        getTaskInfo();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        pageNo = 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_HOME:
                break;
            case KeyEvent.KEYCODE_BACK:
                try
                {
                    // Back hands the task's user status to the caller as the activity result when
                    // task info has loaded, then finishes; if it never loaded, no result is set.
                    if (taskInfo != null)
                    {
                        int userStatus = taskInfo.getUserStatus();
                        setResult(userStatus);//返回状态
                    }
                    finish();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    QMUITopBarLayout qmuiTopBarLayout;
    private View view;
    private LinearLayout llMinenfo;

    private void initView()
    {
        // The top-bar back button mirrors the back key: it returns the user status as the result
        // and finishes.
        qmuiTopBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    if (taskInfo != null)
                    {
                        int userStatus = taskInfo.getUserStatus();
                        setResult(userStatus);//返回状态
                    }
                    finish();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Later recommendation requests run without a progress indicator; getTaskInfo sets its own
        // to true regardless.
        showProgress = false;//多次请求拒绝动画

        //配置web视图,仅做配置
        WebSettings wSet = taskDetailTaskRequire.getSettings();
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(false);
        wSet.setDomStorageEnabled(true);
        // Mixed content mode exists only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mediaTypeArrayList = new ArrayList<>();

        // Attachments are shown five per row.
        GridLayoutManager gridManager = new GridLayoutManager(this, 5);//媒体展示列表
        uploadrecyle.setLayoutManager(gridManager);

        detailMyCommonAdapter = new DetailMyCommonAdapter(this,app);//详情底部推荐列表
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);//开始默认就是垂直 自身绘制可以不要
        fullyLinearLayoutManager.setSmoothScrollbarEnabled(true);//平滑滑动

        commonStateLayout.setOnStateCallListener(this);
        commonRefreshLayout.setDelegate(this);
        // The refresh layout only loads more from the bottom; onRefreshing is therefore never
        // triggered.
        commonRefreshLayout.setPullDownRefreshEnable(false);//加载不许下拉
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mycommonrecyle.setLayoutManager(fullyLinearLayoutManager);
        mycommonrecyle.setAdapter(detailMyCommonAdapter);

        // Tapping a web link opens it and long-pressing any link copies it; phone and mail link
        // taps do nothing.
        linktextview.setOnLinkClickListener(mOnLinkClickListener);
        linktextview.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String curUrl)
            {
                ScreenShotUtil.copy(curUrl, TaskDetailAcy.this);
            }
        });

    }

    /**
     * 链接点击回调
     */
    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener()
    {
        @Override
        public void onTelLinkClick(String phoneNumber)
        {

        }

        @Override
        public void onMailLinkClick(String mailAddress)
        {

        }

        @Override
        public void onWebUrlLinkClick(String url)
        {
            //网址点击
            ScreenShotUtil.openUrl(url, TaskDetailAcy.this);
        }
    };


    @OnClick({R.id.imgwenhao,R.id.relayout})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.relayout://点击进入投稿页

                //可提交状态可点击
                if (needCheck)
                {
                    {
                        // Resetting pageNo and the list before leaving lets onResume rebuild the
                        // recommendations from page one on return instead of appending duplicates.
                        pageNo = 1;
                        taskBeanList.clear();
                        Intent intent = new Intent(this, ReportedCommentAcy.class);
                        intent.putExtra("task", taskBean);
                        intent.putExtra("submitCountemp", submitCountemp);//传递已投稿数量
                        if (taskInfo != null)
                        {
                            intent.putExtra("taskinfo", taskInfo);
                        }
                        startActivity(intent);
                    }

                } else
                {

                    if (noCanSubmit[0])//任务结束
                    {
                        ProjectUtil.show(this, getString(R.string.taskend_nosubmit));
                    } else
                    {
                        if (noCanSubmit[2] || noCanSubmit[1])//任务投稿上限
                        {
                            ProjectUtil.show(this, getString(R.string.maxtask_nosubmit));
                        } else//可去投
                        {
                            pageNo = 1;
                            taskBeanList.clear();
                            Intent intent = new Intent(this, ReportedCommentAcy.class);
                            intent.putExtra("task", taskBean);
                            intent.putExtra("submitCountemp", submitCountemp);//传递已投稿数量
                            if (taskInfo != null)
                            {
                                intent.putExtra("taskinfo", taskInfo);
                            }
                            startActivity(intent);
                        }
                    }
                }
                break;

            case R.id.imgwenhao:
                // The question-mark icon is visible only for review-first tasks (article type 2)
                // and explains that flow in a dialog.
                showProp(imgwenhao);
                break;
        }
    }


    private TaskBean.Result taskBean;//任务详情对象

    /**
     * 任务详情接口
     */
    public void getTaskInfo()
    {
        // Sets the code that onSuccess and onError dispatch on; the id sent is the passed task's
        // id as a string.
        requestCode = TASKINFO;

        TaskInfoApi taskinfoApi = new TaskInfoApi();
        taskinfoApi.setShowProgress(true);
        taskinfoApi.setHeader(app.getCookie());
        taskinfoApi.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, taskinfoApi);
    }

    private Ipush ipush;

    /**
     * 推荐接口
     */
    public void getIpush()
    {
        // Uses the current pageNo, which the first-page response and onLoadingMore advance.
        requestCode = IPUSH;

        IpushApi ipushApi = new IpushApi();
        ipushApi.setShowProgress(showProgress);
        ipushApi.setHeader(app.getCookie());
        ipushApi.setId(taskBean.getId() + "");
        ipushApi.setPageNo(pageNo);
        pClass.startHttpRequest(this, ipushApi);
    }

    /**
     * Fills the header from TaskInfo and recomputes noCanSubmit; it is only called for the first
     * recommendation page, because it reads ipush.
     */
    private void setDetail(TaskInfo taskInfo) throws Exception
    {
        noCanSubmit[0] = false;//假设都可以投稿
        noCanSubmit[1] = false;
        noCanSubmit[2] = false;

        tasktitle.setText(taskInfo.getTitle());//主标题
        textDate.setText(DateHelper.strToDateLong(taskInfo.getPublishDate()));
        String createrName = taskInfo.getCreaterName();
        textAuthor.setText(createrName);

        // Statuses 0 and 1 share one badge; status 2 shows the finished badge and marks the task
        // ended; other values change nothing.
        if (taskInfo.getUserStatus() == 0)
        {
            imageView.setBackgroundResource(R.mipmap.yijsh);
        } else if (taskInfo.getUserStatus() == 1)
        {
            imageView.setBackgroundResource(R.mipmap.yijsh);
        } else if (taskInfo.getUserStatus() == 2)
        {
            imageView.setBackgroundResource(R.mipmap.yiwanc);
            noCanSubmit[0] = true;
        } else
        {
            taskInfo.getUserStatus();
        }

        if (taskInfo.getTaskStyle() == 1)
        {
            taskstyle.setText(getString(R.string.tuigao));
        } else if (taskInfo.getTaskStyle() == 2)
        {
            taskstyle.setText(getString(R.string.forwordpraise));
        }

        // An article count of zero is shown as no limit.
        if (taskInfo.getAttcleNum() == 0)
        {
            tasksum.setText(getString(R.string.limit_no));
        } else
            tasksum.setText(taskInfo.getAttcleNum() + "");

        if (taskInfo.getMaxNum() == 0)//上限为零标识无上限
        {
            taskmax.setText(getString(R.string.limit_no));
        } else
        {
            taskmax.setText(taskInfo.getMaxNum() + "");
            // Task-wide limit is reached when the maximum is at or below the article count; for
            // example, a maximum of 50 with 50 articles sets index 1.
            if (taskInfo.getMaxNum() <= taskInfo.getArticleCount())
            {
                noCanSubmit[1] = true;
            } else
            {
                noCanSubmit[1] = false;
            }
        }

        if (taskInfo.getMaxNumSingle() == 0)//上限为零标识无上限
        {
            tasksinglemax.setText(getString(R.string.limit_no));
        } else
        {
            tasksinglemax.setText(taskInfo.getMaxNumSingle() + "");
            // The per-user limit compares against the recommendation list's total rows: with a
            // single maximum of 3 and 3 rows, index 2 is set and a submit tap is refused.
            if (taskInfo.getMaxNumSingle() <= ipush.getTotalRows())
            {
                noCanSubmit[2] = true;
            } else
            {
                noCanSubmit[2] = false;
            }
        }

        tasknumber.setText(taskInfo.getMnumber() + "");

        // The end date is converted with toString; a missing end date is shown as empty.
        tasktime.setText(DateHelper.strToDateLong(taskInfo.getStartDate()) + " — " + (taskInfo.getEndDate() == null ? "" : DateHelper.strToDateLong(taskInfo.getEndDate().toString())));

        taskdetail.setText(taskInfo.getContent());//文本
        // Article types other than 1 and 2 leave the text and the icon visibility untouched.
        if (taskInfo.getArticleType() == 1)//1先发后审,2先审后发
        {
            tasktw.setText(getString(R.string.firstsendsecondcheck));
            imgwenhao.setVisibility(View.GONE);
        } else if (taskInfo.getArticleType() == 2)
        {
            tasktw.setText(getString(R.string.firstchecksecondsend));
            imgwenhao.setVisibility(View.VISIBLE);
        }

        if (pageNo==1)
        {
            // The bracketed count mirrors the total rows, zero included.
            if (ipush.getTotalRows()!=0)
            {
                txtytjcom.setText("(" + ipush.getTotalRows() + ")");
            }else
            {
                txtytjcom.setText("(0)");
            }
        }


        // The task content, not the attachment data, goes through matchLinkBlank so its URLs
        // become clickable in linktextview.
        String fileData = taskInfo.getContent();
        //网址设置
        linktextview.setText(StringUtil.matchLinkBlank(fileData));

        String attachement = taskInfo.getFileData();
        // FileData holds a JSON array of FileBean; an empty array still shows the media section
        // and hides the upload title, only without an adapter.
        if (!StringUtil.isNull(attachement))
        {
            mediaList = JSONObject.parseArray(attachement, FileBean.class);//一级解析
            if (mediaList != null && mediaList.size() != 0)
            {
                layoutmedialist.setVisibility(View.VISIBLE);
                uploadtitle.setVisibility(View.GONE);

                adapter = new ShowMediaAdapter(this, mediaList,app);
                uploadrecyle.setAdapter(adapter);
                //详情媒体点击事件
                adapter.setClickMedia(new ClickItemListener<FileBean>() {
                    @Override
                    public void clickItem(FileBean fileBean, int position)
                    {
                        Intent intent = new Intent(TaskDetailAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", fileBean);
                        startActivity(intent);
                    }
                });

            } else
            {
                layoutmedialist.setVisibility(View.VISIBLE);
                uploadtitle.setVisibility(View.GONE);
            }

        }

        // A watermark is drawn only when the task has a creator name, and it uses the current
        // user's name and login name, not the creator's.
        if (!StringUtil.isNull(createrName))
        {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        }

    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout)//列表上拉更新
    {
        //第一次加载的时候要加一页，实际就是2页
        if (pageNo == 1)
        {
            // If the first page came back empty, pageNo is still 1 and is bumped to 2; after a
            // non-empty first page it is already 2 and left alone.
            pageNo = pageNo + 1;
        }
        showProgress = false;
        lodingData = 1;//请求加载同数据不加载当前的控制变量
        getIpush();
        // Returning true keeps the loading footer shown until onSuccess or onError ends it.
        return true;
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout)
    {

    }

    @Override
    public void reCall()
    {
        // A retry from the error state restarts at page one without clearing taskBeanList.
        pageNo = 1;
        getIpush();
    }


    /**
     * 读取填表配置，仅附件为必填项时返回true
     */
    private boolean checkDataSetView()
    {
        // Each parm string is read by position: a first character other than '0' marks the field
        // required. The link only counts for article type 1, and the attachment needs both its
        // first and second characters to be other than '0'.
        boolean neceStatus = false;
        try
        {
            parmTitle = taskInfo.getParmTitle();
            parmUrl = taskInfo.getParmUrl();
            parmContent = taskInfo.getParmContent();
            parmAttach = taskInfo.getParmAttach();
            parmAuthor = taskInfo.getParmAuthor();
            if ('0' != parmTitle.charAt(0))
            {
                necetitle = true;
                parmTitle.charAt(1);
            }
            if (taskInfo.getArticleType() == 1)
            {
                if ('0' != parmUrl.charAt(0))
                {
                    necelink = true;
                    parmUrl.charAt(1);
                }
            }
            if ('0' != parmContent.charAt(0))
            {
                nececontent = true;
                parmContent.charAt(1);
            }
            if ('0' != parmAttach.charAt(0))
            {
                if ('0' != parmAttach.charAt(1))
                {
                    necefile = true;
                }
            }
            if ('0' != parmAuthor.charAt(0))
            {
                neceauthour = true;
                parmAuthor.charAt(1);
            }
            // Example: with article type 2, a title of "00", content "00", attach "11" and author
            // "00" yield true; making the title required as well yields false.
            if (!(necetitle || necelink || nececontent) && necefile && !neceauthour)
            {
                //仅文件必填
                neceStatus = true;
            } else
            {
                neceStatus = false;
            }
        } catch (Exception e)
        {
            // A null or too-short string throws and ends here with false, keeping any flags
            // already set.
            e.printStackTrace();
        }
        return neceStatus;
    }


    /**
     * Shows a message dialog explaining the review-first flow; the passed view is not used.
     */
    public void showProp(View view)
    {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.msg))
                .setMessage(getString(R.string.taskisfirstckeck))
                .show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {

    }


}
