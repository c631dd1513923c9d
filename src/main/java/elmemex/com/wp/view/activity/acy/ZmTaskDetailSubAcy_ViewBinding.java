/*
 * Binds the views of ZmTaskDetailSubAcy's layout to that activity's fields, using the ButterKnife
 * binding helpers. The constructor looks up each view by id and casts it to the field's type,
 * failing fast if one is absent. Five views (bootoomlayout, imagetime, layouttime, layoutbanmian,
 * layoutmediatype) also get a debounced click listener, and every one of them routes to the
 * activity's single onViewClicked method. Those five views are kept in this object so that unbind
 * can detach their listeners. unbind must run at most once: it nulls every bound field, clears the
 * listeners, and throws if called again.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

/**
 * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
 */
public class ZmTaskDetailSubAcy_ViewBinding implements Unbinder {
  private ZmTaskDetailSubAcy target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field is nulled first,
   * so it cannot be used for this.
   */
  private View bootoomlayoutView;
  private View imagetimeView;
  private View layouttimeView;
  private View layoutbanmianView;
  private View layoutmediatypeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public ZmTaskDetailSubAcy_ViewBinding(ZmTaskDetailSubAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run against source, so any view tree holding these ids works; the description strings
   * only feed the error message raised when an id is missing or has the wrong type.
   */
  public ZmTaskDetailSubAcy_ViewBinding(final ZmTaskDetailSubAcy target, View source) {
    this.target = target;

    target.reportedsubmit = Utils.findRequiredViewAsType(source, R.id.reportedsubmit, "field 'reportedsubmit'", TextView.class);
    View view;
    // Found once as a plain View, then cast separately, so the same instance can both fill the
    // field and carry the click listener.
    view = Utils.findRequiredView(source, R.id.bootoomlayout, "field 'bootoomlayout' and method 'onViewClicked'");
    target.bootoomlayout = Utils.castView(view, R.id.bootoomlayout, "field 'bootoomlayout'", LinearLayout.class);
    bootoomlayoutView = view;
    // The debouncing listener drops quick repeat taps, and only the first of a burst reaches
    // onViewClicked; the activity must tell the five views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleredstar = Utils.findRequiredViewAsType(source, R.id.titleredstar, "field 'titleredstar'", TextView.class);
    target.editlink = Utils.findRequiredViewAsType(source, R.id.editlink, "field 'editlink'", EditText.class);
    target.layoutitle = Utils.findRequiredViewAsType(source, R.id.layoutitle, "field 'layoutitle'", LinearLayout.class);
    // The line views are bound as plain View with no cast, so any view type in the layout is
    // accepted for them.
    target.linetitle = Utils.findRequiredView(source, R.id.linetitle, "field 'linetitle'");
    target.linkredstar = Utils.findRequiredViewAsType(source, R.id.linkredstar, "field 'linkredstar'", TextView.class);
    target.edititle = Utils.findRequiredViewAsType(source, R.id.edititle, "field 'edititle'", EditText.class);
    target.layoutlink = Utils.findRequiredViewAsType(source, R.id.layoutlink, "field 'layoutlink'", LinearLayout.class);
    target.linelink = Utils.findRequiredView(source, R.id.linelink, "field 'linelink'");
    target.contentredstar = Utils.findRequiredViewAsType(source, R.id.contentredstar, "field 'contentredstar'", TextView.class);
    target.textime = Utils.findRequiredViewAsType(source, R.id.textime, "field 'textime'", TextView.class);
    // Same pattern as bootoomlayout: one lookup serves the typed field, the stored click view and
    // the listener.
    view = Utils.findRequiredView(source, R.id.imagetime, "field 'imagetime' and method 'onViewClicked'");
    target.imagetime = Utils.castView(view, R.id.imagetime, "field 'imagetime'", ImageView.class);
    imagetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editcontent = Utils.findRequiredViewAsType(source, R.id.editcontent, "field 'editcontent'", RelativeLayout.class);
    target.layoutcontent = Utils.findRequiredViewAsType(source, R.id.layoutcontent, "field 'layoutcontent'", LinearLayout.class);
    target.linecontent = Utils.findRequiredView(source, R.id.linecontent, "field 'linecontent'");
    target.majiaredstar = Utils.findRequiredViewAsType(source, R.id.majiaredstar, "field 'majiaredstar'", TextView.class);
    target.editmajia = Utils.findRequiredViewAsType(source, R.id.editmajia, "field 'editmajia'", EditText.class);
    target.spinnerversion = Utils.findRequiredViewAsType(source, R.id.spinnerversion, "field 'spinnerversion'", AppCompatSpinner.class);
    target.layoutmajia = Utils.findRequiredViewAsType(source, R.id.layoutmajia, "field 'layoutmajia'", LinearLayout.class);
    target.linemajia = Utils.findRequiredView(source, R.id.linemajia, "field 'linemajia'");
    target.remarkredstar = Utils.findRequiredViewAsType(source, R.id.remarkredstar, "field 'remarkredstar'", TextView.class);
    target.editremark = Utils.findRequiredViewAsType(source, R.id.editremark, "field 'editremark'", EditText.class);
    target.spinnermediatype = Utils.findRequiredViewAsType(source, R.id.spinnermediatype, "field 'spinnermediatype'", AppCompatSpinner.class);
    target.layoutremark = Utils.findRequiredViewAsType(source, R.id.layoutremark, "field 'layoutremark'", LinearLayout.class);
    target.editmedianame = Utils.findRequiredViewAsType(source, R.id.editmedianame, "field 'editmedianame'", EditText.class);
    target.editmediaauthor = Utils.findRequiredViewAsType(source, R.id.editmediaauthor, "field 'editmediaauthor'", EditText.class);
    // Both radio buttons are bound separately; nothing here groups them or reads their checked
    // state.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.lineremark = Utils.findRequiredView(source, R.id.lineremark, "field 'lineremark'");
    target.fileredstar = Utils.findRequiredViewAsType(source, R.id.fileredstar, "field 'fileredstar'", TextView.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttime, "field 'layouttime' and method 'onViewClicked'");
    target.layouttime = Utils.castView(view, R.id.layouttime, "field 'layouttime'", LinearLayout.class);
    layouttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutupload = Utils.findRequiredViewAsType(source, R.id.layoutupload, "field 'layoutupload'", LinearLayout.class);
    target.textbanmian = Utils.findRequiredViewAsType(source, R.id.textbanmian, "field 'textbanmian'", TextView.class);
    // Declared as RelativeLayout, so if the layout changes this view's type the cast fails when
    // binding, not when it is clicked.
    view = Utils.findRequiredView(source, R.id.layoutbanmian, "field 'layoutbanmian' and method 'onViewClicked'");
    target.layoutbanmian = Utils.castView(view, R.id.layoutbanmian, "field 'layoutbanmian'", RelativeLayout.class);
    layoutbanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textmediatype = Utils.findRequiredViewAsType(source, R.id.textmediatype, "field 'textmediatype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutmediatype, "field 'layoutmediatype' and method 'onViewClicked'");
    target.layoutmediatype = Utils.castView(view, R.id.layoutmediatype, "field 'layoutmediatype'", RelativeLayout.class);
    layoutmediatypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentedit = Utils.findRequiredViewAsType(source, R.id.contentedit, "field 'contentedit'", EditText.class);
    target.remarkredcontent = Utils.findRequiredViewAsType(source, R.id.remarkredcontent, "field 'remarkredcontent'", TextView.class);
  }

  /**
   * Reads target into a local before clearing it, so the fields can still be nulled after the
   * instance is marked cleared.
   */
  @Override
  public void unbind() {
    ZmTaskDetailSubAcy target = this.target;
    // A second unbind, or unbind after a failed construction, ends here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after teardown; any activity code that
    // touches them afterwards gets null.
    target.reportedsubmit = null;
    target.bootoomlayout = null;
    target.titleredstar = null;
    target.editlink = null;
    target.layoutitle = null;
    target.linetitle = null;
    target.linkredstar = null;
    target.edititle = null;
    target.layoutlink = null;
    target.linelink = null;
    target.contentredstar = null;
    target.textime = null;
    target.imagetime = null;
    target.editcontent = null;
    target.layoutcontent = null;
    target.linecontent = null;
    target.majiaredstar = null;
    target.editmajia = null;
    target.spinnerversion = null;
    target.layoutmajia = null;
    target.linemajia = null;
    target.remarkredstar = null;
    target.editremark = null;
    target.spinnermediatype = null;
    target.layoutremark = null;
    target.editmedianame = null;
    target.editmediaauthor = null;
    target.btn1 = null;
    target.btn2 = null;
    target.lineremark = null;
    target.fileredstar = null;
    target.uploadtitle = null;
    target.layouttime = null;
    target.uploadrecyle = null;
    target.layoutupload = null;
    target.textbanmian = null;
    target.layoutbanmian = null;
    target.textmediatype = null;
    target.layoutmediatype = null;
    target.contentedit = null;
    target.remarkredcontent = null;

    // Listeners are removed from the stored views because the anonymous listeners hold a reference
    // to target; the views are then dropped too.
    bootoomlayoutView.setOnClickListener(null);
    bootoomlayoutView = null;
    imagetimeView.setOnClickListener(null);
    imagetimeView = null;
    layouttimeView.setOnClickListener(null);
    layouttimeView = null;
    layoutbanmianView.setOnClickListener(null);
    layoutbanmianView = null;
    layoutmediatypeView.setOnClickListener(null);
    layoutmediatypeView = null;
  }
}
