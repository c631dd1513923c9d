/*
 * Lets an administrator compose a new task and publish it with AddTaskApi. The form is the
 * taskinfoadd layout, nested in the acy_taskdetail shell like TaskEditAcy's. Page one holds the
 * task settings; its next button (uploadcomment) checks them and shows page two, where the
 * receivers are picked and ll_task_submit publishes. Child screens return the type, score, word
 * number, category and receivers through onActivityResult, as they do for TaskEditAcy and
 * TaskTgAddAcy. Started with the extras "taskid", "tasktype" and "paramUserId", the new task is a
 * forward of that task: tasktype 3 is handed to the category and receiver pickers as "sharetype",
 * and the request carries isForward "1" and the original task id as parentId. Responses are routed
 * by requestCode: 18 for a file upload, 41 for the publish.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.adminapi.AddTaskApi;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.MyGridLabelAdapter;
import elmemex.com.wp.view.adapter.MyUploadAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.bean.beanadmin.TypeList;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.ADDTASKAPI;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;

/**
 * 新建任务
 */
public class TaskAddAcy extends BaseActivity {

    /**
     * ButterKnife fills these fields from the taskinfoadd view passed to bind in onCreate, so they
     * are null before that call.
     */
    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;
    @BindView(R.id.imgtaskstyle)
    ImageView imgtaskstyle;
    @BindView(R.id.imgtaskscore)
    ImageView imgtaskscore;
    @BindView(R.id.tasktitle)
    EditText tasktitle;
    @BindView(R.id.linklayout)
    LinearLayout linklayout;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.imgtasktime)
    ImageView imgtasktime;
    @BindView(R.id.imgtaskendtime)
    ImageView imgtaskendtime;
    @BindView(R.id.taskyq)
    EditText taskyq;
    @BindView(R.id.yqlayout)
    LinearLayout yqlayout;
    @BindView(R.id.edittasknum)
    EditText edittasknum;
    @BindView(R.id.edittaskstyle)
    EditText edittaskstyle;
    @BindView(R.id.edittasksingle)
    EditText edittasksingle;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.taskreceivepe)
    TextView taskreceivepe;
    @BindView(R.id.layouttasktype)
    RelativeLayout layouttasktype;
    @BindView(R.id.layoutdefaultscore)
    RelativeLayout layoutdefaultscore;
    @BindView(R.id.layoutdefaultnumber)
    RelativeLayout layoutdefaultnumber;
    @BindView(R.id.txttype)
    TextView txttype;
    @BindView(R.id.txtscore)
    TextView txtscore;
    @BindView(R.id.txttaskbegintime)
    TextView txttaskbegintime;
    @BindView(R.id.layouttaskbegintime)
    RelativeLayout layouttaskbegintime;
    @BindView(R.id.texttaskendtime)
    TextView texttaskendtime;
    @BindView(R.id.layouttaskendtime)
    RelativeLayout layouttaskendtime;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch11)
    Switch switch11;
    @BindView(R.id.switch2)
    Switch switch2;
    @BindView(R.id.switch21)
    Switch switch21;
    @BindView(R.id.switch3)
    Switch switch3;
    @BindView(R.id.switch31)
    Switch switch31;
    @BindView(R.id.switch4)
    Switch switch4;
    @BindView(R.id.switch41)
    Switch switch41;
    @BindView(R.id.switch5)
    Switch switch5;
    @BindView(R.id.switch51)
    Switch switch51;
    @BindView(R.id.txttaskrecivenum)
    TextView txttaskrecivenum;
    @BindView(R.id.layouttaskrecivepeo)
    RelativeLayout layouttaskrecivepeo;
    @BindView(R.id.recyleviewlist)
    RecyclerView recyleviewlist;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txtstyle)
    TextView txtstyle;
    @BindView(R.id.layouttaskstyle)
    RelativeLayout layouttaskstyle;
    @BindView(R.id.taskfagaolayout)
    LinearLayout taskfagaolayout;
    @BindView(R.id.taskfagaolayouttop)
    LinearLayout taskfagaolayouttop;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.btn4)
    RadioButton btn4;
    @BindView(R.id.btn5)
    RadioButton btn5;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.edittaskminlimit)
    EditText edittaskminlimit;
    @BindView(R.id.layoutxiaxian)
    RelativeLayout layoutxiaxian;
    @BindView(R.id.list_RcyTaskQuickly)
    RecyclerView listRcyTaskQuickly;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.txtnuber)
    TextView txtnuber;
    @BindView(R.id.tv_mode1)
    TextView tv_mode1;
    @BindView(R.id.tv_mode2)
    TextView tv_mode2;
    @BindView(R.id.tv_mode3)
    TextView tv_mode3;
    @BindView(R.id.tv_mode4)
    TextView tv_mode4;
    @BindView(R.id.rl_taskinfo_option)
    RelativeLayout rl_taskinfo_option;
    @BindView(R.id.ll_taskinfo_option)
    LinearLayout ll_taskinfo_option;
    @BindView(R.id.iv_taskinfo_option)
    ImageView iv_taskinfo_option;
    @BindView(R.id.cb_info1)
    CheckBox cb_info1;
    @BindView(R.id.cb_info11)
    CheckBox cb_info11;
    @BindView(R.id.cb_info2)
    CheckBox cb_info2;
    @BindView(R.id.cb_info21)
    CheckBox cb_info21;
    @BindView(R.id.cb_info3)
    CheckBox cb_info3;
    @BindView(R.id.cb_info31)
    CheckBox cb_info31;
    @BindView(R.id.cb_info4)
    CheckBox cb_info4;
    @BindView(R.id.cb_info41)
    CheckBox cb_info41;
    @BindView(R.id.cb_info51)
    CheckBox cb_info51;
    @BindView(R.id.taskurl)
    EditText taskurl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nopeople)
    TextView nopeople;
    @BindView(R.id.messagelaout)
    LinearLayout messagelaout;
    @BindView(R.id.cb_select_tree)
    CheckBox cb_select_tree;
    @BindView(R.id.id_treenode_label)
    TextView id_treenode_label;
    @BindView(R.id.messagetext)
    TextView messagetext;
    @BindView(R.id.rl_taskadd_one)
    RelativeLayout rl_taskadd_one;
    @BindView(R.id.rl_taskadd_two)
    RelativeLayout rl_taskadd_two;
    @BindView(R.id.taskadd_one_back)
    RelativeLayout taskadd_one_back;
    @BindView(R.id.taskadd_two_back)
    RelativeLayout taskadd_two_back;
    @BindView(R.id.ll_task_submit)
    LinearLayout ll_task_submit;
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    @BindView(R.id.tv_btn2)
    TextView tv_btn2;
    @BindView(R.id.tv_btn3)
    TextView tv_btn3;
    @BindView(R.id.tv_btn4)
    TextView tv_btn4;
    @BindView(R.id.tv_btn5)
    TextView tv_btn5;

    /**
     * The acy_taskdetail shell that becomes the content view; the form itself is added into its
     * ll_minenfo container.
     */
    private View view;
    private LinearLayout llMinenfo;
    /**
     * Extras of a forward: the original task id, the share type (3 for a forward) and the user the
     * forward is made for. All stay unset when the screen is opened to add a new task.
     */
    private String taskid;
    /**
     * Is 0 when the extra is missing, and is passed unchanged to the category and receiver
     * pickers.
     */
    private int sharetype;
    private String paramUserId;

    private TypeList item;//任务分类
    /**
     * Stays 0 until the type picker returns 1 or 2; checkForm refuses the form while it is still
     * 0.
     */
    private int taskStyle;//1为发稿 2为转评赞
    private int taskDefaultscore = 1;//默认分数
    private int taskDefaultnumber = 999;//默认稿积，999为不限
    /**
     * Set from the receiver picker's "sendMessage" extra (0 when absent) and passed to AddTaskApi
     * unchanged.
     */
    private int sendMessage;
    private String taskMode = "0";//是否是特殊任务文章 1是 0否
    private String isEmergency = "0";//是否紧急 0否 1是
    /**
     * Index i holds completion mode i+1. selectMode keeps mode 4 apart from the others, and
     * getTaskWay turns the flags into the taskWay string.
     */
    private boolean[] ismode = new boolean[4];//完成方式1到4
    private boolean isOption = false;//展开或者收起可选项

    /**
     * Users returned by the receiver picker. The list is null until the first pick, is handed back
     * to the picker so it starts from the current choice, and must be non-empty for submit to send
     * anything.
     */
    private ArrayList<UserIdPid> userIdPids;
    /**
     * Groups from the same picker; submit sends only their ids.
     */
    private ArrayList<UserIdPid> groupIdPids;
    /**
     * Users followed by groups, rebuilt on every pick and shown as labels in recyleviewlist.
     */
    private ArrayList<UserIdPid> allIdPids;
    private MyGridLabelAdapter gridLabelAdapter;
    /**
     * Attachments shown in uploadrecyle. An entry is added only after a successful upload response
     * and is removed through the adapter's delete callback.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    private MyUploadAdapter adapter;
    /**
     * Local path of the file being uploaded, kept so the upload response can store it on the new
     * MediaType.
     */
    String uri;
    /**
     * Start and end times set by the quick-range buttons; handleMessage copies them into the two
     * time labels.
     */
    String starTime = "";
    String enDate = "";

    /**
     * Created while the activity is built, so its messages are handled on the main thread, where
     * the time labels may be changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0x02 carries a HashMap whose "uri" entry is a local path; that file is
                // uploaded at once.
                case 0x02:
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    uri = map.get("uri");
                    fileUpload(new File(uri));
                    break;
                // Sent by the quick-range buttons. If no button matched, the strings from the
                // previous pick are written again.
                case 0x03:
                    txttaskbegintime.setText(starTime);
                    texttaskendtime.setText(enDate);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        taskid = intent.getStringExtra("taskid");
        sharetype = intent.getIntExtra("tasktype", 0);
        paramUserId = intent.getStringExtra("paramUserId");
        // The shell is inflated with no parent, and the form is inflated separately and added to
        // ll_minenfo, so ButterKnife has to bind against infoView.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        View infoView = LayoutInflater.from(this).inflate(R.layout.taskinfoadd, null);
        llMinenfo.addView(infoView);
        setContentView(view);
        // Binding must happen before the page toggle and initView, because both use the bound
        // views.
        ButterKnife.bind(this, infoView);
        // Starts on page one; page two is shown only after checkForm passes.
        rl_taskadd_one.setVisibility(View.VISIBLE);
        rl_taskadd_two.setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        mediaTypeArrayList = new ArrayList<MediaType>();
        uploadrecyle.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new MyUploadAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Hands mHandler to the base activity; the 0x02 message handled above carries a chosen
        // file.
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {
                // Without storage read permission, a click only asks for it (request code 3). The
                // file picker opens only when the permission is already held.
                if (ContextCompat.checkSelfPermission(TaskAddAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TaskAddAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    selectFile();
                }
            }
        });
        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                // The adapter is cleared and refilled from mediaTypeArrayList after the removal,
                // so the grid matches the list that checkForm and submit read.
                adapter.clearList();
                mediaTypeArrayList.remove(position);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });
        recyleviewlist.setLayoutManager(new GridLayoutManager(this, 3));
        gridLabelAdapter = new MyGridLabelAdapter(this, allIdPids);
        recyleviewlist.setAdapter(gridLabelAdapter);
        // The quick-range buttons set a window of 1, 2, 12 or 24 hours, or up to the month end,
        // as TaskEditAcy does.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // buttons and hours are parallel arrays, and button i asks
                // DateHelper.getShortCarTime for hours[i]. For example, if btn3 is checked,
                // getShortCarTime(12) is called and the "startDate" and "enDate" entries of its
                // map are stored.
                RadioButton[] buttons = {btn1, btn2, btn3, btn4, btn5};
                int[] hours = {1, 2, 12, 24, DateHelper.getMonEndDay() * 24};
                for (int i = 0; i < buttons.length; i++) {
                    // The checked button gets white text and the others get #333333.
                    buttons[i].setTextColor(Color.parseColor(checkedId == buttons[i].getId() ? "#ffffff" : "#333333"));
                    if (checkedId == buttons[i].getId()) {
                        HashMap<String, String> hashMap = DateHelper.getShortCarTime(hours[i]);
                        starTime = hashMap.get("startDate");
                        enDate = hashMap.get("enDate");
                    }
                }
                // 3 equals 0x03, the handler case that writes starTime and enDate into the labels.
                mHandler.sendEmptyMessage(3);
            }
        });
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Kept as the string "1" or "0" because submit passes it straight to setIsSpecial.
                taskMode = b ? "1" : "0";
            }
        });
        cb_info51.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Likewise stored as "1" or "0" for setIsEmergency.
                isEmergency = b ? "1" : "0";
            }
        });
        // Each pair becomes a main option and its sub-option; submit later turns each pair into a
        // two-character code with limit.
        couple(cb_info1, cb_info11);
        couple(cb_info2, cb_info21);
        couple(cb_info3, cb_info31);
        couple(cb_info4, cb_info41);
        couple(switch5, switch51);
    }

    /**
     * Unchecking a main option unchecks its sub-option, and checking a sub-option checks its main
     * option, so "sub on, main off" never occurs.
     */
    private void couple(final CompoundButton main, final CompoundButton sub) {
        // The conditions stop the two listeners from triggering each other endlessly. Unchecking
        // main unchecks sub, whose listener then sees false and does nothing. Checking sub checks
        // main, whose listener sees true and does nothing. A button holds only one such listener,
        // so this replaces any set earlier.
        main.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b && sub.isChecked()) {
                    sub.setChecked(false);
                }
            }
        });
        sub.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && !main.isChecked()) {
                    main.setChecked(true);
                }
            }
        });
    }

    @OnClick({R.id.uploadcomment, R.id.layouttasktype, R.id.layoutdefaultscore, R.id.layoutdefaultnumber, R.id.layouttaskbegintime,
            R.id.layouttaskendtime, R.id.layouttaskrecivepeo, R.id.layouttaskstyle, R.id.tv_mode1, R.id.tv_mode2, R.id.tv_mode3,
            R.id.tv_mode4, R.id.rl_taskinfo_option, R.id.taskadd_one_back, R.id.taskadd_two_back, R.id.ll_task_submit,
            R.id.tv_btn1, R.id.tv_btn2, R.id.tv_btn3, R.id.tv_btn4, R.id.tv_btn5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_taskinfo_option:
                // Shows or hides the optional block and switches the arrow drawable to match.
                isOption = !isOption;
                ll_taskinfo_option.setVisibility(isOption ? View.VISIBLE : View.GONE);
                iv_taskinfo_option.setBackgroundResource(isOption ? R.drawable.task_add_xia : R.drawable.task_add_shang);
                break;
            case R.id.taskadd_one_back:
                // Back on page one closes the screen without calling setResult. Back on page two
                // only returns to page one.
                finish();
                break;
            case R.id.taskadd_two_back:
                rl_taskadd_one.setVisibility(View.VISIBLE);
                rl_taskadd_two.setVisibility(View.GONE);
                break;
            case R.id.uploadcomment://下一步
                // Exceptions from checkForm, such as an end time that does not parse, are caught
                // here, so the page just stays as it is and no message is shown.
                try {
                    if (checkForm()) {
                        rl_taskadd_one.setVisibility(View.GONE);
                        rl_taskadd_two.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_task_submit://发布
                try {
                    // The form is checked again before publishing, because page two's back button
                    // lets page one be edited after the first check.
                    if (checkForm()) {
                        submit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layoutdefaultscore://分数
                // The score picker and the word-number picker share request code 1.
                // onActivityResult recognises the number picker's answer by its result code 5.
                startActivityForResult(new Intent(this, TaskScoreAcy.class), 1);
                break;
            case R.id.layouttasktype://任务类型
                startActivityForResult(new Intent(this, TaskStyleAcy.class), 0);
                break;
            case R.id.layoutdefaultnumber://设置默认稿积
                startActivityForResult(new Intent(this, TaskNumberActivity.class), 1);
                break;
            case R.id.layouttaskbegintime:
                showDateView(txttaskbegintime);
                break;
            case R.id.layouttaskendtime:
                showDateView(texttaskendtime);
                break;
            case R.id.layouttaskstyle://任务分类
                // Category picker with request code 3; the chosen TypeList comes back in the
                // requestCode 3 branch.
                Intent intentStyle = new Intent(this, TaskStateAcy.class);
                intentStyle.putExtra("sharetype", sharetype);
                startActivityForResult(intentStyle, 3);
                break;
            case R.id.layouttaskrecivepeo://选择接收的人
                Intent intentpeo = new Intent(this, TaskReciveAcy.class);
                // Receiver picker with request code 2. The current userIdPids are sent in, and
                // this is null on the first open.
                intentpeo.putExtra("forList", false);
                intentpeo.putExtra("sharetype", sharetype);
                intentpeo.putParcelableArrayListExtra("userIdPids", userIdPids);
                startActivityForResult(intentpeo, 2);
                break;
            case R.id.tv_mode1:
                selectMode(0);
                break;
            case R.id.tv_mode2:
                selectMode(1);
                break;
            case R.id.tv_mode3:
                selectMode(2);
                break;
            case R.id.tv_mode4:
                selectMode(3);
                break;
        }
    }

    /**
     * Toggles one completion mode. Mode 4 cannot be combined with modes 1 to 3: picking it clears
     * them, and picking one of them clears mode 4.
     */
    private void selectMode(int index) {
        // Example: with ismode {T,F,T,F}, selectMode(3) clears indexes 0 to 2 and then sets 3,
        // giving {F,F,F,T}. A following selectMode(1) clears 3 and sets 1, giving {F,T,F,F}.
        TextView[] modes = {tv_mode1, tv_mode2, tv_mode3, tv_mode4};
        for (int i = 0; i < ismode.length; i++) {
            if (i != index && (index == 3 || i == 3)) {
                ismode[i] = false;
            }
        }
        // Tapping a mode that is already on turns it off.
        ismode[index] = !ismode[index];
        // All four labels are repainted from ismode each time, so no earlier highlight is left
        // behind.
        for (int i = 0; i < modes.length; i++) {
            modes[i].setBackgroundResource(ismode[i] ? R.drawable.bg_time_blue : R.drawable.bg_time_grey);
            modes[i].setTextColor(Color.parseColor(ismode[i] ? "#ffffff" : "#333333"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is also Activity.RESULT_CANCELED, so leaving a picker with Back can reach
        // these branches with a null Intent. The exception that follows is caught below, and the
        // fields keep their earlier values.
        try {
            if (requestCode == 0 && resultCode == 0) {
                // Defaults to 1 when the extra is absent. Any other value than 1 or 2 is ignored,
                // so taskStyle and the label stay as they were.
                int tasktype = data.getIntExtra("tasktype", 1);
                if (tasktype == 1 || tasktype == 2) {
                    taskStyle = tasktype;
                    txttype.setText(tasktype == 1 ? "发稿" : "转评赞");
                    taskfagaolayout.setVisibility(View.VISIBLE);
                    taskfagaolayouttop.setVisibility(View.VISIBLE);
                }
            }
            if (requestCode == 1 && resultCode == 0) {
                taskDefaultscore = data.getIntExtra("taskscore", 1);
                txtscore.setText(taskDefaultscore + "");
            }
            if (requestCode == 2 && resultCode == 0) {
                // A new list on every pick, so labels from an earlier pick are dropped; groups are
                // added after users.
                allIdPids = new ArrayList<>();
                userIdPids = data.getParcelableArrayListExtra("userIdPids");
                groupIdPids = data.getParcelableArrayListExtra("groupIdPids");
                sendMessage = data.getIntExtra("sendMessage", 0);
                allIdPids.addAll(userIdPids);
                allIdPids.addAll(groupIdPids);
                gridLabelAdapter.addAllAdapter(allIdPids);
                // The count shows users only, not groups.
                txttaskrecivenum.setText("(" + userIdPids.size() + "人)");
            }
            if (requestCode == 3 && resultCode == 0) {
                // The category arrives as a Serializable TypeList under "item"; submit later sends
                // its id as taskTypeId.
                item = (TypeList) data.getSerializableExtra("item");
                txtstyle.setText(item.getTypeName());
            }
            // This branch is checked whatever the request code is. 999 is both the default when
            // the extra is missing and the value shown as 不限.
            if (resultCode == 5) {
                taskDefaultnumber = data.getIntExtra("tasknumber", 999);
                txtnuber.setText(taskDefaultnumber == 999 ? "不限" : taskDefaultnumber + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result) {
        // requestCode is set just before each request in submit or fileUpload, so each response is
        // handled as the kind of request started most recently.
        switch (requestCode) {
            case FILEUPLOAD://文件上传
                // An upload result becomes a MediaType holding the server path and name, the
                // server id parsed into img (sent back later in a FileBean), and the local uri in
                // type.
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
            case ADDTASKAPI://发布任务
                try {
                    JSONObject object = new JSONObject(result);
                    // Only returnCode "100" counts as success. Any other code shows a failure
                    // message and keeps the screen open, so the form can be sent again.
                    if ("100".equals(object.getString("returnCode"))) {
                        ProjectUtil.show(this, "发布成功!");
                        // The one-second delay lets the success message show before the screen
                        // closes with result 0 and an empty Intent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(0, new Intent());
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
        }
    }

    /**
     * Checks page one in order: category, type, title, both times, an end time not in the past,
     * the requirements, a completion mode, and a link or an attachment. The first failure shows a
     * message and returns false.
     */
    private boolean checkForm() throws Exception {
        String fenlei = txtstyle.getText().toString().trim();
        String endTime = texttaskendtime.getText().toString().trim();
        String url = taskurl.getText().toString().trim();
        String message = null;
        // The picker labels show 请选择 until a value is chosen, so that text counts as empty.
        if (StringUtil.isNull(fenlei) || fenlei.equals("请选择")) {
            message = "请选择任务分类!";
        } else if (taskStyle == 0) {
            message = "请选择任务类型";
        } else if (StringUtil.isNull(tasktitle.getText().toString().trim())) {
            message = "请填写任务名称!";
        } else if (StringUtil.isNull(txttaskbegintime.getText().toString().trim()) || txttaskbegintime.getText().toString().equals("请选择")) {
            message = "请填写任务开始时间!";
        } else if (StringUtil.isNull(endTime) || endTime.equals("请选择")) {
            message = "请填写任务结束时间!";
        } else if (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(endTime).getTime() < System.currentTimeMillis()) {
            message = "结束时间不能小于当前时间!!";
        } else if (StringUtil.isNull(taskyq.getText().toString().trim())) {
            message = "请填写任务要求!";
        } else if (getTaskWay().equals("")) {
            message = "请选择任务完成方式!";
        } else if (mediaTypeArrayList.size() < 2 && StringUtil.isNull(url)) {
            message = "请填写任务链接或上传附件!";
        }
        // Because the checks form one else-if chain, only the first failure's message is shown.
        if (message != null) {
            ProjectUtil.show(this, message);
            return false;
        }
        return true;
    }

    /**
     * The selected completion modes in ascending order, e.g. "1,3"; empty when none is selected.
     */
    private String getTaskWay() {
        StringBuilder way = new StringBuilder();
        for (int i = 0; i < ismode.length; i++) {
            if (ismode[i]) {
                // The comma goes before every number except the first, so the result never starts
                // or ends with one.
                way.append(way.length() > 0 ? "," : "").append(i + 1);
            }
        }
        return way.toString();
    }

    /**
     * Two-character permission code of a main option and its sub-option: "00" off, "10" on,
     * "11" on with the sub-option.
     */
    private String limit(CompoundButton main, CompoundButton sub) {
        return main.isChecked() ? (sub.isChecked() ? "11" : "10") : "00";
    }

    /**
     * An empty field is sent as "0", which also keeps Integer.parseInt in submit from receiving an
     * empty string.
     */
    private String orZero(EditText editText) {
        String text = editText.getText().toString().trim();
        return StringUtil.isNull(text) ? "0" : text;
    }

    private void submit() throws Exception {
        // Receivers are checked only here and not in checkForm, so page one can be passed without
        // them.
        if (userIdPids == null || userIdPids.size() == 0) {
            ProjectUtil.show(this, "请选择任务接收人!");
            return;
        }
        // Set before the request so that onSuccess reads the reply as a publish.
        requestCode = ADDTASKAPI;
        AddTaskApi api = new AddTaskApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setArticleType(1);
        api.setScore(taskDefaultscore);
        api.setTitle(tasktitle.getText().toString().trim());
        // Both times are sent as DateHelper.strToDateLong1 converts them from the label text.
        api.setStartDate(DateHelper.strToDateLong1(txttaskbegintime.getText().toString().trim()));
        api.setEndDate(DateHelper.strToDateLong1(texttaskendtime.getText().toString().trim()));
        api.setContent(taskyq.getText().toString().trim());
        api.setAttcleNum(orZero(edittasknum));
        api.setMaxNum(orZero(edittaskstyle));
        api.setMaxNumSingle(orZero(edittasksingle));
        api.setLimitNum(Integer.parseInt(orZero(edittaskminlimit)));
        api.setParmTitle(limit(cb_info1, cb_info11));
        api.setParmUrl(limit(cb_info2, cb_info21));
        api.setParmContent(limit(cb_info3, cb_info31));
        api.setParmAttach(limit(cb_info4, cb_info41));
        api.setParmAuthor(limit(switch5, switch51));
        api.setIsSpecial(taskMode);
        api.setIsEmergency(isEmergency);
        api.setTaskWay(getTaskWay());
        api.setUrl(taskurl.getText().toString().trim());
        // Sent as text: 999 unless the number picker returned another value.
        api.setMinWord(String.valueOf(taskDefaultnumber));
        api.setTaskStyle(taskStyle);
        api.setTaskTypeId(item.getId() + "");
        api.setSendMessage(sendMessage);
        // Groups are sent as a list of id strings, while users are sent as the full UserIdPid
        // list.
        List<String> groupIdList = new ArrayList<>();
        if (groupIdPids != null) {
            for (UserIdPid groupIdPid : groupIdPids) {
                groupIdList.add("" + groupIdPid.getId());
            }
        }
        api.setGroupIdList(groupIdList);
        api.setUserIdList(userIdPids);
        List<FileBean> fileData = new ArrayList<>();
        for (MediaType mediaType : mediaTypeArrayList) {
            // Only entries with both a name and a server path are sent, each as a FileBean of
            // upload id and name. When there are none, setFileData is not called at all.
            if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                fileData.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
            }
        }
        if (fileData.size() > 0) {
            api.setFileData(fileData);
        }
        // A forward carries the original task and the user it is made for.
        if (taskid != null) {
            api.setIsForward("1");
            api.setPlatformType("1");
            api.setParentId(taskid);
            api.setParamUserId(paramUserId);
        }
        // pClass sends the request, and the reply arrives in onSuccess.
        pClass.startHttpRequest(this, api);
    }

    private void fileUpload(File file) {
        // requestCode is set before the size check, so it stays FILEUPLOAD even when the file is
        // refused.
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        // The limit is 50 × 1024 × 1024 = 52,428,800 bytes. A larger file shows a message, and
        // nothing is sent.
        if (file.length() > 50 * 1024 * 1024) {
            ProjectUtil.show(this, "文件大小大于50MB,上传失败!");
            return;
        }
        uploadFileApi.setImg(file);
        pClass.startHttpRequest(this, uploadFileApi);
    }

    /**
     * Date dialog for the start or end time; a pick that would put the start after the end is
     * refused with a message.
     */
    public void showDateView(final TextView textView) {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_ALL);
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // DateHelper.dateToStrLong makes the label text that checkForm later parses with
                // "yyyy-MM-dd HH:mm".
                String time = DateHelper.dateToStrLong(date);
                // The label's id tells a start pick from an end pick; the other label is the one
                // compared against.
                boolean isBegin = textView.getId() == txttaskbegintime.getId();
                String other = (isBegin ? texttaskendtime : txttaskbegintime).getText().toString();
                // The pick is accepted when the other label is empty or still shows 请选择, or when
                // DateHelper.matchTime1 accepts the pair passed as (start, end). Otherwise the
                // label keeps its old text.
                if (other.equals("请选择") || StringUtil.isNull(other)
                        || (isBegin ? DateHelper.matchTime1(time, other) : DateHelper.matchTime1(other, time))) {
                    textView.setText(time);
                } else {
                    ProjectUtil.show(TaskAddAcy.this, isBegin ? "任务开始时间不能大于结束时间!" : "任务结束时间不能小于开始时间!");
                }
            }
        });
        dialog.show();
    }
}
