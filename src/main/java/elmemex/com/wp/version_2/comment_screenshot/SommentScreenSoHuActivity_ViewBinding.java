/*
 * Binds the activity's sohu_* views by id, either from a given view or, through the one-argument
 * constructor, from the activity window's decor view; every id is required. unbind nulls the same
 * fields and can run only once, because it throws after target has been cleared.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class SommentScreenSoHuActivity_ViewBinding implements Unbinder {
  private SommentScreenSoHuActivity target;

  public SommentScreenSoHuActivity_ViewBinding(SommentScreenSoHuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SommentScreenSoHuActivity_ViewBinding(SommentScreenSoHuActivity target, View source) {
    this.target = target;

    // The avatar view is not bound here; the activity looks it up itself in init.
    target.sohuTvNickName = Utils.findRequiredViewAsType(source, R.id.sohu_tvNickName, "field 'sohuTvNickName'", TextView.class);
    target.sohuTvAddress = Utils.findRequiredViewAsType(source, R.id.sohu_tvAddress, "field 'sohuTvAddress'", TextView.class);
    target.sohuTvContent = Utils.findRequiredViewAsType(source, R.id.sohu_tvContent, "field 'sohuTvContent'", TextView.class);
    target.sohuLlgood = Utils.findRequiredViewAsType(source, R.id.sohu_llgood, "field 'sohuLlgood'", LinearLayout.class);
    target.sohuLlRoot = Utils.findRequiredViewAsType(source, R.id.sohu_llRoot, "field 'sohuLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SommentScreenSoHuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sohuTvNickName = null;
    target.sohuTvAddress = null;
    target.sohuTvContent = null;
    target.sohuLlgood = null;
    target.sohuLlRoot = null;
  }
}
