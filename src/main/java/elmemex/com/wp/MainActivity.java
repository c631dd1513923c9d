/*
 * Splash-style entry screen that picks the backend server from saved preferences, waits two
 * seconds, then tries to log in again automatically with the saved username and password. When
 * storage permissions are held or granted, both credentials are RSA-encrypted and sent. A
 * "success" result leads to a user-info request using the saved session cookie, and a "fail"
 * result leads back to the login screen. After user info is stored on the shared app object, an
 * update check reports back through mHandler, which chooses the account and home screen. The
 * shared requestCode field records the last request started, and onSuccess and onError switch on
 * it, so only one request should be in flight at a time.
 */
package elmemex.com.wp;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;

import elmemex.com.wp.api.GetInfoApi;
import elmemex.com.wp.api.LoginApi;
import elmemex.com.wp.api.LoginSigntoApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.service.UrgentService;
import elmemex.com.wp.update.NetUtil;
import elmemex.com.wp.update.UpdateChecker;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.I;
import elmemex.com.wp.view.activity.MineCpwdAcy;
import elmemex.com.wp.view.activity.SelectUserActivity;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import static elmemex.com.wp.api.netcode.RequestCode.LOGIN_SIGNTO;
import static elmemex.com.wp.api.netcode.RequestCode.RG_GETINFO;
import static elmemex.com.wp.api.netcode.RequestCode.RG_LOGIN;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set true only when both storage permissions were already held when requestPermission checked
     * them.
     */
    boolean permisson = false;
    /**
     * Request code passed to EasyPermissions; its value 10 is the literal matched by case 10 in
     * onPermissionsGranted and onPermissionsDenied.
     */
    private int READ_AND_WRITE_EXTERNAL_STORAGE = 10;
    private String userName, userPwd, timeDate;
    private User user;
    /**
     * adminIndex counts accounts whose role id is not 4; it is reset to 0 before each count in
     * mHandler.
     */
    private int selectServer = 0, adminIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标签
        setContentView(R.layout.activity_main);
        //隐藏APP的状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears any saved WeChat name each time this screen is created.
        SpUtil.getInstance(getApplicationContext()).setStringSp("wechatname", "");
        selectServer = SpUtil.getInstance(this).getIntgSp("selectserver");
        Log.w("ct--", "main selectService = " + selectServer);
        // Any stored value other than 1 or 2 uses server 1, so a stored 5 behaves like 0; both the
        // request server and the resource server are switched together.
        if (selectServer == 0) {
            GlobalValue.setServer1();
            NetUtil.setResoureServer1();
        } else if (selectServer == 1) {
            GlobalValue.setServer2();
            NetUtil.setResoureServer2();
        } else if (selectServer == 2) {
            GlobalValue.setServer3();
            NetUtil.setResoureServer3();
        } else {
            GlobalValue.setServer1();
            NetUtil.setResoureServer1();
        }
        startService(new Intent(this, UrgentService.class));

        // Must run after the server switch above, so the saved "url" matches the server just
        // selected.
        SpUtil.getInstance(this).setStringSp("url", NetUtil.SS_URL);

        // 判断网络是否连接
        if (!ProjectUtil.isNetworkConnected(this)) {
            //没有可用的网络
            connectNetwork();
        }
        final NotificationManager manager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // Removes any notification still shown with this fixed id.
        manager.cancel(32154);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //进行自动登录操作
        final Timer timer = new Timer();
        // One-shot task: it cancels its own Timer so the timer thread ends, then hops to the UI
        // thread because initData starts activities and requests. It is scheduled again on every
        // resume.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        };
        timer.schedule(timerTask, 2000);
    }

    /**
     * 初始化自动登录操作
     */
    private void initData() {
        // Credentials and login time come from preferences saved by an earlier login; the login
        // time is read but not used in this class.
        userName = SpUtil.getInstance(this).getStringSp("username");
        userPwd = SpUtil.getInstance(this).getStringSp("pwd");
        timeDate = SpUtil.getInstance(this).getStringSp("logintime");

        boolean rs = requestPermission();
        // When permission is still pending, nothing is routed here; onPermissionsGranted repeats
        // the same branch once the user grants it.
        if (rs) {
            //当没有用户登录信息时
            if (StringUtil.isNull(userName) && StringUtil.isNull(userPwd)) {
                I.toLoginActivity(this);
                finish();
            } else {
                // 自动登录
                showAutoLogin(userName, userPwd);
            }
            app.addAcy(this);
        }
    }

    /**
     * Returns true only when both permissions are already held; otherwise it starts the
     * asynchronous permission dialog and returns false, and the result arrives in
     * onPermissionsGranted or onPermissionsDenied.
     */
    public boolean requestPermission() {
        boolean rs = false;
        String[] mPermissionList = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, mPermissionList)) {
            permisson = true;
            rs = true;
            return rs;
        } else {
            String[] mpermission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            EasyPermissions.requestPermissions(this, "请允许个人投稿访问您设备上的照片、媒体内容", READ_AND_WRITE_EXTERNAL_STORAGE, mpermission);
            return rs;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.d("test", "onPermissionsGranted:" + requestCode + ":" + list.size());
        switch (requestCode) {
            // Relies on userName and userPwd already loaded by initData, which always runs before
            // the permission request is made.
            case 10:
                //当没有用户登录信息时
                if (StringUtil.isNull(userName) && StringUtil.isNull(userPwd)) {
                    I.toLoginActivity(this);
                    finish();
                } else {
                    // 自动登录
                    showAutoLogin(userName, userPwd);
                }
                app.addAcy(this);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Log.d("test", "onPermissionsDenied:" + requestCode + ":" + list.size());
        // A denial does nothing, so the screen stays open with no further routing until the next
        // resume repeats the check.
        switch (requestCode) {
            case 10:
                break;
        }
    }

    private void showAutoLogin(String userName, String pwd) {
        try {
            // Username and password are each encrypted on their own with the same decoded public
            // key. Any exception, including a null credential or a key that fails to parse, is
            // caught, so no request is sent and the screen stays as it is.
            LoginSignto(
                    encryptByPublicKey(userName.getBytes(), Base64.decode(publicKey, Base64.DEFAULT)),
                    encryptByPublicKey(pwd.getBytes(), Base64.decode(publicKey, Base64.DEFAULT)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void LoginSignto(String userName, String passWord) {
        // requestCode is set before the request starts so onSuccess and onError know which
        // response this is.
        requestCode = LOGIN_SIGNTO;
        LoginSigntoApi api = new LoginSigntoApi();
        api.setUserName(userName);
        api.setPassWord(passWord);
        api.setContext(this);
        pClass.startHttpRequest(this, api);
    }

    //rsa公钥加密
    private static final String publicKey = System.getProperty("wp.backend.key", "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKoR8mX0rGKLqzcWmOzbfj64K8ZIgOdHnzkXSOVOZbFu/TJhZ7rFAN+eaGkl3C4buccQd/EjEsj9ir7ijT7h96MCAwEAAQ==");

    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    /**
     * publicKey must be X.509 SubjectPublicKeyInfo bytes. With PKCS#1 v1.5 padding, data may be at
     * most the modulus length minus 11 bytes, otherwise doFinal throws. Android Base64.DEFAULT
     * wraps long output and ends it with a newline, so the returned string holds line breaks.
     */
    public static String encryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicK = keyFactory.generatePublic(keySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);

    }

    /**
     * 获取用户信息
     */
    public void getInfo(String header) {
        //获取用户信息
        requestCode = RG_GETINFO;
        GetInfoApi api = new GetInfoApi();
        api.setHeader(header);
        api.setShowProgress(false);
        // The same session value is sent as the request header and kept on the app object as its
        // cookie.
        app.setCookie(header);
        pClass.startHttpRequest(this, api);
    }

    public void login(String userName, String passWord) {
        // On failure, onError shows a retry message before going back to the login screen.
        requestCode = RG_LOGIN;
        LoginApi api = new LoginApi();
        api.setUserName(userName);
        api.setPassWord(passWord);
        api.setContext(this);
        pClass.startHttpRequest(this, api);
    }

    @Override
    public void onSuccess(String result) {
        String userResult = null;
        switch (requestCode) {
            // Handles the user-info response: returnCode "100" means success. Any other code only
            // shows returnMsg and leaves this screen open, while a parse error or other exception
            // goes back to the login screen.
            case RG_GETINFO:
                try {
                    Log.e("TAG", "=======RequestCode.RG_GETINFO======" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String returnCode = jsonObject.getString("returnCode");
                    String returnMsg = jsonObject.getString("returnMsg");
                    String returnData = jsonObject.getString("returnData");
                    if (returnCode.equals("100")) {
                        user = JSON.parseObject(returnData, new TypeReference<User>() {
                        });
                        // accountList is itself a JSON string, parsed into the AdminBean list that
                        // mHandler later reads.
                        app.setListadmin(JSONArray.parseArray(user.getAccountList(), AdminBean.class));
                        app.setUser(user);
                        SpUtil.getInstance(MainActivity.this).setStringSp("uid", user.getUserId() + "");
                        Log.w("ct--", "MainActivity onSuccess RG_GETINFO mobile user== " + user.getMobile());
                        // A mobile number saved in preferences under "userbonile" takes precedence
                        // over the one returned by the server.
                        if (StringUtil.isNull(SpUtil.getInstance(MainActivity.this).getStringSp("userbonile"))) {
                            app.setMobile(user.getMobile());
                        } else {
                            app.setMobile(SpUtil.getInstance(MainActivity.this).getStringSp("userbonile"));
                        }
                        Log.w("ct--", "MainActivity onSuccess RG_GETINFO mobile app== " + app.getMobile());
                        // 密码为纯数字时进入修改密码界面
                        if (ProjectUtil.isNumeric(userPwd)) {
                            Intent intent = new Intent(this, MineCpwdAcy.class);
                            intent.putExtra("ismain", true);
                            intent.putExtra("pwd", userPwd);
                            intent.putExtra("username", userName);
                            startActivity(intent);
                            return;
                        }
                        if (null != user) {
                            // The update checker reports back through mHandler: what 100 continues
                            // to account selection, and what 101 returns to login.
                            UpdateChecker.checkForDialog(this, mHandler, user.getCustId(), user.getXtType());
                        }
                    } else {
                        ToastUtils.showShort(returnMsg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    I.toLoginActivity(this);
                    finish();
                }
                break;
            case LOGIN_SIGNTO:
                try {
                    Log.w("ct--", "login main data == " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    // A JSON error sends the user to login; userResult then stays null, and the
                    // check below returns before any other branch runs.
                    userResult = jsonObject.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                    I.toLoginActivity(this);
                    finish();
                }
                if (StringUtil.isNull(userResult)) {
                    return;
                }
                if (userResult.equals("fail")) {
                    // On "fail", a notice is shown and the login screen opens after 2 seconds;
                    // results other than "fail" and "success" do nothing.
                    showQmuiLogin();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            I.toLoginActivity(MainActivity.this);
                            finish();
                        }
                    }, 2000);
                } else {
                    if (userResult.equals("success")) {
                        String session = SpUtil.getInstance(this).getStringSp("jsessionid");
                        // Takes the text between "Set-Cookie: " (12 characters long) and the first
                        // ";". For example, "Set-Cookie: JSESSIONID=abc; Path=/" yields
                        // "JSESSIONID=abc".
                        String jsessinoid = session.substring(session.indexOf("Set-Cookie: ") + 12, session.indexOf(";"));
                        getInfo(jsessinoid);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        // Every failure of the three requests returns to the login screen; only the plain login
        // adds a retry message first.
        switch (requestCode) {
            case RG_LOGIN:
                ProjectUtil.show(this, getString(R.string.login_reagain));
                I.toLoginActivity(this);
                finish();
                break;
            case RG_GETINFO:
            case LOGIN_SIGNTO:
                I.toLoginActivity(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Created while the activity is built on the main thread, so its messages are handled on the
     * main looper.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // No update is available: after 2 seconds, on the UI thread, the account and home
                // screen are chosen from the admin list stored by the user-info response.
                case 100:
                    Log.e("test", getString(R.string.android_auto_update_toast_no_new_update));
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adminIndex = 0;
                                    app.isAdmins = false;
                                    // With more than one account, every entry whose user name
                                    // matches the logged-in user sets the id, group and shopping
                                    // values, so the last match wins.
                                    if (app.getListadmin().size() > 1) {
                                        for (int i = 0; i < app.getListadmin().size(); i++) {
                                            Log.w("ct--", "main getUserName == " + user.getUserName() + ", getUserName 1 == " + app.getListadmin().get(i).getUserName());
                                            if (user.getUserName().equals(app.getListadmin().get(i).getUserName())) {
                                                Log.w("ct--", "main id  == " + app.getListadmin().get(i).getId());
                                                app.setParamUserId(app.getListadmin().get(i).getId());
                                                app.setGroupId(app.getListadmin().get(i).getGroupId());
                                                app.setShopping(app.getListadmin().get(i).getShopping());
                                            }
                                        }
                                        // isUser ends true if any account has a role other than 4,
                                        // and false if all are role 4, because the loop breaks at
                                        // the first non-4 entry.
                                        for (int i = 0; i < app.getListadmin().size(); i++) {
                                            if (app.getListadmin().get(i).getRoleId() != 4) {
                                                app.isUser = true;
                                                break;
                                            } else {
                                                app.isUser = false;
                                            }
                                        }
                                        // Example: roles [4, 2, 3] give isUser true and adminIndex
                                        // 2, so isAdmins becomes true and SelectUserActivity
                                        // opens.
                                        for (int i = 0; i < app.getListadmin().size(); i++) {
                                            if (app.getListadmin().get(i).getRoleId() != 4) {
                                                adminIndex++;
                                            }
                                        }
                                    } else {
                                        // With a single account, that entry supplies the ids
                                        // directly, and the user never goes through selection.
                                        app.setParamUserId(app.getListadmin().get(0).getId());
                                        app.setGroupId(app.getListadmin().get(0).getGroupId());
                                        app.setShopping(app.getListadmin().get(0).getShopping());
                                        app.isUser = false;
                                    }
                                    if (adminIndex > 1) {
                                        app.isAdmins = true;
                                    }
                                    Log.w("ct--", "main isuser == " + app.isUser + ",  app.isAdmins == " + app.isAdmins);
                                    if (app.isUser) {
                                        Intent intent = new Intent(MainActivity.this, SelectUserActivity.class);
                                        startActivity(intent);
                                    } else {
                                        //跳转到不同界面
                                        if (user.getRoleId() == 4) {
                                            I.toHome1Activity(MainActivity.this);
                                        } else {
                                            Log.w("ct--", "Main login to home");
                                            I.toAdminHomeActivity(MainActivity.this);
                                            finish();
                                        }
                                    }
                                }
                            });
                        }
                    };
                    timer.schedule(timerTask, 2000);
                    break;
                // The update file could not be fetched: a message is shown, and after 2 seconds
                // the login screen opens.
                case 101:
                    ProjectUtil.show(MainActivity.this, "服务器更新文件未获取到!");
                    final Timer failTimer = new Timer();
                    TimerTask failTask = new TimerTask() {
                        @Override
                        public void run() {
                            failTimer.cancel();
                            //返回登录页面
                            I.toLoginActivity(MainActivity.this);
                            finish();
                        }
                    };
                    failTimer.schedule(failTask, 2000);
                    break;
            }
        }
    };
}
