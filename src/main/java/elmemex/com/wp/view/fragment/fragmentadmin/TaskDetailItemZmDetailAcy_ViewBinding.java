/*
 * Binds the views of a TaskDetailItemZmDetailAcy screen into that object's fields and routes
 * clicks on its two submit rows to its onViewClicked handler. unbind undoes all of this. The
 * constructor looks up every view under one root view. Each lookup is required, so a missing id
 * fails when binding happens rather than on first use. The two clickable views are also stored in
 * this binding so that unbind can detach their listeners. Each binding is meant to be bound once
 * and unbound once, and a second unbind throws.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskDetailItemZmDetailAcy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private TaskDetailItemZmDetailAcy target;

  /**
   * Kept separately because unbind nulls target's field first and still needs this view to remove
   * its click listener.
   */
  private View tasksumbit1View;

  private View tasksumbit2View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public TaskDetailItemZmDetailAcy_ViewBinding(TaskDetailItemZmDetailAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailItemZmDetailAcy_ViewBinding(final TaskDetailItemZmDetailAcy target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source, and the quoted description
    // names the field in the error. The as-type variants also fail when the view's class does not
    // match.
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", EditText.class);
    target.txtlink = Utils.findRequiredViewAsType(source, R.id.txtlink, "field 'txtlink'", EditText.class);
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.txtcontext = Utils.findRequiredViewAsType(source, R.id.txtcontext, "field 'txtcontext'", EditText.class);
    target.txtmajia = Utils.findRequiredViewAsType(source, R.id.txtmajia, "field 'txtmajia'", EditText.class);
    target.txtremark = Utils.findRequiredViewAsType(source, R.id.txtremark, "field 'txtremark'", EditText.class);
    target.layoutattachtxt = Utils.findRequiredViewAsType(source, R.id.layoutattachtxt, "field 'layoutattachtxt'", TextView.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutattach = Utils.findRequiredViewAsType(source, R.id.layoutattach, "field 'layoutattach'", LinearLayout.class);
    target.contentedit = Utils.findRequiredViewAsType(source, R.id.contentedit, "field 'contentedit'", EditText.class);
    View view;
    // Looked up once and reused, so the same view instance becomes both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tasksumbit1, "field 'tasksumbit1' and method 'onViewClicked'");
    target.tasksumbit1 = Utils.castView(view, R.id.tasksumbit1, "field 'tasksumbit1'", LinearLayout.class);
    tasksumbit1View = view;
    // The debouncing listener ignores clicks that arrive too soon after a handled one, so a quick
    // double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both submit rows call the same handler with the clicked view, so the handler has to tell
        // them apart itself.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tasksumbit2, "field 'tasksumbit2' and method 'onViewClicked'");
    target.tasksumbit2 = Utils.castView(view, R.id.tasksumbit2, "field 'tasksumbit2'", LinearLayout.class);
    tasksumbit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", LinearLayout.class);
    target.mycommonrecyle = Utils.findRequiredViewAsType(source, R.id.mycommonrecyle, "field 'mycommonrecyle'", RecyclerView.class);
    target.layoutbootom = Utils.findRequiredViewAsType(source, R.id.layoutbootom, "field 'layoutbootom'", LinearLayout.class);
    target.ll_zmiten_title = Utils.findRequiredViewAsType(source, R.id.ll_zmiten_title, "field 'll_zmiten_title'", LinearLayout.class);
    target.ll_zmiten_cotent = Utils.findRequiredViewAsType(source, R.id.ll_zmiten_cotent, "field 'll_zmiten_cotent'", LinearLayout.class);
    target.ll_zmiten_type = Utils.findRequiredViewAsType(source, R.id.ll_zmiten_type, "field 'll_zmiten_type'", LinearLayout.class);
    target.ll_zmiten_url = Utils.findRequiredViewAsType(source, R.id.ll_zmiten_url, "field 'll_zmiten_url'", LinearLayout.class);
    // These lookups have no class check, so any view type under these ids is accepted.
    target.titleline = Utils.findRequiredView(source, R.id.titleline, "field 'titleline'");
    target.contentline = Utils.findRequiredView(source, R.id.contentline, "field 'contentline'");
    target.typeline = Utils.findRequiredView(source, R.id.typeline, "field 'typeline'");
  }

  @Override
  public void unbind() {
    TaskDetailItemZmDetailAcy target = this.target;
    // Clearing this.target right after the check means that any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops target's references to the view tree, so those views are not kept
    // alive through it after unbind.
    target.txttitle = null;
    target.txtlink = null;
    target.linkline = null;
    target.txtcontext = null;
    target.txtmajia = null;
    target.txtremark = null;
    target.layoutattachtxt = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutattach = null;
    target.contentedit = null;
    target.tasksumbit1 = null;
    target.tasksumbit2 = null;
    target.relayout = null;
    target.mycommonrecyle = null;
    target.layoutbootom = null;
    target.ll_zmiten_title = null;
    target.ll_zmiten_cotent = null;
    target.ll_zmiten_type = null;
    target.ll_zmiten_url = null;
    target.titleline = null;
    target.contentline = null;
    target.typeline = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // unbound object reachable.
    tasksumbit1View.setOnClickListener(null);
    tasksumbit1View = null;
    tasksumbit2View.setOnClickListener(null);
    tasksumbit2View = null;
  }
}
