/*
 * Shows a paged, searchable list of tasks for an admin and lets the creating group pin, unpin,
 * resend an SMS for, close, edit or delete each one. Every server call goes through
 * pClass.startHttpRequest, and the reply comes back to the single onSuccess callback. onSuccess
 * tells the replies apart by the shared requestCode field, so each request method must set
 * requestCode before it sends. Paging is driven by lodingData: refresh (3), load more (1) or retry
 * (0). setLoadPage turns it into pageNo, and the case 35 handler decides whether the new page
 * replaces or extends taskBeanAll. Row actions record the tapped item in itemAll and its index in
 * checkedPosition. The confirm dialogs and the success handlers later read those two fields.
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ZmTaskTopApi;
import elmemex.com.wp.api.adminapi.GetZmTaskApi;
import elmemex.com.wp.api.adminapi.ResendMsgApi;
import elmemex.com.wp.api.adminapi.ZmCloseTaskApi;
import elmemex.com.wp.api.adminapi.ZmEditTaskApi;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.listener.ClickOverItemViewListener;
import elmemex.com.wp.listener.OnSendListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.ProupOverAdapter;
import elmemex.com.wp.view.adapter.ProupZmAdapter;
import elmemex.com.wp.view.adapter.ProupgroupAdapter;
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

import static elmemex.com.wp.api.netcode.RequestCode.CLOSETASK;
import static elmemex.com.wp.api.netcode.RequestCode.DELETETASK;
import static elmemex.com.wp.api.netcode.RequestCode.RESENDMSGAPI;
import static elmemex.com.wp.api.netcode.RequestCode.ZMTASK_IS_TOP;

public class TaskZmAdminManagerFragment extends  BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {
    Unbinder unbinder;

    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;

    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.searchlayout)
    SearchLayout searchlayout;

    @BindView(R.id.textwater)
    TextView textwater;
    private View view;
    /**
     * Built in initTopBar and handed to setRefreshLodingMore; it always mirrors taskBeanAll,
     * because every list change clears it and refills it from that list.
     */
    private TasktgManagerAdminAdapter taskManagerAdapter;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Holds every page fetched since the last refresh. Adapter positions and checkedPosition index
     * into this list.
     */
    private ArrayList<TaskStatisticsBean> taskBeanAll = new ArrayList<>();
    private ArrayList<TaskBean.Result> taskBeanList = new ArrayList<>();
    private TaskInfo taskInfo = null;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    /**
     * Filters sent with each list request. title comes from the search box and states from the
     * search layout's send callback; initData reads their current values on each load.
     */
    private String title = "", states = "", typeid = "";
    /**
     * The page parsed from the most recent list reply. It is merged into taskBeanAll and never
     * shown directly.
     */
    private List<TaskStatisticsBean> taskStatisticsBeanList;
    private long time1 = 0;
    /**
     * Latch for the scroll handler: it is set after one fade so the search bar animates at most
     * once per scroll gesture, and cleared when scrolling goes idle.
     */
    boolean canChange = false;
    boolean istest = false;

    public static TaskZmAdminManagerFragment newInstance() {
        return new TaskZmAdminManagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound before initTopBar, because initTopBar dereferences the
        // @BindView fields, which stay null until ButterKnife.bind has run.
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
        // Uses the filter fields as they stand now. setLoadPage inside getTaskList reads
        // lodingData, so callers must set lodingData before this runs.
        getTaskList(title, states, typeid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the add screen and request 10 is the receive screen. Result code 0 is also
        // Activity.RESULT_CANCELED, so returning with back also refreshes the list.
        if (requestCode == 0 && resultCode == 0) {
            onRefreshing(commonRefreshLayout);
        }
        if (requestCode == 10 && resultCode == 0) {
            onRefreshing(commonRefreshLayout);
        }

    }

    private void initTopBar() {
        topbar.setTitle("特约投稿");
        topbar.addRightImageButton(R.mipmap.taskadd, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result (request 0) so onActivityResult can reload page 1 after a
                // task is added.
                Intent intent = new Intent(mActivity, TaskZmAddAcy.class);
                startActivityForResult(intent, 0);
            }
        });

        commonStateLayout.setOnStateCallListener(this);
        taskManagerAdapter = new TasktgManagerAdminAdapter(mActivity, app);
        // Inherited helper that wires this fragment as the refresh and load-more delegate, so
        // pull-down calls onRefreshing and reaching the end calls onLoadingMore.
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, taskManagerAdapter);
        taskManagerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long iz) {

                // Taps are acted on only while canClick is false. It is set before the detail
                // screen opens so repeat taps are dropped; changeClickState is inherited.
                if (!canClick) {
                    pos = position;
                    canClick = true;
                    changeClickState();
                    Intent intent = new Intent(mActivity, TaskZmAdminDetailAcy.class);
                    // Reads taskBeanAll with the adapter position, which matches because the
                    // adapter is always refilled from taskBeanAll in the same order.
                    intent.putExtra("task", taskBeanAll.get(pos));
                    startActivity(intent);
                }
            }
        });

        taskManagerAdapter.setClickItemListener(new ClickItemViewListener<TaskStatisticsBean>() {
            @Override
            public void clickItem(TaskStatisticsBean item, int flag, View view) {
                // The item and its index are kept so the popup's later menu choice and the dialog
                // callbacks act on this row.
                itemAll = item;
                checkedPosition = flag;
                // Users whose group created the task get the full management menu. Everyone else
                // gets the group menu, which only offers the receive screen.
                if (app.getUser_2().getGroupId() == itemAll.getCreaterGroup()) {
                    initListPopupIfNeed();
                    mListPopup.setAnimStyle(3);
                    mListPopup.setPreferredDirection(1);
                    mListPopup.show(view);
                } else {
                    initListGroupPopupIfNeed();
                    mListGroupPopup.setAnimStyle(3);
                    mListGroupPopup.setPreferredDirection(1);
                    mListGroupPopup.show(view);

                }
            }
        });
        taskManagerAdapter.setClickOverItemViewListener(new ClickOverItemViewListener<TaskStatisticsBean>() {
            @Override
            public void clickItem(TaskStatisticsBean item, int flag, View view) {
                itemAll = item;
                checkedPosition = flag;
                if (app.getUser_2().getGroupId() == itemAll.getCreaterGroup()) {
                    // The finished-task menu appears only for the creating group; for other users
                    // the tap does nothing.
                    initListPopupOverTask();
                    mListOverPopup.show(view);
                }
            }
        });
        searchlayout.search(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The typed text becomes the title filter for every later load, including load
                    // more, until the user searches again.
                    title = v.getText().toString();
                    onRefreshing(commonRefreshLayout);
                    hideKeyboard(v);
                    // Marks the next empty reply as a search result, so onSuccess clears the list
                    // and shows the empty state instead of a toast.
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
                // The result of this check is not used, so typing alone starts no request; only
                // the IME search action reloads.
                StringUtil.isNull(s.toString());
            }
        });
        searchlayout.setOnSendListener(new OnSendListener() {
            @Override
            public void sendComment(String content) {
                // The chosen value becomes the status filter, and the list reloads from page 1.
                states = content;
                onRefreshing(commonRefreshLayout);

            }
        });

        commonRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("test", newState + "");
                // Reaching idle ends a gesture and re-arms the fade latch.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    canChange = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("test", "dy:" + dy);
                // dy < 0 means the content moves back toward the top, so the search bar fades in.
                // dy > 0 fades it out, but only when more than 7 tasks are loaded; a short list
                // never hides the search box.
                if (dy < 0) {

                    if (!canChange) {
                        searchlayout.setViewFadeIn();
                        canChange = true;
                    }
                } else if (dy > 0) {
                    if (!canChange) {
                        if (taskBeanAll.size() > 7 ) {
                            searchlayout.setViewFadeOut();
                            canChange = true;
                        }
                    }
                }

            }
        });


        try {
            // Draws a watermark with the user and login names. A failure here only prints a stack
            // trace, since all other setup has already run.
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Index of the last row opened in the detail screen.
     */
    int pos;

    @Override
    public void onSuccess(String object) {
        // requestCode is whatever the last request method set. A reply is decoded with that code,
        // so it must belong to the most recent request.
        switch (requestCode) {
            case 35:
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String returnCode = jsonObject.getString("returnCode");
                    // Only returnCode "100" is handled; any other code leaves the list as it is,
                    // and the progress indicator is still dismissed below.
                    if (returnCode.equals("100")) {
                        JSONObject returnObject = jsonObject.getJSONObject("returnData");
                        String result = returnObject.getString("result");
                        // fastjson parses the returnData.result string into a list; an absent or
                        // empty array leads to the empty branch.
                        taskStatisticsBeanList = JSON.parseObject(result, new TypeReference<List<TaskStatisticsBean>>() {
                        });
                        if (taskStatisticsBeanList == null || taskStatisticsBeanList.size() == 0) {
                            // Empty reply with nothing loaded so far: the error state layout
                            // replaces the list.
                            if (taskBeanAll != null && taskBeanAll.size() == 0) {
                                commonStateLayout.setVisibility(View.VISIBLE);
                                commonStateLayout.showError(1);
                                commonRefreshLayout.setVisibility(View.GONE);
                            } else if (lodingData == 3 || (isSearch && lodingData != 1)) {
                                taskManagerAdapter.clear();
                                taskBeanAll.clear();
                                taskManagerAdapter.addAll(taskBeanAll);
                                commonStateLayout.setVisibility(View.VISIBLE);
                                commonStateLayout.showError(1);
                                commonRefreshLayout.setVisibility(View.GONE);
                                isSearch = false;
                            } else {
                                // Empty reply to load more or retry while rows are shown, e.g.
                                // load more past the last page: the rows stay and only a toast
                                // appears.
                                ProjectUtil.show(mActivity, getString(R.string.data_no));
                            }
                        } else {
                            commonStateLayout.setVisibility(View.GONE);
                            commonRefreshLayout.setVisibility(View.VISIBLE);
                            // Refresh (3) replaces the list with page 1, while load more (1) and
                            // retry (0) append. For example, with 20 rows loaded, a load more
                            // returning 10 gives 30 rows, and a refresh returning 10 gives 10.
                            switch (lodingData) {
                                case 1:
                                    taskBeanAll.addAll(taskStatisticsBeanList);
                                    break;
                                case 3:
                                    taskBeanAll.clear();
                                    taskBeanAll.addAll(taskStatisticsBeanList);
                                    break;
                                case 0:
                                    taskBeanAll.addAll(taskStatisticsBeanList);
                                    break;
                            }
                            // The adapter is rebuilt from the whole list rather than from the new
                            // page alone, so it always matches taskBeanAll.
                            taskManagerAdapter.clear();
                            taskManagerAdapter.addAll(taskBeanAll);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RESENDMSGAPI:
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String returnCode = jsonObject.getString("returnCode");
                    // The resend reply also counts returnCode "101" as handled. A returnMsg equal
                    // to the fixed success text shows a fixed confirmation; any other message is
                    // shown as sent.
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
            case CLOSETASK:
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("100")) {
                        if (jsonObject.getString("returnMsg").equals("请求成功")) {
                            ProjectUtil.show(mActivity, "操作成功！");
                            // The closed state is written locally at checkedPosition (status 2)
                            // and only that row is redrawn, with no reload. checkedPosition must
                            // still point to the item that closeTask sent.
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
            case DELETETASK: {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("100")) {
                        // The deleted row is removed from the adapter and from taskBeanAll at
                        // checkedPosition, so both lists stay aligned with no reload.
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
            }
            break;
            case ZMTASK_IS_TOP: {

                Log.w("ct--", "taskzmadmin fragmrnt ZMTASK_IS_TOP data == " + object);
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String returnCode = jsonObject.getString("returnCode");
                    // Pinning changes the order on the server, so success starts the same page-1
                    // reload that onRefreshing does.
                    if (returnCode.equals("100")) {
                        showProgress = true;
                        lodingData = 3;
                        mHandler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            break;
        }
        // Runs after every branch, because each case catches its own exceptions and then breaks
        // out.
        dismissQmuiProg();
    }

    @Override
    public void onError(ApiException e) {
        // A failed load more gives back its page number, so the next load more asks for it again.
        if (requestCode == 35 && lodingData == 1) {
            pageNo--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh: lodingData 3 makes setLoadPage reset pageNo to 1 and makes the case 35 handler
        // replace the list. It is set before the message is posted so the load reads the new mode.
        showProgress = true;
        lodingData = 3;
        mHandler.sendEmptyMessage(3);

    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        showProgress = true;
        // Load more: lodingData 1 makes setLoadPage add one to pageNo and makes the handler
        // append. Returning true tells BGARefreshLayout that loading has started.
        lodingData = 1;
        mHandler.sendEmptyMessage(1);
        return true;
    }

    /**
     * Turns lodingData into the page number. With pageNo 2, a load more requests 3 and a refresh
     * requests 1. Retry (0) leaves pageNo unchanged, so it asks for the same page again.
     */
    private void setLoadPage() {
        switch (lodingData) {
            case 3:
                pageNo = 1;
                break;
            case 1:
                pageNo++;
                break;
        }
    }

    public void getTaskList(String title, String status, String typeId) {
        setLoadPage();

        requestCode = 35;
        GetZmTaskApi getZmTaskApi = new GetZmTaskApi();
        getZmTaskApi.setHeader(app.getCookie());
        // The list request shows no progress of its own; dismissQmuiProg in onSuccess still runs
        // when the reply arrives.
        getZmTaskApi.setShowProgress(false);
        getZmTaskApi.setPageNo(pageNo);
        getZmTaskApi.setTitle(title);
        getZmTaskApi.setStatus(status);
        getZmTaskApi.setTypeId(typeId);
        pClass.startHttpRequest(mActivity, getZmTaskApi);
    }

    public void resendMsg(TaskStatisticsBean item) {
        requestCode = RESENDMSGAPI;
        ResendMsgApi resendMsgApi = new ResendMsgApi();
        resendMsgApi.setShowProgress(false);
        resendMsgApi.setHeader(app.getCookie());
        resendMsgApi.setId(item.getId());
        pClass.startHttpRequest(mActivity, resendMsgApi);
    }

    public void closeTask(TaskStatisticsBean item) {
        requestCode = CLOSETASK;
        ZmCloseTaskApi zmCloseTaskApi = new ZmCloseTaskApi();
        zmCloseTaskApi.setShowProgress(false);
        zmCloseTaskApi.setHeader(app.getCookie());
        zmCloseTaskApi.setId(item.getId());
        pClass.startHttpRequest(mActivity, zmCloseTaskApi);
    }

    public void deleteTask(TaskStatisticsBean item) {
        requestCode = DELETETASK;
        ZmEditTaskApi zmEditTaskApi = new ZmEditTaskApi();
        zmEditTaskApi.setShowProgress(true);
        zmEditTaskApi.setHeader(app.getCookie());
        zmEditTaskApi.setId(item.getId());
        // A delete is sent as status 4 through the edit API; the reply is handled by the case 51
        // branch.
        zmEditTaskApi.setStatus(4);
        pClass.startHttpRequest(mActivity, zmEditTaskApi);
    }

    public void topTask(TaskStatisticsBean item, int isTop) {
        requestCode = ZMTASK_IS_TOP;
        ZmTaskTopApi zmTaskTopApi = new ZmTaskTopApi();
        zmTaskTopApi.setShowProgress(true);
        zmTaskTopApi.setHeader(app.getCookie());
        zmTaskTopApi.setId(item.getId());
        // isTop is 1 to pin and 0 to unpin, as passed by ShowTopTrue and ShowTopFalse.
        zmTaskTopApi.setIsTop(isTop);
        pClass.startHttpRequest(mActivity, zmTaskTopApi);
    }

    @Override
    public void reCall() {
        showProgress = true;
        lodingData = 0;
        mHandler.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * The row that the open popup or dialog acts on; it is overwritten by every row-menu tap.
     */
    TaskStatisticsBean itemAll;
    /**
     * Adapter and taskBeanAll index of itemAll. The close and delete success handlers update the
     * row at this index.
     */
    private int checkedPosition;

    private QMUIListPopup mListPopup;
    private QMUIListPopup mListOverPopup;

    private QMUIListPopup mListGroupPopup;

    /**
     * Unlike the other two menus, this popup is rebuilt on every tap because its adapter depends
     * on whether the tapped item is pinned.
     */
    private void initListPopupIfNeed() {
        Log.w("ct--", "initListPopupIfNeed  istop == " + itemAll.getIsTop());
        ProupZmAdapter adapter;
        // An isTop of 1 gives the adapter mode 1, so the first entry works as unpin; any other
        // value gives mode 0, where it works as pin.
        if (itemAll.getIsTop() == 1) {
            adapter = new ProupZmAdapter(mActivity, 1);
        } else {
            adapter = new ProupZmAdapter(mActivity, 0);
        }
        mListPopup = new QMUIListPopup(getContext(), 2, adapter);
        mListPopup.create(QMUIDisplayHelper.dp2px(getContext(), 130), QMUIDisplayHelper.dp2px(getContext(), 260), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Menu indexes: 0 pin or unpin, 1 receive screen, 2 resend SMS dialog, 3 edit
                // screen, 4 close dialog, 5 delete dialog. The order must match the rows of
                // ProupZmAdapter.
                if (i == 0) {
                    if (itemAll.getIsTop() == 1) {
                        ShowTopFalse();
                    } else {
                        ShowTopTrue();
                    }
                } else if (i == 1) {
                    Intent intent = new Intent(mActivity, TaskReciveAcy.class);
                    intent.putExtra("forList", true);
                    intent.putExtra("item", itemAll);
                    // Opened for a result (request 10) so onActivityResult reloads on return. The
                    // check extra is 2 here and 0 in the group menu.
                    intent.putExtra("check", 2);
                    startActivityForResult(intent, 10);
                } else if (i == 2) {
                    showDialog();
                } else if (i == 3) {
                    Intent intent = new Intent(mActivity, TaskZmEditAcy.class);
                    intent.putExtra("item", itemAll);
                    startActivity(intent);
                } else if (i == 4) {
                    showCloseTaskDialog();
                } else if (i == 5) {
                    showDeleteDialog(itemAll);
                }
                // Dismissed for every index, including ones with no action.
                mListPopup.dismiss();
            }
        });
        mListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void initListGroupPopupIfNeed() {
        // Built once and reused; the menu does not depend on the item, and the item is read from
        // itemAll when a row is chosen.
        if (mListGroupPopup == null) {
            ProupgroupAdapter adapter = new ProupgroupAdapter(mActivity);
            mListGroupPopup = new QMUIListPopup(getContext(), 2, adapter);
            mListGroupPopup.create(QMUIDisplayHelper.dp2px(getContext(), 130), QMUIDisplayHelper.dp2px(getContext(), 210), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only index 0 does anything; it opens the receive screen with check 0.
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
    }

    private void initListPopupOverTask() {
        // Built once; anim style and direction are set on every call, after the null check.
        if (mListOverPopup == null) {
            ProupOverAdapter adapter = new ProupOverAdapter(mActivity);
            mListOverPopup = new QMUIListPopup(getContext(), 2, adapter);
            mListOverPopup.create(QMUIDisplayHelper.dp2px(getContext(), 130), QMUIDisplayHelper.dp2px(getContext(), 170), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index 0 opens the general edit screen with task extra 2; index 1 asks to
                    // delete.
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
     * Asks for confirmation, then resends the SMS for itemAll; cancelling sends nothing.
     */
    public void showDialog() {
        MyDialog dialog = new MyDialog(mActivity, R.style.MyDialog);
        dialog.setTitle("确定发送短信？");
        dialog.setMessage("发送短信提醒任务接收人");
        dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                resendMsg(itemAll);
                dialog.dismiss();

            }
        });
        dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirming sends the close request for itemAll; on success the row's status is updated at
     * checkedPosition.
     */
    public void showCloseTaskDialog() {
        MyDialog dialog = new MyDialog(mActivity, R.style.MyDialog);
        dialog.setTitle("结束任务");
        dialog.setMessage("确定结束任务？");
        dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                closeTask(itemAll);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirming pins itemAll with isTop 1; a successful reply reloads page 1.
     */
    public void ShowTopTrue() {
        MyDialog dialog = new MyDialog(mActivity, R.style.MyDialog);
        dialog.setTitle("置顶任务");
        dialog.setMessage("确定置顶任务？");
        dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                topTask(itemAll, 1);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirming unpins itemAll with isTop 0; it takes the same reload path as pinning.
     */
    public void ShowTopFalse() {
        MyDialog dialog = new MyDialog(mActivity, R.style.MyDialog);
        dialog.setTitle("取消置顶");
        dialog.setMessage("确定取消置顶任务？");
        dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                topTask(itemAll, 0);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Takes the item explicitly and shows its title as the message, but the success handler still
     * removes the row at checkedPosition.
     */
    public void showDeleteDialog(TaskStatisticsBean item) {
        MyDialog dialog = new MyDialog(mActivity, R.style.MyDialog);
        dialog.setTitle("是否删除？");
        dialog.setMessage(item.getTitle());
        dialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                deleteTask(item);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void hideKeyboard(View view) {
        // Uses the given view's window token, so it must be a view that is attached to a window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }
}
