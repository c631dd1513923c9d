/*
 * Binds the views of the BindAccountActivity layout to its fields and wires the submit button,
 * cancel button and code image to target.onViewClicked. The constructor does every lookup; a
 * required view whose id is absent from source makes it fail with an exception. unbind releases
 * the views, and it must be called at most once because it clears target. The three clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
    private BindAccountActivity target;

    /**
     * view7f080032, view7f080031 and view7f080036 hold the submit button, cancel button and code
     * image. They are kept only so that unbind can remove the click listeners set on them.
     */
    private View view7f080032;
    private View view7f080031;
    private View view7f080036;

    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        // Uses the window decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
        this.target = target;

        View view;
        target.bindAccountIvIcon = Utils.findRequiredViewAsType(source, R.id.bindAccount_ivIcon, "field 'bindAccountIvIcon'", ImageView.class);
        target.bindAccountIvTitle = Utils.findRequiredViewAsType(source, R.id.bindAccount_ivTitle, "field 'bindAccountIvTitle'", TextView.class);
        target.bindAccountEtAccount = Utils.findRequiredViewAsType(source, R.id.bindAccount_etAccount, "field 'bindAccountEtAccount'", EditText.class);
        target.bindAccountEtPassword = Utils.findRequiredViewAsType(source, R.id.bindAccount_etPassword, "field 'bindAccountEtPassword'", EditText.class);
        target.bindAccountLlContent = Utils.findRequiredViewAsType(source, R.id.bindAccount_llContent, "field 'bindAccountLlContent'", LinearLayout.class);
        // The view is looked up once as a plain View, cast for the field, and then given the
        // listener. The description names both the field and the method, so a missing id reports
        // both.
        view = Utils.findRequiredView(source, R.id.bindAccount_btnSubmit, "field 'bindAccountBtnSubmit' and method 'onViewClicked'");
        target.bindAccountBtnSubmit = Utils.castView(view, R.id.bindAccount_btnSubmit, "field 'bindAccountBtnSubmit'", Button.class);
        view7f080032 = view;
        // All three listeners forward to the same target.onViewClicked, which has to tell the
        // clicks apart by the view passed in. DebouncingOnClickListener filters out rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bindAccount_btnCancel, "field 'bindAccountBtnCancel' and method 'onViewClicked'");
        target.bindAccountBtnCancel = Utils.castView(view, R.id.bindAccount_btnCancel, "field 'bindAccountBtnCancel'", Button.class);
        view7f080031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bindAccountEtCode = Utils.findRequiredViewAsType(source, R.id.bindAccount_etCode, "field 'bindAccountEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bindAccount_ivCode, "field 'bindAccountIvCode' and method 'onViewClicked'");
        target.bindAccountIvCode = Utils.castView(view, R.id.bindAccount_ivCode, "field 'bindAccountIvCode'", ImageView.class);
        view7f080036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bindAccountLlCodeLayout = Utils.findRequiredViewAsType(source, R.id.bindAccount_llCodeLayout, "field 'bindAccountLlCodeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BindAccountActivity target = this.target;
        // target is cleared on the first call, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindAccountIvIcon = null;
        target.bindAccountIvTitle = null;
        target.bindAccountEtAccount = null;
        target.bindAccountEtPassword = null;
        target.bindAccountLlContent = null;
        target.bindAccountBtnSubmit = null;
        target.bindAccountBtnCancel = null;
        target.bindAccountEtCode = null;
        target.bindAccountIvCode = null;
        target.bindAccountLlCodeLayout = null;

        // Listeners are cleared before the references are dropped, so the views stop calling into
        // the activity.
        view7f080032.setOnClickListener(null);
        view7f080032 = null;
        view7f080031.setOnClickListener(null);
        view7f080031 = null;
        view7f080036.setOnClickListener(null);
        view7f080036 = null;
    }
}
