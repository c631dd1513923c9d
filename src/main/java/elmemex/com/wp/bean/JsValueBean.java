/*
 * A value a web page hands back through the JavaScript bridge (sticky event).
 */
package elmemex.com.wp.bean;

public class JsValueBean {

    private String jsvalue;

    public String getJsvalue() {
        return jsvalue;
    }

    public void setJsvalue(String jsvalue) {
        this.jsvalue = jsvalue;
    }
}
