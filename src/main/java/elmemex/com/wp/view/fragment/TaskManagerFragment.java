/*
 * Shows a paged list of tasks, optionally narrowed to one admin picked from a horizontal strip,
 * and opens a detail screen for a tapped task. Strip taps, pull gestures and the state layout's
 * retry set lodingData and post to the base class's mHandler; getTaskList then derives the page,
 * and onSuccess merges each page into taskBeanAll. A tap on a row requests that task's info, the
 * TASKINFO reply chooses the detail screen by task style, and the status that screen returns is
 * written back into the tapped row. Both requests share the base class's requestCode field, and
 * onSuccess routes each reply by its current value.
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
import elmemex.com.wp.api.netcode.ReceiverListApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;

import static elmemex.com.wp.api.netcode.RequestCode.RECEIVERLIST;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.TaskDetailAcy;
import elmemex.com.wp.view.activity.TaskMultipleDetailzpzAcy;
import elmemex.com.wp.view.adapter.HorizontalListViewAdapter;
import elmemex.com.wp.view.adapter.TaskManagerAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskManagerFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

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
    @BindView(R.id.hl_title)
    HorizontalListView hl_title;

    private HorizontalListViewAdapter adapter;
    /**
     * An empty string means all admins; otherwise it holds the chosen admin's id as decimal text.
     */
    private String paramUserId = "";
    private QMUITipDialog tipDiaweblog;
    private final Handler tipHandler = new Handler();

    public static TaskManagerFragment newInstance() {
        return new TaskManagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initDatas must fill list before initTopBar reads list.size() to decide whether the strip
        // is hidden.
        view = inflater.inflate(R.layout.fragment_task, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDatas();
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
        try {
            // The loading dialog is shown, and a dismiss is posted to run after 10000 ms, so the
            // dialog also closes when no RECEIVERLIST reply arrives to dismiss it.
            tipDiaweblog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载中")
                    .create();
            if (null != tipDiaweblog && !tipDiaweblog.isShowing()) {
                tipDiaweblog.show();
            }
            tipHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDiaweblog.dismiss();
                }
            }, 10000);
            getTaskList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Code 0 is the detail screen opened for row pos. Its result code becomes that row's
            // userStatus, and only that row is redrawn. The size check skips the update when the
            // list was cleared or shrank while the detail screen was open.
            switch (requestCode) {
                case 0:
                    if (taskBeanAll.size() > pos) {
                        taskBeanAll.get(pos).setUserStatus(resultCode);
                        taskManagerAdapter.notifyItemChanged(pos);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TaskManagerAdapter taskManagerAdapter;
    /**
     * Holds all rows since the last reset; the adapter is rebuilt from this list, and pos indexes
     * into it.
     */
    private ArrayList<TaskBean.Result> taskBeanAll = new ArrayList<>();
    private ArrayList<TaskBean.Result> taskBeanList = new ArrayList<>();

    //位置
    int pos;

    private void initTopBar() {
        try {
            topbar.setTitle(getString(R.string.tougao_task));
            setleftBar(topbar);

            commonStateLayout.setOnStateCallListener(this);
            taskManagerAdapter = new TaskManagerAdapter(mActivity);
            // Two entries or fewer means at most one matching admin, so the strip is hidden and
            // the adapter is put in admin mode. isBeAdmin ends up true in both branches and is
            // later passed to the multi-detail screen.
            if (list.size() <= 2) {
                hl_title.setVisibility(View.GONE);
                taskManagerAdapter.setAdmin(true);
                isBeAdmin = true;
            } else {
                taskManagerAdapter.setAdmin(false);
                isBeAdmin = true;
            }
            setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, taskManagerAdapter);
            taskManagerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, long id) {
                    // canClick stops further taps while one task's info is being fetched. It is
                    // set here and passed on through the base class's changeClickState. pos
                    // records the tapped row for the TASKINFO reply and for onActivityResult.
                    if (!canClick && !listPending) {
                        getTaskInfo(taskBeanAll.get(pos));
                        TaskManagerFragment.this.pos = pos;
                        canClick = true;
                        changeClickState();
                    }

                }
            });
            try {
                // Each link of the chain is checked before the watermark is drawn, and any other
                // exception is still printed and ignored.
                if (app != null && app.getUser_2() != null && app.getUser_2().getUserName() != null) {
                    drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is an entry made in initDatas with id 0; after it come the app's admins with roleId
     * 4, in the app's order.
     */
    List<AdminBean> list = new ArrayList<>();

    private void initDatas() {
        list.clear();
        AdminBean bean = new AdminBean();
        bean.setCustName("全部");
        bean.setId(0);
        list.add(bean);
        for (int i = 0; i < app.getListadmin().size(); i++) {
            if (app.getListadmin().get(i).getRoleId() == 4) {
                list.add(app.getListadmin().get(i));
            }
        }

        //设置适配器
        adapter = new HorizontalListViewAdapter(getActivity(), list);

        hl_title.setAdapter(adapter);

        //设置默认选中第一个
        adapter.setSelectIndex(0);

        hl_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                // Position 0 clears the admin filter. Any other position sends that admin's id;
                // for example, id 12 becomes "12".
                if (position == 0) {
                    paramUserId = "";
                } else {
                    paramUserId = list.get(position).getId() + "";
                }

                // Rows leave both the list and the adapter before the REFRESHING message, so the
                // previous admin's tasks are not shown in the meantime.
                taskBeanAll.clear();

                taskManagerAdapter.clear();
                showProgress = true;
                lodingData = REFRESHING;
                mHandler.sendEmptyMessage(REFRESHING);
            }
        });
    }

    private boolean isBeAdmin = false;

    @Override
    public void onSuccess(String result) {
        // requestCode holds the kind of request that was started last, either RECEIVERLIST or
        // TASKINFO.
        switch (requestCode) {
            case RECEIVERLIST:
                listPending = false;
                if (null != tipDiaweblog && tipDiaweblog.isShowing()) {
                    tipDiaweblog.dismiss();
                }
                Log.w("ct--", "onSuccess RECEIVERLIST data == " + result);
                TaskBean taskBean = JSON.parseObject(result, new TypeReference<TaskBean>() {
                });
                List<TaskBean.Result> taskBeanList = taskBean.getResult();
                if (taskBeanList != null && taskBeanList.size() != 0) {
                    commonStateLayout.setVisibility(View.GONE);
                    commonRefreshLayout.setVisibility(View.VISIBLE);
                    // REFRESHING replaces the rows with this page, while IDLE and PULL_DOWN
                    // append. For example, 15 held rows plus a 15-row page gives 30, and the
                    // adapter is then rebuilt from the whole list.
                    switch (lodingData) {
                        case IDLE:
                            this.taskBeanAll.addAll(taskBeanList);
                            break;
                        case REFRESHING:
                            this.taskBeanAll.clear();
                            this.taskBeanAll.addAll(taskBeanList);
                            break;
                        case PULL_DOWN:
                            this.taskBeanAll.addAll(taskBeanList);
                            break;
                    }
                    taskManagerAdapter.clear();
                    taskManagerAdapter.addAll(this.taskBeanAll);
                } else {
                    // An empty reply shows the error state whenever no rows are held, whatever the
                    // page. Otherwise the rows stay and only a toast reports that there is no more
                    // data.
                    if (taskBeanAll != null && taskBeanAll.size() == 0) {
                        commonStateLayout.setVisibility(View.VISIBLE);
                        commonStateLayout.showError(1);
                        commonRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ProjectUtil.show(mActivity, "没有更多数据了!");
                    }
                }
                break;
            case TASKINFO:
                Log.w("ct--", "TaskManagerFragment onSuccess TASKINFO ==" + result);
                taskInfo = JSON.parseObject(result, new TypeReference<TaskInfo>() {
                    });
                // Style 2 opens the multi-detail screen with isBeAdmin and pushType 2; any other
                // style opens the plain detail screen. Both use request code 0, so
                // onActivityResult updates the row at pos.
                if (taskInfo.getTaskStyle() == 2) {
                    StringUtil.matchLinkList(taskBeanAll.get(pos).getContent());
                    Intent intent = new Intent(mActivity, TaskMultipleDetailzpzAcy.class);
                    intent.putExtra("isBeAdmin", isBeAdmin);
                    intent.putExtra("task", taskBeanAll.get(pos));
                    intent.putExtra("pushType", 2);
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent(mActivity, TaskDetailAcy.class);
                    intent.putExtra("task", taskBeanAll.get(pos));
                    startActivityForResult(intent, 0);
                }

                break;
        }
    }
    
    private TaskInfo taskInfo = null;

    @Override
    public void onError(ApiException e) {
        if (requestCode == RECEIVERLIST) {
            listPending = false;
        }
    }

    @Override
    public void connectNetwork() {
        // Without a network no request is sent, so no reply will clear listPending.
        listPending = false;
        super.connectNetwork();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tipHandler.removeCallbacksAndMessages(null);
        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
            tipDiaweblog.dismiss();
        }
        unbinder.unbind();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        Log.w("ct--", "taskmanager onRefreshing === ");
        // Pull gestures post with showProgress false, while strip taps and reCall set it true.
        showProgress = false;
        lodingData = REFRESHING;
        mHandler.sendEmptyMessage(REFRESHING);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        Log.w("ct--", "taskmanager onLoadingMore === ");
        showProgress = false;
        lodingData = PULL_DOWN;
        mHandler.sendEmptyMessage(PULL_DOWN);
        return true;
    }

    /**
     * 设置下拉加载，上啦刷新时的页码
     */
    private void setLoadPage() {
        // PULL_DOWN advances the page and REFRESHING returns to page 1. IDLE leaves the page
        // alone, so a reCall asks for the current page again and appends its rows.
        switch (lodingData) {
            case PULL_DOWN:
                pageNo++;
                break;
            case REFRESHING:
                pageNo = 1;
                break;
        }
    }

    private long time = 0;

    /**
     * True while a page-list request has been sent and its reply has not yet arrived.
     */
    private boolean listPending = false;

    public void getTaskList() {
        try {
            // The page is adjusted before it is copied into the request, and requestCode is set
            // before sending so the reply is handled as RECEIVERLIST.
            setLoadPage();
            requestCode = RECEIVERLIST;
            ReceiverListApi receiverListApi = new ReceiverListApi();
            receiverListApi.setPageNo(pageNo);
            receiverListApi.setHeader(app.getCookie());
            receiverListApi.setParamUserId(paramUserId);
            receiverListApi.setPlatformType("1");
            listPending = true;
            pClass.startHttpRequest(mActivity, receiverListApi);
        } catch (Exception e) {
            listPending = false;
            e.printStackTrace();
        }
    }

    public void getTaskInfo(TaskBean.Result result) {
        // Setting requestCode to TASKINFO sends the next reply to the branch of onSuccess that
        // opens a detail screen.
        requestCode = TASKINFO;
        TaskInfoApi taskInfoApi = new TaskInfoApi();
        taskInfoApi.setHeader(app.getCookie());
        taskInfoApi.setId(result.getId() + "");
        Log.w("ct--", "task manager getTaskInfo == " + result.getReceiverId());
        // Both values go as text: the task's own id, and its receiverId as the user parameter
        // rather than the strip's current selection.
        taskInfoApi.setParamUserId(result.getReceiverId() + "");
        pClass.startHttpRequest(mActivity, taskInfoApi);
    }

    @Override
    public void reCall() {
        // Runs when the state layout asks to retry. IDLE keeps the current page, and the reply's
        // rows are appended to those already held.
        showProgress = true;
        lodingData = IDLE;
        mHandler.sendEmptyMessage(IDLE);
    }
}
