/*
 * Sends paramUserId, a fixed platformType and mobile in a fastjson object, posted as JSON to
 * HttpService.getBindList with the BaseApi header; call returns the response string as it is.
 */
package elmemex.com.wp.api.adminapi;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class GetBindList extends BaseApi {
	private String mobile;
	private String paramUserId;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getParamUserId() {
		return paramUserId;
	}

	public void setParamUserId(String paramUserId) {
		this.paramUserId = paramUserId;
	}


	@Override
	public Observable getObservable(Retrofit retrofit) {
		HttpService httpService = retrofit.create(HttpService.class);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("paramUserId",getParamUserId());
		// platformType is always the string "1" here and has no setter, so callers cannot change
		// it.
		jsonObject.put("platformType","1");
		jsonObject.put("mobile", getMobile());

		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), jsonObject.toString());
		return httpService.getBindList(getHeader(), body);
	}

	@Override
	public String call(String data) {
		return data;
	}
}
