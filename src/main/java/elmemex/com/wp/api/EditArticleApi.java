/*
 * Sends id, title, url, fileData as a JSON body to HttpService.editArticle with the base header.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.List;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.view.bean.FileBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Same body shape as AddArticleApi except that it carries the article id instead of a taskId and
 * calls editArticle; the fields are read when getObservable runs.
 */
public class EditArticleApi extends BaseApi {

    private String id;
    private String title;
    private String url;
    private List<FileBean> fileData;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileData(List<FileBean> fileData) {
        this.fileData = fileData;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // Unset String fields are null and fastjson's default output drops them, so an edit with
        // only setId and setTitle sends no "url" key.
        object.put("id", id);
        object.put("title", title);
        object.put("url", url);
        JSONArray fileArray = new JSONArray();
        // fileData, by contrast, is always present: null becomes [], and each FileBean contributes
        // just its id and name, in list order.
        if (fileData != null) {
            for (FileBean file : fileData) {
                JSONObject item = new JSONObject();
                item.put("id", file.getId());
                item.put("name", file.getName());
                fileArray.add(item);
            }
        }
        object.put("fileData", fileArray);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.editArticle(getHeader(), body);
    }
}
