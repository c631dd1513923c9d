/*
 * Lets the user narrow a task list by time range, parent task, one of two status values and an
 * optional start and end date, then hands these choices back to the calling screen. onCreate reads
 * the previous choices from the intent. initTopBar builds the time grid and restores the button
 * states, and getTaskTitlelist fetches the task titles that onSuccess turns into the second grid.
 * The grid listeners, onViewClicked and the date dialog only update fields. Nothing leaves the
 * screen until the back or confirm button packs those fields into a result intent with code 1.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.WpyTaskTitleListApi;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.LogUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.adapter.AdapterFilterPriFocus;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FilterWpyBean;
import elmemex.com.wp.view.bean.ItemFilterEntity;
import elmemex.com.wp.view.wheel.MyGridView;
import elmemex.com.wp.view.wheel.StateLayout;

import static elmemex.com.wp.api.netcode.RequestCode.TASKTITLELIST;

/**
 * Relies on BaseActivity to route HTTP results into onSuccess and onError, and to supply
 * requestCode, pClass, app and showProgress.
 */
public class FiltrateWpyAcy extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private MyGridView mTimeGridView, mMediaGridView;

    /**
     * Labels for the time grid; index i pairs with timeIds[i], so both arrays must keep the same
     * length and order.
     */
    private String[] times = { "全部", "今天", "近一周", "近一月" };
    /**
     * Day counts used as the ids of the time entries; the chosen id becomes selectNum and is sent
     * as the days parameter.
     */
    private int[] timeIds = { 0, 1, 7, 30 };
    private AdapterFilterPriFocus adapterTask;
    private AdapterFilterPriFocus adapterTime;
    /**
     * Checked index in the time grid. The default 5 lies past the four time entries, so the range
     * checks in onSuccess leave selectNum untouched until a caller passes a valid index or the
     * user taps the grid.
     */
    private int curTimeClickPos = 5;
    /**
     * Checked index in the task grid, counting the fixed leading entries that onSuccess adds.
     */
    private int curTaskClickPos = 0;
    private List<ItemFilterEntity> listTimes = new ArrayList<>();
    /**
     * Backing list for the task grid; it is cleared and refilled on every response, so positions
     * shift whenever the time range changes.
     */
    private List<ItemFilterEntity> listMedias = new ArrayList<>();
    @BindView(R.id.filtratewpy_btn1) TextView filtratewpy_btn1;
    @BindView(R.id.filtratewpy_btn2) TextView filtratewpy_btn2;
    @BindView(R.id.rl_fitrate_date1) RelativeLayout rl_fitrate_date1;
    @BindView(R.id.rl_fitrate_date2) RelativeLayout rl_fitrate_date2;
    @BindView(R.id.tv_filtrate_begintime) TextView tv_filtrate_begintime;
    @BindView(R.id.tv_filtrate_endtime) TextView tv_filtrate_endtime;
    @BindView(R.id.common_stateLayout) StateLayout commonStateLayout;
    /**
     * 时间范围（天数）：0 全部，1 今天，7 近一周，30 近一月
     */
    private long selectNum = 0;
    private int type;
    /**
     * Id of the chosen task as a string, returned under the "time" key; "0" matches the id of the
     * leading "不限" entry.
     */
    private String selectTitle = "0";
    /**
     * Name of the chosen task, returned under the "title" key; it stays empty until a task other
     * than the first entry is tapped.
     */
    private String selectContent = "";
    @BindView(R.id.ll_fitrate_date) LinearLayout ll_fitrate_date;
    /**
     * Written only by the date dialog, and sent back only when both it and endTime are non-empty.
     */
    private String startTime;
    private String endTime;
    /**
     * Becomes "3" or "4" once a status button is tapped; an incoming "3" or "4" also highlights
     * the matching button in initTopBar.
     */
    private String status = "";
    /**
     * A value of 1 hides the style and mode sections.
     */
    private int style = 0;
    @BindView(R.id.ll_filtrate_mode) LinearLayout ll_filtrate_mode;
    @BindView(R.id.ll_filtrate_style) LinearLayout ll_filtrate_style;
    @BindView(R.id.tv_filtrac_data1) TextView tv_filtrac_data1;
    @BindView(R.id.tv_filtrac_data2) TextView tv_filtrac_data2;
    @BindView(R.id.tv_filtrac_data3) TextView tv_filtrac_data3;
    @BindView(R.id.tv_filtrac_data4) TextView tv_filtrac_data4;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_filtrate);
        ButterKnife.bind(this);
        // Forwarded as the style parameter of the title request, and decides in onSuccess whether
        // the "上级任务" entry is added.
        type = getIntent().getIntExtra("type", 0);
        curTimeClickPos = getIntent().getIntExtra("curTimeClickPos", 5);
        Log.w("ct--", "FiltrateWpyAcy onCreate == ");
        curTaskClickPos = getIntent().getIntExtra("curTaskClickPos", 0);
        status = getIntent().getStringExtra("status");
        style = getIntent().getIntExtra("style", 0);
        // Must run before getTaskTitlelist, because onSuccess dereferences mMediaGridView and
        // adapterTime, which are set up there.
        initTopBar();
        getTaskTitlelist();
    }

    /**
     * Builds the task grid from the title list response. Every path recreates adapterTask and
     * reapplies curTaskClickPos. Each path also re-derives selectTitle and selectNum from the
     * stored positions, but only when a position falls inside its list.
     */
    @Override public void onSuccess(String result) {
        // 16 is the code that getTaskTitlelist sets, so responses tagged with any other code are
        // ignored here.
        if (requestCode == TASKTITLELIST) {
            LogUtil.getInstance().e("TAG", result);
            List<FilterWpyBean> list_data = null;
            try {
                // A parse failure is handled in the catch block and then again by the empty branch
                // below, because list_data stays null.
                list_data = JSONObject.parseArray(result, FilterWpyBean.class);
            } catch (Exception e) {
                commonStateLayout.setVisibility(View.VISIBLE);
                commonStateLayout.showError(1);
                listMedias.clear();
                adapterTask = new AdapterFilterPriFocus(this, listMedias);
                mMediaGridView.setAdapter(adapterTask);
                adapterTask.setCheckPos(curTaskClickPos);
                if (curTaskClickPos >= 0 && curTaskClickPos < adapterTask.getDatas().size()) {
                    selectTitle = adapterTask.getDatas().get(curTaskClickPos).getId() + "";
                }
                if (curTimeClickPos >= 0 && curTimeClickPos < adapterTime.getDatas().size()) {
                    selectNum = adapterTime.getDatas().get(curTimeClickPos).getId();
                }
            }
            if (list_data != null && list_data.size() != 0) {
                commonStateLayout.setVisibility(View.GONE);
                listMedias.clear();
                // The first entry, with id 0, means no task filter and matches the default
                // selectTitle.
                ItemFilterEntity itemFilter = new ItemFilterEntity();
                itemFilter.setId(0);
                itemFilter.setName("不限");
                listMedias.add(itemFilter);
                // With type 2 the list has one fixed entry instead of two, so the same
                // curTaskClickPos points at a different task.
                if (type != 2) {
                    ItemFilterEntity focusFilter = new ItemFilterEntity();
                    focusFilter.setId(-1);
                    focusFilter.setName("上级任务");
                    listMedias.add(focusFilter);
                }
                // At most the first 30 rows are read, and the size check below caps the list at 21
                // entries. For example, with two fixed entries and 40 rows, rows 0 to 18 are
                // added.
                if (list_data.size() >= 30) {
                    for (int i = 0; i < 30; i++) {
                        ItemFilterEntity item = new ItemFilterEntity();
                        item.setId(list_data.get(i).getId());
                        item.setName(list_data.get(i).getTitle());
                        item.setEndTime(list_data.get(i).getEndDate());
                        if (listMedias.size() <= 20) {
                            listMedias.add(item);
                        }
                    }
                } else {
                    // With fewer than 30 rows the list stops at 20 entries. For example, with two
                    // fixed entries and 25 rows, rows 0 to 17 are added.
                    for (FilterWpyBean bean : list_data) {
                        ItemFilterEntity item = new ItemFilterEntity();
                        item.setId(bean.getId());
                        item.setName(bean.getTitle());
                        item.setEndTime(bean.getEndDate());
                        if (listMedias.size() < 20) {
                            listMedias.add(item);
                        }
                    }
                }
                adapterTask = new AdapterFilterPriFocus(this, listMedias);
                mMediaGridView.setAdapter(adapterTask);
                // Reapplies the incoming or last tapped position to the rebuilt list, so the same
                // index may now name a different task.
                adapterTask.setCheckPos(curTaskClickPos);
                // A stored position beyond the new list keeps the earlier selectTitle.
                if (curTaskClickPos >= 0 && curTaskClickPos < adapterTask.getDatas().size()) {
                    selectTitle = adapterTask.getDatas().get(curTaskClickPos).getId() + "";
                    selectContent = curTaskClickPos != 0 ? adapterTask.getDatas().get(curTaskClickPos).getName() + "" : "";
                }
                if (curTimeClickPos >= 0 && curTimeClickPos < adapterTime.getDatas().size()) {
                    selectNum = adapterTime.getDatas().get(curTimeClickPos).getId();
                }
            } else {
                // An empty or unparsable response shows the state layout's error view and leaves
                // an empty grid. The range checks then skip, so selectTitle keeps its value, and
                // selectNum does too unless the time position is valid.
                commonStateLayout.setVisibility(View.VISIBLE);
                commonStateLayout.showError(1);
                listMedias.clear();
                adapterTask = new AdapterFilterPriFocus(this, listMedias);
                mMediaGridView.setAdapter(adapterTask);
                adapterTask.setCheckPos(curTaskClickPos);
                if (curTaskClickPos >= 0 && curTaskClickPos < adapterTask.getDatas().size()) {
                    selectTitle = adapterTask.getDatas().get(curTaskClickPos).getId() + "";
                }
                if (curTimeClickPos >= 0 && curTimeClickPos < adapterTime.getDatas().size()) {
                    selectNum = adapterTime.getDatas().get(curTimeClickPos).getId();
                }
            }
        }
    }

    /**
     * Handles the status buttons, the two date rows and the four time tabs; each branch sets one
     * field and recolours its group so that exactly one member looks selected.
     */
    @OnClick({ R.id.filtratewpy_btn1, R.id.filtratewpy_btn2, R.id.rl_fitrate_date1, R.id.rl_fitrate_date2, R.id.tv_filtrac_data1,
            R.id.tv_filtrac_data2, R.id.tv_filtrac_data3, R.id.tv_filtrac_data4 }) public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.filtratewpy_btn1:
            Log.w("ct--", "fitrate wpy tv_filtra_status1 == ");
            // "4" belongs to the first button and "3" to the second; initTopBar uses the same
            // mapping to restore the highlight.
            status = "4";
            filtratewpy_btn1.setTextColor(Color.parseColor("#ffffff"));
            filtratewpy_btn1.setBackgroundResource(R.drawable.bg_time_blue);
            filtratewpy_btn2.setTextColor(Color.parseColor("#333333"));
            filtratewpy_btn2.setBackgroundResource(R.drawable.bg_time_gray);
            break;
        case R.id.filtratewpy_btn2:
            Log.w("ct--", "fitrate wpy tv_filtra_status2 == ");
            status = "3";
            filtratewpy_btn1.setTextColor(Color.parseColor("#333333"));
            filtratewpy_btn1.setBackgroundResource(R.drawable.bg_time_gray);
            filtratewpy_btn2.setTextColor(Color.parseColor("#ffffff"));
            filtratewpy_btn2.setBackgroundResource(R.drawable.bg_time_blue);
            break;
        case R.id.rl_fitrate_date1:
            Log.w("ct--", "fitrate wpy rl_fitrate_date1 == ");
            showDateView(tv_filtrate_begintime);
            break;
        case R.id.rl_fitrate_date2:
            showDateView(tv_filtrate_endtime);
            break;
        case R.id.tv_filtrac_data1:
            // The tabs set selectNum to the same day counts as timeIds but, unlike the time grid,
            // do not refetch the task list.
            selectNum = 0;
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
            selectNum = 1;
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
            selectNum = 7;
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
            selectNum = 30;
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

    /**
     * Adds nothing to BaseActivity's handling, so a failed request leaves the task grid as it was.
     */
    @Override public void onError(ApiException e) {
        super.onError(e);
    }

    /**
     * Sets up the top bar, the grids and the restored selections; initFilterTime must run before
     * initTimeGridView because the time adapter wraps listTimes.
     */
    private void initTopBar() {
        topbar.setTitle("筛选");
        // Back returns the current choices with result code 1, without dates and without checking
        // them.
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("time", selectTitle);
                intent.putExtra("title", selectContent);
                intent.putExtra("curTimeClickPos", curTimeClickPos);
                intent.putExtra("curTaskClickPos", curTaskClickPos);
                intent.putExtra("status", status);
                setResult(1, intent);
                finish();
            }
        });
        // The button gets id 0, which the click handler below tests for.
        Button confirmButton = topbar.addRightTextButton("确定", 0);
        confirmButton.setTextColor(getResources().getColor(R.color.white));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int id = v.getId();
                if (id == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("time", selectTitle);
                    intent.putExtra("title", selectContent);
                    intent.putExtra("curTimeClickPos", curTimeClickPos);
                    intent.putExtra("curTaskClickPos", curTaskClickPos);
                    intent.putExtra("status", status);
                    // Dates are sent only when both are set and DateHelper.matchTime1 accepts the
                    // pair; otherwise a toast is shown and the screen stays open.
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        boolean b = DateHelper.matchTime1(startTime, endTime);
                        if (b) {
                            intent.putExtra("starttime", startTime);
                            intent.putExtra("endtime", endTime);
                            setResult(1, intent);
                            finish();
                        } else {
                            ProjectUtil.show(FiltrateWpyAcy.this, "开始时间不能大于结束时间!");
                        }
                    } else {
                        // Without a complete date pair, the result carries the chosen day count
                        // under "selectNum" and no dates.
                        intent.putExtra("selectNum", "" + selectNum);
                        setResult(1, intent);
                        finish();
                    }
                    Log.w("ct--", "time = " + selectTitle + ", " + "title = " + selectContent + ", " + "curTimeClickPos = "
                            + curTimeClickPos + ", " + "status = " + status + ", " + "curTaskClickPos = " + curTaskClickPos
                            + ", selectNum = " + selectNum);
                }
            }
        });

        mTimeGridView = (MyGridView)findViewById(R.id.pri_focus_filter_time_gridView);
        mMediaGridView = (MyGridView)findViewById(R.id.pri_focus_filter_media_gridView);
        // With style 1 both sections are hidden; any other value shows the style section and
        // leaves the mode section as the layout defines it.
        if (style == 1) {
            ll_filtrate_style.setVisibility(View.GONE);
            ll_filtrate_mode.setVisibility(View.GONE);
        } else {
            ll_filtrate_style.setVisibility(View.VISIBLE);
        }

        // Any other status, including null when the intent lacks the extra, leaves both buttons as
        // the layout draws them.
        if ("3".equals(status)) {
            filtratewpy_btn1.setTextColor(Color.parseColor("#333333"));
            filtratewpy_btn1.setBackgroundResource(R.drawable.bg_time_gray);
            filtratewpy_btn2.setTextColor(Color.parseColor("#ffffff"));
            filtratewpy_btn2.setBackgroundResource(R.drawable.bg_time_blue);
        } else if ("4".equals(status)) {
            filtratewpy_btn1.setTextColor(Color.parseColor("#ffffff"));
            filtratewpy_btn1.setBackgroundResource(R.drawable.bg_time_blue);
            filtratewpy_btn2.setTextColor(Color.parseColor("#333333"));
            filtratewpy_btn2.setBackgroundResource(R.drawable.bg_time_gray);
        }

        initFilterTime();
        initTimeGridView();
    }

    /**
     * Opens a date-and-time picker for one of the two date labels; the label's id decides whether
     * startTime or endTime is written.
     */
    public void showDateView(final TextView textView) {
        final DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMDHM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override public void onSure(Date date) {
                // Compares view ids, so only the two date labels of this screen are expected here.
                if (textView.getId() == tv_filtrate_begintime.getId()) {
                    String time = DateHelper.dateToStrLong(date);
                    // The value is stored in startTime whether or not the label still shows "请选择".
                    if (!tv_filtrate_begintime.getText().equals("请选择")) {
                        textView.setText(time);
                        startTime = time;
                    } else {
                        textView.setText(time);
                        startTime = time;
                    }
                } else {
                    if (textView.getId() == tv_filtrate_endtime.getId()) {
                        String time = DateHelper.dateToStrLong(date);
                        // Same rule as for the start label: endTime is stored on every pick.
                        if (!tv_filtrate_endtime.getText().equals("请选择")) {
                            textView.setText(time);
                            endTime = time;
                        } else {
                            textView.setText(time);
                            endTime = time;
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 初始化时间和任务选择列表
     */
    private void initTimeGridView() {
        // Wraps listTimes directly, so the list must already be filled by initFilterTime.
        adapterTime = new AdapterFilterPriFocus(this, listTimes);
        mTimeGridView.setAdapter(adapterTime);
        adapterTime.setCheckPos(curTimeClickPos);

        mTimeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curTimeClickPos = position;
                ItemFilterEntity curCheckEntity = adapterTime.getDatas().get(position);
                // Tapping the entry that is already checked skips the swap but still refetches
                // below.
                if (!curCheckEntity.isCheck()) {
                    //去除上次选择的选项
                    adapterTime.getLastCheckEntity().setCheck(false);
                    curCheckEntity.setCheck(true);
                    adapterTime.setCheckEntity(curCheckEntity);
                    adapterTime.notifyDataSetChanged();
                }
                // The id is the day count, e.g. position 2 gives 7, which becomes the days
                // parameter of the new request.
                selectNum = adapterTime.getDatas().get(position).getId();
                // Refetches titles for the new range; onSuccess then rebuilds the task grid and
                // reapplies curTaskClickPos.
                getTaskTitlelist();

            }
        });
        mMediaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curTaskClickPos = position;
                ItemFilterEntity curCheckEntity = adapterTask.getDatas().get(position);
                if (!curCheckEntity.isCheck()) {
                    //去除上次选择的选项
                    ItemFilterEntity entity1 = adapterTask.getLastCheckEntity();
                    // Without a previously checked entry the highlight does not move, though the
                    // selection fields below still change.
                    if (entity1 != null) {
                        entity1.setCheck(false);
                        curCheckEntity.setCheck(true);
                        adapterTask.setCheckEntity(curCheckEntity);
                        adapterTask.notifyDataSetChanged();
                    }
                }
                // The "上级任务" entry comes back as the string "-1".
                selectTitle = adapterTask.getDatas().get(position).getId() + "";
                // Position 0 clears selectContent.
                if (position != 0) {
                    selectContent = adapterTask.getDatas().get(position).getName() + "";
                } else {
                    selectContent = "";
                }
            }
        });
    }

    /**
     * 初始化时间
     */
    private void initFilterTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.DAY_OF_MONTH);
        // Fills listTimes from the parallel arrays, e.g. index 3 gives "近一月" with id 30. The list
        // is not cleared here, so a second call would append duplicates.
        for (int i = 0; i < times.length; i++) {
            ItemFilterEntity timeFilter = new ItemFilterEntity();
            timeFilter.setName(times[i]);
            timeFilter.setId(timeIds[i]);
            listTimes.add(timeFilter);
        }

    }

    /**
     * Requests task titles for the current selectNum; onSuccess handles the response while
     * requestCode is still 16.
     */
    public void getTaskTitlelist() {
        // Set before the request so that onSuccess recognises the response.
        requestCode = TASKTITLELIST;
        WpyTaskTitleListApi api = new WpyTaskTitleListApi();
        // Sends the intent's type, not the style field, as the style parameter.
        api.setStyle(type);
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        // The days as a string, e.g. "7" for the week entry and "0" for all.
        api.setDays(selectNum + "");
        api.setTitle("");
        pClass.startHttpRequest(FiltrateWpyAcy.this, api);
    }
}
