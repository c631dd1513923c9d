/*
 * Looks up UploadTgActivity's views by id, stores them in its fields, and routes clicks on the
 * submit layout to onViewClicked; unbind reverses this. Every lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class UploadTgActivity_ViewBinding implements Unbinder {
  private UploadTgActivity target;

  /**
   * The submit layout is kept here so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View layoutsumbitView;

  public UploadTgActivity_ViewBinding(UploadTgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadTgActivity_ViewBinding(final UploadTgActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.editgtitle = Utils.findRequiredViewAsType(source, R.id.editgtitle, "field 'editgtitle'", EditText.class);
    target.editlinkadress = Utils.findRequiredViewAsType(source, R.id.editlinkadress, "field 'editlinkadress'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutsumbit, "field 'layoutsumbit' and method 'onViewClicked'");
    target.layoutsumbit = Utils.castView(view, R.id.layoutsumbit, "field 'layoutsumbit'", LinearLayout.class);
    layoutsumbitView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on submit sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UploadTgActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.editgtitle = null;
    target.editlinkadress = null;
    target.layoutsumbit = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;

    layoutsumbitView.setOnClickListener(null);
    layoutsumbitView = null;
  }
}
