/*
 * Shows a commenter's avatar, nickname and comment taken from intent extras, captures that layout
 * as an image file, uploads it, and then submits the task as completed. The steps run in order:
 * init posts INFO, INFO fills the views and schedules the capture, and the captured File arrives
 * as an UPLOAD message. The upload reply then triggers submitCommon, and the PUSH reply ends the
 * flow. requestCode is set before each request so onSuccess can tell the two replies apart, and
 * tipDialog stays shown from the upload until the PUSH reply or an error.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.PushApi;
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

public class FengHuangInfoActivity extends BaseActivity {
    /**
     * Handler message codes: INFO fills the views, and UPLOAD carries the captured File in
     * msg.obj.
     */
    private final static int INFO = 100;
    private final static int UPLOAD = 1000;
    @BindView(R.id.fenghuang_ivHead)
    RoundAngleImageView fenghuangIvHead;
    @BindView(R.id.fenghuang_tvNickName)
    TextView fenghuangTvNickName;
    @BindView(R.id.item_ivBindDottedLine)
    View itemIvBindDottedLine;
    @BindView(R.id.fenghuang_tvContent)
    TextView fenghuangTvContent;
    @BindView(R.id.fenghuang_tvTime)
    TextView fenghuangTvTime;
    @BindView(R.id.fenghuang_llLayout)
    LinearLayout fenghuangLlLayout;
    private Context context;
    private String comment;
    private String NickName;
    private String headImage;
    private QMUITipDialog tipDialog;
    /**
     * Files returned by the upload, turned into file data for the PUSH request and cleared once
     * its reply arrives.
     */
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    /**
     * Task from the "task" extra; it supplies the id and receiver id for the PUSH request.
     */
    private TaskBean.Result taskBean;
    private String titleName; //标题
    private String url; //链接

    /**
     * Created on the main thread during construction, so messages sent through it, including via
     * ShootScreen, are handled where views and the dialog may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INFO:
                    //加载头像
                    Glide.with(context).load(headImage).into(fenghuangIvHead);
                    fenghuangTvNickName.setText(NickName);
                    fenghuangTvContent.setText(comment);
                    // The capture is scheduled only after the texts are set, so it shows the
                    // filled layout.
                    shootScreen();
                    break;
                case UPLOAD:
                    // tipDialog exists here because init only posts INFO, and initView runs in
                    // onCreate before any message is handled.
                    tipDialog.show();
                    File uploadFile = (File) msg.obj;
                    FengHuangInfoActivity.this.fileUpload(uploadFile);
                    break;
            }
        }

    };


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fenghuanginfo);
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void initView() {
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在完成中").create();
    }

    @Override
    protected void onDestroy() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    private void init() {
        context = this;
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is posted, so no capture, upload or submission happens.
        if (extras != null) {
            comment = extras.getString("comment");  //获取comment
            NickName = extras.getString("NickName");  //获取NickName
            titleName = extras.getString("titleName");
            url = extras.getString("url");
            headImage = extras.getString("picHead");  //获取headImage
            taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
            handler.sendEmptyMessage(INFO);
        }
    }

    @Override
    public void onSuccess(String str) {
        switch (requestCode) {
            case FILEUPLOAD:  //文件
                // A parsed result is kept only if non-null, but submitCommon runs either way; the
                // id must be numeric, since it is stored via Integer.parseInt.
                UploadResult result = JSON.parseObject(str, new TypeReference<UploadResult>() {
                });
                if (result != null) {
                    MediaType m = new MediaType();
                    m.setFilePath(result.getFileUrl());
                    m.setName(result.getFileName());
                    m.setImg(Integer.parseInt(result.getId()));
                    m.setType("");
                    mediaTypeArrayList.add(m);
                }
                submitCommon();
                break;
            case PUSH: //数据
                // Cleared first, so a later submission starts with an empty file list.
                mediaTypeArrayList.clear();
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                BaseBean bb = JSON.parseObject(str, new TypeReference<BaseBean>() {
                });
                // Code "100" sets result 3 and opens the completion dialog, "424" shows the server
                // message, and other codes only dismiss the progress dialog.
                if (bb.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功,任务已完成!");
                    Intent mIntent = new Intent();
                    setResult(3, mIntent);
                    showDialog();
                }else if (bb.getReturnCode().equals("424")) {
                    ToastUtils.showShort(bb.getReturnMsg());
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Only hides the progress dialog; requestCode and the collected files are left as they
        // were.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    //截取屏幕生成文件
    private void shootScreen() {
        // A separate local handler delays the capture by 500 ms, while the field handler is passed
        // to ShootScreen to receive the result.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                new ShootScreen(fenghuangLlLayout, FengHuangInfoActivity.this.handler).startCapture();
            }
        }, 500);
    }

    /**
     * 上传截图文件
     */
    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        UploadFileApi api = new UploadFileApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            String name = file.getName();
            // The extension is the text after the last dot: "shot.png" gives "png", and a name
            // with no dot gives the whole name, since lastIndexOf returns -1.
            String fileTyle = name.substring(name.lastIndexOf(".") + 1, name.length());
            // Video extensions stop the upload before any request is sent.
            if (fileTyle.equals("mp4") || fileTyle.equals("3gp")) {  //根据视频后缀名判断文件类型
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            api.setImg(file);
        }
        // When the file name is empty, the request is sent without an image set.
        pClass.startHttpRequest(this, api);
    }

    /**
     * 上传其他资料
     */
    private void submitCommon() {
        requestCode = PUSH;
        PushApi api = new PushApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        // The task id and receiver id come from taskBean, and url from the "url" extra; title,
        // content, remark and author are sent empty.
        api.setId(taskBean.getId() + "");
        api.setTitle("");
        api.setContent("");
        api.setUrl(url);
        api.setRemark("");
        api.setAuthor("");
        api.setParamUserId(taskBean.getReceiverId() + "");
        List<FileBean> list;
        // Example: one upload with id 57 and name "shot.png" yields FileBean("57", "shot.png").
        // Entries missing a name or path are skipped, and if none remain no file data is set.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            list = new ArrayList<>();
            for (MediaType bean : mediaTypeArrayList) {
                if (!StringUtil.isNull(bean.getName()) && !StringUtil.isNull(bean.getFilePath())) {
                    FileBean fileBean = new FileBean(bean.getImg() + "", bean.getName());
                    list.add(fileBean);
                }
            }
            if (list.size() > 0) {
                api.setFileData(list);
            }
        }
        pClass.startHttpRequest(this, api);
    }

    public void showDialog() {
         MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                // Confirming repeats result 3 and closes the activity.
                myDialog.dismiss();
                Intent mIntent = new Intent();
                setResult(3, mIntent);
                finish();
            }
        });
        myDialog.show();
    }

}
