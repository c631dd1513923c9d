/*
 * Connects the activity's five annotated view fields to views found in a given root. The
 * constructor looks each view up by id, requires it to be present and casts it to the field's
 * type. unbind clears those fields again so the activity no longer holds the views.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import elmemex.com.wp.R;

public class CommentScreentWangYiActivity_ViewBinding implements Unbinder {
    private CommentScreentWangYiActivity target;

    /**
     * Uses the activity's window decor view as the root, so setContentView must already have run.
     */
    public CommentScreentWangYiActivity_ViewBinding(CommentScreentWangYiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails if the id is absent or has the wrong type.
     */
    public CommentScreentWangYiActivity_ViewBinding(CommentScreentWangYiActivity target, View source) {
        this.target = target;

        target.fenghuangIvHead = Utils.findRequiredViewAsType(source, R.id.fenghuang_ivHead, "field 'fenghuangIvHead'", CircleImageView.class);
        target.wangyiTvNickName = Utils.findRequiredViewAsType(source, R.id.wangyi_tvNickName, "field 'wangyiTvNickName'", TextView.class);
        target.wangyiTvContent = Utils.findRequiredViewAsType(source, R.id.wangyi_tvContent, "field 'wangyiTvContent'", TextView.class);
        target.commentTvTime = Utils.findRequiredViewAsType(source, R.id.comment_tvTime, "field 'commentTvTime'", TextView.class);
        target.wangyiLlRoot = Utils.findRequiredViewAsType(source, R.id.wangyi_llRoot, "field 'wangyiLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommentScreentWangYiActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fenghuangIvHead = null;
        target.wangyiTvNickName = null;
        target.wangyiTvContent = null;
        target.commentTvTime = null;
        target.wangyiLlRoot = null;
    }
}
