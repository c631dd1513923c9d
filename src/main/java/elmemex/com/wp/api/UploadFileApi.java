/*
 * Uploads one file as a multipart form to HttpService.uploadMedia. Files over 50 MB are stopped
 * with a message to the user. Image files are compressed first, videos are sent as they are, and
 * any other file is sent raw and labelled as an image. setImg and setmContext must be called
 * first, because both the size check and the compressor use them.
 */
package elmemex.com.wp.api;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import id.zelory.compressor.Compressor;

import java.io.File;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class UploadFileApi extends BaseApi {

    private File img;
    private Context mContext;
    /**
     * Holds the compressed copy made during getObservable; it is set only on the image branch.
     */
    private File compressedImageFile;
    private String uploadFileTaskId;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public File getImg() {
        return img;
    }

    public void setImg(File img) {
        this.img = img;
    }

    public String getUploadFileTaskId() {
        return uploadFileTaskId;
    }

    public void setUploadFileTaskId(String uploadFileTaskId) {
        this.uploadFileTaskId = uploadFileTaskId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);

        MultipartBody.Builder builder = new MultipartBody.Builder();

        // The formatted size is used only in log lines; the check below uses the raw byte count.
        String fileSize = FileUtils.getSize(getImg());
        long fileSize1 = getImg().length();

        Log.w("ct--", "UploadFileApi fileSize == "+fileSize1);
        // The limit is 50 × 1024 × 1024 = 52,428,800 bytes. A 60 MB file, 62,914,560 bytes, goes
        // down this branch.
        if (fileSize1>50*1024*1024){

                try {
                    ProjectUtil.show(getmContext(),"文件大小大于50MB,上传失败!");
                    // After the message is shown, the upload is refused with an error.
                    // If showing the message throws, null is returned instead.
                    return Observable.error(new IllegalArgumentException("文件大小大于50MB,上传失败!"));
                }catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
        }
        try {
            File file = getImg();
            String path = file.getAbsolutePath();
            RequestBody requestBody = null;
            // The extension match is case-sensitive: "photo.JPG" matches no image suffix and falls
            // to the last branch, so it is sent uncompressed.
            if (path.endsWith(".jpg")||path.endsWith(".jpeg")||path.endsWith(".png")||path.endsWith(".gif")||path.endsWith(".webp")){
                // The compressed file is what gets uploaded, but the form part below still uses
                // the name of the original file.
                compressedImageFile = new Compressor(getmContext()).compressToFile(getImg());
                requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
            }else if (path.endsWith(".mp4")||path.endsWith(".3gp")){
                Log.e("test","File大小:"+fileSize+"getImgSize"+getImg().length());
                requestBody = RequestBody.create(MediaType.parse("video/*"), getImg());
            }else {
                Log.e("test","File大小:"+fileSize+"getImgSize"+getImg().length());
                requestBody = RequestBody.create(MediaType.parse("image/*"), getImg());
            }
            builder.addFormDataPart("file",getImg().getName(),requestBody);
            builder.setType(MultipartBody.FORM);
            // The task id part is added only when StringUtil.isNull reports a value, so uploads
            // without a task carry just the "file" part.
            if (!StringUtil.isNull(getUploadFileTaskId())){
                builder.addFormDataPart("uploadFileTaskId",getUploadFileTaskId());
            }
        }catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }

        Log.w("ct--", "FILEUPLOAD UploadFileApi == ");
        MultipartBody requestBody = builder.build();

        return httpService.uploadMedia(getHeader(),requestBody);
    }

    private String parseImageMapKey(String name, String filename) {
        return name + "\"; filename=\"" + filename;
    }


    @Override
    public String call(String s) {
        return s;
    }
}
