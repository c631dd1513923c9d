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
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import elmemex.com.wp.R;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.view.activity.acy.WeiBoBindAccountActivity;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.m_MVP.presenter.TaskTodayMultiplePresenter;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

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
    private String receiverId;
    private int pushType;
    private String pushId;
    private List<BindListResponse.ReturnDataBean> bandResultList;
    private BindListResponse.ReturnDataBean returnShareWeiboDataBean;
    private boolean isBeadmin;
    private String titleName;
    private String webTitle;
    private List<String> headersCookie;
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";
    public String userInfoUrl = "https://www.toutiao.com/";
    public int uploadNum = 0;

    /**
     * Four flags, indexed by position.
     */
    public boolean[] canParm = new boolean[4];
    String link = "";
    //默认 第一个
    int defaultPosition = 0;
    /**
     * Candidate links for the task; defaultPosition picks the one used for sharing.
     */
    List<String> stringList = new ArrayList<>();
    ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();

    private Intent intent = null;
    private int REQUEST_MEDIA_PROJECTION = 1;

    private boolean isWB = false;
    private boolean isAuto = false;
    //自动提交
    private boolean isCommit = false;

    private int READ_AND_WRITE_EXTERNAL_STORAGE = 10;

    private TaskBean.Result taskBean;

    private AccountResponse weiboInfo;

    private Context context;

    private String newMessage = "";

    private String sendMessage = "";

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
                // Stores the cookie list first, because the 1001 step reads headersCookie. A 1001
                // message that arrives without a 1000 before it sends a null or old cookie list.
                case 1000:
                    headersCookie = (List<String>) message.obj;
                    sendNewsMessage(1001);
                    break;
                case 1001: {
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
                case 1002:
                    break;
                case 1003:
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

    private boolean isAttach;

    private int proindex, proindexlast;
    private long protime;
    private String articleWay = "";
    private List<Integer> listInt = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private int wechatIndex;
    private int numberShare = 999;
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
                            // WeiBoBindAccountActivity for that account, and its result returns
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
                                Intent intent = new Intent(context, WeiBoBindAccountActivity.class);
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


    private int result = 0;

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
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;


    //判断是否可以提交
    boolean noCanSubmit = false;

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
}
