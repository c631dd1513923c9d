/*
 * Shows the user's exchange orders in a pull-to-refresh, paged list, and opens an order's details
 * when a row is tapped. Refresh and load-more callbacks set the shared lodingData mode, then post
 * a Handler message that runs getOrderList. getOrderList picks the page from that mode before it
 * sends the request. onSuccess reads the same mode to decide whether to append to or replace the
 * list, then refills the adapter from it. An empty first result swaps the list for the state
 * layout.
 */
package elmemex.com.wp.view.activity.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ShopOrderListApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.activity.shopping.adapter.OrderListAdapter;
import elmemex.com.wp.view.activity.shopping.bean.OrderListBean;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.wheel.StateLayout;

import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.SHOPORDELIST;

/**
 * @function 我的兑换列表页
 */
public class OrderListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    private OrderListAdapter adapter;
    private Context mActivity;

    @BindView(R.id.order_list_recyclerView)
    RecyclerView order_list_recyclerView;
    @BindView(R.id.common_stateLayout)
    LinearLayout common_stateLayout;//刷新失败layout
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;

    @BindView(R.id.ll_orderlist_back)
    LinearLayout ll_orderlist_back;

    /**
     * Holds every row fetched so far across pages. The adapter is always refilled from this list,
     * and row taps index into it.
     */
    private List<OrderListBean> list = new ArrayList<>();

    private String paramUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        Intent mIntent = getIntent();
        paramUserId = mIntent.getStringExtra("userId");
        mActivity = this;
        initDatas();
        getOrderList();
    }

    @Override
    public void initDatas() {
        // At this point adapter has not been created yet, so the value passed here is the field's
        // current value.
        setRefreshLodingMore(mActivity, this, commonRefreshLayout, order_list_recyclerView, adapter);
        //初始化适配器
        adapter = new OrderListAdapter(mActivity, app);
        order_list_recyclerView.setAdapter(adapter);

        ll_orderlist_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, long itemId) {
                // The position is looked up in list, which mirrors the adapter's contents because
                // onSuccess always refills the adapter from it. The list screen finishes after it
                // opens the details.
                Intent intent = new Intent(mActivity, ExchangeDetailsActivity.class);
                intent.putExtra("orderId", list.get(position).getId() + "");
                intent.putExtra("userId", paramUserId);
                mActivity.startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onSuccess(String responseInfo) {
        // 94 is the requestCode that getOrderList sets. Responses for any other code are ignored.
        if (requestCode == SHOPORDELIST) {
            try {
                Log.w("ct--", "OrderListActivity onSuccess SHOPORDELIST data == " + responseInfo);
                JSONObject obj = new JSONObject(responseInfo);
                // The rows sit under "result" as a JSON array. A missing key or bad JSON is caught
                // below, which shows the state layout or a toast.
                String result = obj.getString("result");
                Log.w("ct--", "OrderListActivity onSuccess SHOPLIST result == " + result);

                List<OrderListBean> model = JSON
                        .parseArray(result, OrderListBean.class);

                if (model != null && model.size() != 0) {//请求数据成功
                    common_stateLayout.setVisibility(View.GONE);
                    commonRefreshLayout.setVisibility(View.VISIBLE);
                    // Mode 0 is the first load and mode 1 is load-more; both append. Mode 3 is
                    // refresh, which drops the old rows first. Any other value leaves list
                    // unchanged.
                    switch (this.lodingData) {
                        /**
                         * 刚进入activity开始加载数据
                         */
                        case 0:
                            this.list.addAll(model);
                            break;
                        /**
                         * 加载更多数据
                         */
                        case 1:
                            this.list.addAll(model);
                            break;
                        /**
                         * 刷新数据
                         */
                        case 3:
                            this.list.clear();
                            this.list.addAll(model);
                            break;
                    }
                    // The adapter is rebuilt from the whole list, not only from the new page.
                    adapter.clear();
                    adapter.addAll(list);
                } else {
                    // No rows while nothing has been loaded shows the empty-state layout. If rows
                    // already exist, it is taken as the end of the data and a toast is shown.
                    if (list != null && list.size() == 0) {
                        common_stateLayout.setVisibility(View.VISIBLE);
                        commonRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ProjectUtil.show(this, "没有更多数据了!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (list.size() == 0) {
                    common_stateLayout.setVisibility(View.VISIBLE);
                    commonRefreshLayout.setVisibility(View.GONE);
                } else {
                    ProjectUtil.show(this, "加载失败");
                }
            }
        }
    }

    /**
     * 我的兑换列表
     */
    private void getOrderList() {
        //set加载第几页
        setLoadPage();
        this.requestCode = SHOPORDELIST;
        ShopOrderListApi api = new ShopOrderListApi();
        api.setShowProgress(this.showProgress);
        api.setHeader(app.getCookie());
        api.setPageNo(pageNo);
        // Ten rows are requested per page, with status and inventory both fixed to "1".
        api.setPageSize(10);
        api.setStatus("1");
        api.setInventory("1");
        api.setParamUserId(paramUserId);
        this.pClass.startHttpRequest(this, api);
    }

    private void setLoadPage() {
        // In load-more, pageNo moves forward by one, for example from 1 to 2. A refresh resets it
        // to 1. Mode 0 leaves it as it is.
        switch (this.lodingData) {
            /**
             * 加载更多数据
             */
            case 1:
                pageNo += 1;
                break;
            /**
             * 刷新数据
             */
            case 3:
                pageNo = 1;
                break;
        }
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // The mode is set before the message is posted, so getOrderList and later onSuccess both
        // see 3.
        showProgress = true;
        lodingData = 3;
        mHandlers.sendEmptyMessage(3);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        showProgress = true;
        lodingData = 1;
        mHandlers.sendEmptyMessage(1);
        return true;
    }

    @Override
    public void reCall() {
        // This only resets the flags to first-load mode and does not itself start a request.
        showProgress = true;
        lodingData = 0;
    }

    /**
     * Both branches call getOrderList and then end the indicator at once, without waiting for the
     * response.
     */
    public Handler mHandlers = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 加载更多
                case 1:
                    getOrderList();
                    commonRefreshLayout.endLoadingMore();
                    break;
                // 刷新
                case 3:
                    getOrderList();
                    commonRefreshLayout.endRefreshing();
                    break;
            }
        }
    };
}
