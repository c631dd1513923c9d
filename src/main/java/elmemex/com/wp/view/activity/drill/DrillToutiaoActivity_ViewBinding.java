/*
 * Binds six views of a DrillToutiaoActivity to its fields and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id in the given source and casts it to the field's type, and throws when a view is
 * missing or of another type. Call unbind only once, because a second call throws.
 */
package elmemex.com.wp.view.activity.drill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class DrillToutiaoActivity_ViewBinding implements Unbinder {
  private DrillToutiaoActivity target;

  public DrillToutiaoActivity_ViewBinding(DrillToutiaoActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public DrillToutiaoActivity_ViewBinding(DrillToutiaoActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ll_webviewerror = Utils.findRequiredViewAsType(source, R.id.ll_webviewerror, "field 'll_webviewerror'", LinearLayout.class);
    target.layout_recall_bt = Utils.findRequiredViewAsType(source, R.id.layout_recall_bt, "field 'layout_recall_bt'", Button.class);
    target.rl_end_count = Utils.findRequiredViewAsType(source, R.id.rl_end_count, "field 'rl_end_count'", RelativeLayout.class);
    target.tv_count_time = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tv_count_time'", TextView.class);
    target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrillToutiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.topbar = null;
    target.ll_webviewerror = null;
    target.layout_recall_bt = null;
    target.rl_end_count = null;
    target.tv_count_time = null;
    target.iv_animation = null;
  }
}
