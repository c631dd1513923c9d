/*
 * Common base for the app's screens. At creation it keeps the window out of screenshots, colours
 * the status bar, fixes portrait orientation, builds two tip dialogs and registers a HomeReceiver,
 * which onDestroy unregisters. Subclasses wire a BGARefreshLayout through setRefreshLodingMore or
 * setLodingData, then call lodingRefresh or lodingMore. Those calls post delayed messages to
 * baseHandler, which stops the spinner and calls the overridable initDatas. Picker results come
 * back through onActivityResult, which forwards each chosen path as a what=2 message to the
 * handler installed with setmHandler.
 */
package elmemex.com.wp.view.base;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.tot.badges.IconBadgeNumManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.presenter.PClass;
import elmemex.com.wp.service.HomeReceiver;
import elmemex.com.wp.util.MyFileUtils;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.VInterface;
import elmemex.com.wp.view.wheel.EnsureDialog;
import elmemex.com.wp.view.wheel.GreenDotLayout;
import elmemex.com.wp.view.wheel.WaterMarkBg;
import elmemex.com.wp.view.wheel.WaterMarkBg1;

public class BaseActivity extends RxAppCompatActivity implements VInterface {

    private Context context;
    public int requestCode;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loginDialog;
    Handler mHandler;
    private EnsureDialog dialog;
    private HomeReceiver receiver;
    public AppData app;
    public ProgressDialog pd;
    /**
     * Set by setRefreshLodingMore, setGridRefreshLodingMore or setLodingData. baseHandler cases 2
     * and 3 use it, so one of those setters must run before lodingRefresh or lodingMore.
     */
    public BGARefreshLayout commonRefreshLayout;
    /**
     * Starts at 1. lodingRefresh resets it to 1, and lodingMore moves it from 1 to 2.
     */
    public int pageNo = 1;
    public boolean showProgress = false;
    public int lodingData;
    public PClass pClass;
    private GreenDotLayout rdlnum;
    public QMUITopBarLayout topBarLayout;
    /**
     * Reused by every case 1 message, so the top bar receives the same view each time rather than
     * a new one.
     */
    TextView textView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings, and off
        // non-secure displays.
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);

        System.gc();
        context = this;
        //设置状态栏颜色
        StatusBarUtil.setColor(BaseActivity.this, getResources().getColor(R.color.green_5abb54), 0);
        // Locks every subclass screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Both tip dialogs are built here once; afterwards the show and dismiss helpers below only
        // toggle them.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载")
                    .create();//展示的是一个小的提示的动画,dialog是非阻塞的
        }
        if (loginDialog == null) {
            loginDialog = new QMUITipDialog.Builder(this)
                    .setIconType(3)
                    .setTipWord("用户名或密码错误!")
                    .create();//展示的是一个小的提示的动画,dialog是非阻塞的
        }
        // The cast requires the application class to be AppData or a subclass of it; otherwise it
        // throws ClassCastException.
        app = (AppData) getApplication();
        pClass = new PClass(this, this);
        receiver = new HomeReceiver(app);
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the user presses home or recents. Each
        // activity registers its own receiver, and onDestroy removes it.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, intentFilter);

    }



    //    初始化刷新和加载数据,默认用这个,listview
    public void setRefreshLodingMore(Context context, BGARefreshLayout.BGARefreshLayoutDelegate delegate,
                                     BGARefreshLayout commonRefreshLayout, RecyclerView rv, BaseRecyclerAdapter adapter) {

        this.commonRefreshLayout = commonRefreshLayout;
        // The delegate receives the layout's pull-to-refresh and load-more events and decides when
        // to call lodingRefresh or lodingMore.
        commonRefreshLayout.setDelegate(delegate);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        commonRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // A single vertical column. The grid variant below differs only in using two columns.
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

    }

    public void setGridRefreshLodingMore(Context context, BGARefreshLayout.BGARefreshLayoutDelegate delegate,
                                         BGARefreshLayout commonRefreshLayout, RecyclerView rv, BaseRecyclerAdapter adapter) {

        this.commonRefreshLayout = commonRefreshLayout;
        commonRefreshLayout.setDelegate(delegate);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        commonRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Lays the adapter's items out in two columns.
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
    }


//    初始化刷新和加载数据,可自定义加载模块
    public void setLodingData(  BGARefreshLayout commonRefreshLayout) {
        // Only records the layout. The caller sets up the delegate, refresh holder, layout manager
        // and adapter itself.
        this.commonRefreshLayout = commonRefreshLayout;
    }

    public void lodingRefresh() {
        // Returns to the first page. After one second, case 3 of baseHandler ends the refresh
        // animation and calls initDatas.
        pageNo = 1;
        showProgress = false;
        lodingData = 3;
        baseHandler.sendEmptyMessageDelayed(3, 1000);

    }

    public void lodingMore() {
        // Only advances pageNo from 1 to 2. For example, a value of 1 becomes 2, but a value of 3
        // stays 3.
        if (pageNo == 1) {
            pageNo = pageNo + 1;
        }
        showProgress = false;
        lodingData = 1;
        // what=2 selects case 2, which ends load-more and calls initDatas after 1000 ms.
        baseHandler.sendEmptyMessageDelayed(2, 1000);

    }

    @Override
    protected void onDestroy() {

        // Any exception from super.onDestroy or unregisterReceiver is printed and not rethrown.
        // For example, unregisterReceiver throws IllegalArgumentException for a receiver that is
        // not registered.
        try {
            super.onDestroy();
            if (receiver != null) {
                unregisterReceiver(receiver);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 当需要刷新的时候手动去调用刷新，lodingRefresh()
     * <p>
     * 当需要获取数据的时候，手动调用这个方法 initDatas()
     */

    public Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler uses the looper of the thread that builds the activity, so
            // the cases run there. Case 1 shows a String obj at the right of the top bar. Case 2
            // ends load-more and case 3 ends refresh, and both then call initDatas.
            switch (msg.what) {
                case 0:
                    int page = (int) msg.obj;
                    break;
                case 1:
                    // Case 1 needs topBarLayout from initTopBar and a String in msg.obj.
                    if (textView == null) {
                        textView = new TextView(BaseActivity.this);
                        textView.setText((String) msg.obj);
                        textView.setTextColor(getResources().getColor(R.color.color_ded9d9));
                    } else {
                        textView.setText((String) msg.obj);
                        textView.setTextColor(getResources().getColor(R.color.color_ded9d9));
                    }
                    textView.setTextSize(17);
                    // Clears the views the bar held on its right before, so only this text is
                    // shown there.
                    topBarLayout.removeAllRightViews();
                    RelativeLayout.LayoutParams toporlayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Pins the text to the bar's right edge and centres it vertically.
                    toporlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    toporlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    textView.setLayoutParams(toporlayoutParams);
                    topBarLayout.addRightView(textView, 0, toporlayoutParams);
                    break;
                case 2:
                    commonRefreshLayout.endLoadingMore();
                    initDatas();
                    break;
                case 3:
                    commonRefreshLayout.endRefreshing();
                    initDatas();
                    break;
            }
        }
    };

    @Override
    public void showProg() {
        // Acts only once pd has been assigned. The isShowing checks stop a second show or dismiss.
        if (pd != null && (!pd.isShowing())) {
            pd.show();
        }
    }

    @Override
    public void dismissProg() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }

    }

    public void showQmuiProg() {
        if (tipDialog != null && (!tipDialog.isShowing())) {
            tipDialog.show();
            // The tip closes itself after 5 s even if dismissQmuiProg is never called. The new
            // Handler posts on the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    tipDialog.dismiss();
                }
            }, 5000);

        }
    }

    public void dismissQmuiProg() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();

        }

    }

    public void showQmuiLogin() {
        if (loginDialog != null && (!loginDialog.isShowing())) {
            loginDialog.show();
            // The wrong-login tip closes itself after 2 s.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    loginDialog.dismiss();
                }
            }, 2000);

        }
    }

    public void dismissQmuiLogin() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();

        }

    }

    /**
     * Builds a new bar on every call, adds it to the container and stores it in topBarLayout for
     * baseHandler case 1. title must not be null, because equals is called on it.
     */
    public QMUITopBarLayout initTopBar(String title,
                                       boolean isShowLeftBackButton,
                                       Activity context,
                                       LinearLayout topviewContainer) {
        topBarLayout = new QMUITopBarLayout(context);
        topBarLayout.setTitle(title);
        topviewContainer.addView(topBarLayout);
        if (isShowLeftBackButton) {
            // One specific title finishes with result code 2, and every other title finishes with
            // RESULT_CANCELED, so the caller's onActivityResult can tell them apart.
            if (title.equals("上报帖文")) {
                topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.setResult(2);
                        context.finish();
                    }
                });
            } else {
                topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.setResult(RESULT_CANCELED);
                        context.finish();
                    }
                });
            }
        }
        if (title.equals("")) {
        }
        return topBarLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from network settings with a working connection
        // closes a dialog that was left open.
        if (!ProjectUtil.isNetworkConnected(this)) {//无网络时弹出对话框
            connectNetwork();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();

            }

        }
    }

    @Override
    public void connectNetwork() {
        // The dialog is built once and reused. onNetClickListener handles its buttons.
        if (dialog == null) {
            dialog = new EnsureDialog(this, "亲！您的网络出问题了，请检查设置！", "网络设置", onNetClickListener);
        }
        if (dialog != null && (!dialog.isShowing())) {
            dialog.show();

        }
    }

    /**
     * Must be set before any picker result arrives, because onActivityResult sends to mHandler
     * directly.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is answered by checking the overlay permission. Code 101 comes from selectFile
        // and selectImgFile, and code 188 from selectImgFile2.
        switch (requestCode) {
            case 1000://成功授权
                // canDrawOverlays exists only from API 23, so on older devices this case simply
                // returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(this)) {
                        ProjectUtil.show(this, "权限授予成功！");
                    }
                }
                return;
            case 101:
                // A cancelled picker returns null data, and nothing is sent.
                if (data == null) {
                    return;
                }

                Uri uri = data.getData();//content transform to file path
                // The content Uri is turned into a file path. The path and its file name go into a
                // map under the keys uri and name, the same shape that case 188 sends, with what=2
                // in both cases.
                String _path = MyFileUtils.getRealFilePath(this, uri);

                Message msg = new Message();
                msg.what = 2;
                HashMap hashMap = new HashMap();
                hashMap.put("uri", _path);
                hashMap.put("name", MyFileUtils.getFileName(_path));
                msg.obj = hashMap;
                mHandler.sendMessage(msg);
                break;
            case 188:
                // 图片选择结果回调
                try {
                    // Sends one message per chosen picture, so three images give three what=2
                    // messages in selection order. Any exception is printed and stops the messages
                    // not yet sent.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia mm = selectList.get(i);
                        String _imgpath = mm.getPath();
                        Message msg1 = new Message();
                        msg1.what = 2;
                        HashMap hashMap1 = new HashMap();
                        hashMap1.put("uri", _imgpath);
                        hashMap1.put("name", MyFileUtils.getFileName(_imgpath));
                        msg1.obj = hashMap1;
                        mHandler.sendMessage(msg1);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }
    }


    public void drawBground(View v, String text) {
        // The text is drawn once on a white 360×360 tile, and that tile is then repeated in both
        // directions across the view's background.
        Bitmap bm = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);

        Canvas cs = new Canvas(bm);

        /**整块背景效果*/
        cs.drawColor(Color.WHITE);


        Paint p = new Paint();
        p.setColor(getColor(R.color.bar_divider));
        // 180 of 255 gives roughly 70 percent opacity.
        p.setAlpha(180);
        // 开启抗锯齿
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(65);
        // 绘制
        Path path = new Path();// 绘制路径

        // The text follows a line rising from (30,150) to (300,0), which tilts it about 29 degrees
        // upward to the right. The vOffset of 65 moves it 65 px off that path.
        path.moveTo(30, 150);
        path.lineTo(300, 0);
        cs.drawTextOnPath(text, path, 0, 65, p);
        BitmapDrawable bd = new BitmapDrawable(bm);
        /** 平铺绘制好的BitmapDrawable */

        bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bd.setDither(true);
        v.setBackgroundDrawable(bd);
    }

    public void drawBgroundWater(View v, String code, String phone) {


        // The code goes first and the phone second, and WaterMarkBg receives them in that order.
        List<String> list = new ArrayList<>();
        list.add(code);
        list.add(phone);

        v.setBackgroundDrawable(new WaterMarkBg(this, list, -30, 14));
    }

    public void drawBgroundWater1(View v, String code, String phone) {


        List<String> list = new ArrayList<>();
        list.add(code);
        list.add(phone);

        // Same two strings as drawBgroundWater, but drawn with WaterMarkBg1 using -20 and 17
        // instead of -30 and 14.
        v.setBackgroundDrawable(new WaterMarkBg1(this, list, -20, 17));
    }

    /**
     * Empty default for the VInterface callbacks. Screens that need the results override them.
     */
    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onError(ApiException e) {

    }

    /**
     * baseHandler cases 2 and 3 call this after their one-second delay. It is empty here, so each
     * screen overrides it to load its data.
     */
    public void initDatas() {

    }

    private View.OnClickListener onNetClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    Intent intent;
                    // When SDK_INT is above 10, the public wireless settings action is used. Older
                    // releases open the settings component directly by its class name.
                    if (android.os.Build.VERSION.SDK_INT > 10) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    startActivity(intent);
                    break;
                // Cancelling closes the dialog and also finishes this activity if the device is
                // still offline.
                case R.id.btn_cancle:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        if (!ProjectUtil.isNetworkConnected(BaseActivity.this)) {
                            finish();

                        }
                    }
                    break;
            }
        }
    };

    public void selectFile() {
        // Accepts any openable content of any type. The result arrives in onActivityResult under
        // request code 101.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // Exceptions from starting the chooser are swallowed, so the call then does nothing.
            startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    101);
        } catch (Exception ex) {
        }
    }

    public void selectImgFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Same flow and request code 101 as selectFile, limited to images.
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    101);
        } catch (Exception ex) {
        }
    }

    public void selectImgFile2() {
        // Opens PictureSelector's own gallery for 1 to 5 images, compressed and not cropped. The
        // result returns under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .enableCrop(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .minSelectNum(1)
                .maxSelectNum(5)// 最大图片选择数量 int
                .compress(true)
                .forResult(188);//结果回调onActivityResult code
    }

    //    隐藏键盘
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown. The view only supplies the window token.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // Runs on every getResources call, including those in onCreate and baseHandler, and each
        // time pushes a default Configuration into this Resources object.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Resolves the default home activity. When no default launcher is chosen, resolveActivity
     * returns the system chooser from package android, and this method then returns null. On
     * success it also shows the package name in a toast.
     */
    public static String getLauncherPackageName(Context context) {
        Context ctxt = context.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = ctxt.getPackageManager().resolveActivity(intent, 0);
        if (info.activityInfo == null) {
            return null;
        }

        if (info.activityInfo.packageName.equals("android")) {
            return null;
        }
        ProjectUtil.show(context, "packageName:" + info.activityInfo.packageName);
        return info.activityInfo.packageName;
    }

    // 发送通知刷新角标
    public void sendIconNumNotification(int num) {
        IconBadgeNumManager manager = new IconBadgeNumManager();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Without a NotificationManager, nothing is posted.
        if (notificationManager == null) {
            return;
        }

        // Stays null below Android O, where NotificationCompat ignores the channel id.
        String channelId = null;
        // 8.0 及以上通过 NotificationChannel 设置角标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the same channel again on each call is allowed, and an existing channel
            // keeps the settings the user has changed.
            NotificationChannel channel = createNotificationChannel();
            notificationManager.createNotificationChannel(channel);
            channelId = channel.getId();
        }


        try {
            Notification notification = new NotificationCompat.Builder(BaseActivity.this, channelId)
                    .setSmallIcon(this.getApplicationInfo().icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("个人投稿")
                    .setContentText("您有" + num + "个任务未接收!")
                    .setTicker("ticker")
                    .setAutoCancel(true)
                    .setNumber(num)
                    .build();
            // IconBadgeNumManager adjusts the notification for the launcher badge. The fixed id
            // 32154 makes each call replace the previous notification, so only the latest num is
            // shown.
            notification = manager.setIconBadgeNum(getApplication(), notification, num);
            notificationManager.notify(32154, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static NotificationChannel createNotificationChannel() {
        // Channel id test, named Channel1, with default importance.
        NotificationChannel channel = new NotificationChannel("test", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        // 必须设置，否则不显示角标
        channel.setShowBadge(true);
        return channel;
    }

    /**
     * Returns true only when the text after the last dot is exactly png, jpg or jpeg. For example,
     * photo.jpg gives true, while photo.JPG, photo.jpg.bak and a path with no dot all give false.
     */
    public boolean getFileNameWithSuffix(String pathandname) {
        try {
            if (TextUtils.isEmpty(pathandname)) return false;      //如果文件路径为空则直接返回false

            int start = pathandname.lastIndexOf(".");                     //找出文件名中.的位置
            if (start != -1) {                                             //当文件中存在.时，执行截取操作
                String _s = pathandname.substring(start + 1);
                if (_s.equals("png") || _s.equals("jpg") || _s.equals("jpeg")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public void copyText(String content) throws Exception {
        // Puts content on the clipboard as plain text through the older text-only ClipboardManager
        // methods.
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(content);
        if (clipboardManager.hasText()) {
            CharSequence trRes = clipboardManager.getText();
        }

    }

}
