/*
 * Shows a paged list of drill tasks, lets the user filter it by one admin, sign up for a task, or
 * open a task's detail screen. Each request method sets the shared requestCode before
 * pClass.startHttpRequest, and onSuccess reads that code to treat the reply as a task page (58), a
 * task detail (59) or a sign-up result (77). List loads are queued as mHandler messages after
 * lodingData is set to 0 (retry), 1 (next page) or 3 (reload), and setLoadPage turns that mode
 * into pageNo. Pages accumulate in DrillBeanAll, which the adapter mirrors and which item clicks
 * index into.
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
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillTaskInfoApi;
import elmemex.com.wp.api.DrillTaskPageApi;
import elmemex.com.wp.api.DrillTaskSignTaskApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.bean.DrillTaskBean;
import elmemex.com.wp.bean.DrillTaskInfoBean;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.activity.drill.DrillToutiaoActivity;
import elmemex.com.wp.view.activity.drill.DrillWeiboActivity;
import elmemex.com.wp.view.activity.drill.StartDrillActivity;
import elmemex.com.wp.view.activity.drill.WpEndDrillActivity;
import elmemex.com.wp.view.adapter.DrillTaskAdapter;
import elmemex.com.wp.view.adapter.HorizontalListViewAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.DRILL_TASK_SIGN_TASK;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASK;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKINFO;

public class TaskPushFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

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
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.hl_title)
    HorizontalListView hl_title;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only valid between those two calls.
     */
    Unbinder unbinder;
    private View view;
    private DrillTaskAdapter drillTaskAdapter;
    /**
     * Empty means no admin filter; otherwise it holds the selected admin's id as text, sent with
     * list and detail requests and passed on to the launched screen.
     */
    private String paramUserId = "";
    /**
     * All task rows loaded so far for the current filter, in page order; adapter positions index
     * straight into it, so it must stay in step with drillTaskAdapter.
     */
    private ArrayList<DrillTaskBean.Result> DrillBeanAll = new ArrayList<>();
    private int index = 1;
    private DrillTaskInfoBean drillInfo = new DrillTaskInfoBean();
    /**
     * 最小点击时间
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;//毫秒
    /**
     * Filter entries for hl_title: a fixed first entry with id 0, followed by every admin from
     * app.getListadmin() whose roleId is 4, in that list's order.
     */
    private List<AdminBean> list = new ArrayList<>();
    private HorizontalListViewAdapter adapter;
    /**
     * Built while handling a detail reply and kept as a field, since the launch step reads it
     * after the status switch has chosen the target screen.
     */
    private Intent intent;
    
    public static TaskPushFragment newInstance() {
        return new TaskPushFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_task, container, false);
        // Binding must follow inflation and come before the init calls, because initDatas and
        // initTopBar touch the bound views; initTopBar also creates drillTaskAdapter, which the
        // first list reply in onSuccess uses.
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        initTopBar();
        initData();
        return view;
    }

    /**
     * Builds the admin filter bar. Example: with two admins of roleId 4, list holds three entries
     * and the bar shows; with exactly one, list holds two entries and the bar is hidden.
     */
    private void initDatas() {
        view_line.setVisibility(View.GONE);
        list.clear();
        AdminBean bean = new AdminBean();
        bean.setCustName("全部");
        bean.setId(0);
        list.add(bean);
        for (int i = 0;i< app.getListadmin().size();i++){
            if(app.getListadmin().get(i).getRoleId() == 4){
                list.add(app.getListadmin().get(i));
            }
        }
        if (list.size()==2){
            hl_title.setVisibility(View.GONE);
        }
        //初始化listview并且绑定适配器
        adapter = new HorizontalListViewAdapter(getActivity(), list);
        hl_title.setAdapter(adapter);
        // Entry 0 starts selected, matching the empty paramUserId the field starts with.
        adapter.setSelectIndex(0);
        hl_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                // Position 0 is the first fixed entry, so it clears the filter instead of sending
                // its id 0; tapping an admin whose id is 15 sets paramUserId to "15".
                if(position==0){
                    paramUserId = "";
                }else {
                    paramUserId = list.get(position).getId()+"";
                }
                // Both the accumulated rows and the adapter are emptied before the reload, so rows
                // from the previous filter are not left under the new one; mode 3 makes
                // setLoadPage restart at page 1.
                DrillBeanAll.clear();
                drillTaskAdapter.clear();
                showProgress = true;
                lodingData = 3;
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    @Override
    public void onResume() {
        // index changes from 1 to 2 on the first resume only; later resumes leave it at 2.
        if (index == 1) {
            index = 2;
        }
        super.onResume();
    }

    /**
     * Requests a page of tasks; which page depends on the lodingData value at that moment, through
     * setLoadPage.
     */
    @Override
    public void initData() {
        getDrillTaskList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 0 together with resultCode 0 (Activity.RESULT_CANCELED) triggers a list
        // reload; every other result is ignored.
        if (requestCode == 0 && resultCode == 0) {
            initData();
        }
    }

    /**
     * Sets the title, hooks the state layout's retry callback, hands the refresh layout, list and
     * new adapter to the base class with this fragment as callback, adds the two click handlers
     * and draws the watermark.
     */
    private void initTopBar() {
        topbar.setTitle("指挥演练");
        setleftBar(topbar);
        commonStateLayout.setOnStateCallListener(this);
        drillTaskAdapter = new DrillTaskAdapter(mActivity);
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, drillTaskAdapter);

        drillTaskAdapter.setOnItemImageViewClick(new DrillTaskAdapter.OnItemImageClick() {
            @Override
            public void onClick(View v, int position) {
                // Sign-up is sent only for rows whose userStatus is 0; the button does nothing on
                // other rows.
                if (DrillBeanAll.get(position).getUserStatus() == 0) {
                    Log.w("ct--", "initTopBar onClick getUserStatus === " + DrillBeanAll.get(position).getUserStatus());
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // Clicks closer than MIN_CLICK_DELAY_TIME (2000 ms) to the last accepted one
                    // are dropped: an accepted click at t=10000 blocks one at t=11500 but not one
                    // at t=12001. lastClickTime is shared with the row handler, so a sign-up also
                    // blocks opening a row for two seconds.
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        Log.w("ct--", "initTopBar onItemClick === " + position);
                        lastClickTime = currentTime;
                        getDrillTaskSign(DrillBeanAll.get(position).getId());
                    }
                }
            }
        });

        drillTaskAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // A row tap requests the task detail; onSuccess case 59 then decides which screen
                // opens.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    Log.w("ct--", "initTopBar onItemClick === " + position);
                    lastClickTime = currentTime;
                    getDrillTaskInfo(DrillBeanAll.get(position).getId());
                }
            }
        });

        // The watermark text is built from the user name and login name; any exception is only
        // printed, so the fragment still loads without a watermark.
        try {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches on the requestCode of the most recent request sent.
     */
    @Override
    public void onSuccess(String result) {
        JSONObject js = null;
        switch (requestCode) {
            case GETDRILLTASK:
                try {
                    // The payload sits under returnData as a JSON string; getString throws if the
                    // key is absent, which ends this branch with only a stack trace.
                    js = new JSONObject(result);
                    String json = js.getString("returnData");
                    Log.w("ct--", "GETDRILLTASK data === " + result);
                    List<DrillTaskBean.Result> dataBeen = JSON.parseObject(json, new TypeReference<DrillTaskBean>() {
                    }).getResult();
                    Log.w("ct--", "GETDRILLTASK size === " + (dataBeen == null ? 0 : dataBeen.size()));
                    // Three outcomes: rows received, so the list is shown; nothing received and
                    // nothing loaded yet, so error state 1 is shown; nothing received after
                    // earlier pages, so only a toast appears and the current list stays.
                    if (dataBeen != null && dataBeen.size() != 0) {
                        commonStateLayout.setVisibility(View.GONE);
                        commonRefreshLayout.setVisibility(View.VISIBLE);
                        // Modes 0 and 1 append the page to what is already held; mode 3 replaces
                        // it, so a reload after page 3 leaves only the new first page.
                        switch (lodingData) {
                            case 0:
                                DrillBeanAll.addAll(dataBeen);
                                break;
                            case 1:
                                DrillBeanAll.addAll(dataBeen);
                                break;
                            case 3:
                                DrillBeanAll.clear();
                                DrillBeanAll.addAll(dataBeen);
                                break;
                        }
                        // The adapter is rebuilt from DrillBeanAll every time, so its positions
                        // always equal indexes in DrillBeanAll.
                        drillTaskAdapter.clear();
                        drillTaskAdapter.addAll(DrillBeanAll);
                    } else if (DrillBeanAll != null && DrillBeanAll.size() == 0) {
                        commonStateLayout.setVisibility(View.VISIBLE);
                        commonStateLayout.showError(1);
                        commonRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ProjectUtil.show(mActivity, "没有更多数据了!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case GETDRILLTASKINFO:
                Log.w("ct--", "onSuccess GETDRILLTASKINFO data == " + result);
                try {
                    js = new JSONObject(result);
                    // optString gives an empty string instead of throwing when returnData is
                    // missing.
                    String json = js.optString("returnData");
                    DrillTaskInfoBean info = JSON.parseObject(json, new TypeReference<DrillTaskInfoBean>() {
                    });
                    if (info == null) {
                        break;
                    }
                    drillInfo = info;
                    // Status picks the screen: 0 opens StartDrillActivity; 1 opens the Weibo drill
                    // when typeId is 1 and the Toutiao drill for any other typeId; 2 depends on
                    // how long ago the drill ended.
                    switch (drillInfo.getTaskStatus()) {
                        case 0:
                            intent = new Intent(mActivity, StartDrillActivity.class);
                            break;
                        case 1:
                            if (drillInfo.getTypeId() == 1) {
                                intent = new Intent(mActivity, DrillWeiboActivity.class);
                            } else {
                                intent = new Intent(mActivity, DrillToutiaoActivity.class);
                            }
                            break;
                        case 2:
                            try {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date2 = df.parse(drillInfo.getCurSysDate());
                                Date date1 = df.parse(drillInfo.getStartTime());
                                // Milliseconds since the drill's end by server time: now minus
                                // (start plus duration minutes). Example: start 10:00:00, duration
                                // 30, server time 10:31:00 gives 60000, over 30000, so the end
                                // screen opens; at 10:30:20 it gives 20000 and the drill screen
                                // still opens.
                                long endTime = date2.getTime() - (date1.getTime() + drillInfo.getDuration() * 60 * 1000);
                                Log.w("ct--", "wpy GETDRILLTASKINFO endTime == " + endTime);
                                if (endTime > 30 * 1000) {
                                    intent = new Intent(mActivity, WpEndDrillActivity.class);
                                } else {
                                    if (drillInfo.getTypeId() == 1) {
                                        intent = new Intent(mActivity, DrillWeiboActivity.class);
                                    } else {
                                        intent = new Intent(mActivity, DrillToutiaoActivity.class);
                                    }
                                }
                            } catch (Exception e) {

                            }
                            break;
                    }
                    // The detail fields travel as extras so the launched screen has the task's
                    // data; paramUserId carries the current filter along.
                    intent.putExtra("id",drillInfo.getId());
                    intent.putExtra("url",drillInfo.getUrl());
                    intent.putExtra("typeId",drillInfo.getTypeId());
                    intent.putExtra("startTime",drillInfo.getStartTime());
                    intent.putExtra("taskStatus",drillInfo.getTaskStatus());
                    intent.putExtra("duration",drillInfo.getDuration());
                    intent.putExtra("typeId",drillInfo.getTypeId());
                    intent.putExtra("startTitle",drillInfo.getKeyword());
                    intent.putExtra("awol",drillInfo.getAteamScore());
                    intent.putExtra("bwol",drillInfo.getBteamScore());
                    intent.putExtra("curSysDate",drillInfo.getCurSysDate());
                    intent.putExtra("userTeam",drillInfo.getUserTeam());
                    intent.putExtra("paramUserId",paramUserId);
                    long endTime = Calendar.getInstance().getTimeInMillis();
                    // A separate lastClickTime1 allows at most one launch per 2000 ms, independent
                    // of the click guard; two detail replies arriving within a second start only
                    // one screen.
                    if (endTime - lastClickTime1 > MIN_CLICK_DELAY_TIME) {
                        Log.w("ct--", "initTopBar startActivity === ");
                        lastClickTime1 = endTime;
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case DRILL_TASK_SIGN_TASK:
                Log.w("ct--", "DRILL_TASK_SIGN_TASK data === " + result);
                // After a sign-up the list is reloaded from page 1 so the signed row is fetched
                // again; the reload message is sent one second later.
                pageNo = 1;
                showProgress = true;
                lodingData = 3;
                mHandler.sendEmptyMessageDelayed(3, 1 * 1000);
                break;
        }

    }

    /**
     * Time of the last launched detail screen, guarded separately from lastClickTime.
     */
    private long lastClickTime1 = 0;
    /**
     * Time of the last accepted row or sign-up click; both handlers read and write it.
     */
    private long lastClickTime = 0;

    private long time1= 0;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView; the binding throws if this runs a second
        // time for the same bind.
        unbinder.unbind();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh uses mode 3, so the next list request starts from page 1 and replaces
        // the rows.
        showProgress = true;
        lodingData = 3;
        mHandler.sendEmptyMessage(3);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Load more uses mode 1, so setLoadPage advances pageNo by one and the reply is appended;
        // the method always returns true.
        showProgress = true;
        lodingData = 1;
        mHandler.sendEmptyMessage(1);
        return true;
    }

    /**
     * 设置加载页数
     */
    private void setLoadPage() {
        // Example: on page 2, mode 1 moves to page 3, mode 3 goes back to page 1, and mode 0
        // repeats page 2.
        switch (lodingData) {
            case 0:
                break;
            case 1:
                pageNo += 1;
                break;
            case 3:
                pageNo = 1;
                break;
        }
    }

    @Override
    public void reCall() {
        // Retry from the state layout uses mode 0, which asks for the same page again and appends
        // the result.
        showProgress = true;
        lodingData = 0;
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onError(ApiException e) {

    }

    public void getDrillTaskInfo(int id) {
        // requestCode must be set before the call, since onSuccess reads it to choose case 59.
        requestCode = GETDRILLTASKINFO;
        DrillTaskInfoApi drillTaskInfoApi = new DrillTaskInfoApi();
        drillTaskInfoApi.setShowProgress(showProgress);
        drillTaskInfoApi.setHeader(app.getCookie());
        drillTaskInfoApi.setTaskId(id);
        drillTaskInfoApi.setParamUserId(paramUserId);
        pClass.startHttpRequest(mActivity, drillTaskInfoApi);
    }

    public void getDrillTaskSign(int id) {
        // Sign-up requests carry no paramUserId, unlike the list and detail requests.
        requestCode = DRILL_TASK_SIGN_TASK;
        DrillTaskSignTaskApi drillTaskSignTaskApi = new DrillTaskSignTaskApi();
        drillTaskSignTaskApi.setShowProgress(showProgress);
        drillTaskSignTaskApi.setHeader(app.getCookie());
        drillTaskSignTaskApi.setTaskId(id);
        pClass.startHttpRequest(mActivity, drillTaskSignTaskApi);
    }

    public void getDrillTaskList() {
        // setLoadPage must run first so pageNo reflects the current mode before it is copied into
        // the request.
        setLoadPage();
        requestCode = GETDRILLTASK;
        DrillTaskPageApi drillTaskPageApi = new DrillTaskPageApi();
        drillTaskPageApi.setPageNo(pageNo);
        drillTaskPageApi.setShowProgress(showProgress);
        drillTaskPageApi.setHeader(app.getCookie());
        drillTaskPageApi.setKeyword("");
        drillTaskPageApi.setDays(0);
        // Pages hold 10 rows with no keyword, date range or day limit; only the page number and
        // the admin filter vary.
        drillTaskPageApi.setPageSize(10);
        drillTaskPageApi.setStartDate("");
        drillTaskPageApi.setEndDate("");
        drillTaskPageApi.setParamUserId(paramUserId);
        drillTaskPageApi.setPlatformType("1");
        pClass.startHttpRequest(mActivity, drillTaskPageApi);
    }

}
