/*
 * Binds the report form's views into a ReportedZpzCommentAcy and wires the clicks on its bottom
 * layout. The constructor looks up each view by id in the source view and stores it in the
 * activity's matching field. Only the bootoomlayout view gets a click listener, and it forwards
 * the click to target.onViewClicked(). unbind() reverses the work by nulling every field and
 * removing that listener, and it can run only once.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ReportedZpzCommentAcy_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private ReportedZpzCommentAcy target;

  /**
   * Keeps the clickable view so unbind() can remove its listener even after the activity's field
   * has been cleared.
   */
  private View bootoomlayoutView;

  public ReportedZpzCommentAcy_ViewBinding(ReportedZpzCommentAcy target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing or the view has the wrong type, so a layout
   * that lacks any of these views fails here, at bind time.
   */
  public ReportedZpzCommentAcy_ViewBinding(final ReportedZpzCommentAcy target, View source) {
    this.target = target;

    target.edititle = Utils.findRequiredViewAsType(source, R.id.edititle, "field 'edititle'", EditText.class);
    target.editlink = Utils.findRequiredViewAsType(source, R.id.editlink, "field 'editlink'", EditText.class);
    target.editcontent = Utils.findRequiredViewAsType(source, R.id.editcontent, "field 'editcontent'", EditText.class);
    target.editremark = Utils.findRequiredViewAsType(source, R.id.editremark, "field 'editremark'", EditText.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    View view;
    // The view is first fetched untyped so that the same reference can be both cast into the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.bootoomlayout, "field 'bootoomlayout' and method 'onViewClicked'");
    target.bootoomlayout = Utils.castView(view, R.id.bootoomlayout, "field 'bootoomlayout'", LinearLayout.class);
    bootoomlayoutView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The divider lines are stored as plain View with no cast, so any view type is accepted for
    // these ids.
    target.linetitle = Utils.findRequiredView(source, R.id.linetitle, "field 'linetitle'");
    target.linelink = Utils.findRequiredView(source, R.id.linelink, "field 'linelink'");
    target.linecontent = Utils.findRequiredView(source, R.id.linecontent, "field 'linecontent'");
    target.lineremark = Utils.findRequiredView(source, R.id.lineremark, "field 'lineremark'");
    target.fileredstar = Utils.findRequiredViewAsType(source, R.id.fileredstar, "field 'fileredstar'", TextView.class);
    target.majiaredstar = Utils.findRequiredViewAsType(source, R.id.majiaredstar, "field 'majiaredstar'", TextView.class);
    target.editmajia = Utils.findRequiredViewAsType(source, R.id.editmajia, "field 'editmajia'", EditText.class);
    target.layoutmajia = Utils.findRequiredViewAsType(source, R.id.layoutmajia, "field 'layoutmajia'", LinearLayout.class);
    target.linemajia = Utils.findRequiredView(source, R.id.linemajia, "field 'linemajia'");
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.editmajianew = Utils.findRequiredViewAsType(source, R.id.editmajianew, "field 'editmajianew'", AutoCompleteTextView.class);
    target.layoutdownmajia = Utils.findRequiredViewAsType(source, R.id.layoutdownmajia, "field 'layoutdownmajia'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportedZpzCommentAcy target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.uploadtitle = null;
    target.editmajianew = null;
    target.layoutdownmajia = null;

    // Removing the anonymous listener breaks its hidden reference to the activity, so the view no
    // longer keeps the activity reachable.
    bootoomlayoutView.setOnClickListener(null);
    bootoomlayoutView = null;
  }
}
