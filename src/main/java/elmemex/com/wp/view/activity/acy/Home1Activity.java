/*
 * Home screen that shows a user's task counts, score and unread-message badges, and opens the
 * other feature screens. onCreate registers a broadcast receiver for the push action, makes the
 * status bar transparent, binds views, starts the header animation, fills in the user name and
 * star level, and deletes a dated download cache folder. Each onResume runs a chain of requests in
 * a fixed order: 17 → 22 → 55 → 21 → 96. Every request stores its code in the single shared
 * requestCode field, and onSuccess dispatches on that field. Each step starts the next one only
 * after its own response arrives, so the requests run one at a time; a tap on layout9 while the
 * chain is pending is sent once the chain has ended.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ExecutionApi;
import elmemex.com.wp.api.GetInfoApi;
import elmemex.com.wp.api.TencentAccountNumAddApi;
import elmemex.com.wp.api.TgExecutionApi;
import elmemex.com.wp.api.UserArticleCountApi;
import elmemex.com.wp.api.ZmExecutionApi;
import elmemex.com.wp.bean.TencentNumBean;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SDCardHelper;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.I;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.HomeNum;
import elmemex.com.wp.view.bean.User;
import elmemex.com.wp.view.bean.UserArticleC;
import elmemex.com.wp.view.view.MySplashView;
import elmemex.com.wp.view.wheel.RedDotLayout;

import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.EXECUTION;
import static elmemex.com.wp.api.netcode.RequestCode.RG_GETINFO;
import static elmemex.com.wp.api.netcode.RequestCode.TENCENTNUM;
import static elmemex.com.wp.api.netcode.RequestCode.TGEXECUTION;
import static elmemex.com.wp.api.netcode.RequestCode.USERARTICLECOUNT;
import static elmemex.com.wp.api.netcode.RequestCode.ZMEXECUTION;

public class Home1Activity extends BaseActivity {

    @BindView(R.id.starimg)
    ImageView starimg;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.homename)
    TextView homename;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout6)
    LinearLayout layout6;
    @BindView(R.id.layouthomename)
    LinearLayout layouthomename;
    @BindView(R.id.layout7)
    LinearLayout layout7;
    @BindView(R.id.layout8)
    LinearLayout layout8;
    @BindView(R.id.layout9)
    LinearLayout layout9;

    /**
     * Totals across homeNum and homeNum2, filled only by setValue. The unreceived-count click
     * parses weijieshouNum again later.
     */
    private String weijieshouNum;
    private int weiwanchengs;
    private int wancheng;

    private AnimationDrawable animationDrawable;

    @BindView(R.id.iv_home_animation)
    ImageView iv_home_animation;

    @BindView(R.id.weijieshou)
    TextView weijieshou;
    @BindView(R.id.weiwancheng)
    TextView weiwancheng;
    @BindView(R.id.yiwancheng)
    TextView yiwancheng;
    @BindView(R.id.ll_home1_jieshou)
    LinearLayout ll_home1_jieshou;
    @BindView(R.id.ll_home1_weiwancheng)
    LinearLayout ll_home1_weiwancheng;
    @BindView(R.id.ll_home1_wancheng)
    LinearLayout ll_home1_wancheng;

    @BindView(R.id.textminescore)
    TextView textminescore;
    @BindView(R.id.tv_month_score)
    TextView tv_month_score;

    @BindView(R.id.rdlwprw)
    RedDotLayout rdlwprw;
    @BindView(R.id.rdlwptg)
    RedDotLayout rdlwptg;
    @BindView(R.id.rdltytg)
    RedDotLayout rdltytg;
    @BindView(R.id.rdljstx)
    RedDotLayout rdljstx;//消息未读红点

    /**
     * homeNum comes from response 17, homeNum1 from 22 and homeNum2 from 55. They are stored in
     * this order as indexes 0 to 2 of homeNumList.
     */
    private HomeNum homeNum;
    private HomeNum homeNum1;
    private HomeNum homeNum2;
    List<HomeNum> homeNumList;
    private boolean requestPending = false;
    // Taps on layout9 made while the count chain is pending; each is sent once the chain has ended.
    private final List<Runnable> queuedRequests = new ArrayList<>();
    Context mContext;
    String pakeageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        setContentView(R.layout.activity_home1);

        // 注册广播接收者
        tencentReceiver = new TencentReceiver();
        // The action string must match the one that TencentReceiver.onReceive checks, or the badge
        // is never set.
        IntentFilter intentFilter = new IntentFilter("com.wp.push.tencent");
        registerReceiver(tencentReceiver, intentFilter);

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout draw under the now transparent
            // status bar without shifting when the bar changes.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Binding must come before any use of the annotated fields; the animation and user-data
        // steps below would otherwise dereference null views.
        ButterKnife.bind(this);
        // Every request in the resume chain passes this flag, so the chained calls run without a
        // progress indicator.
        showProgress = false;

        // app.finishAcy runs before addAcy(this), so this activity is registered only after the
        // app's clear step.
        finishAcy();

        // The cast requires the view's background in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here.
        animationDrawable = (AnimationDrawable) iv_home_animation.getBackground();
        animationDrawable.start();

        setUserData();

        // All four badges start hidden and are shown only when a response or broadcast brings a
        // non-zero count.
        rdlwprw.clear();
        rdlwptg.clear();
        rdltytg.clear();
        rdljstx.clear();

        String sddirs = "";

        if (SDCardHelper.isSDCardMounted()) {
            String sdPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            // The value stored under "enDate" becomes the folder name, giving a path of the form
            // Downloads/attach/<enDate>.
            String enDate = DateHelper.getShortCarTimeDouyin(-48).get("enDate");
            sddirs = sdPath + "/attach/" + enDate;
            // 拼接要删除的缓存目录路径
            Log.w("ct--", "home1 paths == " + sddirs);
        }

        // 删除过期的缓存目录
        deleteDir(sddirs);
    }

    /**
     * Wraps the path in a File and removes that folder with everything under it.
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        deleteDirWihtFile(dir);
    }

    /**
     * Deletes depth first: the files in a folder go first, then each subfolder recursively, then
     * the folder itself. For attach/X holding a.txt and sub/b.txt, it deletes a.txt, then b.txt,
     * then sub, then X. A missing path or a plain file returns at once. Results of delete are
     * ignored, so a file that fails to delete leaves its parent in place without any error.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile())
                    file.delete(); // 删除所有文件
                else if (file.isDirectory())
                    deleteDirWihtFile(file); // 递规的方式删除文件夹
            }
        }
        dir.delete();// 删除目录本身
    }

    @Override
    public void onSuccess(String result) {
        // requestCode holds the code of the most recently started request. Each branch must
        // therefore finish reading its result before it starts the next request, which overwrites
        // the field.
        switch (requestCode) {
            case EXECUTION:
                homeNum = JSON.parseObject(result, new TypeReference<HomeNum>() {
                });
                // The first count arrived, so the chain moves on to request 22.
                tgExecution();
                break;
            case TGEXECUTION:
                homeNum1 = JSON.parseObject(result, new TypeReference<HomeNum>() {
                });
                zmExecution();
                break;
            case ZMEXECUTION:

                homeNum2 = JSON.parseObject(result, new TypeReference<HomeNum>() {
                });

                try {
                    // setValue parses server strings with Integer.parseInt. The catch keeps a bad
                    // or missing count from stopping the score request and the list update below.
                    setValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This starts request 21 at once. homeNumList is then built in the fixed order 17,
                // 22, 55.
                getUserArtcount();
                homeNumList = new ArrayList<>();
                homeNumList.add(homeNum);
                homeNumList.add(homeNum1);
                homeNumList.add(homeNum2);
                app.setHomeNumList(homeNumList);

                break;

            case USERARTICLECOUNT:

                UserArticleC userArticleC = JSON.parseObject(result, new TypeReference<UserArticleC>() {
                });
                // Appending "" turns the numeric total into text for setText.
                textminescore.setText(userArticleC.getScoreSum() + "");
                tv_month_score.setText("本月积分:" + userArticleC.getMonthScoreSum());

                // The unread-message request comes last in the resume chain.
                tencentNum();

                break;

            case RG_GETINFO:
                try {
                    Log.e("TAG", "Home1Activity RG_GETINFO data === " + result);

                    JSONObject jsonObject = new JSONObject(result);
                    String returnCode = jsonObject.getString("returnCode");
                    String returnMsg = jsonObject.getString("returnMsg");
                    String returnData = jsonObject.getString("returnData");
                    // Only returnCode "100" counts as success; any other code shows returnMsg as a
                    // toast.
                    if (returnCode.equals("100")) {

                        User user = JSON.parseObject(returnData, new TypeReference<User>() {
                        });
                        String tencentUser = user.getTencentUser();

                        // An empty tencentUser means the feature is not enabled for this account,
                        // so a notice is shown and the mini program is not opened.
                        if (StringUtil.isNull(tencentUser)) {
                            ProjectUtil.show(this, "此功能暂未开通，若需开通请联系管理员!");
                        } else {

                            String appId = "__UNI__XXXXXXX";

                            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                            // The session cookie and user id are passed to the mini program
                            // through extraData.
                            configuration.extraData.put("userCookie", app.cookie);//json数据
                            configuration.extraData.put("userParamUserId", app.paramUserId);//json数据

                            Log.w("ct--", "__UNI__XXXXXXX userParamUserId == " + app.paramUserId);

                            configuration.splashClass = MySplashView.class;

                            configuration.redirectPath = "";

                            IUniMP iUniMP = null;
                            iUniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appId, configuration);
                            // Entries are keyed by app id, so opening the same mini program again
                            // replaces the earlier entry in the map.
                            mUniMPCaches.put(iUniMP.getAppid(), iUniMP);
                        }

                    } else {
                        ToastUtils.showShort(returnMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case TENCENTNUM:

                Log.e("TAG", "Home1Activity TENCENTNUM data === " + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String returnCode = jsonObject.getString("returnCode");
                    String returnMsg = jsonObject.getString("returnMsg");
                    String returnData = jsonObject.getString("returnData");
                    if (returnCode.equals("100")) {

                        TencentNumBean tencentNumBean = JSON.parseObject(returnData, new TypeReference<TencentNumBean>() {
                        });

                        // A zero count clears the badge instead of showing "0".
                        if (tencentNumBean.getAllC2CUnreadMsgNum() != 0) {
                            rdljstx.setVisibility(View.VISIBLE);
                            rdljstx.setText("" + tencentNumBean.getAllC2CUnreadMsgNum());
                        } else {
                            rdljstx.clear();
                        }

                    } else {
                        ToastUtils.showShort(returnMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The last reply of the chain.
                requestPending = false;
                break;

        }
        runQueuedRequest();
    }

    private void runQueuedRequest() {
        if (!requestPending && !queuedRequests.isEmpty()) {
            queuedRequests.remove(0).run();
        }
    }

    private void setValue() {

        // The totals add homeNum and homeNum2 only; homeNum1 feeds just the rdlwptg badge. For
        // example, unReceive values "3" and "2" give a weijieshou total of 5. A null or
        // non-numeric value throws here, which onSuccess catches.
        int count_weijieshou_jstd = Integer.parseInt(homeNum.getUnReceive()) + Integer.parseInt(homeNum2.getUnReceive());
        weijieshouNum = count_weijieshou_jstd + "";

        int count_weiwancheng_jstd = Integer.parseInt(homeNum.getWpyUnEndTaskCount()) + Integer.parseInt(homeNum2.getWpyUnEndTaskCount());
        weiwanchengs = count_weiwancheng_jstd;

        int count_yiwancheng_jstd = Integer.parseInt(homeNum.getHistoryFinished()) + Integer.parseInt(homeNum2.getHistoryFinished());
        wancheng = count_yiwancheng_jstd;

        weijieshou.setText(weijieshouNum);
        weiwancheng.setText(weiwanchengs + "");
        yiwancheng.setText(wancheng + "");

        // Each badge shows the unfinished count of its own source, passed as the raw server
        // string; a count of 0 hides the badge.
        if (Integer.parseInt(homeNum.getWpyUnEndTaskCount()) != 0) {
            rdlwprw.setVisibility(View.VISIBLE);
            rdlwprw.setText(homeNum.getWpyUnEndTaskCount());
        } else {
            rdlwprw.clear();
        }

        if (Integer.parseInt(homeNum1.getWpyUnEndTaskCount()) != 0) {
            rdlwptg.setVisibility(View.VISIBLE);
            rdlwptg.setText(homeNum1.getWpyUnEndTaskCount());
        } else {
            rdlwptg.clear();
        }

        if (Integer.parseInt(homeNum2.getWpyUnEndTaskCount()) != 0) {
            rdltytg.setVisibility(View.VISIBLE);
            rdltytg.setText(homeNum2.getWpyUnEndTaskCount());
        } else {
            rdltytg.clear();
        }

        // The unreceived total is kept both on app and in shared preferences under "badge".
        app.setWeijieshouNum(Integer.parseInt(weijieshouNum));
        SpUtil.getInstance(this).setIntgSp("badge", Integer.parseInt(weijieshouNum));

    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        requestPending = false;
        runQueuedRequest();
    }

    @Override
    public void connectNetwork() {
        // No request is sent without a network, so no answer will clear the flag.
        requestPending = false;
        queuedRequests.clear();
        super.connectNetwork();
    }

    private void setUserData() {
        app.setLoginName(SpUtil.getInstance(this).getStringSp("username"));
        // Names longer than 12 characters are cut. A 15-character name shows its first 12
        // characters followed by "...".
        if (app.getUser_2().getUserName().length() > 12) {
            homename.setText(app.getUser_2().getUserName().substring(0, 12) + "...");
        } else {
            homename.setText(app.getUser_2().getUserName());
        }
        // Levels 0 and anything outside 1 to 5 leave starimg as it is.
        switch (app.getUser_2().getStarLevel()) {
            case 0:
                break;
            case 1:
                starimg.setBackgroundResource(R.mipmap.star1);
                break;
            case 2:
                starimg.setBackgroundResource(R.mipmap.star2);
                break;
            case 3:
                starimg.setBackgroundResource(R.mipmap.star3);
                break;
            case 4:
                starimg.setBackgroundResource(R.mipmap.star4);
                break;
            case 5:
                starimg.setBackgroundResource(R.mipmap.star5);
                break;
        }
    }

    /**
     * Registers this activity with app and sets the admin flag to false.
     */
    private void finishAcy() {
        app.finishAcy();
        app.addAcy(this);
        app.setAdmin(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole count chain runs again every time the screen comes back to the foreground, so
        // the totals and badges are refreshed.
        execution();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(tencentReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout6,
            R.id.layouthomename, R.id.layout7, R.id.layout8, R.id.layout9,
            R.id.ll_home1_jieshou, R.id.ll_home1_weiwancheng, R.id.ll_home1_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout1:
                I.toShowActivity(this, 1, "key");
                break;
            case R.id.layout2:
                I.toShowActivity(this, 2, "key");
                break;
            case R.id.layout3:
                I.toShowActivity(this, 3, "key");
                break;
            case R.id.layout4:
                I.toShowActivity(this, 4, "key");
                break;
            case R.id.layout8:
                // The shopping screen opens only when the user's shopping flag is exactly 1; any
                // other value shows the not-enabled notice instead.
                if (app.getUser_2().getShopping() != 1) {
                    ProjectUtil.show(this, "此功能暂未开通，若需开通请联系管理员!");
                    break;
                }
                I.toShowActivity(this, 8, "key");
                break;
            case R.id.layout6:
                I.toShowActivity(this, 6, "key");
                break;
            // Tapping the name row opens the same screen 6 as layout6.
            case R.id.layouthomename:
                I.toShowActivity(this, 6, "key");
                break;
            case R.id.layout7:
                I.toShowActivity(this, 7, "key");
                break;
            case R.id.layout9:
                getInfo();
                break;
            case R.id.ll_home1_jieshou:
                // Nothing happens until both unreceive values are present. Screen 1 is preferred
                // when homeNum has unreceived tasks; screen 7 opens only when homeNum has none and
                // homeNum2 has some. For totals 0 + 2, screen 7 opens.
                if (homeNum == null || homeNum2 == null || homeNum.getUnReceive() == null || homeNum2.getUnReceive() == null) {

                } else {
                    if (Integer.parseInt(weijieshouNum) > 0) {
                        if (Integer.parseInt(homeNum.getUnReceive()) > 0) {
                            I.toShowActivity(this, 1, "key");
                        } else if (Integer.parseInt(homeNum2.getUnReceive()) > 0) {
                            I.toShowActivity(this, 7, "key");
                        }
                    }
                }
                break;
            // These two count areas are bound for clicks but do nothing.
            case R.id.ll_home1_weiwancheng:
                break;
            case R.id.ll_home1_wancheng:
                break;
        }
    }

    public void execution() {
        // The code must be set before the request starts so that onSuccess routes the response to
        // the homeNum branch. The days value is sent empty.
        requestCode = EXECUTION;
        requestPending = true;
        ExecutionApi getCode = new ExecutionApi();
        getCode.setShowProgress(showProgress);
        getCode.setHeader(app.getCookie());
        getCode.setDays("");
        pClass.startHttpRequest(this, getCode);
    }

    public void tgExecution() {
        // Routes its response to the homeNum1 branch, which then starts request 55.
        requestCode = TGEXECUTION;
        TgExecutionApi getCode = new TgExecutionApi();
        getCode.setShowProgress(showProgress);
        getCode.setHeader(app.getCookie());
        getCode.setDays("");
        pClass.startHttpRequest(this, getCode);
    }

    public void zmExecution() {
        // Its response fills homeNum2 and triggers the totals, the badges and the score request.
        requestCode = ZMEXECUTION;
        ZmExecutionApi getCode = new ZmExecutionApi();
        getCode.setShowProgress(showProgress);
        getCode.setHeader(app.getCookie());
        getCode.setDays("");
        pClass.startHttpRequest(this, getCode);
    }

    /**
     * 获取腾讯通信未读消息数
     */
    public void tencentNum() {
        // The user id is sent as text; the response updates the rdljstx badge in branch 96.
        requestCode = TENCENTNUM;
        TencentAccountNumAddApi getCode = new TencentAccountNumAddApi();
        getCode.setShowProgress(showProgress);
        getCode.setHeader(app.getCookie());
        getCode.setUserId(app.paramUserId + "");
        pClass.startHttpRequest(this, getCode);
    }

    /*
     *获取月分积分、总积分
     */
    private void getUserArtcount() {
        // This always disables the progress indicator rather than using the showProgress field.
        requestCode = USERARTICLECOUNT;
        UserArticleCountApi userArticleCountApi = new UserArticleCountApi();
        userArticleCountApi.setShowProgress(false);
        userArticleCountApi.setHeader(app.getCookie());
        pClass.startHttpRequest(this, userArticleCountApi);
    }

    /**
     * 获取用户信息，已开通时打开小程序
     */
    public void getInfo() {
        // Started only by tapping layout9. Its response decides whether the mini program opens.
        if (requestPending) {
            queuedRequests.add(new Runnable() {
                @Override
                public void run() {
                    getInfo();
                }
            });
            return;
        }
        requestCode = RG_GETINFO;
        GetInfoApi updateApi = new GetInfoApi();
        updateApi.setHeader(app.cookie);
        updateApi.setShowProgress(false);
        pClass.startHttpRequest(this, updateApi);
    }

    /**
     * Mini program handles opened from branch 1, keyed by app id.
     */
    HashMap<String, IUniMP> mUniMPCaches = new HashMap<>();

    /**
     * Created and registered in onCreate for the "com.wp.push.tencent" action, unregistered in
     * onDestroy.
     */
    private TencentReceiver tencentReceiver;

    /**
     * 接收推送广播，显示消息红点
     */
    private class TencentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.w("ct--", "Home1Activity TencentReceiver action == " + action);
            // The badge is set to "1" whatever the real count is. The next resume chain replaces
            // it with the server count from request 96.
            if (action.equals("com.wp.push.tencent")) {
                Log.w("ct--", "Home1Activity TencentReceiver action start == " + action);
                rdljstx.setVisibility(View.VISIBLE);
                rdljstx.setText("1");
            }
        }
    }
}
