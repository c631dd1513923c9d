/*
 * Holds the full detail of one task as a flat set of mutable fields plus a list of
 * statisticsStatus entries. Every field is stored and returned unchanged by its own setter and
 * getter. No method computes, validates or links values, so callers can fill it in any order and
 * read back exactly what they set. The fields mix primitives and boxed Integers, which changes
 * what an unset value reads as, and all dates and several flags are kept as raw Strings. It
 * implements Serializable with no declared serialVersionUID, so Java derives the stream identifier
 * from the class shape.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {
    /**
     * articleCount is an Integer, so getArticleCount returns null until set, and unboxing that
     * into an int throws NullPointerException. articleType beside it is an int that reads 0.
     */
    private Integer articleCount;
    private int articleType;

    /**
     * attcleNum, createrGroup, createrId and custId stay null when never set, so a null check can
     * tell an absent value apart from a real 0, which the int fields cannot do.
     */
    private Integer attcleNum;
    private String content;
    private Integer createrGroup;
    private Integer createrId;
    private String createrName;
    private Integer custId;
    private String custName;
    /**
     * downDate is held as raw text, like endDate, startDate, publishDate and updateDate. No format
     * is parsed or checked, so comparing or ordering these dates is the caller's job.
     */
    private String downDate;

    private String endDate;
    private String fileData;
    private Integer id;
    /**
     * isEmergency and isSpecial are Strings, not booleans, so their getters return whatever text
     * was set, or null. Any truth test is done by the caller.
     */
    private String isEmergency;
    private String isSpecial;
    /**
     * limitNum is a primitive int, so an unset limit reads 0 and cannot be told apart from an
     * explicit zero. maxNum and maxNumSingle below differ: they stay null until set.
     */
    private int limitNum;

    private Integer maxNum;
    private Integer maxNumSingle;
    /**
     * mnumber is lower-case here, so its accessors are getMnumber and setMnumber, unlike
     * getmNumber on TaskBean.Result.
     */
    private String mnumber;
    /**
     * moreMtScore, like zyMtScore further down, is an int that reads 0 when unset.
     */
    private int moreMtScore;
    private String parentCustName;
    private String parentId;
    /**
     * The five parm fields are separate Strings with no link between them, and setting one leaves
     * the others as they were.
     */
    private String parmAttach;
    private String parmAuthor;
    private String parmContent;
    private String parmTitle;
    private String parmUrl;
    private String postingLink;
    private Integer publishCount;
    private String publishDate;
    /**
     * receiverId and userStatus are ints that read 0 until set, whereas replyCount, sendCount,
     * status and score are Integers that read null.
     */
    private int receiverId;
    private Integer replyCount;
    private Integer score;
    private Integer sendCount;

    private String startDate;

    private Integer status;
    private Integer taskStyle;
    private Integer taskTypeId;
    private String taskWay;
    private String title;
    private String typeName;
    private String updateDate;
    private int userStatus;
    private int zyMtScore;
    private String mediaType;
    private String url;
    private  String minWord;
    private String manuscriptContent;
    private String postTitle;
    private String screenshot;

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

    /**
     * The field has the same name as its element type, which Java allows because types and
     * variables are looked up apart. Inside setStatisticsStatus the parameter shadows the field,
     * which is why the assignment goes through this.
     */
    private List<statisticsStatus> statisticsStatus;

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParentCustName() {
        return parentCustName;
    }

    public void setParentCustName(String parentCustName) {
        this.parentCustName = parentCustName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMinWord() {
        return minWord;
    }

    public void setMinWord(String minWord) {
        this.minWord = minWord;
    }

    public String getIsEmergency() {
        return isEmergency;
    }

    public void setIsEmergency(String isEmergency) {
        this.isEmergency = isEmergency;
    }

    public List<statisticsStatus> getStatisticsStatus() {
        return statisticsStatus;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * through getStatisticsStatus. A null list is stored and returned as null.
     */
    public void setStatisticsStatus(List<statisticsStatus> statisticsStatus) {
        this.statisticsStatus = statisticsStatus;
    }

    public int getZyMtScore() {
        return zyMtScore;
    }

    public void setZyMtScore(int zyMtScore) {
        this.zyMtScore = zyMtScore;
    }

    public int getMoreMtScore() {
        return moreMtScore;
    }

    public void setMoreMtScore(int moreMtScore) {
        this.moreMtScore = moreMtScore;
    }

    public String getParmAuthor() {
        return parmAuthor;
    }

    public void setParmAuthor(String parmAuthor) {
        this.parmAuthor = parmAuthor;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public Integer getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(Integer articleCount) {
        this.articleCount = articleCount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCreaterId() {
        return createrId;
    }

    public void setCreaterId(Integer createrId) {
        this.createrId = createrId;
    }

    public Integer getCustId() {
        return custId;
    }

    public void setCustId(Integer custId) {
        this.custId = custId;
    }

    public Integer getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(Integer taskTypeId) {
        this.taskTypeId = taskTypeId;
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

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts null, which puts status back in its unset state, and getStatus then returns null.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getAttcleNum() {
        return attcleNum;
    }

    public void setAttcleNum(Integer attcleNum) {
        this.attcleNum = attcleNum;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    public Integer getMaxNumSingle() {
        return maxNumSingle;
    }

    public void setMaxNumSingle(Integer maxNumSingle) {
        this.maxNumSingle = maxNumSingle;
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

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getTaskStyle() {
        return taskStyle;
    }

    public void setTaskStyle(Integer taskStyle) {
        this.taskStyle = taskStyle;
    }

    public Integer getCreaterGroup() {
        return createrGroup;
    }

    public void setCreaterGroup(Integer createrGroup) {
        this.createrGroup = createrGroup;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public Integer getPublishCount() {
        return publishCount;
    }

    public void setPublishCount(Integer publishCount) {
        this.publishCount = publishCount;
    }

    public Integer getSendCount() {
        return sendCount;
    }

    public void setSendCount(Integer sendCount) {
        this.sendCount = sendCount;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getDownDate() {
        return downDate;
    }

    public void setDownDate(String downDate) {
        this.downDate = downDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getMnumber() {
        return mnumber;
    }

    public void setMnumber(String mnumber) {
        this.mnumber = mnumber;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(String isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getTaskWay() {
        return taskWay;
    }

    public void setTaskWay(String taskWay) {
        this.taskWay = taskWay;
    }

    /**
     * Being an inner, non-static class, each entry holds a hidden reference to the TaskInfo that
     * created it and can only be built through one, as info.new statisticsStatus().
     */
    public class statisticsStatus implements Serializable {
        /**
         * Despite their upper-case, constant-style names, these are ordinary mutable per-instance
         * ints, each 0 until its setter runs. The accessor names keep the same spelling, as
         * getTASK_ID and setTASK_ID.
         */
        private int STATUS;
        private int COUNT;
        private int TASK_ID;

        public int getTASK_ID() {
            return TASK_ID;
        }

        public void setTASK_ID(int TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(int COUNT) {
            this.COUNT = COUNT;
        }
    }
}
