/*
 * Builds the edit request for a promotion task from a smaller field set than the general edit,
 * serializes it into an org.json body and posts it to HttpService.tGeditTask with the BaseApi
 * header; call returns the response string unchanged.
 */
package elmemex.com.wp.api.adminapi;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.List;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.bean.FileBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 编辑推广任务
 */
public class EditTgTaskApi extends BaseApi {
	private String attcleNum;
	private String content;
	private String endDate;
	/**
	 * Only the id and name of each FileBean are sent, and the list order is kept in the JSON
	 * array.
	 */
	private List<FileBean> fileData;

	public String getAttcleNum() {
		return attcleNum;
	}

	public void setAttcleNum(String attcleNum) {
		this.attcleNum = attcleNum;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public List<FileBean> getFileData() {
		return fileData;
	}

	public void setFileData(List<FileBean> fileData) {
		this.fileData = fileData;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public String getMaxNumSingle() {
		return maxNumSingle;
	}

	public void setMaxNumSingle(String maxNumSingle) {
		this.maxNumSingle = maxNumSingle;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public int getTaskStyle() {
		return taskStyle;
	}

	public void setTaskStyle(int taskStyle) {
		this.taskStyle = taskStyle;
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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	private String maxNum;
	private String maxNumSingle;
	private String startDate;
	private int taskStyle;
	/** The picked category's id; left null, it is not sent and the task keeps its category. */
	private Integer taskTypeId;
	private String title;
	private int id;
	private int status;


	/**
	 * Every getter is read at call time, so the setters must run first; unset ints go out as 0,
	 * and null Strings and taskTypeId are left out because org.json removes a key when given null.
	 */
	@Override
	public Observable getObservable(Retrofit retrofit) {
		HttpService httpService = retrofit.create(HttpService.class);
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("attcleNum",getAttcleNum());
			jsonObject.put("content",getContent());
			jsonObject.put("endDate",getEndDate());
			// Null and empty lists both give an empty fileData array rather than a missing key.
			JSONArray fileJSONA = new JSONArray();
			if (getFileData() != null && getFileData().size() > 0){
				for (FileBean fb : getFileData()) {
					JSONObject fbj = new JSONObject();
					fbj.put("id",fb.getId());
					fbj.put("name",fb.getName());
					fileJSONA.put(fbj);
				}
			}
			jsonObject.put("fileData",fileJSONA);
			jsonObject.put("id",getId());
			jsonObject.put("maxNum",getMaxNum());
			jsonObject.put("maxNumSingle",getMaxNumSingle());
			jsonObject.put("startDate",getStartDate());
			jsonObject.put("taskStyle",getTaskStyle());
			jsonObject.put("taskTypeId",getTaskTypeId());
			jsonObject.put("title",getTitle());

			// status is only sent when no title is set
			if (StringUtil.isNull(getTitle())) {
				jsonObject.put("status", getStatus());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), jsonObject.toString());
		// Uses tGeditTask rather than the editTask method used by the general edit, with the same
		// header and content type.
		return httpService.tGeditTask(getHeader(), body);
	}

	@Override
	public String call(String data) {
		return data;
	}
}
