package elmemex.com.wp.view.bean;

/**
 * @des 人员选择bean
 */

public class SelectUserBean {
}
