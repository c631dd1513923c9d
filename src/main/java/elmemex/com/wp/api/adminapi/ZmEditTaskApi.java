/*
 * Builds the JSON body for an edit-task request and sends it through HttpService.zMEditTask.
 * Callers fill the fields through the setters, then getObservable reads each field back through
 * its getter and copies it into one org.json object. That object's text is posted as UTF-8 JSON
 * together with getHeader(), and call passes the server reply on unchanged. File entries become
 * small objects holding only id and name, and status is sent only in one case tied to the title.
 */
package elmemex.com.wp.api.adminapi;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.List;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.bean.FileBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

public class ZmEditTaskApi extends BaseApi {


    private String articleType ;
    private int attcleNum ;
    private String content ;
    private String endDate ;
    /**
     * Only getId and getName of each entry reach the request body; any other FileBean data is not
     * sent.
     */
    private List<FileBean> fileData ;
    private int id ;
    private int maxNum ;
    private int maxNumSingle ;
    private String startDate ;
    private int taskStyle;
    private String title;
    private int status;


    private int score;
    private int zyMtScore;
    private int moreMtScore;

    /**
     * The three score fields start at zero, so unless a setter is called the body always carries 0
     * for score, zyMtScore and moreMtScore.
     */
    public ZmEditTaskApi() {
        score = 0;
        zyMtScore = 0;
        moreMtScore = 0;
    }

    private String postTitle;
    private String manuscriptContent;
    private String screenshot;
    private String postingLink;
    private String mediaType;


    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public int getAttcleNum() {
        return attcleNum;
    }

    public void setAttcleNum(int attcleNum) {
        this.attcleNum = attcleNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<FileBean> getFileData() {
        return fileData;
    }

    public void setFileData(List<FileBean> fileData) {
        this.fileData = fileData;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMaxNumSingle() {
        return maxNumSingle;
    }

    public void setMaxNumSingle(int maxNumSingle) {
        this.maxNumSingle = maxNumSingle;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTaskStyle() {
        return taskStyle;
    }

    public void setTaskStyle(int taskStyle) {
        this.taskStyle = taskStyle;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getZyMtScore() {
        return zyMtScore;
    }

    public void setZyMtScore(int zyMtScore) {
        this.zyMtScore = zyMtScore;
    }

    public int getMoreMtScore() {
        return moreMtScore;
    }

    public void setMoreMtScore(int moreMtScore) {
        this.moreMtScore = moreMtScore;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getManuscriptContent() {
        return manuscriptContent;
    }

    public void setManuscriptContent(String manuscriptContent) {
        this.manuscriptContent = manuscriptContent;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public String getPostingLink() {
        return postingLink;
    }

    public void setPostingLink(String postingLink) {
        this.postingLink = postingLink;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject obj = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so any String field left unset is
            // absent from the body rather than sent as null; int fields are always present.
            obj.put("articleType" , getArticleType());
            obj.put("attcleNum" , getAttcleNum());
            obj.put("content" , getContent());
            obj.put("endDate" , getEndDate());
            JSONArray arr = new JSONArray();
            // A null or empty list still yields an empty fileData array, so that key is always
            // sent; for two beans the array holds two {id, name} objects in list order.
            if (getFileData() != null && getFileData().size() > 0) {
                for (FileBean bean : getFileData()) {
                    JSONObject fileObj = new JSONObject();
                    fileObj.put("id" , bean.getId());
                    fileObj.put("name" , bean.getName());
                    arr.put(fileObj);
                }
            }
            obj.put("fileData" , arr);
            obj.put("id" , getId());
            obj.put("maxNum" , getMaxNum());
            obj.put("maxNumSingle" , getMaxNumSingle());
            obj.put("startDate" , getStartDate());
            obj.put("taskStyle" , getTaskStyle());
            obj.put("title" , getTitle());


            obj.put("postTitle" , getPostTitle());
            obj.put("manuscriptContent" , getManuscriptContent());
            obj.put("screenshot" , getScreenshot());
            obj.put("postingLink" , getPostingLink());
            obj.put("mediaType" , getMediaType());
            // status is added only when StringUtil.isNull reports the title; with a title set, the
            // key is left out entirely, whatever the status field holds.
            if (StringUtil.isNull(getTitle())) {
                obj.put("status" , getStatus());
            }
            obj.put("score" , getScore());
            obj.put("zyMtScore" , getZyMtScore());
            obj.put("moreMtScore" , getMoreMtScore());

        } catch (JSONException e) {
            // A JSONException is printed and swallowed, so the request still goes out with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
        // The object is serialized once here, so changes to the fields after this line do not
        // affect this request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , obj.toString());

        return httpService.zMEditTask(getHeader(), body);
    }

    @Override
    public String call(String response) {
        // No parsing or checks happen here; the raw response text is handed back as is.
        return response;
    }
}
