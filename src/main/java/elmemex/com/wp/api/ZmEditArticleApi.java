/*
 * Sends id, taskId, title, url, author, content, articleType, websiteType, websiteName, fileData
 * as a JSON body to HttpService.zmEditArticle with the base header.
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
 * Unlike the String-based requests, the numeric fields here are ints. Any that are never set go
 * out as 0 rather than being dropped from the body.
 */
public class ZmEditArticleApi extends BaseApi {

    private int id;
    private int taskId;
    private String title;
    private String url;
    private String author;
    private String content;
    private int articleType;
    private int websiteType;
    private String websiteName;
    /**
     * Only each file's id and name are copied into the body, and no other FileBean data is sent.
     */
    private List<FileBean> fileData;

    public void setId(int id) {
        this.id = id;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setWebsiteType(int websiteType) {
        this.websiteType = websiteType;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public void setFileData(List<FileBean> fileData) {
        this.fileData = fileData;
    }

    /**
     * Copies nine scalar fields, then turns the file list into an array of {id, name} objects
     * before serializing the whole object as UTF-8 JSON.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("taskId", taskId);
        object.put("title", title);
        object.put("url", url);
        object.put("author", author);
        object.put("content", content);
        object.put("articleType", articleType);
        object.put("websiteType", websiteType);
        object.put("websiteName", websiteName);
        // The array is added even when there are no files, so the body always holds "fileData", as
        // [] when fileData is null or empty.
        JSONArray fileArray = new JSONArray();
        if (fileData != null) {
            // Entries must be non-null, since getId is called on each one. Two files become two
            // {"id","name"} objects in list order.
            for (FileBean file : fileData) {
                JSONObject item = new JSONObject();
                item.put("id", file.getId());
                item.put("name", file.getName());
                fileArray.add(item);
            }
        }
        object.put("fileData", fileArray);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.zmEditArticle(getHeader(), body);
    }
}
