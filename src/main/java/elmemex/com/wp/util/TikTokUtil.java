/*
 * Wraps Douyin sharing through its SDK and publishing through its open-platform HTTP endpoints.
 * Sharing hands a local file path to the installed app in a Share.Request. Publishing takes two
 * steps: upload a file (uploadVideo, uploadImg, or uploadTikTokVideo asynchronously) to get an id
 * from data.video.video_id or data.image.image_id, then pass that id with a caption to
 * publishVideo or publishImg. Every reply counts as successful only when data.error_code reads
 * "0". ifSuccess and getVideoId apply the same parsing to a body that an async Callback received.
 * The synchronous methods do network I/O on the calling thread, so on Android they must run off
 * the main thread.
 */
package elmemex.com.wp.util;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TikTokUtil {

    private static String jsonStr = "{\"returnCode\":\"100\",\"returnMsg\":\"\u8bf7\u6c42\u6210\u529f\",\"returnData\":{\"userInfo\":{\"country\":\"\u4e2d\u56fd\",\"log_id\":\"202202141510210102120740940F10E6D8\",\"gender\":0,\"city\":\"\u957f\u6c99\",\"open_id\":\"YOUR_OPEN_ID\",\"desc_url\":\"\",\"description\":\"\",\"avatar\":\"https://avatar.example/aweme/100x100/avatar.jpeg\",\"e_account_role\":\"\",\"avatar_larger\":\"https://avatar.example/aweme/1080x1080/avatar.jpeg\",\"client_key\":\"YOUR_CLIENT_KEY\",\"province\":\"\u6e56\u5357\",\"captcha\":\"\",\"district\":\"\",\"nickname\":\"\u6d4b\u8bd5\u7528\u6237\",\"union_id\":\"YOUR_UNION_ID\",\"error_code\":0},\"openId\":\"YOUR_OPEN_ID\",\"accessToken\":\"act.YOUR_ACCESS_TOKEN\"}}://avatar.example/aweme/100x100/avatar.jpeg\",\"e_account_role\":\"\",\"avatar_larger\":\"https://avatar.example/aweme/1080x1080/avatar.jpeg\",\"client_key\":\"YOUR_CLIENT_KEY\",\"province\":\"\u6e56\u5357\",\"captcha\":\"\",\"district\":\"\",\"nickname\":\"\u6d4b\u8bd5\u7528\u6237\",\"union_id\":\"YOUR_UNION_ID\",\"error_code\":0},\"openId\":\"YOUR_OPEN_ID\",\"accessToken\":\"act.YOUR_ACCESS_TOKEN\"}}";

    /**
     * Media content is assigned up to three times, and only the last assignment is sent. The
     * VideoObject replaces the ImageObject, and a MixObject replaces the VideoObject when the
     * installed app reports mixed-share support. The same one-element path list feeds every
     * object.
     */
    public void shareDouyinEdit(String videoPath, Activity activity) {
        DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(activity);
        Share.Request request = new Share.Request();
        ArrayList<String> localVideoIds = new ArrayList<>();
        localVideoIds.add(videoPath);

        ImageObject imageObject = new ImageObject();
        //图片的目录位置
        imageObject.mImagePaths = localVideoIds;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;

        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = localVideoIds;
        MediaContent content = new MediaContent();
        content.mMediaObject = videoObject;
        request.mMediaContent = content;

        // When mixed share is supported, the path is sent as generic media rather than as a video.
        if (douyinOpenApi.isAppSupportMixShare()) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = localVideoIds;
            MediaContent mixContent = new MediaContent();
            mixContent.mMediaObject = mixObject;
            request.mMediaContent = mixContent;
        }

        douyinOpenApi.share(request);
    }

    /**
     * Sends the path as a single video. shareToPublish is set only when the installed app reports
     * support for it, so other clients get the default share flow.
     */
    public static void shareDouyinRelase(String videoPath, Activity activity) {
        DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(activity);
        Share.Request request = new Share.Request();
        ArrayList<String> localVideoIds = new ArrayList<>();
        localVideoIds.add(videoPath);
        VideoObject videoObject = new VideoObject();
        //视频的目录位置
        videoObject.mVideoPaths = localVideoIds;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        request.mMediaContent = mediaContent;

        if (douyinOpenApi.isAppSupportShareToPublish()) {
            request.shareToPublish = true;
        }

        try {
            // share returns false when the request could not be handed to the app; the toast tells
            // the user to install the Douyin client first.
            if (!douyinOpenApi.share(request)){
                ToastUtils.showShort("抖音任务须先下载抖音客户端！");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a new default client on each call; in this class, uploadTikTokVideo is its only
     * caller.
     */
    public static OkHttpClient getClient(){
        OkHttpClient client = new OkHttpClient();
        return client;
    }

    private static String param = "?open_id=_OPENID_&access_token=_accessToken_";

    private static String query(String openId, String accessToken) {
        return param.replace("_OPENID_", openId).replace("_accessToken_", accessToken);
    }

    /*
    * 上传视频
    * accessToken : 用户授权时获取的token
    * openId : 用户授权时获取的open_id
    * videoFile : 上传的视频
    * */
    public static String uploadVideo(String accessToken, String openId, File videoFile){
        // Blocks until the upload finishes. Returns data.video.video_id when data.error_code is
        // "0", otherwise null. IOException and JSONException are printed and also give null, while
        // any other runtime exception propagates.
        String videoId = null;
        try {
            OkHttpClient client = new OkHttpClient();

            RequestBody requestBody = null;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
            requestBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);//构建requestBody
            // The file is streamed from disk as the "video" form part, with the file's own name as
            // its filename.
            builder.addFormDataPart("video", videoFile.getName(), requestBody);
            // Adds an ordinary text form field whose name is "Content-Type"; it does not set a
            // header on the video part.
            builder.addFormDataPart("Content-Type", "video/mp4");
            MultipartBody requestPostbody = builder.build();
            // The open id and access token go in the query, as the param template gives them.
            String uploadURL = "https://open.douyin.com/video/upload/" + query(openId, accessToken);
            Request.Builder topRequest = new Request.Builder()
                    .url(uploadURL)//设置请求url
                    .post(requestPostbody);//封装请求体
            Response response = client.newCall(topRequest.build()).execute();//同步调用返回Response
            String responseBody = response.body().string();
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONObject data = jsonObject.getJSONObject("data");
            // getString converts a numeric code to text, so both {"error_code":0} and
            // {"error_code":"0"} match here.
            if ("0".equals(data.getString("error_code"))) {
                JSONObject video = data.getJSONObject("video");
                videoId = video.getString("video_id");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoId;
    }

    /**
     * Builds the same multipart request as uploadVideo but enqueues it and returns at once. The
     * callback runs on an OkHttp worker thread, and the caller parses the body, for example with
     * ifSuccess and getVideoId.
     */
    public static void uploadTikTokVideo(String accessToken, String openId, File videoFile, Callback callback){
        OkHttpClient client = TikTokUtil.getClient();
        RequestBody requestBody = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        requestBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);//构建requestBody
        builder.addFormDataPart("video", videoFile.getName(), requestBody);
        builder.addFormDataPart("Content-Type", "video/mp4");
        MultipartBody requestPostbody = builder.build();
        String uploadURL = "https://open.douyin.com/video/upload/" + query(openId, accessToken);
        Request.Builder topRequest = new Request.Builder()
                .url(uploadURL)//设置请求url
                .post(requestPostbody);//封装请求体
        Call call = client.newCall(topRequest.build());
        call.enqueue(callback);
    }

    public static boolean publishVideo(String accessToken, String openId, String videoTitle, String videoId){
        try {
            // org.json drops a key whose value is null, so a null videoId sends {"text": ...} with
            // no video_id field.
            JSONObject parameter = new JSONObject();
            parameter.put("text", videoTitle);//视频描述
            parameter.put("video_id", videoId);//视频文件上传成功后返回的video_id

            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter.toString());

            // Posts the JSON caption and video id to the create endpoint. Returns true only when
            // data.error_code is "0"; any other code, an I/O failure or a parse failure gives
            // false.
            String strUrl = "https://open.douyin.com/video/create/" + query(openId, accessToken);
            Request request = new Request.Builder().url(strUrl).post(body).build();
            okhttp3.Response response = client.newCall(request).execute();
            // This local variable shadows the static jsonStr field; the field is not read here.
            String jsonStr = response.body().string();
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject jsonObject_data = jsonObject.getJSONObject("data");
            if ("0".equals(jsonObject_data.getString("error_code"))){
                return true;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    //=============================================发布图文==================================
    //上传图片
    public static String uploadImg(String accessToken, String openId, File file){
        String imageId = null;
        try {
            OkHttpClient client = new OkHttpClient();

            RequestBody requestBody = null;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
            requestBody = RequestBody.create(MediaType.parse("image/*"), file);//构建requestBody
            builder.addFormDataPart("image", file.getName(), requestBody);
            MultipartBody requestPostbody = builder.build();
            String uploadURL = "https://open.douyin.com/image/upload/" + query(openId, accessToken);
            Request.Builder topRequest = new Request.Builder()
                    .url(uploadURL)//设置请求url
                    .post(requestPostbody);//封装请求体
            Response response = client.newCall(topRequest.build()).execute();//同步调用返回Response
            String responseBody = response.body().string();
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONObject data = jsonObject.getJSONObject("data");
            if ("0".equals(data.getString("error_code"))) {
                JSONObject image = data.getJSONObject("image");
                imageId = image.getString("image_id");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imageId;
    }

    //发布图文
    public static boolean publishImg(String accessToken, String openId, String title, String imageId){
        // Same flow as publishVideo, but it sends image_id to the image create endpoint; the
        // result is true only for error_code "0".
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("text", title);//图片描述
            parameter.put("image_id", imageId);//图片文件上传成功后返回的image_id

            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter.toString());

            String strUrl = "https://open.douyin.com/image/create/" + query(openId, accessToken);
            Request request = new Request.Builder().url(strUrl).post(body).build();
            okhttp3.Response response = client.newCall(request).execute();
            String jsonStr = response.body().string();
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject jsonObject_data = jsonObject.getJSONObject("data");
            if ("0".equals(jsonObject_data.getString("error_code"))){
                return true;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    //判断响应是否成功
    public static boolean ifSuccess(String responseBody){
        // Returns false when the body is not JSON, lacks a "data" object or error_code, or carries
        // any code other than "0".
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONObject data = jsonObject.getJSONObject("data");
            if ("0".equals(data.getString("error_code")))
                return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    //获取video_id
    public static String getVideoId(String responseBody){
        // Does not check error_code; an error body without data.video throws a JSONException here,
        // which is caught and gives null. Call ifSuccess first to tell failure apart from a
        // malformed reply.
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject video = data.getJSONObject("video");
            return video.getString("video_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the url asynchronously with the given cookie string attached as a "cookie" header,
     * and hands the raw response to the callback. The cookies parameter is captured by the
     * anonymous interceptor, so it must stay effectively final.
     */
    public static void getVideoSource(String url, String cookies, Callback callback) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new Interceptor() {
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        okhttp3.Request originalRequest = chain.request();
                        Request.Builder builder = originalRequest.newBuilder().header("cookie", cookies);
                        return chain.proceed(builder.build());
                    }
                }).build();

        Request request = new Request.Builder()
                .addHeader("cookie", cookies)
                .url(url)
                .build();
        Call call = client.newCall(request);
        // Returns immediately; the callback's onResponse or onFailure runs later on an OkHttp
        // thread, not the main thread.
        call.enqueue(callback);
    }
}
