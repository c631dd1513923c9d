/*
 * Shows paged statistics rows from TaskCountBaseApi with type 0 and platform type "1". It also
 * shows a task total and a score total taken from the same reply. Results can be filtered by
 * title, days, a date range and an optionally chosen admin. initDatas builds a horizontal selector
 * with "全部" plus every admin whose role id is 4; picking an entry sets paramUserId, clears the
 * rows and sends message 3 to mHandler. initData shows a loading dialog and calls getTaskCount,
 * which moves pageNo by lodingData and tags the call 15. onSuccess hides the dialog, fills both
 * totals, appends to or replaces taskBeanAll, then refreshes the adapter and onScrollListener.
 * Refresh and load-more gestures only set lodingData and post messages 3 and 1 to mHandler.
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
import elmemex.com.wp.api.TaskCountBaseApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.listener.OnScrollListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.adapter.HorizontalListViewAdapter;
import elmemex.com.wp.view.adapter.StatisticsAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.StatisticsBean;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.TASKCOUNT;

/**
 * Implements the refresh-layout delegate, so pull-down and load-more gestures arrive in
 * onRefreshing and onLoadingMore.
 */
public class StatisticswpFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;

    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;

    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.hl_title_static)
    HorizontalListView hl_title_static;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.tv_statics_task)
    TextView tv_statics_task;
    @BindView(R.id.tv_statics_score)
    TextView tv_statics_score;

    /**
     * Drives the admin selector from list; its selected index marks the highlighted entry.
     */
    private HorizontalListViewAdapter adapter;
    /**
     * Empty means no user filter, the "全部" entry. Otherwise it holds the chosen admin's id as
     * text.
     */
    private String paramUserId = "";
    /**
     * Loading dialog rebuilt on each initData call; onSuccess dismisses it, or the delayed dismiss
     * does after ten seconds.
     */
    private QMUITipDialog tipDiaweblog;
    private final Handler tipHandler = new Handler();

    private View view;
    private StatisticsAdapter statisticsAdapter;
    private ArrayList<StatisticsBean.Result> taskBeanAll = new ArrayList<>();
    /**
     * Selector entries: index 0 is always the added "全部" entry with id 0, and the rest are admins
     * whose role id is 4.
     */
    private List<AdminBean> list = new ArrayList<AdminBean>();
    // ButterKnife的解绑操作需要在onDestroyView()进行
    Unbinder unbinder;
    String time = "";
    String selectNum = "-2";
    OnScrollListener onScrollListener;
    /**
     * Date range sent as the start and end dates; both are null until setTime supplies them.
     */
    private String startTime, endTime;

    public static StatisticswpFragment newInstance() {
        return new StatisticswpFragment();
    }

    /**
     * Replaces the title, days and date range, drops the rows and sets page 1 and mode 0 before
     * reloading with a new loading dialog.
     */
    public void setTime(String time, String number, String startTime, String endTime) {
        this.time = time;
        selectNum = number;
        this.startTime = startTime;
        this.endTime = endTime;
        taskBeanAll.clear();
        pageNo = 1;
        lodingData = 0;
        initData();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private long time1 = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with result code 1 is used; the returned "title" extra becomes the
        // title for the next request.
        if (requestCode == 0) {
            if (resultCode == 1) {
                time = data.getStringExtra("title");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_statics, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initDatas runs before initTopBar, so statisticsAdapter is still null here. The
        // selector's click handler uses it only later, when an entry is tapped.
        initDatas();
        initTopBar();
        pageNo = 1;
        taskBeanAll.clear();
        lodingData = 0;
        // Customer id 1 gets days "-2"; every other customer gets "30".
        if (app.getUser_2().getCustId() == 1) {
            selectNum = "-2";
        } else {
            selectNum = "30";
        }
        initData();
        return view;
    }

    private void initDatas() {
        list.clear();
        AdminBean adminBean = new AdminBean();
        adminBean.setCustName("全部");
        adminBean.setId(0);
        list.add(adminBean);
        // Only admins with role id 4 are offered; all other entries in app.getListadmin() are
        // skipped.
        for (int i = 0; i < app.getListadmin().size(); i++) {
            if (app.getListadmin().get(i).getRoleId() == 4) {
                list.add(app.getListadmin().get(i));
            }
        }
        // Exactly one qualifying admin hides the selector. With zero admins the list size is 1, so
        // the selector stays visible showing only "全部".
        if (list.size() == 2) {
            hl_title_static.setVisibility(View.GONE);
        }
        adapter = new HorizontalListViewAdapter(getActivity(), list);
        hl_title_static.setAdapter(adapter);

        // Starts with "全部" selected, which matches the initial empty paramUserId.
        adapter.setSelectIndex(0);
        hl_title_static.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                // Position 0 clears the user filter; any other position sends that admin's id, for
                // example id 12 becomes "12".
                if (position == 0) {
                    paramUserId = "";
                } else {
                    paramUserId = list.get(position).getId() + "";
                }
                // Empties the rows and the adapter and sets mode 3, so the next getTaskCount
                // starts at page 1 and replaces the list. The request is then left to mHandler
                // through message 3.
                taskBeanAll.clear();
                statisticsAdapter.clear();
                showProgress = true;
                lodingData = 3;
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTopBar() {
        // The bar is GONE, so its title and filter button are not visible while this stays.
        topbar.setVisibility(View.GONE);
        topbar.setTitle("绩效统计");
        setleftBar(topbar);
        // Clicking the filter button does nothing here.
        topbar.addRightImageButton(R.mipmap.icon_filter, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        statisticsAdapter = new StatisticsAdapter(mActivity);
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, statisticsAdapter);
        statisticsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
            }
        });

        // Watermark failures are only printed, so the screen still opens.
        try {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // A new dialog is built on each call and shown if it is not already showing.
        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
            tipDiaweblog.dismiss();
        }
        tipDiaweblog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载中")
                .create();
        if (tipDiaweblog != null && !tipDiaweblog.isShowing()) {
            tipDiaweblog.show();
        }
        // The Handler is created on the calling thread, so the dismiss runs there after 10000 ms,
        // even if no reply has arrived.
        tipHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDiaweblog.dismiss();
            }
        }, 10000);
        getTaskCount();
    }

    @Override
    public void onSuccess(String response) {
        // Handles only replies tagged 15 by getTaskCount.
        if (requestCode == TASKCOUNT) {
            Log.w("ct--", "StatisticswpFragment onSuccess TASKCOUNT == " + response);
            if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
                tipDiaweblog.dismiss();
            }
            StatisticsBean bean = JSON.parseObject(response, new TypeReference<StatisticsBean>() {
            });
            Log.w("ct--", "StatisticswpFragment onSuccess getTotalRows == " + bean.getTotalRows() + ", getScoreCount == " + bean.getScoreCount());
            // The totals are written before the empty check, so they update even when the page has
            // no rows.
            tv_statics_task.setText(bean.getTotalRows() + "");
            tv_statics_score.setText(bean.getScoreCount() + "");
            List<StatisticsBean.Result> datas = bean.getResult();
            // An empty page shows the error state only when nothing is loaded yet and pageNo is 1.
            // Otherwise it shows a "no more data" toast and keeps the current list.
            if (datas == null || datas.size() == 0) {
                if (taskBeanAll != null && taskBeanAll.size() == 0 && pageNo == 1) {
                    commonStateLayout.setVisibility(View.VISIBLE);
                    commonStateLayout.showError(1);
                    commonRefreshLayout.setVisibility(View.GONE);
                } else {
                    ProjectUtil.show(mActivity, "没有更多数据了!");
                }
                return;
            }
            commonStateLayout.setVisibility(View.GONE);
            commonRefreshLayout.setVisibility(View.VISIBLE);
            // 0: idle, 1: loading more, 3: refreshing
            switch (lodingData) {
                // Modes 0 and 1 append the page to the existing rows. Mode 3 clears first, so a
                // refresh that returns page 1 does not duplicate rows.
                case 0:
                    taskBeanAll.addAll(datas);
                    Log.w("ct--", "statistic wp IDLE == ");
                    break;
                case 1:
                    taskBeanAll.addAll(datas);

                    Log.w("ct--", "statistic wp PULL_DOWN == ");
                    break;
                case 3:
                    taskBeanAll.clear();
                    taskBeanAll.addAll(datas);
                    Log.w("ct--", "statistic wp REFRESHING == ");
                    break;
            }

            // Clearing and refilling keeps the adapter an exact copy of taskBeanAll, and the
            // listener receives the full list with index 0.
            statisticsAdapter.clear();
            statisticsAdapter.addAll(taskBeanAll);
            onScrollListener.clickItem(taskBeanAll, 0);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
            tipDiaweblog.dismiss();
        }
        if (lodingData == 1 && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tipHandler.removeCallbacksAndMessages(null);
        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
            tipDiaweblog.dismiss();
        }
        // Releases the bound views; they stay null until onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Unlike StatisticstgFragment, this only sets mode 3 and posts message 3 to mHandler; it
        // sends no request itself.
        showProgress = true;
        lodingData = 3;
        mHandler.sendEmptyMessage(3);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Sets mode 1 so the next getTaskCount advances one page and onSuccess appends it, then
        // posts message 1 to mHandler.
        showProgress = true;
        lodingData = 1;
        mHandler.sendEmptyMessage(1);
        return true;
    }

    /**
     * Mode 1 moves to the next page and mode 3 restarts at page 1; any other mode, such as 0,
     * leaves pageNo unchanged.
     */
    private void setLoadPage() {
        switch (lodingData) {
            case 1:
                pageNo++;
                break;
            case 3:
                pageNo = 1;
                break;
        }
    }

    public void getTaskCount() {
        setLoadPage();
        requestCode = TASKCOUNT;
        TaskCountBaseApi api = new TaskCountBaseApi();
        // Sends type 0 and, beyond the fields StatisticstgFragment sends, also the date range, the
        // selected user id and platform type "1".
        api.setType(0);
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setTitle(time);
        api.setPageNo(pageNo);
        api.setStartDate(startTime);
        api.setEndDate(endTime);
        api.setDays(selectNum);
        api.setParamUserId(paramUserId);
        api.setPlatformType("1");
        pClass.startHttpRequest(mActivity, api);
    }
}
