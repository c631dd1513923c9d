/*
 * Generated-style ButterKnife binder that fills the view fields of MineInfoAcy from a root view
 * and wires two clickable rows to the activity's single onViewClicked handler. The constructor
 * must run after the activity's layout is attached, because every lookup is a required one. unbind
 * reverses the work: it nulls each field on the activity, then detaches the two listeners it kept
 * references to. It may run only once per binder.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class MineInfoAcy_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and serves as the "already unbound" flag: null
     * means bindings were cleared.
     */
    private MineInfoAcy target;

    /**
     * Raw references to the two clickable views, kept so unbind can remove their listeners without
     * another lookup.
     */
    private View view7f080309;
    private View view7f080258;

    public MineInfoAcy_ViewBinding(MineInfoAcy target) {
        // Uses the window's decor view as the search root, so all ids are looked up across the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public MineInfoAcy_ViewBinding(final MineInfoAcy target, View source) {
        this.target = target;

        // Each required lookup fails with an exception whose message names the field when the id
        // is absent or the view has another type, so a layout that lacks any of these ids cannot
        // be bound.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.edTbbt = Utils.findRequiredViewAsType(source, R.id.ed_tbbt, "field 'edTbbt'", EditText.class);
        target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_left1, "field 'tvLeft1'", TextView.class);
        target.tvDayLimit = Utils.findRequiredViewAsType(source, R.id.tv_day_limit, "field 'tvDayLimit'", TextView.class);
        target.llDayLimit = Utils.findRequiredViewAsType(source, R.id.ll_day_limit, "field 'llDayLimit'", LinearLayout.class);
        target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
        target.tvYqLabel = Utils.findRequiredViewAsType(source, R.id.tv_yq_label, "field 'tvYqLabel'", TextView.class);
        // Found once as a plain View and then cast, so the same instance is stored in the field,
        // given the listener and later detached in unbind.
        view7f080309 = Utils.findRequiredView(source, R.id.ll_yq_label, "field 'llYqLabel' and method 'onViewClicked'");
        target.llYqLabel = Utils.castView(view7f080309, R.id.ll_yq_label, "field 'llYqLabel'", LinearLayout.class);
        // The debouncing listener drops a second click that arrives while one is still being
        // handled; both rows call the same onViewClicked, which must tell them apart by the passed
        // view.
        view7f080309.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLeft3 = Utils.findRequiredViewAsType(source, R.id.tv_left3, "field 'tvLeft3'", TextView.class);
        target.edYqbt = Utils.findRequiredViewAsType(source, R.id.ed_yqbt, "field 'edYqbt'", TextView.class);
        target.tvLeft4 = Utils.findRequiredViewAsType(source, R.id.tv_left4, "field 'tvLeft4'", TextView.class);
        target.edYqlj = Utils.findRequiredViewAsType(source, R.id.ed_yqlj, "field 'edYqlj'", EditText.class);
        target.tvLeft5 = Utils.findRequiredViewAsType(source, R.id.tv_left5, "field 'tvLeft5'", TextView.class);
        target.edphone = Utils.findRequiredViewAsType(source, R.id.edphone, "field 'edphone'", TextView.class);
        target.tvLeft6 = Utils.findRequiredViewAsType(source, R.id.tv_left6, "field 'tvLeft6'", TextView.class);
        target.edbgphone = Utils.findRequiredViewAsType(source, R.id.edbgphone, "field 'edbgphone'", EditText.class);
        target.tvLeft7 = Utils.findRequiredViewAsType(source, R.id.tv_left7, "field 'tvLeft7'", TextView.class);
        target.edadress = Utils.findRequiredViewAsType(source, R.id.edadress, "field 'edadress'", EditText.class);
        target.tvLeft8 = Utils.findRequiredViewAsType(source, R.id.tv_left8, "field 'tvLeft8'", TextView.class);
        target.edadressdetail = Utils.findRequiredViewAsType(source, R.id.edadressdetail, "field 'edadressdetail'", EditText.class);
        target.tvLeft9 = Utils.findRequiredViewAsType(source, R.id.tv_left9, "field 'tvLeft9'", TextView.class);
        target.edremark = Utils.findRequiredViewAsType(source, R.id.edremark, "field 'edremark'", EditText.class);
        // Second clickable row, wired in the same find-cast-listen order as the first.
        view7f080258 = Utils.findRequiredView(source, R.id.layoutchange, "field 'layoutchange' and method 'onViewClicked'");
        target.layoutchange = Utils.castView(view7f080258, R.id.layoutchange, "field 'layoutchange'", LinearLayout.class);
        view7f080258.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutbootom = Utils.findRequiredViewAsType(source, R.id.layoutbootom, "field 'layoutbootom'", RelativeLayout.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", RelativeLayout.class);
        target.bankaccount = Utils.findRequiredViewAsType(source, R.id.bankaccount, "field 'bankaccount'", RelativeLayout.class);
        target.edbanname = Utils.findRequiredViewAsType(source, R.id.edbanname, "field 'edbanname'", EditText.class);
        target.edbankaccount = Utils.findRequiredViewAsType(source, R.id.edbankaccount, "field 'edbankaccount'", EditText.class);
        target.ll_mine_phone = Utils.findRequiredViewAsType(source, R.id.ll_mine_phone, "field 'll_mine_phone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineInfoAcy target = this.target;
        // A second unbind call throws instead of silently doing nothing, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind hits the guard above.
        this.target = null;

        target.tvLeft = null;
        target.edTbbt = null;
        target.tvLeft1 = null;
        target.tvDayLimit = null;
        target.llDayLimit = null;
        target.tvLeft2 = null;
        target.tvYqLabel = null;
        target.llYqLabel = null;
        target.tvLeft3 = null;
        target.edYqbt = null;
        target.tvLeft4 = null;
        target.edYqlj = null;
        target.tvLeft5 = null;
        target.edphone = null;
        target.tvLeft6 = null;
        target.edbgphone = null;
        target.tvLeft7 = null;
        target.edadress = null;
        target.tvLeft8 = null;
        target.edadressdetail = null;
        target.tvLeft9 = null;
        target.edremark = null;
        target.layoutchange = null;
        target.layoutbootom = null;
        target.bank = null;
        target.bankaccount = null;
        target.edbanname = null;
        target.edbankaccount = null;
        target.ll_mine_phone = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity after unbinding.
        view7f080309.setOnClickListener(null);
        view7f080309 = null;
        view7f080258.setOnClickListener(null);
        view7f080258 = null;
    }
}
