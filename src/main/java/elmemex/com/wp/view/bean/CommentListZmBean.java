/*
 * A page of special-task (zm) submissions; num is the row's place on screen.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one page of special-task submissions: a row count, a score total and the rows, each a
 * nested Result. Both classes are Serializable. Result has to be too, because serializing the
 * outer object also writes out the result list.
 */
public class CommentListZmBean implements Serializable {

    /**
     * Stored apart from result, so it can differ from result.size(). An absent key leaves it at 0.
     */
    private int totalRows;
    /**
     * A whole number, while each row's score is text. An absent key leaves it at 0.
     */
    private int sumScore;
    /**
     * Null when the JSON has no result key, so callers should check before iterating.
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

    public static class Result implements Serializable {

        private int id;
        private String title;
        private String userName;
        private int status;
        /**
         * Text rather than a number, so it must be parsed before it can be summed or compared with
         * sumScore.
         */
        private String score;
        /**
         * A bare number here, unlike the text createDate in the detail bean, so each needs its own
         * formatting before display.
         */
        private long createDate;
        /**
         * Kept as the one string received; any structure inside it is left to whoever reads it.
         */
        private String fileData;
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
