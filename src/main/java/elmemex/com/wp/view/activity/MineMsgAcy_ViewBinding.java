/*
 * ButterKnife binder that assigns MineMsgAcy's five bound views from a root view and clears them
 * in unbind. It must be constructed after the layout is attached, and it can be unbound only once.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class MineMsgAcy_ViewBinding implements Unbinder {
    private MineMsgAcy target;

    public MineMsgAcy_ViewBinding(MineMsgAcy target) {
        // Searches from the window's decor view, which covers the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MineMsgAcy_ViewBinding(MineMsgAcy target, View source) {
        this.target = target;

        // Required lookups: a missing id or a mismatched view type fails with an exception naming
        // the field.
        target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
        target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
        target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
        target.ll_mime_msg = Utils.findRequiredViewAsType(source, R.id.ll_mime_msg, "field 'll_mime_msg'", LinearLayout.class);
        target.fl_mime = Utils.findRequiredViewAsType(source, R.id.fl_mime, "field 'fl_mime'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MineMsgAcy target = this.target;
        // A repeated unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonStateLayout = null;
        target.commonRecyclerView = null;
        target.commonRefreshLayout = null;
        target.ll_mime_msg = null;
        target.fl_mime = null;
    }
}
