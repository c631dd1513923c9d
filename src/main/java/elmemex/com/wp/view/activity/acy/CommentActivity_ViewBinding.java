/*
 * Binds CommentActivity's view fields to the views found by id under a given root, and wires seven
 * of them to the activity's single onViewClicked handler; unbind() reverses both steps. The
 * constructor must run after the activity's layout is inflated, because every lookup is required
 * and a missing id fails the bind at once. unbind() clears the target's fields first, then removes
 * each click listener through the view copies this class keeps, so listener cleanup does not
 * depend on the activity's own fields.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class CommentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private CommentActivity target;

    /**
     * Private references to the seven clickable views, kept so unbind() can detach their listeners
     * after the activity's fields have already been nulled.
     */
    private View tv_filtrac_data1View;
    private View tv_filtrac_data2View;
    private View tv_filtrac_data3View;
    private View tv_filtrac_data4View;
    private View tv_filtra_status1View;
    private View tv_filtra_status2View;
    private View tv_comment_qdView;

    public CommentActivity_ViewBinding(CommentActivity target) {
        // Uses the window's decor view as the search root, so this overload only works once
        // setContentView has attached the layout.
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
        target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
        target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
        target.tv_statics_pl = Utils.findRequiredViewAsType(source, R.id.tv_statics_pl, "field 'tv_statics_pl'", TextView.class);
        target.tv_statics_ty = Utils.findRequiredViewAsType(source, R.id.tv_statics_ty, "field 'tv_statics_ty'", TextView.class);
        target.iv_statics_back = Utils.findRequiredViewAsType(source, R.id.iv_statics_back, "field 'iv_statics_back'", ImageView.class);
        target.iv_statics_filter = Utils.findRequiredViewAsType(source, R.id.iv_statics_filter, "field 'iv_statics_filter'", ImageView.class);
        // Clickable views are looked up untyped first, so the same View can be cast into the
        // activity field and also stored for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_filtrac_data1, "field 'tv_filtrac_data1' and method 'onViewClicked'");
        target.tv_filtrac_data1 = Utils.castView(view, R.id.tv_filtrac_data1, "field 'tv_filtrac_data1'", TextView.class);
        tv_filtrac_data1View = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been released on the main thread, so a rapid double tap reaches onViewClicked once.
        // Every handler passes the clicked view, so onViewClicked must branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtrac_data2, "field 'tv_filtrac_data2' and method 'onViewClicked'");
        target.tv_filtrac_data2 = Utils.castView(view, R.id.tv_filtrac_data2, "field 'tv_filtrac_data2'", TextView.class);
        tv_filtrac_data2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtrac_data3, "field 'tv_filtrac_data3' and method 'onViewClicked'");
        target.tv_filtrac_data3 = Utils.castView(view, R.id.tv_filtrac_data3, "field 'tv_filtrac_data3'", TextView.class);
        tv_filtrac_data3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtrac_data4, "field 'tv_filtrac_data4' and method 'onViewClicked'");
        target.tv_filtrac_data4 = Utils.castView(view, R.id.tv_filtrac_data4, "field 'tv_filtrac_data4'", TextView.class);
        tv_filtrac_data4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtra_status1, "field 'tv_filtra_status1' and method 'onViewClicked'");
        target.tv_filtra_status1 = Utils.castView(view, R.id.tv_filtra_status1, "field 'tv_filtra_status1'", TextView.class);
        tv_filtra_status1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtra_status2, "field 'tv_filtra_status2' and method 'onViewClicked'");
        target.tv_filtra_status2 = Utils.castView(view, R.id.tv_filtra_status2, "field 'tv_filtra_status2'", TextView.class);
        tv_filtra_status2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_comment_layout = Utils.findRequiredViewAsType(source, R.id.rl_comment_layout, "field 'rl_comment_layout'", RelativeLayout.class);
        // Bound with findRequiredView and no cast, so any view class is accepted for this id.
        target.view_times_bg = Utils.findRequiredView(source, R.id.view_times_bg, "field 'view_times_bg'");
        // tv_comment_qd shares the same onViewClicked handler as the filter views, and the handler
        // receives the view to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_comment_qd, "field 'tv_comment_qd' and method 'onViewClicked'");
        target.tv_comment_qd = Utils.castView(view, R.id.tv_comment_qd, "field 'tv_comment_qd'", TextView.class);
        tv_comment_qdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second call finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding counts as spent even if a later step
        // throws.
        this.target = null;

        target.commonStateLayout = null;
        target.commonRecyclerView = null;
        target.commonRefreshLayout = null;
        target.tablayout = null;
        target.contentViewPager = null;
        target.tv_statics_pl = null;
        target.tv_statics_ty = null;
        target.iv_statics_back = null;
        target.iv_statics_filter = null;
        target.tv_filtrac_data1 = null;
        target.tv_filtrac_data2 = null;
        target.tv_filtrac_data3 = null;
        target.tv_filtrac_data4 = null;
        target.tv_filtra_status1 = null;
        target.tv_filtra_status2 = null;
        target.rl_comment_layout = null;
        target.view_times_bg = null;
        target.tv_comment_qd = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so a
        // view that outlives the activity does not keep it reachable.
        tv_filtrac_data1View.setOnClickListener(null);
        tv_filtrac_data1View = null;
        tv_filtrac_data2View.setOnClickListener(null);
        tv_filtrac_data2View = null;
        tv_filtrac_data3View.setOnClickListener(null);
        tv_filtrac_data3View = null;
        tv_filtrac_data4View.setOnClickListener(null);
        tv_filtrac_data4View = null;
        tv_filtra_status1View.setOnClickListener(null);
        tv_filtra_status1View = null;
        tv_filtra_status2View.setOnClickListener(null);
        tv_filtra_status2View = null;
        tv_comment_qdView.setOnClickListener(null);
        tv_comment_qdView = null;
    }
}
