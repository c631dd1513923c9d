/*
 * Shows a paged statistics list fetched with TaskCountApi under requestCode 15. onSuccess parses
 * the JSON and merges each page into taskBeanAll, then rebuilds the adapter from that full list.
 * Pull-to-refresh and load-more store a mode in lodingData (3 or 1) and post it to mHandler.
 * getTaskCount first lets setLoadPage move pageNo according to that mode, then sends the request
 * with the page number and the filter title in time. The filter button opens FiltrateAcy for a
 * result, and its returned title is kept for the next request.
 */
package elmemex.com.wp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import elmemex.com.wp.api.TaskCountApi;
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
 * 统计界面
 */

public class StatisticsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled by ButterKnife.bind in onCreateView and released by unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;

    private StatisticsAdapter statisticsAdapter;
    private View view;
    Unbinder unbinder;
    /**
     * Filter title sent with every request. It stays empty until FiltrateAcy returns one.
     */
    String time = "";
    /**
     * Must be set through setOnScrollListener before a non-empty page arrives, because onSuccess
     * calls it without a null check.
     */
    OnScrollListener onScrollListener;

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 answered with result code 1 is accepted, and data must then be non-null.
        // The new title reloads the list from page 1.
        if (requestCode == 0 && resultCode == 1) {
            time = data.getStringExtra("title");
            pageNo = 1;
            lodingData = 3;
            getTaskCount();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_statics, container, false);
        // Binding has to happen before initTopBar, which uses topbar, commonRefreshLayout and
        // commonRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initTopBar();
        // Starts from page 1. setLoadPage changes pageNo only when lodingData is 1 or 3.
        pageNo = 1;
        lodingData = 0;
        taskBeanAll.clear();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTopBar() {
        topbar.setVisibility(View.GONE);

        topbar.setTitle("绩效统计");
        setleftBar(topbar);

        topbar.addRightImageButton(R.mipmap.icon_filter, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the page and empties the accumulated list, so results for the new filter
                // start a fresh list.
                pageNo = 1;
                taskBeanAll.clear();
                Intent intent = new Intent(mActivity, FiltrateAcy.class);
                startActivityForResult(intent, 0);
            }
        });

        statisticsAdapter = new StatisticsAdapter(mActivity);
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, statisticsAdapter);
        statisticsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
            }
        });

    }

    @Override
    public void initData() {
        getTaskCount();
    }

    /**
     * Holds every page loaded for the current query. The adapter is always refilled from this
     * list, never appended to directly.
     */
    private ArrayList<StatisticsBean.Result> taskBeanAll = new ArrayList<>();

    @Override
    public void onSuccess(String json) {
        // getTaskCount sets requestCode to 15; responses under any other code are ignored.
        if (requestCode == TASKCOUNT) {
            StatisticsBean bean = JSON.parseObject(json, new TypeReference<StatisticsBean>() {
            });
            List<StatisticsBean.Result> taskBeanList = bean.getResult();
            if (taskBeanList != null && taskBeanList.size() != 0) {
                commonStateLayout.setVisibility(View.GONE);
                commonRefreshLayout.setVisibility(View.VISIBLE);
                // Example: with page 1 holding 10 rows, load-more (1) appends page 2 to give 20
                // rows, while refresh (3) clears first and keeps only the new page. Mode 0 appends
                // like 1. Any other value skips the merge but still redisplays the list.
                switch (lodingData) {
                    case 0:
                        taskBeanAll.addAll(taskBeanList);
                        break;
                    case 1:
                        taskBeanAll.addAll(taskBeanList);
                        break;
                    case 3:
                        taskBeanAll.clear();
                        taskBeanAll.addAll(taskBeanList);
                        break;
                }
                // Clearing before addAll makes the adapter mirror taskBeanAll exactly and avoids
                // duplicating earlier pages.
                statisticsAdapter.clear();
                statisticsAdapter.addAll(taskBeanAll);
                onScrollListener.clickItem(taskBeanAll,0);
            } else {
                // An empty page with nothing loaded yet shows error state 1 in place of the list.
                // An empty page after earlier data keeps the list and only shows a "no more data"
                // message.
                if (taskBeanAll != null && taskBeanAll.size() == 0) {
                    commonStateLayout.setVisibility(View.VISIBLE);
                    commonStateLayout.showError(1);
                    commonRefreshLayout.setVisibility(View.GONE);
                } else {
                    ProjectUtil.show(mActivity, "没有更多数据了!");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh mode is 3, which makes setLoadPage reset pageNo to 1 and onSuccess replace the
        // list.
        showProgress = true;
        lodingData = 3;
        mHandler.sendEmptyMessage(lodingData);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        showProgress = true;
        // Load-more mode is 1, which advances pageNo and appends the result in onSuccess.
        lodingData = 1;
        mHandler.sendEmptyMessage(lodingData);
        return true;
    }

    @Override
    public void onError(ApiException e) {
        if (requestCode == TASKCOUNT) {
            if (lodingData == 1 && pageNo > 1) {
                pageNo--;
            }
            ProjectUtil.show(mActivity, "加载失败");
        }
    }

    /**
     * Example: pageNo 2 with lodingData 1 becomes 3, and lodingData 3 resets it to 1. Any other
     * mode leaves pageNo unchanged.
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
     * 统计数据
     */
    public void getTaskCount() {
        // The page must be adjusted before the request is built, so that setPageNo receives the
        // new value.
        setLoadPage();
        requestCode = TASKCOUNT;
        TaskCountApi api = new TaskCountApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setTitle(time);
        api.setPageNo(pageNo);//页数
        // Start and end dates are always sent empty; only the title and the page number vary
        // between requests.
        api.setStartDate("");//开始时间
        api.setEndDate("");//结束时间
        pClass.startHttpRequest(mActivity, api);
    }

}
