/*
 * Shows an admin a searchable, pageable list of drill tasks and opens the matching drill screen
 * when a row is tapped. onCreateView binds the views, sets up the adapter, search box, scroll fade
 * and watermark, then asks for the first page. Both list responses (requestCode 58) and detail
 * responses (59) arrive in onSuccess. It switches on requestCode, a base-class field that holds
 * whichever request was started last. The lodingData mode, set by refresh, load-more, search or
 * retry, decides both the page number in setLoadPage and whether onSuccess appends to or replaces
 * DrillBeanAll, which the adapter is refilled from.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillTaskInfoApi;
import elmemex.com.wp.api.DrillTaskPageApi;
import elmemex.com.wp.bean.DrillTaskBean;
import elmemex.com.wp.bean.DrillTaskInfoBean;
import elmemex.com.wp.listener.OnSendListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.DrillAnalysisActivity;
import elmemex.com.wp.view.activity.drill.EndDrillActivity;
import elmemex.com.wp.view.activity.drill.StartDrillActivity;
import elmemex.com.wp.view.adapter.DrillTaskAdapter;
import elmemex.com.wp.view.adapter.TasktgManagerAdminAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;
import elmemex.com.wp.view.wheel.MyDialog;
import elmemex.com.wp.view.wheel.SearchLayout;
import elmemex.com.wp.view.wheel.StateLayout;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASK;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKINFO;

/**
 * Serves as the refresh and load-more delegate for commonRefreshLayout and as the retry callback
 * of commonStateLayout.
 */
public class TasktgAdminManagerFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.searchlayout)
    SearchLayout searchlayout;
    @BindView(R.id.textwater)
    TextView textwater;
    private QMUIListPopup mListPopup;
    private QMUIListPopup mListOverPopup;
    private QMUIListPopup mListGroupPopup;
    private int checkedPosition;
    private View view;
    TaskStatisticsBean itemAll;
    /**
     * Only its size is read here, by the scroll listener's fade-out check.
     */
    private ArrayList<TaskStatisticsBean> taskBeanAll = new ArrayList<>();
    private TasktgManagerAdminAdapter taskManagerAdapter;
    private DrillTaskAdapter drillTaskAdapter;
    private List<TaskStatisticsBean> taskStatisticsBeanList;
    private ArrayList<TaskBean.Result> taskBeanList = new ArrayList<>();
    /**
     * Rows gathered across all loaded pages. Tap positions from the adapter index into it, and
     * that holds because the adapter is cleared and refilled from this list after every list
     * response.
     */
    private ArrayList<DrillTaskBean.Result> DrillBeanAll = new ArrayList<>();
    int pos;
    private TaskInfo taskInfo = null;
    private String title = "";
    private String states = "";
    private String typeid = "";
    boolean canChange = false;
    private Intent intent;
    private int index = 1;
    private DrillTaskInfoBean drillInfo = new DrillTaskInfoBean();
    /**
     * Time of the last tap that sent a detail request. Starting at 0 lets the first tap always
     * pass the two-second check.
     */
    private long time = 0;
    private long time1 = 0;
    boolean istest=false;
    private boolean listLoading = false;

    public static TasktgAdminManagerFragment newInstance() {
        return new TasktgAdminManagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_admintask, container, false);
        // Binding must come before initTopBar, which uses every bound view.
        unbinder = ButterKnife.bind(this, view);
        initTopBar();
        // Runs after initTopBar so the adapter exists before the first list response arrives.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        if (index == 1) {
            index = 2;
        }
        super.onResume();
    }

    @Override
    public void initData() {
        showNoAutoQmuiProg();
        // Empty keyword fetches the unfiltered list; the page number comes from whatever mode
        // lodingData holds at this point.
        getDrillTaskList("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 and 10 that return result code 0 both reload the list from page one
        // through onRefreshing.
        if (requestCode == 0 && resultCode == 0) {
            onRefreshing(commonRefreshLayout);
        }
        if (requestCode == 10 && resultCode == 0) {
            onRefreshing(commonRefreshLayout);
        }
    }

    private void initTopBar() {
        topbar.setTitle("指挥演练");
        commonStateLayout.setOnStateCallListener(this);
        // Created before setRefreshLodingMore, which is handed this adapter.
        drillTaskAdapter = new DrillTaskAdapter(mActivity);
        //初始化刷新状态
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, drillTaskAdapter);
        //设置item点击监听
        drillTaskAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Log.w("ct--", "initTopBar getTaskStatus == " + DrillBeanAll.get(position).getTaskStatus());
                // Throttles detail requests: a tap at 10000 ms sends and sets time, a tap at 11500
                // is ignored (1500 ≤ 2000), and one at 12100 sends again.
                if (!listLoading && System.currentTimeMillis() - time > 2000) {
                    getDrillTaskInfo(DrillBeanAll.get(position).getId());
                    time = System.currentTimeMillis();
                }
            }
        });
        searchlayout.search(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    title = view.getText().toString();
                    // Mode 3 makes setLoadPage reset to page one and makes onSuccess replace the
                    // list with the search results.
                    lodingData = 3;
                    getDrillTaskList(title);
                    hideKeyboard(view);
                    isSearch = true;
                    return true;
                } else
                    return false;

            }

        });
        searchlayout.setOnSendListener(new OnSendListener() {
            @Override
            public void sendComment(String type) {
                // Keeps the chosen type in states, then reloads from page one.
                states = type;
                onRefreshing(commonRefreshLayout);
            }
        });
        searchlayout.changeText(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isNull(editable.toString())) {
                }
            }
        });
        commonRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("test", newState + "");
                // Clears the latch once scrolling stops, so each gesture fades the search bar at
                // most once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    canChange = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("test", "dy:" + dy);
                //显示
                if (dy < 0 && !canChange) {
                    searchlayout.setViewFadeIn();
                    canChange = true;
                } else if (dy > 0 && !canChange) {

                    if (DrillBeanAll.size() > 7) {
                        searchlayout.setViewFadeOut();
                        canChange = true;
                    }
                }
            }
        });
        // Any exception while reading the user or drawing the watermark is printed and setup
        // carries on.
        try {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception error) {
            error.printStackTrace();
        }
    }


    @Override
    public void onError(ApiException e) {
        listLoading = false;
        dismissQmuiProg();
        dismissNoAutoQmuiProg();
        ProjectUtil.show(mActivity, e.getMessage());
    }

    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case GETDRILLTASK:
                listLoading = false;
                try {
                    // returnData holds JSON text, which fastjson parses again; the anonymous
                    // TypeReference gives it the target type.
                    String data = new JSONObject(result).getString("returnData");
                    Log.w("ct--", "GETDRILLTASK data === " + result);
                    DrillTaskBean taskBean = JSON.parseObject(data, new TypeReference<DrillTaskBean>() {

                    });
                    List<DrillTaskBean.Result> drillTaskBeandata = taskBean.getResult();
                    Log.w("ct--", "GETDRILLTASK size === " + (drillTaskBeandata == null ? 0 : drillTaskBeandata.size()));
                    // An empty page on an empty list switches to error state 1 and hides the list.
                    // A search or refresh (mode 3) drops the old rows first; otherwise an empty
                    // page on a non-empty list only shows a toast.
                    if (drillTaskBeandata == null || drillTaskBeandata.size() == 0) {
                        if (lodingData == 3) DrillBeanAll.clear();
                        if (DrillBeanAll != null && DrillBeanAll.size() == 0) {
                            Log.w("ct--", "GETDRILLTASK 第一次加载 = " + DrillBeanAll.size());
                            commonStateLayout.setVisibility(View.VISIBLE);
                            commonStateLayout.showError(1);
                            commonRefreshLayout.setVisibility(View.GONE);
                        } else {
                            ProjectUtil.show(mActivity, "没有更多数据了!");
                        }
                    } else {
                        commonStateLayout.setVisibility(View.GONE);
                        commonRefreshLayout.setVisibility(View.VISIBLE);
                        // Modes 0 (retry) and 1 (load more) append the page; mode 3 (refresh or
                        // search) replaces everything with it.
                        switch (lodingData) {
                            case 0:
                                DrillBeanAll.addAll(drillTaskBeandata);
                                break;
                            case 1:
                                DrillBeanAll.addAll(drillTaskBeandata);
                                break;
                            case 3:
                                DrillBeanAll.clear();
                                DrillBeanAll.addAll(drillTaskBeandata);
                                break;
                        }
                        Log.w("ct--", "GETDRILLTASK DrillBeanAll = " + DrillBeanAll.size());
                        // The adapter is cleared and refilled from the whole accumulated list, not
                        // just the new page.
                        drillTaskAdapter.clear();
                        drillTaskAdapter.addAll(DrillBeanAll);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Both progress indicators are dismissed even when parsing threw a JSONException.
                dismissQmuiProg();
                dismissNoAutoQmuiProg();
                break;

            case GETDRILLTASKINFO:
                Log.w("ct--", "onSuccess GETDRILLTASKINFO data == " + result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    String data = jsonObj.optString("returnData");
                    DrillTaskInfoBean info = JSON.parseObject(data, new TypeReference<DrillTaskInfoBean>() {
                    });
                    if (info == null) {
                        break;
                    }
                    drillInfo = info;
                    Log.w("ct--", "admin getTaskStatus == " + drillInfo.getTaskStatus());
                    // Status 0 opens StartDrillActivity and status 1 opens DrillAnalysisActivity;
                    // status 2 picks a screen by how long ago the drill ended.
                    switch (drillInfo.getTaskStatus()) {
                        case 0:
                            //未开始
                            intent = new Intent(mActivity, StartDrillActivity.class);
                            break;
                        case 1:
                            //进行中
                            intent = new Intent(mActivity, DrillAnalysisActivity.class);
                            break;
                        case 2:
                            //已结束
                            try{
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date CurSysDatetime = format.parse(drillInfo.getCurSysDate());
                                Date StartTime = format.parse(drillInfo.getStartTime());
                                // Duration is multiplied by 60*1000, so it is in minutes. Example:
                                // start 10:00:00, 30 minutes, server time 10:40:00 gives 600000 ms
                                // past the end.
                                long  endTime=CurSysDatetime.getTime()-(StartTime.getTime()+drillInfo.getDuration()*60*1000);
                                Log.w("ct--", "admin_GETDRILLTASKINFO endTime == " + endTime);
                                // More than 30 seconds past the end opens EndDrillActivity;
                                // otherwise it opens DrillAnalysisActivity. For example, 20000 ms
                                // past the end still opens the analysis screen.
                                if (endTime > 30 * 1000) {
                                    intent = new Intent(mActivity, EndDrillActivity.class);
                                } else {
                                    intent = new Intent(mActivity, DrillAnalysisActivity.class);
                                }
                            }catch (Exception e){

                            }

                            break;
                    }
                    // The intent field is reused across taps and gets the detail values as extras,
                    // whichever screen was chosen.
                    intent.putExtra("id", drillInfo.getId());
                    intent.putExtra("typeId", drillInfo.getTypeId());
                    intent.putExtra("startTime", drillInfo.getStartTime());
                    intent.putExtra("taskStatus", drillInfo.getTaskStatus());
                    intent.putExtra("duration", drillInfo.getDuration());
                    intent.putExtra("typeId", drillInfo.getTypeId());
                    intent.putExtra("startTitle", drillInfo.getKeyword());
                    intent.putExtra("awol", drillInfo.getAteamScore());
                    intent.putExtra("bwol", drillInfo.getBteamScore());
                    intent.putExtra("curSysDate", drillInfo.getCurSysDate());
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onRefreshing(BGARefreshLayout bgaRefreshLayout) {
        showProgress = true;
        // Mode 3 resets to page one and replaces the list; the work is handed to the base handler
        // as message 3.
        lodingData = 3;
        mHandler.sendEmptyMessage(3);
    }


    @Override
    public boolean onLoadingMore(BGARefreshLayout tabVideoView) {
        showProgress = true;
        // Mode 1 advances to the next page and appends; returning true keeps the load-more
        // indicator running.
        lodingData = 1;
        mHandler.sendEmptyMessage(1);
        return true;
    }

    private void setLoadPage() {
        // Example: a refresh sets pageNo to 1, and two load-mores then make it 3. Mode 0 leaves
        // pageNo unchanged, so a retry asks for the same page again.
        switch (lodingData) {
            case 1:
                pageNo++;
                break;
            case 3:
                pageNo = 1;
                break;
        }
    }

    //点击演练信息接口
    public void getDrillTaskInfo(int taskId) {
        // Set before the request starts so onSuccess routes the reply to the detail branch.
        requestCode = GETDRILLTASKINFO;
        DrillTaskInfoApi taskListApi = new DrillTaskInfoApi();
        taskListApi.setShowProgress(showProgress);
        taskListApi.setHeader(app.getCookie());
        taskListApi.setTaskId(taskId);
        pClass.startHttpRequest(mActivity, taskListApi);
    }

    /**
     * 获取指挥演练列表
     */
    public void getDrillTaskList(String content) {
        // Must run before setPageNo so the request carries the updated page.
        setLoadPage();
        requestCode = GETDRILLTASK;
        listLoading = true;
        DrillTaskPageApi taskListApi = new DrillTaskPageApi();
        taskListApi.setPageNo(pageNo);
        taskListApi.setShowProgress(showProgress);
        taskListApi.setHeader(app.getCookie());
        taskListApi.setKeyword(content);
        // Fixed filters: no day range, 10 rows per page and empty start and end dates.
        taskListApi.setDays(0);
        taskListApi.setPageSize(10);
        taskListApi.setStartDate("");
        taskListApi.setEndDate("");
        pClass.startHttpRequest(mActivity, taskListApi);
    }

    @Override
    public void reCall() {
        showProgress = true;
        // Mode 0 keeps the current page and appends its rows, as load-more does.
        lodingData = 0;
        mHandler.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * Both buttons only dismiss the dialog.
     */
    public void showDialog() {
        final MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialog);
        myDialog.setTitle("确定发送短信？");
        myDialog.setMessage("发送短信提醒任务接收人");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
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

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        // Closes the soft keyboard using the window token of the given view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
