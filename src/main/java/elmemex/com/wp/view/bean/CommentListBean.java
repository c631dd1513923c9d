/*
 * A page of submissions.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of submissions: totalRows and sumScore as ints, and result with one Result per
 * row. Each Result names its task, user and taskStyle; keeps status as an int; carries score,
 * finalScore and praiseNum as text and createDate as a long; and holds a list of MediaType
 * entries. Both classes are Serializable, so a page or a single row can go into an Intent extra,
 * but only while every object in their lists is Serializable too.
 */
public class CommentListBean implements Serializable {

    /**
     * Stored separately from result; nothing here ties it to result.size().
     */
    private int totalRows;
    /**
     * An int, while each row's score and finalScore are Strings.
     */
    private int sumScore;
    /**
     * null when the key is absent.
     */
    private List<Result> result;

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Static nested, so a row can be serialized or passed on its own without the page that held
     * it.
     */
    public static class Result implements Serializable {

        private int id;
        private int taskId;
        private int userId;
        private int taskStyle;
        private String title;
        private String userName;
        private int status;
        private String score;
        /**
         * score and finalScore are separate texts; neither is computed from the other here.
         */
        private String finalScore;
        /**
         * Text here, but an int in CommentDetailBean.
         */
        private String praiseNum;
        /**
         * A number, unlike the String times in CheckReason and the shop beans.
         */
        private long createDate;
        private String fileData;
        /**
         * A concrete ArrayList, which is Serializable itself; its MediaType entries must be
         * Serializable too, or writing a row that holds any of them fails with
         * NotSerializableException.
         */
        private ArrayList<MediaType> mediaTypeArrayList;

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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getTaskStyle() {
            return taskStyle;
        }

        public void setTaskStyle(int taskStyle) {
            this.taskStyle = taskStyle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getFinalScore() {
            return finalScore;
        }

        public void setFinalScore(String finalScore) {
            this.finalScore = finalScore;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getFileData() {
            return fileData;
        }

        public void setFileData(String fileData) {
            this.fileData = fileData;
        }

        public ArrayList<MediaType> getMediaTypeArrayList() {
            return mediaTypeArrayList;
        }

        public void setMediaTypeArrayList(ArrayList<MediaType> mediaTypeArrayList) {
            this.mediaTypeArrayList = mediaTypeArrayList;
        }
    }
}
