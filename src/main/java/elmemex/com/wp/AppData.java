/*
 * Acts as the process-wide Application: onCreate sets up networking, the uni mini-app runtime,
 * Douyin, two push services, a global crash handler, a keep-alive daemon, the X5 web core, Weibo
 * and WeChat login, Hawk storage and crash reporting, in that order. It also holds session state
 * (cookie, user, ids, shared lists) that other code reads and writes through public fields or
 * getters and setters. Umeng push payloads go through two handlers: on arrival an urgent,
 * unexpired task triggers a start broadcast; on click the app either opens the mini-app with the
 * current cookie and paramUserId, or sends a stop broadcast and opens a task detail screen. Two
 * activity registries let callers finish groups of screens at once.
 */
package elmemex.com.wp;

import android.app.Activity;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.igexin.sdk.PushManager;
import com.orhanobut.hawk.Hawk;
import com.rxretrofitlibrary.retrofit_rx.RxRetrofitApp;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.xdandroid.hellodaemon.DaemonEnv;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.service.TraceServiceImpl;
import elmemex.com.wp.service.getui.DemoIntentService;
import elmemex.com.wp.service.getui.DemoPushService;
import elmemex.com.wp.view.activity.TaskMultipleDetailzpzAcy;
import elmemex.com.wp.view.activity.ZmTaskDetailAcy;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.HomeNum;
import elmemex.com.wp.view.bean.User;
import elmemex.com.wp.view.bean.beanadmin.TaskUserList;
import elmemex.com.wp.view.view.MySplashView;
import elmemex.com.wp.view.wheel.KqwException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends MultiDexApplication so multidex support is installed before onCreate; Android creates
 * one instance per process, and that instance carries the shared state below.
 */
public class AppData extends MultiDexApplication {

    /**
     * Static copy of the application context, null until onCreate runs; both push handlers use it
     * to send broadcasts and open the mini-app, so they depend on onCreate having set it first.
     */
    public static Context app;
    public User user;
    /**
     * Read when a notification is tapped and passed to the mini-app as userCookie, so the mini-app
     * gets whatever value is current at tap time, or null if it was never set.
     */
    public String cookie;
    public String loginName;//当前登录的账号
    /**
     * Written asynchronously by the push registration callback; stays null until registration
     * succeeds and is left unchanged when registration fails.
     */
    public String token;//友盟token
    private Intent intent;
    private Bitmap mScreenCaptureBitmap;
    private int result;
    public AuthInfo authInfo;
    IWXAPI api;
    public int shopping;
    public int roleids;

    /**
     * Stores the caller's list reference as is, and getListadmin returns that same object, so
     * changes made through either side are shared.
     */
    public void setListadmin(List<AdminBean> listadmin) {
        this.listadmin = listadmin;
    }

    public List<AdminBean> listadmin;

    public List<HomeNum> homeNumList;

    /**
     * Filled by addAcy and addAcyChange; nothing in this class removes entries, so each list keeps
     * its activities referenced for the life of the process.
     */
    public ArrayList<BaseActivity> activityList = new ArrayList<BaseActivity>();
    public ArrayList<BaseActivity> activityListChange = new ArrayList<BaseActivity>();
    private MediaProjectionManager mMediaProjectionManager;

    private List<TaskUserList> taskUserList;
    private boolean isAdmin;//false用户
    /**
     * isUser and isAdmins are separate public flags; nothing here keeps them in step with isAdmin.
     */
    public boolean isUser = false;
    public boolean isAdmins = false;
    public int weijieshouNum;//未接收任务数量
    public ArrayList<Integer> positionList;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String mobile;
    public int groupId;
    /**
     * Sent to the mini-app as userParamUserId when a notification is tapped; it stays 0 until a
     * caller sets it.
     */
    public int paramUserId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getShopping() {
        return shopping;
    }

    public void setShopping(int shopping) {
        this.shopping = shopping;
    }

    public List<AdminBean> getListadmin() {
        return listadmin;
    }

    public int getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(int paramUserId) {
        this.paramUserId = paramUserId;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any SDK setup, because the handlers registered below capture the static
        // app and may fire as soon as their SDK is running.
        app = getApplicationContext();
        RxRetrofitApp.init(this);//网络框架初始化
        Log.i("unimp", "onCreate----");
        //第一步，初始化uni小程序SDK
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true) // 【仅mini app】是否以胶囊方式显示
                .setMenuDefFontSize("16px") // 【仅mini app】胶囊按钮下面话框，文字大小
                .setMenuDefFontColor("#ff00ff") // 【仅mini app】胶囊按钮下面话框，文字颜色
                .setMenuDefFontWeight("normal") // 【仅mini app】胶囊按钮下面话框，文字粗细
                .setEnableBackground(false)
                .build();
        // The init callback only logs its result; no later step waits for it.
        DCUniMPSDK.getInstance().initialize(this,
                config, new IDCUniMPPreInitCallback() {
                    @Override
                    public void onInitFinished(boolean b) {
                        Log.i("unimp", "onInitFinished----" + b);
                    }
                });
        //第二步，初始化抖音
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
        //第三步，初始化友盟
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i("ct--", "注册成功：deviceToken：-------->  " + deviceToken);
                token = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("ct--", "注册失败：-------->  " + "s:" + s + "," + "s1:" + s1);
            }
        });

        // Runs when a push message arrives. The custom payload is either text containing
        // tencentUser or a JSON object with isEmergency and taskEndTime; in both cases the default
        // notification is still built and returned at the end.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.w("ct--", "UmengMessageHandler" + " == " + msg.custom + "--custom" + msg.ticker + "---tick---" + msg.title + "---title---" + msg.text + "----text");
                try {
                    // This is a substring test on the raw text, not a JSON lookup, so any payload
                    // that contains that word anywhere takes this branch.
                    if (msg.custom.contains("tencentUser")){
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("com.wp.push.tencent");
                    app.sendBroadcast(intent);
                }else {
                    JSONObject object = new JSONObject(msg.custom);
                    // A missing isEmergency or taskEndTime key throws JSONException, which skips
                    // the broadcast but still lets the notification show.
                    int isEmergency = object.getInt("isEmergency");
                    long currentTime = System.currentTimeMillis();//取得当前时间
                    Date parse = stringToDate(object.getString("taskEndTime"), "yyyy-MM-dd HH:mm");
                    long time = dateToLong(parse);
                    Log.w("ct--", "AppData currentTime == " + time + ", time == " + currentTime);
                    // Both conditions must hold. With isEmergency 0 nothing is sent. With
                    // isEmergency 1 but an end time one minute in the past, time is smaller than
                    // currentTime and nothing is sent either.
                    if (time >= currentTime) {
                        if (isEmergency == 1) {
                            Log.w("ct--", "UmengMessageHandler" + "  isEmergency == " + isEmergency);
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("com.wp.push.start");
                            app.sendBroadcast(intent);
                        }
                    }

                }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached on every path, including after a caught exception, so the notification
                // is always produced by the default builder.
                return super.getNotification(context, msg);

            }

        };

        mPushAgent.setMessageHandler(messageHandler);
        //通知点击的自定义行为回调
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.i("ct--", "notificationClickHandler" + " == " + msg.custom + "--custom" + msg.ticker + "---tick---" + msg.title + "---title---" + msg.text + "----text");
                try {
                    if (msg.custom.contains("tencentUser")){//腾讯
                        JSONObject object = new JSONObject(msg.custom);
                        // tencentUser is only logged, but getString still requires the key, so a
                        // payload that matched the substring without having this key throws here
                        // and no mini-app opens.
                        String tencentUser = object.getString("tencentUser");

                        Log.w("ct--", "notificationClickHandler" + " == " + "tencentUser = "+tencentUser);
                        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                        // Uses the cookie and paramUserId current at tap time, not at the time the
                        // message arrived.
                        configuration.extraData.put("userCookie",cookie);
                        configuration.extraData.put("userParamUserId",paramUserId);
                        Log.w("ct--", "notificationClickHandler" + " == " + "userParamUNLoserId = "+paramUserId);
                        configuration.splashClass =  MySplashView.class;
                        IUniMP mUniMP = DCUniMPSDK.getInstance().openUniMP(app, "YOUR_UNIMP_APP_ID", configuration);
                        // Keyed by appid, so opening the same mini-app again replaces the earlier
                        // cached instance.
                        mUniMPCaches.put(mUniMP.getAppid(), mUniMP);
                    }else {//强行提醒
                        JSONObject object = new JSONObject(msg.custom);
                        int isEmergency = object.getInt("isEmergency");
                        // This stop action pairs with the start broadcast sent on arrival, so an
                        // urgent message starts the alert when it arrives and ends it when tapped.
                        // The stop is sent even if the task has already expired.
                        if (isEmergency == 1) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("com.wp.push.stop");
                            app.sendBroadcast(intent);
                        }
                        // type, receiverId and data.id are all required; if any is missing,
                        // JSONException is thrown before any screen opens.
                        int type = object.getInt("type");
                        int receiverId = object.getInt("receiverId");
                        JSONObject obj = object.getJSONObject("data");
                        String id = obj.getString("id");
                        Log.i("ct--", type + "--type" + id + "---id---");
                        long currentTime = System.currentTimeMillis();//取得当前时间
                        Date parse = stringToDate(object.getString("taskEndTime"), "yyyy-MM-dd HH:mm");
                        long time = dateToLong(parse);
                        Log.w("ct--", "AppData currentTime == " + time + ", time == " + currentTime);
                        // Navigation happens only while the task end time has not passed, and only
                        // for type 1 or 2; any other type opens nothing.
                        if (time >= currentTime) {
                            if (type == 1) { //多任务详情
                                Intent intent = new Intent(app, TaskMultipleDetailzpzAcy.class);
                                // Starting an activity from the application context needs
                                // FLAG_ACTIVITY_NEW_TASK, because there is no calling activity
                                // task to join.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("taskid", id);
                                intent.putExtra("pushType", type);
                                // For type 1 receiverId is sent as a String extra, while type 2
                                // sends it as an int, so each target screen must read it with the
                                // matching getter.
                                intent.putExtra("receiverId", receiverId + "");
                                startActivity(intent);
                            } else if (type == 2) {
                                Intent intent = new Intent(app, ZmTaskDetailAcy.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("taskid", id);
                                intent.putExtra("pushType", type);
                                intent.putExtra("receiverId", receiverId);
                                startActivity(intent);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        // initialize must run before the intent service is registered, so both steps use the same
        // application context in this order.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        // 注册个推消息接收服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

        //设置全局未捕获异常处理
        Thread.setDefaultUncaughtExceptionHandler(KqwException.getInstance(this));
        // 启用守护服务
        DaemonEnv.initialize(this, TraceServiceImpl.class, 360000);

        // Allows the X5 core to download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Both callbacks are empty, so the outcome of X5 initialization is ignored here.
        QbSdk.initX5Environment(getApplicationContext(), cb);

        // The scope argument is one comma-separated list built by concatenation. Each piece except
        // the last ends with a comma, and removing one would fuse two scope names into a single
        // invalid one.
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
            "email,direct_messages_read,direct_messages_write,"
                    +"friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,invitation_write");
        WbSdk.install(this,authInfo);
        setAuthInfo(authInfo);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The receiver is registered on the application and never unregistered. Each refresh
        // broadcast from WeChat registers the app id again with the same api instance.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        setApi(api);

        // Must run before any Hawk get or put; doing it in onCreate means it is ready before any
        // activity or service starts.
        Hawk.init(this).build();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Mode 0 is Context.MODE_PRIVATE. getString returns the supplied default when the key is
        // absent instead of returning null.
        SharedPreferences sharedPreferences = getSharedPreferences("sohu", 0);
        String cookiesohu = sharedPreferences.getString("sohucokie","");
    }

    /**
     * Builds a new SimpleDateFormat on each call, so the push callbacks never share parser state.
     * Parsing uses the device's default locale and time zone.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        // parse throws ParseException rather than returning null when the start of the text does
        // not match the pattern. The result of "HH:mm" has zero seconds, so a task ending at 10:30
        // counts as expired from 10:30:00.001 on.
        date = formatter.parse(strTime);
        return date;
    }

    /**
     * Returns epoch milliseconds, the same scale as System.currentTimeMillis, which the push
     * handlers compare it against; a null date throws NullPointerException.
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public String getWbName() {
        return wbName;
    }

    public void setWbName(String wbName) {
        this.wbName = wbName;
    }

    public String getWbImgUrl() {
        return wbImgUrl;
    }

    public void setWbImgUrl(String wbImgUrl) {
        this.wbImgUrl = wbImgUrl;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    private String wbName;
    private String wbImgUrl;

    public Bitmap getmScreenCaptureBitmap() {
        return mScreenCaptureBitmap;
    }

    public void setmScreenCaptureBitmap(Bitmap mScreenCaptureBitmap) {
        this.mScreenCaptureBitmap = mScreenCaptureBitmap;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public MediaProjectionManager getmMediaProjectionManager() {
        return mMediaProjectionManager;
    }

    public void setmMediaProjectionManager(MediaProjectionManager mMediaProjectionManager) {
        this.mMediaProjectionManager = mMediaProjectionManager;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public User getUser_2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<HomeNum> getHomeNumList() {
        return homeNumList;
    }

    public void setHomeNumList(List<HomeNum> homeNumList) {
        this.homeNumList = homeNumList;
    }

    //添加Activity访问的方法，通过AppData代理
    public void addAcy(BaseActivity activity) {
        activityList.add(activity);
    }

    //关闭所有Activity
    public void finishAcy() {
        // Calls finish on each registered activity but does not clear the list, so a later call
        // finishes the same activities again.
        for (Activity activity :
                activityList) {
            activity.finish();
        }
    }

    //添加Activity访问的方法，通过AppData代理
    public void addAcyChange(BaseActivity activity) {
        activityListChange.add(activity);
    }

    //关闭所有Activity
    public void finishAcyChange() {
        // Same as finishAcy but for the second registry, letting callers close one group of
        // screens without closing the other.
        for (Activity activity :
                activityListChange) {
            activity.finish();
        }
    }

    public List<TaskUserList> getTaskUserList() {
        return taskUserList;
    }

    public void setTaskUserList(List<TaskUserList> taskUserList) {
        this.taskUserList = taskUserList;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public int getWeijieshouNum() {
        return weijieshouNum;
    }

    public void setWeijieshouNum(int weijieshouNum) {
        this.weijieshouNum = weijieshouNum;
    }

    public ArrayList<Integer> getPositionList() {
        return positionList;
    }

    public void setPositionList(ArrayList<Integer> positionList) {
        this.positionList = positionList;
    }

    public boolean isWxInfo() {
        return wxInfo;
    }

    public void setWxInfo(boolean wxInfo) {
        this.wxInfo = wxInfo;
    }

    private boolean wxInfo;

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    private String itemIds;

    /**
     * Filled only by the notification-click handler. It is created at construction, so it exists
     * even before onCreate runs.
     */
    HashMap<String, IUniMP> mUniMPCaches = new HashMap<>();//按appid缓存已打开的小程序实例

}
