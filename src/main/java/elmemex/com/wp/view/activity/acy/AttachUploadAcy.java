/*
 * Shows one attachment described by a FileBean from the intent and downloads it into the public
 * Downloads folder under attach/0, unless a file with the same name is already there. setValue
 * derives the name, extension and paths, then picks an icon or a Glide preview. It then calls
 * downLoad(), which either shows the finished state or starts getFileLength on a worker thread.
 * That thread counts the bytes, stores totalSum and posts message 2; the main-thread handler then
 * shows the size and starts the OkGo download if storage permission is held, or else the
 * permission answer starts it. The download callback fills the progress bar and sets mFile, which
 * the open button hands to CallOtherOpeanFile.
 */
package elmemex.com.wp.view.activity.acy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import elmemex.com.wp.R;
import elmemex.com.wp.update.NetUtil;
import elmemex.com.wp.util.CallOtherOpeanFile;
import elmemex.com.wp.util.MyFileUtils;
import elmemex.com.wp.util.SDCardHelper;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;

import okhttp3.Call;
import okhttp3.Response;

public class AttachUploadAcy extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.image_img)
    ImageView imageImg;
    @BindView(R.id.tv_filetitle)
    TextView tvFiletitle;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.text_changetext)
    TextView textChangetext;
    @BindView(R.id.text_totaltext)
    TextView textTotaltext;
    @BindView(R.id.ll_downloadding)
    LinearLayout llDownloadding;
    @BindView(R.id.lldownload)
    LinearLayout lldownload;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.ll_downsuccess)
    LinearLayout llDownsuccess;
    @BindView(R.id.ll_uploadlayout)
    LinearLayout llUploadlayout;
    /**
     * Read from the "filebean" intent extra in onCreate; setValue dereferences it, so it must be
     * present.
     */
    private FileBean fileBean;
    /**
     * The local copy, set when an existing file is found or when the download succeeds; it stays
     * null until then, and btn_open passes it on as is.
     */
    private File mFile;

    private String fileName;
    private String fileId;
    private String path;
    /**
     * Full path of the expected local copy, path plus fileName; it stays empty when no SD card is
     * mounted, because then path is never set.
     */
    private String temPath = "";


    private Button btn_open;
    /**
     * Download address built from the file id, the same address getFileLength reads.
     */
    String urlStr = "";
    /**
     * Written only by the worker thread in getFileLength, just before it posts message 2, so the
     * handler reads it after it is set.
     */
    private int totalSum = 0;// 文件总字节数


    /**
     * Created as a field on the main thread, so the no-arg Handler uses the main looper and every
     * view update in handleMessage runs on the UI thread.
     */
    private Handler mHanler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 advances the bar by one each second until total reaches 100;
                    // onSuccess sets total to 100, which stops the next tick.
                    if (total < 100) {
                        total++;
                        progressBar.setProgress(total);
                        mHanler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;

                case 2:
                    llCompare.setVisibility(View.GONE);
                    llDownloadding.setVisibility(View.VISIBLE);
                    // 文件大小转换
                    String fileSize = MyFileUtils.FormetFileSize(totalSum);
                    textTotaltext.setText(fileSize);
                    // SD卡权限
                    checkPermission();
                    // The download starts here only when access is already granted; otherwise it
                    // starts from the permission answer in onRequestPermissionsResult.
                    if (ActivityCompat.checkSelfPermission(AttachUploadAcy.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        downLoad(urlStr, path, fileName);
                    }
                    break;
            }
        }
    };


    /**
     * Asks for storage write access with request code 1, only when it is not already held; the
     * answer comes later, to onRequestPermissionsResult.
     */
    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Access granted after message 2 has shown the size (and found it missing) starts the
        // download; an earlier answer leaves it to message 2.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && llDownloadding.getVisibility() == View.VISIBLE) {
            downLoad(urlStr, path, fileName);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachupload);
        ButterKnife.bind(this);
        // ButterKnife.bind must come before any view field is used, and fileBean must be read
        // before initView reaches setValue.
        fileBean = (FileBean) getIntent().getSerializableExtra("filebean");
        checkPermission();
        initTopBar();
        initView();
    }

    private void initTopBar() {
        topbar.setTitle("附件详情");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {
        setValue();

    }

    /**
     * 赋值
     */
    private void setValue() {

        // Wrapping the name in a File and taking getName drops any directory part, e.g.
        // "docs/a/report.docx" becomes "report.docx".
        fileName = new File(fileBean.getName()).getName();
        fileId = fileBean.getId();
        urlStr = NetUtil.IMGADRESS() + fileId;
        int startIndex = fileName.lastIndexOf(".");
        String allname = fileName;
        // Takes the text after the last dot: "report.docx" gives index 6 and "docx". With no dot,
        // lastIndexOf returns -1, so the whole name becomes the extension and the final else
        // branch applies.
        String extension = allname.substring(startIndex + 1, allname.length());
        if (SDCardHelper.isSDCardMounted()) {
            path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()).toString()
                    + File.separator
                    + "attach" + File.separator + "0";
            temPath = path + File.separator + fileName;
        }

        // The image match ignores case, so names ending in "PNG" or "JPG" count as images too.
        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")
                || extension.equalsIgnoreCase("jpeg")) {
            // The preview is fetched with the session cookie, the same header the download sends.
            GlideUrl glideUrl = new GlideUrl(NetUtil.IMGADRESS() + fileBean.getId(), new LazyHeaders.Builder().addHeader("Cookie", app.getCookie()).build());
            Glide.with(this).load(glideUrl).into(imageImg);
            tvFiletitle.setText(fileName);
            downLoad();

        } else if (extension.equals("doc") || extension.equals("docx")) {
            imageImg.setBackgroundResource(R.mipmap.word);
            tvFiletitle.setText(fileName);
            downLoad();
        } else if (extension.equals("xls") || extension.equals("xlsx")) {
            imageImg.setBackgroundResource(R.mipmap.excl);
            tvFiletitle.setText(fileName);
            downLoad();
        } else if (extension.equals("txt")) {
            tvFiletitle.setText(fileName);
            downLoad();
        } else {
            imageImg.setBackgroundResource(R.mipmap.any);
            tvFiletitle.setText(fileName);
            downLoad();
        }


    }

    URL url = null;

    /**
     * 获取文件大小
     */
    public void getFileLength() {
        try {
            url = new URL(NetUtil.IMGADRESS() + fileBean.getId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        final Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection conn = url.openConnection();
                    conn.setRequestProperty("Cookie", app.getCookie());
                    BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
                    int total = 0; // 已读取的字节数
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = bis.read(buffer)) != -1) {
                        total += read;
                    }
                    Log.d("test", "文件大小为：" + total + "btye");
                    totalSum = total;
                    // Message 2 moves the rest of the flow back to the main thread; on an
                    // IOException nothing is posted and the screen stays in its first state.
                    mHanler.sendEmptyMessage(2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        };
        new Thread(mRunnable).start();

    }


    /**
     * 下载
     */
    private void downLoad() {

        // A file already at temPath is treated as an earlier complete download and shown at once;
        // otherwise the size fetch starts the chain that ends in the real download.
        File file = new File(temPath);

        if (!file.exists()) {

            getFileLength();

        } else {
            // 进行展示
            lldownload.setVisibility(View.GONE);
            llDownsuccess.setVisibility(View.VISIBLE);
            mFile = file;
        }

    }

    private void setProgressNum() {
        // Starts the one-per-second ticker handled as message 0.
        mHanler.sendEmptyMessage(0);
    }

    private void downLoad(String url, final String path, final String fileName) {
        // tag(this) marks the request with this activity; the cookie header carries the session.
        GetRequest request = OkGo.get(url).tag(this).headers("Cookie", app.getCookie());
        request.execute(new FileCallback(path, fileName) {  //文件下载时可以指定下载的文件目录和文件名

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                // The product is formed as a long before the cast, so large files don't overflow
                // int: 524288 of 2097152 bytes gives 52428800 / 2097152 = 25.
                int percent = (int) (currentSize * 100 / totalSize);
                progressBar.setProgress(percent);

            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Setting total to 100 also ends any running message-0 ticker.
                total = 100;
                progressBar.setProgress(100);
                // file 即为文件数据，文件保存在指定目录
                Log.i("test", "downLoadonSuccess:" + file.getPath());
                mFile = file;
                // 更新文件列表
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);

                lldownload.setVisibility(View.GONE);
                llDownsuccess.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * All three views are routed here, but only btn_open has a case, so clicks on the other two do
     * nothing.
     */
    @OnClick({R.id.btn_open,  R.id.ll_downsuccess, R.id.ll_uploadlayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_open:
                CallOtherOpeanFile.openFile(this, mFile);
                break;
        }
    }


    /**
     * Progress value shared by the message-0 ticker and onSuccess.
     */
    int total = 0;

}
