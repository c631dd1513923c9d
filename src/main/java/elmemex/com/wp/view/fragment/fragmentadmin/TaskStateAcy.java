/*
 * Shows task categories fetched from the server and returns the one the user taps. onCreate
 * assembles the top-bar shell with the task_style list layout, reads "sharetype" from the
 * launching intent, binds views, wires the list in initView, then starts the request in
 * getTypeList. The response arrives in onSuccess, which parses it as a TypeList array and appends
 * it to the adapter. Tapping a row puts that TypeList under "item", sets result code 0 and
 * finishes. The refresh and state-layout callbacks do nothing.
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
import elmemex.com.wp.api.adminapi.GetTypeListApi;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.view.adapter.TypeTaskListAdapter1;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.beanadmin.TypeList;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.GETTYPELIST;

/**
 * ToDo : 任务分类                                                          <br>
 */
public class TaskStateAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    private LinearLayout llMinenfo;
    private View view;
    TypeTaskListAdapter1 typeTaskListAdapter;
    /**
     * Mode passed by the caller, 0 when absent; only the value 3 changes the request.
     */
    private int sharetype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("任务分类", true, this, llMinenfo);
        View inflate = LayoutInflater.from(this).inflate(R.layout.task_style, null);
        llMinenfo.addView(inflate);
        setContentView(view);

        sharetype = getIntent().getIntExtra("sharetype", 0);//获取是任务分类还是转发到班级的界面 3是


        // initView and getTypeList both use the bound views and the adapter, so binding must come
        // first.
        ButterKnife.bind(this, inflate);
        initView();
        getTypeList();
    }

    @Override
    public void onSuccess(String str) {
        // requestCode is the shared field set in getTypeList. Checking it keeps replies to other
        // requests from being parsed as a category list.
        if (requestCode == GETTYPELIST) {
            List<TypeList> typeLists = JSON.parseArray(str, TypeList.class);
            // A null parse result leaves the list unchanged.
            if (typeLists != null) {
                typeTaskListAdapter.addAll(typeLists);
            }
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
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        typeTaskListAdapter = new TypeTaskListAdapter1(this);
        commonRecyclerView.setAdapter(typeTaskListAdapter);
        // The tapped TypeList itself is put in the result, so the caller reads back the same type.
        typeTaskListAdapter.setClickItemListener(new ClickItemViewListener<TypeList>() {
            @Override
            public void clickItem(TypeList typeList, int position, View view) {
                Intent intent = new Intent();
                intent.putExtra("item", typeList);
                setResult(0, intent);
                finish();
            }
        });

    }

    private void getTypeList() {
        // Must be set before startHttpRequest so onSuccess can recognise the reply.
        requestCode = GETTYPELIST;
        GetTypeListApi getTypeListApi = new GetTypeListApi();
        getTypeListApi.setShowProgress(false);
        getTypeListApi.setHeader(app.getCookie());
        // For sharetype 3 the request also carries the forward and platform flags, both "1", plus
        // the user id when app.isUser holds. Other values send only the cookie header.
        if (sharetype == 3) {
            getTypeListApi.setIsForward("1");
            getTypeListApi.setPlatformType("1");
            if (app.isUser) {
                getTypeListApi.setParamUserId(app.getParamUserId() + "");
            }
        }
        pClass.startHttpRequest(this, getTypeListApi);
    }


    @Override
    public boolean onLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    @Override
    public void onRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    @Override
    public void reCall() {

    }
}
