/*
 * Looks up the views of a PerCenterFragment layout by resource id and stores them in the
 * fragment's fields. It fails fast when a required view is missing or has the wrong type. Eleven
 * of those views also get a debouncing click listener, and every listener forwards the tap to the
 * single method target.onViewClicked, so the fragment tells the views apart by the View it
 * receives. Each clickable view is also kept in a field here so that unbind can detach its
 * listener later. The constructor runs once after the layout exists, and unbind may be called at
 * most once.
 */
package elmemex.com.wp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class PerCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here marks the bindings as already
   * cleared, which is how a second unbind is detected.
   */
  private PerCenterFragment target;

  /**
   * These holder fields keep the views that received listeners. unbind can then reach them after
   * the fragment's own fields have been nulled.
   */
  private View mineChangePwdLayoutClickView;

  private View mineAboutLayoutClickView;

  private View mineLoginOutLayoutClickView;

  private View loginSubmitClickView;

  private View layoutLeftClickView;

  private View mineSettingClickView;

  private View layoutBindClickView;

  private View mineAccountBindClickView;

  private View mineAccountLlChangeClickView;

  private View mineUserSelectClickView;

  private View mineAboutClickView;

  public PerCenterFragment_ViewBinding(PerCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent from source or
    // the view is not of the given class. The description string only serves to name the field in
    // that message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Reused for each clickable view. The view is found once as a plain View, then cast for the
    // fragment field and kept in its matching holder field.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_change_pwd_layout, "field 'mineChangePwdLayout' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and reports the field by name if the
    // type differs.
    target.mineChangePwdLayout = Utils.castView(view, R.id.mine_change_pwd_layout, "field 'mineChangePwdLayout'", LinearLayout.class);
    mineChangePwdLayoutClickView = view;
    // A DebouncingOnClickListener drops a tap that arrives as a rapid repeat of one just handled.
    // A rapid double tap therefore reaches onViewClicked once, with the tapped view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_layout, "field 'mineAboutLayout' and method 'onViewClicked'");
    target.mineAboutLayout = Utils.castView(view, R.id.mine_about_layout, "field 'mineAboutLayout'", LinearLayout.class);
    mineAboutLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_out_layout, "field 'mineLoginOutLayout' and method 'onViewClicked'");
    target.mineLoginOutLayout = Utils.castView(view, R.id.mine_login_out_layout, "field 'mineLoginOutLayout'", LinearLayout.class);
    mineLoginOutLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling go straight through findRequiredViewAsType and get no holder
    // field, so unbind only has to null them.
    target.textcopy = Utils.findRequiredViewAsType(source, R.id.textcopy, "field 'textcopy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", Button.class);
    loginSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutleft, "field 'layoutleft' and method 'onViewClicked'");
    target.layoutleft = Utils.castView(view, R.id.layoutleft, "field 'layoutleft'", LinearLayout.class);
    layoutLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three TextViews are display-only. They are bound but receive no listener.
    target.weijieshou = Utils.findRequiredViewAsType(source, R.id.weijieshou, "field 'weijieshou'", TextView.class);
    target.weiwancheng = Utils.findRequiredViewAsType(source, R.id.weiwancheng, "field 'weiwancheng'", TextView.class);
    target.yiwancheng = Utils.findRequiredViewAsType(source, R.id.yiwancheng, "field 'yiwancheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", RelativeLayout.class);
    mineSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagesina = Utils.findRequiredViewAsType(source, R.id.imagesina, "field 'imagesina'", ImageView.class);
    target.textsinabtn = Utils.findRequiredViewAsType(source, R.id.textsinabtn, "field 'textsinabtn'", TextView.class);
    target.textsinaccount = Utils.findRequiredViewAsType(source, R.id.textsinaccount, "field 'textsinaccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutbind, "field 'layoutbind' and method 'onViewClicked'");
    target.layoutbind = Utils.castView(view, R.id.layoutbind, "field 'layoutbind'", LinearLayout.class);
    layoutBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field is named accountbind, while the id and the holder field use
    // mine_account_bind. The description string follows the fragment field name.
    view = Utils.findRequiredView(source, R.id.mine_account_bind, "field 'accountbind' and method 'onViewClicked'");
    target.accountbind = Utils.castView(view, R.id.mine_account_bind, "field 'accountbind'", LinearLayout.class);
    mineAccountBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account_llChange, "field 'mineAccountLlChange' and method 'onViewClicked'");
    target.mineAccountLlChange = Utils.castView(view, R.id.mine_account_llChange, "field 'mineAccountLlChange'", LinearLayout.class);
    mineAccountLlChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineLlLayout = Utils.findRequiredViewAsType(source, R.id.mine_llLayout, "field 'mineLlLayout'", LinearLayout.class);
    target.mine_llRootLayout = Utils.findRequiredViewAsType(source, R.id.mine_llRootLayout, "field 'mine_llRootLayout'", LinearLayout.class);
    target.tv_per_username = Utils.findRequiredViewAsType(source, R.id.tv_per_username, "field 'tv_per_username'", TextView.class);
    // From here on the same find, cast, store and listen sequence repeats for mine_user_select and
    // mine_about. Both also route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_user_select, "field 'mine_user_select' and method 'onViewClicked'");
    target.mine_user_select = Utils.castView(view, R.id.mine_user_select, "field 'mine_user_select'", LinearLayout.class);
    mineUserSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_mine_status = Utils.findRequiredViewAsType(source, R.id.tv_mine_status, "field 'tv_mine_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'mine_about' and method 'onViewClicked'");
    target.mine_about = Utils.castView(view, R.id.mine_about, "field 'mine_about'", LinearLayout.class);
    mineAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the destroyed view hierarchy
    // while the fragment object itself may live on.
    target.mTopBar = null;
    target.mineChangePwdLayout = null;
    target.mineAboutLayout = null;
    target.mineLoginOutLayout = null;
    target.textcopy = null;
    target.loginSubmit = null;
    target.layoutleft = null;
    target.weijieshou = null;
    target.weiwancheng = null;
    target.yiwancheng = null;
    target.mineSetting = null;
    target.imagesina = null;
    target.textsinabtn = null;
    target.textsinaccount = null;
    target.layoutbind = null;
    target.accountbind = null;
    target.mineAccountLlChange = null;
    target.mineLlLayout = null;
    target.mine_llRootLayout = null;
    target.tv_per_username = null;
    target.mine_user_select = null;
    target.tv_mine_name = null;
    target.tv_mine_status = null;
    target.mine_about = null;

    // Detaching each listener removes the path from the view, through the anonymous listener, back
    // to the fragment; the holder is then nulled. Every holder is dereferenced without a null
    // check, so this relies on the constructor having finished.
    mineChangePwdLayoutClickView.setOnClickListener(null);
    mineChangePwdLayoutClickView = null;
    mineAboutLayoutClickView.setOnClickListener(null);
    mineAboutLayoutClickView = null;
    mineLoginOutLayoutClickView.setOnClickListener(null);
    mineLoginOutLayoutClickView = null;
    loginSubmitClickView.setOnClickListener(null);
    loginSubmitClickView = null;
    layoutLeftClickView.setOnClickListener(null);
    layoutLeftClickView = null;
    mineSettingClickView.setOnClickListener(null);
    mineSettingClickView = null;
    layoutBindClickView.setOnClickListener(null);
    layoutBindClickView = null;
    mineAccountBindClickView.setOnClickListener(null);
    mineAccountBindClickView = null;
    mineAccountLlChangeClickView.setOnClickListener(null);
    mineAccountLlChangeClickView = null;
    mineUserSelectClickView.setOnClickListener(null);
    mineUserSelectClickView = null;
    mineAboutClickView.setOnClickListener(null);
    mineAboutClickView = null;
  }
}
