/*
 * Lets a user edit an existing task: it loads the task's details from the server, fills the form,
 * validates the user's changes and sends them back. On creation the task bean from the launching
 * intent gives the id for both the detail request and the edit request. Every network call goes
 * through the inherited pClass and reports back in onSuccess. Before each call the code sets the
 * inherited requestCode field (7 for details, 18 for upload, 41 for edit), and onSuccess reads it
 * to decide how to parse the reply. Two child screens return results through onActivityResult: the
 * category picker (request 3) and the recipient picker (request 2). mHandler moves preset time
 * ranges and picked files back into the form.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.adminapi.ZmEditTaskApi;
import elmemex.com.wp.api.adminapi.ZmTaskInfoApi;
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

/**
 * The activity is also the touch listener for the title and requirements fields, so that a long
 * requirements text can scroll inside an outer scrolling parent.
 */
public class TaskZmEditAcy extends BaseActivity implements View.OnTouchListener{

    @BindView(R.id.tasktitle)
    EditText tasktitle;
    @BindView(R.id.txttaskbegintime)
    TextView txttaskbegintime;
    @BindView(R.id.texttaskendtime)
    TextView texttaskendtime;
    @BindView(R.id.taskyq)
    EditText taskyq;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.layoutpeople)
    LinearLayout layoutpeople;
    @BindView(R.id.taskreceivepe)
    TextView taskreceivepe;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.imgtaskendtime)
    ImageView imgtaskendtime;
    @BindView(R.id.imgtasktime)
    ImageView imgtasktime;
    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;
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
    @BindView(R.id.layouttaskrecivepeo)
    RelativeLayout layouttaskrecivepeo;
    @BindView(R.id.taskaddtg_one_back)
    RelativeLayout taskaddtg_one_back;
    @BindView(R.id.textsubmit)
    TextView textsubmit;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.layoutzm)
    LinearLayout layoutzm;
    private LinearLayout llMinenfo;
    @BindView(R.id.txtstyle)
    TextView txtstyle;
    @BindView(R.id.layouttaskstyle)
    RelativeLayout layouttaskstyle;
    @BindView(R.id.yqlayout)
    LinearLayout yqlayout;
    @BindView(R.id.recyleviewlist)
    RecyclerView recyleviewlist;
    @BindView(R.id.txttaskrecivenum)
    TextView txttaskrecivenum;
    @BindView(R.id.layouttaskbegintime)
    RelativeLayout layouttaskbegintime;
    @BindView(R.id.layouttaskendtime)
    RelativeLayout layouttaskendtime;
    @BindView(R.id.linklayout)
    LinearLayout linklayout;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.edittaskbasescore)
    EditText edittaskbasescore;
    @BindView(R.id.edittaskgavscore)
    EditText edittaskgavscore;
    @BindView(R.id.edittaskmorescore)
    EditText edittaskmorescore;
    @BindView(R.id.iv_taskinfo_option)
    ImageView iv_taskinfo_option;
    @BindView(R.id.ll_taskinfo_option)
    LinearLayout ll_taskinfo_option;
    @BindView(R.id.rl_taskinfo_option)
    RelativeLayout rl_taskinfo_option;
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
    @BindView(R.id.cb_info5)
    CheckBox cb_info5;
    @BindView(R.id.cb_info51)
    CheckBox cb_info51;
    private View view;
    /**
     * Holds the uploaded attachments and is what addTask sends; the upload adapter is refilled
     * from this list after every add or delete.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    private MyUploadAdapter adapter;
    /**
     * Start and end text produced by the most recent radio preset; message 3 on mHandler copies
     * them into the two time labels.
     */
    String starTime="";
    String enDate="";
    /*定义选中的List*/
    private MyGridLabelAdapter gridLabelAdapter;
    /**
     * Users and groups returned by the recipient picker; allIdPids is their concatenation, with
     * users first, and its size is shown as "(n)".
     */
    private ArrayList<UserIdPid> userIdPids;
    private ArrayList<UserIdPid> groupIdPids;
    private ArrayList<UserIdPid> allIdPids;

    /**
     * Category chosen in ZmTaskStateAcy; only its name is shown, in txtstyle.
     */
    private TypeList item;
    /*文件上传*/
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // The map for what 2 must hold a "uri" key; a missing key gives new
                    // File(null), which throws before any upload starts.
                    HashMap<String, String> blockMap=(HashMap<String, String>)msg.obj;
                    // The local path stays in the uri field because the upload reply (case 18)
                    // stores it into the new attachment's type.
                    uri=blockMap.get("uri");
                    String type=blockMap.get("name");
                    fileUpload(new File(uri));
                    break;
                case 3:
                    txttaskbegintime.setText(starTime);
                    texttaskendtime.setText(enDate);
                    break;
            }
        };};

    /**
     * Local path of the file uploaded last, shared between the handler and onSuccess case 18.
     */
    String uri;
    private ZmCommentDetailBean commentDetailBean;
    private TaskStatisticsBean taskBean;
    private TaskInfo taskInfo;
    /**
     * Sent as the task style on every edit request; no code in this class assigns it after
     * initialisation.
     */
    private int taskStyle=1;            //任务类型
    /*子：0否  1是*/
    String taskposttitle="00";
    String taskcontent="00";
    String taskscreenshot="00";
    String taskpostlink="00";
    String taskMeidatype="00";
    /**
     * Tracks whether the options panel is expanded, so that the same row works as a toggle.
     */
    private boolean isOption = false;


    @OnClick({R.id.taskaddtg_one_back, R.id.uploadcomment,
            R.id.layouttaskbegintime, R.id.layouttaskendtime,
            R.id.layouttaskstyle, R.id.layouttaskrecivepeo, R.id.rl_taskinfo_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layouttaskbegintime: //点击选择时间
                showDateView(txttaskbegintime);
                break;
            case R.id.layouttaskendtime:
                showDateView(texttaskendtime);
                break;
            case R.id.uploadcomment: //提交
                // Any exception from validation or request building, such as a non-numeric score,
                // is caught here and printed, so a failed submit shows no message.
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.taskaddtg_one_back://返回父页面
                finish();
                break;
            case R.id.layouttaskstyle: //任务类型
                Intent task = new Intent(TaskZmEditAcy.this, ZmTaskStateAcy.class);
                startActivityForResult(task, 3);
                break;
            case R.id.layouttaskrecivepeo://点击领取
                Intent intent = new Intent(TaskZmEditAcy.this, TaskReciveAcy.class);
                // forList false is passed to the recipient picker; its meaning is defined by
                // TaskReciveAcy.
                intent.putExtra("forList", false);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_taskinfo_option:
                // Expands or collapses the options panel and swaps the arrow drawable to match.
                if (!isOption) {
                    ll_taskinfo_option.setVisibility(View.VISIBLE);
                    isOption = true;
                    iv_taskinfo_option.setBackgroundResource(R.drawable.task_add_shang);
                } else {
                    ll_taskinfo_option.setVisibility(View.GONE);
                    isOption = false;
                    iv_taskinfo_option.setBackgroundResource(R.drawable.task_add_xia);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 2 && resultCode == 0) {
                // A new list is built on each return, so picking again replaces the earlier
                // recipients instead of adding to them; for example, 2 users and 1 group give
                // "(3)".
                allIdPids=new ArrayList<>();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        View noticView = LayoutInflater.from(this).inflate(R.layout.taskinfoaddtg, null);
        llMinenfo.addView(noticView);
        setContentView(view);
        taskBean = (TaskStatisticsBean) getIntent().getSerializableExtra("item");
        ButterKnife.bind(this, noticView);
        initView();
        initRcv();
        // The upload title is hidden only after initView has run; initView also hides the
        // attachment and people sections.
        uploadtitle.setVisibility(View.GONE);
    }

    /*控件初始化*/
    private void initView() {
        //m默认显示数据添加
        layoutzm.setVisibility(View.VISIBLE);
        textsubmit.setText("确定");
        layoutpeople.setVisibility(View.GONE);
        layoutattach.setVisibility(View.GONE);
        // A five-column grid shows the attachments. The adapter shares mediaTypeArrayList, and app
        // comes from BaseActivity.
        mediaTypeArrayList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        adapter = new MyUploadAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        //文件上传
        setmHandler(mHandler);
        //文件点击
        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {
                // Without read-storage permission, a tap only asks for it (request code 3) and
                // does not open the file picker; the user must tap again after granting it.
                if (ContextCompat.checkSelfPermission(TaskZmEditAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TaskZmEditAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    selectFile();
                }
            }
        });
        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                // The adapter is cleared and then refilled from mediaTypeArrayList, so the list
                // used by addTask and the rows shown stay the same after a removal by position.
                adapter.clearList();
                mediaTypeArrayList.remove(position);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });
        adapter.setClickItemListener(new ClickItemListener<MediaType>() {
            @Override
            public void clickItem(MediaType mediaType, int position) {
                // Opening an attachment passes only its name inside a FileBean to AttachUploadAcy.
                Intent intent = new Intent(TaskZmEditAcy.this, AttachUploadAcy.class);
                FileBean fileBean = new FileBean();
                fileBean.setName(mediaType.getName());
                intent.putExtra("filebean", fileBean);
                startActivity(intent);
            }
        });
        // Both fields use the onTouch rule below, which lets the requirements text scroll without
        // the parent taking the gesture.
        taskyq.setOnTouchListener(this);
        tasktitle.setOnTouchListener(this);
        //任务时间选择
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == btn1.getId()) {
                    btn1.setTextColor(Color.parseColor("#ffffff"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> carTime = DateHelper.getShortCarTime(1);
                    starTime = carTime.get("startDate");
                    enDate = carTime.get("enDate");
                }
                if (id == btn2.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#ffffff"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> carTime1 = DateHelper.getShortCarTime(2);
                    starTime = carTime1.get("startDate");
                    enDate = carTime1.get("enDate");
                }
                if (id == btn3.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#ffffff"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> carTime3 = DateHelper.getShortCarTime(1*12);
                    starTime = carTime3.get("startDate");
                    enDate = carTime3.get("enDate");
                }
                if (id == btn4.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#ffffff"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> carTime4 = DateHelper.getShortCarTime(1*24);
                    starTime = carTime4.get("startDate");
                    enDate = carTime4.get("enDate");
                }
                if (id == btn5.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#ffffff"));
                    HashMap<String, String> carTime5 = DateHelper.getShortCarTime(24*DateHelper.getMonEndDay());
                    starTime = carTime5.get("startDate");
                    enDate = carTime5.get("enDate");
                }
                // Label updates go through mHandler rather than being set here, so they run as a
                // separate step on the main thread after the listener returns.
                Message msg = new Message();
                msg.what = 3;
                mHandler.sendMessage(msg);
            }
        });
        checkbox();
    }

    /*子选项勾选时同时勾选父选项，父选项取消时同时取消子选项*/
    private void checkbox() {
        cb_info1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    cb_info11.setChecked(false);
                }
            }
        });
        cb_info2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    cb_info21.setChecked(false);
                }
            }
        });
        cb_info3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    cb_info31.setChecked(false);
                }
            }
        });
        cb_info4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    cb_info41.setChecked(false);
                }
            }
        });
        cb_info5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    cb_info51.setChecked(false);
                }
            }
        });

        cb_info11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_info1.setChecked(true);
                }
            }
        });
        cb_info21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_info2.setChecked(true);
                }
            }
        });
        cb_info31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_info3.setChecked(true);
                }
            }
        });
        cb_info41.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_info4.setChecked(true);
                }
            }
        });
        cb_info51.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_info5.setChecked(true);
                }
            }
        });

    }

    /*初始化领取*/
    private void initRcv() {
        getzmTaskInfo();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyleviewlist.setLayoutManager(gridLayoutManager);
        // The grid adapter receives allIdPids, which holds no list until the recipient picker
        // first returns; after that, addAllAdapter supplies the contents.
        gridLabelAdapter = new MyGridLabelAdapter(this, allIdPids);
        recyleviewlist.setAdapter(gridLabelAdapter);
    }

    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case 7: //任务详情
                Log.w("ct--", "task zm TGTASKINFO == " + result);
                // Parsing failures in setDetail are caught here, so a malformed detail reply
                // leaves the form partly filled.
                taskInfo = JSON.parseObject(result, new TypeReference<TaskInfo>() {});
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FILEUPLOAD:/*图片上传*/
                // Only a non-null parse result adds an attachment. Its id must be a decimal
                // integer, because it is stored as the int img field that addTask later sends back
                // as text.
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    ProjectUtil.show(this, "文件上传成功!");
                    /*下面是回写显示*/
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    mediaType.setType(uri);
                    adapter.clearList();
                    // mediaTypeArrayList holds every uploaded file, and the adapter is rebuilt
                    // from it so that the rows match what will be submitted.
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
            case 41:   //任务编辑
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A returnCode of "100" counts as success; the activity closes 1000 ms later
                    // so the toast can be seen. A missing returnCode throws JSONException, which
                    // is only printed.
                    if (jsonObject.getString("returnCode").equals("100")) {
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
        }
    }

    /*信息数据回显*/
    private void setDetail(TaskInfo taskInfo) throws Exception {
        txtstyle.setText(taskInfo.getTypeName());
        tasktitle.setText(taskInfo.getTitle());
        txttaskbegintime.setText(DateHelper.strToDateLong(taskInfo.getStartDate()));
        texttaskendtime.setText(DateHelper.strToDateLong(taskInfo.getEndDate()));
        taskyq.setText(taskInfo.getContent());
        edittaskbasescore.setText(taskInfo.getScore() + "");
        edittaskgavscore.setText(taskInfo.getZyMtScore() + "");
        edittaskmorescore.setText(taskInfo.getMoreMtScore() + "");

        setSwitchData(taskInfo);
    }

    /*设置开关按钮*/
    private void setSwitchData(TaskInfo taskInfo) {
        // The log labels do not match the getters they print; only the getter calls show which
        // values are logged.
        Log.w("ct--", "setSwitchData getParmAuthor == " + taskInfo.getPostTitle() + ", getParmAttach == " + taskInfo.getManuscriptContent() +
                ", getParmContent == " + taskInfo.getParmContent() + ", getParmUrl == " + taskInfo.getParmUrl() + ", getParmTitle == " + taskInfo.getParmTitle());
        if ('0' == taskInfo.getPostTitle().charAt(0)) {
            cb_info1.setChecked(false);
        } else {
            cb_info1.setChecked(true);
            if ('0' == taskInfo.getPostTitle().charAt(1)) {
                cb_info11.setChecked(false);
            } else {
                cb_info11.setChecked(true);
            }
        }

        if ('0' == taskInfo.getManuscriptContent().charAt(0)) {
            cb_info2.setChecked(false);
        } else {
            cb_info2.setChecked(true);
            if ('0' == taskInfo.getManuscriptContent().charAt(1)) {
                cb_info21.setChecked(false);
            } else {
                cb_info21.setChecked(true);
            }
        }
        if ('0' == taskInfo.getScreenshot().charAt(0)) {
            cb_info3.setChecked(false);
        } else {
            cb_info3.setChecked(true);
            if ('0' == taskInfo.getScreenshot().charAt(1)) {
                cb_info31.setChecked(false);
            } else {
                cb_info31.setChecked(true);
            }
        }
        if ('0' == taskInfo.getPostingLink().charAt(0)) {
            cb_info4.setChecked(false);
        } else {
            cb_info4.setChecked(true);
            if ('0' == taskInfo.getPostingLink().charAt(1)) {
                cb_info41.setChecked(false);
            } else {
                cb_info41.setChecked(true);
            }
        }

        if ('0' == taskInfo.getMediaType().charAt(0)) {
            cb_info5.setChecked(false);
        } else {
            cb_info5.setChecked(true);
            if ('0' == taskInfo.getMediaType().charAt(1)) {
                cb_info51.setChecked(false);
            } else {
                cb_info51.setChecked(true);
            }
        }
    }

    @Override
    public void onError(ApiException exception) {
        super.onError(exception);
    }

    /*判断编辑完整*/
    private void submit() throws Exception {
        String taskstyeName = txtstyle.getText().toString().trim();
        String taskTitle = tasktitle.getText().toString().trim();
        String taskStarttime = txttaskbegintime.getText().toString().trim();
        String taskendTime = texttaskendtime.getText().toString().trim();
        String taskyqd = taskyq.getText().toString().trim();
        String baseScore = edittaskbasescore.getText().toString().trim();
        String gavsc = edittaskgavscore.getText().toString().trim();
        String moresc = edittaskmorescore.getText().toString().trim();
        if (StringUtil.isNull(taskstyeName)||taskstyeName.equals("请选择")) {
            ProjectUtil.show(this, "请选择任务分类!");
            return;
        }
        if (StringUtil.isNull(taskTitle)) {
            ProjectUtil.show(this, "请填写任务名称!");
            return;
        }
        if (StringUtil.isNull(taskStarttime)||taskStarttime.equals("请选择")) {
            ProjectUtil.show(this, "请填写任务开始时间!");
            return;
        }
        if (StringUtil.isNull(taskendTime)||taskendTime.equals("请选择")) {
            ProjectUtil.show(this, "请填写任务结束时间!");
            return;
        }
        if (StringUtil.isNull(taskyqd)) {
            // An empty requirements text is sent as a single space rather than an empty string.
            taskyqd = " ";
        }
        // The flags must be refreshed from the checkboxes before the rule below reads them. The
        // rule accepts the form only if the post-title pair or the screenshot pair is fully
        // checked ("11"); for example, post title "10" with screenshot "11" passes.
        getSwitchValue();
        if ("11".equals(taskposttitle) || "11".equals(taskscreenshot)) {
        } else {
            ProjectUtil.show(this, "稿件标题、登载截图中至少勾选1个必填!");
            return;
        }
        addTask(taskTitle, taskStarttime, taskendTime, taskyqd, baseScore, gavsc, moresc);
    }

    /*获取两按钮值*/
    private void getSwitchValue() {
        if (cb_info1.isChecked()) {
            if (cb_info11.isChecked()) {
                taskposttitle = "11";
            } else {
                taskposttitle = "10";
            }
        } else {
            taskposttitle = "00";
        }

        if (cb_info2.isChecked()) {
            if (cb_info21.isChecked()) {
                taskcontent = "11";
            } else {
                taskcontent = "10";
            }
        } else {
            taskcontent = "00";
        }

        if (cb_info3.isChecked()) {
            if (cb_info31.isChecked()) {
                taskscreenshot = "11";
            } else {
                taskscreenshot = "10";
            }
        } else {
            taskscreenshot = "00";
        }
        if (cb_info4.isChecked()) {
            if (cb_info41.isChecked()) {
                taskpostlink = "11";
            } else {
                taskpostlink = "10";
            }
        } else {
            taskpostlink = "00";
        }
        if (cb_info5.isChecked()) {
            if (cb_info51.isChecked()) {
                taskMeidatype = "11";
            } else {
                taskMeidatype = "10";
            }
        } else {
            taskMeidatype = "00";
        }
    }


    /*任务添加*/
    private void addTask(String taskTitle, String taskStarttime, String taskendTime, String taskyqd, String baseScore, String gavsc, String moresc) throws Exception {
        requestCode = 41;
        ZmEditTaskApi zmEditTaskApi = new ZmEditTaskApi();
        zmEditTaskApi.setShowProgress(true);
        zmEditTaskApi.setHeader(app.getCookie());
        zmEditTaskApi.setTitle(taskTitle);
        zmEditTaskApi.setStartDate(DateHelper.strToDateLong1(taskStarttime));
        zmEditTaskApi.setEndDate(DateHelper.strToDateLong1(taskendTime));
        zmEditTaskApi.setContent(taskyqd);
        zmEditTaskApi.setArticleType("");
        zmEditTaskApi.setId(taskBean.getId());    //获取从单页传进来的id
        zmEditTaskApi.setTaskStyle(taskStyle);
        zmEditTaskApi.setAttcleNum(0);
        zmEditTaskApi.setMaxNum(0);
        zmEditTaskApi.setMaxNumSingle(0);
        zmEditTaskApi.setPostTitle(taskposttitle);
        zmEditTaskApi.setManuscriptContent(taskcontent);
        zmEditTaskApi.setScreenshot(taskscreenshot);
        zmEditTaskApi.setPostingLink(taskpostlink);
        zmEditTaskApi.setMediaType(taskMeidatype);
        // Each score is sent only when its field is non-empty. A non-numeric value throws
        // NumberFormatException, which ends the submit before any request starts; onViewClicked
        // catches it.
        if (!StringUtil.isNull(baseScore)) {
            zmEditTaskApi.setScore(Integer.parseInt(baseScore));
        }
        if (!StringUtil.isNull(gavsc)) {
            zmEditTaskApi.setZyMtScore(Integer.parseInt(gavsc));
        }
        if (!StringUtil.isNull(moresc)) {
            zmEditTaskApi.setMoreMtScore(Integer.parseInt(moresc));
        }


        // Only attachments that have both a name and a server path are sent, each as a FileBean of
        // (id as text, name); if none qualify, no file data is set.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<FileBean>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath()))
                    fileBeans.add(new FileBean("" + mediaType.getImg(), mediaType.getName()));
            }
            if (fileBeans.size() > 0) {
                zmEditTaskApi.setFileData(fileBeans);  //添加文件
            }
        }

        pClass.startHttpRequest(this, zmEditTaskApi);
    }

    /*文件上传*/
    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        if (file.length() > (5 * 1024 * 1024)) {
            ProjectUtil.show(this, "文件大小大于5MB,上传失败!");
            return;
        }
        uploadFileApi.setImg(file);
        pClass.startHttpRequest(this, uploadFileApi);
    }


    //explain：任务详情
    public void getzmTaskInfo() {
        requestCode = 7;
        ZmTaskInfoApi zmTaskInfoApi = new ZmTaskInfoApi();
        zmTaskInfoApi.setShowProgress(true);
        zmTaskInfoApi.setHeader(app.getCookie());
        zmTaskInfoApi.setId(taskBean.getId());
        pClass.startHttpRequest(this, zmTaskInfoApi);
    }


    //开始和结束时间显示
    public void showDateView(final TextView textView) {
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
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_ALL);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The chosen date is accepted only if DateHelper.matchTime1 accepts (start, end)
                // with the other label's current text; if the other label still shows the
                // placeholder, any date is accepted. When the pair is rejected, a toast is shown
                // and the label keeps its old value.
                if (textView.getId() == txttaskbegintime.getId()) {
                    String dateTime = DateHelper.dateToStrLong(date);
                    if (!texttaskendtime.getText().equals("请选择")) {
                        if (DateHelper.matchTime1(dateTime, texttaskendtime.getText().toString())) {
                            textView.setText(dateTime);
                        } else {
                            ProjectUtil.show(TaskZmEditAcy.this, "任务开始时间不能大于结束时间!");
                        }
                    } else {
                        textView.setText(dateTime);
                    }
                } else if (textView.getId() == texttaskendtime.getId()) {
                    String taskdateTime = DateHelper.dateToStrLong(date);
                    if (!txttaskbegintime.getText().equals("请选择")) {
                        if (DateHelper.matchTime1(txttaskbegintime.getText().toString(), taskdateTime)) {
                            textView.setText(taskdateTime);
                        } else {
                            ProjectUtil.show(TaskZmEditAcy.this, "任务结束时间不能小于开始时间!");
                        }
                    } else {
                        textView.setText(taskdateTime);
                    }
                }
            }
        });
        dialog.show();
    }

    /*解除所有*/
    private void setRadioGroupDisAll(RadioGroup mRg) {
        mRg.clearCheck();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((v.getId() == R.id.taskyq || v.getId() == R.id.tasktitle) && canVerticalScroll((EditText) v)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Works out whether the text can scroll further in either direction. Example: a layout height
     * of 500 and a view height of 300 with 20 padding at the top and bottom give an extent of 260
     * and a difference of 240, so scrollY 0 returns true because 0 < 239. A difference of exactly
     * 0 means there is nothing to scroll.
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

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
