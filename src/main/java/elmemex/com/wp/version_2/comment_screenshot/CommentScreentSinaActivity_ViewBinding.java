/*
 * Binds the five views of CommentScreentSinaActivity by id and clears them again on unbind;
 * ButterKnife.bind in the activity goes through this class.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import elmemex.com.wp.R;

public class CommentScreentSinaActivity_ViewBinding implements Unbinder {
  private CommentScreentSinaActivity target;

  public CommentScreentSinaActivity_ViewBinding(CommentScreentSinaActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CommentScreentSinaActivity_ViewBinding(CommentScreentSinaActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.fenghuangIvHead = Utils.findRequiredViewAsType(source, R.id.fenghuang_ivHead, "field 'fenghuangIvHead'", CircleImageView.class);
    target.sinaTvNickName = Utils.findRequiredViewAsType(source, R.id.sina_tvNickName, "field 'sinaTvNickName'", TextView.class);
    target.sinaTvContent = Utils.findRequiredViewAsType(source, R.id.sina_tvContent, "field 'sinaTvContent'", TextView.class);
    target.commentTvData = Utils.findRequiredViewAsType(source, R.id.comment_tvData, "field 'commentTvData'", TextView.class);
    target.sinaLlRoot = Utils.findRequiredViewAsType(source, R.id.sina_llRoot, "field 'sinaLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentScreentSinaActivity target = this.target;
    // A second unbind throws because target is set to null the first time; the view fields are
    // then nulled so the activity no longer holds them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenghuangIvHead = null;
    target.sinaTvNickName = null;
    target.sinaTvContent = null;
    target.commentTvData = null;
    target.sinaLlRoot = null;
  }
}
