/*
 * Shows a fixed grid of named web addresses, each with an icon, and opens the tapped one in
 * WebViewActivity. onCreateView inflates the layout and binds the views. initTopBar then sets the
 * title and a four-column grid. initData fills mediaTypeList, attaches the adapter and installs
 * the click listener. The click handler looks up mediaTypeList by adapter position, so the list
 * order must match what the adapter shows. getTaskCount sends a separate request through the base
 * class's pClass, and results come back through onSuccess and onError, both of which switch on the
 * shared requestCode.
 */
package elmemex.com.wp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;

import elmemex.com.wp.R;
import elmemex.com.wp.api.TaskCountApi;
import elmemex.com.wp.view.activity.acy.WebViewActivity;
import elmemex.com.wp.view.adapter.UseLinkAdressAdapter;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.bean.MediaType;

import static elmemex.com.wp.api.netcode.RequestCode.TASKCOUNT;

public class UseLinkAdressFragment extends BaseFragment {
    private View view;

    /**
     * Holds the entries in display order; the click handler indexes into it with the adapter
     * position, so it must not be reordered on its own while the adapter shows it.
     */
    private ArrayList<MediaType> mediaTypeList;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView; after unbind the bound
     * view fields are null.
     */
    Unbinder unbinder;

    UseLinkAdressAdapter useLinkAdressAdapter;

    public static UseLinkAdressFragment newInstance() {
        UseLinkAdressFragment fragment = new UseLinkAdressFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_uselinkadress, container, false);
        // Binding has to happen before initTopBar and initData, which dereference topbar and
        // uploadrecyle.
        unbinder = ButterKnife.bind(this, view);

        initTopBar();
        initData();

        return view;
    }

    private void initTopBar() {
        topbar.setTitle("常用网址");
        setleftBar(topbar);
        // Four columns: the eighteen entries added in initData fill four full rows and leave two
        // in a fifth.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        uploadrecyle.setLayoutManager(gridLayoutManager);
    }


    @Override
    public void initData() {
        mediaTypeList = new ArrayList<>();
        // The adapter is built around the same list instance that is filled below.
        useLinkAdressAdapter = new UseLinkAdressAdapter(mActivity, mediaTypeList);

        MediaType mediaType = new MediaType("人民网", "http://www.people.com.cn/", R.mipmap.rmw);
        MediaType mediaType3 = new MediaType("中国网", "http://www.china.com.cn/", R.mipmap.zgw);
        MediaType mediaType4 = new MediaType("凤凰网", "http://www.ifeng.com/", R.mipmap.fhw);
        MediaType mediaType5 = new MediaType("新华网", "http://www.xinhuanet.com/", R.mipmap.xhw);
        MediaType mediaType6 = new MediaType("腾讯", "https://news.qq.com/", R.mipmap.tencent);
        MediaType mediaType7 = new MediaType("新浪", "http://www.sina.com.cn/", R.mipmap.sina);
        MediaType mediaType8 = new MediaType("搜狐", "http://www.sohu.com/", R.mipmap.sh);
        MediaType mediaType9 = new MediaType("网易", "http://www.163.com/", R.mipmap.wangyi);
        MediaType mediaType10 = new MediaType("中国日报", "http://cn.chinadaily.com.cn/", R.mipmap.zgrb);
        MediaType mediaType11 = new MediaType("中国新闻", "http://www.chinanews.com/", R.mipmap.zgxw);

        MediaType mediaType12 = new MediaType("今日头条", "https://www.toutiao.com/", R.mipmap.jrtt);
        MediaType mediaType13 = new MediaType("一点资讯", "http://www.yidianzixun.com/", R.mipmap.ydzx);
        MediaType mediaType14 = new MediaType("新民网", "http://www.xinmin.cn/", R.mipmap.xmw);
        MediaType mediaType15 = new MediaType("央广网", "http://www.cnr.cn/", R.mipmap.ygw);
        MediaType mediaType16 = new MediaType("新京报", "http://www.bjnews.com.cn/", R.mipmap.xjb);

        MediaType mediaType17 = new MediaType("中青网", "http://www.youth.cn/", R.mipmap.zqw);
        MediaType mediaType18 = new MediaType("新浪微博", "https://weibo.com/", R.mipmap.xlwb);
        MediaType mediaType19 = new MediaType("腾讯微博", "http://t.qq.com/", R.mipmap.txwb);


        // Insertion order here is both the grid order and the index space the click handler uses.
        mediaTypeList.add(mediaType);
        mediaTypeList.add(mediaType3);
        mediaTypeList.add(mediaType4);
        mediaTypeList.add(mediaType5);
        mediaTypeList.add(mediaType6);
        mediaTypeList.add(mediaType7);
        mediaTypeList.add(mediaType8);
        mediaTypeList.add(mediaType9);
        mediaTypeList.add(mediaType10);
        mediaTypeList.add(mediaType11);
        mediaTypeList.add(mediaType12);
        mediaTypeList.add(mediaType13);
        mediaTypeList.add(mediaType14);
        mediaTypeList.add(mediaType15);
        mediaTypeList.add(mediaType16);
        mediaTypeList.add(mediaType17);
        mediaTypeList.add(mediaType18);
        mediaTypeList.add(mediaType19);

        uploadrecyle.setAdapter(useLinkAdressAdapter);
        useLinkAdressAdapter.addAllAdapter(mediaTypeList);

        //监听点击项
        useLinkAdressAdapter.setClickMeidaListener(new UseLinkAdressAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // The position maps straight into mediaTypeList: with eighteen entries, positions
                // 0 to 17 are valid, and getFilePath supplies the address sent under the "url"
                // key.
                intent.putExtra("url", mediaTypeList.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(String s) {
        switch (requestCode) {

        }
    }

    @Override
    public void onError(ApiException e) {
        switch (requestCode) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; the bound views must not be touched after this.
        unbinder.unbind();
    }

    public void getTaskCount() {
        // requestCode is shared base-class state that the response callbacks switch on, so it is
        // set before the request starts.
        requestCode = TASKCOUNT;
        TaskCountApi api = new TaskCountApi();
        api.setShowProgress(showProgress);
        // The cookie from app goes out as the request header; title and both dates are empty
        // strings and the page comes from the shared pageNo.
        api.setHeader(app.getCookie());
        api.setTitle("");
        api.setPageNo(pageNo);
        api.setStartDate("");
        api.setEndDate("");
        pClass.startHttpRequest(mActivity, api);
    }

}
