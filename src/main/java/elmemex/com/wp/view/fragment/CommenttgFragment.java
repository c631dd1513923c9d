/*
 * Shows a paged list of CommentListTgBean.Result rows fetched with TgArticleListApi, with
 * pull-to-refresh, load-more, a filter screen and per-row delete through DelArticleApi. Every
 * network call sets the inherited requestCode before pClass.startHttpRequest, and onSuccess
 * switches on that code (33 for the list, 10 for a delete), so a response is parsed according to
 * whichever request was started last. List pages build up in taskBeanAll, and the adapter is
 * cleared and refilled from it after each page. pageNo and lodingData together decide whether a
 * response appends or replaces. The total row count is kept in sum, shown in the top bar title and
 * passed to the two optional listeners.
 */
package elmemex.com.wp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import elmemex.com.wp.api.DelArticleApi;
import elmemex.com.wp.api.TgArticleListApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.listener.OnCommonSumListener;
import elmemex.com.wp.listener.OnScrollListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.activity.FiltrateAcy;
import elmemex.com.wp.view.activity.acy.ShowTg1Activity;
import elmemex.com.wp.view.adapter.CommentTgAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.CommentListTgBean;
import elmemex.com.wp.view.wheel.MyDialog;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.DELARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.TGARTICLELIST;

public class CommenttgFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private Unbinder unbinder;

    private View view;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    private CommentTgAdapter commentAdapter;
    /**
     * Total row count from the last list response, lowered by one per successful delete; it feeds
     * the title and both listeners.
     */
    private int sum = 0;
    /**
     * Every row loaded so far across pages; onSuccess rebuilds the adapter from this list, so
     * clearing it before a new first page keeps old rows from coming back.
     */
    private ArrayList<CommentListTgBean.Result> taskBeanAll = new ArrayList<>();
    @BindView(R.id.textwater)
    TextView textwater;
    ArrayList<CommentListBean.Result> taskBeanList = new ArrayList<>();
    /**
     * Filter value that gettgIpush maps onto the request's task id; setTime and a filter result in
     * onActivityResult overwrite it.
     */
    String time = "";
    OnScrollListener onScrollListener;
    OnCommonSumListener onCommonSumListener;
    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    /**
     * Sent as the request's days value; onCreateView replaces this default based on the user's
     * cust id.
     */
    String selectNum = "-2";
    private long time1 = 0L;

    public void setOnCommonSumListener(OnCommonSumListener onCommonSumListener) {
        this.onCommonSumListener = onCommonSumListener;
    }

    public static CommenttgFragment newInstance() {

        return new CommenttgFragment();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public CommenttgFragment() {
        // Required empty public constructor
    }

    /**
     * Restarts the list from page one with a new filter: the cleared taskBeanAll and pageNo 1 make
     * the next response count as a first page rather than an append.
     */
    public void setTime(String time, String selectNum) {
        this.time = time;
        this.selectNum = selectNum;
        taskBeanAll.clear();
        pageNo = 1;
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_comment, container, false);
        // Binding must happen before initTopBar, which uses the bound top bar, refresh layout and
        // recycler view.
        unbinder = ButterKnife.bind(this, view);
        initTopBar();
        pageNo = 1;
        // Cust id 1 requests days "-2" and everyone else "30"; this runs on every view creation,
        // so a selectNum passed to setTime before the view existed is replaced here.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both the filter screen and the detail screen are started with request code 0; result
        // code 1 only stores the chosen time without reloading, while result code 0 calls
        // lodingRefresh.
        if (requestCode == 0 && resultCode == 1) {

            time = data.getStringExtra("time");
        } else if (requestCode == 0 && resultCode == 0) {
            lodingRefresh();
        }
    }

    public void initTopBar() {
        // The bar stays hidden, but its title and filter button are still set up, and onSuccess
        // keeps updating the title.
        topbar.setVisibility(View.GONE);
        topbar.setTitle("作品库(" + sum + ")");
        setleftBar(topbar);
        topbar.addRightImageButton(R.mipmap.icon_filter, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting before leaving means a reload after returning starts again from the
                // first page with no leftover rows.
                pageNo = 1;
                taskBeanAll.clear();

                Intent intent = new Intent(mActivity, FiltrateAcy.class);
                startActivityForResult(intent, 0);
            }
        });
        commentAdapter = new CommentTgAdapter(mActivity);
        // The adapter must exist before this call, which wires the refresh layout and recycler
        // view to it with this fragment as the refresh delegate.
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, commonRecyclerView, commentAdapter);

        commentAdapter.setClickItemListener(new ClickItemListener<CommentListTgBean.Result>() {
            @Override
            public void clickItem(CommentListTgBean.Result item, int position) {
                pageNo = 1;
                taskBeanAll.clear();

                Intent intent = new Intent(mActivity, ShowTg1Activity.class);
                intent.putExtra("task", item);
                startActivityForResult(intent, 0);
            }
        });
        commentAdapter.setDelItemListener(new DelItemListener<CommentListTgBean.Result>() {


            @Override
            public void delItem(CommentListTgBean.Result item, int position) {
                showDialog(item, position);
                // Kept for the delete response, because onSuccess case 10 gets no row and removes
                // this one from the adapter; it is replaced each time a delete dialog opens, even
                // if that dialog is cancelled.
                delitem=item;
            }
        });

        // A failure while drawing the watermark is only printed, so the rest of the screen setup
        // has already finished.
        try {
            drawBgroundWater(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initData() {

        gettgIpush();
    }

    CommentListTgBean.Result delitem;
    private boolean listPending = false; // a list request went out and its reply is awaited

    @Override
    public void onSuccess(String result) {

        // requestCode is one shared field; delist sends nothing while a list reply is awaited, so
        // a list reply is not read as a delete result.
        switch (requestCode) {

            case DELARTICLE: {


                BaseBean baseBean = JSON.parseObject(result,
                        new TypeReference<BaseBean>() {
                        });

                // Only returnCode "301" removes the row; any other code leaves the list and count
                // unchanged. The row is taken out of the adapter and out of taskBeanAll, and
                // onScrollListener is called without a null check, so it must be set before a
                // delete can succeed.
                if (baseBean.getReturnCode().equals("301")) {
                    ProjectUtil.show(mActivity, "删除成功!");
                    commentAdapter.removeItem(delitem);
                    taskBeanAll.remove(delitem);
                    sum--;
                    topbar.setTitle("作品库(" + sum + ")");
                    onScrollListener.clickItem(taskBeanAll, sum);
                }

                break;
            }
            case TGARTICLELIST: {

                listPending = false;
                Log.w("ct--", "TGARTICLELIST data == " + result);
                CommentListTgBean commentListTgBean = JSON.parseObject(result,
                        new TypeReference<CommentListTgBean>() {
                        });
                // The count comes from totalRows on every page, not from the rows received, so any
                // page of a 57-row result shows 57.
                sum = commentListTgBean.getTotalRows();
                Log.e("test1", "CommentListTgBeansum:" + sum);
                topbar.setTitle("作品库(" + sum + ")");
                if (onCommonSumListener != null) {
                    onCommonSumListener.getSum(sum);
                }

                List<CommentListTgBean.Result> list = commentListTgBean.getResult();
                if (list != null && list.size() != 0) {
                    progressBarloading.setVisibility(View.GONE);
                    commonStateLayout.setVisibility(View.GONE);
                    commonRefreshLayout.setVisibility(View.VISIBLE);
                    // The initial load (0) and load-more (1) append the page, refresh (3) replaces
                    // everything, and any other value ignores the new rows but still redraws the
                    // adapter from taskBeanAll.
                    switch (lodingData) {
                        case 0:
                            taskBeanAll.addAll(list);
                            break;
                        case 1:
                            taskBeanAll.addAll(list);
                            break;
                        case 3:
                            taskBeanAll.clear();
                            taskBeanAll.addAll(list);
                            break;
                        default:
                            break;
                    }
                    commentAdapter.clear();
                    commentAdapter.addAll(taskBeanAll);
                } else {
                    // An empty page when rows are already shown or past page one only shows a
                    // toast, so load-more reaching an empty page 4 keeps the existing rows; only
                    // an empty first page with no rows switches to the error state.
                    if (taskBeanAll == null || taskBeanAll.size() != 0 || pageNo != 1) {
                        ProjectUtil.show(mActivity, getString(R.string.data_no));
                    } else {
                        commonStateLayout.setVisibility(View.VISIBLE);
                        commonStateLayout.showError(1);
                        commonRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onError(ApiException e) {
        // A failed list request clears listPending; a failed load more gives back its page number.
        if (requestCode == TGARTICLELIST) {
            listPending = false;
            if (lodingData == 1) {
                pageNo--;
            }
        }
    }

    /**
     * Builds the list request from the current paging and filter state; setLoadPage runs first so
     * pageNo already reflects a pending refresh or load-more.
     */
    public void gettgIpush() {
        setLoadPage();
        requestCode = TGARTICLELIST;
        TgArticleListApi tgArticleListApi = new TgArticleListApi();
        tgArticleListApi.setShowProgress(false);
        tgArticleListApi.setHeader(app.getCookie());
        // Time "0" leaves the task id unset, "-1" sends "0", and any other value is sent
        // unchanged, so time "15" sends task id "15".
        if (!time.equals("0")) {
            if (time.equals("-1")) {

                tgArticleListApi.setTaskId("0");
            } else {
                tgArticleListApi.setTaskId(time);
            }
        }
        tgArticleListApi.setPageNo(pageNo);
        tgArticleListApi.setStartDate("");
        tgArticleListApi.setEndDate("");
        tgArticleListApi.setUserId("");
        tgArticleListApi.setDays(selectNum);
        listPending = ProjectUtil.isNetworkConnected(mActivity); // pClass sends nothing offline
        pClass.startHttpRequest(mActivity, tgArticleListApi);
    }

    /**
     * Sets requestCode 10 so onSuccess parses the reply as a delete result; the row to remove
     * comes from delitem, not from these arguments. Does nothing while a list reply is awaited,
     * so that reply is not read as the delete result.
     */
    public void delist(CommentListTgBean.Result result, int position) {
        if (listPending) return;
        requestCode = DELARTICLE;
        DelArticleApi api = new DelArticleApi();
        api.setShowProgress(true);
        api.setId(result.getId() + "");
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(mActivity, api);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // lodingData 3 makes the next gettgIpush reset pageNo to 1 and makes onSuccess replace
        // taskBeanAll rather than append.
        showProgress = true;

        lodingData = 3;
        mHandler.sendEmptyMessage(3);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        showProgress = true;

        // lodingData 1 makes the next gettgIpush move to the following page and makes onSuccess
        // append it; returning true tells the layout that more data is being loaded.
        lodingData = 1;
        mHandler.sendEmptyMessage(1);
        return true;
    }

    // 加载更多数据和下拉刷新数据在这部分做
    private void setLoadPage() {

        // Load-more raises pageNo, for example from 2 to 3, and refresh resets it to 1. Any other
        // value leaves pageNo as the caller set it, which is why setTime and onCreateView set it
        // to 1 themselves.
        switch (lodingData) {
            case 1:
                // 上拉时
                pageNo++;
                break;
            case 3:
                // 下拉时
                pageNo = 1;
                break;

        }
    }

    /**
     * The delete request is sent only when the confirm button is pressed; cancel just closes the
     * dialog, and either choice dismisses it.
     */
    public void showDialog(CommentListTgBean.Result item, int position) {
        final MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialog);

        myDialog.setTitle(item.getTitle());
        myDialog.setMessage("确定要删除吗？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                delist(item, position);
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


}
