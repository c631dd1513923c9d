/*
 * Shows an admin the articles one group submitted for one task. The admin can pull to refresh,
 * page through the list, and open a row's popup menu to award bonus points or reject the article.
 * onCreate reads the task and group from the intent, builds the layout, binds the views and sends
 * the first list request. Every request sets requestCode just before it goes out through pClass,
 * and onSuccess switches on that code to parse the reply. Refresh and load-more callbacks post
 * delayed messages to mHandler, which sends the list request again; taskBeanAll is the one
 * accumulated list the adapter is rebuilt from, and curPosition/clickItem remember the row the
 * popup was opened for.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.CheckArticle;
import elmemex.com.wp.api.adminapi.EditScore;
import elmemex.com.wp.api.adminapi.GetContentApi;
import elmemex.com.wp.api.adminapi.GetGroupArticleListApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.listener.OnCommonSumListener;
import elmemex.com.wp.listener.OnScrollListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.adapter.CommentAdminAdapter;
import elmemex.com.wp.view.adapter.ProupItemAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.beanadmin.TaskDone;
import elmemex.com.wp.view.wheel.FullyLinearLayoutManager;
import elmemex.com.wp.view.wheel.MakeScoreView;
import elmemex.com.wp.view.wheel.SearchLayout;
import elmemex.com.wp.view.wheel.StateLayout;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.ARTICLELIST;
import static elmemex.com.wp.api.netcode.RequestCode.CHECKARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.GETCONTAPI;
import static elmemex.com.wp.api.netcode.RequestCode.MAKESCORE;

public class TaskAdminDeItemAcy extends BaseActivity implements BGARefreshLayout .BGARefreshLayoutDelegate, StateLayout .OnStateLayoutCallListener {

    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.searchlayout)
    SearchLayout searchlayout;
    /**
     * Total row count from the latest list reply; it is forwarded to onCommonSumListener on every
     * reply, including an empty one.
     */
    private int sum = 0;
    /**
     * Every row loaded so far across pages. The adapter is always cleared and refilled from this
     * list, so curPosition indexes both the same way.
     */
    private ArrayList<CommentListBean.Result> taskBeanAll = new ArrayList<>();
    ArrayList<CommentListBean.Result> taskBeanList = new ArrayList<>();
    /**
     * commentBeanList is the raw page from the reply; commentBeanList1 holds the same rows after
     * each has been given taskStyle 2.
     */
    List<CommentListBean.Result> commentBeanList, commentBeanList1;
    String time = "";
    private TaskInfo taskInfo;
    private int count;
    /**
     * Set together with clickItem when a row's inner view is tapped, and read later by makeScore
     * and checkArticle to pick the target row.
     */
    private int curPosition = 0;
    private int curScore = 0;
    private boolean listPending = false; // a list request went out and its reply is awaited
    CommentListBean.Result clickItem = null, delitem;
    /**
     * Stores the string and drops all accumulated rows, with the page back at 1, so the next list
     * request starts over; it sends no request itself.
     */
    public void setTime(String time) {
        this.time = time;
        taskBeanAll.clear();
        pageNo = 1;
    }
    private Unbinder unbinder;
    private TaskDone.Result item;
    private LinearLayout llMinenfo;
    private View view;
    private CommentAdminAdapter commentAdapter;


    // 1: load the next page, 3: reload from the first page
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stops the load-more indicator, advances to the next page and sends the list
                // request for it.
                case 1:
                    commonRefreshLayout.endLoadingMore();
                    try {
                        pageNo = pageNo + 1;
                        getIpush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // pageNo and lodingData are already reset by the caller, so this only stops
                    // the spinner and refetches page 1.
                    commonRefreshLayout.endRefreshing();

                    try {

                        getIpush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    public static TaskAdminDeItemAcy newInstance() {
        return new TaskAdminDeItemAcy();
    }

    /**
     * Optional; receives the total row count after every list reply, and is skipped when null.
     */
    OnCommonSumListener onCommonSumListener;

    public void setOnCommonSumListener(OnCommonSumListener onCommonSumListener) {
        this.onCommonSumListener = onCommonSumListener;
    }

    OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both extras are needed: item gives the title and group id, taskInfo the task id. If item
        // is missing, initTopBar throws before setContentView and the catch below leaves the
        // activity without content.
        taskInfo = (TaskInfo) intent.getSerializableExtra("taskInfo");
        item = (TaskDone.Result) intent.getSerializableExtra("item");
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        try {
            initTopBar(item.getGroupName(), true, this, llMinenfo);
            View viewch = LayoutInflater.from(this).inflate(R.layout.task_admindetailitem, null);
            llMinenfo.addView(viewch);
            setContentView(view);
            // Binds against the child layout, because the bound ids live in task_admindetailitem,
            // which is added inside llMinenfo.
            ButterKnife.bind(this, viewch);
            // Must run before getIpush, since the request shows progressBarloading and its reply
            // fills commentAdapter.
            initView();
            try {
                getIpush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private void initView() {
        searchlayout.setBootomGone();
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        commonStateLayout.setOnStateCallListener(this);
        commonRefreshLayout.setDelegate(this);
        commonRefreshLayout.setPullDownRefreshEnable(true);
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(TaskAdminDeItemAcy.this, true));
        commonRecyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdminAdapter(this, app);
        commonRecyclerView.setAdapter(commentAdapter);
        // A plain row tap opens the detail screen with the article id and the admin flag set.
        commentAdapter.setClickItemListener(new ClickItemListener<CommentListBean.Result>() {
            @Override
            public void clickItem(CommentListBean.Result item, int position) {
                Intent intent = new Intent(TaskAdminDeItemAcy.this, CommentAdminDetailAcy.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("isadmin",true);
                startActivity(intent);
            }
        });
        // Tapping the row's inner view remembers the row, sends the count request (code 57) and
        // shows the action popup anchored at that view. The popup is built only once. The tap does
        // nothing while a list reply is awaited, so that reply is not read as the count reply.
        commentAdapter.setClickItemViewListener(new ClickItemViewListener<CommentListBean.Result>() {
            @Override
            public void clickItem(CommentListBean.Result item, int position, View view) {
                if (listPending) return;
                curPosition = position;
                clickItem = item;
                getContApi();
                initListPopupIfNeed();
                mListPopup.setAnimStyle(3);
                mListPopup.setPreferredDirection(1);
                mListPopup.show(view);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String data) {
        // requestCode holds whatever the most recent request set, so the branch chosen depends on
        // which request was sent last.
        switch (requestCode) {
            case ARTICLELIST:
                listPending = false;
                // Code 12: one page of group articles with its total row count.
                CommentListBean bank = JSON.parseObject(data, new TypeReference<CommentListBean>() {
                });
                Log.w("ct--", "ARTICLELIST data == " + data);
                sum = bank.getTotalRows();
                commentBeanList = bank.getResult();
                commentBeanList1 = new ArrayList<>();
                if (onCommonSumListener != null) {
                    onCommonSumListener.getSum(sum);
                }
                if (commentBeanList != null && commentBeanList.size() != 0) {
                    progressBarloading.setVisibility(View.GONE);
                    commonStateLayout.setVisibility(View.GONE);
                    commonRefreshLayout.setVisibility(View.VISIBLE);
                    for (CommentListBean.Result bean : commentBeanList) {
                        bean.setTaskStyle(2);
                        commentBeanList1.add(bean);
                    }
                    // lodingData 3 replaces the list, as after a pull-down refresh; any other
                    // value appends. For example, a refresh whose page 1 returns 20 rows leaves
                    // taskBeanAll holding exactly those 20.
                    if (lodingData == 3) {
                        taskBeanAll.clear();
                        taskBeanAll.addAll(commentBeanList1);
                        lodingData = 0;
                    } else if (lodingData == 1) {
                        taskBeanAll.addAll(commentBeanList1);
                        pageNo++;
                    } else {
                        taskBeanAll.addAll(commentBeanList1);
                    }
                    // The adapter is rebuilt from the full list rather than appended to, so it
                    // always mirrors taskBeanAll.
                    commentAdapter.clear();
                    commentAdapter.addAll(taskBeanAll);
                } else {
                    // An empty reply on page 1 with nothing loaded shows the error/empty state.
                    // Otherwise the existing rows stay and a "no more data" toast appears.
                    if (taskBeanAll != null && taskBeanAll.size() == 0 && pageNo == 1) {
                        progressBarloading.setVisibility(View.GONE);
                        commonStateLayout.setVisibility(View.VISIBLE);
                        commonStateLayout.showError(1);
                        commonRefreshLayout.setVisibility(View.GONE);

                    } else {
                        progressBarloading.setVisibility(View.GONE);
                        ProjectUtil.show(this, "没有更多数据了!");
                    }

                }
                break;
            // Code 48 is the score reply, where returnCode "100" means success. Success schedules
            // a reload of page 1 after one second, the same path a pull-down refresh takes; any
            // other code shows returnMsg.
            case MAKESCORE:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("returnCode").equals("100")) {
                        ProjectUtil.show(this, "奖励加分已成功!");
                        taskStylezzp = false;
                        defaultPosiotion = 0;
                        pageNo = 1;
                        lodingData = 3;
                        mHandler.sendEmptyMessageDelayed(3, 1000);
                    } else {
                        ProjectUtil.show(this, jsonObject.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Code 49, the reject reply: on success, only the local row is marked status 3 and
            // redrawn. The popup then blocks further actions on it without a reload.
            case CHECKARTICLE:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("returnCode").equals("100")) {
                        ProjectUtil.show(this, "操作成功!");
                        taskBeanAll.get(curPosition).setStatus(3);
                        commentAdapter.notifyItemChanged(curPosition);
                    } else {
                        ProjectUtil.show(this, jsonObject.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Code 57: stores count, which the popup checks. 0 allows the score dialog, 1 shows a
            // toast, and any other value does nothing.
            case GETCONTAPI:
                try {
                    Log.w("ct-- ", "GetContentApi data == " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    count = jsonObject.getInt("count");
                    Log.w("ct--", "GetContentApi GETCONTAPI count == " + count);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        progressBarloading.setVisibility(View.GONE);
        if (requestCode != ARTICLELIST) {
            return;
        }
        listPending = false;
        commonStateLayout.setVisibility(View.VISIBLE);
        commonStateLayout.showError(1);
        commonRefreshLayout.setVisibility(View.GONE);
    }


    /**
     * parseInt throws NumberFormatException on non-numeric text, and that propagates to the
     * dialog's catch. The target is the row at curPosition in taskBeanAll.
     */
    public void makeScore(String score) throws Exception {
        curScore = Integer.parseInt(score);
        requestCode = MAKESCORE;
        EditScore checkRemindApi = new EditScore();
        checkRemindApi.setShowProgress(false);
        checkRemindApi.setHeader(app.getCookie());
        checkRemindApi.setScore(curScore);
        checkRemindApi.setId(taskBeanAll.get(curPosition).getId());
        pClass.startHttpRequest(this, checkRemindApi);
    }

    /**
     * Sends status 3 with the typed reason for the row at curPosition.
     */
    public void checkArticle(String reson) throws Exception {
        requestCode = CHECKARTICLE;
        CheckArticle checkArticle = new CheckArticle();
        checkArticle.setShowProgress(false);
        checkArticle.setHeader(app.getCookie());
        checkArticle.setCheckReason(reson);
        checkArticle.setStatus(3);
        checkArticle.setId(taskBeanAll.get(curPosition).getId());
        pClass.startHttpRequest(this, checkArticle);
    }

    /**
     * Requests one page of up to 500 rows, for the group in item and the task in taskInfo; both
     * must be non-null.
     */
    public void getIpush() throws Exception {
        progressBarloading.setVisibility(View.VISIBLE);
        requestCode = ARTICLELIST;
        GetGroupArticleListApi checkRemindApi = new GetGroupArticleListApi();
        checkRemindApi.setShowProgress(false);
        checkRemindApi.setHeader(app.getCookie());
        checkRemindApi.setPageNo(pageNo);
        checkRemindApi.setPageSize(500);
        checkRemindApi.setGroupId(item.getId());
        checkRemindApi.setTaskId(taskInfo.getId());
        listPending = ProjectUtil.isNetworkConnected(this); // pClass sends nothing offline
        pClass.startHttpRequest(this, checkRemindApi);
    }

    /**
     * Uses the tapped row's article, task and user ids. The reply (code 57) sets count.
     */
    private void getContApi() {
        requestCode = GETCONTAPI;
        GetContentApi contentApi = new GetContentApi();
        contentApi.setShowProgress(false);
        contentApi.setHeader(app.getCookie());
        contentApi.setArticleId(clickItem.getId());
        contentApi.setTaskId(clickItem.getTaskId());
        contentApi.setUsid(clickItem.getUserId());
        pClass.startHttpRequest(this, contentApi);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    public void reCall() {

    }

    boolean taskStylezzp = false;
    int defaultPosiotion = 0;

    /**
     * Pull-down refresh: resets to page 1 in replace mode, then handler message 3 fires the
     * request after one second.
     */
    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        taskStylezzp = false;
        defaultPosiotion = 0;
        pageNo = 1;
        lodingData = 3;
        mHandler.sendEmptyMessageDelayed(3, 1000);
    }

    /**
     * Returning true keeps the load-more view visible until message 1 calls endLoadingMore.
     * lodingData is left as it is, so the reply uses the current mode.
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        taskStylezzp = false;
        defaultPosiotion = 0;
        mHandler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    private QMUIListPopup mListPopup;

    /**
     * Creates the 130×170 dp popup on first use only; later calls reuse it along with its click
     * listener.
     */
    private void initListPopupIfNeed() {
        if (mListPopup == null) {

            ProupItemAdapter adapter = new ProupItemAdapter(this);
            mListPopup = new QMUIListPopup(this, 2, adapter);
            mListPopup.create(QMUIDisplayHelper.dp2px(this, 130), QMUIDisplayHelper.dp2px(this, 170), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    // A row already at status 3 allows neither action; only the toast is shown.
                    if (clickItem.getStatus() == 3) {
                        ProjectUtil.show(TaskAdminDeItemAcy.this, "该文章已驳回!");
                    } else {
                        // Item 0 opens the score dialog, and only when the last count reply was 0.
                        if (position == 0) {
                            if (count == 0) {
                                showEditScoreDialog();
                            } else if (count == 1) {
                                ProjectUtil.show(TaskAdminDeItemAcy.this, "除了通过文章其他不能修改分数!");
                            }

                        } else if (position == 1) {
                            if (clickItem.getStatus() == 3) {
                                ProjectUtil.show(TaskAdminDeItemAcy.this, "请不要重复驳回!");
                            } else {
                                showEditBhDialog();
                            }
                        }
                    }
                    // The popup closes after any choice, even when only a toast was shown.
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
     * Numeric-input dialog for the bonus score, capped at 1000.
     */
    private void showEditScoreDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("奖励")
                .setPlaceholder("请输入")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // Empty input does nothing, and the dialog stays open.
                        if (text != null && text.length() > 0) {
                            try {
                                Log.w("ct--", "text111 = " + text.toString());
                                // Text of 11 or more characters is refused before parsing, since
                                // no int has that many digits (the maximum, 2147483647, has 10).
                                // For example, "1500" parses but fails the 1000 check, while "250"
                                // goes on to makeScore.
                                if (text.length() >= 11) {
                                    ProjectUtil.show(TaskAdminDeItemAcy.this, "奖励分数不能大于1000!");
                                } else {
                                    if (Long.parseLong(text.toString().trim()) <= 1000) {
                                        makeScore(text.toString());
                                    } else {
                                        ProjectUtil.show(TaskAdminDeItemAcy.this, "奖励分数不能大于1000!");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Any non-empty entry closes the dialog and hides the keyboard,
                            // whether or not a request was sent.
                            dialog.dismiss();
                            hideKeyboard(llMinenfo);
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Text dialog for the reject reason; empty input leaves it open, and any non-empty entry sends
     * checkArticle and closes it.
     */
    private void showEditBhDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("驳回")
                .setPlaceholder("请输入驳回意见")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            try {
                                checkArticle(text.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            hideKeyboard(llMinenfo);
                            dialog.dismiss();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Shows a custom dialog using the makescore layout with an empty title.
     */
    public void makeScoreDialog() {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(this);
        builder.setLayout(R.layout.makescore_createfromview);

        MakeScoreView makeScoreView = view.findViewById(R.id.makescoreview);

                builder.setTitle("")
                .create().show();
    }

}
