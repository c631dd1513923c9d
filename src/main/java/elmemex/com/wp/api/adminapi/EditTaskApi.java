/*
 * Collects the editable fields of a task through setters, then in getObservable serializes them
 * into one org.json object and posts it as a UTF-8 JSON body to HttpService.editTask, together
 * with the header from BaseApi. Every field must be set before getObservable runs, because the
 * body is assembled only there, in a single pass. Attached files become an array of id/name
 * objects, status is added only under a condition, and call hands the server's response string
 * back unchanged.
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
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The fields are plain mutable state with no validation; int fields that are never set go out as
 * 0, and String fields that are never set stay null.
 */
public class EditTaskApi extends BaseApi {
	private int articleType;
	private String attcleNum;
	private String content;
	private String endDate;
	/**
	 * Only each entry's id and name reach the request body; any other FileBean data is not sent.
	 */
	private List<FileBean> fileData;
	private String isEmergency;
	private String minWord;
	private String url;
	/**
	 * Returns the field set by setUrl; the same value is also written into the request body under
	 * the url key.
	 */
	@Override
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIsEmergency() {
		return isEmergency;
	}

	public void setIsEmergency(String isEmergency) {
		this.isEmergency = isEmergency;
	}

	public String getMinWord() {
		return minWord;
	}

	public void setMinWord(String minWord) {
		this.minWord = minWord;
	}

	private int id;
	private int limitNum;
	private String isSpecial;
	private String maxNum;
	private String maxNumSingle;
	private String parmAttach;
	private String parmContent;
	private String parmUrl;
	private int score;
	private String startDate;
	private int status;
	private int taskStyle;
	private String taskWay;
	private String title;

	public int getArticleType() {
		return articleType;
	}

	public void setArticleType(int articleType) {
		this.articleType = articleType;
	}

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

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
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

	public String getParmAttach() {
		return parmAttach;
	}

	public void setParmAttach(String parmAttach) {
		this.parmAttach = parmAttach;
	}

	public String getParmContent() {
		return parmContent;
	}

	public void setParmContent(String parmContent) {
		this.parmContent = parmContent;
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

	public String getParmAuthor() {
		return parmAuthor;
	}

	public void setParmAuthor(String parmAuthor) {
		this.parmAuthor = parmAuthor;
	}

	private String parmTitle;
	private String parmAuthor;

	public String getTaskWay() {
		return taskWay;
	}

	public void setTaskWay(String taskWay) {
		this.taskWay = taskWay;
	}

	/**
	 * Reads each getter, puts its value under a key of the same name, then wraps the JSON text in
	 * a RequestBody. Android's org.json drops a key when put is given a null value, so unset
	 * String fields are absent from the body rather than sent as JSON null.
	 */
	@Override
	public Observable getObservable(Retrofit retrofit) {
		HttpService httpService = retrofit.create(HttpService.class);
		JSONObject jsonObject = new JSONObject();
		try {


			jsonObject.put("articleType",getArticleType());
			jsonObject.put("attcleNum",getAttcleNum());
			jsonObject.put("content",getContent());
			jsonObject.put("endDate",getEndDate());
			// The array is created even for a null or empty list, so fileData is always present,
			// as [] in that case; two beans give [{"id":..,"name":..},{"id":..,"name":..}] in list
			// order.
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
			// An id of 0 is sent as it is when setId was never called; nothing here checks for it.
			jsonObject.put("id",getId());
			jsonObject.put("maxNum",getMaxNum());
			jsonObject.put("maxNumSingle",getMaxNumSingle());
			jsonObject.put("parmAttach",getParmAttach());
			jsonObject.put("parmAuthor",getParmAuthor());
			jsonObject.put("parmContent",getParmContent());
			jsonObject.put("parmTitle",getParmTitle());
			jsonObject.put("parmUrl",getParmUrl());
			jsonObject.put("score",getScore());
			jsonObject.put("startDate",getStartDate());
			jsonObject.put("taskStyle",getTaskStyle());
			jsonObject.put("title",getTitle());
			jsonObject.put("limitNum", getLimitNum());
			jsonObject.put("isSpecial", getIsSpecial());
			jsonObject.put("taskWay", getTaskWay());

			jsonObject.put("minWord",getMinWord());
			jsonObject.put("isEmergency",getIsEmergency());
			jsonObject.put("url", getUrl());
			// status is only sent when no title is set
			if (StringUtil.isNull(getTitle())) {
				jsonObject.put("status", getStatus());
			}

		} catch (JSONException e) {
			// A failed put is only logged; the keys added before it stay, and the request is still
			// sent with that partial body.
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), jsonObject.toString());
		return httpService.editTask(getHeader(), body);
	}

	/**
	 * The raw response text is passed through without any parsing.
	 */
	@Override
	public String call(String data) {
		return data;
	}
}
