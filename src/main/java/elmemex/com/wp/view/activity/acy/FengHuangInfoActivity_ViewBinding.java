/*
 * Binds FengHuangInfoActivity's six view fields to their ids under a root view and clears them
 * again in unbind(). Every lookup is required, so the layout passed in must contain all six ids,
 * or construction throws an error naming the missing field.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;
import elmemex.com.wp.view.view.RoundAngleImageView;

public class FengHuangInfoActivity_ViewBinding implements Unbinder {
    private FengHuangInfoActivity target;

    public FengHuangInfoActivity_ViewBinding(FengHuangInfoActivity target) {
        // The decor-view overload works only after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public FengHuangInfoActivity_ViewBinding(FengHuangInfoActivity target, View source) {
        this.target = target;

        target.fenghuangIvHead = Utils.findRequiredViewAsType(source, R.id.fenghuang_ivHead, "field 'fenghuangIvHead'", RoundAngleImageView.class);
        target.fenghuangTvNickName = Utils.findRequiredViewAsType(source, R.id.fenghuang_tvNickName, "field 'fenghuangTvNickName'", TextView.class);
        // The dotted line is bound as a plain View with no cast, so any view class is accepted for
        // that id.
        target.itemIvBindDottedLine = Utils.findRequiredView(source, R.id.item_ivBindDottedLine, "field 'itemIvBindDottedLine'");
        target.fenghuangTvContent = Utils.findRequiredViewAsType(source, R.id.fenghuang_tvContent, "field 'fenghuangTvContent'", TextView.class);
        target.fenghuangTvTime = Utils.findRequiredViewAsType(source, R.id.fenghuang_tvTime, "field 'fenghuangTvTime'", TextView.class);
        target.fenghuangLlLayout = Utils.findRequiredViewAsType(source, R.id.fenghuang_llLayout, "field 'fenghuangLlLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FengHuangInfoActivity target = this.target;
        // A repeated unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fenghuangIvHead = null;
        target.fenghuangTvNickName = null;
        target.itemIvBindDottedLine = null;
        target.fenghuangTvContent = null;
        target.fenghuangTvTime = null;
        target.fenghuangLlLayout = null;
    }
}
