/*
 * Drives the detail screen of one task and the ways a user can complete it. onCreate reads the
 * task from the intent and asks for its info (requestCode 3). onSuccess then starts the bind-list
 * request and the submission-history request (code 4), fills the views and loads the task's links
 * into the embedded WebView. The manual path opens, copies or reports the link, with uploads (code
 * 18) feeding a submission (code 5). The automatic path depends on the link type: Weibo repost or
 * comment, WeChat share, or a Toutiao comment posted with the bound account's stored cookie. Every
 * request sets the shared requestCode field just before it is sent, and onSuccess branches on
 * whatever value that field holds when the reply arrives.
 */
package elmemex.com.wp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.IpushApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.response.TodayErrorResponse;
import elmemex.com.wp.response.TodayHeadSendMessageResponse;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.Id2MidUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.URLEncoderURI;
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
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import pub.devrel.easypermissions.EasyPermissions;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.IPUSH;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

/**
 * Besides the screen logic, the activity is the callback target for the refresh layout, the state
 * layout's retry, EasyPermissions results and Weibo share results. Most of those callbacks only
 * reset pageNo or log.
 */
public class TaskDetailzpz_TodayHeadAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback {
    /**
     * Loading tip shown while a submission runs; showQmuilodingProg closes it by itself after five
     * seconds, so a slow reply can outlive it.
     */
    private QMUITipDialog lodingDialog;

    /**
     * Chunk size in characters for the static e() logger, which splits long messages so no single
     * log line is longer than this.
     */
    private static int LOG_MAXLENGTH = 2000;

    private QMUITopBarLayout qmuiTopBarLayout;

    private View view;
    private View viewInfo;
    private LinearLayout llMinenfo;

    /**
     * Bind-list entries copied from the bind response just before ALLACCOUNT is posted; the
     * handler reads them on the main thread.
     */
    private List<BindListResponse.ReturnDataBean> returnData;

    /**
     * The task passed in under the "task" extra; its id keys every request below, and its content
     * is also used as the Toutiao article URL.
     */
    private TaskBean.Result taskBean;//任务

    private Context context;

    /**
     * Parsed result of request code 3; it stays null until that reply arrives, so the back
     * handlers and request() check for null.
     */
    private TaskInfo taskInfo;
    private AttachAdapter attachAdapter;

    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;

    @BindView(R.id.btnauto)
    LinearLayout btnauto;

    @BindView(R.id.taskname)
    TextView taskname;

    @BindView(R.id.tasksinglemax)
    QMUILinkTextView tasksinglemax;

    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;

    @BindView(R.id.tasksingleshanxian)
    TextView tasksingleshanxian;

    @BindView(R.id.tasktime)
    TextView tasktime;
    @BindView(R.id.tasknumber)
    TextView tasknumber;

    @BindView(R.id.taskstatename)
    TextView taskstatename;

    @BindView(R.id.tasktw)
    TextView tasktw;

    @BindView(R.id.textwater)
    TextView textwater;

    @BindView(R.id.tasklimit)
    TextView tasklimit;

    @BindView(R.id.tasktitlename)
    TextView tasktitlename;

    @BindView(R.id.texttasklinknum)
    TextView texttasklinknum;
    @BindView(R.id.textlink)
    TextView textlink;
    @BindView(R.id.layoutlinkvis)
    LinearLayout layoutlinkvis;
    @BindView(R.id.layouttop)
    LinearLayout layouttop;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.layoutlink)
    RelativeLayout layoutlink;
    @BindView(R.id.layout_up)
    LinearLayout layoutUp;
    @BindView(R.id.layout_down)
    LinearLayout layoutDown;
    @BindView(R.id.webview_pb)
    WebView webView;

    @BindView(R.id.layoutautonull)
    LinearLayout layoutautonull;

    @BindView(R.id.btnoauto)
    LinearLayout btnoauto;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.ll_webviewerror)
    LinearLayout llWebviewerror;

    @BindView(R.id.listattachment)
    MyListView listattachment;
    @BindView(R.id.ll_attach)
    LinearLayout llAttach;


    /**
     * URL currently shown in the WebView, taken from stringList at defaultPosition by loadUrl;
     * every menu action and checkUrlType call acts on this value, not on the clicked text.
     */
    String link = "";
    /**
     * Index into stringList of the displayed link; the up and down arrows move it and keep it
     * within 0..size-1.
     */
    int defaultPosition = 0;
    List<String> stringList;
    /**
     * Only written here: changeClickState sets it back to false three seconds after it is called.
     */
    boolean canClick = false;

    /**
     * Files already uploaded in this session (one entry per successful code-18 reply); the submit
     * methods turn them into FileBean entries.
     */
    ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();

    /**
     * Chooses what an OK result for request code 1 opens: the Weibo repost/comment menu when true,
     * the WeChat menu when false.
     */
    private boolean isWB = false;//是否跳转微博
    /**
     * True once the automatic button was used; case 5 and case 18 then skip the manual clean-up
     * and submit each upload at once.
     */
    private boolean isAuto = false;//是否自动完成

    /**
     * One-shot flag set by cookieCheck and cleared by tojump, so the automatic comment branch runs
     * only after a press of the automatic button.
     */
    private boolean autoBtn = false;//是否自动完成
    private boolean isCommit = false;

    /**
     * Weibo access token and user id, read from preferences in tojump; getWeiboToken stores new
     * ones after authorization.
     */
    private String token;
    private String wbuId;
    /**
     * Id string of the user's newest Weibo post, filled by timelineWb after a repost and used to
     * open that post's detail page.
     */
    private String blogId;
    private Ipush ipush;
    private String wxImagePath;
    private SsoHandler mSsoHandler;
    private WbShareHandler shareHandler;
    private CommentDialog commentDialog;
    /**
     * Request code for the storage permission request; onPermissionsGranted matches it as the
     * literal 10.
     */
    private int READ_AND_WRITE_EXTERNAL_STORAGE = 10;
    /**
     * True when the per-person submission limit is reached; setDetail computes it and both the
     * report menu and the automatic button refuse to go on.
     */
    boolean noCanSubmit = false;
    /**
     * Decoded value of the bound Toutiao account's stored password field; the comment post sends
     * it as the cookie header, so it must be set before a comment is sent.
     */
    private String currentPassword = "";
    /**
     * Position in the bind list of the first entry whose website URL contains the Toutiao domain;
     * -1 until request() finds one.
     */
    private int todayIndex = -1;
    private BindListResponse rgetBindListResponsse;
    private AccountResponse accountResponse;

    /**
     * Mobile browser user agent shared by the WebView settings and the direct comment post, so
     * both look like the same mobile browser to the site.
     */
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";
    private final String SENMESSAGE = "https://www.toutiao.com/api/pc/2/data/v5/post_message/?aid=24&app_name=toutiao-web";
    /**
     * Request code for the Toutiao result screen started after a successful comment.
     */
    private static final int SENDSUCCESS = 1011;
    private static final int UNBINGDSUCCESS = 1016;
    /**
     * Handler message that starts the account lookup for the bound Toutiao entry.
     */
    private static final int ALLACCOUNT = 1009;
    /**
     * Result-request code whose OK result reloads the task info.
     */
    private static final int FENGHUANGREBIND = 1007;
    /**
     * Request code used when the bind-account screen is opened because the Toutiao entry is not
     * bound.
     */
    private static final int WANYIBINDRESULT = 1013;
    private static final int REWANYIBINDRESULT = 1014;
    /**
     * Handler message whose obj carries the comment text to post to Toutiao.
     */
    private static final int SENDMESSAGETOTODAYHEAD = 1015;
    private static final int TODAYHEADBINDRESULT = 1017;

    private CountDownTimer mCountDownTimer;

    /**
     * Fetches one bound account by websiteId with the session cookie and the user's id and mobile,
     * as a JSON POST. On success it keeps the whole reply in accountResponse and decodes the
     * stored password with DesUtil into currentPassword. Errors are only logged, which leaves
     * accountResponse null; tojump then reports an expired cookie instead of posting.
     */
    private void requestAccountInfo(int id) {
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie", app.getCookie());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("websiteId", id);
            jsonObject.put("paramUserId", app.getParamUserId());
            jsonObject.put("platformType", "1");
            jsonObject.put("mobile", app.getMobile());
            String url = GlobalValue.NomalPath() + "zhAccount/getAccount";
            OkHttpUtils.postString().url(url)
                    .headers(headers)
                    .content(jsonObject.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                accountResponse = JSON.parseObject(response, AccountResponse.class);
                                // A reply without returnData throws here and is caught below, so
                                // currentPassword keeps its earlier value.
                                currentPassword = DesUtil.getInstance(context).decode(accountResponse.getReturnData().getPassword());
                                Log.e("test", " ;accountResponseSuccess");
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
     * Returns the last count path segments of url joined by '/', without the leading slash.
     * Example with count 2 and a URL ending in "/a123/": the first pass takes "/" and cuts the
     * tail, the second takes "/a123", giving "/a123/" and then "a123/". The url must contain at
     * least count slashes, because lastIndexOf returns -1 when none is left and substring(-1)
     * throws.
     */
    private String getSubStr(String url, int count) {
        String lastNumStr = "";
        int lastXIndex = 0;
        for (int i = 0; i < count; i++) {
            lastXIndex = url.lastIndexOf('/');
            String substr = url.substring(lastXIndex);
            lastNumStr = substr + lastNumStr;
            url = url.substring(0, lastXIndex);
        }
        return lastNumStr.substring(1);
    }

    /**
     * Created on the main thread, so its messages run there. The network work is started on new
     * threads so that no blocking call runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALLACCOUNT:
                    try {
                        // Only the first entry whose website URL contains the Toutiao domain is
                        // used; the break ends the for loop, not the switch.
                        for (int index = 0; index < returnData.size(); index++) {
                            if (returnData.get(index).getWebsiteUrl().contains("toutiao.com")) {
                                final int finalI = index;
                                // requestAccountInfo only queues an asynchronous call, so this
                                // thread just sends that request.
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
                case SENDMESSAGETOTODAYHEAD:
                    try {
                        String comment = URLEncoderURI.toUtf8String(String.valueOf(msg.obj));
                        // The raw comment text from msg.obj is what is sent as the text form
                        // field.
                        comment = String.valueOf(msg.obj);
                        final String url = "https://www.toutiao.com/api/pc/2/data/v5/post_message/?aid=24&app_name=toutiao-web";
                        // The article id is the last path part of the task content with its first
                        // and last characters removed. For content ending in "/a123/" the two
                        // segments give "a123/", and trimming one character from each end leaves
                        // "123".
                        String subStr = getSubStr(taskBean.getContent(), 2);
                        final String articleId = subStr.substring(1, subStr.length() - 1);
                        final String content = comment;
                        // Jsoup's execute blocks, so the post runs on its own thread.
                        // gotoTodayHeadActivity is therefore called off the main thread.
                        final Runnable mRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The timeout is 5000 ms. ignoreContentType lets Jsoup accept
                                    // the JSON reply instead of rejecting it as not HTML.
                                    Connection conn = Jsoup.connect(url).method(Connection.Method.POST).ignoreContentType(true).timeout(5000);
                                    conn.header("user-agent", USER_AGENT);
                                    // The referer is the article URL itself, and the cookie header
                                    // carries currentPassword; without a decoded value the post
                                    // goes out with an empty cookie.
                                    conn.header("referer", taskBean.getContent());
                                    conn.header("cookie", currentPassword);
                                    // group_id and item_id both get the same id derived above.
                                    conn.data("group_id", articleId);
                                    conn.data("item_id", articleId);
                                    conn.data("text", content);

                                    Connection.Response response = conn.execute();
                                    Log.e("TAG", "TODAAY===>>==>>" + response.body().toString());
                                    TodayHeadSendMessageResponse sendMessageToTadayHead = JSON.parseObject(response.body().toString(), TodayHeadSendMessageResponse.class);
                                    // errno 0 in the reply means the comment was accepted; only
                                    // then does the result screen open.
                                    if (sendMessageToTadayHead.getErrno() == 0) {
                                        //评论成功
                                        gotoTodayHeadActivity(sendMessageToTadayHead, content);
                                    } else {
                                        TodayErrorResponse errorResponse = JSON.parseObject(response.body().toString(), TodayErrorResponse.class);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("TAG", "TODAAY===>>==>>" + e);
                                }
                            }
                        };
                        new Thread(mRunnable).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * Counts uploads in the manual flow; when it equals the number of images picked, the batch is
     * submitted and the counter goes back to zero.
     */
    public int uploadNum = 0;
    /**
     * One flag each for title, URL, content and author, in that order, set by getparmConfig from
     * the parm strings.
     */
    public boolean[] canParm = new boolean[4];
    /**
     * Per-field configuration strings from the task info. Only their first two characters are
     * read: the first chooses gallery upload versus the report screen, the second sets canParm.
     */
    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    private String parmAuthor;
    private List<LocalMedia> selectList;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Scratch array for checkUrlType, holding one indexOf result per recognised host pattern, or
     * -1.
     */
    int[] urlType = new int[10];


    /**
     * For links that checkUrlType marks as news sites (6, 7, 8) it copies the current link to the
     * clipboard and then opens the matching news app, or the browser when the app is missing.
     * Other links do nothing here.
     */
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
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_TodayHeadAcy.this);
                openTencetApplication();
            } else if (checkUrlType(url) == 7) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_TodayHeadAcy.this);
                openToujiaoApplication();
            } else if (checkUrlType(url) == 8) {
                ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_TodayHeadAcy.this);
                openWangyiApplication();
            }
        }
    };


    /**
     * The shell layout is inflated first so initTopBar can attach the top bar, then the detail
     * layout is added into llMinenfo before setContentView. taskBean must be read before
     * getTaskInfo because that request uses its id, and ButterKnife binds against viewInfo because
     * the annotated views live in the inner layout.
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
        taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");//获取传递过来的数据
        // The task-info request is issued here; initView asks again only when no task-info
        // request is waiting for its reply, so no second reply is read as code 4.
        getTaskInfo();
        ButterKnife.bind(this, viewInfo);
        initView();
    }

    /**
     * Loads the user's bound accounts and looks for the Toutiao entry. If it is bound and the
     * reply code is "100", the list is handed to the handler, which fetches that account's cookie.
     * Otherwise the bind screen opens for that entry with WANYIBINDRESULT. Nothing happens while
     * taskInfo is still null or when the list has no Toutiao entry.
     */
    private void request() {
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie", app.getCookie());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("paramUserId", app.getParamUserId());
            jsonObject.put("platformType", "1");
            jsonObject.put("mobile", app.getMobile());
            String url = GlobalValue.NomalPath() + "zhAccount/getBindList";
            OkHttpUtils.postString().url(url)
                    .headers(headers)
                    .content(jsonObject.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            rgetBindListResponsse = JSON.parseObject(response, BindListResponse.class);
                            if (taskInfo != null) {
                                for (int i1 = 0; i1 < rgetBindListResponsse.getReturnData().size(); i1++) {
                                    if (rgetBindListResponsse.getReturnData().get(i1).getWebsiteUrl().contains("toutiao.com")) {
                                        // Both branches store the same index, so the first Toutiao
                                        // entry is chosen whatever its bind status; the status is
                                        // checked below.
                                        if (rgetBindListResponsse.getReturnData().get(i1).getBindStatus() == 1) {
                                            todayIndex = i1;
                                        } else {
                                            todayIndex = i1;
                                        }
                                        break;
                                    }
                                }
                                // Reading todayIndex needs a Toutiao entry to have been found;
                                // with none there is no account to use or bind, so nothing follows.
                                if (todayIndex == -1) {
                                    return;
                                }
                                if (rgetBindListResponsse.getReturnData().get(todayIndex).getBindStatus() == 1) {
                                    if ("100".equals(rgetBindListResponsse.getReturnCode())) {
                                        // 已绑定：通过websiteId在getAccount接口中获取cookie
                                        try {
                                            returnData = rgetBindListResponsse.getReturnData();
                                            handler.sendEmptyMessage(ALLACCOUNT);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } else {
                                    Intent intent = new Intent(context, BindAccountActivity.class);
                                    Bundle bd = new Bundle();
                                    bd.putSerializable("data", (Serializable) rgetBindListResponsse.getReturnData().get(todayIndex));
                                    intent.putExtras(bd);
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
     * Runs on the main thread for posted MessageEvents. Code 0 opens the comment dialog that leads
     * to a WeChat share. Code 1 treats the message as a file path and uploads it, after a 500 ms
     * delay during which the loading tip is shown first.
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
                    showQmuilodingProg();//显示对话框

                    fileUpload(new File(event.getMesssage()));
                }
            }, 500);
        }
    }

    /**
     * Back returns the task's user status as the result code so the caller can refresh its list;
     * it is skipped while taskInfo is still null. Returning false after finish() stops further
     * handling of the key, while Home and other keys go to the default handling.
     */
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
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes the setup after ButterKnife binding: EventBus registration, which onDestroy undoes,
     * the Weibo share handler, the loading dialog, the back button, WebView settings and link
     * handling. The watermark failing is caught so it cannot stop the screen from opening.
     */
    private void initView() {
        context = this;
        //注册EventBus
        EventBus.getDefault().register(this);

        shareHandler = new WbShareHandler(this);//新浪
        shareHandler.registerApp();
        lodingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("任务完成中")
                .create();

        qmuiTopBarLayout.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (taskInfo != null) {
                                // The top-bar back arrow mirrors the hardware back key: pass the
                                // user status back as the result code, then finish.
                                setResult(taskInfo.getUserStatus());
                            }
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

        layouttop = findViewById(R.id.layouttop);

        // Page script can call JSHook's methods through the JavaScript name "hello".
        webView.addJavascriptInterface(new JSHook(), "hello");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Zoom is on with the on-screen controls hidden, so only pinch zoom is available.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // Same user agent as the direct comment post.
        webSettings.setUserAgentString(USER_AGENT);
        webView.setWebViewClient(new HelloWebViewClients());
        webView.setWebChromeClient(new HelloWebChromeClient());


        //超链接识别
        //设置点击事件能生效
        tasksinglemax.setAutoLinkMaskCompat(Linkify.WEB_URLS);
        //添加点击事件
        tasksinglemax.setOnLinkClickListener(mOnLinkClickListener);

        // This listener opens any tapped URL through ScreenShotUtil.openUrl and shows a toast when
        // the URL is empty.
        tasksinglemax.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onTelLinkClick(String phoneNumber) {
            }

            @Override
            public void onMailLinkClick(String mailAddress) {

            }

            @Override
            public void onWebUrlLinkClick(String url) {
                if (!StringUtil.isNull(url)) {
                    ScreenShotUtil.openUrl(url, TaskDetailzpz_TodayHeadAcy.this);
                } else {
                    ProjectUtil.show(TaskDetailzpz_TodayHeadAcy.this, "链接为空!");
                }
            }
        });
        // A long press copies the tapped URL itself rather than the current link.
        tasksinglemax.setOnLinkLongClickListener(new QMUILinkTextView.OnLinkLongClickListener() {
            @Override
            public void onLongClick(String url) {
                ScreenShotUtil.copy(url, TaskDetailzpz_TodayHeadAcy.this);
            }
        });
        if (requestCode != TASKINFO) {
            getTaskInfo();
        }
        try {

            // Draws a watermark on textwater with the user name and login name; any failure, such
            // as a missing user, is only printed.
            drawBgroundWater1(textwater, app.getUser_2().getUserName(), app.getLoginName());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // pageNo goes back to 1 so a later page of this screen starts its history from the first
        // page.
        pageNo = 1;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Replies are routed by the shared requestCode field, which holds the code of the most recent
     * request, not necessarily the one that produced this reply. Task info (3) leads to the bind
     * list and history (4), and history leads to filling the screen. Uploads (18) lead to
     * submissions (5).
     */
    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case TASKINFO:
                taskInfo = JSON.parseObject(result, new TypeReference<TaskInfo>() {
                });
                // Both follow-ups need taskInfo: request() skips its work without it, and
                // setDetail reads it once the history reply arrives.
                request();
                getIpush();
                break;
            case IPUSH:
                ipush = JSON.parseObject(result, new TypeReference<Ipush>() {
                });
                try {
                    // setDetail also needs ipush, which is why it runs only after the history
                    // reply.
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getInfo();
                break;
            case PUSH:
                try {
                    // In manual mode the loading tip and the upload list are reset as soon as any
                    // submission reply arrives; the automatic flow keeps its list.
                    if (!isAuto) {
                        dismissQmuilodingProg();//关闭对话框
                        mediaTypeArrayList.clear();
                    }
                    BaseBean baseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {
                    });
                    // "100" is the success code. Both buttons turn grey and the status reads
                    // completed; the message with what 1 lets the base class update its status
                    // text.
                    if (baseBean.getReturnCode().equals("100")) {

                        if (!isAuto) {
                            ProjectUtil.show(this, "提交成功,任务已完成!");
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
                        ProjectUtil.show(this, baseBean.getReturnMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case FILEUPLOAD:
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                try {
                    // A reply with every field empty means the upload was refused, so the server's
                    // returnMsg is shown instead of recording a file.
                    if (StringUtil.isNull(uploadResult.getFileMd5()) && StringUtil.isNull(uploadResult.getFileName())
                            && StringUtil.isNull(uploadResult.getFileUrl()) && StringUtil.isNull(uploadResult.getId())) {
                        dismissQmuilodingProg();//关闭对话框
                        JSONObject jsonObject = new JSONObject(result);
                        ProjectUtil.show(this, jsonObject.getString("returnMsg"));
                        if (!isAuto && ++uploadNum == selectList.size()) {
                            submitOnlyFileCommon();
                            uploadNum = 0;
                        }
                    } else {
                        if (uploadResult != null) {
                            uploadNum++;
                            MediaType mediaType = new MediaType();
                            mediaType.setFilePath(uploadResult.getFileUrl());
                            mediaType.setName(uploadResult.getFileName());
                            // The id must be numeric; otherwise parseInt throws, the catch below
                            // only prints, and no submission follows.
                            mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                            mediaType.setType("");
                            mediaTypeArrayList.add(mediaType);
                        }
                        // The automatic flow submits right after each upload. The manual flow
                        // waits for the whole batch: with three images picked, only the third
                        // reply, refused or not, triggers submitOnlyFileCommon.
                        if (isAuto) {
                            SpUtil.getInstance(this).setStringSp("image", "");
                            submitCommon();
                        } else {
                            if (uploadNum == selectList.size()) {
                                submitOnlyFileCommon();
                                uploadNum = 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        e.getDisplayMessage();
    }

    /**
     * Copies the per-field flags from taskInfo, derives canParm and swaps the empty placeholder
     * for the automatic button. Needs taskInfo and all four parm strings to be non-null.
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
     * For each field: a first character of '1' makes the flag true only when the second character
     * is '0'; any other first character makes it true. "11" gives false, "10" gives true, "0"
     * gives true. A string starting with '1' must be at least two characters long, and every
     * string at least one.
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
     * Builds, but does not start, a countdown that ticks every second and writes the formatted
     * remaining time into tasktime. Nothing happens at the end, so the last tick's text stays.
     */
    public void initCountDownTimer(long time) {
        mCountDownTimer = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
                tasktime.setText(DateHelper.getCountTimeByLong(millisUntilFinished));
            }

            public void onFinish() {

            }

        };
    }


    /**
     * Fills the screen from taskInfo and the submission history, which must both be loaded. The
     * status label comes from taskInfo.getUserStatus(), with the list item's status 2 also greying
     * the buttons. Links are listed and the first is loaded. Finally the per-person limit is
     * checked against the number of rows already submitted.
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
        // For status 3 and unknown values the label keeps its earlier text, and the message keeps
        // what 0 unless the list status was 2.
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
        } else if (taskInfo.getUserStatus() == 3) {

        }
        baseHandler.sendMessage(message);
        tasktw.setText(taskInfo.getTypeName());
        if (!StringUtil.isNull(taskInfo.getContent())) {//查看单条链接
            tasksinglemax.setText(StringUtil.matchLinkBlank(taskInfo.getContent()));
        } else {
            tasksinglemax.setText("无");
        }
        tasknumber.setText(taskInfo.getMnumber() + "");
        // When DateHelper.match holds, matchTime is parsed as a millisecond count for the
        // countdown; otherwise its result is shown as plain text.
        if (DateHelper.match(taskInfo.getStartDate(), taskInfo.getEndDate())) {
            tasktime.setVisibility(View.VISIBLE);
            initCountDownTimer(Long.parseLong(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate())));
            mCountDownTimer.start();
        } else {
            tasktime.setVisibility(View.VISIBLE);
            tasktime.setText(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate()));
        }
        // A per-person maximum of 0 is shown as unlimited and also turns off the limit check
        // below.
        tasksingleshanxian.setText(taskInfo.getMaxNumSingle() == 0 ? "无限制" : taskInfo.getMaxNumSingle() + "");

        // Every link in the content; the first is loaded at once and the loading tip shows until
        // the page reaches 100%.
        stringList = StringUtil.matchLinkList(taskInfo.getContent());
        if (stringList.size() > 0) {
            showQmuiProg();
            loadUrl();
        }

        // With several links a notice gives the count and the arrow bar appears. The up arrow
        // starts hidden because loading begins at index 0.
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
            // Moves one link back when possible and reloads. At the first link the up arrow hides
            // and the down arrow returns. The loading tip is shown on every press.
            layoutUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (defaultPosition > 0) {
                        --defaultPosition;

                        loadUrl();

                    }
                    if (defaultPosition == 0) {
                        layoutUp.setVisibility(View.GONE);
                        layoutDown.setVisibility(View.VISIBLE);
                    }
                    showQmuiProg();
                }
            });
            // Mirror of the up arrow: with 3 links, pressing down from index 1 loads index 2 and
            // hides the down arrow.
            layoutDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (defaultPosition < stringList.size() - 1) {
                        ++defaultPosition;
                        loadUrl();
                    }
                    if (defaultPosition == stringList.size() - 1) {
                        layoutDown.setVisibility(View.GONE);
                        layoutUp.setVisibility(View.VISIBLE);
                    }
                    showQmuiProg();//显示对话框
                }
            });
        } else {
            layoutlinkvis.setVisibility(View.GONE);
            // With at most one link, an empty link at this point means nothing could be loaded, so
            // the error view replaces the WebView.
            if (StringUtil.isNull(link)) {
                webView.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
                llWebviewerror.setVisibility(View.VISIBLE);
            }
        }

        // Example: a maximum of 3 per person with 3 rows already in the history sets noCanSubmit,
        // and both submit paths then show the limit toast.
        if (taskInfo.getMaxNumSingle() != 0 && taskInfo.getMaxNumSingle() <= ipush.getTotalRows()) {
            noCanSubmit = true;
        } else {
            noCanSubmit = false;
        }
        setFileView(taskInfo);

    }

    /**
     * Turns the task's fileData JSON array into FileBean items for the attachment list; tapping
     * one opens AttachUploadAcy with that item. When fileData is empty, llAttach keeps the
     * visibility it had.
     */
    private void setFileView(TaskInfo taskinfo) {

        String parmData = taskinfo.getFileData();
        if (!StringUtil.isNull(parmData)) {
            List<FileBean> mediaList = com.alibaba.fastjson.JSONObject.parseArray(parmData, FileBean.class);
            if (mediaList != null && mediaList.size() != 0) {
                llAttach.setVisibility(View.VISIBLE);

                attachAdapter = new AttachAdapter(this, mediaList, app);

                listattachment.setAdapter(attachAdapter);

                listattachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        Intent intent = new Intent(TaskDetailzpz_TodayHeadAcy.this, AttachUploadAcy.class);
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
     * 配置返回的link,加载
     */
    public void loadUrl() {

        // link is updated before loading so the menu and the automatic path act on the page now
        // shown. An empty entry shows the error view instead of loading.
        link = stringList.get(defaultPosition);
        if (StringUtil.isNull(link)) {
            llProgressBar.setVisibility(View.GONE);
            llWebviewerror.setVisibility(View.VISIBLE);
        } else {
            webView.loadUrl(link);
        }

    }

    private class HelloWebViewClients extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("http://") || url.contains("https://")) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finished page hides both the progress row and the state layout, even if the page
            // failed.
            llProgressBar.setVisibility(View.GONE);
            commonStateLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("test", "onReceivedError 4个参数");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Pages with certificate errors stop loading instead of proceeding.
            handler.cancel();  //证书有误时中止加载
            Log.d("TAG", "onReceivedSslError: ");
        }
    }

    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("test", "onProgressChanged:" + newProgress);
            // The loading tip started by setDetail or the arrows closes only at 100% progress.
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
     * Sets requestCode 3 so onSuccess parses the reply as TaskInfo; it shows the progress
     * indicator and sends the session cookie.
     */
    public void getTaskInfo() {
        requestCode = TASKINFO;
        TaskInfoApi taskApi = new TaskInfoApi();
        taskApi.setShowProgress(true);
        taskApi.setHeader(app.getCookie());
        taskApi.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, taskApi);
    }


    @Override
    public boolean onLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Only moves pageNo from 1 to 2; later load-more calls leave it at 2.
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        lodingData = 1;
        return true;
    }

    @Override
    public void onRefreshing(BGARefreshLayout bgaRefreshLayout) {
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


    /**
     * Of the bound ids only the two buttons are handled here; the others fall through the switch
     * without action.
     */
    @OnClick({R.id.btnoauto, 2131231632, 2131231310, 2131231300, R.id.btnauto})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnoauto://手动
                isAuto = false;//否
                showMenuDialog();
                break;
            case R.id.btnauto://自动
                cookieCheck();
                break;

        }
    }

    /**
     * Under the submission limit it marks the automatic flow and needs storage permission before
     * tojump. When permission is missing, tojump runs later from onPermissionsGranted once it is
     * granted.
     */
    private void cookieCheck() {
        if (!noCanSubmit) {
            isAuto = true;
            autoBtn = true;
            if (requestPermission()) {
                tojump();
            }

        } else {
            //"单人提交达到上限!"
            ProjectUtil.show(this, "单人提交达到上限!");
        }
    }

    /**
     * Branches on the current link's type. Weibo (4) needs a stored token and user id: without
     * them it starts web authorization, otherwise it opens the repost/comment menu. WeChat (5)
     * goes to loginWeChat. Any other type, Toutiao included, is the automatic comment, which needs
     * a loaded account with a password field and code "100", plus a network connection.
     */
    public void tojump() {
        if (checkUrlType(link) == 4) {
            isWB = true;//是
            mSsoHandler = new SsoHandler(TaskDetailzpz_TodayHeadAcy.this);//新浪
            token = SpUtil.getInstance(this).getStringSp("weibotoken");
            wbuId = SpUtil.getInstance(this).getStringSp("weibouid");
            String name = SpUtil.getInstance(this).getStringSp("name");
            String url = SpUtil.getInstance(this).getStringSp("profile_image_url");
            // Cached profile name and picture are copied into the app object when either one is
            // stored.
            if (!StringUtil.isNull(name) || !StringUtil.isNull(url)) {
                app.setWbImgUrl(url);
                app.setWbName(name);
            }
            if (StringUtil.isNull(token) || StringUtil.isNull(wbuId)) {
                getWeiboToken();
                getUserInfo(token, wbuId);
            } else {
                startIntent();
            }
        } else if (checkUrlType(link) == 5) {
            isWB = false;//微信
            loginWeChat();
        } else {
            if (autoBtn) {
                // Cleared at once so a later tojump call, such as a repeated permission grant,
                // does not open another comment dialog without a new press of the automatic
                // button.
                autoBtn = false;
                if (accountResponse != null) {
                    if (accountResponse.getReturnData() != null) {
                        if (accountResponse.getReturnData().getPassword() != null) {
                            if ("100".equals(accountResponse.getReturnCode())) {
                                if (!ProjectUtil.isNetworkConnected(this)) {
                                    connectNetwork();
                                } else {
                                    sendOtherMessage(SENDMESSAGETOTODAYHEAD);
                                }
                            } else {
                                //  跳转绑定账户
                                I.toBindAcy(context);
                            }
                        } else {
                            ProjectUtil.show(this, "cookie失效，请重新登录或绑定!");
                        }
                    } else {
                        ProjectUtil.show(this, "cookie失效，请重新登录或绑定!");
                    }
                } else {
                    ProjectUtil.show(this, "cookie失效，请重新登录或绑定!");
                }
            } else {
                ProjectUtil.show(this, "该任务不支持自动完成!");
            }
        }
    }

    /**
     * 判断是否已经登录微信，如果没有登录则登录
     */
    private void loginWeChat() {
        // With no stored WeChat name, the current link and task title are saved to preferences;
        // with one, the comment dialog opens and then shares to WeChat.
        String wechatName = SpUtil.getInstance(this).getStringSp("wechatname");
        if (StringUtil.isNull(wechatName)) {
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
     * Item index 0 is repost and 1 is comment; the index goes unchanged to sendWBMessage.
     */
    private void chooseWbDialog() {
        try {

            String items[] = new String[]{"转发", "评论"};
            new QMUIDialog.MenuDialogBuilder(this).addItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendWBMessage(which);
                    dialog.dismiss();
                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reset runs on the Timer's own background thread three seconds later, not on the main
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

    /**
     * Manual actions on the current link. Item 0 opens it: news-site links are copied and opened
     * in their app, the rest in the browser. Item 1 copies it. Item 2 reports: when every parm
     * string starts with '0', up to five images go straight to upload; otherwise
     * ReportedZpzCommentAcy receives the task, the link count and the task info.
     */
    private void showMenuDialog() {

        final String items[] = new String[]{"浏览器打开链接", "复制链接到剪贴板", "上报帖文/截图"};
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            if (!StringUtil.isNull(link)) {
                                if (checkUrlType(link) == 6) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_TodayHeadAcy.this);
                                    openTencetApplication();
                                } else if (checkUrlType(link) == 7) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_TodayHeadAcy.this);
                                    openToujiaoApplication();
                                } else if (checkUrlType(link) == 8) {
                                    ScreenShotUtil.copyNoMsg(link, TaskDetailzpz_TodayHeadAcy.this);
                                    openWangyiApplication();
                                } else {
                                    ScreenShotUtil.openUrl(link, TaskDetailzpz_TodayHeadAcy.this);
                                }

                            } else {
                                ProjectUtil.show(TaskDetailzpz_TodayHeadAcy.this, "链接为空!");
                            }

                        } else if (which == 1) {
                            if (!StringUtil.isNull(link)) {
                                ScreenShotUtil.copy(link, TaskDetailzpz_TodayHeadAcy.this);
                            } else {
                                ProjectUtil.show(TaskDetailzpz_TodayHeadAcy.this, "链接为空!");
                            }

                        } else if (which == 2) {
                            if (!noCanSubmit) {
                                if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0)
                                        && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
                                    PictureSelector.create(TaskDetailzpz_TodayHeadAcy.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .freeStyleCropEnabled(true)
                                            .showCropFrame(true)
                                            .rotateEnabled(true)
                                            .scaleEnabled(true)
                                            .minSelectNum(1)//最小选择数量
                                            .maxSelectNum(5)// 最大图片选择数量
                                            .enableCrop(false)//是否裁剪
                                            .withAspectRatio(9, 18)// 裁剪比例 如16:9 4:3 1:1 可自定义
                                            .compress(true)

                                            .forResult(PictureConfig.CHOOSE_REQUEST);

                                } else {
                                    Intent intent = new Intent(TaskDetailzpz_TodayHeadAcy.this, ReportedZpzCommentAcy.class);
                                    intent.putExtra("task", taskBean);
                                    intent.putExtra("submitCountemp", stringList.size());
                                    if (taskInfo != null) {
                                        Bundle b = new Bundle();
                                        b.putSerializable("taskinfo", taskInfo);
                                        intent.putExtras(b);
                                    }

                                    startActivityForResult(intent, 0);
                                }
                            } else {
                                //"单人提交达到上限!"
                                ProjectUtil.show(TaskDetailzpz_TodayHeadAcy.this, "单人提交达到上限!");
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


    public void showSuccessDialog() {
        final MyDialogtwo myDialog = new MyDialogtwo(TaskDetailzpz_TodayHeadAcy.this, R.style.MyDialog);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //重要：发起微博分享或登录回调时需要添加该段代码，不然捕获不到返回码
        if (null != mSsoHandler) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (null != shareHandler) {
            shareHandler.doResultIntent(data, this);
        }
        if (requestCode == 0) {
            if (requestCode == REWANYIBINDRESULT) {
                finish();
            }
        }
        // OK for request code 1 opens the WeChat or Weibo menu depending on isWB. OK for the
        // picker uploads every picked image. OK for FENGHUANGREBIND, or result codes 2 and 3 from
        // any screen, reload the task info.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ((AppData) getApplication()).setResult(resultCode);
                    ((AppData) getApplication()).setIntent(data);
                    if (!isWB) {
                        requestWindown();
                    } else {
                        chooseWbDialog();
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    //如果用户选中了
                    showQmuilodingProg();//显示对话框
                    // The compressed path is used, which exists because both pickers enable
                    // compress. Each fileUpload resets requestCode to 18, so every upload reply
                    // goes through case 18.
                    for (int t = 0; t < selectList.size(); t++) {
                        Log.i("test", "裁剪后的图片:" + selectList.get(t).getCompressPath());
                        fileUpload(new File(selectList.get(t).getCompressPath()));
                    }
                    break;
                case FENGHUANGREBIND:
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
     * Shows the tip only when it is not already showing, and schedules a dismiss after 5000 ms
     * whether or not the work has finished.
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
     * Sets requestCode 4; the reply feeds setDetail's limit check through getTotalRows and then
     * getInfo.
     */
    public void getIpush() {
        requestCode = IPUSH;
        IpushApi ipushApi = new IpushApi();
        ipushApi.setShowProgress(showProgress);
        ipushApi.setHeader(app.getCookie());
        ipushApi.setId(taskBean.getId() + "");
        ipushApi.setPageNo(pageNo);
        pClass.startHttpRequest(this, ipushApi);

    }

    /**
     * Uploads one picked file under requestCode 18. mp4 and 3gp files are refused by the text
     * after the last dot; a name with no dot is compared as a whole. The task id is attached only
     * when all four parm strings start with '0', the same test that sends the report menu to the
     * gallery.
     */
    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(false);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            String suffixStr = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if ("mp4".equals(suffixStr) || "3gp".equals(suffixStr)) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            uploadFileApi.setImg(file);
        }
        if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0)
                && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
            uploadFileApi.setUploadFileTaskId(taskInfo.getId() + "");
        }

        pClass.startHttpRequest(this, uploadFileApi);
    }

    /**
     * One submission with empty title, content, URL, remark and author, plus every uploaded file
     * that has both a name and a path. Files missing either are left out, and with none left
     * fileData is not set.
     */
    private void submitCommon() {
        requestCode = PUSH;
        PushApi pushApi = new PushApi();
        pushApi.setShowProgress(showProgress);
        pushApi.setHeader(app.getCookie());
        pushApi.setId(taskBean.getId() + "");
        pushApi.setTitle("");//标题
        pushApi.setContent("");//内容
        pushApi.setUrl("");//链接
        pushApi.setRemark("");//前注
        pushApi.setAuthor("");//授权人
        pushApi.setParamUserId(taskBean.getReceiverId() + "");

        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileDataList = new ArrayList<>();
            for (MediaType mt : mediaTypeArrayList) {
                if (!StringUtil.isNull(mt.getName()) && !StringUtil.isNull(mt.getFilePath())) {
                    fileDataList.add(new FileBean(mt.getImg() + "", mt.getName()));
                }
            }
            if (fileDataList.size() > 0) {
                pushApi.setFileData(fileDataList);
            }
        }
        pClass.startHttpRequest(this, pushApi);

    }

    /**
     * 多个只提交文件
     */
    private void submitOnlyFileCommon() throws Exception {
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileDataList = new ArrayList<>();
            for (MediaType mt : mediaTypeArrayList) {
                if (!StringUtil.isNull(mt.getName()) && !StringUtil.isNull(mt.getFilePath())) {
                    fileDataList.add(new FileBean(mt.getImg() + "", mt.getName()));
                }
            }
            if (fileDataList.size() > 0) {
                for (FileBean fileBean : fileDataList) {
                    requestCode = PUSH;
                    PushApi pushApi = new PushApi();
                    pushApi.setShowProgress(showProgress);
                    pushApi.setHeader(app.getCookie());
                    pushApi.setId(taskBean.getId() + "");
                    pushApi.setTitle("");//标题
                    pushApi.setContent("");//内容
                    pushApi.setUrl("");//链接
                    pushApi.setRemark("");//前注
                    pushApi.setAuthor("");//授权人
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
    }

    /**
     * Asks whether to install the missing browser; confirming opens the store detail page for its
     * package.
     */
    public void showDialog() {
        final MyDialog myDialog = new MyDialog(TaskDetailzpz_TodayHeadAcy.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("未安装QQ浏览器，是否立即安装？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                ProjectUtil.launchAppDetail(TaskDetailzpz_TodayHeadAcy.this, "com.tencent.mtt", "");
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
        // EasyPermissions needs the raw results to call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.d("test", "onPermissionsGranted:" + requestCode + ":" + list.size());
        switch (requestCode) {
            case 10:
                // Granting write storage under request code 10 resumes the automatic flow that
                // cookieCheck began.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        tojump();
                    } else if (list.get(i).equals("android.permission.READ_EXTERNAL_STORAGE")) {

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Log.d("test", "onPermissionsDenied:" + requestCode + ":" + list.size());
        switch (requestCode) {
            case 10:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    } else if (list.get(i).equals("android.permission.READ_EXTERNAL_STORAGE")) {
                    }
                }
                break;
            default:
                break;
        }
    }

    //申请
    public boolean requestPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "", READ_AND_WRITE_EXTERNAL_STORAGE, perms);
        }
        return false;
    }

    /**
     * Same choice as the OK result for request code 1: the WeChat menu unless the Weibo flag is
     * set.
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
     * Opens the installed news app by its launch intent with the link already on the clipboard;
     * without the app, the link opens in the browser instead.
     */
    private void openToujiaoApplication() {
        boolean isInstallttjqq = checkAppInstalled(this, "com.ss.android.article.news");//头条
        if (isInstallttjqq) {
            //跳转到新闻客户端
            PackageManager packageManager = getBaseContext().getPackageManager();
            // 启动app的包名
            Intent intent = packageManager.getLaunchIntentForPackage("com.ss.android.article.news");
            startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, TaskDetailzpz_TodayHeadAcy.this);
        }
    }

    private void openTencetApplication() {
        boolean isInstallttQB = checkAppInstalled(this, "com.tencent.news");//腾讯
        if (isInstallttQB) {
            //跳转到新闻客户端
            PackageManager packageManager = getBaseContext().getPackageManager();
            // 启动app的包名
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.news");
            startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, TaskDetailzpz_TodayHeadAcy.this);
        }
    }


    private void openWangyiApplication() {
        boolean isInstallttQB = checkAppInstalled(this, "com.netease.newsreader.activity");
        if (isInstallttQB) {
            //跳转到新闻客户端
            PackageManager packageManager = getBaseContext().getPackageManager();
            // 启动app的包名
            Intent intent = packageManager.getLaunchIntentForPackage("com.netease.newsreader.activity");
            startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, TaskDetailzpz_TodayHeadAcy.this);
        }
    }

    /**
     * Returns the type of the first matching pattern, in this priority: WeChat 5, Weibo 4, blog 3,
     * forum-like hosts 2, then the three news sites 6, 7, 8; 1 when none match. A URL containing
     * both "weibo." and "toutiao" returns 4 because Weibo is checked first. The url must not be
     * null.
     */
    public int checkUrlType(String url) {
        int reurnPosition = 1;
        urlType[0] = url.indexOf("weixin.qq.com");//微信0
        urlType[1] = url.indexOf("weibo.");
        urlType[2] = url.indexOf("blog.");
        urlType[3] = url.indexOf("bbs.");
        urlType[4] = url.indexOf("bbs1.");
        urlType[5] = url.indexOf("tieba.");
        urlType[6] = url.indexOf("forum.");
        urlType[7] = url.indexOf("new.qq.");
        urlType[8] = url.indexOf("toutiao");
        urlType[9] = url.indexOf("news.163.");
        if (urlType[0] != -1) {//微信
            reurnPosition = 5;
        } else if (urlType[1] != -1) {
            reurnPosition = 4;
        } else if (urlType[2] != -1) {
            reurnPosition = 3;
        } else if (urlType[3] != -1
                || urlType[4] != -1
                || urlType[5] != -1
                || urlType[6] != -1) {
            reurnPosition = 2;
        } else if (urlType[7] != -1) {
            reurnPosition = 6;//腾讯
        } else if (urlType[8] != -1) {
            reurnPosition = 7;//头条
        } else if (urlType[9] != -1) {
            reurnPosition = 8;//网易
        }


        return reurnPosition;
    }


    /**
     * 获取微博用户信息
     *
     * @param token
     */
    public void getUserInfo(final String token, final String uid) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("access_token", token);
        map.put("uid", uid);

        OkHttpUtils.get().url("https://api.weibo.com/2/users/show.json").params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("test", "request:" + ";" + "Exception:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("test", "response:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String name = jsonObject.getString("name");
                    String imgurl = jsonObject.getString("profile_image_url");
                    if (!StringUtil.isNull(name)) {
                        TaskDetailzpz_TodayHeadAcy.this.app.setWbName(name);
                        SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("name", name);
                    } else {
                        TaskDetailzpz_TodayHeadAcy.this.app.setWbName("...");
                        SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("name", "...");
                    }
                    if (!StringUtil.isNull(imgurl)) {
                        TaskDetailzpz_TodayHeadAcy.this.app.setWbImgUrl(imgurl);
                        SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("profile_image_url", imgurl);
                    } else {
                        TaskDetailzpz_TodayHeadAcy.this.app.setWbImgUrl("...");
                        SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("profile_image_url", "...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Both choices open the same dialog with a 999-character limit. After send, choice 0 reposts
     * the current link with the text and choice 1 comments on it; empty text only closes the
     * dialog.
     */
    public void sendWBMessage(final int which) {
        if (which == 0) {
            commentDialog = new CommentDialog(this, "评论", 999);
        } else {
            commentDialog = new CommentDialog(this, "评论", 999);//最大可以打999字
        }

        commentDialog.show();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String text) {
                if (!StringUtil.isNull(text)) {
                    if (which == 0) {
                        sendWBmsg(token, text, link);
                    } else if (which == 1) {
                        try {
                            sendCommentWBMsg(token, text, link);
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
     * The comment text goes through the handler as msg.obj under the given code, so posting starts
     * on the main thread and then moves to a worker thread.
     */
    public void sendOtherMessage(final int code) {

        commentDialog = new CommentDialog(this, "评论", 999);
        commentDialog.show();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String text) {
                Message message = handler.obtainMessage();
                message.what = code;
                message.obj = text;
                handler.sendMessage(message);
                commentDialog.dismiss();
            }
        });
    }


    /**
     * Builds a query string such as "?a=1&b=2" in the map's iteration order, with keys and values
     * not encoded. The trailing '&' is cut, and an empty map gives "" because the lone '?' is cut
     * instead.
     */
    public String paramsConvertUrl(Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder("?");
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> kv : entrySet) {
            stringBuilder.append(kv.getKey()).append("=").append(kv.getValue()).append("&");
        }
        String result = stringBuilder.toString();
        return result.substring(0, result.length() - 1);
    }

    //微博评论
    private void sendCommentWBMsg(String token, String comment, String url) throws Exception {
        String urltemp = url;
        String mid = "";
        int tempposition = -1;
        tempposition = url.indexOf("?");
        if (tempposition != -1) {
            urltemp = urltemp.substring(0, tempposition);
            int tempposition2 = -1;
            tempposition2 = urltemp.lastIndexOf("/");
            tempposition2++;
            mid = urltemp.substring(tempposition2, urltemp.length());
            mid = Id2MidUtil.Uid2Mid(mid);
        } else {
            int tempposition2 = -1;
            tempposition2 = url.lastIndexOf("/");

            tempposition2++;
            mid = url.substring(tempposition2, url.length());
            mid = Id2MidUtil.Uid2Mid(mid);
        }


        try {
            showQmuiProg();
            HashMap<String, String> mapComment = new HashMap<String, String>();
            mapComment.put("access_token", token);
            mapComment.put("comment", comment);
            mapComment.put("id", mid);
            Log.e("test", "map:" + mapComment.keySet());
            OkHttpUtils.post().url("https://api.weibo.com/2/comments/create.json").params(mapComment).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;" + "Exception:" + e.getMessage());
                    ProjectUtil.show(TaskDetailzpz_TodayHeadAcy.this, "由于用户设置，你无法回复评论。");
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
     * Opens the result screen with the comment and the task under request code 0.
     */
    private void gotoActivity(String comment) {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpz_TodayHeadAcy.this, WanYIInfoActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("task", taskBean);
        startActivityForResult(intent, 0);

    }

    /*转发*/
    public void sendWBmsg(String token, String comment, String url) {
        try {
            showQmuiProg();
            HashMap<String, String> mapComment = new HashMap<String, String>();
            mapComment.put("access_token", token);
            mapComment.put("status", comment + url);
            Log.e("test", "map:" + mapComment.keySet());
            OkHttpUtils.post().url("https://api.weibo.com/2/statuses/share.json").params(mapComment).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;" + "Exception:" + e.getMessage());
                    ProjectUtil.show(TaskDetailzpz_TodayHeadAcy.this, "转发失败,Exception:" + e.getMessage());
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
     * 获取用户发布的微博
     */
    public void timelineWb() {
        try {
            HashMap<String, String> mapComment = new HashMap<String, String>();
            mapComment.put("access_token", token);
            Log.e("test", "map:" + mapComment.keySet());
            OkHttpUtils.get().url("https://api.weibo.com/2/statuses/user_timeline.json").params(mapComment).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", "request:" + ";" + "Exception:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", "response:" + response);
                    JSONObject obj;
                    try {
                        obj = new JSONObject(response);
                        JSONArray statuses = obj.getJSONArray("statuses");
                        JSONObject latestStatus = statuses.getJSONObject(0);
                        blogId = latestStatus.getString("idstr");
                        dismissQmuiProg();
                        WeiboPageUtils weiboPageUtils = new WeiboPageUtils(TaskDetailzpz_TodayHeadAcy.this, TaskDetailzpz_TodayHeadAcy.this.app.getAuthInfo(), taskBean);
                        weiboPageUtils.startWeiboDetailPage(blogId, SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).getStringSp("weibouid"), true);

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
        // Share results can come back as a new intent to this activity, so they are forwarded like
        // those in onActivityResult.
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

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Functions page script can call through the name "hello": one closes the screen, the other
     * shows a notice whose OK button closes it.
     */
    public class JSHook {
        @JavascriptInterface
        public void showAndroid() {
            TaskDetailzpz_TodayHeadAcy.this.finish();
        }


        @JavascriptInterface
        public void showAlert() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(TaskDetailzpz_TodayHeadAcy.this).setTitle("系统提示").setMessage("已落实的不能进行操作！").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }

                    }).show();
                }
            });
        }
    }

    /**
     * Runs Weibo web authorization. On success it loads the profile and stores the token and uid,
     * but does not continue into startIntent, so the next press of the automatic button finds the
     * stored token and opens the menu.
     */
    private void getWeiboToken() {
        mSsoHandler.authorizeWeb(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken token) {
                Log.e("test", "wbsuccess");
                getUserInfo(token.getToken(), token.getUid());
                SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("weibotoken", token.getToken());
                SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("weibouid", token.getUid());

            }

            @Override
            public void cancel() {
                Log.e("test", "wbcancel");
                ProjectUtil.show(TaskDetailzpz_TodayHeadAcy.this, "微博授权失败!");

            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                Log.e("test", "wbonFailure" + errorMessage.getErrorMessage() + ";errorcode:" + errorMessage.getErrorCode());
                ProjectUtil.show(TaskDetailzpz_TodayHeadAcy.this, "微博授权失败!");

            }
        });
    }

    /**
     * Called from the posting thread after errno 0. It passes the comment, the poster's name and
     * avatar from the reply, and the task content as titleName to the result screen under
     * SENDSUCCESS; the url extra is always empty.
     */
    private void gotoTodayHeadActivity(TodayHeadSendMessageResponse sentMessageToTodayHead, String comment) throws IOException {

        Log.e("TAG", "====astodaydasd=" + URLEncoderURI.toUtf8String(sentMessageToTodayHead.getData().getText()) + "=====" + comment);
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpz_TodayHeadAcy.this, WanYIInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", comment);
        bundle.putString("NickName", sentMessageToTodayHead.getData().getUser_name());
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", taskBean.getContent());
        bundle.putString("url", "");
        bundle.putString("picHead", sentMessageToTodayHead.getData().getUser_profile_image_url());
        intent.putExtras(bundle);
        startActivityForResult(intent, SENDSUCCESS);
    }

    /**
     * Starts the token screen with the task and the given link.
     */
    private void gotoWebActivity(String taskUrl) {
        Intent intent = new Intent();
        intent.setClass(TaskDetailzpz_TodayHeadAcy.this, MineAboutAcy.class);
        intent.putExtra("task", taskBean);
        intent.putExtra("link", taskUrl);
        startActivity(intent);
    }

    /**
     * Shares the link as a web page to the WeChat timeline. The task title without the word 转发
     * becomes the card title and is saved under "wechatitle"; the description is fixed text.
     * taskInfo must be loaded.
     */
    public void shareToWeChat(String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        // 标题中含有“转发”时去掉
        String title = "";

        if (taskInfo.getTitle().indexOf("转发") != -1) {
            title = taskInfo.getTitle().replace("转发", "");
        } else {
            title = taskInfo.getTitle();
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = "网页描述";
        SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("wechatitle", title);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        app.getApi().sendReq(req);
    }

    /**
     * Item 0 shares the current link; item 1 picks one screenshot, whose upload follows through
     * the CHOOSE_REQUEST result.
     */
    private void showWechatDialog() {
        final String items[] = new String[]{"分享到微信", "上传截图"};
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {

                            shareToWeChat(link);
                        } else if (which == 1) {
                            PictureSelector.create(TaskDetailzpz_TodayHeadAcy.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .freeStyleCropEnabled(true)
                                    .showCropFrame(true)
                                    .rotateEnabled(true)
                                    .scaleEnabled(true)
                                    .minSelectNum(1)//最小选择数量
                                    .maxSelectNum(1)// 最大图片选择数量
                                    .enableCrop(false)//是否裁剪
                                    .withAspectRatio(3, 4)// 裁剪比例 如16:9 4:3 1:1 可自定义
                                    .compress(true)

                                    .forResult(PictureConfig.CHOOSE_REQUEST);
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
     * Tells the user how many links the task contains; shown only when there are two or more.
     */
    private void showdeagreeMessageDialog(int number) {
        final MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
        myDialog.setTitle("注意");
        myDialog.setMessage("该任务包含" + number + "条链接！");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Prints msg in 2000-character pieces, suffixing the tag with the piece index and using the
     * plain tag for the last piece. For 4500 characters: tag0 gets 0..2000, tag1 2000..4000 and
     * tag 4000..4500. After 100 pieces it stops, so anything past 200,000 characters is not
     * printed.
     */
    public static void e(String tag, String msg) { //信息太长,分段打印
        int length = msg.length();
        int end = LOG_MAXLENGTH;
        int index = 0;
        int start = 0;
        // 最多打印100段，最后一段使用原tag
        while (index < 100) {
            if (length <= end) {
                Log.e(tag, msg.substring(start, length));
                break;
            }
            Log.e(tag + index, msg.substring(start, end));
            index++;
            start = end;
            end = start + LOG_MAXLENGTH;
        }
    }

    /**
     * Bottom-anchored full-width comment box with the keyboard forced open. The content view is
     * set after show() because the dialog's window content only exists once it is shown.
     */
    private void talkDialog() {
        AlertDialog dialog = new AlertDialog.Builder(TaskDetailzpz_TodayHeadAcy.this).create();
        dialog.show();

        dialog.setContentView(R.layout.dialog_taskwechat);

        Window window = dialog.getWindow();

        //将属性设置给窗体
        window.setAttributes(window.getAttributes());

        window.setGravity(Gravity.BOTTOM); //设置dialog显示在底部
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽高

        //去掉dialog的边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //去除黑色的边角
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Clearing this flag lets the EditText in the custom layout receive keyboard input inside
        // the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText ed_reply = (EditText) window.findViewById(R.id.ed_reply);
        LinearLayout bt_publish = (LinearLayout) window.findViewById(R.id.bt_publish);
        // A non-empty comment is copied to the clipboard and saved under "ideawechat"; an empty
        // one clears that key. Either way the link is then shared to WeChat.
        bt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = ed_reply.getText().toString().trim();
                if (!StringUtil.isNull(comment)) {
                    try {
                        copyText(comment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("ideawechat", comment);
                } else {
                    SpUtil.getInstance(TaskDetailzpz_TodayHeadAcy.this).setStringSp("ideawechat", "");
                }
                shareToWeChat(link);
                dialog.dismiss();
            }
        });
    }

}
