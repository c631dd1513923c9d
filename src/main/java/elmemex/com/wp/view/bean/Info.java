/*
 * What a share picture is drawn from: poster name, title, comment, link, images.
 */
package elmemex.com.wp.view.bean;

import java.util.List;

/**
 * Plain mutable holder with no checks and no derived values. Unset fields stay null, or 0 for
 * wechatIndex. Unlike most beans here it is not Serializable, so it cannot go through Java
 * serialization.
 */
public class Info {

    private String name;
    private String title;
    private String content;
    private String url;
    /**
     * A single string kept apart from imageList, so one image can be held separately from the
     * rest.
     */
    private String imageIcon;
    /**
     * Null until set, so readers must allow for null as well as an empty list.
     */
    private List<String> imageList;
    /**
     * Defaults to 0 when never set, so an unset value cannot be told apart from an explicit 0.
     */
    private int wechatIndex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public int getWechatIndex() {
        return wechatIndex;
    }

    public void setWechatIndex(int wechatIndex) {
        this.wechatIndex = wechatIndex;
    }
}
