/*
 * A WeChat answer handed to the multi-site task screen; nothing of it is read.
 */
package elmemex.com.wp.view.bean;

public class WeChatBean {
}
