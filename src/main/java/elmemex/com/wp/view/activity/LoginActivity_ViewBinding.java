/*
 * Wires LoginActivity's view fields to the views in its layout and routes clicks on ten of them to
 * the activity's single onViewClicked(View) handler. The constructor looks up each id under a root
 * view, casts the view to the field's declared type and assigns it, keeping a private reference to
 * every clickable view. unbind() later clears the activity's fields and detaches those listeners.
 * The instance lives from the time the layout is set until teardown, and unbind() may run only
 * once.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.VerificationCodeView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). Nulling it there is what makes a second unbind() fail instead of
   * clearing twice.
   */
  private LoginActivity target;

  /**
   * unbind() nulls the activity's fields before it removes listeners. These ten private copies are
   * what it then uses to reach each clickable view.
   */
  private View loginEtUsernameView;
  private View loginSubmitView;
  private View loginForgetPwdLayoutView;
  private View phonenjishuzhichiView;
  private View loginLlusernameView;
  private View tvLoginReplaceView;
  private View loginTvGetCodeView;
  private View tvYinsiTyView;
  private View tvYinsiBtyView;
  private View llLoginMobileView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched.
    // setContentView must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method in this
    // description when the id is missing under the root. A layout that lacks login_et_username
    // therefore fails here, not later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.login_et_username, "field 'loginEtUsername' and method 'onViewClicked'");
    // castView checks the view against EditText and throws with the same description if the layout
    // uses a different class.
    target.loginEtUsername = Utils.castView(view, R.id.login_et_username, "field 'loginEtUsername'", EditText.class);
    loginEtUsernameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread. A fast double tap on this or another bound view therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so LoginActivity.onViewClicked must branch on
        // p0.getId() to tell the ten click sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call. No reference is kept, because
    // unbind() has no listener to remove from them.
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    target.llLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", Button.class);
    loginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pwd_layout, "field 'loginForgetPwdLayout' and method 'onViewClicked'");
    target.loginForgetPwdLayout = Utils.castView(view, R.id.login_forget_pwd_layout, "field 'loginForgetPwdLayout'", LinearLayout.class);
    loginForgetPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutnametitle = Utils.findRequiredViewAsType(source, R.id.layoutnametitle, "field 'layoutnametitle'", LinearLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    // btn1 to btn3 and groupserver are only bound. No checked-change listener is set here, so any
    // selection handling is left to the activity.
    target.groupserver = Utils.findRequiredViewAsType(source, R.id.groupserver, "field 'groupserver'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.phonenjishuzhichi, "field 'phonenjishuzhichi' and method 'onViewClicked'");
    target.phonenjishuzhichi = Utils.castView(view, R.id.phonenjishuzhichi, "field 'phonenjishuzhichi'", TextView.class);
    phonenjishuzhichiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_login_layout = Utils.findRequiredViewAsType(source, R.id.ll_login_layout, "field 'll_login_layout'", LinearLayout.class);
    target.loginRlLayout = Utils.findRequiredViewAsType(source, R.id.login_rlLayout, "field 'loginRlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_llusername, "field 'login_llusername' and method 'onViewClicked'");
    target.login_llusername = Utils.castView(view, R.id.login_llusername, "field 'login_llusername'", LinearLayout.class);
    loginLlusernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.login_replace_mobile = Utils.findRequiredViewAsType(source, R.id.login_replace_mobile, "field 'login_replace_mobile'", LinearLayout.class);
    target.login_replace_number = Utils.findRequiredViewAsType(source, R.id.login_replace_number, "field 'login_replace_number'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_replace, "field 'tv_login_replace' and method 'onViewClicked'");
    target.tv_login_replace = Utils.castView(view, R.id.tv_login_replace, "field 'tv_login_replace'", TextView.class);
    tvLoginReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tvGetCode, "field 'login_tvGetCode' and method 'onViewClicked'");
    // login_tvGetCode must be a VerificationCodeView in the layout; the cast fails for a plain
    // TextView.
    target.login_tvGetCode = Utils.castView(view, R.id.login_tvGetCode, "field 'login_tvGetCode'", VerificationCodeView.class);
    loginTvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.login_et_code = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'login_et_code'", EditText.class);
    target.tv_mobile_number = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tv_mobile_number'", TextView.class);
    target.ll_get_code = Utils.findRequiredViewAsType(source, R.id.ll_get_code, "field 'll_get_code'", LinearLayout.class);
    target.tv_yinsi_login = Utils.findRequiredViewAsType(source, R.id.tv_yinsi_login, "field 'tv_yinsi_login'", TextView.class);
    target.rl_yinsi = Utils.findRequiredViewAsType(source, R.id.rl_yinsi, "field 'rl_yinsi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yinsi_ty, "field 'tv_yinsi_ty' and method 'onViewClicked'");
    target.tv_yinsi_ty = Utils.castView(view, R.id.tv_yinsi_ty, "field 'tv_yinsi_ty'", TextView.class);
    tvYinsiTyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_bty, "field 'tv_yinsi_bty' and method 'onViewClicked'");
    target.tv_yinsi_bty = Utils.castView(view, R.id.tv_yinsi_bty, "field 'tv_yinsi_bty'", TextView.class);
    tvYinsiBtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_mobile, "field 'll_login_mobile' and method 'onViewClicked'");
    target.ll_login_mobile = Utils.castView(view, R.id.ll_login_mobile, "field 'll_login_mobile'", LinearLayout.class);
    llLoginMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_mobile is bound as a plain View with no cast, so any view class in the layout satisfies
    // it.
    target.view_mobile = Utils.findRequiredView(source, R.id.view_mobile, "field 'view_mobile'");
    target.iv_mobile_select = Utils.findRequiredViewAsType(source, R.id.iv_mobile_select, "field 'iv_mobile_select'", ImageView.class);
    target.login_tv_mobile = Utils.findRequiredViewAsType(source, R.id.login_tv_mobile, "field 'login_tv_mobile'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here before touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call.
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind()
    // must not dereference them.
    target.loginEtUsername = null;
    target.loginEtPwd = null;
    target.llLoginPwd = null;
    target.loginSubmit = null;
    target.loginForgetPwdLayout = null;
    target.layoutnametitle = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.groupserver = null;
    target.phonenjishuzhichi = null;
    target.ll_login_layout = null;
    target.loginRlLayout = null;
    target.login_llusername = null;
    target.login_replace_mobile = null;
    target.login_replace_number = null;
    target.tv_login_replace = null;
    target.login_tvGetCode = null;
    target.login_et_code = null;
    target.tv_mobile_number = null;
    target.ll_get_code = null;
    target.tv_yinsi_login = null;
    target.rl_yinsi = null;
    target.tv_yinsi_ty = null;
    target.tv_yinsi_bty = null;
    target.ll_login_mobile = null;
    target.view_mobile = null;
    target.iv_mobile_select = null;
    target.login_tv_mobile = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep the activity reachable through their click listeners.
    loginEtUsernameView.setOnClickListener(null);
    loginEtUsernameView = null;
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    loginForgetPwdLayoutView.setOnClickListener(null);
    loginForgetPwdLayoutView = null;
    phonenjishuzhichiView.setOnClickListener(null);
    phonenjishuzhichiView = null;
    loginLlusernameView.setOnClickListener(null);
    loginLlusernameView = null;
    tvLoginReplaceView.setOnClickListener(null);
    tvLoginReplaceView = null;
    loginTvGetCodeView.setOnClickListener(null);
    loginTvGetCodeView = null;
    tvYinsiTyView.setOnClickListener(null);
    tvYinsiTyView = null;
    tvYinsiBtyView.setOnClickListener(null);
    tvYinsiBtyView = null;
    llLoginMobileView.setOnClickListener(null);
    llLoginMobileView = null;
  }
}
