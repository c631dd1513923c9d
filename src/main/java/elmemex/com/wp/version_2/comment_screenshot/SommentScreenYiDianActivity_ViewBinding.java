/*
 * Connects the activity's @BindView fields to views found under a root view, by default the
 * window's decor view, and clears them again on unbind.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class SommentScreenYiDianActivity_ViewBinding implements Unbinder {
    private SommentScreenYiDianActivity target;

    public SommentScreenYiDianActivity_ViewBinding(SommentScreenYiDianActivity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SommentScreenYiDianActivity_ViewBinding(SommentScreenYiDianActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or has another view type, naming the
        // field in its message.
        target.sohuTvNickName = Utils.findRequiredViewAsType(source, R.id.yidian_tvNickName, "field 'sohuTvNickName'", TextView.class);
        target.sohuTvAddress = Utils.findRequiredViewAsType(source, R.id.yidian_tvAddress, "field 'sohuTvAddress'", TextView.class);
        target.sohuTvContent = Utils.findRequiredViewAsType(source, R.id.yidian_tvContent, "field 'sohuTvContent'", TextView.class);
        target.sohuLlgood = Utils.findRequiredViewAsType(source, R.id.yidian_llgood, "field 'sohuLlgood'", LinearLayout.class);
        target.sohuLlRoot = Utils.findRequiredViewAsType(source, R.id.yidian_llRoot, "field 'sohuLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SommentScreenYiDianActivity target = this.target;
        // unbind may run only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sohuTvNickName = null;
        target.sohuTvAddress = null;
        target.sohuTvContent = null;
        target.sohuLlgood = null;
        target.sohuLlRoot = null;
    }
}
