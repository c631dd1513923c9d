/*
 * A page of the user's pushes for a task; num is the row's place on screen.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one page of the user's pushes: a total row count and the rows. Each row is a nested Result
 * with an id, title, link, file data and screen position. Result is Serializable as well, which
 * the outer class needs for its list to serialize.
 */
public class Ipush implements Serializable {

    /**
     * Independent of result.size(), so the two may differ. It is 0 when the key is absent.
     */
    private int totalRows;
    /**
     * Null when the JSON lacks the result key.
     */
    private List<Result> result;

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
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
        /**
         * Stored as text, with no check that it parses as a link.
         */
        private String url;
        /**
         * Kept as the single string received.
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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
