/*
 * Connects ReBindFengHuangAccountActivity's @BindView fields to the views in its window and routes
 * taps on the submit button, cancel button and verification image to the activity's onViewClicked.
 * The constructor looks up each view by id, throws if one is missing or has the wrong type, and
 * stores the three clickable views so their listeners can be removed later. unbind is the reverse
 * step. It may run only once: it nulls the activity's view fields and detaches the listeners.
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

public class ReBindFengHuangAccountActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ReBindFengHuangAccountActivity target;

  /**
   * Kept only so unbind can remove the listener; the two fields below play the same role for
   * cancel and the verification image.
   */
  private View submitClickView;

  private View cancelClickView;

  private View codeClickView;

  public ReBindFengHuangAccountActivity_ViewBinding(ReBindFengHuangAccountActivity target) {
    // The decor view is the root of the whole window, so views added into nested containers are
    // found too.
    this(target, target.getWindow().getDecorView());
  }

  public ReBindFengHuangAccountActivity_ViewBinding(final ReBindFengHuangAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception thrown when the id is absent or the view's
    // type does not match.
    target.bindAccountIvIcon = Utils.findRequiredViewAsType(source, R.id.bindAccount_ivIcon, "field 'bindAccountIvIcon'", ImageView.class);
    target.bindAccountIvTitle = Utils.findRequiredViewAsType(source, R.id.bindAccount_ivTitle, "field 'bindAccountIvTitle'", TextView.class);
    target.bindAccountEtAccount = Utils.findRequiredViewAsType(source, R.id.bindAccount_etAccount, "field 'bindAccountEtAccount'", EditText.class);
    target.bindAccountEtPassword = Utils.findRequiredViewAsType(source, R.id.bindAccount_etPassword, "field 'bindAccountEtPassword'", EditText.class);
    target.bindAccountLlContent = Utils.findRequiredViewAsType(source, R.id.bindAccount_llContent, "field 'bindAccountLlContent'", LinearLayout.class);
    // Fetched untyped because the same view is both cast into a field and given a listener; the
    // description lists both uses.
    view = Utils.findRequiredView(source, R.id.bindAccount_btnSubmit, "field 'bindAccountBtnSubmit' and method 'onViewClicked'");
    target.bindAccountBtnSubmit = Utils.castView(view, R.id.bindAccount_btnSubmit, "field 'bindAccountBtnSubmit'", Button.class);
    submitClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once.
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
    // The verification image is clickable as well as bound; its click makes the activity load a
    // new image.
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
    ReBindFengHuangAccountActivity target = this.target;
    // Calling unbind twice throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a partial failure still blocks a repeat call.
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

    // Each anonymous listener holds the activity; removing it stops the view from keeping the
    // activity reachable.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
  }
}
