/*
 * Lists tasks page by page, with a horizontal filter strip of admins and pull-to-refresh and
 * load-more paging. initDatas builds the filter list first, initTopBar uses its size to choose
 * admin mode and creates the adapter, then initData shows a loading dialog and calls getTaskList.
 * Refresh, load-more and filter taps set lodingData and post to the base mHandler; getTaskList
 * turns lodingData into a page number via setLoadPage, and onSuccess reads it again to replace or
 * append taskBeanAll before refilling the adapter. Tapping a row opens ZmTaskDetailAcy for a
 * result that updates that row.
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
import elmemex.com.wp.api.ReceiverdListApi;
import elmemex.com.wp.api.TaskTreeApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.activity.ZmTaskDetailAcy;
import elmemex.com.wp.view.adapter.HorizontalListViewAdapter;
import elmemex.com.wp.view.adapter.ZmTaskAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.TaskZmBean;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.ZMTASK;
import static elmemex.com.wp.api.netcode.RequestCode.ZMTASKNEW;

public class ZmTaskFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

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
    LinearLayout ll_task_top;

    @BindView(R.id.hl_title_zm)
    HorizontalListView hl_title_zm;

    private View view;
    private Unbinder unbinder;
    /**
     * Empty string means no filter, matching the "all" entry; otherwise the selected admin's id as
     * text, sent with every list request.
     */
    private String paramUserId = "";
    private HorizontalListViewAdapter adapter;
    /**
     * Index of the row last opened in the detail page; onActivityResult updates that row when the
     * result returns.
     */
    int pos;

    private int sum = 0;

    private ZmTaskAdapter commentAdapter;
    /**
     * Accumulates every page loaded since the last refresh or filter change; the adapter is always
     * refilled from it in full.
     */
    private ArrayList<TaskZmBean.Result> taskBeanAll = new ArrayList<>();

    String time = "";
    CommentListBean.Result delitem;

    private List<AdminBean> list = new ArrayList<>();
    /**
     * True when at most one admin is listed; passed to the adapter and to the detail page.
     */
    private boolean isBeAdmin = false;

    public ZmTaskFragment() {

    }

    public static ZmTaskFragment newInstance() {
        ZmTaskFragment fragment = new ZmTaskFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initDatas must run before initTopBar, which reads list.size(), and initTopBar before
        // initData, because the response handler uses commentAdapter.
        initDatas();
        initTopBar();
        initData();
        return view;

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private long time1 = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 0 && resultCode == 1) {
                time = data.getStringExtra("time");
            }
            // The parameter requestCode shadows the base-class field; 1 matches the
            // startActivityForResult call in the row click handler.
            if (requestCode == 1) {
                Log.w("ct--", "ZmTaskFragment onActivityResult resultCode == " + requestCode);
                // the detail page returns the task's new user status as resultCode
                if (taskBeanAll.size() - 1 >= pos) {
                    taskBeanAll.get(pos).setUserStatus(resultCode);
                    commentAdapter.notifyItemChanged(pos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     *  初始化列表数据
     * */
    private void initDatas() {
        // Index 0 is always this synthetic entry with id 0; the strip's click handler relies on
        // position 0 to clear the filter.
        list.clear();
        AdminBean adminBean = new AdminBean();
        adminBean.setCustName("全部");
        adminBean.setId(0);
        list.add(adminBean);

        // Only admins with role id 4 become filter entries, kept in app.getListadmin order.
        for (int i = 0; i < app.getListadmin().size(); i++) {
           if(app.getListadmin().get(i).getRoleId() == 4){
               list.add(app.getListadmin().get(i));
           }
        }
        adapter = new HorizontalListViewAdapter(getActivity(), list);
        hl_title_zm.setAdapter(adapter);
        // Starts with the first entry highlighted, matching the empty paramUserId.
        adapter.setSelectIndex(0);

        hl_title_zm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();

                if(position == 0){
                    paramUserId = "";
                }else{
                    paramUserId = list.get(position).getId() +"";
                }

                // A filter change discards accumulated rows; lodingData 3 makes setLoadPage reset
                // pageNo to 1 and onSuccess replace rather than append.
                taskBeanAll.clear();
                commentAdapter.clear();
                showProgress = true;
                lodingData = 3;
                mHandler.sendEmptyMessage(3);

            }
        });
    }


    public void initTopBar() {
        topbar.setTitle("特约投稿");
        ll_task_top.setVisibility(View.GONE);
        setleftBar(topbar);
        commentAdapter = new ZmTaskAdapter(mActivity);

        // Example: one role-4 admin gives a list size of 2 (the first entry plus that admin), so
        // the strip is hidden and admin mode is on; two such admins give size 3 and keep the
        // strip.
        if(list.size() <= 2){
            hl_title_zm.setVisibility(View.GONE); // 如果只有一个管理员，则隐藏搜索条件
            commentAdapter.setAdmin(true);
            isBeAdmin = true;
        }else {
            commentAdapter.setAdmin(false);
            isBeAdmin = false;
        }

        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, commentAdapter);
        commentAdapter.setClickItemListener(new ClickItemListener<TaskZmBean.Result>() {
            @Override
            public void clickItem(TaskZmBean.Result item, int position) {
                pos = position;
                Intent intent = new Intent(mActivity, ZmTaskDetailAcy.class);
                intent.putExtra("task", item);
                intent.putExtra("isBeAdmin", isBeAdmin);
                // Request code 1 routes the returned status to the requestCode == 1 branch of
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        try {
            // Any exception while building the watermark is caught, so the rest of the screen
            // still builds.
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        try {
            tipDiaweblog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载中")
                    .create();
            if (tipDiaweblog != null && !tipDiaweblog.isShowing()) {
                tipDiaweblog.show();
            }

            // The dialog is dismissed after ten seconds whether or not a response has arrived; a
            // list response dismisses it earlier.
            tipHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDiaweblog.dismiss();
                }
            }, 10 * 1000);

            getTaskList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private QMUITipDialog tipDiaweblog;
    private final Handler tipHandler = new Handler();

    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            // 52 is the value getTaskList sets, so only list responses reach this branch.
            case ZMTASKNEW:
                if (tipDiaweblog != null && tipDiaweblog.isShowing())
                    tipDiaweblog.dismiss();
                TaskZmBean taskBean = JSON.parseObject(result, new TypeReference<TaskZmBean>() {
                });
                List<TaskZmBean.Result> list = taskBean.getResult();
                if (list != null && list.size() != 0) {
                    commonStateLayout.setVisibility(View.GONE);
                    commonRefreshLayout.setVisibility(View.VISIBLE);
                    // lodingData 3 replaces the accumulated rows; 0 and 1 append to them.
                    switch (lodingData) {
                        case 0:
                            //数据处理
                            Log.w("ct--", "zm task IDLE === ");
                            taskBeanAll.addAll(list);
                            break;
                        case 3:
                            Log.w("ct--", "zm task REFRESHING === ");
                            taskBeanAll.clear();
                            taskBeanAll.addAll(list);
                            break;
                        case 1:
                            //添加
                            Log.w("ct--", "zm task PULL_DOWN === ");
                            taskBeanAll.addAll(list);
                            break;
                        default:
                            break;
                    }
                    // Clearing and refilling from taskBeanAll every time keeps the adapter an
                    // exact mirror of the accumulated list.
                    commentAdapter.clear();
                    commentAdapter.addAll(taskBeanAll);
                    break;
                } else {
                    // An empty page with nothing loaded shows the error state; an empty page after
                    // earlier data only shows the data_no message and keeps the rows on screen.
                    if (taskBeanAll != null && taskBeanAll.size() == 0) {
                        commonStateLayout.setVisibility(View.VISIBLE);
                        commonStateLayout.showError(1);
                        commonRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ProjectUtil.show(mActivity, getString(R.string.data_no));
                    }
                }
                break;
        }
    }


    /**
     * 用户特约投稿
     */
    public void getTask() {
        // Its response arrives with requestCode 27; the user's id is sent as text along with the
        // cookie header.
        requestCode = ZMTASK;
        TaskTreeApi api = new TaskTreeApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(app.getUser_2().getUserId() + "");
        pClass.startHttpRequest(mActivity, api);
    }

    /**
     * 用户特约任务列表
     *
     */
    public void getTaskList() {
        // setLoadPage must run before pageNo is read below: with lodingData 1 and pageNo 2, page 3
        // is requested; with lodingData 3, page 1.
        setLoadPage();
        requestCode = ZMTASKNEW;
        ReceiverdListApi api = new ReceiverdListApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setPageNo(pageNo);
        // Ten rows per page, filtered by paramUserId.
        api.setPageSize(10);
        api.setParamUserId(paramUserId);
        api.setPlatformType("1");
        pClass.startHttpRequest(mActivity, api);
    }

    @Override
    public void onError(ApiException ex) {
        if (requestCode == ZMTASKNEW) {
            if (tipDiaweblog != null && tipDiaweblog.isShowing())
                tipDiaweblog.dismiss();
            if (lodingData == 1) {
                pageNo--;
            }
            if (taskBeanAll.size() == 0) {
                commonStateLayout.setVisibility(View.VISIBLE);
                commonStateLayout.showError(1);
                commonRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tipHandler.removeCallbacksAndMessages(null);
        if (tipDiaweblog != null && tipDiaweblog.isShowing())
            tipDiaweblog.dismiss();
        unbinder.unbind();
    }


    @Override
    public void onRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refresh: lodingData 3 so the next list request starts from page 1 and replaces the rows.
        showProgress = true;
        lodingData = 3;
        mHandler.sendEmptyMessage(3);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Load more: lodingData 1 so the page number advances and results are appended.
        showProgress = true;
        lodingData = 1;
        mHandler.sendEmptyMessage(1);
        return true;
    }


    /**
     * Turns lodingData into pageNo: 1 advances one page, 3 resets to the first, and 0 or any other
     * value leaves the page unchanged.
     */
    private void setLoadPage() {
        switch (lodingData) {
            case 0:
                break;
            case 1:
                pageNo++;
                break;
            case 3:
                pageNo = 1;
                break;
        }
    }
}
