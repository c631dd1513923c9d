/*
 * Shows one task's details and drives its completion, mostly for ifeng article links, with
 * branches for Weibo, WeChat and a manual screenshot upload. Loading runs as a chain: getTaskInfo,
 * then the TASKINFO reply starts request() for the bind list, which calls getIpush, and the IPUSH
 * reply fills the screen through setDetail and getInfo. onSuccess and onError tell replies apart
 * only by the shared requestCode field, which each request method sets just before it sends, so a
 * reply is read as whichever request went out last. The automatic ifeng path goes tojump,
 * autoLogin, the handler's DIALOG case, a comment dialog, and then sendIFengComment on a worker
 * thread. The manual path uploads chosen images through fileUpload and reports them through the
 * PUSH request.
 */
package elmemex.com.wp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.net.http.SslError;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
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
import elmemex.com.wp.response.GetGuidResponse;
import elmemex.com.wp.response.GetNickNameResponse;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.Id2MidUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.WeiboPageUtils;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.activity.acy.BindAccountActivity;
import elmemex.com.wp.view.activity.acy.FengHuangInfoActivity;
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
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

public class TaskDetailzpzAcy_IFeng extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback {
    /**
     * Message codes for the inner handler and request codes for onActivityResult. DIALOG carries
     * login cookies, SENDCOMMENT carries the typed comment, REQUESTNICKNAME carries an ifeng guid.
     * UNPRESENCE, FENGHUANGREBIND and BINDRESULT tag bind-screen launches so their results can be
     * told apart.
     */
    private final int DIALOG = 1000;
    private final int USERINFO = 1002;
    private final int SENDCOMMENT = 1001;
    private static final int REQUESTNICKNAME = 1003;
    private static final int UNPRESENCE = 1006;
    private static final int FENGHUANGREBIND = 1007;
    private static final int BINDRESULT = 1008;
    private View viewInfo;
    private View view;
    private LinearLayout llMinenfo;
    private Context context;
    /**
     * URL shown in the WebView, taken from stringList at defaultPosition by loadUrl. Every share,
     * copy, open and auto-submit action reads it, so it holds the link the user is currently
     * looking at. It stays empty until loadUrl runs.
     */
    String link = "";
    @BindView(R.id.btnauto)
    LinearLayout btnauto;
    @BindView(R.id.btnoauto)
    LinearLayout btnoauto;
    @BindView(R.id.taskname)
    TextView taskname;
    @BindView(R.id.tasktw)
    TextView tasktw;
    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.tasktime)
    TextView tasktime;
    @BindView(R.id.tasksingleshanxian)
    TextView tasksingleshanxian;
    @BindView(R.id.tasktitlename)
    TextView tasktitlename;
    @BindView(R.id.taskstatename)
    TextView taskstatename;
    @BindView(R.id.tasksinglemax)
    QMUILinkTextView tasksinglemax;
    @BindView(R.id.tasklimit)
    TextView tasklimit;
    @BindView(R.id.texttasklinknum)
    TextView texttasklinknum;
    @BindView(R.id.layout_up)
    LinearLayout layoutUp;
    @BindView(R.id.layout_down)
    LinearLayout layoutDown;
    @BindView(R.id.layoutlinkvis)
    LinearLayout layoutlinkvis;
    @BindView(R.id.listattachment)
    MyListView listattachment;
    @BindView(R.id.ll_attach)
    LinearLayout llAttach;
    private AttachAdapter attachAdapter;
    /**
     * Index into stringList for the displayed link. It is changed only by the up and down buttons
     * that setDetail wires, and it stays within 0..stringList.size()-1.
     */
    int defaultPosition = 0;
    private Handler mHandler;
    /**
     * Flag that changeClickState sets back to false 3000 ms after it is called. The reset runs on
     * a Timer thread, not the main thread.
     */
    boolean canClick = false;
    @BindView(R.id.layoutlink)
    RelativeLayout layoutlink;
    @BindView(R.id.textlink)
    TextView textlink;
    @BindView(R.id.layouttop)
    LinearLayout layouttop;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.layoutautonull)
    LinearLayout layoutautonull;
    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;
    @BindView(R.id.webview_pb)
    WebView webView;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.ll_webviewerror)
    LinearLayout llWebviewerror;
    private QMUITipDialog lodingDialog;
    /**
     * File entries built from successful upload replies. submitCommon and submitOnlyFileCommon
     * turn them into FileBean lists. A successful PUSH reply clears the list only in manual mode,
     * so in auto mode earlier entries are sent again with each later submit.
     */
    ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    private CountDownTimer mCountDownTimer;
    private List<LocalMedia> selectList;
    private TaskInfo taskInfo;
    private QMUITopBarLayout qmuiTopBarLayout;
    /**
     * result and intent keep the last RESULT_OK reply to request code 1, and onActivityResult also
     * copies them into AppData. onDestroy resets both.
     */
    private int result = 0;
    private Intent intent = null;
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Request code 1, which the case 1 branch of onActivityResult handles.
     */
    private int REQUEST_MEDIA_PROJECTION = 1;
    /**
     * Last path segment of the ifeng task URL, worked out in getInfo. sendIFengComment uses it for
     * the comment page address and the Referer header, and gotoFengHuangActivity passes it on.
     */
    private String titleName;
    private SsoHandler mSsoHandler;
    private WbShareHandler shareHandler;
    private CommentDialog commentDialog;
    private String token;
    private String wbuId;
    private String blogId;
    private String wxImagePath;
    private boolean isWB = false;
    /**
     * True when the automatic button started the flow. onSuccess uses it for FILEUPLOAD and PUSH
     * to choose between submitting after each upload with a success dialog, and batching all
     * uploads with a toast.
     */
    private boolean isAuto = false;
    private boolean isCommit = false;

    /**
     * Per-field setting strings copied from TaskInfo by getInfo. getparmConfig reads their first
     * two characters, and the first characters alone decide whether uploads carry the task id and
     * whether the report menu opens the gallery. getInfo must run before those readers.
     */
    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    private String parmAuthor;

    // Storage Permissions variable
    private int READ_AND_WRITE_EXTERNAL_STORAGE = 10;
    private AccountResponse accountResponse;
    private String urlAddress;
    /**
     * Bind list from the last getBindList reply. It is set only when the return code is "100" and
     * an ifeng entry was found, and getInfo and tojump index into it with otherWebPosition and
     * index.
     */
    private List<BindListResponse.ReturnDataBean> returnData;
    /**
     * Text captured by the JSONP regexes in getNickName and the no-argument getUserInfo. Because
     * it is a field, a reply that does not match leaves the previous capture in place to be parsed
     * again.
     */
    private String resultJsonStr = "";
    List<String> stringList;
    /**
     * True when the task has a per-person limit and the IPUSH record count has reached it.
     * setDetail recomputes it, and both submit paths check it first.
     */
    boolean noCanSubmit = false;
    private String fenghuangNickName;
    private Bitmap headBit;
    private String newMessage = "";
    private Ipush ipush;
    private boolean ipushRetried; // a failed push-record request is sent again once
    /**
     * index and otherWebPosition both hold the position of the first bind-list entry whose website
     * URL contains "ifeng.com". index keeps -1 when no such entry exists, but otherWebPosition
     * starts at 0 and is never reset.
     */
    private int index = -1;
    private int otherWebPosition;
    private boolean fenghuangFlag;
    private boolean pengpaiFlag;
    /**
     * Set-Cookie values from the ifeng login response. The DIALOG case stores them here on the
     * main thread before the comment dialog opens, and sendIFengComment and the no-argument
     * getUserInfo read them later.
     */
    private List<String> headersCookie;
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";

    private TaskBean.Result taskBean;
    /**
     * Main-thread handler that links the worker-thread network callbacks to the UI. DIALOG stores
     * cookies and opens the comment box. SENDCOMMENT shows progress and posts the comment on a new
     * thread, because sendIFengComment makes blocking calls. REQUESTNICKNAME starts the avatar and
     * nickname lookups for a guid.
     */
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
                    String content = (String) msg.obj;
                    // sendIFengComment uses OkHttp's synchronous execute twice, so it must stay
                    // off the main thread. The catch here also stops any runtime error, for
                    // example a null page JSON, from ending the thread with an uncaught exception.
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
                case REQUESTNICKNAME:
                    String guid = (String) msg.obj;
                    getPic(guid);
                    getNickName(guid);
                    break;
            }
        }
    };
    /**
     * Count of upload replies received in the current manual batch. It goes back to 0 once it
     * equals selectList.size() and the batch is submitted.
     */
    public int uploadNum = 0;
    // Set by getTaskInfo and fileUpload, cleared by onResume: after initView or onActivityResult
    // has just sent a request, onResume sends no task request whose code would take over its reply.
    private boolean requestedBeforeResume = false;
    /**
     * One flag each for title, URL, content and author, filled by getparmConfig. getInfo takes its
     * first branch only when all four are true.
     */
    public boolean[] canParm = new boolean[4];

    /**
     * Builds the screen in two parts. The shared activity layout hosts the top bar, and the
     * task-specific view is added into its ll_minenfo container. ButterKnife binds against
     * viewInfo, so only views inside the task layout are injected. The "task" extra must hold a
     * TaskBean.Result, because every request reads its id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.detail_task), true, this, llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.task_detail_zpz_fenghuang, null);
        llMinenfo.addView(viewInfo);
        setContentView(view);
        taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
        ButterKnife.bind(this, viewInfo);
        initView();
    }

    /**
     * Posts a JSON body with the website id, user id, platform type "1" and mobile number to
     * zhAccount/getAccount, sending the app cookie as a header. The reply is parsed into
     * accountResponse, which tojump later checks for return code "100" before logging in. A
     * failure is only logged, so accountResponse stays as it was, null on first use.
     */
    private void requestAccountInfo(int websiteId) {
        Map<String, String> headerMap = new HashMap<>();
        try {
            headerMap.put("Cookie", app.getCookie());
            JSONObject jo = new JSONObject();
            jo.put("websiteId", websiteId);
            jo.put("paramUserId", app.getParamUserId());
            jo.put("platformType", "1");
            jo.put("mobile", app.getMobile());

            PostStringBuilder builder = OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/getAccount");
            builder.headers(headerMap).content(jo.toString()).mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", " ;Exception:" + "AccountResponse===>>");
                    accountResponse = JSON.parseObject(response, AccountResponse.class);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's bound accounts and scans them for the first entry whose website URL
     * contains "ifeng.com". For example, if entry 2 matches with bind status 1, index and
     * otherWebPosition become 2 and returnData is stored. If status is anything else, returnData
     * is still stored and the bind screen opens for UNPRESENCE. getIpush runs at the end whatever
     * the return code, so the task detail is always filled.
     */
    private void request() {
        Map<String, String> headerMap = new HashMap<>();
        try {
            headerMap.put("Cookie", app.getCookie());
            JSONObject jo = new JSONObject();
            jo.put("paramUserId", app.getParamUserId());
            jo.put("platformType", "1");
            jo.put("mobile", app.getMobile());

            PostStringBuilder builder = OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/getBindList");
            builder.headers(headerMap).content(jo.toString()).mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    BindListResponse bindListResponse = JSON.parseObject(response, BindListResponse.class);
                    boolean flag = false;
                    // Stops at the first match, so a second ifeng entry is never considered.
                    for (int i = 0; i < bindListResponse.getReturnData().size(); i++) {
                        if (bindListResponse.getReturnData().get(i).getWebsiteUrl().contains("ifeng.com")) {
                            if (bindListResponse.getReturnData().get(i).getBindStatus() == 1) {
                                index = i;
                                otherWebPosition = i;
                                flag = true;
                            } else {
                                index = i;
                                otherWebPosition = i;
                            }
                            break;
                        }
                    }
                    if ("100".equals(bindListResponse.getReturnCode())) {
                        try {
                            if (flag) {
                                returnData = bindListResponse.getReturnData();
                            } else {
                                if (index != -1) {
                                    returnData = bindListResponse.getReturnData();
                                    Intent intent = new Intent(TaskDetailzpzAcy_IFeng.this, BindAccountActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", bindListResponse.getReturnData() != null ? bindListResponse.getReturnData().get(index) : null);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, UNPRESENCE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs outside the return-code check, so the loading chain continues even when
                    // the bind list is rejected. In that case returnData is not updated.
                    getIpush();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus events posted elsewhere on the main thread. Code 0 opens the WeChat comment sheet.
     * Code 1 uploads the file whose path is in the message, after a 500 ms delay and with the
     * loading dialog shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode() == 0) {
            try {
                talkDialog();
            } catch (Exception e) {
                e.printStackTrace();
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

    /**
     * Back key reports the task's user status as the activity result, then finishes. Returning
     * false for the handled key keeps super.onKeyDown from acting on it. With no taskInfo loaded
     * yet, no result code is set.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (taskInfo != null) {
                        setResult(taskInfo.getUserStatus());
                    }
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
     * One-time setup run from onCreate. It registers for EventBus, which onDestroy undoes,
     * registers the Weibo share handler, and configures the WebView with JavaScript, DOM storage
     * and the JSHook bridge under the name "hello". It also makes web links in the content text
     * clickable, long-press copyable, and then starts the task request.
     */
    private void initView() {
        context = TaskDetailzpzAcy_IFeng.this;
        EventBus.getDefault().register(this);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        lodingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("任务完成中").create();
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

        // findViewById runs after ButterKnife has bound this field. It finds the layouttop view
        // from the activity's own content view.
        layouttop = findViewById(R.id.layouttop);
        webView.addJavascriptInterface(new JSHook(), "hello");
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webView.setWebViewClient(new HelloWebViewClients());
        webView.setWebChromeClient(new HelloWebChromeClient());

        //链接设置
        tasksinglemax.setAutoLinkMaskCompat(Linkify.WEB_URLS);
        tasksinglemax.setOnLinkClickListener(mOnLinkClickListener);
        // Opens a tapped web link through ScreenShotUtil.openUrl and shows "链接为空" for an empty
        // one. Mail and phone links do nothing.
        tasksinglemax.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onWebUrlLinkClick(String s) {
                if (!StringUtil.isNull(s)) {
                    ScreenShotUtil.openUrl(s, TaskDetailzpzAcy_IFeng.this);
                } else {
                    ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "链接为空!");
                }
            }

            @Override
            public void onMailLinkClick(String s) {

            }

            @Override
            public void onTelLinkClick(String s) {

            }
        });
        tasksinglemax.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String url) {
                ScreenShotUtil.copy(url, TaskDetailzpzAcy_IFeng.this);
            }
        });
        getTaskInfo();

        try {
            // Draws a watermark of the user's name and login name on textwater. Any exception is
            // caught, so a missing user object does not stop the screen.
            drawBgroundWater1(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the task each time the screen returns. The flag test skips the refresh when
     * getTaskInfo or fileUpload has just run, so their request code is not replaced before the
     * reply arrives. For example, after a RESULT_OK from the bind screen (BINDRESULT),
     * onActivityResult sends nothing and this call reloads the task.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!requestedBeforeResume) {
            getTaskInfo();
        }
        requestedBeforeResume = false;
    }

    /**
     * Stops the countdown and unregisters from EventBus, balancing the register in initView.
     */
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
    public void reCall() {
        pageNo = 1;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Moves pageNo only from 1 to 2, so later load-more calls keep page 2. It turns off the
     * progress indicator for the next request and always reports that loading continues.
     */
    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        lodingData = 1;
        return true;
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }


    /**
     * Dispatches on requestCode, the code of the last request sent, not the request this reply
     * belongs to. PUSH marks the task done when returnCode is "100". TASKINFO stores the task and
     * starts the bind-list request on a thread. IPUSH fills the screen. FILEUPLOAD collects
     * uploaded files and decides when to submit them.
     */
    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case PUSH:
                try {
                    // Only manual mode clears the loader and the collected files here. Auto mode
                    // keeps mediaTypeArrayList.
                    if (!isAuto) {
                        dismissQmuilodingProg();
                        mediaTypeArrayList.clear();
                    }
                    BaseBean baseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {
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
                        // Sends what=1 with the new status text to baseHandler, the same message
                        // setDetail sends for each status.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "已完成";
                        baseHandler.sendMessage(message);
                    } else {
                        ProjectUtil.show(this, baseBean.getReturnMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The task object must be stored before request() runs, because the IPUSH reply that
            // follows reads taskInfo in setDetail and getInfo.
            case TASKINFO:
                taskInfo = JSON.parseObject(result, new TypeReference<TaskInfo>() {
                });
                Log.e("TAG", "getInpush===========ssss=" + taskInfo);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        request();
                    }
                }).start();
                break;
            // Both steps need taskInfo from the earlier TASKINFO reply. getInfo also reads
            // returnData for ifeng content, so request() must have stored it.
            case IPUSH:
                try {
                    Log.e("TAG", "getInpush============getIpush===success");
                    ipush = JSON.parseObject(result, new TypeReference<Ipush>() {
                    });
                    setDetail(taskInfo);
                    getInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A reply where all four fields are empty counts as a failed upload. Its server
            // message is shown, and in manual mode it still counts toward the batch. For example,
            // with three images where the second fails, the third reply makes uploadNum 3 and
            // submits the two files that succeeded.
            case FILEUPLOAD:
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                try {
                    if (StringUtil.isNull(uploadResult.getFileMd5()) && StringUtil.isNull(uploadResult.getFileName())
                            && StringUtil.isNull(uploadResult.getFileUrl()) && StringUtil.isNull(uploadResult.getId())) {
                        dismissQmuilodingProg();
                        ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, new JSONObject(result).getString("returnMsg"));
                        if (!isAuto && ++uploadNum == selectList.size()) {
                            submitOnlyFileCommon();
                            uploadNum = 0;
                        }
                        return;
                    }
                    if (uploadResult != null) {
                        uploadNum++;
                        MediaType mediaType = new MediaType();
                        mediaType.setFilePath(uploadResult.getFileUrl());
                        mediaType.setName(uploadResult.getFileName());
                        // The server id must be a decimal integer string, or parseInt throws and
                        // the catch below skips the submit for this reply.
                        mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                        mediaType.setType("");
                        mediaTypeArrayList.add(mediaType);
                    }
                    // Auto mode submits once for every successful upload reply. Manual mode waits
                    // until every selected image has answered, then sends one PUSH per file.
                    if (isAuto) {
                        SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("image", "");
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

    /**
     * A failed IPUSH request is sent once more only while no record has arrived. The ipushRetried
     * flag stops a second failure from looping. A failed TASKINFO request needs no action here.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        e.getDisplayMessage();
        switch (requestCode) {
            case TASKINFO:
                break;
            case IPUSH:
                Log.e("TAG", "getInpush============getIpush===Error");
                if (ipush == null && !ipushRetried) {
                    ipushRetried = true;
                    getIpush();
                }
                break;
        }
    }

    /**
     * Reads the four setting strings, derives canParm, and, for ifeng content, requests the stored
     * account and extracts titleName. When all four flags are true, a Weibo or WeChat link also
     * reveals the automatic button. For either flag outcome an ifeng URL does the same. Example:
     * content ".../c/comment/abc123#top" gives titleName "abc123", and without "#" everything
     * after the last "/" is used.
     */
    public void getInfo() {
        parmTitle = taskInfo.getParmTitle();
        parmUrl = taskInfo.getParmUrl();
        parmContent = taskInfo.getParmContent();
        parmAttach = taskInfo.getParmAttach();
        parmAuthor = taskInfo.getParmAuthor();
        getparmConfig();
        Log.e("TAG", "getInpush============getIpush===getInfo");
        if (canParm[0] && canParm[1] && canParm[2] && canParm[3]) {
            if (!StringUtil.isNull(link)) {
                //自动审核开启
                if (checkUrlType(link) == 4) {
                    layoutautonull.setVisibility(View.GONE);
                    btnauto.setVisibility(View.VISIBLE);
                } else if (checkUrlType(link) == 5) {
                    layoutautonull.setVisibility(View.GONE);
                    btnauto.setVisibility(View.VISIBLE);
                    isCommit = SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).getBooleanSp("commit");
                }
            }
            urlAddress = taskInfo.getContent();
            if (taskInfo.getContent().contains("ifeng")) {
                layoutautonull.setVisibility(View.GONE);
                btnauto.setVisibility(View.VISIBLE);
                // Needs returnData from request(). otherWebPosition picks the ifeng entry, and its
                // id becomes the websiteId for getAccount.
                requestAccountInfo(returnData.get(otherWebPosition).getId());
                int lastIndex = taskInfo.getContent().lastIndexOf("/");
                if (taskInfo.getContent().contains("#")) {
                    int lastIndex2 = taskInfo.getContent().lastIndexOf("#");
                    titleName = taskInfo.getContent().substring(lastIndex + 1, lastIndex2);
                } else {
                    titleName = taskInfo.getContent().substring(lastIndex + 1, taskInfo.getContent().length());
                }
            }else if(taskInfo.getContent().contains("sohu")){
                layoutautonull.setVisibility(View.GONE);
                btnauto.setVisibility(View.VISIBLE);
            }
        } else {
            if (taskInfo.getContent().contains("ifeng")) {
                layoutautonull.setVisibility(View.GONE);
                btnauto.setVisibility(View.VISIBLE);
                requestAccountInfo(returnData.get(otherWebPosition).getId());
                int lastIndex = taskInfo.getContent().lastIndexOf("/");
                if (taskInfo.getContent().contains("#")) {
                    int lastIndex2 = taskInfo.getContent().lastIndexOf("#");
                    titleName = taskInfo.getContent().substring(lastIndex + 1, lastIndex2);
                } else {
                    titleName = taskInfo.getContent().substring(lastIndex + 1, taskInfo.getContent().length());
                }
            }
        }
    }

    /**
     * Turns each setting string into a flag. A first character other than '1' gives true. '1'
     * followed by '0' gives true. '1' followed by anything else gives false. For example, "00" and
     * "10" give true and "11" gives false. Each string needs at least one character, and two when
     * it starts with '1'. parmAttach is read but not checked here.
     */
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

    /**
     * Replaces any running timer with one that counts down from time milliseconds in 1000 ms
     * ticks, showing the formatted time left in tasktime. The caller must call start(). Nothing
     * changes on finish, so the last tick's text stays.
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
     * Fills every detail view from the task. The status text comes from taskBean first and then
     * from taskInfo, so taskInfo's status wins. The message starts empty and, when neither status
     * matches, reaches baseHandler with what 0. A time window that DateHelper.match accepts gets a
     * live countdown, otherwise the matchTime text is shown as is.
     */
    private void setDetail(TaskInfo taskInfo) throws Exception {
        Message message = new Message();
        if (taskBean.getUserStatus() == 2) {
            btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
            btnauto.setBackgroundResource(R.drawable.linear_shapegray);
            taskstatename.setText("已完成");
            message.what = 1;
            message.obj = "已完成";
        }
        taskname.setText(taskInfo.getTitle());
        if (taskInfo.getUserStatus() == 0) {
            taskstatename.setText("未接收");
            message.what = 1;
            message.obj = "未接收";
        } else if (taskInfo.getUserStatus() == 1) {
            taskstatename.setText("已接收");
            message.what = 1;
            message.obj = "已接收";
        } else if (taskInfo.getUserStatus() == 2) {
            taskstatename.setText("已完成");
            message.what = 1;
            message.obj = "已完成";
            btnauto.setBackgroundResource(R.drawable.linear_shapegray);
            btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
        }
        baseHandler.sendMessage(message);
        tasktw.setText(taskInfo.getTypeName());
        if (!StringUtil.isNull(taskInfo.getContent())) {
            tasksinglemax.setText(StringUtil.matchLinkBlank(taskInfo.getContent()));
        } else {
            tasksinglemax.setText("无");
        }
        tasknumber.setText(taskInfo.getMnumber() + "");
        if (DateHelper.match(taskInfo.getStartDate(), taskInfo.getEndDate())) {
            tasktime.setVisibility(View.VISIBLE);
            initCountDownTimer(Long.parseLong(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate())));
            mCountDownTimer.start();
        } else {
            tasktime.setVisibility(View.VISIBLE);
            tasktime.setText(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate()));
        }

        // A limit of 0 means unlimited and is shown as "无限制".
        tasksingleshanxian.setText(taskInfo.getMaxNumSingle() == 0 ? "无限制" : taskInfo.getMaxNumSingle() + "");

        // Links found in the content decide the viewer. One or more loads the link at
        // defaultPosition. More than one also shows a notice and the up and down buttons. For
        // none, and with link still empty, the WebView is swapped for the error panel.
        stringList = StringUtil.matchLinkList(taskInfo.getContent());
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
            // Up and down move defaultPosition by one within the list and load that link. Each
            // hides its own button at the matching end and shows the other. Example with 3 links:
            // pressing down twice reaches index 2 and hides down, and pressing up twice returns to
            // 0 and hides up.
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
                    if (defaultPosition < stringList.size() - 1) {
                        defaultPosition++;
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
        // Example: maxNumSingle 3 with ipush.getTotalRows() 3 blocks further submits. With 2 rows,
        // or maxNumSingle 0, submits stay open.
        if ((taskInfo.getMaxNumSingle() != 0) && taskInfo.getMaxNumSingle() <= ipush.getTotalRows()) {
            noCanSubmit = true;
        } else {
            noCanSubmit = false;
        }
        setFileView(taskInfo);
    }

    /**
     * Parses the task's attachment JSON into FileBean items and lists them. Tapping one opens
     * AttachUploadAcy with that item. Empty JSON leaves the section as it was, and an empty parsed
     * list hides it.
     */
    private void setFileView(TaskInfo taskInfo) {
        String fileData = taskInfo.getFileData();
        if (!StringUtil.isNull(fileData)) {
            List<FileBean> mediaList = com.alibaba.fastjson.JSONObject.parseArray(fileData, FileBean.class);
            if (mediaList != null && mediaList.size() != 0) {
                llAttach.setVisibility(View.VISIBLE);
                attachAdapter = new AttachAdapter(TaskDetailzpzAcy_IFeng.this, mediaList, app);
                listattachment.setAdapter(attachAdapter);
                listattachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(TaskDetailzpzAcy_IFeng.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", (Serializable) mediaList.get(position));
                        startActivity(intent);
                    }
                });
            } else {
                llAttach.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets link from stringList at defaultPosition and loads it. An empty entry shows the error
     * panel and no page. stringList must be non-empty.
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
     * Starts the task-detail request with the task id from the launch intent and marks that a
     * request was just sent, so the next onResume does not send one itself.
     */
    public void getTaskInfo() {
        requestCode = TASKINFO;
        requestedBeforeResume = true;
        TaskInfoApi api = new TaskInfoApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, api);
    }

    /**
     * Handles the two action buttons. The automatic button needs both storage permissions. Without
     * them requestPermission asks for them, and tojump runs later from onPermissionsGranted. The
     * manual button always opens the link menu, and the limit is checked inside it.
     */
    @OnClick({R.id.btnauto, R.id.btnoauto, 2131231632, 2131231310, 2131231300})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnauto:
                if (!noCanSubmit) {
                    isAuto = true;
                    if (requestPermission()) {
                        tojump();
                    }
                } else {
                    ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "单人提交达到上限!");
                }
                break;
            case R.id.btnoauto:
                isAuto = false;
                showMenuDialog();
                break;
        }
    }

    /**
     * Chooses the automatic route by link type. Weibo (4) uses the stored token and uid, or starts
     * web authorisation. WeChat (5) goes to WeChat login or the comment sheet. Any other link uses
     * the ifeng account from getAccount: return code "100" logs in when online, and any other
     * code, or no account yet, opens the bind screen for BINDRESULT.
     */
    public void tojump() {
        if (checkUrlType(link) == 4) {
            isWB = true;
            mSsoHandler = new SsoHandler(TaskDetailzpzAcy_IFeng.this);
            token = SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).getStringSp("weibotoken");
            wbuId = SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).getStringSp("weibouid");

            String name = SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).getStringSp("name");
            String profile_image_url = SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).getStringSp("profile_image_url");
            // Copies a cached Weibo name and avatar into the app object when either one is stored.
            if (!StringUtil.isNull(name) || !StringUtil.isNull(profile_image_url)) {
                app.setWbImgUrl(profile_image_url);
                app.setWbName(name);
            }
            if (!StringUtil.isNull(token) && !StringUtil.isNull(wbuId)) {
                startIntent();
            } else {
                // getWeiboToken only starts authorisation, so getUserInfo here runs with the token
                // and uid already read above. The new values arrive later in the listener's
                // onSuccess.
                getWeiboToken();
                getUserInfo(token, wbuId);
            }
        } else if (checkUrlType(link) == 5) {
            isWB = false;
            loginWeChat();
        } else {
            if (accountResponse != null)
                if ("100".equals(accountResponse.getReturnCode())) {
                    if (!ProjectUtil.isNetworkConnected(this)) {
                        connectNetwork();
                    } else {
                        autoLogin();
                    }
                } else {
                    Intent intent = new Intent(context, BindAccountActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", returnData.get(index));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, BINDRESULT);
                }
            else {
                ToastUtils.showShort("请先绑定");
                if (index == -1) {
                    return;
                }
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", returnData.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, BINDRESULT);
            }
        }
    }

    /**
     * Reads the session id from the login cookies and asks id.ifeng.com for the uid. Each cookie
     * containing "sid=" is cut at its first ";", and the last such cookie wins. The JSONP body is
     * matched greedily and then cut at its first ";": a body like JsonVarStr___={"code":1};x();
     * yields {"code":1}. Code 1 sends the guid to the handler as REQUESTNICKNAME.
     */
    private void getUserInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String sid = "";
                for (int a = 0; a < headersCookie.size(); a++) {
                    if (headersCookie.get(a).contains("sid=")) {
                        int index = headersCookie.get(a).indexOf(";");
                        sid = headersCookie.get(a).substring(0, index);
                    }
                }
                Request httpRequest = new Request.Builder().url("http://id.ifeng.com/api/getuid?" + sid + "&callback=f_171f801a9560&_=true")
                        .addHeader("User-Agent", USER_AGENT)
                        .build();
                Call call = new OkHttpClient().newBuilder().followRedirects(false).build().newCall(httpRequest);
                final Pattern pattern = Pattern.compile("JsonVarStr___=(.*);");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "TEXTS===Feng==s=ww==" + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            Matcher matcher = pattern.matcher(response.body().string());
                            if (matcher.find()) {
                                resultJsonStr = matcher.group(1);
                            }
                            int index = resultJsonStr.indexOf(";");
                            GetGuidResponse getGuidResponse = JSON.parseObject(resultJsonStr.substring(0, index), GetGuidResponse.class);
                            Log.e("TAG", "TEXTS===Feng==s=ww==" + getGuidResponse.getMsgcode() + "====" + getGuidResponse.getCode());
                            if (getGuidResponse.getCode() == 1) {
                                Message message = handler.obtainMessage();
                                message.what = REQUESTNICKNAME;
                                message.obj = getGuidResponse.getData().getGuid();
                                handler.sendMessage(message);
                            } else {
                                // For msgcode "8002" the open comment dialog is closed and the
                                // ifeng bind entry is handed on with FENGHUANGREBIND. That case in
                                // onActivityResult reloads the task and logs in again.
                                if (getGuidResponse.getMsgcode().equals("8002")) {
                                    commentDialog.dismiss();
                                    BindListResponse.ReturnDataBean bean = returnData.get(otherWebPosition);
                                    I.toReFengHuangBindAcy(TaskDetailzpzAcy_IFeng.this, bean, FENGHUANGREBIND);
                                }
                                ToastUtils.showShort(getGuidResponse.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Fetches a fixed avatar image with a Referer naming the guid and decodes the bytes into
     * headBit. The work runs on the OkHttp callback thread, and a failure leaves headBit
     * unchanged.
     */
    public void getPic(String guid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request httpRequest = new Request.Builder().url("http://y0.ifengimg.com/vusercenter/images/default_user_pic.gif")
                        .addHeader("User-Agent", USER_AGENT)
                        .addHeader("Referer", "http://gentie.ifeng.com/myComments?guid=" + guid)
                        .build();
                Call call = new OkHttpClient().newBuilder().followRedirects(false).build().newCall(httpRequest);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        byte[] bytes = response.body().bytes();
                        headBit = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
            }
        }).start();
    }


    /**
     * Loads the guid's comment list as JSONP, takes the captured JSON and picks the first comment
     * whose user_id equals the guid. Its uname goes into fenghuangNickName, which
     * gotoFengHuangActivity sends on. No match leaves the nickname as before.
     */
    public void getNickName(String guid) {
        Map<String, String> headerMap = new HashMap<>();
        final Pattern pattern = Pattern.compile("commentJsonVarStr___=(.*);");
        GetBuilder Builder = OkHttpUtils.get().url("http://comment.ifeng.com/get/usercomments?user_id=" + guid + "&p=1&pagesize=20&format=js&callback=getUserComments");
        Builder.params(headerMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("test", "request:;Exceptiosn:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Matcher matcher = pattern.matcher(response);
                if (matcher.find()) {
                    resultJsonStr = matcher.group(1);
                }
                GetNickNameResponse nickNameResponse = JSON.parseObject(resultJsonStr, GetNickNameResponse.class);
                List<GetNickNameResponse.CommentsBean> comments = nickNameResponse.getComments();
                for (int i = 0; i < comments.size(); i++) {
                    GetNickNameResponse.CommentsBean commentsBean = comments.get(i);
                    if (guid != null && guid.equals(commentsBean.getUser_id())) {
                        fenghuangNickName = commentsBean.getUname();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Logs in to ifeng with the stored login name and password, both URL-encoded. Redirects are
     * not followed, so the Set-Cookie headers of the first response are the ones captured. Reading
     * the body for the log consumes it, and the headers are still available afterwards. The
     * cookies go to the handler as DIALOG, which opens the comment dialog. accountResponse must
     * hold return data.
     */
    private void autoLogin() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request httpRequest = new Request.Builder()
                        .url(String.format("https://id.ifeng.com/api/SiteSimpleLogin?u=%s&k=%s&auth=&type=3&auto=true&pf=1&comefrom=1",
                                Uri.encode(accountResponse.getReturnData().getLoginName()), Uri.encode(accountResponse.getReturnData().getPassword())))
                        .addHeader("User-Agent", USER_AGENT)
                        .build();
                Call call = new OkHttpClient().newBuilder().followRedirects(false).build().newCall(httpRequest);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            Log.e("TAH", "===========bodyy=====" + response.body().string());
                            List<String> headersCookie = response.headers("Set-Cookie");
                            Message message = handler.obtainMessage();
                            message.what = DIALOG;
                            message.obj = headersCookie;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
            }
        }).start();
    }

    /**
     * With no stored WeChat name, saves the link and title and sends an OAuth request with scope
     * snsapi_userinfo through the app's WeChat API. Otherwise it opens the comment sheet directly.
     */
    private void loginWeChat() {
        String name = SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).getStringSp("wechatname");
        if (StringUtil.isNull(name)) {
            SpUtil.getInstance(this).setStringSp("link", link);
            SpUtil.getInstance(this).setStringSp("title", taskInfo.getTitle());
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            app.getApi().sendReq(req);
        } else {
            try {
                talkDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the user pick repost or comment for a Weibo link. The chosen index goes to
     * sendWBMessage, where 0 means repost and 1 means comment.
     */
    private void chooseWbDialog() {
        String[] items = new String[]{"转发", "评论"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(TaskDetailzpzAcy_IFeng.this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendWBMessage(which);
                dialog.dismiss();
            }
        })
                .show();
    }

    //设置每3秒才能点击一次
    public void changeClickState() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                canClick = false;
            }
        }, 3000);
    }

    /**
     * Manual menu: open the link, copy it, or report. Opening sends three link types, 6, 7 and 8
     * from checkUrlType, to their news apps after copying the link without a message, and opens
     * any other link through ScreenShotUtil.openUrl. Reporting, when the limit allows, opens the
     * gallery for up to five images if all four setting strings start with '0', otherwise it opens
     * ReportedZpzCommentAcy with the task, link count and details.
     */
    private void showMenuDialog() {
        String[] items = new String[]{"浏览器打开链接", "复制链接到剪贴板", "上报帖文/截图"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(TaskDetailzpzAcy_IFeng.this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    if (!StringUtil.isNull(link)) {
                        //三大新闻
                        if (checkUrlType(link) == 6) {
                            ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_IFeng.this);
                            openTencetApplication();
                        } else if (checkUrlType(link) == 7) {
                            ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_IFeng.this);
                            openToujiaoApplication();
                        } else if (checkUrlType(link) == 8) {
                            ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_IFeng.this);
                            openWangyiApplication();
                        } else {
                            ScreenShotUtil.openUrl(link, TaskDetailzpzAcy_IFeng.this);
                        }
                    } else {
                        ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "链接为空!");
                    }
                } else if (which == 1) {
                    if (!StringUtil.isNull(link)) {
                        ScreenShotUtil.copy(link, TaskDetailzpzAcy_IFeng.this);
                    } else {
                        ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "链接为空!");
                    }
                } else if (which == 2) {
                    if (!noCanSubmit) {
                        if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0) && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
                            PictureSelector.create(TaskDetailzpzAcy_IFeng.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .freeStyleCropEnabled(true)
                                    .showCropFrame(true)
                                    .rotateEnabled(true)
                                    .scaleEnabled(true)
                                    .minSelectNum(1)
                                    .maxSelectNum(5)
                                    .enableCrop(false)// 是否裁剪 true or false
                                    .withAspectRatio(9, 18)
                                    .compress(true)
                                    .forResult(188);
                        } else {
                            Intent intent = new Intent(TaskDetailzpzAcy_IFeng.this, ReportedZpzCommentAcy.class);
                            intent.putExtra("task", taskBean);
                            intent.putExtra("submitCountemp", stringList.size());
                            if (taskInfo != null) {
                                intent.putExtra("taskinfo", taskInfo);
                            }
                            startActivityForResult(intent, 0);
                        }
                    } else {
                        ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "单人提交达到上限!");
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
     * Passes every result to the Weibo SSO and share handlers first, then acts on RESULT_OK per
     * request code. Code 1 stores the result and continues the WeChat or Weibo flow. Code 188
     * uploads each chosen image's compressed file. FENGHUANGREBIND reloads and logs in again.
     * UNPRESENCE reloads and fetches the bind list again. Result codes 2 and 3 reload for any
     * request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.mSsoHandler != null) {
            this.mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
        if (resultCode == RESULT_OK) {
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
                case 188:// 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    showQmuilodingProg();
                    // Each upload sets requestCode to FILEUPLOAD again, and each reply is counted
                    // in onSuccess against selectList.size().
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i("test", "裁剪后的图片:" + selectList.get(i).getCompressPath());
                        fileUpload(new File(selectList.get(i).getCompressPath()));
                    }
                    break;
                case FENGHUANGREBIND:
                    getTaskInfo();
                    autoLogin();
                    break;
                case UNPRESENCE:
                    getTaskInfo();
                    request();
                    break;
            }
        } else if (resultCode == 2) {
            getTaskInfo();
        } else if (resultCode == 3) {
            getTaskInfo();
        }
    }

    /**
     * Shows the loading dialog when it is not already showing and always closes it 5000 ms later,
     * whether or not the work has finished.
     */
    public void showQmuilodingProg() {
        if (lodingDialog != null) {
            if (!lodingDialog.isShowing()) {
                lodingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        lodingDialog.dismiss();
                    }
                }, 5000);
            }
        }
    }

    public void dismissQmuilodingProg() {
        if (lodingDialog != null) {
            if (lodingDialog.isShowing()) {
                lodingDialog.dismiss();
            }
        }
    }

    /**
     * Requests this task's push records for the current page, with the progress setting left by
     * earlier calls. The reply fills ipush, whose row count setDetail compares with the per-person
     * limit.
     */
    public void getIpush() {
        Log.e("TAG", "getInpush============getIpush");
        requestCode = IPUSH;
        IpushApi api = new IpushApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId() + "");
        api.setPageNo(pageNo);
        pClass.startHttpRequest(this, api);
    }

    /**
     * Uploads one image file. The extension is the text after the last ".", for example "clip.MP4"
     * gives "MP4", and mp4 or 3gp files are refused case-insensitively before any request. The
     * task id is attached only when all four setting strings start with '0'. A refused file is
     * never counted in uploadNum.
     */
    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        requestedBeforeResume = true;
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

    /**
     * Sends one completion record with empty text fields and every collected file that has both a
     * name and a path. With none, fileData is left unset and the record goes without files.
     */
    private void submitCommon() {
        requestCode = PUSH;
        PushApi api = new PushApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId() + "");
        api.setTitle("");
        api.setContent("");
        api.setUrl("");
        api.setRemark("");
        api.setAuthor("");
        api.setParamUserId(taskBean.getReceiverId() + "");
        if (mediaTypeArrayList != null) {
            if (mediaTypeArrayList.size() > 0) {
                List<FileBean> fileBeanList = new ArrayList<>();
                for (MediaType mediaType : mediaTypeArrayList) {
                    if (!StringUtil.isNull(mediaType.getName()) && (!StringUtil.isNull(mediaType.getFilePath()))) {
                        FileBean fileBean = new FileBean(mediaType.getImg() + "", mediaType.getName());
                        fileBeanList.add(fileBean);
                    }
                }
                if (fileBeanList.size() > 0)
                    api.setFileData(fileBeanList);
            }
        }
        pClass.startHttpRequest(this, api);
    }

    /**
     * Sends one completion record for each collected file, each carrying only that file. For
     * example, three uploads produce three PUSH requests, and the successful replies each mark the
     * task done. With no usable files it shows "请添加附件" and sends nothing.
     */
    private void submitOnlyFileCommon() throws Exception {

        if (mediaTypeArrayList != null) {
            if (mediaTypeArrayList.size() > 0) {
                List<FileBean> fileBeanList = new ArrayList<>();
                for (MediaType mediaType : mediaTypeArrayList) {
                    if (!StringUtil.isNull(mediaType.getName()) && (!StringUtil.isNull(mediaType.getFilePath()))) {
                        FileBean fileBean = new FileBean(mediaType.getImg() + "", mediaType.getName());
                        fileBeanList.add(fileBean);
                    }
                }
                if (fileBeanList.size() > 0) {

                    for (FileBean fileBean : fileBeanList) {
                        requestCode = PUSH;
                        PushApi api = new PushApi();
                        api.setShowProgress(showProgress);
                        api.setHeader(app.getCookie());
                        api.setId(taskBean.getId() + "");
                        api.setTitle("");
                        api.setContent("");
                        api.setUrl("");
                        api.setRemark("");
                        api.setAuthor("");
                        api.setFileData(null);
                        api.setFileBean(fileBean);
                        api.setParamUserId(taskBean.getReceiverId() + "");
                        pClass.startHttpRequest(this, api);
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


    /**
     * Offers to open the app-store page for the package "com.tencent.mtt" and closes the dialog on
     * either button.
     */
    public void showDialog() {
        MyDialog myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("未安装QQ浏览器，是否立即安装？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                ProjectUtil.launchAppDetail(TaskDetailzpzAcy_IFeng.this, "com.tencent.mtt", "");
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only request code 10, READ_AND_WRITE_EXTERNAL_STORAGE, is handled. The automatic flow
     * continues when the write permission is in the granted list.
     */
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
            default:
                break;
        }
    }

    /**
     * Returns true only when both storage permissions are held. Otherwise it starts the request
     * under code 10 and returns false, and the result arrives in onPermissionsGranted or
     * onPermissionsDenied.
     */
    public boolean requestPermission() {
        String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, params)) {   //判断是否拥有权限
            EasyPermissions.requestPermissions(this, "", READ_AND_WRITE_EXTERNAL_STORAGE, params);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Continues an authorised flow. isWB, set in tojump, picks the WeChat menu or the Weibo repost
     * and comment choice.
     */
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

    /**
     * Weibo share results can return as a new intent to this activity, and they are passed to the
     * share handler. The callbacks below receive them.
     */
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

    /**
     * Each of the three openers launches its news app by package name when checkAppInstalled
     * reports it present. Otherwise it opens the current link through ScreenShotUtil.openUrl.
     */
    private void openToujiaoApplication() {
        if (checkAppInstalled(this, "com.ss.android.article.news")) {
            startActivity(this.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage("com.ss.android.article.news"));
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    private void openTencetApplication() {
        if (checkAppInstalled(this, "com.tencent.news")) {
            startActivity(this.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.news"));
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    private void openWangyiApplication() {
        if (checkAppInstalled(this, "com.netease.newsreader.activity")) {
            startActivity(this.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage("com.netease.newsreader.activity"));
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    /**
     * Classifies a URL by the first matching marker in a fixed order. weixin.qq.com gives 5,
     * weibo. gives 4, blog. gives 3, any forum marker gives 2, then new.qq. gives 6, toutiao gives
     * 7 and news.163. gives 8. Anything else gives 1. Example: a URL containing both "weibo." and
     * "blog." returns 4, because the Weibo test comes first.
     */
    public int checkUrlType(String url) {
        int r = 1;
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
        if (urlType[0] != -1) {
            r = 5;
        } else if (urlType[1] != -1) {
            r = 4;
        } else if (urlType[2] != -1) {
            r = 3;
        } else if (urlType[3] != -1 || urlType[4] != -1 || urlType[5] != -1 || urlType[6] != -1) {
            r = 2;
        } else if (urlType[7] != -1) {
            r = 6;
        } else if (urlType[8] != -1) {
            r = 7;
        } else if (urlType[9] != -1) {
            r = 8;
        }
        return r;
    }

    /**
     * Scratch positions for checkUrlType, overwritten on every call.
     */
    int[] urlType = new int[10];

    /**
     * Fetches the Weibo profile for the token and uid, then stores the name and avatar URL in the
     * app object and in preferences. An empty value is stored as "...", and a missing JSON key
     * throws JSONException, which skips both stores.
     */
    public void getUserInfo(String token, String uid) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("access_token", token);
        headerMap.put("uid", uid);
        GetBuilder Builder = OkHttpUtils.get().url("https://api.weibo.com/2/users/show.json");
        Builder.params(headerMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("test", "request:;Exception:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("test", "response:" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String name = object.getString("name");
                    String profile_image_url = object.getString("profile_image_url");

                    if (!StringUtil.isNull(name)) {
                        app.setWbName(name);
                        SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("name", name);
                    } else {
                        app.setWbName("...");
                        SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("name", "...");
                    }
                    if (!StringUtil.isNull(profile_image_url)) {
                        app.setWbImgUrl(profile_image_url);
                        SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("profile_image_url", profile_image_url);
                    } else {
                        app.setWbImgUrl("...");
                        SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("profile_image_url", "...");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a comment box for the chosen Weibo action. A non-empty text is reposted (0) or posted
     * as a comment (1), and an empty text only closes the box. Both actions use the same dialog
     * title and limit.
     */
    public void sendWBMessage(final int which) {
        if (which == 0) {
            commentDialog = new CommentDialog(this, "评论", 999);
        } else {
            commentDialog = new CommentDialog(this, "评论", 999);
        }
        commentDialog.show();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String inputText) {
                if (!StringUtil.isNull(inputText)) {
                    if (which == 0) {
                        sendWBmsg(token, inputText, link);
                    } else if (which == 1) {
                        try {
                            sendCommentWBMsg(token, inputText, link);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                commentDialog.dismiss();
            }
        });
    }

    /**
     * Joins a map into a query string. For example {a=1, b=2} gives "?a=1&b=2", and an empty map
     * gives "". Keys and values are not encoded, and the order follows the map's iteration.
     */
    public String paramsConvertUrl(Map<String, String> map) {
        StringBuilder url = new StringBuilder("?");
        Set<Map.Entry<String, String>> set = map.entrySet();
        for (Map.Entry<String, String> stringStringEntry : set) {
            url.append(stringStringEntry.getKey()).append("=");
            url.append(stringStringEntry.getValue()).append("&");
        }
        String urlStr = url.toString();
        return urlStr.substring(0, urlStr.length() - 1);
    }

    private void sendCommentWBMsg(String token, String comment, String link) throws Exception {
        int index = link.indexOf("?");
        String mid = "";
        if (index != -1) {
            String newLink = link.substring(0, index);
            String id = newLink.substring(newLink.lastIndexOf("/") + 1, newLink.length());
            mid = Id2MidUtil.Uid2Mid(id);
        } else {
            String uid = link.substring(link.lastIndexOf("/") + 1, link.length());
            mid = Id2MidUtil.Uid2Mid(uid);
        }
        try {
            showQmuiProg();
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("access_token", token);
            headerMap.put("comment", comment);
            headerMap.put("id", mid);
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.weibo.com/2/comments/create.json");
            postFormBuilder.params(headerMap).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());
                    ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "由于用户设置，你无法回复评论。");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", "response:" + response);
                    dismissQmuiProg();
                    gotoActivity(comment);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a comment box whose text is sent to the handler under the given code. The box closes
     * after any send, empty text included.
     */
    public void sendOtherMessage(final int code) {
        commentDialog = new CommentDialog(this, "评论", 999);
        commentDialog.show();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String inputText) {
                Message message = handler.obtainMessage();
                message.what = code;
                message.obj = inputText;
                handler.sendMessage(message);
                commentDialog.dismiss();
            }
        });
    }

    /**
     * Posts a comment to ifeng. It first loads the article's comment page for its commentUrl,
     * title and skey, then sends a GET to comment.ifeng.com/post with the login cookies, the
     * browser user agent and the page as Referer. Both calls block. When the JSONP reply contains
     * commentJsonVarStr___, the parsed JSON is returned and FengHuangInfoActivity opens. Otherwise
     * the result is null.
     */
    public JSON sendIFengComment(String titleName, List<String> headersCookie, String inputText) {
        com.alibaba.fastjson.JSONObject allNews = null;
        Map<String, String> params = null;
        String url = "";
        String resultJsonStr = "";
        String responseString = "";
        Pattern pattern = Pattern.compile("commentJsonVarStr___=(.*);");
        try {
            allNews = getIFengNewsInfo(titleName);
            url = "http://comment.ifeng.com/post";
            params = new HashMap<String, String>();
            params.put("from", "pc");
            params.put("quote_id", "undefined");
            params.put("format", "js");
            params.put("callback", "postCmt");
            // allNews is null when the page has no allData block. The resulting
            // NullPointerException is not an IOException, so it leaves this method and is caught
            // by the thread in the SENDCOMMENT case.
            params.put("doc_url", allNews.getString("commentUrl"));
            params.put("docName", URLEncoder.encode(allNews.getString("title"), "UTF-8"));
            params.put("content", URLEncoder.encode(inputText, "UTF-8"));
            params.put("skey", allNews.getString("skey"));
            Request httpRequest = new Request.Builder().url(url + map2GetStyle(params))
                    .addHeader("Cookie", listCookie2Str(headersCookie))
                    .addHeader("User-Agent", USER_AGENT)
                    .addHeader("Referer", "http://gentie.ifeng.com/c/comment/" + titleName)
                    .build();

            Response response = new OkHttpClient().newBuilder().followRedirects(false).build()
                    .newCall(httpRequest).execute();
            responseString = response.body().string();
            Log.e("TAG", "FenghuangMessage======>>>>" + responseString);
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("[DEBUG]" + url + map2GetStyle(params));
        Matcher matcher = pattern.matcher(responseString);
        if (matcher.find()) {
            resultJsonStr = matcher.group(1);
            com.alibaba.fastjson.JSONObject json = JSON.parseObject(resultJsonStr);
            try {
                gotoFengHuangActivity(inputText);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return json;
        }
        return null;
    }

    /**
     * Keeps only the name=value part of each Set-Cookie value and joins them with ";". For
     * example, "sid=abc; Path=/" and "u=1; HttpOnly" give "sid=abc;u=1;".
     */
    public String listCookie2Str(List<String> cookies) {
        StringBuffer sb = new StringBuffer();
        for (String cookie : cookies) {
            sb.append(cookie.split(";")[0]).append(";"); // name=value only, without the attributes
        }
        return sb.toString();
    }

    /**
     * Builds a query string from a map. For example {from=pc, format=js} gives
     * "?from=pc&format=js" in the map's iteration order. A null or empty map gives "". Values go
     * in as given, so callers encode them first.
     */
    public String map2GetStyle(Map<String, String> params) {
        StringBuffer sb = new StringBuffer();
        if (params == null || params.keySet().size() <= 0) return "";
        boolean first = true;
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (first) {
                sb.append("?" + param.getKey() + "=" + param.getValue());
                first = false;
            } else {
                sb.append("&" + param.getKey() + "=" + param.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * Loads the ifeng comment page for titleName without following redirects and parses the JSON
     * assigned to allData. On an I/O error or no match it returns null.
     */
    public com.alibaba.fastjson.JSONObject getIFengNewsInfo(String titleName) {
        Request httpRequest = null;
        Pattern pattern = Pattern.compile("allData\\s=\\s(.*);");
        com.alibaba.fastjson.JSONObject allNews = null;
        String[] response = new String[]{""};
        try {
            httpRequest = new Request.Builder().url("http://gentie.ifeng.com/c/comment/" + titleName)
                    .addHeader("User-Agent", USER_AGENT)
                    .build();
            Response response1 = new OkHttpClient().newBuilder().followRedirects(false).build()
                    .newCall(httpRequest).execute();
            response[0] = response1.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Matcher matcher = pattern.matcher(response[0]);
        if (matcher.find()) {
            allNews = JSON.parseObject(matcher.group(1));
        }
        return allNews;
    }

    /**
     * Opens WanYIInfoActivity with the comment, the task, link "1" and an empty url. The result
     * comes back with request code 0, which no case in onActivityResult handles.
     */
    private void gotoActivity(String inputText) {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpzAcy_IFeng.this, WanYIInfoActivity.class);
        intent.putExtra("comment", inputText);
        intent.putExtra("task", taskBean);
        intent.putExtra("link", "1");
        intent.putExtra("url", "");
        startActivityForResult(intent, 0);
    }

    /**
     * Passes the comment, the nickname from getNickName, the title name and a fixed avatar address
     * to FengHuangInfoActivity. The nickname may still be null if that lookup has not finished.
     */
    private void gotoFengHuangActivity(String inputText) throws IOException {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpzAcy_IFeng.this, FengHuangInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", inputText);
        bundle.putString("NickName", fenghuangNickName);
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", titleName);
        bundle.putString("url", "");
        bundle.putString("picHead", "http://id.ifeng.com/static/images/security/i_wrap_bg_24.png");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    /**
     * Reposts to Weibo with the comment followed directly by the link as the status text. On
     * success timelineWb finds the new post, and on failure the exception message is shown.
     */
    public void sendWBmsg(String token, String comment, String link) {
        try {
            showQmuiProg();
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("access_token", token);
            headerMap.put("status", comment + link);
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.weibo.com/2/statuses/share.json");
            postFormBuilder.params(headerMap).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());
                    ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "转发失败,Exception:" + e.getMessage());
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
     * Reads the user's timeline, takes the first status's idstr as blogId, and opens its detail
     * page with the stored Weibo uid. An empty statuses array throws JSONException, and the detail
     * page then does not open.
     */
    public void timelineWb() {
        try {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("access_token", token);
            GetBuilder Builder = OkHttpUtils.get().url("https://api.weibo.com/2/statuses/user_timeline.json");
            Builder.params(headerMap).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", "request:;Exception:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", "response:" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONArray ja = json.getJSONArray("statuses");
                        JSONObject jo = ja.getJSONObject(0);

                        blogId = jo.getString("idstr");
                        dismissQmuiProg();
                        WeiboPageUtils wbUtils = new WeiboPageUtils(TaskDetailzpzAcy_IFeng.this, app.getAuthInfo(), taskBean);
                        String wbuId = SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).getStringSp("weibouid");
                        wbUtils.startWeiboDetailPage(blogId, wbuId, true);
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
     * Starts Weibo web authorisation. On success it fetches the profile and saves the token and
     * uid for the next tojump. Cancel and failure both show "微博授权失败".
     */
    private void getWeiboToken() {
        mSsoHandler.authorizeWeb(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                Log.e("test", "wbsuccess");
                getUserInfo(token.getToken(), token.getUid());
                SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("weibotoken", token.getToken());
                SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("weibouid", token.getUid());
            }

            @Override
            public void cancel() {
                Log.e("test", "wbcancel");
                ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "微博授权失败!");
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                Log.e("test", "wbonFailure" + errorMessage.getErrorMessage() + ";errorcode:" + errorMessage.getErrorCode());
                ProjectUtil.show(TaskDetailzpzAcy_IFeng.this, "微博授权失败!");
            }
        });
    }

    private void gotoWebActivity(String link) {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpzAcy_IFeng.this, MineAboutAcy.class);
        intent.putExtra("task", taskBean);
        intent.putExtra("link", link);
        startActivity(intent);
    }

    /**
     * Shares the URL as a web page to the WeChat timeline. The title is the task title with every
     * "转发" removed, for example "转发新闻" becomes "新闻", and that title is also saved under
     * "wechatitle".
     */
    public void shareToWeChat(String crashUri) {
        WXWebpageObject wp = new WXWebpageObject();
        wp.webpageUrl = crashUri;
        String wechatitle = taskInfo.getTitle();
        if (wechatitle.indexOf("转发") != -1) {
            wechatitle = wechatitle.replace("转发", "");
        } else {
            wechatitle = taskInfo.getTitle();
        }
        WXMediaMessage msg = new WXMediaMessage(wp);
        msg.title = wechatitle;
        msg.description = "网页描述";

        SpUtil.getInstance(this).setStringSp("wechatitle", wechatitle);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;// 设置发送到朋友圈

        app.getApi().sendReq(req);//发送到微信
    }

    /**
     * Methods that page JavaScript can call through window.hello. showAndroid closes the screen.
     * showAlert shows a blocking notice on the UI thread and closes the screen when it is
     * confirmed.
     */
    public class JSHook {
        @JavascriptInterface
        public void showAndroid() {
            TaskDetailzpzAcy_IFeng.this.finish();
        }

        @JavascriptInterface
        public void showAlert() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(TaskDetailzpzAcy_IFeng.this).setTitle("系统提示")
                            .setMessage("已落实的不能进行操作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TaskDetailzpzAcy_IFeng.this.finish();

                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Confirmation shown after an automatic PUSH succeeds.
     */
    public void showSuccessDialog() {
        MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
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

    /**
     * WeChat menu. Option 0 shares the current link, and option 1 picks one image whose upload
     * returns through code 188.
     */
    private void showWechatDialog() {
        String[] items = new String[]{"分享到微信", "上传截图"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(TaskDetailzpzAcy_IFeng.this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    shareToWeChat(link);
                } else if (which == 1) {
                    PictureSelector.create(TaskDetailzpzAcy_IFeng.this)
                            .openGallery(PictureMimeType.ofImage())
                            .freeStyleCropEnabled(true)
                            .showCropFrame(true)
                            .rotateEnabled(true)
                            .scaleEnabled(true)
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .enableCrop(false)// 是否裁剪 true or false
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
     * Tells the user how many links the task holds. setDetail shows it when there are two or more.
     */
    private void showdeagreeMessageDialog(int count) {
        MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);

        myDialog.setTitle("注意");
        myDialog.setMessage("该任务包含" + count + "条链接！");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Bottom sheet for the WeChat share text. The content view is set after show() so the dialog
     * window already exists. Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText take the keyboard.
     * Publishing copies non-empty text, saves it under "ideawechat" ("" when empty), and then
     * shares the link either way.
     */
    private void talkDialog() {
        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(TaskDetailzpzAcy_IFeng.this).create();
        builder.show();
        builder.setContentView(R.layout.dialog_taskwechat);
        Window window = builder.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 允许弹窗中的输入框弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText ed_reply = (EditText) window.findViewById(R.id.ed_reply);
        final LinearLayout bt_publish = (LinearLayout) window.findViewById(R.id.bt_publish);
        bt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ed_reply.getText().toString().trim();
                if (!StringUtil.isNull(text)) {
                    try {
                        copyText(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("ideawechat", text);
                } else {
                    SpUtil.getInstance(TaskDetailzpzAcy_IFeng.this).setStringSp("ideawechat", "");
                }
                shareToWeChat(link);
                builder.dismiss();
            }
        });
    }

    /**
     * Style passed to create() for the QMUI menu dialogs.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Sends the three news-app link types, 6, 7 and 8 from checkUrlType, to their apps after
     * copying the current link. Other links do nothing here.
     */
    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onWebUrlLinkClick(String url) {
            if (checkUrlType(url) == 6) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_IFeng.this);
                openTencetApplication();
            } else if (checkUrlType(url) == 7) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_IFeng.this);
                openToujiaoApplication();
            } else if (checkUrlType(url) == 8) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpzAcy_IFeng.this);
                openWangyiApplication();
            }
        }

        @Override
        public void onMailLinkClick(String mailAddress) {

        }

        @Override
        public void onTelLinkClick(String phoneNumber) {
        }
    };

    /**
     * Keeps all navigation inside the WebView by loading each requested URL itself. It hides the
     * progress and state views when a page finishes. Certificate errors are cancelled, so such a
     * page does not load.
     */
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
            // 断网或者网络连接超时
            Log.e("test", "onReceivedError 4个参数");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    /**
     * Closes the progress dialog once loading reaches 100.
     */
    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 这里可以控制页面的加载进度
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
}
