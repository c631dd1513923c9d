/*
 * Shows a comment handed over in the intent, passes the shown layout to ShootScreen, uploads the
 * resulting file and then pushes a completion for the task. init reads the extras and posts INFO.
 * The handler fills the views and schedules the capture; its UPLOAD case takes a File from
 * msg.obj, shows the loading tip and uploads it with requestCode 18. The 18 reply stores the
 * uploaded file and calls submitCommon with requestCode 5, and that reply ends in a result dialog.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.response.PengPaiLoginResponse;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ShootScreen;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.view.RoundAngleImageView;
import elmemex.com.wp.view.wheel.MyDialogtwo;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;

public class PengPaiInfoActivity extends BaseActivity {

    private RoundAngleImageView mFenghuangIvHead;
    private TextView mFenghuangTvNickName;
    private TextView mFenghuangTvContent;
    private TextView mFenghuangTvTime;
    private View mItemIvBindDottedLine;
    private LinearLayout mFenghuangLlLayout;
    /**
     * Filled from the intent extras in init. taskBean supplies the id and receiver id that
     * submitCommon sends.
     */
    private PengPaiLoginResponse loginResponse;
    private String comment;
    private TaskBean.Result taskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenghuanginfo);
        init();
        initView();
    }

    private QMUITipDialog tipDialog;

    private void initView() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在完成中")
                .create();

    }

    private void init() {

        mFenghuangIvHead = findViewById(R.id.fenghuang_ivHead);
        mFenghuangTvNickName = findViewById(R.id.fenghuang_tvNickName);
        mItemIvBindDottedLine = findViewById(R.id.item_ivBindDottedLine);
        mFenghuangTvContent = findViewById(R.id.fenghuang_tvContent);
        mFenghuangTvTime = findViewById(R.id.fenghuang_tvTime);
        mFenghuangLlLayout = findViewById(R.id.fenghuang_llLayout);
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is posted, so the views stay empty and no capture, upload or push
        // happens.
        if (bundle != null) {
            loginResponse = JSON.parseObject(bundle.getString("data"), PengPaiLoginResponse.class);
            comment = bundle.getString("comment");
            taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
            // Posting delays the work until after onCreate returns. By then initView has created
            // tipDialog, which the UPLOAD case shows.
            handler.sendEmptyMessage(INFO);
        }
    }

    private final static int INFO = 100;
    private final static int UPLOAD = 1000;
    /**
     * Holds files uploaded for the next push. The 18 reply adds to it and the 5 reply clears it.
     */
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case INFO:
                    try {
                        // Loads a fixed default avatar and blanks the nickname, then shows the
                        // comment before the capture.
                        Glide.with(PengPaiInfoActivity.this).load("http://image.thepaper.cn/html/image/def_head.jpg").into(mFenghuangIvHead);
                        mFenghuangTvNickName.setText("");
                        mFenghuangTvContent.setText(comment);
                        shootScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case UPLOAD:
                    tipDialog.show();
                    // msg.obj must be a File, or the cast throws.
                    fileUpload((File) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onSuccess(String json) {
        switch (requestCode) {
            case FILEUPLOAD:
                UploadResult mUploadResult = JSON.parseObject(json,
                        new TypeReference<UploadResult>() {
                        });
                if (mUploadResult != null) {
                    MediaType mMdeiaType = new MediaType();
                    mMdeiaType.setFilePath(mUploadResult.getFileUrl());
                    mMdeiaType.setName(mUploadResult.getFileName());
                    // The returned id must be numeric text. It is stored as img and later sent as
                    // the file id.
                    mMdeiaType.setImg(Integer.parseInt(mUploadResult.getId()));
                    mMdeiaType.setType("");
                    mediaTypeArrayList.add(mMdeiaType);
                }
                // The push goes ahead even when the upload result parses to null, in which case it
                // carries no file data.
                submitCommon();
                break;
            case PUSH:
                try {
                    // Cleared first so that a later push never resends these files, even when this
                    // reply cannot be parsed.
                    mediaTypeArrayList.clear();
                    BaseBean baseBean = JSON.parseObject(json,
                            new TypeReference<BaseBean>() {
                            });
                    // The tip is dismissed before the code is checked. Codes other than 100 and
                    // 424 show nothing.
                    tipDialog.dismiss();
                    if (baseBean.getReturnCode().equals("100")) {
                        showDialog();
                    } else if (baseBean.getReturnCode().equals("424")) {
                        ToastUtils.showShort(baseBean.getReturnMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void shootScreen() {
        try {
            // A new Handler on the main thread runs the capture 500 ms later, giving the newly set
            // views a layout pass before ShootScreen reads mFenghuangLlLayout.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        new ShootScreen(mFenghuangLlLayout, handler).startCapture();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String url;

    //文件上传
    private void fileUpload(File file) {
        // Set before the request so that its reply reaches case 18.
        requestCode = FILEUPLOAD;
        UploadFileApi api = new UploadFileApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setmContext(this);
        if(!StringUtil.isNull(file.getName())) {
            // The extension is the text after the last dot: "shot.png" gives "png". A name with no
            // dot yields the whole name, and the comparison ignores case, so "MP4" is rejected
            // too.
            String name = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (name.equalsIgnoreCase("mp4")||name.equalsIgnoreCase("3gp")){
                ProjectUtil.show(PengPaiInfoActivity.this, "不支持该类型文件!");
                // Returning here starts no request, so no 18 reply arrives and no push follows.
                return;
            }else
            api.setImg(file);
        }
        pClass.startHttpRequest(this, api);
    }

    private void submitCommon() {
        requestCode = PUSH;
        PushApi api = new PushApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        // Relies on taskBean from the task extra. The id and receiver id are sent as decimal text.
        api.setId(taskBean.getId() + "");
        api.setTitle("");
        api.setContent("");
        api.setUrl("");
        api.setRemark("");
        api.setAuthor("");
        api.setParamUserId(taskBean.getReceiverId() + "");
        // Only entries with both a name and a path become FileBean(id, name). File data is
        // attached only when at least one entry qualifies.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> paramsList = new ArrayList<>();
            for (MediaType mMediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mMediaType.getName()) && !StringUtil.isNull(mMediaType.getFilePath())) {
                    paramsList.add(new FileBean(mMediaType.getImg() + "", mMediaType.getName()));
                }
            }
            if (paramsList.size() > 0)
                api.setFileData(paramsList);
        }
        pClass.startHttpRequest(this, api);
    }

    public void showDialog() {
        MyDialogtwo myDialog = new MyDialogtwo(PengPaiInfoActivity.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();
                Intent intent = new Intent();
                // Returns result code 3 with an empty intent to the calling screen, then closes
                // this one.
                PengPaiInfoActivity.this.setResult(3, intent);
                finish();
            }
        });
        myDialog.show();
    }

    private String getPath() {
        // Builds a directory path under external storage. The result of mkdirs is ignored, so the
        // path is returned whether or not the folder was created.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
}
