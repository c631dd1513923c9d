/*
 * Count of unread instant messages.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.bean;

public class TencentNumBean {

    private int allC2CUnreadMsgNum;

    public int getAllC2CUnreadMsgNum() {
        return allC2CUnreadMsgNum;
    }

    public void setAllC2CUnreadMsgNum(int allC2CUnreadMsgNum) {
        this.allC2CUnreadMsgNum = allC2CUnreadMsgNum;
    }
}
