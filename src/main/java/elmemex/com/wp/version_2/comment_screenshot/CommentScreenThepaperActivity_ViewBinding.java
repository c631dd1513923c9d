/*
 * Connects the activity's five bound fields to their views by id and clears them again on unbind.
 * Each lookup is required and typed, so a missing view or a view of the wrong class fails during
 * binding. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class CommentScreenThepaperActivity_ViewBinding implements Unbinder {
    private CommentScreenThepaperActivity target;

    public CommentScreenThepaperActivity_ViewBinding(CommentScreenThepaperActivity target) {
        // Uses the whole window as the search root, so views nested anywhere in the set content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    public CommentScreenThepaperActivity_ViewBinding(CommentScreenThepaperActivity target, View source) {
        this.target = target;

        target.fenghuangIvHead = Utils.findRequiredViewAsType(source, R.id.fenghuang_ivHead, "field 'fenghuangIvHead'", ImageView.class);
        target.commentTvNickName = Utils.findRequiredViewAsType(source, R.id.comment_tvNickName, "field 'commentTvNickName'", TextView.class);
        target.commentTvContent = Utils.findRequiredViewAsType(source, R.id.comment_tvContent, "field 'commentTvContent'", TextView.class);
        target.thePaperLlRoot = Utils.findRequiredViewAsType(source, R.id.thePaper_llRoot, "field 'thePaperLlRoot'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentScreenThepaperActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be freed while the activity object lives on.
        target.fenghuangIvHead = null;
        target.commentTvNickName = null;
        target.commentTvContent = null;
        target.thePaperLlRoot = null;
        target.tv_time = null;
    }
}
