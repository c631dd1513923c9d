/*
 * A column (section) of a site a submission can go to.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;

public class ClumnBean implements Serializable {

    private int id;
    private String clumnName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClumnName() {
        return clumnName;
    }

    public void setClumnName(String clumnName) {
        this.clumnName = clumnName;
    }
}
