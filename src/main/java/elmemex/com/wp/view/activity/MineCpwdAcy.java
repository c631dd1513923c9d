/*
 * Lets the user change their password in one of two modes, chosen by the "ismain" extra. In
 * forced-reset mode the old password and username come from the Intent and the old-password row is
 * hidden. In ordinary mode the user types all three fields. A button tap validates the fields in
 * onViewClicked, then editPwd sends the request after setting the shared requestCode to 32, so
 * that onSuccess knows which response it is handling. On returnCode "301" the form is cleared and
 * the activity finishes; in forced-reset mode the new credentials are also stored locally and
 * MainActivity is started one second later.
 */
package elmemex.com.wp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import elmemex.com.wp.AppConfig;
import elmemex.com.wp.MainActivity;
import elmemex.com.wp.R;
import elmemex.com.wp.api.EditpsdApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.wheel.ClearableEditText;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.EDITPWD;

public class MineCpwdAcy extends BaseActivity {

    @BindView(R.id.update_pwd_old)
    ClearableEditText updatePwdOld;
    @BindView(R.id.update_pwd_new)
    ClearableEditText updatePwdNew;
    @BindView(R.id.update_pwd_sure_new)
    ClearableEditText updatePwdSureNew;
    @BindView(R.id.update_pwd_sureBt)
    Button updatePwdSureBt;
    private View view;
    private LinearLayout llMinenfo;
    /**
     * Filled only in forced-reset mode, from the "pwd" extra; otherwise it stays null and the
     * typed old password is sent instead.
     */
    private String oldPassword;
    /**
     * Overwritten on every tap before validation and read later by saveEvent, so it stores the
     * value from the latest tap.
     */
    private String newPwd;
    @BindView(R.id.layout_old)
    LinearLayout layoutOld;
    private String username;
    /**
     * Read once from the Intent in onCreate; false when the extra is absent, which selects the
     * ordinary change mode.
     */
    boolean ismain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer layout only supplies the ll_minenfo container and top bar; the password form
        // is inflated separately and added into that container below.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        //上一个页面传递值的处理
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        ismain = getIntent().getBooleanExtra("ismain", false);
        if (ismain) {
            oldPassword = getIntent().getStringExtra("pwd");
            username = getIntent().getStringExtra("username");
            initTopBar("密码过于简单，请重置密码", true, this, llMinenfo);

        } else {
            initTopBar("修改密码", true, this, llMinenfo);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.acy_editpwd, null);
        llMinenfo.addView(inflate);
        setContentView(view);
        // Binds against the window's decor view, so it must come after setContentView and after
        // the form is added; layoutOld is null before this line.
        ButterKnife.bind(this);
        if (ismain) {
            layoutOld.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String result) {
        // requestCode is shared with any other request this activity starts; only the password
        // change (32) is handled here, and any other response is ignored.
        if (requestCode == EDITPWD) {
            try {
                JSONObject json = new JSONObject(result);
                String code = json.getString("returnCode");
                String msg = json.getString("returnMsg");
                if (code.equals("301")) {
                    ProjectUtil.show(this, "密码修改成功!");
                    if (ismain) {
                        // Must run before clearEdit, which finishes the activity; the Handler is
                        // tied to the current looper, so the delayed Runnable still fires one
                        // second later and opens MainActivity.
                        saveEvent();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(MineCpwdAcy.this, MainActivity.class));
                                MineCpwdAcy.this.finish();
                            }
                        }, 1000);
                    }
                    // Runs in both modes right after the success toast, so the activity finishes
                    // at once rather than waiting for the delayed start of MainActivity.
                    clearEdit();
                } else {
                    ProjectUtil.show(this, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void clearEdit() {
        updatePwdOld.setText("");
        updatePwdNew.setText("");
        updatePwdSureNew.setText("");
        finish();
    }

    /**
     * Rebuilds the Hawk map under AppConfig.USERNAME so it keeps every other user's entry
     * unchanged and maps username to newPwd; for example, {a:x, b:y} with username b becomes {a:x,
     * b:newPwd}. It then writes the same pair to SpUtil under "username" and "pwd".
     */
    private void saveEvent() {
        try {
            Object userNmae = Hawk.get(AppConfig.USERNAME);
            // This inner catch covers a missing or differently typed Hawk value, where the cast or
            // keySet would fail, so the SpUtil writes below still run.
            try {
                Map<String, String> userMaps = (Map<String, String>) userNmae;
                Set<String> strings = userMaps.keySet();
                Map<String, String> mapNoReNameNoRePssword = new HashMap<>();
                for (String perkey : strings) {
                    if (!perkey.equals(username)) {
                        Log.w("ct--", "per value userMaps key == " + perkey);
                        mapNoReNameNoRePssword.put(perkey, userMaps.get(perkey));
                    }
                }
                mapNoReNameNoRePssword.put(username, newPwd);
                Hawk.put(AppConfig.USERNAME, mapNoReNameNoRePssword);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpUtil.getInstance(this).setStringSp("username", username);
            SpUtil.getInstance(this).setStringSp("pwd", newPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @OnClick(R.id.update_pwd_sureBt)
    public void onViewClicked() {
        hideKeyboard(updatePwdSureNew);
        String oldPsd;
        if (ismain) {
            oldPsd = oldPassword;
        } else {
            oldPsd = updatePwdOld.getText().toString().trim();
        }
        newPwd = updatePwdNew.getText().toString().trim();
        String newPsd = updatePwdSureNew.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty, inner space, length,
        // ProjectUtil.ispsd, then match. Because trim has already removed outer spaces, only inner
        // ones are caught; for example, "ab c12" is rejected, while "abc12" passes the length
        // check at exactly 5.
        if (StringUtil.isNull(oldPsd) || StringUtil.isNull(newPwd) || StringUtil.isNull(newPsd)) {
            ProjectUtil.show(this, "密码不能为空!");
        } else if (oldPsd.contains(" ") || newPwd.contains(" ") || newPsd.contains(" ")) {
            ProjectUtil.show(this, "密码不能输入空格!");
        } else if (newPwd.length() < 5 || newPwd.length() > 20) {
            ProjectUtil.show(this, "密码长度在5-20位之间!");
        } else if (ProjectUtil.ispsd(newPwd)) {
            if (newPwd.equals(newPsd)) {
                // The confirmation field is only compared and never sent; newPwd is the value
                // passed on.
                editPwd(oldPsd, newPwd);
            } else {
                ProjectUtil.show(this, "两次密码输入不一致!");
            }
        } else {
            ProjectUtil.show(this, "密码不允许为纯数字或纯字母!");
        }
    }

    @Override
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 修改密码
     */
    private void editPwd(String oldPsd, String newPsd) {
        // Set before the request starts so that onSuccess can tell this response apart.
        requestCode = EDITPWD;
        EditpsdApi api = new EditpsdApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(app.getUser_2().getUserId());
        api.setOldPsd(oldPsd);
        api.setNewPsd(newPsd);
        pClass.startHttpRequest(this, api);
    }


}
