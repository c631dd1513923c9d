/*
 * Holds one page of task items: a list of Result entries plus the paging counters that came with
 * it. Values are set and read through plain accessors with no checks and nothing derived, so the
 * bean mirrors exactly what a caller or deserializer put in. Both the page and its Result entries
 * are Serializable, and Result is an inner class tied to an enclosing page instance.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页任务质量的内容
 */
public class TaskZmBean implements Serializable {

    /**
     * Paging counters are independent ints that default to 0, and nothing keeps them consistent:
     * totalRows 45 with pageSize 10 does not make totalPages 5 unless someone sets it.
     */
    private int endRow,offset,pageNo,pageSize,totalPages,totalRows,startRow;
    /**
     * Stays null until setResult is called, so readers must handle a null list as well as an empty
     * one.
     */
    private List<Result> result ;


    /**
     * 任务内容
     * @param result
     */
    public void setResult(List<Result> result) {
        // Keeps the caller's list object rather than a copy, so later changes to that list show
        // through getResult.
        this.result = result;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public int getTotalRows() {
        return totalRows;
    }


    /***
     * 任务内容
     */
    public   class Result implements Serializable {

        /**
         * Result is a non-static inner class, so each entry needs an enclosing TaskZmBean, as in
         * page.new Result(); unset ints read as 0, which cannot be told apart from a real 0.
         */
        private int id,articleCount,status,userStatus,receiverId;
        private int attcleNum;
        /**
         * Unset Strings stay null, and publishDate is kept as text with no parsing, so its format
         * is whatever the setter received.
         */
        private String title,createrName,mNumber,publishDate,content,custName;

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public int getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(int receiverId) {
            this.receiverId = receiverId;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAttcleNum(int attcleNum) {
            this.attcleNum = attcleNum;
        }

        public int getAttcleNum() {
            return attcleNum;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Accessor names use a lowercase m after get and set, matching the field name mNumber as
         * it stands.
         */
        public String getmNumber() {
            return mNumber;
        }

        public void setmNumber(String mNumber) {
            this.mNumber = mNumber;
        }

        public int getArticleCount() {
            return articleCount;
        }

        public void setArticleCount(int articleCount) {
            this.articleCount = articleCount;
        }


    }

}
