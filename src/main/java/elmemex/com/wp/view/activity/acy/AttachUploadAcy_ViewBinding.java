/*
 * Connects the activity's view fields to the views in its layout and routes clicks on btn_open,
 * ll_downsuccess and ll_uploadlayout to onViewClicked. The constructor must run after
 * setContentView so the views exist. unbind reverses every assignment and listener, and it may run
 * only once.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class AttachUploadAcy_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AttachUploadAcy target;

    /**
     * Kept so unbind can remove the listeners it set, because the target's fields are cleared
     * first.
     */
    private View viewBtnOpen;
    private View viewLlDownsuccess;
    private View viewLlUploadlayout;

    public AttachUploadAcy_ViewBinding(AttachUploadAcy target) {
        // Uses the window's decor view as the lookup root, so the whole content view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public AttachUploadAcy_ViewBinding(final AttachUploadAcy target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field from the description string, so a layout mismatch fails at bind time rather
        // than later.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.imageImg = Utils.findRequiredViewAsType(source, R.id.image_img, "field 'imageImg'", ImageView.class);
        target.tvFiletitle = Utils.findRequiredViewAsType(source, R.id.tv_filetitle, "field 'tvFiletitle'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.llCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
        target.textChangetext = Utils.findRequiredViewAsType(source, R.id.text_changetext, "field 'textChangetext'", TextView.class);
        target.textTotaltext = Utils.findRequiredViewAsType(source, R.id.text_totaltext, "field 'textTotaltext'", TextView.class);
        target.llDownloadding = Utils.findRequiredViewAsType(source, R.id.ll_downloadding, "field 'llDownloadding'", LinearLayout.class);
        target.lldownload = Utils.findRequiredViewAsType(source, R.id.lldownload, "field 'lldownload'", LinearLayout.class);
        View view;
        // For clickable views, lookup and cast are split so that the same View can get a listener
        // and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
        target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
        viewBtnOpen = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then forwards the clicked View to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_downsuccess, "field 'llDownsuccess' and method 'onViewClicked'");
        target.llDownsuccess = Utils.castView(view, R.id.ll_downsuccess, "field 'llDownsuccess'", LinearLayout.class);
        viewLlDownsuccess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_uploadlayout, "field 'llUploadlayout' and method 'onViewClicked'");
        target.llUploadlayout = Utils.castView(view, R.id.ll_uploadlayout, "field 'llUploadlayout'", LinearLayout.class);
        viewLlUploadlayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttachUploadAcy target = this.target;
        // A second call fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views; reading these fields afterwards gives
        // null.
        target.topbar = null;
        target.imageImg = null;
        target.tvFiletitle = null;
        target.imgDelete = null;
        target.progressBar = null;
        target.llCompare = null;
        target.textChangetext = null;
        target.textTotaltext = null;
        target.llDownloadding = null;
        target.lldownload = null;
        target.btnOpen = null;
        target.llDownsuccess = null;
        target.llUploadlayout = null;

        // Removing the listeners breaks the link from the views back to the anonymous listener
        // objects, which hold the target.
        viewBtnOpen.setOnClickListener(null);
        viewBtnOpen = null;
        viewLlDownsuccess.setOnClickListener(null);
        viewLlDownsuccess = null;
        viewLlUploadlayout.setOnClickListener(null);
        viewLlUploadlayout = null;
    }
}
