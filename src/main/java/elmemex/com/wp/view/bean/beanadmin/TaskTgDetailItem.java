/*
 * Contributions made for a task; num is the row's place on screen.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean.beanadmin;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the contributions made for a task as a list of nested Result rows. Each row has a title,
 * link, group, user, creation date, file data and screen position. Both classes are Serializable;
 * Result must be for the outer list to serialize. There is no total row count, so paging cannot
 * read one from here.
 */
public class TaskTgDetailItem implements Serializable {

    /**
     * Null when the JSON lacks the result key.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private String title;
        private String url;
        /**
         * groupName and userName are both text with no ids beside them, so rows cannot be matched
         * to groups or users by id from this class alone.
         */
        private String groupName;
        private String userName;
        /**
         * Text, so it is shown as received rather than formatted from a number.
         */
        private String createDate;
        /**
         * Kept as the one string received.
         */
        private String fileData;
        private int num;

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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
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
