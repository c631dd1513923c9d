/*
 * Sends articleId, taskId and usid as a JSON body to HttpService.getCount with the BaseApi header;
 * unlike most request classes here it does not override call.
 */
package elmemex.com.wp.api.adminapi;

import android.util.Log;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

public class GetContentApi extends BaseApi {
	private int articleId;
	private int taskId;
	private int usid;

	public int getArticleId() {
		return articleId;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public int getUsid() {
		return usid;
	}

	public void setUsid(int usid) {
		this.usid = usid;
	}

	@Override
	public Observable getObservable(Retrofit retrofit) {
		HttpService httpService = retrofit.create(HttpService.class);
		JSONObject json = new JSONObject();
		try {
			json.put("articleId",getArticleId());
			json.put("taskId",getTaskId());
			json.put("usid",getUsid());
			// The three ids are logged at warn level on every request; ids that were never set
			// appear as 0 both in the log and in the body.
			Log.w("ct--"," GetContentApi articleId == "+getArticleId() +", taskId == "+getTaskId() + ", usid == "+getUsid());
		} catch (JSONException e) {
			// A JSONException is only printed, so the body may carry fewer than three keys.
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), json.toString());
		return httpService.getCount(getHeader(),body);
	}
}
