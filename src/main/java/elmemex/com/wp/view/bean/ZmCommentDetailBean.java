/*
 * One special-task (zm) submission in full.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;

/**
 * Holds one special-task submission in full: ids, titles, body text, links, author, status and
 * counts, file data and the website it was posted to. Every member is a plain field behind a
 * getter and setter, with no checks and nothing derived. The class is Serializable and written out
 * whole, so every field type must stay serializable.
 */
public class ZmCommentDetailBean implements Serializable {

    /**
     * The submission's own id, distinct from taskId, which is the task it belongs to.
     */
    private int id;
    private int taskId;
    /**
     * title and postTitle are separate fields, as are content and manuscriptContent, and each is
     * filled from its own key.
     */
    private String title;
    private String taskTitle;
    private String typeName;
    /**
     * url and postingLink are both kept as text, with no check that either parses as a link.
     */
    private String url;
    private String content;
    private String author;
    private String remark;
    /**
     * Text here, while websiteType is an int, and this class does not link the two.
     */
    private String articleType;
    /**
     * An int code, 0 when the key is absent.
     */
    private int status;
    /**
     * 0 when absent, the same as a real count of zero.
     */
    private int praiseNum;
    /**
     * Kept as the one string received.
     */
    private String fileData;
    /**
     * Text, unlike the numeric createDate in the list bean, so the two need different handling
     * before display.
     */
    private String createDate;
    private String postTitle;
    private String manuscriptContent;
    /**
     * A single string; any structure inside it is left to the reader.
     */
    private String screenshot;
    private String postingLink;
    /**
     * Text, although the media type bean offered for a task carries an int id, so matching the two
     * is left to callers.
     */
    private String mediaType;
    private String websiteName;
    /**
     * websiteType is a numeric code and websiteTypeName its text, and nothing here keeps them in
     * step.
     */
    private int websiteType;
    private String websiteTypeName;
    /**
     * The JSON key must match this spelling exactly, since fields are filled by name.
     */
    private String websiteClumnName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getManuscriptContent() {
        return manuscriptContent;
    }

    public void setManuscriptContent(String manuscriptContent) {
        this.manuscriptContent = manuscriptContent;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public String getPostingLink() {
        return postingLink;
    }

    public void setPostingLink(String postingLink) {
        this.postingLink = postingLink;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public int getWebsiteType() {
        return websiteType;
    }

    public void setWebsiteType(int websiteType) {
        this.websiteType = websiteType;
    }

    public String getWebsiteTypeName() {
        return websiteTypeName;
    }

    public void setWebsiteTypeName(String websiteTypeName) {
        this.websiteTypeName = websiteTypeName;
    }

    public String getWebsiteClumnName() {
        return websiteClumnName;
    }

    public void setWebsiteClumnName(String websiteClumnName) {
        this.websiteClumnName = websiteClumnName;
    }
}
