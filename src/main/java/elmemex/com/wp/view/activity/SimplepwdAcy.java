/*
 * Screen for changing a password. It nests the form layout inside a shared title-bar frame, checks
 * the three password fields on the confirm click and sends EditpsdApi under request code 32. It
 * also implements the countdown callbacks of the code button, which only change that button's
 * label.
 */
package elmemex.com.wp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import elmemex.com.wp.R;
import elmemex.com.wp.api.EditpsdApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.wheel.ClearableEditText;
import elmemex.com.wp.view.wheel.VerificationCodeView;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.EDITPWD;

public class SimplepwdAcy extends BaseActivity implements VerificationCodeView.Countdown{

  @BindView(R.id.update_pwd_old)
  ClearableEditText updatePwdOld;
  @BindView(R.id.update_pwd_new)
  ClearableEditText updatePwdNew;
  @BindView(R.id.update_pwd_sure_new)
  ClearableEditText updatePwdSureNew;
  @BindView(R.id.update_pwd_sureBt)
  Button updatePwdSureBt;
  @BindView(R.id.update_pwd_phone)
  ClearableEditText updatePwdPhone;
  @BindView(R.id.btn_getcode)
  VerificationCodeView btnGetcode;
  @BindView(R.id.update_code)
  ClearableEditText updateCode;
  private LinearLayout llMinenfo;
  private View view;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The frame is inflated first because initTopBar needs its ll_minenfo container, and
    // ButterKnife.bind must run after setContentView because it looks up the views from the
    // window.
    view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
    llMinenfo = view.findViewById(R.id.ll_minenfo);
    initTopBar("修改密码", true, this, llMinenfo);
    View viewtask = LayoutInflater.from(this).inflate(R.layout.acy_editsimplepwd, null);
    llMinenfo.addView(viewtask);
    setContentView(view);
    ButterKnife.bind(this);
    btnGetcode.setOnCountDownListener(this);
    // The countdown is started with 60 and stopped at once, so the screen opens without a
    // countdown running.
    btnGetcode.start(this,60);
    btnGetcode.stopCountDown();
  }

  @Override
  public void onSuccess(String result) {
    switch (requestCode) {
      case EDITPWD:
        try {
          JSONObject jsonObject = new JSONObject(result);
          String roleCode = jsonObject.getString("returnCode");
          String returnMsg = jsonObject.getString("returnMsg");
          // This endpoint's success code is "301", unlike the "100" used by the other requests.
          // Any other code shows the server's message.
          if (roleCode.equals("301")) {
            ProjectUtil.show(SimplepwdAcy.this,"密码修改成功!");
            // Only the three password fields are cleared; the phone and code fields keep their
            // contents.
            clearEdit();
          } else {
            ProjectUtil.show(SimplepwdAcy.this,returnMsg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
    }
  }

  private void clearEdit() {
    updatePwdOld.setText("");
    updatePwdNew.setText("");
    updatePwdSureNew.setText("");
  }

  @Override
  public void onError(ApiException apiException) {
    super.onError(apiException);

  }

  /**
   * Clicks on btn_getcode also arrive here but match no case, so only the confirm button does
   * anything.
   */
  @OnClick({R.id.update_pwd_sureBt,R.id.btn_getcode})
  public void onViewClicked(View view) {
    switch (view.getId()){
      case R.id.update_pwd_sureBt:
        String updatePwdOldStr = updatePwdOld.getText().toString().trim();
        String updatePwdNewStr = updatePwdNew.getText().toString().trim();
        String updatePwdSureNewStr = updatePwdSureNew.getText().toString().trim();
        // Values are trimmed first, so input made only of spaces counts as empty.
        if (StringUtil.isNull(updatePwdOldStr) || StringUtil.isNull(updatePwdNewStr) || StringUtil.isNull(updatePwdSureNewStr)){
          ProjectUtil.show(SimplepwdAcy.this,"密码不能为空!");
          return;
        }
        // The allowed length is 5 to 20 inclusive; for example, 4 characters are rejected and 20
        // are accepted.
        if (updatePwdNewStr.length() < 5 || updatePwdNewStr.length() > 20){
          ProjectUtil.show(SimplepwdAcy.this,"密码长度在5-20位之间!");
          return;
        }
        if (!ProjectUtil.ispsd(updatePwdNewStr)){
          ProjectUtil.show(SimplepwdAcy.this,"密码不允许为纯数字或纯字母!");
          return;
        }
        // The comparison uses the trimmed strings, so trailing spaces in either field do not cause
        // a mismatch.
        if (!updatePwdNewStr.equals(updatePwdSureNewStr)){
          ProjectUtil.show(SimplepwdAcy.this,"两次密码输入不一致!");
          return;
        }
        editPwd(updatePwdOldStr,updatePwdNewStr);
        break;
    }
  }

  private void editPwd(String oldPsd,String newPsd){
    requestCode = EDITPWD;
    EditpsdApi api =  new EditpsdApi();
    api.setShowProgress(showProgress);
    api.setHeader(app.getCookie());
    // The user id comes from app.getUser_2(), not from app.user.
    api.setId(app.getUser_2().getUserId());
    api.setOldPsd(oldPsd);
    api.setNewPsd(newPsd);
    pClass.startHttpRequest(this, api);
  }

  @Override
  public void timeCountdown(int time) {
    // Called with the remaining count, which is shown on the button.
    btnGetcode.setText("倒计时 " + time);
  }

  @Override
  public void stop() {
    btnGetcode.setText("获取验证码");
  }

  @Override
  public boolean beforeStart() {
    // Always allows the countdown to start.
    return true;
  }

  @OnClick(R.id.btn_getcode)
  public void onViewClicked() {
  }
}
