/*
 * Binds WebDouYinActivity's myWebView field to the view with id myWebView, found under the given
 * source view or, by default, under the window's decor view. unbind clears the field and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class WebDouYinActivity_ViewBinding implements Unbinder {
  private WebDouYinActivity target;

  public WebDouYinActivity_ViewBinding(WebDouYinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebDouYinActivity_ViewBinding(WebDouYinActivity target, View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebDouYinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
