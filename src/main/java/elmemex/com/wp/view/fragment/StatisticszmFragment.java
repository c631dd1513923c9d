/*
 * Shows a paged list of statistics rows that can be narrowed to one admin picked from a horizontal
 * strip, and to a title, a date range or a days value. Every fetch goes through getTaskCount,
 * which sets requestCode to 15, settles the page from lodingData and sends a TaskCountBaseApi
 * request. onSuccess merges the returned page into taskBeanAll and refills the adapter from that
 * whole list. Strip taps, pull-to-refresh and load-more only set showProgress and lodingData and
 * post a message to the base class's mHandler, so the page number is worked out when the request
 * is built, not when the gesture happens.
 */
package elmemex.com.wp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import elmemex.com.wp.view.activity.FiltrateAcy;
import elmemex.com.wp.view.adapter.HorizontalListViewAdapter;
import elmemex.com.wp.view.adapter.StatisticsZmAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.StatisticsBean;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.TASKCOUNT;

public class StatisticszmFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    Unbinder unbinder;
    View view;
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
    private StatisticsZmAdapter statisticsAdapter;
    @BindView(R.id.hl_title_static)
    HorizontalListView hl_title_static;
    OnScrollListener onScrollListener;

    private HorizontalListViewAdapter adapter;
    /**
     * Both start as null and change only in setTime; they are sent unchanged as the start and end
     * dates of every request.
     */
    private String startTime, endTime;
    /**
     * An empty string means the leading strip entry is chosen; otherwise it holds the chosen
     * admin's id as decimal text.
     */
    private String paramUserId = "";
    private QMUITipDialog tipDiaweblog;

    public static StatisticszmFragment newInstance() {
        return new StatisticszmFragment();
    }

    String time = "";
    /**
     * Sent as the days parameter. onCreateView replaces this default according to the user's
     * custId, and setTime can replace it again.
     */
    String selectNum = "-2";

    /**
     * Replaces all filter values together, then drops the accumulated rows and rewinds to page 1
     * before fetching, so rows from the old filter are not mixed with the new ones. lodingData is
     * set to REFRESHING so that setLoadPage keeps page 1.
     */
    public void setTime(String time, String selectNum, String startTime, String endTime) {
        this.time = time;
        this.selectNum = selectNum;
        this.startTime = startTime;
        this.endTime = endTime;
        taskBeanAll.clear();
        pageNo = 1;
        lodingData = REFRESHING;
        initData();
    }

    /**
     * Holds every row received since the last reset; the adapter is refilled from this list, not
     * from a single page.
     */
    private ArrayList<StatisticsBean.Result> taskBeanAll = new ArrayList<>();

    /**
     * Index 0 is an entry made here with id 0; after it come the app's admins whose roleId is 4,
     * in the app's order.
     */
    List<AdminBean> list = new ArrayList<>();

    private long time1 = 0L;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the filter screen opened from the top bar. A result code of 1 stores
        // its "title" extra in time. No fetch starts here, so the new title is used by the next
        // request.
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    time = data.getStringExtra("title");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate( R.layout.fragment_statics, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        initTopBar();
        // The page and selectNum are set before initData, so the first request asks for page 1
        // with the days value that matches the user.
        pageNo = 1;
        // A custId of 1 sends "-2" as the days value; any other customer sends an empty value.
        if (app.getUser_2().getCustId() == 1) {
            selectNum = "-2";
        } else {
            selectNum = "";
        }
        initData();
        return view;
    }

    private void initDatas() {
        list.clear();
        AdminBean bean = new AdminBean();
        bean.setCustName(  "全部" );
        bean.setId(0);
        list.add(bean);
        for (int i = 0; i < app.getListadmin().size(); i++) {
            if (app.getListadmin().get(i).getRoleId() == 4) {
                list.add(app.getListadmin().get(i));
            }
        }
        // Two entries means the leading entry plus exactly one matching admin, so there is no
        // choice to make and the strip is hidden. With no matching admin the size is 1 and the
        // strip stays visible.
        if (list.size() == 2) {
            hl_title_static.setVisibility(View.GONE);
        }

        //设置适配器
        adapter = new HorizontalListViewAdapter(getActivity(), list);

        hl_title_static.setAdapter(adapter);

        //设置默认选中第一个
        adapter.setSelectIndex(0);

        hl_title_static.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                // Position 0 clears the admin filter. Any other position sends that admin's id;
                // for example, id 37 becomes "37".
                if (position == 0) {
                    paramUserId = "";
                } else {
                    paramUserId = list.get(position).getId() + "";
                }

                // Rows are dropped from both the list and the adapter before the REFRESHING
                // message, so the previous admin's rows vanish at once.
                taskBeanAll.clear();

                statisticsAdapter.clear();
                showProgress = true;
                lodingData = REFRESHING;
                mHandler.sendEmptyMessage(REFRESHING);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTopBar() {
        topbar.setVisibility(View.GONE);
        topbar.setTitle(  "绩效统计" );
        setleftBar(topbar);

        topbar.addRightImageButton(R.mipmap.icon_filter, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging and rows are reset as soon as the filter opens. The filter's result only
                // updates time, as handled in onActivityResult.
                pageNo = 1;
                taskBeanAll.clear();
                Intent intent = new Intent(mActivity, FiltrateAcy.class);
                startActivityForResult(intent, 0);
            }
        });

        statisticsAdapter = new StatisticsZmAdapter(mActivity);
        // The adapter must exist before this call, because it is passed in along with this
        // delegate, the refresh layout and the list.
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, statisticsAdapter);
        statisticsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, long id) {

            }
        });
        // Any exception from drawing the watermark from the user name and login name is printed
        // and ignored, so the view set-up still finishes.
        try {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initData() {
        // A new loading dialog is built and shown on every call. onSuccess dismisses it when a
        // reply arrives while requestCode is 15.
        tipDiaweblog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(  "正在加载中" )
                .create();
        if (null != tipDiaweblog && !tipDiaweblog.isShowing()) {
            tipDiaweblog.show();
        }
        getTaskCount();
    }

    @Override
    public void onSuccess(String result) {

        // requestCode is the shared field that getTaskCount sets, so only replies that arrive
        // while it is 15 are handled.
        if (requestCode == TASKCOUNT) {
            if (null != tipDiaweblog && tipDiaweblog.isShowing()) {
                tipDiaweblog.dismiss();
            }
            StatisticsBean statisticsBean = JSON.parseObject(result, new TypeReference<StatisticsBean>() {
            });
            List<StatisticsBean.Result> taskBeanList = statisticsBean.getResult();
            if (taskBeanList != null && taskBeanList.size() != 0) {
                commonStateLayout.setVisibility(View.GONE);
                commonRefreshLayout.setVisibility(View.VISIBLE);

                // REFRESHING replaces the accumulated rows with this page, while IDLE and
                // PULL_DOWN append to them. For example, 10 rows followed by a 10-row load-more
                // page gives 20 rows.
                switch (lodingData) {
                    case IDLE:
                        Log.w("ct--","statistic zm IDLE == ");
                        this.taskBeanAll.addAll(taskBeanList);
                        break;
                    case REFRESHING:
                        Log.w("ct--","statistic zm REFRESHING == ");
                        this.taskBeanAll.clear();
                        this.taskBeanAll.addAll(taskBeanList);
                        break;
                    case PULL_DOWN:
                        Log.w("ct--","statistic zm PULL_DOWN == ");
                        this.taskBeanAll.addAll(taskBeanList);
                        break;
                }
                // Clearing and refilling, instead of appending, keeps the adapter identical to
                // taskBeanAll.
                statisticsAdapter.clear();
                statisticsAdapter.addAll(this.taskBeanAll);
            } else {
                // An empty page shows the error state only when no rows are held and this was page
                // 1. Otherwise the existing rows stay and a toast says there is no more data.
                if (taskBeanAll != null && taskBeanAll.size() == 0 && pageNo == 1) {
                    commonStateLayout.setVisibility(View.VISIBLE);
                    commonStateLayout.showError(1);
                    commonRefreshLayout.setVisibility(View.GONE);
                } else {
                    ProjectUtil.show(mActivity,   "没有更多数据了!" );
                }
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        if (null != tipDiaweblog && tipDiaweblog.isShowing()) {
            tipDiaweblog.dismiss();
        }
        if (commonRefreshLayout != null) {
            commonRefreshLayout.endRefreshing();
            commonRefreshLayout.endLoadingMore();
        }
        ProjectUtil.show(mActivity, "加载失败");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // The gesture only records the mode and posts it; setLoadPage reads lodingData later, when
        // the request is built.
        showProgress = true;
        lodingData = REFRESHING;
        mHandler.sendEmptyMessage(REFRESHING);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        showProgress = true;
        lodingData = PULL_DOWN;
        mHandler.sendEmptyMessage(PULL_DOWN);
        return true;
    }

    /**
     * 设置下拉加载，上啦刷新时的页码
     */
    private void setLoadPage() {
        // PULL_DOWN moves to the next page (2 becomes 3), REFRESHING returns to 1, and any other
        // mode keeps the current page.
        switch (lodingData) {
            case PULL_DOWN:
                pageNo++;
                break;
            case REFRESHING:
                pageNo = 1;
                break;
        }
    }


    //获取任务数量列表
    public void getTaskCount() {
        // The page is settled before setPageNo copies it, and requestCode is set before sending so
        // onSuccess recognises the reply.
        setLoadPage();
        requestCode = TASKCOUNT;
        TaskCountBaseApi taskCountApi = new TaskCountBaseApi();
        taskCountApi.setType(2);
        taskCountApi.setShowProgress(showProgress);
        taskCountApi.setHeader(app.getCookie());
        taskCountApi.setTitle(time);
        taskCountApi.setPageNo(pageNo);
        taskCountApi.setStartDate(startTime);
        taskCountApi.setEndDate(endTime);
        taskCountApi.setDays(selectNum);
        taskCountApi.setParamUserId(paramUserId);
        taskCountApi.setPlatformType("1");
        pClass.startHttpRequest(mActivity, taskCountApi);
    }

}
