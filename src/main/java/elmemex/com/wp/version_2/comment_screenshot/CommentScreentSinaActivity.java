/*
 * Renders a comment card from intent extras (avatar, nickname, comment text and the current time),
 * captures the card as an image, uploads that image and then submits the task with the uploaded
 * file attached. Control runs through the handler: INFO fills the views and schedules the capture,
 * and UPLOAD starts the upload with a 30-second timeout message. onSuccess continues according to
 * the requestCode set last, 18 for the upload and 5 for the submit. Between the two requests, the
 * completion way either comes straight from taskway or is picked in a dialog, and a return code of
 * "100" ends the activity with result code 3.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import de.hdodenhof.circleimageview.CircleImageView;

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

public class CommentScreentSinaActivity extends BaseActivity {

    /**
     * Handler message codes: INFO fills the card and UPLOAD carries a File in msg.obj; 111111 is
     * the upload timeout code used below.
     */
    private static final int INFO = 100;
    private static final int UPLOAD = 1000;
    @BindView(R.id.fenghuang_ivHead)
    CircleImageView fenghuangIvHead;
    @BindView(R.id.sina_tvNickName)
    TextView sinaTvNickName;
    @BindView(R.id.sina_tvContent)
    TextView sinaTvContent;
    @BindView(R.id.comment_tvData)
    TextView commentTvData;
    @BindView(R.id.sina_llRoot)
    LinearLayout sinaLlRoot;

    private QMUITopBarLayout qmuiTopBarLayout;
    private String comment;
    private String NickName;
    private String headImage;
    private String taskId;
    private String titleName;
    private String url;
    private Context context;
    private QMUITipDialog tipDialog;

    /**
     * Created on the main thread in onCreate, so every case runs on the UI thread and may touch
     * views and dialogs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // upload request timed out
                case 111111:
                    // Fires 30 s after UPLOAD unless onSuccess for request 18 removes it first; it
                    // only hides the progress dialog and tells the user, and it does not cancel
                    // the request itself.
                    tipDialog.dismiss();
                    ProjectUtil.show(context, "网络请求超时，请重试!");
                    break;
                case INFO:
                    // If image loading or a setText throws, the trace is printed and shootScreen
                    // is skipped, so no capture or upload follows.
                    try {
                        Glide.with(context).load(headImage).into(fenghuangIvHead);
                        sinaTvNickName.setText(NickName);
                        sinaTvContent.setText(comment);
                        shootScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case UPLOAD:
                    tipDialog.show();
                    // The timeout is queued before the upload starts, so even a fast response
                    // finds it and can remove it in onSuccess.
                    handler.sendEmptyMessageDelayed(111111, 30 * 1000);
                    fileUpload((File) msg.obj);
                    break;
            }
        }
    };


    private int dialogIndex;
    /**
     * Files returned by the upload; read by submitCommon and cleared once the submit response
     * (request 5) arrives.
     */
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    private LinearLayout llMinenfo;
    private View view;
    private View viewInfo;
    private String taskway;
    private TaskBean.Result taskBean;
    /**
     * Completion way sent with the submit; it stays empty except while a submit is being built or
     * after the choice dialog sets it.
     */
    private String articleWay = "";
    private AlertDialog alertDialog2;
    private String receiverId;
    private List<String> list = new ArrayList<>();
    private int pushType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The comment card layout is nested in the task detail layout's ll_minenfo container under
        // the top bar, and the whole tree then becomes the content view.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.talk_my), true, this, llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.activity_comment_screent_sina, null);
        llMinenfo.addView(viewInfo);
        setContentView(view);
        Log.w("ct--", "task multi gotoWeiBo CommentScreentSinaActivity onCreat== ");
        // Must follow setContentView, because the binding looks views up from the window's decor
        // view, and must precede init, which writes to commentTvData.
        ButterKnife.bind(this);
        // init queues INFO before initView creates tipDialog; this works because the message is
        // only handled after onCreate returns.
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

        // Stamps the card with the current month-day and 24-hour time, following the pattern MM-dd
        // HH:mm.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        long currentTimeMillis = new Date().getTime();
        String time = simpleDateFormat.format(currentTimeMillis);
        commentTvData.setText(time);
        context = this;

        // Without extras nothing is sent to the handler, so the card stays empty and no capture or
        // upload happens.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            comment = b.getString("comment");
            NickName = b.getString("NickName");
            titleName = b.getString("titleName");
            url = b.getString("url");
            headImage = b.getString("picHead");
            taskway = b.getString("taskway");
            taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
            pushType = b.getInt("pushType", 0);
            if (pushType == 1) {
                taskId = b.getString("taskid");
                receiverId = b.getString("ReceiverId");
            } else {
                taskId = b.getString("taskid");
                receiverId = b.getString("ReceiverId");
            }

            handler.sendEmptyMessage(INFO);
        }
    }

    @Override
    public void onSuccess(String result) {
        // requestCode is a single field set just before each request, so this switch assumes only
        // one request is in flight at a time.
        switch (requestCode) {
            case FILEUPLOAD:
                if (!handler.hasMessages(111111)) {
                    break;
                }
                handler.removeMessages(111111);
                Log.e("TAG", "===xzczxczxczxczxc==是多少=======》》》" + result);
                UploadResult upLoadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (upLoadResult != null) {
                    int fileId;
                    try {
                        fileId = Integer.parseInt(upLoadResult.getId());
                    } catch (NumberFormatException e) {
                        tipDialog.dismiss();
                        ProjectUtil.show(context, "上传失败，请重试!");
                        return;
                    }
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(upLoadResult.getFileUrl());
                    mediaType.setName(upLoadResult.getFileName());
                    mediaType.setImg(fileId);
                    mediaType.setType("");
                    mediaTypeArrayList.add(mediaType);
                }
                // dialogIndex is the number of comma-separated ways in taskway: "3" gives 1, "2,1"
                // gives 2 and "3,1,2" gives 3. Any other value, including null or "4", leaves the
                // previous value, which starts at 0.
                if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {
                    dialogIndex = 1;
                } else if ("1,2".equals(taskway) || "2,1".equals(taskway) || "1,3".equals(taskway) || "3,1".equals(taskway)
                        || "2,3".equals(taskway) || "3,2".equals(taskway)) {
                    dialogIndex = 2;
                } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway)
                        || "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
                    dialogIndex = 3;
                }
                showSingleAlertDialog(dialogIndex);
                break;


            case PUSH:
                // The uploaded files are dropped whatever the return code, so another submit would
                // go out without them unless a new upload runs.
                mediaTypeArrayList.clear();
                BaseBean baseBean = JSON.parseObject(result, new com.alibaba.fastjson.TypeReference<BaseBean>() {
                });
                tipDialog.dismiss();
                // "100" finishes with result code 3, "424" shows the server's message and keeps
                // the activity open, and any other code only closes the progress dialog.
                if (baseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功,任务已完成!");
                    this.setResult(3, new Intent());
                    finish();
                } else if (baseBean.getReturnCode().equals("424")) {
                    ToastUtils.showShort(baseBean.getReturnMsg());
                }
                break;
        }
    }

    private void shootScreen() {
        // After a one-second delay on the main thread, ShootScreen captures sinaLlRoot and is
        // given the activity handler, whose UPLOAD case is the one here that takes a File from
        // msg.obj.
        handler.postDelayed(new Runnable() {
            public void run() {
                ShootScreen shootScreen = new ShootScreen(sinaLlRoot, handler);
                shootScreen.startCapture();
            }
        }, 1000);
    }

    private void fileUpload(File file) {
        Log.e("TAG", "===xzczxczxczxczxc=========》》》" + file.getAbsolutePath());
        requestCode = FILEUPLOAD;
        UploadFileApi uploadApi = new UploadFileApi();
        uploadApi.setShowProgress(false);
        uploadApi.setHeader(app.getCookie());
        uploadApi.setmContext(this);

        if (!StringUtil.isNull(file.getName())) {
            // The extension is the text after the last dot: "card.png" gives "png", while a name
            // without a dot yields the whole name because lastIndexOf returns -1.
            String format = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            // Video files are refused, and the method returns before any request is started.
            if (format.equalsIgnoreCase("mp4") || format.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            uploadApi.setImg(file);
        }
        // Runs whether or not an image was attached above; a null or empty file name only skips
        // setImg.
        pClass.startHttpRequest(this, uploadApi);
    }

    public void showSingleAlertDialog(int index) {

        // A single way from 1 to 4 is submitted directly without a dialog; articleWay is cleared
        // right after the call because submitCommon has already copied it into the request.
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway) || "4".equals(taskway)) {
            articleWay = taskway;
            submitCommon();
            articleWay = "";
        } else {
            // With several ways, the dialog receives taskway as its message and passes the chosen
            // way string to the yes callback.
            final MyDialogCheck myDialog = new MyDialogCheck(this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String s) {
                    articleWay = s;
                    // An empty choice keeps the dialog open with a prompt; cancelling instead
                    // finishes the activity without submitting.
                    if (articleWay.equals("")) {
                        ProjectUtil.show(CommentScreentSinaActivity.this, "请选择任务完成方式!");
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
                    finish();
                }
            });

            myDialog.show();
        }
    }

    private void submitCommon() {

        requestCode = PUSH;
        PushApi submitPush = new PushApi();
        submitPush.setShowProgress(showProgress);
        submitPush.setHeader(app.getCookie());
        submitPush.setId(taskId);
        submitPush.setTitle("");
        submitPush.setContent(comment);
        submitPush.setUrl(url);
        submitPush.setRemark("");
        submitPush.setAuthor("");
        submitPush.setParamUserId(receiverId);
        submitPush.setArticleWay(articleWay);
        // Each uploaded file becomes a FileBean of its numeric id and name; entries missing a name
        // or path are skipped, and if none remain no file data is set.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> list = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (StringUtil.isNull(mediaType.getName()) || StringUtil.isNull(mediaType.getFilePath())) {
                    continue;
                }
                list.add(new FileBean("" + mediaType.getImg(), mediaType.getName()));
            }
            if (list.size() > 0) {
                submitPush.setFileData(list);
            }
        }
        pClass.startHttpRequest(this, submitPush);
    }
    /**
     * Shows an auto-completed notice; confirming finishes with result code 3, the same code a
     * successful submit returns.
     */
    public void showDialog() {
        final MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定", () -> {
            myDialog.dismiss();
            Intent returnIntent = new Intent();
            setResult(3, returnIntent);
            finish();
        });
        myDialog.show();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
