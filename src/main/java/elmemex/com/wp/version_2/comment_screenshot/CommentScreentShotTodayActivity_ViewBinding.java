/*
 * Binds the five annotated views of CommentScreentShotTodayActivity by id, and clears them again
 * on unbind.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import elmemex.com.wp.R;

public class CommentScreentShotTodayActivity_ViewBinding implements Unbinder {
  private CommentScreentShotTodayActivity target;

  public CommentScreentShotTodayActivity_ViewBinding(CommentScreentShotTodayActivity target) {
    // With no explicit source view, the window's decor view is used, so all ids are searched in
    // the whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentScreentShotTodayActivity_ViewBinding(CommentScreentShotTodayActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has a different type, and the quoted
    // field name appears in that failure.
    target.fenghuangIvHead = Utils.findRequiredViewAsType(source, R.id.fenghuang_ivHead, "field 'fenghuangIvHead'", CircleImageView.class);
    target.fenghuangTvNickName = Utils.findRequiredViewAsType(source, R.id.fenghuang_tvNickName, "field 'fenghuangTvNickName'", TextView.class);
    target.fenghuangTvContent = Utils.findRequiredViewAsType(source, R.id.fenghuang_tvContent, "field 'fenghuangTvContent'", TextView.class);
    target.commentTvTime = Utils.findRequiredViewAsType(source, R.id.comment_tvTime, "field 'commentTvTime'", TextView.class);
    target.fenghuangLlRoot = Utils.findRequiredViewAsType(source, R.id.fenghuang_llRoot, "field 'fenghuangLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentScreentShotTodayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenghuangIvHead = null;
    target.fenghuangTvNickName = null;
    target.fenghuangTvContent = null;
    target.commentTvTime = null;
    target.fenghuangLlRoot = null;

  }
}
