/*
 * Binds the views of a task-detail editing screen to fields of a ZmTaskDetailChangeAcy and wires
 * five of them to its onViewClicked handler. The constructor looks up each view by resource id in
 * a source view, casts it and stores it on the target. Five views also get a debouncing click
 * listener. unbind() reverses this: it clears every target field and removes those listeners, and
 * it may run only once per binding. Binding must happen after the layout is inflated, because
 * every lookup is required.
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

public class ZmTaskDetailChangeAcy_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind(), which is how a second unbind()
     * call is detected and rejected.
     */
    private ZmTaskDetailChangeAcy target;

    /**
     * Raw references to the five views that carry click listeners, kept here so unbind() can
     * detach the listeners even after the target's own fields are nulled.
     */
    private View bootoomlayoutView;
    private View imagetimeView;
    private View layouttimeView;
    private View layoutbanmianView;
    private View layoutmediatypeView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the required lookups below fail.
     */
    public ZmTaskDetailChangeAcy_ViewBinding(ZmTaskDetailChangeAcy target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from source, and the description string
     * such as "field 'reportedsubmit'" names the culprit in the error. A view of the wrong class
     * fails the cast the same way, so a layout change that drops or retypes any of these ids
     * breaks binding at startup rather than later.
     */
    public ZmTaskDetailChangeAcy_ViewBinding(final ZmTaskDetailChangeAcy target, View source) {
        this.target = target;

        target.reportedsubmit = Utils.findRequiredViewAsType(source, R.id.reportedsubmit, "field 'reportedsubmit'", TextView.class);
        View view;
        // Pattern for a view that is both a field and a click source: find it once, cast it for
        // the typed field, keep the uncast view for unbind(), then attach the listener.
        view = Utils.findRequiredView(source, R.id.bootoomlayout, "field 'bootoomlayout' and method 'onViewClicked'");
        target.bootoomlayout = Utils.castView(view, R.id.bootoomlayout, "field 'bootoomlayout'", LinearLayout.class);
        bootoomlayoutView = view;
        // The anonymous listener captures the final target, so it keeps the activity reachable
        // until unbind() removes it. The debouncing base class ignores a repeated click that
        // arrives before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click sources call the same onViewClicked with the clicked view, so the
                // handler must tell them apart by the view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.titleredstar = Utils.findRequiredViewAsType(source, R.id.titleredstar, "field 'titleredstar'", TextView.class);
        target.editlink = Utils.findRequiredViewAsType(source, R.id.editlink, "field 'editlink'", EditText.class);
        target.layoutitle = Utils.findRequiredViewAsType(source, R.id.layoutitle, "field 'layoutitle'", LinearLayout.class);
        // The line views are bound as plain View with no cast, so any view class in the layout is
        // accepted for them.
        target.linetitle = Utils.findRequiredView(source, R.id.linetitle, "field 'linetitle'");
        target.linkredstar = Utils.findRequiredViewAsType(source, R.id.linkredstar, "field 'linkredstar'", TextView.class);
        target.edititle = Utils.findRequiredViewAsType(source, R.id.edititle, "field 'edititle'", EditText.class);
        target.layouttitle = Utils.findRequiredViewAsType(source, R.id.layouttitle, "field 'layouttitle'", LinearLayout.class);
        target.linelink = Utils.findRequiredView(source, R.id.linelink, "field 'linelink'");
        target.contentredstar = Utils.findRequiredViewAsType(source, R.id.contentredstar, "field 'contentredstar'", TextView.class);
        target.textime = Utils.findRequiredViewAsType(source, R.id.textime, "field 'textime'", TextView.class);
        // imagetime and layouttime both have listeners and both forward to onViewClicked, so
        // tapping either reaches the handler with a different view argument.
        view = Utils.findRequiredView(source, R.id.imagetime, "field 'imagetime' and method 'onViewClicked'");
        target.imagetime = Utils.castView(view, R.id.imagetime, "field 'imagetime'", ImageView.class);
        imagetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound and cast as RelativeLayout, so the target field must be declared with a type that
        // a RelativeLayout can be assigned to, and the layout element with this id must be a
        // RelativeLayout.
        target.editcontent = Utils.findRequiredViewAsType(source, R.id.editcontent, "field 'editcontent'", RelativeLayout.class);
        target.layoutcontent = Utils.findRequiredViewAsType(source, R.id.layoutcontent, "field 'layoutcontent'", LinearLayout.class);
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
        // btn1 and btn2 are cast to RadioButton; only the lookup is done here, and no listener is
        // attached to either.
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
        // layoutbanmian and layoutmediatype are cast to RelativeLayout while the other clickable
        // containers are LinearLayout; the cast must match the layout or binding throws.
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
        target.taskname = Utils.findRequiredViewAsType(source, R.id.taskname, "field 'taskname'", TextView.class);
        target.edittaskname = Utils.findRequiredViewAsType(source, R.id.edittaskname, "field 'edittaskname'", EditText.class);
        target.layoutname = Utils.findRequiredViewAsType(source, R.id.layoutname, "field 'layoutname'", LinearLayout.class);
        target.linetaskname = Utils.findRequiredView(source, R.id.linetaskname, "field 'linetaskname'");
        target.edittasktype = Utils.findRequiredViewAsType(source, R.id.edittasktype, "field 'edittasktype'", EditText.class);
        target.layouttasktype = Utils.findRequiredViewAsType(source, R.id.layouttasktype, "field 'layouttasktype'", LinearLayout.class);
        // urltitle is kept as plain View, unlike the other title and star views, which are cast to
        // TextView.
        target.urltitle = Utils.findRequiredView(source, R.id.urltitle, "field 'urltitle'");
        target.urlredstar = Utils.findRequiredViewAsType(source, R.id.urlredstar, "field 'urlredstar'", TextView.class);
        target.editurl = Utils.findRequiredViewAsType(source, R.id.editurl, "field 'editurl'", EditText.class);
        target.layouturl = Utils.findRequiredViewAsType(source, R.id.layouturl, "field 'layouturl'", LinearLayout.class);
        target.linetype = Utils.findRequiredView(source, R.id.linetype, "field 'linetype'");
        target.lineurl = Utils.findRequiredView(source, R.id.lineurl, "field 'lineurl'");
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field before doing anything else, so a
        // second call sees null and throws IllegalStateException instead of nulling fields twice.
        ZmTaskDetailChangeAcy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is reset to null; after this, code in the activity
        // that touches these fields gets null and must not run.
        target.reportedsubmit = null;
        target.bootoomlayout = null;
        target.titleredstar = null;
        target.editlink = null;
        target.layoutitle = null;
        target.linetitle = null;
        target.linkredstar = null;
        target.edititle = null;
        target.layouttitle = null;
        target.linelink = null;
        target.contentredstar = null;
        target.textime = null;
        target.imagetime = null;
        target.editcontent = null;
        target.layoutcontent = null;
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
        target.taskname = null;
        target.edittaskname = null;
        target.layoutname = null;
        target.linetaskname = null;
        target.edittasktype = null;
        target.layouttasktype = null;
        target.urltitle = null;
        target.urlredstar = null;
        target.editurl = null;
        target.layouturl = null;
        target.linetype = null;
        target.lineurl = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the activity. Nulling the stored view then releases this binding's own hold on
        // the view tree. These calls use the private copies because the target fields are already
        // null.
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
