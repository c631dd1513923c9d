/*
 * Builds a home dashboard screen that loads statistics through a chain of HTTP requests and draws
 * them into pie rings, a dial, a line chart and three grids. onCreateView binds the views,
 * registers a broadcast receiver, sets up the bars, adapters and charts, and sends the user-info
 * request. Each onSuccess branch except the last starts the next request: user info, execution,
 * task statistics, user count, post statistics, post state, unread count. The inherited
 * requestCode field tells onSuccess which answer arrived, so only one request may be outstanding.
 * requestPending marks that, and range picks from the two popups wait in queuedRequests until the
 * current answer is handled.
 */
package elmemex.com.wp.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.lwb.piechart.PieChartView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ExecutionApi;
import elmemex.com.wp.api.GetInfoApi;
import elmemex.com.wp.api.TencentAccountNumAddApi;
import elmemex.com.wp.api.adminapi.GetCommonInfoStaApi;
import elmemex.com.wp.api.adminapi.GetCommonStateApi;
import elmemex.com.wp.api.adminapi.GetHomeUserCount;
import elmemex.com.wp.api.adminapi.HomeTaskStatisticsApi;
import elmemex.com.wp.bean.TencentNumBean;
import elmemex.com.wp.util.ColorHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.CommonStatisticsAdapter;
import elmemex.com.wp.view.adapter.PeopleStatisticsAdapter;
import elmemex.com.wp.view.adapter.TaskStatisticsAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.bean.HomeNum;
import elmemex.com.wp.view.bean.User;
import elmemex.com.wp.view.bean.beanadmin.CommonInfoStatics;
import elmemex.com.wp.view.bean.beanadmin.CommonState;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;
import elmemex.com.wp.view.bean.beanadmin.UserCount;
import elmemex.com.wp.view.view.DialProgress;
import elmemex.com.wp.view.view.MySplashView;
import elmemex.com.wp.view.wheel.HomeBarLayout;
import elmemex.com.wp.view.wheel.LineChartManager;
import elmemex.com.wp.view.wheel.RedDotLayout;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.EXECUTION;
import static elmemex.com.wp.api.netcode.RequestCode.GETCOMMONINFOSTATE;
import static elmemex.com.wp.api.netcode.RequestCode.GETCOMMONINFOSTATISTICS;
import static elmemex.com.wp.api.netcode.RequestCode.GETHOMETASKSTATISTICS;
import static elmemex.com.wp.api.netcode.RequestCode.GETHOMEUSERCOUNT;
import static elmemex.com.wp.api.netcode.RequestCode.RG_GETINFO;
import static elmemex.com.wp.api.netcode.RequestCode.TENCENTNUM;

/**
 * Uses mActivity, app, pClass, requestCode and showProgress without declaring them, so they come
 * from BaseFragment. onSuccess and onError override base callbacks that receive the outcome of
 * requests sent through pClass.startHttpRequest.
 */
public class HomeFragment extends BaseFragment {

    private View view;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    /**
     * Latest execution answer; initPieChartView reads its finished and taskCount strings to
     * compute the completion percentage.
     */
    private HomeNum homeNum;
    private PeopleStatisticsAdapter peopleStatisticsAdapter;
    private TaskStatisticsAdapter taskStatisticsAdapter;
    private CommonStatisticsAdapter commonStatisticsAdapter;
    @BindView(R.id.iv_home_im)
    ImageView iv_home_im;
    @BindView(R.id.rdltytgadmin)
    RedDotLayout rdltytgadmin;
    @BindView(R.id.dial_progress_bar)
    DialProgress dial_progress_bar;
    @BindView(R.id.pie_chart_view1)
    PieChartView pieChartView1;
    @BindView(R.id.pie_chart_view2)
    PieChartView pieChartView2;

    @BindView(R.id.pie_chart_view4)
    PieChartView pieChartView4;
    @BindView(R.id.pie_chart1)
    PieChart pieChart1;
    @BindView(R.id.pie_chart2)
    PieChart pieChart2;

    @BindView(R.id.pie_chart3)
    PieChart pieChart3;

    @BindView(R.id.pie_chart4)
    PieChart pieChart4;

    @BindView(R.id.taskstatistics)
    RecyclerView taskstatistics;
    @BindView(R.id.peoplestatisticsrecyle)
    RecyclerView peoplestatisticsrecyle;
    @BindView(R.id.commonstatisticsrecyle)
    RecyclerView commonstatisticsrecyle;
    /**
     * Group counts from the latest successful user-count answer, replaced on each success and read
     * by both initPieChartView2 and initnewPieChartView2.
     */
    private List<UserCount> usercountBeanList;
    /**
     * Post types whose article count is above zero. initPieChartView3 creates it if needed,
     * empties it and refills it before it is handed to the common grid.
     */
    List<CommonInfoStatics> commonStaList;
    /**
     * Every post type from the latest post-statistics answer, zero counts included; it feeds
     * pieChart4 and pieChartView4.
     */
    private List<CommonInfoStatics> commonInfoStaList;
    private List<CommonState> commonStateList;
    /**
     * Registered on the host activity in onCreateView and unregistered in onDestroyView. The two
     * calls must stay paired, because Android throws when a receiver that is not registered is
     * unregistered.
     */
    private TencentReceiver tencentReceiver;

    private Typeface tf;
    @BindView(R.id.homebar1)
    HomeBarLayout homebar1;
    @BindView(R.id.homebar2)
    HomeBarLayout homebar2;

    @BindView(R.id.homebar3)
    HomeBarLayout homebar3;
    @BindView(R.id.homebar4)
    HomeBarLayout homebar4;

    @BindView(R.id.homebar5)
    HomeBarLayout homebar5;
    @BindView(R.id.linechart)
    LineChart mLineChart;

    /**
     * Created on the first tap of homebar1 and reused on later taps; mListPopup1 works the same
     * way for homebar4.
     */
    private QMUIListPopup mListPopup;
    private QMUIListPopup mListPopup1;
    Unbinder unbinder;
    /**
     * Set only from a successful user-info answer that carries a non-empty value. While it is null
     * or empty, the chat icon shows a notice instead of opening the mini-program.
     */
    private String TencentUser;
    /**
     * initPieChartView2 appends one entry per group, and the whole list is then passed to
     * peopleStatisticsAdapter.
     */
    List<UserCount> peoprStaticsList = new ArrayList<UserCount>();
    /**
     * Set to true by a pick in either range popup. Afterwards the execution and post-statistics
     * answers refresh only their own charts and no longer continue the chain. Nothing in this
     * class sets it back to false.
     */
    public boolean singleCan = false;
    /**
     * True from the moment a request is sent until its onSuccess or onError runs. execution and
     * getCommonInfoStatistics queue themselves while it is set, and onHiddenChanged skips its
     * refresh.
     */
    private boolean requestPending = false;
    // Ranges picked while a request is pending; each is sent once the one before is answered.
    private final List<Runnable> queuedRequests = new ArrayList<>();
    /**
     * Open mini-program handles keyed by app id; opening the same app again replaces the earlier
     * handle.
     */
    HashMap<String, IUniMP> mUniMPCaches = new HashMap<>();

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before any use of the annotated view fields below.
        unbinder = ButterKnife.bind(this, view);
        // Starts with the unread badge hidden until the unread-count answer or a broadcast fills
        // it.
        rdltytgadmin.clear();
        tencentReceiver = new TencentReceiver();
        IntentFilter intentFilter = new IntentFilter("com.wp.push.tencent");
        mActivity.registerReceiver(tencentReceiver, intentFilter);

        // initTopBar must run before getData because it creates the adapters that the answer
        // handlers fill. initChartView fills the colour list that those handlers index.
        initTopBar();
        initChartView();

        getData();
        return this.view;
    }

    /**
     * Configures the four pies once; setData, initnewPieChartView2 and setpieView3Data supply
     * their data later. pieChart1, 2 and 4 get a 70% hole so they draw as rings. pieChart3 has no
     * hole and gets extra space above and below. Every legend is disabled, because the grids serve
     * as legends.
     */
    private void initChartView() {
        // initColor must run before any answer handler calls color.get(i).
        initColor();
        pieChart1.setUsePercentValues(true);
        pieChart1.getDescription().setEnabled(false);
        pieChart1.setCenterTextSize(getResources().getDimension(R.dimen.text_size_15));
        pieChart1.setHoleRadius(70f);
        pieChart1.setTransparentCircleRadius(0f);
        // Each chart animates its first draw over 1400 ms.
        pieChart1.animateY(1400, Easing.EaseInOutQuad);
        Legend l1 = pieChart1.getLegend();

        l1.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l1.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l1.setOrientation(Legend.LegendOrientation.VERTICAL);
        l1.setDrawInside(false);
        l1.setEnabled(false);

        pieChart2.setUsePercentValues(true);
        pieChart2.getDescription().setEnabled(false);
        pieChart2.setCenterTextSize(getResources().getDimension(R.dimen.text_size_15));
        pieChart2.setHoleRadius(70f);
        pieChart2.setTransparentCircleRadius(0f);
        pieChart2.animateY(1400, Easing.EaseInOutQuad);
        Legend l2 = pieChart2.getLegend();
        l2.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l2.setOrientation(Legend.LegendOrientation.VERTICAL);
        l2.setDrawInside(false);
        l2.setEnabled(false);


        // With percent values, the numbers drawn on pieChart3 are each group's share of the total.
        // For example, counts 6, 3 and 1 are shown as 60 %, 30 % and 10 %.
        pieChart3.setUsePercentValues(true);
        pieChart3.getDescription().setEnabled(false);
        pieChart3.setHoleRadius(0f);
        pieChart3.setTransparentCircleRadius(0f);

        pieChart3.animateY(1400, Easing.EaseInOutQuad);
        pieChart3.setExtraOffsets(0, 10, 0, 10);
        Legend l3 = pieChart3.getLegend();
        l3.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l3.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l3.setOrientation(Legend.LegendOrientation.VERTICAL);
        l3.setDrawInside(false);
        l3.setEnabled(false);


        pieChart4.setUsePercentValues(true);
        pieChart4.getDescription().setEnabled(false);
        pieChart4.setHoleRadius(70f);
        pieChart4.setTransparentCircleRadius(0f);
        pieChart4.animateY(1400, Easing.EaseInOutQuad);
        Legend l4 = pieChart4.getLegend();
        l4.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l4.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l4.setOrientation(Legend.LegendOrientation.VERTICAL);
        l4.setDrawInside(false);
        l4.setEnabled(false);
    }


    @Override
    public void onSuccess(String mResponse) {
        // requests are chained: each response starts the next request
        requestPending = false;
        // Clearing the flag before the switch is what lets execution and getCommonInfoStatistics,
        // called inside a branch, send at once instead of queuing behind the answer being handled.
        switch (requestCode) {
            case RG_GETINFO: // user info
                try {
                    // Sent before the body is parsed, so the chain continues even if this answer
                    // fails to parse or reports an error code.
                    execution(30);
                    Log.e("TAG", "HomeFragment RG_GETINFO data === " + mResponse);
                    JSONObject json02 = new JSONObject(mResponse);
                    String retCode = json02.getString("returnCode");
                    String messg = json02.getString("returnMsg");
                    String userInfo = json02.getString("returnData");
                    // "100" is the success code checked in every branch. Any other code leaves
                    // TencentUser unchanged and shows returnMsg.
                    if (retCode.equals("100")) {
                        User user2 = JSON.parseObject(userInfo, new TypeReference<User>() {
                        });
                        if (!StringUtil.isNull(user2.getTencentUser())) {
                            TencentUser = user2.getTencentUser();
                        }
                    } else {
                        ToastUtils.showShort(messg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case EXECUTION: // execution
                // After a popup pick, a new execution answer redraws only the completion rings and
                // dial, without rerunning task statistics and the links after it.
                if (!singleCan) {
                    getTaskStatistics();
                }
                homeNum = JSON.parseObject(mResponse, new TypeReference<HomeNum>() {
                });
                initPieChartView();

                break;
            case GETHOMETASKSTATISTICS: // task statistics

                getHomeUserCount();
                try {
                    JSONObject json = new JSONObject(mResponse);
                    String message = json.getString("returnCode");
                    if (message.equals("100")) {
                        // The list sits under returnData.result here, while the user-count and
                        // post-state lists sit directly in returnData.
                        List<TaskStatisticsBean> list = JSON.parseObject(json.getJSONObject("returnData").getString("result"), new TypeReference<List<TaskStatisticsBean>>() {
                        });
                        taskStatisticsAdapter.addAll(list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case GETHOMEUSERCOUNT: // user count
                // The first post-statistics request of the chain always covers 30 days, the same
                // range as the first homebar4 popup entry.
                getCommonInfoStatistics(30);
                try {
                    JSONObject json = new JSONObject(mResponse);
                    String message = json.getString("returnCode");
                    if (message.equals("100")) {
                        String userInfo = json.getString("returnData");
                        usercountBeanList = JSON.parseObject(userInfo, new TypeReference<List<UserCount>>() {
                        });
                        // initPieChartView2 fills the grid list and initnewPieChartView2 draws
                        // pieChart3 from the same list. Grid entry i and slice i therefore both
                        // use colour i.
                        initPieChartView2();
                        initnewPieChartView2(usercountBeanList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case GETCOMMONINFOSTATISTICS: // post statistics
                if (!singleCan) {
                    // Post state follows only in the startup chain; a homebar4 pick refreshes just
                    // the post-type charts and grid.
                    getCommonState();
                }
                try {
                    JSONObject json = new JSONObject(mResponse);
                    String message = json.getString("returnCode");
                    if (message.equals("100")) {
                        List<CommonInfoStatics> list = JSON.parseObject(json.getJSONObject("returnData").getString("result"), new TypeReference<List<CommonInfoStatics>>() {
                        });
                        commonInfoStaList = list;
                        initPieChartView3();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case GETCOMMONINFOSTATE: // post state
                // Last link of the chain; the TENCENTNUM branch starts nothing further.
                tencentNum();

                try {
                    JSONObject json = new JSONObject(mResponse);
                    Log.w("ct--", "GETCOMMONINFOSTATE data == " + mResponse);
                    String message = json.getString("returnCode");
                    if (message.equals("100")) {
                        commonStateList = JSON.parseObject(json.getString("returnData"), new TypeReference<List<CommonState>>() {
                        });
                        initLinePart();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case TENCENTNUM: // unread message count
                Log.e("TAG", "HomeFragment TENCENTNUM data === " + mResponse);


                try {
                    JSONObject json02 = new JSONObject(mResponse);
                    String retCode = json02.getString("returnCode");
                    String messg = json02.getString("returnMsg");
                    String msgObj = json02.getString("returnData");
                    if (retCode.equals("100")) {
                        TencentNumBean tencentNumBean = JSON.parseObject(msgObj, new TypeReference<TencentNumBean>() {
                        });
                        // A zero count hides the badge through clear(). Any other count becomes
                        // its text, so 3 unread messages show "3".
                        if (tencentNumBean.getAllC2CUnreadMsgNum() != 0) {
                            rdltytgadmin.setVisibility(View.VISIBLE);
                            rdltytgadmin.setText(tencentNumBean.getAllC2CUnreadMsgNum() + "");
                        } else {
                            rdltytgadmin.clear();
                        }
                    } else {
                        ToastUtils.showShort(messg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

        }
        // Sends a queued range only when no branch started another request. Otherwise it waits for
        // the answer to that request.
        runQueuedRequest();
    }

    /**
     * Removes the oldest queued request first, so ranges go out in the order they were picked.
     * Only one is sent per call, and each later answer or error releases the next.
     */
    private void runQueuedRequest() {
        if (!requestPending && !queuedRequests.isEmpty()) {
            queuedRequests.remove(0).run();
        }
    }

    /**
     * Starts the chain; every other request in it is reached from onSuccess.
     */
    private void getData() {
        getInfo();
    }

    /**
     * Does not check requestPending, because it is only called from onSuccess after the flag has
     * been cleared. getHomeUserCount and getCommonState rely on the same ordering.
     */
    private void getTaskStatistics() {
        requestCode = GETHOMETASKSTATISTICS;
        requestPending = true;
        HomeTaskStatisticsApi homeTaskStatisticsApi = new HomeTaskStatisticsApi();
        homeTaskStatisticsApi.setHeader(app.getCookie());
        homeTaskStatisticsApi.setShowProgress(false);
        homeTaskStatisticsApi.setPageNo(1);
        // Asks for the first page of four items only.
        homeTaskStatisticsApi.setPageSize(4);
        pClass.startHttpRequest(mActivity, homeTaskStatisticsApi);


    }

    /**
     * If another request is in flight, it stores a call to itself with the same diffDate and
     * returns. For example, choosing the second homebar1 entry during the startup chain queues
     * execution(90), which runSQueuedRequest sends after a later answer.
     */
    public void execution(final int diffDate) {
        if (requestPending) {
            queuedRequests.add(new Runnable() {
                @Override
                public void run() {
                    execution(diffDate);
                }
            });
            return;
        }
        requestCode = EXECUTION;
        requestPending = true;
        ExecutionApi executionApi = new ExecutionApi();
        executionApi.setShowProgress(false);
        executionApi.setHeader(app.getCookie());
        // The API takes the day count as a string, for example "30".
        executionApi.setDays(diffDate + "");
        pClass.startHttpRequest(mActivity, executionApi);

    }

    public void getHomeUserCount() {
        requestCode = GETHOMEUSERCOUNT;
        requestPending = true;
        GetHomeUserCount getHomeUserCount = new GetHomeUserCount();
        getHomeUserCount.setShowProgress(false);
        getHomeUserCount.setHeader(app.getCookie());
        pClass.startHttpRequest(mActivity, getHomeUserCount);

    }

    /**
     * Queues itself while another request is pending, exactly as execution does, and is sent for
     * 30, 7 or 3 days.
     */
    private void getCommonInfoStatistics(final int diffDate) {
        if (requestPending) {
            queuedRequests.add(new Runnable() {
                @Override
                public void run() {
                    getCommonInfoStatistics(diffDate);
                }
            });
            return;
        }
        requestCode = GETCOMMONINFOSTATISTICS;
        requestPending = true;
        GetCommonInfoStaApi getCommonInfoStaApi = new GetCommonInfoStaApi();
        getCommonInfoStaApi.setPageNo(1);
        getCommonInfoStaApi.setDays(diffDate + "");
        getCommonInfoStaApi.setShowProgress(false);
        getCommonInfoStaApi.setHeader(app.getCookie());
        pClass.startHttpRequest(mActivity, getCommonInfoStaApi);

    }

    private void getCommonState() {
        requestCode = GETCOMMONINFOSTATE;
        requestPending = true;
        GetCommonStateApi getCommonStateApi = new GetCommonStateApi();
        getCommonStateApi.setShowProgress(false);
        getCommonStateApi.setHeader(app.getCookie());
        pClass.startHttpRequest(mActivity, getCommonStateApi);
    }

    /**
     * Unlike the other requests, it uses the inherited showProgress setting. It is called from the
     * chain and, when no request is pending, from onHiddenChanged.
     */
    public void tencentNum() {
        requestCode = TENCENTNUM;
        requestPending = true;
        TencentAccountNumAddApi tencentAccountNumAddApi = new TencentAccountNumAddApi();
        tencentAccountNumAddApi.setShowProgress(showProgress);
        tencentAccountNumAddApi.setHeader(app.getCookie());
        tencentAccountNumAddApi.setUserId(app.paramUserId + "");

        pClass.startHttpRequest(mActivity, tencentAccountNumAddApi);
    }

    /**
     * Rounds half away from zero to an int. The cast applies before the integer division. For
     * 66.6: 666 + 5 = 671, and 671 / 10 = 67. For 66.4: 669 / 10 = 66. For -2.5: -25 - 5 = -30,
     * and -30 / 10 = -3. NaN is neither above nor below zero, so it yields 0.
     */
    private int floatToint(float value) {
        return (value > 0f) ? (int) (value * 10 + 5) / 10 : (value < 0f) ? (int) (value * 10 - 5) / 10 : 0;
    }

    /**
     * Turns the two count strings into a whole percentage for both rings and the dial. For
     * example, finished "3" and taskCount "4" give 0.75, then 75.0, then 75.
     */
    private void initPieChartView() {


        float finished = Float.parseFloat(homeNum.getFinished());
        float taskCount = Float.parseFloat(homeNum.getTaskCount());
        // With both counts at 0, the division gives NaN and floatToint turns it into 0.
        float finish = finished / taskCount;
        float finishPercent = finish * 100;
        Log.w("ct--", "initPieChartView finished = " + finished + ", taskCount = " + taskCount +
                ", finish == " + floatToint(finishPercent));
        int finishInt = floatToint(finishPercent);
        setData(finishInt);
        dial_progress_bar.setValue(finishInt);
    }

    /**
     * Adds one UserCount per group, tagged with colour i, and hands the list to the grid. color
     * must hold at least as many colours as there are groups, because color.get(i) throws past its
     * end.
     */
    private void initPieChartView2() {
        for (int i = 0; i < usercountBeanList.size(); i++) {
            PieChartView.ItemType itemType = new PieChartView.ItemType(usercountBeanList.get(i).getGroupName(), usercountBeanList.get(i).getUserCount(), color.get(i), true, "");

            peoprStaticsList.add(new UserCount(usercountBeanList.get(i).getGroupName(), usercountBeanList.get(i).getUserCount(), color.get(i)));
        }
        initRecylePeople();
    }

    private void initRecylePeople() {
        peopleStatisticsAdapter.addAll(peoprStaticsList);
    }

    /**
     * Each slice is one group's user count with an empty label, so only the percentage value
     * appears beside it.
     */
    private void initnewPieChartView2(List<UserCount> userCounts) {
        ArrayList<PieEntry> pieEntryArrayList = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < userCounts.size(); i++) {
            entries.add(new PieEntry((float) userCounts.get(i).getUserCount(), ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setColors(color);
        dataSet.setValueLinePart1OffsetPercentage(80.f);  // 折线起点与饼图外沿的距离（折线在距离圆心80%半径的边上）
        dataSet.setValueLineColor(Color.BLACK);  // 折线的颜色
        dataSet.setValueLinePart1Length(1.0F);  // 设置折线的第一部分长度
        dataSet.setValueLinePart2Length(1.0F);  //设置折线的第二部分长度
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);   //设置X轴方向上值显示的位置
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);   //设置Y轴方向上值显示的位置

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart3));
        data.setValueTextSize(15f);
        // Value labels take the same colour list as the slices, so each percentage is drawn in its
        // slice's colour.
        data.setValueTextColors(color);
        data.setDrawValues(true);

        pieChart3.setDrawCenterText(false);
        pieChart3.setData(data);
        // Clears any slice selected by a tap before the new data is drawn.
        pieChart3.highlightValues(null);
        pieChart3.invalidate();
    }


    /**
     * Builds the post-type grid and both post-type charts from commonInfoStaList. For example,
     * counts "5", "0" and "3" give a total of 8. The grid then holds two entries, with colours 0
     * and 2, while the charts receive all three items.
     */
    private void initPieChartView3() {

        if (commonStaList == null) {

            commonStaList = new ArrayList<CommonInfoStatics>();

        }
        // Emptied before refilling, so repeated range picks replace the grid contents instead of
        // adding to them.
        commonStaList.clear();
        int commonPeoprNum = 0;
        for (int i = 0; i < commonInfoStaList.size(); i++) {
            PieChartView.ItemType itemType = new PieChartView.ItemType(commonInfoStaList.get(i).getTypeName(), Integer.parseInt(commonInfoStaList.get(i).getArticleCount()), color.get(i), true, "");

            commonPeoprNum = commonPeoprNum + Integer.parseInt(commonInfoStaList.get(i).getArticleCount());
            // Types with zero posts are kept off the grid but still take their index, so later
            // entries keep the colour of their matching slice.
            if (Integer.parseInt(commonInfoStaList.get(i).getArticleCount()) > 0) {
                commonStaList.add(new CommonInfoStatics(commonInfoStaList.get(i).getArticleScore(), commonInfoStaList.get(i).getTypeName(), commonInfoStaList.get(i).getTypeId(), commonInfoStaList.get(i).getArticleCount(), color.get(i)));
            }

            pieChartView4.addItemType(itemType);
        }
        // pieChart4 receives the full list, zero counts included, so slice i and grid colour i
        // stay aligned.
        setpieView3Data(commonInfoStaList, commonPeoprNum);
        pieChartView4.setCenterText("帖文数" + commonPeoprNum);
        pieChartView4.setInnerRadius(0.7f);
        initRecyleCommon();
    }

    /**
     * Clears before adding, so the adapter shows only the latest post types.
     */
    private void initRecyleCommon() {
        commonStatisticsAdapter.clear();
        commonStatisticsAdapter.addAll(commonStaList);
    }

    /**
     * Splits the post-state records into two series: taskStyle 1 and every other style. xVals
     * receives the time of every record from both series, in answer order. Each entry is built
     * from its count, its position i within its own series and its time.
     */
    private void initLinePart() {
        ArrayList<CommonState> lineFaGao = new ArrayList<>();
        ArrayList<CommonState> lineYiSide = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();
        for (CommonState commonState : commonStateList) {
            xVals.add(commonState.getTime());
            if (commonState.getTaskStyle() == 1) {
                lineFaGao.add(commonState);
            } else {
                lineYiSide.add(commonState);
            }
        }
        mLineChart.setDescription("");
        ArrayList<Entry> faGaoData = new ArrayList<>();

        for (int i = 0; i < lineFaGao.size(); i++) {
            Entry entry2 = new Entry(lineFaGao.get(i).getCount(), i, lineFaGao.get(i).getTime());
            faGaoData.add(entry2);
        }
        // The line name is set statically before initDoubleLineChart, which takes no name
        // argument.
        LineChartManager.setLineName("发稿");
        ArrayList<Entry> yiBanData = new ArrayList<>();

        for (int i = 0; i < lineYiSide.size(); i++) {
            Entry entry2 = new Entry(lineYiSide.get(i).getCount(), i, lineYiSide.get(i).getTime());
            yiBanData.add(entry2);
        }
        LineChartManager.initDoubleLineChart(mActivity, mLineChart, xVals, faGaoData, yiBanData, R.layout.custom_marker_view);
    }

    /**
     * Besides the title and the section bars, it creates the three adapters. Tasks use one column;
     * people and post types use three-column grids.
     */
    private void initTopBar() {
        mTopBar.setTitle("首页");
        iv_home_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Until a user-info answer has supplied a Tencent user, tapping the icon only
                    // shows a notice.
                    if (StringUtil.isNull(TencentUser)) {
                        ProjectUtil.show(mActivity, "此功能暂未开通，若需开通请联系管理员!");

                    } else {
                        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                        // The mini-program receives the session cookie and user id through
                        // extraData.
                        configuration.extraData.put("userCookie", app.cookie);
                        configuration.extraData.put("userParamUserId", app.paramUserId);
                        Log.w("ct--", "__UNI__326640A userParamUserId == " + app.paramUserId);


                        configuration.splashClass = MySplashView.class;
                        configuration.redirectPath = "";
                        // Any failure while opening is caught below and only logged, leaving the
                        // screen unchanged.
                        IUniMP iUniMP = DCUniMPSDK.getInstance().openUniMP(mActivity, "__UNI__326640A", configuration);
                        mUniMPCaches.put(iUniMP.getAppid(), iUniMP);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        // Opens the 30/90/360-day range popup for the completion rings, creating it on first use.
        homebar1.setOnclickReturnStr(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initListPopupIfNeed();
                mListPopup.setAnimStyle(3);
                mListPopup.setPreferredDirection(1);
                mListPopup.show(v);
            }
        });
        homebar2.setTextitle("最新任务");
        homebar2.setRightShow(View.GONE);
        homebar3.setTextitle("成员比例");
        homebar3.setRightShow(View.GONE);

        homebar4.setTextitle("帖文信息");
        // Opens the 30/7/3-day range popup for post statistics, creating it on first use.
        homebar4.setOnclickReturnStr(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initListPopupIfNeed1();
                mListPopup1.setAnimStyle(3);
                mListPopup1.setPreferredDirection(1);
                mListPopup1.show(v);

            }
        });

        homebar5.setRightShow(View.GONE);
        homebar5.setTextitle("帖文提交近况");


        taskStatisticsAdapter = new TaskStatisticsAdapter(mActivity);
        taskstatistics.setLayoutManager(new LinearLayoutManager(mActivity));
        taskstatistics.setAdapter(taskStatisticsAdapter);


        peopleStatisticsAdapter = new PeopleStatisticsAdapter(mActivity);

        peoplestatisticsrecyle.setLayoutManager(new GridLayoutManager(mActivity, 3));
        peoplestatisticsrecyle.setAdapter(peopleStatisticsAdapter);


        commonStatisticsAdapter = new CommonStatisticsAdapter(mActivity);
        commonstatisticsrecyle.setLayoutManager(new GridLayoutManager(mActivity, 3));
        commonstatisticsrecyle.setAdapter(commonStatisticsAdapter);
    }


    /**
     * Every matching broadcast sets the badge text to "1" instead of a real count. The next
     * TENCENTNUM answer replaces it with the server count or clears it.
     */
    private class TencentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.w("ct--", "HomeFragment TencentReceiver action == " + action);
            if (action.equals("com.wp.push.tencent")) {
                Log.w("ct--", "HomeFragment TencentReceiver action start == " + action);
                rdltytgadmin.setVisibility(View.VISIBLE);
                rdltytgadmin.setText("1");
            }


        }
    }


    /**
     * A failed request ends the chain, because only onSuccess starts the next link. Ranges already
     * queued are still sent.
     */
    @Override
    public void onError(ApiException ex) {
        requestPending = false;
        runQueuedRequest();
    }

    @Override
    public void connectNetwork() {
        // No request is sent without a network, so no answer will clear the flag.
        requestPending = false;
        // Range picks still waiting are discarded here and are not sent later.
        queuedRequests.clear();
        super.connectNetwork();
    }

    @Override
    public void initData() {

    }

    /**
     * Unregisters the receiver registered in onCreateView and releases the view bindings made
     * there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActivity.unregisterReceiver(tencentReceiver);
        unbinder.unbind();
    }

    /**
     * Builds the homebar1 popup once. Item i maps to 30, 90 or 360 days for execution, and the
     * chosen label is shown on homebar1.
     */
    private void initListPopupIfNeed() {
        if (mListPopup == null) {
            final String[] listItems = new String[]{
                    "近一月",
                    "近三月",
                    "近一年",


            };
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);

            ArrayAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data);
            mListPopup = new QMUIListPopup(getContext(), 2, adapter);
            mListPopup.create(QMUIDisplayHelper.dp2px(getContext(), 100), QMUIDisplayHelper.dp2px(getContext(), 160), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    homebar1.setTexdate(listItems[i]);
                    // Set before the request, so the execution answer sees it and does not restart
                    // the chain.
                    singleCan = true;
                    if (i == 0) {
                        execution(30);
                    } else if (i == 1) {
                        execution(90);
                    } else if (i == 2) {
                        execution(360);
                    }
                    mListPopup.dismiss();
                }
            });
            mListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * Builds the homebar4 popup once. Item i maps to 30, 7 or 3 days for getCommonInfoStatistics,
     * and the chosen label is shown on homebar4.
     */
    private void initListPopupIfNeed1() {
        if (mListPopup1 == null) {
            final String[] listItems = new String[]{
                    "近一月",
                    "近一周",
                    "近三天",


            };
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);

            ArrayAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data);
            mListPopup1 = new QMUIListPopup(getContext(), 2, adapter);
            mListPopup1.create(QMUIDisplayHelper.dp2px(getContext(), 100), QMUIDisplayHelper.dp2px(getContext(), 160), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    homebar4.setTexdate(listItems[i]);
                    // Set before the request, so the post-statistics answer does not go on to
                    // request post state.
                    singleCan = true;
                    if (i == 0) {
                        getCommonInfoStatistics(30);
                    } else if (i == 1) {
                        getCommonInfoStatistics(7);
                    } else if (i == 2) {
                        getCommonInfoStatistics(3);
                    }

                    mListPopup1.dismiss();
                }
            });
            mListPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }


    /**
     * Draws the same percentage into two rings. pieChart1 shows the done part in its second
     * colour, and pieChart2 shows the rest in its second colour. For progress 75, pieChart1 gets
     * entries 25 and 75 with centre "75%", and pieChart2 gets 75 and 25 with centre "25%". For
     * progress 0, both pieChart1 entries are 0.
     */
    private void setData(int progress) {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        if (progress == 0) {
            yVals1.add(new PieEntry(progress));
            yVals1.add(new PieEntry(progress));

        } else {
            yVals1.add(new PieEntry(100 - progress));
            yVals1.add(new PieEntry(progress));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(0xFFE8E8E8);
        colors.add(0xFF00A8E1);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        // Slice values are hidden; the centre text carries the percentage.
        data.setDrawValues(false);

        pieChart1.setDrawCenterText(true);
        pieChart1.setCenterText(progress + "%");
        pieChart1.setCenterTextSize(18f);
        pieChart1.setData(data);


        // undo all highlights
        pieChart1.highlightValues(null);
        pieChart1.invalidate();

        ArrayList<PieEntry> yVals2 = new ArrayList<>();
        yVals2.add(new PieEntry(progress));
        yVals2.add(new PieEntry(100 - progress));


        PieDataSet dataSet2 = new PieDataSet(yVals2, "");
        dataSet2.setSliceSpace(0f);
        dataSet2.setSelectionShift(0f);

        ArrayList<Integer> colors2 = new ArrayList<Integer>();

        colors2.add(0xFFE8E8E8);
        colors2.add(0xFFFE6D4B);

        dataSet2.setColors(colors2);

        PieData data2 = new PieData(dataSet2);
        data2.setValueFormatter(new PercentFormatter());
        data2.setValueTextSize(11f);
        data2.setValueTextColor(Color.BLACK);
        data2.setDrawValues(false);

        pieChart2.setDrawCenterText(true);
        pieChart2.setCenterText((100 - progress) + "%");
        pieChart2.setCenterTextSize(18f);
        pieChart2.setData(data2);


        // undo all highlights
        pieChart2.highlightValues(null);
        pieChart2.invalidate();
    }

    /**
     * Num is the total worked out by initPieChartView3. It is shown on the second line of the
     * centre text, for example a total of 8 gives "帖文数" above "8".
     */
    private void setpieView3Data(List<CommonInfoStatics> commonInfoStaList, int Num) {

        ArrayList<PieEntry> yVals = new ArrayList<>();
        for (int i = 0; i < commonInfoStaList.size(); i++) {
            yVals.add(new PieEntry((float) (Integer.parseInt(commonInfoStaList.get(i).getArticleCount()))));
        }

        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);


        dataSet.setColors(color);

        PieData d = new PieData(dataSet);
        d.setValueFormatter(new PercentFormatter(pieChart4));

        d.setValueTextSize(11f);
        d.setValueTextColor(Color.BLACK);
        d.setDrawValues(false);

        pieChart4.setDrawCenterText(true);
        pieChart4.setCenterText("帖文数" + "\n" + Num);
        pieChart4.setCenterTextSize(18f);
        pieChart4.setData(d);


        // undo all highlights
        pieChart4.highlightValues(null);
        pieChart4.invalidate();
    }


    /**
     * Reads app.cookie directly, while the other requests call app.getCookie().
     */
    public void getInfo() {
        requestCode = RG_GETINFO;
        requestPending = true;
        GetInfoApi getInfo = new GetInfoApi();
        getInfo.setHeader(app.cookie);
        getInfo.setShowProgress(false);
        pClass.startHttpRequest(mActivity, getInfo);
    }

    /**
     * Filled from ColorHelper.colorArray by initColor. Index i is the colour of item i in every
     * chart and grid.
     */
    ArrayList<Integer> color = new ArrayList<Integer>();

    /**
     * Appends to color without clearing it first.
     */
    private void initColor() {
        for (int i = 0; i < ColorHelper.colorArray.length; i++) {
            color.add(ColorHelper.colorArray[i]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Refreshes the unread badge each time the fragment becomes visible. The refresh is skipped
     * while a request is pending, because tencentNum would overwrite requestCode before that
     * answer arrives.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.w("ct--", "HomeFragment onHiddenChanged hidden  == " + hidden);
        if (!hidden && !requestPending) {
            tencentNum();
        }
    }



}
