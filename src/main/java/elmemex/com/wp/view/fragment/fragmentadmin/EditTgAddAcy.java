/*
 * Loads an existing task whose id arrives in the launching intent, fills a form with its category,
 * title, start and end time, requirement text and attachments, and sends the edited task back to
 * the server. One shared requestCode field tells onSuccess which request a response belongs to: 7
 * loads details, 18 uploads a file and 41 submits. Each request sets that field just before it
 * starts. Attachments go from the upload adapter through mHandler message 2 to fileUpload, and
 * each upload response appends a MediaType to mediaTypeArrayList, which addTask later turns into
 * file data. Quick-range radio buttons, the date dialog and two picker screens all write form
 * views, and submit reads those views back as text.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import elmemex.com.wp.api.TgTaskInfoApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.adminapi.EditTgTaskApi;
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
import static elmemex.com.wp.api.netcode.RequestCode.TGTASKINFO;

/**
 * Implements OnTouchListener so that the multi-line edit texts can scroll inside the scrolling
 * form instead of their parent taking the drag.
 */
public class EditTgAddAcy extends BaseActivity implements View.OnTouchListener {

    private View view;
    /**
     * Container inside the base detail layout; the task form layout is added into it, and the top
     * bar is set up on it.
     */
    private LinearLayout llMinenfo;
    @BindView(R.id.layouttaskrecivepeo)
    RelativeLayout layouttaskrecivepeo;
    @BindView(R.id.layoutpeople)
    LinearLayout layoutpeople;
    @BindView(R.id.txttaskrecivenum)
    TextView txttaskrecivenum;
    @BindView(R.id.yqlayout)
    LinearLayout yqlayout;
    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;
    @BindView(R.id.txtstyle)
    TextView txtstyle;
    @BindView(R.id.layouttaskstyle)
    RelativeLayout layouttaskstyle;
    @BindView(R.id.tasktitle)
    EditText tasktitle;
    @BindView(R.id.linklayout)
    LinearLayout linklayout;
    @BindView(R.id.txttaskbegintime)
    TextView txttaskbegintime;
    @BindView(R.id.layouttaskbegintime)
    RelativeLayout layouttaskbegintime;
    @BindView(R.id.texttaskendtime)
    TextView texttaskendtime;
    @BindView(R.id.layouttaskendtime)
    RelativeLayout layouttaskendtime;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.taskreceivepe)
    TextView taskreceivepe;
    @BindView(R.id.recyleviewlist)
    RecyclerView recyleviewlist;
    /**
     * Category returned by TgTaskStateAcy under result code 3; its name is shown in txtstyle and
     * addTask sends its id. It stays null (the task keeps its category) until a pick.
     */
    private TypeList item;
    private ZmCommentDetailBean commentDetailBean;
    /**
     * Task passed in under the "item" extra; its id is used both to load the details and to
     * identify the task on submit, so it must be present before initView runs.
     */
    private TaskStatisticsBean taskBean;

    /**
     * Request codes 3 and 2 here must match the branches in onActivityResult that read the picked
     * category and recipients.
     */
    @OnClick({R.id.layouttaskrecivepeo, R.id.uploadcomment, R.id.layouttaskstyle, R.id.layouttaskbegintime, R.id.layouttaskendtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layouttaskstyle://任务分类
                startActivityForResult(new Intent(EditTgAddAcy.this, TgTaskStateAcy.class), 3);
                break;
            case R.id.layouttaskrecivepeo://任务接收者
                Intent intent = new Intent(EditTgAddAcy.this, TaskReciveAcy.class);
                intent.putExtra("forList", false);
                startActivityForResult(intent, 2);
                break;
            case R.id.uploadcomment://提交
                // Any exception thrown while validating or building the request is only printed,
                // so the screen stays open without a message.
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layouttaskbegintime://任务开始时间
                showDateView(txttaskbegintime);
                break;
            case R.id.layouttaskendtime://任务结束时间
                showDateView(texttaskendtime);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The recipient result is read only when the picker finishes with RESULT_CANCELED, so
            // it must return its lists with that code. A null data intent throws here and is
            // caught below.
            if (requestCode == 2 && resultCode == RESULT_CANCELED) {
                // A new list replaces earlier choices, with users first and then groups; for
                // example 2 users and 1 group show "(3)". The grid adapter was built before this
                // list existed, so the selection reaches it through addAllAdapter.
                allIdPids = new ArrayList<>();
                userIdPids = data.getParcelableArrayListExtra("userIdPids");
                groupIdPids = data.getParcelableArrayListExtra("groupIdPids");
                allIdPids.addAll(userIdPids);
                allIdPids.addAll(groupIdPids);
                //添加人员，显示
                gridLabelAdapter.addAllAdapter(allIdPids);
                txttaskrecivenum.setText("(" + allIdPids.size() + ")");
            }
            if (requestCode == 3 && resultCode == RESULT_CANCELED) {
                // The category also arrives only under RESULT_CANCELED; a missing extra throws on
                // getTypeName and is caught below.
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
        // The base detail layout is inflated first and the form layout is added into ll_minenfo.
        // ButterKnife binds against mview, so every bound field must exist in the form layout.
        view = LayoutInflater.from(EditTgAddAcy.this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar("新建任务", true, this, llMinenfo);
        View mview = LayoutInflater.from(EditTgAddAcy.this).inflate(R.layout.taskinfoaddtg, null);
        llMinenfo.addView(mview);
        setContentView(view);
        // taskBean must be read before initView, because initView starts the detail request using
        // its id.
        taskBean = (TaskStatisticsBean) getIntent().getSerializableExtra("item");
        ButterKnife.bind(this, mview);
        initView();
        initRcv();
        uploadtitle.setVisibility(View.GONE);
    }

    @BindView(R.id.btn5)
    RadioButton btn5;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.btn4)
    RadioButton btn4;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    /**
     * Starts the detail request first, then wires the five-column attachment grid.
     * mediaTypeArrayList is the list both the adapter and addTask work from.
     */
    private void initView() {
        layoutpeople.setVisibility(View.GONE);
        gettgTaskInfo();
        mediaTypeArrayList = new ArrayList<>();
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(mGridLayoutManager);
        adapter = new MyUploadAdapter(EditTgAddAcy.this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Passes mHandler to the base class; mHandler's case 2 uploads a picked file.
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int postion) {
                // Without storage read permission this tap only requests it with code 3 and does
                // not call selectFile.
                if (ContextCompat.checkSelfPermission(EditTgAddAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditTgAddAcy.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    selectFile();
                }
            }
        });
        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int postion) {
                // Clears the adapter, removes the item at the tapped position from the backing
                // list, then reloads the adapter, so its positions stay aligned with
                // mediaTypeArrayList.
                adapter.clearList();
                mediaTypeArrayList.remove(postion);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });

        adapter.setClickItemListener(new ClickItemListener<MediaType>() {
            @Override
            public void clickItem(MediaType type, int index) {
                // Opens the attachment screen with a FileBean carrying only the tapped item's
                // name.
                Intent mIntent = new Intent(EditTgAddAcy.this, AttachUploadAcy.class);
                FileBean bean = new FileBean();
                bean.setName(type.getName());
                mIntent.putExtra("filebean", bean);
                startActivity(mIntent);
            }
        });

        // Both edit texts share onTouch, which decides when the parent may intercept the drag.
        taskyq.setOnTouchListener(this);
        tasktitle.setOnTouchListener(this);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each quick-range button asks DateHelper.getShortCarTime for a window of hours
                // from now: btn1 6, btn2 12, btn3 24, btn4 24*7 = 168, btn5 24 times getMonEndDay.
                if (checkedId == btn1.getId()) {
                    HashMap<String, String> map = DateHelper.getShortCarTime(6);//获取当前系统时间往后推6小时时间
                    starTime = map.get("startDate");
                    enDate = map.get("enDate");
                }
                if (checkedId == btn2.getId()) {
                    HashMap<String, String> map = DateHelper.getShortCarTime(12);//获取当前系统时间往后推12小时时间
                    starTime = map.get("startDate");
                    enDate = map.get("enDate");
                }
                if (checkedId == btn3.getId()) {
                    HashMap<String, String> map = DateHelper.getShortCarTime(24);//获取当前系统时间往后推24小时时间
                    starTime = map.get("startDate");
                    enDate = map.get("enDate");
                }
                if (checkedId == btn4.getId()) {
                    HashMap<String, String> map = DateHelper.getShortCarTime(24 * 7);//获取当前系统时间往后推7天时间
                    starTime = map.get("startDate");
                    enDate = map.get("enDate");
                }
                if (checkedId == btn5.getId()) {
                    HashMap<String, String> map = DateHelper.getShortCarTime(24 * DateHelper.getMonEndDay());//获取当前系统时间往后推当前月最后一天时间
                    starTime = map.get("startDate");
                    enDate = map.get("enDate");
                }
                // Message 3 is sent for every checked change, so if no button id matches, the
                // previous starTime and enDate (initially "") are shown again.
                Message message = new Message();
                message.what = 3;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Three-column grid for recipients. allIdPids is still unassigned when the adapter is created,
     * so recipients are added later through addAllAdapter.
     */
    private void initRcv() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        recyleviewlist.setLayoutManager(mGridLayoutManager);
        gridLabelAdapter = new MyGridLabelAdapter(EditTgAddAcy.this, allIdPids);
        recyleviewlist.setAdapter(gridLabelAdapter);
    }

    @Override
    public void onSuccess(String s) {
        switch (requestCode) {
            case 41://新建任务
                try {
                    JSONObject json = new JSONObject(s);
                    // Only returnCode "100" counts as success; finish is delayed by 1000 ms so the
                    // success toast is visible before the screen closes.
                    if (json.getString("returnCode").equals("100")) {
                        ProjectUtil.show(EditTgAddAcy.this, "提交成功!");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else {
                        ProjectUtil.show(EditTgAddAcy.this, "提交失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case FILEUPLOAD://文件上传
                // A non-null upload result becomes a MediaType whose file path is the returned URL
                // and whose img holds the returned id as an int. Integer.parseInt throws on a
                // non-numeric id, and nothing here catches it.
                UploadResult uploadResult = JSON.parseObject(s, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    ProjectUtil.show(EditTgAddAcy.this, "文件上传成功!");
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    // uri is the local path stored by mHandler's case 2 when this upload started.
                    mediaType.setType(uri);
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
            case TGTASKINFO://获取任务详情
                // Parsing happens outside the try block, so only failures in setDetail are caught
                // and printed.
                taskInfo = JSON.parseObject(s, new TypeReference<TaskInfo>() {
                });
                try {
                    Log.w("ct--", "initbtn data== " + s);
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Dates from the server are shown through strToDateLong, and addTask converts the displayed
     * text back with strToDateLong1.
     */
    private void setDetail(TaskInfo taskInfo) throws Exception {
        txtstyle.setText(taskInfo.getTypeName());
        tasktitle.setText(taskInfo.getTitle());
        txttaskbegintime.setText(DateHelper.strToDateLong(taskInfo.getStartDate()));
        texttaskendtime.setText(DateHelper.strToDateLong(taskInfo.getEndDate()));
        initbtn(taskInfo.getStartDate(), taskInfo.getEndDate());
        taskyq.setText(taskInfo.getContent());

        //附件
        String fileData = taskInfo.getFileData();
        // fileData is a JSON array of FileBean. An entry with an empty id gets -1 as its number,
        // and an id such as "57" becomes 57. The name is passed as the first two constructor
        // arguments.
        if (!StringUtil.isNull(fileData)) {

            List<FileBean> mediaTypes = com.alibaba.fastjson.JSONObject.parseArray(fileData, FileBean.class);
            if (mediaTypes != null && mediaTypes.size() != 0) {
                ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
                for (FileBean bean : mediaTypes) {
                    MediaType mediaType = null;
                    if (StringUtil.isNull(bean.getId())) {
                        mediaType = new MediaType(bean.getName(), bean.getName(), -1);
                    } else {
                        mediaType = new MediaType(bean.getName(), bean.getName(), Integer.parseInt(bean.getId()));
                    }
                    mediaTypeArrayList.add(mediaType);
                    this.mediaTypeArrayList.add(mediaType);
                }
                // Replacing the field with the local list leaves the screen holding exactly the
                // attachments from the server response before the adapter reloads.
                this.mediaTypeArrayList = mediaTypeArrayList;
                adapter.clearList();
                adapter.addAllAdapter(this.mediaTypeArrayList);
            }
        }
    }

    /**
     * Only logs the two dates; no button is checked from them.
     */
    private void initbtn(String startDate, String endDate) {
        Log.w("ct--", "initbtn startDate == " + startDate + ", endDate == " + endDate);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    /**
     * Checks fields in this order: category, title, start time, end time. The first empty one
     * shows its own toast and stops the submit. The requirement text may be empty.
     */
    private void submit() throws Exception {
        String style = txtstyle.getText().toString().trim();
        String name = tasktitle.getText().toString().trim();
        String begintime = txttaskbegintime.getText().toString().trim();
        String endtime = texttaskendtime.getText().toString().trim();
        String comment = taskyq.getText().toString().trim();

        if (StringUtil.isNull(style)) {
            ProjectUtil.show(EditTgAddAcy.this, "请选择任务分类!");
            return;
        }
        if (StringUtil.isNull(name)) {
            ProjectUtil.show(EditTgAddAcy.this, "请填写任务名称!");
            return;
        }
        if (StringUtil.isNull(begintime)) {
            ProjectUtil.show(EditTgAddAcy.this, "请填写任务开始时间!");
            return;
        }
        if (StringUtil.isNull(endtime)) {
            ProjectUtil.show(EditTgAddAcy.this, "请填写任务结束时间!");
            return;
        }

        if (StringUtil.isNull(comment)) {
            comment = "";
        }
        addTask(name, begintime, endtime, comment);
    }

    /**
     * Sets requestCode to 41 before sending so onSuccess treats the reply as a submit. The three
     * count fields are always "0", and taskStyle is initialized to 1 and never reassigned in this
     * class.
     */
    private void addTask(String name, String begintime, String endtime, String comment) throws Exception {
        requestCode = 41;
        EditTgTaskApi api = new EditTgTaskApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setAttcleNum("0");
        api.setMaxNum("0");
        api.setMaxNumSingle("0");
        api.setTitle(name);
        api.setStartDate(DateHelper.strToDateLong1(begintime));
        api.setEndDate(DateHelper.strToDateLong1(endtime));
        api.setContent(comment);
        api.setTaskStyle(taskStyle);
        api.setTaskTypeId(item == null ? null : item.getId());
        api.setId(taskBean.getId());
        // Only attachments with both a name and a file path are sent, each with its img number as
        // a string: 57 becomes "57" and -1 becomes "-1". If none qualify, no file data is set.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            for (MediaType type : mediaTypeArrayList) {
                if (!StringUtil.isNull(type.getName()) && !StringUtil.isNull(type.getFilePath())) {
                    FileBean bean = new FileBean(type.getImg() + "", type.getName());
                    fileBeans.add(bean);
                }
            }
            if (fileBeans.size() > 0) {
                api.setFileData(fileBeans);
            }
        }
        pClass.startHttpRequest(this, api);
    }

    /**
     * Runs on the main thread, so the form views can be updated here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://选择文件，上传
                    HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                    // The picked path is kept in uri so the upload response can record it on the
                    // new MediaType; the name read next is not used.
                    uri = (String) map.get("uri");
                    String name1 = (String) map.get("name");
                    fileUpload(new File(uri));
                    break;

                case 3://显示快捷选择的开始、结束时间
                    txttaskbegintime.setText(starTime);
                    texttaskendtime.setText(enDate);
                    break;

            }
        }
    };

    /**
     * Sets requestCode to 18 before the size check. The limit is 5 * 1024 * 1024 = 5,242,880
     * bytes; a larger file shows a toast and sends nothing.
     */
    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        UploadFileApi api = new UploadFileApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setmContext(this);
        if (file.length() > 5 * 1024 * 1024) {
            ProjectUtil.show(this, "文件大小大于5MB,上传失败!");
            return;
        }
        api.setImg(file);
        pClass.startHttpRequest(this, api);
    }

    private MyUploadAdapter adapter;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    /**
     * Attachments shown in the upload grid and read by addTask; new uploads append to it and
     * deletions remove from it.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    /**
     * Local path of the file being uploaded, set by mHandler case 2.
     */
    String uri;

    @BindView(R.id.textsubmit)
    TextView textsubmit;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.taskyq)
    EditText taskyq;

    @BindView(R.id.imgtasktime)
    ImageView imgtasktime;
    @BindView(R.id.imgtaskendtime)
    ImageView imgtaskendtime;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.linkline)
    View linkline;
    /** 人员列表 */
    private ArrayList<UserIdPid> userIdPids;
    private ArrayList<UserIdPid> groupIdPids;
    /**
     * Users followed by groups from the last recipient selection, shown in the three-column grid.
     */
    private ArrayList<UserIdPid> allIdPids;
    private MyGridLabelAdapter gridLabelAdapter;
    private TaskInfo taskInfo;
    private int taskStyle = 1;

    /**
     * Sets requestCode to 7 so onSuccess passes the reply to setDetail; the task id is sent as a
     * string.
     */
    public void gettgTaskInfo() {
        requestCode = TGTASKINFO;
        TgTaskInfoApi infoApi = new TgTaskInfoApi();
        infoApi.setShowProgress(true);
        infoApi.setHeader(app.getCookie());
        infoApi.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, infoApi);
    }

    /**
     * Quick-range start and end text written by the radio buttons and shown by mHandler case 3.
     */
    String starTime = "";
    String enDate = "";

    /**
     * Dialog with minute precision. A picked time is written only if it keeps the start no later
     * than the end, as judged by DateHelper.matchTime1(start, end).
     */
    public void showDateView(final TextView textView) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_ALL);
        //设置消息体的显示格式，日期格式

        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                if (textView.getId() == txttaskbegintime.getId()) {
                    String dateTime = DateHelper.dateToStrLong(date);
                    // If the end field still shows the placeholder, the start is taken without
                    // comparison. Otherwise a false result from matchTime1 shows a toast and keeps
                    // the old value.
                    if (!texttaskendtime.getText().equals("请选择")) {
                        boolean aBooleantime = DateHelper.matchTime1(dateTime, texttaskendtime.getText().toString());
                        if (!aBooleantime) {
                            ProjectUtil.show(EditTgAddAcy.this, "任务开始时间不能大于结束时间!");
                            return;
                        } else {
                            textView.setText(dateTime);
                        }
                    } else {
                        textView.setText(dateTime);
                    }

                } else if (textView.getId() == texttaskendtime.getId()) {
                    String dateTime = DateHelper.dateToStrLong(date);
                    // Same rule for the end field, with the dates passed in the same
                    // start-then-end order.
                    if (!txttaskbegintime.getText().equals("请选择")) {
                        boolean aBooleantime = DateHelper.matchTime1(txttaskbegintime.getText().toString(), dateTime);
                        if (!aBooleantime) {
                            ProjectUtil.show(EditTgAddAcy.this, "任务结束时间不能小于开始时间!");
                            return;
                        } else {
                            textView.setText(dateTime);
                        }
                    } else {
                        textView.setText(dateTime);
                    }
                }
            }
        });
        //显示
        dialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Each field blocks parent interception while it is touched only when it can scroll
        // itself. Interception is allowed
        // again on ACTION_UP. Returning false lets the view still handle the event itself.
        if ((v.getId() == R.id.taskyq || v.getId() == R.id.tasktitle) && canVerticalScroll((EditText) v)) {
            // 不允许父控件拦截事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 允许父控件拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Compares the text layout height with the visible height inside the compound padding. For
     * example, 600 px of content in 400 px of view gives a difference of 200, so scrollY 0 returns
     * true because 0 < 199. A difference of 0 always returns false.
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
        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1);
    }
}
