/*
 * Links ShowTg1Activity's fields to their views under a root, which defaults to the window's decor
 * view. Clicks on layoutbanji, layoutdel and layoutsumbit go to onViewClicked, which tells them
 * apart by view id. The three clickable views are kept in their own fields so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class ShowTg1Activity_ViewBinding implements Unbinder {
  private ShowTg1Activity target;

  private View layoutbanjiView;

  private View layoutdelView;

  private View layoutsumbitView;

  @UiThread
  public ShowTg1Activity_ViewBinding(ShowTg1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowTg1Activity_ViewBinding(final ShowTg1Activity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // findRequiredView throws when the id is missing, and castView then checks the type
    // separately. Because of this, the lookup message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.layoutbanji, "field 'layoutbanji' and method 'onViewClicked'");
    target.layoutbanji = Utils.castView(view, R.id.layoutbanji, "field 'layoutbanji'", LinearLayout.class);
    layoutbanjiView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutdel, "field 'layoutdel' and method 'onViewClicked'");
    target.layoutdel = Utils.castView(view, R.id.layoutdel, "field 'layoutdel'", LinearLayout.class);
    layoutdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutsumbit, "field 'layoutsumbit' and method 'onViewClicked'");
    target.layoutsumbit = Utils.castView(view, R.id.layoutsumbit, "field 'layoutsumbit'", LinearLayout.class);
    layoutsumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    ShowTg1Activity target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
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

    // Removing the listeners drops the reference to the activity held by each anonymous listener.
    layoutbanjiView.setOnClickListener(null);
    layoutbanjiView = null;
    layoutdelView.setOnClickListener(null);
    layoutdelView = null;
    layoutsumbitView.setOnClickListener(null);
    layoutsumbitView = null;
  }
}
