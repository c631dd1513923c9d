/*
 * A picked file (or a link with its logo): name, path, image resource or id, type.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;

/**
 * Describes one picked file or link. The three-argument constructor fills name, path and image,
 * and leaves type null until setType is called.
 */
public class MediaType implements Serializable {

    private String name;
    private String filePath;
    /**
     * An int, so it holds a numeric resource or id. It is 0 when never set.
     */
    private int img;
    private String type;

    /**
     * Declared because the other constructor removes the implicit one. All fields start null or 0.
     */
    public MediaType() {
    }

    public MediaType(String name, String filePath, int img) {
        this.name = name;
        this.filePath = filePath;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
