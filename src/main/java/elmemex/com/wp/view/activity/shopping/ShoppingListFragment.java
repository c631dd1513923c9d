/*
 * Shows a paged list of exchangeable gifts for one selected user, along with that user's remaining
 * points. Users eligible for shopping are picked from the app's admin list and offered in a
 * horizontal selector. Picking a user, or resuming the fragment, first requests the score; the
 * score reply then starts the list request. Both replies arrive in onSuccess, which tells them
 * apart by the shared requestCode field, so the code set last decides how a reply is parsed.
 * Paging follows lodingData and pageNo: refresh goes back to page 1, load-more moves one page on,
 * and the adapter is always refilled from the fragment's list.
 */
package elmemex.com.wp.view.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ShopListApi;
import elmemex.com.wp.api.ShopOrderScoreApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.activity.shopping.adapter.ShoppingListAdapter;
import elmemex.com.wp.view.activity.shopping.bean.ShoppingListBean;
import elmemex.com.wp.view.adapter.HorizontalListViewAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

import org.json.JSONObject;

/**
 * @describe 兑换好礼 -- 列表
 *
 */
public class ShoppingListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    private View view;
    Unbinder unbinder;
    ShoppingListAdapter adapter;
    /**
     * User id sent with every request and passed on to the detail and order screens. It stays
     * empty when no eligible user is found and is replaced whenever the selector changes.
     */
    private String paramUserId="";
    @BindView(R.id.common_stateLayout)
    StateLayout common_stateLayout;@BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.ll_shopping_back)
    LinearLayout ll_shopping_back;@BindView(R.id.sp_list_recyclerView)
    RecyclerView sp_list_recyclerView;@BindView(R.id.tv_order_score)
    TextView tv_order_score;@BindView(R.id.tv_shoplist_order)
    TextView tv_shoplist_order;@BindView(R.id.shop_title)            HorizontalListView shop_title; private HorizontalListViewAdapter adapters;
    @BindView(R.id.ll_shop_score)
    LinearLayout ll_shop_score;
    /**
     * Items shown so far across pages. Item clicks index into this list, which lines up with the
     * adapter because the adapter is always refilled from it in the same order.
     */
    private List<ShoppingListBean> list=new ArrayList<>();
    /**
     * Users that passed the role and shopping filter in initUserData; the selector adapter and
     * paramUserId both read from it by position.
     */
    private List<AdminBean> lists=new ArrayList<>();
    private int index=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shopping_list, container, false);
        // Binding must happen before initDatas, which reads the bound views; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        return view;
    }

    public static ShoppingListFragment newInstance() {
        ShoppingListFragment fragment = new ShoppingListFragment();
        return fragment;
    }



    private void initDatas() {

        setGridRefreshLodingMore(mActivity,this,commonRefreshLayout,sp_list_recyclerView,adapter);
        adapter= new ShoppingListAdapter(mActivity,app);
        sp_list_recyclerView.setAdapter(adapter);
        ll_shopping_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                Intent intent=new Intent(mActivity,ShoppingDetailActivity.class);
                // The id is sent as a string built by concatenation, e.g. id 15 becomes "15"; the
                // detail screen also gets the currently selected user.
                intent.putExtra("spId",""+list.get(position).getId());
                intent.putExtra("userId",paramUserId);
                mActivity.startActivity(intent);
            }
        });

        tv_shoplist_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity,OrderListActivity.class);
                intent.putExtra("userId",paramUserId);
                startActivity(intent);
            }
        });
        ll_shop_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explains the shown figure: available points equal total points minus points
                // already used.
                ProjectUtil.show(mActivity,"可用积分数=总积分-已用积分数!");
            }
        });
        // onCreateView runs before onResume, so paramUserId is already chosen when onResume sends
        // the first request.
        initUserData();
    }

    private void initUserData() {
        // Keeps only entries with role id 4 whose shopping flag is 1. For example, of three
        // entries with role ids 4, 4, 2 and flags 1, 0, 1, only the first is kept.
        for (int i = 0; i < app.getListadmin().size(); i++) {
            Log.w("ct--","ShoppingListFragment initUserData getRoleId == "+app.getListadmin().get(i).getRoleId()
                    +" , getShopping == "+app.getListadmin().get(i).getShopping());
            if (app.getListadmin().get(i).getRoleId()==4){
                if (app.getListadmin().get(i).getShopping()==1){
                    lists.add(app.getListadmin().get(i));
                }
            }
        }
        // With zero or one eligible user there is nothing to choose, so the selector is hidden;
        // with none, paramUserId keeps its empty default.
        if (lists.size()<=1){
            shop_title.setVisibility(View.GONE);
        }
        if (lists.size()>0){
                paramUserId=""+lists.get(0).getId();
        }
        adapters = new HorizontalListViewAdapter(getActivity(), lists);
        shop_title.setAdapter(adapters);
        // Marks the first user as selected to match paramUserId, which was just taken from index
        // 0.
        adapters.setSelectIndex(0);
        shop_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        adapters.setSelectIndex(position);
                        adapters.notifyDataSetChanged();
                        paramUserId = ""+lists.get(position).getId();
                        // Clearing both the list and the adapter and setting mode 3 makes the next
                        // list reply replace rather than append, starting again from page 1. The
                        // score reply for the new user then requests the list.
                        list.clear();
                        adapter.clear();
                        lodingData = 3;
                        getScore();
            }
        });
    }

    @Override
    public void initData() {
        getShopList();
    }


    @Override
    public void onResume() {
        // Each resume reloads from page 1 with progress shown: the score comes first, then the
        // list once the score reply arrives.
        showProgress = true;
        lodingData = 3;
        getScore();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a request code 0 paired with a result code 0 reloads the list; any other
        // combination is ignored.
        if (requestCode==0&&resultCode==0){
            initData();
        }
    }

    @Override
    public void onSuccess(String data) {
        switch (requestCode){
            case 86:
                try {
                    Log.w("ct--", "ShoppingListFragment onSuccess SHOPLIST data == " + data);
                    JSONObject js=new JSONObject(data);
                    String dd =js.getString("result");
                    // The result field is a JSON array parsed by fastjson into list items. A
                    // missing result key throws into the catch below and leaves the screen
                    // unchanged.
                    List<ShoppingListBean> list2 = JSON.parseArray(dd, ShoppingListBean.class);
                    if (list2==null||list2.size()==0){
                        if (pageNo==1&&(list2==null||list2.size()==0)){
                            list.clear();
                        }
                        Log.w("ct--", " onSuccess shopList 000  == " );
                        // With nothing to show, the state layout's error view replaces the refresh
                        // layout. Otherwise an empty later page only shows a no-more-data toast;
                        // e.g. page 3 returning nothing after 20 items keeps those 20.
                        if (list!=null&&list.size()==0){
                            common_stateLayout.setVisibility(View.VISIBLE);
                            common_stateLayout.showError(1);
                            commonRefreshLayout.setVisibility(View.GONE);
                        }else {
                            ProjectUtil.show(mActivity,"没有更多数据了!");
                        }
                    }else {
                        common_stateLayout.setVisibility(View.GONE);
                        commonRefreshLayout.setVisibility(View.VISIBLE);
                        // Modes 0 and 1 append the page and mode 3 replaces everything. For
                        // example, with 10 items shown, a load-more page of 10 gives 20, while a
                        // refresh gives the new 10.
                        switch (lodingData) {
                            case 0:
                                list.addAll(list2);
                                break;
                            case 1:
                                list.addAll(list2);
                                break;
                            case 3:
                                list.clear();
                                list.addAll(list2);
                                break;
                        }
                        // The adapter is rebuilt from the whole list rather than getting only the
                        // new page, which keeps it in step with list for item clicks.
                        adapter.clear();
                        adapter.addAll(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 87:
                try {
                    Log.w("ct--", "ShoppingListFragment onSuccess SHOPORDERSCORE data == " + data);
                    JSONObject js=new JSONObject(data);
                    // surplusScore is shown as the remaining points. The list request starts only
                    // after this reply, so the score reply is fully handled before requestCode
                    // changes to 86.
                    String dd =js.getString("surplusScore");
                    tv_order_score.setText(dd);
                    getShopList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void getScore() {
        // Must be set before the request starts, since onSuccess reads it to choose the parser.
        requestCode=87;
        ShopOrderScoreApi shopOrderScoreApi=new ShopOrderScoreApi();
        shopOrderScoreApi.setShowProgress(showProgress);
        shopOrderScoreApi.setHeader(app.getCookie());
        shopOrderScoreApi.setParamUserId(paramUserId);
        pClass.startHttpRequest(mActivity,shopOrderScoreApi);
    }

    private void getShopList() {
        setLoadPage();
        requestCode=86;
        ShopListApi shopListApi=new ShopListApi();
        shopListApi.setShowProgress(showProgress);
        shopListApi.setHeader(app.getCookie());
        shopListApi.setPageNo(pageNo);
        // Status and inventory are always sent as "1", and each page asks for 10 items.
        shopListApi.setStatus("1");
        shopListApi.setPageSize(10);
        shopListApi.setInventory("1");
        shopListApi.setParamUserId(paramUserId);
        pClass.startHttpRequest(mActivity,shopListApi);
    }

    // 1: load the next page, 3: reload from the first page
    private void setLoadPage() {
        // Mode 0 leaves pageNo as it is, so a retry asks for the same page again. For example,
        // pageNo 2 becomes 3 in mode 1, becomes 1 in mode 3, and stays 2 in mode 0.
        switch (lodingData) {
            case 1:
                pageNo++;
                break;
            case 3:
                pageNo = 1;
                break;
            default:
        }
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        showProgress =true;
        lodingData=3;
        // The message code matches the mode just stored in lodingData.
        mHandler.sendEmptyMessage(3);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        showProgress =true;
        lodingData=1;
        mHandler.sendEmptyMessage(1);
        return true;
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown; the views must not be used after
        // this.
        unbinder.unbind();
    }

    @Override
    public void reCall() {
        showProgress =true;
        lodingData=0;
        // Retry from the state layout uses mode 0, which keeps pageNo and appends the reply to
        // list.
        mHandler.sendEmptyMessage(0);
    }
}
