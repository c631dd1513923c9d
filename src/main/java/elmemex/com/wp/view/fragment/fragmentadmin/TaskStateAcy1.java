/*
 * Multi-select version of the category picker: it fetches the same TypeList data, restores
 * previously checked rows, and returns every listed category with its checked flag. initView adds
 * the top-bar confirm button, wires the list and reads the saved positions from app. getTypeList
 * then sends the request, and onSuccess marks those positions checked before filling the adapter.
 * Confirm copies the adapter's items into TypeList1 objects and saves the adapter's position list
 * back to app for the next opening. It then returns the copies as a parcelable list under "item"
 * with result code 0.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.GetTypeListApi;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.adapter.TypeTaskListAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.beanadmin.TypeList;
import elmemex.com.wp.view.bean.beanadmin.TypeList1;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.GETTYPELIST;

/**
 * ToDo : 任务分类                                                          <br>
 */
public class TaskStateAcy1 extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener {

    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    /**
     * Kept from initTopBar so initView can add the confirm button to it.
     */
    QMUITopBarLayout qmuiTopBarLayout;
    private LinearLayout llMinenfo;
    private View view;
    TypeTaskListAdapter typeTaskListAdapter;
    /**
     * Rebuilt on each confirm. It holds TypeList1 copies because those are what go into the
     * parcelable extra.
     */
    ArrayList<TypeList1> typeListnews;
    ArrayList<TypeList> typeLists;
    /**
     * Indexes of the checked rows, read from app in initView and refreshed from the adapter on
     * confirm.
     */
    ArrayList<Integer> positionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        // initTopBar must run before initView, which uses the returned bar.
        qmuiTopBarLayout = initTopBar("任务分类", true, this, llMinenfo);
        View inflate = LayoutInflater.from(this).inflate(R.layout.task_style, null);
        llMinenfo.addView(inflate);
        setContentView(view);
        ButterKnife.bind(this, inflate);
        initView();
        getTypeList();
    }

    @Override
    public void onSuccess(String str) {
        if (requestCode == GETTYPELIST) {
            List<TypeList> typeLists = JSON.parseArray(str, TypeList.class);
            if (typeLists != null) {
                try {
                    // Positions are applied to the newly parsed list before addAll, so the checks
                    // show on first draw. For example, saved positions [0, 2] with five categories
                    // mark the first and third as checked.
                    if (positionList != null) {
                        for (int i = 0; i < positionList.size(); i++) {
                            if (positionList.get(i) < typeLists.size()) {
                                typeLists.get(positionList.get(i)).setChecked(true);
                            }
                        }
                    }
                    typeTaskListAdapter.addAll(typeLists);

                } catch (Exception e) {
                    e.printStackTrace();
                }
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
        Button button = qmuiTopBarLayout.addRightTextButton("确定", 0);
        button.setTextColor(Color.parseColor("#ffffff"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each item is copied field by field, including isChecked, so unchecked categories
                // are returned too, flagged false.
                typeListnews = new ArrayList<>();
                typeLists = typeTaskListAdapter.getItemType();
                boolean anyChecked = false;
                for (TypeList list : typeLists
                ) {
                    if (list.isChecked()) {
                        anyChecked = true;
                    }
                    TypeList1 list2 = new TypeList1();
                    list2.setId(list.getId());
                    list2.setGroupId(list.getGroupId());
                    list2.setRemark(list.getRemark());
                    list2.setStatus(list.getStatus());
                    list2.setTypeName(list.getTypeName());
                    list2.setChecked(list.isChecked());
                    typeListnews.add(list2);
                }
                positionList = typeTaskListAdapter.getPositionList();
                // The saved selection in app is replaced with the adapter's current positions,
                // which the next initView reads back.
                app.setPositionList(null);
                app.setPositionList(positionList);

                if(!anyChecked){
                    ProjectUtil.show(TaskStateAcy1.this,"请至少选择一个分类");
                }else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("item",typeListnews);
                    setResult(0, intent);
                    finish();
                }


            }
        });
        commonStateLayout.setOnStateCallListener(this);
        commonRefreshLayout.setDelegate(this);
        commonRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        typeTaskListAdapter = new TypeTaskListAdapter(this);
        commonRecyclerView.setAdapter(typeTaskListAdapter);
        typeTaskListAdapter.setClickItemListener(new ClickItemViewListener<TypeList>() {
            @Override
            public void clickItem(TypeList typeList, int position, View view) {

            }
        });
        // Read after the adapter is created but before getTypeList runs, so the positions are in
        // place when onSuccess arrives.
        positionList = app.getPositionList();
    }

    private void getTypeList() {
        requestCode = GETTYPELIST;
        GetTypeListApi getTypeListApi = new GetTypeListApi();
        getTypeListApi.setShowProgress(false);
        getTypeListApi.setHeader(app.getCookie());
        // Unlike TaskStateAcy, there is no sharetype check: the user id is added whenever
        // app.isUser holds.
        if (app.isUser) {
            getTypeListApi.setParamUserId(app.getParamUserId() + "");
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
