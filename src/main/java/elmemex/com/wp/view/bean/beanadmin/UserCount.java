/*
 * Number of users in a group, with the colour its chart slice gets.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean.beanadmin;

public class UserCount {

    private String groupName;
    private int userCount;
    private int color;

    public UserCount() {
    }

    public UserCount(String groupName, int userCount, int color) {
        this.groupName = groupName;
        this.userCount = userCount;
        this.color = color;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
