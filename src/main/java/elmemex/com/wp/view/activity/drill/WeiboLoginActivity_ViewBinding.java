/*
 * Binds WeiboLoginActivity's web view, progress bar, back icon, retry button and error panel for
 * ButterKnife, and clears them on unbind. Two field names differ from their ids: webview is bound
 * from webview_web and pb from webview_pb. Renaming either side therefore means editing both the
 * annotation and the lookup here. A missing id or a wrong view class makes construction throw, and
 * a second unbind throws as well.
 */
package elmemex.com.wp.view.activity.drill;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class WeiboLoginActivity_ViewBinding implements Unbinder {
    private WeiboLoginActivity target;

    public WeiboLoginActivity_ViewBinding(WeiboLoginActivity target) {
        // With the decor view as root, the search covers the whole layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WeiboLoginActivity_ViewBinding(WeiboLoginActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_web, "field 'webview'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.webview_pb, "field 'pb'", ProgressBar.class);
        target.iv_drillweibo_back = Utils.findRequiredViewAsType(source, R.id.iv_drillweibo_back, "field 'iv_drillweibo_back'", ImageView.class);
        target.layout_recall_bt = Utils.findRequiredViewAsType(source, R.id.layout_recall_bt, "field 'layout_recall_bt'", Button.class);
        target.ll_webviewerror = Utils.findRequiredViewAsType(source, R.id.ll_webviewerror, "field 'll_webviewerror'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WeiboLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.webview = null;
        target.pb = null;
        target.iv_drillweibo_back = null;
        target.layout_recall_bt = null;
        target.ll_webviewerror = null;
    }
}
