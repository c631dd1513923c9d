/*
 * Holds the statistics for one task as a flat set of ints and Strings with matching getters and
 * setters. No method derives, validates or relates one value to another, and the class keeps no
 * shared state. It is Serializable, so an instance can be passed on whole.
 */
package elmemex.com.wp.view.bean.beanadmin;

import java.io.Serializable;

/**
 * 任务数量统计的
 */
public class TaskStatisticsBean implements Serializable {

    /**
     * Counters default to 0 when unset, and nothing ties them together: progress is not computed
     * from sendCount or replyCount and must be set directly.
     */
    private int attcleNum,id,sendCount,progress,articleCount,isTop,createrGroup,receiverCount,receiverId,replyCount;
    /**
     * Strings default to null, and publishDate is stored as text with no date parsing, so its
     * format is whatever the setter received.
     */
    private String title,publishDate;
    private  String mNumber;
    private int status;

    public int getIsTop() {
        return isTop;
    }

    /**
     * isTop is a plain int, so any value set is kept; nothing limits it to 0 or 1.
     */
    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public int getAttcleNum() {
        return attcleNum;
    }

    public void setAttcleNum(int attcleNum) {
        this.attcleNum = attcleNum;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getReceiverCount() {
        return receiverCount;
    }

    public void setReceiverCount(int receiverCount) {
        this.receiverCount = receiverCount;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCreaterGroup() {
        return createrGroup;
    }

    public void setCreaterGroup(int createrGroup) {
        this.createrGroup = createrGroup;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getmNumber() {
        return mNumber;
    }

    public void setmNumber(String mNumber) {
        this.mNumber = mNumber;
    }
}
