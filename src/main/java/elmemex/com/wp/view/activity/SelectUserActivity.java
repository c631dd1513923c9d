/*
 * Lets the user pick one of the admin accounts held in app.getListadmin() and then chains several
 * requests to switch the session to that account. A tap stores the picked id, group and shopping
 * values and starts ClearClientId (code 72). On a "100" reply the values are copied into app and
 * login runs (80). A "success" login calls getInfo (1), whose "100" reply loads the User, saves
 * it, calls UserEdit (71) and asks UpdateChecker to check, and the check replies through mHandler.
 * Every response arrives in onSuccess and is routed by the shared requestCode field, so each
 * request must set that field before it is sent.
 */
package elmemex.com.wp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ClearClientIdApi;
import elmemex.com.wp.api.GetInfoApi;
import elmemex.com.wp.api.RoleLoginApi;
import elmemex.com.wp.api.UserEditApi;
import elmemex.com.wp.update.UpdateChecker;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.SelectUserAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.LOGIN_RELO_LOGIN;
import static elmemex.com.wp.api.netcode.RequestCode.RG_GETINFO;
import static elmemex.com.wp.api.netcode.RequestCode.USER_CLEAR_CLIENT_ID;
import static elmemex.com.wp.api.netcode.RequestCode.USER_EDIT;

public class SelectUserActivity extends BaseActivity {
    /**
     * The picked account's values are held here between the tap and the code 72 reply, and are
     * copied into app only when that reply succeeds.
     */
    private int ParamUserId;
    private int GroupId;
    private int Shopping;
    private LinearLayout llMinenfo;
    SelectUserAdapter adapter;
    @BindView(R.id.lv_select_user)
    ListView lv_select_user;
    private Context context;
    private View view;
    private User user;
    /**
     * Receives the update check's result: what 100 logs the no-new-update string and goes to a
     * home screen, while what 101 shows an error and returns to login.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Log.e("test", SelectUserActivity.this.getString(R.string.android_auto_update_toast_no_new_update));
                    // Timer runs its task on a background thread, so after the 2-second delay the
                    // navigation is posted back to the UI thread.
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // user was set in onSuccess case 1 before the update check
                                    // began, so it has a value here. Role 4 opens Home1 and every
                                    // other role opens the admin home.
                                    if (user.getRoleId() == 4) {
                                        I.toHome1Activity(SelectUserActivity.this);
                                    } else {
                                        I.toAdminHomeActivity(SelectUserActivity.this);
                                    }
                                    finish();
                                    Log.w("ct--", "Main login to dismissProg");
                                    dismissQmuiProg();
                                }
                            });
                        }
                    }, 2000);
                    break;
                case 101:
                    ProjectUtil.show(SelectUserActivity.this, "服务器更新文件未获取到!");
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            I.toLoginActivity(SelectUserActivity.this);
                            finish();
                            dismissQmuiProg();
                        }
                    }, 2000);
                    break;
            }
        }
    };
    /**
     * Any stop, including leaving for the next screen, finishes this activity, so the user cannot
     * come back to it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_select_user);
        ButterKnife.bind(this);
        this.context = this;
        this.initData();
    }

    private void initData(){
        lv_select_user.setVerticalScrollBarEnabled(false);
        // The adapter and the click handler read the same list, so the tapped position i indexes
        // straight into app.getListadmin().
        adapter = new SelectUserAdapter(context,app.getListadmin());
        lv_select_user.setAdapter(adapter);
        lv_select_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.w("ct--", "Main login to showProg");
                showQmuiProg();
                ParamUserId = app.getListadmin().get(i).getId();
                GroupId = app.getListadmin().get(i).getGroupId();
                Shopping = app.getListadmin().get(i).getShopping();
                // The selection does nothing more here; everything that follows is driven by the
                // reply to this request.
                ClearClientId();
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        // requestCode holds whatever the most recently sent request set, and each branch sends the
        // next request in the chain.
        switch (requestCode){
            case RG_GETINFO:
                try {
                    Log.e("TAG", "SelectUserActivity RG_GETINFO data === " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String roleCode = jsonObject.getString("returnCode");
                    String returnMsg = jsonObject.getString("returnMsg");
                    String returnData = jsonObject.getString("returnData");
                    // "100" is success; returnData is parsed by fastjson into a User and stored in
                    // app.
                    if (roleCode.equals("100")) {
                        user = JSON.parseObject(returnData, new TypeReference<User>() {
                        });
                        app.setUser(user);
                        app.roleids= user.getRoleId();
                        SpUtil.getInstance(this).setStringSp("uid",""+user.getUserId());
                        // A mobile number saved under "userbonile" takes precedence, and the
                        // server's value is used only when that preference is empty.
                        if (StringUtil.isNull(SpUtil.getInstance(this).getStringSp("userbonile"))){
                            app.setMobile(user.getMobile());
                        }else {
                            app.setMobile(SpUtil.getInstance(this).getStringSp("userbonile"));
                        }
                        // This overwrites requestCode with 71, so the next reply is routed to the
                        // log-only branch.
                        UserEdit();
                        if (null != user){
                            // The result comes back asynchronously through mHandler, not through
                            // onSuccess.
                            UpdateChecker.checkForDialog(this, mHandler, user.getCustId(), user.getXtType());
                        }
                    }else {
                        ToastUtils.showShort(returnMsg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dismissQmuiProg();
                }
                break;
            case LOGIN_RELO_LOGIN:
                Log.w("ct--", "SelectUserActivity LOGIN_RELO_LOGIN data == " + result);
                try {
                    Log.w("ct--", "login main data == " + result);
                    JSONObject loginJson = new JSONObject(result);
                    String returnCode3 = loginJson.getString("result");
                    // Only a non-empty "success" result continues to getInfo; any other value
                    // leaves the progress dialog showing with no further step.
                    if (!StringUtil.isNull(returnCode3) && returnCode3.equals("success")) {
                        this.getInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable login JSON closes the screen.
                    finish();
                }
                break;
            case USER_EDIT:
                Log.e("ct--","SelectUserActivity=======RequestCode.USER_EDIT======" + result);
                break;
            case USER_CLEAR_CLIENT_ID:
                Log.w("ct--","SelectUserActivity USER_CLEAR_CLIENT_ID data == " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String returnCode = jsonObject.getString("returnCode");
                    // The picks are committed to app only after the old client id has been cleared
                    // successfully.
                    if ("100".equals(returnCode)){
                        app.setParamUserId(ParamUserId);
                        app.setGroupId(GroupId);
                        app.setShopping(Shopping);
                        login(ParamUserId);
                    }else {
                        dismissQmuiProg();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    dismissQmuiProg();
                }
                break;
        }
    }

    public void login(int paramUserId){
        requestCode = LOGIN_RELO_LOGIN;
        RoleLoginApi api = new RoleLoginApi();
        api.setHeader(app.cookie);
        api.setParamUserId(paramUserId);
        api.setContext(this);
        // The response is delivered to onSuccess with requestCode 80.
        pClass.startHttpRequest(this,api);
    }

    public void getInfo(){
        requestCode = RG_GETINFO;
        GetInfoApi api = new GetInfoApi();
        api.setHeader(app.cookie);
        // No separate progress is shown because the one opened on the tap is still up until
        // navigation dismisses it.
        api.setShowProgress(false);
        pClass.startHttpRequest(this,api);
    }

    private void ClearClientId(){
        requestCode = USER_CLEAR_CLIENT_ID;
        ClearClientIdApi api = new ClearClientIdApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        // The id comes from app.user, the session's current user, not from the picked ParamUserId.
        api.setUserId(""+app.user.getUserId());
        pClass.startHttpRequest(this,api);
    }

    private void UserEdit(){
        requestCode = USER_EDIT;
        UserEditApi api = new UserEditApi();
        api.setHeader(app.cookie);
        // Sends app.token as the client id for the newly loaded user's id.
        api.setClientId(app.token);
        api.setId(""+user.getUserId());
        pClass.startHttpRequest(this,api);
    }


}
