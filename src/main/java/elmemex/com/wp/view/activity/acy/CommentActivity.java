/*
 * Hosts two pages of submitted articles in a ViewPager, a comment-submission list and a
 * special-submission list, and keeps a total-rows and score summary for whichever page is showing.
 * Filters come from two places: the inline chip panel, or FiltrateWpyAcy, whose answer returns
 * through onActivityResult under the page index it was started with. Either way the chosen values
 * go into the matching fragment through setTime, and then a new list request is sent. Each request
 * method sets requestCode before sending, so onSuccess can parse the reply into the right bean.
 * mapGruop keeps the last filter positions for each page so the filter screen reopens with them.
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
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ArticleListApi;
import elmemex.com.wp.api.TgArticleListApi;
import elmemex.com.wp.api.ZmArticleListApi;
import elmemex.com.wp.listener.OnCommonSumListener;
import elmemex.com.wp.listener.OnScrollListener;
import elmemex.com.wp.view.adapter.ViewPagerAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.CommentListTgBean;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.fragment.CommentFragment;
import elmemex.com.wp.view.fragment.CommentZmFragment;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.ARTICLELIST;
import static elmemex.com.wp.api.netcode.RequestCode.TGARTICLELIST;
import static elmemex.com.wp.api.netcode.RequestCode.ZMARTICLELIST;

/**
 * 评论投稿的内容
 */
public class CommentActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnCommonSumListener {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    /**
     * Page 0 fragment; it and the page 1 fragment below are only created in initTopBar, so they
     * stay null until onCreate has run it.
     */
    private CommentFragment commentFragment;
    private CommentZmFragment commentzmFragment;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> list_Title;
    @BindView(R.id.iv_statics_filter)
    ImageView iv_statics_filter;
    @BindView(R.id.rl_comment_layout)
    RelativeLayout rl_comment_layout;
    @BindView(R.id.view_times_bg)
    View view_times_bg;
    @BindView(R.id.tv_filtrac_data1)
    TextView tv_filtrac_data1;
    @BindView(R.id.tv_filtrac_data2)
    TextView tv_filtrac_data2;
    @BindView(R.id.tv_filtrac_data3)
    TextView tv_filtrac_data3;
    @BindView(R.id.tv_filtrac_data4)
    TextView tv_filtrac_data4;
    @BindView(R.id.tv_filtra_status1)
    TextView tv_filtra_status1;
    @BindView(R.id.tv_filtra_status2)
    TextView tv_filtra_status2;
    @BindView(R.id.tv_comment_qd)
    TextView tv_comment_qd;

    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_refreshLayout)
    BGARefreshLayout commonRefreshLayout;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.iv_statics_back)
    ImageView iv_statics_back;
    @BindView(R.id.tv_statics_pl)
    TextView tv_statics_pl;
    @BindView(R.id.tv_statics_ty)
    TextView tv_statics_ty;
    private Unbinder unbinder;
    /**
     * 数据总条数
     */
    private int sum = 0;

    /**
     * Index of the visible page, updated in onPageSelected; it is also the startActivityForResult
     * request code and the key into mapGruop.
     */
    public int currPosition = 0;
    /**
     * Nothing here adds to this list; it is only cleared when the filter screen is opened.
     */
    private ArrayList<CommentListBean.Result> taskBeanAll = new ArrayList<>();
    /**
     * Task filter values returned by the filter screen, one per request method: "0" sends no task
     * id, "-1" sends task id "0", and any other value is sent as it stands.
     */
    String timecoom = "";
    String timetgcoom = "";
    String timezmcoom = "";
    /**
     * Passed to setDays. The chips set it to "0", "1", "7" or "30"; onCreate sets "-2" or "30"
     * depending on the user.
     */
    String selectNum = "-2";
    String tgselectNum = "-2";
    String zmselectNum = "-2";//特约投稿
    /**
     * Total rows from the last reply of each request code (12, 33, 34); sum always copies the most
     * recent one.
     */
    private int sum1 = 0;
    private int sum2 = 0;
    private int sum3 = 0;
    private int score = 0;
    /**
     * Chip positions handed to and returned from the filter screen, so it can show the previous
     * selection.
     */
    private int curTimeClickPos = 5;
    private int curTaskClickPos = 0;
    /**
     * Maps a page index to its saved curTimeClickPos and curTaskClickPos.
     */
    Map<Integer, Map<String, Integer>> mapGruop = new HashMap<>();
    /**
     * Set to "4" or "3" by the status chips or by the filter result, and sent only by getIpush.
     */
    private String status = "";


    /**
     * Null until a filter result for page 0 or 1 sets them; getIpush sends them as they are.
     */
    private String startTime;
    private String endTime;

    private int indexComment = 1;//默认评论投稿


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        unbinder = ButterKnife.bind(this);
        app.addAcyChange(this);
        // A user whose custId is 1 starts with "-2" for all three day filters. Everyone else
        // starts with "30" for the comment list and an empty value for the other two. Both
        // branches use time position 3.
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
        // Must follow ButterKnife.bind, because initTopBar attaches listeners to the bound views
        // and builds the fragments.
        initTopBar();

        // Pages 0, 1 and 2 all point to this one map object. putMap puts a fresh map in for a
        // page, so a later change for one page never alters the others.
        Map<String, Integer> map = new HashMap<>();
        map.put("curTimeClickPos", curTimeClickPos);
        map.put("curTaskClickPos", curTaskClickPos);
        mapGruop.put(0, map);
        mapGruop.put(1, map);
        mapGruop.put(2, map);
    }

    /**
     * Missing extras read as 0. The map is stored under currPosition, the page visible when the
     * result arrives.
     */
    public void putMap(Intent data) {
        curTimeClickPos = data.getIntExtra("curTimeClickPos", 0);
        curTaskClickPos = data.getIntExtra("curTaskClickPos", 0);
        Map<String, Integer> map = new HashMap<>();
        map.put("curTimeClickPos", curTimeClickPos);
        map.put("curTaskClickPos", curTaskClickPos);
        mapGruop.put(currPosition, map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("ct--", "CommentActivity onActivityResult  requestCode== " + requestCode);

        // When data is null, getIntExtra throws a NullPointerException, which is caught and
        // printed here, leaving mapGruop unchanged.
        try {
            putMap(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TAG", "-======>>====>" + requestCode);
        // Request code 0 is page 0, the comment list; the filter screen must return result code 1
        // for the values to be applied.
        if (requestCode == 0 && resultCode == 1) {
            timecoom = data.getStringExtra("time");
            selectNum = data.getStringExtra("selectNum");
            status = data.getStringExtra("status");
            startTime = data.getStringExtra("starttime");
            endTime = data.getStringExtra("endtime");
            commentFragment.setTime(timecoom, selectNum, status, startTime, endTime);
            getIpush();
        }
        // Request code 2 only arises when currPosition is 2; it updates the tg filter values and
        // sends request 33 without touching a fragment.
        if (requestCode == 2 && resultCode == 1) {
            timetgcoom = data.getStringExtra("time");
            tgselectNum = data.getStringExtra("selectNum");
            gettgIpush();
        }
        // Request code 1 is page 1. Its values go into commentzmFragment, and request 34 is sent.
        if (requestCode == 1 && resultCode == 1) {
            timezmcoom = data.getStringExtra("time");
            //筛选
            zmselectNum = data.getStringExtra("selectNum");
            status = data.getStringExtra("status");
            startTime = data.getStringExtra("starttime");
            endTime = data.getStringExtra("endtime");
            commentzmFragment.setTime(timezmcoom, zmselectNum, startTime, endTime);
            getZmIpush();
        }


        Log.e("test", "time" + timecoom);
    }

    private void initTopBar() {
        iv_statics_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the filter resets paging to the first page. The request code is the
                // current page index, which is how onActivityResult knows which page to update.
                pageNo = 1;
                taskBeanAll.clear();
                Intent i = new Intent(CommentActivity.this, FiltrateWpyAcy.class);
                i.putExtra("type", currPosition);//表明是哪个界面的筛选
                Map<String,Integer> m = mapGruop.get(currPosition);
                i.putExtra("curTimeClickPos", m.get("curTimeClickPos"));
                i.putExtra("curTaskClickPos", m.get("curTaskClickPos"));
                i.putExtra("status", status);
                startActivityForResult(i, currPosition);
            }
        });
        iv_statics_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the back arrow and the hardware back key (see onKeyDown) go through
                // finishAcyChange rather than finish.
                app.finishAcyChange();

            }
        });
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        commentFragment = CommentFragment.newInstance();
        commentzmFragment = CommentZmFragment.newInstance();
        fragmentList.add(commentFragment);
        fragmentList.add(commentzmFragment);
        // Whenever a fragment calls clickItem, this activity sends its own summary request for
        // that page again. The list and position passed in are ignored.
        commentFragment.setOnScrollListener(new OnScrollListener<ArrayList<CommentListBean.Result>>() {
            @Override
            public void clickItem(ArrayList<CommentListBean.Result> beanList, int position) {
                getIpush();
            }
        });

        commentFragment.setOnCommonSumListener(this);
        commentzmFragment.setOnCommonSumListener(this);

        commentzmFragment.setOnScrollListener(new OnScrollListener<ArrayList<CommentListBean.Result>>() {
            @Override
            public void clickItem(ArrayList<CommentListBean.Result> beanList, int position) {
                getZmIpush();
            }
        });

        list_Title.add("评论投稿");
        list_Title.add("特约投稿");
        // Fragment order fixes the page indices: 0 is commentFragment and 1 is commentzmFragment,
        // matching the titles added just above.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),
                CommentActivity.this, fragmentList, list_Title);
        contentViewPager.setAdapter(adapter);
        contentViewPager.setOnPageChangeListener(this);
        // With only two pages, a limit of 5 keeps both fragments attached, so switching tabs does
        // not recreate them.
        contentViewPager.setOffscreenPageLimit(5);

        // Switching with these buttons also fires onPageSelected once the item really changes.
        // That repeats the highlight and sends the page's request.
        tv_statics_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexComment = 1;
                tv_statics_ty.setTextColor(Color.parseColor("#ffffff"));
                tv_statics_ty.setBackgroundResource(R.drawable.bg_static_blue);
                tv_statics_pl.setTextColor(Color.parseColor("#03ACFF"));
                tv_statics_pl.setBackgroundResource(R.drawable.bg_static_white);
                contentViewPager.setCurrentItem(0);

            }
        });
        tv_statics_ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexComment = 2;
                tv_statics_pl.setTextColor(Color.parseColor("#ffffff"));
                tv_statics_pl.setBackgroundResource(R.drawable.bg_static_blue);
                tv_statics_ty.setTextColor(Color.parseColor("#03ACFF"));
                tv_statics_ty.setBackgroundResource(R.drawable.bg_static_white);
                contentViewPager.setCurrentItem(1);
            }
        });

    }

    /**
     * 数据统计弹窗
     * 详细数据
     */
    public void showDetailDialog(int arcNum, int rewardNum) {
        // A one-button QMUI message dialog that shows the article count and total score; the
        // cancel action only dismisses it.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("详细")
                .setMessage("文章数:" + arcNum + "\n\n总积分:" + rewardNum)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    @OnClick({R.id.tv_filtrac_data1, R.id.tv_filtrac_data2, R.id.tv_filtrac_data3, R.id.tv_filtrac_data4, R.id.tv_comment_qd, R.id.tv_filtra_status1, R.id.tv_filtra_status2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The confirm button applies the chip choices to the fragment picked by indexComment,
            // sends that page's request and hides the inline filter panel. Both pages are given
            // selectNum, the value the day chips set.
            case R.id.tv_comment_qd:
                if (indexComment == 1) {
                    commentFragment.setTime(timecoom, selectNum, status, startTime, endTime);
                    getIpush();
                }
                if (indexComment == 2) {
                    Log.w("ct--", "statics indexStatistics 2 ");
                    zmselectNum = selectNum;
                    commentzmFragment.setTime(timezmcoom, zmselectNum, startTime, endTime);
                    getZmIpush();
                }

                rl_comment_layout.setVisibility(View.GONE);
                break;
            // The status chips work as a two-way toggle. Only status changes here; nothing is sent
            // until confirm is pressed.
            case R.id.tv_filtra_status1:
                status = "4";
                tv_filtra_status1.setTextColor(Color.parseColor("#ffffff"));
                tv_filtra_status1.setBackgroundResource(R.drawable.bg_time_blue);
                tv_filtra_status2.setTextColor(Color.parseColor("#333333"));
                tv_filtra_status2.setBackgroundResource(R.drawable.bg_time_gray);
                break;
            case R.id.tv_filtra_status2:
                status = "3";
                tv_filtra_status1.setTextColor(Color.parseColor("#333333"));
                tv_filtra_status1.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtra_status2.setTextColor(Color.parseColor("#ffffff"));
                tv_filtra_status2.setBackgroundResource(R.drawable.bg_time_blue);
                break;
            // The four day chips form a radio group. Each one sets selectNum ("0", "1", "7", "30"
            // in order), highlights itself and greys the other three.
            case R.id.tv_filtrac_data1:
                selectNum = "0";
                tv_filtrac_data1.setTextColor(Color.parseColor("#ffffff"));
                tv_filtrac_data1.setBackgroundResource(R.drawable.bg_time_blue);
                tv_filtrac_data2.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data2.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data3.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data3.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data4.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data4.setBackgroundResource(R.drawable.bg_time_gray);
                break;
            case R.id.tv_filtrac_data2:
                selectNum = "1";
                tv_filtrac_data1.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data1.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data2.setTextColor(Color.parseColor("#ffffff"));
                tv_filtrac_data2.setBackgroundResource(R.drawable.bg_time_blue);
                tv_filtrac_data3.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data3.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data4.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data4.setBackgroundResource(R.drawable.bg_time_gray);
                break;
            case R.id.tv_filtrac_data3:
                selectNum = "7";
                tv_filtrac_data1.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data1.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data2.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data2.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data3.setTextColor(Color.parseColor("#ffffff"));
                tv_filtrac_data3.setBackgroundResource(R.drawable.bg_time_blue);
                tv_filtrac_data4.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data4.setBackgroundResource(R.drawable.bg_time_gray);
                break;
            case R.id.tv_filtrac_data4:
                selectNum = "30";
                tv_filtrac_data1.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data1.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data2.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data2.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data3.setTextColor(Color.parseColor("#333333"));
                tv_filtrac_data3.setBackgroundResource(R.drawable.bg_time_gray);
                tv_filtrac_data4.setTextColor(Color.parseColor("#ffffff"));
                tv_filtrac_data4.setBackgroundResource(R.drawable.bg_time_blue);

                break;
        }
    }


    @Override
    public void onSuccess(String result) {
        // requestCode holds whatever value the last request method set, so this switch parses the
        // reply as the bean of that request. An unknown code leaves every field unchanged.
        switch (requestCode) {
            case ARTICLELIST:
                CommentListBean bean1 = JSON.parseObject(result, new TypeReference<CommentListBean>() {
                });
                // sum and score are overwritten by each reply, so they always describe the last
                // list that answered.
                sum1 = bean1.getTotalRows();
                sum = sum1;
                score = bean1.getSumScore();
                Log.e("TAG", "1=====>=>=>" + sum3 + "========" + score);
                break;
            case TGARTICLELIST:
                CommentListTgBean bean2 = JSON.parseObject(result, new TypeReference<CommentListTgBean>() {
                });
                sum2 = bean2.getTotalRows();
                sum = sum2;
                score = bean2.getSumScore();
                Log.e("TAG", "2=====>=>=>" + sum3 + "========" + score);
                break;
            case ZMARTICLELIST:
                CommentListZmBean bean3 = JSON.parseObject(result, new TypeReference<CommentListZmBean>() {
                });
                sum3 = bean3.getTotalRows();
                Log.e("TAG", "=====>=>=>" + sum3 + "========" + score);
                sum = sum3;
                score = bean3.getSumScore();
                break;
        }


    }

    /**
     * Error handling is left entirely to BaseActivity.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getIpush() {
        Log.w("ct--", "commentActvity getIpush == ");
        // Code 12 tells onSuccess to parse the reply as CommentListBean.
        requestCode = ARTICLELIST;
        ArticleListApi api = new ArticleListApi();
        // Only this request follows the inherited showProgress flag; the other two always hide
        // progress.
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        // For example, "0" leaves the task id unset, "-1" sends "0", and "5" sends "5". The
        // starting value "" is neither "0" nor "-1", so "" is sent as the task id.
        if (!timecoom.equals("0")) {
            if (timecoom.equals("-1")) {
                api.setTaskId("0");
            } else {
                api.setTaskId(timecoom);
            }
        }
        // pageNo is inherited, and only the filter button resets it (to 1).
        api.setPageNo(pageNo);
        api.setStartDate(startTime);
        api.setEndDate(endTime);
        api.setUserId("");
        api.setDays(selectNum);
        api.setStatus(status);
        pClass.startHttpRequest(this, api);
    }

    public void gettgIpush() {
        // Code 33 selects CommentListTgBean in onSuccess. The date range is always sent empty for
        // this list.
        requestCode = TGARTICLELIST;
        TgArticleListApi api = new TgArticleListApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        if (!timetgcoom.equals("0")) {
            if (timetgcoom.equals("-1")) {
                api.setTaskId("0");
            } else {
                api.setTaskId(timetgcoom);
            }
        }
        api.setPageNo(pageNo);
        api.setStartDate("");
        api.setEndDate("");
        api.setUserId("");
        api.setDays(tgselectNum);
        pClass.startHttpRequest(this, api);
    }

    public void getZmIpush() {
        // Code 34 selects CommentListZmBean in onSuccess. Like the tg request, it sends empty
        // dates and its own zm day filter.
        requestCode = ZMARTICLELIST;
        ZmArticleListApi api = new ZmArticleListApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        if (!timezmcoom.equals("0")) {
            if (timezmcoom.equals("-1")) {
                api.setTaskId("0");
            } else {
                api.setTaskId(timezmcoom);
            }
        }
        api.setPageNo(pageNo);
        api.setStartDate("");
        api.setEndDate("");
        api.setUserId("");
        api.setDays(zmselectNum);
        pClass.startHttpRequest(this, api);
    }

    /**
     * Only the back key is handled here; other keys go to the default handling. Back calls
     * finishAcyChange instead of the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            app.finishAcyChange();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The count reported by the fragments is ignored; sum is only set in onSuccess.
     */
    @Override
    public void getSum(int sum) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps indexComment and the two header buttons in step with the pager, then sends the list
     * request for the newly shown page.
     */
    @Override
    public void onPageSelected(int position) {
        this.currPosition = position;
        Log.e("test1", "position:" + position + "pageNo:" + pageNo);
        if (position == 0) {
            indexComment = 1;
            tv_statics_ty.setTextColor(Color.parseColor("#ffffff"));
            tv_statics_ty.setBackgroundResource(R.drawable.bg_static_blue);
            tv_statics_pl.setTextColor(Color.parseColor("#03ACFF"));
            tv_statics_pl.setBackgroundResource(R.drawable.bg_static_white);
            // Page 0 sends request 12 and page 1 sends request 34. Position 2 would send request
            // 33, but it does not change indexComment or the header buttons.
            getIpush();
        } else if (position == 1) {
            indexComment = 2;
            tv_statics_pl.setTextColor(Color.parseColor("#ffffff"));
            tv_statics_pl.setBackgroundResource(R.drawable.bg_static_blue);
            tv_statics_ty.setTextColor(Color.parseColor("#03ACFF"));
            tv_statics_ty.setBackgroundResource(R.drawable.bg_static_white);
            getZmIpush();
        } else if (position == 2) {
            gettgIpush();
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
