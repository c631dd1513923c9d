/*
 * An uploaded file: its id on the file server and its name.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;

public class FileBean implements Serializable {

    private String id;
    private String name;

    public FileBean() {
    }

    public FileBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
