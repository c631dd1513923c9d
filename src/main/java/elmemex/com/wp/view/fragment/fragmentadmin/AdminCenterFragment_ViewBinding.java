/*
 * Binds the views of an admin fragment's layout into fields of AdminCenterFragment and routes
 * clicks from eight of those views to its onViewClicked method. The constructor looks up each id
 * under the given root view, casts it to the declared widget type, stores it on the target and,
 * for clickable views, keeps its own reference and attaches a debouncing listener. The binder and
 * fragment share state through the target's fields. unbind must run once after construction: it
 * nulls the target's fields, detaches every listener and then refuses any later call.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class AdminCenterFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until the first unbind, and null
   * afterwards.
   */
  private AdminCenterFragment target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after it has nulled
   * that field on the fragment.
   */
  private View mineChangePwdLayoutView;

  private View mineAboutLayoutView;

  private View mineLoginOutLayoutView;

  private View loginSubmitView;

  private View layoutleftView;

  private View mineAccountLlChangeView;

  private View mineUserSelectView;

  private View admineAboutView;

  /**
   * Every id must exist under source: Utils.findRequiredView throws if one is missing, and the
   * quoted description names the field and method in that error.
   */
  public AdminCenterFragment_ViewBinding(final AdminCenterFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Reused for each clickable lookup; only the separate fields below keep a lasting reference.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_change_pwd_layout, "field 'mineChangePwdLayout' and method 'onViewClicked'");
    target.mineChangePwdLayout = Utils.castView(view, R.id.mine_change_pwd_layout, "field 'mineChangePwdLayout'", LinearLayout.class);
    mineChangePwdLayoutView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same method, so the fragment must tell the sources apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_layout, "field 'mineAboutLayout' and method 'onViewClicked'");
    target.mineAboutLayout = Utils.castView(view, R.id.mine_about_layout, "field 'mineAboutLayout'", LinearLayout.class);
    mineAboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_out_layout, "field 'mineLoginOutLayout' and method 'onViewClicked'");
    target.mineLoginOutLayout = Utils.castView(view, R.id.mine_login_out_layout, "field 'mineLoginOutLayout'", LinearLayout.class);
    mineLoginOutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a field only; no click handling is attached.
    target.textcopy = Utils.findRequiredViewAsType(source, R.id.textcopy, "field 'textcopy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", Button.class);
    loginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutleft, "field 'layoutleft' and method 'onViewClicked'");
    target.layoutleft = Utils.castView(view, R.id.layoutleft, "field 'layoutleft'", LinearLayout.class);
    layoutleftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four TextViews are display-only and get no listener.
    target.weijieshou = Utils.findRequiredViewAsType(source, R.id.weijieshou, "field 'weijieshou'", TextView.class);
    target.weiwancheng = Utils.findRequiredViewAsType(source, R.id.weiwancheng, "field 'weiwancheng'", TextView.class);
    target.yiwancheng = Utils.findRequiredViewAsType(source, R.id.yiwancheng, "field 'yiwancheng'", TextView.class);
    target.textuserarticle = Utils.findRequiredViewAsType(source, R.id.textuserarticle, "field 'textuserarticle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_account_llChange, "field 'mineAccountLlChange' and method 'onViewClicked'");
    target.mineAccountLlChange = Utils.castView(view, R.id.mine_account_llChange, "field 'mineAccountLlChange'", LinearLayout.class);
    mineAccountLlChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineLlRootLayout = Utils.findRequiredViewAsType(source, R.id.mine_llRootLayout, "field 'mineLlRootLayout'", LinearLayout.class);
    // castView checks the found view against LinearLayout and throws with this description if the
    // layout uses another type.
    view = Utils.findRequiredView(source, R.id.mine_user_select, "field 'mine_user_select' and method 'onViewClicked'");
    target.mine_user_select = Utils.castView(view, R.id.mine_user_select, "field 'mine_user_select'", LinearLayout.class);
    mineUserSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_mine_status = Utils.findRequiredViewAsType(source, R.id.tv_mine_status, "field 'tv_mine_status'", TextView.class);
    target.tv_adm_username = Utils.findRequiredViewAsType(source, R.id.tv_adm_username, "field 'tv_adm_username'", TextView.class);
    // The last clickable binding. A layout change that removes this id breaks the whole
    // constructor, not just this field.
    view = Utils.findRequiredView(source, R.id.admine_about, "field 'admine_about' and method 'onViewClicked'");
    target.admine_about = Utils.castView(view, R.id.admine_about, "field 'admine_about'", LinearLayout.class);
    admineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared through it after this.target has already been set
    // to null.
    AdminCenterFragment target = this.target;
    // A second unbind reaches this check and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a later failure in this method leaves the binder
    // marked as unbound.
    this.target = null;

    // Releases the fragment's references to the views so the layout is not kept alive through
    // these fields.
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
    target.textuserarticle = null;
    target.mineAccountLlChange = null;
    target.mineLlRootLayout = null;
    target.mine_user_select = null;
    target.tv_mine_name = null;
    target.tv_mine_status = null;
    target.tv_adm_username = null;
    target.admine_about = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // reversing the two steps would hit a null view.
    mineChangePwdLayoutView.setOnClickListener(null);
    mineChangePwdLayoutView = null;
    mineAboutLayoutView.setOnClickListener(null);
    mineAboutLayoutView = null;
    mineLoginOutLayoutView.setOnClickListener(null);
    mineLoginOutLayoutView = null;
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    layoutleftView.setOnClickListener(null);
    layoutleftView = null;
    mineAccountLlChangeView.setOnClickListener(null);
    mineAccountLlChangeView = null;
    mineUserSelectView.setOnClickListener(null);
    mineUserSelectView = null;
    admineAboutView.setOnClickListener(null);
    admineAboutView = null;
  }
}
