/*
 * Sends articleId as a JSON body to HttpService.getCheckReason with the base header.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Holds one articleId and calls getCheckReason; GetCheckZmReasonApi builds the identical body but
 * calls zmgetCheckReason.
 */
public class GetCheckReasonApi extends BaseApi {

    private String articleId;

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // A null articleId is omitted by fastjson's default output, so the body would be {}.
        JSONObject object = new JSONObject();
        object.put("articleId", articleId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getCheckReason(getHeader(), body);
    }
}
