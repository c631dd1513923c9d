/*
 * The user's profile.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

/**
 * Holds the user's profile as plain text fields plus an int sex code, read and written through
 * getters and setters with no checks. It is not Serializable, so unlike the page beans it cannot
 * pass through Java serialization.
 */
public class MineInfo {

    /**
     * userName and loginName are distinct fields, and nothing here ties one to the other.
     */
    private String userName;
    private String loginName;
    /**
     * A numeric code rather than text. It is 0 when the key is absent, so a missing value and a
     * real 0 look the same.
     */
    private int sex;
    /**
     * mobile and tel are separate fields, and neither is checked or normalised here.
     */
    private String mobile;
    private String groupName;
    private String company;
    private String tel;
    private String email;
    private String address;
    /**
     * bankName and bankAccount are plain strings with no format check, and the account is kept
     * exactly as received.
     */
    private String bankName;
    private String bankAccount;
    /**
     * Free text, null when the key is absent.
     */
    private String remark;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
