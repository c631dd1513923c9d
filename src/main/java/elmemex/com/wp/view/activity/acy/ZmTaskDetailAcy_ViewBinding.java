/*
 * Connects the views of an already inflated screen to the fields of a ZmTaskDetailAcy and releases
 * them later. The constructor looks up each view by resource id and stores it in a field of the
 * target, checking its type as it goes. Five of those views get click listeners, and every
 * listener forwards to the single target.onViewClicked, which must tell them apart by the view it
 * receives. unbind is the counterpart and may run only once per binding: it clears the target's
 * fields and detaches the listeners that the constructor attached.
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
 * Holds the target only between construction and unbind, so a null target marks a binding that has
 * already been released.
 */
public class ZmTaskDetailAcy_ViewBinding implements Unbinder {
    private ZmTaskDetailAcy target;
    /**
     * These five fields keep the clickable views so that unbind can remove their listeners even
     * after the target's own fields have been set to null.
     */
    private View bootoomlayoutView;
    private View imagetimeView;
    private View layouttimeView;
    private View layoutbanmianView;
    private View layoutmediatypeView;

    /**
     * Searches the whole window, so the activity's content view must already be set when this
     * runs, or the required lookups below find nothing.
     */
    public ZmTaskDetailAcy_ViewBinding(ZmTaskDetailAcy target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so any missing id or mismatched view type in the layout fails here
     * instead of leaving a null field behind.
     */
    public ZmTaskDetailAcy_ViewBinding(final ZmTaskDetailAcy target, View source) {
        this.target = target;

        target.reportedsubmit = Utils.findRequiredViewAsType(source, R.id.reportedsubmit, "field 'reportedsubmit'", TextView.class);
        // The view is fetched untyped first because it serves two roles: it is cast into the typed
        // field and also kept to carry the listener.
        View view = Utils.findRequiredView(source, R.id.bootoomlayout, "field 'bootoomlayout' and method 'onViewClicked'");
        target.bootoomlayout = Utils.castView(view, R.id.bootoomlayout, "field 'bootoomlayout'", LinearLayout.class);
        bootoomlayoutView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on this view reaches
        // onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleredstar = Utils.findRequiredViewAsType(source, R.id.titleredstar, "field 'titleredstar'", TextView.class);
        target.editlink = Utils.findRequiredViewAsType(source, R.id.editlink, "field 'editlink'", EditText.class);
        target.layoutitle = Utils.findRequiredViewAsType(source, R.id.layoutitle, "field 'layoutitle'", LinearLayout.class);
        // The line views are stored as plain View with no cast, so any view type in the layout is
        // accepted for them.
        target.linetitle = Utils.findRequiredView(source, R.id.linetitle, "field 'linetitle'");
        target.linkredstar = Utils.findRequiredViewAsType(source, R.id.linkredstar, "field 'linkredstar'", TextView.class);
        target.edititle = Utils.findRequiredViewAsType(source, R.id.edititle, "field 'edititle'", EditText.class);
        target.layoutlink = Utils.findRequiredViewAsType(source, R.id.layoutlink, "field 'layoutlink'", LinearLayout.class);
        target.linelink = Utils.findRequiredView(source, R.id.linelink, "field 'linelink'");
        target.contentredstar = Utils.findRequiredViewAsType(source, R.id.contentredstar, "field 'contentredstar'", TextView.class);
        target.textime = Utils.findRequiredViewAsType(source, R.id.textime, "field 'textime'", TextView.class);
        // Same pattern as the layout above, and it leads to the same handler, so onViewClicked has
        // to branch on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.imagetime, "field 'imagetime' and method 'onViewClicked'");
        target.imagetime = Utils.castView(view, R.id.imagetime, "field 'imagetime'", ImageView.class);
        imagetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Despite its name, editcontent is bound as a RelativeLayout, and code that uses it must
        // treat it as a container rather than a text field.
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
        // btn1 and btn2 are bound as separate RadioButtons, and nothing here groups them or sets
        // which one is checked.
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
        target.lineremark = Utils.findRequiredView(source, R.id.lineremark, "field 'lineremark'");
        target.fileredstar = Utils.findRequiredViewAsType(source, R.id.fileredstar, "field 'fileredstar'", TextView.class);
        target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
        // Both layouttime and imagetime reach the same handler, so the time row can be opened from
        // the icon or from the row around it.
        view = Utils.findRequiredView(source, R.id.layouttime, "field 'layouttime' and method 'onViewClicked'");
        target.layouttime = Utils.castView(view, R.id.layouttime, "field 'layouttime'", LinearLayout.class);
        layouttimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This only binds the RecyclerView, and its adapter and layout manager still have to be
        // set up by the activity.
        target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
        target.layoutupload = Utils.findRequiredViewAsType(source, R.id.layoutupload, "field 'layoutupload'", LinearLayout.class);
        target.textbanmian = Utils.findRequiredViewAsType(source, R.id.textbanmian, "field 'textbanmian'", TextView.class);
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
        // contentedit is bound last, so a missing id here is reported only after every earlier
        // field has already been assigned.
        target.contentedit = Utils.findRequiredViewAsType(source, R.id.contentedit, "field 'contentedit'", EditText.class);
    }

    /**
     * Must be called once, usually as the screen is torn down, and any use of the target's bound
     * fields after this meets null.
     */
    @Override
    public void unbind() {
        ZmTaskDetailAcy target = this.target;
        // A second call fails here, before any field is touched, because the first call already
        // set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a call that fails partway through
        // cannot clear the same binding twice.
        this.target = null;

        // The fields are set to null so the target no longer keeps the view tree reachable once
        // the screen is gone.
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

        // Each listener is removed before its view reference is dropped, because the listener
        // holds the target and would otherwise keep it reachable through the view.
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
