/*
 * Binds the activity's four @BindView fields by looking each required view up by id and type in a
 * source view, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view, so the content view must already be set. unbind nulls the target first, so a second
 * call throws.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import elmemex.com.wp.R;

public class CommentScreensTengxunActivity_ViewBinding implements Unbinder {
  private CommentScreensTengxunActivity target;

  public CommentScreensTengxunActivity_ViewBinding(CommentScreensTengxunActivity target) {
    // The decor view contains the layout added under llMinenfo, so all four ids are reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public CommentScreensTengxunActivity_ViewBinding(CommentScreensTengxunActivity target,
      View source) {
    this.target = target;

    target.fenghuangIvHead = Utils.findRequiredViewAsType(source, R.id.fenghuang_ivHead, "field 'fenghuangIvHead'", CircleImageView.class);
    target.tengxunTvNickname = Utils.findRequiredViewAsType(source, R.id.tengxun_tvNickname, "field 'tengxunTvNickname'", TextView.class);
    target.tengxunTvContent = Utils.findRequiredViewAsType(source, R.id.tengxun_tvContent, "field 'tengxunTvContent'", TextView.class);
    target.tengxunLlRoot = Utils.findRequiredViewAsType(source, R.id.tengxun_llRoot, "field 'tengxunLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentScreensTengxunActivity target = this.target;
    // A cleared target marks the binder as spent, and repeat calls fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenghuangIvHead = null;
    target.tengxunTvNickname = null;
    target.tengxunTvContent = null;
    target.tengxunLlRoot = null;
  }
}
