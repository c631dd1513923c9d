/*
 * One account the logged-in user may act for (User.accountList), or a filter entry a screen adds.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.bean;

public class AdminBean {

    private String userName;
    private int id;
    private int groupId;
    private int shopping;
    private int roleId;
    private String custName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getShopping() {
        return shopping;
    }

    public void setShopping(int shopping) {
        this.shopping = shopping;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
