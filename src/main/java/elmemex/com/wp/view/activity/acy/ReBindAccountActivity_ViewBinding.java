/*
 * Binds the views of ReBindAccountActivity's layout to that activity's fields and sends clicks on
 * its submit button, cancel button and code image to the activity's onViewClicked. The constructor
 * finds each required view by id under a root view and casts it to the field's declared type. It
 * keeps the three clickable views in its own fields so that unbind can later detach their
 * listeners. The binding must be built before the activity reads any bound field. unbind may run
 * only once; it nulls every field and removes the listeners.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ReBindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null and treats that null as the sign that
   * the bindings are already gone.
   */
  private ReBindAccountActivity target;

  /**
   * Held only so unbind can clear this view's listener; the cancel and code fields below serve the
   * same purpose.
   */
  private View submitClickView;

  private View cancelClickView;

  private View codeClickView;

  public ReBindAccountActivity_ViewBinding(ReBindAccountActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the
    // activity's content, including nested layouts.
    this(target, target.getWindow().getDecorView());
  }

  public ReBindAccountActivity_ViewBinding(final ReBindAccountActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.bindAccountIvIcon = Utils.findRequiredViewAsType(source, R.id.bindAccount_ivIcon, "field 'bindAccountIvIcon'", ImageView.class);
    target.bindAccountIvTitle = Utils.findRequiredViewAsType(source, R.id.bindAccount_ivTitle, "field 'bindAccountIvTitle'", TextView.class);
    target.bindAccountEtAccount = Utils.findRequiredViewAsType(source, R.id.bindAccount_etAccount, "field 'bindAccountEtAccount'", EditText.class);
    target.bindAccountEtPassword = Utils.findRequiredViewAsType(source, R.id.bindAccount_etPassword, "field 'bindAccountEtPassword'", EditText.class);
    target.bindAccountLlContent = Utils.findRequiredViewAsType(source, R.id.bindAccount_llContent, "field 'bindAccountLlContent'", LinearLayout.class);
    // The view is fetched untyped first because it is used twice: cast into the field and given a
    // click listener. The description names both uses so a failure points at each.
    view = Utils.findRequiredView(source, R.id.bindAccount_btnSubmit, "field 'bindAccountBtnSubmit' and method 'onViewClicked'");
    target.bindAccountBtnSubmit = Utils.castView(view, R.id.bindAccount_btnSubmit, "field 'bindAccountBtnSubmit'", Button.class);
    submitClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindAccount_btnCancel, "field 'bindAccountBtnCancel' and method 'onViewClicked'");
    target.bindAccountBtnCancel = Utils.castView(view, R.id.bindAccount_btnCancel, "field 'bindAccountBtnCancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindAccountEtCode = Utils.findRequiredViewAsType(source, R.id.bindAccount_etCode, "field 'bindAccountEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bindAccount_ivCode, "field 'bindAccountIvCode' and method 'onViewClicked'");
    target.bindAccountIvCode = Utils.castView(view, R.id.bindAccount_ivCode, "field 'bindAccountIvCode'", ImageView.class);
    codeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindAccountLlCodeLayout = Utils.findRequiredViewAsType(source, R.id.bindAccount_llCodeLayout, "field 'bindAccountLlCodeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReBindAccountActivity target = this.target;
    // A second unbind call fails here instead of running on a half-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partly failed unbind cannot be repeated.
    this.target = null;

    target.bindAccountIvIcon = null;
    target.bindAccountIvTitle = null;
    target.bindAccountEtAccount = null;
    target.bindAccountEtPassword = null;
    target.bindAccountLlContent = null;
    target.bindAccountBtnSubmit = null;
    target.bindAccountBtnCancel = null;
    target.bindAccountEtCode = null;
    target.bindAccountIvCode = null;
    target.bindAccountLlCodeLayout = null;

    // Removing the listener matters because the anonymous listener holds the activity; while it
    // stays attached to the view, that view keeps the activity reachable.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
  }
}
