/*
 * Connects Home1Activity's fields to the views of activity_home1 and sends clicks on the menu
 * rows and the three count areas to onViewClicked (the ButterKnife binding the activity's
 * annotations name).
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.RedDotLayout;

/**
 * Binds Home1Activity's annotated fields to views found under one root view, and sends taps on
 * twelve LinearLayout rows through debounced listeners. The constructor must run after the
 * activity has set its content, because every lookup is required and fails when an id is missing
 * or the view has another type. unbind undoes this once: it nulls each bound field, detaches the
 * twelve listeners kept in clickViews and drops the target, so the views can be collected with the
 * activity.
 */
public class Home1Activity_ViewBinding implements Unbinder {
  private Home1Activity target;

  /**
   * Holds the twelve click views in ids order, kept only so unbind can remove their listeners.
   */
  private View[] clickViews;

  public Home1Activity_ViewBinding(Home1Activity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Home1Activity_ViewBinding(final Home1Activity target, View source) {
    this.target = target;

    // Each lookup casts to the field's type; a missing id or a view of another class throws here,
    // with the field's name in the message.
    target.starimg = Utils.findRequiredViewAsType(source, R.id.starimg, "field 'starimg'", ImageView.class);
    target.homename = Utils.findRequiredViewAsType(source, R.id.homename, "field 'homename'", TextView.class);
    target.iv_home_animation = Utils.findRequiredViewAsType(source, R.id.iv_home_animation, "field 'iv_home_animation'", ImageView.class);
    target.weijieshou = Utils.findRequiredViewAsType(source, R.id.weijieshou, "field 'weijieshou'", TextView.class);
    target.weiwancheng = Utils.findRequiredViewAsType(source, R.id.weiwancheng, "field 'weiwancheng'", TextView.class);
    target.yiwancheng = Utils.findRequiredViewAsType(source, R.id.yiwancheng, "field 'yiwancheng'", TextView.class);
    target.textminescore = Utils.findRequiredViewAsType(source, R.id.textminescore, "field 'textminescore'", TextView.class);
    target.tv_month_score = Utils.findRequiredViewAsType(source, R.id.tv_month_score, "field 'tv_month_score'", TextView.class);
    target.rdlwprw = Utils.findRequiredViewAsType(source, R.id.rdlwprw, "field 'rdlwprw'", RedDotLayout.class);
    target.rdlwptg = Utils.findRequiredViewAsType(source, R.id.rdlwptg, "field 'rdlwptg'", RedDotLayout.class);
    target.rdltytg = Utils.findRequiredViewAsType(source, R.id.rdltytg, "field 'rdltytg'", RedDotLayout.class);
    target.rdljstx = Utils.findRequiredViewAsType(source, R.id.rdljstx, "field 'rdljstx'", RedDotLayout.class);

    // Order matters because rows[i] is assigned by index below: layout6 is rows[4] and
    // layouthomename is rows[5], so inserting an id shifts every later field.
    int[] ids = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout6, R.id.layouthomename, R.id.layout7,
            R.id.layout8, R.id.layout9, R.id.ll_home1_jieshou, R.id.ll_home1_weiwancheng, R.id.ll_home1_wancheng};
    LinearLayout[] rows = new LinearLayout[ids.length];
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "field and method 'onViewClicked'");
      rows[i] = Utils.castView(view, ids[i], "field", LinearLayout.class);
      clickViews[i] = view;
      // The debouncing listener drops a repeat tap that arrives before the previous one has been
      // handled, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the tapped row, so onViewClicked tells the twelve rows apart by its id.
          target.onViewClicked(p0);
        }
      });
    }
    target.layout1 = rows[0];
    target.layout2 = rows[1];
    target.layout3 = rows[2];
    target.layout4 = rows[3];
    target.layout6 = rows[4];
    target.layouthomename = rows[5];
    target.layout7 = rows[6];
    target.layout8 = rows[7];
    target.layout9 = rows[8];
    target.ll_home1_jieshou = rows[9];
    target.ll_home1_weiwancheng = rows[10];
    target.ll_home1_wancheng = rows[11];
  }

  @Override
  public void unbind() {
    Home1Activity target = this.target;
    // A second unbind finds target already null and throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starimg = null;
    target.homename = null;
    target.iv_home_animation = null;
    target.weijieshou = null;
    target.weiwancheng = null;
    target.yiwancheng = null;
    target.textminescore = null;
    target.tv_month_score = null;
    target.rdlwprw = null;
    target.rdlwptg = null;
    target.rdltytg = null;
    target.rdljstx = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout6 = null;
    target.layouthomename = null;
    target.layout7 = null;
    target.layout8 = null;
    target.layout9 = null;
    target.ll_home1_jieshou = null;
    target.ll_home1_weiwancheng = null;
    target.ll_home1_wancheng = null;

    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
