/*
 * Shows one task's details and the paged list of items pushed for it, and lets the user delete an
 * item or mark the task done. Every network call goes through pClass.startHttpRequest, and all
 * replies land in the single onSuccess. onSuccess switches on the inherited requestCode field to
 * pick a parser, so it relies on requestCode still holding the code of the latest request when the
 * reply arrives. Each onResume reloads the task info (code 7), and that reply then requests the
 * current list page (code 8). pageNo, totalRows and taskBeanList persist between calls, so the
 * handlers that open another screen clear the list and set pageNo to 1 first.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.DelArticleApi;
import elmemex.com.wp.api.DoneApi;
import elmemex.com.wp.api.GetArticleListApi;
import elmemex.com.wp.api.TgTaskInfoApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.activity.acy.ShowTgActivity;
import elmemex.com.wp.view.activity.acy.UploadTgActivity;
import elmemex.com.wp.view.adapter.DetailTgMyCommonAdapter;
import elmemex.com.wp.view.adapter.ShowMediaAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.Ipush;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.wheel.FullyLinearLayoutManager;
import elmemex.com.wp.view.wheel.MyDialog;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.DELARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.DONE;
import static elmemex.com.wp.api.netcode.RequestCode.GETARTICLELIST;
import static elmemex.com.wp.api.netcode.RequestCode.TGTASKINFO;

public class TaskPushDetailAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout
        .OnStateLayoutCallListener {

    @BindView(R.id.tasksumbit1)
    LinearLayout tasksumbit1;
    @BindView(R.id.tasksumbit2)
    LinearLayout tasksumbit2;

    @BindView(R.id.relayout)
    LinearLayout relayout;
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
    @BindView(R.id.textimestart)
    TextView textimestart;
    @BindView(R.id.textimend)
    TextView textimend;
    @BindView(R.id.task_detail_taskRequire)
    WebView taskDetailTaskRequire;
    @BindView(R.id.taskdetail)
    TextView taskdetail;
    @BindView(R.id.tiewen)
    ImageView tiewen;
    @BindView(R.id.taskytj)
    TextView taskytj;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.mycommonrecyle)
    RecyclerView mycommonrecyle;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.layoutbg)
    LinearLayout layoutbg;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.layoutmedialist)
    LinearLayout layoutmedialist;
    @BindView(R.id.tasktgnum)
    TextView tasktgnum;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.tasksingle_mode)
    TextView tasksingle_mode;

    /**
     * Total count from the last list reply, shown in taskytj and tasktgnum; a confirmed delete
     * decrements it locally instead of reloading.
     */
    int totalRows;
    /**
     * Rows gathered from every page loaded so far; each new page is appended and the whole list is
     * renumbered from 1.
     */
    private ArrayList<Ipush.Result> taskBeanList = new ArrayList<>();
    private DetailTgMyCommonAdapter detailMyCommonAdapter;
    /**
     * Task passed in under the "task" extra; its id keys every request.
     */
    private TaskBean.Result taskBean;
    private View view;
    private LinearLayout llMinenfo;
    private ShowMediaAdapter adapter;
    private List<FileBean> mediaList;
    /**
     * Null until the first code-7 reply arrives; onViewClicked reads getUserStatus from it.
     */
    private TaskInfo taskInfo;
    /**
     * Row picked in the delete listener; when the delete reply arrives, this field, not a request
     * parameter, decides which row the adapter drops.
     */
    Ipush.Result delitem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer frame acy_taskdetail holds the top bar, and taskpush_detail is appended to
        // ll_minenfo, so every @BindView id has to live in taskpush_detail, which is the view
        // passed to ButterKnife.bind.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("任务详情", true, this, llMinenfo);
        View inflate = LayoutInflater.from(this).inflate(R.layout.taskpush_detail, null);
        llMinenfo.addView(inflate);
        setContentView(view);
        // Read here, before onResume, because gettgTaskInfo needs taskBean's id on the first
        // resume.
        taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
        ButterKnife.bind(this, inflate);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so data changed elsewhere (uploads, deletes) is
        // fetched again through the code-7 then code-8 chain.
        gettgTaskInfo();
    }

    @Override
    public void onSuccess(String json) {
        switch (requestCode) {
            case TGTASKINFO:
                taskInfo = JSON.parseObject(json, new TypeReference<TaskInfo>() {
                });
                // The list request starts before setDetail runs, so requestCode is 8 from here on
                // and the next reply is parsed as a list page.
                gettgIpush();
                setDetail(taskInfo);
                break;
            case GETARTICLELIST: //GetArticleListApi
                commonRefreshLayout.endLoadingMore();
                Ipush baseBean = JSON.parseObject(json, new TypeReference<Ipush>() {
                });
                List<Ipush.Result> results = baseBean.getResult();
                totalRows = baseBean.getTotalRows();
                if (results != null && results.size() > 0) {
                    taskytj.setText("" + totalRows);
                    tasktgnum.setText("" + totalRows);
                    // pageNo advances only when a page actually returned rows, so an empty reply
                    // leaves it unchanged for the next load-more.
                    pageNo = pageNo + 1;
                    commonStateLayout.setVisibility(View.GONE);
                    taskBeanList.addAll(results);
                    // The parsed list is reused as a scratch buffer. For example, 10 rows already
                    // held plus 5 new ones are renumbered 1..15 into it and then copied back into
                    // taskBeanList.
                    results.clear();

                    for (int i = 0; i < taskBeanList.size(); i++) {
                        Ipush.Result bean = taskBeanList.get(i);
                        bean.setNum(i + 1);
                        results.add(bean);
                    }
                    taskBeanList.clear();
                    taskBeanList.addAll(results);
                    // The adapter is refilled with the whole list rather than only the new page,
                    // so the renumbered positions show.
                    detailMyCommonAdapter.clear();
                    detailMyCommonAdapter.addAll(taskBeanList);
                } else {
                    tasktgnum.setText("" + totalRows);
                    // When the page is empty and nothing has been gathered, the adapter is
                    // emptied; rows already shown stay as they are.
                    if (StringUtil.listIsNull(taskBeanList)) {
                        detailMyCommonAdapter.clear();
                        detailMyCommonAdapter.addAll(null);
                    }
                }
                break;
            case DELARTICLE:
                BaseBean bean = JSON.parseObject(json, new TypeReference<BaseBean>() {
                });
                String returnCode = bean.getReturnCode();
                // The code treats return code "301" as a successful delete; any other code leaves
                // the row and the counters untouched.
                if (returnCode.equals("301")) {
                    ProjectUtil.show(this, "已删除!");
                    detailMyCommonAdapter.removeItem(delitem);
                    taskBeanList.remove(delitem);
                    --totalRows;
                    taskytj.setText(totalRows + "");
                    tasktgnum.setText(totalRows + "");
                }
                break;
            case DONE: // 完成任务
                BaseBean doneBean = JSON.parseObject(json, new TypeReference<BaseBean>() {
                });
                String code = doneBean.getReturnCode();
                // Return code "100" counts as done: the list and page are reset and task info is
                // reloaded, so status and numbering come back fresh from the server.
                if (code.equals("100")) {
                    imageView.setBackgroundResource(R.mipmap.yiwanc);
                    ProjectUtil.show(this, "任务已完成!");
                    taskBeanList.clear();
                    pageNo = 1;
                    gettgTaskInfo();
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Only the base class handles errors; code 7 adds nothing, and a failed list request
        // ends the loading-more indicator.
        switch (requestCode) {
            case TGTASKINFO:
                break;
            case GETARTICLELIST:
                commonRefreshLayout.endLoadingMore();
                break;
        }
    }

    @OnClick({R.id.tasksumbit1, R.id.tasksumbit2})
    public void onViewClicked(View view) {
        if (taskInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tasksumbit1:
                if (taskInfo.getUserStatus() == 2) {
                    ProjectUtil.show(this, "任务已完成!");
                } else {
                    // Reset before leaving, so that onResume on return reloads the list from page
                    // 1 rather than appending duplicates.
                    taskBeanList.clear();
                    pageNo = 1;
                    Intent inten = new Intent(this, UploadTgActivity.class);
                    inten.putExtra("task", taskBean);
                    startActivity(inten);
                }
                break;
            case R.id.tasksumbit2:
                if (taskInfo.getUserStatus() == 2) {
                    ProjectUtil.show(this, "任务已完成!");
                    break;
                } else if (taskInfo.getUserStatus() == 3) {
                    ProjectUtil.show(this, "任务已结束!");
                } else {
                    showDialog1();
                }
                break;
        }
    }

    /**
     * Fills the header from the code-7 reply. Statuses 0 and 1 share one badge, and any other
     * value leaves the badge as it was. The content is shown twice: as plain text in taskdetail,
     * and as HTML in the WebView after matchLink and getHtmlContent.
     */
    private void setDetail(TaskInfo task) {
        tasktitle.setText(task.getTitle());
        textDate.setText(task.getPublishDate());
        String userName = task.getCreaterName();
        textAuthor.setText(userName);
        if (task.getUserStatus() == 0) {
            imageView.setBackgroundResource(R.mipmap.yijsh);
        } else if (task.getUserStatus() == 1) {
            imageView.setBackgroundResource(R.mipmap.yijsh);
        } else if (task.getUserStatus() == 2) {
            imageView.setBackgroundResource(R.mipmap.yiwanc);
        } else if (task.getUserStatus() == 3) {
            imageView.setBackgroundResource(R.mipmap.jieshu);
        }
        textimestart.setText(DateHelper.dateToStr(task.getStartDate()));
        textimend.setText(DateHelper.dateToStr(task.getEndDate()));
        taskdetail.setText(task.getContent());
        String content = task.getContent();
        StringUtil.getHtmlContent(task.getContent());
        content = StringUtil.matchLink(content);
        content = StringUtil.getHtmlContent(content);
        taskDetailTaskRequire.loadData(content, "text/html; charset=utf-8", null);
        if (!StringUtil.isNull(userName)) {
            // The watermark uses the current user's name and login name; it is drawn only when the
            // task has a creator name.
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        }
        String fileData = task.getFileData();
        // fileData is a JSON array of FileBean. When it is empty, layoutmedialist keeps whatever
        // visibility it had.
        if (!StringUtil.isNull(fileData)) {
            mediaList = JSONObject.parseArray(fileData, FileBean.class);
            if (mediaList != null && mediaList.size() != 0) {
                layoutmedialist.setVisibility(View.VISIBLE);
                uploadtitle.setVisibility(View.GONE);
                adapter = new ShowMediaAdapter(this, mediaList, app);
                // Attachments use the 5-column grid set up in initView; tapping one opens
                // AttachUploadAcy with that FileBean.
                uploadrecyle.setAdapter(adapter);
                adapter.setClickMedia(new ClickItemListener<FileBean>() {

                    @Override
                    public void clickItem(FileBean data, int position) {

                        Intent intent = new Intent(TaskPushDetailAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", data);
                        startActivity(intent);

                    }
                });
            } else {
                layoutmedialist.setVisibility(View.GONE);
            }
        }

    }

    private void initView() {
        // With this off, the list, delete and done requests inherit no progress spinner; only
        // gettgTaskInfo forces one on.
        showProgress = false;
        WebSettings webSettings = taskDetailTaskRequire.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        detailMyCommonAdapter = new DetailTgMyCommonAdapter(this);
        FullyLinearLayoutManager llm = new FullyLinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        llm.setSmoothScrollbarEnabled(true);

        commonStateLayout.setOnStateCallListener(this);
        commonRefreshLayout.setDelegate(this);
        // Pull-down refresh is disabled, so onRefreshing is never used and rows come only from
        // load-more and the reload in onResume.
        commonRefreshLayout.setPullDownRefreshEnable(false);
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        mycommonrecyle.setLayoutManager(llm);
        mycommonrecyle.setAdapter(detailMyCommonAdapter);
        detailMyCommonAdapter.setDelItemListener(new DelItemListener<Ipush.Result>() {
            @Override
            public void delItem(Ipush.Result data, int postion) {
                // The dialog does not block, so delitem is set before the user can confirm, well
                // before any delete reply can arrive.
                showDialog(data, postion);
                delitem = data;
            }
        });

        detailMyCommonAdapter.setClickItemListener(new ClickItemListener<Ipush.Result>() {
            @Override
            public void clickItem(Ipush.Result result, int postion) {
                // Reset before leaving, so that the reload in onResume on return starts again at
                // page 1.
                taskBeanList.clear();
                pageNo = 1;
                Intent intent = new Intent(TaskPushDetailAcy.this, ShowTgActivity.class);
                intent.putExtra("result", taskBean);
                intent.putExtra("task", result);
                startActivity(intent);
            }
        });
    }

    public void gettgTaskInfo() {
        // This writes the same inherited requestCode field that the other request methods set
        // directly.
        super.requestCode = TGTASKINFO;
        TgTaskInfoApi api = new TgTaskInfoApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, api);
    }

    public void gettgIpush() {
        requestCode = GETARTICLELIST;
        GetArticleListApi api = new GetArticleListApi();
        api.setShowProgress(super.showProgress);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId() + "");
        // Uses the shared pageNo as it stands; onSuccess advances it after a non-empty reply.
        api.setPageNo(pageNo);
        pClass.startHttpRequest(this, api);
    }

    public void deltgIpush(Ipush.Result delitem, int postion) {
        requestCode = DELARTICLE;
        DelArticleApi api = new DelArticleApi();
        api.setShowProgress(super.showProgress);
        // Only the item id is sent; the removal on success is driven by the delitem field.
        api.setId(delitem.getId() + "");
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(this, api);
    }

    public void done() {
        requestCode = DONE;
        DoneApi api = new DoneApi();
        api.setShowProgress(super.showProgress);
        // Marks the whole task done by its id; the reply is handled under code 11 in onSuccess.
        api.setId(taskBean.getId() + "");
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(this, api);
    }

    @Override
    public void reCall() {

    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // If no non-empty page has advanced pageNo yet, it is moved to 2 before the request.
        if (pageNo == 1) {
            pageNo = pageNo + 1;
        }
        showProgress = false;
        lodingData = 1;
        gettgIpush();
        return true;
    }

    /**
     * Asks for confirmation titled with the item's title; only "确定" sends the delete request.
     */
    public void showDialog(Ipush.Result item, int position) {
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog);
        dialog.setTitle(item.getTitle());
        dialog.setMessage("确定要删除吗？");
        dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                deltgIpush(item, position);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for confirmation before calling done; cancelling only dismisses the dialog.
     */
    public void showDialog1() {
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog);
        dialog.setTitle("提示");
        dialog.setMessage("确认完成任务吗？");
        dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                done();
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
