/*
 * Connects ShowTgActivity's annotated fields and its click handler to the laid-out views. The
 * constructor looks up each view by id, stores it in the matching activity field, and sends clicks
 * on the three action rows to onViewClicked. unbind reverses all of this and may run only once.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class ShowTgActivity_ViewBinding implements Unbinder {
  private ShowTgActivity target;

  /**
   * The three row views are kept so that unbind can detach their click listeners.
   */
  private View layoutbanjiView;

  private View layoutdelView;

  private View layoutsumbitView;

  /**
   * Searches from the window's decor view, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public ShowTgActivity_ViewBinding(ShowTgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowTgActivity_ViewBinding(final ShowTgActivity target, View source) {
    this.target = target;

    // Fails with the given description if the view is absent or of another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutbanji, "field 'layoutbanji' and method 'onViewClicked'");
    target.layoutbanji = Utils.castView(view, R.id.layoutbanji, "field 'layoutbanji'", LinearLayout.class);
    layoutbanjiView = view;
    // The debouncing listener ignores a click that arrives immediately after another one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutdel, "field 'layoutdel' and method 'onViewClicked'");
    target.layoutdel = Utils.castView(view, R.id.layoutdel, "field 'layoutdel'", LinearLayout.class);
    layoutdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutsumbit, "field 'layoutsumbit' and method 'onViewClicked'");
    target.layoutsumbit = Utils.castView(view, R.id.layoutsumbit, "field 'layoutsumbit'", LinearLayout.class);
    layoutsumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", EditText.class);
    target.txtlinkadress = Utils.findRequiredViewAsType(source, R.id.txtlinkadress, "field 'txtlinkadress'", EditText.class);
    target.bjimg = Utils.findRequiredViewAsType(source, R.id.bjimg, "field 'bjimg'", ImageView.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowTgActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.layoutbanji = null;
    target.layoutdel = null;
    target.layoutsumbit = null;
    target.txttitle = null;
    target.txtlinkadress = null;
    target.bjimg = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;

    // Removing the listeners stops them from holding a reference to the activity after unbinding.
    layoutbanjiView.setOnClickListener(null);
    layoutbanjiView = null;
    layoutdelView.setOnClickListener(null);
    layoutdelView = null;
    layoutsumbitView.setOnClickListener(null);
    layoutsumbitView = null;
  }
}
