/*
 * Shows administrators a paged list of task statistics with pull-to-refresh, load-more, keyword
 * search, a status selector and a month filter, and offers per-row menus for viewing receivers,
 * sending SMS reminders, editing, closing and deleting tasks. Every network call goes through
 * pClass, and every reply comes back to onSuccess, which branches on the shared requestCode field
 * set by the method that started the call. A row's menu must run before any dialog or reply
 * handling that uses it, because it stores the tapped row in itemAll and checkedPosition.
 * taskBeanAll is the single list that both the adapter and the position-based handlers index into.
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
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.CloseTaskApi;
import elmemex.com.wp.api.adminapi.EditTaskApi;
import elmemex.com.wp.api.adminapi.HomeTaskStatisticsApi;
import elmemex.com.wp.api.adminapi.ResendMsgApi;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.listener.ClickOverItemViewListener;
import elmemex.com.wp.listener.OnSendListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.ProupAdapter;
import elmemex.com.wp.view.adapter.ProupOverAdapter;
import elmemex.com.wp.view.adapter.ProupgroupAdapter;
import elmemex.com.wp.view.adapter.TaskManagerAdminAdapter;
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

import static elmemex.com.wp.api.netcode.RequestCode.CLOSETASK;
import static elmemex.com.wp.api.netcode.RequestCode.DELETETASK;
import static elmemex.com.wp.api.netcode.RequestCode.GETHOMETASKSTATISTICS;
import static elmemex.com.wp.api.netcode.RequestCode.RESENDMSGAPI;

/**
 * Acts as the refresh layout's delegate, so pull-down calls onRefreshing and pull-up calls
 * onLoadingMore. It is also the state layout's callback, so its retry action arrives in reCall.
 */
public class TaskAdminManagerFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    /**
     * Holds the ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    QMUIAlphaImageButton leftBtn;

    @BindView(R.id.textwater)
    TextView textwater;
    /**
     * Accumulated rows shown in the list. The adapter is rebuilt from this list on every
     * successful load, so an adapter position is also an index here.
     */
    private ArrayList<TaskStatisticsBean> taskBeanAll = new ArrayList<>();
    private ArrayList<TaskBean.Result> taskBeanList = new ArrayList<>();
    private TaskInfo taskInfo = null;
    /**
     * Rows parsed from the most recent statistics reply, before they are merged into taskBeanAll.
     */
    private List<TaskStatisticsBean> taskStatisticsBeanList;
    private TaskManagerAdminAdapter taskManagerAdapter;
    /**
     * Search keyword sent as the title filter. It is set from the search box's IME search action.
     */
    private String title = "";
    /**
     * Status filter sent with each list request. It is set by the search layout's send callback.
     */
    private String states = "";
    private String typeid = "";
    /**
     * Month filter chosen from the left filter popup. It is sent only when it is non-empty.
     */
    private String date = "";
    private long time1 = 0;
    /**
     * Time of the last launch of the add-task screen, used for a one-second tap debounce.
     */
    private long intentAddTime = 0;
    /**
     * The three popups are created on first use and then reused, so their item listeners are
     * attached only once.
     */
    private QMUIListPopup mListPopup;
    private QMUIListPopup mListOverPopup;
    private QMUIListPopup mListGroupPopup;
    @BindView(R.id.searchlayout)
    SearchLayout searchlayout;
    private View view;
    /**
     * Latch that lets the search bar fade in or out only once per scroll gesture. It is reset when
     * scrolling goes idle.
     */
    boolean canChange = false;
    /**
     * Row index captured when a row is tapped, used to pick the task passed to the detail screen.
     */
    int pos;
    boolean istest=false;

    public static TaskAdminManagerFragment newInstance() {
        return new TaskAdminManagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initTopBar, because initTopBar reads the bound topbar,
        // recycler view, state layout and search layout.
        view = inflater.inflate(R.layout.fragment_admintask, container, false);
        unbinder = ButterKnife.bind(this, view);
        initTopBar();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Shows the non-auto progress indicator, then requests the first page using the current
        // filters, which are all empty at creation.
        showNoAutoQmuiProg();
        getTaskList(title, states, typeid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the add-task screen and 10 is the receiver screen. A result code of 0
        // equals Activity.RESULT_CANCELED, so even a plain back press from either screen reloads
        // from page 1.
        if (requestCode == 0 && resultCode == 0) {
            onRefreshing(commonRefreshLayout);
        }
        if (requestCode == 10 && resultCode == 0) {
            onRefreshing(commonRefreshLayout);
        }
    }

    private void initTopBar() {
        topbar.setTitle(getString(R.string.tougao_task));
        // Right button opens the add-task screen for a result, so that onActivityResult can
        // refresh when it returns.
        QMUIAlphaImageButton button = topbar.addRightImageButton(R.mipmap.taskadd, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a tap that comes within 1000 ms of the last launch. For example, taps at
                // 5000 ms and 5600 ms open the screen only once.
                if (System.currentTimeMillis() - intentAddTime > 1000) {
                    intentAddTime = System.currentTimeMillis();
                    Intent intent = new Intent(mActivity, TaskAddAcy.class);
                    startActivityForResult(intent, 0);
                }
            }
        });
        // Left button opens the month filter. The picked text becomes date, the list reloads from
        // page 1, and isSearch is set so that an empty result clears the list instead of only
        // showing a toast.
        leftBtn = topbar.addLeftImageButton(R.mipmap.filteradmin, 1);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v, new OnSendListener() {
                    @Override
                    public void sendComment(String text) {
                        date = text;
                        onRefreshing(commonRefreshLayout);
                        dissmisspouwindown();
                        isSearch = true;
                    }
                });
            }
        });
        // Lets the state layout's error view call reCall to retry.
        commonStateLayout.setOnStateCallListener(this);
        // The adapter is created before setRefreshLodingMore, so the base class can wire it to the
        // recycler view and refresh layout together.
        taskManagerAdapter = new TaskManagerAdminAdapter(mActivity, app);
        setRefreshLodingMore(mActivity, this
                , commonRefreshLayout, commonRecyclerView, taskManagerAdapter);

        taskManagerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, long l) {
                // canClick blocks repeat taps while it is true, so a double tap opens one detail
                // screen. It is set before changeClickState is called.
                if (!canClick) {
                    pos = i;
                    canClick = true;
                    changeClickState();
                    Intent intent = new Intent(mActivity, TaskAdminDetailAcy.class);
                    // Reads taskBeanAll by the adapter position. This is correct only because
                    // onSuccess keeps the adapter and taskBeanAll in the same order.
                    intent.putExtra("task", (Serializable) taskBeanAll.get(pos));
                    startActivity(intent);
                }
            }
        });
        taskManagerAdapter.setClickItemListener(new ClickItemViewListener<TaskStatisticsBean>() {
            @Override
            public void clickItem(TaskStatisticsBean itemAll, int position, View view) {
                // Stores the row and its position for later popup actions and for the close and
                // delete replies. Users in the creator's group get the full menu; others get the
                // receiver-only menu.
                TaskAdminManagerFragment.this.itemAll = itemAll;
                checkedPosition = position;
                if (app.getUser_2().getGroupId() == TaskAdminManagerFragment.this.itemAll.getCreaterGroup()) {
                    initListPopupIfNeed();
                    mListPopup.show(view);
                } else {
                    initListGroupPopupIfNeed();
                    mListGroupPopup.show(view);
                }
            }
        });

        taskManagerAdapter.setClickOverItemViewListener(new ClickOverItemViewListener<TaskStatisticsBean>() {
            @Override
            public void clickItem(TaskStatisticsBean itemAll, int position, View view) {
                // Menu for finished tasks. It opens only for users in the creator's group; other
                // users get no menu.
                TaskAdminManagerFragment.this.itemAll = itemAll;
                checkedPosition = position;
                if (app.getUser_2().getGroupId() == TaskAdminManagerFragment.this.itemAll.getCreaterGroup()) {
                    initListPopupOverTask();
                    mListOverPopup.show(view);
                }
            }
        });

        searchlayout.search(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled: the box text becomes the title filter,
                // the list reloads and the keyboard hides. Returning true consumes the action, and
                // any other action falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    title = v.getText().toString();
                    onRefreshing(commonRefreshLayout);
                    hideKeyboard(v);
                    isSearch = true;
                    return true;
                }
                return false;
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
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNull(s.toString())) {
                }
            }
        });

        searchlayout.setOnSendListener(new OnSendListener() {
            @Override
            public void sendComment(String text) {
                // A new status selection reloads from page 1. isSearch is set, so an empty result
                // clears rows already shown.
                states = text;
                isSearch = true;
                onRefreshing(commonRefreshLayout);
            }
        });

        commonRecyclerView
                .setOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        Log.d("test", newState + "");
                        // Idle resets the latch, so the next gesture can toggle the search bar
                        // again.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            canChange = false;
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        Log.e("test", "dy:" + dy);
                        // Scrolling up (negative dy) fades the search bar in. Scrolling down fades
                        // it out only when more than 7 rows are loaded, so short lists keep the
                        // bar visible. Within one gesture, for example dy +12 then +30, only the
                        // first event acts.
                        if (dy < 0) {
                            if (!canChange) {
                                searchlayout.setViewFadeIn();
                                canChange = true;
                            }
                        } else if (dy > 0) {
                            if (!canChange && taskBeanAll.size() > 7) {
                                searchlayout.setViewFadeOut();
                                canChange = true;
                            }
                        }
                    }
                });
        // Draws a watermark from the user name and login name. Any exception is printed so that
        // setup still completes.
        try {
            drawBgroundWater(textwater,  app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String data) {
        // requestCode holds the value set by the last request method started, so each reply is
        // handled according to the most recent request.
        switch (requestCode) {
            // 任务统计列表
            case GETHOMETASKSTATISTICS:
                try {
                    Log.w("ct--", "GETHOMETASKSTATISTICS data == " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    String returnCode = jsonObject.getString("returnCode");
                    // Only returnCode "100" updates the list. Any other code leaves the list
                    // unchanged, but the progress indicators are still dismissed below.
                    if (returnCode.equals("100")) {
                        taskStatisticsBeanList = JSON.parseObject(jsonObject.getJSONObject("returnData").getString("result")
                                , new TypeReference<List<TaskStatisticsBean>>() {
                                });

                        if (taskStatisticsBeanList != null && taskStatisticsBeanList.size() != 0) {
                            commonStateLayout.setVisibility(View.GONE);
                            commonRefreshLayout.setVisibility(View.VISIBLE);
                            // Codes 0 (retry) and 1 (load more) append, and 3 (refresh) replaces.
                            // For example, 10 shown rows plus a 10-row page become 20, while a
                            // refresh returning 10 leaves exactly 10.
                            switch (lodingData) {
                                case 0:
                                    taskBeanAll.addAll(taskStatisticsBeanList);
                                    break;
                                case 1:
                                    taskBeanAll.addAll(taskStatisticsBeanList);
                                    break;

                                case 3:
                                    taskBeanAll.clear();
                                    taskBeanAll.addAll(taskStatisticsBeanList);
                                    break;
                            }
                            // The adapter is cleared and refilled from taskBeanAll rather than
                            // appended to, which keeps positions aligned with taskBeanAll.
                            taskManagerAdapter.clear();
                            taskManagerAdapter.addAll(taskBeanAll);
                            isSearch = false;

                        }
                        else if (taskBeanAll != null && taskBeanAll.size() == 0) {
                            // An empty reply with nothing shown switches to the state layout's
                            // error 1 view and hides the list.
                            commonStateLayout.setVisibility(View.VISIBLE);
                            commonStateLayout.showError(1);
                            commonRefreshLayout.setVisibility(View.GONE);
                        } else {
                            //如果是搜索引起的空数据
                            if (isSearch) {
                                // An empty reply caused by a search or filter clears rows already
                                // shown and shows the empty state. An empty reply from paging only
                                // shows a no-data toast and keeps the current rows.
                                taskManagerAdapter.clear();
                                taskBeanAll.clear();
                                taskManagerAdapter.addAll(taskBeanAll);
                                commonStateLayout.setVisibility(View.VISIBLE);
                                commonStateLayout.showError(1);
                                commonRefreshLayout.setVisibility(View.GONE);
                                isSearch = false;
                            } else {
                                ProjectUtil.show(mActivity, getString(R.string.data_no));
                            }
                        }
                    }
                    // Both progress variants are dismissed. This step is skipped if parsing
                    // throws, because the catch only prints the error.
                    dismissQmuiProg();
                    dismissNoAutoQmuiProg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 重发短信提醒
            case RESENDMSGAPI:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnCode = jsonObject.getString("returnCode");
                    // Reminder replies accept codes 100 or 101. The exact server success message
                    // produces a fixed success toast; any other message is shown as sent by the
                    // server.
                    if (returnCode.equals("100") || returnCode.equals("101")) {
                        if (jsonObject.getString("returnMsg").equals("请求成功")) {
                            ProjectUtil.show(mActivity, "发送成功！");
                        } else {
                            ProjectUtil.show(mActivity, jsonObject.getString("returnMsg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 关闭任务
            case CLOSETASK:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("100")) {
                        if (jsonObject.getString("returnMsg").equals("请求成功")) {
                            ProjectUtil.show(mActivity, "操作成功！");
                            // A successful close sets status 2 on the stored row and redraws only
                            // that item, without reloading the list.
                            taskBeanAll.get(checkedPosition).setStatus(2);
                            taskManagerAdapter.updateItem(checkedPosition);
                        } else {
                            ProjectUtil.show(mActivity, jsonObject.getString("returnMsg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 删除任务
            case DELETETASK:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("100")) {
                        // The row is removed from the adapter and from taskBeanAll at the same
                        // index, so later positions stay aligned. Only JSONException is caught
                        // here.
                        ProjectUtil.show(mActivity, "删除成功!");
                        taskManagerAdapter.removeItem(checkedPosition);
                        taskManagerAdapter.notifyDataSetChanged();
                        taskBeanAll.remove(checkedPosition);
                    } else {
                        ProjectUtil.show(mActivity, "删除失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        dismissQmuiProg();
        dismissNoAutoQmuiProg();
        if (requestCode == GETHOMETASKSTATISTICS) {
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
        // Releases the view bindings when the view goes away.
        unbinder.unbind();
    }

    //下拉刷新
    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Sets lodingData to 3, which makes setLoadPage reset pageNo to 1 and onSuccess replace
        // the list. It then posts message 3 to mHandler.
        showProgress = true;
        lodingData = 3;
        mHandler.sendEmptyMessage(3);
    }

    //上拉加载数据
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Sets lodingData to 1, which makes setLoadPage advance pageNo and onSuccess append.
        // Returning true tells the refresh layout that loading has started.
        showProgress = true;
        lodingData = 1;
        mHandler.sendEmptyMessage(1);
        return true;
    }

    /**
     * Turns lodingData into the page to request: 1 advances the page, 3 resets it to 1, and any
     * other value (such as 0 from reCall) repeats the current page. For example, page 2 followed
     * by load more requests page 3.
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

    public void getTaskList(String title, String status, String typeId) {
        // Must run before setPageNo so that the request uses the updated page.
        setLoadPage();
        requestCode = GETHOMETASKSTATISTICS;
        HomeTaskStatisticsApi api=new HomeTaskStatisticsApi();
        api.setHeader(app.getCookie());
        api.setShowProgress(false);
        api.setPageNo(pageNo);
        api.setTitle(title);
        api.setStatus(status);
        api.setTypeId(typeId);
        // With an empty date the month parameter is left off, so clearing the filter asks for all
        // months.
        if(!StringUtil.isNull(date)){
         api.setYueFen(date);
        }
        api.setContext(mActivity.getApplicationContext());
        pClass.startHttpRequest(mActivity,api);
    }

    public void resendMsg(TaskStatisticsBean item) {
        // Sets code 44 so that onSuccess treats the reply as a reminder result.
        requestCode = RESENDMSGAPI;
        ResendMsgApi api=new ResendMsgApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setId(item.getId());
        pClass.startHttpRequest(mActivity,api);
    }

    public void closeTask(TaskStatisticsBean item) {
        // Sets code 45. The reply handler marks the row at checkedPosition as closed, so
        // checkedPosition must still point at this item.
        requestCode = CLOSETASK;
        CloseTaskApi api=new CloseTaskApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setId(item.getId());
        pClass.startHttpRequest(mActivity,api);
    }

    public void deleteTask(TaskStatisticsBean item) {
        // Deletion goes through the edit API with status 4 and, unlike the other actions, shows
        // progress. Code 51 routes the reply to the removal step.
        requestCode = DELETETASK;
        EditTaskApi api=new EditTaskApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setId(item.getId());
        api.setStatus(4);
        pClass.startHttpRequest(mActivity,api);
    }

    @Override
    public void reCall() {
        // The base handler has no case 0, so the retry loads directly.
        showProgress = true;
        lodingData = 0;
        initData();
    }

    //菜单
    private void initListPopupIfNeed() {
        // Builds the creator menu once at 130 by 210 dp. Indexes 0 to 4 open receivers, send a
        // reminder, edit with task mode 1, close and delete, matching ProupAdapter's item order.
        if (mListPopup == null) {
            ProupAdapter adapter = new ProupAdapter(mActivity);
            mListPopup = new QMUIListPopup(getContext(), 2, adapter);
            mListPopup.create(QMUIDisplayHelper.dp2px(getContext(), 130), QMUIDisplayHelper.dp2px(getContext(), 210), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        Intent intent = new Intent(mActivity, TaskReciveAcy.class);
                        intent.putExtra("forList", true);
                        intent.putExtra("item", itemAll);
                        intent.putExtra("check", 0);
                        // Started with request code 10, so returning from the receiver screen
                        // reloads the list.
                        startActivityForResult(intent, 10);
                    } else if (i == 1) {
                        showDialog();
                    } else if (i == 2) {
                        Intent intent = new Intent(mActivity, TaskEditAcy.class);
                        intent.putExtra("item", itemAll);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    } else if (i == 3) {
                        showCloseTaskDialog();
                    } else if (i == 4) {
                        showDeleteDialog(itemAll);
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

        // Animation style and direction are reapplied on every call, not only when the popup is
        // created.
        mListPopup.setAnimStyle(3);
        mListPopup.setPreferredDirection(1);
    }

    private void initListGroupPopupIfNeed() {
        if (mListGroupPopup == null) {
            ProupgroupAdapter adapter = new ProupgroupAdapter(mActivity);
            mListGroupPopup = new QMUIListPopup(getContext(), 2, adapter);
            // The non-creator menu handles only index 0, which opens the receiver screen. Taps on
            // any other item just close the popup.
            mListGroupPopup.create(QMUIDisplayHelper.dp2px(getContext(), 130), QMUIDisplayHelper.dp2px(getContext(), 210), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        Intent intent = new Intent(mActivity, TaskReciveAcy.class);
                        intent.putExtra("forList", true);
                        intent.putExtra("item", itemAll);
                        intent.putExtra("check", 0);
                        startActivityForResult(intent, 10);
                    }
                    mListGroupPopup.dismiss();
                }
            });
            mListGroupPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }

        mListGroupPopup.setAnimStyle(3);
        mListGroupPopup.setPreferredDirection(1);
    }

    //已完结的任务
    private void initListPopupOverTask() {
        if (mListOverPopup == null) {
            ProupOverAdapter adapter = new ProupOverAdapter(mActivity);
            mListOverPopup = new QMUIListPopup(getContext(), 2, adapter);
            // The finished-task menu is shorter (170 dp). Index 0 edits with task mode 2 and index
            // 1 deletes.
            mListOverPopup.create(QMUIDisplayHelper.dp2px(getContext(), 130), QMUIDisplayHelper.dp2px(getContext(), 170), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        Intent intent = new Intent(mActivity, TaskEditAcy.class);
                        intent.putExtra("item", itemAll);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    } else if (i == 1) {
                        showDeleteDialog(itemAll);
                    }
                    mListOverPopup.dismiss();
                }
            });
            mListOverPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }

        mListOverPopup.setAnimStyle(3);
        mListOverPopup.setPreferredDirection(1);
    }

    /**
     * Row whose menu was opened last. The dialogs read this field when the user confirms.
     */
    TaskStatisticsBean itemAll;
    /**
     * Adapter position of that row, used by the close and delete replies.
     */
    private int checkedPosition;

    //发送短信提醒
    public void showDialog() {
        final MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialog);
        myDialog.setTitle("确定发送短信？");
        myDialog.setMessage("发送短信提醒任务接收人");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                // Uses itemAll as it is at confirm time, which is the row whose menu opened this
                // dialog.
                resendMsg(itemAll);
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

    //删除
    public void showDeleteDialog(TaskStatisticsBean itemAll) {
        final MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialog);
        myDialog.setTitle("是否删除？");
        myDialog.setMessage(itemAll.getTitle());
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                deleteTask(itemAll);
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

    //关闭任务提示
    public void showCloseTaskDialog() {
        final MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialog);
        myDialog.setTitle("结束任务");
        myDialog.setMessage("确定结束任务？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                // Closes the task stored in itemAll. The reply then updates the row at
                // checkedPosition.
                closeTask(itemAll);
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

    public void hideKeyboard(View v) {
        // Hides the soft keyboard attached to the given view's window after a search is submitted.
        InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
    }
}
