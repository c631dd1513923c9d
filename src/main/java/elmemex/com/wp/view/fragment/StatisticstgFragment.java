/*
 * Shows a paged list of statistics rows, fetched through TaskCountBaseApi with type 1, inside a
 * pull-to-refresh layout. Every request goes through getTaskCount. It first moves pageNo according
 * to lodingData, then tags the call with requestCode 15 so onSuccess handles only its own reply.
 * onSuccess parses the JSON into StatisticsBean, appends to or replaces the accumulated
 * taskBeanAll list, rebuilds the adapter from it and hands the whole list to onScrollListener. A
 * host can call setTime to swap the title and day filters and reload from page 1. onScrollListener
 * must be set before the first non-empty reply, because onSuccess calls it without a null check.
 */
package elmemex.com.wp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.TaskCountBaseApi;
import elmemex.com.wp.listener.OnScrollListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.activity.FiltrateAcy;
import elmemex.com.wp.view.adapter.StatisticsAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.StatisticsBean;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.TASKCOUNT;

/**
 * Implements the refresh-layout delegate, so pull-down and load-more gestures arrive in
 * onRefreshing and onLoadingMore.
 */
public class StatisticstgFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;

    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;

    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.textwater)
    TextView textwater;

    /**
     * Title filter sent with each request; it stays empty until setTime or a filter result sets
     * it.
     */
    String time = "";

    /**
     * Days value sent with each request; onCreateView overwrites it with "-2" for customer id 1
     * and "30" for any other customer.
     */
    String selectNum = "-2";

    private View view;
    private StatisticsAdapter statisticsAdapter;
    /**
     * Holds every row received so far across pages; the adapter is always refilled from this list,
     * never from a single page.
     */
    private ArrayList<StatisticsBean.Result> taskBeanAll = new ArrayList<>();
    // ButterKnife的解绑操作需要在onDestroyView()进行
    Unbinder unbinder;

    OnScrollListener onScrollListener;

    public static StatisticstgFragment newInstance() {
        return new StatisticstgFragment();
    }

    /**
     * Replaces both filters, drops the accumulated rows and sets page 1 before requesting.
     * lodingData is set to 0, so getTaskCount keeps page 1 and onSuccess fills the cleared list.
     */
    public void setTime(String time, String number) {
        this.time = time;
        selectNum = number;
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
        initTopBar();
        // Resets the page before the first load, so a recreated view starts again at page 1.
        pageNo = 1;
        // Customer id 1 gets days "-2"; every other customer gets "30".
        if (app.getUser_2().getCustId() == 1) {
            selectNum = "-2";
        } else {
            selectNum = "30";
        }
        initData();
        return view;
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
        // The filter click clears the rows and page, then opens FiltrateAcy with request code 0,
        // which onActivityResult matches.
        topbar.addRightImageButton(R.mipmap.icon_filter, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                taskBeanAll.clear();
                Intent intent = new Intent(mActivity, FiltrateAcy.class);
                startActivityForResult(intent, 0);
            }
        });

        statisticsAdapter = new StatisticsAdapter(mActivity);
        // Passes this fragment as the delegate that receives refresh and load-more callbacks for
        // the layout, list and adapter.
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
        getTaskCount();
    }

    @Override
    public void onSuccess(String response) {
        // Handles only replies tagged 15 by getTaskCount.
        if (requestCode == TASKCOUNT) {
            StatisticsBean bean = JSON.parseObject(response, new TypeReference<StatisticsBean>() {
            });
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
                    Log.w("ct--","statistic tg IDLE == ");
                    taskBeanAll.addAll(datas);
                    break;
                case 1:
                    Log.w("ct--","statistic tg PULL_DOWN == ");
                    taskBeanAll.addAll(datas);
                    break;
                case 3:
                    Log.w("ct--","statistic tg REFRESHING == ");
                    taskBeanAll.clear();
                    taskBeanAll.addAll(datas);
                    break;
            }

            // Clearing and refilling keeps the adapter an exact copy of taskBeanAll.
            statisticsAdapter.clear();
            statisticsAdapter.addAll(taskBeanAll);
            // The listener always receives the full accumulated list with index 0.
            onScrollListener.clickItem(taskBeanAll,0);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (lodingData == 1 && pageNo > 1) {
            pageNo--;
        }
        if (commonRefreshLayout != null) {
            commonRefreshLayout.endRefreshing();
            commonRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they stay null until onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Mode 3 makes getTaskCount reset to page 1 and makes onSuccess replace the list.
        showProgress = true;
        lodingData = 3;
        getTaskCount();
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Mode 1 makes getTaskCount request the next page, for example page 2 to page 3, and makes
        // onSuccess append it.
        showProgress = true;
        lodingData = 1;
        getTaskCount();
        return true;
    }

    /**
     * Any other mode, such as 0, leaves pageNo unchanged.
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
    /**
     * Sends type 1 with empty start and end dates, so only the title, page and days narrow the
     * query.
     */
    public void getTaskCount() {
        setLoadPage();
        requestCode = TASKCOUNT;
        TaskCountBaseApi api = new TaskCountBaseApi();
        api.setType(1);
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setTitle(time);
        api.setPageNo(pageNo);
        api.setStartDate("");
        api.setEndDate("");
        api.setDays(selectNum);
        pClass.startHttpRequest(mActivity, api);
    }
}
