/*
 * One submission in full, with the task's field flags (parm*).
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;

/**
 * Holds one submission as the detail screen needs it: id and taskId, the entered title, url,
 * content, author, remark and articleType, the review status and checkReason, praiseNum, fileData
 * and the parm* values. Because it is Serializable, a whole instance can be put in an Intent extra
 * or a Bundle and read back with getSerializableExtra. It has no logic; int fields read 0 and
 * String fields read null when their keys are absent.
 */
public class CommentDetailBean implements Serializable {

    private int id;
    /**
     * Links the submission to its task; reads 0 if the key is missing.
     */
    private int taskId;
    private String title;
    private String url;
    private String content;
    private String author;
    private String remark;
    private String articleType;
    /**
     * A raw int; callers interpret its values.
     */
    private int status;
    /**
     * A single string, unlike CheckReason, which carries a list of notes with dates and reviewers.
     */
    private String checkReason;
    /**
     * An int here, while CommentListBean.Result keeps praiseNum as a String, so one can't be
     * assigned to the other without conversion.
     */
    private int praiseNum;
    private String fileData;
    /**
     * Each parm* field is a String as sent; nothing here turns it into a boolean.
     */
    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    private String parmAuthor;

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

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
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

    public String getParmTitle() {
        return parmTitle;
    }

    public void setParmTitle(String parmTitle) {
        this.parmTitle = parmTitle;
    }

    public String getParmUrl() {
        return parmUrl;
    }

    public void setParmUrl(String parmUrl) {
        this.parmUrl = parmUrl;
    }

    public String getParmContent() {
        return parmContent;
    }

    public void setParmContent(String parmContent) {
        this.parmContent = parmContent;
    }

    public String getParmAttach() {
        return parmAttach;
    }

    public void setParmAttach(String parmAttach) {
        this.parmAttach = parmAttach;
    }

    public String getParmAuthor() {
        return parmAuthor;
    }

    public void setParmAuthor(String parmAuthor) {
        this.parmAuthor = parmAuthor;
    }
}
