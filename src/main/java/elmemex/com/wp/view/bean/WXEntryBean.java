/*
 * Declares an empty class with no fields or behaviour.
 */
package elmemex.com.wp.view.bean;

public class WXEntryBean {
}
