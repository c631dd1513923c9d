/*
 * Binds SimplepwdAcy's form fields and wires two click targets. The confirm button forwards to
 * onViewClicked(View), and btn_getcode forwards to both onViewClicked overloads. unbind() nulls
 * every field and detaches both listeners, and it can run only once.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.ClearableEditText;
import elmemex.com.wp.view.wheel.VerificationCodeView;

public class SimplepwdAcy_ViewBinding implements Unbinder {
    private SimplepwdAcy target;

    /**
     * The clickable views are kept so unbind() can remove their listeners after the activity's
     * fields are nulled.
     */
    private View updatePwdSureBtView;
    private View btnGetcodeView;

    public SimplepwdAcy_ViewBinding(SimplepwdAcy target) {
        this(target, target.getWindow().getDecorView());
    }

    public SimplepwdAcy_ViewBinding(final SimplepwdAcy target, View source) {
        this.target = target;

        target.updatePwdOld = Utils.findRequiredViewAsType(source, R.id.update_pwd_old, "field 'updatePwdOld'", ClearableEditText.class);
        target.updatePwdNew = Utils.findRequiredViewAsType(source, R.id.update_pwd_new, "field 'updatePwdNew'", ClearableEditText.class);
        target.updatePwdSureNew = Utils.findRequiredViewAsType(source, R.id.update_pwd_sure_new, "field 'updatePwdSureNew'", ClearableEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.update_pwd_sureBt, "field 'updatePwdSureBt' and method 'onViewClicked'");
        target.updatePwdSureBt = Utils.castView(view, R.id.update_pwd_sureBt, "field 'updatePwdSureBt'", Button.class);
        updatePwdSureBtView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap submits the password once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.updatePwdPhone = Utils.findRequiredViewAsType(source, R.id.update_pwd_phone, "field 'updatePwdPhone'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode', method 'onViewClicked', and method 'onViewClicked'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", VerificationCodeView.class);
        btnGetcodeView = view;
        // One listener serves both handlers bound to this id; the View overload runs first and the
        // no-arg one second.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        target.updateCode = Utils.findRequiredViewAsType(source, R.id.update_code, "field 'updateCode'", ClearableEditText.class);
    }

    @Override
    public void unbind() {
        SimplepwdAcy target = this.target;
        // A second unbind() fails here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updatePwdOld = null;
        target.updatePwdNew = null;
        target.updatePwdSureNew = null;
        target.updatePwdSureBt = null;
        target.updatePwdPhone = null;
        target.btnGetcode = null;
        target.updateCode = null;

        // Detaching the listeners drops their references to the activity, which would otherwise
        // stay reachable through these views.
        updatePwdSureBtView.setOnClickListener(null);
        updatePwdSureBtView = null;
        btnGetcodeView.setOnClickListener(null);
        btnGetcodeView = null;
    }
}
