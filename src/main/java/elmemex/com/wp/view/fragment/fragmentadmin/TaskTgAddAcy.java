/*
 * Runs a screen for composing a new task and posting it to the server, with a title, a type, a
 * start and end time, free text, receivers and optional file attachments. onCreate nests the form
 * layout inside a shell layout that carries the top bar, then binds the form views. Attachments
 * are uploaded one at a time: a handler message of kind 2 calls fileUpload, and the response adds
 * an entry to the attachment grid. The task type and the receivers come back from picker
 * activities through onActivityResult, and the times come from a date dialog or from preset radio
 * buttons. Responses are routed by the shared requestCode field, so each request sets it before it
 * starts.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.adminapi.TgAddTaskApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.MyGridLabelAdapter;
import elmemex.com.wp.view.adapter.MyUploadAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.bean.ZmCommentDetailBean;
import elmemex.com.wp.view.bean.beanadmin.TypeList;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.ADDTASKAPI;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;

/**
 * Also acts as the touch listener for the two text inputs, so that dragging inside a multi-line
 * field scrolls the field rather than the enclosing layout.
 */
public class TaskTgAddAcy extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    private View view;
    private LinearLayout llMinenfo;
    /**
     * Holds the uploaded attachments in grid order; each entry carries the server file id in its
     * img slot, and addTask reads that id back.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    private MyUploadAdapter adapter;
    /**
     * Path of the file picked most recently; it is set before the upload starts and copied into
     * the attachment entry when the upload succeeds.
     */
    String uri;

    @BindView(R.id.imgtasktime)
    ImageView imgtasktime;
    @BindView(R.id.texttaskendtime)
    TextView texttaskendtime;
    @BindView(R.id.txttaskbegintime)
    TextView txttaskbegintime;
    @BindView(R.id.taskreceivepe)
    TextView taskreceivepe;
    @BindView(R.id.taskyq)
    EditText taskyq;
    @BindView(R.id.txtstyle)
    TextView txtstyle;
    @BindView(R.id.linklayout)
    LinearLayout linklayout;
    @BindView(R.id.imgtaskendtime)
    ImageView imgtaskendtime;
    @BindView(R.id.layouttaskbegintime)
    RelativeLayout layouttaskbegintime;
    @BindView(R.id.layouttaskendtime)
    RelativeLayout layouttaskendtime;
    @BindView(R.id.layouttaskrecivepeo)
    RelativeLayout layouttaskrecivepeo;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.yqlayout)
    LinearLayout yqlayout;
    @BindView(R.id.layouttaskstyle)
    RelativeLayout layouttaskstyle;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.tasktitle)
    EditText tasktitle;
    @BindView(R.id.recyleviewlist)
    RecyclerView recyleviewlist;
    @BindView(R.id.textsubmit)
    TextView textsubmit;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.layoutpeople)
    LinearLayout layoutpeople;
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
    /**
     * Receivers returned by TaskReciveAcy; submit refuses to post while this list is null or
     * empty.
     */
    private ArrayList<UserIdPid> userIdPids;
    /**
     * Group receivers from the same picker result; addTask sends their ids as the group id list.
     */
    private ArrayList<UserIdPid> groupIdPids;
    private ArrayList<UserIdPid> allIdPids;
    private MyGridLabelAdapter gridLabelAdapter;
    private TypeList item;
    /**
     * Shown receiver count, in the form "(n人)"; it counts individual users only, not groups, and
     * each tag deletion lowers it by one.
     */
    private int reciveUser = 0;
    /**
     * Start and end strings filled in by the preset radio buttons and then written to the time
     * views by handler message 3.
     */
    String starTime = "";
    String enDate = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 2 is the receiver picker, and a result code of 0 is what this screen treats
            // as a returned selection. The combined list feeds the label grid. If no data comes
            // back, the catch below absorbs the failure and the previous selection stays in place.
            if (requestCode == 2 && resultCode == 0) {
                allIdPids = new ArrayList<UserIdPid>();
                userIdPids = data.getParcelableArrayListExtra("userIdPids");
                groupIdPids = data.getParcelableArrayListExtra("groupIdPids");
                allIdPids.addAll(userIdPids);
                allIdPids.addAll(groupIdPids);
                gridLabelAdapter.addAllAdapter(allIdPids);
                reciveUser = userIdPids.size();
                txttaskrecivenum.setText("(" + reciveUser + "人)");
            }
            // Request 3 is the task-type picker; the selected TypeList is kept so that addTask can
            // send its id.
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
        // The shell layout supplies the top bar and an empty container, ll_minenfo; the form
        // layout is added into that container before setContentView.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar("新建任务", true, this, llMinenfo);
        View view2 = LayoutInflater.from(this).inflate(R.layout.taskinfoaddtg, null);
        llMinenfo.addView(view2);
        setContentView(view);
        taskBean = (CommentListZmBean.Result) getIntent().getSerializableExtra("task");
        // Binds against view2 because the annotated form views live in the nested layout; initView
        // and initRcv use those views, so they must run after this call.
        ButterKnife.bind(this, view2);
        initView();
        initRcv();
    }

    @BindView(R.id.txttaskrecivenum)
    TextView txttaskrecivenum;

    private void initView() {
        mediaTypeArrayList = new ArrayList<>();
        // The attachment grid shows five items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(layoutManager);
        adapter = new MyUploadAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Registers the handler with the base activity; message kind 2 carries a picked file and
        // starts its upload.
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int pos) {
                // Ask for storage access first, otherwise open the file picker
                if (ContextCompat.checkSelfPermission(TaskTgAddAcy.this, "android.permission.READ_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TaskTgAddAcy.this,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
                } else {
                    selectFile();
                }
            }
        });

        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int pos) {
                // The adapter is emptied and then refilled from the activity's list, which stays
                // the source of truth for what addTask sends.
                adapter.clearList();
                mediaTypeArrayList.remove(pos);
                adapter.addAllAdapter(mediaTypeArrayList);

            }
        });
        adapter.setClickItemListener(new ClickItemListener<MediaType>() {
            @Override
            public void clickItem(MediaType mediaType, int pos) {
                // Only the file name is passed to the viewer screen.
                Intent intent = new Intent(TaskTgAddAcy.this, AttachUploadAcy.class);
                FileBean fileBean = new FileBean();
                fileBean.setName(mediaType.getName());
                intent.putExtra("filebean", fileBean);
                startActivity(intent);
            }
        });
        // Each preset hands an hour count to DateHelper.getShortCarTime and keeps the returned
        // startDate and enDate strings. For example, btn4 passes 168, which is 7 × 24 hours, and
        // btn5 passes the getMonEndDay result multiplied by 24. The text views are then updated
        // through a message of kind 3 to mHandler, not set directly.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == btn1.getId()) {
                    HashMap<String, String> dateMap = DateHelper.getShortCarTime(6);
                    starTime = dateMap.get("startDate");
                    enDate = dateMap.get("enDate");
                }
                if (i == btn2.getId()) {
                    HashMap<String, String> dateMap = DateHelper.getShortCarTime(12);
                    starTime = dateMap.get("startDate");
                    enDate = dateMap.get("enDate");
                }
                if (i == btn3.getId()) {
                    HashMap<String, String> dateMap = DateHelper.getShortCarTime(24);
                    starTime = dateMap.get("startDate");
                    enDate = dateMap.get("enDate");
                }
                if (i == btn4.getId()) {
                    HashMap<String, String> dateMap = DateHelper.getShortCarTime(168);
                    starTime = dateMap.get("startDate");
                    enDate = dateMap.get("enDate");
                }
                if (i == btn5.getId()) {
                    HashMap<String, String> dateMap = DateHelper.getShortCarTime(DateHelper.getMonEndDay() * 24);
                    starTime = dateMap.get("startDate");
                    enDate = dateMap.get("enDate");
                }
                Message message = new Message();
                message.what = 3;
                mHandler.sendMessage(message);
            }
        });
    }

    private void initRcv() {
        // The receiver label grid shows three tags per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyleviewlist.setLayoutManager(layoutManager);
        gridLabelAdapter = new MyGridLabelAdapter(this, allIdPids);
        recyleviewlist.setAdapter(gridLabelAdapter);
        gridLabelAdapter.setClickDeletListener(new MyGridLabelAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int pos) {
                try {
                    // The grid lists users then groups, so pos also drops the receiver that is
                    // posted. Each tag deletion lowers the shown count by one and does not check
                    // the kind of tag; the count is reset by the next picker result.
                    if (pos < userIdPids.size()) {
                        userIdPids.remove(pos);
                    } else {
                        groupIdPids.remove(pos - userIdPids.size());
                    }
                    reciveUser = reciveUser - 1;
                    txttaskrecivenum.setText("(" + reciveUser + "人)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        taskyq.setOnTouchListener(this);
        tasktitle.setOnTouchListener(this);
    }

    @Override
    public void onSuccess(String json) {
        // The branch depends on the requestCode set by the request that started most recently.
        // Case 18 is a file upload and case 41 is task creation.
        switch (requestCode) {
            case FILEUPLOAD: {
                UploadResult uploadResult = JSON.parseObject(json, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    ProjectUtil.show(this, "文件上传成功!");
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    // The server id is parsed as an int and stored in the img slot; addTask
                    // converts it back to a string for FileBean.
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    mediaType.setType(uri);
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
            }
            break;

            case ADDTASKAPI: {
                try {
                    JSONObject object = new JSONObject(json);
                    String returnCode = object.getString("returnCode");
                    // A returnCode of "100" counts as success, and any other value shows the
                    // failure toast. A body that is not valid JSON, or one without returnCode,
                    // ends in the JSONException catch and shows nothing.
                    if (returnCode.equals("100")) {
                        ProjectUtil.show(this, "发布成功!");
                        // The 1000 ms delay leaves the success toast on screen before the activity
                        // returns result 0 and finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent backIntent = new Intent();
                                setResult(0, backIntent);
                                finish();
                            }
                        }, 1000);
                    } else {
                        ProjectUtil.show(this, "发布失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;

        }
    }


    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    private void clearData() {
        tasktitle.setText("");
        txttaskbegintime.setText("请选择");
        texttaskendtime.setText("请选择");
        taskyq.setText("");
        txtstyle.setText("");
        allIdPids.clear();
        userIdPids.clear();
        groupIdPids.clear();
        adapter.clearAllist();
        gridLabelAdapter.removeData();
        reciveUser = 0;
        txttaskrecivenum.setText("(" + reciveUser + "人)");
    }

    private void submit() throws Exception {
        // Checks run in order and stop at the first failure, with a toast. The task content is
        // optional and becomes an empty string when blank. Receivers must be chosen before
        // anything is sent.
        String taskType = txtstyle.getText().toString().trim();
        String taskTitle = tasktitle.getText().toString().trim();
        String beginTime = txttaskbegintime.getText().toString().trim();
        String endTime = texttaskendtime.getText().toString().trim();
        String conentTask = taskyq.getText().toString().trim();
        if (StringUtil.isNull(taskType) || taskType.equals("请选择")) {
            ProjectUtil.show(this, "请选择任务分类!");
            return;
        }
        if (StringUtil.isNull(taskTitle)) {
            ProjectUtil.show(this, "请填写任务名称!");
            return;
        }
        if (StringUtil.isNull(beginTime) || beginTime.equals("请选择")) {
            ProjectUtil.show(this, "请填写任务开始时间!");
            return;
        }
        if (StringUtil.isNull(endTime) || endTime.equals("请选择")) {
            ProjectUtil.show(this, "请填写任务结束时间!");
            return;
        }
        if (StringUtil.isNull(conentTask)) {
            conentTask = "";
        }
        if (userIdPids == null || userIdPids.size() == 0) {
            ProjectUtil.show(this, "请选择任务接收人!");
            return;
        }
        addTask(taskTitle, beginTime, endTime, conentTask);
    }

    private void addTask(String taskTitle, String beginTime, String endTime, String conentTask) throws Exception {
        // Set before the request starts so that onSuccess handles the response as task creation.
        requestCode = ADDTASKAPI;
        TgAddTaskApi api = new TgAddTaskApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setTitle(taskTitle);
        // The displayed strings, in the form yyyy-MM-dd HH:mm or the preset format, are converted
        // back through DateHelper.strToDateLong1; any exception it throws passes up to the
        // try/catch in onViewClicked.
        api.setStartDate(DateHelper.strToDateLong1(beginTime));
        api.setEndDate(DateHelper.strToDateLong1(endTime));
        api.setContent(conentTask);
        // item is assigned only by a type-picker result, which also writes the txtstyle text that
        // submit checks.
        api.setTaskTypeId(item.getId());
        api.setTaskStyle(taskStyle);
        api.setSendMessage(sendMessage);
        List<String> groupIdList = new ArrayList<>();
        for (UserIdPid groupIdPid : groupIdPids) {
            groupIdList.add("" + groupIdPid.getId());
        }
        api.setGroupIdList(groupIdList);
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeanList = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                // An attachment is sent only when it has both a name and a file path. If none
                // qualify, no file data is set at all, rather than an empty list.
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    FileBean bean = new FileBean("" + mediaType.getImg(), mediaType.getName());
                    fileBeanList.add(bean);
                }
            }
            if (fileBeanList.size() > 0) {
                api.setFileData(fileBeanList);
            }
        }
        api.setUserIdList(userIdPids);
        pClass.startHttpRequest(this, api);
    }

    private void fileUpload(File file) {
        // Set before the size check, so a rejected file still leaves requestCode at 18.
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        // The limit is 1024 × 1024 × 5 = 5,242,880 bytes; a 6,000,000-byte file is rejected with a
        // toast and no request is sent.
        if (file.length() > 1024 * 1024 * 5) {
            ProjectUtil.show(this, "文件大小大于5MB,上传失败!");
            return;
        }
        uploadFileApi.setImg(file);
        pClass.startHttpRequest(this, uploadFileApi);
    }

    /**
     * Sent as the task style; it starts at 1, and nothing shown changes it.
     */
    private int taskStyle = 1;
    private int sendMessage;

    @OnClick({R.id.layouttaskbegintime, R.id.layouttaskendtime, R.id.uploadcomment, R.id.layouttaskrecivepeo, R.id.layouttaskstyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.uploadcomment:
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layouttaskbegintime:
                showDateView(txttaskbegintime);
                break;
            case R.id.layouttaskendtime:
                showDateView(texttaskendtime);
                break;
            case R.id.layouttaskrecivepeo:
                // Opens the receiver picker with the current selection so that it can be
                // pre-checked; the result comes back through onActivityResult with request 2.
                Intent intent = new Intent(TaskTgAddAcy.this, TaskReciveAcy.class);
                intent.putExtra("forList", false);
                ArrayList<UserIdPid> selected = userIdPids;
                if (groupIdPids != null && groupIdPids.size() > 0) {
                    selected = new ArrayList<UserIdPid>(userIdPids);
                    selected.addAll(groupIdPids);
                }
                intent.putParcelableArrayListExtra("userIdPids", selected);
                sendMessage = intent.getIntExtra("sendMessage", 0);
                startActivityForResult(intent, 2);
                break;
            case R.id.layouttaskstyle:
                // Opens the type picker; the result comes back with request 3.
                Intent intentTg = new Intent(TaskTgAddAcy.this, TgTaskStateAcy.class);
                startActivityForResult(intentTg, 3);
                break;
            default:
                break;
        }
    }

    private CommentListZmBean.Result taskBean;
    private ZmCommentDetailBean commentDetailBean;

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Kind 2 expects msg.obj to be a map whose "uri" key holds the path of the local file
            // to upload. Kind 3 copies the preset times into the two time views.
            switch (msg.what) {
                case 2: {
                    HashMap<String, Object> map = (HashMap<String, Object>) (msg.obj);
                    uri = (String) map.get("uri");
                    String type = (String) map.get("name");
                    fileUpload(new File(uri));
                }
                break;
                case 3:
                    txttaskbegintime.setText(starTime);
                    texttaskendtime.setText(enDate);
                    break;
            }
        }
    };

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
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // A pick is checked against the other time only when that field no longer shows
                // the placeholder "请选择". DateHelper.matchTime1(start, end) must return true for
                // the pick to be kept; otherwise a toast appears and the field keeps its old
                // value.
                if (textView.getId() == txttaskbegintime.getId()) {
                    String starTime = DateHelper.dateToStrLong(date);
                    if (!texttaskendtime.getText().equals("请选择")) {
                        if (DateHelper.matchTime1(starTime, texttaskendtime.getText().toString())) {
                            textView.setText(starTime);
                        } else {
                            ProjectUtil.show(TaskTgAddAcy.this, "任务开始时间不能大于结束时间!");
                        }
                    } else {
                        textView.setText(starTime);
                    }
                } else if (textView.getId() == texttaskendtime.getId()) {
                    String endTime = DateHelper.dateToStrLong(date);
                    if (!txttaskbegintime.getText().equals("请选择")) {
                        if (DateHelper.matchTime1(txttaskbegintime.getText().toString(), endTime)) {
                            textView.setText(endTime);
                        } else {
                            ProjectUtil.show(TaskTgAddAcy.this, "任务结束时间不能小于开始时间!");
                        }
                    } else {
                        textView.setText(endTime);
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts to touches on either field only while that field has content to scroll.
        // Claiming the gesture stops the parent from intercepting the drag, and
        // the claim is released on ACTION_UP. Returning false lets the EditText still handle the
        // event.
        if ((v.getId() == R.id.taskyq && canVerticalScroll(taskyq)) || (v.getId() == R.id.tasktitle && canVerticalScroll(tasktitle))) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // The scroll range is the text layout height minus the visible content height. For
        // example, a layout 400 px tall in a 300 px view with 20 px top and bottom padding gives
        // 400 − 260 = 140.
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText
                .getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        } else {
            // With a range of 140, the field counts as scrollable for any scrollY below 139 or
            // above 0. When the text is shorter than the view the range is negative; for example,
            // at −50 a scrollY of 0 gives false.
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }
}
