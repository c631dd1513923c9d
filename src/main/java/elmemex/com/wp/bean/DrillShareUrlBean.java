/*
 * The share link of a drill task.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.bean;

public class DrillShareUrlBean {

    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
