/*
 * The object BindAccountActivity's WebView page calls as "test": the page hands back the value
 * its script worked out (a "name=value" cookie), which goes to the activity as a sticky
 * JsValueBean event.
 */
package elmemex.com.wp.util;

import android.webkit.JavascriptInterface;

import org.greenrobot.eventbus.EventBus;

import elmemex.com.wp.bean.JsValueBean;

public class JavaMethod {

    @JavascriptInterface
    public void jsToJava(String value) {
        JsValueBean bean = new JsValueBean();
        bean.setJsvalue(value);
        EventBus.getDefault().postSticky(bean);
    }
}
