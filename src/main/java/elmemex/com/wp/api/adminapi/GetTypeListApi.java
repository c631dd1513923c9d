/*
 * Posts platformType, isForward and paramUserId, all supplied by the caller, as a fastjson JSON
 * body to HttpService.getTypeList with the BaseApi header; no call override is given here.
 */
package elmemex.com.wp.api.adminapi;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取任务类型列表
 */
public class GetTypeListApi extends BaseApi {
	private String paramUserId;

	public String getIsForward() {
		return isForward;
	}

	public void setIsForward(String isForward) {
		this.isForward = isForward;
	}

	private String platformType;

	public String getParamUserId() {
		return paramUserId;
	}

	public void setParamUserId(String paramUserId) {
		this.paramUserId = paramUserId;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	private String isForward;


	@Override
	public Observable getObservable(Retrofit retrofit) {
		HttpService httpService = retrofit.create(HttpService.class);

		JSONObject jsonObject = new JSONObject();
		// Unlike GetBindList, platformType comes from the setter here, so it stays null when the
		// caller never sets it.
		jsonObject.put("platformType", getPlatformType());
		jsonObject.put("isForward", getIsForward());
		jsonObject.put("paramUserId", getParamUserId());

		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), jsonObject.toString());
		// The body text is fixed when getObservable runs; setter calls made afterwards do not
		// change a request already built.
		return httpService.getTypeList(getHeader(), body);
	}
}
