/*
 * Shows a multi-platform task and carries out its comment and share steps for each platform. Each
 * step is posted to a Handler as a message code. The Handler sends that code to the presenter, to
 * a network call on a worker thread, or to the Weibo share flow. The Weibo flow asks the server
 * for the user's bound accounts, then opens the Weibo app's share screen or a binding screen.
 * Fields such as link, stringList with defaultPosition, and the stored cookies are state shared
 * between the Handler, the link listener and the network callbacks. Static helpers pull article
 * IDs out of links, and another helper checks whether an app is installed.
 */
package elmemex.com.wp.view.activity;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.sina.weibo.sdk.api.TextObject;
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
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import elmemex.com.wp.api.MobileLogAddApi;
import elmemex.com.wp.api.TaskForwardApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.IpushApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListAccountResponse;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.response.TengxunMessageSuccessResponse;
import elmemex.com.wp.response.WanYiSendMessageResponse;
import elmemex.com.wp.response.YiDianMessageResponse;
import elmemex.com.wp.update.NetUtil;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.DrawPictureDouYinUtil;
import elmemex.com.wp.util.DrawPictureUtil;
import elmemex.com.wp.util.Id2MidUtil;
import elmemex.com.wp.util.LogUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SDCardHelper;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.TikTokUtil;
import elmemex.com.wp.util.WeiboPageUtils;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreenThepaperActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreensTengxunActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreenshotActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentShotTodayActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentSinaActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentWangYiActivity;
import elmemex.com.wp.version_2.comment_screenshot.SommentScreenSoHuActivity;
import elmemex.com.wp.version_2.comment_screenshot.SommentScreenYiDianActivity;
import elmemex.com.wp.version_2.shape.adapter.ShareAdapter;
import elmemex.com.wp.version_2.shape.bean.ShapeBean;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.activity.acy.FengHuangInfoActivity;
import elmemex.com.wp.view.activity.acy.BindAccountActivity;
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
import elmemex.com.wp.view.bean.WeChatBean;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAddAcy;
import elmemex.com.wp.view.m_MVP.bean.AccountBean;
import elmemex.com.wp.view.m_MVP.bean.TodaySendMessageBean;
import elmemex.com.wp.view.m_MVP.presenter.TaskTodayMultiplePresenter;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.CommentDialog;
import elmemex.com.wp.view.wheel.MyDialog;
import elmemex.com.wp.view.wheel.MyDialogCheck;
import elmemex.com.wp.view.wheel.MyDialogTask;
import elmemex.com.wp.view.wheel.MyDialogtwo;
import elmemex.com.wp.view.wheel.MyListView;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.IPUSH;
import static elmemex.com.wp.api.netcode.RequestCode.MOBILELOGADD;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;
import static elmemex.com.wp.api.netcode.RequestCode.TASK_FOR_WARD;

/**
 * Acts as the TaskMultipleView for TaskTodayMultiplePresenter, which calls back into this
 * activity. It also receives refresh, state-layout, permission and Weibo share callbacks.
 */
public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback, TaskMultipleView {
    private final int DIALOG = 0x3e8;
    private final int USERINFO = 0x3ea;
    private final int SENDCOMMENT = 0x3e9;
    private final int BINDLIST = 0x3eb;
    private TaskTodayMultiplePresenter presenter;
    /**
     * Sent as paramUserId after concatenation with an empty string, so a null value is sent as the
     * text "null".
     */
    private String receiverId;
    /**
     * A value of 1 makes getTaskInfo use pushId and receiverId instead of taskBean.
     */
    /**
     * When it is 1, the follow-up screens take their task id from pushId and receiverId. Otherwise
     * they take the id and receiver from taskBean.
     */
    /**
     * Selects where task ids come from: 1 means pushId, receiverId and taskInfo; any other value
     * means taskBean.
     */
    /**
     * pushType 1 makes pushApi use pushId and receiverId instead of taskBean. numberShare is the
     * minimum text length for Weibo input, and 999 turns that check off.
     */
    /**
     * When 1, the log request takes its user and task ids from receiverId and pushId; any other
     * value reads them from taskBean.
     */
    /**
     * 1 selects taskInfo, pushId and receiverId as the task source; 2 in sendSahreMessage, or
     * anything other than 1 in gotoPengPaiActivity, selects taskBean.
     */
    private int pushType;
    /**
     * taskway is a comma-separated list of completion codes such as "1" or "2,1,3". articleWay
     * carries the chosen code or codes only while pushApi builds its request.
     */
    private String pushId;
    /**
     * The bind list handed to the presenter through getBindList and scanned by isBind; its entries
     * are passed to the binding screens.
     */
    /**
     * Bound platform accounts; the positions stored in bindPointMap index into this list.
     */
    /**
     * Replaced on every bind-list response and indexed in parallel with that response's return
     * data.
     */
    /**
     * Replaced by every getBindList reply. The positions stored in bindPointMap and the position
     * captured by unbindMethod index into whichever list is current.
     */
    private List<BindListResponse.ReturnDataBean> bandResultList;
    private BindListResponse.ReturnDataBean returnShareWeiboDataBean;
    private boolean isBeadmin;
    private String titleName;
    /**
     * Used as both the title and the description of the WeChat webpage message.
     */
    /**
     * Last title reported by HelloWebChromeClient; it becomes the Info title in cutImageWechat.
     */
    private String webTitle;
    private List<String> headersCookie;
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";
    public String userInfoUrl = "https://www.toutiao.com/";
    //上传成功的图片数量
    public int uploadNum = 0;

    /**
     * One entry per flag (title, url, content, author); getparmConfig writes indexes 0 to 3, so
     * the array must already hold at least four elements.
     */
    /**
     * Four flags, indexed by position.
     */
    public boolean[] canParm = new boolean[4];
    /**
     * Current task link; the manual actions reject it through StringUtil.isNull, while the channel
     * entries reject only an exact empty string, since "".equals(null) is false and a null link
     * passes those checks.
     */
    /**
     * Classified by checkUrlType in every branch test of tojump.
     */
    /**
     * Passed as the "url" extra to WanYIInfoActivity.
     */
    /**
     * Passed to shareToWeChat, but that method builds its message from stringList and ignores the
     * argument.
     */
    /**
     * Target of both share paths: passed to shareToWeChat and, when isAttach is false, sent as the
     * "videoUrl" extra to WebDouYinActivity.
     */
    String link = "";
    /**
     * Index of the current link in stringList; up and down keep it within 0 and size minus 1, for
     * example with three links it moves 0, 1, 2 and then stays at 2.
     */
    /**
     * Index into stringList of the link being worked on. autoTask, getWebSite, getWebUrl and the
     * share chooser all read stringList at this index, each guarding the size first except the
     * chooser.
     */
    /**
     * Index into stringList. weboCookieSuccess sends only when stringList has more than
     * defaultPosition entries.
     */
    /**
     * Index into stringList whose entry is appended to the repost text in sendWBmsg.
     */
    //默认 第一个
    int defaultPosition = 0;
    /**
     * Links extracted from the task URL in setDetail; its size decides between the loading
     * spinner, the multi-link dialog and the error layouts.
     */
    /**
     * Links of the task; its size is sent to the report screen as submitCountemp, and it must hold
     * at least one entry for link navigation to read the current item.
     */
    /**
     * Candidate links for the task; defaultPosition selects the one that gets shared.
     */
    /**
     * Candidate links for the task; defaultPosition picks the one used for sharing.
     */
    List<String> stringList = new ArrayList<>();
    ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();

    /**
     * The bind flow below declares its own local intent, which shadows this field.
     */
    private Intent intent = null;
    private int REQUEST_MEDIA_PROJECTION = 1;

    private boolean isWB = false;
    /**
     * Set to true by the auto button and to false by the manual button; the auto button sets it
     * before the permission check, so it stays true even when that check fails.
     */
    //单人是否自动提交
    private boolean isAuto = false;
    //自动提交
    private boolean isCommit = false;

    /**
     * Request code used to ask for the read and write storage pair in requestPermission and for
     * write access alone in requestSaveStorage, and to filter the EasyPermissions callbacks.
     * Results that arrive under any other code are ignored by those callbacks.
     */
    private int READ_AND_WRITE_EXTERNAL_STORAGE = 10;
    /**
     * Passed whole as the "task" extra when the upload action opens the report screen.
     */
    //任务详情
    /**
     * When pushType is not 1, the push request and showShareTask take the task id and receiver id
     * from here, so it must be set before either runs.
     */
    private TaskBean.Result taskBean;

    private AccountResponse weiboInfo;

    /**
     * Used to load the thumbnail drawables and as the source of the bind-screen intent;
     * shareToWeChat dereferences it, so it must be set before any share.
     */
    private Context context;

    private String newMessage = "";

    /**
     * Comment text that is sent and then passed to every follow-up screen.
     */
    /**
     * Becomes the transaction field of the WeChat request, which the SDK returns in its response
     * so the reply can be matched to this share.
     */
    private String sendMessage = "";

    /**
     * Decoded credential for the site being handled. Every getCookieSuccess call overwrites it
     * except the yidianzixun branch, and the 163.com and thepaper branches cut it down to the part
     * before their separator.
     */
    private String todayCookie = "";

    private String thePaperCookie = "";

    private Object iFengNickName = "";

    /**
     * weiboID and weboUrl are filled from the bound Weibo account when a share intent starts.
     * Message 3012 later passes them to presenter.getWeboCookie.
     */
    private int weiboID = 0;

    private String weboUrl = "";

    private String weboContent = "";

    /**
     * Set by getTengXunIdSuccess and handed back through getTengxunId, so it stays null until the
     * Tencent id lookup succeeds.
     */
    private String tengxunID = null;

    /**
     * Query-string template whose _OPENID_ and _accessToken_ markers appear literally.
     */
    public String param = "?open_id=_OPENID_&access_token=_accessToken_";

    // 按消息类型分发到各平台的跟评、分享请求
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Stores the cookie list first, because the SENDCOMMENT step reads headersCookie. A
                // SENDCOMMENT message that arrives without a DIALOG before it sends a null or old
                // cookie list.
                case DIALOG:
                    headersCookie = (List<String>) message.obj;
                    sendNewsMessage(SENDCOMMENT);
                    break;
                case SENDCOMMENT: {
                    showQmuiProg();
                    final String content = (String) message.obj;
                    // The comment request runs on its own thread so network I/O stays off the
                    // Handler's thread. Failures are only printed.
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
                }
                case USERINFO:
                    break;
                case BINDLIST:
                    request();
                    break;
                case 1004:
                    showQmuiProg();
                    try {
                        // The text is kept in newMessage before sending, so later steps can still
                        // read it after the message is recycled.
                        newMessage = (String) message.obj;
                        sendPengPaiMessage((String) message.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1008:
                    request();
                    getTaskInfo();
                    break;
                case 3001:
                    Log.w("ct--", "TODAYSENDMESSAGE getTouTiaoId == " + getTouTiaoId(link));
                    // Leaves early with a toast when the link has no 19-digit run, so the
                    // presenter is never given a link with no ID.
                    if ("".equals(getTouTiaoId(link))) {
                        ToastUtils.showShort("该链接暂不支持自动跟评，请手动完成！");
                        break;
                    }
                    presenter.sendTodayMessage(link);
                    break;
                case 3002:
                    presenter.tengxunGetID();
                    break;
                case 3003:
                    presenter.sendWangYiMessage();
                    break;
                case 3004:
                    presenter.sendThePaPerMessage();
                    break;
                case 3005:
                    presenter.senMessage();
                    break;
                case 3011:
                    shareToWeChat(stringList.get(defaultPosition));
                    break;
                case 3012:
                    // Guards stringList.get(defaultPosition), which both branches below rely on.
                    // For example, an empty list with defaultPosition 0 only shows the "link
                    // cannot be empty" toast.
                    if (stringList.size() > defaultPosition) {
                        // A chosen link that contains "weibo" takes the cookie-based route with
                        // the stored weboUrl and weiboID. Any other link needs the Weibo app for
                        // the system share route.
                        if (stringList.get(defaultPosition).contains("weibo")) {
                            weboContent = (String) message.obj;
                            presenter.getWeboCookie(app.getMobile(), weboUrl, weiboID);
                            break;
                        }
                        // uninstallSoftware returns true when the package is present, so this
                        // toast shows only when Weibo is missing.
                        if (!uninstallSoftware(context, "com.sina.weibo")) {
                            ToastUtils.showShort("请先安装微博");
                            break;
                        }
                        requestWeiboShare(sendMessage);
                        break;
                    }
                    ToastUtils.showShort("链接不能为空");
                    break;
                case 3016:
                    presenter.sendSoHuMessage();
                    break;
                case 3017:
                    presenter.sendYiDianMessage();
                    break;
                case 3200: {
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getSize(point);
                    int x = point.x;
                    int y = point.y;
                    // Sends the display size as height then width. A 1080-wide, 1920-high portrait
                    // display gives "1920x1080".
                    presenter.sendWeiBoMessage(y + "x" + x);
                    break;
                }
                case 3201:
                    presenter.sendSinaMessage();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * True only when the parsed attachment list is non-empty.
     */
    /**
     * Picks the Douyin route: true shares the downloaded file at FilePath, false opens
     * WebDouYinActivity with link.
     */
    private boolean isAttach;
    /**
     * proindex holds the last computed download percent; proindexlast is only read in a log line.
     */
    private int proindex, proindexlast;
    /**
     * Only read in the progress log, to print the elapsed time against the current clock.
     */
    private long protime;
    private String articleWay = "";
    private List<Integer> listInt = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    /**
     * Records which thumbnail branch shareToWeChat took: 0 for the downloaded image, 1 to 10 and
     * 12 to 15 for a domain match, and 11 for the launcher-icon fallback.
     */
    private int wechatIndex;
    /**
     * Set by setDetail to the task's parsed minimum-word value when pushType is 1 or 2, and
     * unchanged for any other type.
     */
    /**
     * Minimum number of characters a comment must have; the value 999 turns the length check off
     * in every send method.
     */
    /**
     * Minimum comment length checked in requestAccountInfo; the value 999 turns that check off
     * entirely.
     */
    //输入文字是否不限，999代表不限，其他字数代表至少多少文字
    private int numberShare = 999;
    /**
     * Numeric code for the task-way combination, chosen at the end of setDetail; unmatched
     * task-way values leave it unchanged.
     */
    /**
     * Mode selector for the auto panel, matched against 0 to 14; any other value shows no channel
     * entry but still opens the dialog with the empty auto panel.
     */
    private int taskModeIndex;
    private boolean imgurlfist = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the runtime to collect garbage before the layout is inflated; this is only a hint
        // to the runtime.
        System.gc();
        setContentView(R.layout.task_detail_zpz);
        Intent intent = getIntent();
        pushType = intent.getIntExtra("pushType", 0);
        pushId = intent.getStringExtra("taskid");
        isBeadmin = intent.getBooleanExtra("isBeAdmin", false);

        Log.w("ct--", "task mult pushType == " + pushType + ", pushId == " + pushId + ", receiverId == " + receiverId);
        // With pushType 1 the task is fetched by its taskid and the receiver comes from the
        // intent. Otherwise the whole task arrives as a serialized extra, and the receiver is the
        // current user's id.
        if (pushType == 1) {
            getTaskInfo();
            receiverId = intent.getStringExtra("receiverId");
        } else {
            taskBean = (TaskBean.Result) intent.getSerializableExtra("task");
            receiverId = app.getParamUserId() + "";
        }
        ButterKnife.bind(this);

        initView();
        // Created after initView, and after receiverId is set in both branches, so the presenter
        // is given the final receiver id.
        presenter = new TaskTodayMultiplePresenter(TaskMultipleDetailzpzAcy.this, context, receiverId);
        loading();
        getWeiboCookie();
    }


    /**
     * Returns the first run of 19 digits, or "" if there is none. For example,
     * ".../a1234567890123456789/" gives "1234567890123456789", and a 20-digit run gives its first
     * 19 digits. A null text fails inside matcher.
     */
    public static String getTouTiaoId(String text) {
        Pattern p_firstId = Pattern.compile("\\d{19}");
        Matcher m_firstId = p_firstId.matcher(text);
        if (m_firstId.find()) {
            return m_firstId.group(0);
        } else {
            return "";
        }
    }

    /**
     * Returns what lies between "/a/" and a later "00?". The .* is greedy, so it stops at the last
     * such "00?". For example, "/a/20200101A0XYZ00?from=x" gives "20200101A0XYZ", and a link with
     * no literal "?" after "00" gives "".
     */
    public static String getTencentNewsId(String text) {
        String pattern_newsId = "/a/(.*)00\\?";
        Pattern p_firstId = Pattern.compile(pattern_newsId);
        Matcher m_firstId = p_firstId.matcher(text);
        if (m_firstId.find()) {
            return m_firstId.group(1);
        } else {
            return "";
        }

    }


    //---------微博分享---------
    private void requestWeiboShare(String message, int index, BindListResponse.ReturnDataBean item) {
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie", app.getCookie());
            JSONObject object = new JSONObject();
            // Unlike the bind-list request, this body also names the site through websiteId.
            object.put("websiteId", index);
            object.put("paramUserId", "" + receiverId);
            object.put("platformType", "1");
            object.put("mobile", app.getMobile());
            OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/getAccount")
                    .headers(headers)
                    .content(object.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception ex, int id) {
                            ToastUtils.showShort("分享异常，请重试");
                        }

                        @Override
                        public void onResponse(String response, int number) {
                            try {
                                Log.w("ct--","task multi requestWeiboShare response == " + response);
                                weiboInfo = JSON.parseObject(response, AccountResponse.class);
                                gotoShareWeiBo(message, weiboInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //---------微博分享---------
    private void requestWeiboShare(String sendMessage) {
        HashMap<String, String> headers = new HashMap<>();
        try {

            headers.put("Cookie", app.getCookie());
            JSONObject object = new JSONObject();
            object.put("paramUserId", "" + receiverId);
            //平台类型
            object.put("platformType", "1");
            object.put("mobile", app.getMobile());
            OkHttpUtils.postString().url(GlobalValue.NomalPath() + "zhAccount/getBindList")
                    .headers(headers)
                    .content(object.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BindListResponse bindListResponse = JSON.parseObject(response, BindListResponse.class);
                            // Kept in bandResultList so the binding screen below can get the
                            // chosen entry.
                            bandResultList = bindListResponse.getReturnData();

                            //新浪微博站点只取第一个账号去分享
                            int lastIndex = -1;

                            // Only the first account whose site name contains the Sina Weibo label
                            // is used. When none matches, lastIndex stays -1 and the method
                            // returns with no feedback.
                            for (int i = 0; i < bandResultList.size(); i++) {
                                if (bindListResponse.getReturnData().get(i).getWebsiteName().contains("新浪微博")) {
                                    lastIndex = i;
                                    break;
                                }
                            }

                            if (lastIndex < 0) {
                                return;
                            }

                            // Bind status 1 leads to sharing. Any other status opens
                            // BindAccountActivity for that account, and its result returns
                            // under request code 3014.
                            if (bindListResponse.getReturnData().get(lastIndex).getBindStatus() == 1) {
                                //微博已绑定则去分享
                                //指定微博
                                Intent mWeiboShareIntent = new Intent(Intent.ACTION_SEND);


                                mWeiboShareIntent.setPackage("com.sina.weibo");

                                mWeiboShareIntent.setType("text/plain");
                                // The title line is added only when webTitle is not null, "null"
                                // or empty. A title "T", link "L" and message "M" give "T\nL\nM",
                                // and with no title the text is "L\nM".
                                mWeiboShareIntent.putExtra(Intent.EXTRA_TEXT, webTitle != null && !"null".equals(webTitle) && !"".equals(webTitle) ? webTitle + "\n" + stringList.get(defaultPosition) + "\n" + sendMessage : stringList.get(defaultPosition) + "\n" + sendMessage);

                                // The result of the Weibo share screen comes back under request
                                // code 3015.
                                startActivityForResult(mWeiboShareIntent, 3015);


                                // The account's id, URL and bean are kept for the later cookie
                                // request that message 3012 makes.
                                weiboID = bindListResponse.getReturnData().get(lastIndex).getId();
                                weboUrl = bindListResponse.getReturnData().get(lastIndex).getWebsiteUrl();
                                returnShareWeiboDataBean = bindListResponse.getReturnData().get(lastIndex);
                            } else {
                                Intent intent = new Intent(context, BindAccountActivity.class);
                                Bundle mBundle = new Bundle();
                                // The entry is passed through the Bundle as a Serializable, so the
                                // bean type must be Serializable or this cast throws.
                                mBundle.putSerializable("data", (Serializable) bandResultList.get(lastIndex));
                                intent.putExtras(mBundle);
                                startActivityForResult(intent, 3014);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * result and intent hold the last requestCode-1 OK result, and are also copied into AppData so
     * the application can read them.
     */
    private int result = 0;

    /**
     * Receives one indexOf result per pattern in checkUrlType, so it needs at least 15 slots.
     * Otherwise the exception is caught there and the default type is returned.
     */
    /**
     * Fifteen integer slots.
     */
    int[] urlType = new int[15];


    // 点击链接时先复制链接，再按链接类型打开对应的应用
    private QMUILinkTextView.OnLinkClickListener mOnLinkClickListener = new QMUILinkTextView.OnLinkClickListener() {
        @Override
        public void onWebUrlLinkClick(String url) {
            // checkUrlType can run up to three times for one click, once for each branch tested.
            if (checkUrlType(url) == 6) {
                ScreenShotUtil.copyNoMsg(link, TaskMultipleDetailzpzAcy.this);
                openTencetApplication();
            } else if (checkUrlType(url) == 7) {
                ScreenShotUtil.copyNoMsg(link, TaskMultipleDetailzpzAcy.this);
                openToujiaoApplication();
            } else if (checkUrlType(url) == 8) {
                ScreenShotUtil.copyNoMsg(link, TaskMultipleDetailzpzAcy.this);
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
     * Style id passed to the menu dialog's create call.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;


    /**
     * Set by setDetail when this user has reached the per-person limit; getInfo only shows btnauto
     * while it is false.
     */
    /**
     * When true, the upload action, the auto button and the manual button all stop at the same
     * limit toast instead of continuing.
     */
    //判断是否可以提交
    boolean noCanSubmit = false;

    /**
     * Set to false three seconds after each changeClickState call.
     */
    boolean canClick = false;


    private long errorTime = 0;


    // 判断是否已安装指定包名的应用
    private boolean uninstallSoftware(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 详情
     */


    @BindView(R.id.tv_zpz_title)
    TextView tv_zpz_title;

    @BindView(R.id.iv_zpz_back)
    ImageView iv_zpz_back;
    @BindView(R.id.webview_pb)
    WebView webView;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.layouttop)
    LinearLayout layouttop;
    @BindView(R.id.layoutautonull)
    LinearLayout layoutautonull;

    @BindView(R.id.ll_taskzpz_source)
    LinearLayout ll_taskzpz_source;//任务来源

    @BindView(R.id.taskstatename)
    TextView taskstatename;
    /**
     * Source of the counts, limits, parameter fields, article type and id that the upload action
     * copies into the report screen's extras.
     */
    private TaskInfo taskInfo;

    private String taskway;

    private String currentCookie;


    private List<BindListResponse.ReturnDataBean> returnData;

    private QMUITipDialog lodingDialog;
    private Handler mHandler;
    private List<LocalMedia> selectList;
    private WbShareHandler shareHandler;
    /**
     * showProgress and hinProgress do nothing while this is null.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog tipwechartblog;//微信分享，页面跳转过渡


    private Ipush ipush;

    /**
     * 媒体投影管理类
     */
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Maps a platform type code (4 to 13, as used by isBind and tojump) to the index of that
     * platform's entry in bandResultList. Entries are written only by isBind.
     */
    /**
     * Maps a key to a position in bandResultList. sendIFengMessageSuccess reads key 10.
     */
    /**
     * Maps a platform key to a position in bandResultList; the callbacks here read keys 6
     * (Tencent), 11 (Sohu) and 12 (Yidian), and unboxing a missing key would throw, so those keys
     * must be filled before a failure callback runs.
     */
    private Map<Integer,Integer> bindPointMap;
    private int otherWebPosition;
    /**
     * Set by submitCommon from the number of codes in taskway. If taskway matches no listed
     * pattern, it keeps its previous value.
     */
    private int dialogIndex;

    /**
     * 向澎湃新闻提交评论，成功后进入提交流程，失败则跳转重新绑定
     */
    private void sendPengPaiMessage(final String msg) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                Map map = new HashMap<String, String>();

                map.put("c", titleName);
                map.put("commentType", "1");
                map.put("content", msg);


                try {

                    Map<String, String> pengpaiHeaders = new HashMap<>();
                    pengpaiHeaders.put("Cookie", currentCookie);

                    pengpaiHeaders.put("Accept", "application/json, text/javascript, */*; q=0.01");
                    pengpaiHeaders.put("Accept-Encoding", "gzip, deflate, br");
                    pengpaiHeaders.put("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8");
                    pengpaiHeaders.put("Connection", "keep-alive");
                    pengpaiHeaders.put("Content-Length", "<calculated when request is sent>");
                    pengpaiHeaders.put("DNT", "1");
                    pengpaiHeaders.put("Host", "www.thepaper.cn");
                    pengpaiHeaders.put("Origin", "https://www.thepaper.cn");
                    pengpaiHeaders.put("Referer", "https://www.thepaper.cn/newsDetail_forward_7019277");
                    pengpaiHeaders.put("Sec-Fetch-Dest", "empty");
                    pengpaiHeaders.put("Sec-Fetch-Mode", "cors");
                    pengpaiHeaders.put("Sec-Fetch-Site", "same-origin");
                    pengpaiHeaders.put("User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
                                    + "(KHTML, like Gecko) Chrome/81.0.4044.113 Safari/537.36");
                    pengpaiHeaders.put("X-Requested-With", "XMLHttpRequest");

                    OkHttpUtils.postString()
                            .url("https://www.thepaper.cn/www/comment.msp")
                            .headers(pengpaiHeaders)
                            .content(new Gson().toJson(map))
                            .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            try {
                                JSONObject object = new JSONObject(response);

                                if (object.getString("resultCode").equals("1")) {

                                    gotoPengPaiActivity(msg);

                                } else {
                                    Toast.makeText(context, object.getString("resultMsg"), Toast.LENGTH_SHORT).show();

                                    BindListResponse.ReturnDataBean bean = returnData.get(otherWebPosition);

                                    I.toReBindAcy(TaskMultipleDetailzpzAcy.this, bean, 1005);

                                }
                            } catch (org.json.JSONException e) {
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


    /**
     * 获取新浪微博CookiePath
     */
    private void getWeiboCookie() {


        presenter.getShareWeiboWebSitId(app.getMobile());


    }


    private void loading() {

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

    }

    /**
     * 获取绑定的所有账号的网址
     */

    private void request() {
        String url = GlobalValue.NomalPath() + "zhAccount/getBindList";


        try {

            Map<String, String> headers = new HashMap<>();
            headers.put("Cookie", app.getCookie());

            JSONObject object = new JSONObject();
            object.put("paramUserId", "" + receiverId);
            object.put("platformType", "1");
            object.put("mobile", app.getMobile());

            OkHttpUtils.postString()
                    .url(url)
                    .headers(headers)
                    .content(object.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", " ;request onResponse response:" + response);

                    BindListResponse response1 = JSON.parseObject(response, BindListResponse.class);

                    bandResultList = response1.getReturnData();


                    for (int i = 0; i < bandResultList.size(); i++) {

                        if (response1.getReturnData().get(i).getWebsiteName().contains("新浪微博")) {

                            weiboID = response1.getReturnData().get(i).getId();
                            weboUrl = response1.getReturnData().get(i).getWebsiteUrl();

                            break;
                        }
                    }

                    webView.loadUrl(link);


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * EventBus接收消息，完成上传
     *
     * @param event 消息
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        ProjectUtil.show(this, "message:" + event.messsage);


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
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //监听返回键
            {

                try {
                    if (null != taskInfo) {
                        setResult(taskInfo.getUserStatus());
                    }
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        if (app.getListadmin().size() > 1) {
            ll_taskzpz_source.setVisibility(View.VISIBLE);
        } else {
            ll_taskzpz_source.setVisibility(View.GONE);
        }

        if (app.isUser && !app.isAdmins) {
            layoutautonull.setVisibility(View.VISIBLE);

        }
        layoutautonull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetForWard();
            }
        });

        bindPointMap = new HashMap<>();

        context = this;
        EventBus.getDefault().register(this);

        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();

        lodingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("任务完成中")
                .create();
        //设置标题
        tv_zpz_title.setText("任务详情");
        iv_zpz_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (null != taskInfo) {
                        setResult(taskInfo.getUserStatus());
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mHandler = new Handler();

        layouttop = (LinearLayout) findViewById(R.id.layouttop);

        webInit();

        getTaskInfo();

        try {
            drawBgroundWater1(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void GetForWard() {
        requestCode = TASK_FOR_WARD;
        TaskForwardApi taskForwardApi = new TaskForwardApi();
        taskForwardApi.setShowProgress(true);
        taskForwardApi.setHeader(app.getCookie());
        if (pushType == 1) {
            taskForwardApi.setTaskId(pushId);
            taskForwardApi.setUserId(receiverId);
        } else {
            taskForwardApi.setTaskId(taskBean.getId() + "");
            taskForwardApi.setUserId(taskBean.getReceiverId() + "");
        }
        pClass.startHttpRequest(this, taskForwardApi);
    }

    private void webInit() {
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.addJavascriptInterface(new JSHook(), "hello");
        init();
        webView.setWebChromeClient(new HelloWebChromeClient());
        webView.setWebViewClient(new HelloWebViewClients());
    }


    private void init() {
        WebSettings webSettings = webView.getSettings();
        //允许js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true); //缩放开关
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportZoom(true); // 设置支持缩放
        webSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        // 安全漏洞修复
        removeJavascriptInterfaces(webView);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置内容编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
    }


    private static final void removeJavascriptInterfaces(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Throwable w) {
            w.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(BINDLIST);
    }


    /**
     * 记得onDestory中解除EventBus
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
    public void onSuccess(String s) {

        if (null != tipDialog) tipDialog.cancel();

        switch (requestCode) {

            //任务详情
            case TASKINFO: {


                Log.e("taskMultiple", "link====>" + s);
                Log.e("taskMultiple", "pushType====>" + pushType);
                taskInfo = JSON.parseObject(s, new TypeReference<TaskInfo>() {
                });


                getIpush();

            }
            break;

            case IPUSH: {
                ipush = JSON.parseObject(s, new TypeReference<Ipush>() {
                });
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getInfo();
            }
            break;

            case 62: {

                Log.e("taskMultiple", "weiboAPKlink====>" + s);


            }

            break;
            //文件上传结果
            case FILEUPLOAD: {
                if (tipwechartblog != null && tipwechartblog.isShowing()) {

                    tipwechartblog.dismiss();

                }
                UploadResult res = JSON.parseObject(s, new TypeReference<UploadResult>() {
                });

                Log.w("ct--", "FILEUPLOAD data == " + s);

                try {


                    if (StringUtil.isNull(res.getFileMd5()) &&
                            StringUtil.isNull(res.getFileName()) &&
                            StringUtil.isNull(res.getFileUrl()) &&
                            StringUtil.isNull(res.getId())) {
                        dismissQmuilodingProg();
                        errorTime = System.currentTimeMillis();
                        ProjectUtil.show(TaskMultipleDetailzpzAcy.this, new JSONObject(s).getString("returnMsg"));

                        return;
                    }


                    if (res != null) {

                        uploadNum++;

                        MediaType mediaType = new MediaType();
                        mediaType.setFilePath(res.getFileUrl());
                        mediaType.setName(res.getFileName());
                        mediaType.setImg(Integer.parseInt(res.getId()));
                        mediaType.setType("");
                        mediaTypeArrayList.add(mediaType);

                    }
                    if (System.currentTimeMillis() - errorTime < 1500) {

                        mediaTypeArrayList.clear();
                        uploadNum = 0;
                        Log.w("ct--", "FILEUPLOAD data 有相同的图片上传");
                    }

                    if (isAuto) {
                        uploadNum = 0;
                        SpUtil.getInstance(this).setStringSp("image", "");
                        submitCommon();


                    } else {

                        Log.w("ct--", "FILEUPLOAD data uploadNum == " + uploadNum + " , selectList.size == " + selectList.size());

                        if (uploadNum == selectList.size()) {

                            if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {

                                dialogIndex = 1;

                            } else if ("1,2".equals(taskway) || "2,1".equals(taskway) ||
                                    "1,3".equals(taskway) || "3,1".equals(taskway) || "2,3".equals(taskway) || "3,2".equals(taskway)) {

                                dialogIndex = 2;

                            } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway)
                                    || "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
                                dialogIndex = 3;
                            }
                            submitOnlyFileCommon(dialogIndex);

                            uploadNum = 0;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // 提交任务结果
            case PUSH: {

                try {

                    if (!isAuto) {
                        dismissQmuilodingProg();

                        mediaTypeArrayList.clear();
                    }
                    BaseBean baseBean = JSON.parseObject(s, new TypeReference<BaseBean>() {
                    });
                    Log.w("ct--", "PUSH data == " + s);
                    if (baseBean.getReturnCode().equals("100")) {

                        if (!isAuto) {

                            articleWay = "";
                            ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "提交成功,任务已完成!");
                        } else {
                            ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "提交成功,任务已完成!");
                        }
                        getTaskInfo();
                        taskstatename.setText("已完成");

                        Message message = new Message();
                        message.what = 1;
                        message.obj = "已完成";

                    } else {
                        Log.w("ct--", "PUSH getReturnMsg == " + baseBean.getReturnMsg());
                        ProjectUtil.show(TaskMultipleDetailzpzAcy.this, baseBean.getReturnMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case TASK_FOR_WARD: {
                Log.w("ct--", "task zpz PUSH TASK_FOR_WARD data == " + s);
                if (s.equals("true")) {

                    Intent intent = new Intent(this, TaskAddAcy.class);
                    intent.putExtra("taskid", pushType == 1 ? pushId : taskBean.getId() + "");
                    intent.putExtra("tasktype", 3);
                    intent.putExtra("paramUserId", pushType == 1 ? receiverId : taskBean.getReceiverId() + "");
                    startActivity(intent);
                } else if (s.equals("false")) {
                    showShareTask();
                }


            }
            break;


        }


    }


    @Override
    public void onError(ApiException e) {
        super.onError(e);

        dismissProg();

        e.getDisplayMessage();
        int requestCode = this.requestCode;


    }

    /*
     * Shows the detail screen of a task that may carry several links, filling bound views from a
     * TaskInfo and deciding which submit controls appear. setDetail is the main pass: it sets status,
     * requirement text, a deadline countdown or a static remaining-time display, completion and
     * rejection counts, the link list, the submission limit and the task-mode label, then hands off to
     * setFileView. getInfo reads four flag strings from the taskInfo field, turns them into canParm
     * through getparmConfig, and uses noCanSubmit, which setDetail's limit check sets. Fields such as
     * canParm, noCanSubmit, link, stringList and taskModeIndex carry state between these methods, so
     * taskInfo and canParm must be set before getInfo runs.
     */

    /**
     * Flag strings copied from taskInfo in getInfo; getparmConfig reads their first two
     * characters.
     */
    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    /**
     * The four parameter strings below are each read with charAt(0) by the upload action, so each
     * must be non-null and non-empty before that action runs.
     */
    private String parmAuthor;


    @BindView(R.id.taskname)
    TextView taskname;


    @BindView(R.id.tv_zpz_status)
    TextView tv_zpz_status;

    @BindView(R.id.iv_zpz_status)
    ImageView iv_zpz_status;

    @BindView(R.id.tasknumber)
    TextView tasknumber;
    @BindView(R.id.tasksingle_mode)
    TextView tasksingle_mode;
    @BindView(R.id.tasksingle_source)
    TextView tasksingle_source;
    @BindView(R.id.tasksingle_url)
    TextView tasksingle_url;
    @BindView(R.id.tasksinglebohui)
    TextView tasksinglebohui;
    @BindView(R.id.tasksinglemax)
    TextView tasksinglemax;
    @BindView(R.id.tasksingleshanxian)
    TextView tasksingleshanxian;
    @BindView(R.id.tasksinglewancheng)
    TextView tasksinglewancheng;
    @BindView(R.id.tasktw)
    TextView tasktw;
    @BindView(R.id.textlink)
    TextView textlink;
    @BindView(R.id.texttasklinknum)
    TextView texttasklinknum;
    @BindView(R.id.layoutlink)
    LinearLayout layoutlink;
    @BindView(R.id.layoutlinkvis)
    LinearLayout layoutlinkvis;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.ll_webviewerror)
    LinearLayout llWebviewerror;
    @BindView(R.id.ll_webviewerrordy)
    LinearLayout ll_webviewerrordy;
    private CountDownTimer mCountDownTimer;


    @BindView(R.id.tv_task_dateday)
    TextView tv_task_dateday;
    @BindView(R.id.tv_task_datehour)
    TextView tv_task_datehour;
    @BindView(R.id.tv_task_dateminutes)
    TextView tv_task_dateminutes;
    @BindView(R.id.tv_task_datemiao)
    TextView tv_task_datemiao;
    @BindView(R.id.ll_task_urgent)
    LinearLayout ll_task_urgent;
    @BindView(R.id.ll_task_bohui)
    LinearLayout ll_task_bohui;

    @BindView(R.id.ll_task_time)
    LinearLayout ll_task_time;
    /**
     * Auto button; link navigation only ever makes it visible when isBind accepts the current link
     * and never hides it, so once shown it stays shown.
     */
    @BindView(R.id.btnauto)
    LinearLayout btnauto;
    @BindView(R.id.btnoauto)
    LinearLayout btnoauto;
    @BindView(R.id.tasktitlename)
    TextView tasktitlename;
    @BindView(R.id.imgwenhao)
    ImageView imgwenhao;
    @BindView(R.id.tasktime)
    TextView tasktime;
    @BindView(R.id.progressBarloading)
    ProgressBar progressBarloading;
    @BindView(R.id.layout_up)
    LinearLayout layoutUp;
    @BindView(R.id.layout_down)
    LinearLayout layoutDown;
    @BindView(R.id.tasklimit)
    TextView tasklimit;
    @BindView(R.id.framebackground)
    FrameLayout framebackground;
    @BindView(R.id.ll_taskzpz_url)
    LinearLayout ll_taskzpz_url;
    @BindView(R.id.view_taskdialog)
    View view_taskdialog;
    @BindView(R.id.tv_manual1)
    TextView tv_manual1;
    @BindView(R.id.tv_manual2)
    TextView tv_manual2;
    @BindView(R.id.tv_manual3)
    TextView tv_manual3;
    @BindView(R.id.iv_weibo_share)
    ImageView iv_weibo_share;
    @BindView(R.id.iv_weixin_share)
    ImageView iv_weixin_share;
    @BindView(R.id.iv_douyin_share)
    ImageView iv_douyin_share;
    @BindView(R.id.tv_tantonnull)
    TextView tv_tantonnull;

    /**
     * Reads the four flags, derives canParm, and only reads the stored "commit" boolean when all
     * four entries are true, link is non-empty and checkUrlType(link) returns 5; otherwise
     * isCommit keeps its earlier value.
     */
    public void getInfo() {

        parmTitle = taskInfo.getParmTitle();

        parmUrl = taskInfo.getParmUrl();

        parmContent = taskInfo.getParmContent();

        parmAttach = taskInfo.getParmAttach();
        parmAuthor = taskInfo.getParmAuthor();
        getparmConfig();
        if (canParm[0] && canParm[1] && canParm[2] && canParm[3]) {
            if (!StringUtil.isNull(link)) {
                if (checkUrlType(link) == 5) {
                    isCommit = SpUtil.getInstance(this).getBooleanSp("commit");
                }
            }
        }

        // noCanSubmit keeps its default false until setDetail runs, so calling this before
        // setDetail always shows the button.
        if (!noCanSubmit) {
            btnauto.setVisibility(View.VISIBLE);
        }

    }


    private void pengpaiChesk(String title) {
        // Keeps the text after the last underscore, e.g. "a_b_c" gives "c"; with no underscore
        // lastIndexOf returns -1, so the start index is 0 and the whole title is kept.
        titleName = title.substring(title.lastIndexOf("_") + 1, title.length());
    }

    /**
     * Each flag string must be non-empty, and at least two characters long when it starts with
     * '1'. The rule per flag is: "10" gives true, '1' followed by anything else gives false, and
     * any other first character gives true. For example parmUrl "11" sets canParm[1] false, while
     * "0" or "2x" sets it true.
     */
    private void getparmConfig() {
        if ('1' == parmTitle.charAt(0)) {
            if ('0' == parmTitle.charAt(1)) {
                //不可修改 获取内容
                canParm[0] = true;
            } else {

                //修改  不获取
                canParm[0] = false;
            }
        } else {

//            不论修改不修改 都要获取内容  这两种情况唯一的区别是信息是否向用户告知修改情况
            canParm[0] = true;
        }

        if ('1' == parmUrl.charAt(0)) {
            if ('0' == parmUrl.charAt(1)) {
                //不可修改 获取内容
                canParm[1] = true;

            } else {

                //修改  不获取
                canParm[1] = false;
            }
        } else {
            canParm[1] = true;

        }

        if ('1' == parmContent.charAt(0)) {
            if ('0' == parmContent.charAt(1)) {
                //不可修改 获取内容
                canParm[2] = true;

            } else {

                //修改  不获取
                canParm[2] = false;
            }
        } else {
            canParm[2] = true;

        }

        if ('1' == parmAuthor.charAt(0)) {
            if ('0' == parmAuthor.charAt(1)) {
                //不可修改 获取内容
                canParm[3] = true;

            } else {

                //修改  不获取
                canParm[3] = false;
            }
        } else {
            canParm[3] = true;

        }

    }


    /**
     * Stops the timer before and builds a new one; the caller starts it. It ticks every 1000 ms for
     * diff milliseconds. On each tick the day field is forced to "0", and hour, minute and second
     * come from DateHelper applied to the remaining milliseconds.
     */
    public void initCountDownTimer(long diff
    ) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(diff, 1 * 1000) {
            @Override
            public void onTick(long l) {
                Log.w("ct--", "setDetail mCountDownTimer start == ");


                tv_task_dateday.setText("0");
                tv_task_datehour.setText(DateHelper.getCountTimeByLongHour(l));
                tv_task_dateminutes.setText(DateHelper.getCountTimeByLongMinute(l));
                tv_task_datemiao.setText(DateHelper.getCountTimeByLongSecond(l));
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /**
     * Pushes every display value for one task in a fixed order. Later steps can overwrite earlier
     * ones, for instance button visibility set by the status block is overwritten by the
     * submission-limit block.
     */
    private void setDetail(TaskInfo taskInfo) throws Exception {
        Message message = new Message();
        if (pushType == 1) {
            numberShare = Integer.parseInt(taskInfo.getMinWord());
        } else if (pushType == 2) {
            // A non-numeric minimum-word value makes Integer.parseInt throw NumberFormatException,
            // which leaves this method through its throws clause before any view is filled.
            numberShare = Integer.parseInt(taskBean.getMinWord());
        }
        // This pre-sets the completed look from taskBean, but the taskInfo status checks below run
        // afterwards and overwrite the texts for status 0 or 1. Status 0 does not reset the icon,
        // so the completed icon set here stays visible.
        if (pushType != 1 && taskBean.getUserStatus() == 2) {
            taskstatename.setText("已完成");
            tv_zpz_status.setText("已完成");
            iv_zpz_status.setImageResource(R.drawable.status_wancheng_icon);
            message.what = 1;
            message.obj = "已完成";
        }
        taskname.setText(taskInfo.getTitle());
        if (taskInfo.getUserStatus() == 0) {
            taskstatename.setText("未接收");
            tv_zpz_status.setText("未接收");
            message.what = 1;
            message.obj = "未接收";
        } else if (taskInfo.getUserStatus() == 1) {
            taskstatename.setText("已接收");
            tv_zpz_status.setText("已接收");
            iv_zpz_status.setImageResource(R.drawable.status_jieshou_icon);
            message.what = 1;
            message.obj = "已接收";
            // Accepting the task sends the "com.wp.push.stop" broadcast through app.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.wp.push.stop");
            app.sendBroadcast(intent);
        } else if (taskInfo.getUserStatus() == 2) {
            taskstatename.setText("已完成");
            tv_zpz_status.setText("已完成");
            iv_zpz_status.setImageResource(R.drawable.status_wancheng_icon);
            message.what = 1;
            message.obj = "已完成";
            // A completed task hides both submit buttons; the submission-limit block below can
            // make them visible again.
            btnauto.setVisibility(View.GONE);
            btnoauto.setVisibility(View.GONE);
            if (app.isUser) {
                layoutautonull.setBackgroundResource(R.drawable.linear_shape_bgblue);
                tv_tantonnull.setTextColor(Color.parseColor("#ffffff"));
            }

        } else if (taskInfo.getUserStatus() == 3) {

        }
        Log.w("ct--", "setDetail getTypeName == " + taskInfo.getTypeName() + ", getContent == " + taskInfo.getContent());
        tasktw.setText(taskInfo.getTypeName());
        if (!StringUtil.isNull(taskInfo.getContent())) {
            String str = "任务要求：" + taskInfo.getContent();
            SpannableStringBuilder style = new SpannableStringBuilder(str);//设置不同字体颜色
            // Greys only characters 0 to 3, the four-character label, leaving the full-width colon
            // and the task content in the default colour.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tasksinglemax.setText(style);
        } else {
            tasksinglemax.setText("无");
        }
        tasksingle_url.setText(taskInfo.getUrl());
        tasknumber.setText("【" + taskInfo.getMnumber() + "】");
        // Both branches show the time row. When DateHelper.match accepts the start/end pair,
        // matchTime's result is parsed as milliseconds and a live countdown starts. Otherwise
        // days, hours and minutes from now until the end date are shown once, with seconds fixed
        // at "00".
        if (DateHelper.match(taskInfo.getStartDate(), taskInfo.getEndDate())) {
            ll_task_time.setVisibility(View.VISIBLE);
            initCountDownTimer(Long.parseLong(DateHelper.matchTime(taskInfo.getStartDate(), taskInfo.getEndDate())));
            Log.w("ct--", "setDetail mCountDownTimer start111 == ");
            mCountDownTimer.start();
        } else {
            ll_task_time.setVisibility(View.VISIBLE);

            // Current time is formatted with the same pattern that DateHelper.timeDay and its
            // siblings receive for comparison with the end date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTimeStr = sdf.format(new Date());
            Log.w("ct--", "setDetail mCountDownTimer start222 == " + currentTimeStr);
            tv_task_dateday.setText("" + DateHelper.timeDay(currentTimeStr, taskInfo.getEndDate()));
            tv_task_datehour.setText("" + DateHelper.timeHour(currentTimeStr, taskInfo.getEndDate()));
            tv_task_dateminutes.setText("" + DateHelper.timeMinutes(currentTimeStr, taskInfo.getEndDate()));
            tv_task_datemiao.setText("00");
        }

        Log.w("ct--", "setDetail getIsEmergency == " + taskInfo.getIsEmergency());
        // Only the exact string "1" shows the urgent marker.
        if (taskInfo.getIsEmergency().equals("1")) {
            ll_task_urgent.setVisibility(View.VISIBLE);
        }

        Log.w("ct--", "setDetail taskname == " + taskInfo.getStatisticsStatus().size());

        // A per-person maximum of 0 means no limit and shows the unlimited label instead of the
        // number.
        tasksingleshanxian.setText(taskInfo.getMaxNumSingle() == 0 ? "无限制" : taskInfo.getMaxNumSingle() + "");

        // Statistics entries are matched by STATUS: 4 fills the completed count, and 3 fills the
        // rejected count and reveals its row. Only lists of size 0, 1 or 2 are handled; larger
        // lists leave both counts unchanged.
        if (taskInfo.getStatisticsStatus().size() == 0) {

            tasksinglewancheng.setText("0");
        }
        if (taskInfo.getStatisticsStatus().size() == 1) {
            if (taskInfo.getStatisticsStatus().get(0).getSTATUS() == 4) {

                tasksinglewancheng.setText(taskInfo.getStatisticsStatus().get(0).getCOUNT() + "");
            } else if (taskInfo.getStatisticsStatus().get(0).getSTATUS() == 3) {

                ll_task_bohui.setVisibility(View.VISIBLE);
                tasksinglebohui.setText(taskInfo.getStatisticsStatus().get(0).getCOUNT() + "");
            }
        }
        if (taskInfo.getStatisticsStatus().size() == 2) {
            for (int i = 0; i < taskInfo.getStatisticsStatus().size(); i++) {
                if (taskInfo.getStatisticsStatus().get(i).getSTATUS() == 4) {

                    tasksinglewancheng.setText(taskInfo.getStatisticsStatus().get(i).getCOUNT() + "");

                } else if (taskInfo.getStatisticsStatus().get(i).getSTATUS() == 3) {
                    ll_task_bohui.setVisibility(View.VISIBLE);
                    tasksinglebohui.setText(taskInfo.getStatisticsStatus().get(i).getCOUNT() + "");
                }
            }
        }

        // stringList is only refreshed when the task URL is non-null; otherwise it keeps its
        // previous value.
        if (taskInfo.getUrl() != null) {
            stringList = StringUtil.pullLinks(taskInfo.getUrl());
        }
        Log.w("ct--", "setDetail taskMultiple stringList == " + stringList);
        // Any extracted link starts the progress display and loadUrl. link is read further down
        // only after this call has run.
        if (stringList.size() > 0) {
            showQmuiProg();
            loadUrl();
        }

        // With two or more links, the dialog gets the count and the link list is shown, e.g. three
        // links give the text "共（3）条".
        if (stringList.size() > 1) {
            showdeagreeMessageDialog(stringList.size());
            textlink.setVisibility(View.VISIBLE);
            layoutlink.setVisibility(View.VISIBLE);

            texttasklinknum.setVisibility(View.VISIBLE);
            texttasklinknum.setText("共（" + stringList.size() + "）条");

        } else {
            layoutlinkvis.setVisibility(View.GONE);
            // With at most one link and an empty link, the web view and spinner are hidden. Task
            // way "4" gets its own error layout and shows "无" as the URL; every other way gets the
            // general error layout.
            if (StringUtil.isNull(link)) {
                Log.w("ct--", "setDetail taskMultiple link == " + link);
                webView.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);

                Log.w("ct--", "setDetail taskMultiple getTaskWay == " + taskInfo.getTaskWay());
                if ("4".equals(taskInfo.getTaskWay())) {
                    ll_webviewerrordy.setVisibility(View.VISIBLE);
                    tasksingle_url.setText("无");
                } else {
                    llWebviewerror.setVisibility(View.VISIBLE);
                }
            } else {
                webView.setVisibility(View.VISIBLE);
            }
        }

        // The limit applies only when the maximum is non-zero. For example, maximum 3 and ipush
        // total rows 3 blocks submission; maximum 0 never blocks. This block runs after the status
        // block, so its visibility choice is the one that stays.
        if (taskInfo.getMaxNumSingle() != 0 && taskInfo.getMaxNumSingle() <= ipush.getTotalRows()) {
            noCanSubmit = true;
            btnoauto.setVisibility(View.GONE);
            btnauto.setVisibility(View.GONE);
            if (app.isUser) {
                layoutautonull.setBackgroundResource(R.drawable.linear_shape_bgblue);
                tv_tantonnull.setTextColor(Color.parseColor("#ffffff"));

            }
        } else {
            noCanSubmit = false;
            btnoauto.setVisibility(View.VISIBLE);
            btnauto.setVisibility(View.VISIBLE);
            if (app.isUser) {
                layoutautonull.setBackgroundResource(R.drawable.linear_shape_blue);
                tv_tantonnull.setTextColor(Color.parseColor("#333333"));
            }
        }
        tasksingle_source.setText(taskInfo.getCustName());
        Log.w("ct--", "setDetail getTaskWay == " + taskInfo.getTaskWay());


        // Exact strings are checked first, each pair in both orders and the three-way "1","2","3"
        // set in all six orders. An empty or null way falls to the all-four label with index 0.
        // The contains() branches come last and match digits anywhere, so "4,2,1" or "1,2,4" both
        // give index 11, and any string holding all four digits gives 14.
        taskway = taskInfo.getTaskWay();
        if ("1".equals(taskInfo.getTaskWay())) {
            taskModeIndex = 1;
            tasksingle_mode.setText("跟评");
        } else if ("2".equals(taskInfo.getTaskWay())) {
            taskModeIndex = 2;
            tasksingle_mode.setText("微博转发");
        } else if ("3".equals(taskInfo.getTaskWay())) {
            taskModeIndex = 3;
            tasksingle_mode.setText("微信转发");
        } else if (("1,2".equals(taskInfo.getTaskWay())) || ("2,1".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 4;
            tasksingle_mode.setText("跟评，微博转发");
        } else if (("1,3".equals(taskInfo.getTaskWay())) || ("3,1".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 5;
            tasksingle_mode.setText("跟评，微信转发");
        } else if (("2,3".equals(taskInfo.getTaskWay())) || ("3,2".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 6;
            tasksingle_mode.setText("微博转发，微信转发");
        } else if (("1,2,3".equals(taskInfo.getTaskWay())) || ("1,3,2".equals(taskInfo.getTaskWay()))
                || ("2,1,3".equals(taskInfo.getTaskWay())) || ("2,3,1".equals(taskInfo.getTaskWay()))
                || ("3,2,1".equals(taskInfo.getTaskWay())) || ("3,1,2".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 0;
            tasksingle_mode.setText("跟评，微博转发，微信转发");
        } else if (TextUtils.isEmpty(taskInfo.getTaskWay())) {
            taskModeIndex = 0;
            tasksingle_mode.setText("跟评，微博转发，微信转发，抖音转发");
        } else if ("4".equals(taskInfo.getTaskWay())) {
            taskModeIndex = 7;
            tasksingle_mode.setText("抖音转发");
        } else if (("1,4".equals(taskInfo.getTaskWay())) || ("4,1".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 8;
            tasksingle_mode.setText("跟评，抖音转发");
        } else if (("2,4".equals(taskInfo.getTaskWay())) || ("4,2".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 9;
            tasksingle_mode.setText("微博转发，抖音转发");
        } else if (("3,4".equals(taskInfo.getTaskWay())) || ("4,3".equals(taskInfo.getTaskWay()))) {
            taskModeIndex = 10;
            tasksingle_mode.setText("微信转发，抖音转发");
        } else if (taskInfo.getTaskWay().contains("1") && taskInfo.getTaskWay().contains("2")
                && !taskInfo.getTaskWay().contains("3")
                && taskInfo.getTaskWay().contains("4")) {
            taskModeIndex = 11;
            tasksingle_mode.setText("跟评，微博转发，抖音转发");
        } else if (taskInfo.getTaskWay().contains("1") && !taskInfo.getTaskWay().contains("2")
                && taskInfo.getTaskWay().contains("3")
                && taskInfo.getTaskWay().contains("4")) {
            taskModeIndex = 12;
            tasksingle_mode.setText("跟评，微信转发，抖音转发");
        } else if (!taskInfo.getTaskWay().contains("1") && taskInfo.getTaskWay().contains("2")
                && taskInfo.getTaskWay().contains("3")
                && taskInfo.getTaskWay().contains("4")) {
            taskModeIndex = 13;
            tasksingle_mode.setText("微博转发，微信转发，抖音转发");
        } else if (taskInfo.getTaskWay().contains("1") && taskInfo.getTaskWay().contains("2")
                && taskInfo.getTaskWay().contains("3")
                && taskInfo.getTaskWay().contains("4")) {
            taskModeIndex = 14;
            tasksingle_mode.setText("跟评，微博转发，微信转发，抖音转发");
        }
        Log.w("ct--", "setDetail taskMultiple end == ");


        // File attachments are filled last, after every other view has been set.
        setFileView(taskInfo);

    }

    /*
     * Shows one task's detail screen: it parses the task's attachment JSON into a list, gets the first
     * attachment ready (reusing a dated cached .mp4 or downloading it with a loading dialog), and
     * opens AttachUploadAcy when a row is tapped. The download callback and setFileView share
     * tipDiaweblog and FilePath; the callback dismisses the dialog that setFileView showed and records
     * where the file landed. loadUrl picks stringList[defaultPosition] and either shows an error
     * layout or loads it in the WebView, so stringList and taskInfo must be set first. getTaskInfo
     * builds the detail request from push fields or taskBean.
     */
    @BindView(R.id.listattachment)
    MyListView listattachment;
    @BindView(R.id.ll_webview)
    LinearLayout ll_webview;
    @BindView(R.id.ll_attach)
    LinearLayout llAttach;
    /**
     * Rebuilt on every setFileView call that finds attachments, wrapping the freshly parsed list.
     */
    private AttachAdapter attachAdapter;

    /**
     * Set from the cached file path or from the path of a successful download, and read by the
     * type 2 share branch.
     */
    /**
     * Local video path; it is shared to Douyin when isAttach is true and is the source of the
     * Douyin thumbnail. A null value blocks that share with a toast.
     */
    private String FilePath;
    private View view;
    /**
     * Reassigned each time setFileView starts a download; the download callbacks dismiss whichever
     * instance is current.
     */
    private QMUITipDialog tipDiaweblog;

    private void setFileView(TaskInfo taskInfo) {
        // Null or empty file data leaves the attachment section's visibility and isAttach as they
        // were.
        if (!StringUtil.isNull(taskInfo.getFileData())) {
            List<FileBean> mediaList = com.alibaba.fastjson.JSONObject.parseArray(taskInfo.getFileData(), FileBean.class);
            if (mediaList == null || mediaList.size() == 0) {
                isAttach = false;
                llAttach.setVisibility(View.GONE);
            } else {
                llAttach.setVisibility(View.VISIBLE);
                isAttach = true;
                // Only the first attachment is downloaded; its URL is the IMGADRESS prefix
                // followed by its id, and its name is reduced to a bare file name.
                String uCodeName = NetUtil.IMGADRESS() + mediaList.get(0).getId();
                String uCode = attachFileName(mediaList.get(0).getName());
                String paths = "";
                // The target directory is built only when external storage is mounted; otherwise
                // paths keeps its initial value.
                if (SDCardHelper.isSDCardMounted()) {
                    String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(System.currentTimeMillis());
                    // Gives <Downloads>/attach/<yyyy-MM-dd>, so a file saved on one day is not
                    // found by the existence check on the next.
                    paths = file + File.separator + "attach" + File.separator + sdf.format(date);
                }

                // A way that contains "4" but is not exactly "4" and has no cached file starts no
                // download and leaves FilePath unchanged.
                if (taskInfo.getTaskWay().contains("4")) {
                    // The cached video is named after the task id plus ".mp4", not after the
                    // attachment's own name.
                    Log.w("ct--", "task detail setFileView urlStr == " + uCodeName + ", paths == " + (paths +"/"+taskInfo.getId()+".mp4") + " fileIsExists == " + fileIsExists(paths +"/"+taskInfo.getId()+".mp4"));
                    if (!fileIsExists(paths +"/"+taskInfo.getId()+".mp4")) {
                        if ("4".equals(taskInfo.getTaskWay())) {
                            tipDiaweblog = new QMUITipDialog.Builder(this)
                                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                    .setTipWord("附件下载中")
                                    .create();
                            if (null != tipDiaweblog && !tipDiaweblog.isShowing()) {
                                tipDiaweblog.show();
                            }
                            downLoad(uCodeName, paths, taskInfo.getId()+".mp4", 1);
                        }
                    } else {
                        // Cache hit: no download, and FilePath points straight at the existing
                        // file.
                        FilePath=paths +"/"+taskInfo.getId()+".mp4";
                    }
                } else {
                    tipDiaweblog = new QMUITipDialog.Builder(this)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .setTipWord("附件下载中")
                            .create();
                    if (null != tipDiaweblog && !tipDiaweblog.isShowing()) {
                        tipDiaweblog.show();
                    }
                    // Type 3 saves under the sanitized attachment name and triggers a media scan
                    // on success.
                    downLoad(uCodeName, paths, uCode, 3);
                }
                attachAdapter = new AttachAdapter(this, mediaList, app);
                listattachment.setAdapter(attachAdapter);
                // A tap passes the tapped FileBean as the Serializable extra "filebean"; the list
                // is the one captured when this listener was set.
                listattachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(TaskMultipleDetailzpzAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", (Serializable) mediaList.get(position));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Turns backslashes into slashes and keeps only the last segment, so "a\\b\\c.pdf" gives
     * "c.pdf"; it returns null for null input or a last segment that is empty, "." or "..".
     */
    private static String attachFileName(String name) {
        if (name == null) {
            return null;
        }
        String fileName = new File(name.replace('\\', '/')).getName();
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            return null;
        }
        return fileName;
    }

    //文件是否存在
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * The type picks the follow-up on success: 1 only records FilePath, 2 shares the file through
     * TikTokUtil, 3 broadcasts a media scan. The request is tagged with this activity and sends
     * the app cookie.
     */
    private void downLoad(String uCodeName, String paths, final String uCode, final int type) {
        OkGo.<File>get(uCodeName)
                .tag(this)//
                .headers("Cookie", app.getCookie())
                .execute(new FileCallback(paths, uCode) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
                            tipDiaweblog.dismiss();
                        }
                        // Recorded on every success, whatever the type.
                        FilePath = file.getPath();

                        if (type == 2) {
                            if (FilePath == null) {
                                ToastUtils.showShort("本地视频下载失败不能分享到抖音！");
                            } else {
                                Log.w("ct--", " douyin share FilePath=== " + FilePath);
                                TikTokUtil.shareDouyinRelase(FilePath,TaskMultipleDetailzpzAcy.this);
                            }
                        } else if (type == 3) {
                            // Asks the media scanner to index the new file so other apps can list
                            // it.
                            Intent intentupdate = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentupdate.setData(Uri.fromFile(file));
                            sendBroadcast(intentupdate);
                        }

                        Log.i("ct--", "downLoad downLoadonSuccess:" + file.getPath());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The failure toast is shown only if the dialog is still visible, so an
                        // error after progress reached 100 and dismissed it shows nothing.
                        super.onError(call, response, e);
                        Log.w("ct--", " douyin share onError=== " + String.valueOf(response));
                        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
                            tipDiaweblog.dismiss();
                            ToastUtils.showShort("附件下载失败，请退出重试!");
                        }

                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // The multiplication happens in long before the cast, e.g. 512 of 2048
                        // bytes gives 25; reaching 100 dismisses the dialog even before onSuccess
                        // runs.
                        proindex = (int) (100 * currentSize / totalSize);
                        Log.w("ct--", "task detail  time == " + (System.currentTimeMillis() - protime) + " proindexlast = " + proindexlast + ", proindex == " + proindex);
                        if (proindex == 100 && tipDiaweblog != null && tipDiaweblog.isShowing()) {
                            tipDiaweblog.dismiss();
                        }
                        Log.i("test", "downLoad downloadProgress:" + proindex);
                    }
                });
    }


    /**
     * Throws if stringList is null or defaultPosition is out of its range.
     */
    public void loadUrl() {
        link = stringList.get(defaultPosition);
        Log.w("ct--", "loadUrl link == " + link);
        // An empty link hides the progress bar and shows one of two error layouts; only a way of
        // exactly "4" also sets the URL text.
        if (StringUtil.isNull(link)) {
            llProgressBar.setVisibility(View.GONE);
            Log.w("ct--","loadUrl taskMultiple getTaskWay == "+taskInfo.getTaskWay());
            if ("4".equals(taskInfo.getTaskWay())) {
                ll_webviewerrordy.setVisibility(View.VISIBLE);
                tasksingle_url.setText("无");
            } else {
                llWebviewerror.setVisibility(View.VISIBLE);
            }
        } else {
            Log.w("ct--", "taskMultiple loadUrl link == " + link);
            // The mobile user agent is set before every load, so pages are served as they would be
            // to that browser.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1");
            // For links containing this domain, the WebView container is stretched to the full
            // display height before loading.
            if (link.contains("douyin.com")) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_webview.getLayoutParams();
                int height = getWindowManager().getDefaultDisplay().getHeight();
                Log.w("ct--", "task muilte detail height == " + height);
                params.height = height;
                ll_webview.setLayoutParams(params);
            }

            webView.loadUrl(link);
        }
    }

    public void getTaskInfo() {
        // Recorded before the request starts, so the response that arrives later can be told apart
        // from other request codes.
        requestCode = TASKINFO;
        TaskInfoApi taskDetailApi = new TaskInfoApi();
        taskDetailApi.setShowProgress(true);
        taskDetailApi.setHeader(app.getCookie());
        if (pushType == 1) {
            taskDetailApi.setId(pushId);
            taskDetailApi.setParamUserId(receiverId);
        } else {
            // Ids become strings by concatenation; taskBean must be non-null whenever pushType is
            // not 1.
            taskDetailApi.setId(taskBean.getId() + "");
            taskDetailApi.setParamUserId(taskBean.getReceiverId() + "");
        }
        pClass.startHttpRequest(this, taskDetailApi);
    }


    @Override
    public boolean onLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Moves pageNo from 1 to 2 only; later calls leave it alone. No request is started here,
        // only the flags are set, and returning true tells the refresh layout to begin loading
        // more.
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        lodingData = 1;
        return true;
    }

    @Override
    public void reCall() {
        // Only resets paging; no reload is started here.
        pageNo = 1;
    }


    public void showProp(View view) {
        // A plain message dialog built from two string resources, with no buttons added.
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
     * 分享微博文字
     */
    private static TextObject getTextObj(String title, String msg) {
        TextObject textObject = new TextObject();
        // Title and message are joined with a newline into the title field alone.
        textObject.title = title + "\n" + msg;
        return textObject;
    }

    public boolean isBind(String linkUrl) {
        // Matches any substring anywhere in the URL, so one of these fragments in a path or query
        // also returns true; a null linkUrl throws NullPointerException.
        return linkUrl.contains("toutiao") || linkUrl.contains("163.com") || linkUrl.contains("thepaper") || linkUrl.contains("ifeng") || linkUrl.contains("weibo.com") || linkUrl.contains("sohu.com") || linkUrl.contains("qq.com") || linkUrl.contains("yidianzixun");
    }

    /*
     * Drives one screen of a multi-link task: the user steps through the task's links, opens a dialog,
     * and finishes the task either automatically through a share or comment channel or by hand through
     * open, copy or upload actions. The one click handler reads and updates shared fields:
     * defaultPosition selects the current link in stringList, taskModeIndex decides which channel
     * entries the automatic panel shows, and shareIndex remembers the chosen channel until the send
     * button is tapped. The order of taps matters: a channel entry must set shareIndex before send
     * dispatches on it, and noCanSubmit gates every submission path.
     */

    /**
     * The activity is itself the refresh delegate, the state-layout listener, the permission callback
     * receiver, the Weibo share result receiver and the view of the task MVP pair, so all those
     * callbacks arrive on this instance and can read and change the fields declared below.
     */


    /**
     * ButterKnife fills these view fields when the activity binds its layout; onViewClicked
     * dereferences them directly, so it relies on that binding having happened before any tap is
     * delivered.
     */
    @BindView(R.id.tv_douyin_tip)
    TextView tv_douyin_tip;
    @BindView(R.id.ll_douyin_share)
    LinearLayout ll_douyin_share;
    /**
     * Comment text whose character count is compared with numberShare, then copied to the
     * clipboard and stored before sharing.
     */
    /**
     * The one text input; the send button reads it as the message for every channel, and reads it
     * a second time as the title for channel 4.
     */
    @BindView(R.id.et_taskcoment)
    EditText et_taskcoment;
    @BindView(R.id.tv_taskdialog_qx)
    TextView tv_taskdialog_qx;

    /**
     * Hidden, along with the two panels below, once the account response has been handled.
     */
    @BindView(R.id.tv_taskdialog_fs)
    TextView tv_taskdialog_fs;
    /**
     * Hint line above the input; each channel entry rewrites it before opening the comment panel,
     * so it always reflects the most recently tapped entry.
     */
    @BindView(R.id.tv_detail_redcontent)
    TextView tv_detail_redcontent;
    /**
     * Manual panel with the open, copy and upload actions; only the manual button makes it
     * visible, and those three actions and cancel hide it again.
     */
    @BindView(R.id.ll_task_manual)
    LinearLayout ll_task_manual;
    /**
     * Outer dialog container; every panel below is shown or hidden together with it, and the
     * background tap hides it along with the auto panel, cancel, send and comment panel.
     */
    @BindView(R.id.rl_taskzpz_dialog)
    RelativeLayout rl_taskzpz_dialog;
    /**
     * Automatic panel listing the channel entries chosen by taskModeIndex; it is hidden as soon as
     * a channel entry is picked.
     */
    @BindView(R.id.rl_task_auto)
    RelativeLayout rl_task_auto;
    @BindView(R.id.ll_weibo_share)
    LinearLayout ll_weibo_share;
    /**
     * Comment entry panel; only the four channel entries show it, and only the background tap
     * hides it again.
     */
    @BindView(R.id.rl_task_comment)
    RelativeLayout rl_task_comment;
    @BindView(R.id.ll_weixin_share)
    LinearLayout ll_weixin_share;
    @BindView(R.id.ll_media_share)
    LinearLayout ll_media_share;
    /**
     * Icon and label of the media entry; they are set from the domain of the current link each
     * time the auto panel opens in a mode that shows or labels that entry.
     */
    @BindView(R.id.iv_media_share)
    ImageView iv_media_share;
    @BindView(R.id.tv_media_share)
    TextView tv_media_share;
    /**
     * Written by JSHook.openImage and passed to DrawPictureUtil as the image icon.
     */
    //图片url
    /**
     * Cleared to an empty string every time navigation actually moves to another link, so an image
     * chosen for one link is not reused for the next.
     */
    private String shareImageUrl;//分享图片[URL]

    /**
     * Captured from the input on every send, whatever the channel, before shareIndex picks the
     * action.
     */
    /**
     * Set only by the publish button in wechartShareDialog, and read later by wechartInfo as the
     * screenshot text.
     */
    private String wechartText;
    /**
     * Set only when send runs for channel 4, right before the dialog for that channel opens.
     */
    private String douyinTitle;
    /**
     * The value 2 makes the comment handling also call shareToWeChat(link).
     */
    /**
     * Set only by the four channel entries and read only by the send button; it stays 0 until an
     * entry is picked, and send does nothing for 0.
     */
    private int shareIndex;//分享的渠道[1微博，2微信，3媒体，4抖音]

    /**
     * One handler for every clickable id in the annotation, registered through ButterKnife; it
     * dispatches on the tapped view's id and changes panel visibility, the shared selection
     * fields, or starts another screen.
     */
    @OnClick({R.id.btnauto, R.id.layout_down, R.id.layout_up, R.id.ll_media_share, R.id.ll_weixin_share,
            R.id.btnoauto, R.id.view_taskdialog,
            R.id.tv_taskdialog_qx, R.id.ll_weibo_share, R.id.tv_manual1, R.id.tv_manual2,
            R.id.tv_manual3, R.id.tv_taskdialog_fs, R.id.ll_douyin_share, 2131231632})
    public void onViewClicked(View view) {
        // Each branch ends in break or return, so exactly one action runs per tap; an id with no
        // matching case reaches default and does nothing.
        switch (view.getId()) {
            // Tapping the background closes the whole dialog, including the comment panel and send
            // button that cancel leaves in place.
            case R.id.view_taskdialog:
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                break;
            // Cancel hides the container with the manual and auto panels but leaves the comment
            // panel and send button visibility as it was, unlike the background tap.
            case R.id.tv_taskdialog_qx:
                rl_taskzpz_dialog.setVisibility(View.GONE);
                ll_task_manual.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                break;
            // Send reads the input once and hands off by the channel stored in shareIndex, so an
            // entry must have been tapped first for anything to happen.
            case R.id.tv_taskdialog_fs:
                //发送
                wechartText = et_taskcoment.getText().toString();
                switch (shareIndex) {
                    case 1://新浪微博
                        // The number is passed on unchanged as the argument of sendSahreMessage.
                        sendSahreMessage(3012);
                        break;
                    case 2://微信好友
                        talkDialog();
                        break;
                    case 3://媒体
                        tojump();
                        break;
                    case 4://抖音
                        // Channel 4 also keeps the same input text as douyinTitle, so both
                        // wechartText and douyinTitle hold it when talkDialogDouyin runs.
                        douyinTitle = et_taskcoment.getText().toString();
                        talkDialogDouyin();
                        break;
                }
                break;
            // Opens the current link only when StringUtil.isNull rejects neither null nor empty;
            // otherwise a toast reports the empty link, and the manual panel closes either way.
            case R.id.tv_manual1://打开链接
                if (!StringUtil.isNull(link)) {
                    // Logs the link at warning level before opening it, so every opened link shows
                    // up in the log.
                    Log.w("ct--","tv_manual1 link == "+link);
                    ScreenShotUtil.openUrl(link, this);
                } else {
                    ProjectUtil.show(this, "链接为空!");
                }
                rl_taskzpz_dialog.setVisibility(View.GONE);
                ll_task_manual.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                break;
            // Copies the current link under the same null-or-empty check as opening it, then
            // closes the manual panel in both branches.
            case R.id.tv_manual2://复制链接
                if (!StringUtil.isNull(link)) {
                    ScreenShotUtil.copy(link, this);
                } else {
                    ProjectUtil.show(this, "链接为空!");
                }
                rl_taskzpz_dialog.setVisibility(View.GONE);
                ll_task_manual.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                break;
            // Upload first checks the single-user limit, then picks between the report screen and
            // the gallery by the four parameter strings.
            case R.id.tv_manual3://上传
                /**判断是否达到单人提交上限*/
                if (!noCanSubmit) {
                    // Goes to the report screen when any parameter starts with a character other
                    // than '0'; only when all four start with '0' does the gallery open, for
                    // example "0", "0", "1", "0" leads to the report screen.
                    if ('0' != parmTitle.charAt(0)
                            || '0' != parmUrl.charAt(0)
                            || '0' != parmContent.charAt(0)
                            || '0' != parmAuthor.charAt(0)) {
                        // The extras are read from taskInfo rather than from the parm fields
                        // tested above, and submitCountemp is the number of links in stringList,
                        // for example 3 for three links.
                        Intent reportIntent = new Intent(this, ReportedZpzCommentAcy.class);
                        reportIntent.putExtra("task", taskBean);
                        reportIntent.putExtra("submitCountemp", stringList.size());
                        reportIntent.putExtra("getAttcleNum", taskInfo.getArticleCount());
                        reportIntent.putExtra("maxNum", taskInfo.getMaxNum());
                        reportIntent.putExtra("maxNumSingle", taskInfo.getMaxNumSingle());
                        reportIntent.putExtra("parmTitle", taskInfo.getParmTitle());
                        reportIntent.putExtra("parmUrl", taskInfo.getParmUrl());
                        reportIntent.putExtra("parmContent", taskInfo.getParmContent());
                        reportIntent.putExtra("parmAttach", taskInfo.getParmAttach());
                        reportIntent.putExtra("parmAuthor", taskInfo.getParmAuthor());
                        reportIntent.putExtra("getArticleType", taskInfo.getArticleType());
                        reportIntent.putExtra("taskid", "" + taskInfo.getId());
                        // Request code 0 marks this screen's result when it returns to
                        // onActivityResult.
                        startActivityForResult(reportIntent, 0);
                    } else {
                        /**上传图片*/
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                .showCropFrame(true)//是否显示裁剪矩形边框 圆形剪裁时建议设为false
                                .rotateEnabled(true)//裁剪是否可旋转图片
                                .scaleEnabled(true)//裁剪是否可放大缩小图片
                                .minSelectNum(1)    //最小选择数量
                                .maxSelectNum(2)   //最大选择数量
                                .enableCrop(false)// 是否裁剪
                                .withAspectRatio(9, 18)
                                .compress(true)// 是否压缩
                                .forResult(188);  //结果回调onActivityResult
                    }
                } else {
                    // Limit reached: no screen opens, but the panel-closing steps below still run.
                    ProjectUtil.show(this, "单人提交达到上限!");
                }
                // Runs for every upload outcome, so the dialog is always closed after this action.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                ll_task_manual.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                break;
            // The auto button enables entries per mode, labels the media entry from the current
            // link, and then opens the dialog with the auto panel.
            case R.id.btnauto:
                //自动提交
                if (!noCanSubmit) {
                    isAuto = true;
                    //判断是否有权限
                    try {
                        // Nothing in this block runs unless requestPermission returns true; a
                        // false result leaves the dialog closed and isAuto already set.
                        if (requestPermission()) {
                            // Entries are only ever made visible here and never hidden, so entries
                            // shown in an earlier open stay visible if taskModeIndex changes
                            // later.
                            switch (taskModeIndex) {
                                // Mode 0 shows the weibo, weixin and media entries together.
                                case 0:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    // Labels the media entry from the current link: the first
                                    // matching domain fragment wins, and if none matches the label
                                    // and icon keep their earlier value; the bounds check skips
                                    // labeling when defaultPosition is outside the list.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 1 shows only the media entry and labels it only when
                                // autoTask returns true; when it returns false the break skips the
                                // labeling.
                                case 1:
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    if (!autoTask()) {
                                        break;
                                    }
                                    // Same domain lookup as mode 0, reached only after autoTask
                                    // has returned true.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 2 shows only the weibo entry and leaves the media label
                                // untouched.
                                case 2:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 3 shows only the weixin entry.
                                case 3:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 4 shows the weibo and media entries and labels the media
                                // entry from the current link.
                                case 4:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    // Same domain lookup order as mode 0, so earlier fragments
                                    // take precedence over later ones.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 5 shows the weixin and media entries and labels the media
                                // entry.
                                case 5:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above, guarded by the same
                                    // list-size check.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 6 shows the weixin and weibo entries without the media
                                // entry.
                                case 6:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 7 shows only the douyin entry together with its tip text.
                                case 7:
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 8 shows the douyin entry, its tip and the media entry, and
                                // labels the media entry.
                                case 8:
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 9 pairs the weibo entry with the douyin entry and tip.
                                case 9:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 10 pairs the weixin entry with the douyin entry and tip.
                                case 10:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 11 shows the weibo entry, the douyin entry and tip, and
                                // also refreshes the media label and icon from the current link.
                                case 11:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 12 shows the weixin entry, the douyin entry and tip, and
                                // also refreshes the media label and icon.
                                case 12:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 13 shows the weibo, weixin and douyin entries with the tip.
                                case 13:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 14 shows the weibo, weixin and douyin entries with the tip
                                // and labels the media entry.
                                case 14:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                            }
                            // In mode 1 autoTask is asked again, so it runs twice when it first
                            // returns true; when false, return leaves the dialog closed.
                            if (taskModeIndex == 1) {
                                if (!autoTask()) {
                                    return;
                                }
                            }
                            // Opens the dialog with the auto panel and cancel; the comment panel
                            // and send stay as they were until an entry is chosen.
                            rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                            rl_task_auto.setVisibility(View.VISIBLE);
                            tv_taskdialog_qx.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ProjectUtil.show(this, "单人提交达到上限!");
                }
                break;
            // Manual mode sets isAuto to false before the limit check, so the flag changes even
            // when the limit toast is shown.
            case R.id.btnoauto:
                //手动操作
                isAuto = false;
                if (!noCanSubmit) {
                    tv_taskdialog_qx.setVisibility(View.VISIBLE);
                    rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                    ll_task_manual.setVisibility(View.VISIBLE);
                } else {
                    ProjectUtil.show(this, "单人提交达到上限!");
                }
                break;
            // Moves back one link when possible; at position 0 nothing moves and loadUrl is not
            // called, but the bind check and the progress display still run.
            case R.id.layout_up:
                if (defaultPosition > 0) {
                    shareImageUrl = "";
                    defaultPosition--;
                    loadUrl();
                }
                // Reads the current item even when the position did not move, so stringList must
                // not be empty here.
                if (isBind(stringList.get(defaultPosition))) {
                    btnauto.setVisibility(View.VISIBLE);
                }
                showQmuiProg();
                break;
            // Moves forward one link while position is below size minus 1; for example with three
            // links, position 2 stays at 2 and loadUrl is skipped.
            case R.id.layout_down:
                if (defaultPosition < stringList.size() - 1) {
                    shareImageUrl = "";
                    defaultPosition++;
                    loadUrl();
                }
                // Same bind check as moving back: the auto button can be shown here but is never
                // hidden.
                if (isBind(stringList.get(defaultPosition))) {
                    btnauto.setVisibility(View.VISIBLE);
                }
                // The progress display is requested on every tap, including taps where the
                // position did not move.
                showQmuiProg();
                break;
            // The media entry sets its hint first, so the hint changes even when the empty-link
            // check then rejects the tap.
            case R.id.ll_media_share:
                tv_detail_redcontent.setText("请根据任务要求输入评论内容");
                // Only an exact empty string is rejected; the return skips the panel swap and
                // keeps the previous shareIndex.
                if ("".equals(link)) {
                    ProjectUtil.show(this, "当前任务无链接,请选择手动完成任务!");
                    return;
                }
                // Closes the auto panel and cancel, records channel 3 for the send button, then
                // reopens the container with the comment panel and send.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                shareIndex = 3;
                rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                rl_task_comment.setVisibility(View.VISIBLE);
                tv_taskdialog_fs.setVisibility(View.VISIBLE);
                break;
            // The douyin entry has no link check, so it always records channel 4 and opens the
            // comment panel.
            case R.id.ll_douyin_share:
                tv_detail_redcontent.setText("您以上输入的内容可直接粘贴到转发输入框");
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                shareIndex = 4;
                rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                rl_task_comment.setVisibility(View.VISIBLE);
                tv_taskdialog_fs.setVisibility(View.VISIBLE);
                break;
            // The weibo entry uses the same empty-link check as the media entry and records
            // channel 1.
            case R.id.ll_weibo_share:
                tv_detail_redcontent.setText("请根据任务要求输入评论内容");
                if ("".equals(link)) {
                    ProjectUtil.show(this, "当前任务无链接,请选择手动完成任务!");
                    return;
                }
                // Same swap from the auto panel to the comment panel, with the send button now
                // bound to channel 1.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                shareIndex = 1;
                rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                rl_task_comment.setVisibility(View.VISIBLE);
                tv_taskdialog_fs.setVisibility(View.VISIBLE);
                break;
            // The weixin entry uses the paste hint, rejects only an exact empty link and records
            // channel 2.
            case R.id.ll_weixin_share:
                tv_detail_redcontent.setText("您以上输入的内容可直接粘贴到转发输入框");
                if ("".equals(link)) {
                    ProjectUtil.show(this, "当前任务无链接,请选择手动完成任务!");
                    return;
                }
                // Same swap to the comment panel, with the send button now bound to channel 2.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                shareIndex = 2;
                rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                rl_task_comment.setVisibility(View.VISIBLE);
                tv_taskdialog_fs.setVisibility(View.VISIBLE);
                break;
            // Ids in the annotation with no case here end in this no-op branch.
            default:
                break;
        }
    }

    /*
     * An activity that completes a multi-link task automatically, by checking the current link against
     * the supported news and social platforms and either starting the presenter's send flow or sending
     * the user to bind an account. The current link is stringList at defaultPosition. tojump picks a
     * branch from checkUrlType(link). isBind, run in each branch's condition, records in bindPointMap
     * where that platform sits in bandResultList; the binding screens and the failure callbacks read
     * that index back, so isBind for a platform must run before those lookups. The TaskMultipleView
     * methods give the presenter its message, URLs, cookies and bind list, and receive the
     * per-platform success or failure results.
     */

    /**
     * Acts as the refresh, state-layout, permission and Weibo share callback as well as the
     * presenter's TaskMultipleView, so all of these results arrive on this one object.
     */
    private Dialog dialog;
    /**
     * Returned as-is to the presenter by getWebSiteId.
     */
    private  int webSiteID;

    /**
     * 自动任务
     **/
    private boolean autoTask(){
        // Guards the index first: with two links and defaultPosition 2, no URL is read, the "no
        // link" message is shown and false is returned.
        if(stringList.size()>defaultPosition){
            String url = stringList.get(defaultPosition);
            // Matching is by substring anywhere in the URL. A URL containing qq.com passes only if
            // it does not also contain weixin; anything else shows the unsupported-platform
            // message and returns false.
            if(url.contains("sina.")||url.contains("weibo")||url.contains("163.com")||url.contains("sohu.com")||
                    url.contains("ifeng")||url.contains("thepaper")||url.contains("toutiao")||
                    url.contains("yidianzixun") || (url.contains("qq.com") && !url.contains("weixin"))){
                return  true;
            }else{
                ProjectUtil.show( this,"该平台暂不支持自动完成任务!");
                return  false;
            }
        }else{
            ProjectUtil.show( this, "没有链接不支持自动完成任务!");
            return false;
        }
    }


    /***选择分享平台**/
    private void initDialog(List<ShapeBean> list) {
        // Any exception while building or showing the chooser is printed and swallowed, so no
        // dialog appears.
        try {
            // Closes a chooser that is still open, so that at most one is on screen.
            if (dialog!=null&&dialog.isShowing()) {
                dialog.cancel();
            }
            dialog = new Dialog(context, R.style.dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_shape, null);
            LinearLayout dialogLlCancel = view.findViewById(R.id.dialog_llCancel);
            ShareAdapter adapter =new ShareAdapter(context,list);
            RecyclerView recyclerView = view.findViewById(R.id.dialog_rvList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setRecyclerItemClickListener(new ShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    dialog.cancel();
                    // An entry with a URL proceeds to tojump only when that URL equals the current
                    // link string. Otherwise the click just closes the dialog.
                    if (list.get(position).getUrl()!=null){
                        String url = list.get(position).getUrl();
                        if (url.equals(stringList.get(defaultPosition))){
                            tojump();
                        }

                    }else{
                        // An entry without a URL is dispatched by name: 微信 opens the chat dialog,
                        // 微博 calls sendSahreMessage with 3012, and any other name only closes the
                        // dialog.
                        String name = list.get(position).getName();
                        if(name.contains("微信")){
                            talkDialog();
                       }else if(name.contains("微博")){
                            sendSahreMessage(3012);
                        }
                    }
                }
            });
            dialogLlCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转绑定页面
    public void tojump(){
        // Every branch calls checkUrlType(link) again, and each test runs in order. A bound
        // platform goes to presenter.getWebSiteId. An unbound one gets a toast and opens that
        // platform's binding screen with its bandResultList entry.
        if(checkUrlType(link)==11){
            if(isBind(11)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                // This index was stored by isBind(11) in the condition just above. isBind stores
                // it only when some entry's URL contains sohu.
                int index = bindPointMap.get(11);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                Log.w("ct--","tojump =="+bandResultList.get(index).getId());
                intent.putExtras(bundle);
                // The Sohu and Weibo binding screens use request code 3014. The other platforms
                // use 1008.
                startActivityForResult(intent, 3014);
            }
        }else if(checkUrlType(link)==4){
            if(isBind(4)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(4);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 3014);
            }


        }else if(checkUrlType(link)==5){
            // Type 5 skips the bind check: isWB is cleared and the chat dialog opens through
            // loginWeChat.
            isWB=false;
            loginWeChat();
        }else if(checkUrlType(link)==7){
            if(isBind(7)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(7);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==8){
            if(isBind(8)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(8);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==9){
            if(isBind(9)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(9);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==10){
            if(isBind(10)){
                Log.w("ct--","isBind true link == "+link);
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(10);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==6){
            if(isBind(6)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(6);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==12){
            if(isBind(12)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(12);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==13){
            if(isBind(13)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(13);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else{
            // Reached for any code not handled above, including the case where checkUrlType gives
            // none of them.
            ProjectUtil.show(this,"该任务不支持自动完成!");
        }
    }
    /**
     * Finds the first entry whose websiteUrl contains the platform's substring, stores its index
     * in bindPointMap whatever its status, and returns true only if that entry's bindStatus is 1.
     * The loop stops at the first match, so later duplicates are ignored. For example, with
     * [toutiao status 0, toutiao status 1], isBind(7) stores index 0 and returns false. An unknown
     * type stores nothing and returns false.
     */
    private  boolean isBind(int type){
        boolean flag=false;
        switch (type){
            //新浪微博
            case 4:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("weibo.com")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(4,i);
                        break;
                    }
                }
                break;
            //新浪
            case 13:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("sina.")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(13,i);
                        break;
                    }
                }
            break;
            //搜狐
            case 11:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("sohu")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(11,i);
                        break;
                    }
                }
                break;
            //腾讯新闻
            case 6:
                for (int i=0;i<bandResultList.size();i++){
                    // For type 6, qq.com entries also need the website name 腾讯新闻. Other qq.com
                    // entries are skipped and the scan continues.
                    if (bandResultList.get(i).getWebsiteUrl().contains("qq.com")){
                        if(bandResultList.get(i).getWebsiteName().equals("腾讯新闻")){
                            Log.e("TAG", "tengxun======>===>"+bandResultList.get(i).toString());
                            if (bandResultList.get(i).getBindStatus()==1){
                                flag = true;
                            }
                            bindPointMap.put(6,i);
                            break;
                        }
                    }
                }
                break;
            //今日头条
            case 7:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("toutiao")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                       bindPointMap.put(7,i);
                        break;
                    }
                }
                break;
            //网易
            case 8:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("163.com")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(8,i);
                        break;
                    }
                }
                break;
            //澎湃新闻
            case 9:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("thepaper")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(9,i);
                        break;
                    }
                }
                break;
            //凤凰新闻
            case 10:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("ifeng")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(10,i);
                        break;
                    }
                }
                break;
            //一点资讯
            case 12:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("yidianzixun")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(12,i);
                        break;
                    }
                }
                break;


        }
        return  flag;
    }





    //调用微信登录
    private void loginWeChat() {
        // Any exception from the chat dialog is printed, and the call returns normally.
        try {
            talkDialog();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    private void chooseWbDialog(){
        // The chosen position goes to sendWBMessage: 0 for 转发 and 1 for 评论.
        final String[] items = new String[] {"转发","评论"};
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendWBMessage(which);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void changeClickState() {
        // Each call makes a new Timer whose thread sets canClick to false after 3000 ms. Repeated
        // calls each schedule their own reset.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                canClick = false;
            }
        }, 3000);
    }






    @Override
    public String getMessage() {
        return sendMessage;
    }

    @Override
    public String getWebSite() {
        // Returns an empty string when defaultPosition is past the end of stringList, so the
        // presenter never receives null from here.
        if(stringList.size()>defaultPosition){
            return stringList.get(defaultPosition);
        }else{
            return "";
        }
    }

    @Override
    public void showProgress() {
        if(tipDialog!=null){
            tipDialog.show();
        }
    }

    @Override
    public void hinProgress() {
        if(tipDialog!=null){
            tipDialog.cancel();
        }
    }

    @Override
    public void thePaPerReBind(String msg) {
            Looper.prepare();
           ToastUtils.showShort(msg);
           Log.w("ct--","model sendThePaPer msg == "+msg);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                // After two seconds, reopens the ThePaper binding screen using the index that
                // isBind(9) stored.
                int index = bindPointMap.get(9);
                Intent intent = new Intent(context, BindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
                }
            }, 2000);
            // Runs the message queue on this thread, so the delayed Runnable executes here. The
            // call does not return while the loop runs.
            Looper.loop();


    }

    @Override
    public int getWebSiteId() {
        return webSiteID;
    }

    @Override
    public String getWebUrl() {
        // Same bounds rule as getWebSite: an empty string when the index is out of range.
        if(stringList.size()>defaultPosition){
            Log.w("ct--","tengxun genping url == "+stringList.get(defaultPosition));
            return stringList.get(defaultPosition);
        }else{
            return "";
        }
    }

    @Override
    public List<BindListResponse.ReturnDataBean> getBindList() {
        // Returns the field itself, so the presenter and isBind see the same list object.
        return bandResultList;
    }

    @Override
    public void TodayMessageSuccess(Object result, Object comment,String logText) {
        // Only IOException is caught here. A wrong type for result would throw ClassCastException
        // out of this method. The log call runs before navigation, and String.valueOf turns a null
        // comment into "null".
        try{
            TodaySendMessageBean response = (TodaySendMessageBean) result;
            MoblieLogAdd("2","2","1",logText,"今日头条");
            gotoTodayHeadActivity(response, String.valueOf(comment));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void TodayMessageFailure(String msg) {
        // Ignores msg and reopens the Toutiao binding screen. This relies on an index stored
        // earlier by isBind(7).
        int index = bindPointMap.get(7);
        Intent intent = new Intent(context, BindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bandResultList.get(index));
        intent.putExtras(bundle);
        startActivityForResult(intent, 1008);
    }

    @Override
    public void ThePaPerMessageSuccess(Object comment, Object logText) {
        // Unlike the Toutiao path, this navigates first and logs afterwards, so an IOException
        // from the log call comes after navigation has started. comment must be a String, and
        // logText must be non-null for toString.
        try {
            gotoPengPaiActivity((String) comment);
            MoblieLogAdd("2","2","1",logText.toString(),"澎湃网");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void ThePaPerMessageFailure(String msg) {
        ToastUtils.showShort(msg);

    }

    @Override
    public void WanYiMessageSuccess(Object result,Object comment,Object newsId) {
        try {
            // No MoblieLogAdd call on this path. Both extra arguments are stringified with
            // String.valueOf before navigation.
            WanYiSendMessageResponse response = (WanYiSendMessageResponse) result;
            Log.e("TAG", "==wangyi======"+response.getContent());

            gotoWangYiActivity(response, String.valueOf(comment), String.valueOf(newsId));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void WanYiMessageFailure(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public String getNewsCookie() {
        // todayCookie is only read in the code shown; it is handed to the presenter through this
        // method.
        return todayCookie;
    }

    @Override
    public String getAppCookie() {
        // Reads cookie from the inherited app field.
        return app.cookie;
    }

    /*
     * Handles the results of a multi-site task screen, where a presenter fetches the stored credential
     * of an account bound to a news or social site, and this activity decodes it and starts the send
     * for that site. It then reacts to each send result by logging it, unbinding, or opening a
     * follow-up screen that carries the comment text and task ids. The callbacks run one after another
     * and share state through fields such as todayCookie, weiboInfo, sendMessage, receiverId and
     * bandResultList, so each step relies on the earlier one having set them. The usual order is
     * webUrlSuccess, then the presenter's getCookie, then getCookieSuccess, which picks the site by
     * the sendTo domain. When Weibo account data is not cached, the code asks the server for the bind
     * list, finds the Sina Weibo entry, fetches that account and then opens the next screen. All
     * direct HTTP calls post a JSON body with the app's session cookie in the Cookie header.
     */

    /**
     * The methods shown are TaskMultipleView callbacks plus the private HTTP helpers they start. Each
     * helper posts to a path under GlobalValue.NomalPath() and handles the reply on its own.
     */
    /**
     * JSON parsed from the part of the thepaper credential after the "&&&" separator.
     */
    private JSONObject thePaperUserInfo;
    private String wangyiNickName,wangyiPic,QQPic,QQName;
    private String iFengName;
    private String soHuName;
    private String soHuPic;
    private String yidianPic,yidianName;
    /**
     * Weibo access token read by timelineWb; sendWBmsg uses its own token parameter instead.
     */
    private String token;


    /**
     * 获取授权cookie
     */
    @Override
    public void getCookieSuccess(String object, String sendTo) {
        // The whole body is inside one try, so a parse error, a missing JSON key or a null value
        // is printed and dropped, and no failure toast is shown.
        try {
            AccountResponse accountResponse = JSON.parseObject(object, AccountResponse.class);
            Log.w("ct--", "sohuTest getCookieSuccess accountResponse == " + accountResponse.getReturnData());
            // Decoding is skipped for yidianzixun, so todayCookie keeps the value from the
            // previous call.
            if (!sendTo.contains("yidianzixun")) {
                todayCookie = DesUtil.getInstance(this).decode(accountResponse.getReturnData().getPassword());
            }
            LogUtil.getInstance();
            LogUtil.e("CookieStr", "111CookieStr==" + (todayCookie == null ? "null" : "***"));

            // The branches are tested in order with contains, so the first match wins. A sendTo
            // holding both "weibo" and "sina." goes to the weibo branch, and a qq.com address that
            // contains "weixin" matches no branch.
            if (sendTo.contains("toutiao")) {
                sendNewsMessage(3001);
            } else if (sendTo.contains("163.com")) {
                wangyiNickName = accountResponse.getReturnData().getLoginName();
                // The decoded credential may carry a picture after "&&&&". For "c&&&&p",
                // todayCookie becomes "c" and wangyiPic becomes "p". Any split that gives other
                // than two parts leaves both values unchanged.
                if (todayCookie.contains("&&&&")) {
                    String[] paper_sub = todayCookie.split("&&&&");
                    if (paper_sub.length == 2) {
                        todayCookie = paper_sub[0];
                        wangyiPic = paper_sub[1];
                    }
                }
                sendNewsMessage(3003);

            } else if (sendTo.contains("thepaper")) {
                try {
                    // The JSON user info is parsed before todayCookie is cut. If the parse fails,
                    // the cookie is left whole and sendNewsMessage is skipped, because both sit in
                    // the same inner try.
                    if (todayCookie.contains("&&&")) {
                        String[] paper_sub = todayCookie.split("&&&");
                        thePaperUserInfo = new JSONObject(paper_sub[1]);
                        todayCookie = paper_sub[0];
                    }
                    sendNewsMessage(3004);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (sendTo.contains("ifeng")) {
                // Here loginName is a JSON object. getString("name") throws if the key is absent,
                // which stops the branch before the send. optString("image") gives an empty string
                // instead of throwing.
                String ifeng = accountResponse.getReturnData().getLoginName();
                JSONObject attrs = new JSONObject(ifeng);
                iFengName = attrs.getString("name");
                iFengImage = attrs.optString("image");
                sendNewsMessage(3005);
            }else if (sendTo.contains("weibo")) {
                // The whole response is kept so that sendWBMessageSuccess can read the login name
                // later without another request.
                weiboInfo=accountResponse;
                sendNewsMessage(3200);
            }else if(sendTo.contains("sina.")){
                // This branch uses the stored loginCookie as it is, instead of the decoded
                // password that was already put in todayCookie.
                todayCookie = accountResponse.getReturnData().getLoginCookie();
                weiboInfo=accountResponse;
                sendNewsMessage(3201);
            }else if(sendTo.contains("qq.com")&&!sendTo.contains("weixin")){
                Log.w("ct--", "tengxun genping getCookieSuccess qq.com === ");
                String name = accountResponse.getReturnData().getLoginName();
                // The plain display name "腾讯新闻" is the only loginName not parsed as JSON. In that
                // case QQName and QQPic keep their earlier values.
                if (!name.equals("腾讯新闻")) {
                    JSONObject attrs = new JSONObject(name);
                    QQName = attrs.getString("name");
                    QQPic = attrs.getString("imagePath");
                }
                sendNewsMessage(3002);
            }else if(sendTo.contains("sohu.com")){
                // The send is dispatched before the name is parsed, so a malformed loginName still
                // lets the send go ahead and only leaves soHuName and soHuPic unset.
                sendNewsMessage(3016);
                String name = accountResponse.getReturnData().getLoginName();
                if (!name.equals("搜狐新闻")) {
                    JSONObject attrs = new JSONObject(name);
                    soHuName = attrs.getString("name");
                    soHuPic = attrs.getString("pic");
                }
            }else if (sendTo.contains("yidianzixun")) {
                // A non-empty loginCookie is saved under "yidiancokie" in the "yidian"
                // preferences, and commit writes it before returning. An empty or null value
                // leaves the saved one in place.
                if(!StringUtil.isNull(accountResponse.getReturnData().getLoginCookie())){
                    SharedPreferences mPreferences = getSharedPreferences("yidian", MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mPreferences.edit();
                    mEditor.putString("yidiancokie", accountResponse.getReturnData().getLoginCookie());
                    mEditor.commit();
                }
                Log.w("ct--", "yidiangenpin getCookieSuccess todayCookie == " + (todayCookie == null ? "null" : "***"));
                // Same order as the sohu branch: send first, then parse the display name and
                // picture.
                sendNewsMessage(3017);
                String name = accountResponse.getReturnData().getLoginName();
                if (!name.equals("一点资讯")) {
                    JSONObject attrs = new JSONObject(name);
                    yidianName = attrs.getString("name");
                    yidianPic = attrs.getString("pic");
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCookieFailure(String message) {
        ToastUtils.showShort(message);
    }
    @Override
    public void webUrlSuccess(int webSiteID) {
        // The site id is saved first. The cookie request is keyed by the user's mobile, and its
        // reply comes back through getCookieSuccess or getCookieFailure.
        this.webSiteID = webSiteID;
        Log.w("ct--", "sohuTest webSiteID == " + webSiteID + " ,app.getMobile() == " + app.getMobile());
        presenter.getCookie(app.getMobile());

    }

    @Override
    public void webUrlFailure(String message) {
        ToastUtils.showShort(message);
    }
    /**
     * 发送凤凰信息
     */
    @Override
    public void sendIFengMessageSuccess(Object object, String response,String logText) {
        // The log entry is written before the status is checked, so every success callback is
        // logged, whatever the status.
        MoblieLogAdd("2", "2", "1", logText, "凤凰网");
        String status = response;
        try {
            if (status != null) {
                // Status "115" shows the raw status and unbinds the entry at bindPointMap.get(10).
                // If that key is absent, unboxing null throws, and the local catch swallows it.
                if (status.equals("115")) {
                    ToastUtils.showShort(status);
                    try {
                        int position = bindPointMap.get(10);
                        unbindMethod(bandResultList.get(position).getId(), position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any other status, or a null one, opens the ifeng screen. String.valueOf
                    // turns a null iFengNickName into the text "null".
                    gotoFengHuangActivity(sendMessage, String.valueOf(iFengNickName));

                }
            } else {
                gotoFengHuangActivity(sendMessage, String.valueOf(iFengNickName));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts delAccount for the given site. Only returnCode "100" leads to BindAccountActivity with
     * request code 1008, built from the list entry at position as it stands when the reply
     * arrives.
     */
    private void unbindMethod(int websiteId, final int position) {
        Map<String, String> mapRequest = new HashMap<>();
        try {
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("websiteId", websiteId);
            // Concatenating with "" turns a null receiverId into the text "null".
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/delAccount")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        // Network errors are only logged, and the user sees nothing.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            try {
                                Log.e("TAG", s);
                                JSONObject json = new JSONObject(s);
                                String returnCode = json.getString("returnCode");
                                // Any other return code is ignored without feedback.
                                if ("100".equals(returnCode)) {

                                    Intent intent = new Intent(context, BindAccountActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", bandResultList.get(position));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1008);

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
    @Override
    public void sendIFengMessageFailure(String message) {
        ToastUtils.showShort(message);
    }
    @Override
    public void weboCookieSuccess(String cookieResponse, String logText) {
        try {
            // The progress dialog is closed first, so every path below, including the catch,
            // leaves it closed.
            dismissProg();
            AccountBean bean = JSON.parseObject(cookieResponse, AccountBean.class);

            if (bean.getReturnCode().equals("100")) {
                // The screen size goes out as "height x width". A display reporting point (1080,
                // 1920) gives "1920x1080".
                if (stringList.size() > defaultPosition) {
                    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                    int width = 0;
                    int height = 0;
                    Point point = new Point();
                    wm.getDefaultDisplay().getSize(point);
                    width = point.x;
                    height = point.y;
                    // The account password is decoded and used as the Weibo cookie for the send.
                    String cookie = DesUtil.getInstance(this).decode(bean.getReturnData().getPassword());
                    Log.e("TAG", "=-==============" + getMessage() + "==========" + sendMessage);
                    presenter.sendWbMessage(cookie, stringList.get(defaultPosition), sendMessage, height + "x" + width);
                }
            } else if (bean.getReturnCode().equals("422")) {
                // For "422", the bind flow is started and the "please bind first" toast is shown
                // at once, while the bind-list request is still running.
                requestShareWeibo();
                ToastUtils.showShort("请先绑定");

            } else {
                ToastUtils.showShort(bean.getReturnMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the bind list, takes the first entry whose website name contains "新浪微博", and hands
     * it to requestWBAccountInfo. If no entry matches, nothing further happens.
     */
    private void requestShareWeibo() {
        Map<String, String> mapRequest = new HashMap<>();
        try {
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getBindList")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BindListResponse bindList = JSON.parseObject(response, BindListResponse.class);
                            bandResultList = bindList.getReturnData();
                            for (int i = 0; i < bandResultList.size(); i++) {
                                String websitName = bindList.getReturnData().get(i).getWebsiteName();
                                if (websitName.contains("新浪微博")) {
                                    requestWBAccountInfo(bandResultList.get(i).getId(), bandResultList.get(i));
                                    break;
                                }
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the account of the given bound site and caches it in weiboInfo. It then opens
     * BindAccountActivity with request code 3014, passing the bind entry under "data".
     */
    private void requestWBAccountInfo(int websiteId, final BindListResponse.ReturnDataBean bean) {
        Map<String, String> mapRequest = new HashMap<>();
        try {
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("websiteId", websiteId);
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getAccount")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {

                                // Refreshing the cache here lets a later sendWBMessageSuccess skip
                                // the bind-list lookup.
                                weiboInfo = JSON.parseObject(response,
                                        AccountResponse.class);
                                Intent intent = new Intent(context, BindAccountActivity.class);

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", bean);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 3014);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void weboCookieFailure(String message) {
        dismissProg();
        ToastUtils.showShort(message);
    }

    /**
     * 发WeiBO信息成功回调
     */
    @Override
    public void sendWeiBoMessageSuccess(Object s, Object str) {
        Log.w("ct--","task multi gotoWeiBo sendWeiBoMessageSuccess == "     );

        try {
            // gotoWeiBo can throw IOException, which is only printed.
            gotoWeiBo(sendMessage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void sendWeiboMessageFailure(String s) {
        ToastUtils.showShort(s);

    }
    @Override
    public void shareWeiboCookieSuccess(String object) {
        try {
            // The decoded password has the form "token@uid". "abc@123" stores token "abc",
            // weibotoken "abc" and weibouid "123". A string with no '@', or with more than one,
            // stores nothing.
            BindListAccountResponse bean = JSON.parseObject(object, BindListAccountResponse.class);
            if (bean.getReturnCode().equals("100")) {
                String cookie = bean.getReturnData().getPassword();
                String de_psw = DesUtil.getInstance(this).decode(cookie);
                String[]  tokenStr = de_psw.split("@");
                if(tokenStr.length==2){
                    token = tokenStr[0];

                    SpUtil.getInstance(context).setStringSp("weibotoken", tokenStr[0]);
                    SpUtil.getInstance(context).setStringSp("weibouid", tokenStr[1]);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void shareWeiboCookieFailue(String message) {
        ToastUtils.showShort(  message);

    }
    @Override
    public void shareWeiboWebSitIdSuccess(int webSiteID) {
        // The cookie request that follows reports back through shareWeiboCookieSuccess or
        // shareWeiboCookieFailue.
        this.webSiteID = webSiteID;
        presenter.getShareWeiboCookie(app.getMobile());
    }
    @Override
    public void shareWeiboWebSitIdFailure(String message) {
        ToastUtils.showShort(message);
    }







    /**
     * 发微博成功回调
     */
    @Override
    public void sendWBMessageSuccess(Object response,Object accountResponse,String logText){
        // Uses the cached weiboInfo. If it is null, or its loginName is null, empty or the text
        // "null", the code falls back to requestShareWeiboInfo, which fetches the account and
        // opens the same screen.
        try {
            if (weiboInfo != null) {
                LogUtil.getInstance( );
                LogUtil.e("TAG", "=============>>===>" +
                        weiboInfo.getReturnData().toString());

                // MoblieLogAdd runs only on this cached path. The fallback path opens the screen
                // without writing this log entry.
                MoblieLogAdd("1", "2", "1", logText, "微博");

                String name = weiboInfo.getReturnData().getLoginName();
                String picHead = "";
                if (name == null||name.isEmpty()||name.equals("null")) {
                    requestShareWeiboInfo();
                    return;
                }
                // loginName must be JSON with "name" and "image". If either is missing, a
                // JSONException is thrown and caught below, and no screen opens.
                JSONObject attrs = new JSONObject(name);
                String nickName = attrs.getString("name");
                picHead = attrs.getString("image");

                Intent intent = new Intent();
                intent.setClass(TaskMultipleDetailzpzAcy.this, CommentScreentSinaActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("comment", sendMessage);
                bundle.putString("NickName", nickName);
                // The task is put straight on the intent while the other values go in the bundle.
                // putExtras merges the bundle into the intent's extras, so both reach the next
                // screen.
                intent.putExtra("task", taskBean);
                bundle.putInt("pushType", pushType);

                // pushType 1 takes the ids from pushId and receiverId. Any other value reads
                // taskBean, which must then be non-null.
                if (pushType == 1) {
                    bundle.putString("taskid", pushId);
                    bundle.putString("ReceiverId", "" + receiverId);
                } else {
                    bundle.putString("taskid", "" + taskBean.getId());
                    bundle.putString("ReceiverId", "" + taskBean.getReceiverId());

                }

                // Title and url are always sent empty from here.
                bundle.putString("titleName", "");
                bundle.putString("url", "");
                bundle.putString("taskway", taskway);
                bundle.putString("picHead", picHead);
                intent.putExtras(bundle);
                // Request code 3006 is the same one requestWBInfo uses, so both paths return
                // through the same result handling.
                startActivityForResult(intent, 3006);
            }
            else{
                requestShareWeiboInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs the same bind-list lookup as requestShareWeibo. It ends in requestWBInfo, which opens
     * the screenshot screen directly instead of the bind screen.
     */
    private void requestShareWeiboInfo(){
        try {
            Map<String, String> mapRequest = new HashMap<>();
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getBindList")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BindListResponse bindList = JSON.parseObject(response, BindListResponse.class);
                            bandResultList = bindList.getReturnData();
                            for (int i = 0; i < bandResultList.size(); i++) {
                                String websitName = bindList.getReturnData().get(i).getWebsiteName();
                                if (websitName.contains("新浪微博")) {
                                    requestWBInfo(bandResultList.get(i).getId(),bandResultList.get(i));
                                    break;
                                }
                            }
                        }
                    });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fetches the Sina Weibo account, refreshes weiboInfo, and opens CommentScreentSinaActivity
     * with the same extras and request code as sendWBMessageSuccess.
     */
    private void requestWBInfo(int websiteId,final BindListResponse.ReturnDataBean bean){
        Map<String, String> mapRequest = new HashMap<>();
        try {
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("websiteId", websiteId);
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getAccount")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                Log.e("test", " ;response:" + response);
                                weiboInfo = JSON.parseObject(response, AccountResponse.class);
                                String name = weiboInfo.getReturnData().getLoginName(); String nickName= "";
                                String picHead=  "";
                                // Only a null loginName is skipped, leaving nickName and picHead
                                // empty. The text "null" or other non-JSON fails to parse, so no
                                // screen opens.
                                if (name != null) {
                                    JSONObject attrs = new JSONObject(name);
                                    nickName = attrs.getString("name");
                                    picHead = attrs.getString("image");
                                }


                                Intent intent = new Intent();
                                intent.setClass(TaskMultipleDetailzpzAcy.this, CommentScreentSinaActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("comment", sendMessage);
                                bundle.putString("NickName", nickName);
                                intent.putExtra("task", taskBean);
                                bundle.putInt("pushType", pushType);
                                // The ids are chosen the same way as in sendWBMessageSuccess, so
                                // both paths hand the screen matching taskid and ReceiverId
                                // values.
                                if (pushType == 1) {
                                    bundle.putString("taskid", pushId);
                                    bundle.putString("ReceiverId", "" + receiverId);
                                } else {
                                    bundle.putString("taskid", "" + taskBean.getId());
                                    bundle.putString("ReceiverId", "" + taskBean.getReceiverId());
                                }
                                bundle.putString("titleName", "");
                                bundle.putString("url", "");
                                bundle.putString("picHead", picHead);
                                bundle.putString("taskway", taskway);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 3006);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void sendWBMessageFailure(String s) {
        // Send failures only show the message. No cached state is cleared or retried.
        ToastUtils.showShort(s);
    }

    /*
     * Handles one comment task across several news and social platforms. When the presenter reports a
     * successful post, a success callback opens the matching comment-screenshot screen with the
     * comment text, the account nickname and avatar, and the task and receiver ids. A failure callback
     * instead opens that platform's bind-account screen for the bound entry in bandResultList. The
     * task identity comes from pushId and receiverId when pushType is 1, and from taskBean otherwise.
     * onActivityResult routes the results from these screens, the picture picker and the Weibo SDK
     * handlers.
     */
    private SsoHandler mSsoHandler;
    private String iFengImage;

    /**
     * Only the first bound account whose website name contains the Weibo label is unbound; its
     * list index goes along so the bind screen can reopen with the same entry. If there is no such
     * account, nothing happens.
     */
    @Override
    public void weiboReLogin() {
        for (int i = 0; i < bandResultList.size(); i++){
            if(bandResultList.get(i).getWebsiteName().contains("新浪微博")){
                int websiteId = bandResultList.get(i).getId();
                unbindWbMethod(websiteId,i);
                break;
            }
        }
    }

    @Override
    public void getTengXunIdSuccess(String token,String sendMsg) {
        Log.w("ct--", "tengxun genping getTengXunIdSuccess=== " );
        // The token is stored before tengxunSendMess is called, because getTengxunId returns this
        // field.
        tengxunID = token;
        presenter.tengxunSendMess();
        // Logged only after the send has been started, with the text of the sent comment and the
        // platform label.
        MoblieLogAdd("2","2","1",sendMsg,"腾讯新闻");
    }

    @Override
    public void getTengXunIdFailure(String msg) {
        ToastUtils.showShort(msg);
        // Opens the Tencent bind screen for the entry at key 6 so the user can rebind, with
        // request code 1008.
        int mposition = bindPointMap.get(6);
        Intent intent = new Intent(context, BindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bandResultList.get(mposition));
        intent.putExtras(bundle);
        startActivityForResult(intent,1008);
    }
    @Override
    public String getTengxunId() {
        return tengxunID;
    }

    @Override
    public void tengxunSendMessageSuccess(Object token, Object obj) {
        try {
            // The token argument is only shown to the user; the account details come from obj.
            ToastUtils.showShort(String.valueOf(token));
            // Reads the nested data.userinfo object; a malformed body throws, the catch below
            // prints the error, and no screen opens.
            TengxunMessageSuccessResponse.DataBean.UserinfoBean response = JSON.parseObject(String.valueOf(obj), TengxunMessageSuccessResponse.class).getData().getUserinfo();
            // The screenshot screen opens only when user info is present, with its nick and head
            // as nickname and avatar.
            if(response!=null)
                gotoTengxun(response.getNick(), response.getHead());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tengxunSendMessageFailure(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void sohuSendMessageSuccess(Object msg, Object response,String sendMsg) {
        //发表评论成功跳转至评论页面
        ToastUtils.showShort(String.valueOf(msg));
        // The raw response text becomes the "location" extra of the Sohu screenshot screen.
        gotoSohu(String.valueOf(response));
        MoblieLogAdd("2","2","1",sendMsg,"搜狐新闻");
    }
    @Override
    public void sohuSendMessageFailure(String msg) {
        // Unlike the other failure callbacks, no message is shown here; it goes straight to the
        // Sohu bind screen (key 11, request code 3014).
        int mposition = bindPointMap.get(11);
        Intent intent = new Intent(context, BindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bandResultList.get(mposition));
        Log.w("ct--", "sohuSendMessageFailure tojump ==" + bandResultList.get(mposition).getId());
        intent.putExtras(bundle);
        startActivityForResult(intent,3014);
    }
    @Override
    public void yidianSendMessageSuccess(Object msg, Object response,String sendMsg) {
        ToastUtils.showShort(String.valueOf(msg));
        // The comment's nickname and profile from the parsed response become the screenshot
        // nickname and the location/avatar.
        YiDianMessageResponse yiDianMessageResponse = JSON.parseObject(response.toString(), YiDianMessageResponse.class);
        gotoYiDian(yiDianMessageResponse.getComment().getNickname(), yiDianMessageResponse.getComment().getProfile());
        MoblieLogAdd("2","2","1",sendMsg,"一点资讯");
    }

    @Override
    public void yidianSendMessageFailure(String msg) {
        ToastUtils.showShort(msg);
        // Yidian accounts use key 12 and reuse request code 1008 from the Tencent path.
        int mposition = bindPointMap.get(12);
        Intent intent = new Intent(context, BindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bandResultList.get(mposition));
        intent.putExtras(bundle);
        startActivityForResult(intent,1008);
    }

    private void unbindWbMethod(int websiteId, int position) {
        // A final copy, so the anonymous callback below can read the position.
        final int mPosition = position;
        Map<String, String> header = new HashMap<>();
        String path =  GlobalValue.NomalPath() + "zhAccount/delAccount";

        try {
            // The session cookie authenticates the delete call.
            header.put("Cookie", app.getCookie());
            // Example body: websiteId 3 and receiverId "9" give
            // {"websiteId":3,"paramUserId":"9","platformType":"1","mobile":...}; platformType is
            // always sent as "1".
            JSONObject json = new JSONObject();
            json.put("websiteId", websiteId);
            json.put("paramUserId",""+receiverId);
            json.put("platformType", "1");
            json.put("mobile", app.getMobile());
            OkHttpUtils.postString()
                    .url(path)
                    .headers(header)
                    .content(json.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network errors are only logged; the user is not sent anywhere.
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String vcode, int id) {
                            try {
                                Log.e("TAG",vcode);
                                JSONObject jsonObject = new JSONObject(vcode);
                                String result = jsonObject.getString("returnCode");
                                    // Only returnCode "100" leads on to rebinding; any other code
                                    // is ignored without a message.
                                    if ("100".equals(result)) {
                                        // After the account is deleted, the Weibo bind screen
                                        // opens for the same list entry with request code 3014.
                                        Intent intent = new Intent(context, BindAccountActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", bandResultList.get(mPosition));
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent,3014);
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
     * The screenshot screen for Sohu uses the soHuName and soHuPic fields, so these must be set
     * before a Sohu success arrives.
     */
    private void gotoSohu(String response) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, SommentScreenSoHuActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment", sendMessage);
            bundle.putString("NickName", soHuName);
            bundle.putInt("pushType",pushType);
            // For a pushed task the ids come from the fields; otherwise from taskBean, e.g. id 57
            // and receiver 9 give taskid "57" and ReceiverId "9".
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            // The task goes straight onto the intent; putExtras later merges the bundle, so both
            // sets of extras arrive.
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", "");
            bundle.putString("url", "");
            bundle.putString("location", response);
            bundle.putString("picHead", soHuPic);//这是图片
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            // Request code 3006 is shared by the screenshot screens; onActivityResult takes no
            // task-specific action for it.
            startActivityForResult(intent, 3006);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The nickname fills both NickName and titleName, and the profile string fills both location
     * and picHead.
     */
    private void gotoYiDian(String nickname, String response) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, SommentScreenYiDianActivity.class);
            Bundle bundle = new Bundle();
            Log.w("ct--", "yidiangenpin gotoYiDian nickName == " + nickname+ ", location ==  " + response);
            bundle.putString("comment", sendMessage);
            bundle.putString("NickName", nickname);
            bundle.putInt("pushType",pushType);
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", nickname);
            bundle.putString("url", "");
            bundle.putString("location", response);
            bundle.putString("picHead", response);//这是图片
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            startActivityForResult(intent, 3006);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike Sohu and Yidian, no location extra is added for Tencent.
     */
    private void gotoTengxun(String nickName, String PicHead) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, CommentScreensTengxunActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment", sendMessage);
            bundle.putString("NickName", nickName);
            bundle.putInt("pushType",pushType);
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", "");
            bundle.putString("url", "");
            bundle.putString("picHead", PicHead);//这是图片
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            startActivityForResult(intent, 3006);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The account's login name holds a JSON string with "name" and "image" keys; if either key is
     * missing, JSONException is caught and no screen opens.
     */
    private void gotoShareWeiBo(String text, AccountResponse response) {
        try {
            String name = response.getReturnData().getLoginName();
            // This variant parses without a null check, unlike gotoWeiBo.
            JSONObject json = new JSONObject(name);
            String nickName = json.getString("name");
            String picHead = json.getString("image");
            Intent intent = new Intent();
            intent.setClass(this, CommentScreentSinaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment", text);
            bundle.putString("NickName", nickName);
            bundle.putInt("pushType", pushType);
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", "");
            bundle.putString("url", "");
            bundle.putString("picHead", picHead);//这是图片
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            startActivityForResult(intent, 3006);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the account from the weiboInfo field rather than from a parameter, so weiboInfo must
     * be loaded first.
     */
    private void gotoWeiBo(String text) throws IOException {
        try {
            Log.w("ct--","task multi gotoWeiBo text == "+text);
            String name = weiboInfo.getReturnData().getLoginName();
            String nickName = "";
            String picHead = "";
            // With no login name, nickname and avatar stay empty strings and the screen still
            // opens.
            if (name!=null) {
                JSONObject json = new JSONObject(name);
                nickName = json.getString("name");
                picHead = json.getString("image");
            }
            Intent intent = new Intent();
            intent.setClass(this, CommentScreentSinaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment", text);
            bundle.putString("NickName", nickName);//微博的用户昵称
            bundle.putInt("pushType",pushType);
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", "");
            bundle.putString("url", "");
            bundle.putString("picHead", picHead);//这是图片微博的用户头像
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            startActivityForResult(intent, 3006);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Here the comment extra is the urlwww argument rather than sendMessage; the nickname and
     * avatar come from the iFengName and iFengImage fields.
     */
    private void gotoFengHuangActivity(String urlwww, String jsonUrl) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, CommentScreenshotActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", urlwww);
        bundle.putString("NickName", iFengName);//这是昵称
        bundle.putInt("pushType",pushType);
        if(pushType==1){
            bundle.putString("taskid", pushId);
            bundle.putString("ReceiverId", ""+receiverId);
        }else {
            bundle.putString("taskid", ""+taskBean.getId());
            bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
        }
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", titleName);
        bundle.putString("url", "");
        bundle.putString("picHead", iFengImage);//这是图片
        bundle.putString("taskway", taskway);//这是任务类型
        intent.putExtras(bundle);
        // Request code 0 is used only by this screen and has no branch in onActivityResult.
        startActivityForResult(intent, 0);
    }


    /**
     * Nickname and avatar come from the user object of the NetEase send response; urlwww becomes
     * the title.
     */
    private void gotoWangYiActivity(WanYiSendMessageResponse response, String urlwww, String jsonUrl) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, CommentScreentWangYiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", sendMessage);
        bundle.putString("NickName", response.getUser().getNickname());//这是昵称
        bundle.putInt("pushType",pushType);
        if(pushType==1){
            bundle.putString("taskid", pushId);
            bundle.putString("ReceiverId", ""+receiverId);
        }else {
            bundle.putString("taskid", ""+taskBean.getId());
            bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
        }
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", urlwww);
        bundle.putString("url", "");
        bundle.putString("taskway", taskway);//这是任务类型
        bundle.putString("picHead", response.getUser().getAvatar());//这是图片
        Log.e("TAG", "===========wanguo=========" + response.getUser().getAvatar());
        intent.putExtras(bundle);
        startActivityForResult(intent, 3006);
    }


    /**
     * The title comes from taskBean.getContent() whatever pushType is, so taskBean must be set
     * even for pushed tasks.
     */
    private void gotoTodayHeadActivity(TodaySendMessageBean response, String urlwww) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, CommentScreentShotTodayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", urlwww);
        // The Toutiao nickname and profile image come from the data block of the send response.
        bundle.putString("NickName", response.getData().getUser_name());//这是昵称
        bundle.putInt("pushType",pushType);
        if(pushType==1){
            bundle.putString("taskid", pushId);
            bundle.putString("ReceiverId", ""+receiverId);
        }else {
            bundle.putString("taskid", ""+taskBean.getId());
            bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
        }
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", taskBean.getContent());
        bundle.putString("url", "");
        bundle.putString("picHead", response.getData().getUser_profile_image_url());//这是图片
        bundle.putString("taskway", taskway);//这是任务类型
        intent.putExtras(bundle);
        startActivityForResult(intent, 3006);
    }


    /**
     * The checks below do not exclude each other: resultCode 201 and requestCode 3015 are handled
     * whatever else matches, and the SDK handlers at the end get every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG","=========>=====>=="+resultCode);
        // Result code 201 means the returned intent carries a "douyinurl" to download, whatever
        // the request code.
        if (resultCode==201){
            String douyinUrl = data.getStringExtra("douyinurl");
            String savePath ="";
            // The save folder is Downloads/attach/ followed by today's date in yyyy-MM-dd form;
            // with no mounted card savePath stays empty, yet the download is still started.
            if (SDCardHelper.isSDCardMounted()) {
                String downDir = Environment
                        .getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath().toString();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                long l = System.currentTimeMillis();
                Date date = new Date(l);
                savePath = downDir + File.separator+"attach"+File.separator +format.format(date);
            }

            // A new loading dialog is built for every download; it is shown only if it is not
            // already visible.
            tipDiaweblog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("附件下载中").create();
            if (tipDiaweblog != null) {
                if (!tipDiaweblog.isShowing())
                    tipDiaweblog.show();
            }
            // The file is named after the task id, e.g. id 42 gives "42.mp4"; this reads taskInfo,
            // so taskInfo must be loaded.
            downLoad(douyinUrl, savePath, taskInfo.getId() + ".mp4", 2);
        }


        // Returning from request code 3015 retries the Weibo share with the saved message, id and
        // account, even when the screen was cancelled.
        if (requestCode == 3015) {
            Log.e("TAG","=========>=====>=="+resultCode);
            requestWeiboShare(sendMessage, weiboID, returnShareWeiboDataBean);
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 keeps its result in this activity and in AppData; when isWB is set,
            // the Weibo chooser opens next.
            if (requestCode == 1) {
                result = resultCode;
                intent = data;
                ((AppData) getApplication()).setResult(result);
                ((AppData) getApplication()).setIntent(intent);
                if (isWB) {
                    chooseWbDialog();
                }
            } else if (requestCode == 188) {
                //图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                showQmuilodingProg();
                for (int i = 0; i < selectList.size(); i++) {
                    Log.i("test", "裁剪后的图片" + ":" + selectList.get(i).getCompressPath());
                    fileUpload(new File(selectList.get(i).getCompressPath()));
                }
            } else if (requestCode == 3006) {
            } else if (requestCode == 1006) {
                // 1006 reloads task info and repeats the list request; 1007 reloads task info
                // only.
                getTaskInfo();
                request();
            } else if (requestCode == 1007) {
                getTaskInfo();
            } else if (requestCode == 1008 || requestCode == 3014) {
                handler.sendEmptyMessage(1008);
            }
        } else if (resultCode == 2) {
            getTaskInfo();
        } else if (resultCode == 3) {
            getTaskInfo();
        }
        // The SSO and share handlers get every result, so Weibo login and share callbacks arrive
        // whichever branch ran above.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
    }

    /**
     * The dialog shows only when it exists and is hidden, and is always dismissed 5 seconds later
     * whether or not the uploads have finished.
     */
    public void showQmuilodingProg() {
        if (lodingDialog != null) {
            if (!lodingDialog.isShowing()) {
                lodingDialog.show();
                // The Handler binds to the calling thread's looper, so this must be called on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        lodingDialog.dismiss();
                    }
                }, 5000);
            }
        }
    }

    /**
     * Safe to call repeatedly; it acts only when the dialog exists and is showing.
     */
    public void dismissQmuilodingProg() {
        if (lodingDialog != null) {
            if (lodingDialog.isShowing()) {
                lodingDialog.dismiss();
            }
        }
    }


    public void getIpush() {
        // Sets the inherited requestCode to 4 before the request starts.
        requestCode = IPUSH;
        IpushApi iPushApi = new IpushApi();
        iPushApi.setShowProgress(showProgress);
        iPushApi.setHeader(app.getCookie());
        // The task id comes from taskInfo for pushed tasks and from taskBean otherwise, matching
        // the goto methods.
        if (pushType == 1) {
            iPushApi.setId(""+taskInfo.getId());
        } else {
            iPushApi.setId(""+taskBean.getId());
        }
        iPushApi.setPageNo(pageNo);
        // The receiver's user id is added only when the app's isUser flag is false, using
        // receiverId or taskBean's receiver id by pushType.
        if (!app.isUser){
            if(pushType==1){
                iPushApi.setParamUserId(receiverId);
            }else {
                iPushApi.setParamUserId(""+taskBean.getReceiverId());
            }
        }
        // The request runs through the inherited pClass helper with this activity as context.
        pClass.startHttpRequest(this, iPushApi);
    }

    /*
     * Drives the completion of a repost, comment and like task: it builds the upload and push requests
     * and picks how the task was finished. It also offers the apps or links used to carry the task
     * out, and handles the Weibo repost and comment input. Every request goes through
     * pClass.startHttpRequest after requestCode is set (18 for upload, 5 for push), so the shared
     * response handling can tell the calls apart. taskway holds the allowed completion codes as a
     * comma-separated string. A single code is submitted at once, and several codes open a check
     * dialog. The chosen code is written to articleWay just before pushApi reads it and is cleared
     * right after.
     */

    /**
     * @Description 转评赞检测
     */
    private CommentDialog commentDialog;

    /**
     * Uploads a picture with requestCode 18. The extension is the text after the last dot, so
     * "a.mp4" gives "mp4" and is rejected with a toast before any request. A name with no dot
     * yields the whole name, which is uploaded. The check ignores case, so "A.MP4" is
     * rejected too.
     */
    private void fileUpload(File file) {
        Log.w("ct--", "teskmultiple fileUpload file == " + file);
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(false);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        // When StringUtil treats the name as null or empty, no image is attached but the request
        // is still sent below.
        if (!StringUtil.isNull(file.getName())) {
            String fileStr = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (fileStr.equalsIgnoreCase("mp4") || fileStr.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "不支持该类型文件!");
                return;
            } else {
                uploadFileApi.setImg(file);
            }
        }

        // The task id goes with the upload only when all four parameter strings start with '0'.
        // charAt(0) needs each of them to be non-null and non-empty when this runs.
        if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0)
                && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
            uploadFileApi.setUploadFileTaskId("" + taskInfo.getId());
        }
        pClass.startHttpRequest(this, uploadFileApi);

    }

    /**
     * Maps how many codes taskway lists to dialogIndex. One of 1 to 3 gives 1, two of 1 to 3 give
     * 2 ("2,1" gives 2), three of 1 to 3 give 3, and four including 4 give 4. Strings such as "4"
     * alone or "1,4" match nothing.
     */
    private void submitCommon(){
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {
            dialogIndex = 1;
        } else if ("1,2".equals(taskway) || "2,1".equals(taskway) || "1,3".equals(taskway) || "3,1".equals(taskway) || "2,3".equals(taskway) || "3,2".equals(taskway)) {
            dialogIndex = 2;
        } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway) || "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
            dialogIndex = 3;
        } else if ("1,2,3,4".equals(taskway) || "1,3,2,4".equals(taskway) || "2,1,3,4".equals(taskway) || "2,3,1,4".equals(taskway) || "3,2,1,4".equals(taskway) || "3,1,2,4".equals(taskway) ||
                "4,1,2,3".equals(taskway) || "4,1,3,2".equals(taskway) || "1,2,4,3".equals(taskway) || "1,3,2,4".equals(taskway) || "2,3,4,1".equals(taskway) || "2,1,4,3".equals(taskway) ||
                "3,1,2,4".equals(taskway) || "3,1,4,2".equals(taskway) || "4,2,1,3".equals(taskway) || "4,2,3,1".equals(taskway) || "3,2,4,1".equals(taskway) || "3,4,1,2".equals(taskway) ||
                "4,3,1,2".equals(taskway) || "4,3,2,1".equals(taskway) || "1,3,4,2".equals(taskway) || "2,4,1,3".equals(taskway) || "3,4,2,1".equals(taskway) || "2,4,1,3".equals(taskway) ||
                "1,4,2,3".equals(taskway) || "1,4,3,2".equals(taskway)) {
            dialogIndex = 4;
        }
        // showSingleAlertDialog decides again from taskway itself whether to submit directly or to
        // ask the user.
        TaskMultipleDetailzpzAcy.this.showSingleAlertDialog(dialogIndex);
    }


    /**
     * Sends the completion report with requestCode 5. Title, text and completion way come from
     * webTitle, wechartText and articleWay, while url, remark and author are always sent empty.
     */
    private void pushApi() {
        requestCode = PUSH;
        PushApi pushApi = new PushApi();
        pushApi.setShowProgress(showProgress);
        pushApi.setHeader(app.getCookie());
        // pushType 1 takes the ids stored in fields; every other value reads them from taskBean,
        // which must then be non-null.
        if (pushType == 1) { //用于首页task
            pushApi.setId(pushId);
            pushApi.setParamUserId(receiverId);
        } else {
            pushApi.setId(taskBean.getId() + "");
            pushApi.setParamUserId(taskBean.getReceiverId() + "");
        }
        pushApi.setTitle(webTitle);
        pushApi.setContent(wechartText);
        pushApi.setArticleWay(articleWay);
        pushApi.setUrl("");
        pushApi.setRemark("");
        pushApi.setAuthor("");

        // Only media entries whose name and file path are both non-empty become a FileBean built
        // from the entry's img value and name. If none qualify, no file data is attached.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    fileBeans.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                }
            }

            if (fileBeans.size() > 0) {

                pushApi.setFileData(fileBeans);
            }
        }

        pClass.startHttpRequest(this, pushApi);
    }

    /**
     * A taskway holding a single code from 1 to 4 is submitted immediately with that code.
     * Anything else opens a MyDialogCheck built from the taskway string, and the user's selection
     * becomes articleWay.
     */
    public void showSingleAlertDialog(int dialogIndex) {
        Log.w("ct--", "showSingleAlertDialog taskway == " + taskway);
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)||"4".equals(taskway)) {
            articleWay = taskway;
            pushApi();
            // pushApi copies articleWay while building the request, so clearing it here keeps a
            // later call from reusing this choice.
            articleWay = "";
        }else {

            final MyDialogCheck myDialog = new MyDialogCheck(TaskMultipleDetailzpzAcy.this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String messages) {
                    articleWay = messages;
                    // An empty selection only shows a toast and leaves the dialog open. Cancel
                    // closes it without sending anything.
                    if (articleWay.equals("")) {
                        ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "请选择任务完成方式!");
                    } else {
                        pushApi();
                        articleWay = "";
                        myDialog.dismiss();
                    }
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();

        }
    }

    /**
     * Follows the same decision as showSingleAlertDialog: direct submit for a single code,
     * otherwise the selection dialog. The completion way comes from taskway and the dialog, not
     * from the argument.
     */
    private void submitOnlyFileCommon(int dialogIndex) throws Exception {
        Log.w("ct--", "submitOnlyFileCommon taskway == " + taskway);
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)||"4".equals(taskway)) {
            articleWay = taskway;
            pushApi();
            articleWay = "";
        }else {

            final MyDialogCheck myDialog = new MyDialogCheck(TaskMultipleDetailzpzAcy.this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String messages) {
                    articleWay = messages;
                    if (articleWay.equals("")) {
                        ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "请选择任务完成方式!");
                    } else {
                        pushApi();
                        articleWay = "";
                        myDialog.dismiss();
                    }
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();

        }
    }

    /**
     * Asks whether to install the missing browser. On confirm, ProjectUtil.launchAppDetail opens
     * the details page for the package named below with an empty second argument.
     */
    public void showDialog() {
        final MyDialog myDialog = new MyDialog(TaskMultipleDetailzpzAcy.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("未安装QQ浏览器，是否立即安装？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                ProjectUtil.launchAppDetail(TaskMultipleDetailzpzAcy.this, "com.tencent.mtt", "");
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
     * Offers to repost an already reposted task. On confirm it opens TaskAddAcy with the task id,
     * tasktype 3 and the receiver id, taken from pushId and receiverId when pushType is 1 and from
     * taskBean otherwise.
     */
    public void showShareTask() {
        final MyDialog myDialog = new MyDialog(TaskMultipleDetailzpzAcy.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("此任务已转发过，是否需要再次转发？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                Intent it = new Intent(TaskMultipleDetailzpzAcy.this, TaskAddAcy.class);
                it.putExtra("taskid", pushType == 1 ? pushId : taskBean.getId() + "");
                it.putExtra("tasktype", 3);
                it.putExtra("paramUserId", pushType == 1 ? receiverId : "" + taskBean.getReceiverId());
                startActivity(it);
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
     * Requests no permission itself and goes straight to the Weibo or chat flow chosen in
     * startIntent.
     */
    public void askForPermission() {
        startIntent();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the result to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returns true only when write access is already held. Otherwise it starts an asynchronous
     * request under READ_AND_WRITE_EXTERNAL_STORAGE and returns false. The outcome then arrives
     * through the callbacks, which act only when the code equals READ_AND_WRITE_EXTERNAL_STORAGE.
     */
    public boolean requestSaveStorage() {
        boolean isHasPermission = EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isHasPermission) {
            EasyPermissions.requestPermissions(this, "打开读写手机存储权限", READ_AND_WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d("test", "onPermissionsGranted:" + requestCode + ":" + perms.size());
        if (requestCode != READ_AND_WRITE_EXTERNAL_STORAGE) {
            return;
        }
        for (int i = 0; i < perms.size(); i++) {
            // tojump runs for each granted write permission in the list; a granted read permission
            // triggers nothing.
            if (perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                tojump();
            } else if (perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 读权限无需处理
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("test", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        if (requestCode != READ_AND_WRITE_EXTERNAL_STORAGE) {
            return;
        }
        for (int i = 0; i < perms.size(); i++) {
            if (!perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 被拒绝的权限不做处理
                perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Checks both storage permissions together. When either is missing, it asks for both with an
     * empty rationale and returns false, and the answer arrives through onPermissionsGranted.
     */
    public boolean requestPermission() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean isHasPermissions = EasyPermissions.hasPermissions(this, perms);
        if (!isHasPermissions) {
            EasyPermissions.requestPermissions(this, "", READ_AND_WRITE_EXTERNAL_STORAGE, perms);
            return false;
        } else {
            return true;
        }
    }


    private void startIntent() {
        // isWB chooses between the Weibo choice dialog and the chat dialog.
        if (!isWB) {
            requestWindown();
        } else {
            chooseWbDialog();
        }
    }

    public void requestWindown() {
        try {
            // Any exception thrown while showing the chat dialog is only logged, so the caller
            // never sees a failure.
            showWechatDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 发起微信授权请求
    private void test() {
        // Builds an authorization request with the user-info scope and a fixed state string and
        // sends it through app.getApi(). The result returns asynchronously through the SDK, not to
        // this method.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        app.getApi().sendReq(req);
    }

    private void openWeChatApplication() {
        // Launches the package from its launcher intent directly, with no install check and no
        // link fallback, unlike the three methods below.
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        this.startActivity(intent);
    }

    /**
     * Like the two methods after it, this opens the news app when it is installed and otherwise
     * opens link in a browser through ScreenShotUtil, so link must be set first.
     */
    private void openToujiaoApplication() {
        if (checkAppInstalled(TaskMultipleDetailzpzAcy.this, "com.ss.android.article.news")) {
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news");
            this.startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }

    }

    private void openTencetApplication() {
        if (checkAppInstalled(TaskMultipleDetailzpzAcy.this, "com.tencent.news")) {
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.tencent.news");
            this.startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    private void openWangyiApplication() {
        if (checkAppInstalled(TaskMultipleDetailzpzAcy.this, "com.netease.newsreader.activity")) {
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.netease.newsreader.activity");
            this.startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    public int checkUrlType(String url) {
        int type=1;
        try {
            urlType[0] = url.indexOf("weixin.qq.com");
            urlType[1] = url.indexOf("weibo.");
            urlType[2] = url.indexOf("blog.");
            urlType[3] = url.indexOf("bbs.");
            urlType[4] = url.indexOf("bbs1.");
            urlType[5] = url.indexOf("tieba.");
            urlType[6] = url.indexOf("forum.");
            urlType[7] = url.indexOf("qq.com");
            urlType[8] = url.indexOf("toutiao");
            urlType[9] = url.indexOf("163.com");
            urlType[10] = url.indexOf("thepaper");
            urlType[11] = url.indexOf("ifeng");
            urlType[12] = url.indexOf("sohu");
            urlType[13] = url.indexOf("yidianzixun");
            urlType[14] = url.indexOf("sina.");
            Log.w("ct--", "task multi checkUrlType url = " + url);
            Log.w("ct--", "task multi checkUrlType urlType == " + urlType[14]);

            if (urlType[0] != -1) {
                return 5;   //微信
            } else if (urlType[1] != -1) {
                return 4;   //微博
            } else if (urlType[2] != -1) {
                return 3;   //博客
            } else if (urlType[3] != -1 || urlType[4] != -1 || urlType[5] != -1 || urlType[6] != -1) {
                return 2;   //论坛
            } else if (urlType[7] != -1) {
                return 6;   //腾讯
            } else if (urlType[8] != -1) {
                return 7;   //头条
            } else if (urlType[9] != -1) {
                return 8;   //网易
            } else if (urlType[10] != -1) {
                return 9;   //澎湃
            } else if (urlType[11] != -1) {
                return 10;   //凤凰
            } else if (urlType[12] != -1) {
                return 11;   //搜狐
            } else if (urlType[13] != -1) {
                return 12;   //一点
            } else if (urlType[14] != -1) {
                return 13;   //新浪
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return type;
    }

    /**
     * Fetches the Weibo profile for token and uid, then stores name and profile_image_url both in
     * app and in SpUtil preferences. A blank value is stored as "...". A missing key makes
     * getString throw, and then nothing more is stored. Network errors are only logged.
     */
    public void getUserInfo(String token, String uid) {
        String url = "https://api.weibo.com/2/users/show.json";
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("uid", uid);
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("test", "request:;Exception:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("test", "response:" + response);
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                    String wbName = json.getString("name");
                    String wbImgUrl = json.getString("profile_image_url");
                    if (!StringUtil.isNull(wbName)) {
                        app.setWbName(wbName);
                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("name", wbName);
                    } else {
                        app.setWbName("...");
                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("name", "...");
                    }

                    if (!StringUtil.isNull(wbImgUrl)) {
                        app.setWbImgUrl(wbImgUrl);
                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("profile_image_url", wbImgUrl);
                    } else {
                        app.setWbImgUrl("...");
                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("profile_image_url", "...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * witch 0 opens a repost input and any other value a comment input, both with numberShare as
     * the limit. The send listener is attached after show(), so it must stay set before the user
     * can press send.
     */
    public void sendWBMessage(final int witch) {

        if (witch == 0) {
            commentDialog = new CommentDialog(TaskMultipleDetailzpzAcy.this, "转发", numberShare);
        } else {
            commentDialog = new CommentDialog(TaskMultipleDetailzpzAcy.this, "评论", numberShare);
        }
        commentDialog.show();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String inputTxt) {
                // Blank input sends nothing, but the dialog is still dismissed at the end.
                if (!StringUtil.isNull(inputTxt)) {
                    Log.w("ct--", "sendWBMessage numberShare == " + numberShare);
                    // With numberShare 10, a 9-character text only shows a toast, and the dialog
                    // still closes below, so the user must reopen it to retry.
                    if (numberShare != 999) {
                        if (inputTxt.length() < numberShare) {
                            ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
                        } else {
                            if (witch == 0) {
                                sendWBmsg(token, inputTxt, link);
                            } else if (witch == 1) {
                                // 评论
                                try {
                                    sendCommentWBMsg(token, inputTxt, link);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Only witch 0 and 1 send anything; any other value shows a comment dialog
                        // that never posts.
                        if (witch == 0) {
                            sendWBmsg(token, inputTxt, link);
                        } else if (witch == 1) {
                            try {
                                sendCommentWBMsg(token, inputTxt, link);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs on every path (sent, too short or blank), so each press of send closes the
                // dialog.
                commentDialog.dismiss();

            }
        });
    }

    /*
     * Takes the comment a user types for a task and publishes it to one of several outlets. These are
     * a Weibo comment or repost through the Weibo open API, an iFeng comment posted with the caller's
     * cookies, or a hand-off to a screenshot screen. The send methods check the EditText text against
     * numberShare, store it in sendMessage, and post it to the shared handler as a Message whose what
     * is the caller's index. The network helpers end by launching a result screen carrying taskBean
     * and the text. handler, taskBean, taskInfo, stringList and shareHandler are read without null
     * checks, so they must be set before these paths run.
     */
    /**
     * Replaced by timelineWb with the idstr of the user's newest status. sendCommentWBMsg uses a
     * local of the same name, not this field.
     */
    private String blogId;
    private String urlAddress;

    /**
     * Map转换为请求参数
     *
     * @param map
     * @return
     */
    public String paramsConvertUrl(Map<String, String> map) {
        // Joins the entries in the map's iteration order, without URL-encoding, as key=value pairs
        // each followed by '&'.
        StringBuilder buffer = new StringBuilder("?");
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for( Map.Entry<String, String> entry:entrySet){
            buffer.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String url = buffer.toString();
        // Drops the trailing character, so {a=1, b=2} gives "?a=1&b=2&" and then "?a=1&b=2". An
        // empty map gives "?", which this trims to "".
        return url.substring(0,url.length()-1);
    }

    /**
     * The parameter named thePaperUserInfo hides the field and holds the comment text. It is sent
     * to Weibo and later shown in WanYIInfoActivity.
     */
    private void sendCommentWBMsg(String token1, final String thePaperUserInfo, String weiBoUrl) throws Exception {
        String blogId = "";
        // Takes the last path segment of the post URL, ignoring any query. For example,
        // "u/123/AbC?from=x" cuts to "u/123/AbC" and yields "AbC". With no '/', lastIndexOf
        // returns -1 and the whole string is kept. The segment is then converted by
        // Id2MidUtil.Uid2Mid.
        int i = weiBoUrl.indexOf("?");
        if (i != -1) {
            String url = weiBoUrl.substring(0, i);
            int k = url.lastIndexOf("/");
            blogId = url.substring(k + 1, url.length());
            blogId = Id2MidUtil.Uid2Mid(blogId);
        } else {
            int k = weiBoUrl.lastIndexOf("/");
            blogId = weiBoUrl.substring(k + 1, weiBoUrl.length());
            blogId = Id2MidUtil.Uid2Mid(blogId);
        }
        try {
            showQmuiProg();
            Map<String, String> map = new HashMap<>();
            map.put("access_token", token1);
            map.put("comment",thePaperUserInfo);
            map.put("id", blogId);
            // Asynchronous form POST of access_token, comment and id to the Weibo comment-create
            // endpoint; the callbacks run later, after this method has returned.
            PostFormBuilder builder = OkHttpUtils.post().url("https://api.weibo.com/2/comments/create.json")
                    .params(map);
                    builder.build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                            ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "由于用户设置，你无法回复评论。");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("test", "response:" + response);
                            dismissQmuiProg();
                            // Any HTTP success response opens the result screen, even when the
                            // body holds an API error, because the body is only logged.
                            gotoActivity(thePaperUserInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty text is dropped silently; otherwise the text goes to the handler as long as it meets
     * numberShare.
     */
    public void sendNewsMessage(int index) {
        if (StringUtil.isNull(et_taskcoment.getText().toString()))
            return;
        Log.w("ct--", "sendNewsMessage numberShare share== " + numberShare);
        // With numberShare 10 and 6 characters typed, a toast reports the shortfall and nothing is
        // sent. With 999, the length is never checked.
        if (numberShare != 999) {
            if (et_taskcoment.getText().toString().length() < numberShare) {
                ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
            } else {
                // The handler receives index in what and the text in obj. sendMessage keeps a copy
                // for later screens, and the three comment views are then hidden.
                Message msg = handler.obtainMessage();
                msg.what = index;
                msg.obj = et_taskcoment.getText().toString();
                sendMessage = et_taskcoment.getText().toString();
                handler.sendMessage(msg);
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
            }
        } else {
            Message msg = handler.obtainMessage();
            msg.what = index;
            msg.obj = et_taskcoment.getText().toString();
            sendMessage = et_taskcoment.getText().toString();
            handler.sendMessage(msg);
            rl_taskzpz_dialog.setVisibility(View.GONE);
            rl_task_comment.setVisibility(View.GONE);
            tv_taskdialog_fs.setVisibility(View.GONE);
        }

    }

    public void sendOtherMessage(int index) {
        // Gives the calling thread its own Looper so the toast and handler calls can work off the
        // main thread.
        Looper.prepare();
        if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
            Log.w("ct--", "sendNewsMessage numberShare share== " + numberShare);
            if (numberShare != 999) {
                if (et_taskcoment.getText().toString().length() < numberShare) {
                    ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = index;
                    msg.obj = et_taskcoment.getText().toString();
                    sendMessage = et_taskcoment.getText().toString();
                    handler.sendMessage(msg);
                    rl_taskzpz_dialog.setVisibility(View.GONE);
                    rl_task_comment.setVisibility(View.GONE);
                    tv_taskdialog_fs.setVisibility(View.GONE);
                }
            } else {
                Message msg = handler.obtainMessage();
                msg.what = index;
                msg.obj = et_taskcoment.getText().toString();
                sendMessage = et_taskcoment.getText().toString();
                handler.sendMessage(msg);
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
            }
        }
        // Looper.loop() runs this thread's message queue and blocks until that looper quits, so
        // the method does not return before then.
        Looper.loop();
    }

    public void sendSahreMessage(int index) {
        // Refreshes numberShare from the task's minWord, where pushType 1 reads taskInfo and 2
        // reads taskBean. Other values keep the previous numberShare. parseInt throws
        // NumberFormatException on non-numeric text.
        if (pushType == 1) {
            numberShare = Integer.parseInt(taskInfo.getMinWord());
        } else if (pushType == 2) {
            numberShare = Integer.parseInt(taskBean.getMinWord());
        }
        // Any space at all rejects the comment, before the length is checked.
        if (et_taskcoment.getText().toString().contains(" ")) {
            ToastUtils.showShort("请不要输入空格");
            return;
        }
        // Spaces were already rejected above, so this only catches completely empty text.
        if (et_taskcoment.getText().toString().replace(" ", "").length() == 0) {
            ToastUtils.showShort("输入的内容为空");
            return;
        }
        if (StringUtil.isNull(et_taskcoment.getText().toString()))
            return;
        Log.w("ct--", "sendNewsMessage numberShare share== " + numberShare);
        if (numberShare != 999) {
            if (et_taskcoment.getText().toString().length() < numberShare) {
                ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
            } else {
                Message msg = handler.obtainMessage();
                msg.what = index;
                msg.obj = et_taskcoment.getText().toString();
                sendMessage = et_taskcoment.getText().toString();
                handler.sendMessage(msg);
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
            }
        } else {
            Message msg = handler.obtainMessage();
            msg.what = index;
            msg.obj = et_taskcoment.getText().toString();
            sendMessage = et_taskcoment.getText().toString();
            handler.sendMessage(msg);
            rl_taskzpz_dialog.setVisibility(View.GONE);
            rl_task_comment.setVisibility(View.GONE);
            tv_taskdialog_fs.setVisibility(View.GONE);
        }

    }

    /**
     * Performs two blocking network calls with execute(), so it must run off the main thread. On
     * IOException, body stays empty, the pattern finds nothing, and the method returns null.
     */
    public JSON sendIFengComment(String newsId, List<String> cookies, String content){
        String body = "";
        Pattern pattern = null;

        try {
            // Supplies commentUrl, title and skey scraped from the article's comment page.
            com.alibaba.fastjson.JSONObject newsInfo = getIFengNewsInfo(newsId);

             // The comment endpoint answers with a script of the form commentJsonVarStr___=...;
             // and the greedy group captures the JSON up to the last ';' on that line.
             pattern  = Pattern.compile("commentJsonVarStr___=(.*);");
                Map<String,String> req = new HashMap<>();
                req.put("from", "pc");
                req.put("quote_id", "undefined");
                req.put("format", "js");
                req.put("callback", "postCmt");
                // Only docName and content are URL-encoded here. doc_url and skey are used as
                // scraped, because map2GetStyle encodes nothing.
                req.put("doc_url", newsInfo.getString("commentUrl"));
                req.put("docName", URLEncoder.encode(newsInfo.getString("title"),"UTF-8"));
                req.put("content", URLEncoder.encode(content,"UTF-8"));
                req.put("skey", newsInfo.getString("skey"));
                Request request = new Request.Builder()
                        .url("https://comment.ifeng.com/post" + map2GetStyle(req))
                        .addHeader("Cookie", listCookie2Str(cookies))
                        .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36")
                        .addHeader("Referer", "http://gentie.ifeng.com/c/comment/" + newsId)
                        .build();
                // Redirects are not followed, so a redirect reply yields its own body, which will
                // usually not match the pattern.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().followRedirects(false).build();
                Response response = okHttpClient.newCall(request).execute();
                body = response.body().string();

        }catch (IOException e){e.printStackTrace();}

        Matcher m = pattern.matcher(body);
        if (m.find()){
            JSON result = JSON.parseObject(m.group(1));
            try {
                // The comment page opens only when the response matched. The parsed result is
                // returned whether or not the launch succeeds.
                gotoFengHuangActivity(content);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        return null;
    }

    /**
     * Concatenates the cookie strings with no separator added, so ["a=1; ", "b=2"] becomes "a=1;
     * b=2", while ["a=1", "b=2"] becomes "a=1b=2".
     */
    public String listCookie2Str(List<String> cookies){
        StringBuffer buffer = new StringBuffer();
        for(String str : cookies){
            buffer.append		(str);
        }
        return buffer.toString();
    }

    /**
     * Builds a query string with "?" before the first entry and "&" before each later one. {x=1,
     * y=2} gives "?x=1&y=2", and a null or empty map gives "".
     */
    public String map2GetStyle(Map<String,String> map) {
        StringBuffer buffer = new StringBuffer();
        if(map!=null && map.keySet().size()>0){
            boolean flag = true;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if(flag==true){
                    buffer.append("?"+entry.getKey()+"="+entry.getValue());
                    flag = false;
                }else{
                    buffer.append("&"+entry.getKey()+"="+entry.getValue());
                }
            }
            return buffer.toString();
        }else{
            return "";
        }
    }

    /*
     * Loads the iFeng comment page of the given news id and parses its allData JSON.
     */
    public com.alibaba.fastjson.JSONObject getIFengNewsInfo(String newsId){
        // '.' does not cross line breaks, so the group runs from "allData = " to the last ';' on
        // the same line. The method returns null when the page has no such line or could not be
        // fetched.
        Pattern pattern = Pattern.compile("allData\\s=\\s(.*);");
        String body = "";
        try {

                Request request = new Request.Builder()
                        .url("https://gentie.ifeng.com/c/comment/" + newsId)
                        .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36")
                        .build();
                // Executed synchronously on the calling thread, with redirects not followed.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().followRedirects(false).build();
                Response response = okHttpClient.newCall(request).execute();
                body = response.body().string();

        }catch (IOException e){e.printStackTrace();}

        Matcher m = pattern.matcher(body);
        if (m.find()) return JSON.parseObject(m.group(1));
        else return null;
    }

    /**
     * The parameter named token is the comment text, shown by WanYIInfoActivity. link is always
     * "1" here, and the real post address travels as "url".
     */
    private void gotoActivity(String token) {
        Intent intent = new Intent();
        intent.setClass(this, WanYIInfoActivity.class);
        intent.putExtra("comment", token);
        intent.putExtra("task", taskBean);
        intent.putExtra("link","1");
        intent.putExtra("url",link);
        startActivityForResult(intent, 0);
    }

    /**
     * The nickname is left empty and a fixed avatar address is used. taskBean is added directly to
     * the intent, while the other values go in the bundle merged by putExtras. Nothing here throws
     * IOException.
     */
    private void gotoFengHuangActivity(String token) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, FengHuangInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", token);
        bundle.putString("NickName", "");
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", titleName);
        bundle.putString("url", urlAddress);
        bundle.putString("picHead", "http://id.ifeng.com/static/images/security/i_wrap_bg_24.png");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    private void gotoPengPaiActivity(String token) throws IOException{
        Log.w("ct--", "task miltiple taskid == "+taskBean.getId());
        Intent intent = new Intent();
        intent.setClass(this, CommentScreenThepaperActivity.class);
        Bundle bundle = new Bundle();
        if (thePaperUserInfo != null) {
            try {
                Log.e("TAGH", "==========-asdasd=====" + thePaperUserInfo.getString("pic") + ", pushId == " + pushId);
                bundle.putString("NickName", thePaperUserInfo.getString("name"));
                bundle.putString("picHead", "https:" + thePaperUserInfo.getString("pic"));
                bundle.putString("comment", token);
                bundle.putInt("pushType", pushType);
                if (pushType == 1) {
                    bundle.putString("taskid", pushId);
                    bundle.putString("ReceiverId", ""+receiverId);
                } else {
                    bundle.putString("taskid", ""+taskBean.getId());
                    bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
                }
                intent.putExtra("task", taskBean);
                bundle.putString("url", urlAddress);
                bundle.putString("data", "");
                bundle.putString("taskway", taskway);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                // Returns right after launching. A JSONException while reading name or pic is
                // logged, and no screen opens.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            try {
                bundle.putString("comment", token);
                intent.putExtra("task", taskBean);
                bundle.putString("url", urlAddress);
                bundle.putString("data", "");
                bundle.putString("taskway", taskway);
                if (pushType == 1) {
                    bundle.putString("taskid", pushId);
                    bundle.putString("ReceiverId", ""+receiverId);
                } else {
                    bundle.putString("taskid", ""+taskBean.getId());
                    bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    //转发微博

    public void sendWBmsg(String token, String token1, String weiBoUrl) {
        if (stringList.size()>defaultPosition){
            try {
                showQmuiProg();
                Map<String, String> map = new HashMap<>();
                map.put("access_token", token);
                map.put("status", token1+stringList.get(defaultPosition));
                // Asynchronous form POST to the Weibo share endpoint. A successful response goes
                // on to timelineWb to find the new post.
                PostFormBuilder builder = OkHttpUtils.post().url("https://api.weibo.com/2/statuses/share.json")
                        .params(map);
                builder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("test", " ;Exception:" + e.getMessage());
                        ToastUtils.showShort("转发失败");
                        dismissProg();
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
        }else {
            ToastUtils.showShort("链接不能为空");
        }

    }

    /**
     * Assumes the first entry of the user's timeline is the repost just made, and stores its idstr
     * in blogId. An empty statuses array throws JSONException, which is logged.
     */
    public void timelineWb() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("access_token", token);//access token
            GetBuilder builder = OkHttpUtils.get().url("https://api.weibo.com/2/statuses/user_timeline.json")
                    .params(map);
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", "request:;Exception:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", "response:" + response);
                    JSONObject replyWb;
                    try {
                        replyWb = new JSONObject(response).getJSONArray("statuses").getJSONObject(0);
                        blogId = replyWb.getString("idstr");
                        dismissQmuiProg();
                        // Opens the Weibo detail page for blogId, using the "weibouid" saved in
                        // SpUtil and the app's auth info.
                        new WeiboPageUtils(TaskMultipleDetailzpzAcy.this,
                                app.getAuthInfo(),
                                taskBean).startWeiboDetailPage(
                                blogId,
                                SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).getStringSp("weibouid"),
                                true
                        );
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
     * 微博分享
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the returned share intent to shareHandler, which reports back through the
        // onWbShareSuccess, Cancel and Fail callbacks below.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        // Only a successful share calls submitCommon before the toast; cancel and fail only show a
        // toast.
        submitCommon();
        ToastUtils.showShort("微博转发成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showShort("微博转发取消");

    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showShort("微博转发失败");
    }

    public void getToken1() {
        // Opens MineAboutAcy with an empty link, without waiting for a result.
        gotoWebActivity("");
    }
    private void gotoWebActivity(String token) {
        Intent intent = new Intent();
        intent.setClass(this, MineAboutAcy.class);
        intent.putExtra("task", taskBean);
        intent.putExtra("link",token);
        startActivity(intent);
    }
    /**
     * Crops the top-left square of side min(width, height) into an RGB_565 bitmap and encodes it
     * as quality-100 JPEG. A 300×500 source gives a 300×300 image of its top rows.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int i;
        int j;
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i,j), null);
            // With needRecycle set, the source bitmap is recycled after drawing, so the caller
            // must not use it again.
            if (needRecycle) bmp.recycle();

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            localBitmap.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {

                i = bmp.getHeight();
                j = bmp.getHeight();
                continue;
            }

            // The loop ends here once the stream has closed; the intermediate bitmap is always
            // recycled by this point.
            return result;
        }
    }

    /*
     * Lets the user finish a sharing task by posting the selected link to the WeChat timeline, with an
     * optional comment copied to the clipboard first. reAllWeChartBindquest fetches the user's bound
     * accounts. For a WeChat entry that is bound, it chains into requestAccountInfo. That response
     * checks the comment length against numberShare, stores the comment and calls shareToWeChat; an
     * unbound entry opens BindAccountActivity for a result instead. shareToWeChat reads shared fields:
     * stringList, defaultPosition, webTitle, shareImageUrl, sendMessage and urlBtm. urlBtm is filled
     * by the background download in returnBitmap, so the downloaded thumbnail is used only if that
     * download has finished before the share.
     */

    /**
     * 任务中心微信微博转文章
     */

    /**
     * Bitmap handed to DrawPictureUtil together with the Info in cutImageWechat.
     */
    /**
     * Written by the download thread in returnBitmap and read on the UI thread by shareToWeChat;
     * null means no image has been decoded yet.
     */
    private Bitmap urlBtm;
    /**
     * Builds a webpage message for stringList at defaultPosition and sends it to the timeline; the
     * text parameter is never read. If the list has no entry at that index, only a toast is shown,
     * and a null stringList throws a NullPointerException at the size check.
     */
    public void shareToWeChat(String text) {
        if (stringList.size() > defaultPosition) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = stringList.get(defaultPosition);
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = webTitle;
            msg.description = webTitle;
            Log.w("ct--", "shareToWeChat test  shareImageUrl 111  == " + shareImageUrl);
            Log.w("ct--", "webpageUrl == " + stringList.get(defaultPosition));

            // A non-empty shareImageUrl selects the branch that prefers the downloaded bitmap. The
            // fixed domain table is used only when urlBtm is still null.
            if (!TextUtils.isEmpty(shareImageUrl)) {
                if (urlBtm != null) {
                    Log.w("ct--", "shareToWeChat test  setThumbImage ");
                    // Scales to exactly 100x100 regardless of aspect ratio, with filtering on. The
                    // scaled copy is recycled right after encoding, while urlBtm is kept for later
                    // shares.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(urlBtm, 100, 100, true);
                    msg.thumbData = bmpToByteArray(resizedBitmap, true);
                    resizedBitmap.recycle();
                    wechatIndex = 0;
                } else {

                    Log.w("ct--", "shareToWeChat urlBtm == null");
                    String webUrl = stringList.get(defaultPosition);
                    // Tests are case-sensitive substring matches over the whole URL, including
                    // path and query, and the first match wins. For example, a link whose host
                    // contains "sina" but whose path contains "weibo" gets index 9, because "sina"
                    // is tested first.
                    if (webUrl.contains("ifeng")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.ifeng_icon));
                        wechatIndex = 1;
                    } else if (webUrl.contains("sohu.com")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_sohu));
                        wechatIndex = 2;
                    } else if (webUrl.contains("qq.com")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_tengxun));
                        wechatIndex = 3;
                    } else if (webUrl.contains("toutiao")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechat_toutiao));
                        wechatIndex = 4;
                    } else if (webUrl.contains("163.com")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_wangyi));
                        wechatIndex = 5;
                    } else if (webUrl.contains("thepaper")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.pengpai_icon));
                        wechatIndex = 6;
                    } else if (webUrl.contains("people")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_renming));
                        wechatIndex = 7;
                    } else if (webUrl.contains("xinhuanet")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_xinhua));
                        wechatIndex = 8;
                    } else if (webUrl.contains("sina")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_xina));
                        wechatIndex = 9;
                    } else if (webUrl.contains("hunantoday")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_hunan));
                        wechatIndex = 10;
                    } else if (webUrl.contains("weibo")) {
                        Log.w("ct--", "tset weibo 1112 === ");
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_weibo));
                        wechatIndex = 12;
                    } else if (webUrl.contains("rednet")) {
                        Log.w("ct--", "tset rednet 1111 === ");
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_rednet));
                        wechatIndex = 13;
                    } else if (webUrl.contains(".voc")) {
                        Log.w("ct--", "tset huashen 1111 === ");
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_huashen));
                        wechatIndex = 14;
                    } else if (webUrl.contains("yidianzixun")) {
                        Log.w("ct--", "tset huashen 1111 === ");
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_yidian));
                        wechatIndex = 15;
                    } else {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                        wechatIndex = 11;
                    }

                }

            } else {
                // No image URL was supplied, so the same domain table runs without trying urlBtm.
                // Here, the first substring match sets index 1 and attaches no thumbnail at all.
                Log.w("ct--", "shareToWeChat urlBtm stringList== " + stringList.get(defaultPosition));
                String webUrl = stringList.get(defaultPosition);
                if (webUrl.contains("ifeng")) {
                    wechatIndex = 1;
                } else if (webUrl.contains("sohu.com")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_sohu));

                    wechatIndex = 2;
                } else if (webUrl.contains("qq.com")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_tengxun));
                    wechatIndex = 3;
                } else if (webUrl.contains("toutiao")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechat_toutiao));
                    wechatIndex = 4;
                } else if (webUrl.contains("163.com")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_wangyi));
                    wechatIndex = 5;
                } else if (webUrl.contains("thepaper")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.pengpai_icon));
                    wechatIndex = 6;
                } else if (webUrl.contains("people")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_renming));
                    wechatIndex = 7;
                } else if (webUrl.contains("xinhuanet")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_xinhua));
                    wechatIndex = 8;
                } else if (webUrl.contains("sina")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_xina));
                    wechatIndex = 9;
                } else if (webUrl.contains("hunantoday")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_hunan));
                    wechatIndex = 10;
                } else if (webUrl.contains("weibo")) {
                    Log.w("ct--", "tset weibo 1111 === ");
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_weibo));
                    wechatIndex = 12;
                } else if (webUrl.contains("rednet")) {
                    Log.w("ct--", "tset rednet 1111 === ");
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_rednet));
                    wechatIndex = 13;
                } else if (webUrl.contains(".voc")) {
                    Log.w("ct--", "tset huashen 1111 === ");
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_huashen));
                    wechatIndex = 14;
                } else if (webUrl.contains("yidianzixun")) {
                    Log.w("ct--", "tset huashen 1111 === ");
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_yidian));
                    wechatIndex = 15;
                } else {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    wechatIndex = 11;
                }
            }

            // The timeline scene posts the link to the user's feed rather than to a chat session.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = sendMessage;
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            app.getApi().sendReq(req);

        } else {
            ToastUtils.showShort("链接不能为空");
        }

    }

    /**
     * 使用网络图片
     *
     * @param url 图片路径
     */
    private void returnBitmap(final String url) {
        // The download runs on a new thread because Android forbids network access on the main
        // thread. There is no callback: the result only lands in urlBtm, so a share made before it
        // finishes uses the domain icons.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A malformed or null URL raises MalformedURLException, which is an
                    // IOException and is caught below, leaving urlBtm unchanged. An undecodable
                    // stream makes decodeStream return null, which overwrites any earlier bitmap.
                    URL imageurl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    urlBtm = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();

                }
            }
        }.start();


    }


    /**
     * Shows a one-button notice that only dismisses itself and triggers nothing else.
     */
    public void showSuccessDialog() {
        final MyDialogTask myDialog = new MyDialogTask(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定", new MyDialogTask.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();

            }
        });
        myDialog.show();

    }
    /**
     * Offers two entries. Index 0 shares the link; index 1 opens a single-image gallery picker
     * whose result returns with request code 188.
     */
    private void showWechatDialog() {
        String[] items = new String[]{"分享到微信", "上传截图"};
        new QMUIDialog.MenuDialogBuilder(TaskMultipleDetailzpzAcy.this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The menu closes before either action, so it is not left behind the share
                        // screen or the gallery.
                        dialog.dismiss();
                        if (which == 0) {
                            shareToWeChat(link);
                        } else if (which == 1) {
                            // Exactly one image must be chosen; compression is on and cropping is
                            // turned off.
                            PictureSelector.create(TaskMultipleDetailzpzAcy.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .freeStyleCropEnabled(true)
                                    .showCropFrame(true)
                                    .rotateEnabled(true)
                                    .scaleEnabled(true)
                                    .minSelectNum(1)
                                    .maxSelectNum(1)
                                    .enableCrop(false)// 是否裁剪
                                    .withAspectRatio(3, 4)// 比例
                                    .compress(true)// 是否压缩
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
     * The parameter shadows the numberShare field, so the message shows the value passed in, not
     * the field.
     */
    private void showdeagreeMessageDialog(int numberShare) {
        final MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
        myDialog.setTitle("注意");
        myDialog.setMessage("该任务包含" + numberShare + "条链接！");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();


            }
        });
        myDialog.show();

    }
        /**
         * Asks for free text and shares on confirm. Non-empty text is copied to the clipboard and
         * saved under "ideawechat"; empty text saves an empty string, so a previous comment is
         * never reused. The share happens in both cases.
         */
        public void editWechatReplay() throws Exception {
            final QMUIDialog.EditTextDialogBuilder editTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(TaskMultipleDetailzpzAcy.this);
            editTextDialogBuilder
                    .setTitle("请在微信粘贴")
                    .setPlaceholder("这一刻的想法...")
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            CharSequence text = editTextDialogBuilder.getEditText().getText();
                            if (text != null && text.length() > 0) {
                                try {
                                    copyText(text.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The same preference key is written by requestAccountInfo, so
                                // whichever share ran last decides the stored comment.
                                SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", text.toString());
                            } else {
                                SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", "");
                            }

                            dialog.dismiss();
                            // Runs even when copyText threw, because that exception is only
                            // printed.
                            shareToWeChat(link);

                        }
                    })
                    .show();
        }

        /**
         * Posts the user id, platform type "1" and mobile number as JSON, with the session cookie
         * as a header, to fetch the list of bindable accounts. Errors are only logged, so a failed
         * request leaves the screen unchanged.
         */
        private void reAllWeChartBindquest() {
            Map<String, String> headers = new HashMap<>();
            try {
                headers.put("Cookie", app.getCookie());
                JSONObject js = new JSONObject();
                js.put("paramUserId", "" + receiverId);
                js.put("platformType", "1");
                js.put("mobile", app.getMobile());
                OkHttpUtils.postString()
                        .url(GlobalValue.NomalPath() + "zhAccount/getBindList")
                        .headers(headers)
                        .content(js.toString())
                        .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("test", " ;Exception:" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {

                                // Every entry whose website name contains "微信" is acted on, not
                                // just the first. A bind status of 1 fetches account info by that
                                // entry's id; any other status opens the bind screen with request
                                // code 1008. Two matching bound entries therefore trigger two
                                // requests and two shares.
                                BindListResponse bindListResponse = JSON.parseObject(response, BindListResponse.class);
                                bandResultList = bindListResponse.getReturnData();
                                for (int i = 0; i < bandResultList.size(); i++) {
                                    if (bindListResponse.getReturnData().get(i).getWebsiteName().contains("微信")) {
                                        if (bindListResponse.getReturnData().get(i).getBindStatus() == 1) {
                                            LogUtil.getInstance().e("TAG>>>>>>>>>", "TAG>>>>>>>>>asdasd=====asd-" + bindListResponse.getReturnData().get(i).toString());
                                            requestAccountInfo(bindListResponse.getReturnData().get(i).getId());
                                        } else {
                                            Intent intent = new Intent(context, BindAccountActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The cast requires ReturnDataBean to implement
                                            // Serializable; otherwise it throws ClassCastException
                                            // inside the callback.
                                            bundle.putSerializable("data", (Serializable) bandResultList.get(i));
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 1008);
                                        }
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                // Catches only errors from building the request, such as a JSONException from put.
                // Failures in the asynchronous callbacks happen later, outside this try.
                e.printStackTrace();
            }
        }

    /**
     * Holds the parsed account response from the most recent getAccount call.
     */
    private AccountResponse accountWeChartResponse;

    /**
     * Same request shape as the bind-list call, plus websiteId. The response handler is what
     * actually performs the share and then hides the comment panels.
     */
    private void requestAccountInfo(int id) {
        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie", app.getCookie());
            JSONObject js = new JSONObject();
            js.put("websiteId", id);
            js.put("paramUserId", "" + receiverId);
            js.put("platformType", "1");
            js.put("mobile", app.getMobile());
            OkHttpUtils.postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getAccount")
                    .headers(headers)
                    .content(js.toString())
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
                                LogUtil.getInstance().e("test", " ;ExceptionTAG==========:" + response);
                                // Parse errors here jump to the outer catch, which skips both the
                                // share and the panel hiding.
                                accountWeChartResponse = JSON.parseObject(response, AccountResponse.class);
                                //判断输入字数
                                if (numberShare != 999) {
                                    // EditText length counts characters. For example, with
                                    // numberShare at 10 and 7 characters typed, a toast reports
                                    // the shortfall and nothing is shared. The panels below are
                                    // still hidden and the text is cleared.
                                    if (et_taskcoment.length() < numberShare) {
                                        ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
                                    } else {
                                        // Non-empty text goes to the clipboard and to preferences;
                                        // empty text stores an empty string. The share follows
                                        // either way.
                                        if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
                                            try {
                                                copyText(et_taskcoment.getText().toString());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", et_taskcoment.getText().toString());
                                        } else {
                                            SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", "");
                                        }
                                        shareToWeChat(link);
                                    }
                                } else {
                                    // The 999 case does the same store-and-share steps with no
                                    // length requirement.
                                    if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
                                        try {
                                            copyText(et_taskcoment.getText().toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", et_taskcoment.getText().toString());
                                    } else {
                                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", "");
                                    }
                                    shareToWeChat(link);
                                }
                                // Closes the comment panel and clears the input after each handled
                                // response, whether or not a share was sent.
                                rl_taskzpz_dialog.setVisibility(View.GONE);
                                rl_task_comment.setVisibility(View.GONE);
                                tv_taskdialog_fs.setVisibility(View.GONE);
                                et_taskcoment.setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Shows a task page in a WebView, lets the user share it to WeChat or Douyin, then draws a share
     * screenshot and uploads it. HelloWebViewClients keeps http(s) navigation inside the same view and
     * injects script that reports large visible images to JSHook.openImage, which stores one as
     * shareImageUrl; HelloWebChromeClient records the page title in webTitle. Comment text is checked
     * against numberShare and saved to preferences before a share starts, and EventBus callbacks
     * finish the flow: wechartInfo draws with DrawPictureUtil, douyinShare with DrawPictureDouYinUtil,
     * and both pass the drawn file to fileUpload. These steps share state only through fields, so
     * wechartText, webTitle, shareImageUrl and FilePath must be set before the matching draw runs.
     */
    @BindView(R.id.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Hands off entirely to reAllWeChartBindquest; nothing else happens here.
     */
    private void talkDialog(){
        reAllWeChartBindquest();
    }

    /**
     　　* @Description: 抖音分享：校验输入的文字后分享，并打开抖音分享
     */
    private void talkDialogDouyin(){
        Log.w("ct--","talkDialogDouyin numberShare == "+numberShare);
        // Example: with numberShare = 10, a 7-character comment only shows the "not enough
        // characters" toast, while 10 or more goes on to copy, save and clear the input. With 999
        // the length check is skipped.
        if (numberShare!=999){//带有输出文字
            if (et_taskcoment.getText().toString().length()<numberShare){
               ToastUtils.showShort("您输入的内容不足"+numberShare+"个字");
            }else{
                if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
                    try {
                        copyText(et_taskcoment.getText().toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // The text is stored under "ideawechat"; an empty comment overwrites that key
                    // with "" so an earlier comment does not remain.
                    SpUtil.getInstance(this).setStringSp("ideawechat", et_taskcoment.getText().toString());
                } else {
                    SpUtil.getInstance(this).setStringSp("ideawechat", "");
                }
                Log.w("ct--"," douyin share shareIndex=== "+shareIndex);
                if (shareIndex==2){
                    shareToWeChat(link);
                }
                // Hides the comment panel and empties the input so the next share starts blank.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
                et_taskcoment.setText("");
            }
        }else{//不带输出文字
            if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
                try {
                    copyText(et_taskcoment.getText().toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
                SpUtil.getInstance(this).setStringSp("ideawechat", et_taskcoment.getText().toString());
            } else {
                SpUtil.getInstance(this).setStringSp("ideawechat", "");
            }
            if (shareIndex==2){
                shareToWeChat(link);
            }
            rl_taskzpz_dialog.setVisibility(View.GONE);
            rl_task_comment.setVisibility(View.GONE);
            tv_taskdialog_fs.setVisibility(View.GONE);
            et_taskcoment.setText("");
        }
        // Runs after the comment branch above, whichever branch was taken.
        if (isAttach){
            if (FilePath==null){
                ToastUtils.showShort("本地视频下载失败不能分享到抖音！");
            }else{
                TikTokUtil.shareDouyinRelase(FilePath,TaskMultipleDetailzpzAcy.this);
            }
        }else{
            Intent intent = new Intent(TaskMultipleDetailzpzAcy.this, WebDouYinActivity.class);
            intent.putExtra("videoUrl", link);
            // Opens the web-based Douyin page for a result under request code 201.
            startActivityForResult(intent,201);
        }
    }



    /**
     　　* @Description: 微信分享输入文字dialog
     */
    private void wechartShareDialog(AccountResponse accountResponse) {
        // The dialog is shown before setContentView and the window changes, and those changes
        // apply to the live window. It is anchored at the bottom, stretched to full width, and has
        // a transparent background and no padding.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.dialog_taskwechat);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM and forcing SOFT_INPUT_STATE_ALWAYS_VISIBLE lets the
        // EditText in this dialog bring up the keyboard as soon as it opens.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final EditText ed_reply = (EditText) window.findViewById(R.id.ed_reply);
        Log.w("ct--","taskmult numberShare == "+numberShare);
        // The hint shows the minimum length, e.g. numberShare = 15 gives "（至少15个字)"; 999 shows no
        // number.
        if (numberShare==999) {//不限字数
            ed_reply.setHint(new SpannableString("这一刻的想法..."));
        }else{//限制了字数
            ed_reply.setHint(new SpannableString("这一刻的想法...（至少" + numberShare + "个字)"));
        }
        LinearLayout bt_publish = (LinearLayout) window.findViewById(R.id.bt_publish);
        bt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stores the trimmed text. It is used later when wechartInfo draws the
                // screenshot, and this listener applies no length check against numberShare.
                wechartText = ed_reply.getText().toString().trim();
                Log.w("ct--","taskmult wechartText.length == "+wechartText.length());
            }
        });
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Bridge object for page script: the injected script calls it as window.hello.
     */
    public class JSHook{
        private ArrayList<String> imgUrlList = new ArrayList<String>();
        /**
         * Time of the last accepted image, in ms. Starting at 0 means the first call always passes
         * the 3-second check.
         */
        private long urlTime = 0;
        @JavascriptInterface
        public void showAlert() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(TaskMultipleDetailzpzAcy.this)
                            .setTitle("系统提示")
                            .setMessage("已落实的不能进行操作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                }
            });
        }

        @JavascriptInterface
        public void openImage(String imageUrl) {
            Log.w("ct--","taskMultiple openImage imageUrl == "+imageUrl);
            // The list holds at most the single URL from this call, so only get(0) is ever used.
            imgUrlList.clear();
            if ((!TextUtils.isEmpty(imageUrl) && imageUrl.contains("png")) || imageUrl.contains("jpg")) {
                // Only absolute http(s) image URLs are kept; relative or data URLs are ignored.
                if(imageUrl.contains("https://")||imageUrl.contains("http://")){
                    Log.w("ct--","taskMultiple openImage addimageUrl == "+imageUrl);
                    imgUrlList.add(imageUrl);
                }
            }
            // 3 秒内只取一次图片
            if(imgUrlList.size()>0 && System.currentTimeMillis() - urlTime > 3000){
                shareImageUrl = imgUrlList.get(0);
                // Passes the accepted URL to returnBitmap right away.
                returnBitmap(shareImageUrl);
                Log.w("ct--","shareToWeChat test  shareImageUrl 333  == "+shareImageUrl);
                urlTime = System.currentTimeMillis();
            }
        }
    }

    /**
     　　* @Description: 页面内的http/https超链接在此WebView中加载，不调用系统浏览器
     */
    private class HelloWebViewClients extends WebViewClient {
        /**
         * Returning true for every URL means the system never handles navigation. http(s) links
         * load in this WebView, and any other scheme is simply dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("taskMultiple", "shouldOverrideUrlLoading1=========>>>" + url);
            if (url.contains("http://") || url.contains("https://")) {
                webView.loadUrl(url);
            }
            return true;
        }

        /**
         * Same handling as the String overload, for the request-based callback.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.e("taskMultiple", "shouldOverrideUrlLoading2=========>>>" + url);
            if (url.contains("http://") || url.contains("https://")) {
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every injected script collects visible img elements larger than 200×200 px and calls
            // openImage for each src. The toutiao variant also removes the top banner and re-hides
            // the comment bar every 10 ms; the weibo variant removes the top bar and editor and
            // resets the main margin.
            if(url.contains("toutiao")){
                webView.loadUrl("javascript:(function(){ document.querySelector('.top-banner-container2').remove();self.setInterval(function(){document.querySelector('.commentbar').hidden = true},10);let imgItems = Object.values(document.getElementsByTagName('img')).filter(item=>{ tempItem = window.getComputedStyle(item);if(tempItem.display != 'none' && tempItem.visibility != 'hidden' && parseInt(tempItem.width.replace('px',''))>200 && parseInt(tempItem.height.replace('px',''))>200){return item;}; }); let imgs = imgItems.map(item=>{window.hello.openImage(item.src); return item.src; }); window.hello.openImage(imgs);})()");
            }else if(url.contains("weibo")){
                webView.loadUrl("javascript:(function(){ document.querySelector('.lite-page-top').remove();document.querySelector('.main').style = 'margin-top:0';document.querySelector('.lite-page-editor').remove();let imgItems = Object.values(document.getElementsByTagName('img')).filter(item=>{ tempItem = window.getComputedStyle(item);if(tempItem.display != 'none' && tempItem.visibility != 'hidden' && parseInt(tempItem.width.replace('px',''))>200 && parseInt(tempItem.height.replace('px',''))>200){return item;}; }); let imgs = imgItems.map(item=>{window.hello.openImage(item.src); return item.src; }); window.hello.openImage(imgs);})()");
            }else{
                webView.loadUrl("javascript:(function(){ let imgItems = Object.values(document.getElementsByTagName('img')).filter(item=>{ tempItem = window.getComputedStyle(item);if(tempItem.display != 'none' && tempItem.visibility != 'hidden' && parseInt(tempItem.width.replace('px',''))>200 && parseInt(tempItem.height.replace('px',''))>200){return item;}; }); let imgs = imgItems.map(item=>{window.hello.openImage(item.src); return item.src; }); window.hello.openImage(imgs);})()");
            }
            super.onPageFinished(view, url);
            // The loading views are hidden only after the page finishes, so they stay up during
            // redirects inside the WebView.
            llProgressBar.setVisibility(View.GONE);
            commonStateLayout.setVisibility(View.GONE);


        }

        /**
         * 处理网页加载错误
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            }
        }

        /**
         * 处理Https证书错误
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts any load with a certificate error, and the page shows nothing for
            // it.
            handler.cancel();
            Log.d("taskMultiple", "onReceivedSslError: ");
        }
    }
    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view,title);
            Log.e("taskMultiple", "====title>><><><><><==" + title);
            webTitle = title;
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("taskMultiple", "onProgressChanged:" + newProgress);
            try {
                // Only full progress (100) dismisses the QMUI progress dialog.
                if (newProgress == 100) {
                    dismissQmuiProg();
                }
                // Every progress callback posts its own scroll-to-top one second later, so one
                // load can queue several scrolls.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    /**
     　　* @Description: 绘制分享截图并上传
     */
    public void cutImageWechat(String sharetext,String imgurl,String if_bg_Img) {
        // Passed as the Info image list and never filled here, so the drawer always gets an empty
        // list.
        List<String> imagelist = new ArrayList<>();
        final DrawPictureUtil drawPictureUtil = new DrawPictureUtil(this);
        drawPictureUtil.setListener(new DrawPictureUtil.Listener() {
            @Override
            public void onSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because the draw listener may be called from a
                        // worker; the media list is cleared so the upload starts from only this
                        // new file.
                        mediaTypeArrayList.clear();
                        fileUpload(new File(path));
                    }
                });
            }
            @Override
            public void onFail() {
                // A failed draw does nothing here; the loading tip shown by wechartInfo is not
                // dismissed on this path.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        // In the Info, name carries if_bg_Img, url carries imgurl, and the icon is the image most
        // recently accepted by openImage.
        Info info = new Info();
        info.setContent(sharetext);
        info.setName(if_bg_Img);
        info.setUrl(imgurl);
        info.setTitle(webTitle);
        info.setWechatIndex(wechatIndex);
        Log.w("ct--","shareToWeChat test  shareImageUrl 222  == "+shareImageUrl);
        info.setImageIcon(shareImageUrl);
        info.setImageList(imagelist);
        drawPictureUtil.setData(info, urlBtm);
        drawPictureUtil.startDraw();
    }
    public void cutImageDouyin(String sharetext,String imgurl,String if_bg_Img) {
        final DrawPictureDouYinUtil drawPictureDouYinUtil = new DrawPictureDouYinUtil(this);
        drawPictureDouYinUtil.setListener(new DrawPictureDouYinUtil.Listener() {
            @Override
            public void onSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaTypeArrayList.clear();
                        fileUpload(new File(path));
                        // The drawn file is deleted once fileUpload returns, and the result is
                        // only logged.
                        Log.w("ct--","cutImageDouyin deleteFile =="+deleteFile(path));
                    }
                });
            }
            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                    }
                });
            }
        });

        Info info = new Info();
        info.setContent(sharetext);
        info.setName(if_bg_Img);
        info.setUrl(imgurl);
        // The thumbnail is one frame of the video at imgurl, cut to 60×120. The caller passes
        // FilePath here, so this needs a local file.
        drawPictureDouYinUtil.setData(info, getVideoThumbnail(imgurl, 60, 120, MediaStore.Images.Thumbnails.MINI_KIND));
        drawPictureDouYinUtil.startDraw();
    }
    @Override
    public boolean deleteFile(String path) {
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
    //读取本地视频文件，取一帧生成视频的缩略图
    private Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        System.out.println("w" + bitmap.getWidth());
        System.out.println("h" + bitmap.getHeight());
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame, so only the scaled copy returned
        // here may be used afterward.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }


    /**
     　　* @Description: 获取微信信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechartInfo(WeChatBean weChatBean) {
        // A new tip dialog is built on every event; the show guard only checks that particular
        // instance.
        tipwechartblog = new QMUITipDialog.Builder(TaskMultipleDetailzpzAcy.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在完成任务中").create();
        if (tipwechartblog!=null && !tipwechartblog.isShowing()){
            tipwechartblog.show();
        }
        LogUtil.getInstance().e("TAG", "wechartinfo===========" + accountWeChartResponse.getReturnData().toString());
        // Requires accountWeChartResponse to be set. Its password goes in as the image url
        // argument and its loginName as if_bg_Img, alongside the text saved by the publish button.
        cutImageWechat(wechartText,accountWeChartResponse.getReturnData().getPassword(),accountWeChartResponse.getReturnData().getLoginName());
    }



    /**
     　　* @Description: 抖音分享的结果，成功后绘制并上传截图
     　　* @param errorCode为0表示成功，否则为失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void douyinShare(String errorCode) {
        Log.w("ct--","douyinShare errorCode == "+errorCode);
        // Example: "0" shows the success toast and draws the Douyin image from FilePath with
        // douyinTitle; "-1" or any other string only shows the failure toast.
        if (errorCode.equals("0")){
            ToastUtils.showShort("抖音分享成功！");
            cutImageDouyin("",FilePath,douyinTitle);
        }else{
            ToastUtils.showShort("抖音分享失败！");
        }
    }

    /**
     * * @Description: 发送埋点日志请求
     */
    private void MoblieLogAdd(String type, String logNode, String status, String content, String platformType) {
        // Sets the inherited requestCode before the request starts.
        requestCode = MOBILELOGADD;
        MobileLogAddApi mobileLogAddApi = new MobileLogAddApi();
        mobileLogAddApi.setShowProgress(true);//加载框
        mobileLogAddApi.setHeader(app.getCookie());
        mobileLogAddApi.setType(type);
        mobileLogAddApi.setLogNode(logNode);
        if (pushType==1){
            // For pushType 1 the ids come from the push fields, so taskBean may be absent; on the
            // other branch taskBean must be non-null.
            mobileLogAddApi.setUserId(receiverId);
            mobileLogAddApi.setTaskId(pushId);
        }else{
            // Concatenating with "" turns the bean's ids into Strings for the API.
            mobileLogAddApi.setUserId("" + taskBean.getReceiverId());
            mobileLogAddApi.setTaskId("" + taskBean.getId());
        }
        mobileLogAddApi.setStatus(status);
        mobileLogAddApi.setContent(content);
        mobileLogAddApi.setPlatformType(platformType);
        pClass.startHttpRequest(this, mobileLogAddApi);
    }
}
