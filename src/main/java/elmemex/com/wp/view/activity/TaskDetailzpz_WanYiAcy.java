/*
 * Shows one assigned task in detail and lets the user finish it, either by reporting screenshots
 * by hand or by an automatic path chosen from the type of the task's link (Weibo forward or
 * comment, WeChat share, or a comment posted to the news site with a bound account). Startup is a
 * chain: onCreate asks for task info, the TASKINFO reply fetches the bound-account list and the
 * recommendation data, and the IPUSH reply fills the views through setDetail and getInfo. The
 * single field requestCode tells onSuccess which reply has arrived, so every request method sets
 * it right before starting its call. The current link, taken from stringList at defaultPosition,
 * drives the embedded web view, the link menus and each completion flow, while handler runs the
 * account and comment steps on the thread that created the activity.
 */
package elmemex.com.wp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.luck.picture.lib.config.PictureConfig;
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
import com.sina.weibo.sdk.utils.LogUtil;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
import elmemex.com.wp.response.WanYiGetNewsInfoResponse;
import elmemex.com.wp.response.WanYiSendMessageResponse;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.Id2MidUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.WanYiHttpUtil;
import elmemex.com.wp.util.WeiboPageUtils;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.activity.acy.WanYIInfoActivity;
import elmemex.com.wp.view.activity.acy.BindAccountActivity;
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

/**
 * Besides the screen itself, the activity receives refresh-layout, state-layout, EasyPermissions
 * and Weibo share callbacks, so the SDKs and helpers call back into this one object.
 */
public class TaskDetailzpz_WanYiAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback {

    /**
     * Filled by requestAccountInfo once the bound account is known; tojump only takes the
     * automatic comment path when this holds return data with a password and a return code of
     * "100".
     */
    private AccountResponse accountResponse;
    /**
     * Task summary passed in the "task" intent extra; its id keys every server request, and its
     * user status and receiver id feed setDetail and both submit methods.
     */
    private TaskBean.Result taskBean;
    /**
     * Stays null until the TASKINFO reply is parsed, which is why the back key and the back button
     * check it before passing its user status as the result code.
     */
    private TaskInfo taskInfo;
    private View view, viewInfo;
    /**
     * The link currently shown, copied from stringList by loadUrl; copying, sharing, type checks
     * and the Weibo calls all read this field rather than the list.
     */
    String link = "";
    @BindView(R.id.layoutlink)
    RelativeLayout layoutlink;
    @BindView(R.id.layoutlinkvis)
    LinearLayout layoutlinkvis;
    @BindView(R.id.textlink)
    TextView textlink;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    /**
     * Index into stringList, kept between 0 and size - 1 by the up and down buttons built in
     * setDetail.
     */
    int defaultPosition = 0;
    @BindView(R.id.ll_webviewerror)
    LinearLayout llWebviewerror;
    @BindView(R.id.webview_pb)
    WebView webView;
    /**
     * Cleared three seconds after each changeClickState call by a timer thread.
     */
    boolean canClick = false;
    @BindView(R.id.layouttop)
    LinearLayout layouttop;
    @BindView(R.id.taskname)
    TextView taskname;
    @BindView(R.id.taskstatename)
    TextView taskstatename;
    @BindView(R.id.tasktw)
    TextView tasktw;
    @BindView(R.id.tasksinglemax)
    QMUILinkTextView tasksinglemax;
    @BindView(R.id.tasklimit)
    TextView tasklimit;
    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.tasktime)
    TextView tasktime;
    @BindView(R.id.tasksingleshanxian)
    TextView tasksingleshanxian;
    @BindView(R.id.tasktitlename)
    TextView tasktitlename;
    @BindView(R.id.layout_up)
    LinearLayout layoutUp;
    @BindView(R.id.layout_down)
    LinearLayout layoutDown;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.listattachment)
    MyListView listattachment;
    @BindView(R.id.ll_attach)
    LinearLayout llAttach;
    /**
     * Created in setDetail only when the task window is still open, and cancelled in onDestroy so
     * ticks stop writing into a closed screen.
     */
    CountDownTimer mCountDownTimer;
    private QMUITipDialog lodingDialog;
    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;
    @BindView(R.id.texttasklinknum)
    TextView texttasklinknum;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    /**
     * Links pulled out of the task content by StringUtil.matchLinkList; its size decides whether
     * the link pager is shown.
     */
    List<String> stringList;
    /**
     * Collects one entry per successful FILEUPLOAD reply; submitCommon and submitOnlyFileCommon
     * turn these entries into the file list sent with the submission.
     */
    ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    @BindView(R.id.textwater)
    TextView textwater;
    private LinearLayout llMinenfo;
    private QMUITopBarLayout qmuiTopBarLayout;
    private AttachAdapter attachAdapter;

    /**
     * Chooses between the Weibo dialog and the WeChat dialog once authorization returns, both in
     * startIntent and in onActivityResult.
     */
    private boolean isWB = false;
    /**
     * True for the automatic button and false for the manual menu; it decides how upload replies
     * are submitted and whether success shows a dialog or a toast.
     */
    private boolean isAuto = false;
    /**
     * One-shot flag set by the automatic button and consumed by tojump, so only a tap on that
     * button reaches the automatic comment branch.
     */
    private boolean autoBtn = false;
    private boolean isCommit = false;
    /**
     * Request code for the storage permission request, matched again in onPermissionsGranted to
     * resume tojump.
     */
    private final int READ_AND_WRITE_EXTERNAL_STORAGE = 10;
    private String token;
    /**
     * Id of the newest post on the user's Weibo timeline, read by timelineWb after a forward.
     */
    private String blogId;
    private String wbuId;
    @BindView(R.id.btnoauto)
    LinearLayout btnoauto;
    @BindView(R.id.btnauto)
    LinearLayout btnauto;
    private SsoHandler mSsoHandler;
    private Ipush ipush;
    private Context context;
    @BindView(R.id.layoutautonull)
    LinearLayout layoutautonull;
    private List<LocalMedia> selectList;
    private String wxImagePath;
    private CommentDialog commentDialog;
    // 分享微博的handler
    private WbShareHandler shareHandler;
    /**
     * Bind list from request(); unBind reads its entry at wanyuIndex, so request must have
     * succeeded first.
     */
    private BindListResponse rgetBindListResponsse;
    // 日志单次最大输出长度
    private static int LOG_MAXLENGTH = 2000;
    /**
     * True when the per-person submission limit has been reached; both the automatic button and
     * the report menu item refuse to continue while it is set.
     */
    boolean noCanSubmit = false;
    /**
     * Sent as the referer with the user-info request; doSent builds its own referer per document
     * for the comment post.
     */
    private String refererUrl = "https://3g.163.com/touch/";
    private String userInfoUrl = "https://3g.163.com/touch/nc/api/jsonp/oauth/common/info.do";
    /**
     * Codes in the 1007 to 1014 range; USERINFO, ALLACCOUNT, WANYIMESSAGE and INFOINQUIRE are
     * handler message codes, while WANYIBINDRESULT and SENDSUCCESS serve as startActivityForResult
     * request codes.
     */
    private static final int USERINFO = 1008;
    private static final int ALLACCOUNT = 1009;
    private static final int WANYIMESSAGE = 1010;
    private static final int SENDSUCCESS = 1011;
    private static final int INFOINQUIRE = 1012;
    private static final int FENGHUANGREBIND = 1007;
    private static final int WANYIBINDRESULT = 1013;
    private static final int REWANYIBINDRESULT = 1014;
    /**
     * Bind list entries saved only when the matching account is bound and the list call returned
     * "100"; the ALLACCOUNT step walks it.
     */
    private List<BindListResponse.ReturnDataBean> returnData;
    /**
     * Index of the first bind list entry whose website URL matches the news site; -1 means no such
     * entry, and request() then stops.
     */
    private int wanyuIndex = -1;
    /**
     * Decoded account password from requestAccountInfo, passed to every WanYiHttpUtil call; it
     * stays empty if decoding throws.
     */
    private String currentKey = "";
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";
    /**
     * Counts FILEUPLOAD replies in manual mode; with 3 images picked, the third reply makes it 3,
     * equal to selectList.size(), so the batch is submitted and the count goes back to 0.
     */
    public int uploadNum = 0;
    /**
     * Created on the main thread, so every message it handles runs there; the network steps it
     * triggers start their own threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case USERINFO:
                    loginSuccess();
                    break;
                case ALLACCOUNT:
                    // Only the first entry whose website URL matches the news site is used, thanks
                    // to the break; its account request runs on a new thread.
                    try {
                        for (int i = 0; i < returnData.size(); i++) {
                            if (returnData.get(i).getWebsiteUrl().contains("163.com")) {
                                int finalI = i;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestAccountInfo(returnData.get(finalI).getId());
                                    }
                                }).start();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case WANYIMESSAGE:
                    // msg.obj holds the text typed in the comment dialog opened by
                    // sendOtherMessage.
                    doSent(String.valueOf(msg.obj));
                    break;
                case INFOINQUIRE:
                    unBind();
                    break;
                default:
            }
        }
    };

    /**
     * Sends links of types 6, 7 and 8 from checkUrlType to the matching news app after silently
     * copying the current link to the clipboard.
     */
    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onWebUrlLinkClick(String url) {
            // The type check runs on the clicked URL, while the clipboard receives the link field.
            if (checkUrlType(url) == 6) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_WanYiAcy.this);
                openTencetApplication();
            } else if (checkUrlType(url) == 7) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_WanYiAcy.this);
                openToujiaoApplication();
            } else if (checkUrlType(url) == 8) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_WanYiAcy.this);
                openWangyiApplication();
            }
        }

        @Override
        public void onMailLinkClick(String mail) {

        }

        @Override
        public void onTelLinkClick(String tel) {

        }
    };

    /**
     * Deletes the bound account at wanyuIndex on the server, then, on return code "100", opens the
     * bind screen with that entry; its WANYIBINDRESULT result makes onActivityResult reload the
     * task info.
     */
    private void unBind() {
        Map<String, String> paramMap = new HashMap<>();
        try {
            paramMap.put("Cookie", app.getCookie());
            JSONObject jsonObject = new JSONObject();
            // An index of -1 or an unloaded bind list throws here, inside the try, so no request
            // is sent.
            jsonObject.put("websiteId", rgetBindListResponsse.getReturnData().get(wanyuIndex).getId());
            jsonObject.put("paramUserId", app.getParamUserId());
            jsonObject.put("platformType", "1");
            jsonObject.put("mobile", app.getMobile());
            String json = jsonObject.toString();
            OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/delAccount").headers(paramMap).content(json)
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
                                if (jsonObject.getString("returnCode").equals("100")) {
                                    Log.e("TAG", response);
                                    Intent intent = new Intent(context, BindAccountActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putSerializable("data",returnData.get(wanyuIndex));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, WANYIBINDRESULT);
                                } else {
                                    // On any other return code the server's returnData text is
                                    // shown to the user.
                                    ToastUtils.showShort(jsonObject.getString("returnData"));
                                }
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
     * Content is built before setContentView: the detail layout is added into the top-bar
     * container, and ButterKnife binds against viewInfo, where the annotated views live.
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

        taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
        // The task info request is asynchronous; its reply arrives later through onSuccess with
        // requestCode TASKINFO.
        getTaskInfo();
        ButterKnife.bind(this, viewInfo);
        initView();
    }

    /**
     * Fetches the account bind list and finds the entry for the news site; a bound entry (status
     * 1) with return code "100" starts the account chain through ALLACCOUNT, and an unbound one
     * opens the bind screen with WANYIBINDRESULT.
     */
    private void request() {
        Map<String, String> paramMap = new HashMap<>();
        try {
            paramMap.put("Cookie", app.getCookie());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("paramUserId", app.getParamUserId());
            jsonObject.put("platformType", "1");
            jsonObject.put("mobile", app.getMobile());
            String json = jsonObject.toString();
            OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/getBindList").headers(paramMap).content(json)
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("test", " ;Exception:>>>" + response);
                            rgetBindListResponsse = JSON.parseObject(response, BindListResponse.class);
                            // Nothing is done until taskInfo exists, so a bind list that arrives
                            // before the task details is ignored.
                            if (taskInfo != null) {
                                // The loop stops at the first matching entry and keeps its index
                                // whatever its bind status; the status is checked after the loop.
                                for (int i = 0; i < rgetBindListResponsse.getReturnData().size(); i++) {
                                    if (rgetBindListResponsse.getReturnData().get(i).getWebsiteUrl().contains("163.com")) {
                                        if (rgetBindListResponsse.getReturnData().get(i).getBindStatus() == 1) {
                                            wanyuIndex = i;
                                        } else {
                                            wanyuIndex = i;
                                        }
                                        break;
                                    }
                                }

                                if (wanyuIndex == -1) {
                                    return;
                                }
                                if (rgetBindListResponsse.getReturnData().get(wanyuIndex).getBindStatus() == 1) {
                                    if ("100".equals(rgetBindListResponsse.getReturnCode())) {
                                        try {
                                            returnData = rgetBindListResponsse.getReturnData();
                                            handler.sendEmptyMessage(ALLACCOUNT);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                } else {
                                    Intent intent = new Intent(context, BindAccountActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", rgetBindListResponsse.getReturnData().get(wanyuIndex));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, WANYIBINDRESULT);
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives EventBus posts on the main thread: code 0 opens the WeChat comment dialog, and code
     * 1 carries a file path to upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MessageEvent event) {
        if (event.getCode() == 0) {
            try {
                talkDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getCode() == 1) {
            // The upload waits 500 ms and shows the loading dialog first; fileUpload sets
            // requestCode itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showQmuilodingProg();
                    fileUpload(new File(event.getMesssage()));
                }
            }, 500);
        }
    }

    //专门监听返回键

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Only the back key is handled: it returns the task's user status as the result code when
        // the details are loaded, finishes, and returns false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;

            case KeyEvent.KEYCODE_HOME:
                break;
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
            case KeyEvent.KEYCODE_PAGE_DOWN:
                break;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wires up everything that does not depend on server data: EventBus registration (undone in
     * onDestroy), the Weibo share handler, the loading dialog, web view settings, link listeners
     * and the watermark.
     */
    private void initView() {
        context = this;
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
        layouttop = findViewById(R.id.layouttop);
        //添加js监听 这样html就能调用客户端
        webView.addJavascriptInterface(new JSHook(), "hello");

        WebSettings webSettings = webView.getSettings();
        //设置webview支持javascript
        webSettings.setJavaScriptEnabled(true);
        //设置webview支持缩放
        webSettings.setSupportZoom(true);
        //设置webview显示控制控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);

        //设置webviewclient 这样打开网页不会跳转到浏览器
        webView.setWebViewClient(new HelloWebViewClients());
        //改进webview的progressdialog
        webView.setWebChromeClient(new HelloWebChromeClient());

        tasksinglemax.setAutoLinkMaskCompat(Linkify.WEB_URLS);
        tasksinglemax.setOnLinkClickListener(mOnLinkClickListener);
        // This listener opens any tapped URL in the browser, or warns when the URL is empty.
        tasksinglemax.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onWebUrlLinkClick(String url) {
                if (!StringUtil.isNull(url)) {
                    ScreenShotUtil.openUrl(url, TaskDetailzpz_WanYiAcy.this);
                } else {
                    ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "链接为空!");
                }
            }

            @Override
            public void onMailLinkClick(String mail) {

            }

            @Override
            public void onTelLinkClick(String tel) {

            }
        });
        // A long press on a link copies it to the clipboard.
        tasksinglemax.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String url) {
                ScreenShotUtil.copy(url, TaskDetailzpz_WanYiAcy.this);
            }
        });
        try {
            // The watermark uses the user name and login name; if the user data is missing, the
            // exception is caught and no watermark is drawn.
            drawBgroundWater1(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets the shared page number, stops the countdown and drops the EventBus registration made
     * in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageNo = 1;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Dispatches on the shared requestCode, so each reply must be read before another request
     * overwrites that field.
     */
    @Override
    public void onSuccess(final String response) {
        switch (requestCode) {
            // After the task details arrive, the bind list request runs through OkHttp and leaves
            // requestCode alone, while getIpush sets it to IPUSH for the next reply.
            case TASKINFO://任务详情
                taskInfo = JSON.parseObject(response, new TypeReference<TaskInfo>() {
                });
                request();
                getIpush();
                break;

            // setDetail needs both taskInfo and ipush, whose total row count sets the submission
            // limit, so it only runs once the IPUSH reply is in.
            case IPUSH://获取推荐接口
                ipush = JSON.parseObject(response, new TypeReference<Ipush>() {
                });
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getInfo();
                break;

            // submitOnlyFileCommon sends one push per file, so this branch runs once for each
            // file.
            case PUSH://提交
                try {
                    // In manual mode the loading dialog closes and the collected files are cleared
                    // before the reply is checked, even when it reports a failure.
                    if (!isAuto) {
                        dismissQmuilodingProg();
                        mediaTypeArrayList.clear();
                    }
                    BaseBean baseBean = JSON.parseObject(response, new TypeReference<BaseBean>() {
                    });
                    // Return code "100" means success: both buttons turn gray, the status reads
                    // completed, and baseHandler receives what=1 with the same text.
                    if (baseBean.getReturnCode().equals("100")) {
                        if (!isAuto) {
                            ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "提交成功,任务已完成!");
                        } else {
                            showSuccessDialog();
                        }
                        btnauto.setBackgroundResource(R.drawable.linear_shapegray);
                        btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
                        taskstatename.setText("已完成");
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "已完成";
                        baseHandler.sendMessage(message);
                    } else {
                        ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, baseBean.getReturnMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // One reply comes back for each file in the batch started by onActivityResult or by an
            // EventBus event.
            case FILEUPLOAD://文件上传
                UploadResult result = JSON.parseObject(response, new TypeReference<UploadResult>() {
                });
                try {
                    // Failure is only assumed when all four result fields are empty; any one
                    // filled field counts as an uploaded file.
                    if (!(StringUtil.isNull(result.getFileMd5()) && StringUtil.isNull(result.getFileName()) && StringUtil.isNull(result.getFileUrl()) && StringUtil.isNull(result.getId()))) {
                        if (result != null) {
                            uploadNum++;
                            //在mediaTypeArrayList中添加元素
                            MediaType mediaType=new MediaType();
                            mediaType.setFilePath(result.getFileUrl());
                            mediaType.setName(result.getFileName());
                            // The file id must parse as an int; a non-numeric id throws, the
                            // exception is caught below, and the file is neither added nor
                            // counted.
                            mediaType.setImg(Integer.parseInt(result.getId()));
                            mediaType.setType("");
                            mediaTypeArrayList.add(mediaType);
                        }

                        // In automatic mode every successful reply clears the stored "image" value
                        // and submits all files collected so far in one push.
                        if (isAuto) {
                            SpUtil.getInstance(this).setStringSp("image", "");
                            submitCommon();
                        } else {
                            if (uploadNum == selectList.size()) {
                                submitOnlyFileCommon();
                                uploadNum = 0;
                            }
                        }
                    } else {
                        dismissQmuilodingProg();
                        JSONObject jsonObject = new JSONObject(response);
                        ProjectUtil.show(this, jsonObject.getString("returnMsg"));
                        // A failed upload still counts toward the batch: with 3 images and the
                        // second failing, the count goes 1, 2, 3 and the two good files are
                        // submitted.
                        if (!isAuto && ++uploadNum == selectList.size()) {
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
     * Leaves error display to BaseActivity; the per-request cases take no extra action.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        String errorInfo = e.getDisplayMessage();
        switch (requestCode) {
            case TASKINFO://任务详情

                break;

            case IPUSH://获取推荐接口

                break;

            case FILEUPLOAD://文件上传
                break;
        }

    }

    /**
     * Runs the user-info GET on a new thread because WanYiHttpUtil.SendDataByGET returns the body
     * as a string from a blocking call; it uses the decoded password and the referer set above.
     */
    private void loginSuccess() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> headers = new HashMap<>();
                String json = WanYiHttpUtil.SendDataByGET(userInfoUrl, headers, currentKey, refererUrl);
            }
        }).start();
    }

    /**
     * Copies the four parameter flag strings from taskInfo, derives canParm from them, then shows
     * the automatic button in place of its empty placeholder.
     */
    public void getInfo() {
        parmTitle = taskInfo.getParmTitle();
        parmUrl = taskInfo.getParmUrl();
        parmContent = taskInfo.getParmContent();
        parmAttach = taskInfo.getParmAttach();
        parmAuthor = taskInfo.getParmAuthor();
        getparmConfig();

        layoutautonull.setVisibility(View.GONE);
        btnauto.setVisibility(View.VISIBLE);
    }


    /**
     * Each flag string starting with '1' sets its canParm entry from the second character ('0'
     * gives true, anything else false), and any other first character gives true; so "10" and "00"
     * give true and "11" gives false.
     */
    private void getparmConfig() {
        // A string starting with '1' must have at least two characters, and every flag needs at
        // least one, or charAt throws.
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
     * Ticks once a second and writes the remaining time, formatted by DateHelper, into tasktime;
     * reaching zero leaves the last text in place.
     */
    public void initCountDownTimer(long maxTime) {
        mCountDownTimer = new CountDownTimer(maxTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tasktime.setText(DateHelper.getCountTimeByLong(millisUntilFinished));
            }

            @Override
            public void onFinish() {

            }
        };
    }

    /**
     * Fills the detail views from taskInfo, starts loading the first link, builds the link pager
     * for several links, sets noCanSubmit and lists the attachments.
     */
    private void setDetail(TaskInfo taskInfo) throws Exception {
        Message message = new Message();
        // A completed status in the task summary grays both buttons before the detail status is
        // checked.
        if (taskBean.getUserStatus() == 2) {
            btnoauto.setBackgroundResource(R.drawable.linear_shapegray);
            btnauto.setBackgroundResource(R.drawable.linear_shapegray);
            taskstatename.setText("已完成");

            message.what = 1;
            message.obj = "已完成";
        }
        taskname.setText(taskInfo.getTitle());


        // The status texts for 0, 1 and 2 are not received, received and completed; for any other
        // status, and a summary status other than 2, the message goes out with what still 0.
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

        // While the task window is open, DateHelper.matchTime returns milliseconds that drive the
        // countdown; otherwise its text is shown as it is.
        if (DateHelper.match(taskInfo.getStartDate(), taskInfo.getEndDate())) {
            tasktime.setVisibility(View.VISIBLE);
            initCountDownTimer(Long.parseLong(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate())));
            mCountDownTimer.start();
        } else {
            tasktime.setVisibility(View.VISIBLE);
            tasktime.setText(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate()));
        }

        // A per-person maximum of 0 shows as unlimited.
        tasksingleshanxian.setText(taskInfo.getMaxNumSingle() == 0 ? "无限制" : taskInfo.getMaxNumSingle() + "");
        stringList = StringUtil.matchLinkList(taskInfo.getContent());
        // Any link loads the first one at once, behind the progress spinner that
        // HelloWebChromeClient hides at 100 percent.
        if (stringList.size() > 0) {
            showQmuiProg();
            loadUrl();
        }
        // With more than one link the user is warned of the count and gets up and down buttons; up
        // is hidden at position 0.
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
            // With 3 links the position runs 0 to 2: going up from 1 loads link 0, hides up and
            // shows down.
            layoutUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
            // Going down from 1 loads link 2, the last, then hides down and shows up.
            layoutDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
            // With one link, loadUrl has already filled link, so the error panel only appears when
            // there are no links or the only one is empty.
            layoutlinkvis.setVisibility(View.GONE);
            if (StringUtil.isNull(link)) {
                webView.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
                llWebviewerror.setVisibility(View.VISIBLE);
            }
        }
        // Submission is blocked only when a nonzero maximum is at or below the rows already
        // returned: a maximum of 3 with 3 rows blocks, and a maximum of 0 never blocks.
        if (!(taskInfo.getMaxNumSingle() != 0 && taskInfo.getMaxNumSingle() <= ipush.getTotalRows())) {
            noCanSubmit = false;
        } else {
            noCanSubmit = true;
        }
        setFileView(taskInfo);
    }

    /**
     * Parses the task's file data as a JSON array of FileBean; the attachment list is hidden when
     * that array is empty, and tapping an item opens the upload screen for that file.
     */
    private void setFileView(TaskInfo taskInfo) {
        final String fileData = taskInfo.getFileData();
        if (!StringUtil.isNull(fileData)) {
            final List<FileBean> mediaList = com.alibaba.fastjson.JSONObject.parseArray(fileData, FileBean.class);
            if (mediaList == null || mediaList.size() == 0) {
                llAttach.setVisibility(View.GONE);
            } else {
                llAttach.setVisibility(View.VISIBLE);
                attachAdapter = new AttachAdapter(this, mediaList, app);
                listattachment.setAdapter(attachAdapter);
                listattachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(TaskDetailzpz_WanYiAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", (Serializable) mediaList.get(position));
                        startActivity(intent);
                    }
                });
            }

        }
    }

    /**
     * Reads stringList at defaultPosition, so the list must be non-empty and the index in range;
     * an empty entry shows the error panel instead of loading.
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
     * Sets requestCode to TASKINFO before the request so onSuccess parses the reply as task
     * details; it is called again after binding and when a result code of 2 or 3 comes back.
     */
    public void getTaskInfo() {
        requestCode = TASKINFO;
        TaskInfoApi api = new TaskInfoApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, api);
    }

    /**
     * Moves the shared page number from 1 to 2 only, turns off the progress display and marks
     * loading, without sending a request here.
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

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }


    /**
     * The automatic button needs the limit not reached and storage permission; when permission is
     * already held tojump runs at once, otherwise it resumes from onPermissionsGranted. The manual
     * button opens the menu.
     */
    @OnClick({R.id.btnauto, R.id.btnoauto, R.id.imgwenhao, R.id.taskstatename, R.id.framebackground})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnauto:
                if (!noCanSubmit) {
                    isAuto = true;
                    autoBtn = true;
                    if (requestPermission()) {
                        tojump();
                    }
                } else {
                    ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "单人提交达到上限!");
                }
                break;
            case R.id.btnoauto:
                isAuto = false;
                showMenuDialog();
                break;
            case R.id.taskstatename:
                break;
        }
    }

    /**
     * Picks the completion path from the current link: type 4 goes through Weibo, type 5 through
     * WeChat, and any other type uses the bound account's automatic comment when the automatic
     * button started the call.
     */
    public void tojump() {
        if (checkUrlType(link) == 4) {//微博
            isWB = true;
            mSsoHandler = new SsoHandler(this);
            // Token and uid are cached in shared preferences by getWeiboToken; when both are
            // present the forward or comment dialog opens without authorizing again.
            token = SpUtil.getInstance(this).getStringSp("weibotoken");
            wbuId = SpUtil.getInstance(this).getStringSp("weibouid");
            String wbNickName = SpUtil.getInstance(this).getStringSp("name");
            String wbImageUrl = SpUtil.getInstance(this).getStringSp("profile_image_url");
            // A cached nickname or avatar is handed to the application object if either one is
            // present.
            if (!StringUtil.isNull(wbNickName) || !StringUtil.isNull(wbImageUrl)) {
                app.setWbImgUrl(wbImageUrl);
                app.setWbName(wbNickName);
            }
            if (!StringUtil.isNull(token) && !StringUtil.isNull(wbuId)) {
                startIntent();
            } else {
                getWeiboToken();
                getUserInfo(token, wbuId);
            }
        } else if (checkUrlType(link) == 5) {
            isWB = false;
            loginWeChat();
        } else {
            // The flag is cleared first, so a later call from elsewhere falls through to the
            // not-supported message.
            if (autoBtn) {
                autoBtn = false;
                if (accountResponse != null) {
                    if (accountResponse.getReturnData() != null) {
                        if (accountResponse.getReturnData().getPassword() != null) {
                            // Only return code "100" with a stored password leads to the comment
                            // dialog, and without a network connection the user is asked to
                            // connect first.
                            if ("100".equals(accountResponse.getReturnCode())) {
                                if (!ProjectUtil.isNetworkConnected(this)) {
                                    connectNetwork();
                                } else {
                                    sendOtherMessage(WANYIMESSAGE);
                                }
                            } else {
                                I.toBindAcy(context);
                            }
                        } else {
                            ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "该任务不支持自动完成!");
                        }

                    } else {
                        ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "该任务不支持自动完成!");
                    }
                } else {
                    ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "该任务不支持自动完成!");
                }
            } else {
                ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "该任务不支持自动完成!");
            }
        }
    }

    /**
     * Runs on the worker thread started by the ALLACCOUNT step; the reply stores the account,
     * decodes its password into currentKey, then sends USERINFO so loginSuccess follows.
     */
    private void requestAccountInfo(int websiteId) {
        Map<String, String> paramMap = new HashMap<>();
        try {
            paramMap.put("Cookie", app.getCookie());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("websiteId", websiteId);
            jsonObject.put("paramUserId", app.getParamUserId());
            jsonObject.put("platformType", "1");
            jsonObject.put("mobile", app.getMobile());
            String json = jsonObject.toString();
            OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/getAccount").headers(paramMap).content(json)
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:>>>asdasd>>" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.e("TAG======", ">>>>>>>log===>account response received");
                            accountResponse = JSON.parseObject(response, AccountResponse.class);
                            try {
                                // A decoding failure is caught and leaves currentKey unchanged,
                                // but USERINFO is still sent.
                                currentKey = DesUtil.getInstance(context).decode(accountResponse.getReturnData().getPassword());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            handler.sendEmptyMessage(USERINFO);


                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no WeChat name stored, the link and title are saved to preferences and a WeChat auth
     * request for user info is sent; otherwise the comment dialog opens straight away.
     */
    private void loginWeChat() {
        if (StringUtil.isNull(SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).getStringSp("wechatname"))) {
            SpUtil.getInstance(this).setStringSp("link", link);
            SpUtil.getInstance(this).setStringSp("title", taskInfo.getTitle());
            SendAuth.Req req = new SendAuth.Req();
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
     * Item 0 is forward and item 1 is comment; the tapped index is passed on as which.
     */
    private void chooseWbDialog() {
        try {
            String[] items = new String[]{"转发", "评论"};
            new QMUIDialog.MenuDialogBuilder(TaskDetailzpz_WanYiAcy.this)
                    .addItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendWBMessage(which);
                            dialog.dismiss();
                        }

                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call schedules a new Timer whose task clears canClick after 3000 ms on the timer's own
     * thread.
     */
    public void changeClickState() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                canClick = false;
            }
        }, 3000);
    }

    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            //newProgress是当前进度，读取完毕就是100.
            Log.e("test", "onProgressChanged:" + newProgress);
            // Full progress closes the spinner opened by setDetail and the pager buttons.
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

    /**
     * Keeps navigation inside the web view and hides the loading and state views when a page
     * finishes.
     */
    private class HelloWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL means links that are not http or https are consumed and
            // never loaded.
            if (url.contains("http://") || url.contains("https://")) {
                view.loadUrl(url);
            }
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
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            Log.e("test", "onReceivedError 4个参数");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }


    }

    /**
     * Shows the loading dialog only if it is not already up, and closes it after 5 seconds whether
     * or not the work has ended; dismissQmuilodingProg can close it sooner.
     */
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

    /**
     * Sets requestCode to IPUSH and asks for the current page of recommendation rows, whose total
     * count feeds the submission limit in setDetail.
     */
    public void getIpush() {
        requestCode = IPUSH;
        IpushApi api = new IpushApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(taskBean.getId() + "");
        api.setPageNo(pageNo);
        pClass.startHttpRequest(this, api);
    }

    /**
     * Uploads one file under requestCode FILEUPLOAD and leaves the progress display to the loading
     * dialog; mp4 and 3gp files are refused.
     */
    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        UploadFileApi api = new UploadFileApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // The extension is whatever follows the last dot, compared without case, so "clip.MP4"
            // is refused; a name with no dot is compared whole.
            String substring = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (substring.equalsIgnoreCase("mp4") || substring.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            } else {
                api.setImg(file);
            }
        }
        // 标题、链接、内容、作者都不需要填写时，上传时附带任务id
        if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0) && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
            api.setUploadFileTaskId(taskInfo.getId() + "");
        }

        pClass.startHttpRequest(this, api);
    }

    /**
     * Sends a single PUSH with empty text fields and every collected file that has both a name and
     * a path; the file list is only set when at least one file qualifies.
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
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> list = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    list.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                }
            }
            if (list.size() > 0) {
                api.setFileData(list);
            }
        }
        pClass.startHttpRequest(this, api);
    }

    /**
     * Sends one PUSH request per qualifying file, each with its own FileBean, so 3 files produce 3
     * requests and 3 PUSH replies; an empty collection only shows the add-attachment message.
     */
    private void submitOnlyFileCommon() throws Exception {
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> list = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    list.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                }
            }

            if (list.size() > 0) {
                for (FileBean fileBean : list) {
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

    }

    /**
     * Asks whether to open the store detail page for the browser package and dismisses itself on
     * either button.
     */
    public void showDialog() {
        final MyDialog myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("未安装QQ浏览器，是否立即安装？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                ProjectUtil.launchAppDetail(TaskDetailzpz_WanYiAcy.this, "com.tencent.mtt", "");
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
     * Passes the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting write access resumes tojump; since read and write are requested together, tojump
     * runs once for the write entry in the list.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d("test", "onPermissionsGranted:" + requestCode + ":" + perms.size());
        switch (requestCode) {
            case READ_AND_WRITE_EXTERNAL_STORAGE:
                for (int i = 0; i < perms.size(); i++) {
                    if (perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        tojump();
                    } else if (perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    }
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("test", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        switch (requestCode) {
            case READ_AND_WRITE_EXTERNAL_STORAGE:
                for (int i = 0; i < perms.size(); i++) {
                    if (perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    } else if (perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when both storage permissions are already held; otherwise it starts the
     * request and returns false, and the flow resumes in onPermissionsGranted.
     */
    public boolean requestPermission() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "", READ_AND_WRITE_EXTERNAL_STORAGE, perms);
            return false;
        }
    }

    /**
     * Continues after authorization: the WeChat path opens the share menu, and the Weibo path asks
     * whether to forward or comment.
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

    private void test() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        app.getApi().sendReq(req);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Launches the installed news app for toutiao links, or opens the link in the browser when
     * that app is missing.
     */
    private void openToujiaoApplication() {
        if (checkAppInstalled(this, "com.ss.android.article.news")) {
            startActivity(getBaseContext().getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news"));
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    /**
     * Same pattern for links of type 6, checking that app's package.
     */
    private void openTencetApplication() {
        if (checkAppInstalled(this, "com.tencent.news")) {
            startActivity(getBaseContext().getPackageManager().getLaunchIntentForPackage("com.tencent.news"));
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    /**
     * Same pattern for links of type 8, checking that app's package.
     */
    private void openWangyiApplication() {
        if (checkAppInstalled(this, "com.netease.newsreader.activity")) {
            startActivity(getBaseContext().getPackageManager().getLaunchIntentForPackage("com.netease.newsreader.activity"));
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    /**
     * Scratch space reused by checkUrlType; after each call it holds the indexOf results for the
     * ten substrings.
     */
    int[] urlType = new int[10];

    /**
     * Returns 5 for WeChat, 4 for Weibo, 3 for blogs, 2 for forums, 6 to 8 for the three news apps
     * and 1 otherwise; earlier checks win, so a link containing both "weibo." and "toutiao" gives
     * 4.
     */
    public int checkUrlType(String link) {
        // The link must be non-null; an empty string matches nothing and yields 1.
        int type = 1;
        urlType[0] = link.indexOf("weixin.qq.com");
        urlType[1] = link.indexOf("weibo.");
        urlType[2] = link.indexOf("blog.");
        urlType[3] = link.indexOf("bbs.");
        urlType[4] = link.indexOf("bbs1.");
        urlType[5] = link.indexOf("tieba.");
        urlType[6] = link.indexOf("forum.");
        urlType[7] = link.indexOf("new.qq.");//腾讯
        urlType[8] = link.indexOf("toutiao");//头条
        urlType[9] = link.indexOf("news.163.");//网易
        if (urlType[0] != -1) {
            type = 5;
        } else if (urlType[1] != -1) {
            type = 4;
        } else if (urlType[2] != -1) {
            type = 3;
        } else if (urlType[3] != -1 || urlType[4] != -1 || urlType[5] != -1 || urlType[6] != -1) {
            type = 2;
        } else if (urlType[7] != -1) {
            type = 6;
        } else if (urlType[8] != -1) {
            type = 7;
        } else if (urlType[9] != -1) {
            type = 8;
        }
        return type;
    }

    /**
     * The Weibo SSO and share handlers see every result first; after that, RESULT_OK is dispatched
     * by request code, and result codes 2 and 3 reload the task info whatever the request.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // 如果分享到微博需要获取resultCode
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }


        if (requestCode == 0) {
            if (requestCode == REWANYIBINDRESULT) {
                finish();
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case WANYIBINDRESULT:
                    getTaskInfo();
                    break;
                // Request code 1 saves the result and intent on the application object, then
                // continues whichever share flow isWB selects.
                case 1:
                    ((AppData) getApplication()).setResult(resultCode);
                    ((AppData) getApplication()).setIntent(data);
                    if (!isWB) {
                        requestWindown();
                    } else {
                        chooseWbDialog();
                    }
                    break;
                case SENDSUCCESS://发送回来
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked image is uploaded from its compressed path; selectList stays set
                    // so manual-mode upload counting can compare against its size.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    showQmuilodingProg();
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i("test", "裁剪后的图片:" + selectList.get(i).getCompressPath());
                        fileUpload(new File(selectList.get(i).getCompressPath()));
                    }
                    break;
            }
        } else if (resultCode == 2) {
            getTaskInfo();
        } else if (resultCode == 3) {
            getTaskInfo();
        }
    }

    /**
     * Flag strings read from taskInfo in getInfo; a first character of '0' in all four means only
     * screenshots are reported, and the upload then carries the task id.
     */
    private String parmTitle;

    private String parmUrl;

    private String parmContent;

    private String parmAttach;

    private String parmAuthor;

    // 标题、链接、内容、作者是否可填写
    public boolean[] canParm = new boolean[4];


    /**
     * Manual menu: open the link (news apps for types 6 to 8, otherwise the browser), copy it, or
     * report; reporting picks up to five images when all four flags start with '0', and otherwise
     * opens the comment report screen with request code 0.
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
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_WanYiAcy.this);
                                    openTencetApplication();
                                } else if (checkUrlType(link) == 7) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_WanYiAcy.this);
                                    openToujiaoApplication();
                                } else if (checkUrlType(link) == 8) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_WanYiAcy.this);
                                    openWangyiApplication();
                                } else {
                                    ScreenShotUtil.openUrl(link, TaskDetailzpz_WanYiAcy.this);
                                }
                            } else {
                                ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "链接为空!");
                            }
                        } else if (which == 1) {
                            if (!StringUtil.isNull(link)) {
                                ScreenShotUtil.copy(link, TaskDetailzpz_WanYiAcy.this);
                            } else {
                                ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "链接为空!");
                            }
                        } else if (which == 2) {
                            if (!noCanSubmit) {
                                if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0) && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
                                    PictureSelector.create(TaskDetailzpz_WanYiAcy.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .freeStyleCropEnabled(true)// 是否裁剪
                                            .showCropFrame(true)// 是否显示裁剪边框
                                            .rotateEnabled(true)// 裁剪是否可旋转
                                            .scaleEnabled(true)// 裁剪是否可放大缩小
                                            .minSelectNum(1)
                                            .maxSelectNum(5)
                                            .enableCrop(false)// 是否裁剪
                                            .withAspectRatio(9, 18)
                                            .compress(true)// 是否压缩
                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                } else {
                                    Intent intent = new Intent(TaskDetailzpz_WanYiAcy.this, ReportedZpzCommentAcy.class);
                                    intent.putExtra("task", taskBean);
                                    // The report screen receives the number of links found in the
                                    // task content.
                                    intent.putExtra("submitCountemp", stringList.size());
                                    if (taskInfo != null) {
                                        intent.putExtra("taskinfo", taskInfo);
                                    }
                                    startActivityForResult(intent, 0);
                                }
                            } else {
                                ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "单人提交达到上限!");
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
     * Dialog style applied by create in both menu dialogs.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    // 获取微博用户信息

    public void getUserInfo(String access_token, String uid) {
        // Fetches the Weibo profile for the token and uid and caches name and avatar in the
        // application object and in preferences, storing "..." in place of an empty value.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("uid", uid);
        OkHttpUtils.get().url("https://api.weibo.com/2/users/show.json").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("test", "request:;Exception:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("test", "response:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without these keys throws JSONException, which is caught, so nothing
                    // is cached.
                    String name = jsonObject.getString("name");
                    String profile_image_url = jsonObject.getString("profile_image_url");
                    if (!StringUtil.isNull(name)) {
                        app.setWbName(name);

                        SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("name", name);
                    } else {
                        app.setWbName("...");
                        SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("name", "...");
                    }
                    if (!StringUtil.isNull(profile_image_url)) {
                        app.setWbImgUrl(profile_image_url);
                        SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("profile_image_url", profile_image_url);
                    } else {
                        app.setWbImgUrl("...");
                        SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("profile_image_url", "...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Both choices open the same comment dialog; sending non-empty text forwards (0) or comments
     * (1) on the current link, and empty text just closes it.
     */
    public void sendWBMessage(final int which) {
        if (which == 0) {
            commentDialog = new CommentDialog(TaskDetailzpz_WanYiAcy.this, "评论", 999);
        } else {
            commentDialog = new CommentDialog(TaskDetailzpz_WanYiAcy.this, "评论", 999);
        }
        commentDialog.show();
        // 设置监听事件
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String inputText) {
                if (!StringUtil.isNull(inputText)) {
                    // Forwarding passes the cached token, the typed text and the link to
                    // sendWBmsg.
                    if (which == 0) {
                        // 转发微博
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
     * Opens the comment dialog and posts whatever text is entered, empty text included, to handler
     * under the given code; WANYIMESSAGE leads to doSent.
     */
    public void sendOtherMessage(final int code) {
        commentDialog = new CommentDialog(TaskDetailzpz_WanYiAcy.this, "评论", 999);
        commentDialog.show();
        // 设置监听事件
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String inputText) {
                Log.e("TAG", "===========>>>===>" + inputText + "<====message");
                Message msg = handler.obtainMessage();
                msg.what = code;
                msg.obj = inputText;
                handler.sendMessage(msg);
                commentDialog.dismiss();
            }
        });
    }

    /**
     * Builds "?a=1&b=2" from a map holding a=1 and b=2, in the map's iteration order and with
     * values not encoded; an empty map yields "" because the lone "?" is cut.
     */
    public String paramsConvertUrl(Map<String, String> paramsMap) {
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        Set<Map.Entry<String, String>> entrys = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        //去掉结尾多余的&或?
        String url = sb.toString();
        url = url.substring(0, url.length() - 1);
        return url;
    }

    /**
     * Takes the last path segment of the link, after dropping any query, converts it with
     * Id2MidUtil.Uid2Mid, and posts the comment to the Weibo comments API; a reply opens the
     * result screen.
     */
    private void sendCommentWBMsg(String token, String comment, String link) throws Exception {
        String url = link;
        String mid = "";
        // For a path ending "/123/AbCd?from=x", the query is dropped and "AbCd" is converted.
        int index = url.indexOf("?");
        if (index != -1) {
            String url2 = url.substring(0, index);
            url = url2;
            mid = Id2MidUtil.Uid2Mid(url.substring(url.lastIndexOf("/") + 1, url.length()));
        } else {
            mid = Id2MidUtil.Uid2Mid(url.substring(url.lastIndexOf("/") + 1, url.length()));
        }
        try {
            showQmuiProg();
            Map<String, String> map = new HashMap<>();
            map.put("access_token", token);
            map.put("comment", comment);
            map.put("id", mid);
            OkHttpUtils.post().url("https://api.weibo.com/2/comments/create.json").params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());
                    ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "由于用户设置，你无法回复评论。");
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
     * Joins the strings with no separator, so cookie parts must already carry their own
     * delimiters.
     */
    public String listCookie2Str(List<String> listCookie) {
        StringBuffer sb = new StringBuffer();
        for (String str : listCookie) {
            sb.append(str);
        }
        return sb.toString();
    }

    //目标url参数
    public String map2GetStyle(Map<String, String> params) {
        // Prefixes the first pair with "?" and the rest with "&", giving "?a=1&b=2" for two
        // entries; a null or empty map gives "".
        StringBuffer sb = new StringBuffer();
        if (params != null && params.keySet().size() > 0) {
            //标志位，首个参数拼接?,其余的拼接&
            boolean flag = true;
            Set<Map.Entry<String, String>> keys = params.entrySet();
            Iterator<Map.Entry<String, String>> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key, value;
                Map.Entry<String, String> entry = iterator.next();
                key = entry.getKey();
                value = entry.getValue();
                if (flag) {
                    sb.append("?" + key + "=" + value);
                    flag = false;
                    continue;
                }
                sb.append("&" + key + "=" + value);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Opens the result screen with the typed comment and the task, using request code 0.
     */
    private void gotoActivity(String inputText) {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpz_WanYiAcy.this, WanYIInfoActivity.class);
        intent.putExtra("comment", inputText);
        intent.putExtra("task", taskBean);
        intent.putExtra("link", "1");
        intent.putExtra("url", "");
        startActivityForResult(intent, 0);
    }


    /**
     * Shares the typed text directly followed by the link as a single status, then looks up the
     * new post through timelineWb.
     */
    public void sendWBmsg(final String token, final String comment, String link) {
        try {
            showQmuiProg();
            Map<String, String> map = new HashMap<>();
            map.put("access_token", token);
            map.put("status", comment + link);
            OkHttpUtils.post().url("https://api.weibo.com/2/statuses/share.json").params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());
                    ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "转发失败,Exception:" + e.getMessage());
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
     * Treats the first status of the user's timeline as the post just shared, stores its idstr in
     * blogId and opens its detail page with the stored uid.
     */
    public void timelineWb() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("access_token", token);
            OkHttpUtils.get().url("https://api.weibo.com/2/statuses/user_timeline.json").params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", "request:;Exception:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", "response:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray array = jsonObject.getJSONArray("statuses");
                        // An empty statuses array throws JSONException here, which is caught
                        // below.
                        JSONObject newPosts = array.getJSONObject(0);
                        blogId = newPosts.getString("idstr");
                        dismissQmuiProg();
                        WeiboPageUtils weiboPageUtils = new WeiboPageUtils(TaskDetailzpz_WanYiAcy.this, app.getAuthInfo(), taskBean);
                        weiboPageUtils.startWeiboDetailPage(blogId, SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).getStringSp("weibouid"), true);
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
     * A Weibo share result can also arrive as a new intent, so it goes to the share handler as
     * well.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {//分享成功
        Toast.makeText(this, "success", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    /**
     * Shares the link to the WeChat timeline with the task title, minus the word for forward if
     * present, and stores that title under "wechatitle".
     */
    public void shareToWeChat(String link) {
        WXWebpageObject webOne = new WXWebpageObject();
        webOne.webpageUrl = link;
        String title = "";
        //判断是有“转发”
        if (taskInfo.getTitle().indexOf("转发") != -1) {
            title = taskInfo.getTitle().replace("转发", "");
        } else {
            title = taskInfo.getTitle();
        }
        WXMediaMessage msg = new WXMediaMessage(webOne);
        msg.title = title;
        msg.description = "网页描述";
        SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("wechatitle", title);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        app.getApi().sendReq(req);
    }

    /**
     * Confirms that the automatic path completed; shown from the PUSH success branch when isAuto
     * is set.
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
     * Runs Weibo web authorization; on success it fetches the profile and caches token and uid,
     * and on cancel or failure it tells the user authorization failed.
     */
    private void getWeiboToken() {
        mSsoHandler.authorizeWeb(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
                Log.e("test", "wbsuccess");
                getUserInfo(oauth2AccessToken.getToken(), oauth2AccessToken.getUid());
                SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("weibotoken", oauth2AccessToken.getToken());
                SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("weibouid", oauth2AccessToken.getUid());
            }

            @Override
            public void cancel() {
                Log.e("test", "wbcancel");
                ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "微博授权失败!");
            }

            @Override
            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                Log.e("test", "wbonFailure" + wbConnectErrorMessage.getErrorMessage() + ";errorcode:" + wbConnectErrorMessage.getErrorCode());
                ProjectUtil.show(TaskDetailzpz_WanYiAcy.this, "微博授权失败!");
            }
        });
    }

    /**
     * Opens the result screen with the posted comment text, the poster's nickname and avatar, and
     * the thread id as titleName, under SENDSUCCESS.
     */
    private void gotoWangYiActivity(WanYiSendMessageResponse response, String titleName, String content) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, WanYIInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", response.getContent());
        bundle.putString("NickName", response.getUser().getNickname());
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", titleName);
        bundle.putString("url", "");
        bundle.putString("picHead", response.getUser().getAvatar());
        intent.putExtras(bundle);
        startActivityForResult(intent, SENDSUCCESS);
    }

    /**
     * WeChat path menu: share the link, or pick one screenshot that comes back through
     * CHOOSE_REQUEST and is uploaded.
     */
    private void showWechatDialog() {
        String[] items = new String[]{"分享到微信", "上传截图"};
        new QMUIDialog.MenuDialogBuilder(TaskDetailzpz_WanYiAcy.this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            shareToWeChat(link);
                        } else if (which == 1) {
                            PictureSelector.create(TaskDetailzpz_WanYiAcy.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .freeStyleCropEnabled(true)// 是否裁剪
                                    .showCropFrame(true)// 是否显示裁剪边框
                                    .rotateEnabled(true)// 裁剪是否可旋转
                                    .scaleEnabled(true)// 裁剪是否可放大缩小
                                    .minSelectNum(1)
                                    .maxSelectNum(1)
                                    .enableCrop(false)// 是否裁剪
                                    .withAspectRatio(3, 4)
                                    .compress(true)// 是否压缩
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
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
     * Warns that the task holds the given number of links.
     */
    private void showdeagreeMessageDialog(int stringSize) {
        MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
        myDialog.setTitle("注意");
        myDialog.setMessage("该任务包含" + stringSize + "条链接！");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Takes the news thread id from the task content, fetches the thread to get its docId, then
     * posts the typed comment with the decoded account password, all on a new thread.
     */
    private void doSent(String inputText) {
        String url = taskBean.getContent();
        String threadId = "";
        if (taskBean.getContent() != null) {
            int index = taskBean.getContent().indexOf(".html");
            int endIndex = index + 5;
            // The content is cut just after ".html" only when more text follows, so trailing query
            // text does not reach the regex.
            if (endIndex < taskBean.getContent().length()) {
                url = taskBean.getContent().substring(0, endIndex);
            }
        }
        // The greedy first group runs to the last slash, so for "/a/b/XYZ.html" group 2 is "XYZ";
        // without a match threadId stays empty and newsUrl stays null.
        String regex = "(.*)/(.*).html";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(url);
        String newsUrl = null;
        if (m.find()) {
            threadId = m.group(2);
            newsUrl = "http://comment.api.163.com/api/v1/products/a2869674571f77b5a0867c3d71db5856/threads/" + m.group(2);
        }
        String finalUrl = newsUrl;
        String finalThreadId = threadId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> header = new HashMap<>();
                    String getNewsJson = WanYiHttpUtil.SendDataGET(finalUrl, header, currentKey, refererUrl);
                    WanYiGetNewsInfoResponse newsInfoResponse = JSON.parseObject(getNewsJson, WanYiGetNewsInfoResponse.class);
                    String docid = newsInfoResponse.getDocId();
                    String commentUrl = "https://comment.api.163.com/api/v1/products/a2869674571f77b5a0867c3d71db5856/threads/" + docid + "/comments?ibc=newswap";
                    String commentRefererUrl = "https://3g.163.com/touch/comment.html?ver=c&docid=" + docid;
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("content", new String(inputText.getBytes("UTF-8"), "UTF-8"));
                    paramMap.put("productKey", "a2869674571f77b5a0867c3d71db5856");
                    paramMap.put("docId", docid);
                    paramMap.put("parentId", "");
                    // The referer names the same docId as the comment request.
                    String sendCommentJson = WanYiHttpUtil.SendDataByPost(commentUrl, paramMap, currentKey, commentRefererUrl);
                    Log.e("-=====","==>>>===<<<===>"+sendCommentJson);
                    WanYiSendMessageResponse sendMessageResponse = JSON.parseObject(sendCommentJson, WanYiSendMessageResponse.class);
                    // The result screen opens only when the reply parses into a response.
                    if (sendMessageResponse != null) {
                        gotoWangYiActivity(sendMessageResponse, finalThreadId, taskInfo.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Logs long text in 2000-character chunks: 4500 characters log 0-2000 under tag0, 2000-4000
     * under tag1, and the last 500 under the plain tag.
     */
    public static void e(String tag, String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        // The loop stops after 100 chunks, so text past 200000 characters is not logged.
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.e(tag + i, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.e(tag, msg.substring(start, strLength));
                break;
            }
        }
    }

    /**
     * Bottom-aligned input dialog for the WeChat comment; it is shown first so its window exists
     * before the layout and window flags are replaced.
     */
    private void talkDialog() {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        builder.setContentView(R.layout.dialog_taskwechat);
        Window window = builder.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing this flag and forcing the soft keyboard visible lets the EditText in the custom
        // layout take input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText ed_reply = (EditText) window.findViewById(R.id.ed_reply);
        LinearLayout bt_publish = (LinearLayout) window.findViewById(R.id.bt_publish);
        bt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-empty text is copied to the clipboard and saved under "ideawechat", empty
                // text clears that key, and the share runs either way.
                String text = ed_reply.getText().toString().trim();
                if (!StringUtil.isNull(text)) {
                    try {
                        copyText(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("ideawechat", text);
                } else {
                    SpUtil.getInstance(TaskDetailzpz_WanYiAcy.this).setStringSp("ideawechat", "");
                }
                shareToWeChat(link);
                builder.dismiss();
            }
        });
    }

    /**
     * Methods reachable from page scripts through the "hello" name registered in initView.
     */
    public class JSHook {
        @JavascriptInterface
        public void showAndroid() {
            // A page call closes the task screen.
            finish();
        }

        @JavascriptInterface
        public void showAlert() {
            // Bridge calls do not arrive on the UI thread, so the dialog is built through
            // runOnUiThread; confirming it closes the screen.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(TaskDetailzpz_WanYiAcy.this)
                            .setTitle("系统提示")
                            .setMessage("已落实的不能进行操作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                }
            });
        }
    }
}
