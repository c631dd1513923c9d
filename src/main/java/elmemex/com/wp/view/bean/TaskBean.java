/*
 * Holds one page of a paged result: seven int paging values plus a list of Result rows, each set
 * and read on its own through accessors. Nothing here derives one paging value from another or
 * checks the list size against pageSize, so keeping them consistent is up to whoever fills the
 * object.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable{
	
	private int endRow;
	private int offset;
	private int pageNo;
	private int pageSize;
	private int startRow;
	/**
	 * totalPages is not computed from totalRows and pageSize. Ceiling division gives it: totalRows
	 * 45 with pageSize 10 is (45 + 10 - 1) / 10 = 5.
	 */
	private int totalPages;
	private int totalRows;
	private List<Result> result;

	/**
	 * Keeps the caller's list reference without copying it, so later changes to that list show
	 * through getResult. A null list is stored as null.
	 */
	public void setResult(List<Result> result) {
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

	/**
	 * Being non-static, a Result can only be created through an existing TaskBean, as bean.new
	 * Result(). It holds a hidden reference to that TaskBean, which serialization writes along
	 * with it. All ints read 0 and all Strings null until set.
	 */
	public class Result implements Serializable{
		private int receiverId;
		private String custName;
		private String minWord;
		private int userStatus;
		private	String content;
		private	int attcleNum;
		private	String publishDate;
		private	int id;
		private	String title;
		private	String createrName;
		private	int status;
		private	String  mNumber;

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

		public String getmNumber() {
			return mNumber;
		}

		public void setmNumber(String mNumber) {
			this.mNumber = mNumber;
		}

		/**
		 * Prints nine of the twelve fields, leaving out receiverId, custName and minWord. String
		 * values are wrapped in single quotes, and unset ones show as 'null'. For example, id 7
		 * with only title "A" set gives Result{attcleNum=0, publishDate='null', id=7, title='A',
		 * ...}.
		 */
		@Override
		public String toString() {
			return "Result{" +
					"attcleNum=" + attcleNum +
					", publishDate='" + publishDate + '\'' +
					", id=" + id +
					", title='" + title + '\'' +
					", createrName='" + createrName + '\'' +
					", content='" + content + '\'' +
					", status=" + status +
					", userStatus=" + userStatus +
					", mNumber='" + mNumber + '\'' +
					'}';
		}
	}
}
