/*
 * Renders a comment card from intent extras (avatar, nickname, text), captures the card's root
 * layout as an image, uploads that file, and then submits the task completion with the uploaded
 * file attached. Control runs through the handler. init posts INFO, INFO fills the views and
 * schedules the capture, and the capture is handed this handler so that an UPLOAD message can
 * bring back a File. UPLOAD then starts the upload and a 30-second timeout. Network replies arrive
 * in onSuccess, which branches on the shared requestCode field set just before each request: 18
 * for the upload, 5 for the submission. The upload reply stores the file and leads to the choice
 * of completion way, which goes into articleWay before submitCommon sends it.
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
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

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
import elmemex.com.wp.view.wheel.MyDialogCheck;
import elmemex.com.wp.view.wheel.MyDialogtwo;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;

public class SommentScreenSoHuActivity extends BaseActivity {

    /**
     * Not annotated, so the binding class never sets it; init assigns it with findViewById before
     * INFO loads the avatar into it.
     */
    CircleImageView sohuIvHead;
    @BindView(R.id.sohu_tvNickName)
    TextView sohuTvNickName;
    @BindView(R.id.sohu_tvAddress)
    TextView sohuTvAddress;
    @BindView(R.id.sohu_tvContent)
    TextView sohuTvContent;
    @BindView(R.id.sohu_llgood)
    LinearLayout sohuLlgood;
    @BindView(R.id.sohu_llRoot)
    LinearLayout sohuLlRoot;

    /**
     * Message code that fills the card views and starts the capture; UPLOAD and 111111 are the
     * other codes this handler reads.
     */
    private final static int INFO = 100;
    private View view;
    private TaskBean.Result taskBean;
    private Context context;
    private String comment;
    private String NickName;
    private String titleName;
    private String url;
    private String headImage;
    private String location;
    private AlertDialog alertDialog2;
    private QMUITopBarLayout qmuiTopBarLayout;
    private LinearLayout llMinenfo;
    private View viewInfo;
    private QMUITipDialog tipDialog;
    private final static int UPLOAD = 1000;
    /**
     * Uploaded files waiting to be attached to the submission; each upload reply adds one and the
     * submission reply clears the list.
     */
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    private int pushType;
    private String taskId;
    private String receiverId;
    private String taskway;
    /**
     * Count of comma-separated ways in taskway, set in the upload reply; it keeps its previous
     * value (0 at first) for strings not listed there.
     */
    private int dialogIndex;
    /**
     * Created during construction on the main thread, so its messages run on the main looper and
     * may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INFO:
                    try {
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.icoshtime_default_v5);
                        Glide.with(context).load(headImage).apply(options).into(sohuIvHead);
                        sohuTvNickName.setText(NickName);
                        sohuTvContent.setText(comment);

                        shootScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case UPLOAD:
                    tipDialog.show();
                    // Arms the timeout: unless the upload reply removes message 111111 within 30
                    // seconds, the loading dialog is dismissed and a timeout toast is shown.
                    handler.sendEmptyMessageDelayed(111111, 30000);
                    // msg.obj must be the captured File; the cast throws otherwise.
                    fileUpload((File) msg.obj);
                    break;
                case 111111:
                    tipDialog.dismiss();
                    ProjectUtil.show(context, "网络请求超时，请重试!");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity's own layout is inflated into the task-detail shell's ll_minenfo container,
        // so the top bar comes from the shell layout.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);

        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.talk_my), true, this, llMinenfo);

        viewInfo = LayoutInflater.from(this).inflate(R.layout.activity_somment_screen_so_hu, null);
        llMinenfo.addView(viewInfo);
        // Must come before ButterKnife.bind, which searches the window's decor view for the sohu_*
        // ids.
        setContentView(view);

        ButterKnife.bind(this);
        // init posts INFO instead of filling views directly, so the message runs after initView
        // has created tipDialog, which UPLOAD later shows.
        init();
        initView();
    }

    private void initView(){
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在完成中")
                .create();

    }

    private void init() {
        sohuIvHead = findViewById(R.id.sohu_ivHead);
        context = this;

        // Without extras nothing is posted, so no capture, upload or submission happens for this
        // screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            comment = bundle.getString("comment");
            NickName = bundle.getString("NickName");
            titleName = bundle.getString("titleName");
            url = bundle.getString("url");
            headImage = bundle.getString("picHead");
            taskway = bundle.getString("taskway");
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
    }

    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case PUSH:
                // Cleared before the return code is checked, so the files from this attempt are
                // dropped whether or not the server accepted it.
                mediaTypeArrayList.clear();
                BaseBean requestBean = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                tipDialog.dismiss();
                // 100 means success: result code 3 goes back to the caller and the screen closes;
                // 424 shows the server's message, and any other code only dismisses the dialog.
                if (requestBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功,任务已完成!");
                    setResult(3, new Intent());
                    finish();
                } else if (requestBean.getReturnCode().equals("424")) {
                    ToastUtils.showShort(requestBean.getReturnMsg());
                }
                break;
            case FILEUPLOAD:
                // Cancels the 30-second timeout armed by UPLOAD.
                handler.removeMessages(111111);
                Log.e("TAG", "===xzczxczxczxczxc==是多少=======》》》" + result);
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    int fileId;
                    try {
                        fileId = Integer.parseInt(uploadResult.getId());
                    } catch (NumberFormatException e) {
                        tipDialog.dismiss();
                        ProjectUtil.show(context, "上传失败，请重试!");
                        return;
                    }
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    // The server id is kept in the img field and later sent as the FileBean id.
                    mediaType.setImg(fileId);
                    mediaType.setType("");
                    mediaTypeArrayList.add(mediaType);
                }

                // Counts the ways by their listed permutations, e.g. "2,3" gives 2 and "3,1,2"
                // gives 3.
                if ("1".equals(taskway)||"2".equals(taskway)||"3".equals(taskway)){
                    dialogIndex=1;
                }else if ("1,2".equals(taskway)||"2,1".equals(taskway)||"1,3".equals(taskway)
                        ||"3,1".equals(taskway)||"2,3".equals(taskway)||"3,2".equals(taskway)){
                    dialogIndex=2;
                }else if ("1,2,3".equals(taskway)||"1,3,2".equals(taskway)||"2,1,3".equals(taskway)||
                        "2,3,1".equals(taskway)||"3,2,1".equals(taskway)||"3,1,2".equals(taskway)){
                    dialogIndex=3;
                }

                showSingleAlertDialog(dialogIndex);
                break;
        }
    }

    private void shootScreen() {
        // Waits one second after INFO has set the avatar request and texts, so the capture of
        // sohuLlRoot runs after they have had time to show; the handler is passed so the capture
        // can post back to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShootScreen shootScreen = new ShootScreen(sohuLlRoot, handler);
                shootScreen.startCapture();
            }
        }, 1000);
    }

    private void fileUpload(File files) {
        Log.e("TAG", "===xzczxczxczxczxc=========》》》" + files.getAbsolutePath());
        requestCode = FILEUPLOAD;
        UploadFileApi fileApi = new UploadFileApi();
        fileApi.setShowProgress(false);
        fileApi.setHeader(app.getCookie());
        fileApi.setmContext(this);
        if (!StringUtil.isNull(files.getName())) {
            // Takes the extension after the last dot, e.g. "cap.png" gives "png"; with no dot,
            // lastIndexOf is -1 and the whole name is used.
            String fileType = files.getName().substring(files.getName().lastIndexOf(".") + 1, files.getName().length());
            // Video files are refused before any request starts.
            if (fileType.equalsIgnoreCase("mp4") || fileType.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            } else {
                fileApi.setImg(files);
            }
        }
        pClass.startHttpRequest(this, fileApi);
    }

    /**
     * 单选框
     */
    public void showSingleAlertDialog(int index) {

        // A single way (including "4") is submitted without asking. submitCommon reads articleWay
        // synchronously into the PushApi, so resetting it right afterwards does not change the
        // request.
        if ("1".equals(taskway)||"2".equals(taskway)||"3".equals(taskway)||"4".equals(taskway)){
            articleWay = taskway;
            submitCommon();
            articleWay="";
        }else {
            MyDialogCheck myDialog = new MyDialogCheck(SommentScreenSoHuActivity.this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            // taskway is passed as the dialog's message; the chosen check string comes back in
            // onYesOnclick.
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String check) {
                    articleWay = check;
                    // An empty choice keeps the dialog open and asks again.
                    if (articleWay.equals("")) {
                        ProjectUtil.show(SommentScreenSoHuActivity.this, "请选择任务完成方式!");
                        return;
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
                    // Cancelling closes the whole screen, so the uploaded file is never submitted.
                    finish();
                }
            });
            myDialog.show();
        }

    }

    private String articleWay = "";
    private List<String> list = new ArrayList<>();

    private void submitCommon() {
        // Routes the reply to case 5 of onSuccess.
        requestCode = PUSH;
        PushApi pushApi = new PushApi();
        pushApi.setShowProgress(showProgress);
        pushApi.setHeader(app.getCookie());
        pushApi.setId(taskId);
        pushApi.setTitle("");
        pushApi.setContent(comment);
        pushApi.setUrl(url);
        pushApi.setRemark("");
        pushApi.setAuthor("");
        pushApi.setArticleWay(articleWay);
        pushApi.setParamUserId(receiverId);

        // Only entries with both a name and a path are sent, each as a FileBean of its numeric id
        // and name; if none qualify, no file data is set.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeenList = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) &&
                        !StringUtil.isNull(mediaType.getFilePath())) {
                    FileBean fileBean = new FileBean(mediaType.getImg() + "", mediaType.getName());
                    fileBeenList.add(fileBean);
                }
            }
            if (fileBeenList.size() > 0) {
                pushApi.setFileData(fileBeenList);
            }
        }
        pClass.startHttpRequest(this, pushApi);
    }

    /**
     * Confirming returns result code 3, the same code as a successful submission, then closes the
     * screen.
     */
    public void showDialog() {
        MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();
                Intent intent = new Intent();
                setResult(3, intent);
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
