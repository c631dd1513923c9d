/*
 * Lets an administrator edit an existing task. onCreate builds the screen, and getTaskInfo fetches
 * the task using the id of the TaskStatisticsBean passed in the "item" extra. onSuccess parses the
 * reply into TaskInfo and hands it to setViewData, which fills the form, the completion-mode
 * labels, the permission checkboxes and the attachment grid. Child screens return type, score,
 * word number and receivers through onActivityResult, and the date dialog or the quick-range radio
 * buttons set the start and end times. On the submit button, submit validates the form and encodes
 * the mode selection and the checkboxes into strings, and addTask sends them with EditTaskApi.
 * Every request method first stores its code in the inherited requestCode field, because onSuccess
 * uses that field to tell the replies apart.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.R;
import elmemex.com.wp.api.TaskExistUrlApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.adminapi.EditTaskApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.MyGridLabelAdapter;
import elmemex.com.wp.view.adapter.MyUploadAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.bean.ZmCommentDetailBean;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;
import elmemex.com.wp.view.bean.beanadmin.TypeList;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;
import static elmemex.com.wp.api.netcode.RequestCode.TASK_EXIST_URL;

/**
 * 编辑任务
 */
public class TaskEditAcy extends BaseActivity implements View.OnTouchListener{


    /**
     * Body of the optional settings section; onViewClicked shows or hides it when
     * rl_taskinfo_option is tapped, and isOption records which state it is in.
     */
    @BindView(R.id.ll_taskinfo_option)
    LinearLayout ll_taskinfo_option;
    @BindView(R.id.rl_taskinfo_option)
    RelativeLayout rl_taskinfo_option;
    @BindView(R.id.iv_taskinfo_option)
    ImageView iv_taskinfo_option;

    private LinearLayout llMinenfo;
    /**
     * Type returned in the "item" extra for request code 3; only its type name is used, written
     * into txtstyle.
     */
    private TypeList item;

    private View view;

    @BindView(R.id.tv_task_edit)
    TextView tv_task_edit;
    @BindView(R.id.taskurl)
    EditText taskurl;
    @BindView(R.id.linklayout)
    LinearLayout linklayout;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.selectpeople)
    LinearLayout selectpeople;
    @BindView(R.id.textsubmit)
    TextView textsubmit;
    @BindView(R.id.tv_mode1)
    TextView tv_mode1;
    @BindView(R.id.tv_mode2)
    TextView tv_mode2;
    @BindView(R.id.tv_mode3)
    TextView tv_mode3;
    @BindView(R.id.tv_mode4)
    TextView tv_mode4;

    /**
     * Path of the file most recently handed to the 0x02 handler case; it is kept after the upload
     * starts because the request-18 reply copies it into the new attachment entry's type.
     */
    String uri;

    @BindView(R.id.cb_4)
    CheckBox cb4;
    /**
     * Kept in step with cb4 by that checkbox's listener, loaded from getIsSpecial in setViewData,
     * and sent as isSpecial.
     */
    private String taskMode = "0";//是否是特殊任务文章 1是 0否
    /**
     * Completion modes as a comma-separated list of the digits 1 to 4 in ascending order, such as
     * "1,3". setViewData reads it from the server, and submit rebuilds it from the ismode flags,
     * leaving it empty when no mode is selected.
     */
    private String taskway = "";
    /**
     * Set by the cb_info51 listener, which setViewData fires by checking the box from getIsEmergency.
     */
    private String isEmergency = "0";//是否紧急   0否  1是

    @BindView(R.id.taskadd_one_back)
    RelativeLayout taskadd_one_back;
    @BindView(R.id.texttaskendtime)
    TextView texttaskendtime;
    @BindView(R.id.scorede)
    TextView scorede;
    @BindView(R.id.tasktitle)
    EditText tasktitle;//标题
    @BindView(R.id.txtscore)
    TextView txtscore;//默认分数
    @BindView(R.id.edittasknum)
    EditText edittasknum;//最大稿件数
    @BindView(R.id.edittaskstyle)
    EditText edittaskstyle;//投稿上限
    @BindView(R.id.imgtaskendtime)
    ImageView imgtaskendtime;
    @BindView(R.id.imgtasktime)
    ImageView imgtasktime;

    @BindView(R.id.imgtaskscore)
    ImageView imgtaskscore;
    @BindView(R.id.imgtaskstyle)
    ImageView imgtaskstyle;
    @BindView(R.id.switch1)
    Switch switch1;

    @BindView(R.id.switch2)
    Switch switch2;

    @BindView(R.id.switch5)
    Switch switch5;

    @BindView(R.id.layoutdefaultscore)
    RelativeLayout layoutdefaultscore;//默认分数区域
    @BindView(R.id.txttype)
    TextView txttype;//任务类型
    @BindView(R.id.layouttasktype)
    RelativeLayout layouttasktype;//任务类型区域
    @BindView(R.id.layoutdefaultnumber)
    RelativeLayout layoutdefaultnumber;//默认稿积区域
    @BindView(R.id.txtnuber)
    TextView txtnuber;//稿件数
    @BindView(R.id.taskfagaolayout)
    LinearLayout taskfagaolayout;//发稿数包含布局
    @BindView(R.id.taskfagaolayouttop)
    LinearLayout taskfagaolayouttop;//发稿数包含布局上方的横线
    @BindView(R.id.layouttaskrecivepeo)
    RelativeLayout layouttaskrecivepeo;//接收人

    private String paramUserId;
    /**
     * Receivers returned by TaskReciveAcy; allIdPids is rebuilt as users followed by groups and is
     * still null when initRcv hands it to the label adapter.
     */
    private ArrayList<UserIdPid> userIdPids;
    private ArrayList<UserIdPid> groupIdPids;

    private ArrayList<UserIdPid> allIdPids;

    private MyGridLabelAdapter gridLabelAdapter;
    @BindView(R.id.recyleviewlist)
    RecyclerView recyleviewlist;

    /**
     * Value of the "task" extra, 0 when absent. The value 2 makes text fields, time controls and
     * switches non-interactive and makes the attachment grid ignore taps.
     */
    private int task;

    //从上个界面获取到的数据
    private TaskStatisticsBean taskBean;
    /**
     * Task parsed from the detail reply; setViewData and setSwitchData dereference it, so they may
     * only run after request 3 has succeeded.
     */
    private TaskInfo taskInfo;

    @BindView(R.id.layouttaskbegintime)
    RelativeLayout layouttaskbegintime;
    @BindView(R.id.layouttaskendtime)
    RelativeLayout layouttaskendtime;//结束时间
    @BindView(R.id.txttaskbegintime)
    TextView txttaskbegintime;//开始时间
    @BindView(R.id.txttaskrecivenum)
    TextView txttaskrecivenum;//展示接件人

    @BindView(R.id.img)
    ImageView img;

    /**
     * Attachment entries shown by the upload grid. submit treats fewer than two entries as no
     * attachment, and addTask turns entries that have both a name and a file path into FileBean
     * data.
     */
    ArrayList <MediaType> mediaTypeArrayList;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    private MyUploadAdapter adapter;
    @BindView(R.id.taskreceivepe)
    TextView taskreceivepe;//接收人
    private ZmCommentDetailBean commentDetailBean;
    @BindView(R.id.taskyq)
    EditText taskyq;
    @BindView(R.id.yqlayout)
    LinearLayout yqlayout;
    @BindView(R.id.txtstyle)
    TextView txtstyle;

    @BindView(R.id.layouttaskstyle)
    RelativeLayout layouttaskstyle;
    @BindView(R.id.switch11)
    Switch switch11;//文章标题
    @BindView(R.id.switch21)
    Switch switch21;//引用文章发布链接
    @BindView(R.id.switch41)
    Switch switch41;//是否上传附件
    @BindView(R.id.switch3)
    Switch switch3;//稿件内容
    @BindView(R.id.switch4)
    Switch switch4;//是否上传附件
    @BindView(R.id.switch31)
    Switch switch31;
    @BindView(R.id.switch51)
    Switch switch51;

    @BindView(R.id.cb_info1)
    CheckBox cb_info1;//文章标题
    @BindView(R.id.cb_info2)
    CheckBox cb_info2;//引用文章发布链接
    @BindView(R.id.cb_info3)
    CheckBox cb_info3;//稿件内容
    @BindView(R.id.cb_info4)
    CheckBox cb_info4;//是否上传附件
    @BindView(R.id.cb_info51)
    CheckBox cb_info51;//是否紧急

    @BindView(R.id.cb_info11)
    CheckBox cb_info11;
    @BindView(R.id.cb_info21)
    CheckBox cb_info21;
    @BindView(R.id.cb_info31)
    CheckBox cb_info31;
    @BindView(R.id.cb_info41)
    CheckBox cb_info41;

    @BindView(R.id.edittasksingle)
    EditText edittasksingle;//单篇上限字数

    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.btn5)
    RadioButton btn5;
    @BindView(R.id.edittaskminlimit)
    EditText edittaskminlimit;///最低投稿字数限制

    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.btn4)
    RadioButton btn4;//快捷按钮

    private boolean istaskmode1 = false;
    private boolean istaskmode2 = false;
    private boolean istaskmode3 = false;
    private boolean istaskmode4 = false;

    /**
     * Start and end time text, set by the quick-range buttons or from the loaded task. The 0x03
     * handler message copies whatever these hold at that moment into the two time views.
     */
    String starTime = "";
    String enDate = "";
    /**
     * Task kind that is sent, 1 or 2. It stays 0 until setViewData or the type picker sets it, and
     * addTask refuses to send while it is 0.
     */
    private int taskStyle;

    /**
     * Files decoded from the task's fileData JSON in setViewData.
     */
    private List<FileBean> mediaList;

    /**
     * Runs on the thread that creates the activity. Case 0x02 expects a HashMap with a "uri"
     * entry, stores it in uri and uploads that file; only the path is used to build the File. Case
     * 0x03 is what the quick-range listener posts (what = 3); deferring the text update lets the
     * listener finish first.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0x02:
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    uri = map.get("uri");
                    String fileType = map.get("name");
                    File file = new File(uri);
                    fileUpload(file);
                    break;
                case 0x03:
                    txttaskbegintime.setText(starTime);
                    texttaskendtime.setText(enDate);
                    break;
            }
        }
    };

    /**
     * Last type returned by TaskStyleAcy; only taskStyle, which is set from it, is sent to the
     * server.
     */
    private int tasktype = 1; //1为发稿 2位转评赞
    private int taskDefaultscore = 1; //默认分数
    /**
     * 999 is shown as "不限" both when it is loaded from getMinWord and when TaskNumberActivity
     * returns it; addTask sends this value as minWord.
     */
    private int taskDefaultnumber = 999;  //默认稿积
    /**
     * Selection state of the four completion-mode labels, and the only input submit uses to build
     * taskway. The click handlers keep mode 4 apart from modes 1 to 3, but setViewData can load
     * mode 4 together with others. The istaskmode flags are set alongside these.
     */
    private boolean ismode1 = false;
    private boolean ismode2 = false;
    private boolean ismode3 = false;
    private boolean ismode4 = false;

    private boolean isOption = false;//展开或者收起可选项

    private boolean replyPending = false;//是否有请求等待返回

    /**
     * Two-character permission codes filled by getSwitchValue. The first character is the main
     * checkbox and the second its sub-option, so each code is "00", "10" or "11"; setSwitchData
     * decodes server values with the same layout.
     */
    String taskTitleLimit = "00";
    String taskLinkLimit = "00";
    String taskContentLimit = "00";
    String taskMediaLimit = "00";
    String taskMjLimit = "00";

    /**
     * Single click handler for all bound clickable views, dispatched by view id. Pickers that
     * return data are started for a result so that onActivityResult can apply what they send back.
     */
    @OnClick({R.id.rl_taskinfo_option,R.id.taskadd_one_back,R.id.uploadcomment,R.id.layoutdefaultscore,R.id.layouttasktype,R.id.layoutdefaultnumber,R.id.layouttaskbegintime,R.id.layouttaskendtime,R.id.tv_mode1,
            R.id.tv_mode2,R.id.tv_mode3,R.id.tv_mode4,R.id.layouttaskstyle,R.id.layouttaskrecivepeo})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Toggles the optional section, swapping the arrow drawable to match the new
            // visibility state.
            case R.id.rl_taskinfo_option:
                if(!isOption){
                    ll_taskinfo_option.setVisibility(View.VISIBLE);
                    isOption = true;
                    iv_taskinfo_option.setBackgroundResource(R.drawable.task_add_xia);
                }else{
                    ll_taskinfo_option.setVisibility(View.GONE);
                    isOption = false;
                    iv_taskinfo_option.setBackgroundResource(R.drawable.task_add_shang);
                }
                break;
            case R.id.taskadd_one_back:
                finish();
                break;
            // submit throws on date or number parse errors; catching here prints the error, shows
            // a message and leaves the form as it is, with no request sent.
            case R.id.uploadcomment:
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProjectUtil.show(this, "请检查结束时间和最低字数格式!");
                }

                break;
            // Uses request code 1, the same code as the word-number picker below; onActivityResult
            // tells the two apart by result code, 0 for score and 5 for number.
            case R.id.layoutdefaultscore://分数
                Intent intent = new Intent(this, TaskScoreAcy.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.layouttasktype://任务类型
                Intent intenttype = new Intent(this, TaskStyleAcy.class);
                startActivityForResult(intenttype, 0);
                break;
            case R.id.layoutdefaultnumber://设置默认稿积
                Intent intentnuber = new Intent(this, TaskNumberActivity.class);
                startActivityForResult(intentnuber, 1);
                break;
            case R.id.layouttaskbegintime:
                // Both time rows open the same dialog, and the passed view decides which time is
                // being set. When task is 2 the rows are made unclickable in initView.
                showDateView(txttaskbegintime);
                break;
            case R.id.layouttaskendtime:
                showDateView(texttaskendtime);
                break;
            // Tapping mode 1, 2 or 3 first clears mode 4 if it is on, then toggles the tapped
            // label. A blue background with white text marks a selected label, and grey with
            // #333333 text an unselected one; the same pattern repeats for modes 2 and 3.
            case R.id.tv_mode1:
                if (ismode4) {
                    ismode4 = false;
                    istaskmode4 = false;
                    tv_mode4.setBackgroundResource(R.drawable.bg_time_grey);
                    tv_mode4.setTextColor(Color.parseColor("#333333"));

                    if (ismode1) {
                        ismode1 = false;
                        istaskmode1 = false;
                        tv_mode1.setBackgroundResource(R.drawable.bg_time_grey);
                        tv_mode1.setTextColor(Color.parseColor("#333333"));
                    } else {
                        ismode1 = true;
                        istaskmode1 = true;
                        tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
                        tv_mode1.setTextColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    if (ismode1) {
                        ismode1 = false;
                        istaskmode1 = false;
                        tv_mode1.setBackgroundResource(R.drawable.bg_time_grey);
                        tv_mode1.setTextColor(Color.parseColor("#333333"));
                    } else {
                        ismode1 = true;
                        istaskmode1 = true;
                        tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
                        tv_mode1.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

                break;
            case R.id.tv_mode2:
                if (ismode4) {
                    ismode4 = false;
                    istaskmode4 = false;
                    tv_mode4.setBackgroundResource(R.drawable.bg_time_grey);
                    tv_mode4.setTextColor(Color.parseColor("#333333"));
                    if (ismode2) {
                        ismode2 = false;
                        istaskmode2 = false;
                        tv_mode2.setBackgroundResource(R.drawable.bg_time_grey);
                        tv_mode2.setTextColor(Color.parseColor("#333333"));
                    } else {
                        ismode2 = true;
                        istaskmode2 = true;
                        tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
                        tv_mode2.setTextColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    if (ismode2) {
                        ismode2 = false;
                        istaskmode2 = false;
                        tv_mode2.setBackgroundResource(R.drawable.bg_time_grey);
                        tv_mode2.setTextColor(Color.parseColor("#333333"));
                    } else {
                        ismode2 = true;
                        istaskmode2 = true;
                        tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
                        tv_mode2.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                break;
            case R.id.tv_mode3:
                if (ismode4) {
                    ismode4 = false;
                    istaskmode4 = false;
                    tv_mode4.setBackgroundResource(R.drawable.bg_time_grey);
                    tv_mode4.setTextColor(Color.parseColor("#333333"));
                    if (ismode3) {
                        ismode3 = false;
                        istaskmode3 = false;
                        tv_mode3.setBackgroundResource(R.drawable.bg_time_grey);
                        tv_mode3.setTextColor(Color.parseColor("#333333"));
                    } else {
                        ismode3 = true;
                        istaskmode3 = true;
                        tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
                        tv_mode3.setTextColor(Color.parseColor("#ffffff"));

                    }
                } else {
                    if (ismode3) {
                        ismode3 = false;
                        istaskmode3 = false;
                        tv_mode3.setBackgroundResource(R.drawable.bg_time_grey);
                        tv_mode3.setTextColor(Color.parseColor("#333333"));
                    } else {
                        ismode3 = true;
                        istaskmode3 = true;
                        tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
                        tv_mode3.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

                break;
            // Tapping mode 4 clears modes 1 to 3 if any is on, then toggles mode 4 in either
            // branch. For example, with modes 1 and 3 on and 4 off, one tap leaves only mode 4
            // selected.
            case R.id.tv_mode4:
                if (ismode1 || ismode2 || ismode3) {
                    ismode1 = false;
                    ismode2 = false;
                    ismode3 = false;
                    istaskmode1 = false;
                    istaskmode2 = false;
                    istaskmode3 = false;
                    tv_mode1.setBackgroundResource(R.drawable.bg_time_grey);
                    tv_mode1.setTextColor(Color.parseColor("#333333"));
                    tv_mode2.setBackgroundResource(R.drawable.bg_time_grey);
                    tv_mode2.setTextColor(Color.parseColor("#333333"));
                    tv_mode3.setBackgroundResource(R.drawable.bg_time_grey);
                    tv_mode3.setTextColor(Color.parseColor("#333333"));

                    if (ismode4) {
                        ismode4 = false;
                        istaskmode4 = false;
                        tv_mode4.setBackgroundResource(R.drawable.bg_time_grey);
                        tv_mode4.setTextColor(Color.parseColor("#333333"));
                    } else {
                        ismode4 = true;
                        istaskmode4 = true;
                        tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
                        tv_mode4.setTextColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    if (ismode4) {
                        ismode4 = false;
                        istaskmode4 = false;
                        tv_mode4.setBackgroundResource(R.drawable.bg_time_grey);
                        tv_mode4.setTextColor(Color.parseColor("#333333"));
                    } else {
                        ismode4 = true;
                        istaskmode4 = true;
                        tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
                        tv_mode4.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                break;
            case R.id.layouttaskstyle:
                break;
            // forList is sent as false, and the chosen users and groups come back under request
            // code 2.
            case R.id.layouttaskrecivepeo:
                //选择接收的人
                Intent intentpeo = new Intent(this, TaskReciveAcy.class);
                intentpeo.putExtra("forList", false);
                startActivityForResult(intentpeo, 2);
                break;
        }
    }

    /**
     * Applies results from the child screens, matching each block on the request code plus a
     * result code of 0. The word-number result is matched on result code 5 alone. When a child
     * returns without data, the getIntExtra and getParcelableArrayListExtra calls on the null
     * intent throw, and the catch leaves every field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Type 1 or 2 sets both taskStyle and the label. Any other value only changes
            // tasktype, so taskStyle keeps its previous value.
            if (requestCode == 0 && resultCode == 0) {
                tasktype = data.getIntExtra("tasktype", 1);
                if (tasktype == 1) {
                    taskStyle = 1;
                    txttype.setText("发稿");
                    taskfagaolayout.setVisibility(View.VISIBLE);
                    taskfagaolayouttop.setVisibility(View.VISIBLE);
                } else if (tasktype == 2) {
                    taskStyle = 2;
                    txttype.setText("转评赞");
                    taskfagaolayout.setVisibility(View.VISIBLE);
                    taskfagaolayouttop.setVisibility(View.VISIBLE);
                }
            }
            // The default of 1 applies when the extra is missing; the score is shown as plain
            // text.
            if (requestCode == 1 && resultCode == 0) {
                taskDefaultscore = data.getIntExtra("taskscore", 1);
                txtscore.setText(taskDefaultscore + "");
            }
            // A new list is built on each return, so receivers replace earlier picks instead of
            // piling up. If either extra is missing, addAll throws before the adapter or the count
            // label are updated.
            if (requestCode == 2 && resultCode == 0) {
                allIdPids = new ArrayList<>();
                userIdPids = data.getParcelableArrayListExtra("userIdPids");
                groupIdPids = data.getParcelableArrayListExtra("groupIdPids");
                allIdPids.addAll(userIdPids);
                allIdPids.addAll(groupIdPids);
                gridLabelAdapter.addAllAdapter(allIdPids);
                txttaskrecivenum.setText("(" + allIdPids.size() + ")");
            }
            if (requestCode == 3 && resultCode == 0) {
                item = (TypeList) data.getSerializableExtra("item");
                txtstyle.setText(item.getTypeName());
            }
            // Matches on result code 5 for any request code. For example, TaskNumberActivity
            // returning 20 shows "20", while returning 999, or returning nothing under this key,
            // shows "不限".
            if (resultCode == 5) {
                taskDefaultnumber = data.getIntExtra("tasknumber", 999);
                Log.w("ct--", "onActivityResult taskDefaultnumber == "+taskDefaultnumber);
                if(taskDefaultnumber == 999){
                    txtnuber.setText("不限");
                }else{
                    txtnuber.setText(taskDefaultnumber + "");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the intent extras before building views, because initView calls getTaskInfo, which
        // dereferences taskBean; a missing "item" extra therefore fails during creation.
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        taskBean = (TaskStatisticsBean) intent.getSerializableExtra("item");
        task = intent.getIntExtra("task", 0);
        paramUserId = intent.getStringExtra("paramUserId");


        // The outer layout is inflated first and taskinfoadd is added inside ll_minenfo before
        // setContentView, so the whole tree is attached when the views are bound.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        View infoView = LayoutInflater.from(this).inflate(R.layout.taskinfoadd, null);
        llMinenfo.addView(infoView);
        setContentView(view);
        // Binding against infoView means the @BindView ids are looked up only inside that inflated
        // child. initView, initRcv and setSwitchListener all use bound fields, so binding has to
        // happen first.
        ButterKnife.bind(this, infoView);
        initView();
        initRcv();
        setSwitchListener();
    }

    /**
     * 初始化各个控件参数
     */
    private void initView() {
        // getTaskInfo is called before the upload adapter exists; this is fine because
        // setViewData, which fills that adapter, runs only from onSuccess.
        tv_task_edit.setText("编辑任务");
        selectpeople.setVisibility(View.GONE);
        textsubmit.setText("确定");
        getTaskInfo();
        mediaTypeArrayList = new ArrayList<MediaType>();
        // The upload grid shows five entries per row, and its adapter draws from
        // mediaTypeArrayList.
        final GridLayoutManager uploadgridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(uploadgridLayoutManager);
        adapter = new MyUploadAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {
                // Media taps do nothing when task is 2. Without storage read permission the tap
                // only asks for it with request code 3 and does not open the picker; with the
                // permission granted, selectFile runs.
                if(task != 2){
                    if (ContextCompat.checkSelfPermission(TaskEditAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        ActivityCompat.requestPermissions(TaskEditAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    } else {
                        selectFile();
                    }
                }

            }
        });
        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                // Removes the entry at the tapped adapter position and refills the adapter from
                // the list, so the position must match the list index.
                if(task != 2){
                    adapter.clearList();
                    mediaTypeArrayList.remove(position);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }

            }
        });
        adapter.setClickItemListener(new ClickItemListener<MediaType>() {
            @Override
            public void clickItem(MediaType item, int pos) {
                // Opens AttachUploadAcy with a FileBean that carries only the entry's name.
                if(task != 2){
                    Intent intent = new Intent(TaskEditAcy.this, AttachUploadAcy.class);
                    FileBean bean = new FileBean();
                    bean.setName(item.getName());
                    intent.putExtra("filebean",bean);
                    startActivity(intent);
                }

            }
        });
        taskyq.setOnTouchListener(this);
        tasktitle.setOnTouchListener(this);
        // Each quick-range button asks DateHelper.getShortCarTime for a span of hours and stores
        // the returned "startDate" and "enDate". btn1, btn2, btn3 and btn4 use 1, 2, 12 and 24
        // hours, and the checked button is shown with white text.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //判断选中thebutton中哪个控件
                if (checkedId == btn1.getId()) {
                    btn1.setTextColor(Color.parseColor("#ffffff"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> hashMap = DateHelper.getShortCarTime(1);
                    starTime = hashMap.get("startDate");
                    enDate = hashMap.get("enDate");
                }
                if (checkedId == btn2.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#ffffff"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> hashMap = DateHelper.getShortCarTime(2);
                    starTime = hashMap.get("startDate");
                    enDate = hashMap.get("enDate");
                }
                if (checkedId == btn3.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#ffffff"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> hashMap = DateHelper.getShortCarTime(12);
                    starTime = hashMap.get("startDate");
                    enDate = hashMap.get("enDate");
                }
                if (checkedId == btn4.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#ffffff"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> hashMap = DateHelper.getShortCarTime(24);
                    starTime = hashMap.get("startDate");
                    enDate = hashMap.get("enDate");
                }
                if (checkedId == btn5.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#ffffff"));
                    // btn5 uses the day count from DateHelper.getMonEndDay times 24; for example,
                    // a return of 10 gives a 240-hour span.
                    int day = DateHelper.getMonEndDay();
                    int allhou = day * 24;
                    HashMap<String, String> hashMap = DateHelper.getShortCarTime(allhou);
                    starTime = hashMap.get("startDate");
                    enDate = hashMap.get("enDate");
                }
                Log.w("ct--", "SELECTSHORTSCART starTime== " + starTime + ", enDate== " + enDate);
                // The time views are updated through the handler with what 3, which matches case
                // 0x03. The handler reads starTime and enDate when it runs, not at the moment of
                // posting.
                Message message = new Message();
                message.what = 3;
                mHandler.sendMessage(message);
            }
        });
        taskurl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the link field starts the link-existence request, which overwrites
                // requestCode with 83, unless another reply is still awaited.
                if (!hasFocus) { //失去焦点，做需要操作
                    getTaskExistUrl(taskurl.getText().toString());
                }
            }
        });
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    taskMode = "1";
                } else {
                    taskMode = "0";
                }
            }
        });

        cb_info51.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isEmergency = "1";
                } else {
                    isEmergency = "0";
                }
                Log.w("ct--", "TaskAdd isEmergency == "+isEmergency);
            }
        });
        // The read-only state for task 2 stops focus and clicks on these controls; the mode labels
        // are only greyed here.
        if(task == 2){
            tasktitle.setFocusableInTouchMode(false);
            layouttaskbegintime.setClickable(false);
            layouttaskendtime.setClickable(false);
            btn1.setClickable(false);
            btn2.setClickable(false);
            btn3.setClickable(false);
            btn4.setClickable(false);
            btn5.setClickable(false);
            tv_mode1.setBackgroundResource(R.drawable.bg_time_grey);
            tv_mode1.setTextColor(Color.parseColor("#333333"));
            tv_mode2.setBackgroundResource(R.drawable.bg_time_grey);
            tv_mode2.setTextColor(Color.parseColor("#333333"));
            tv_mode3.setBackgroundResource(R.drawable.bg_time_grey);
            tv_mode3.setTextColor(Color.parseColor("#333333"));
            taskyq.setFocusableInTouchMode(false);
            edittasksingle.setFocusableInTouchMode(false);
            switch1.setClickable(false);
            switch11.setClickable(false);
            switch2.setClickable(false);
            switch21.setClickable(false);
            switch3.setClickable(false);
            switch31.setClickable(false);
            switch4.setClickable(false);
            switch41.setClickable(false);
            switch5.setClickable(false);
            switch51.setClickable(false);
        }
        checkbox();
    }

    /**
     * Links each main checkbox to its sub-option: unchecking a main box unchecks its sub-box, and
     * checking a sub-box checks its main box. This way the states "main off, sub on" never occur,
     * so getSwitchValue never has to encode "01".
     */
    private void checkbox() {
        //文章标题
        cb_info1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    cb_info11.setChecked(false);
                }
            }
        });
        //文章url
        cb_info2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    cb_info21.setChecked(false);
                }
            }
        });
        //文章内容
        cb_info3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    cb_info31.setChecked(false);
                }
            }
        });
        //附件
        cb_info4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    cb_info41.setChecked(false);
                }
            }
        });
        //标题
        cb_info11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_info1.setChecked(true);
                }
            }
        });
        //URL
        cb_info21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_info2.setChecked(true);
                }
            }
        });

        //文章内容
        cb_info31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_info3.setChecked(true);
                }
            }
        });

        //附件
        cb_info41.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_info4.setChecked(true);
                }
            }
        });

    }

    //单选禁用
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    //单选启用
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Three-column grid of receiver labels; it is built with allIdPids still null and is filled
     * through addAllAdapter when receivers return.
     */
    private void initRcv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyleviewlist.setLayoutManager(gridLayoutManager);
        gridLabelAdapter = new MyGridLabelAdapter(this, allIdPids);
        recyleviewlist.setAdapter(gridLabelAdapter);
    }

    @Override
    public void onSuccess(String result) {
        replyPending = false;
        // Dispatches on the requestCode last stored by a request method, so the reply is read as
        // whichever request set the field most recently. The link-existence code 83 has no case
        // here, so its reply is ignored by this method.
        switch (requestCode) {
            //获取任务详情
            case TASKINFO:
                // Parses the task detail, then fills the form. A parse or format failure inside
                // setViewData is printed and stops filling at that point, so the rest of the form
                // keeps its defaults.
                taskInfo = JSON.parseObject(result, new TypeReference<TaskInfo>() {
                });
                Log.w("ct--","TASKINFO edit info == " +result);
                try {
                    setViewData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 发布编辑文章
            case 41:
                try {
                    // A returnCode of "100" counts as success and closes the screen after 1000 ms.
                    // Any other code only shows the failure message, and malformed JSON is printed
                    // without a message.
                    JSONObject object = new JSONObject(result);
                    String msg = object.getString("returnCode");
                    if (msg.equals("100")) {
                        ProjectUtil.show(this, "发布成功!");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);

                    } else {
                        ProjectUtil.show(this, "发布失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //文件上传
            case FILEUPLOAD:
                // Adds the uploaded file as a new grid entry, using the server's URL, name and id,
                // plus the local path from uri. The id must parse as an int, or Integer.parseInt
                // throws here, outside any try block.
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    ProjectUtil.show(this, "文件上传成功!");
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    mediaType.setType(uri);

                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
        }
    }

    /**
     * Copies TaskInfo into the form in a fixed order: type, score and title, then times, texts,
     * modes, permission checkboxes, attachments and word number. An exception stops the remaining
     * steps, because onSuccess catches it around the whole call.
     */
    private void setViewData() throws Exception {
        txtstyle.setText(taskInfo.getTypeName());
        // Every value other than 1 is shown as "转评赞", and taskStyle takes the server value as it
        // is.
        if(taskInfo.getTaskStyle() == 1){
            txttype.setText("发稿");
            taskfagaolayout.setVisibility(View.VISIBLE);
            taskfagaolayouttop.setVisibility(View.VISIBLE);
        }else{
            txttype.setText("转评赞");
            taskfagaolayout.setVisibility(View.VISIBLE);
            taskfagaolayouttop.setVisibility(View.VISIBLE);
        }
        taskStyle = taskInfo.getTaskStyle();
        taskDefaultscore = taskInfo.getScore();
        txtscore.setText(taskInfo.getScore() + "");
        tasktitle.setText(taskInfo.getTitle());
        // Both dates are passed through DateHelper.strToDateLong and must then parse with
        // "yyyy-MM-dd HH:mm" inside initbtn. The hour span selects a quick button: 1, 2, 12 and 24
        // select btn1 to btn4, and 0 selects btn5. A span such as 5 hours checks nothing.
        int btnHours = initbtn(DateHelper.strToDateLong(taskInfo.getStartDate()), DateHelper.strToDateLong(taskInfo.getEndDate()));
        switch (btnHours) {
            case 1:
                btn1.setChecked(true);
                break;
            case 2:
                btn2.setChecked(true);
                break;
            case 12:
                btn3.setChecked(true);
                break;
            case 24:
                btn4.setChecked(true);
                break;
            case 0:
                btn5.setChecked(true);
                break;
        }
        Log.w("ct--", "SELECTSHORTSCART TASKWAY == " + taskInfo.getTaskWay());
        // Checking a button above fires the radio listener, which sets starTime and enDate from
        // getShortCarTime and posts message 3. These lines put the server times back before that
        // message is handled, so the views end up showing the loaded times.
        starTime = DateHelper.strToDateLong(taskInfo.getStartDate());
        enDate = DateHelper.strToDateLong(taskInfo.getEndDate());
        txttaskbegintime.setText(DateHelper.strToDateLong(taskInfo.getStartDate()));
        texttaskendtime.setText(DateHelper.strToDateLong(taskInfo.getEndDate()));
        taskurl.setText(taskInfo.getUrl());
        taskyq.setText(taskInfo.getContent());
        edittasknum.setText(taskInfo.getAttcleNum() + "");
        edittaskstyle.setText(taskInfo.getMaxNum() + "");
        if ("0".equals(taskInfo.getMaxNumSingle()) && StringUtil.isNull(taskInfo.getMaxNumSingle() + "")) {
            edittasksingle.setText("不限");
        } else {
            edittasksingle.setText(taskInfo.getMaxNumSingle() + "");
        }
        edittaskminlimit.setText(taskInfo.getLimitNum()+"");
        //开关
        taskMode = taskInfo.getIsSpecial();
        taskway = taskInfo.getTaskWay();
        // Values other than "0" and "1" leave cb4 as it is, but taskMode still holds the server
        // value.
        if ("0".equals(taskMode)) {
            cb4.setChecked(false);
        } else if ("1".equals(taskMode)) {
            cb4.setChecked(true);
        }
        cb_info51.setChecked("1".equals(taskInfo.getIsEmergency()));

        // Exact single values are checked first, then combinations by testing which digits the
        // string contains. For example, "2,4" fails the four equality tests and the earlier
        // contains tests, then matches the 2-and-4 case, which selects modes 2 and 4. A string
        // with none of the digits selects nothing.
        if ("1".equals(taskway)) {
            tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode1.setTextColor(Color.parseColor("#ffffff"));
            ismode1 = true;
        } else if ("2".equals(taskway)) {
            tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode2.setTextColor(Color.parseColor("#ffffff"));
            ismode2 = true;
        } else if ("3".equals(taskway)) {
            tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode3.setTextColor(Color.parseColor("#ffffff"));
            ismode3 = true;
        } else if ("4".equals(taskway)) {
            tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode4.setTextColor(Color.parseColor("#ffffff"));
            ismode4 = true;
        } else if (taskway.contains("1") && taskway.contains("2") && !taskway.contains("3") && !taskway.contains("4")) {
            tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode1.setTextColor(Color.parseColor("#ffffff"));
            tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode2.setTextColor(Color.parseColor("#ffffff"));
            ismode1 = true;
            ismode2 = true;
        } else if (taskway.contains("1") && !taskway.contains("2") && taskway.contains("3") && !taskway.contains("4")) {
            tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode1.setTextColor(Color.parseColor("#ffffff"));
            tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode3.setTextColor(Color.parseColor("#ffffff"));
            ismode1 = true;
            ismode3 = true;
        } else if (taskway.contains("1") && !taskway.contains("2") && !taskway.contains("3") && taskway.contains("4")) {
            tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode1.setTextColor(Color.parseColor("#ffffff"));
            tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode4.setTextColor(Color.parseColor("#ffffff"));
            ismode1 = true;
            ismode4 = true;
        } else if (!taskway.contains("1") && taskway.contains("2") && taskway.contains("3") && !taskway.contains("4")) {
            tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode2.setTextColor(Color.parseColor("#ffffff"));
            tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode3.setTextColor(Color.parseColor("#ffffff"));
            ismode2 = true;
            ismode3 = true;
        } else if (!taskway.contains("1") && taskway.contains("2") && !taskway.contains("3") && taskway.contains("4")) {
            tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode2.setTextColor(Color.parseColor("#ffffff"));
            tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode4.setTextColor(Color.parseColor("#ffffff"));
            ismode2 = true;
            ismode4 = true;
        } else if (!taskway.contains("1") && !taskway.contains("2") && taskway.contains("3") && taskway.contains("4")) {
            tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode3.setTextColor(Color.parseColor("#ffffff"));
            tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode4.setTextColor(Color.parseColor("#ffffff"));
            ismode3 = true;
            ismode4 = true;
        } else if (taskway.contains("1") && taskway.contains("2") && taskway.contains("3") && !taskway.contains("4")) {
            tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode1.setTextColor(Color.parseColor("#ffffff"));
            tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode2.setTextColor(Color.parseColor("#ffffff"));
            tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode3.setTextColor(Color.parseColor("#ffffff"));
            ismode1 = true;
            ismode2 = true;
            ismode3 = true;
        } else if (taskway.contains("1") && taskway.contains("2") && !taskway.contains("3") && taskway.contains("4")) {
            tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode1.setTextColor(Color.parseColor("#ffffff"));
            tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode2.setTextColor(Color.parseColor("#ffffff"));
            tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode4.setTextColor(Color.parseColor("#ffffff"));
            ismode1 = true;
            ismode2 = true;
            ismode4 = true;
        } else if (taskway.contains("1") && !taskway.contains("2") && taskway.contains("3") && taskway.contains("4")) {
            tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode1.setTextColor(Color.parseColor("#ffffff"));
            tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode3.setTextColor(Color.parseColor("#ffffff"));
            tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode4.setTextColor(Color.parseColor("#ffffff"));
            ismode1 = true;
            ismode3 = true;
            ismode4 = true;
        } else if (!taskway.contains("1") && taskway.contains("2") && taskway.contains("3") && taskway.contains("4")) {
            tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode2.setTextColor(Color.parseColor("#ffffff"));
            tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode3.setTextColor(Color.parseColor("#ffffff"));
            tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode4.setTextColor(Color.parseColor("#ffffff"));
            ismode2 = true;
            ismode3 = true;
            ismode4 = true;
        } else if (taskway.contains("1") && taskway.contains("2") && taskway.contains("3") && taskway.contains("4")) {
            tv_mode1.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode1.setTextColor(Color.parseColor("#ffffff"));
            tv_mode2.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode2.setTextColor(Color.parseColor("#ffffff"));
            tv_mode3.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode3.setTextColor(Color.parseColor("#ffffff"));
            tv_mode4.setBackgroundResource(R.drawable.bg_time_blue);
            tv_mode4.setTextColor(Color.parseColor("#ffffff"));
            ismode1 = true;
            ismode2 = true;
            ismode3 = true;
            ismode4 = true;
        }
        // Called after the mode labels so that a parse failure in the permission strings still
        // leaves the modes shown.
        setSwitchData();
        String fileData = taskInfo.getFileData();
        // fileData is a JSON array of FileBean. Entries with an empty id get -1 as their image id,
        // and the others must have a numeric id, or parseInt throws and the rest of setViewData is
        // skipped.
        if (!StringUtil.isNull(fileData)) {
            mediaList = com.alibaba.fastjson.JSONObject.parseArray(fileData, FileBean.class);
            if (mediaList != null && mediaList.size() != 0) {
                ArrayList<MediaType> mediaTypes = new ArrayList<>();
                MediaType mediaType = null;
                for (int i = 0; i < mediaList.size(); i++) {
                    FileBean fileBean = mediaList.get(i);
                    if (StringUtil.isNull(fileBean.getId())) {
                        mediaType = new MediaType(fileBean.getName(), fileBean.getName(), -1);
                    } else {
                        mediaType = new MediaType(fileBean.getName(), fileBean.getName(), Integer.parseInt(fileBean.getId()));
                    }
                    mediaTypes.add(mediaType);
                    mediaTypeArrayList.add(mediaType);
                }
                // After the loop the field points to mediaTypes, which holds only the loaded
                // files, and the adapter is refilled from it.
                mediaTypeArrayList = mediaTypes;
                adapter.clearList();
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        }
        Log.w("ct--", "task edit getMinWord == "+taskInfo.getMinWord());
        // minWord must be numeric. 999 shows "不限" and leaves taskDefaultnumber at its current
        // value, while any other number is shown and stored; for example, "300" sets
        // taskDefaultnumber to 300.
        if(Integer.parseInt(taskInfo.getMinWord()) == 999){
            txtnuber.setText("不限");
        }else{
            txtnuber.setText(taskInfo.getMinWord());
            taskDefaultnumber = Integer.parseInt(taskInfo.getMinWord());
        }

    }

    /**
     * Returns the whole hours between the two times, truncated, when that is at most 24, and 0
     * otherwise. For example, 10:00 to 22:00 gives 12, while 10:00 to 10:40 gives 0, the same
     * result as a span over 24 hours. A negative span is at most 24 and is returned as it is.
     */
    private int initbtn(String date1, String date2) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = simpleDateFormat.parse(date1);
        Date dt2 = simpleDateFormat.parse(date2);
        long simdt = (dt2.getTime() - dt1.getTime()) / (60 * 60 * 1000);
        Log.w("ct--", "initbtn uuu == "+simdt);
        if (simdt <= 24) {
            return (int) simdt;
        } else {
            return 0;
        }
    }

    /**
     * 设置默认开关
     */
    private void setSwitchData() {
        Log.w("ct--", "setSwitchData getParmAuthor == "+taskInfo.getParmAuthor()+", getParmAttach == "+taskInfo.getParmAttach()
                +", getParmContent == "+ taskInfo.getParmContent() + ", getParmUrl == "+taskInfo.getParmUrl()
                +", getParmTitle == "+taskInfo.getParmTitle());
        // Each permission string is read by position: a first character of '0' unchecks the main
        // control, and any other character checks it and then reads the second character for the
        // sub-option. For example, "10" checks cb_info1 and unchecks cb_info11. A string shorter
        // than two characters with a non-'0' start throws.
        if ('0' == taskInfo.getParmTitle().charAt(0)) {
            cb_info1.setChecked(false);
        } else {
            cb_info1.setChecked(true);
            if('0' == taskInfo.getParmTitle().charAt(1)){
                cb_info11.setChecked(false);
            }else{
                cb_info11.setChecked(true);
            }
        }
        if ('0' == taskInfo.getParmUrl().charAt(0)) {
            cb_info2.setChecked(false);
        } else {
            cb_info2.setChecked(true);
            if('0' == taskInfo.getParmUrl().charAt(1)){
                cb_info21.setChecked(false);
            }else{
                cb_info21.setChecked(true);
            }
        }
        if ('0' == taskInfo.getParmContent().charAt(0)) {
            cb_info3.setChecked(false);
        } else {
            cb_info3.setChecked(true);
            if('0' == taskInfo.getParmContent().charAt(1)){
                cb_info31.setChecked(false);
            }else{
                cb_info31.setChecked(true);
            }
        }
        if ('0' == taskInfo.getParmAttach().charAt(0)) {
            cb_info4.setChecked(false);
        } else {
            cb_info4.setChecked(true);
            if('0' == taskInfo.getParmAttach().charAt(1)){
                cb_info41.setChecked(false);
            }else{
                cb_info41.setChecked(true);
            }
        }
        // The author permission is stored on switch5 and switch51 rather than on a checkbox pair,
        // and getSwitchValue reads the same two switches back.
        if ('0' == taskInfo.getParmAuthor().charAt(0)) {
            switch5.setChecked(false);
        } else {
            switch5.setChecked(true);
            if('0' == taskInfo.getParmAuthor().charAt(1)){
                switch51.setChecked(false);
            }else{
                switch51.setChecked(true);
            }
        }
    }


    /**
     * 清空设置
     */
    private void clearData() {
        //清空文本
        tasktitle.setText("");//标题
        txttaskbegintime.setText("请选择");
        texttaskendtime.setText("请选择");
        taskyq.setText("");
        edittasknum.setText("");//最大稿件数
        edittaskstyle.setText("");//最大数
        edittasksingle.setText("");
        //清空开关
        switch1.setChecked(false);
        switch11.setChecked(false);
        switch2.setChecked(false);
        switch21.setChecked(false);
        switch3.setChecked(false);
        switch31.setChecked(false);
        switch4.setChecked(false);
        switch41.setChecked(false);
        switch5.setChecked(false);
        switch51.setChecked(false);
        //清空控件
        adapter.clearList();
        mediaTypeArrayList.removeAll(mediaTypeArrayList);
        adapter.addAllAdapter(mediaTypeArrayList);
    }

    @Override
    public void onError(ApiException e) {
        replyPending = false;
        super.onError(e);
    }

    /**
     * Reads every field, builds the permission codes, then validates in order: type, title, both
     * times, end time not in the past, requirements, modes, link or attachment, and the rules for
     * mode 4. The first failure shows a message and returns; if every check passes, addTask sends
     * the request.
     */
    private void submit() throws Exception {
        String fenlei = txtstyle.getText().toString().trim();
        String title = tasktitle.getText().toString().trim();
        String lastTime = txttaskbegintime.getText().toString().trim();
        String strTime = texttaskendtime.getText().toString().trim();
        String yaoqiu = taskyq.getText().toString().trim();
        String taskNums = edittasknum.getText().toString().trim();
        String maxNum = edittaskstyle.getText().toString().trim();

        String maxnumSingle = edittasksingle.getText().toString().trim();
        String minNum = edittaskminlimit.getText().toString().trim();
        String taskurl = this.taskurl.getText().toString().trim();
        getSwitchValue();
        Log.w("ct--", "sunmit taskTitleLimit == "+taskTitleLimit+", taskLinkLimit == "+taskLinkLimit
                +", taskContentLimit == "+taskContentLimit+", taskMediaLimit == "+taskMediaLimit
                +", taskMjLimit == "+taskMjLimit);

        // txtstyle still showing "请选择" counts as no type chosen.
        if (StringUtil.isNull(fenlei) || fenlei.equals("请选择")) {
            ProjectUtil.show(this, "请选择任务分类!");
            return;
        }
        if (StringUtil.isNull(title)) {
            ProjectUtil.show(this, "请填写任务名称!");
            return;
        }
        if (StringUtil.isNull(lastTime)) {
            ProjectUtil.show(this, "请填写任务开始时间!");
            return;
        }
        if (StringUtil.isNull(strTime)) {
            ProjectUtil.show(this, "请填写任务结束时间!");
            return;
        }
        // The end-time text must match "yyyy-MM-dd HH:mm", or parse throws out of submit. An end
        // time earlier than the current time is rejected even when editing a task whose end time
        // has already passed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date2 = simpleDateFormat.parse(strTime);
        if (date2.getTime() < System.currentTimeMillis()) {
            ProjectUtil.show(this, "结束时间不能小于当前时间!!");
            return;
        }
        //任务要求
        if (StringUtil.isNull(yaoqiu)) {
            ProjectUtil.show(this, "请填写任务要求!");
            return;
        }
        if (StringUtil.isNull(yaoqiu)) {
            yaoqiu = "";
        }

        //每位作者最大稿件数
        if (StringUtil.isNull(taskNums)) {
            // Empty numeric fields are sent as "0" instead of being rejected. minNum is later
            // parsed as an int, so a non-numeric value there throws from addTask.
            taskNums = "0";
        }

        //最低字数限制
        if (StringUtil.isNull(minNum)) {
            minNum = "0";
        }
        //单篇投稿上限字数
        if (StringUtil.isNull(maxNum)) maxNum = "0";

        //单篇稿件上限字数
        if (StringUtil.isNull(maxnumSingle)) maxnumSingle = "0";
        // Turns the four flags into taskway, covering all sixteen combinations: all four give
        // "1,2,3,4", none gives an empty string (rejected further down), and the other fourteen
        // are listed one by one in ascending order. For example, modes 1 and 4 give "1,4".
        if (ismode1 && ismode2 && ismode3 && ismode4) {
            taskway = "1,2,3,4";
        } else if (!ismode1 && !ismode2 && !ismode3 && !ismode4) {
            taskway = "";
        } else {
            if (ismode1 && !ismode2 && !ismode3 && !ismode4) {
                taskway = "1";
            } else if (!ismode1 && ismode2 && !ismode3 && !ismode4) {
                taskway = "2";
            } else if (!ismode1 && !ismode2 && ismode3 && !ismode4) {
                taskway = "3";
            }
            else if (!ismode1 && !ismode2 && !ismode3 && ismode4) {
                taskway = "4";
            }
            else if(ismode1 && ismode2 && !ismode3 && !ismode4){
                taskway = "1,2";
            }else if(ismode1 && !ismode2 && ismode3 && !ismode4){
                taskway = "1,3";
            }else if(ismode1 && !ismode2 && !ismode3 && ismode4){
                taskway = "1,4";
            }else if(!ismode1 && ismode2 && ismode3 && !ismode4){
                taskway = "2,3";
            }else if(!ismode1 && ismode2 && !ismode3 && ismode4){
                taskway = "2,4";
            }else if(!ismode1 && !ismode2 && ismode3 && ismode4){
                taskway = "3,4";
            }else if(ismode1 && ismode2 && ismode3 && !ismode4){
                taskway = "1,2,3";
            }else if(ismode1 && ismode2 && !ismode3 && ismode4){
                taskway = "1,2,4";
            }else if(ismode1 && !ismode2 && ismode3 && ismode4){
                taskway = "1,3,4";
            }else if(!ismode1 && ismode2 && ismode3 && ismode4){
                taskway = "2,3,4";
            }
        }
        // The attachment list counts as present only with two or more entries. With zero or one
        // entry an empty link is rejected, and a non-empty link must pass linkString below.
        if (mediaTypeArrayList.size() < 2  && StringUtil.isNull(taskurl)) {
            ProjectUtil.show(this, "请填写任务链接或上传附件!");
            return;
        }
        if (!linkString(taskurl)  && mediaTypeArrayList.size() < 2) {
            ProjectUtil.show(this, "请填写正确的任务链接!");
            return;
        }
        if (!StringUtil.isNull(taskurl)) {
            // When mode 4 is selected, any link given must contain "douyin.com", whether or not
            // attachments are present.
            if (taskway.contains("4") && !taskurl.contains("douyin.com")) {
                ProjectUtil.show(this, "链接有误，请输入抖音链接!");
                return;
            }
        }
        // With mode 4 and exactly two entries, the first entry's name must contain ".mp4"; with
        // more than two entries the form is rejected.
        if(taskway.contains("4") && mediaTypeArrayList.size() == 2){
            if(taskway.contains("4") && !mediaTypeArrayList.get(0).getName().contains(".mp4")){
                ProjectUtil.show(TaskEditAcy.this, "抖音转发仅支持上传一个且只能是mp4格式的文件!");
                return;
            }
        }
        if(taskway.contains("4") && mediaTypeArrayList.size() > 2){
            ProjectUtil.show(TaskEditAcy.this, "抖音转发仅支持上传一个且只能是mp4格式的文件!");
            return;
        }
        if(taskway.equals("")){
            ProjectUtil.show(TaskEditAcy.this, "请选择任务完成方式!");
            return;
        }
            addTask(title,lastTime,strTime,yaoqiu,taskNums,maxNum,maxnumSingle,minNum,taskurl);
    }

    public boolean linkString(String text){
        Pattern pattern = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            if(!StringUtil.isNull(matcher.group())){
                Log.w("ct--", "linkString group == "+matcher.group());
                return true;
            }else{
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds and sends the edit request under code 41, setting requestCode before checking
     * taskStyle, so a refused send still leaves 41 in the field. The task id comes from the bean
     * passed in, not from the fetched TaskInfo, and articleType is always 1.
     */
    private void addTask(String title,String lastTime,String strTime,String yaoqiu,String taskNums,String maxNum,String maxnumSingle, String minNum, String taskurl) throws Exception{
        requestCode = 41;
        EditTaskApi taskApi = new EditTaskApi();
        taskApi.setShowProgress(true);
        taskApi.setHeader(app.getCookie());

        taskApi.setArticleType(1);
        taskApi.setScore(taskDefaultscore);
        taskApi.setTitle(title);
        // Both time texts are converted with DateHelper.strToDateLong1 before being sent.
        taskApi.setStartDate(DateHelper.strToDateLong1(lastTime));
        taskApi.setEndDate(DateHelper.strToDateLong1(strTime));
        taskApi.setContent(yaoqiu);
        taskApi.setAttcleNum(taskNums);
        taskApi.setMaxNum(maxNum);
        taskApi.setMaxNumSingle(maxnumSingle);

        taskApi.setParmTitle(taskTitleLimit);
        taskApi.setParmUrl(taskLinkLimit);
        taskApi.setParmContent(taskContentLimit);
        taskApi.setParmAttach(taskMediaLimit);
        taskApi.setParmAuthor(taskMjLimit);
        taskApi.setId(taskBean.getId());

        taskApi.setIsSpecial(taskMode);
        taskApi.setIsEmergency(isEmergency);
        taskApi.setTaskWay(taskway);
        taskApi.setUrl(taskurl);
        taskApi.setMinWord(String.valueOf(taskDefaultnumber));
        // Throws NumberFormatException for a non-numeric minimum; submit passes it on to the click
        // handler, which prints it, and no request is sent.
        taskApi.setLimitNum(Integer.parseInt(minNum));
        if(taskStyle == 0){
            ProjectUtil.show(this,"请选择任务类型");
            return;
        }
        taskApi.setTaskStyle(taskStyle);//1为发稿 2位转评赞
        // Only entries with both a name and a file path go into fileData, with the image id turned
        // into a string; when none qualify, setFileData is not called at all.
        if(mediaTypeArrayList != null && mediaTypeArrayList.size() > 0){
            List<FileBean> fileData = new ArrayList<>();
            for (MediaType listyes : mediaTypeArrayList) {
                if(!StringUtil.isNull(listyes.getName()) && !StringUtil.isNull(listyes.getFilePath())){
                    fileData.add(new FileBean(listyes.getImg()+"", listyes.getName()));
                }
            }
            if(fileData.size() > 0){
                taskApi.setFileData(fileData);
            }
        }
        replyPending = true;
        pClass.startHttpRequest(this, taskApi);
    }


    /**
     * 获取可选权限总开关
     */
    private void getSwitchValue() {
        // Encodes each main and sub control pair: main off gives "00", main on gives "10", and
        // main and sub both on give "11". The checkbox coupling keeps "sub on, main off" from
        // occurring, so that state never needs a code.
        if(cb_info1.isChecked()){
            if(cb_info11.isChecked()){
                taskTitleLimit = "11";
            }else{
                taskTitleLimit = "10";
            }
        }else{
            taskTitleLimit = "00";
        }//可以标题
        if(cb_info2.isChecked()){
            if(cb_info21.isChecked()){
                taskLinkLimit = "11";
            }else{
                taskLinkLimit = "10";
            }
        }else{
            taskLinkLimit = "00";
        }//可以链接
        if(cb_info3.isChecked()){
            if(cb_info31.isChecked()){
                taskContentLimit = "11";
            }else{
                taskContentLimit = "10";
            }
        }else{
            taskContentLimit = "00";
        }//可以内容
        if(cb_info4.isChecked()){
            if(cb_info41.isChecked()){
                taskMediaLimit = "11";
            }else{
                taskMediaLimit = "10";
            }
        }else{
            taskMediaLimit = "00";
        }//可以文件
        if (switch5.isChecked()) {
            if(switch51.isChecked()){
                taskMjLimit = "11";
            }else{
                taskMjLimit = "10";
            }
        } else {
            taskMjLimit = "00";
        }//敏感字
    }

    /**
     * 文件上传
     */
    private void fileUpload(File file) {
        // requestCode is set before the size check, so a rejected file still leaves 18 in the
        // field. The limit is 50 × 1024 × 1024 = 52,428,800 bytes; any file longer than that is
        // refused with a message.
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        if (file.length() > 50 * 1024 * 1024) {
            ProjectUtil.show(this, "文件大小大于50MB,上传失败!");
            return;
        }
        uploadFileApi.setImg(file);
        replyPending = true;
        pClass.startHttpRequest(this, uploadFileApi);
    }

    /**
     * 获取任务详情
     */
    public void getTaskInfo() {
        // Request 3 sends the bean's id as a string; its reply drives setViewData.
        requestCode = TASKINFO;
        TaskInfoApi detailApi = new TaskInfoApi();
        detailApi.setShowProgress(true);
        detailApi.setHeader(app.getCookie());
        detailApi.setId(taskBean.getId()+"");
        replyPending = true;
        pClass.startHttpRequest(this, detailApi);
    }

    /**
     * 判断链接是否已存在
     */
    private void getTaskExistUrl(String path) {
        // Request 83 sends the link text as typed, even when it is empty. It is skipped while
        // another reply is awaited.
        if (replyPending) return;
        requestCode = TASK_EXIST_URL;
        TaskExistUrlApi taskExistUrlApi = new TaskExistUrlApi();
        taskExistUrlApi.setShowProgress(true);
        taskExistUrlApi.setHeader(app.getCookie());
        taskExistUrlApi.setUrl(path);
        pClass.startHttpRequest(this, taskExistUrlApi);
    }

    /**
     * Same coupling as in checkbox(), applied to the five switch pairs: turning a main switch off
     * clears its sub-switch, and turning a sub-switch on turns its main switch on. Each listener
     * acts only when the pair would otherwise be out of step, which stops the two listeners from
     * calling each other again and again.
     */
    private void setSwitchListener() {
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (switch11.isChecked()) {
                    if (!b) {
                        switch11.setChecked(false);
                    }
                }
            }
        });
        switch11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!switch1.isChecked()) {
                    if (b) {
                        switch1.setChecked(true);
                    }
                }
            }
        });
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (switch21.isChecked()) {
                    if (!b) {
                        switch21.setChecked(false);
                    }
                }
            }
        });
        switch21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!switch2.isChecked()) {
                    if (b) {
                        switch2.setChecked(true);
                    }
                }
            }
        });
        switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (switch31.isChecked()) {
                    if (!b) {
                        switch31.setChecked(false);
                    }
                }
            }
        });
        switch31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!switch3.isChecked()) {
                    if (b) {
                        switch3.setChecked(true);
                    }
                }
            }
        });
        switch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (switch41.isChecked()) {
                    if (!b) {
                        switch41.setChecked(false);
                    }
                }
            }
        });
        switch41.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!switch4.isChecked()) {
                    if (b) {
                        switch4.setChecked(true);
                    }
                }
            }
        });
        switch5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (switch51.isChecked()) {
                    if (!b) {
                        switch51.setChecked(false);
                    }
                }
            }
        });
        switch51.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!switch5.isChecked()) {
                    if (b) {
                        switch5.setChecked(true);
                    }
                }
            }
        });
    }


    /**
     * 选择时间
     *
     * @param textView
     */
    public void showDateView(final TextView textView) {
        // A manually picked time replaces any quick range, so all five buttons are unchecked and
        // their text reset to #333333 before the dialog opens.
        btn1.setChecked(false);
        btn2.setChecked(false);
        btn3.setChecked(false);
        btn4.setChecked(false);
        btn5.setChecked(false);
        btn1.setTextColor(Color.parseColor("#333333"));
        btn2.setTextColor(Color.parseColor("#333333"));
        btn3.setTextColor(Color.parseColor("#333333"));
        btn4.setTextColor(Color.parseColor("#333333"));
        btn5.setTextColor(Color.parseColor("#333333"));
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_ALL);
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The picked date is formatted with DateHelper.dateToStrLong and checked with
                // DateHelper.matchTime1 against the other time unless that view still shows "请选择".
                // On failure a message is shown and the view keeps its old text.
                if (textView.getId() == txttaskbegintime.getId()) {
                    String strTime = DateHelper.dateToStrLong(date);
                    if (!texttaskendtime.getText().equals("请选择")) {
                        boolean aBooleanTime = DateHelper.matchTime1(strTime, texttaskendtime.getText().toString());
                        if (aBooleanTime) {
                            textView.setText(strTime);
                        } else {
                            ProjectUtil.show(TaskEditAcy.this, "任务开始时间不能大于结束时间!");
                        }
                    } else {
                        textView.setText(strTime);
                    }
                } else if (textView.getId() == texttaskendtime.getId()) {
                    String endTime = DateHelper.dateToStrLong(date);
                    if (!txttaskbegintime.getText().equals("请选择")) {
                        boolean aBooleanTime = DateHelper.matchTime1(txttaskbegintime.getText().toString(), endTime);
                        if (aBooleanTime) {
                            textView.setText(endTime);
                        } else {
                            ProjectUtil.show(TaskEditAcy.this, "任务结束时间不能小于开始时间!");
                        }
                    } else {
                        textView.setText(endTime);
                    }
                }
            }
        });
        dialog.show();
    }

    private void setRadioGroupDisAll(RadioGroup mRadioGroup) {
        mRadioGroup.clearCheck();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This branch runs for taskyq or tasktitle only when the touched field can scroll. While
        // it runs the parent may not intercept the gesture, and on ACTION_UP the parent may
        // intercept again.
        if ((v.getId() == R.id.taskyq && canVerticalScroll(taskyq)) || (v.getId() == R.id.tasktitle && canVerticalScroll(tasktitle))) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

    /**
     * 判断edittext是否可以滚动
     *
     * @param editText
     * @return
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // The scroll difference is the content height minus the visible height, so a difference of
        // 0 means nothing can scroll. For example, layout height 500 and view height 300 with 20
        // px padding at top and bottom give 500 − 260 = 240.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the view is scrolled down at all, or is not yet at the bottom. With a
        // difference of 240, scrollY 0 gives 0 < 239, which is true. Shorter content makes the
        // difference negative, so both tests fail at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

}
