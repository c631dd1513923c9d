/*
 * Binds sixteen views from StartDrillActivity's layout into its fields, and clears them again
 * under ButterKnife's Unbinder contract. The constructor looks up each id under a root view, casts
 * the view to the field's type and assigns it. unbind then nulls every field and drops the
 * activity reference. Construction has to wait until the content view is set, because a missing id
 * makes the lookup throw. unbind may run only once.
 */
package elmemex.com.wp.view.activity.drill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class StartDrillActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null afterwards marks the binding as
     * released.
     */
    private StartDrillActivity target;

    /**
     * Uses the window's decor view as the lookup root, so this form suits an activity whose layout
     * is already attached through setContentView.
     */
    public StartDrillActivity_ViewBinding(StartDrillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartDrillActivity_ViewBinding(StartDrillActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // is of another class, so layout ids and field types must stay in step.
        target.tv_startdrill_date = Utils.findRequiredViewAsType(source, R.id.tv_startdrill_date, "field 'tv_startdrill_date'", TextView.class);
        target.tv_startdrill_date1 = Utils.findRequiredViewAsType(source, R.id.tv_startdrill_date1, "field 'tv_startdrill_date1'", TextView.class);
        target.tv_startdrill_date2 = Utils.findRequiredViewAsType(source, R.id.tv_startdrill_date2, "field 'tv_startdrill_date2'", TextView.class);
        target.tv_startdrill_title = Utils.findRequiredViewAsType(source, R.id.tv_startdrill_title, "field 'tv_startdrill_title'", TextView.class);
        target.iv_drillstart_back = Utils.findRequiredViewAsType(source, R.id.iv_drillstart_back, "field 'iv_drillstart_back'", ImageView.class);
        target.iv_drillstart_share = Utils.findRequiredViewAsType(source, R.id.iv_drillstart_share, "field 'iv_drillstart_share'", ImageView.class);
        target.ll_start_sharebg = Utils.findRequiredViewAsType(source, R.id.ll_start_sharebg, "field 'll_start_sharebg'", LinearLayout.class);
        // This is a plain View lookup with no cast, so view_start_bg may be any kind of view in
        // the layout.
        target.view_start_bg = Utils.findRequiredView(source, R.id.view_start_bg, "field 'view_start_bg'");
        target.iv_drill_wechart = Utils.findRequiredViewAsType(source, R.id.iv_drill_wechart, "field 'iv_drill_wechart'", ImageView.class);
        target.tv_start_cancel = Utils.findRequiredViewAsType(source, R.id.tv_start_cancel, "field 'tv_start_cancel'", TextView.class);
        target.ll_start_bg = Utils.findRequiredViewAsType(source, R.id.ll_start_bg, "field 'll_start_bg'", LinearLayout.class);
        target.iv_wp_mediatype = Utils.findRequiredViewAsType(source, R.id.iv_wp_mediatype, "field 'iv_wp_mediatype'", ImageView.class);
        target.tv_wp_mediatxt = Utils.findRequiredViewAsType(source, R.id.tv_wp_mediatxt, "field 'tv_wp_mediatxt'", TextView.class);
        target.rl_start_guide = Utils.findRequiredViewAsType(source, R.id.rl_start_guide, "field 'rl_start_guide'", RelativeLayout.class);
        target.iv_start_guide = Utils.findRequiredViewAsType(source, R.id.iv_start_guide, "field 'iv_start_guide'", ImageView.class);
        target.ll_startbind_bg = Utils.findRequiredViewAsType(source, R.id.ll_startbind_bg, "field 'll_startbind_bg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StartDrillActivity target = this.target;
        // A second call throws here instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the check above.
        this.target = null;

        // Nulling every field drops the activity's references to the views of its layout.
        target.tv_startdrill_date = null;
        target.tv_startdrill_date1 = null;
        target.tv_startdrill_date2 = null;
        target.tv_startdrill_title = null;
        target.iv_drillstart_back = null;
        target.iv_drillstart_share = null;
        target.ll_start_sharebg = null;
        target.view_start_bg = null;
        target.iv_drill_wechart = null;
        target.tv_start_cancel = null;
        target.ll_start_bg = null;
        target.iv_wp_mediatype = null;
        target.tv_wp_mediatxt = null;
        target.rl_start_guide = null;
        target.iv_start_guide = null;
        target.ll_startbind_bg = null;
    }
}
