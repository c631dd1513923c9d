/*
 * Connects a ReportedCommentAcy's view fields to the views in its layout, and later releases them.
 * The two-argument constructor looks up each view by resource id, casts it to the field's type and
 * stores it on the activity. It also attaches a click handler to the bootoomlayout view that
 * forwards to the activity's onViewClicked. unbind reverses this: it nulls every field and
 * detaches that handler, and it may be called only once per binding.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ReportedCommentAcy_ViewBinding implements Unbinder {
  private ReportedCommentAcy target;

  /**
   * Keeps the clicked view so unbind can remove its listener. Without it, the listener and the
   * activity it holds would stay reachable from the view.
   */
  private View bootoomlayoutView;

  /**
   * Uses the window's decor view as the root to search, so every id in the activity's content must
   * already be inflated when this runs.
   */
  public ReportedCommentAcy_ViewBinding(ReportedCommentAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails fast with an exception if the id is missing from source or the view
   * has a different type. The quoted description names the field (and for bootoomlayout the
   * method) in that error.
   */
  public ReportedCommentAcy_ViewBinding(final ReportedCommentAcy target, View source) {
    this.target = target;

    View view;
    target.edititle = Utils.findRequiredViewAsType(source, R.id.edititle, "field 'edititle'", EditText.class);
    target.editlink = Utils.findRequiredViewAsType(source, R.id.editlink, "field 'editlink'", EditText.class);
    target.editcontent = Utils.findRequiredViewAsType(source, R.id.editcontent, "field 'editcontent'", EditText.class);
    target.editremark = Utils.findRequiredViewAsType(source, R.id.editremark, "field 'editremark'", EditText.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    // Looks the view up untyped first because it serves two bindings: the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bootoomlayout, "field 'bootoomlayout' and method 'onViewClicked'");
    target.bootoomlayout = Utils.castView(view, R.id.bootoomlayout, "field 'bootoomlayout'", LinearLayout.class);
    bootoomlayoutView = view;
    // The anonymous listener captures the final target parameter. The debouncing base class drops
    // extra clicks that arrive in quick succession, so onViewClicked is not called twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.reportedsubmit = Utils.findRequiredViewAsType(source, R.id.reportedsubmit, "field 'reportedsubmit'", TextView.class);
    target.titleredstar = Utils.findRequiredViewAsType(source, R.id.titleredstar, "field 'titleredstar'", TextView.class);
    target.linkredstar = Utils.findRequiredViewAsType(source, R.id.linkredstar, "field 'linkredstar'", TextView.class);
    target.contentredstar = Utils.findRequiredViewAsType(source, R.id.contentredstar, "field 'contentredstar'", TextView.class);
    target.remarkredstar = Utils.findRequiredViewAsType(source, R.id.remarkredstar, "field 'remarkredstar'", TextView.class);
    target.layoutitle = Utils.findRequiredViewAsType(source, R.id.layoutitle, "field 'layoutitle'", LinearLayout.class);
    target.layoutlink = Utils.findRequiredViewAsType(source, R.id.layoutlink, "field 'layoutlink'", LinearLayout.class);
    target.layoutcontent = Utils.findRequiredViewAsType(source, R.id.layoutcontent, "field 'layoutcontent'", LinearLayout.class);
    target.layoutremark = Utils.findRequiredViewAsType(source, R.id.layoutremark, "field 'layoutremark'", LinearLayout.class);
    target.layoutupload = Utils.findRequiredViewAsType(source, R.id.layoutupload, "field 'layoutupload'", LinearLayout.class);
    // These divider fields are bound as plain View with no cast, so any view type at these ids is
    // accepted.
    target.linetitle = Utils.findRequiredView(source, R.id.linetitle, "field 'linetitle'");
    target.linelink = Utils.findRequiredView(source, R.id.linelink, "field 'linelink'");
    target.linecontent = Utils.findRequiredView(source, R.id.linecontent, "field 'linecontent'");
    target.lineremark = Utils.findRequiredView(source, R.id.lineremark, "field 'lineremark'");
    target.fileredstar = Utils.findRequiredViewAsType(source, R.id.fileredstar, "field 'fileredstar'", TextView.class);
    target.majiaredstar = Utils.findRequiredViewAsType(source, R.id.majiaredstar, "field 'majiaredstar'", TextView.class);
    target.editmajia = Utils.findRequiredViewAsType(source, R.id.editmajia, "field 'editmajia'", EditText.class);
    target.layoutmajia = Utils.findRequiredViewAsType(source, R.id.layoutmajia, "field 'layoutmajia'", LinearLayout.class);
    target.linemajia = Utils.findRequiredView(source, R.id.linemajia, "field 'linemajia'");
  }

  @Override
  public void unbind() {
    ReportedCommentAcy target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops pointing at the activity even though the
    // local copy is still used below.
    this.target = null;

    target.edititle = null;
    target.editlink = null;
    target.editcontent = null;
    target.editremark = null;
    target.uploadrecyle = null;
    target.bootoomlayout = null;
    target.reportedsubmit = null;
    target.titleredstar = null;
    target.linkredstar = null;
    target.contentredstar = null;
    target.remarkredstar = null;
    target.layoutitle = null;
    target.layoutlink = null;
    target.layoutcontent = null;
    target.layoutremark = null;
    target.layoutupload = null;
    target.linetitle = null;
    target.linelink = null;
    target.linecontent = null;
    target.lineremark = null;
    target.fileredstar = null;
    target.majiaredstar = null;
    target.editmajia = null;
    target.layoutmajia = null;
    target.linemajia = null;

    // The click listener is cleared last, using the view stored during binding, because
    // target.bootoomlayout has already been nulled above.
    bootoomlayoutView.setOnClickListener(null);
    bootoomlayoutView = null;
  }
}
