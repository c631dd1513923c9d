/*
 * Shows a task page in a WebView, lets the user share it to WeChat or Douyin, then draws a share
 * screenshot and uploads it. HelloWebViewClients keeps http(s) navigation inside the same view and
 * injects script that reports large visible images to JSHook.openImage, which stores one as
 * shareImageUrl; HelloWebChromeClient records the page title in webTitle. Comment text is checked
 * against numberShare and saved to preferences before a share starts, and EventBus callbacks
 * finish the flow: wechartInfo draws with DrawPictureUtil, douyinShare with DrawPictureDouYinUtil,
 * and both pass the drawn file to fileUpload. These steps share state only through fields, so
 * wechartText, webTitle, shareImageUrl and FilePath must be set before the matching draw runs.
 */
package elmemex.com.wp.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import elmemex.com.wp.R;
import elmemex.com.wp.api.MobileLogAddApi;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.util.DrawPictureDouYinUtil;
import elmemex.com.wp.util.DrawPictureUtil;
import elmemex.com.wp.util.LogUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.TikTokUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.Info;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.WeChatBean;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class TaskMultipleDetailzpzAcy extends BaseActivity implements  BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks , WbShareCallback,TaskMultipleView {

    @BindView(R.id_2.webview_pb)
    WebView webView;
    @BindView(R.id_2.common_stateLayout)
    StateLayout commonStateLayout;
    @BindView(R.id_2.scrollView)
    ScrollView scrollView;
    @BindView(R.id_2.et_taskcoment)
    EditText et_taskcoment;
    @BindView(R.id_2.rl_task_comment)
    RelativeLayout rl_task_comment;
    @BindView(R.id_2.tv_taskdialog_fs)
    TextView tv_taskdialog_fs;
    @BindView(R.id_2.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id_2.rl_taskzpz_dialog)
    RelativeLayout rl_taskzpz_dialog;
    /**
     * Target of both share paths: passed to shareToWeChat and, when isAttach is false, sent as the
     * "videoUrl" extra to WebDouYinActivity.
     */
    String link;

    private TaskBean.Result taskBean;
    /**
     * When 1, the log request takes its user and task ids from receiverId and pushId; any other
     * value reads them from taskBean.
     */
    private int pushType;
    private String  pushId;

    /**
     * Local video path; it is shared to Douyin when isAttach is true and is the source of the
     * Douyin thumbnail. A null value blocks that share with a toast.
     */
    private String FilePath;

    /**
     * Set only by the publish button in wechartShareDialog, and read later by wechartInfo as the
     * screenshot text.
     */
    private String wechartText;
    private int wechatIndex;
    private String douyinTitle;
    /**
     * Written by JSHook.openImage and passed to DrawPictureUtil as the image icon.
     */
    private String shareImageUrl;      //图片url
    /**
     * Last title reported by HelloWebChromeClient; it becomes the Info title in cutImageWechat.
     */
    private String webTitle;
    private String receiverId ;

    private View                view;
    private Intent              intent;
    /**
     * The value 2 makes the comment handling also call shareToWeChat(link).
     */
    private int shareIndex;
    /**
     * Bitmap handed to DrawPictureUtil together with the Info in cutImageWechat.
     */
    private Bitmap urlBtm;
    private QMUITipDialog tipwechartblog;
    private AccountResponse                        accountWeChartResponse;
    private int                       numberShare;//输入文字是否不限，999代表不限，其他字数代表至少多少文字
    ArrayList<MediaType> mediaTypeArrayList;
    /**
     * Picks the Douyin route: true shares the downloaded file at FilePath, false opens
     * WebDouYinActivity with link.
     */
    private boolean isAttach;
    private Handler             handler;
    private List<String> list;


    /**
     * Hands off entirely to reAllWeChartBindquest; nothing else happens here.
     */
    private void talkDialog(){
        reAllWeChartBindquest();
    }

    /**
     　　* @Description: 抖音分享：校验输入的文字后分享，并打开抖音分享
     */
    private void talkDialogDouyin(){
        Log.w("ct--","talkDialogDouyin numberShare == "+numberShare);
        // Example: with numberShare = 10, a 7-character comment only shows the "not enough
        // characters" toast, while 10 or more goes on to copy, save and clear the input. With 999
        // the length check is skipped.
        if (numberShare!=999){//带有输出文字
            if (et_taskcoment.getText().toString().length()<numberShare){
               ToastUtils.showShort("您输入的内容不足"+numberShare+"个字");
            }else{
                if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
                    try {
                        copyText(et_taskcoment.getText().toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // The text is stored under "ideawechat"; an empty comment overwrites that key
                    // with "" so an earlier comment does not remain.
                    SpUtil.getInstance(this).setStringSp("ideawechat", et_taskcoment.getText().toString());
                } else {
                    SpUtil.getInstance(this).setStringSp("ideawechat", "");
                }
                Log.w("ct--"," douyin share shareIndex=== "+shareIndex);
                if (shareIndex==2){
                    shareToWeChat(link);
                }
                // Hides the comment panel and empties the input so the next share starts blank.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
                et_taskcoment.setText("");
            }
        }else{//不带输出文字
            if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
                try {
                    copyText(et_taskcoment.getText().toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
                SpUtil.getInstance(this).setStringSp("ideawechat", et_taskcoment.getText().toString());
            } else {
                SpUtil.getInstance(this).setStringSp("ideawechat", "");
            }
            if (shareIndex==2){
                shareToWeChat(link);
            }
            rl_taskzpz_dialog.setVisibility(View.GONE);
            rl_task_comment.setVisibility(View.GONE);
            tv_taskdialog_fs.setVisibility(View.GONE);
            et_taskcoment.setText("");
        }
        // Runs after the comment branch above, whichever branch was taken.
        if (isAttach){
            if (FilePath==null){
                ToastUtils.showShort("本地视频下载失败不能分享到抖音！");
            }else{
                TikTokUtil.shareDouyinRelase(FilePath,TaskMultipleDetailzpzAcy.this);
            }
        }else{
            Intent intent = new Intent(TaskMultipleDetailzpzAcy.this, WebDouYinActivity.class);
            intent.putExtra("videoUrl", link);
            // Opens the web-based Douyin page for a result under request code 201.
            startActivityForResult(intent,201);
        }
    }



    /**
     　　* @Description: 微信分享输入文字dialog
     */
    private void wechartShareDialog(AccountResponse accountResponse) {
        // The dialog is shown before setContentView and the window changes, and those changes
        // apply to the live window. It is anchored at the bottom, stretched to full width, and has
        // a transparent background and no padding.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.dialog_taskwechat);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM and forcing SOFT_INPUT_STATE_ALWAYS_VISIBLE lets the
        // EditText in this dialog bring up the keyboard as soon as it opens.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final EditText ed_reply = (EditText) window.findViewById(R.id_2.ed_reply);
        Log.w("ct--","taskmult numberShare == "+numberShare);
        // The hint shows the minimum length, e.g. numberShare = 15 gives "（至少15个字)"; 999 shows no
        // number.
        if (numberShare==999) {//不限字数
            ed_reply.setHint(new SpannableString("这一刻的想法..."));
        }else{//限制了字数
            ed_reply.setHint(new SpannableString("这一刻的想法...（至少" + numberShare + "个字)"));
        }
        LinearLayout bt_publish = (LinearLayout) window.findViewById(R.id_2.bt_publish);
        bt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stores the trimmed text. It is used later when wechartInfo draws the
                // screenshot, and this listener applies no length check against numberShare.
                wechartText = ed_reply.getText().toString().trim();
                Log.w("ct--","taskmult wechartText.length == "+wechartText.length());
            }
        });
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Bridge object for page script: the injected script calls it as window.hello.
     */
    public class JSHook{
        private ArrayList<String> imgUrlList = new ArrayList<String>();
        /**
         * Time of the last accepted image, in ms. Starting at 0 means the first call always passes
         * the 3-second check.
         */
        private long urlTime = 0;
        @JavascriptInterface
        public void showAlert() {
            new AlertDialog.Builder(TaskMultipleDetailzpzAcy.this)
                    .setTitle("系统提示")
                    .setMessage("已落实的不能进行操作！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }

        @JavascriptInterface
        public void openImage(String imageUrl) {
            Log.w("ct--","taskMultiple openImage imageUrl == "+imageUrl);
            // The list holds at most the single URL from this call, so only get(0) is ever used.
            imgUrlList.clear();
            if ((!TextUtils.isEmpty(imageUrl) && imageUrl.contains("png")) || imageUrl.contains("jpg")) {
                // Only absolute http(s) image URLs are kept; relative or data URLs are ignored.
                if(imageUrl.contains("https://")||imageUrl.contains("http://")){
                    Log.w("ct--","taskMultiple openImage addimageUrl == "+imageUrl);
                    imgUrlList.add(imageUrl);
                }
            }
            // 3 秒内只取一次图片
            if(imgUrlList.size()>0 && System.currentTimeMillis() - urlTime > 3000){
                shareImageUrl = imgUrlList.get(0);
                // Passes the accepted URL to returnBitmap right away.
                returnBitmap(shareImageUrl);
                Log.w("ct--","shareToWeChat test  shareImageUrl 333  == "+shareImageUrl);
                urlTime = System.currentTimeMillis();
            }
        }
    }

    /**
     　　* @Description: 页面内的http/https超链接在此WebView中加载，不调用系统浏览器
     */
    private class HelloWebViewClients extends WebViewClient {
        /**
         * Returning true for every URL means the system never handles navigation. http(s) links
         * load in this WebView, and any other scheme is simply dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("taskMultiple", "shouldOverrideUrlLoading1=========>>>" + url);
            if (url.contains("http://") || url.contains("https://")) {
                webView.loadUrl(url);
            }
            return true;
        }

        /**
         * Same handling as the String overload, for the request-based callback.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.e("taskMultiple", "shouldOverrideUrlLoading2=========>>>" + url);
            if (url.contains("http://") || url.contains("https://")) {
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every injected script collects visible img elements larger than 200×200 px and calls
            // openImage for each src. The toutiao variant also removes the top banner and re-hides
            // the comment bar every 10 ms; the weibo variant removes the top bar and editor and
            // resets the main margin.
            if(url.contains("toutiao")){
                webView.loadUrl("javascript:(function(){ document.querySelector('.top-banner-container2').remove();self.setInterval(function(){document.querySelector('.commentbar').hidden = true},10);let imgItems = Object.values(document.getElementsByTagName('img')).filter(item=>{ tempItem = window.getComputedStyle(item);if(tempItem.display != 'none' && tempItem.visibility != 'hidden' && parseInt(tempItem.width.replace('px',''))>200 && parseInt(tempItem.height.replace('px',''))>200){return item;}; }); let imgs = imgItems.map(item=>{window.hello.openImage(item.src); return item.src; }); window.hello.openImage(imgs);})()");
            }else if(url.contains("weibo")){
                webView.loadUrl("javascript:(function(){ document.querySelector('.lite-page-top').remove();document.querySelector('.main').style = 'margin-top:0';document.querySelector('.lite-page-editor').remove();let imgItems = Object.values(document.getElementsByTagName('img')).filter(item=>{ tempItem = window.getComputedStyle(item);if(tempItem.display != 'none' && tempItem.visibility != 'hidden' && parseInt(tempItem.width.replace('px',''))>200 && parseInt(tempItem.height.replace('px',''))>200){return item;}; }); let imgs = imgItems.map(item=>{window.hello.openImage(item.src); return item.src; }); window.hello.openImage(imgs);})()");
            }else{
                webView.loadUrl("javascript:(function(){ let imgItems = Object.values(document.getElementsByTagName('img')).filter(item=>{ tempItem = window.getComputedStyle(item);if(tempItem.display != 'none' && tempItem.visibility != 'hidden' && parseInt(tempItem.width.replace('px',''))>200 && parseInt(tempItem.height.replace('px',''))>200){return item;}; }); let imgs = imgItems.map(item=>{window.hello.openImage(item.src); return item.src; }); window.hello.openImage(imgs);})()");
            }
            super.onPageFinished(view, url);
            // The loading views are hidden only after the page finishes, so they stay up during
            // redirects inside the WebView.
            llProgressBar.setVisibility(View.GONE);
            commonStateLayout.setVisibility(View.GONE);


        }

        /**
         * 处理网页加载错误
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            }
        }

        /**
         * 处理Https证书错误
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts any load with a certificate error, and the page shows nothing for
            // it.
            handler.cancel();
            Log.d("taskMultiple", "onReceivedSslError: ");
        }
    }
    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view,title);
            Log.e("taskMultiple", "====title>><><><><><==" + title);
            webTitle = title;
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("taskMultiple", "onProgressChanged:" + newProgress);
            try {
                // Only full progress (100) dismisses the QMUI progress dialog.
                if (newProgress == 100) {
                    dismissQmuiProg();
                }
                // Every progress callback posts its own scroll-to-top one second later, so one
                // load can queue several scrolls.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    /**
     　　* @Description: 绘制分享截图并上传
     */
    public void cutImageWechat(String sharetext,String imgurl,String if_bg_Img) {
        // Passed as the Info image list and never filled here, so the drawer always gets an empty
        // list.
        List<String> imagelist = new ArrayList<>();
        final DrawPictureUtil drawPictureUtil = new DrawPictureUtil(this);
        drawPictureUtil.setListener(new DrawPictureUtil.Listener() {
            @Override
            public void onSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because the draw listener may be called from a
                        // worker; the media list is cleared so the upload starts from only this
                        // new file.
                        mediaTypeArrayList.clear();
                        fileUpload(new File(path));
                    }
                });
            }
            @Override
            public void onFail() {
                // A failed draw does nothing here; the loading tip shown by wechartInfo is not
                // dismissed on this path.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        // In the Info, name carries if_bg_Img, url carries imgurl, and the icon is the image most
        // recently accepted by openImage.
        Info info = new Info();
        info.setContent(sharetext);
        info.setName(if_bg_Img);
        info.setUrl(imgurl);
        info.setTitle(webTitle);
        info.setWechatIndex(wechatIndex);
        Log.w("ct--","shareToWeChat test  shareImageUrl 222  == "+shareImageUrl);
        info.setImageIcon(shareImageUrl);
        info.setImageList(imagelist);
        drawPictureUtil.setData(info, urlBtm);
        drawPictureUtil.startDraw();
    }
    public void cutImageDouyin(String sharetext,String imgurl,String if_bg_Img) {
        final DrawPictureDouYinUtil drawPictureDouYinUtil = new DrawPictureDouYinUtil(this);
        drawPictureDouYinUtil.setListener(new DrawPictureDouYinUtil.Listener() {
            @Override
            public void onSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaTypeArrayList.clear();
                        fileUpload(new File(path));
                        // The drawn file is deleted once fileUpload returns, and the result is
                        // only logged.
                        Log.w("ct--","cutImageDouyin deleteFile =="+deleteFile(path));
                    }
                });
            }
            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                    }
                });
            }
        });

        Info info = new Info();
        info.setContent(sharetext);
        info.setName(if_bg_Img);
        info.setUrl(imgurl);
        // The thumbnail is one frame of the video at imgurl, cut to 60×120. The caller passes
        // FilePath here, so this needs a local file.
        drawPictureDouYinUtil.setData(info, getVideoThumbnail(imgurl, 60, 120, MediaStore.Images.Thumbnails.MINI_KIND));
        drawPictureDouYinUtil.startDraw();
    }
    @Override
    public boolean deleteFile(String path) {
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
    //读取本地视频文件，取一帧生成视频的缩略图
    private Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        System.out.println("w" + bitmap.getWidth());
        System.out.println("h" + bitmap.getHeight());
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame, so only the scaled copy returned
        // here may be used afterward.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }


    /**
     　　* @Description: 获取微信信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechartInfo(WeChatBean weChatBean) {
        // A new tip dialog is built on every event; the show guard only checks that particular
        // instance.
        tipwechartblog = new QMUITipDialog.Builder(TaskMultipleDetailzpzAcy.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在完成任务中").create();
        if (tipwechartblog!=null && !tipwechartblog.isShowing()){
            tipwechartblog.show();
        }
        LogUtil.getInstance().e("TAG", "wechartinfo===========" + accountWeChartResponse.getReturnData().toString());
        // Requires accountWeChartResponse to be set. Its password goes in as the image url
        // argument and its loginName as if_bg_Img, alongside the text saved by the publish button.
        cutImageWechat(wechartText,accountWeChartResponse.getReturnData().getPassword(),accountWeChartResponse.getReturnData().getLoginName());
    }



    /**
     　　* @Description: 抖音分享的结果，成功后绘制并上传截图
     　　* @param errorCode为0表示成功，否则为失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void douyinShare(String errorCode) {
        Log.w("ct--","douyinShare errorCode == "+errorCode);
        // Example: "0" shows the success toast and draws the Douyin image from FilePath with
        // douyinTitle; "-1" or any other string only shows the failure toast.
        if (errorCode.equals("0")){
            ToastUtils.showShort("抖音分享成功！");
            cutImageDouyin("",FilePath,douyinTitle);
        }else{
            ToastUtils.showShort("抖音分享失败！");
        }
    }

    /**
     * * @Description: 发送埋点日志请求
     */
    private void MoblieLogAdd(String type, String logNode, String status, String content, String platformType) {
        // Sets the inherited requestCode before the request starts.
        requestCode = 85;
        MobileLogAddApi mobileLogAddApi = new MobileLogAddApi();
        mobileLogAddApi.setShowProgress(true);//加载框
        mobileLogAddApi.setHeader(app.getCookie());
        mobileLogAddApi.setType(type);
        mobileLogAddApi.setLogNode(logNode);
        if (pushType==1){
            // For pushType 1 the ids come from the push fields, so taskBean may be absent; on the
            // other branch taskBean must be non-null.
            mobileLogAddApi.setUserId(receiverId);
            mobileLogAddApi.setTaskId(pushId);
        }else{
            // Concatenating with "" turns the bean's ids into Strings for the API.
            mobileLogAddApi.setUserId("" + taskBean.getReceiverId());
            mobileLogAddApi.setTaskId("" + taskBean.getId());
        }
        mobileLogAddApi.setStatus(status);
        mobileLogAddApi.setContent(content);
        mobileLogAddApi.setPlatformType(platformType);
        pClass.startHttpRequest(this, mobileLogAddApi);
    }

}
