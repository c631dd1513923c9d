/*
 * Shows a paged list of works in a fragment, filtered by account, task, day selection and date
 * range, and lets the user open or delete entries. Loading goes from initData through gettgIpush
 * to onSuccess, which parses the response according to the shared requestCode and merges each page
 * into taskBeanAll before refilling commentAdapter. Refresh, load-more, account taps and setTime
 * only set pageNo and lodingData; setLoadPage turns lodingData into the page number just before
 * each list request. Deleting goes from the adapter's delete callback through showDialog and
 * delist, then back to onSuccess, which drops the stored delitem and lowers sum.
 */
package elmemex.com.wp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ZmArticleListApi;
import elmemex.com.wp.api.ZmDelArticleApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.listener.OnCommonSumListener;
import elmemex.com.wp.listener.OnScrollListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.activity.FiltrateAcy;
import elmemex.com.wp.view.activity.acy.ZmTaskDetailChangeAcy;
import elmemex.com.wp.view.adapter.CommentZmAdapter;
import elmemex.com.wp.view.adapter.HorizontalListViewAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.MyDialog;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.DELARTICLE_ARTICLELIST;
import static elmemex.com.wp.api.netcode.RequestCode.ZMARTICLELIST;

public class CommentZmFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Empty means no account filter; otherwise it holds the id of the account picked in
     * hl_title_zm.
     */
    private String paramUserId = "";
    /**
     * Total row count taken from the last list response and lowered by one after each successful
     * delete; it feeds the top bar title and both listeners.
     */
    private int sum = 0;
    /**
     * Every row loaded so far, across pages; commentAdapter is always cleared and refilled from
     * this list, never appended to directly.
     */
    private ArrayList<CommentListZmBean.Result> taskBeanAll = new ArrayList<>();
    ArrayList<CommentListBean.Result> taskBeanList = new ArrayList<>();

    private CommentZmAdapter commentAdapter;
    private View view;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.ll_task_top)
    LinearLayout ll_task_top;//顶部切换
    @BindView(R.id.hl_title_zm)
    HorizontalListView hl_title_zm;//横向listView
    private HorizontalListViewAdapter adapter;
    String time = "";
    String selectNum = "-2";//days
    private String startTime;
    private String endTime;
    /**
     * The row whose delete button was last tapped; onSuccess removes this row, not the one passed
     * to delist.
     */
    CommentListZmBean.Result delitem;
    /**
     * Filter entries for hl_title_zm; index 0 is always the "全部" entry with id 0, followed by
     * accounts whose roleId is 4.
     */
    private List<AdminBean> list = new ArrayList<>();
    private long time1 = 0;
    private QMUITipDialog tipDiaweblog;

    private Unbinder unbinder;

    OnScrollListener onScrollListener;

    public void setOnCommonSumListener(OnCommonSumListener onCommonSumListener) {
        this.onCommonSumListener = onCommonSumListener;
    }

    OnCommonSumListener onCommonSumListener;

    public static CommentZmFragment newInstance() {
        CommentZmFragment fragment = new CommentZmFragment();
        return fragment;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Replaces the whole list for a new task, day and date filter: the list is cleared, paging
     * restarts at page 1, and lodingData 3 makes onSuccess replace rather than append. It requests
     * data at once through initData, so the fragment must already be attached.
     */
    public void setTime(String time, String selectNum, String startTime, String endTime) {
        this.time = time;
        this.selectNum = selectNum;
        taskBeanAll.clear();
        this.startTime = startTime;
        this.endTime = endTime;
        pageNo = 1;
        lodingData = 3;
        initData();
    }

    public void setTopbar(QMUITopBarLayout topbar) {
        this.topbar = topbar;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initDatas and initTopBar because both use the bound fields;
        // initTopBar also creates commentAdapter, which the account tap listener needs.
        view = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        initTopBar();
        pageNo = 1;
        // The default day filter depends on the logged-in customer id: "-2" when it is 1,
        // otherwise empty.
        if (app.getUser_2().getCustId() == 1) {
            selectNum = "-2";
        } else {
            selectNum = "";
        }
        initData();
        lodingRefresh();
        return view;
    }

    private void initDatas() {
        list.clear();
        AdminBean bean2 = new AdminBean();
        bean2.setCustName("全部");
        bean2.setId(0);
        list.add(bean2);
        for (int i = 0; i < app.getListadmin().size(); i++) {
            //只添加 roleId 为 4 的账号
            if(app.getListadmin().get(i).getRoleId() == 4){
                list.add(app.getListadmin().get(i));
            }
        }
        // With exactly two entries there is only one account besides "全部", so the strip is hidden.
        if (list.size() == 2) {
            hl_title_zm.setVisibility(View.GONE);
        }
        adapter = new HorizontalListViewAdapter(getActivity(), list);
        hl_title_zm.setAdapter(adapter);
        adapter.setSelectIndex(0);
        hl_title_zm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                // Position 0 is the "全部" entry, so the account filter is cleared instead of
                // sending its id 0.
                if (position == 0) {
                    paramUserId = "";
                } else {
                    paramUserId = "" + list.get(position).getId();

                }
                // The old rows are dropped and lodingData is set to 3, so the next page request
                // starts again at page 1.
                taskBeanAll.clear();
                commentAdapter.clear();
                showProgress = false;
                lodingData = 3;
                mHandler.sendEmptyMessage(lodingData);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("ct--", "CommentZmFragment onActivityResult  requestCode== " + requestCode);
        // Only request code 0 (the filter screen) with result code 1 updates the task filter; the
        // value is used on the next gettgIpush, which this method does not start.
        if (requestCode == 0 && resultCode == 1) {
            time = data.getStringExtra("time");
        }
    }

    public void initTopBar() {
        // The top bar and switch row are hidden, but the title, back button and filter button are
        // still set up on them.
        topbar.setVisibility(View.GONE);
        ll_task_top.setVisibility(View.GONE);
        topbar.setTitle("作品库" + "(" + sum + ")");
        setleftBar(topbar);
        topbar.addRightImageButton(R.mipmap.icon_filter, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paging and stored rows are reset before leaving, so the next load after
                // returning starts from page 1.
                pageNo = 1;
                taskBeanAll.clear();
                Intent intent = new Intent(mActivity, FiltrateAcy.class);
                startActivityForResult(intent, 0);
            }
        });
        // The adapter must exist before setRefreshLodingMore wires it to the recycler and refresh
        // views.
        commentAdapter = new CommentZmAdapter(mActivity, app);
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, commentAdapter);
        commentAdapter.setClickItemListener(new ClickItemListener<CommentListZmBean.Result>() {
            @Override
            public void clickItem(CommentListZmBean.Result result, int position) {
                Intent intent = new Intent(mActivity, ZmTaskDetailChangeAcy.class);
                intent.putExtra("task", result);
                startActivityForResult(intent, 22);

            }
        });
        commentAdapter.setDelItemListener(new DelItemListener<CommentListZmBean.Result>() {
            @Override
            public void delItem(CommentListZmBean.Result delitem, int position) {
                showDialog(delitem, position);
                CommentZmFragment.this.delitem = delitem;
            }
        });

        // A failure while drawing the watermark is only logged, so the rest of the screen still
        // works.
        try {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void initData() {
        // A new loading dialog is built on every call and dismissed only when a list response
        // (requestCode 34) arrives.
        tipDiaweblog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载中")
                .create();
        if (tipDiaweblog != null && !tipDiaweblog.isShowing()) {
            tipDiaweblog.show();
        }
        gettgIpush();
    }

    @Override
    public void onSuccess(String response) {
        // requestCode is one field shared by the list and delete requests; each response is parsed
        // according to the value set by the last request started.
        switch (requestCode) {
            case DELARTICLE_ARTICLELIST:
                BaseBean delbean = JSON.parseObject(response, new TypeReference<BaseBean>() {
                });
                // The row is removed only when the return code equals "100"; any other code leaves
                // the list and count unchanged.
                if (delbean.getReturnCode().equals("100")) {
                    ProjectUtil.show(mActivity, "删除成功!");
                    commentAdapter.removeItem(delitem);
                    taskBeanAll.remove(delitem);
                    sum -= 1;
                    topbar.setTitle("作品库" + "(" + sum + ")");
                    onScrollListener.clickItem(null,sum);
                }
                break;
            case ZMARTICLELIST:
                CommentListZmBean taskUncheckBean = JSON.parseObject(response, new TypeReference<CommentListZmBean>() {
                });
                if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
                    tipDiaweblog.dismiss();
                }
                sum = taskUncheckBean.getTotalRows();
                Log.e("test1", "CommentListZmBeansum:" + sum);
                if (onCommonSumListener != null) {
                    onCommonSumListener.getSum(sum);
                }
                topbar.setTitle("作品库" + "(" + sum + ")");
                List<CommentListZmBean.Result> result = taskUncheckBean.getResult();
                // A non-empty page replaces the stored rows when lodingData is 3, or is appended
                // when it is 0 or 1. Example: page 2 of 10 rows after 10 already stored gives 20
                // rows, and all 20 are handed to the adapter again.
                if (result != null && result.size() != 0) {
                    commonStateLayout.setVisibility(View.GONE);
                    commonRefreshLayout.setVisibility(View.VISIBLE);
                    switch (lodingData) {
                        case 0:
                            taskBeanAll.addAll(result);
                            break;
                        case 1:
                            taskBeanAll.addAll(result);
                            break;
                        case 3:
                            taskBeanAll.clear();
                            taskBeanAll.addAll(result);
                            break;
                    }
                    commentAdapter.clear();
                    commentAdapter.addAll(taskBeanAll);

                } else {
                    // An empty reply means nothing to show only on page 1 with no stored rows;
                    // after earlier pages it means the end was reached.
                    if (taskBeanAll != null && taskBeanAll.size() == 0 && pageNo == 1) {
                        commonStateLayout.setVisibility(View.VISIBLE);
                        commonStateLayout.showError(1);
                        commonRefreshLayout.setVisibility(View.GONE);
                    } else {
                        //没有更多数据
                        ProjectUtil.show(mActivity, "没有更多数据了!");
                    }
                }
                break;

        }
    }

    @Override
    public void onError(ApiException apiException) {
        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
            tipDiaweblog.dismiss();
        }
        if (commonRefreshLayout != null) {
            commonRefreshLayout.endRefreshing();
            commonRefreshLayout.endLoadingMore();
        }
        ProjectUtil.show(mActivity, "加载失败!");
    }


    /**
     * 按当前筛选条件请求作品列表
     *
     */
    public void gettgIpush() {
        // pageNo must be worked out from lodingData before it is copied into the request below.
        setLoadPage();
        requestCode = ZMARTICLELIST;
        ZmArticleListApi api = new ZmArticleListApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        // A task id of "0" means no task filter, so setTaskId is skipped; any other value,
        // including empty, is sent.
        if (!time.equals("0")) {
            api.setTaskId(time);
        }
        api.setPageNo(pageNo);
        api.setStartDate(startTime);
        api.setEndDate(endTime);
        api.setUserId("");
        api.setDays(selectNum);
        api.setStartDate(startTime);
        api.setEndDate(endTime);
        api.setParamUserId(paramUserId);
        api.setPlatformType("1");
        pClass.startHttpRequest(mActivity, api);
    }

    /**
     * Only the item's id is sent; potion plays no part in the request.
     */
    public void delist(CommentListZmBean.Result delitem, int potion) {
        requestCode = DELARTICLE_ARTICLELIST;
        ZmDelArticleApi api = new ZmDelArticleApi();
        api.setShowProgress(true);
        api.setId("" + delitem.getId());
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(mActivity, api);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // lodingData 3 makes setLoadPage reset pageNo to 1 and makes onSuccess replace the stored
        // rows.
        showProgress = false;
        lodingData = 3;
        mHandler.sendEmptyMessage(lodingData);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        showProgress = false;
        lodingData = 1;
        mHandler.sendEmptyMessage(lodingData);
        // Returning true tells BGARefreshLayout that a load-more is in progress.
        return true;
    }

    /**
     * Maps the load mode to a page number: 0 keeps pageNo, 1 moves to the next page (page 2
     * becomes 3), and 3 goes back to page 1.
     */
    private void setLoadPage() {
        switch (lodingData) {
            case 0:

                break;
            case 1:
                pageNo = pageNo + 1;
                break;
            case 3:
                pageNo = 1;
                break;
        }
    }




    /**
     * The row is deleted only after the user confirms; cancelling just closes the dialog.
     */
    public void showDialog(CommentListZmBean.Result item, int postion) {
        final MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialog);
        myDialog.setTitle(item.getTitle());
        myDialog.setMessage("确定要删除吗？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                delist(item, postion);
                myDialog.dismiss();
            }

        });
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }






}
