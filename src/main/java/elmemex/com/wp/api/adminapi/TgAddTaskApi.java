/*
 * Creates a promotion task. The caller sets title, dates, content, style, type id, the sendMessage
 * value, attached files, target groups and target users, and getObservable turns them into one
 * org.json body posted to HttpService.tGaddTask with the BaseApi header. Files and users become
 * arrays of small objects, and groups become a plain array of id strings. call passes the response
 * text back unparsed.
 */
package elmemex.com.wp.api.adminapi;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.List;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 添加推广任务
 */
public class TgAddTaskApi extends BaseApi {
	private String content;
	private String endDate;
	private List<FileBean> fileData;
	/**
	 * Group ids are kept as strings and copied into the body in list order.
	 */
	private List<String> groupIdList;
	private int sendMessage;
	private String startDate;
	private int taskStyle;
	private int taskTypeId;
	private String title;
	/**
	 * Each entry contributes its id and pid as one object of the userIdList array.
	 */
	private List<UserIdPid> userIdList;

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

	public List<String> getGroupIdList() {
		return groupIdList;
	}

	public void setGroupIdList(List<String> groupIdList) {
		this.groupIdList = groupIdList;
	}

	public int getSendMessage() {
		return sendMessage;
	}

	public void setSendMessage(int sendMessage) {
		this.sendMessage = sendMessage;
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

	public int getTaskTypeId() {
		return taskTypeId;
	}

	public void setTaskTypeId(int taskTypeId) {
		this.taskTypeId = taskTypeId;
	}

	public List<UserIdPid> getUserIdList() {
		return userIdList;
	}

	public void setUserIdList(List<UserIdPid> userIdList) {
		this.userIdList = userIdList;
	}


	/**
	 * Unset ints such as taskTypeId or sendMessage go out as 0.
	 */
	@Override
	public Observable getObservable(Retrofit retrofit) {
		HttpService httpService = retrofit.create(HttpService.class);
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("content",getContent());
			jsonObject.put("endDate",getEndDate());
			JSONArray fileJSONA = new JSONArray();
			// A null or empty list leaves fileData as [], so the key is never missing.
			if (getFileData() != null && getFileData().size() > 0){
				for (FileBean fb : getFileData()) {
					JSONObject fbj = new JSONObject();
					fbj.put("id",fb.getId());
					fbj.put("name",fb.getName());
					fileJSONA.put(fbj);
				}
			}
			jsonObject.put("fileData",fileJSONA);
			// new JSONArray copies the list elements in order, for example ["3","7"] for a list
			// holding "3" and "7".
			jsonObject.put("groupIdList",new JSONArray(getGroupIdList()));
			jsonObject.put("sendMessage",getSendMessage());
			jsonObject.put("startDate",getStartDate());
			jsonObject.put("taskStyle",getTaskStyle());
			jsonObject.put("taskTypeId",getTaskTypeId());
			jsonObject.put("title",getTitle());
			JSONArray userJSONA = new JSONArray();
			// As with files, a null or empty list yields []; otherwise each user becomes one
			// {"id":…,"pid":…} object, in list order.
			if (getUserIdList() != null && getUserIdList().size() > 0) {
				for (UserIdPid userIdPid : getUserIdList()) {
					JSONObject uj = new JSONObject();
					uj.put("id",userIdPid.getId());
					uj.put("pid",userIdPid.getPid());
					userJSONA.put(uj);
				}
			}
			jsonObject.put("userIdList", userJSONA);
		}catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), jsonObject.toString());
		return httpService.tGaddTask(getHeader(), body);
	}

	@Override
	public String call(String data) {
		return data;
	}
}
