/*
 * A share target: name, logo (drawable id as text) and link.
 */
package elmemex.com.wp.version_2.shape.bean;

public class ShapeBean {

    private String name;
    private String path;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
