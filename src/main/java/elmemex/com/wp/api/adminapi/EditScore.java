/*
 * Sends id, score as a JSON body to HttpService.editScore with the base header.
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
 * Both values are ints and always sent. An unset score goes out as 0, which the body cannot tell
 * apart from a score of zero set on purpose.
 */
public class EditScore extends BaseApi {

    private int id;
    private int score;

    public void setId(int id) {
        this.id = id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Reads the fields at call time; id 3 and score 90 give "id":3 and "score":90 as JSON numbers.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("score", score);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.editScore(getHeader(), body);
    }
}
