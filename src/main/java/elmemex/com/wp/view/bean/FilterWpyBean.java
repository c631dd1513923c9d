/*
 * Holds a flat record of eleven values, each read and written only through its own getter and
 * setter. Nothing validates, derives or links the fields, and no call order is needed.
 */
package elmemex.com.wp.view.bean;

public class FilterWpyBean {
    /**
     * Every int field is 0 until its setter runs, so a count that was never set reads the same as
     * a real zero. articleCount and attcleNum are separate fields, and setting one leaves the
     * other unchanged.
     */
    private int articleCount;
    private int attcleNum;
    private int createrGroup;
    /**
     * endDate and title stay null until set. endDate keeps the raw text passed in, with no date
     * parsing or format check.
     */
    private String endDate;
    private int id;
    private int progress;
    private int receiverCount;
    private int replyCount;
    private int sendCount;
    private int status;
    private String title;

    public int getAttcleNum() {
        return attcleNum;
    }

    public void setAttcleNum(int attcleNum) {
        this.attcleNum = attcleNum;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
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
}
