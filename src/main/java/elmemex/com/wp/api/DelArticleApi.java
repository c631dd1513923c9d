/*
 * Sends id as a JSON body to HttpService.delArticle with the base header.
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
 * Holds the id of the article to delete and calls delArticle, whereas DelComArticleApi sends the
 * same body shape to delArticle1.
 */
public class DelArticleApi extends BaseApi {

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // With no setId call, id is null and fastjson's default output leaves it out, so the body
        // becomes {}.
        object.put("id", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.delArticle(getHeader(), body);
    }
}
