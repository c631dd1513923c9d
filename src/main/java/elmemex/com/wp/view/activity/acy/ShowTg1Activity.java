/*
 * Shows one submission passed in the "task" extra, with its title, link and attached files, and
 * lets the user edit, resubmit or delete it. An edit toggle enables the text fields and the file
 * grid. Picked files arrive through mHandler, are uploaded, and join mediaTypeArrayList, which
 * editArticle later sends with the new title and link. Every request sets the inherited
 * requestCode first, and onSuccess switches on that code to decide how to read the reply. Only the
 * latest request's code is known when a reply comes in.
 */
package elmemex.com.wp.view.activity.acy;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import elmemex.com.wp.R;
import elmemex.com.wp.api.AddArticleApi;
import elmemex.com.wp.api.DelArticleApi;
import elmemex.com.wp.api.EditArticleApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.UploadTgAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.CommentListTgBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.wheel.MyDialog;

import static elmemex.com.wp.api.netcode.RequestCode.ADDARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.DELARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.EDITARRTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;

public class ShowTg1Activity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.layoutbanji)
    LinearLayout layoutbanji;
    @BindView(R.id.layoutdel)
    LinearLayout layoutdel;
    @BindView(R.id.layoutsumbit)
    LinearLayout layoutsumbit;
    @BindView(R.id.txttitle)
    EditText txttitle;
    @BindView(R.id.txtlinkadress)
    EditText txtlinkadress;
    @BindView(R.id.bjimg)
    ImageView bjimg;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;

    /**
     * Top-bar text button created with id 0; it is shown only while edit mode is on.
     */
    private Button rightBtn;
    private CommentListTgBean.Result taskBean;
    public boolean edit;
    /**
     * Backing list for the file grid; the adapter is refilled from it after every add or remove.
     */
    private ArrayList<MediaType> mediaTypeArrayList;
    private UploadTgAdapter adapter;
    /**
     * Gates adding and deleting files in the grid; it is true only while edit mode is on.
     */
    private boolean canClick = false;//是否可以上传
    private List<FileBean> fileBeanList;
    private TaskBean.Result result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showtg);
        ButterKnife.bind(this);
        edit = false;
        // The intent must carry a "task" extra of this type. initData and every request read from
        // it, and its file JSON is parsed straight away into fileBeanList.
        taskBean = (CommentListTgBean.Result) getIntent().getSerializableExtra("task");
        fileBeanList = JSON.parseArray(taskBean.getFileData(), FileBean.class);
        initTopBar1();
        initData();
    }

    /**
     * Dispatch relies on requestCode: 9 is add, 10 is delete, 18 is file upload and 24 is edit.
     * Add succeeds on return code "100", and delete and edit on "301". Any other return code
     * produces no message.
     */
    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case ADDARTICLE:
                BaseBean baseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                if (baseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功!");
                }
                break;
            case DELARTICLE:
                BaseBean baseBean1 = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                if (baseBean1.getReturnCode().equals("301")) {
                    ProjectUtil.show(this, "已删除!");
                    // Closes the screen 500 ms after the message, with finish called from the
                    // Timer's thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            finish();
                        }
                    }, 500);
                }
                break;
            case FILEUPLOAD://文件上传
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    ProjectUtil.show(this, "文件上传成功!");
                    // Builds the grid entry from the server reply: the returned URL and name, a
                    // numeric id parsed from getId (a non-numeric id throws
                    // NumberFormatException), and the local uri that mHandler stored before the
                    // upload started.
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    mediaType.setType(uri);
                    // Clears the adapter and re-adds the whole list, so the grid is rebuilt rather
                    // than appended to.
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
            case EDITARRTICLE:
                BaseBean responseResult = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                if (responseResult.getReturnCode().equals("301")) {
                    ProjectUtil.show(this, "提交成功!");
                    // A successful edit leaves edit mode the same way the cancel button and a
                    // second toggle tap do. Both flags go off, the fields are disabled, the icon
                    // is reset, and the cancel and submit controls fade out over 500 ms.
                    canClick = false;
                    isClick = false;
                    txttitle.setEnabled(false);
                    txtlinkadress.setEnabled(false);
                    bjimg.setBackgroundResource(R.mipmap.bj);
                    final AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(500);
                    rightBtn.setAnimation(animation);
                    rightBtn.setVisibility(View.GONE);
                    layoutsumbit.setAnimation(animation);
                    layoutsumbit.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onError(ApiException apiException) {
        super.onError(apiException);
    }

    private void initTopBar1() {
        topbar.setTitle("查看投稿");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(0);
                finish();
            }
        });
        // The id 0 passed here is what the listener below checks with v.getId() == 0.
        rightBtn = topbar.addRightTextButton("取消", 0);
        rightBtn.setTextColor(getResources().getColor(R.color.white));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == 0) {
                    canClick = false;
                    isClick = false;
                    bjimg.setBackgroundResource(R.mipmap.bj);
                    txttitle.setEnabled(false);
                    txtlinkadress.setEnabled(false);
                    final AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(500);
                    rightBtn.setAnimation(animation);
                    rightBtn.setVisibility(View.GONE);
                    layoutsumbit.setAnimation(animation);
                    layoutsumbit.setVisibility(View.GONE);
                }
            }
        });
        // Stays hidden until the edit toggle reveals it.
        rightBtn.setVisibility(View.GONE);
    }

    private void initData() {
        txttitle.setText(taskBean.getTitle());
        txtlinkadress.setText(taskBean.getUrl());

        // Both branches start an empty list. Existing files get their name as both name and file
        // path, and editArticle later checks that both are non-empty.
        if (fileBeanList == null || fileBeanList.size() == 0) {
            mediaTypeArrayList = new ArrayList<>();
        } else {
            mediaTypeArrayList = new ArrayList<>();
            for (FileBean item : fileBeanList) {
                MediaType mediaType = new MediaType();
                mediaType.setName(item.getName());
                mediaType.setFilePath(item.getName());
                mediaType.setImg(Integer.parseInt(item.getId()));
                mediaTypeArrayList.add(mediaType);
            }
        }
        uploadtitle.setText("支持png/jpg/jpeg格式,大小限制5M以内,限制上传" + 2 + "个");
        // The file grid has five columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        adapter = new UploadTgAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Passes mHandler to the inherited setmHandler; mHandler below starts an upload when it
        // receives message 2.
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new UploadTgAdapter.clickMedia() {
            @Override
            public void clickMedia(View v, int position) {
                // Outside edit mode only a hint is shown. Without read-storage permission, the
                // click requests it with request code 3 and does not call selectImgFile.
                if (canClick) {
                    if (ContextCompat.checkSelfPermission(ShowTg1Activity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // 没有读文件的权限，去申请权限
                        ActivityCompat.requestPermissions(ShowTg1Activity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    } else {
                        selectImgFile();
                    }
                } else {
                    ProjectUtil.show(ShowTg1Activity.this, "请选择编辑!");
                }
            }
        });
        adapter.setClickDeletListener(new UploadTgAdapter.clickDeletListener() {
            @Override
            public void delete(View v, int position) {
                // Removes the entry at the tapped position and rebuilds the adapter from the list.
                // Outside edit mode it only shows a hint.
                if (canClick) {
                    adapter.clearList();
                    mediaTypeArrayList.remove(position);
                    adapter.addAllAdapter(mediaTypeArrayList);
                } else {
                    ProjectUtil.show(ShowTg1Activity.this, "请选择编辑!");
                }
            }
        });
    }

    /**
     * Local path of the last picked file, kept so that the upload reply in onSuccess case 18 can
     * attach it to the new entry.
     */
    private String uri;
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Message 2 carries a map with "uri" and "name"; the uri becomes the file to upload.
            switch (msg.what) {
                case 2:
                    HashMap<String, String> bean = (HashMap<String, String>) msg.obj;
                    uri = bean.get("uri");
                    String fileName = bean.get("name");
                    fileUpload(new File(uri));
                    break;
            }
        }
    };

    /**
     * Tracks whether edit mode is on. The toggle switches on it, and cancel or a successful edit
     * resets it.
     */
    boolean isClick = false;

    @OnClick({R.id.layoutbanji, R.id.layoutdel, R.id.layoutsumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutbanji:
                // The first tap enters edit mode: it enables both text fields, swaps the icon, and
                // fades in the cancel and submit controls over 500 ms. A second tap reverses all
                // of it.
                if (!isClick) {
                    canClick = true;
                    txttitle.setEnabled(true);
                    txtlinkadress.setEnabled(true);

                    bjimg.setBackgroundResource(R.mipmap.bjsel);
                    final AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(500);
                    rightBtn.setAnimation(animation);
                    rightBtn.setVisibility(View.VISIBLE);
                    layoutsumbit.setAnimation(animation);
                    layoutsumbit.setVisibility(View.VISIBLE);
                    isClick = true;
                } else {
                    canClick = false;
                    isClick = false;
                    txttitle.setEnabled(false);
                    txtlinkadress.setEnabled(false);
                    bjimg.setBackgroundResource(R.mipmap.bj);
                    final AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(500);
                    rightBtn.setAnimation(animation);
                    rightBtn.setVisibility(View.GONE);
                    layoutsumbit.setAnimation(animation);
                    layoutsumbit.setVisibility(View.GONE);
                }
                break;
            case R.id.layoutdel:
                // Deletion goes through a confirm dialog, and the request is sent only from its
                // yes button.
                showDialog(taskBean, 0);
                break;
            case R.id.layoutsumbit:
                // Submits the current title, link and files through editArticle. Edit mode stays
                // on until a reply with code "301" arrives.
                edit = true;
                editArticle();
                break;
        }
    }


    /**
     * Sends the delete request for task's id under requestCode 10; the reply is handled in
     * onSuccess.
     */
    public void deltgIpush(CommentListTgBean.Result task, int position) {
        requestCode = DELARTICLE;
        final DelArticleApi delArticleApi = new DelArticleApi();
        delArticleApi.setShowProgress(showProgress);
        delArticleApi.setId("" + task.getId());
        delArticleApi.setHeader(app.getCookie());
        pClass.startHttpRequest(this, delArticleApi);
    }

    public void showDialog(final CommentListTgBean.Result item, final int position) {
        final MyDialog myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setTitle(item.getTitle());
        myDialog.setMessage("确定要删除吗？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                deltgIpush(item, position);
                myDialog.dismiss();
            }
        });
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Sets requestCode 9 and sends the title and link under the id of result, with no progress
     * indicator.
     */
    public void getTaskList(String title, String link) {
        requestCode = ADDARTICLE;
        final AddArticleApi addArticleApi = new AddArticleApi();
        addArticleApi.setTaskId("" + result.getId());
        addArticleApi.setTitle(title);
        addArticleApi.setUrl(link);
        addArticleApi.setShowProgress(false);
        addArticleApi.setHeader(app.getCookie());
        pClass.startHttpRequest(this, addArticleApi);
    }


    /**
     * Uses requestCode 18. The suffix is the text after the last dot: "a.mp4" gives lastIndexOf 1
     * and suffix "mp4", which is rejected before any request is made. A name without a dot gives
     * index -1, so the suffix is the whole name. The check ignores case, so "A.MP4" is also
     * rejected. When StringUtil.isNull holds for the name, no file is set but the request is still
     * sent.
     */
    private void fileUpload(File picFile) {
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        if (!StringUtil.isNull(picFile.getName())) {
            String strFileName = picFile.getName();
            String suffix = strFileName.substring(strFileName.lastIndexOf(".") + 1,
                    strFileName.length());
            if (suffix.equalsIgnoreCase("mp4") || suffix.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(ShowTg1Activity.this, "不支持该类型文件!");
                return;
            }
            uploadFileApi.setImg(picFile);
        }
        pClass.startHttpRequest(this, uploadFileApi);
    }


    /**
     * Sends the trimmed title and link with taskBean's id under requestCode 24. File data is
     * attached only when the list has at least one entry and at least one entry has both a name
     * and a file path. Each such entry becomes a FileBean of its img value and name.
     */
    public void editArticle() {
        requestCode = EDITARRTICLE;
        EditArticleApi editArticleApi = new EditArticleApi();
        editArticleApi.setShowProgress(showProgress);
        editArticleApi.setId("" + taskBean.getId());
        editArticleApi.setHeader(app.getCookie());
        editArticleApi.setTitle(txttitle.getText().toString().trim());
        editArticleApi.setUrl(txtlinkadress.getText().toString().trim());
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            for (MediaType item : mediaTypeArrayList) {
                if (!StringUtil.isNull(item.getName()) && !StringUtil.isNull(item.getFilePath())) {
                    FileBean fileBean = new FileBean("" + item.getImg(), item.getName());
                    fileBeans.add(fileBean);
                }
            }
            if (fileBeans.size() > 0) {
                editArticleApi.setFileData(fileBeans);
            }
        }

        pClass.startHttpRequest(this, editArticleApi);
    }
}
