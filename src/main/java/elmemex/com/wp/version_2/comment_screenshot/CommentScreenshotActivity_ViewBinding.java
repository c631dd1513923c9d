/*
 * Looks up each bound view of CommentScreenshotActivity by id, assigns it to the activity's fields
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set, and each lookup fails if its id is missing or the view
 * has another type.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import elmemex.com.wp.R;

public class CommentScreenshotActivity_ViewBinding implements Unbinder {
    private CommentScreenshotActivity target;

    public CommentScreenshotActivity_ViewBinding(CommentScreenshotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentScreenshotActivity_ViewBinding(CommentScreenshotActivity target, View source) {
        this.target = target;

        target.commentTvNickName = Utils.findRequiredViewAsType(source, R.id.comment_tvNickName, "field 'commentTvNickName'", TextView.class);
        target.commentTvContent = Utils.findRequiredViewAsType(source, R.id.comment_tvContent, "field 'commentTvContent'", TextView.class);
        target.commentTvTime = Utils.findRequiredViewAsType(source, R.id.comment_tvTime, "field 'commentTvTime'", TextView.class);
        target.commentLlRoom = Utils.findRequiredViewAsType(source, R.id.comment_llRoom, "field 'commentLlRoom'", LinearLayout.class);
        target.fenghuangLlRoot = Utils.findRequiredViewAsType(source, R.id.fenghuang_llRoot, "field 'fenghuangLlRoot'", LinearLayout.class);
        target.fenghuangIvHead = Utils.findRequiredViewAsType(source, R.id.fenghuang_ivHead, "field 'fenghuangIvHead'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        CommentScreenshotActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views; reading them after
        // unbind gives null.
        target.commentTvNickName = null;
        target.commentTvContent = null;
        target.commentTvTime = null;
        target.commentLlRoom = null;
        target.fenghuangLlRoot = null;
        target.fenghuangIvHead = null;
    }
}
