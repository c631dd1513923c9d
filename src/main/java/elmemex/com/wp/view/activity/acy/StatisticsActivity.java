/*
 * Shows submission statistics in a two-page ViewPager and requests count totals from the server
 * for whichever page is showing. onCreate binds the views, stores each page's starting filter
 * positions in mapGruop and builds the pages in initTopBar. Page changes, the in-page day buttons
 * and results from FiltrateWpyAcy all end in one of the getTaskCount methods. Each of those sends
 * a TaskCountBaseApi with requestCode 15, so onSuccess can parse the reply into articlesum and
 * scoresum. The page index also serves as the request code for the filter screen, which lets
 * onActivityResult tell which fragment a result belongs to.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import elmemex.com.wp.R;
import elmemex.com.wp.api.TaskCountBaseApi;
import elmemex.com.wp.listener.OnCommonSumListener;
import elmemex.com.wp.view.adapter.ViewPagerAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.StatisticsBean;
import elmemex.com.wp.view.fragment.StatisticstgFragment;
import elmemex.com.wp.view.fragment.StatisticswpFragment;
import elmemex.com.wp.view.fragment.StatisticszmFragment;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.TASKCOUNT;

/**
 * 投稿统计
 */
public class StatisticsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnCommonSumListener {
    private View view;
    private Unbinder unbinder;
    /**
     * Pages in ViewPager order; the fragment at index i is shown under the title at index i of
     * list_Title.
     */
    private ArrayList<Fragment> fragmentList;//视图组
    private ArrayList<String> list_Title;//标题
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared by unbind; they are
     * null outside that window.
     */
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.rl_statistic_layout)
    RelativeLayout rl_statistic_layout;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.tv_statics_pl)
    TextView tv_statics_pl;

    @BindView(R.id.tv_statics_ty)
    TextView tv_statics_ty;
    @BindView(R.id.iv_statics_back)
    ImageView iv_statics_back;
    @BindView(R.id.iv_statics_filter)
    ImageView iv_statics_filter;
    @BindView(R.id.tv_filtra_data1)
    TextView tv_filtra_data1;
    @BindView(R.id.tv_filtra_data2)
    TextView tv_filtra_data2;
    @BindView(R.id.tv_filtra_data3)
    TextView tv_filtra_data3;
    @BindView(R.id.tv_filtra_data4)
    TextView tv_filtra_data4;

    @BindView(R.id.view_times_bg)
    View view_times_bg;
    @BindView(R.id.tv_times_qd)
    TextView tv_times_qd;

    ViewPagerAdapter pagerAdapter;

    //记录当前选中浮层数据
    Map<Integer, Map<String, Integer>> mapGruop = new HashMap<Integer, Map<String, Integer>>();

    /**
     * Page 0 fragment; it gets filter values through setTime on requestCode 0 results and on
     * confirm when indexStatistics is 1.
     */
    private StatisticswpFragment statisticsFragment;

    private StatisticstgFragment statisticsFragment1;

    /**
     * Page 1 fragment, updated on requestCode 1 results and on confirm when indexStatistics is 2.
     */
    private StatisticszmFragment statisticsFragment2;


    /**
     * Emptied, together with pageNo being reset to 1, whenever the filter screen is opened.
     */
    private ArrayList<CommentListBean.Result> taskBeanAll = new ArrayList<CommentListBean.Result>();// 经过条件筛选的数据集
    ArrayList<CommentListBean.Result> taskBeanList = new ArrayList<CommentListBean.Result>();
    /**
     * Taken from the "time" extra of a filter result and sent as the request title by every
     * getTaskCount variant.
     */
    String time = "";
    /**
     * Days value sent by getTaskCount and getTaskCount1. It is set in onCreate from the user's
     * custId, by the four day buttons and by requestCode 0 and 1 results.
     */
    String selectNum = "-2";

    /**
     * Days value sent only by getTaskCount2, set from requestCode 2 results.
     */
    String tgselectNum = "-2";
    String zmselectNum = "-2";
    // 当前页面位置
    public int currPosition = 0;

    /**
     * Totals from the last parsed StatisticsBean, overwritten by each requestCode 15 reply.
     */
    private int articlesum=0;
    private int scoresum=0;
    /**
     * onCreate always sets curTimeClickPos to 3 before seeding mapGruop, so the initial 5 never
     * reaches the filter screen.
     */
    private int curTimeClickPos = 5;
    private int curTaskClickPos = 0;

    /**
     * Range ends from a page-0 or page-1 filter result, passed on to the fragments' four-argument setTime.
     */
    private String startTime;
    private String endTime;
    /**
     * 1 when page 0 is active and 2 for page 1; it picks which fragment the confirm button
     * updates.
     */
    private int indexStatistics = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must come after setContentView and before initTopBar, which attaches listeners
        // to the bound views.
        unbinder = ButterKnife.bind(this);//绑定
        app.addAcyChange(this);

        // Users with custId 1 start every days value at "-2". Other users start selectNum at "30"
        // and the other two at empty strings. Both cases start with curTimeClickPos 3.
        if (app.getUser_2().getCustId() == 1) {
            curTimeClickPos = 3;
            selectNum = "-2";
            tgselectNum = "-2";
            zmselectNum = "-2";
        } else {
            curTimeClickPos = 3;
            selectNum = "30";
            tgselectNum = "";
            zmselectNum = "";
        }
        initTopBar();
        // 设置map数据

        Map<String, Integer> map = new HashMap<String, Integer>();
        // All three keys share this one map instance, for example {curTimeClickPos=3,
        // curTaskClickPos=0}. putMap replaces a page's entry with a new map rather than editing
        // this one, so the other pages keep the seed. The filter button relies on keys 0 to 2
        // being present.
        map.put("curTimeClickPos", curTimeClickPos);
        map.put("curTaskClickPos", curTaskClickPos);
        mapGruop.put(0, map);
        mapGruop.put(1, map);
        mapGruop.put(2, map);

    }

    /**
     * Records the positions the filter screen returned for the current page; a missing extra
     * becomes 0. It throws on a null Intent, which onActivityResult catches.
     */
    public void putMap(Intent data) {
        // 设置map数据
        curTimeClickPos = data.getIntExtra("curTimeClickPos", 0);
        curTaskClickPos = data.getIntExtra("curTaskClickPos", 0);

        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("curTimeClickPos", curTimeClickPos);
        map.put("curTaskClickPos", curTaskClickPos);
        // Keyed by currPosition, so the result is stored under the page that is active when it
        // arrives.
        mapGruop.put(currPosition, map);
    }

    @Override
    public void onSuccess(String result) {

        // Every getTaskCount variant sets requestCode to 15 just before sending, so their replies
        // are parsed here.
        if (requestCode==TASKCOUNT) {
            // The anonymous TypeReference subclass carries the target type for fastjson.
            StatisticsBean statisticsBean = JSON.parseObject(result, new TypeReference<StatisticsBean>() {
            });
            articlesum=statisticsBean.getTotalRows();
            scoresum=statisticsBean.getScoreCount();
        }

    }

    /**
     * requestCode equals the page index that the filter button passed to startActivityForResult,
     * and resultCode 1 marks a filter the user applied. Each matching branch stores the returned
     * values, pushes them into that page's fragment, then reloads counts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Positions are stored for every result, including cancelled ones. An exception from a
        // null Intent is only printed, so the checks below still run.
        try {
            putMap(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (requestCode == 0 && resultCode == 1) {
            time = data.getStringExtra("time");
            selectNum = data.getStringExtra("selectNum");
            startTime = data.getStringExtra("starttime");
            endTime = data.getStringExtra("endtime");
            statisticsFragment.setTime(time, selectNum,startTime,endTime);
            getTaskCount();
        }
        if (requestCode == 2 && resultCode == 1) {
            time = data.getStringExtra("time");
            tgselectNum = data.getStringExtra("selectNum");
            statisticsFragment1.setTime(time, tgselectNum);
            getTaskCount2();
        }

        // Page 1 result; it refreshes through getTaskCount1, which asks for type 2.
        if (requestCode == 1 && resultCode == 1) {
            time = data.getStringExtra("time");
            selectNum = data.getStringExtra("selectNum");
            startTime = data.getStringExtra("starttime");
            endTime = data.getStringExtra("endtime");
            statisticsFragment2.setTime(time, selectNum,startTime,endTime);
            getTaskCount1();
        }
    }

    /**
     * 初始化数据
     * 筛选
     */
    private void initTopBar() {
        // The back icon and the hardware back key in onKeyDown both go through
        // app.finishAcyChange.
        iv_statics_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.finishAcyChange();
            }
        });


        // Opens FiltrateWpyAcy preset with the current page's remembered positions. The page index
        // is both the "type" extra and the request code that onActivityResult uses to route the
        // result.
        iv_statics_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets paging so a new filter starts from the first page.
                pageNo = 1;
                taskBeanAll.clear();
                Intent intent = new Intent(StatisticsActivity.this, FiltrateWpyAcy.class);
                intent.putExtra("type", currPosition);
                // Never null for pages 0 to 2, because onCreate seeds those keys.
                Map<String, Integer> map = mapGruop.get(currPosition);
                intent.putExtra("curTimeClickPos", map.get("curTimeClickPos"));
                intent.putExtra("curTaskClickPos", map.get("curTaskClickPos"));
                intent.putExtra("style", 1);
                startActivityForResult(intent, currPosition);
            }
        });


        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();


        // Two pages are built: index 0 is the wp fragment and index 1 the zm fragment, matching
        // the order of the titles added below.
        statisticsFragment = StatisticswpFragment.newInstance();
        statisticsFragment2 =  StatisticszmFragment.newInstance();

        fragmentList.add(statisticsFragment);
        fragmentList.add(statisticsFragment2);
        list_Title.add("评论投稿");
        list_Title.add("特约投稿");


        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), StatisticsActivity.this, fragmentList, list_Title);
        contentViewPager.setAdapter(pagerAdapter);

        // Page changes call onPageSelected, which restyles the two tab buttons and requests
        // counts.
        contentViewPager.setOnPageChangeListener(StatisticsActivity.this);//添加监听

        // A limit equal to the page count keeps every page's fragment alive while it is off
        // screen.
        contentViewPager.setOffscreenPageLimit(fragmentList.size());// 设置缓存数量

        // On the tab buttons, the selected one gets a white background with blue text and the
        // other a blue background with white text. setCurrentItem fires onPageSelected when the
        // page changes, which repeats the styling and also loads counts.
        tv_statics_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_statics_ty.setTextColor(Color.parseColor("#ffffff"));
                tv_statics_ty.setBackgroundResource(R.drawable.bg_static_blue);

                tv_statics_pl.setTextColor(Color.parseColor("#03ACFF"));
                tv_statics_pl.setBackgroundResource(R.drawable.bg_static_white);

                contentViewPager.setCurrentItem(0);

                // Set here too, because onPageSelected does not fire when the page is already
                // showing.
                indexStatistics = 1;
            }
        });
        // Mirrors the first button for page 1, with indexStatistics 2.
        tv_statics_ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_statics_pl.setTextColor(Color.parseColor("#ffffff"));
                tv_statics_pl.setBackgroundResource(R.drawable.bg_static_blue);

                tv_statics_ty.setTextColor(Color.parseColor("#03ACFF"));
                tv_statics_ty.setBackgroundResource(R.drawable.bg_static_white);

                contentViewPager.setCurrentItem(1);

                indexStatistics = 2;
            }
        });
    }

    /**
     * 统计详情page
     */
    public void showDetailDialog(int tasksum, int scoresum) {
        // Shows the given totals in a dialog with one cancel action. The parameter scoresum hides
        // the field of the same name.
        new QMUIDialog.MessageDialogBuilder(StatisticsActivity.this)
                .setTitle("详细")
                .setMessage("任务数:" + tasksum + "\n\n总积分:" + scoresum)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The four day buttons only pick selectNum and highlight themselves; nothing is requested
     * until tv_times_qd confirms the choice.
     */
    @OnClick({R.id.tv_filtra_data1, R.id.tv_filtra_data2, R.id.tv_filtra_data3, R.id.tv_filtra_data4, R.id.tv_times_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Values per button are data1 "0", data2 "1", data3 "7" and data4 "30". Each case
            // turns its own button blue with white text and the other three gray with dark text.
            case R.id.tv_filtra_data1:
                selectNum = "0";
                tv_filtra_data1.setTextColor(Color.parseColor("#ffffff"));
                tv_filtra_data1.setBackgroundResource(R.drawable.bg_time_blue);
                tv_filtra_data2.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data2.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data3.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data3.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data4.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data4.setBackgroundResource(R.drawable.bg_time_gray);
                break;
            case R.id.tv_filtra_data2:
                selectNum = "1";
                tv_filtra_data1.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data1.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data2.setTextColor(Color.parseColor("#ffffff"));
                tv_filtra_data2.setBackgroundResource(R.drawable.bg_time_blue);
                tv_filtra_data3.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data3.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data4.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data4.setBackgroundResource(R.drawable.bg_time_gray);
                break;
            case R.id.tv_filtra_data3:
                selectNum = "7";
                tv_filtra_data1.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data1.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data2.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data2.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data3.setTextColor(Color.parseColor("#ffffff"));
                tv_filtra_data3.setBackgroundResource(R.drawable.bg_time_blue);
                tv_filtra_data4.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data4.setBackgroundResource(R.drawable.bg_time_gray);
                break;
            case R.id.tv_filtra_data4:
                selectNum = "30";
                tv_filtra_data1.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data1.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data2.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data2.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data3.setTextColor(Color.parseColor("#333333"));
                tv_filtra_data3.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_data4.setTextColor(Color.parseColor("#ffffff"));
                tv_filtra_data4.setBackgroundResource(R.drawable.bg_time_blue);
                break;
            // Applies selectNum to the active page's fragment, requests matching counts, then
            // hides the day panel. Both pages read the same selectNum here, so a choice made on
            // one page carries over to the other.
            case R.id.tv_times_qd:
                if (indexStatistics==1) {
                    statisticsFragment.setTime(time, selectNum,startTime,endTime);
                    getTaskCount();
                }
                if (indexStatistics==2) {

                    Log.w("ct--","statics indexStatistics 2 ");
                    statisticsFragment2.setTime(time, selectNum,startTime,endTime);
                    getTaskCount1();
                }


                rl_statistic_layout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getSum(int sums) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Consumes only the back key, which triggers app.finishAcyChange; other keys get the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//捕捉返回键
            app.finishAcyChange();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //滑动页面改变状态
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps currPosition and indexStatistics in step with the visible page and restyles the tab
     * buttons, so swiping matches tapping a tab. Page 0 loads counts of type 0 and page 1 of type
     * 2.
     */
    @Override
    public void onPageSelected(int position) {
        currPosition = position;
        Log.e("test1", "position:" + position + "pageNo:" + pageNo);
        if (position == 0) {
            indexStatistics = 1;
            tv_statics_ty.setTextColor(Color.parseColor("#ffffff"));
            tv_statics_ty.setBackgroundResource(R.drawable.bg_static_blue);

            tv_statics_pl.setTextColor(Color.parseColor("#03ACFF"));
            tv_statics_pl.setBackgroundResource(R.drawable.bg_static_white);
            getTaskCount();
        } else if (position == 1) {
            indexStatistics = 2;
            tv_statics_pl.setTextColor(Color.parseColor("#ffffff"));
            tv_statics_pl.setBackgroundResource(R.drawable.bg_static_blue);

            tv_statics_ty.setTextColor(Color.parseColor("#03ACFF"));
            tv_statics_ty.setBackgroundResource(R.drawable.bg_static_white);

            getTaskCount1();
        } else if (position == 2) {
            getTaskCount2();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //获取任务各种状态统计
    public void getTaskCount() {
        // Sets requestCode before sending so that onSuccess recognises the reply. Page 0 counts
        // use type 0 and selectNum. Start and end dates go out empty, so startTime and endTime
        // reach only the fragment.
        requestCode = TASKCOUNT;
        TaskCountBaseApi baseApi = new TaskCountBaseApi();
        baseApi.setType(0);
        baseApi.setShowProgress(showProgress);
        baseApi.setHeader(app.getCookie());
        baseApi.setTitle(time);
        baseApi.setPageNo(pageNo);
        baseApi.setStartDate("");
        baseApi.setEndDate("");
        baseApi.setDays(selectNum);
        pClass.startHttpRequest(StatisticsActivity.this, baseApi);
    }

    /**
     * Same request as getTaskCount but with type 2, used for page 1.
     */
    public void getTaskCount1() {
        requestCode = TASKCOUNT;
        TaskCountBaseApi baseApi = new TaskCountBaseApi();
        baseApi.setType(2);
        baseApi.setShowProgress(showProgress);
        baseApi.setHeader(app.getCookie());
        baseApi.setTitle(time);
        baseApi.setPageNo(pageNo);
        baseApi.setStartDate("");
        baseApi.setEndDate("");
        baseApi.setDays(selectNum);
        pClass.startHttpRequest(StatisticsActivity.this, baseApi);
    }

    /**
     * Same request with type 1 and tgselectNum as the days value, used for requestCode 2 results.
     */
    public void getTaskCount2() {
        requestCode = TASKCOUNT;
        TaskCountBaseApi baseApi = new TaskCountBaseApi();
        baseApi.setType(1);
        baseApi.setShowProgress(showProgress);
        baseApi.setHeader(app.getCookie());
        baseApi.setTitle(time);
        baseApi.setPageNo(pageNo);
        baseApi.setStartDate("");
        baseApi.setEndDate("");
        baseApi.setDays(tgselectNum);
        pClass.startHttpRequest(StatisticsActivity.this, baseApi);
    }

}
