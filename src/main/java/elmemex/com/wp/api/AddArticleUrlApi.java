/*
 * Sends id, taskId, title, content, url, remark, author, checkReason, fileData as a JSON body to
 * HttpService.addArticleUrl with the base header.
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
 * Carries the nine values of one add-article-by-url request; the setters only store them, and
 * getObservable reads them when it builds the body, so every setter must run before the Observable
 * is requested.
 */
public class AddArticleUrlApi extends BaseApi {

    private String id;
    private String taskId;
    private String title;
    private String content;
    private String url;
    private String remark;
    private String author;
    private String checkReason;
    private List<FileBean> fileData;

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public void setFileData(List<FileBean> fileData) {
        this.fileData = fileData;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // Any String field left unset stays null, and fastjson's default output omits null values,
        // so a request without setRemark has no "remark" key at all instead of "remark":null.
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("taskId", taskId);
        object.put("title", title);
        object.put("content", content);
        object.put("url", url);
        object.put("remark", remark);
        object.put("author", author);
        object.put("checkReason", checkReason);
        JSONArray fileArray = new JSONArray();
        // Unlike the String fields, fileData is always written: a null list gives "fileData":[];
        // otherwise each FileBean becomes an object holding only its id and name, kept in list
        // order.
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
        return httpService.addArticleUrl(getHeader(), body);
    }
}
