/*
 * Binds DouYinBindAccountActivity's WebView field to R.id.web_douyin under a root view, which must
 * contain that id, and clears the field on unbind().
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DouYinBindAccountActivity_ViewBinding implements Unbinder {
    private DouYinBindAccountActivity target;

    public DouYinBindAccountActivity_ViewBinding(DouYinBindAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DouYinBindAccountActivity_ViewBinding(DouYinBindAccountActivity target, View source) {
        this.target = target;

        target.myWebView = Utils.findRequiredViewAsType(source, R.id.web_douyin, "field 'myWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        DouYinBindAccountActivity target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myWebView = null;
    }
}
