/*
 * Shows a list for picking either a section/column or a media type, depending on the intent's
 * "type" extra. initTopBar sets the title and starts the matching request after tagging
 * requestCode with 29 or 28. onSuccess uses that tag to parse the JSON array into the right bean
 * list and adapter, or to show the error state when the list is empty. Tapping a row returns the
 * chosen bean to the caller with a result code equal to the type, then closes the screen.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ClumnListApi;
import elmemex.com.wp.api.TypeListApi;
import elmemex.com.wp.view.adapter.ClumnAdapter;
import elmemex.com.wp.view.adapter.MediaTypeAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.ClumnBean;
import elmemex.com.wp.view.bean.MediaTypeBean;
import elmemex.com.wp.view.wheel.StateLayout;

/**
 *  功能：版面，媒体类型选择
 * */

public class SelectActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private Unbinder unbinder;

    @BindView(R.id.common_recyclerView)
    ListView commonRecyclerView;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;

    /**
     * Filled in onSuccess; the item click handler indexes into it by row position, which works
     * because the adapter is built from this same list.
     */
    private List<MediaTypeBean> mediaTypeBeanList;
    private List<ClumnBean> clumnBeans;
    /**
     * Any value other than 1 or 2 sets no title and starts no request, so the list stays empty.
     */
    int type=1;//1版面栏目，2媒体类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        unbinder = ButterKnife.bind(this);
        // Defaults to 1, the section/column list, when the extra is absent.
        type=getIntent().getIntExtra("type",1);
        initTopBar();
    }
    private void initTopBar() {
        if (type==1){
            topbar.setTitle("版面/栏目");
            //获取版面/栏目列表
            getTaskBanMian();
        }else if (type==2){
            topbar.setTitle("媒体类型");
            //获取媒体类型
            getTaskType();
        }

        // The back button only closes the screen, so the caller gets no result extras.
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commonRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checking the type picks which list the row belongs to; a tap before data arrives
                // is ignored because the list is still null.
                if (type==2){
                    if (mediaTypeBeanList!=null && mediaTypeBeanList.size()>0){
                        Intent intent=new Intent();
                        intent.putExtra("mediatype",mediaTypeBeanList.get(position));
                        // Result code 2 lets the caller tell a media-type pick, under key
                        // "mediatype", from a section pick, which uses code 1 and key "banmian".
                        setResult(2,intent);
                        finish();
                    }
                }else if (type==1){
                    if (clumnBeans!=null && clumnBeans.size()>0){
                        Intent intent=new Intent();
                        intent.putExtra("banmian",clumnBeans.get(position));
                        setResult(1,intent);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    public void onSuccess(String method) {
        // The route is chosen by the requestCode set when the request started, not by the response
        // content; other codes are ignored.
        switch (requestCode) {
            case 29:
                //版面/栏目
                clumnBeans = JSON.parseArray(method, ClumnBean.class);
                if (clumnBeans != null && clumnBeans.size() > 0) {
                    // The state layout is hidden once there is data, so the list underneath shows.
                    commonStateLayout.setVisibility(View.GONE);
                    ClumnAdapter clumnAdapter = new ClumnAdapter(this, clumnBeans);
                    commonRecyclerView.setAdapter(clumnAdapter);
                } else {
                    commonStateLayout.setVisibility(View.VISIBLE);
                    commonStateLayout.showError(1);
                }
                break;
            case 28:
                //媒体类型
                mediaTypeBeanList = JSON.parseArray(method, MediaTypeBean.class);
                if (mediaTypeBeanList != null && mediaTypeBeanList.size() > 0) {
                    commonStateLayout.setVisibility(View.GONE);
                    MediaTypeAdapter mediaTypeAdapter = new MediaTypeAdapter(this, mediaTypeBeanList);
                    commonRecyclerView.setAdapter(mediaTypeAdapter);
                } else {
                    commonStateLayout.setVisibility(View.VISIBLE);
                    commonStateLayout.showError(1);
                }
                break;
        }
    }

    @Override
    public void onError(ApiException ex) {
        super.onError(ex);
    }

    /**
     * 获取任务分类列表数据(媒体类型)
     */
    public void getTaskType() {
        // Tagged before the request starts so onSuccess parses the reply as media types.
        this.requestCode= 28;
        TypeListApi api = new TypeListApi();
        // The progress setting comes from the inherited showProgress field, and the session cookie
        // from the app object.
        api.setShowProgress(this.showProgress);
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(this, api);
    }
    /**
     * 获取版面/栏目列表数据
     */
    public void getTaskBanMian() {
        // Tagged 29 so onSuccess parses the reply as section/column beans.
        this.requestCode= 29;
        ClumnListApi api = new ClumnListApi();
        api.setShowProgress(this.showProgress);
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(this, api);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
