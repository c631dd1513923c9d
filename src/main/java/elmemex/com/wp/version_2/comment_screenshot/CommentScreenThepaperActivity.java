/*
 * Shows a captured comment (avatar, nickname, text and the current time) inside a shared
 * task-detail frame, captures that area as an image, uploads it and then submits the task. Data
 * from the launching Intent is read in init(), and an INFO message on the main-thread handler
 * fills the views and starts the delayed capture. An UPLOAD message carrying a File starts
 * fileUpload() with a 30-second timeout. The upload reply, routed through onSuccess() by
 * requestCode 18, leads to showSingleAlertDialog() and submitCommon(). The submit reply arrives
 * under requestCode 5 and closes the screen on success.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import elmemex.com.wp.view.wheel.MyDialogCheck;
import elmemex.com.wp.view.wheel.MyDialogtwo;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;

public class CommentScreenThepaperActivity extends BaseActivity {

    /**
     * Message code whose obj must be a File; it is handled by the handler's UPLOAD case.
     */
    private static final int UPLOAD = 1000;

    @BindView(R.id.fenghuang_ivHead)
    ImageView fenghuangIvHead;
    @BindView(R.id.comment_tvNickName)
    TextView commentTvNickName;
    @BindView(R.id.comment_tvContent)
    TextView commentTvContent;
    @BindView(R.id.thePaper_llRoot)
    LinearLayout thePaperLlRoot;
    private String comment;
    private String titleName;
    private String url;
    private String headImage;
    private String NickName;
    private Context context;
    private String taskId;
    private String receiverId;
    private String taskway;
    private TaskBean.Result taskBean;
    /**
     * Descriptors of uploaded files, filled by upload replies and turned into FileBean entries by
     * submitCommon(); cleared when a submit reply arrives.
     */
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<MediaType>();
    private int pushType;
    private View view;
    private LinearLayout llMinenfo;
    private View viewInfo;
    private QMUITipDialog tipDialog;
    /**
     * Message code that fills the views from the Intent data and then starts the capture.
     */
    private static final int INFO = 100;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private QMUITopBarLayout qmuiTopBarLayout;

    /**
     * Created on the main thread, so every case runs on the UI thread and may touch views and
     * dialogs directly. Nothing in this class sends UPLOAD; the handler is passed to ShootScreen
     * along with the root layout.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INFO:
                    Log.w("ct--", "pengpai headImage == " + headImage);
                    if (TextUtils.isEmpty(headImage)) {
                        fenghuangIvHead.setImageResource(R.drawable.pengpai_icon);
                    } else {
                        Glide.with(context).load(headImage).into(fenghuangIvHead);
                    }
                    commentTvNickName.setText(NickName);
                    commentTvContent.setText(comment);
                    shootScreen();
                    break;
                case UPLOAD:
                    // The loading dialog stays up until the upload reply removes the timeout and
                    // the submit reply dismisses it, or until the timeout case fires.
                    tipDialog.show();
                    // 上传超时提示
                    handler.sendEmptyMessageDelayed(111111, 30000);
                    fileUpload((File) msg.obj);
                    break;
                case 111111:
                    tipDialog.dismiss();
                    ProjectUtil.show(context, "网络请求超时，请重试!");
                    break;
            }
        }
    };
    private AlertDialog alertDialog2;
    private int dialogIndex;
    private String articleWay = "";
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The comment layout is nested inside the task-detail frame under the top bar.
        // setContentView must run before ButterKnife.bind, because the generated binding looks the
        // views up from the window's decor view.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail,
                null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.talk_my), true, this, llMinenfo);
        viewInfo = LayoutInflater.from(this)
                .inflate(R.layout.activity_comment_screen_thepaper, null);
        llMinenfo.addView(viewInfo);
        setContentView(view);
        ButterKnife.bind(this);
        // init() only queues INFO; the message is handled after onCreate returns, so the bound
        // views and the dialog from initView() already exist by then.
        init();
        initView();
    }


    private void initView() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在完成中")
                .create();
    }

    private void init() {
        context = this;
        // With no extras, no fields are set and INFO is never sent, so nothing is captured or
        // uploaded; only the time label is filled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            comment = bundle.getString("comment");
            NickName = bundle.getString("NickName");
            titleName = bundle.getString("titleName");
            url = bundle.getString("url");
            headImage = bundle.getString("picHead");
            taskway = bundle.getString("taskway");
            // Read from the Intent directly rather than from the bundle, as a serializable extra;
            // null if absent.
            taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
            pushType = bundle.getInt("pushType", 0);
            if (pushType == 1) {
                taskId = bundle.getString("taskid");
                receiverId = bundle.getString("ReceiverId");
            } else {

                taskId = bundle.getString("taskid");
                receiverId = bundle.getString("ReceiverId");
            }

            handler.sendEmptyMessage(INFO);
        }

        //实例化SimpleDateFormat对象
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

        //调用Format进行类型转换，日记格式换成规定格式
        String date = df.format(new Date());
        tv_time.setText(date);



    }

    @Override
    public void onSuccess(String data) {
        // requestCode is one shared field that each request sets just before it starts, so it
        // tells which reply this is only while a single request is in flight.
        switch (requestCode) {
            case PUSH:
                mediaTypeArrayList.clear();
                BaseBean baseBean = JSON.parseObject(data,
                        new TypeReference<BaseBean>() {
                        });
                tipDialog.dismiss();
                // Only "100" and "424" are acted on; any other code dismisses the dialog and
                // leaves the screen open.
                if (baseBean.getReturnCode().equals("100")) {
                    //提交成功,任务已完成
                    ProjectUtil.show(this, "提交成功,任务已完成!");
                    // Result code 3 tells the caller the task was completed.
                    setResult(3, new Intent());
                    finish();
                } else if (baseBean.getReturnCode().equals("424")) {

                    //任务已完成，报错
                    ToastUtils.showShort(baseBean.getReturnMsg());

                }
                break;
            case FILEUPLOAD:
                handler.removeMessages(111111);
                Log.e("TAG", "===xzczxczxczxczxc==是多少=======》》》" + data);
                UploadResult result = JSON.parseObject(data,
                        new TypeReference<UploadResult>() {
                        });
                if (result != null) {
                    int fileId;
                    try {
                        fileId = Integer.parseInt(result.getId());
                    } catch (NumberFormatException e) {
                        tipDialog.dismiss();
                        ProjectUtil.show(context, "上传失败，请重试!");
                        return;
                    }
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(result.getFileUrl());
                    mediaType.setName(result.getFileName());
                    mediaType.setImg(fileId);
                    mediaType.setType("");
                    mediaTypeArrayList.add(mediaType);
                }
                //自动提交
                if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {
                    dialogIndex = 1;
                } else if ("1,2".equals(taskway) || "2,1".equals(taskway) || "1,3".equals(taskway)
                        || "3,1".equals(taskway) || "2,3".equals(taskway) || "3,2".equals(taskway)) {
                    dialogIndex = 2;
                } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway)
                        || "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
                    dialogIndex = 3;
                }

                showSingleAlertDialog(dialogIndex);

                break;
        }
    }

    /**
     * 截屏并上传
     */
    private void shootScreen() {
        // The capture of thePaperLlRoot runs 1000 ms after INFO filled the views, not in the same
        // pass.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShootScreen shootScreen = new ShootScreen(thePaperLlRoot, handler);
                shootScreen.startCapture();
            }
        }, 1000);
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void fileUpload(File file) {
        Log.e("TAG", "===xzczxczxczxczxc=========》》》" + file.getAbsolutePath());
        requestCode = FILEUPLOAD;
        UploadFileApi request = new UploadFileApi();
        request.setShowProgress(false);
        request.setHeader(app.getCookie());
        request.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // Takes the text after the last dot: "shot.png" gives "png". A name with no dot gives
            // lastIndexOf -1, so the whole name is used.
            String suffixes = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (suffixes.equalsIgnoreCase("mp4") || suffixes.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                // Returns without sending a request, so requestCode is still 18 and no reply
                // follows.
                return;
            }
            request.setImg(file);
        }

        // When the file name is null or empty, the request is sent without an image.
        pClass.startHttpRequest(this, request);
    }


    /**
     * 选择完成方式并提交任务
     */
    public void showSingleAlertDialog(int index) {
        // A single way is submitted at once as articleWay and then reset to "", so a later dialog
        // choice starts empty. Combinations open a picker built from taskway.
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway) || "4".equals(taskway)) {
            articleWay = taskway;
            submitCommon();
            articleWay = "";
        } else {
            MyDialogCheck myDialog = new MyDialogCheck(this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String select) {
                    articleWay = select;
                    // An empty selection keeps the dialog open and prompts the user; only a
                    // non-empty choice submits.
                    if (articleWay.equals("")) {
                        ProjectUtil.show(CommentScreenThepaperActivity.this, "请选择任务完成方式!");
                    } else {
                        submitCommon();
                        myDialog.dismiss();
                    }
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    myDialog.dismiss();
                    tipDialog.dismiss();
                    // Cancelling closes the screen without submitting, after the image was already
                    // uploaded.
                    finish();
                }
            });
            myDialog.show();
        }

    }

    /**
     * 提交任务
     */
    private void submitCommon() {
        // Makes onSuccess treat the next reply as the submit result in case 5.
        requestCode = PUSH;
        PushApi request = new PushApi();
        request.setShowProgress(showProgress);
        request.setHeader(app.getCookie());
        request.setId(taskId);
        request.setParamUserId(receiverId);
        request.setTitle("");
        request.setContent(comment);
        request.setUrl(url);
        request.setRemark("");
        request.setAuthor("");
        request.setArticleWay(articleWay);
        // Only entries with both a name and a path are sent, each as its numeric id in text form
        // plus its name. File data is attached only if at least one entry qualifies.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> files = new ArrayList<>();
            for (MediaType type : mediaTypeArrayList) {
                if (!StringUtil.isNull(type.getName()) && !StringUtil.isNull(type.getFilePath())) {
                    files.add(new FileBean(type.getImg() + "", type
                            .getName()));
                }
            }
            if (files.size() > 0) {
                request.setFileData(files);
            }
        }
        pClass.startHttpRequest(this, request);
    }

    /**
     * Confirming sets result code 3 and closes the screen, the same outcome as a successful submit
     * reply.
     */
    public void showDialog() {
        final MyDialogtwo myDialog = new MyDialogtwo(
                CommentScreenThepaperActivity.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定",
                new MyDialogtwo.onYesOnclickListener() {

                    @Override
                    public void onYesOnclick() {

                        myDialog.dismiss();
                        Intent in = new Intent();
                        setResult(3, in);
                        finish();
                    }
                });
        myDialog.show();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
