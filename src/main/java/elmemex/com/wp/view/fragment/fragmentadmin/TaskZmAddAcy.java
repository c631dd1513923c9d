/*
 * Runs a two-page form in which an admin creates a task and sends it to chosen receivers. The
 * first page collects a category (picked in ZmTaskStateAcy), a title, start and end times (from a
 * date dialog or preset radio buttons), requirement text, and five checkbox pairs that become
 * two-character codes. submitNext validates that page and swaps to the second. The second page
 * shows a receiver tree, score fields and an SMS toggle. The tree is built from the GetTaskUserApi
 * result as a flat Node list for SimpleTreeRecyclerAdapter; submit then collects the checked nodes
 * through clickShow and posts ZmAddTaskApi. Every request goes through pClass.startHttpRequest and
 * returns to onSuccess, which branches on the shared requestCode field that each request method
 * sets just before it starts.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.adminapi.GetGroupSmsBalance;
import elmemex.com.wp.api.adminapi.GetReceiverListApi;
import elmemex.com.wp.api.adminapi.GetTaskUserApi;
import elmemex.com.wp.api.adminapi.ZmAddTaskApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.MyGridLabelAdapter;
import elmemex.com.wp.view.adapter.MyUploadAdapter;
import elmemex.com.wp.view.adapter.SimpleTreeRecyclerAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.bean.ZmCommentDetailBean;
import elmemex.com.wp.view.bean.beanadmin.ReceiveListBean;
import elmemex.com.wp.view.bean.beanadmin.TaskUserList;
import elmemex.com.wp.view.bean.beanadmin.TypeList;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;
import elmemex.com.wp.view.wheel.treelist.Node;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.ADDTASKAPI;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.GETGROUPSMSBALANCE;
import static elmemex.com.wp.api.netcode.RequestCode.GETRECEIVELIST;
import static elmemex.com.wp.api.netcode.RequestCode.GETTASKUSERAPI;

/**
 * Implements OnTouchListener only so that the title and requirement EditTexts can scroll
 * vertically inside their scrolling parent; see onTouch.
 */
public class TaskZmAddAcy extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.linklayout)
    LinearLayout linklayout;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.yqlayout)
    LinearLayout yqlayout;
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
     * Start and end of the preset time window as formatted strings, written by initSelect and the
     * radio listener and copied into the two time TextViews only when a what-3 message reaches
     * mHandler.
     */
    String starTime = "";
    String enDate = "";

    /**
     * Backing list for the upload grid; upload success and delete both clear the adapter and
     * re-add this whole list, so it is the single source of the displayed items.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    @BindView(R.id.layoutzm)
    LinearLayout layoutzm;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.textsubmit)
    TextView textsubmit;
    private MyUploadAdapter adapter;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.uploadcomment)
    LinearLayout uploadcomment;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.taskaddtg_one_back)
    RelativeLayout taskaddtg_one_back;
    @BindView(R.id.layouttaskstyle)
    RelativeLayout layouttaskstyle;
    @BindView(R.id.txtstyle)
    TextView txtstyle;
    @BindView(R.id.tasktitle)
    EditText tasktitle;
    @BindView(R.id.layouttaskbegintime)
    RelativeLayout layouttaskbegintime;
    @BindView(R.id.txttaskbegintime)
    TextView txttaskbegintime;
    @BindView(R.id.imgtasktime)
    ImageView imgtasktime;
    @BindView(R.id.layouttaskendtime)
    RelativeLayout layouttaskendtime;
    @BindView(R.id.texttaskendtime)
    TextView texttaskendtime;
    @BindView(R.id.imgtaskendtime)
    ImageView imgtaskendtime;
    @BindView(R.id.taskyq)
    EditText taskyq;
    @BindView(R.id.layouttaskrecivepeo)
    RelativeLayout layouttaskrecivepeo;
    @BindView(R.id.taskreceivepe)
    TextView taskreceivepe;
    @BindView(R.id.rl_taskinfo_option)
    RelativeLayout rl_taskinfo_option;
    @BindView(R.id.iv_taskinfo_option)
    ImageView iv_taskinfo_option;
    @BindView(R.id.ll_taskinfo_option)
    LinearLayout ll_taskinfo_option;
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
    @BindView(R.id.rl_taskaddtg_one)
    RelativeLayout rl_taskaddtg_one;
    @BindView(R.id.rl_taskaddtg_two)
    RelativeLayout rl_taskaddtg_two;
    @BindView(R.id.edittaskbasescore)
    EditText edittaskbasescore;
    @BindView(R.id.edittaskgavscore)
    EditText edittaskgavscore;
    @BindView(R.id.edittaskmorescore)
    EditText edittaskmorescore;
    @BindView(R.id.ll_tasktg_submit)
    LinearLayout ll_tasktg_submit;
    @BindView(R.id.taskaddtg_two_back)
    RelativeLayout taskaddtg_two_back;
    @BindView(R.id.cb_select_tree)
    CheckBox cb_select_tree;
    @BindView(R.id.recyleviewlist)
    RecyclerView recyleviewlist;
    @BindView(R.id.txttaskrecivenum)
    TextView txttaskrecivenum;
    @BindView(R.id.messagetext)
    TextView messagetext;
    @BindView(R.id.id_treenode_label)
    TextView id_treenode_label;
    @BindView(R.id.messagelaout)
    LinearLayout messagelaout;
    @BindView(R.id.nopeople)
    TextView nopeople;

    /**
     * Root of acy_taskdetail; the views bound by ButterKnife live in the second layout, which is
     * inserted into llMinenfo, not in this root.
     */
    private View view;
    private LinearLayout llMinenfo;
    /**
     * Category returned by ZmTaskStateAcy; addTask and getReceiveList read item.getId(), so it
     * must be set before either runs.
     */
    private TypeList item;
    /**
     * Receivers as id/pid/title triples; overwritten by onActivityResult and again by clickShow in
     * submit, and read by initData and getData to pre-check tree nodes.
     */
    private List<UserIdPid> userIdPids;
    /**
     * Group receivers; clickShow rebuilds it from whole-checked top-level groups, and addTask
     * sends only their ids.
     */
    private List<UserIdPid> groupIdPids;
    /**
     * Union of users and groups from the picker result, created fresh on each request-2 result.
     */
    private List<UserIdPid> allIdPids;
    /**
     * Existing receivers returned by request 47; filterNode removes tree entries that match these
     * ids.
     */
    private List<ReceiveListBean> receiveList;
    List<TaskUserList> taskUserList;
    /**
     * When true, bindUserData fetches existing receivers and prunes the tree instead of showing
     * the full user tree.
     */
    boolean forList;
    private MyGridLabelAdapter gridLabelAdapter;
    /**
     * Sent as the type parameter of GetReceiverListApi.
     */
    private int check;
    /**
     * Receiver count shown as "(n人)"; set from the picker's user list and decremented when a label
     * is deleted.
     */
    private int reciveUser = 0;
    /**
     * Receives work posted from other callbacks: a what-2 message must carry a HashMap whose "uri"
     * key is a local file path, which is kept in uri and uploaded; what 3 copies starTime and
     * enDate into the two time fields.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    uri = map.get("uri");
                    String name = map.get("name");
                    fileUpload(new File(uri));
                    break;
                case 3:
                    txttaskbegintime.setText(starTime);
                    texttaskendtime.setText(enDate);
                    break;
            }
        }
    };
    /**
     * Tree adapter for the receiver list; created only after request 40 (or 47) succeeds, so
     * clickShow returns an empty list before that.
     */
    private SimpleTreeRecyclerAdapter mAdapter;
    /**
     * Local path of the file being uploaded; onSuccess stores it as the uploaded item's type.
     */
    String uri;

    /**
     * SMS notification flag sent with the task: 1 when cb_select_tree is checked, else 0.
     */
    private int sendMessage;
    /**
     * Task style sent unchanged with every task; nothing in this class changes it from 1.
     */
    private int taskStyle = 1;
    /**
     * Only the value 3 changes the balance request, adding platform type and forward parameters.
     */
    private int sharetype;
    private CommentListZmBean.Result taskBean;
    /**
     * Details object held alongside taskBean; this class does not read it.
     */
    private ZmCommentDetailBean commentDetailBean;


    /**
     * Each of the five codes is built by getSwitchValue: "00" when the outer checkbox is off, "10"
     * when only the outer box is on, "11" when both are on; they keep these initial "00" values
     * until getSwitchValue runs in submitNext.
     */
    String taskposttitle = "00";
    String taskcontent = "00";
    String taskscreenshot = "00";
    String taskpostlink = "00";
    String taskMeidatype = "00";
    /**
     * Tracks whether the option panel is open, so each tap on rl_taskinfo_option flips panel
     * visibility and arrow icon together.
     */
    private boolean isOption = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer layout is inflated manually so that the task form layout can be added into its
        // ll_minenfo container before setContentView.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        //出现第二个布局
        View view1 = LayoutInflater.from(this).inflate(R.layout.taskinfoaddtg, null);
        llMinenfo.addView(view1);
        setContentView(view);
        // The task object passed by the caller under the "task" extra; null when the extra is
        // absent.
        taskBean = (CommentListZmBean.Result) getIntent().getSerializableExtra("task"); //点击传过来的
        // Binding must happen after the second layout is inflated and before the init calls,
        // because all three touch bound views; binding against view1 limits lookups to that
        // layout.
        ButterKnife.bind(this, view1);
        initView();
        initRcv();
        // Sets a default 24-hour window so both time fields are filled before the user picks
        // anything.
        initSelect();
    }

    /**
     * Routes every tap on the form; submit and submitNext throw on bad numeric input or missing
     * state. A submit exception re-enables the submit button and shows a message; a submitNext
     * exception is only printed, leaving the screen as it was.
     */
    @OnClick({R.id.layouttaskbegintime, R.id.layouttaskendtime, R.id.uploadcomment, R.id.layouttaskrecivepeo, R.id.layouttaskstyle, R.id.taskaddtg_one_back, R.id.taskaddtg_two_back, R.id.ll_tasktg_submit, R.id.rl_taskinfo_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layouttaskstyle:
                // Request code 3 matches the category branch in onActivityResult.
                startActivityForResult(new Intent(TaskZmAddAcy.this, ZmTaskStateAcy.class), 3);
                break;
            case R.id.layouttaskbegintime:
                showDateView(txttaskbegintime);
                break;
            case R.id.layouttaskendtime:
                showDateView(texttaskendtime);
                break;
            case R.id.rl_taskinfo_option:
                //布局出现或消失的效果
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
            case R.id.taskaddtg_one_back:
                finish();
                break;
            case R.id.ll_tasktg_submit:
                // Second-page publish: validation and the network call happen in submit, which may
                // throw from Integer.parseInt on the score fields.
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                    ll_tasktg_submit.setClickable(true);
                    ProjectUtil.show(TaskZmAddAcy.this, "发布失败!");
                }
                break;
            case R.id.uploadcomment:
                try {
                    // First-page next step: validates, fixes the checkbox codes, then shows the
                    // second page.
                    submitNext();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.taskaddtg_two_back:
                // Back from the second page only swaps visibility; all entered values and the
                // tree's check state stay as they are.
                rl_taskaddtg_one.setVisibility(View.VISIBLE);
                rl_taskaddtg_two.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches accept only result code 0, the same code this activity passes to setResult
        // when it finishes after publishing.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 2 carries the picker's user and group lists; if either extra is missing,
            // addAll throws and the catch below only prints it.
            if (requestCode == 2 && resultCode == 0) {
                allIdPids = new ArrayList<>();
                userIdPids = data.getParcelableArrayListExtra("userIdPids");
                groupIdPids = data.getParcelableArrayListExtra("groupIdPids");
                allIdPids.addAll(userIdPids);
                allIdPids.addAll(groupIdPids);

                // Only groups become labels in the grid; users are reflected only in the count.
                gridLabelAdapter.addAllAdapter(groupIdPids);

                // The count shown counts users alone, e.g. 3 users and 2 groups display "(3人)".
                reciveUser = userIdPids.size();
                txttaskrecivenum.setText("(" + reciveUser + "人)");
            }

            if (requestCode == 3 && resultCode == 0) {
                item = (TypeList) data.getSerializableExtra("item"); //得到选择的分类
                // Shows the category name; submitNext and submit later test this text, not item
                // itself.
                txtstyle.setText(item.getTypeName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the default 24-hour window; the fields are updated through mHandler, so the text
     * appears when the message is handled, not inside this call.
     */
    private void initSelect() {
        HashMap<String, String> times = DateHelper.getShortCarTime(24);
        starTime = times.get("startDate");
        enDate = times.get("enDate");
        Message message = new Message();
        message.what = 3;
        mHandler.sendMessage(message);
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts request 40 early so the receiver tree is ready by the time the second page is
        // shown.
        getTaskUserList();

        layoutzm.setVisibility(View.VISIBLE);
        layoutattach.setVisibility(View.GONE);

        mediaTypeArrayList = new ArrayList<>();
        GridLayoutManager grid = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(grid);
        adapter = new MyUploadAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Hands this handler to the base activity so messages posted through it, such as the
        // what-2 upload message, reach handleMessage here.
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {
                // Without read permission it only asks, using request code 3; the user must tap
                // again after granting to open the file picker.
                if (ContextCompat.checkSelfPermission(TaskZmAddAcy.this,
                        READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TaskZmAddAcy.this,
                            new String[]{READ_EXTERNAL_STORAGE}, 3);
                } else {
                    selectFile();
                }
            }
        });

        //删除
        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                // The adapter is emptied first and refilled from mediaTypeArrayList, so the
                // removal at the given position must happen on this list, not on the adapter.
                adapter.clearList();
                mediaTypeArrayList.remove(position);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });

        adapter.setClickItemListener(new ClickItemListener<MediaType>() {
            @Override
            public void clickItem(MediaType entity, int position) {
                // Opens the attachment screen with a FileBean carrying only the item's name.
                Intent intent = new Intent(TaskZmAddAcy.this, AttachUploadAcy.class);
                FileBean bean = new FileBean();
                bean.setName(entity.getName());
                intent.putExtra("filebean", bean);
                startActivity(intent);
            }
        });

        // Both fields share onTouch, which keeps the scrolling parent from stealing vertical
        // drags.
        tasktitle.setOnTouchListener(this);
        taskyq.setOnTouchListener(this);
        // Each preset highlights its own button in white and computes a window from
        // DateHelper.getShortCarTime with an hour count; any other checkedId, such as -1 after
        // clearCheck, matches no branch and simply reposts the current values.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == btn1.getId()) { //12小时
                    btn1.setTextColor(Color.parseColor("#ffffff"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));

                    HashMap<String, String> times = DateHelper.getShortCarTime(12);
                    starTime = times.get("startDate");
                    enDate = times.get("enDate");
                }

                if (checkedId == btn2.getId()) { //1天
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#ffffff"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    HashMap<String, String> times = DateHelper.getShortCarTime(24);
                    starTime = times.get("startDate");
                    enDate = times.get("enDate");
                }

                if (checkedId == btn3.getId()) { //7天
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#ffffff"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    // Seven days passes 24 * 7 = 168 hours.
                    HashMap<String, String> times = DateHelper.getShortCarTime(24 * 7);
                    starTime = times.get("startDate");
                    enDate = times.get("enDate");
                }

                if (checkedId == btn4.getId()) { //月末
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#ffffff"));
                    btn5.setTextColor(Color.parseColor("#333333"));
                    // The month-end preset multiplies DateHelper.getMonEndDay() by 24 to get its
                    // hour count.
                    HashMap<String, String> times = DateHelper.getShortCarTime(DateHelper.getMonEndDay() * 24);
                    starTime = times.get("startDate");
                    enDate = times.get("enDate");
                }

                if (checkedId == btn5.getId()) {
                    btn1.setTextColor(Color.parseColor("#333333"));
                    btn2.setTextColor(Color.parseColor("#333333"));
                    btn3.setTextColor(Color.parseColor("#333333"));
                    btn4.setTextColor(Color.parseColor("#333333"));
                    btn5.setTextColor(Color.parseColor("#ffffff"));
                    HashMap<String, String> times = DateHelper.getShortCarTime(8631360);
                    starTime = times.get("startDate");
                    // This preset takes its start from getShortCarTime but replaces the end with a
                    // fixed far-future date string.
                    enDate = "9999-01-01 00:00";
                }

                // Posted after every branch so the TextViews are only ever written on the handler,
                // matching initSelect.
                Message message = new Message();
                message.what = 3;
                mHandler.sendMessage(message);
            }
        });

        // Links each checkbox pair after the radio group is set up.
        checkbox();
    }

    /**
     * Keeps each pair consistent: unchecking an outer box clears its inner box, and checking an
     * inner box checks its outer box, so the inner box is checked only while the outer one is.
     */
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


    /**
     * Clears the group's selection; the change listener then gets -1, which matches no preset and
     * only reposts the current times.
     */
    private void setRadioGroupDisAll(RadioGroup btn) {
        btn.clearCheck();
    }

    private void initRcv() {
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        recyleviewlist.setLayoutManager(grid);
        // The label adapter starts with allIdPids as it is at this point, before any picker result
        // has assigned that field.
        gridLabelAdapter = new MyGridLabelAdapter(this, allIdPids);
        recyleviewlist.setAdapter(gridLabelAdapter);

        gridLabelAdapter.setClickDeletListener(new MyGridLabelAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                try {
                    reciveUser = reciveUser - 1;
                    txttaskrecivenum.setText("(" + reciveUser + "人)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        // Branches on requestCode as it stands when the response arrives, i.e. the value set by
        // the most recently started request.
        switch (requestCode) {
            case FILEUPLOAD:
                // Upload response (request 18); a null parse result shows nothing and leaves the
                // grid unchanged.
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {

                });
                if (uploadResult != null) {
                    ProjectUtil.show(TaskZmAddAcy.this, "文件上传成功!");
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    // The server id is stored as the image value via Integer.parseInt, so a
                    // non-numeric id throws out of onSuccess.
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    mediaType.setType(uri);
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
            case ADDTASKAPI:
                // Publish response (request 41): returnCode "100" and "101" both finish the screen
                // with result 0 after 1000 ms, "101" first showing the server's returnMsg; any
                // other code re-enables the submit button.
                try {
                    JSONObject js = new JSONObject(result);
                    String json = js.getString("returnCode");
                    if (json.equals("100")) { //成功
                        ProjectUtil.show(TaskZmAddAcy.this, "发布成功!");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent();
                                setResult(0, i);
                                finish();
                            }
                        }, 1000);
                    } else if (json.equals("101")) {
                        String msg = js.getString("returnMsg");
                        ProjectUtil.show(TaskZmAddAcy.this, msg);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent();
                                setResult(0, i);
                                finish();
                            }
                        }, 1000);
                    } else {
                        ll_tasktg_submit.setClickable(true);
                        ProjectUtil.show(TaskZmAddAcy.this, "发布失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case GETTASKUSERAPI:
                Log.w("ct--", "taskadd GETTASKUSERAPI data == " + result);
                // The balance request is started before this branch finishes, so requestCode is
                // already 84 when bindUserData runs and possibly replaces it with 47.
                getGroupSmsBalance();
                taskUserList = JSON.parseArray(result, TaskUserList.class);
                // Stores the parsed tree on the application object as well as in this activity.
                app.setTaskUserList(taskUserList);
                bindUserData();
                break;
            case GETRECEIVELIST:
                Log.w("ct--", "taskadd GETRECEIVELIST data == " + result);
                // Existing-receiver response (request 47): the full tree is flattened, then nodes
                // already receiving are pruned.
                receiveList = JSON.parseArray(result, ReceiveListBean.class);
                try {
                    List<Node> smsNodes = filterNode(filterData(taskUserList));
                    // If only the root node survives pruning, everyone already receives the task,
                    // so the tree is hidden and the no-people message is shown.
                    if (smsNodes.size() == 1 && smsNodes.get(0).getName().equals("全部")) {
                        nopeople.setVisibility(View.VISIBLE);
                        messagelaout.setVisibility(View.GONE);
                    } else {
                        mAdapter = new SimpleTreeRecyclerAdapter(recyclerview, TaskZmAddAcy.this, smsNodes, 1, R.drawable.tree_icon, R.drawable.tree_icon);
                        recyclerview.setAdapter(mAdapter);
                    }

                    getGroupSmsBalance();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GETGROUPSMSBALANCE:
                // Balance response (request 84): reads returnData.smsBalance, so a response
                // without returnData throws here.
                Log.w("ct--", "taskadd GETGROUPSMSBALANCE data == " + result);
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(result);
                com.alibaba.fastjson.JSONObject returnData = json.getJSONObject("returnData");
                String smsBalance = returnData.getString("smsBalance");
                messagetext.setText(smsBalance + "");
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    /**
     * Resets both pages to their placeholder state; the three id lists must be non-null, so this
     * relies on a picker result or clickShow having created them.
     */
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

    /**
     * Second-page publish: repeats the first-page checks, builds receivers from the tree, and
     * sends the task; the checkbox codes are those fixed by getSwitchValue when submitNext ran.
     */
    private void submit() throws Exception {
        String style = txtstyle.getText().toString().trim();
        String title = tasktitle.getText().toString().trim();
        String begintime = txttaskbegintime.getText().toString().trim();
        String endtime = texttaskendtime.getText().toString().trim();
        String content = taskyq.getText().toString().trim();

        String score = edittaskbasescore.getText().toString().trim();
        String zyScore = edittaskgavscore.getText().toString().trim();
        String moreScore = edittaskmorescore.getText().toString().trim();

        Log.w("ct--", "taskadd submitNext taskposttitle == " + taskposttitle + " , taskscreenshot == " + taskscreenshot);

        // The placeholder text is treated like an empty field for the category and both times.
        if (StringUtil.isNull(style) || style.equals("请选择")) {
            ProjectUtil.show(TaskZmAddAcy.this, "请选择任务分类!");
            return;
        }

        if (StringUtil.isNull(title)) {
            ProjectUtil.show(TaskZmAddAcy.this, "请填写任务名称!");
            return;
        }

        if (StringUtil.isNull(begintime) || begintime.equals("请选择")) {
            ProjectUtil.show(TaskZmAddAcy.this, "请填写任务开始时间!");
            return;
        }

        if (StringUtil.isNull(endtime) || endtime.equals("请选择")) {
            ProjectUtil.show(TaskZmAddAcy.this, "请填写任务结束时间!");
            return;
        }

        if (StringUtil.isNull(content)) {
            // Blank requirement text is replaced by one space so the request carries non-empty
            // content.
            content = " ";
        }

        // clickShow also rebuilds groupIdPids as a side effect, and addTask reads that list, so
        // this call must come before addTask.
        userIdPids = clickShow();
        // An empty result also covers the tree not being loaded yet, because clickShow catches
        // that failure and returns an empty list.
        if (userIdPids == null || userIdPids.size() == 0) {
            ProjectUtil.show(TaskZmAddAcy.this, "请选择任务接收人!");
            return;
        }

        if (StringUtil.isNull(content)) {
            ProjectUtil.show(TaskZmAddAcy.this, "请填写任务要求!");
            return;
        }

        if (!cb_select_tree.isChecked()) {
            sendMessage = 0;
        } else {
            sendMessage = 1;
        }

        addTask(title, begintime, endtime, content, score, zyScore, moreScore);
    }

    /**
     * Turns each checkbox pair into its two-character code; for example, info1 checked with info11
     * unchecked gives taskposttitle "10", and both checked gives "11". Because the outer box is
     * read first, this method never produces "01".
     */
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

    //点击发布/下一步按钮 第一个页面
    private void submitNext() throws Exception {
        String style = txtstyle.getText().toString().trim();
        String title = tasktitle.getText().toString().trim();
        String begintime = txttaskbegintime.getText().toString().trim();
        String endtime = texttaskendtime.getText().toString().trim();
        String content = taskyq.getText().toString().trim();

        String score = edittaskbasescore.getText().toString().trim();
        String zyScore = edittaskgavscore.getText().toString().trim();
        String moreScore = edittaskmorescore.getText().toString().trim();

        getSwitchValue();
        Log.w("ct--", "taskadd submitNext taskposttitle == " + taskposttitle + " , taskscreenshot == " + taskscreenshot);

        // Rejects the page unless the title pair or the screenshot pair has both boxes checked,
        // i.e. at least one of those codes is "11".
        if (!"11".equals(taskposttitle) && !"11".equals(taskscreenshot)) {
            ProjectUtil.show(TaskZmAddAcy.this, "稿件标题、登载截图中至少勾选1个必填!");
            return;
        }

        // Same field checks as submit, done here so the user cannot reach the second page with an
        // incomplete first page.
        if (StringUtil.isNull(style) || style.equals("请选择")) {
            ProjectUtil.show(TaskZmAddAcy.this, "请选择任务分类!");
            return;
        }

        if (StringUtil.isNull(title)) {
            ProjectUtil.show(TaskZmAddAcy.this, "请填写任务名称!");
            return;
        }

        if (StringUtil.isNull(begintime) || begintime.equals("请选择")) {
            ProjectUtil.show(TaskZmAddAcy.this, "请填写任务开始时间!");
            return;
        }

        if (StringUtil.isNull(endtime) || endtime.equals("请选择")) {
            ProjectUtil.show(TaskZmAddAcy.this, "请填写任务结束时间!");
            return;
        }
        if (StringUtil.isNull(content)) {
            content = " ";
        }
        if (StringUtil.isNull(content)) {
            ProjectUtil.show(TaskZmAddAcy.this, "请填写任务要求!");
            return;
        }

        // Moves to the second page only after every check passes; nothing is sent at this step.
        rl_taskaddtg_one.setVisibility(View.GONE);
        rl_taskaddtg_two.setVisibility(View.VISIBLE);

    }

    //发布任务
    private void addTask(String title, String begintime, String endtime, String content, String score, String zyScore, String moreScore) throws Exception {
        // Disabled to block a second publish while the request runs; the failure branch of
        // request 41, or an exception caught in onViewClicked, re-enables it.
        ll_tasktg_submit.setClickable(false);

        // Must be set before the request starts so onSuccess routes the reply to the publish
        // branch.
        requestCode = ADDTASKAPI;
        ZmAddTaskApi addAPi = new ZmAddTaskApi();
        addAPi.setShowProgress(true);
        addAPi.setHeader(app.getCookie());
        addAPi.setTitle(title);
        // Times are converted from the displayed text, so they must be in the format the date
        // dialog and presets write.
        addAPi.setStartDate(DateHelper.strToDateLong1(begintime));
        addAPi.setEndDate(DateHelper.strToDateLong1(endtime));
        addAPi.setContent(content);
        // Throws if no category was picked in this session; the exception is printed in
        // onViewClicked.
        addAPi.setTaskTypeId(item.getId());
        addAPi.setTaskStyle(taskStyle);
        addAPi.setSendMessage(sendMessage); //是否短信通知  0否   1是
        addAPi.setPostTitle(taskposttitle);
        addAPi.setManuscriptContent(taskcontent);
        addAPi.setScreenshot(taskscreenshot);
        addAPi.setPostingLink(taskpostlink);
        addAPi.setMediaType(taskMeidatype);

        // Empty score fields are simply not sent; non-numeric text makes Integer.parseInt throw
        // before the request starts.
        if (!StringUtil.isNull(score)) {
            addAPi.setScore(Integer.parseInt(score));
        }
        if (!StringUtil.isNull(zyScore)) {
            addAPi.setZyMtScore(Integer.parseInt(zyScore));
        }
        if (!StringUtil.isNull(moreScore)) {
            addAPi.setMoreMtScore(Integer.parseInt(moreScore));
        }

        // Groups are sent as id strings, while users go out as the UserIdPid objects from
        // clickShow.
        List<String> ids = new ArrayList<>();  //传id
        if (groupIdPids.size() > 0) {
            for (UserIdPid pid : groupIdPids
            ) {
                ids.add(pid.getId() + "");
            }
        }

        addAPi.setGroupIdList(ids);
        addAPi.setUserIdList(userIdPids);

        pClass.startHttpRequest(this, addAPi);
    }

    //上传稿件
    private void fileUpload(File file) {
        // Set before the size check, so a rejected file still leaves requestCode at 18.
        requestCode = FILEUPLOAD;
        UploadFileApi fileApi = new UploadFileApi();
        fileApi.setShowProgress(true);
        fileApi.setHeader(app.getCookie());
        fileApi.setmContext(this);
        // The limit is 1024 * 1024 * 5 = 5,242,880 bytes; a larger file only shows a toast and no
        // request is made.
        if (file.length() > 1024 * 1024 * 5) {
            ProjectUtil.show(this, "文件大小大于5MB,上传失败!");
        } else {
            fileApi.setImg(file);
            pClass.startHttpRequest(this, fileApi);
        }

    }

    public void getTaskUserList() {
        // Request 40 loads the whole user and group tree; its reply starts the balance request and
        // builds the tree view.
        requestCode = GETTASKUSERAPI;
        GetTaskUserApi getTaskUserApi = new GetTaskUserApi();
        getTaskUserApi.setShowProgress(showProgress);
        getTaskUserApi.setHeader(app.getCookie());
        pClass.startHttpRequest(this, getTaskUserApi);
    }

    private void bindUserData() {
        // With forList the tree is shown only after the existing-receiver list arrives; otherwise
        // the full tree is shown now, with nodes pre-checked from userIdPids.
        if (forList) {
            getReceiveList();
        } else {
            List<Node> nodes = initData(taskUserList);
            //选择单个人
            mAdapter = new SimpleTreeRecyclerAdapter(recyclerview, TaskZmAddAcy.this, nodes, 1, R.drawable.tree_icon, R.drawable.tree_icon);

            recyclerview.setAdapter(mAdapter);
        }
    }

    public void getReceiveList() {
        // Request 47 asks for the current receivers of the selected category, so item must be set.
        requestCode = GETRECEIVELIST;
        GetReceiverListApi getReceiverListApi = new GetReceiverListApi();
        getReceiverListApi.setShowProgress(showProgress);
        getReceiverListApi.setHeader(app.getCookie());
        getReceiverListApi.setId(item.getId());
        getReceiverListApi.setType(check);
        pClass.startHttpRequest(this, getReceiverListApi);
    }

    public void getGroupSmsBalance() {
        // Request 84 fetches the SMS balance without a progress dialog; the result fills
        // messagetext.
        requestCode = GETGROUPSMSBALANCE;
        GetGroupSmsBalance getTaskUserApi = new GetGroupSmsBalance();
        getTaskUserApi.setShowProgress(false);
        getTaskUserApi.setHeader(app.getCookie());
        if (sharetype == 3) {
            getTaskUserApi.setPlatformType("1");
            getTaskUserApi.setIsForward("1");
        }
        pClass.startHttpRequest(this, getTaskUserApi);

    }

    /**
     * Choosing a time by hand unselects every preset and greys its text, so the displayed times no
     * longer belong to a preset.
     */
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
                // A picked start time is accepted only if DateHelper.matchTime1(start, end) holds
                // against the current end, unless the end still shows the placeholder; otherwise
                // the field keeps its old value and a toast is shown.
                if (textView.getId() == txttaskbegintime.getId()) {
                    String d = DateHelper.dateToStrLong(date);
                    if (!texttaskendtime.getText().equals("请选择")) {
                        if (DateHelper.matchTime1(d, texttaskendtime.getText().toString())) {
                            textView.setText(d);
                        } else {
                            ProjectUtil.show(TaskZmAddAcy.this, "任务开始时间不能大于结束时间!");
                        }
                    } else {

                        textView.setText(d);
                    }
                } else if (textView.getId() == texttaskendtime.getId()) {
                    // Mirror rule for the end time: it must satisfy matchTime1 against the current
                    // start, unless the start is still the placeholder.
                    String d = DateHelper.dateToStrLong(date);
                    if (!txttaskbegintime.getText().equals("请选择")) {
                        if (DateHelper.matchTime1(txttaskbegintime.getText().toString(), d)) {
                            textView.setText(d);
                        } else {
                            ProjectUtil.show(TaskZmAddAcy.this, "任务结束时间不能小于开始时间!");
                        }
                    } else {
                        textView.setText(d);
                    }
                }

            }
        });
        //显示
        dialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Takes over the parent's vertical touch handling when the requirement field or the title
        // is touched while that field can scroll.
        if ((v.getId() == R.id.taskyq || v.getId() == R.id.tasktitle) && canVerticalScroll((EditText) v)) {
            //解决scrollview中嵌套edittext垂直滑动的问题。
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Released on ACTION_UP so the parent can scroll again after the finger lifts.
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText process the touch itself.
        return false;
    }

    /**
     * Tells whether the text can scroll from its current position; for example, 300 px of text in
     * a 200 px area gives a difference of 100, and scrollY 0 returns true. Text shorter than the
     * area gives a negative difference, and at scrollY 0 that returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() -
                editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Text that exactly fits the visible area cannot scroll.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    //点击选择获取
    public List<UserIdPid> clickShow() {
        List<UserIdPid> userIdPidList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<Node> allNodes = mAdapter.getAllNodes(); //拿到全部的数据
            List<String> uncheckedGroup = new ArrayList<String>(); //未全选的组
            List<Node> groupNode = new ArrayList<Node>(); //已全选的分组

            for (int i = 0; i < allNodes.size(); i++) {
                if (allNodes.get(i).isChecked()) {
                    // Node ids are always strings here because filterData and initData build them
                    // by concatenating with "".
                    String pid = (String) allNodes.get(i).getId();
                    String pidzj = (String) allNodes.get(i).getpId();
                    for (int j = 0; j < allNodes.size(); j++) {
                        String id = (String) allNodes.get(j).getpId();
                        if (pid.equals(id) && !allNodes.get(j).isChecked()) {
                            uncheckedGroup.add(pid);
                        } else if (pid.equals(id) && allNodes.get(j).isChecked()) {
                            // A checked parent is recorded once per checked child, but only when
                            // its own parent id is "0", the root node; getSingle removes the
                            // repeats.
                            if ("0".equals(allNodes.get(i).getpId())) { //父节点为全部
                                groupNode.add(allNodes.get(i));
                            }

                        }
                    }
                }
            }

            for (int i = groupNode.size() - 1; i >= 0; i--) {
                if (uncheckedGroup.contains((String) groupNode.get(i).getId())) {
                    groupNode.remove(i);
                }
            }

            List<Node> singleNodes = getSingle(groupNode);

            groupIdPids = new ArrayList<UserIdPid>();
            for (int i = 0; i < singleNodes.size(); i++) {
                UserIdPid idPid = new UserIdPid();
                idPid.setId(Integer.parseInt((String) singleNodes.get(i).getId()));
                idPid.setPid(Integer.parseInt((String) singleNodes.get(i).getpId()));
                idPid.setTitle(singleNodes.get(i).getName());
                groupIdPids.add(idPid);
            }

            Log.e("test", "groupNodes:" + JSONArray.toJSONString(groupIdPids));

            List<Node> notgroupnodeselect = new ArrayList<>();
            List<Node> newState = new ArrayList<Node>();
            // Second pass: finds every checked node that has at least one checked child, so
            // parents can be dropped from the user list.
            for (int i = 0; i < allNodes.size(); i++) {
                if (allNodes.get(i).isChecked()) {
                    String pid = (String) allNodes.get(i).getId();
                    for (int j = 0; j < allNodes.size(); j++) {
                        if (allNodes.get(j).isChecked() && pid.equals((String) allNodes.get(j).getpId()))//有子节点
                        {
                            notgroupnodeselect.add(allNodes.get(i));
                            break;
                        }
                    }
                }
            }

            for (int i = 0; i < notgroupnodeselect.size(); i++) {
                Node node = notgroupnodeselect.get(i);
                for (int j = 0; j < allNodes.size(); j++) {
                    Node node1 = allNodes.get(j);
                    // Nodes are matched by reference and removed from the list the adapter
                    // returned.
                    if (node == node1)
                        allNodes.remove(node1);
                }
            }

            newState.addAll(allNodes);

            // The checked nodes still left have no checked children and become the user receivers;
            // Integer.parseInt requires numeric id strings.
            for (int i = 0; i < newState.size(); i++) {
                if (newState.get(i).isChecked()) {
                    UserIdPid idPid = new UserIdPid();
                    idPid.setId(Integer.parseInt((String) newState.get(i).getId()));
                    idPid.setPid(Integer.parseInt((String) newState.get(i).getpId()));
                    idPid.setTitle(newState.get(i).getName());
                    userIdPidList.add(idPid);
                }
            }

            Log.e("test", "userIdPids:" + JSONArray.toJSONString(userIdPidList));
        } catch (Exception e) {
            e.printStackTrace();
        }


        return userIdPidList;
    }

    //去重
    public static ArrayList getSingle(List list) {

        ArrayList result = new ArrayList();
        for (Object o : list) {
            if (!result.contains(o)) {
                result.add(o);
            }
        }
        return result;
    }

    /**
     * Prunes a flattened tree against receiveList. Nodes whose id matches an entry's id are
     * removed. A group is removed when the number of entries naming it as gid equals its child
     * count. For example, a group of size 3 with three entries carrying its gid is removed, and a
     * size-3 group with two matches stays.
     */
    private List<Node> filterNode(List<Node> nodes) throws Exception {
        List<Node> newNodes = new ArrayList<>();
        List<Node> groupNode = new ArrayList<>();
        for (Node node : nodes
        ) {
            int childSize = node.getSize();
            String id = (String) node.getId();
            String name = node.getName();
            //筛选组和人
            for (int i = 0; i < receiveList.size(); i++) {
                //过滤掉部分id为0的人
                if (receiveList.get(i).getId() != 0) {
                    int sGroupId = receiveList.get(i).getGid();
                    int userId = receiveList.get(i).getId();
                    // A group is added once per matching entry, so the number of times it appears
                    // in groupNode is its match count; the root is excluded by name.
                    if (sGroupId == Integer.parseInt(id) && !name.equals("全部")) {
                        groupNode.add(node);
                    }
                    if (userId == Integer.parseInt(id)) {
                        newNodes.add(node);
                    }
                }
            }


        }

        nodes.removeAll(newNodes);

        if (groupNode.size() > 0) {
            for (Node node : groupNode
            ) {
                // Nodes without a children list have size -1 and empty groups have size 0, so
                // neither can be removed here.
                if (Collections.frequency(groupNode, node) == node.getSize() && node.getSize() != 0) {
                    nodes.remove(node);
                }
            }
            List<Node> groupNodes1 = new ArrayList<>();
            // Continues one level up with the distinct matched groups.
            clearDataNode(nodes, getSingle(groupNode));
        }

        return nodes;
    }

    /**
     * For each remaining node, counts how many of the given nodes name it as parent, and removes
     * it when that count equals its size. Then it recurses with the distinct parents found. The
     * recursion ends when none of the remaining nodes is a parent of the given nodes; the root
     * never qualifies because it is excluded by name.
     */
    public void clearDataNode(List<Node> nodes, List<Node> groupNodes) {
        List<Node> groupUser = new ArrayList<>();
        for (Node node : nodes
        ) {

            String id = (String) node.getId();
            String name = node.getName();
            //筛选组和人
            for (Node node1 : groupNodes
            ) {
                if (node1.getpId().equals(id) && !name.equals("全部")) {
                    groupUser.add(node);
                }
            }
        }

        if (groupUser.size() > 0) {
            for (Node node : groupUser
            ) {
                if (Collections.frequency(groupUser, node) == node.getSize() && node.getSize() != 0) {
                    nodes.remove(node);
                }
            }
            List<Node> groupNodes2 = new ArrayList<>();
            clearDataNode(nodes, getSingle(groupUser));
        }
    }

    /**
     * Flattens the task-user tree depth-first into Nodes under a root with id "0", parent "-1" and
     * size equal to the top-level count. Each node's size is its child count, or -1 when the
     * children list is null, which is the size filterNode and clearDataNode compare against.
     */
    private List<Node> filterData(List<TaskUserList> taskUserList) {
        List<Node> datas = new ArrayList<>();
        datas.add(new Node("0", "-1", "全部", taskUserList.size()));

        for (int i = 0; i < taskUserList.size(); i++) {
            String id = taskUserList.get(i).getId() + "";
            String pid = taskUserList.get(i).getPid() + "";
            String name = taskUserList.get(i).getTitle();
            int groupSize = -1;
            if (taskUserList.get(i).getChildren() != null) {
                groupSize = taskUserList.get(i).getChildren().size();
            }
            datas.add(new Node(id, pid, name, groupSize));
            List<TaskUserList.Children> datas2 = taskUserList.get(i).getChildren();
            filterForData(datas2, datas);
        }
        return datas;
    }

    //过滤
    private void filterForData(List<TaskUserList.Children> datas2, List<Node> datas) {
        if (datas2 != null && datas2.size() > 0) {
            for (int i = 0; i < datas2.size(); i++) {
                String id = datas2.get(i).getId() + "";
                String pid = datas2.get(i).getPid() + "";
                String name = datas2.get(i).getTitle();
                int groupSize = -1;
                if (datas2.get(i).getChildren() != null) {
                    groupSize = datas2.get(i).getChildren().size();
                }
                datas.add(new Node(id, pid, name, groupSize));
                if (datas2.get(i).getChildren() != null && datas2.get(i).getChildren().size() > 0) {
                    filterForData(datas2.get(i).getChildren(), datas);
                }
            }
        }
    }

    /**
     * Builds the display tree without sizes, checking every node whose id matches a UserIdPid id.
     * The root is checked only when there are preselected users and a non-empty task-user list.
     */
    private List<Node> initData(List<TaskUserList> taskUserList) {
        List<Node> datas = new ArrayList<>();
        Node node = new Node<>("0", "-1", "全部");
        if (userIdPids != null && userIdPids.size() > 0 && taskUserList != null && taskUserList.size() > 0) {
            node.setChecked(true);
        }
        datas.add(node);
        for (int i = 0; i < taskUserList.size(); i++) {
            String id = taskUserList.get(i).getId() + "";
            String pid = taskUserList.get(i).getPid() + "";
            String name = taskUserList.get(i).getTitle();
            if (userIdPids != null) {
                boolean boo = false;
                // Matching compares ids as strings; the break stops at the first match.
                for (int j = 0; j < userIdPids.size(); j++) {
                    if (id.equals(userIdPids.get(j).getId() + "")) {
                        boo = true;
                        break;
                    } else {
                        boo = false;
                    }
                }
                if (boo) {
                    node = new Node<>(id, pid, name);
                    node.setChecked(true);
                } else {
                    node = new Node<>(id, pid, name);
                }
            } else {
                node = new Node<>(id, pid, name);
            }

            datas.add(node);

            List<TaskUserList.Children> datas2 = taskUserList.get(i).getChildren();
            getData(datas2, datas);
        }
        return datas;

    }

    /**
     * Recursive helper for initData with the same pre-check rule, appending each child right after
     * its parent and descending only into non-empty children lists.
     */
    private void getData(List<TaskUserList.Children> datas2, List<Node> datas) {
        if (datas2 != null && datas2.size() > 0) {
            for (int i = 0; i < datas2.size(); i++) {
                String id = datas2.get(i).getId() + "";
                String pid = datas2.get(i).getPid() + "";
                String name = datas2.get(i).getTitle();

                Node node = null;
                if (userIdPids != null) {
                    boolean boo = false;
                    for (int j = 0; j < userIdPids.size(); j++) {
                        if (id.equals(userIdPids.get(j).getId() + "")) {
                            boo = true;
                            break;
                        } else {
                            boo = false;
                        }
                    }
                    if (boo) {
                        node = new Node<>(id, pid, name);
                        node.setChecked(true);
                    } else {
                        node = new Node<>(id, pid, name);
                    }
                } else {
                    node = new Node<>(id, pid, name);
                }

                datas.add(node);

                if (datas2.get(i).getChildren() != null && datas2.get(i).getChildren().size() > 0) {
                    getData(datas2.get(i).getChildren(), datas);
                }


            }
        }
    }


}
