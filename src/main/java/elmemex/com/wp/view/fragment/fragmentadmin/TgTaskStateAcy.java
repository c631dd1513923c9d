/*
 * Screen that lists task categories fetched from the server and returns the one the user taps to
 * the activity that opened it. onCreate builds the content by placing the task_style layout inside
 * the ll_minenfo container, binds views against that child, sets up the list, then sends the
 * category request. The reply arrives in onSuccess under requestCode 42 and fills the adapter; a
 * tap puts the item in the result intent and finishes. Pull-to-refresh, load-more and retry are
 * accepted but do nothing.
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
import elmemex.com.wp.api.adminapi.GetTgTypeListApi;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.view.adapter.TypeTaskListAdapter1;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.beanadmin.TypeList;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.GETTYPELIST;

//类型任务管理列表
public class TgTaskStateAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;

    TypeTaskListAdapter1 typeTaskListAdapter;
    private View view;
    private LinearLayout llMinenfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer layout supplies the top bar and the ll_minenfo container that the child
        // content is added into.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar( "任务分类", true, this, llMinenfo);
        View childView = LayoutInflater.from(this).inflate(R.layout.task_style, null);
        llMinenfo.addView(childView);
        setContentView(view);
        // Binds against childView because the list, state and refresh views live in task_style;
        // this must happen before initView reads them.
        ButterKnife.bind(this, childView);
        initView();
        // Sent after initView so typeTaskListAdapter exists when onSuccess adds the rows.
        getTypeList();

    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load.
        return false;
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public void onSuccess(String result) {
        if(requestCode==GETTYPELIST){
            // The body is parsed directly as a JSON array of TypeList; a null result adds nothing.
            List<TypeList> result1 = JSON.parseArray(result, TypeList.class);
            if(result1!=null){
                typeTaskListAdapter.addAll(result1);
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
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        commonRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        typeTaskListAdapter = new TypeTaskListAdapter1(this);
        commonRecyclerView.setAdapter(typeTaskListAdapter);
        // A tap returns the chosen item as extra "item" with result code 0 and closes the screen.
        typeTaskListAdapter.setClickItemListener(new ClickItemViewListener<TypeList>() {
            @Override
            public void clickItem(TypeList item, int position, View itemView) {
                Intent intent=new Intent();
                intent.putExtra("item",item);
                setResult(0,intent);
                finish();
            }
        });
    }

    @Override
    public void reCall() {

    }

    private void getTypeList(){
        // Set before the request so onSuccess recognises the category reply.
        requestCode = GETTYPELIST;
        GetTgTypeListApi getTypeListApi = new GetTgTypeListApi();
        getTypeListApi.setShowProgress(false);
        getTypeListApi.setHeader(app.getCookie());
        pClass.startHttpRequest(this, getTypeListApi);
    }

}
