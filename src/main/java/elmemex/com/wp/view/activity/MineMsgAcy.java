/*
 * Shows a paged list of announcements in a pull-to-refresh RecyclerView and opens MessageInfoAcy
 * for a tapped item. Every fetch goes through getpublishList, which tags the request with
 * requestCode 31; onSuccess then merges the parsed page into taskBeanAll according to lodingData
 * and redraws the adapter from that list. The refresh and load-more callbacks set pageNo and
 * lodingData, then post delayed messages to mHandler, which ends the animation and fetches.
 * pageNo, lodingData, showProgress and requestCode are state shared with BaseActivity, and
 * onResume refetches every time the screen comes to the front.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.PublishListApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.activity.acy.MessageInfoAcy;
import elmemex.com.wp.view.adapter.MessageAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.MessageBean;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.MSGLIST;

/**
 * 系统公告页面
 */
public class MineMsgAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    View view;

    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;

    MessageAdapter messageAdapter;
    private LinearLayout llMinenfo;

    private ArrayList<MessageBean.Result> taskBeanAll = new ArrayList<>();

    @BindView(R.id.ll_mime_msg)
    LinearLayout ll_mime_msg;

    @BindView(R.id.fl_mime)
    FrameLayout fl_mime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shell layout is inflated by hand and the list layout is added into llMinenfo;
        // setContentView must come before ButterKnife.bind, which looks the bound ids up in the
        // attached window.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetailmsg, null);

        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("系统公告", true, this, llMinenfo);
        View baserefreshlist = LayoutInflater.from(this).inflate(R.layout.baserefreshlist, null);
        llMinenfo.addView(baserefreshlist);
        setContentView(view);
        ButterKnife.bind(this);
        // This no-argument overload sets up the list, not a top bar: adapter, refresh delegate,
        // layout manager and item click.
        initTopBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after returning from the detail screen, so the list is
        // always reloaded from the current pageNo.
        getpublishList();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initTopBar() {
        messageAdapter = new MessageAdapter(this);
        commonRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        commonRefreshLayout.setRefreshViewHolder(viewHolder);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonRecyclerView.setAdapter(messageAdapter);

        messageAdapter.setClickItemListener(new ClickItemListener<MessageBean.Result>() {
            @Override
            public void clickItem(MessageBean.Result object, int position) {
                // Resetting to page 1 and clearing the accumulated list before leaving makes the
                // onResume fetch on return rebuild the list instead of appending the same page
                // again.
                pageNo = 1;
                taskBeanAll.clear();
                Intent intent = new Intent(MineMsgAcy.this, MessageInfoAcy.class);
                intent.putExtra("messageinfo", object);
                startActivity(intent);
            }
        });
    }

    /**
     * Message codes match the lodingData values: 1 is load-more and 3 is refresh; in both cases
     * the animation is stopped first and then the fetch starts.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:// 上拉加载
                    commonRefreshLayout.endLoadingMore();  //加载完成
                    getpublishList();
                    break;
                case 3:// 下拉刷新
                    commonRefreshLayout.endRefreshing();
                    getpublishList();
                    break;
            }
        }
    };

    @Override
    public void onSuccess(String response) {
        //获取公告列表
        if (requestCode == MSGLIST) {
            MessageBean messageBean = JSON.parseObject(response, new TypeReference<MessageBean>() {
            });
            List<MessageBean.Result> results = messageBean.getResult();
            if (results != null && results.size() != 0) {
                ll_mime_msg.setVisibility(View.GONE);
                fl_mime.setVisibility(View.VISIBLE);
                commonStateLayout.setVisibility(View.GONE);
                commonRefreshLayout.setVisibility(View.VISIBLE);
                // 下拉刷新
                if (lodingData == 3) {
                    taskBeanAll.clear();
                    taskBeanAll.addAll(results);
                }
                // 上拉加载
                else {
                    if (lodingData == 1) {
                        taskBeanAll.addAll(results);
                        pageNo++;
                    } else { // 默认加载
                        taskBeanAll.clear();
                        taskBeanAll.addAll(results);
                    }
                }
                // The adapter is rebuilt from the whole accumulated list, not just the new page.
                messageAdapter.clear();
                messageAdapter.addAll(taskBeanAll);
            } else {
                // An empty page shows the empty placeholder only if nothing has been loaded yet;
                // otherwise it means paging reached the end, and a "no more data" toast is shown.
                if (taskBeanAll != null && taskBeanAll.size() == 0) {
                    ll_mime_msg.setVisibility(View.VISIBLE);
                    fl_mime.setVisibility(View.GONE);
                } else {
                    ProjectUtil.show(this, "没有更多数据了!");
                }
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh goes back to page 1 without the progress dialog, and the fetch starts after a
        // 1000 ms delay through mHandler.
        pageNo = 1;
        showProgress = false;
        lodingData = 3;
        mHandler.sendEmptyMessageDelayed(3, 1000);
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // 判断是否加载较多
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        lodingData = 1;
        mHandler.sendEmptyMessageDelayed(1, 1000);
        // Returning true keeps the load-more indicator showing until the handler calls
        // endLoadingMore.
        return true;
    }


    /**
     * 获取公告列表
     */
    private void getpublishList() {
        // Set before the request is sent so the response is routed to the requestCode 31 branch in
        // onSuccess.
        requestCode = MSGLIST;
        PublishListApi api = new PublishListApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setKeyWord("");

        api.setMethod("list");
        api.setPageNo(pageNo);//页码
        // Ten records per page; an empty page is what signals the end of paging in onSuccess.
        api.setPageSize(10);//每页显示记录数
        pClass.startHttpRequest(this, api);
    }
}
