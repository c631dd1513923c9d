/*
 * The logged-in user (login/getInfo); accountList is a JSON array of AdminBean.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;

/**
 * Holds the logged-in user's identity, role, group and flags. Each is a plain field behind a
 * getter and setter. accountList stays a raw JSON string and must be parsed separately to get its
 * entries. Being Serializable, the whole object can be written out with Java serialization.
 */
public class User implements Serializable {

    /**
     * The int fields default to 0 when a key is absent, so a 0 here cannot be told from a missing
     * value.
     */
    private int userId;
    private String userName;
    private String mobile;
    /**
     * roleId and roleName sit side by side, and nothing here keeps them consistent.
     */
    private int roleId;
    private String roleName;
    private int custId;
    private int groupId;
    private int xtType;
    private String clientId;
    private String tencentUser;
    /**
     * An int rather than a boolean, so any value may appear here, not only 0 and 1.
     */
    private int shopping;
    private int starLevel;
    /**
     * A JSON array kept as text. A malformed array only shows up when a caller parses it, not when
     * the user object is filled.
     */
    private String accountList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getXtType() {
        return xtType;
    }

    public void setXtType(int xtType) {
        this.xtType = xtType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTencentUser() {
        return tencentUser;
    }

    public void setTencentUser(String tencentUser) {
        this.tencentUser = tencentUser;
    }

    public int getShopping() {
        return shopping;
    }

    public void setShopping(int shopping) {
        this.shopping = shopping;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public String getAccountList() {
        return accountList;
    }

    public void setAccountList(String accountList) {
        this.accountList = accountList;
    }
}
