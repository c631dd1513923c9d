/*
 * Wires the dialog's layout views into UnBindDialogActivity's fields and routes clicks on both
 * buttons to its onViewClicked, and unbind undoes all of this. The one-argument constructor looks
 * views up from the window's decor view, so setContentView must already have run.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class UnBindDialogActivity_ViewBinding implements Unbinder {
  private UnBindDialogActivity target;

  /**
   * The button views are kept here so unbind can detach their click listeners after the target's
   * fields are cleared.
   */
  private View unbindBtnConfirmView;

  private View unbindBtnCancelView;

  public UnBindDialogActivity_ViewBinding(UnBindDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnBindDialogActivity_ViewBinding(final UnBindDialogActivity target, View source) {
    this.target = target;

    // Required lookups: if the layout lacks one of these ids or it has the wrong type, binding
    // throws right away rather than leaving a null field.
    target.unbindIvIcon = Utils.findRequiredViewAsType(source, R.id.unbind_ivIcon, "field 'unbindIvIcon'", ImageView.class);
    target.unbindIvUserName = Utils.findRequiredViewAsType(source, R.id.unbind_ivUserName, "field 'unbindIvUserName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.unbind_btnConfirm, "field 'unbindBtnConfirm' and method 'onViewClicked'");
    target.unbindBtnConfirm = Utils.castView(view, R.id.unbind_btnConfirm, "field 'unbindBtnConfirm'", Button.class);
    unbindBtnConfirmView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on confirm gives
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_btnCancel, "field 'unbindBtnCancel' and method 'onViewClicked'");
    target.unbindBtnCancel = Utils.castView(view, R.id.unbind_btnCancel, "field 'unbindBtnCancel'", Button.class);
    unbindBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindDialogActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unbindIvIcon = null;
    target.unbindIvUserName = null;
    target.unbindBtnConfirm = null;
    target.unbindBtnCancel = null;

    unbindBtnConfirmView.setOnClickListener(null);
    unbindBtnConfirmView = null;
    unbindBtnCancelView.setOnClickListener(null);
    unbindBtnCancelView = null;
  }
}
