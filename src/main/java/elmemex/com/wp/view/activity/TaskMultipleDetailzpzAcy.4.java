/*
 * Shows one task's detail screen: it parses the task's attachment JSON into a list, gets the first
 * attachment ready (reusing a dated cached .mp4 or downloading it with a loading dialog), and
 * opens AttachUploadAcy when a row is tapped. The download callback and setFileView share
 * tipDiaweblog and FilePath; the callback dismisses the dialog that setFileView showed and records
 * where the file landed. loadUrl picks stringList[defaultPosition] and either shows an error
 * layout or loads it in the WebView, so stringList and taskInfo must be set first. getTaskInfo
 * builds the detail request from push fields or taskBean.
 */
package elmemex.com.wp.view.activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import elmemex.com.wp.R;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.update.NetUtil;
import elmemex.com.wp.util.SDCardHelper;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.TikTokUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.AttachAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.MyListView;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback,TaskMultipleView{

    @BindView(R.id.tasksingle_url)
    TextView tasksingle_url;
    @BindView(R.id.listattachment)
    MyListView listattachment;
    @BindView(R.id.webview_pb)
    WebView webView;
    @BindView(R.id.ll_webview)
    LinearLayout ll_webview;
    @BindView(R.id.ll_webviewerror)
    LinearLayout llWebviewerror;
    @BindView(R.id.ll_webviewerrordy)
    LinearLayout ll_webviewerrordy;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.ll_attach)
    LinearLayout llAttach;
    /**
     * Rebuilt on every setFileView call that finds attachments, wrapping the freshly parsed list.
     */
    private AttachAdapter attachAdapter;
    /**
     * proindex holds the last computed download percent; proindexlast is only read in a log line.
     */
    private int proindex, proindexlast;
    int defaultPosition;
    /**
     * Only read in the progress log, to print the elapsed time against the current clock.
     */
    private long protime;
    /**
     * Set from the cached file path or from the path of a successful download, and read by the
     * type 2 share branch.
     */
    private String FilePath;
    private Intent intent;
    String link;
    List<String> stringList;
    private TaskInfo taskInfo;
    private TaskBean.Result taskBean;
    private View view;
    /**
     * Reassigned each time setFileView starts a download; the download callbacks dismiss whichever
     * instance is current.
     */
    private QMUITipDialog tipDiaweblog;
    /**
     * A value of 1 makes getTaskInfo use pushId and receiverId instead of taskBean.
     */
    private int pushType;
    private String pushId;
    private String receiverId;
    /**
     * True only when the parsed attachment list is non-empty.
     */
    private boolean isAttach;

    private void setFileView(TaskInfo taskInfo) {
        // Null or empty file data leaves the attachment section's visibility and isAttach as they
        // were.
        if (!StringUtil.isNull(taskInfo.getFileData())) {
            List<FileBean> mediaList = com.alibaba.fastjson.JSONObject.parseArray(taskInfo.getFileData(), FileBean.class);
            if (mediaList == null || mediaList.size() == 0) {
                isAttach = false;
                llAttach.setVisibility(View.GONE);
            } else {
                llAttach.setVisibility(View.VISIBLE);
                isAttach = true;
                // Only the first attachment is downloaded; its URL is the IMGADRESS prefix
                // followed by its id, and its name is reduced to a bare file name.
                String uCodeName = NetUtil.IMGADRESS() + mediaList.get(0).getId();
                String uCode = attachFileName(mediaList.get(0).getName());
                String paths = "";
                // The target directory is built only when external storage is mounted; otherwise
                // paths keeps its initial value.
                if (SDCardHelper.isSDCardMounted()) {
                    String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(System.currentTimeMillis());
                    // Gives <Downloads>/attach/<yyyy-MM-dd>, so a file saved on one day is not
                    // found by the existence check on the next.
                    paths = file + File.separator + "attach" + File.separator + sdf.format(date);
                }

                // A way that contains "4" but is not exactly "4" and has no cached file starts no
                // download and leaves FilePath unchanged.
                if (taskInfo.getTaskWay().contains("4")) {
                    // The cached video is named after the task id plus ".mp4", not after the
                    // attachment's own name.
                    Log.w("ct--", "task detail setFileView urlStr == " + uCodeName + ", paths == " + (paths +"/"+taskInfo.getId()+".mp4") + " fileIsExists == " + fileIsExists(paths +"/"+taskInfo.getId()+".mp4"));
                    if (!fileIsExists(paths +"/"+taskInfo.getId()+".mp4")) {
                        if ("4".equals(taskInfo.getTaskWay())) {
                            tipDiaweblog = new QMUITipDialog.Builder(this)
                                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                    .setTipWord("附件下载中")
                                    .create();
                            if (null != tipDiaweblog && !tipDiaweblog.isShowing()) {
                                tipDiaweblog.show();
                            }
                            downLoad(uCodeName, paths, taskInfo.getId()+".mp4", 1);
                        }
                    } else {
                        // Cache hit: no download, and FilePath points straight at the existing
                        // file.
                        FilePath=paths +"/"+taskInfo.getId()+".mp4";
                    }
                } else {
                    tipDiaweblog = new QMUITipDialog.Builder(this)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .setTipWord("附件下载中")
                            .create();
                    if (null != tipDiaweblog && !tipDiaweblog.isShowing()) {
                        tipDiaweblog.show();
                    }
                    // Type 3 saves under the sanitized attachment name and triggers a media scan
                    // on success.
                    downLoad(uCodeName, paths, uCode, 3);
                }
                attachAdapter = new AttachAdapter(this, mediaList, app);
                listattachment.setAdapter(attachAdapter);
                // A tap passes the tapped FileBean as the Serializable extra "filebean"; the list
                // is the one captured when this listener was set.
                listattachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(TaskMultipleDetailzpzAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", (Serializable) mediaList.get(position));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Turns backslashes into slashes and keeps only the last segment, so "a\\b\\c.pdf" gives
     * "c.pdf"; it returns null for null input or a last segment that is empty, "." or "..".
     */
    private static String attachFileName(String name) {
        if (name == null) {
            return null;
        }
        String fileName = new File(name.replace('\\', '/')).getName();
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            return null;
        }
        return fileName;
    }

    //文件是否存在
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * The type picks the follow-up on success: 1 only records FilePath, 2 shares the file through
     * TikTokUtil, 3 broadcasts a media scan. The request is tagged with this activity and sends
     * the app cookie.
     */
    private void downLoad(String uCodeName, String paths, final String uCode, final int type) {
        OkGo.<File>get(uCodeName)
                .tag(this)//
                .headers("Cookie", app.getCookie())
                .execute(new FileCallback(paths, uCode) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
                            tipDiaweblog.dismiss();
                        }
                        // Recorded on every success, whatever the type.
                        FilePath = file.getPath();

                        if (type == 2) {
                            if (FilePath == null) {
                                ToastUtils.showShort("本地视频下载失败不能分享到抖音！");
                            } else {
                                Log.w("ct--", " douyin share FilePath=== " + FilePath);
                                TikTokUtil.shareDouyinRelase(FilePath,TaskMultipleDetailzpzAcy.this);
                            }
                        } else if (type == 3) {
                            // Asks the media scanner to index the new file so other apps can list
                            // it.
                            Intent intentupdate = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentupdate.setData(Uri.fromFile(file));
                            sendBroadcast(intentupdate);
                        }

                        Log.i("ct--", "downLoad downLoadonSuccess:" + file.getPath());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The failure toast is shown only if the dialog is still visible, so an
                        // error after progress reached 100 and dismissed it shows nothing.
                        super.onError(call, response, e);
                        Log.w("ct--", " douyin share onError=== " + String.valueOf(response));
                        if (tipDiaweblog != null && tipDiaweblog.isShowing()) {
                            tipDiaweblog.dismiss();
                            ToastUtils.showShort("附件下载失败，请退出重试!");
                        }

                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // The multiplication happens in long before the cast, e.g. 512 of 2048
                        // bytes gives 25; reaching 100 dismisses the dialog even before onSuccess
                        // runs.
                        proindex = (int) (100 * currentSize / totalSize);
                        Log.w("ct--", "task detail  time == " + (System.currentTimeMillis() - protime) + " proindexlast = " + proindexlast + ", proindex == " + proindex);
                        if (proindex == 100 && tipDiaweblog != null && tipDiaweblog.isShowing()) {
                            tipDiaweblog.dismiss();
                        }
                        Log.i("test", "downLoad downloadProgress:" + proindex);
                    }
                });
    }


    /**
     * Throws if stringList is null or defaultPosition is out of its range.
     */
    public void loadUrl() {
        link = stringList.get(defaultPosition);
        Log.w("ct--", "loadUrl link == " + link);
        // An empty link hides the progress bar and shows one of two error layouts; only a way of
        // exactly "4" also sets the URL text.
        if (StringUtil.isNull(link)) {
            llProgressBar.setVisibility(View.GONE);
            Log.w("ct--","loadUrl taskMultiple getTaskWay == "+taskInfo.getTaskWay());
            if ("4".equals(taskInfo.getTaskWay())) {
                ll_webviewerrordy.setVisibility(View.VISIBLE);
                tasksingle_url.setText("无");
            } else {
                llWebviewerror.setVisibility(View.VISIBLE);
            }
        } else {
            Log.w("ct--", "taskMultiple loadUrl link == " + link);
            // The mobile user agent is set before every load, so pages are served as they would be
            // to that browser.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1");
            // For links containing this domain, the WebView container is stretched to the full
            // display height before loading.
            if (link.contains("douyin.com")) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_webview.getLayoutParams();
                int height = getWindowManager().getDefaultDisplay().getHeight();
                Log.w("ct--", "task muilte detail height == " + height);
                params.height = height;
                ll_webview.setLayoutParams(params);
            }

            webView.loadUrl(link);
        }
    }

    public void getTaskInfo() {
        // Recorded before the request starts, so the response that arrives later can be told apart
        // from other request codes.
        requestCode = 3;
        TaskInfoApi taskDetailApi = new TaskInfoApi();
        taskDetailApi.setShowProgress(true);
        taskDetailApi.setHeader(app.getCookie());
        if (pushType == 1) {
            taskDetailApi.setId(pushId);
            taskDetailApi.setParamUserId(receiverId);
        } else {
            // Ids become strings by concatenation; taskBean must be non-null whenever pushType is
            // not 1.
            taskDetailApi.setId(taskBean.getId() + "");
            taskDetailApi.setParamUserId(taskBean.getReceiverId() + "");
        }
        pClass.startHttpRequest(this, taskDetailApi);
    }


    @Override
    public boolean onLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Moves pageNo from 1 to 2 only; later calls leave it alone. No request is started here,
        // only the flags are set, and returning true tells the refresh layout to begin loading
        // more.
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        lodingData = 1;
        return true;
    }

    @Override
    public void reCall() {
        // Only resets paging; no reload is started here.
        pageNo = 1;
    }


    public void showProp(View view) {
        // A plain message dialog built from two string resources, with no buttons added.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.msg))
                .setMessage(getString(R.string.taskisfirstckeck))
                .show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * 分享微博文字
     */
    private static TextObject getTextObj(String title, String msg) {
        TextObject textObject = new TextObject();
        // Title and message are joined with a newline into the title field alone.
        textObject.title = title + "\n" + msg;
        return textObject;
    }

    public boolean isBind(String linkUrl) {
        // Matches any substring anywhere in the URL, so one of these fragments in a path or query
        // also returns true; a null linkUrl throws NullPointerException.
        return linkUrl.contains("toutiao") || linkUrl.contains("163.com") || linkUrl.contains("thepaper") || linkUrl.contains("ifeng") || linkUrl.contains("weibo.com") || linkUrl.contains("sohu.com") || linkUrl.contains("qq.com") || linkUrl.contains("yidianzixun");
    }

}
