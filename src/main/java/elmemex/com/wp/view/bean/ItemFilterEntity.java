/*
 * An entry of a filter list and whether it is ticked.
 */
package elmemex.com.wp.view.bean;

/**
 * Pairs a filter entry's id, name and end time with a mutable tick flag, so a list can keep its
 * ticked state on the entries themselves.
 */
public class ItemFilterEntity {

    /**
     * A long, while the task bean offered as a filter has an int id, so copying from one to the
     * other widens the value.
     */
    private long id;
    private String name;
    private String endTime;
    /**
     * False until set.
     */
    private boolean check;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
