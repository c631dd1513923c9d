/*
 * Shows one page at a time of a works list fetched from the server, with pull-to-refresh,
 * load-more, an admin filter strip, an external filter screen, delete with confirmation and an
 * edit screen. Every request sets the inherited requestCode before calling
 * pClass.startHttpRequest, and onSuccess routes on it: 12 is a list page, 13 is a delete, 14 is a
 * per-item detail fetch. lodingData selects how a new page is merged: 3 resets to page 1 and
 * replaces, 1 advances the page and appends. taskBeanAll holds every page merged so far, and the
 * adapter is always cleared and refilled from it.
 */
package elmemex.com.wp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ArticleInfoApi;
import elmemex.com.wp.api.ArticleListApi;
import elmemex.com.wp.api.DelComArticleApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.listener.EditItemListener;
import elmemex.com.wp.listener.OnCommonSumListener;
import elmemex.com.wp.listener.OnScrollListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.CommentDetailAcy;
import elmemex.com.wp.view.activity.FiltrateAcy;
import elmemex.com.wp.view.adapter.CommentAdapter;
import elmemex.com.wp.view.adapter.HorizontalListViewAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.CommentDetailBean;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.MyDialog;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.ARTICLEINFO;
import static elmemex.com.wp.api.netcode.RequestCode.ARTICLELIST;
import static elmemex.com.wp.api.netcode.RequestCode.DELARTICLE_ARTICLELIST;

public class CommentFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    private View view;
    private Unbinder unbinder;
    private CommentAdapter commentAdapter;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Empty means no admin filter; otherwise the id of the admin picked in the strip, sent as the
     * param user id of the list request.
     */
    private String paramUserId = "";

    /**
     * Total row count from the last list response; shown in the top bar title and lowered by one
     * on each successful delete.
     */
    private int sum = 0;
    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.tv_statics_task)
    TextView tv_statics_task;
    @BindView(R.id.tv_statics_score)
    TextView tv_statics_score;
    private HorizontalListViewAdapter adapter;


    OnCommonSumListener onCommonSumListener;

    public void setOnCommonSumListener(OnCommonSumListener onCommonSumListener) {
        this.onCommonSumListener = onCommonSumListener;
    }

    OnScrollListener onScrollListener;

    /**
     * Most recent page only, as parsed in onSuccess; the detail chain in setViewData writes media
     * lists back into its entries.
     */
    List<CommentListBean.Result> commentBeanList;
    /**
     * Accumulated rows across pages; cleared whenever a filter changes so the next response starts
     * from an empty list.
     */
    private ArrayList<CommentListBean.Result> taskBeanAll = new ArrayList<>();
    ArrayList<CommentListBean.Result> taskBeanList = new ArrayList<>();

    /**
     * Applies new filter values and reloads from page 1; lodingData 3 makes setLoadPage keep
     * pageNo at 1 and makes onSuccess replace rather than append.
     */
    public void setTime(String time, String selectNum, String status,String startTime,String endTime) {
        this.time = time;
        this.selectNum = selectNum;
        this.status = status;
        taskBeanAll.clear();
        this.startTime=startTime;
        this.endTime=endTime;
        lodingData=3;
        pageNo=1;
        initData();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public static CommentFragment newInstance() {
        return new CommentFragment();
    }

    /**
     * The order matters: views must be bound before initDatas touches hl_title_zm, and initTopBar
     * must create commentAdapter before any list response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        initTopBar();
        pageNo = 1;
        // The initial days value sent with the first request depends on the logged-in user's cust
        // id.
        if (app.getUser_2().getCustId() == 1) {
            selectNum = "-2";
        } else {
            selectNum = "30";
        }
        initData();
        return view;
    }

    //初始化管理员数据
   private void initDatas() {
        list.clear();

        // A synthetic first entry with id 0 stands for all admins, so strip position 0 never maps
        // to a real id.
        AdminBean bean = new AdminBean();
        bean.setCustName("全部");
        bean.setId(0);
        list.add(bean);

        // Only admins with role id 4 are added after the synthetic entry.
        for (int i = 0; i < app.getListadmin().size(); i++) {
           if(app.getListadmin().get(i).getRoleId()==4){
               list.add(app.getListadmin().get(i));
           }
        }
        // Two entries mean the synthetic one plus a single admin, so there is nothing to choose
        // and the strip is hidden.
        if (list.size() == 2) {
            hl_title_zm.setVisibility(View.GONE);
        }
        adapter = new HorizontalListViewAdapter(getActivity(), list);
        hl_title_zm.setAdapter(adapter);
        adapter.setSelectIndex(0);

        hl_title_zm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();

                // Position 0 clears the filter; any other position turns that admin's id into a
                // string, for example id 7 becomes "7".
                if (position == 0) {
                    paramUserId = "";

                } else {
                    paramUserId = "" + list.get(position).getId();
                }
                // Both the accumulated rows and the adapter are emptied before the reload, so rows
                // filtered under the previous admin cannot linger.
                taskBeanAll.clear();
                commentAdapter.clear();
                showProgress=false;
                lodingData=3;
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sent as the days parameter of the list request; overwritten in onCreateView and setTime.
     */
    String selectNum = "-2";
    String time = "";
    private int curTimeClickPos = 0;
    private int curTaskClickPos = 0;
    private String status = "";//任务状态

    /**
     * Only request code 0, the filter screen, with result code 1 is handled; it copies the chosen
     * values and both click positions but does not start a reload here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e("ct--", "CommentFragment onActivityResult  requestCode== " + requestCode);
        if (requestCode == 0) {
            if (resultCode == 1) {
                time = intent.getStringExtra("time");
                curTimeClickPos = intent.getIntExtra("curTimeClickPos", 0);
                curTaskClickPos = intent.getIntExtra("curTaskClickPos", 0);
                status = intent.getStringExtra("status");
            }
        }

    }

    private String startTime;
    private String endTime;

    /**
     * Builds the hidden top bar, creates the list adapter and wires its click, delete and edit
     * callbacks, then draws the watermark text.
     */
    public void initTopBar() {
        topbar.setVisibility(View.GONE);
        topbar.setTitle("作品库" + "(" + sum + ")");
        setleftBar(topbar);
        // The filter button returns to page 1 and passes both saved click positions, so the filter
        // screen can reopen with the earlier selection.
        topbar.addRightImageButton(R.mipmap.icon_filter, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                taskBeanAll.clear();
                Intent intent = new Intent(mActivity, FiltrateAcy.class);
                intent.putExtra("curTimeClickPos", curTimeClickPos);
                intent.putExtra("curTaskClickPos", curTaskClickPos);
                startActivityForResult(intent, 0);
            }
        });

        // The adapter is created here, so initTopBar must run before initDatas' strip click and
        // before onSuccess can use commentAdapter.
        commentAdapter = new CommentAdapter(mActivity, app);
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, commentAdapter);
        commentAdapter.setClickItemListener(new ClickItemListener<CommentListBean.Result>() {

            @Override
            public void clickItem(CommentListBean.Result bean, int pos) {

            }
        });
        commentAdapter.setDelItemListener(new DelItemListener<CommentListBean.Result>() {
            @Override
            public void delItem(CommentListBean.Result result, int position) {

                // The dialog shows without blocking, so delitem is assigned before the user can
                // confirm; the delete branch of onSuccess removes that item.
                showDialog(result, position);
                delitem = result;

            }
        });

        // Opens the detail screen with request code 11 and sends the id, the row itself and
        // isadmin false; the detail index is reset first, the loaded rows and page are kept.
        commentAdapter.setEditItemListener(new EditItemListener<CommentListBean.Result>() {
            @Override
            public void EditItem(CommentListBean.Result result, int position) {
                defaultPosiotion = 0;
                Intent intent = new Intent(mActivity, CommentDetailAcy.class);
                intent.putExtra("id", result.getId());
                intent.putExtra("isadmin", false);
                intent.putExtra("item", result);
                startActivityForResult(intent, 11);
            }
        });

        // A failure while drawing the watermark is printed and ignored so the rest of the set-up
        // still completes.
        try {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化数据
     */

    @Override
    public void initData() {
        // Shows a loading tip, then fetches the current page; the tip is closed by the list branch
        // of onSuccess or after 10 seconds, whichever comes first.
        try {
            tipDiaweblog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载中")
                    .create();
            if (tipDiaweblog != null && !tipDiaweblog.isShowing()) {
                tipDiaweblog.show();
            }
            // This timed dismiss runs even after a response has already closed the dialog.
            tipHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDiaweblog.dismiss();
                }
            }, 10000);
            getIpush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Admin strip entries: the synthetic entry first, then each admin with role id 4, in the order
     * the app holds them.
     */
    private List<AdminBean> list = new ArrayList<>();

    private QMUITipDialog tipDiaweblog;
    private final Handler tipHandler = new Handler();
    @BindView(R.id.hl_title_zm)
    HorizontalListView hl_title_zm;

    /**
     * Dispatches on the requestCode set by the last request; a response for any other code is
     * ignored.
     */
    @Override
    public void onSuccess(String data) {
        switch (requestCode) {
            case ARTICLELIST://作品库
                Log.w("ct--", "commentFragment getIpush  in == ");
                if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
                    tipDiaweblog.dismiss();
                }
                CommentListBean commentListBean = JSON.parseObject(data, new TypeReference<CommentListBean>() {
                });
                //总数  积分统计  任务量统计
                tv_statics_task.setText(commentListBean.getTotalRows() + "");
                tv_statics_score.setText(commentListBean.getSumScore() + "");

                // sum takes the server's total row count, not the size of this page.
                sum = commentListBean.getTotalRows();
                Log.e("test1", "task== CommentListBeansum:" + sum);
                topbar.setTitle("作品库" + "(" + sum + ")");

                commentBeanList = commentListBean.getResult();
                Log.w("ct--", "ARTICLELIST data == " + data);
                if (onCommonSumListener != null) {
                    onCommonSumListener.getSum(sum);
                }
                // A non-empty page merges by lodingData: 0 and 1 append, 3 replaces; any other
                // value adds nothing, yet the adapter is still refilled.
                if (commentBeanList != null && commentBeanList.size() != 0) {
                    progressBarloading.setVisibility(View.GONE);
                    commonStateLayout.setVisibility(View.GONE);
                    commonRefreshLayout.setVisibility(View.VISIBLE);

                    switch (lodingData) {
                        case 0:
                            taskBeanAll.addAll(commentBeanList);
                            break;
                        case 1:
                            taskBeanAll.addAll(commentBeanList);
                            break;
                        case 3:
                            taskBeanAll.clear();
                            taskBeanAll.addAll(commentBeanList);
                            break;
                    }
                    // The adapter is rebuilt from the whole accumulated list each time rather than
                    // given only the new page.
                    commentAdapter.clear();
                    commentAdapter.addAll(taskBeanAll);
                    Log.w("ct--", "commentFragment getIpush  end == ");

                } else {
                    // An empty first page with nothing accumulated shows the error state; an empty
                    // page after earlier pages only shows a toast saying there is no more data.
                    if (taskBeanAll != null && taskBeanAll.size() == 0 && pageNo == 1) {
                        progressBarloading.setVisibility(View.GONE);
                        commonStateLayout.setVisibility(View.VISIBLE);
                        commonStateLayout.showError(1);
                        commonRefreshLayout.setVisibility(View.GONE);
                    } else {
                        progressBarloading.setVisibility(View.GONE);
                        ProjectUtil.show(mActivity, "没有更多数据了!");
                    }
                }
                break;

            case DELARTICLE_ARTICLELIST://删除作品
                BaseBean baseBean = JSON.parseObject(data, new TypeReference<BaseBean>() {
                });
                // Only return code "100" counts as success; on any other code the row stays and
                // sum is unchanged.
                if (baseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(mActivity, "删除成功!");
                    commentAdapter.removeItem(delitem);
                    taskBeanAll.remove(delitem);
                    sum--;
                    topbar.setTitle("作品库" + "(" + sum + ")");
                    // After a delete the scroll listener is called with a null item and the
                    // current page number.
                    onScrollListener.clickItem(null, pageNo);
                }
                break;
            case ARTICLEINFO://作品详情

                // While defaultPosiotion is below map.size() the response is one item's detail;
                // once it reaches the end, the call comes from setViewData with null data and the
                // page is merged.
                if(defaultPosiotion < map.size()) {
                    CommentDetailBean commentDetailBean = JSON.parseObject(data, new TypeReference<CommentDetailBean>() {
                    });
                    setViewData(commentDetailBean);
                }else{
                    progressBarloading.setVisibility(View.GONE);
                    commonStateLayout.setVisibility(View.GONE);
                    commonRefreshLayout.setVisibility(View.VISIBLE);
                    // Unlike the list branch, load-more here also bumps pageNo, and values other
                    // than 1 and 3 append.
                    switch (lodingData) {
                        case 3:
                            taskBeanAll.clear();
                            taskBeanAll.addAll(commentBeanList);
                            break;
                        case 1:
                            taskBeanAll.addAll(commentBeanList);
                            pageNo++;
                            break;
                        default:
                            taskBeanAll.addAll(commentBeanList);
                            break;
                    }
                    commentAdapter.clear();
                    commentAdapter.addAll(taskBeanAll);
                }
                break;
        }
    }

    /**
     * Any request failure swaps the list for the error state, whichever request it was.
     */
    @Override
    public void onError(ApiException e) {
        progressBarloading.setVisibility(View.GONE);
        commonStateLayout.setVisibility(View.VISIBLE);
        commonStateLayout.showError(1);
        commonRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Moves pageNo according to lodingData, then sends a list request carrying every current
     * filter; the response goes to case 12 of onSuccess.
     */
    public void getIpush() throws Exception {
        setLoadPage();
        Log.w("ct--", "commentFragment getIpush  start == ");
        CommentFragment.this.requestCode = ARTICLELIST;
        ArticleListApi apiService = new ArticleListApi();
        apiService.setShowProgress(false);
        apiService.setHeader(app.getCookie());
        // time "0" sends no task id, "-1" sends task id "0", and any other value is sent as it is,
        // so "25" becomes task id 25.
        if (!time.equals("0")) {
            if (time.equals("-1")) {
                apiService.setTaskId("0");
            } else {
                apiService.setTaskId(time);
            }
        }
        apiService.setPageNo(pageNo);
        apiService.setStartDate(startTime);
        apiService.setEndDate(endTime);
        apiService.setUserId("");
        apiService.setDays(selectNum);
        apiService.setStatus(status);
        apiService.setParamUserId(paramUserId);
        apiService.setPlatformType("1");
        // The request runs asynchronously; its result reaches onSuccess or onError later.
        pClass.startHttpRequest(mActivity, apiService);

    }

    /**
     * Sends a list request with fewer filters: pageNo is used as it stands, time is sent without
     * the "-1" mapping, and status is always empty.
     */
    public void gettgIpush() {
        CommentFragment.this.requestCode = ARTICLELIST;
        ArticleListApi apiService = new ArticleListApi();
        apiService.setShowProgress(showProgress);
        apiService.setHeader(app.getCookie());
        if (!time.equals("0")) {
            apiService.setTaskId(time);
        }
        apiService.setPageNo(pageNo);
        apiService.setStartDate(startTime);
        apiService.setEndDate(endTime);
        apiService.setUserId("");
        apiService.setStatus("");
        pClass.startHttpRequest(mActivity, apiService);
    }

    /**
     * The row chosen for deletion; case 13 of onSuccess removes it from the adapter and from
     * taskBeanAll once the server confirms.
     */
    CommentListBean.Result delitem;

    /**
     * Sends a delete for the item's id with progress shown; the response goes to case 13 of
     * onSuccess.
     */
    public void delist(CommentListBean.Result item, int po) {
        CommentFragment.this.requestCode = DELARTICLE_ARTICLELIST;
        DelComArticleApi apiService = new DelComArticleApi();
        apiService.setShowProgress(true);
        apiService.setId(item.getId() + "");
        apiService.setHeader(app.getCookie());
        pClass.startHttpRequest(mActivity, apiService);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tipHandler.removeCallbacksAndMessages(null);
        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
            tipDiaweblog.dismiss();
        }
        unbinder.unbind();
    }


    /**
     * Pull-to-refresh resets the detail chain index and asks mHandler, with message 3, to reload
     * from page 1.
     */
    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        taskStylezzp = false;
        defaultPosiotion = 0;
        showProgress = false;
        lodingData = 3;
        mHandler.sendEmptyMessage(3);
    }

    /**
     * Load-more sets lodingData 1 so setLoadPage moves to the next page, for example from 2 to 3,
     * and onSuccess appends that page.
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        taskStylezzp = false;
        defaultPosiotion = 0;
        showProgress = false;
        lodingData = 1;
        mHandler.sendEmptyMessage(1);
        // Returning true tells the refresh layout that a load-more is in progress.
        return true;
    }

    /**
     * Values other than 1 and 3 leave pageNo unchanged.
     */
    private void setLoadPage() {
        switch (lodingData) {
            case 1:
                pageNo += 1;
                break;
            case 3:
                pageNo = 1;
                break;

        }
    }


    public void showDialog(CommentListBean.Result result, int pos) {
        MyDialog dialog = new MyDialog(mActivity, R.style.MyDialog);
        // A title of "about:blank" is shown as a fixed placeholder title instead.
        if ("about:blank".equals(result.getTitle())) {
            dialog.setTitle("无标题");
        } else {
            dialog.setTitle(result.getTitle());
        }
        dialog.setMessage("确定要删除吗？");
        // Confirming sends the delete request and closes the dialog; cancelling only closes it.
        dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                delist(result, pos);// 删除作品库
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


    boolean taskStylezzp = false;
    int defaultPosiotion = 0;
    /**
     * Indices into commentBeanList whose details are fetched one after another; defaultPosiotion
     * is the position of the current one.
     */
    ArrayList<Integer> map;

    /**
     * Fetches one item's details with requestCode 14, so the response goes to the detail branch of
     * onSuccess.
     */
    public void getArticleInfo(String id) {
        requestCode = ARTICLEINFO;
        ArticleInfoApi apiService = new ArticleInfoApi();
        apiService.setShowProgress(showProgress);
        apiService.setHeader(app.getCookie());
        apiService.setId(id);
        pClass.startHttpRequest(mActivity, apiService);
    }

    /**
     * Handles one detail response, then either fetches the next indexed item or finishes the chain
     * by calling onSuccess with null data.
     */
    private void setViewData(CommentDetailBean detailBean) {

        if (!StringUtil.isNull(detailBean.getFileData())) {
            // The item's file data is a JSON array of files; each file becomes a media entry named
            // by the file name, which also serves as its path.
            List<FileBean> arrayTypeList = JSONObject.parseArray(detailBean.getFileData(), FileBean.class);
            ArrayList<MediaType> arrayList = new ArrayList<MediaType>();
            if (arrayTypeList != null && arrayTypeList.size() > 0) {
                ArrayList<MediaType> post = new ArrayList<MediaType>();
                for (FileBean fb : arrayTypeList) {
                    MediaType mediaType = new MediaType();
                    mediaType.setName(fb.getName());
                    // A non-numeric file id leaves the image unset; the exception is swallowed and
                    // the entry is still added.
                    try {
                        mediaType.setImg(Integer.parseInt(fb.getId()));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    mediaType.setFilePath(fb.getName());
                    post.add(mediaType);
                    arrayList.add(mediaType);
                }

                // The media list goes onto the row that map points to at the current position;
                // rows with no file data keep theirs unchanged.
                commentBeanList.get(map.get(defaultPosiotion)).setMediaTypeArrayList(arrayList);
            }
        }
        // Advancing before the size check means that with three indices the chain makes three
        // detail requests and then a fourth call ends it.
        defaultPosiotion++;
        if (defaultPosiotion < map.size()) {
            getArticleInfo("" + commentBeanList.get(map.get(defaultPosiotion)).getId());
        } else {
            // requestCode is set again so the final onSuccess call takes the detail branch, where
            // the index is now past the end and the page is merged.
            requestCode = ARTICLEINFO;
            onSuccess(null);
        }

    }

}
