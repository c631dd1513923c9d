/*
 * Shows the detail screen of a task that may carry several links, filling bound views from a
 * TaskInfo and deciding which submit controls appear. setDetail is the main pass: it sets status,
 * requirement text, a deadline countdown or a static remaining-time display, completion and
 * rejection counts, the link list, the submission limit and the task-mode label, then hands off to
 * setFileView. getInfo reads four flag strings from the taskInfo field, turns them into canParm
 * through getparmConfig, and uses noCanSubmit, which setDetail's limit check sets. Fields such as
 * canParm, noCanSubmit, link, stringList and taskModeIndex carry state between these methods, so
 * taskInfo and canParm must be set before getInfo runs.
 */
package elmemex.com.wp.view.activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import elmemex.com.wp.R;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.Ipush;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;

import pub.devrel.easypermissions.EasyPermissions;

public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks
         , WbShareCallback, TaskMultipleView {
    /**
     * Flag strings copied from taskInfo in getInfo; getparmConfig reads their first two
     * characters.
     */
    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    private String parmAuthor;


    @BindView(R.id.taskname)
    TextView taskname;


    @BindView(R.id.tv_zpz_status)
    TextView tv_zpz_status;

    @BindView(R.id.taskstatename)
    TextView taskstatename;

    @BindView(R.id.iv_zpz_status)
    ImageView iv_zpz_status;

    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.tasksingle_mode)
    TextView tasksingle_mode;
    @BindView(R.id.tasksingle_source)
    TextView tasksingle_source;
    @BindView(R.id.tasksingle_url)
    TextView tasksingle_url;
    @BindView(R.id.tasksinglebohui)
    TextView tasksinglebohui;
    @BindView(R.id.tasksinglemax)
    TextView tasksinglemax;
    @BindView(R.id.tasksingleshanxian)
    TextView tasksingleshanxian;
    @BindView(R.id.tasksinglewancheng)
    TextView tasksinglewancheng;
    @BindView(R.id.tasktw)
    TextView tasktw;
    @BindView(R.id.textlink)
    TextView textlink;
    @BindView(R.id.texttasklinknum)
    TextView texttasklinknum;
    @BindView(R.id.layoutlink)
    LinearLayout layoutlink;
    @BindView(R.id.layoutlinkvis)
    LinearLayout layoutlinkvis;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.ll_webviewerror)
    LinearLayout llWebviewerror;
    @BindView(R.id.ll_webviewerrordy)
    LinearLayout ll_webviewerrordy;
    @BindView(R.id.webview_pb)
    WebView webView;

    private String titleName;
    private String taskway;
    private int pushType;
    /**
     * One entry per flag (title, url, content, author); getparmConfig writes indexes 0 to 3, so
     * the array must already hold at least four elements.
     */
    public boolean[] canParm;
    private TaskBean.Result taskBean;

    private TaskInfo taskInfo;
    private Ipush ipush;
    private CountDownTimer mCountDownTimer;


    @BindView(R.id.tv_task_dateday)
    TextView tv_task_dateday;
    @BindView(R.id.tv_task_datehour)
    TextView tv_task_datehour;
    @BindView(R.id.tv_task_dateminutes)
    TextView tv_task_dateminutes;
    @BindView(R.id.tv_task_datemiao)
    TextView tv_task_datemiao;
    @BindView(R.id.ll_task_urgent)
    LinearLayout ll_task_urgent;
    @BindView(R.id.ll_task_bohui)
    LinearLayout ll_task_bohui;

    @BindView(R.id.ll_task_time)
    LinearLayout ll_task_time;
    @BindView(R.id.btnauto)
    LinearLayout btnauto;
    @BindView(R.id.btnoauto)
    LinearLayout btnoauto;
    @BindView(R.id.layoutautonull)
    LinearLayout layoutautonull;
    @BindView(R.id.tv_tantonnull)
    TextView tv_tantonnull;
    /**
     * Set by setDetail when this user has reached the per-person limit; getInfo only shows btnauto
     * while it is false.
     */
    boolean noCanSubmit;
    private Intent intent;
    private boolean isCommit;
    String link;
    /**
     * Links extracted from the task URL in setDetail; its size decides between the loading
     * spinner, the multi-link dialog and the error layouts.
     */
    List<String> stringList;
    /**
     * Numeric code for the task-way combination, chosen at the end of setDetail; unmatched
     * task-way values leave it unchanged.
     */
    private int taskModeIndex;

    /**
     * Reads the four flags, derives canParm, and only reads the stored "commit" boolean when all
     * four entries are true, link is non-empty and checkUrlType(link) returns 5; otherwise
     * isCommit keeps its earlier value.
     */
    public void getInfo() {

        parmTitle = taskInfo.getParmTitle();

        parmUrl = taskInfo.getParmUrl();

        parmContent = taskInfo.getParmContent();

        parmAttach = taskInfo.getParmAttach();
        parmAuthor = taskInfo.getParmAuthor();
        getparmConfig();
        if (canParm[0] && canParm[1] && canParm[2] && canParm[3]) {
            if (!StringUtil.isNull(link)) {
                if (checkUrlType(link) == 5) {
                    isCommit = SpUtil.getInstance(this).getBooleanSp("commit");
                }
            }
        }

        // noCanSubmit keeps its default false until setDetail runs, so calling this before
        // setDetail always shows the button.
        if (!noCanSubmit) {
            btnauto.setVisibility(View.VISIBLE);
        }

    }


    private void pengpaiChesk(String title) {
        // Keeps the text after the last underscore, e.g. "a_b_c" gives "c"; with no underscore
        // lastIndexOf returns -1, so the start index is 0 and the whole title is kept.
        titleName = title.substring(title.lastIndexOf("_") + 1, title.length());
    }

    /**
     * Each flag string must be non-empty, and at least two characters long when it starts with
     * '1'. The rule per flag is: "10" gives true, '1' followed by anything else gives false, and
     * any other first character gives true. For example parmUrl "11" sets canParm[1] false, while
     * "0" or "2x" sets it true.
     */
    private void getparmConfig() {
        if ('1' == parmTitle.charAt(0)) {
            if ('0' == parmTitle.charAt(1)) {
                //不可修改 获取内容
                canParm[0] = true;
            } else {

                //修改  不获取
                canParm[0] = false;
            }
        } else {

//            不论修改不修改 都要获取内容  这两种情况唯一的区别是信息是否向用户告知修改情况
            canParm[0] = true;
        }

        if ('1' == parmUrl.charAt(0)) {
            if ('0' == parmUrl.charAt(1)) {
                //不可修改 获取内容
                canParm[1] = true;

            } else {

                //修改  不获取
                canParm[1] = false;
            }
        } else {
            canParm[1] = true;

        }

        if ('1' == parmContent.charAt(0)) {
            if ('0' == parmContent.charAt(1)) {
                //不可修改 获取内容
                canParm[2] = true;

            } else {

                //修改  不获取
                canParm[2] = false;
            }
        } else {
            canParm[2] = true;

        }

        if ('1' == parmAuthor.charAt(0)) {
            if ('0' == parmAuthor.charAt(1)) {
                //不可修改 获取内容
                canParm[3] = true;

            } else {

                //修改  不获取
                canParm[3] = false;
            }
        } else {
            canParm[3] = true;

        }

    }


    /**
     * Builds the timer but does not start it; the caller starts it. It ticks every 1000 ms for
     * diff milliseconds. On each tick the day field is forced to "0", and hour, minute and second
     * come from DateHelper applied to the remaining milliseconds.
     */
    public void initCountDownTimer(long diff
    ) {
        mCountDownTimer = new CountDownTimer(diff, 1 * 1000) {
            @Override
            public void onTick(long l) {
                Log.w("ct--", "setDetail mCountDownTimer start == ");


                tv_task_dateday.setText("0");
                tv_task_datehour.setText(DateHelper.getCountTimeByLongHour(l));
                tv_task_dateminutes.setText(DateHelper.getCountTimeByLongMinute(l));
                tv_task_datemiao.setText(DateHelper.getCountTimeByLongSecond(l));
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /**
     * Per-push share count: the task's per-person maximum when pushType is 1, the parsed
     * minimum-word value when it is 2, and unchanged for any other type.
     */
    private int numberShare;

    /**
     * Pushes every display value for one task in a fixed order. Later steps can overwrite earlier
     * ones, for instance button visibility set by the status block is overwritten by the
     * submission-limit block.
     */
    private void setDetail(TaskInfo taskInfo) throws Exception {
        Message message = new Message();
        if (pushType == 1) {
            numberShare = taskInfo.getMaxNumSingle();
        } else if (pushType == 2) {
            // A non-numeric minimum-word value makes Integer.parseInt throw NumberFormatException,
            // which leaves this method through its throws clause before any view is filled.
            numberShare = Integer.parseInt(taskBean.getMinWord());
        }
        // This pre-sets the completed look from taskBean, but the taskInfo status checks below run
        // afterwards and overwrite the texts for status 0 or 1. Status 0 does not reset the icon,
        // so the completed icon set here stays visible.
        if (pushType != 1 && taskBean.getUserStatus() == 2) {
            taskstatename.setText("已完成");
            tv_zpz_status.setText("已完成");
            iv_zpz_status.setImageResource(R.drawable.status_wancheng_icon);
            message.what = 1;
            message.obj = "已完成";
        }
        taskname.setText(taskInfo.getTitle());
        if (taskInfo.getUserStatus() == 0) {
            taskstatename.setText("未接收");
            tv_zpz_status.setText("未接收");
            message.what = 1;
            message.obj = "未接收";
        } else if (taskInfo.getUserStatus() == 1) {
            taskstatename.setText("已接收");
            tv_zpz_status.setText("已接收");
            iv_zpz_status.setImageResource(R.drawable.status_jieshou_icon);
            message.what = 1;
            message.obj = "已接收";
            // Accepting the task sends the "com.wp.push.stop" broadcast through app.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.wp.push.stop");
            app.sendBroadcast(intent);
        } else if (taskInfo.getUserStatus() == 2) {
            taskstatename.setText("已完成");
            tv_zpz_status.setText("已完成");
            iv_zpz_status.setImageResource(R.drawable.status_wancheng_icon);
            message.what = 1;
            message.obj = "已完成";
            // A completed task hides both submit buttons; the submission-limit block below can
            // make them visible again.
            btnauto.setVisibility(View.GONE);
            btnoauto.setVisibility(View.GONE);
            if (app.isUser) {
                layoutautonull.setBackgroundResource(R.drawable.linear_shape_bgblue);
                tv_tantonnull.setTextColor(Color.parseColor("#ffffff"));
            }

        } else if (taskInfo.getUserStatus() == 3) {

        }
        Log.w("ct--", "setDetail getTypeName == " + taskInfo.getTypeName() + ", getContent == " + taskInfo.getContent());
        tasktw.setText(taskInfo.getTypeName());
        if (!StringUtil.isNull(taskInfo.getContent())) {
            String str = "任务要求：" + taskInfo.getContent();
            SpannableStringBuilder style = new SpannableStringBuilder(str);//设置不同字体颜色
            // Greys only characters 0 to 3, the four-character label, leaving the full-width colon
            // and the task content in the default colour.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tasksinglemax.setText(style);
        } else {
            tasksinglemax.setText("无");
        }
        tasksingle_url.setText(taskInfo.getUrl());
        tasknumber.setText("【" + taskInfo.getMnumber() + "】");
        // Both branches show the time row. When DateHelper.match accepts the start/end pair,
        // matchTime's result is parsed as milliseconds and a live countdown starts. Otherwise
        // days, hours and minutes from now until the end date are shown once, with seconds fixed
        // at "00".
        if (DateHelper.match(taskInfo.getStartDate(), taskInfo.getEndDate())) {
            ll_task_time.setVisibility(View.VISIBLE);
            initCountDownTimer(Long.parseLong(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate())));
            Log.w("ct--", "setDetail mCountDownTimer start111 == ");
            mCountDownTimer.start();
        } else {
            ll_task_time.setVisibility(View.VISIBLE);

            // Current time is formatted with the same pattern that DateHelper.timeDay and its
            // siblings receive for comparison with the end date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTimeStr = sdf.format(new Date());
            Log.w("ct--", "setDetail mCountDownTimer start222 == " + currentTimeStr);
            tv_task_dateday.setText("" + DateHelper.timeDay(currentTimeStr, taskInfo.getEndDate()));
            tv_task_datehour.setText("" + DateHelper.timeHour(currentTimeStr, taskInfo.getEndDate()));
            tv_task_dateminutes.setText("" + DateHelper.timeMinutes(currentTimeStr, taskInfo.getEndDate()));
            tv_task_datemiao.setText("00");
        }

        Log.w("ct--", "setDetail getIsEmergency == " + taskInfo.getIsEmergency());
        // Only the exact string "1" shows the urgent marker.
        if (taskInfo.getIsEmergency().equals("1")) {
            ll_task_urgent.setVisibility(View.VISIBLE);
        }

        Log.w("ct--", "setDetail taskname == " + taskInfo.getStatisticsStatus().size());

        // A per-person maximum of 0 means no limit and shows the unlimited label instead of the
        // number.
        tasksingleshanxian.setText(taskInfo.getMaxNumSingle() == 0 ? "无限制" : taskInfo.getMaxNumSingle() + "");

        // Statistics entries are matched by STATUS: 4 fills the completed count, and 3 fills the
        // rejected count and reveals its row. Only lists of size 0, 1 or 2 are handled; larger
        // lists leave both counts unchanged.
        if (taskInfo.getStatisticsStatus().size() == 0) {

            tasksinglewancheng.setText("0");
        }
        if (taskInfo.getStatisticsStatus().size() == 1) {
            if (taskInfo.getStatisticsStatus().get(0).getSTATUS() == 4) {

                tasksinglewancheng.setText(taskInfo.getStatisticsStatus().get(0).getCOUNT() + "");
            } else if (taskInfo.getStatisticsStatus().get(0).getSTATUS() == 3) {

                ll_task_bohui.setVisibility(View.VISIBLE);
                tasksinglebohui.setText(taskInfo.getStatisticsStatus().get(0).getCOUNT() + "");
            }
        }
        if (taskInfo.getStatisticsStatus().size() == 2) {
            for (int i = 0; i < taskInfo.getStatisticsStatus().size(); i++) {
                if (taskInfo.getStatisticsStatus().get(i).getSTATUS() == 4) {

                    tasksinglewancheng.setText(taskInfo.getStatisticsStatus().get(i).getCOUNT() + "");

                } else if (taskInfo.getStatisticsStatus().get(i).getSTATUS() == 3) {
                    ll_task_bohui.setVisibility(View.VISIBLE);
                    tasksinglebohui.setText(taskInfo.getStatisticsStatus().get(i).getCOUNT() + "");
                }
            }
        }

        // stringList is only refreshed when the task URL is non-null; otherwise it keeps its
        // previous value.
        if (taskInfo.getUrl() != null) {
            stringList = StringUtil.pullLinks(taskInfo.getUrl());
        }
        Log.w("ct--", "setDetail taskMultiple stringList == " + stringList);
        // Any extracted link starts the progress display and loadUrl. link is read further down
        // only after this call has run.
        if (stringList.size() > 0) {
            showQmuiProg();
            loadUrl();
        }

        // With two or more links, the dialog gets the count and the link list is shown, e.g. three
        // links give the text "共（3）条".
        if (stringList.size() > 1) {
            showdeagreeMessageDialog(stringList.size());
            textlink.setVisibility(View.VISIBLE);
            layoutlink.setVisibility(View.VISIBLE);

            texttasklinknum.setVisibility(View.VISIBLE);
            texttasklinknum.setText("共（" + stringList.size() + "）条");

        } else {
            layoutlinkvis.setVisibility(View.GONE);
            // With at most one link and an empty link, the web view and spinner are hidden. Task
            // way "4" gets its own error layout and shows "无" as the URL; every other way gets the
            // general error layout.
            if (StringUtil.isNull(link)) {
                Log.w("ct--", "setDetail taskMultiple link == " + link);
                webView.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);

                Log.w("ct--", "setDetail taskMultiple getTaskWay == " + taskInfo.getTaskWay());
                if ("4".equals(taskInfo.getTaskWay())) {
                    ll_webviewerrordy.setVisibility(View.VISIBLE);
                    tasksingle_url.setText("无");
                } else {
                    llWebviewerror.setVisibility(View.VISIBLE);
                }
            } else {
                webView.setVisibility(View.VISIBLE);
            }
        }

        // The limit applies only when the maximum is non-zero. For example, maximum 3 and ipush
        // total rows 3 blocks submission; maximum 0 never blocks. This block runs after the status
        // block, so its visibility choice is the one that stays.
        if (taskInfo.getMaxNumSingle() != 0 && taskInfo.getMaxNumSingle() <= ipush.getTotalRows()) {
            noCanSubmit = true;
            btnoauto.setVisibility(View.GONE);
            btnauto.setVisibility(View.GONE);
            if (app.isUser) {
                layoutautonull.setBackgroundResource(R.drawable.linear_shape_bgblue);
                tv_tantonnull.setTextColor(Color.parseColor("#ffffff"));

            }
        } else {
            noCanSubmit = false;
            btnoauto.setVisibility(View.VISIBLE);
            btnauto.setVisibility(View.VISIBLE);
            if (app.isUser) {
                layoutautonull.setBackgroundResource(R.drawable.linear_shape_blue);
                tv_tantonnull.setTextColor(Color.parseColor("#333333"));
            }
        }
        tasksingle_source.setText(taskInfo.getCustName());
        Log.w("ct--", "setDetail getTaskWay == " + taskInfo.getTaskWay());


        // Exact strings are checked first, each pair in both orders and the three-way "1","2","3"
        // set in all six orders. An empty or null way falls to the all-four label with index 0.
        // The contains() branches come last and match digits anywhere, so "4,2,1" or "1,2,4" both
        // give index 11, and any string holding all four digits gives 14.
        taskway = taskInfo.getTaskWay();
        if ("1".equals(taskInfo.getTaskWay())) {
            taskModeIndex = 1;
            tasksingle_mode.setText("跟评");
        } else if ("2".equals(taskInfo.getTaskWay())) {
            taskModeIndex = 2;
            tasksingle_mode.setText("微博转发");
        } else if ("3".equals(taskInfo.getTaskWay())) {
            taskModeIndex = 3;
            tasksingle_mode.setText("微信转发");
        } else if (("1,2".equals(taskInfo.getTaskWay())) || ("2,1".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 4;
            tasksingle_mode.setText("跟评，微博转发");
        } else if (("1,3".equals(taskInfo.getTaskWay())) || ("3,1".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 5;
            tasksingle_mode.setText("跟评，微信转发");
        } else if (("2,3".equals(taskInfo.getTaskWay())) || ("3,2".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 6;
            tasksingle_mode.setText("微博转发，微信转发");
        } else if (("1,2,3".equals(taskInfo.getTaskWay())) || ("1,3,2".equals(taskInfo.getTaskWay()))
                || ("2,1,3".equals(taskInfo.getTaskWay())) || ("2,3,1".equals(taskInfo.getTaskWay()))
                || ("3,2,1".equals(taskInfo.getTaskWay())) || ("3,1,2".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 0;
            tasksingle_mode.setText("跟评，微博转发，微信转发");
        } else if (TextUtils.isEmpty(taskInfo.getTaskWay())) {
            taskModeIndex = 0;
            tasksingle_mode.setText("跟评，微博转发，微信转发，抖音转发");
        } else if ("4".equals(taskInfo.getTaskWay())) {
            taskModeIndex = 7;
            tasksingle_mode.setText("抖音转发");
        } else if (("1,4".equals(taskInfo.getTaskWay())) || ("4,1".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 8;
            tasksingle_mode.setText("跟评，抖音转发");
        } else if (("2,4".equals(taskInfo.getTaskWay())) || ("4,2".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 9;
            tasksingle_mode.setText("微博转发，抖音转发");
        } else if (("3,4".equals(taskInfo.getTaskWay())) || ("4,3".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 10;
            tasksingle_mode.setText("微信转发，抖音转发");
        } else if (taskInfo.getTaskWay().contains("1") && taskInfo.getTaskWay().contains("2")
                && !taskInfo.getTaskWay().contains("3")
                && taskInfo.getTaskWay().contains("4")) {
            taskModeIndex = 11;
            tasksingle_mode.setText("跟评，微博转发，抖音转发");
        } else if (taskInfo.getTaskWay().contains("1") && !taskInfo.getTaskWay().contains("2")
                && taskInfo.getTaskWay().contains("3")
                && taskInfo.getTaskWay().contains("4")) {
            taskModeIndex = 12;
            tasksingle_mode.setText("跟评，微信转发，抖音转发");
        } else if (!taskInfo.getTaskWay().contains("1") && taskInfo.getTaskWay().contains("2")
                && taskInfo.getTaskWay().contains("3")
                && taskInfo.getTaskWay().contains("4")) {
            taskModeIndex = 13;
            tasksingle_mode.setText("微博转发，微信转发，抖音转发");
        } else if (taskInfo.getTaskWay().contains("1") && taskInfo.getTaskWay().contains("2")
                && taskInfo.getTaskWay().contains("3")
                && taskInfo.getTaskWay().contains("4")) {
            taskModeIndex = 14;
            tasksingle_mode.setText("跟评，微博转发，微信转发，抖音转发");
        }
        Log.w("ct--", "setDetail taskMultiple end == ");


        // File attachments are filled last, after every other view has been set.
        setFileView(taskInfo);

    }

}
