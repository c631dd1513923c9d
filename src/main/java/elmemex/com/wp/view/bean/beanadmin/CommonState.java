/*
 * Count of tasks of one style on one day.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean.beanadmin;

public class CommonState {

    private String time;
    private int taskStyle;
    private int count;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTaskStyle() {
        return taskStyle;
    }

    public void setTaskStyle(int taskStyle) {
        this.taskStyle = taskStyle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
