/*
 * Sends type, logNode, userId, taskId, status, content, platformType as a JSON body to
 * HttpService.MobileLogAdd with the base header.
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
 * Each of the seven String fields maps to a JSON key of the same name. Because all are Strings, a
 * value such as setStatus("1") is sent as "status":"1" (quoted), not as the number 1.
 */
public class MobileLogAddApi extends BaseApi {

    private String type;
    private String logNode;
    private String userId;
    private String taskId;
    private String status;
    private String content;
    private String platformType;

    public void setType(String type) {
        this.type = type;
    }

    public void setLogNode(String logNode) {
        this.logNode = logNode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // A fresh map is built per call, and the key names are literal strings. Renaming a field
        // or setter therefore leaves the JSON key unchanged.
        JSONObject object = new JSONObject();
        // A field that was never set stays null. Fastjson's default serialization drops null map
        // entries, so that key is simply absent from the body rather than sent as null.
        object.put("type", type);
        object.put("logNode", logNode);
        object.put("userId", userId);
        object.put("taskId", taskId);
        object.put("status", status);
        object.put("content", content);
        object.put("platformType", platformType);
        // RequestBody.create encodes the text with the charset in the media type, here UTF-8, so
        // non-ASCII content goes out as UTF-8 bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The inherited getHeader() value goes first and the body second, matching the parameter
        // order of MobileLogAdd.
        return httpService.MobileLogAdd(getHeader(), body);
    }
}
