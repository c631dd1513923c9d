/*
 * Sends taskId, paramUserId, title, content, url, remark, author, articleWay, fileData as a JSON
 * body to HttpService.push with the base header.
 */
package elmemex.com.wp.api.netcode;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.Collections;
import java.util.List;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.view.bean.FileBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * All scalar fields are Strings, so unset ones are null and dropped by fastjson's default output.
 * Files can be given either as a list or as one FileBean.
 */
public class PushApi extends BaseApi {

    /**
     * Sent under the key "taskId", not "id", so setId is what fills the "taskId" entry of the
     * body.
     */
    private String id;
    private String paramUserId;
    private String title;
    private String content;
    private String url;
    private String remark;
    private String author;
    private String articleWay;
    private List<FileBean> fileData;
    /**
     * A non-null fileData, even an empty list, takes precedence over this bean, which is then not
     * sent.
     */
    private FileBean fileBean;

    public void setId(String id) {
        this.id = id;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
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

    public void setArticleWay(String articleWay) {
        this.articleWay = articleWay;
    }

    public void setFileData(List<FileBean> fileData) {
        this.fileData = fileData;
    }

    public void setFileBean(FileBean fileBean) {
        this.fileBean = fileBean;
    }

    /**
     * Copies eight string fields, chooses the file source, then writes each file as an {id, name}
     * object. "fileData" is always present, as [] when neither source is set.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("taskId", id);
        object.put("paramUserId", paramUserId);
        object.put("title", title);
        object.put("content", content);
        object.put("url", url);
        object.put("remark", remark);
        object.put("author", author);
        object.put("articleWay", articleWay);
        // A single file set through setFileBean is sent when no list was given.
        List<FileBean> files = fileData == null && fileBean != null ? Collections.singletonList(fileBean) : fileData;
        JSONArray fileArray = new JSONArray();
        if (files != null) {
            // Each entry must be non-null, because getId is called on it. With only setFileBean
            // used, the array holds exactly one object.
            for (FileBean file : files) {
                JSONObject item = new JSONObject();
                item.put("id", file.getId());
                item.put("name", file.getName());
                fileArray.add(item);
            }
        }
        object.put("fileData", fileArray);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.push(getHeader(), body);
    }
}
