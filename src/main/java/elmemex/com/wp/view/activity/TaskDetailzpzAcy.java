package elmemex.com.wp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.IpushApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.DrawPictureUtil;
import elmemex.com.wp.util.Id2MidUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.WeiboPageUtils;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.activity.acy.BindAccountActivity;
import elmemex.com.wp.view.activity.acy.FengHuangInfoActivity;
import elmemex.com.wp.view.activity.acy.PengPaiInfoActivity;
import elmemex.com.wp.view.activity.acy.WanYIInfoActivity;
import elmemex.com.wp.view.adapter.AttachAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.Info;
import elmemex.com.wp.view.bean.Ipush;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.MessageEvent;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.wheel.CommentDialog;
import elmemex.com.wp.view.wheel.MyDialog;
import elmemex.com.wp.view.wheel.MyDialogtwo;
import elmemex.com.wp.view.wheel.MyListView;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.IPUSH;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

public class TaskDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback  {

    private final int DIALOG = 1000;
    private final int USERINFO = 1002;
    private final int SENDCOMMENT = 1001;
    private final static int PENGPAICONTENT = 1004;
    private final static int REBIND = 1005;
    private final static int UNPRESENCE = 1006;
    private final static int FENGHUANGREBIND = 1007;

    @BindView(R.id.listattachment)
    MyListView listattachment;
    @BindView(R.id.ll_attach)
    LinearLayout llAttach;
    @BindView(R.id.tasktw)
    TextView tasktw;
    @BindView(R.id.textlink)
    TextView textlink;
    @BindView(R.id.taskstatename)
    TextView taskstatename;
    @BindView(R.id.tasktime)
    TextView tasktime;
    @BindView(R.id.tasklimit)
    TextView tasklimit;
    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.taskname)
    TextView taskname;
    @BindView(R.id.tasktitlename)
    TextView tasktitlename;
    @BindView(R.id.tasksinglemax)
    QMUILinkTextView tasksinglemax;
    @BindView(R.id.tasksingleshanxian)
    TextView tasksingleshanxian;
    @BindView(R.id.webview_pb)
    WebView webView;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.ll_webviewerror)
    LinearLayout llWebviewerror;
    @BindView(R.id.layoutlink)
    RelativeLayout layoutlink;
    String link = "";
    int defaultPosition = 0;
    @BindView(R.id.layout_up)
    LinearLayout layoutUp;
    @BindView(R.id.layout_down)
    LinearLayout layoutDown;
    @BindView(R.id.layoutautonull)
    LinearLayout layoutautonull;
    @BindView(R.id.layouttop)
    LinearLayout layouttop;
    @BindView(R.id.texttasklinknum)
    TextView texttasklinknum;
    @BindView(R.id.layoutlinkvis)
    LinearLayout layoutlinkvis;
    boolean canClick = false;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.btnauto)
    LinearLayout btnauto;
    @BindView(R.id.btnoauto)
    LinearLayout btnoauto;
    private List<LocalMedia> selectList;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;

    private int result = 0;
    private Intent intent = null;
    private int REQUEST_MEDIA_PROJECTION = 1;
    private boolean isWB = false;

    private Handler mHandler;
    private QMUITipDialog lodingDialog;
    private CountDownTimer mCountDownTimer;
    private TaskBean.Result taskBean;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private TaskInfo taskInfo;
    private Ipush ipush;
    private MediaProjectionManager mMediaProjectionManager;

    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;

    private LinearLayout llMinenfo;
    private View viewInfo;
    private Context context;
    private QMUITopBarLayout qmuiTopBarLayout;
    private String newMessage = "";
    private List<String> headersCookie;
    private String titleName;
    private AttachAdapter attachAdapter;
    private View view;
    List<String> stringList;
    private CommentDialog commentDialog;
    private SsoHandler mSsoHandler;
    private String token;
    private String wbuId;
    private WbShareHandler shareHandler;
    private String blogId;
    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    private String parmAuthor;
    private String currentCookie;
    private AccountResponse accountResponse;
    private boolean fenghuangFlag;
    private int otherWebPosition;
    private List<BindListResponse.ReturnDataBean> returnData;
    private boolean pengpaiFlag;
    private String urlAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.detail_task), true, this, llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.task_detail_zpz, null);
        llMinenfo.addView(viewInfo);
        setContentView(view);
        taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
        ButterKnife.bind(this, viewInfo);
        initView();
    }

    private void requestAccountInfo(int websiteId) {
        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie", app.getCookie());
            JSONObject jo = new JSONObject();
            jo.put("websiteId", websiteId);
            jo.put("paramUserId", app.getParamUserId());
            jo.put("platformType", "1");
            jo.put("mobile", app.getMobile());
            OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/getAccount").headers(headers).
                    content(jo.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                accountResponse = JSON.parseObject(response, new TypeReference<AccountResponse>() {
                                });
                                currentCookie = DesUtil.getInstance(context).decode(accountResponse.getReturnData().getPassword());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void request() {
        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie", app.getCookie());
            JSONObject jo = new JSONObject();
            jo.put("paramUserId", app.getParamUserId());
            jo.put("platformType", "1");
            jo.put("mobile", app.getMobile());
            OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/getBindList").headers(headers).
                    content(jo.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BindListResponse bindListResponse = JSON.parseObject(response, new TypeReference<BindListResponse>() {
                            });
                            int start = taskInfo.getContent().indexOf("//");
                            int last = taskInfo.getContent().lastIndexOf(".");
                            String temp = taskInfo.getContent().substring(start, last);
                            boolean bindFlag = false;
                            int position = -1;
                            for (int i = 0; i < bindListResponse.getReturnData().size(); i++) {
                                if (bindListResponse.getReturnData().get(i).getWebsiteUrl().contains(temp)) {
                                    bindFlag = true;
                                    position = i;
                                    break;
                                }
                            }
                            // 已找到但未绑定的账号需要先去绑定
                            if (bindFlag && bindListResponse.getReturnData().get(position).getBindStatus() != 1) {
                                bindFlag = false;
                            }
                            if ("100".equals(bindListResponse.getReturnCode())) {
                                try {
                                    if (bindFlag) {
                                        returnData = bindListResponse.getReturnData();
                                    } else {
                                        if (position != -1) {
                                            Intent intent = new Intent(TaskDetailzpzAcy.this, BindAccountActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("data", (bindListResponse.getReturnData() != null ? bindListResponse.getReturnData().get(position) : null));
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, UNPRESENCE);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode() == 0) {
            try {
                talkDialog();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (event.getCode() == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showQmuilodingProg();
                    fileUpload(new File(event.getMesssage()));
                }
            }, 500);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                break;
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (taskInfo != null) {
                        setResult(taskInfo.getUserStatus());
                    }
                    finish(); //退出按钮的处理
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //监听就不往下执行了
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        context = this;
        EventBus.getDefault().register(this);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        lodingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("任务完成中")
                .create();
        //初始化头部
        qmuiTopBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (taskInfo != null) {
                        setResult(taskInfo.getUserStatus());
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mHandler = new Handler();
        layouttop = findViewById(R.id.layouttop);
        webView.addJavascriptInterface(new JSHook(), "hello");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(new TaskDetailzpzAcy.HelloWebViewClients());
        webView.setWebChromeClient(new TaskDetailzpzAcy.HelloWebChromeClient());
        tasksinglemax.setAutoLinkMaskCompat(Linkify.WEB_URLS);
        tasksinglemax.setOnLinkClickListener(mOnLinkClickListener);
        tasksinglemax.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onWebUrlLinkClick(String url) {
                if (!StringUtil.isNull(url)) {
                    ScreenShotUtil.openUrl(url, TaskDetailzpzAcy.this);
                } else {
                    ProjectUtil.show(TaskDetailzpzAcy.this, "链接为空!");
                }
            }

            @Override
            public void onMailLinkClick(String url) {

            }

            @Override
            public void onTelLinkClick(String url) {

            }
        });
        tasksinglemax.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String url) {
                ScreenShotUtil.copy(url, TaskDetailzpzAcy.this);
            }
        });
        getTaskInfo();
        try {
            drawBgroundWater1(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageNo = 1;
        mMediaProjectionManager = null;
        result = 0;
        intent = null;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(String data) {
        switch (requestCode) {
            case TASKINFO:
                Log.w("ct--", "TASKINFO data == " + data);
                taskInfo = JSON.parseObject(data, new TypeReference<TaskInfo>() {
                });
                getIpush();
                break;
            case IPUSH:
                ipush = JSON.parseObject(data, new TypeReference<Ipush>() {
                });
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getInfo();
                break;
            case PUSH:
                try {
                    if (!isAuto) {
                        dismissQmuilodingProg();
                        mediaTypeArrayList.clear();
                    }
                    BaseBean baseBean = JSON.parseObject(data, new TypeReference<BaseBean>() {
                    });
                    if (baseBean.getReturnCode().equals("100")) {
                        if (!isAuto) {
                            ProjectUtil.show(this, "提交成功,任务已完成!");
                        } else {
                            showSuccessDialog();
                        }
                        btnauto.setBackgroundResource(R.drawable.linear_shapegray);
                        btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
                        taskstatename.setText("已完成");

                        Message meg = new Message();
                        meg.what = 1;
                        meg.obj = "已完成";
                        baseHandler.sendMessage(meg);
                    } else {
                        ProjectUtil.show(this, baseBean.getReturnMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FILEUPLOAD:
                UploadResult uploadResult = JSON.parseObject(data, new TypeReference<UploadResult>() {
                });
                try {
                    if (StringUtil.isNull(uploadResult.getFileMd5()) && StringUtil.isNull(uploadResult.getFileName()) &&
                            StringUtil.isNull(uploadResult.getFileUrl()) && StringUtil.isNull(uploadResult.getId())) {
                        dismissQmuilodingProg();
                        ProjectUtil.show(this, new JSONObject(data).getString("returnMsg"));
                        return;
                    }
                    if (uploadResult != null) {
                        uploadNum++;
                        MediaType mediaType = new MediaType();
                        mediaType.setFilePath(uploadResult.getFileUrl());
                        mediaType.setName(uploadResult.getFileName());
                        mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                        mediaType.setType("");
                        mediaTypeArrayList.add(mediaType);
                    }
                    if (isAuto) {
                        SpUtil.getInstance(this).setStringSp("image", "");
                        submitCommon();
                    } else {
                        if (uploadNum == selectList.size()) {
                            submitOnlyFileCommon();
                            uploadNum = 0;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onError(ApiException ex) {
        super.onError(ex);
        ex.getDisplayMessage();
    }

    public void getInfo() {
        parmTitle = taskInfo.getParmTitle();
        parmUrl = taskInfo.getParmUrl();
        parmContent = taskInfo.getParmContent();
        parmAttach = taskInfo.getParmAttach();
        parmAuthor = taskInfo.getParmAuthor();
        getparmConfig();
        if (canParm[0] && canParm[1] && canParm[2] && canParm[3]) {
            if (!StringUtil.isNull(link)) {
                if (checkUrlType(link) == 4) {
                    layoutautonull.setVisibility(View.GONE);
                    btnauto.setVisibility(View.VISIBLE);
                } else if (checkUrlType(link) == 5) {
                    layoutautonull.setVisibility(View.GONE);
                    btnauto.setVisibility(View.VISIBLE);
                    isCommit = SpUtil.getInstance(this).getBooleanSp("commit");
                }
            }
            chesk(taskInfo.getContent());
            if (taskInfo.getContent().contains("ifeng")) {
                layoutautonull.setVisibility(View.GONE);
                btnauto.setVisibility(View.VISIBLE);
                requestAccountInfo(returnData.get(otherWebPosition).getId());
                int lastIndexOne = taskInfo.getContent().lastIndexOf("/");
                if (taskInfo.getContent().contains("#")) {
                    int lastIndexTwo = taskInfo.getContent().lastIndexOf("#");
                    titleName = taskInfo.getContent().substring(lastIndexOne + 1, lastIndexTwo);
                } else {
                    titleName = taskInfo.getContent().substring(lastIndexOne + 1, taskInfo.getContent().length());
                }
            } else if (taskInfo.getContent().contains("paper")) {
                urlAddress = taskInfo.getContent();
                pengpaiChesk(taskInfo.getContent());
                requestAccountInfo(returnData.get(otherWebPosition).getId());
                pengpaiFlag = true;
                layoutautonull.setVisibility(View.GONE);
                btnauto.setVisibility(View.VISIBLE);
            } else if (taskInfo.getContent().contains("sohu")) {
                layoutautonull.setVisibility(View.GONE);
                btnauto.setVisibility(View.VISIBLE);
            }
        } else {
            layoutautonull.setVisibility(View.VISIBLE);
            btnauto.setVisibility(View.GONE);
        }
    }

    private void pengpaiChesk(String content) {
        int index = content.lastIndexOf("_");
        titleName = content.substring(index + 1, content.length());
    }

    public void chesk(String content) {
        for (int i = 0; returnData != null && i < returnData.size(); i++) {
            String temp = returnData.get(i).getWebsiteUrl();
            temp = temp.substring(temp.indexOf("."), temp.lastIndexOf("."));
            if (content.contains(temp)) {
                fenghuangFlag = true;
                otherWebPosition = i;
                break;
            }
        }
        if (fenghuangFlag) {
            layoutautonull.setVisibility(View.GONE);
            btnauto.setVisibility(View.VISIBLE);
        }
        urlAddress = content;
    }

    public boolean canParm[] = new boolean[4];

    private void getparmConfig() {
        if ('1' == parmTitle.charAt(0)) {
            if ('0' == parmTitle.charAt(1)) {
                canParm[0] = true;
            } else {
                canParm[0] = false;
            }
        } else {
            canParm[0] = true;
        }
        if ('1' == parmUrl.charAt(0)) {
            if ('0' == parmUrl.charAt(1)) {
                canParm[1] = true;
            } else {
                canParm[1] = false;
            }
        } else {
            canParm[1] = true;
        }
        if ('1' == parmContent.charAt(0)) {
            if ('0' == parmContent.charAt(1)) {
                canParm[2] = true;
            } else {
                canParm[2] = false;
            }
        } else {
            canParm[2] = true;
        }
        if ('1' == parmAuthor.charAt(0)) {
            if ('0' == parmAuthor.charAt(1)) {
                canParm[3] = true;
            } else {
                canParm[3] = false;
            }
        } else {
            canParm[3] = true;
        }
    }

    public void initCountDownTimer(long time) {
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tasktime.setText(DateHelper.getCountTimeByLong(millisUntilFinished));
            }

            @Override
            public void onFinish() {
            }
        };
    }

    private void setDetail(TaskInfo info) throws Exception {
        Message message = new Message();
        if (taskBean.getUserStatus() == 2) {
            btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
            btnauto.setBackgroundResource(R.drawable.linear_shapegray);
            taskstatename.setText("已完成");
            message.what = 1;
            message.obj = "已完成";
        }
        taskname.setText(info.getTitle());
        if (info.getUserStatus() == 0) {
            taskstatename.setText("未接收");
            message.what = 1;
            message.obj = "未接收";
        } else if (info.getUserStatus() == 1) {
            taskstatename.setText("已接收");
            message.what = 1;
            message.obj = "已接收";
        } else if (info.getUserStatus() == 2) {
            taskstatename.setText("已完成");
            message.what = 1;
            message.obj = "已完成";
            btnauto.setBackgroundResource(R.drawable.linear_shapegray);
            btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
        }
        baseHandler.sendMessage(message);
        tasktw.setText(info.getTypeName());
        if (!StringUtil.isNull(info.getContent())) {
            tasksinglemax.setText(StringUtil.matchLinkBlank(info.getContent()));
        } else {
            tasksinglemax.setText("无");
        }
        tasknumber.setText(info.getMnumber() + "");
        if (DateHelper.match(info.getStartDate(), info.getEndDate())) {
            tasktime.setVisibility(View.VISIBLE);
            long time = Long.parseLong(DateHelper.matchTime(info.getStartDate(), info.getEndDate()));
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            initCountDownTimer(time);
            mCountDownTimer.start();
        } else {
            tasktime.setVisibility(View.VISIBLE);
            tasktime.setText(DateHelper.matchTime(info.getStartDate(), info.getEndDate()));
        }
        tasksingleshanxian.setText(info.getMaxNumSingle() == 0 ? "无限制" : info.getMaxNumSingle() + "");
        stringList = StringUtil.matchLinkList(info.getContent());
        if (stringList.size() > 0) {
            showQmuiProg();
            loadUrl();
        }
        if (stringList.size() > 1) {
            showdeagreeMessageDialog(stringList.size());
            layoutlinkvis.setVisibility(View.VISIBLE);
            textlink.setVisibility(View.VISIBLE);
            layoutlink.setVisibility(View.VISIBLE);
            texttasklinknum.setVisibility(View.VISIBLE);
            texttasklinknum.setText("共（" + stringList.size() + "）条");
            if (defaultPosition == 0) {
                layoutUp.setVisibility(View.GONE);
            }
            layoutUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (defaultPosition > 0) {
                        defaultPosition = defaultPosition - 1;
                        loadUrl();
                    }
                    if (defaultPosition == 0) {
                        layoutUp.setVisibility(View.GONE);
                        layoutDown.setVisibility(View.VISIBLE);
                    }
                    showQmuiProg();
                }
            });
            layoutDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (defaultPosition < stringList.size() - 1) {
                        defaultPosition = defaultPosition + 1;
                        loadUrl();
                    }
                    if (defaultPosition == stringList.size() - 1) {
                        layoutDown.setVisibility(View.GONE);
                        layoutUp.setVisibility(View.VISIBLE);
                    }
                    showQmuiProg();
                }
            });
        } else {
            layoutlinkvis.setVisibility(View.GONE);
            if (StringUtil.isNull(link)) {
                webView.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
                llWebviewerror.setVisibility(View.VISIBLE);
            }
        }

        //判断还能提交多少
        if (info.getMaxNumSingle() != 0) {
            if (info.getMaxNumSingle() <= ipush.getTotalRows()) {
                noCanSubmit = true;
            } else {
                noCanSubmit = false;
            }
        } else {
            noCanSubmit = false;
        }
        // 有附件就显示附件
        setFileView(info);
    }


    private void setFileView(TaskInfo info) {
        String fileString = info.getFileData();
        if (!StringUtil.isNull(fileString)) {
            final List<FileBean> mediaList = com.alibaba.fastjson.JSONObject.parseArray(fileString, FileBean.class);
            if (mediaList == null || mediaList.size() == 0) {
                llAttach.setVisibility(View.GONE);
            } else {
                llAttach.setVisibility(View.VISIBLE);
                attachAdapter = new AttachAdapter(this, mediaList, app);
                listattachment.setAdapter(attachAdapter);
                listattachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(TaskDetailzpzAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", (Serializable) mediaList.get(position));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    public void loadUrl() {
        Log.w("ct--", "loadUrl == link " + link);
        link = stringList.get(defaultPosition);
        if (StringUtil.isNull(link)) {
            llProgressBar.setVisibility(View.GONE);
            llWebviewerror.setVisibility(View.VISIBLE);
        } else {
            webView.loadUrl(link);
        }
    }


    public void getTaskInfo() {
        requestCode = TASKINFO;
        TaskInfoApi taskInfoApi = new TaskInfoApi();
        taskInfoApi.setShowProgress(true);
        taskInfoApi.setHeader(app.getCookie());
        taskInfoApi.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, taskInfoApi);
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageNo == 1) {
            pageNo += 1;
        }
        showProgress = false;
        lodingData = 1;
        return true;
    }

    @Override
    public void reCall() {
        pageNo = 1;
    }


    public void showProp(View view) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.msg))
                .setMessage(getString(R.string.taskisfirstckeck))
                .show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;


    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }


    private class HelloWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            llProgressBar.setVisibility(View.GONE);
            commonStateLayout.setVisibility(View.GONE);
            Log.e("test", "onPageFinished");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            //断网或者网络连接超时
            Log.e("test", "onReceivedError 4个参数");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书无效时不继续加载
            sslErrorHandler.cancel();
        }
    }

    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("test", "onProgressChanged:" + newProgress);
            if (newProgress == 100) {
                try {
                    dismissQmuiProg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public class JSHook {
        @JavascriptInterface
        public void showAndroid() {
            finish();
        }

        @JavascriptInterface
        public void showAlert() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(TaskDetailzpzAcy.this)
                            .setTitle("系统提示")
                            .setMessage("已落实的不能进行操作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();

                                }
                            })
                            .show();
                }
            });
        }

    }

    @OnClick({R.id.btnauto, R.id.btnoauto, R.id.textlink, R.id.layoutlinkvis, R.id.imgwenhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnauto:
                if (!noCanSubmit) {
                    isAuto = true;
                    if (requestPermission()) {
                        tojump();
                    }
                } else {
                    ProjectUtil.show(this, "单人提交达到上限!");
                }
                break;
            case R.id.btnoauto:
                isAuto = false;
                showMenuDialog();
                break;
        }
    }

    public void tojump() {
        if (checkUrlType(link) == 4) {
            isWB = true;
            mSsoHandler = new SsoHandler(this);
            token = SpUtil.getInstance(this).getStringSp("weibotoken");
            wbuId = SpUtil.getInstance(this).getStringSp("weibouid");
            String name = SpUtil.getInstance(this).getStringSp("name");
            String img = SpUtil.getInstance(this).getStringSp("profile_image_url");
            if (!StringUtil.isNull(name) || !StringUtil.isNull(img)) {
                app.setWbImgUrl(img);
                app.setWbName(name);
            }
            if (StringUtil.isNull(token) || StringUtil.isNull(wbuId)) {
                getWeiboToken();
                getUserInfo(token, wbuId);
            } else {
                startIntent();
            }
        } else {
            if (checkUrlType(link) == 5) {
                isWB = false;
                loginWeChat();
            } else {
                ProjectUtil.show(TaskDetailzpzAcy.this, "该任务不支持自动完成!");
            }
        }
    }


    private void loginWeChat() {
        if (StringUtil.isNull(SpUtil.getInstance(TaskDetailzpzAcy.this).getStringSp("wechatname"))) {
            SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("link", link);
            SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("title", taskInfo.getTitle());
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            app.getApi().sendReq(req);
        } else {
            try {
                talkDialog();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    private boolean isAuto = false;

    private void chooseWbDialog() {
        final String[] items = new String[]{"转发", "评论"};
        final QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(TaskDetailzpzAcy.this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendWBMessage(which);
                dialog.dismiss();
            }
        }).show();
    }


    public void changeClickState() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                canClick = false;
            }
        }, 3000);
    }

    private void showMenuDialog() {
        String[] items = new String[]{"浏览器打开链接", "复制链接到剪贴板", "上报帖文/截图"};
        final QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(TaskDetailzpzAcy.this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            if (!StringUtil.isNull(link)) {
                                if (checkUrlType(link) == 6) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy.this);
                                    openTencetApplication();
                                } else if (checkUrlType(link) == 7) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy.this);
                                    openToujiaoApplication();
                                } else if (checkUrlType(link) == 8) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy.this);
                                    openWangyiApplication();
                                } else {
                                    ScreenShotUtil.openUrl(link, TaskDetailzpzAcy.this);
                                }
                            } else {
                                ProjectUtil.show(TaskDetailzpzAcy.this, "链接为空!");
                            }
                        } else if (which == 1) {
                            if (!StringUtil.isNull(link)) {
                                ScreenShotUtil.copy(link, TaskDetailzpzAcy.this);
                            } else {
                                ProjectUtil.show(TaskDetailzpzAcy.this, "链接为空!");
                            }
                        } else if (which == 2) {
                            if (!noCanSubmit) {
                                if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0) && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
                                    PictureSelector.create(TaskDetailzpzAcy.this).openGallery(PictureMimeType.ofImage())
                                            .freeStyleCropEnabled(true)        // 裁剪框是否可拖拽
                                            .showCropFrame(true)    // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                            .rotateEnabled(true)
                                            .scaleEnabled(true)
                                            .minSelectNum(1)// 最小选择数量
                                            .maxSelectNum(5)// 最大图片选择数量
                                            .enableCrop(false)//是否开启剪切
                                            .withAspectRatio(9, 18)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                            .compress(true)// 是否压缩
                                            .forResult(188);
                                } else {
                                    Intent intent = new Intent(TaskDetailzpzAcy.this, ReportedZpzCommentAcy.class);
                                    intent.putExtra("task", taskBean);
                                    intent.putExtra("submitCountemp", stringList.size());
                                    if (taskInfo != null) {
                                        intent.putExtra("taskinfo", taskInfo);
                                    }
                                    startActivityForResult(intent, 0);
                                }
                            } else {
                                ProjectUtil.show(TaskDetailzpzAcy.this, "单人提交达到上限!");
                            }
                        }
                    }
                })
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onTelLinkClick(String phoneNumber) {

        }

        @Override
        public void onMailLinkClick(String mailAddress) {

        }

        @Override
        public void onWebUrlLinkClick(String url) {
            if (checkUrlType(url) == 6) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy.this);
                openTencetApplication();
            } else if (checkUrlType(url) == 7) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy.this);
                openToujiaoApplication();
            } else if (checkUrlType(url) == 8) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy.this);
                openWangyiApplication();
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
        // 判断resultCode 为-1 （=Activity.RESULT_OK）时再拿data 不然data会为空
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    this.result = resultCode;
                    this.intent = data;
                    ((AppData) getApplication()).setResult(resultCode);
                    ((AppData) getApplication()).setIntent(data);
                    if (!isWB) {
                        requestWindown();
                    } else {
                        chooseWbDialog();
                    }
                    break;
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    showQmuilodingProg();
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i("test", "裁剪后的图片:" + selectList.get(i).getCompressPath());
                        //直接上传
                        fileUpload(new File(selectList.get(i).getCompressPath()));
                    }
                    break;
                case FENGHUANGREBIND:
                    getTaskInfo();
                    break;
                case UNPRESENCE:
                    getTaskInfo();
                    request();
                    break;
                case REBIND:
                    sendPengPaiMessage(newMessage);
                    break;
            }
        } else if (resultCode == 2) {
            getTaskInfo();
        } else if (resultCode == 3) {
            getTaskInfo();
        }
    }

    public void showQmuilodingProg() {
        if (lodingDialog != null && !lodingDialog.isShowing()) {
            lodingDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lodingDialog.dismiss();
                }
            }, 5000);
        }
    }

    public void dismissQmuilodingProg() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
        }
    }

    public void getIpush() {
        requestCode = IPUSH;
        IpushApi ipushApi = new IpushApi();
        ipushApi.setShowProgress(showProgress);
        ipushApi.setHeader(app.getCookie());
        ipushApi.setId(taskBean.getId() + "");
        ipushApi.setPageNo(pageNo);
        pClass.startHttpRequest(this, ipushApi);
    }

    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        UploadFileApi api = new UploadFileApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            String type = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            } else {
                api.setImg(file);
            }
        }
        if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0) && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
            api.setUploadFileTaskId(taskInfo.getId() + "");
        }
        pClass.startHttpRequest(this, api);
    }

    public int uploadNum = 0;
    private boolean isCommit = false;
    private int READ_AND_WRITE_EXTERNAL_STORAGE = 10;

    private void submitCommon() {
        requestCode = PUSH;
        PushApi pushApi = new PushApi();
        pushApi.setShowProgress(showProgress);
        pushApi.setHeader(app.getCookie());
        pushApi.setId(taskBean.getId() + "");
        pushApi.setTitle("");
        pushApi.setContent("");
        pushApi.setUrl("");
        pushApi.setRemark("");
        pushApi.setAuthor("");
        pushApi.setParamUserId(taskBean.getReceiverId() + "");
        if (mediaTypeArrayList != null) {
            if (mediaTypeArrayList.size() > 0) {
                List<FileBean> fileCommonList = new ArrayList<FileBean>();
                for (MediaType mediaType : mediaTypeArrayList) {
                    if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                        fileCommonList.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                    }
                }
                if (fileCommonList.size() > 0) {
                    pushApi.setFileData(fileCommonList);
                }
            }
        }
        pClass.startHttpRequest(this, pushApi);
    }

    private void submitOnlyFileCommon() throws Exception {
        FileBean fileBean;
        if (mediaTypeArrayList != null) {
            if (mediaTypeArrayList.size() > 0) {
                List<FileBean> fileCommonList = new ArrayList<FileBean>();
                for (MediaType mediaType : mediaTypeArrayList) {
                    if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                        fileCommonList.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                    }
                }
                if (fileCommonList.size() > 0) {
                    for (int i = 0; i < fileCommonList.size(); i++) {
                        fileBean = fileCommonList.get(i);
                        requestCode = PUSH;
                        PushApi pushApi = new PushApi();
                        pushApi.setShowProgress(showProgress);
                        pushApi.setHeader(app.getCookie());
                        pushApi.setId(taskBean.getId() + "");
                        pushApi.setTitle("");
                        pushApi.setContent("");
                        pushApi.setUrl("");
                        pushApi.setRemark("");
                        pushApi.setAuthor("");
                        pushApi.setFileData(null);
                        pushApi.setFileBean(fileBean);
                        pushApi.setParamUserId(taskBean.getReceiverId() + "");
                        pClass.startHttpRequest(this, pushApi);
                    }
                } else {
                    ProjectUtil.show(this, "请添加附件!");
                }
            } else {
                ProjectUtil.show(this, "请添加附件!");
            }
        } else {
            ProjectUtil.show(this, "请添加附件!");
        }
    }

    boolean noCanSubmit = false;


    public void showDialog() {
        final MyDialog myDialog = new MyDialog(TaskDetailzpzAcy.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("未安装QQ浏览器，是否立即安装？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                ProjectUtil.launchAppDetail(TaskDetailzpzAcy.this, "com.tencent.mtt", "");
                myDialog.dismiss();
            }
        });
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    public void askForPermission() {
        startIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public boolean requestSaveStorage() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "打开读写手机存储权限", READ_AND_WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d("test", "onPermissionsGranted:" + requestCode + ":" + perms.size());
        switch (requestCode) {
            case 10:
                for (int i = 0; i < perms.size(); i++) {
                    if (perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        tojump();
                    } else if (perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("test", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        switch (requestCode) {
            case 10:
                for (int i = 0; i < perms.size(); i++) {
                    if (perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    } else if (perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    }
                }
                break;
        }
    }

    public boolean requestPermission() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "", READ_AND_WRITE_EXTERNAL_STORAGE, perms);
        }
        return false;
    }

    private void startIntent() {
        if (!isWB) {
            requestWindown();
        } else {
            chooseWbDialog();
        }
    }

    public void requestWindown() {
        try {
            showWechatDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void test() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        app.getApi().sendReq(req);
    }

    private void openWeChatApplication() {
        Intent intent2 = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        startActivity(intent2);
    }

    private void openToujiaoApplication() {
        if (checkAppInstalled(this, "com.ss.android.article.news")) {
            Intent intent2 = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news");
            startActivity(intent2);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    private void openTencetApplication() {
        if (checkAppInstalled(this, "com.tencent.news")) {
            Intent intent2 = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.tencent.news");
            startActivity(intent2);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    private void openWangyiApplication() {
        if (checkAppInstalled(this, "com.netease.newsreader.activity")) {
            Intent intent2 = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.netease.newsreader.activity");
            startActivity(intent2);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }


    // 5 微信，4 微博，3 博客，2 论坛/贴吧，6 腾讯新闻，7 头条，8 网易新闻，其他为 1
    int[] urlType = new int[10];

    public int checkUrlType(String url) {
        urlType[0] = url.indexOf("weixin.qq.com");
        urlType[1] = url.indexOf("weibo.");
        urlType[2] = url.indexOf("blog.");
        urlType[3] = url.indexOf("bbs.");
        urlType[4] = url.indexOf("bbs1.");
        urlType[5] = url.indexOf("tieba.");
        urlType[6] = url.indexOf("forum.");
        urlType[7] = url.indexOf("new.qq.");
        urlType[8] = url.indexOf("toutiao");
        urlType[9] = url.indexOf("news.163.");
        int value = 1;
        if (urlType[0] != -1) {
            value = 5;
        } else if (urlType[1] != -1) {
            value = 4;
        } else if (urlType[2] != -1) {
            value = 3;
        } else if (urlType[3] != -1 || urlType[4] != -1 || urlType[5] != -1 || urlType[6] != -1) {
            value = 2;
        } else if (urlType[7] != -1) {
            value = 6;
        } else if (urlType[8] != -1) {
            value = 7;
        } else if (urlType[9] != -1) {
            value = 8;
        }
        return value;
    }


    public void getUserInfo(String code, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", code);
        params.put("uid", uid);
        OkHttpUtils
                .get()
                .url("https://api.weibo.com/2/users/show.json")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("test", "request:;Exception:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("test", "response:" + response);
                        try {
                            JSONObject jsonobject = new JSONObject(response);
                            String name = jsonobject.getString("name");
                            String profile_image_url = jsonobject.getString("profile_image_url");
                            if (!StringUtil.isNull(name)) {
                                app.setWbName(name);
                                SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("name", name);
                            } else {
                                app.setWbName("...");
                                SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("name", "...");
                            }
                            if (!StringUtil.isNull(profile_image_url)) {
                                app.setWbImgUrl(profile_image_url);
                                SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("profile_image_url", profile_image_url);
                            } else {
                                app.setWbImgUrl("...");
                                SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("profile_image_url", "...");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void sendWBMessage(int which) {
        if (which == 0) {
            commentDialog = new CommentDialog(this, "转发", 999);
        } else {
            commentDialog = new CommentDialog(this, "评论", 999);
        }
        commentDialog.show();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String content) {
                if (!StringUtil.isNull(content)) {
                    if (which == 0) {
                        sendWBmsg(token, content, link);
                    } else if (which == 1) {
                        try {
                            sendCommentWBMsg(token, content, link);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                commentDialog.dismiss();
            }
        });
    }


    public String paramsConvertUrl(Map<String, String> params) {

        Set<Map.Entry<String, String>> set = params.entrySet();
        StringBuilder sb = new StringBuilder();
        sb.append("?");

        for (Map.Entry<String, String> entry : set) {

            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        String s = sb.toString();
        s = s.substring(0, s.length() - 1);
        return s;
    }

    private void sendCommentWBMsg(String code, String text, String link) throws Exception {
        String mid = "";
        if (link.indexOf("?") != -1) {
            String temp = link.substring(0, link.indexOf("?"));
            temp = temp.substring(temp.lastIndexOf("/") + 1, temp.length());
            mid = Id2MidUtil.Uid2Mid(temp);
        } else {
            String temp = link.substring(link.lastIndexOf("/") + 1, link.length());
            mid = Id2MidUtil.Uid2Mid(temp);
        }
        try {
            showQmuiProg();
            Map<String, String> params = new HashMap<>();
            params.put("access_token", code);
            params.put("comment", text);
            params.put("id", mid);
            OkHttpUtils
                    .post()
                    .url("https://api.weibo.com/2/comments/create.json")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                            ProjectUtil.show(TaskDetailzpzAcy.this, "由于用户设置，你无法回复评论。");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("test", "response:" + response);
                            dismissQmuiProg();
                            gotoActivity(text);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendOtherMessage(final int code) {
        commentDialog = new CommentDialog(this, "评论", 999);
        commentDialog.show();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String content) {
                Message message = handler.obtainMessage();
                message.what = code;
                message.obj = content;
                handler.sendMessage(message);
                commentDialog.dismiss();
            }
        });
    }


    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";


    public JSON sendIFengComment(String topic_id, List<String> cookies, String commentContent) {
        com.alibaba.fastjson.JSONObject newsInfo = getIFengNewsInfo(topic_id);
        Pattern pattern = Pattern.compile("commentJsonVarStr___=(.*);");
        String commentApi = "http://comment.ifeng.com/post";
        String nextUrl = "";
        Map<String, String> params = null;
        try {
            // 根据文章信息组装评论参数
            params = new HashMap<>();
            params.put("from", "pc");
            params.put("quote_id", "undefined");
            params.put("format", "js");
            params.put("callback", "postCmt");
            params.put("doc_url", newsInfo.getString("commentUrl"));
            params.put("docName", URLEncoder.encode(newsInfo.getString("title"), "UTF-8"));
            params.put("content", URLEncoder.encode(commentContent, "UTF-8"));
            params.put("skey", newsInfo.getString("skey"));
            // 伪装请求
            Request request = new Request.Builder()
                    .url(commentApi + map2GetStyle(params))
                    .addHeader("Cookie", listCookie2Str(cookies))
                    .addHeader("User-Agent", USER_AGENT)
                    .addHeader("Referer", "http://gentie.ifeng.com/c/comment/" + topic_id)
                    .build();

            OkHttpClient client = new OkHttpClient().newBuilder().followRedirects(false).build();
            nextUrl = client.newCall(request).execute().body().string();

        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissQmuiProg();
                    ProjectUtil.show(TaskDetailzpzAcy.this, "评论失败!");
                }
            });
        }

        System.out.println("[DEBUG]" + commentApi + map2GetStyle(params));
        Matcher matcher = pattern.matcher(nextUrl);
        if (matcher.find()) {
            com.alibaba.fastjson.JSONObject newsCommentRet = JSON.parseObject(matcher.group(1));
            try {
                gotoFengHuangActivity(commentContent);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return newsCommentRet;
        } else {
            return null;
        }
    }

    public String listCookie2Str(List<String> cookies) {
        StringBuffer cookieBuffer = new StringBuffer();
        for (String cookie : cookies)
            cookieBuffer.append(cookie);

        return cookieBuffer.toString();
    }

    public String map2GetStyle(Map<String, String> kvMaps) {
        boolean isFirst = true;
        StringBuffer allParams = new StringBuffer();
        if (kvMaps != null && kvMaps.keySet().size() > 0) {
            for (Map.Entry<String, String> entry : kvMaps.entrySet()) {
                if (isFirst) {
                    allParams.append("?" + entry.getKey() + "=" + entry.getValue());
                    isFirst = false;
                } else {
                    allParams.append("&" + entry.getKey() + "=" + entry.getValue());
                }
            }
            return allParams.toString();
        } else {
            return "";
        }
    }

    /*
     * 获取新闻的基本信息
     * @return title,commentUrl,skey
     * */
    public com.alibaba.fastjson.JSONObject getIFengNewsInfo(String topic_id) {
        Pattern pattern = Pattern.compile("allData\\s=\\s(.*);");
        String content = "";
        try {
            Request request = new Request.Builder().url("http://gentie.ifeng.com/c/comment/" + topic_id).addHeader("User-Agent", USER_AGENT).build();
            content = new OkHttpClient().newBuilder().followRedirects(false).build().newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        com.alibaba.fastjson.JSONObject NewsInfo;
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            NewsInfo = JSON.parseObject(matcher.group(1));
            return NewsInfo;
        } else {
            return null;
        }
    }


    /**
     * 微博账户
     *
     * @param comment
     */
    private void gotoActivity(String comment) {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpzAcy.this, WanYIInfoActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("task", taskBean);
        intent.putExtra("link", "1");
        intent.putExtra("url", link);
        startActivityForResult(intent, 0);
    }

    private void gotoFengHuangActivity(String comment) throws IOException {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpzAcy.this, FengHuangInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", comment);
        bundle.putString("NickName", "");
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", titleName);
        bundle.putString("url", urlAddress);
        bundle.putString("picHead", "http://id.ifeng.com/static/images/security/i_wrap_bg_24.png");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    private void gotoPengPaiActivity(String comment) throws IOException {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpzAcy.this, PengPaiInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", comment);
        intent.putExtra("task", taskBean);
        bundle.putString("url", urlAddress);
        bundle.putString("data", "");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    public void sendWBmsg(String code, String text, String link) {
        try {
            showQmuiProg();
            Map<String, String> params = new HashMap<>();
            params.put("access_token", code);
            params.put("status", text + link);
            OkHttpUtils
                    .post()
                    .url("https://api.weibo.com/2/statuses/share.json")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                            ProjectUtil.show(TaskDetailzpzAcy.this, "转发失败,Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("test", "response:" + response);
                            timelineWb();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void timelineWb() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", token);
            OkHttpUtils
                    .get()
                    .url("https://api.weibo.com/2/statuses/user_timeline.json")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", "request:;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("test", "response:" + response);
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                JSONArray statuses = jsonobject.getJSONArray("statuses");
                                JSONObject jsonObject = statuses.getJSONObject(0);
                                blogId = jsonObject.getString("idstr");
                                dismissQmuiProg();
                                WeiboPageUtils mWeiboPageUtils = new WeiboPageUtils(TaskDetailzpzAcy.this, app.getAuthInfo(), taskBean);
                                mWeiboPageUtils.startWeiboDetailPage(blogId, SpUtil.getInstance(TaskDetailzpzAcy.this).getStringSp("weibouid"), true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        Toast.makeText(this, "success", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    private void getWeiboToken() {
        mSsoHandler.authorizeWeb(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken token) {
                Log.e("test", "wbsuccess");
                getUserInfo(token.getToken(), token.getUid());
                SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("weibotoken", token.getToken());
                SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("weibouid", token.getUid());
            }

            @Override
            public void cancel() {
                Log.e("test", "wbcancel");
                ProjectUtil.show(TaskDetailzpzAcy.this, "微博授权失败!");
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                Log.e("test", "wbonFailure" + errorMessage.getErrorMessage() + ";errorcode:" + errorMessage.getErrorCode());
                ProjectUtil.show(TaskDetailzpzAcy.this, "微博授权失败!");
            }
        });
    }


    public void getToken1() {
        gotoWebActivity("");
    }

    private void gotoWebActivity(String s) {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpzAcy.this, MineAboutAcy.class);
        intent.putExtra("task", taskBean);
        intent.putExtra("link", s);
        startActivity(intent);
    }

    public void shareToWeChat(String url) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        String title = "";
        if (taskInfo.getTitle().indexOf("转发") != -1) {
            title = taskInfo.getTitle().replace("转发", "");
        } else {
            title = taskInfo.getTitle();
        }
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = "网页描述";
        SpUtil.getInstance(this).setStringSp("wechatitle", title);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        app.getApi().sendReq(req);
    }

    public void showSuccessDialog() {
        final MyDialogtwo myDialog = new MyDialogtwo(TaskDetailzpzAcy.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    private String wxImagePath;

    private void showConfirmMessageDialog() {
        final QMUIDialog.CheckBoxMessageDialogBuilder qmuid = new QMUIDialog.CheckBoxMessageDialogBuilder(this);
        qmuid.setTitle("微信自动完成功能:分享成功后请在微信朋友圈手动截图再上传!")
                .setMessage("以后不再提示?")
                .addAction("否", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("是", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        SpUtil.getInstance(TaskDetailzpzAcy.this).setBooleanSp("commit", qmuid.isChecked());
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    private void showWechatDialog() {
        String[] items = new String[]{"分享到微信", "上传截图"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    shareToWeChat(link);
                } else if (which == 1) {
                    PictureSelector.create(TaskDetailzpzAcy.this)
                            .openGallery(PictureMimeType.ofImage())
                            .freeStyleCropEnabled(true)        // 裁剪框是否可拖拽
                            .showCropFrame(true)    // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .rotateEnabled(true)
                            .scaleEnabled(true)
                            .minSelectNum(1)// 最小选择数量
                            .maxSelectNum(1)// 最大图片选择数量
                            .enableCrop(false)//是否开启剪切
                            .withAspectRatio(3, 4)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .compress(true)// 是否压缩
                            .forResult(188);
                }
            }
        }).addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).create(mCurrentDialogStyle).show();
    }

    public void cutImageWechat(String content) {
        DrawPictureUtil mDrawPictureUtil = new DrawPictureUtil(this);
        mDrawPictureUtil.setListener(new DrawPictureUtil.Listener() {
            @Override
            public void onSuccess(String path) {
                TaskDetailzpzAcy.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "长图生成完成，点击下方按钮查看！", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFail() {
                TaskDetailzpzAcy.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        Info info = new Info();
        info.setContent(content);
        info.setImageList(null);
        mDrawPictureUtil.setData(info, null);
        mDrawPictureUtil.startDraw();
    }

    private void showdeagreeMessageDialog(int size) {
        final MyDialogtwo myDialog = new MyDialogtwo(TaskDetailzpzAcy.this, R.style.MyDialog);
        myDialog.setTitle("注意");
        myDialog.setMessage("该任务包含" + size + "条链接！");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    public void editWechatReplay() throws Exception {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("请在微信粘贴").setPlaceholder("这一刻的想法...")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            try {
                                copyText(text.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("ideawechat", text.toString());

                        } else {
                            SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("ideawechat", "");
                        }
                        dialog.dismiss();
                        shareToWeChat(link);
                    }
                })
                .show();
    }

    private void talkDialog() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        builder.setContentView(R.layout.dialog_taskwechat);
        Window window = builder.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final EditText ed_reply = (EditText) window.findViewById(R.id.ed_reply);
        LinearLayout bt_publish = (LinearLayout) window.findViewById(R.id.bt_publish);
        bt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replyContent = ed_reply.getText().toString().trim();
                if (!StringUtil.isNull(replyContent)) {
                    try {
                        copyText(replyContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("ideawechat", replyContent);
                } else {
                    SpUtil.getInstance(TaskDetailzpzAcy.this).setStringSp("ideawechat", "");
                }
                shareToWeChat(link);
                builder.dismiss();
            }
        });
    }

    private void sendPengPaiMessage(final String newMessage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("c", titleName);
                params.put("commentType", "1");
                params.put("content", newMessage);
                try {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Cookie", currentCookie);
                    headers.put("Accept", "application/json, text/javascript, */*; q=0.01");
                    headers.put("Accept-Encoding", "gzip, deflate, br");
                    headers.put("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8");
                    headers.put("Connection", "keep-alive");
                    headers.put("Content-Length", "<calculated when request is sent>");
                    headers.put("DNT", "1");
                    headers.put("Host", "www.thepaper.cn");
                    headers.put("Origin", "https://www.thepaper.cn");
                    headers.put("Referer", "https://www.thepaper.cn/newsDetail_forward_7019277");
                    headers.put("Sec-Fetch-Dest", "empty");
                    headers.put("Sec-Fetch-Mode", "cors");
                    headers.put("Sec-Fetch-Site", "same-origin");
                    headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.113 Safari/537.36");
                    headers.put("X-Requested-With", "XMLHttpRequest");
                    OkHttpUtils.postString().url("https://www.thepaper.cn/www/comment.msp").headers(headers).
                            content(new Gson().toJson(params))
                            .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("test", " ;Exception:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        if (jsonObject.getString("resultCode").equals("1")) {
                                            gotoPengPaiActivity(newMessage);
                                        } else {
                                            Toast.makeText(context, jsonObject.getString("resultMsg"), Toast.LENGTH_SHORT).show();
                                            BindListResponse.ReturnDataBean returnDataBean = returnData.get(otherWebPosition);
                                            I.toReBindAcy(TaskDetailzpzAcy.this, returnDataBean, REBIND);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DIALOG:
                    headersCookie = (List<String>) msg.obj;
                    sendOtherMessage(SENDCOMMENT);
                    break;
                case SENDCOMMENT:
                    showQmuiProg();
                    final String content = (String) msg.obj;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sendIFengComment(titleName, headersCookie, content);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case PENGPAICONTENT:
                    showQmuiProg();
                    try {
                        newMessage = (String) msg.obj;
                        sendPengPaiMessage((String) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
