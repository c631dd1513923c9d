/*
 * Shows one task's detail and lets the user finish it either by posting a comment on a thepaper
 * page through a stored, server-held cookie, or by uploading screenshots. Loading is chained:
 * initView calls getTaskInfo, whose onSuccess branch for code 3 starts the bind-list fetch
 * (request) and the push-record fetch (getIpush). The code 4 branch then runs getInfo and
 * setDetail, which fill the view and load the task's links into the WebView. The auto button goes
 * through checkCookieStatus, requestPermission and tojump to a comment dialog, then to the
 * handler, which calls sendPengPaiMessage. The manual menu goes through image picking, fileUpload
 * per file, and then the PushApi submits. The shared requestCode field decides which onSuccess
 * branch handles each response, so each request method sets it just before starting its request.
 */
package elmemex.com.wp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.blankj.utilcode.util.ToastUtils;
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
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.IpushApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.HttpPost;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.WeiboPageUtils;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.activity.acy.BindAccountActivity;
import elmemex.com.wp.view.activity.acy.PengPaiInfoActivity;
import elmemex.com.wp.view.activity.acy.WanYIInfoActivity;
import elmemex.com.wp.view.adapter.AttachAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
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

public class TaskDetailzpzAcy_ThePaper extends BaseActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback {
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.webview_pb)
    WebView webView;
    @BindView(R.id.textlink)
    TextView textlink;
    @BindView(R.id.tasksingleshanxian)
    TextView tasksingleshanxian;
    @BindView(R.id.listattachment)
    MyListView listattachment;
    @BindView(R.id.tasklimit)
    TextView tasklimit;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    @BindView(R.id.ll_webviewerror)
    LinearLayout llWebviewerror;
    @BindView(R.id.tasktime)
    TextView tasktime;
    @BindView(R.id.taskstatename)
    TextView taskstatename;
    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.tasksinglemax)
    QMUILinkTextView tasksinglemax;
    @BindView(R.id.taskname)
    TextView taskname;
    @BindView(R.id.tasktw)
    TextView tasktw;
    @BindView(R.id.layouttop)
    LinearLayout layouttop;
    @BindView(R.id.btnauto)
    LinearLayout btnauto;
    @BindView(R.id.btnoauto)
    LinearLayout btnoauto;
    @BindView(R.id.layoutautonull)
    LinearLayout layoutautonull;
    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;
    @BindView(R.id.tasktitlename)
    TextView tasktitlename;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.layoutlink)
    RelativeLayout layoutlink;
    @BindView(R.id.ll_attach)
    LinearLayout llAttach;

    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.layoutlinkvis)
    LinearLayout layoutlinkvis;
    @BindView(R.id.texttasklinknum)
    TextView texttasklinknum;
    @BindView(R.id.layout_up)
    LinearLayout layoutUp;
    @BindView(R.id.layout_down)
    LinearLayout layoutDown;

    /**
     * Full task record parsed from the code 3 response; null until that response arrives, which is
     * why the back handlers check it before reading getUserStatus.
     */
    private TaskInfo taskInfo;
    private QMUITopBarLayout qmuiTopBarLayout;

    private View view;
    private View viewInfo;
    private LinearLayout llMinenfo;
    /**
     * Task summary passed in by the caller under the "task" extra; its id drives every task, push
     * and upload request, so the activity cannot work without it.
     */
    private TaskBean.Result taskBean;
    private String token;
    private String wbuId;
    private WbShareHandler shareHandler;
    private String wxImagePath;
    private SsoHandler mSsoHandler;
    private String blogId;
    private Ipush ipush;
    private boolean ipushRetried; // a failed push-record request is sent again once
    /**
     * URL currently shown in the WebView, chosen from stringList by defaultPosition in loadUrl; it
     * stays empty until a link is loaded, and the menu, tojump and checkUrlType all act on it.
     */
    String link = "";
    /**
     * Index into stringList of the link on screen; the up and down arrows keep it between 0 and
     * stringList.size() - 1.
     */
    int defaultPosition = 0;
    //上传的附件
    private AttachAdapter attachAdapter;
    /**
     * Images returned by the picker for request 188; its size is the number of upload responses to
     * wait for before the manual submit.
     */
    private List<LocalMedia> selectList;
    /**
     * Attachments the server has already accepted, one per successful upload response;
     * submitCommon and submitOnlyFileCommon build their FileBean lists from it.
     */
    ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    private boolean isWB = false;
    /**
     * True on the auto-complete path and false on the manual menu path; it decides how upload and
     * push responses are handled in onSuccess.
     */
    private boolean isAuto = false;
    private boolean isCommit = false;
    private Context context;

    private CountDownTimer mCountDownTimer;

    private QMUITipDialog lodingDialog;
    /**
     * Request code for the storage permission request; onPermissionsGranted only acts on results
     * that carry this code.
     */
    private int READ_AND_WRITE_EXTERNAL_STORAGE = 10;

    /**
     * Per-field flag strings from the task; the first character '0' means the field is not needed,
     * and getparmConfig reads the second character when the first is '1'.
     */
    private String parmTitle, parmUrl, parmContent, parmAttach, parmAuthor;
    /**
     * Set in setDetail once the user's push count has reached the task's per-person maximum; both
     * submit entry points refuse to go on while it is true.
     */
    boolean noCanSubmit = false;
    /**
     * Bind-list entries kept only when the bind-list response code is "100"; getInfo and chesk
     * read it, so they depend on that response having arrived first.
     */
    private List<BindListResponse.ReturnDataBean> returnData;
    private BindListResponse responsse;
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";

    private String newMessage = "";
    /**
     * Position in the bind list of the first entry whose website URL contains "thepaper"; it stays
     * -1 if no entry matches.
     */
    private int index = -1;

    private CommentDialog commentDialog;

    /**
     * Counts answered manual uploads, refused ones included; when it reaches selectList.size() the
     * accepted files are submitted and it is reset to 0.
     */
    public int uploadNum = 0;
    /**
     * Set by getTaskInfo and fileUpload and cleared by onResume. initView and onActivityResult send
     * their requests just before the screen resumes, so onResume then sends no task request of its
     * own, whose code would take over the replies still to come.
     */
    private boolean requestedBeforeResume = false;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Main-thread handler fed by sendOtherMessage; for PENGPAICONTENT it keeps the typed text in
     * newMessage so a REBIND result can resend it, then posts the comment, or asks for a network
     * connection first when offline.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PENGPAICONTENT) {
                if (!ProjectUtil.isNetworkConnected(context)) {
                    connectNetwork();
                } else {
                    showQmuiProg();
                    try {
                        newMessage = (String) msg.obj;
                        sendPengPaiMessage((String) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * What codes for the comment handler and request codes for child activities; REBIND and
     * UNPRESENCE come back through onActivityResult, and BINDRESULT starts the bind screen.
     */
    private static final int PENGPAICONTENT = 1004;
    private static final int REBIND = 1005;
    private static final int UNPRESENCE = 1006;
    private static final int BINDRESULT = 1007;

    /**
     * Stored account for the bound site, filled by requestAccountInfo; tojump treats null as "auto
     * completion not supported" and a non-"100" code as "account needs binding".
     */
    private AccountResponse accountResponse;

    /**
     * Cookie for the bound site account, decoded from the password field of the account response
     * and sent as the Cookie header of the comment post.
     */
    private String cuurrentCookie;
    /**
     * Value sent as the "c" form field of the comment post, cut from the task content by
     * pengpaiChesk.
     */
    private String titleName;
    /**
     * Posts the comment on a new thread, because the HttpPost call returns the response body
     * directly and so blocks until the server answers.
     */
    private void sendPengPaiMessage(final String content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Form fields: c is the part of the task content after its last underscore,
                // commentType is fixed at "1", and content is the user's text.
                Map<String, String> param = new HashMap<>();
                param.put("c", titleName);
                param.put("commentType", "1");
                param.put("content", content);
                try {
                    Log.e("TAG", "==========asdasdasdasd======");
                    String response = HttpPost.getInstance().httpMessagePost("https://www.thepaper.cn/www/comment.msp", param,cuurrentCookie);
                    JSONObject jsonObject = new JSONObject(response);
                    String resultCode=jsonObject.getString("resultMsg");
                    // Success is recognised by comparing the server's resultMsg text with the
                    // "published" message, not by a numeric code; any other text takes the else
                    // branch.
                    if (resultCode.equals("发表成功")) {
                        gotoPengPaiActivity(content);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("resultMsg"));
                        BindListResponse.ReturnDataBean returnDataBean = returnData.get(otherWebPosition);
                        I.toReBindAcy(TaskDetailzpzAcy_ThePaper.this, returnDataBean, REBIND);
                    }
                } catch (Exception ex) {
                    Log.e("TAG", "==========asdasdasdasd======"+ex);
                    ex.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Builds the screen in two layers: the outer layout holds the top bar, and the task layout is
     * inflated into ll_minenfo. setContentView runs before init so that ButterKnife can bind the
     * task fields from viewInfo before initView uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.detail_task), true, this, llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.task_detail_zpz, null);
        llMinenfo.addView(viewInfo);
        setContentView(view);
        init();
    }

    private void getPaperUserInfo(String cookie){
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        headers.put("User-Agent", USER_AGENT);
        com.zhy.http.okhttp.OkHttpUtils.get().url("https://m.thepaper.cn/modifyInfo.jsp").headers(headers).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "getPaperUserInfo》》》"+e);

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });


    }
    /**
     * The "task" extra must be read before initView, because initView calls getTaskInfo, which
     * reads taskBean's id.
     */
    private void init() {
        taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
        ButterKnife.bind(this, viewInfo);
        initView();
    }



    /**
     * Asks the app's own server for the stored account of the given website, sending the app
     * session cookie and a JSON body of user id, platform type 1 and mobile. On success the
     * password field is decoded with DesUtil into cuurrentCookie; parse or decode failures are
     * only printed, which leaves the earlier values in place.
     */
    private void requestAccountInfo(int websiteId){
        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie", app.getCookie());
            JSONObject accountjson1 = new JSONObject();

            accountjson1.put("websiteId", websiteId);
            accountjson1.put("paramUserId", app.getParamUserId());
            accountjson1.put("platformType", "1");
            accountjson1.put("mobile", app.getMobile());
            OkHttpUtils.postString().url(GlobalValue.NomalPath() +
                    "zhAccount/getAccount")
                    .headers(headers)
                    .content(accountjson1.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            Log.e("test", " ;success====>>===:" + response);
                            try {
                                // accountResponse is assigned before the decode, so a failed
                                // decode still leaves a parsed response that tojump will act on.
                                accountResponse = JSON.parseObject(response,  AccountResponse.class);
                                cuurrentCookie= DesUtil.getInstance(context).decode(accountResponse.getReturnData().getPassword());
                                getPaperUserInfo(cuurrentCookie);

                                Log.e("test", " ;success====>>==password=");


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the user's bound accounts and records where the thepaper entry sits, so the account
     * and bind screens can be given that entry. The loop stops at the first match, and both
     * bindStatus branches store the same index.
     */
    private void request(){

        Map<String, String> headers = new HashMap<>();

        try {
            headers.put("Cookie", app.getCookie());
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("paramUserId", app.getParamUserId());
            jsonObject1.put("platformType", "1");
            jsonObject1.put("mobile", app.getMobile());
            OkHttpUtils.postString().url(GlobalValue.NomalPath() +
                    "zhAccount/getBindList")
                    .headers(headers)
                    .content(jsonObject1.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            responsse= JSON.parseObject(response,BindListResponse.class);

                            for (int i=0;i<responsse.getReturnData().size();i++){
                                if (responsse.getReturnData().get(i).getWebsiteUrl().contains("thepaper")){

                                    if (responsse.getReturnData().get(i).getBindStatus()==1){
                                        index=i;

                                    }else {
                                        index=i;
                                    }
                                    break;
                                }
                            }

                            // returnData is only kept for return code "100"; any other code leaves
                            // it null, while index may still have been set from the parsed list.
                            if("100".equals(responsse.getReturnCode())){
                                try {
                                    returnData=responsse.getReturnData();
                                    if (ipush != null) getInfo(); // the push records came first
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN. Code 0 opens the comment-and-share
     * dialog; code 1 treats the event message as a file path and uploads it after a 500 ms delay,
     * showing the loading dialog first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode() == 0) {
            try {
                talkDialog();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(event.getCode() == 1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showQmuilodingProg();
                    //上传文件
                    fileUpload(new File(event.getMesssage()));
                }

            }, 500);


        }

    }

    /**
     * Back returns the task's user status to the caller as the result code and returns false
     * without calling super; Home is ignored here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                break;
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (taskInfo != null)
                        setResult(taskInfo.getUserStatus());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Registers with EventBus here, which onDestroy pairs with unregister, and sets up the Weibo
     * share handler, the loading dialog, the WebView and the link handling of the task text before
     * starting the task request.
     */
    private void initView() {
        context = this;
        EventBus.getDefault().register(this);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        lodingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("任务完成中")
                .create();

        qmuiTopBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (taskInfo != null)
                        setResult(taskInfo.getUserStatus());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        layouttop = findViewById(R.id.layouttop);

        // Exposes JSHook to page scripts under the name "hello", so a page can call
        // hello.showAndroid() or hello.showAlert(); this needs JavaScript enabled, as set on the
        // next line.
        webView.addJavascriptInterface(new JSHook(), "hello");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);   //隐藏原生的缩放控件
        //开启本地DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        // Lets images load with the page instead of being held back.
        webView.getSettings().setBlockNetworkImage(false);

        webView.setWebViewClient(new HelloWebViewClients());
        webView.setWebChromeClient(new HelloWebChromeClient());

        // Turns web URLs inside the task text into links; a tap opens the URL, or shows a "link is
        // empty" toast, and a long press copies it.
        tasksinglemax.setAutoLinkMaskCompat(Linkify.WEB_URLS);
        tasksinglemax.setOnLinkClickListener(mOnLinkClickListener);
        tasksinglemax.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onTelLinkClick(String phoneNumber) {

            }

            @Override
            public void onMailLinkClick(String address) {

            }

            @Override
            public void onWebUrlLinkClick(String url) {
                if (!StringUtil.isNull(url)) {
                    ScreenShotUtil.openUrl(url, TaskDetailzpzAcy_ThePaper.this);
                } else {
                    ProjectUtil.show(TaskDetailzpzAcy_ThePaper.this, "链接为空!");
                }
            }
        });
        tasksinglemax.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String link) {
                ScreenShotUtil.copy(link, TaskDetailzpzAcy_ThePaper.this);
            }
        });

        // onResume also calls getTaskInfo, so the task is requested again every time the screen
        // comes back to the front, unless a request was sent just before it resumed.
        getTaskInfo();
        try {
            // Draws the user name and login name into textwater; a failure here is printed and the
            // rest of the screen still works.
            drawBgroundWater1(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Resets paging so the next open starts from page 1, and unregisters from EventBus to
        // match initView.
        super.onDestroy();
        pageNo = 1;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Dispatches on the requestCode of the latest request. Code 3 is the task, code 4 the push
     * records, code 5 a submit, and code 18 one uploaded file. Because the code is one shared
     * field, a response is read by whichever request set it last.
     */
    @Override
    public void onSuccess(String response) {
        switch (requestCode) {
            case TASKINFO:
                // After the task arrives, the bind list and the push records are requested
                // together; the code 4 branch needs taskInfo, which is set here.
                taskInfo = JSON.parseObject(response, new TypeReference<TaskInfo>() {
                });
                request();
                getIpush();
                break;
            case IPUSH:
                Log.e("TAG", "  case RequestCode.IPUSH:===>Success");
                // getInfo runs before ipush is parsed, but setDetail comes after the parse because
                // it reads ipush.getTotalRows.
                getInfo();
                ipush = JSON.parseObject(response, new TypeReference<Ipush>() {
                });
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case PUSH:
                // In manual mode every submit response hides the loading dialog and clears the
                // uploaded list, so the next batch starts empty; this is safe because all pushes
                // of a batch are already sent when the first reply comes back.
                try {
                    if (!isAuto) {
                        dismissQmuilodingProg();
                        mediaTypeArrayList.clear();
                    }
                    BaseBean baseBean = JSON.parseObject(response, new TypeReference<BaseBean>() {
                    });
                    // "100" marks the task done: both buttons turn grey, the state reads
                    // completed, and a what=1 message carrying that text goes to baseHandler.
                    if (baseBean.getReturnCode().equals("100")) {
                        if (!isAuto) {
                            ProjectUtil.show(this, "提交成功,任务已完成!");
                        } else {
                            showSuccessDialog();//自动完成成功
                        }
                        btnauto.setBackgroundResource(R.drawable.linear_shapegray);
                        btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
                        taskstatename.setText("已完成");

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = "已完成";
                        baseHandler.sendMessage(msg);

                    } else {
                        ProjectUtil.show(this, baseBean.getReturnMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FILEUPLOAD:
                //返回附件id
                UploadResult uploadResult = JSON.parseObject(response, new TypeReference<UploadResult>() {
                });

                try {
                    // An upload response with no MD5, name, URL or id is treated as a rejection,
                    // and its returnMsg is shown instead; it still counts toward the manual batch.
                    if (StringUtil.isNull(uploadResult.getFileMd5()) && StringUtil.isNull(uploadResult.getFileName()) && StringUtil.isNull(uploadResult.getFileUrl()) && StringUtil.isNull(uploadResult.getId())) {
                        dismissQmuilodingProg();
                        JSONObject json2 = new JSONObject(response);
                        String msg = json2.getString("returnMsg");
                        ProjectUtil.show(this, msg);
                        if (!isAuto && ++uploadNum == selectList.size()) {
                            submitOnlyFileCommon();
                            uploadNum = 0;
                        }
                        return;
                    }
                    //添加到list
                    if (uploadResult != null) {
                        // The server id must be numeric, since it is stored through
                        // Integer.parseInt; a non-numeric id throws and is only printed, so that
                        // file is skipped.
                        uploadNum++;
                        MediaType mediaType = new MediaType();
                        mediaType.setFilePath(uploadResult.getFileUrl());
                        mediaType.setName(uploadResult.getFileName());
                        mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                        mediaType.setType("");
                        mediaTypeArrayList.add(mediaType);
                    }

                    // Auto mode submits after every single upload. Manual mode waits for all
                    // picked images: with 3 picked, the third response makes uploadNum
                    // 3, equal to selectList.size(), so one submit pass runs and the counter goes
                    // back to 0.
                    if (isAuto) {
                        //自动提交公共
                        SpUtil.getInstance(this).setStringSp("image", "");
                        submitCommon();
                    } else {
                        if (uploadNum == selectList.size()) {
                            //提交公共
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



    /**
     * Marks the auto path; tojump runs at once only when both storage permissions are already
     * held, otherwise onPermissionsGranted calls it once the write permission is granted.
     */
    private void checkCookieStatus(){
        isAuto = true;
        if (requestPermission()) {
            tojump();
        }

    }

    private void checkBindStatus(){

        Log.e("TAGH", "pengpai===sss=>>>" +responsse.getReturnData().get(index).getBindStatus());
        if (responsse.getReturnData().get(index).getBindStatus()!=1){
            Intent intent=new Intent(context,BindAccountActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("data", (Serializable) responsse.getReturnData().get(index));
            intent.putExtras(bundle);
            startActivityForResult(intent,BINDRESULT);
        }else {
            unBind();
        }


    }
    private void unBind(){
        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie",app.getCookie());
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("websiteId", responsse.getReturnData().get(index).getId());
            jsonObject1.put("paramUserId", app.getParamUserId());
            jsonObject1.put("platformType","1");
            jsonObject1.put("mobile", app.getMobile());
            OkHttpUtils.postString().url(GlobalValue.NomalPath() +
                    "zhAccount/delAccount")
                    .headers(headers)
                    .content(jsonObject1.toString())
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
                                Log.e("TAG", response);
                                JSONObject json = new JSONObject(response);
                                String str=json.getString("returnCode");
                                if("100".equals(str)){
                                    ToastUtils.showShort("解绑成功");
                                    Intent intent=new Intent(context,BindAccountActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putSerializable("data", (Serializable) responsse.getReturnData().get(index));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent,BINDRESULT);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Lets the base class report the failure first. A failed push-record request is sent again
     * once while no Ipush has been parsed, because setDetail needs its total rows.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        String msg = e.getDisplayMessage();
        switch (requestCode) {
            case TASKINFO:

                break;
            case IPUSH:
                if (ipush == null && !ipushRetried) {
                    ipushRetried = true;
                    getIpush();
                }
                Log.e("TAG", "  case RequestCode.IPUSH:===>error");
                break;
        }

    }

    /**
     * Copies the four field flags, works out canParm, and checks the content for a thepaper link.
     * The trailing lines then set urlAddress and titleName, start the account fetch for the
     * bind-list entry at index when the list has one, set pengpaiFlag, and show the auto button in
     * every case. Before the bind list is in, the list steps are skipped, and its reply runs this
     * again.
     */
    public void getInfo() {
        parmTitle = taskInfo.getParmTitle();
        parmUrl = taskInfo.getParmUrl();
        parmContent = taskInfo.getParmContent();
        parmAttach = taskInfo.getParmAttach();
        parmAuthor = taskInfo.getParmAuthor();
        getparmConfig();

        chesk(taskInfo.getContent());
        if (canParm[0] && canParm[1] && canParm[2] && canParm[3]) {

            if (!StringUtil.isNull(link)) {
                if (checkUrlType(link) == 4) {
                    layoutautonull.setVisibility(View.GONE);
                    btnauto.setVisibility(View.VISIBLE);
                } else if (checkUrlType(link) == 5) {
                    layoutautonull.setVisibility(View.GONE);
                    btnauto.setVisibility(View.VISIBLE);
                    // For WeChat links it also reads the stored "commit" flag into isCommit.
                    isCommit = SpUtil.getInstance(this).getBooleanSp("commit");
                }
            }

        } else {
            layoutautonull.setVisibility(View.VISIBLE);
            btnauto.setVisibility(View.GONE);
        }
       urlAddress=taskInfo.getContent();
        pengpaiChesk(taskInfo.getContent());
        if (index != -1 && returnData != null) {
            requestAccountInfo(returnData.get(index).getId());
        }
        pengpaiFlag=true;
        layoutautonull.setVisibility(View.GONE);
        btnauto.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (!requestedBeforeResume) {
            getTaskInfo();
        }
        requestedBeforeResume = false;
    }

    /**
     * Takes everything after the last underscore of the content as titleName; for content ending
     * "_12345" that is "12345". With no underscore, lastIndexOf gives -1, so the start is 0 and
     * the whole string is used.
     */
    private void pengpaiChesk(String urlAddress) {

        titleName=urlAddress.substring(urlAddress.lastIndexOf("_")+1,
                urlAddress.length());




    }
    private String urlAddress;
    private boolean fenghuangFlag;
    private int otherWebPosition;
    /**
     * The test inside the loop looks only at urlAddress, so a content string containing "thepaper"
     * stops the loop on its first pass with otherWebPosition 0. An empty or missing returnData
     * leaves both fields as they were. Either way the URL is stored for later use.
     */
    public void chesk(String urlAddress) {

        for (int i=0;returnData!=null&&i<returnData.size();i++){
            if (urlAddress.contains("thepaper")){
                fenghuangFlag=true;
                otherWebPosition=i;
                Log.e("TAG", "TAG=====otherWebPosition==otherWebPosition====="+otherWebPosition);
                break;

            }
        }

        if (fenghuangFlag){

            layoutautonull.setVisibility(View.GONE);
            btnauto.setVisibility(View.VISIBLE);
        }


        this.urlAddress=urlAddress;
    }


    /**
     * Whether each field may be left out for auto completion, in order: title, URL, content,
     * author.
     */
    public boolean canParm[] = new boolean[4];

    /**
     * Each flag becomes false only when its string starts with '1' and its second character is not
     * '0': "11" gives false, while "10" and "00" give true. A string that starts with '1' must
     * have a second character, or charAt(1) throws.
     */
    private void getparmConfig(){

        if('1'==this.parmTitle.charAt(0)) {
            if('0'==this.parmTitle.charAt(1)) {
                this.canParm[0] = true;
            }
            else
            {
                this.canParm[0] = false;
            }
        }
        else
        {
            this.canParm[0] = true;
        }

        if('1'==this.parmUrl.charAt(0)) {
            if('0'==this.parmUrl.charAt(1)) {
                this.canParm[1] = true;
            }
            else
            {
                this.canParm[1] = false;
            }
        }
        else
        {
            this.canParm[1] = true;
        }

        if('1'==this.parmContent.charAt(0)) {
            if('0'==this.parmContent.charAt(1)) {
                this.canParm[2] = true;
            }
            else
            {
                this.canParm[2] = false;
            }
        }
        else
        {
            this.canParm[2] = true;
        }

        if('1'==this.parmAuthor.charAt(0)) {
            if('0'==this.parmAuthor.charAt(1)) {
                this.canParm[3] = true;
            }
            else
            {
                this.canParm[3] = false;
            }
        }
        else
        {
            this.canParm[3] = true;
        }

    }
    /**
     * Counts down from the given milliseconds in one-second steps, writing the formatted time left
     * into tasktime; onFinish changes nothing, so the last tick's text stays on screen.
     */
    public void initCountDownTimer(long time) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                tasktime.setText(DateHelper.getCountTimeByLong(millisUntilFinished));
            }

            public void onFinish() {

            }
        };
    }

    /**
     * Fills the detail view from the task. The status from the passed-in summary is applied first
     * and the status from taskInfo then overrides it. For status 3, or any value that is not 0 to
     * 2, the message stays at what 0 unless the summary status was 2.
     */
    private void setDetail(TaskInfo taskInfo) throws Exception {
        Message msg = new Message();
        if (taskBean.getUserStatus() == 2) {
            btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
            btnauto.setBackgroundResource(R.drawable.linear_shapegray);
            taskstatename.setText("已完成");
            msg.what = 1;
            msg.obj = "已完成";
        }
        taskname.setText(taskInfo.getTitle());
        if (taskInfo.getUserStatus() == 0) {
            taskstatename.setText("未接收");
            msg.what = 1;
            msg.obj = "未接收";
        } else if (taskInfo.getUserStatus() == 1) {
            taskstatename.setText("已接收");
            msg.what = 1;
            msg.obj = "已接收";
        } else if (taskInfo.getUserStatus() == 2) {
            taskstatename.setText("已完成");
            msg.what = 1;
            msg.obj = "已完成";
            btnauto.setBackgroundResource(R.drawable.linear_shapegray);
            btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
        } else if (taskInfo.getUserStatus() == 3) {
        }
        baseHandler.sendMessage(msg);
        tasktw.setText(taskInfo.getTypeName());

        if (!StringUtil.isNull(taskInfo.getContent())) {
            tasksinglemax.setText(StringUtil.matchLinkBlank(taskInfo.getContent()));
        } else {
            tasksinglemax.setText("无");
        }
        tasknumber.setText("" + taskInfo.getMnumber());
        // When DateHelper.match says the period applies, matchTime's result is parsed as
        // milliseconds and a live countdown starts; otherwise the same result is shown as plain
        // text.
        if (DateHelper.match(taskInfo.getStartDate(), taskInfo.getEndDate())) {
            tasktime.setVisibility(View.VISIBLE);
            initCountDownTimer(Long.parseLong(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate())));
            mCountDownTimer.start();

        } else {
            tasktime.setVisibility(View.VISIBLE);
            tasktime.setText(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate()));
        }
        // A maximum of 0 means there is no per-person limit.
        tasksingleshanxian.setText(taskInfo.getMaxNumSingle() == 0 ? "无限制" : "" + taskInfo.getMaxNumSingle());

        //加载任务中的链接
        stringList = StringUtil.matchLinkList(taskInfo.getContent());
        if (stringList.size() > 0) {
            showQmuiProg();
            loadUrl();
        }

        // With more than one link, a notice gives the count and the up and down arrows move
        // through the list. With 3 links, going down from 0 loads 1 and then 2, where the down
        // arrow hides and the up arrow shows.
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
                        defaultPosition--;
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
                    if (defaultPosition < (stringList.size() - 1)) {
                        defaultPosition++;
                        loadUrl();
                    }
                    if (defaultPosition == (stringList.size() - 1)) {
                        layoutDown.setVisibility(View.GONE);
                        layoutUp.setVisibility(View.VISIBLE);
                    }
                    showQmuiProg();
                }
            });
        } else {
            layoutlinkvis.setVisibility(View.GONE);

            // With a single link, loadUrl has already set it; only when there is no usable link is
            // the WebView replaced by the error panel.
            if (StringUtil.isNull(link)) {
                webView.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
                llWebviewerror.setVisibility(View.VISIBLE);
            }

        }
        // Example: a maximum of 3 with 3 push records already stored sets noCanSubmit, which
        // blocks both the auto and the manual submit.
        if (taskInfo.getMaxNumSingle() != 0 && taskInfo.getMaxNumSingle() <= ipush.getTotalRows()) {
            noCanSubmit = true;
        } else {
            noCanSubmit = false;
        }
        setFileView(taskInfo);
    }


    List<String> stringList;



    /**
     * The task's fileData is a JSON array of FileBean; a non-empty list shows the attachment
     * section, and tapping an item opens AttachUploadAcy with that bean. A blank string skips this
     * part and leaves the section as the layout had it.
     */
    private void setFileView(TaskInfo taskInfo) {
        String json = taskInfo.getFileData();
        if (!StringUtil.isNull(json)) {
            final List<FileBean> mediaList = com.alibaba.fastjson.JSONObject.parseArray(json, FileBean.class);
            if (mediaList != null && mediaList.size() != 0) {
                llAttach.setVisibility(View.VISIBLE);
                attachAdapter = new AttachAdapter(this, mediaList, app);
                listattachment.setAdapter(attachAdapter);
                listattachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(TaskDetailzpzAcy_ThePaper.this, AttachUploadAcy.class);
                        FileBean file = mediaList.get(position);
                        intent.putExtra("filebean", file);
                        startActivity(intent);

                    }
                });
            } else {
                llAttach.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Needs stringList to be filled and defaultPosition to be in range; an empty entry shows the
     * error panel instead of loading.
     */
    public void loadUrl() {
        link = stringList.get(defaultPosition);
        if (StringUtil.isNull(link)) {
            llProgressBar.setVisibility(View.GONE);
            llWebviewerror.setVisibility(View.VISIBLE);
        } else {
            webView.loadUrl(link);
        }

    }

    /**
     * Sets code 3 before starting the request so that onSuccess reads the reply as the task
     * record; the request shows its own progress indicator.
     */
    public void getTaskInfo() {
        requestCode = TASKINFO;
        requestedBeforeResume = true;
        TaskInfoApi taskInfoApi = new TaskInfoApi();
        taskInfoApi.setShowProgress(true);
        taskInfoApi.setHeader(app.getCookie());
        taskInfoApi.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, taskInfoApi);
    }

    private class HelloWebViewClients extends WebViewClient {
        /**
         * Every navigation stays inside this WebView; returning true tells the WebView that the
         * load has been handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //打开WebView控件去显示
            view.loadUrl(url);
            return true;

        }

        /**
         * Hides both the progress bar and the state layout once any page finishes, uncovering the
         * WebView.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            {
                llProgressBar.setVisibility(View.GONE);
                commonStateLayout.setVisibility(View.GONE);
                Log.e("test", "onPageFinished");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            {
                Log.e("test", "onReceivedError 4个参数");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                }


            }

        }

        /**
         * Cancelling stops a page with a certificate error from loading at all.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    private class HelloWebChromeClient extends WebChromeClient {

        /**
         * Only a complete load (100) closes the progress dialog opened before loadUrl; errors from
         * the dismiss are printed and ignored.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            Log.e("test", "onProgressChanged:" + progress);
            if (progress == 100) {
                try {
                    dismissQmuiProg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            super.onProgressChanged(view, progress);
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
                    new AlertDialog.Builder(TaskDetailzpzAcy_ThePaper.this)
                            .setTitle("系统提示")//设置对话框标题
                            .setMessage("已落实的不能进行操作！")//设置显示的内容
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    //返回上一层
                                    finish();
                                }
                            }).show();//在按键响应事件中显示此对话框
                }
            });
        }

    }

    /**
     * Moves paging from page 1 to 2 only, turns off the progress indicator for later requests, and
     * returns true so the refresh layout treats loading as started.
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageNo == 1)
            pageNo++;
        showProgress = false;
        lodingData = 1;

        return true;
    }

    @Override
    public void reCall() {
        pageNo = 1;
    }


    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Scratch array for checkUrlType, holding the position of each marker in the last URL it
     * examined.
     */
    int[] urlType = new int[10];




    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The manual button always opens the menu in manual mode; the auto button starts the auto flow
     * unless the per-person limit was reached.
     */
    @OnClick({R.id.btnoauto, R.id.btnauto,R.id.layout_up,R.id.layout_down,R.id.ll_webviewerror2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnoauto:
                isAuto = false;
                showMenuDialog();
                break;
            case R.id.btnauto:
                if (!noCanSubmit) {
                    checkCookieStatus();

                } else {
                    ProjectUtil.show(this, "单人提交达到上限!");
                }
                break;
        }
    }



    /**
     * Chooses the auto route from the current link's type. Type 4 (Weibo) uses the cached token,
     * or starts web authorisation when none is cached. Type 5 (WeChat) goes to loginWeChat. Any
     * other link uses the bound site account when getInfo has set pengpaiFlag.
     */
    public void tojump() {
        if (checkUrlType(link) == 4) {
            isWB = true;
            mSsoHandler = new SsoHandler(this);
            token = SpUtil.getInstance(this).getStringSp("weibotoken");
            wbuId = SpUtil.getInstance(this).getStringSp("weibouid");
            String wname = SpUtil.getInstance(this).getStringSp("name");
            String profile_image_url = SpUtil.getInstance(this).getStringSp("profile_image_url");
            if (!StringUtil.isNull(wname) || !StringUtil.isNull(profile_image_url)) {
                app.setWbImgUrl(profile_image_url);
                app.setWbName(wname);
            }
            if (StringUtil.isNull(token) || StringUtil.isNull(wbuId)) {

                getWeiboToken();
                getUserInfo(token, wbuId);
            }

        } else if (checkUrlType(link) == 5) {
            isWB = false;
            loginWeChat();
        } else if (pengpaiFlag) { // 弹框自动完成
            // With account code "100" the comment dialog opens, or a network prompt when offline.
            // Any other code sends the user to bind the account from the bind-list entry at index,
            // with BINDRESULT as the request code.
            if (accountResponse!=null){
                if("100".equals(accountResponse.getReturnCode())){
                    if (!ProjectUtil.isNetworkConnected(this)) {
                        connectNetwork();
                    } else {
                        sendOtherMessage(PENGPAICONTENT);
                    }
                }else {
                    Intent intent=new Intent(context,BindAccountActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data", (Serializable) responsse.getReturnData().get(index));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,BINDRESULT);
                }
            }else {
                ProjectUtil.show(this, "该任务不支持自动完成!");
            }


        } else {
            ProjectUtil.show(this, "该任务不支持自动完成!");

        }
    }
    private boolean pengpaiFlag;
    private void loginWeChat() {
        String wxname = SpUtil.getInstance(this).getStringSp("wechatname");
        // With a cached WeChat name the share dialog opens at once; without one, the link and
        // title are saved to preferences under "link" and "title".
        if (StringUtil.isNull(wxname)) {
            SpUtil.getInstance(this).setStringSp("link", link);
            SpUtil.getInstance(this).setStringSp("title", taskInfo.getTitle());

            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";

        } else {
            try {
                talkDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Manual menu. Option 0 opens the link: types 6 to 8 copy it and open the matching app by
     * package name, and any other type opens a browser. Option 1 copies the link. Option 2 reports
     * the task, either by picking images or on a separate form screen, depending on the field
     * flags.
     */
    private void showMenuDialog() {
        String[] items = new String[]{"浏览器打开链接", "复制链接到剪贴板", "上报帖文/截图"};
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            if (!StringUtil.isNull(link)) {
                                if (checkUrlType(link) == 6) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_ThePaper.this);
                                    openTencetApplication();
                                } else if (checkUrlType(link) == 7) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_ThePaper.this);
                                    openToujiaoApplication();
                                } else if (checkUrlType(link) == 8) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_ThePaper.this);
                                    openWangyiApplication();
                                } else {
                                    ScreenShotUtil.openUrl(link, TaskDetailzpzAcy_ThePaper.this);
                                }
                            } else {
                                ProjectUtil.show(TaskDetailzpzAcy_ThePaper.this, "链接为空!");
                            }

                        } else if (which == 1) {
                            if (!StringUtil.isNull(link)) {
                                ScreenShotUtil.copy(link, TaskDetailzpzAcy_ThePaper.this);
                            } else {
                                ProjectUtil.show(TaskDetailzpzAcy_ThePaper.this, "链接为空!");
                            }
                        } else if (which == 2) {
                            if (!noCanSubmit) {
                                // When no field needs filling (every flag starts with '0'), 1 to 5
                                // compressed images are picked under request code 188; otherwise
                                // the report form gets the task, the link count and the full
                                // record.
                                if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0) && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
                                    PictureSelector.create(TaskDetailzpzAcy_ThePaper.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .freeStyleCropEnabled(true)
                                            .showCropFrame(true)
                                            .rotateEnabled(true)
                                            .scaleEnabled(true)
                                            .minSelectNum(1)
                                            .maxSelectNum(5)
                                            .enableCrop(false)
                                            .withAspectRatio(9, 18)
                                            .compress(true)
                                            .forResult(188);
                                } else {
                                    Intent intent = new Intent(TaskDetailzpzAcy_ThePaper.this, ReportedZpzCommentAcy.class);
                                    intent.putExtra("task", taskBean);
                                    intent.putExtra("submitCountemp", stringList.size());
                                    if (taskInfo != null)
                                        intent.putExtra("taskinfo", taskInfo);
                                    startActivityForResult(intent, 0);
                                }

                            } else {
                                ProjectUtil.show(TaskDetailzpzAcy_ThePaper.this, "单人提交达到上限!");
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


    /**
     * Every result is passed to the Weibo SSO and share handlers first, because they check for
     * their own results. A picked-image result then uploads each compressed file, REBIND posts the
     * saved comment again, and UNPRESENCE or result codes 2 and 3 reload the task.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);

        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    showQmuilodingProg();
                    // Each fileUpload call sets requestCode to 18, so all the upload responses
                    // land in the code 18 branch of onSuccess, which counts them against
                    // selectList.size().
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i("test", "裁剪后的图片:" + selectList.get(i).getCompressPath());
                        fileUpload(new File(selectList.get(i).getCompressPath()));
                    }
                    break;
                case REBIND:
                    sendPengPaiMessage(newMessage);
                    break;
                case UNPRESENCE:
                    getTaskInfo();
                    break;

            }

        } else if (resultCode == 2) {
            getTaskInfo();
        } else if (resultCode == 3) {
            getTaskInfo();
        }
    }

    /**
     * Does nothing when the dialog is already showing, so no second timer starts. Otherwise the
     * dialog closes itself after 5 seconds, whether or not the work has finished.
     */
    public void showQmuilodingProg() {
        if (lodingDialog != null && !lodingDialog.isShowing()) {
            lodingDialog.show();
            new Handler().postDelayed(new Runnable() {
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

    /**
     * The Weibo share result comes back as a new intent to this activity, so it is handed to the
     * share handler, which reports through the onWbShare callbacks.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    /**
     * Sets code 4 and asks for one page of this task's push records; onSuccess uses the result for
     * the per-person limit check.
     */
    public void getIpush() {
        requestCode = IPUSH;
        IpushApi ipushApi = new IpushApi();
        ipushApi.setShowProgress(showProgress);
        ipushApi.setHeader(app.getCookie());
        ipushApi.setId(taskBean.getId() + "");
        ipushApi.setPageNo(pageNo);
        pClass.startHttpRequest(this, ipushApi);
        Log.e("TAG", "====>IPUSH:===>===============");
    }

    /**
     * Uploads one file under code 18. The extension is the text after the last dot, so "a.mp4"
     * gives "mp4"; mp4 and 3gp files are refused before any request is sent. A name without a dot
     * is compared whole.
     */
    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        requestedBeforeResume = true;
        UploadFileApi fileUploadApi = new UploadFileApi();
        fileUploadApi.setShowProgress(false);
        fileUploadApi.setHeader(app.getCookie());
        fileUploadApi.setmContext(this);

        if (!StringUtil.isNull(file.getName())) {
            String index = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (index.equalsIgnoreCase("mp4") || index.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            fileUploadApi.setImg(file);
        }
        // The task id goes with the upload only when none of the four fields is needed, which is
        // the image-only report path.
        if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0) && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
            fileUploadApi.setUploadFileTaskId(taskInfo.getId() + "");
        }
        pClass.startHttpRequest(this, fileUploadApi);
    }

    /**
     * Sends one submit under code 5 with empty text fields and, as file data, every uploaded item
     * that has both a name and a path; items missing either are left out, and the file data is
     * only set when at least one remains.
     */
    private void submitCommon() {
        requestCode = PUSH;
        PushApi fileUploadApi = new PushApi();
        fileUploadApi.setShowProgress(showProgress);
        fileUploadApi.setHeader(app.getCookie());
        fileUploadApi.setId(taskBean.getId() + "");
        fileUploadApi.setTitle("");
        fileUploadApi.setContent("");
        fileUploadApi.setUrl("");
        fileUploadApi.setRemark("");
        fileUploadApi.setAuthor("");
        fileUploadApi.setParamUserId(taskBean.getReceiverId() + "");
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeenList = new ArrayList<>();
            for (MediaType media : mediaTypeArrayList) {
                if (!StringUtil.isNull(media.getName()) && !StringUtil.isNull(media.getFilePath())) {
                    FileBean fb = new FileBean(media.getImg() + "", media.getName());
                    fileBeenList.add(fb);
                }
            }
            if (fileBeenList.size() > 0) {
                fileUploadApi.setFileData(fileBeenList);
            }
        }

        pClass.startHttpRequest(this, fileUploadApi);
    }

    /**
     * Sends one submit per uploaded file rather than one for the batch, each with setFileBean and
     * null file data: 3 files mean 3 requests and 3 code 5 responses. With nothing valid to send,
     * the user is asked to add an attachment.
     */
    private void submitOnlyFileCommon() throws Exception {
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeenList = new ArrayList<>();
            for (MediaType media : mediaTypeArrayList) {
                if (!StringUtil.isNull(media.getName()) && !StringUtil.isNull(media.getFilePath())) {
                    FileBean fb = new FileBean(media.getImg() + "", media.getName());
                    fileBeenList.add(fb);
                }
            }
            if (fileBeenList.size() > 0) {
                for (FileBean fileBean : fileBeenList) {
                    requestCode = PUSH;
                    PushApi fileUploadApi = new PushApi();
                    fileUploadApi.setShowProgress(showProgress);
                    fileUploadApi.setHeader(app.getCookie());
                    fileUploadApi.setId(taskBean.getId() + "");
                    fileUploadApi.setTitle("");
                    fileUploadApi.setContent("");
                    fileUploadApi.setUrl("");
                    fileUploadApi.setRemark("");
                    fileUploadApi.setAuthor("");
                    fileUploadApi.setFileData(null);
                    fileUploadApi.setFileBean(fileBean);
                    fileUploadApi.setParamUserId(taskBean.getReceiverId() + "");
                    pClass.startHttpRequest(this, fileUploadApi);
                }
            } else {
                ProjectUtil.show(this, "请添加附件!");
            }

        } else {
            ProjectUtil.show(this, "请添加附件!");
        }
    }


    public void showDialog() {
        final MyDialog myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("未安装QQ浏览器，是否立即安装？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                ProjectUtil.launchAppDetail(TaskDetailzpzAcy_ThePaper.this, "com.tencent.mtt", "");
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


    /**
     * Passes the raw result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Only the write permission resumes the auto flow through tojump; the read permission alone
     * does nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.d("test", "onPermissionsGranted:" + requestCode + ":" + list.size());
        if (requestCode == READ_AND_WRITE_EXTERNAL_STORAGE) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    tojump();
                } else if (list.get(i).equals("android.permission.READ_EXTERNAL_STORAGE")) {

                }
            }
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Log.d("test", "onPermissionsDenied:" + requestCode + ":" + list.size());
        if (requestCode == READ_AND_WRITE_EXTERNAL_STORAGE) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {

                } else if (list.get(i).equals("android.permission.READ_EXTERNAL_STORAGE")) {

                }
            }
        }


    }

    /**
     * Returns true when both storage permissions are held. Otherwise it starts the request with an
     * empty rationale and returns false, leaving the rest to the permission callbacks.
     */
    public boolean requestPermission() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, permissions))
            return true;
        else
            EasyPermissions.requestPermissions(this, "", READ_AND_WRITE_EXTERNAL_STORAGE, permissions);
        return false;
    }

    public void requestWindown() {
        try {
            showWechatDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each of these opens a news app by its package name when it is installed, and otherwise opens
     * the current link in a browser; the link has already been copied by the caller.
     */
    private void openToujiaoApplication() {
        if (checkAppInstalled(this, "com.ss.android.article.news")) {
            startActivity(getBaseContext().getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news"));
        } else {
            ScreenShotUtil.openUrl(link, TaskDetailzpzAcy_ThePaper.this);
        }
    }


    private void openTencetApplication() {
        if (checkAppInstalled(this, "com.tencent.news")) {
            startActivity(getBaseContext().getPackageManager().getLaunchIntentForPackage("com.tencent.news"));
        } else {
            ScreenShotUtil.openUrl(link, TaskDetailzpzAcy_ThePaper.this);
        }
    }

    private void openWangyiApplication() {
        if (checkAppInstalled(this, "com.netease.newsreader.activity")) {
            startActivity(getBaseContext().getPackageManager().getLaunchIntentForPackage("com.netease.newsreader.activity"));
        } else {
            ScreenShotUtil.openUrl(link, TaskDetailzpzAcy_ThePaper.this);
        }
    }

    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onTelLinkClick(String phoneNumber) {
        }

        @Override
        public void onMailLinkClick(String address) {
        }

        // Only link types 6, 7 and 8 are handled: the current link is copied and the matching app
        // opened; other URLs do nothing here.
        @Override
        public void onWebUrlLinkClick(String url) {
            if (checkUrlType(url) == 6) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_ThePaper.this);
                openTencetApplication();

            } else if (checkUrlType(url) == 7) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_ThePaper.this);
                openToujiaoApplication();
            } else if (checkUrlType(url) == 8) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_ThePaper.this);
                openWangyiApplication();
            }

        }
    };

    /**
     * Looks for host markers in a fixed order and returns the first match. "weixin.qq.com" gives
     * 5, "weibo." 4, "blog." 3, any forum marker 2, "new.qq." 6, "toutiao" 7, "news.163." 8, and
     * no match 1. The order matters: a URL containing both "weixin.qq.com" and "weibo." is typed
     * 5. A thepaper article matches none, so it is 1.
     */
    public int checkUrlType(String urlAddress) {
        int urlTypeNum = 1;
        urlType[0] = urlAddress.indexOf("weixin.qq.com");
        urlType[1] = urlAddress.indexOf("weibo.");
        urlType[2] = urlAddress.indexOf("blog.");
        urlType[3] = urlAddress.indexOf("bbs.");
        urlType[4] = urlAddress.indexOf("bbs1.");
        urlType[5] = urlAddress.indexOf("tieba.");
        urlType[6] = urlAddress.indexOf("forum.");
        urlType[7] = urlAddress.indexOf("new.qq.");
        urlType[8] = urlAddress.indexOf("toutiao");
        urlType[9] = urlAddress.indexOf("news.163.");
        if (urlType[0] != -1) {
            urlTypeNum = 5;
        } else if (urlType[1] != -1) {
            urlTypeNum = 4;
        } else if (urlType[2] != -1) {
            urlTypeNum = 3;
        } else if (urlType[3] != -1 || urlType[4] != -1 || urlType[5] != -1 || urlType[6] != -1) {
            urlTypeNum = 2;
        } else if (urlType[7] != -1) {
            urlTypeNum = 6;
        } else if (urlType[8] != -1) {
            urlTypeNum = 7;
        } else if (urlType[9] != -1) {
            urlTypeNum = 8;
        }
        return urlTypeNum;
    }

    /**
     * Asks the Weibo API for the user's name and avatar; each is saved to the app and to
     * preferences, with "..." stored when the value is empty. A missing key makes getString throw,
     * so nothing is saved for that response.
     */
    public void getUserInfo(String token, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("uid", uid);
        OkHttpUtils
                .get()
                .url("https://api.weibo.com/2/users/show.json")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("test", "request:" + ";Exception:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("test", "response:" + response);

                        try {
                            JSONObject json = new JSONObject(response);
                            String wname = json.getString("name");
                            String profile_image_url = json.getString("profile_image_url");

                            if (!StringUtil.isNull(wname)) {
                                app.setWbName(wname);
                                SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).setStringSp("name", wname);
                            } else {
                                app.setWbName("...");
                                SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).setStringSp("name", "...");
                            }

                            if (!StringUtil.isNull(profile_image_url)) {
                                app.setWbImgUrl(profile_image_url);
                                SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).setStringSp("profile_image_url", profile_image_url);
                            } else {
                                app.setWbImgUrl("...");
                                SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).setStringSp("profile_image_url", "...");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Builds a query string: {a=1, b=2} becomes "?a=1&b=2" in the map's iteration order, by
     * dropping the last "&". An empty map gives "", because only the "?" is there to drop. Values
     * are appended as they are, without encoding.
     */
    public String paramsConvertUrl(Map<String, String> map) {
        StringBuilder sb = new StringBuilder("?");
        Set<Map.Entry<String, String>> entrys = map.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String target = sb.toString();
        return target.substring(0, target.length() - 1);
    }


    /**
     * Opens the comment dialog; the typed text goes to the handler as a message whose what is the
     * given code, so the posting happens on the main-thread path in handleMessage, and the dialog
     * then closes.
     */
    public void sendOtherMessage(int requestCode) {
        commentDialog = new CommentDialog(this, "评论", 999);
        commentDialog.show();

        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String inputText) {
                String commeent = inputText;
                Message msg = handler.obtainMessage();
                msg.what = requestCode;
                msg.obj = commeent;
                handler.sendMessage(msg);
                commentDialog.dismiss();
            }
        });
    }

    private void gotoActivity(String content) {
        Intent intent = new Intent();
        intent.setClass(this, WanYIInfoActivity.class);
        intent.putExtra("comment", content);
        intent.putExtra("task", taskBean);
        intent.putExtra("link", "1");
        intent.putExtra("url", link);
        startActivityForResult(intent, 0);
    }

    /**
     * Opens the comment result screen with the comment text and the task, plus empty url and data
     * values; request code 0 sends its result back through onActivityResult.
     */
    private void gotoPengPaiActivity(String content) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, PengPaiInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", content);
        intent.putExtra("task", taskBean);
        bundle.putString("url", "");
        bundle.putString("data", "");
        intent.putExtras(bundle);

        startActivityForResult(intent, 0);
    }



    public void sendWBmsg(String tk, String conmmtDetail, String jifen) {
        try {
            showQmuiProg();
            Map<String, String> params = new HashMap<>();
            params.put("access_token", tk);
            params.put("status", conmmtDetail + jifen);
            Log.e("test", "map:" + params.keySet());
            OkHttpUtils
                    .post()
                    .url("https://api.weibo.com/2/statuses/share.json")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                            ProjectUtil.show(TaskDetailzpzAcy_ThePaper.this, "转发失败,Exception:" + e.getMessage());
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

    /**
     * Reads the newest status from the user's timeline and opens its detail page. An empty or
     * missing statuses array throws and is printed, which leaves the progress dialog showing.
     */
    public void timelineWb() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", token);
            Log.e("test", "map:" + params.keySet());
            OkHttpUtils
                    .get()
                    .url("https://api.weibo.com/2/statuses/user_timeline.json")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", "request:" + ";Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("test", "response:" + response);
                            try {
                                JSONObject json = new JSONObject(response);
                                JSONArray jsonArray = json.getJSONArray("statuses");
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                blogId = jsonObject.getString("idstr");
                                dismissQmuiProg();
                                WeiboPageUtils wbpu = new WeiboPageUtils(TaskDetailzpzAcy_ThePaper.this, app.getAuthInfo(), taskBean);
                                wbpu.startWeiboDetailPage(blogId, SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).getStringSp("weibouid"), true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Web authorisation; on success the user info is fetched and the token and uid are cached
     * under "weibotoken" and "weibouid" for tojump to reuse. Cancel and failure both show the
     * authorisation-failed toast.
     */
    private void getWeiboToken() {
        mSsoHandler.authorizeWeb(new WbAuthListener() {

            @Override
            public void onSuccess(Oauth2AccessToken token) {
                Log.e("test", "wbsuccess");
                getUserInfo(token.getToken(), token.getUid());
                SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).setStringSp("weibotoken", token.getToken());
                SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).setStringSp("weibouid", token.getUid());
            }

            @Override
            public void cancel() {
                Log.e("test", "wbcancel");
                ProjectUtil.show(TaskDetailzpzAcy_ThePaper.this, "微博授权失败!");
            }

            @Override
            public void onFailure(WbConnectErrorMessage err) {
                Log.e("test", "wbonFailure" + err.getErrorMessage() + ";errorcode:" + err.getErrorCode());
                ProjectUtil.show(TaskDetailzpzAcy_ThePaper.this, "微博授权失败!");
            }
        });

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


    /**
     * Builds a WeChat web-page message for the link; the word "转发" is stripped from the task
     * title, so "转发X" becomes "X", and the result is also stored under "wechatitle".
     */
    public void shareToWeChat(String shareUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;

        String wechattitle = "";
        if (taskInfo.getTitle().indexOf("转发") != -1) {
            wechattitle = taskInfo.getTitle().replace("转发", "");
        } else {
            wechattitle = taskInfo.getTitle();
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = wechattitle;
        msg.description = "网页描述";
        SpUtil.getInstance(this).setStringSp("wechatitle", wechattitle);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
    }

    /**
     * 自动完成完成 dialog
     */
    public void showSuccessDialog() {
        final MyDialogtwo dialogtwo = new MyDialogtwo(this, R.style.MyDialog);
        dialogtwo.setTitle("提示");
        dialogtwo.setMessage("任务已经自动完成!");
        dialogtwo.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                dialogtwo.dismiss();
            }
        });
        dialogtwo.show();

    }


    /**
     * Share menu: option 0 shares the current link, and option 1 picks exactly one compressed
     * screenshot, which comes back under request code 188 and goes through the normal upload path.
     */
    private void showWechatDialog() {
        String[] items = new String[]{"分享到微信", "上传截图"};
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            shareToWeChat(link);
                        } else if (which == 1) {
                            PictureSelector.create(TaskDetailzpzAcy_ThePaper.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .freeStyleCropEnabled(true)
                                    .showCropFrame(true)
                                    .rotateEnabled(true)
                                    .scaleEnabled(true)
                                    .minSelectNum(1)
                                    .maxSelectNum(1)
                                    .enableCrop(false)
                                    .withAspectRatio(3, 4)
                                    .compress(true)
                                    .forResult(188);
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

    /**
     * Tells the user how many links the task holds; it is shown only when there are two or more.
     */
    private void showdeagreeMessageDialog(int okdeal) {
        final MyDialogtwo dialogtwo = new MyDialogtwo(this, R.style.MyDialog);
        dialogtwo.setTitle("注意");
        dialogtwo.setMessage("该任务包含" + okdeal + "条链接！");
        dialogtwo.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                dialogtwo.dismiss();
                Intent intent = new Intent();

            }
        });
        dialogtwo.show();

    }

    /**
     * Bottom-anchored, full-width comment box. setContentView is called after show so the custom
     * layout replaces the dialog's content. Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText take
     * the keyboard, which is then forced open.
     */
    private void talkDialog() {
        final AlertDialog builder = new AlertDialog.Builder(this)
                .create();
        builder.show();
        builder.setContentView(R.layout.dialog_taskwechat);
        Window window = builder.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        EditText ed_reply = window.findViewById(R.id.ed_reply);
        /**
         * 监听事件
         */
        LinearLayout bt_reply = window.findViewById(R.id.bt_publish);

        bt_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-blank text is copied and saved as "ideawechat", and blank text clears that
                // key. Either way the link is then passed to shareToWeChat and the dialog closes.
                String ideza = ed_reply.getText().toString().trim();
                if (!StringUtil.isNull(ideza)) {
                    try {
                        copyText(ideza);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).setStringSp("ideawechat", ideza);
                } else {
                    SpUtil.getInstance(TaskDetailzpzAcy_ThePaper.this).setStringSp("ideawechat", "");
                }
                shareToWeChat(link);
                builder.dismiss();
            }
        });

    }


}
