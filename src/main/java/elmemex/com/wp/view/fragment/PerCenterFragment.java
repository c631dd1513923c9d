/*
 * Shows the personal center screen: summed task counters, the logged-in user name, Weibo account
 * binding, and shortcuts to account binding, password and info editing, messages and the about
 * page. Network calls go through the inherited pClass after the inherited requestCode field is
 * set, and onSuccess switches on that field to handle the reply, so each request method sets it
 * immediately before starting its request. Switching accounts runs as a chain: pick a saved name
 * in a popup, clear the push client id, log in with the stored password (code 0), fetch user info
 * (code 1), then route to a home or user-selection screen. Weibo binding authorizes through
 * SsoHandler, fetches the profile and caches token, uid and name in SpUtil, which initTopBar reads
 * to choose the button label.
 */
package elmemex.com.wp.view.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmemex.com.wp.AppConfig;
import elmemex.com.wp.R;
import elmemex.com.wp.api.ClearClientIdApi;
import elmemex.com.wp.api.GeTuiApi;
import elmemex.com.wp.api.GetInfoApi;
import elmemex.com.wp.api.LoginApi;
import elmemex.com.wp.api.UserArticleCountApi;
import elmemex.com.wp.api.UserEditApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.service.TraceServiceImpl;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.version_2.mine.adapter.MineAccountListAdapter;
import elmemex.com.wp.view.activity.I;
import elmemex.com.wp.view.activity.SelectUserActivity;
import elmemex.com.wp.view.activity.about.AboutSystemActivity;
import elmemex.com.wp.view.base.BaseFragment;
import elmemex.com.wp.view.bean.HomeNum;
import elmemex.com.wp.view.bean.User;
import elmemex.com.wp.view.bean.UserArticleC;
import elmemex.com.wp.view.wheel.MyDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.GETUIAPI;
import static elmemex.com.wp.api.netcode.RequestCode.RG_GETINFO;
import static elmemex.com.wp.api.netcode.RequestCode.RG_LOGIN;
import static elmemex.com.wp.api.netcode.RequestCode.USERARTICLECOUNT;
import static elmemex.com.wp.api.netcode.RequestCode.USER_CLEAR_CLIENT_ID;
import static elmemex.com.wp.api.netcode.RequestCode.USER_EDIT;

public class PerCenterFragment extends BaseFragment {
    private static final int SAVEUSER = 1001;
    private View view;
    /**
     * Task counters per service type, taken from the application object; initTopBar reads entries
     * 0, 1 and 2 by index.
     */
    List<HomeNum> homeNumList;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.textsinaccount)
    TextView textsinaccount;
    @BindView(R.id.textsinabtn)
    TextView textsinabtn;
    @BindView(R.id.weijieshou)
    TextView weijieshou;
    @BindView(R.id.yiwancheng)
    TextView yiwancheng;
    @BindView(R.id.weiwancheng)
    TextView weiwancheng;
    @BindView(R.id.imagesina)
    ImageView imagesina;
    @BindView(R.id.layoutbind)
    LinearLayout layoutbind;
    @BindView(R.id.layoutleft)
    LinearLayout layoutleft;
    @BindView(R.id.textcopy)
    LinearLayout textcopy;
    @BindView(R.id.login_submit)
    Button loginSubmit;

    @BindView(R.id.mine_account_bind)
    LinearLayout accountbind;

    @BindView(R.id.mine_user_select)
    LinearLayout mine_user_select;
    @BindView(R.id.mine_about)
    LinearLayout mine_about;
    /**
     * Created only when a bind starts; until then it is null, and the null check in
     * onActivityResult skips forwarding.
     */
    private SsoHandler mSsoHandler;

    /**
     * Loading tip shown while unbinding Weibo; rebuilt on every initTopBar call.
     */
    private QMUITipDialog qmuiDialog;
    /**
     * Cached Weibo token and uid, loaded from SpUtil in initTopBar; both must be non-empty for the
     * screen to show the account as bound.
     */
    private String token;
    private String wbuId;
    @BindView(R.id.mine_setting)
    RelativeLayout mineSetting;

    @BindView(R.id.mine_account_llChange)
    LinearLayout mineAccountLlChange;
    @BindView(R.id.mine_llLayout)
    LinearLayout mineLlLayout;
    @BindView(R.id.mine_llRootLayout)
    LinearLayout mine_llRootLayout;
    @BindView(R.id.tv_per_username)
    TextView tv_per_username;

    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;

    @BindView(R.id.tv_mine_status)
    TextView tv_mine_status;

    @BindView(R.id.mine_change_pwd_layout)
    LinearLayout mineChangePwdLayout;
    @BindView(R.id.mine_about_layout)
    LinearLayout mineAboutLayout;
    @BindView(R.id.mine_login_out_layout)
    LinearLayout mineLoginOutLayout;
    private MineAccountListAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Saved accounts from Hawk under AppConfig.USERNAME, mapping each user name to the DES-encoded
     * password that reLogin and the code 0 handler decode.
     */
    private Map<String, String> userMap;
    /**
     * Name sent in the last login request; written to SpUtil as the username when that login
     * succeeds.
     */
    private String userName;
    private WbShareHandler shareHandler;
    /**
     * User name chosen in the account popup; reLogin logs in with it, so it must be set before
     * reLogin runs.
     */
    private String mValue = "";
    /**
     * Time in ms of the last login attempt or info reply carrying a role name; reLogin refuses
     * another attempt within TIME_INTERVAL of it.
     */
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two login attempts made through reLogin.
     */
    public static final int TIME_INTERVAL = 1000;
    /**
     * Becomes true once the server confirms the push client id was cleared (code 72); after that,
     * neither the popup item click nor login_submit asks to clear it again.
     */
    private boolean isOutUser = false;
    /**
     * True while an account switch waits for the client id clear reply before logging in.
     */
    private boolean isSwitching = false;
    private User user;
    /**
     * Counts entries in the admin account list whose role is not 4; a count above one sets
     * app.isAdmins.
     */
    private int adminIndex = 0;
    Unbinder unbinder;

    @Override
    public void initData() {

    }

    public static PerCenterFragment newInstance() {
        return new PerCenterFragment();
    }

    public PerCenterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_two, container, false);
        // Binds the @BindView fields and the @OnClick handler to this view; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // On Lollipop and later, clears the translucent flags and lets the layout draw behind a
        // transparent status bar; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Counters are read here and read again only after a successful info reply in the code 1
        // branch.
        homeNumList = app.getHomeNumList();
        // Registers the Weibo share handler with the SDK for the hosting activity.
        shareHandler = new WbShareHandler(mActivity);
        shareHandler.registerApp();
        initTopBar();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the article count each time the screen returns to the foreground; the reply
        // arrives as code 21.
        getUserArtcount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO authorization started in getWeiboToken returns through the activity result, so it
        // must be passed to the handler for the WbAuthListener callbacks to fire.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(String data) {
        // Dispatches on the requestCode set by the request method that ran last: 0 login, 1 user
        // info, 21 article count, 71 user edit, 72 client id clear; code 56 from geTui has no
        // branch, so its reply is ignored.
        switch (requestCode) {
            case RG_LOGIN:
                try {
                    JSONObject jsonObject = null;
                    String list = null;
                    try {
                        jsonObject = new JSONObject(data);
                        // If parsing fails, list stays null and neither branch below runs.
                        list = jsonObject.getString("result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!StringUtil.isNull(list)) {
                        if (list.equals("fail")) {
                            // The server rejected the credentials; showQmuiLogin comes from the
                            // base class.
                            showQmuiLogin();
                        } else if (list.equals("success")) {
                            // Remembers the switched-to account as the current login, storing the
                            // decoded password.
                            SpUtil.getInstance(getContext()).setStringSp("username", userName);
                            SpUtil.getInstance(getContext()).setStringSp("pwd", DesUtil.getInstance(getContext()).decode(userMap.get(userName)));
                            String str = SpUtil.getInstance(getContext()).getStringSp("jsessionid");
                            // Cuts the session cookie out of the saved header text: for
                            // "Set-Cookie: JSESSIONID=ab12; Path=/" the start is the index just
                            // after the 12-character "Set-Cookie: " prefix and the end is the
                            // first semicolon, giving "JSESSIONID=ab12". Text without that prefix
                            // or a semicolon makes substring throw, and the outer catch swallows
                            // it.
                            String jsesionId = str.substring(str.indexOf("Set-Cookie: ")+12, str.indexOf(";"));
                            getInfo(jsesionId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RG_GETINFO:
                try {
                    // getString throws on any missing key, so a reply lacking returnCode,
                    // returnMsg or returnData falls through to the catch and nothing further
                    // happens.
                    JSONObject obj = new JSONObject(data);
                    String returnCode = obj.getString("returnCode");
                    String returnMsg = obj.getString("returnMsg");
                    String returnData = obj.getString("returnData");
                    // "100" is the success code; any other code only shows returnMsg as a toast.
                    if (returnCode.equals("100")) {
                        user = JSON.parseObject(returnData, new TypeReference<User>() {
                        }.getType());
                        app.setUser(user);
                        // The user carries its linked accounts as a JSON array string, parsed here
                        // into AdminBean objects and kept on the application object.
                        List<AdminBean> accountList = JSONArray.parseArray(user.getAccountList(), AdminBean.class);
                        app.setListadmin(accountList);
                        app.setUser(user);
                        app.roleids = user.getRoleId();
                        SpUtil.getInstance(getContext()).setStringSp("uid", user.getUserId() + "");
                        if (!StringUtil.isNull(user.getClientId())) {
                            // Registers the push client id only when the server returned one.
                            geTui(user.getClientId());
                        }
                        // A missing role name, including the literal text "null", triggers a fresh
                        // login instead of continuing; the return skips all routing below.
                        if (user.getRoleName() != null && !user.getRoleName().equals("null")) {
                            mLastClickTime = System.currentTimeMillis();
                            UserEdit();
                        } else {
                            reLogin();
                            return;
                        }
                        adminIndex = 0;
                        app.isAdmins = false;
                        Log.w("ct--", "main mHandler size " + app.getListadmin().size());
                        // With more than one linked account: first copy id, group and shopping
                        // flag from the entry matching this user name (the last match wins if
                        // names repeat), then decide isUser and count admin entries.
                        if (app.getListadmin().size() > 1) {
                            for (int i = 0; i < app.getListadmin().size(); i++) {
                                if (user.getUserName().equals(app.getListadmin().get(i).getUserName())) {
                                    app.setParamUserId(app.getListadmin().get(i).getId());
                                    app.setGroupId(app.getListadmin().get(i).getGroupId());
                                    app.setShopping(app.getListadmin().get(i).getShopping());
                                }
                            }
                            // isUser becomes true at the first entry whose role is not 4 and stays
                            // false if every entry has role 4; roles 4, 4, 2 give false, false,
                            // then true and stop.
                            for (int i = 0; i < app.getListadmin().size(); i++) {
                                Log.w("ct--", "mainm Handler roleid == " + app.getListadmin().get(i).getRoleId());
                                if (app.getListadmin().get(i).getRoleId() != 4) {
                                    app.isUser = true;
                                    break;
                                } else {
                                    app.isUser = false;
                                }
                            }
                            // Counts every entry whose role is not 4; roles 2, 3, 4 add 2 to
                            // adminIndex.
                            for (int i = 0; i < app.getListadmin().size(); i++) {
                                if (app.getListadmin().get(i).getRoleId() != 4) {
                                    adminIndex++;
                                }
                            }
                        } else {
                            app.isUser = false;
                        }
                        if (adminIndex > 1) {
                            app.isAdmins = true;
                        }
                        Log.w("ct--", "main mHandler isUser " + app.isUser);
                        // Several usable roles lead to user selection without closing this screen;
                        // otherwise role 4 goes to one home and any other role to the admin home,
                        // finishing the current activity in both cases.
                        if (app.isUser) {
                            Intent intent1 = new Intent(view.getContext(), SelectUserActivity.class);
                            startActivity(intent1);
                        } else {
                            if (user.getRoleId() == 4) {
                                I.toHome1Activity(view.getContext());
                                mActivity.finish();
                            } else {
                                Log.w("ct--", "Main login to home");
                                I.toAdminHomeActivity(view.getContext());
                                mActivity.finish();
                            }
                        }
                        // Refreshes counters and labels for the new account and closes the account
                        // popup if it is open.
                        homeNumList = app.getHomeNumList();
                        initTopBar();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    } else {
                        ToastUtils.showShort(returnMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case USERARTICLECOUNT:
                // The article count reply is parsed into UserArticleC.
                UserArticleC userArticleC = JSON.parseObject(data, new TypeReference<UserArticleC>() {
                }.getType());
                break;
            case USER_EDIT:
                Log.e("ct--", "percenter=======RequestCode.USER_EDIT======" + data);
                break;
            case USER_CLEAR_CLIENT_ID:
                Log.w("ct--", "AdminCenterFragment USER_CLEAR_CLIENT_ID data == " + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    String returnCode = obj.getString("returnCode");
                    // On success, marks the client id as cleared and either continues a pending
                    // account switch through reLogin or returns to the login screen through
                    // backLogin.
                    if ("100".equals(returnCode)) {
                        isOutUser = true;
                        if (isSwitching) {
                            isSwitching = false;
                            reLogin();
                        } else {
                            backLogin();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    public void geTui(String clientId) {
        requestCode = GETUIAPI;
        GeTuiApi api = new GeTuiApi();
        // Uses the session cookie stored by getInfo and the current user id, so it must run only
        // after app user has been set.
        api.setHeader(app.getCookie());
        api.setShowProgress(false);
        api.setId(app.getUser_2().getUserId() + "");
        api.setClientId(clientId);
        pClass.startHttpRequest(mActivity, api);
    }

    private void ClearClientId() {
        // Asks the server to drop the push client id for the current user; a "100" reply in the
        // code 72 branch logs out.
        requestCode = USER_CLEAR_CLIENT_ID;
        ClearClientIdApi api = new ClearClientIdApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setUserId(app.user.getUserId() + "");
        pClass.startHttpRequest(mActivity, api);
    }

    public void getInfo(String jsessionId) {
        // Fetches the current user's details with the session cookie and stores that cookie on the
        // application object, which later requests send as their header.
        requestCode = RG_GETINFO;
        GetInfoApi api = new GetInfoApi();
        api.setHeader(jsessionId);
        api.setShowProgress(false);
        app.setCookie(jsessionId);
        pClass.startHttpRequest(mActivity, api);
    }

    private void initTopBar() {
        // Sets the title and back bar, fills the three counter labels, the Weibo bind label and
        // the user name, and shows either the user-select row or the account-switch row depending
        // on app.isUser.
        qmuiDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在解绑...")
                .create();
        mTopBar.setTitle("个人中心");
        setleftBar(mTopBar);
        //待接收显示
        try {
            if (homeNumList != null) {
                // Only NumberFormatException is caught, so the list must hold at least three
                // entries; entries 0, 1 and 2 are summed for each counter.
                if (homeNumList.get(0) != null && homeNumList.get(1) != null && homeNumList.get(2) != null) {
                    if (homeNumList.get(0).getUnReceive() != null && homeNumList.get(1).getUnReceive() != null && homeNumList.get(2).getUnReceive() != null) {
                        // Unreceived counts are summed: "2", "0" and "5" show 7. A non-numeric
                        // value jumps to the catch and skips the remaining counter updates.
                        int water = Integer.parseInt(homeNumList.get(0).getUnReceive());
                        int gas = Integer.parseInt(homeNumList.get(1).getUnReceive());
                        int elec = Integer.parseInt(homeNumList.get(2).getUnReceive());
                        weijieshou.setText((water + gas + elec) + "");
                    } else {
                        weijieshou.setText("");
                    }

                    // Unfinished and finished counts are summed the same way; if any of the three
                    // values is null, the label keeps its previous text.
                    if (homeNumList.get(0).getWpyUnEndTaskCount() != null && homeNumList.get(1).getWpyUnEndTaskCount() != null && homeNumList.get(2).getWpyUnEndTaskCount() != null) {
                        int water = Integer.parseInt(homeNumList.get(0).getWpyUnEndTaskCount());
                        int gas = Integer.parseInt(homeNumList.get(1).getWpyUnEndTaskCount());
                        int elec = Integer.parseInt(homeNumList.get(2).getWpyUnEndTaskCount());
                        weiwancheng.setText((water + gas + elec) + "");
                    }

                    if (homeNumList.get(0).getHistoryFinished() != null && homeNumList.get(1).getHistoryFinished() != null && homeNumList.get(2).getHistoryFinished() != null) {
                        int water = Integer.parseInt(homeNumList.get(0).getHistoryFinished());
                        int gas = Integer.parseInt(homeNumList.get(2).getHistoryFinished());
                        int elec = Integer.parseInt(homeNumList.get(1).getHistoryFinished());
                        yiwancheng.setText((water + gas + elec) + "");
                    }
                } else {
                    weijieshou.setText("");
                    weiwancheng.setText("");
                    yiwancheng.setText("");
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            token = SpUtil.getInstance(mActivity).getStringSp("weibotoken");
            wbuId = SpUtil.getInstance(mActivity).getStringSp("weibouid");
            // The bound state needs both token and uid; the account name shown comes from the
            // "name" key written by getUserInfo.
            if (StringUtil.isNull(token) || StringUtil.isNull(wbuId)) {
                textsinabtn.setText("绑定微博账户");
            } else {
                textsinabtn.setText("解绑微博账户");
                textsinaccount.setText(SpUtil.getInstance(mActivity).getStringSp("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_per_username.setText(app.getUser_2().getUserName());

        // isUser is set by the info reply in the code 1 branch of onSuccess.
        if (app.isUser) {
            mine_user_select.setVisibility(View.VISIBLE);
            mineAccountLlChange.setVisibility(View.GONE);
            tv_mine_name.setText(app.user.getUserName());
        } else {
            mine_user_select.setVisibility(View.GONE);
            mineAccountLlChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fields no longer refer to the destroyed view.
        unbinder.unbind();
    }

    /**
     * Account names shown in the popup; refilled on opening and after a removal, after which the
     * adapter is told to refresh.
     */
    private List<String> lists = new ArrayList<>();

    /**
     * 弹出修改账号pop
     */
    private void accountChangePop(Object objectList) {
        try {
            // The cast to a map is unchecked; a value that is not a map throws, the catch below
            // logs it, and no popup appears.
            userMap = (Map<String, String>) objectList;
            lists.clear();
            View vPopup = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_account, null);
            RecyclerView recyclerView = vPopup.findViewById(R.id.item_rvAccount);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The list order follows the map's key iteration order.
            for (String key : userMap.keySet()) {
                lists.add(key);
            }
            adapter = new MineAccountListAdapter(lists, getContext());
            // Click listeners are attached before the adapter is set on the list.
            event();
            recyclerView.setAdapter(adapter);
            // Full width and content height, anchored under the account-switch row; focusable so
            // it takes input focus from the screen.
            popupWindow = new PopupWindow(mine_llRootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(vPopup);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(mineAccountLlChange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reLogin() {
        long currentTime = System.currentTimeMillis();
        // Throttle: a second call within 1000 ms of mLastClickTime shows a repeat-click toast
        // instead of logging in.
        if (currentTime - mLastClickTime >= TIME_INTERVAL) {
            try {
                // Clears stored credentials and stops the tracking service before logging in as
                // the chosen account; the code 0 reply stores the new credentials.
                clearLoginInfo();
                userName = mValue;
                requestCode = RG_LOGIN;
                LoginApi api = new LoginApi();
                api.setUserName(mValue);
                // The password is the DES-encoded value saved for mValue, decoded here just before
                // sending.
                api.setPassWord(DesUtil.getInstance(getContext()).decode(userMap.get(mValue)));
                api.setContext(getContext());
                pClass.startHttpRequest(mActivity, api);
                mLastClickTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("请勿重复点击");
        }
    }

    private void UserEdit() {
        // Sends app.token as the client id for the current user; the code 71 reply is only logged.
        requestCode = USER_EDIT;
        UserEditApi api = new UserEditApi();
        api.setHeader(app.cookie);
        api.setClientId(app.token);
        api.setId(user.getUserId() + "");
        pClass.startHttpRequest(mActivity, api);
    }

    private void event() {
        // Selecting a saved account clears the push client id unless it is already cleared, then
        // logs in as that account.
        adapter.setRecyclerItemClickListener(new MineAccountListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int view, String value) {
                mValue = value;
                if (!isOutUser) {
                    isSwitching = true;
                    ClearClientId();
                } else {
                    reLogin();
                }
            }
        });
        adapter.setItemCancelClickListener(new MineAccountListAdapter.OnItemCancelClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                Log.w("ct--", "per value == " + value);
                // Removing an account rebuilds the stored map without the chosen name, writes it
                // back to Hawk, then reloads it to refill the popup list; Hawk must hold a map
                // here, which the popup's opening condition provides.
                Map<String, String> savedAccounts = Hawk.get(AppConfig.USERNAME);
                Map<String, String> remainingAccounts = new HashMap<>();
                for (String keys : savedAccounts.keySet()) {
                    if (!keys.equals(value)) {
                        Log.w("ct--", "per value userMaps key == " + keys);
                        remainingAccounts.put(keys, savedAccounts.get(keys));
                    }
                }
                Hawk.put(AppConfig.USERNAME, remainingAccounts);
                Map<String, String> updatedAccounts = Hawk.get(AppConfig.USERNAME);
                lists.clear();
                Log.w("ct--", "per value userMaps list2 == " + updatedAccounts.keySet());
                for (String key : updatedAccounts.keySet()) {
                    lists.add(key);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.mine_account_bind, R.id.layoutbind, R.id.mine_setting, R.id.mine_about, R.id
            .layoutleft,
            R.id.mine_account_llChange, R.id.mine_user_select,
            R.id.mine_about_layout,
            R.id.mine_change_pwd_layout, R.id.mine_login_out_layout, R.id.login_submit})
    public void onViewClicked(View view) {
        // Row actions: about page, Weibo bind or unbind, and navigation through I; login_submit
        // logs out by first clearing the push client id, and backLogin runs when that succeeds.
        switch (view.getId()) {
            case R.id.mine_setting:
                break;
            case R.id.mine_about:
                Intent intent = new Intent(mActivity, AboutSystemActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.layoutbind:
                try {
                    // The label text set by initTopBar or getUserInfo decides whether to start
                    // binding or ask for confirmation to unbind.
                    String str = textsinabtn.getText().toString().trim();
                    if (str.equals("绑定微博账户")) {
                        submitWbaccount();
                    } else {
                        String name = SpUtil.getInstance(mActivity).getStringSp("name");
                        showConfirmDialog(name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mine_account_bind:    //人员绑定
                I.toBindAcy(mActivity);
                break;
            case R.id.mine_account_llChange://人员切换
                Object objectList = Hawk.get(AppConfig.USERNAME);
                // The popup opens only when saved accounts exist in Hawk.
                if (null != objectList) {
                    accountChangePop(objectList);
                }
                break;
            case R.id.mine_user_select:
                I.toSlectUser(mActivity);
                break;
            case R.id.mine_about_layout:    //修改密码
                I.toMinepwdAcy(mActivity);
                break;
            case R.id.mine_change_pwd_layout:   //修改基本信息
                I.toMineInfoAcy(mActivity);
                break;
            case R.id.mine_login_out_layout:
                I.toMineMsgAcy(mActivity);
                break;
            case R.id.layoutleft:
                mActivity.finish();
                break;
            case R.id.login_submit:
                // Once the id has been cleared, isOutUser makes this button do nothing.
                if (!isOutUser) {
                    isSwitching = false;
                    ClearClientId();
                }
                break;
            default:
                break;
        }
    }

    private void showQmuiTextProg() {
        // Shows the loading tip once and dismisses it after 5 seconds regardless of progress; a
        // tip that is already showing is left alone.
        if (qmuiDialog != null) {
            if (!qmuiDialog.isShowing()) {
                qmuiDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        qmuiDialog.dismiss();
                    }
                }, 5000);
            }
        }
    }

    public void dismissQmuiTextProg() {
        if (qmuiDialog != null) {
            if (qmuiDialog.isShowing()) {
                qmuiDialog.dismiss();
            }
        }
    }

    private void backLogin() {
        // Cancels the notification with id 32154, stops the tracking service, blanks the stored
        // login keys, finishes the app's activities and opens login; a failure to stop the service
        // is logged so the clearing still runs.
        NotificationManager mManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(32154);
        try {
            TraceServiceImpl.stopService();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpUtil.getInstance(mActivity).setStringSp("username", "");
        SpUtil.getInstance(mActivity).setStringSp("pwd", "");
        SpUtil.getInstance(mActivity).setStringSp("nickname", "");
        SpUtil.getInstance(mActivity).setStringSp("logintime", "");
        app.finishAcy();
        I.toLoginActivity(mActivity);
    }

    private void clearLoginInfo() {
        // Does the same clearing as backLogin but stays on the screen, for use before switching
        // accounts.
        NotificationManager mManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(32154);
        try {
            TraceServiceImpl.stopService();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpUtil.getInstance(mActivity).setStringSp("username", "");
        SpUtil.getInstance(mActivity).setStringSp("pwd", "");
        SpUtil.getInstance(mActivity).setStringSp("nickname", "");
        SpUtil.getInstance(mActivity).setStringSp("logintime", "");
    }

    private void getUserArtcount() {
        // The code 21 reply is parsed in onSuccess.
        requestCode = USERARTICLECOUNT;
        UserArticleCountApi api = new UserArticleCountApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(mActivity, api);
    }

    private void submitWbaccount() {
        // A new handler is made for each bind, and onActivityResult forwards results to it.
        mSsoHandler = new SsoHandler(mActivity);
        getWeiboToken();
    }

    public void showConfirmDialog(String name) throws Exception {
        // On confirm, clears the four cached Weibo keys at once and shows the loading tip; after 2
        // seconds it hides the tip, shows a success message and resets the labels to the unbound
        // state. Cancel only closes the dialog.
        final MyDialog myDialog = new MyDialog(mActivity, R.style.MyDialog);
        myDialog.setTitle(name);
        myDialog.setMessage("确定要解绑吗？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                /**
                 * 点击确定后，清除缓存的微博账户信息
                 */
                myDialog.dismiss();
                showQmuiTextProg();
                SpUtil.getInstance(mActivity).setStringSp("weibotoken", "");
                SpUtil.getInstance(mActivity).setStringSp("weibouid", "");
                SpUtil.getInstance(mActivity).setStringSp("name", "");
                SpUtil.getInstance(mActivity).setStringSp("profile_image_url", "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissQmuiTextProg();
                        ProjectUtil.show(mActivity, "解绑成功!");
                        textsinabtn.setText("绑定微博账户");
                        textsinaccount.setText("");
                    }
                }, 2000);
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

    private void getWeiboToken() {
        // Web authorization: on success the profile is requested and the token and uid cached;
        // cancel and failure only log, so the unbound label stays.
        mSsoHandler.authorizeWeb(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {//授权成功后
                Log.e("test", "wbsuccess");
                getUserInfo(token.getToken(), token.getUid());
                // Token and uid are cached at once, while the account name arrives later from
                // getUserInfo.
                SpUtil.getInstance(mActivity).setStringSp("weibotoken", token.getToken());
                SpUtil.getInstance(mActivity).setStringSp("weibouid", token.getUid());
            }

            @Override
            public void cancel() {
                Log.e("test", "wbcancel");
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                Log.e("test", "wbonFailure" + errorMessage.getErrorMessage() + ";errorcode:" + errorMessage.getErrorCode());
            }
        });
    }

    public void getUserInfo(String token, String uid) {
        // Reads the Weibo profile with the token and uid; the name and avatar URL go to the
        // application object and SpUtil, with "..." used when a value is empty.
        HashMap<String, String> params = new HashMap<String, String>();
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
                        Log.e("test", "request:;Exception:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("test", "response:" + response);
                        try {
                            JSONObject jsStr = new JSONObject(response);
                            // getString throws if either field is missing, which skips every
                            // update below, including the label change.
                            String name = jsStr.getString("name");
                            String profile_image_url = jsStr.getString("profile_image_url");
                            textsinabtn.setText("解绑微博账户");
                            if (!StringUtil.isNull(name)) {
                                app.setWbName(name);
                                SpUtil.getInstance(mActivity).setStringSp("name", name);
                                textsinaccount.setText(name);
                            } else {
                                app.setWbName("...");
                                SpUtil.getInstance(mActivity).setStringSp("name", "...");
                                textsinaccount.setText("...");
                            }
                            if (!StringUtil.isNull(profile_image_url)) {
                                app.setWbImgUrl(profile_image_url);
                                SpUtil.getInstance(mActivity).setStringSp("profile_image_url", profile_image_url);
                            } else {
                                app.setWbImgUrl("...");
                                SpUtil.getInstance(mActivity).setStringSp("profile_image_url", "...");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
