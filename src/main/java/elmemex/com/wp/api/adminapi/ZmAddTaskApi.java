/*
 * Creates a task of the Zm kind from the same title, date, content, style, type, sendMessage,
 * file, group and user data as the promotion add, plus post title, manuscript content, screenshot,
 * posting link, media type and three score values. getObservable serializes all of it into one
 * org.json object and posts it to HttpService.zMaddTask with the BaseApi header, and call returns
 * the raw response text. Fields must be set before getObservable runs, because the body is built
 * only there.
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

public class ZmAddTaskApi extends BaseApi {
	private String content;
	private String endDate;
	private List<FileBean> fileData;
	private List<String> groupIdList;
	private int sendMessage;
	private String startDate;
	private int taskStyle;
	private int taskTypeId;
	private String title;
	private List<UserIdPid> userIdList;

	/**
	 * The three scores start at 0 explicitly, so a caller that sets none of them sends score,
	 * zyMtScore and moreMtScore all as 0.
	 */
	private int score = 0;
	private int zyMtScore = 0;
	private int moreMtScore = 0;
	/**
	 * These five Strings are sent under keys that match their names; any left null is omitted by
	 * org.json rather than sent as null.
	 */
	private String postTitle;
	private String manuscriptContent;
	private String screenshot;
	private String postingLink;
	private String mediaType;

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

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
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


	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	/**
	 * The order of the puts does not change which keys a successful request carries, only which
	 * ones are lost when a put throws.
	 */
	@Override
	public Observable getObservable(Retrofit retrofit) {
		HttpService httpService = retrofit.create(HttpService.class);
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("content",getContent());
			jsonObject.put("endDate",getEndDate());
			// Files are reduced to id and name; null and empty lists both yield an empty fileData
			// array.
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
			// Group ids are copied in list order as a plain array of strings.
			jsonObject.put("groupIdList",new JSONArray(getGroupIdList()));
			jsonObject.put("sendMessage",getSendMessage());
			jsonObject.put("startDate",getStartDate());
			jsonObject.put("taskStyle",getTaskStyle());
			jsonObject.put("taskTypeId",getTaskTypeId());
			jsonObject.put("title",getTitle());
			jsonObject.put("postTitle",getPostTitle());
			jsonObject.put("manuscriptContent", getManuscriptContent());
			jsonObject.put("screenshot",getScreenshot());
			jsonObject.put("postingLink", getPostingLink());
			jsonObject.put("mediaType",getMediaType());
			// Users become {id, pid} objects in list order, and the key is present as [] when
			// there are none.
			JSONArray userJSONA = new JSONArray();
			if (getUserIdList() != null && getUserIdList().size() > 0) {
				for (UserIdPid userIdPid : getUserIdList()) {
					JSONObject uj = new JSONObject();
					uj.put("id",userIdPid.getId());
					uj.put("pid",userIdPid.getPid());
					userJSONA.put(uj);
				}
			}
			jsonObject.put("userIdList", userJSONA);
			// The scores are written last, after userIdList, so a JSONException thrown while
			// building the user array leaves them out of the body.
			jsonObject.put("score",getScore());
			jsonObject.put("zyMtScore",getZyMtScore());
			jsonObject.put("moreMtScore",getMoreMtScore());

		}catch (JSONException e) {
			// The exception is only printed, and the partly filled object is still sent.
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), jsonObject.toString());
		// Uses zMaddTask rather than the tGaddTask method of the promotion add, with the same
		// header and JSON content type.
		return httpService.zMaddTask(getHeader(), body);
	}

	/**
	 * Returns the response string without parsing it.
	 */
	@Override
	public String call(String data) {
		return data;
	}
}
