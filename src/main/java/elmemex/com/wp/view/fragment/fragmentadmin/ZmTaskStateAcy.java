/*
 * Shows a list of task categories and hands the one the user taps back to the activity that opened
 * this screen. onCreate inflates an outer layout, adds the task_style layout into its ll_minenfo
 * container and binds the views of that inner layout. It then sets up the list and starts the
 * category request. The reply arrives in onSuccess, which checks the shared requestCode field set
 * by getTypeList. Tapping a row puts that TypeList into the result intent and finishes the
 * activity.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.GetZmTypeListApi;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.view.adapter.TypeTaskListAdapter1;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.beanadmin.TypeList;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.GETTYPELIST;

public class ZmTaskStateAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    /**
     * Filled only from the GETTYPELIST reply and created in initView, not by ButterKnife, so
     * initView must run before any reply can arrive.
     */
    TypeTaskListAdapter1 typeTaskListAdapter;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    private View view;

    private LinearLayout llMinenfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; this whole tree becomes the content view once task_style has
        // been added into ll_minenfo.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);//获取视图
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar("任务分类", true, this, llMinenfo);
        View v = LayoutInflater.from(ZmTaskStateAcy.this).inflate(R.layout.task_style, null);
        llMinenfo.addView(v);
        setContentView(view);
        // Binds against the inner task_style view v, where the annotated views live. This must
        // happen before initView, because initView uses the bound fields.
        ButterKnife.bind(this, v);//绑定
        initView();
        getTypeList();
    }

    @Override
    public void onSuccess(String s) {
        // requestCode is shared with the base activity and overwritten by each request, so only a
        // reply tagged GETTYPELIST is parsed here and any other reply is ignored.
        if (requestCode == GETTYPELIST) {
            List<TypeList> typeLists = JSON.parseArray(s, TypeList.class);
            // When JSON.parseArray yields null, the list is left as it was.
            if (typeLists != null)
                typeTaskListAdapter.addAll(typeLists);
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        commonStateLayout.setOnStateCallListener(this);
        commonRefreshLayout.setDelegate(this);
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(ZmTaskStateAcy.this, true));
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(ZmTaskStateAcy.this));
        typeTaskListAdapter = new TypeTaskListAdapter1(this);
        commonRecyclerView.setAdapter(typeTaskListAdapter);
        typeTaskListAdapter.setClickItemListener(new ClickItemViewListener<TypeList>() {
            @Override
            public void clickItem(TypeList obj, int position, View v) {
                Intent intent = new Intent();
                // putExtra only accepts a Serializable or Parcelable object here, so TypeList must
                // be one of these for the row to be returned.
                intent.putExtra("item",obj);
                // 0 is the value of Activity.RESULT_CANCELED, so the caller has to read the "item"
                // extra rather than test for RESULT_OK.
                setResult(0,intent);
                finish();
            }
        });
    }

    private void getTypeList() {
        // Set before the request starts so that onSuccess can tell which request this reply
        // belongs to.
        requestCode = GETTYPELIST;
        GetZmTypeListApi getZmTypeListApi = new GetZmTypeListApi();
        getZmTypeListApi.setShowProgress(false);
        // The request carries the application's stored cookie as its header, and no progress
        // dialog is shown.
        getZmTypeListApi.setHeader(app.getCookie());
        pClass.startHttpRequest(ZmTaskStateAcy.this, getZmTypeListApi);
    }


    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Returning false tells the refresh layout that no further page will be loaded.
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void reCall() {

    }
}
