/*
 * Shows an admin personal-center screen with task totals from cached HomeNum statistics, the user
 * name and article score, and rows that open other screens, log out or switch to another saved
 * account. Each network call goes through pClass.startHttpRequest after setting the shared
 * requestCode field, and onSuccess picks its branch from whatever requestCode holds when a
 * response arrives. Switching accounts runs a fixed chain: pick a saved name, decode its password
 * and log in; on "success" the handler calls saveEvent, which extracts the session id and calls
 * getInfo, whose result sets app-wide user and role state and opens the next activity. The three
 * execution requests also chain into one another and store a three-item statistics list on app.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import elmemex.com.wp.AppConfig;
import elmemex.com.wp.R;
import elmemex.com.wp.api.ExecutionApi;
import elmemex.com.wp.api.GeTuiApi;
import elmemex.com.wp.api.GetInfoApi;
import elmemex.com.wp.api.LoginApi;
import elmemex.com.wp.api.TgExecutionApi;
import elmemex.com.wp.api.UserArticleCountApi;
import elmemex.com.wp.api.UserEditApi;
import elmemex.com.wp.api.ZmExecutionApi;
import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.service.TraceServiceImpl;
import elmemex.com.wp.util.DesUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.EXECUTION;
import static elmemex.com.wp.api.netcode.RequestCode.GETUIAPI;
import static elmemex.com.wp.api.netcode.RequestCode.RG_GETINFO;
import static elmemex.com.wp.api.netcode.RequestCode.RG_LOGIN;
import static elmemex.com.wp.api.netcode.RequestCode.TGEXECUTION;
import static elmemex.com.wp.api.netcode.RequestCode.USERARTICLECOUNT;
import static elmemex.com.wp.api.netcode.RequestCode.USER_EDIT;
import static elmemex.com.wp.api.netcode.RequestCode.ZMEXECUTION;

public class AdminCenterFragment extends BaseFragment {
    /**
     * Message code that mHandler reacts to; the RG_LOGIN success branch posts it, so saveEvent
     * runs in a later message rather than inside onSuccess.
     */
    private static final int SAVEUSER = 1001;
    @BindView(R.id.layoutleft)
    LinearLayout layoutleft;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.mine_llRootLayout)
    LinearLayout mineLlRootLayout;
    @BindView(R.id.mine_user_select)
    LinearLayout mine_user_select;
    @BindView(R.id.mine_change_pwd_layout)
    LinearLayout mineChangePwdLayout;
    @BindView(R.id.mine_login_out_layout)
    LinearLayout mineLoginOutLayout;
    @BindView(R.id.mine_about_layout)
    LinearLayout mineAboutLayout;
    @BindView(R.id.mine_account_llChange)
    LinearLayout mineAccountLlChange;
    @BindView(R.id.textcopy)
    LinearLayout textcopy;
    @BindView(R.id.admine_about)
    LinearLayout admine_about;
    @BindView(R.id.tv_adm_username)
    TextView tv_adm_username;
    @BindView(R.id.textuserarticle)
    TextView textuserarticle;
    @BindView(R.id.login_submit)
    Button loginSubmit;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_mine_status)
    TextView tv_mine_status;
    @BindView(R.id.weijieshou)
    TextView weijieshou;
    @BindView(R.id.weiwancheng)
    TextView weiwancheng;
    @BindView(R.id.yiwancheng)
    TextView yiwancheng;
    /**
     * Name and decoded password of the account picked in the switch popup; the item click listener
     * sets them before login, and saveEvent reads them back once login succeeds.
     */
    private String currentUserName;
    private String currentPassword;
    /**
     * Saved-account map read from Hawk under AppConfig.USERNAME, keyed by user name with encoded
     * passwords as values; lists holds its keys, in the map's iteration order, for the adapter.
     */
    private Map<String, String> userMap;
    private List<String> lists;
    private MineAccountListAdapter adapter;
    private PopupWindow popupWindow;
    Unbinder unbinder;
    private View view;
    /**
     * Minimum gap in milliseconds between accepted account-switch taps; mLastClickTime holds the
     * time of the last accepted tap and starts at 0, so the first tap always passes.
     */
    public static final int TIME_INTERVAL = 1000;
    private long mLastClickTime = 0;
    private User user;
    /**
     * Hold the EXECUTION, TGEXECUTION and ZMEXECUTION responses in that order; they are only
     * combined into homeNumList after the third arrives.
     */
    private HomeNum homeNum;
    private HomeNum homeNum1;
    private HomeNum homeNum2;
    List<HomeNum> homeNumList;

    /**
     * 启动post连接登录
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler uses the no-argument constructor, so this runs on the Looper of the
            // thread that created the fragment; only SAVEUSER is handled.
            if (msg.what == SAVEUSER) {
                saveEvent();
            }
        }
    };

    private int adminIndex = 0;

    public static AdminCenterFragment newInstance() {
        AdminCenterFragment fragment = new AdminCenterFragment();
        return fragment;
    }

    /**
     * lists is created here rather than in onCreateView, so accountChangePop and the delete
     * listener can clear and refill the same instance the adapter was given.
     */
    public AdminCenterFragment() {
        lists = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // homeNumList must be read from app before initTopBar, which fills the three counters from
        // it when it is non-null.
        view = inflater.inflate(R.layout.fragment_admin, container, false);
        unbinder = ButterKnife.bind(this, view);
        homeNumList = app.getHomeNumList();
        initTopBar();
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the article score each time the fragment resumes; the response is handled by
        // the USERARTICLECOUNT branch.
        getUserArtcount();
    }


    @Override
    public void onSuccess(String response) {
        // requestCode holds the code set by the most recently called request method, and the
        // branch is chosen from that value.
        switch (requestCode) {
            case RG_LOGIN:
                // If the body is not JSON or has no "result", result stays null and neither branch
                // runs; "fail" shows the login prompt and "success" posts SAVEUSER.
                String result = null;
                try {
                    JSONObject object = new JSONObject(response);
                    result = object.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!StringUtil.isNull(result)) {
                    if (result.equals("fail")) {
                        showQmuiLogin();
                    } else if (result.equals("success")) {
                        mHandler.sendEmptyMessage(SAVEUSER);
                    }
                }
                break;
            case RG_GETINFO:
                try {
                    JSONObject data = new JSONObject(response);
                    String returnCode = data.getString("returnCode");
                    String returnMsg = data.getString("returnMsg");
                    String returnData = data.getString("returnData");
                    // "100" is the success code; any other code only shows returnMsg as a toast,
                    // and any exception in this block is printed and ignored.
                    if (returnCode.equals("100")) {
                        //成功
                        user = JSON.parseObject(returnData, new TypeReference<User>() {
                        });
                        //设置user对象
                        app.setUser(user);
                        // accountList arrives as a JSON string inside the user object and is
                        // parsed into AdminBean entries, which drive the role checks below.
                        List<AdminBean> list = JSONArray.parseArray(user.getAccountList(), AdminBean.class);
                        app.setListadmin(list);
                        app.setUser(user);
                        app.roleids = user.getRoleId();
                        SpUtil.getInstance(view.getContext()).setStringSp("uid", user.getUserId() + "");
                        if (!StringUtil.isNull(user.getClientId())) {
                            // geTui and UserEdit each start a request and overwrite requestCode
                            // with their own codes.
                            geTui(user.getClientId());
                        }
                        UserEdit();
                        Log.w("ct--", "main mHandler size " + app.getListadmin().size());
                        // adminIndex and isAdmins are reset on every info response, so counts from
                        // a previous account do not carry over.
                        adminIndex = 0;
                        app.isAdmins = false;
                        //判断是否有账户
                        if (app.getListadmin().size() > 1) {//如果账户大于1
                            // Finds the entry whose user name matches the logged-in user and
                            // copies its id, group and shopping values to app; if several entries
                            // match, the last one wins.
                            for (int i = 0; i < app.getListadmin().size(); i++) {
                                if (user.getUserName().equals(app.getListadmin().get(i).getUserName())) {
                                    app.setParamUserId(app.getListadmin().get(i).getId());
                                    app.setGroupId(app.getListadmin().get(i).getGroupId());
                                    app.setShopping(app.getListadmin().get(i).getShopping());
                                }
                            }
                            //判断是否有非员工账户
                            for (int i = 0; i < app.getListadmin().size(); i++) {
                                // Ends with isUser true exactly when some entry has a role other
                                // than 4, which is the role treated as staff below; e.g. roles [4,
                                // 4, 2] set false, false, then true and stop.
                                Log.w("ct--", "mainm Handler roleid == " + app.getListadmin().get(i).getRoleId());
                                if (app.getListadmin().get(i).getRoleId() != 4) {//注意修改权限数
                                    app.isUser = true;
                                    break;
                                } else {
                                    app.isUser = false;
                                }
                            }
                            //统计非员工角色的账户数
                            for (int i = 0; i < app.getListadmin().size(); i++) {
                                // Counts the non-staff entries; roles [4, 2, 3] give adminIndex 2,
                                // so isAdmins turns true below. A list of one or zero accounts
                                // skips all three loops and leaves isUser false and adminIndex 0.
                                if (app.getListadmin().get(i).getRoleId() != 4) {
                                    adminIndex++;
                                }
                            }
                        } else {
                            app.isUser = false;
                        }
                        //是否有多个管理账户
                        if (adminIndex > 1) {
                            app.isAdmins = true;
                        }
                        Log.w("ct--", "main mHandler isUser " + app.isUser);
                        // With any non-staff account the user first chooses an account; otherwise
                        // the user's own roleId picks the staff home or the admin home.
                        if (app.isUser) {
                            //跳转到选择账号
                            startActivity(new Intent(view.getContext(), SelectUserActivity.class));
                        } else {
                            //判断是否是员工
                            if (user.getRoleId() == 4) {
                                //员工
                                I.toHome1Activity(view.getContext());
                            } else {
                                //管理者
                                Log.w("ct--", "Main login to home");
                                I.toAdminHomeActivity(view.getContext());
                            }
                        }
                    } else {
                        ToastUtils.showShort(returnMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case EXECUTION:
                // The three execution branches chain: this response is stored, then tgExecution
                // starts, and its response starts zmExecution.
                homeNum = JSON.parseObject(response, new TypeReference<HomeNum>() {
                });
                tgExecution();
                break;
            case USERARTICLECOUNT:
                UserArticleC userArticleC = JSON.parseObject(response, new TypeReference<UserArticleC>() {
                });
                textuserarticle.setText(userArticleC.getScoreSum());
                break;
            case TGEXECUTION:
                homeNum1 = JSON.parseObject(response, new TypeReference<HomeNum>() {
                });
                zmExecution();
                break;
            case ZMEXECUTION:
                homeNum2= JSON.parseObject(response, new TypeReference<HomeNum>() {
                });
                // A fresh list replaces the one read from app, and the article-count request
                // starts before the list is filled. The order of the adds matters: index 0 is the
                // TG result and index 1 the EXECUTION result, which is how initTopBar reads them;
                // index 2, the ZM result, is not read in this file.
                homeNumList=new ArrayList<>();
                getUserArtcount();
                /**
                 * 给app添加homeNum
                 * */
                homeNumList.add(homeNum1);
                homeNumList.add(homeNum);
                homeNumList.add(homeNum2);
                app.setHomeNumList(homeNumList);
                homeNumList=app.getHomeNumList();
                break;

        }
    }


    @Override
    public void onError(ApiException responeThrowable) {
    }

    private void initTopBar() {
        mTopBar.setTitle("个人中心");
        setleftBar(mTopBar);
        /**
         * 判断app是否有数据
         * */
        if (homeNumList != null) {
            /**
             * app有数据
             */
            weijieshou.setText((Integer.parseInt(homeNumList.get(0).getUnReceive())+Integer.parseInt(homeNumList.get(1).getUnReceive()))+"");
            // The not-received total above adds unReceive of entries 0 and 1. The unfinished count
            // is unFinished of entry 0 minus its unReceive, plus unFinished of entry 1; e.g. 5 - 2
            // + 3 = 6. At least two entries holding numeric strings are needed for
            // Integer.parseInt.
            weiwancheng.setText((Integer.parseInt(homeNumList.get(0).getUnFinished())-Integer.parseInt(homeNumList.get(0).getUnReceive())+Integer.parseInt(homeNumList.get(1).getUnFinished())) + "");
            // The completed count adds finished and unFinished of both entries; e.g. finished 4
            // and 1 with unFinished 5 and 3 gives 13.
            yiwancheng.setText((Integer.parseInt(homeNumList.get(0).getFinished())+Integer.parseInt(homeNumList.get(1).getFinished())+Integer.parseInt(homeNumList.get(0).getUnFinished())+Integer.parseInt(homeNumList.get(1).getUnFinished())) + "");
        }
        // The header name comes from getUser_2, while the isUser branch shows app.user's name in
        // the select row.
        tv_adm_username.setText(app.getUser_2().getUserName());
        // Accounts with any non-staff role get the select-account row; the others get the
        // saved-account switch row.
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
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.admine_about, R.id.layoutleft, R.id.mine_change_pwd_layout, R.id.mine_about_layout, R.id.mine_user_select, R.id.mine_login_out_layout, R.id.mine_account_llChange, R.id.login_submit})
    public void onViewClicked(View view) {
        // Each id maps to one call: the change-password row opens toMineInfoAcy, the login-out row
        // opens toMineMsgAcy and the about row opens toMinepwdAcy, while logging out is done by
        // login_submit through backLogin.
        switch (view.getId()) {
            case R.id.admine_about:
                Intent intent = new Intent(mActivity, AboutSystemActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.layoutleft:
                mActivity.finish();
                break;
            case R.id.mine_change_pwd_layout:
               I.toMineInfoAcy(mActivity);
                break;
            case R.id.mine_login_out_layout:
                I.toMineMsgAcy(mActivity);
                break;
            case R.id.mine_about_layout:
               I.toMinepwdAcy(mActivity);
                break;
            case R.id.mine_user_select:
                I.toSlectUser(mActivity);
                break;
            case R.id.mine_account_llChange:
                // When Hawk has nothing stored under this key it returns null, and no popup is
                // shown.
                Object savedAccounts = Hawk.get(AppConfig.USERNAME);//获取集合
                if (savedAccounts != null) {
                    accountChangePop(savedAccounts);//显示切换列表
                }
                break;
            case R.id.login_submit:
                backLogin();
                break;
        }
    }

    /**
     * 保存登陆信息
     */
    private void saveEvent() {
        try {
            Map<String, String> savedAccounts = Hawk.get(AppConfig.USERNAME);
            // Stores the account chosen in the popup, now confirmed by the login response, as the
            // current credentials.
            SpUtil.getInstance(view.getContext()).setStringSp("username", currentUserName);
            SpUtil.getInstance(view.getContext()).setStringSp("pwd", currentPassword);
            String jsessionid = SpUtil.getInstance(view.getContext()).getStringSp("jsessionid");
            // Keeps the text between "Set-Cookie: " and the first ";"; e.g. "Set-Cookie:
            // JSESSIONID=ab12; Path=/" yields "JSESSIONID=ab12". With no ";" or a null value this
            // throws, the exception is caught below, and getInfo is not called.
            jsessionid = jsessionid.substring(jsessionid.indexOf("Set-Cookie: ") + 12, jsessionid.indexOf(";"));
            getInfo(jsessionid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 个推ClientId绑定
     */
    public void geTui(String clientId) {
        // Registers the push client id for app's current user without showing a progress
        // indicator.
        requestCode = GETUIAPI;
        GeTuiApi geTuiApi = new GeTuiApi();
        geTuiApi.setHeader(app.getCookie());
        geTuiApi.setShowProgress(false);
        geTuiApi.setId(app.getUser_2().getUserId() + "");
        geTuiApi.setClientId(clientId);
        pClass.startHttpRequest(mActivity, geTuiApi);
    }

    /**
     * 用户个推修改
     */
    private void UserEdit() {
        // Sends app.token as the client id together with the id of the user just parsed, so it
        // must run after user is set in the RG_GETINFO branch.
        requestCode = USER_EDIT;
        UserEditApi userEditApi = new UserEditApi();
        userEditApi.setHeader(app.cookie);
        userEditApi.setClientId(app.token);
        userEditApi.setId(user.getUserId() + "");
        pClass.startHttpRequest(mActivity, userEditApi);
    }

    /**
     * 获取UserInfo
     */
    public void getInfo(String header) {
        requestCode = RG_GETINFO;
        GetInfoApi getInfoApi = new GetInfoApi();
        getInfoApi.setHeader(header);
        getInfoApi.setShowProgress(false);
        // The session header is stored on app before the request, so later requests that use
        // app.getCookie share this session.
        app.setCookie(header);
        pClass.startHttpRequest(mActivity, getInfoApi);
    }

    /**
     * 切换账号弹窗
     *
     * @param json
     */
    private void accountChangePop(Object json) {
        try {
            View vPopWindow;
            RecyclerView listView;
            // lists is cleared and refilled from the map keys, so the popup shows one row per
            // saved account in the map's iteration order.
            lists.clear();
            // The unchecked cast expects Hawk to hold a Map of strings; any other type throws, the
            // exception is caught below, and no popup appears.
            userMap = (Map<String, String>) json;
            List<String> userList = new ArrayList<>();
            vPopWindow = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_account, null, false);
            listView = vPopWindow.findViewById(R.id.item_rvAccount);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(manager);
            for (String username : userMap.keySet()) {
                userList.add(username);
            }
            for (String lis : userList) {
                lists.add(lis);
            }
            adapter = new MineAccountListAdapter(lists, getContext());
            // The click and delete listeners are attached to the new adapter before it is set on
            // the list.
            event();
            listView.setAdapter(adapter);
            // The popup fills the width, sizes itself to its content, takes focus and drops down
            // below the switch row.
            popupWindow = new PopupWindow(mineLlRootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(vPopWindow);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(mineAccountLlChange);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still showing, so its window does not outlive the fragment.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void event() {
        adapter.setItemCancelClickListener(new MineAccountListAdapter.OnItemCancelClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                Log.w("ct--", "per value == " + value);
                // Rebuilds the saved map without the tapped name, writes it back under the same
                // key and refills lists from the stored copy; a name that is not in the map leaves
                // the content unchanged.
                Map<String, String> savedAccounts = Hawk.get(AppConfig.USERNAME);
                Map<String, String> remainingAccounts = new HashMap<>();
                Set<String> set = savedAccounts.keySet();
                for (String key : set) {
                    if (!key.equals(value)) {
                        Log.w("ct--", "per value userMaps key == " + key);
                        remainingAccounts.put(key, savedAccounts.get(key));
                    }
                }
                Hawk.put(AppConfig.USERNAME, remainingAccounts);
                Map<String, String> updatedAccounts = Hawk.get(AppConfig.USERNAME);//保存并返回map
                lists.clear();
                Log.w("ct--", "per value userMaps list2 == " + updatedAccounts.keySet());
                for (String s : updatedAccounts.keySet()) {
                    lists.add(s);
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setRecyclerItemClickListener(new MineAccountListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                // Taps closer than TIME_INTERVAL to the last accepted tap only show a toast; e.g.
                // after an accepted tap at t, a tap at t+600 is rejected and one at t+1000 is
                // accepted.
                if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
                    mLastClickTime = System.currentTimeMillis();
                    try {
                        // Clears the stored login and stops tracing before logging in with the
                        // chosen account; currentUserName and currentPassword are set before login
                        // because saveEvent reads them after login succeeds.
                        clearLoginInfo();
                        Map<String, String> savedAccounts = Hawk.get(AppConfig.USERNAME);
                        currentUserName = value;
                        // The map stores the password encoded; DesUtil decodes it to the plain
                        // value sent to login.
                        currentPassword = DesUtil.getInstance(view.getContext()).decode(savedAccounts.get(value));
                        login(value, currentPassword);
                        homeNumList = app.getHomeNumList();
                        popupWindow.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    ToastUtils.showShort("请勿重复点击");
            }
        });
    }

    /**
     * 登陆
     *
     * @param username
     * @param password
     */
    public void login(String username, String password) {
        // The result comes back through the RG_LOGIN branch of onSuccess.
        requestCode = RG_LOGIN;
        //设置用户账号和密码
        LoginApi loginApi = new LoginApi();
        loginApi.setUserName(username);
        loginApi.setPassWord(password);
        loginApi.setContext(view.getContext());
        pClass.startHttpRequest(mActivity, loginApi);
    }

    /**
     * 获取执行数据
     */
    public void execution() {
        // First of three chained statistics requests; each uses the app cookie and the
        // showProgress field.
        requestCode = EXECUTION;
        ExecutionApi executionApi = new ExecutionApi();
        executionApi.setShowProgress(showProgress);
        executionApi.setHeader(app.getCookie());
        executionApi.setDays("");
        pClass.startHttpRequest(mActivity, executionApi);
    }
    /**
     * 获取执行数据
     */
    public void tgExecution() {
        // Second request in the chain, started from the EXECUTION branch.
        requestCode = TGEXECUTION;
        TgExecutionApi tgExecutionApi = new TgExecutionApi();
        tgExecutionApi.setShowProgress(showProgress);
        tgExecutionApi.setHeader(app.getCookie());
        tgExecutionApi.setDays("");
        pClass.startHttpRequest(mActivity, tgExecutionApi);
    }
    /**
     * 获取执行数据
     */
    public void zmExecution() {
        // Last request in the chain; its response builds homeNumList and stores it on app.
        requestCode = ZMEXECUTION;
        ZmExecutionApi zmExecutionApi = new ZmExecutionApi();
        zmExecutionApi.setShowProgress(showProgress);
        zmExecutionApi.setHeader(app.getCookie());
        zmExecutionApi.setDays("");
        pClass.startHttpRequest(mActivity, zmExecutionApi);
    }
    /**
     * 清除登录信息
     */
    private void clearLoginInfo() {
        // Cancels the notification with this fixed id and stops TraceServiceImpl, ignoring any
        // failure, then blanks the stored login fields, nickname included.
        NotificationManager notificationManager = (NotificationManager) mActivity
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(32154);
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

    /**
     * 跳转到登录界面
     */
    private void backLogin() {
        // Blanks the stored username, password and login time but keeps nickname, finishes the
        // open activities through app.finishAcy, then opens the login screen.
        SpUtil.getInstance(mActivity).setStringSp("username", "");
        SpUtil.getInstance(mActivity).setStringSp("pwd", "");
        SpUtil.getInstance(mActivity).setStringSp("logintime", "");
        app.finishAcy();
        I.toLoginActivity(mActivity);
    }

    /**
     * 获取用户的文章统计
     */
    private void getUserArtcount() {
        // Uses app's cookie, so a session must already be set; the score is shown by the
        // USERARTICLECOUNT branch.
        requestCode = USERARTICLECOUNT;
        UserArticleCountApi userArticleCountApi = new UserArticleCountApi();
        userArticleCountApi.setShowProgress(false);
        userArticleCountApi.setHeader(app.getCookie());
        pClass.startHttpRequest(mActivity, userArticleCountApi);
    }
}
