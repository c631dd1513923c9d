/*
 * Holds the fields of one article submission and turns them into a JSON request for the
 * zmArticlePush endpoint of HttpService. Callers fill the fields through the setters, and then
 * getObservable is called with a Retrofit instance. That method reads every field back through its
 * getter, packs them into one JSONObject, wraps it as a UTF-8 JSON body and passes it to the
 * service together with the base class header. call passes the server's response string through
 * unchanged. The body is built from the field values at the moment getObservable runs, so setter
 * calls made after that do not change a request that was already created.
 */
package elmemex.com.wp.api;

import android.util.Log;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.List;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.view.bean.FileBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

public class ZmArticlePushApi extends BaseApi {

    private int articleType;

    private String author;  // 作者

    private String content;

    private int createrGroup;

    private int custId;

    private String publishTime;

    private String taskId;  //任务id

    private String title;   //文章标题

    private String url; //文章的链接地址

    /**
     * Sent under the JSON key userId, not userId1.
     */
    private int userId1;    //用户id
    private String paramUserId;


    public String getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    private List<FileBean> fileData;

    private String websiteName;
    private int websiteClumn;
    private int websiteType;
    private String platformType;

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public int getUserId1() {
        return userId1;
    }

    public void setUserId1(int userId1) {
        this.userId1 = userId1;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreaterGroup() {
        return createrGroup;
    }

    public void setCreaterGroup(int createrGroup) {
        this.createrGroup = createrGroup;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Overrides the base class method; the same value is also written into the body under the key
     * url.
     */
    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<FileBean> getFileData() {
        return fileData;
    }

    public void setFileData(List<FileBean> fileData) {
        this.fileData = fileData;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public int getWebsiteClumn() {
        return websiteClumn;
    }

    public void setWebsiteClumn(int websiteClumn) {
        this.websiteClumn = websiteClumn;
    }

    public int getWebsiteType() {
        return websiteType;
    }

    public void setWebsiteType(int websiteType) {
        this.websiteType = websiteType;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        JSONObject jbj = new JSONObject();

        try {
            jbj.put("articleType", getArticleType());
            jbj.put("author", getAuthor());
            jbj.put("content", getContent());
            jbj.put("createrGroup", getCreaterGroup());
            // The array is created even when there are no files, so the body always carries
            // fileData, sent as [] for a null or empty list.
            JSONArray jsonArray = new JSONArray();      //第一个jsonarray对象
            if (getFileData() != null && getFileData().size() > 0) {
                // Each FileBean becomes an {id, name} object in list order, so two files give
                // [{"id":..,"name":..},{"id":..,"name":..}].
                for (FileBean fileBean : getFileData()) {
                    JSONObject object = new JSONObject();
                    object.put("id", fileBean.getId());
                    object.put("name", fileBean.getName());
                    jsonArray.put(object);
                }
            }
            jbj.put("fileData", jsonArray);
            jbj.put("custId", getCustId());
            jbj.put("publishTime", getPublishTime());
            jbj.put("taskId", getTaskId());
            jbj.put("title", getTitle());
            jbj.put("url", getUrl());
            // userId1 is an int, so it always appears in the body, as 0 when it was never set.
            jbj.put("userId", getUserId1());
            jbj.put("websiteClumn", getWebsiteClumn());
            jbj.put("websiteName", getWebsiteName());
            jbj.put("websiteType", getWebsiteType());
            jbj.put("paramUserId", getParamUserId());
            // Always the literal "1"; the platformType field set through setPlatformType is not
            // read here.
            jbj.put("platformType", "1");
        } catch (Exception e) {
            // A failure here is only printed, and the request still goes out with whichever keys
            // were put before the exception.
            e.printStackTrace();
        }

        Log.w("ct--","ZmArticlePushApi author == "+getAuthor());
        // The whole object is serialized once here, and the declared charset tells the server to
        // read the text as UTF-8.
        RequestBody body = RequestBody.create (MediaType. parse ("application/json; charset=utf-8" ), jbj.toString());
        // The header from the base class is the first argument and the JSON body is the second.
        return service.zmArticlePush(getHeader(),body);
    }

    /**
     * Returns the raw response string unchanged, so subscribers receive the server's text as it
     * arrived.
     */
    @Override
    public String call(String s) {
        return s;
    }
}
