/*
 * Assigns ZmCommentDetailAcy's view fields from views found under a source view, and wires the
 * submit layout's click to onViewClicked. unbind clears every field and removes that listener. It
 * can run only once per binding.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ZmCommentDetailAcy_ViewBinding implements Unbinder {
    private ZmCommentDetailAcy target;

    /**
     * Kept so unbind can remove the click listener from the submit layout.
     */
    private View layoutsumbitView;

    public ZmCommentDetailAcy_ViewBinding(ZmCommentDetailAcy target) {
        // Without a source view, the activity's whole decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ZmCommentDetailAcy_ViewBinding(final ZmCommentDetailAcy target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type, and the error
        // message names the quoted field.
        target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
        target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
        target.layoutattach = Utils.findRequiredViewAsType(source, R.id.layoutattach, "field 'layoutattach'", LinearLayout.class);
        target.linklayout = Utils.findRequiredViewAsType(source, R.id.linklayout, "field 'linklayout'", LinearLayout.class);
        target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
        target.txtadmin = Utils.findRequiredViewAsType(source, R.id.txtadmin, "field 'txtadmin'", TextView.class);
        target.txtadate = Utils.findRequiredViewAsType(source, R.id.txtadate, "field 'txtadate'", TextView.class);
        target.txtpishicontent = Utils.findRequiredViewAsType(source, R.id.txtpishicontent, "field 'txtpishicontent'", TextView.class);
        // The submit layout is fetched as a plain View first, so the same instance can be cast
        // into the field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.layoutsumbit, "field 'layoutsumbit' and method 'onViewClicked'");
        target.layoutsumbit = Utils.castView(view, R.id.layoutsumbit, "field 'layoutsumbit'", LinearLayout.class);
        layoutsumbitView = view;
        // DebouncingOnClickListener ignores extra taps that arrive right after one is handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", EditText.class);
        target.txtlink = Utils.findRequiredViewAsType(source, R.id.txtlink, "field 'txtlink'", EditText.class);
        target.txtcontext = Utils.findRequiredViewAsType(source, R.id.txtcontext, "field 'txtcontext'", EditText.class);
        target.txtmajia = Utils.findRequiredViewAsType(source, R.id.txtmajia, "field 'txtmajia'", EditText.class);
        target.txtremark = Utils.findRequiredViewAsType(source, R.id.txtremark, "field 'txtremark'", EditText.class);
        target.llBootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'llBootom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZmCommentDetailAcy target = this.target;
        // A second unbind throws because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uploadtitle = null;
        target.uploadrecyle = null;
        target.layoutattach = null;
        target.linklayout = null;
        target.linkline = null;
        target.txtadmin = null;
        target.txtadate = null;
        target.txtpishicontent = null;
        target.layoutsumbit = null;
        target.txttitle = null;
        target.txtlink = null;
        target.txtcontext = null;
        target.txtmajia = null;
        target.txtremark = null;
        target.llBootom = null;

        // Removing the listener stops the view from calling back into the activity after
        // unbinding.
        layoutsumbitView.setOnClickListener(null);
        layoutsumbitView = null;
    }
}
