/*
 * Lets the user report work for a task: a title and a link are required, and picked images are
 * uploaded one at a time and listed in a grid before submission. Picked files arrive as handler
 * messages, registered with the base class via setmHandler, and each message starts an upload.
 * Both the upload and the final submit go through pClass.startHttpRequest. onSuccess tells the two
 * replies apart by the shared requestCode field: 18 for an upload, 9 for a submit. A successful
 * submit clears the form and the image list.
 */
package elmemex.com.wp.view.activity.acy;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import elmemex.com.wp.R;
import elmemex.com.wp.api.AddArticleApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.UploadTgAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.UploadResult;

import static elmemex.com.wp.api.netcode.RequestCode.ADDARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;

public class UploadTgActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.editgtitle)
    EditText editgtitle;
    @BindView(R.id.editlinkadress)
    EditText editlinkadress;
    @BindView(R.id.layoutsumbit)
    LinearLayout layoutsumbit;

    @BindView(R.id.uploadtitle)
    TextView uploadtitle;

    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;

    /**
     * Read from the "task" extra; its id is sent as the task id when submitting.
     */
    private TaskBean.Result taskBean;
    private UploadTgAdapter adapter;
    /**
     * Backing list of uploaded files. After every change the adapter is refilled from it by
     * clearList followed by addAllAdapter.
     */
    private ArrayList<MediaType> mediaTypeArrayList;
    /**
     * Local path of the last picked file, kept so the upload reply can record it as the entry's
     * type.
     */
    String uri;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // a selected file: upload it
                case 2:
                    HashMap map = (HashMap) msg.obj;
                    uri = (String) map.get("uri");
                    String fileName = (String) map.get("name");
                    fileUpload(new File(uri));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadtg);
        ButterKnife.bind(this);
        taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
        initTopBar1();
        initData();
    }

    @Override
    public void onSuccess(String result) {
        // requestCode holds whichever request was started last, and that value picks how the reply
        // is parsed.
        switch (this.requestCode) {
            case ADDARTICLE:
                BaseBean bean = JSON.parseObject(result,
                        new TypeReference<BaseBean>() {
                        });
                // Only returnCode "100" clears the form; any other code shows nothing here.
                if (bean.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功!");
                    clearEdit();
                }
                break;
            case FILEUPLOAD:
                UploadResult object = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (object != null) {
                    ProjectUtil.show(this, "文件上传成功!");
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(object.getFileUrl());
                    mediaType.setName(object.getFileName());
                    // The server id is parsed to an int and stored in the img slot. getTaskList
                    // turns it back into a string as the FileBean id, and a non-numeric id would
                    // throw here.
                    mediaType.setImg(Integer.parseInt(object.getId()));
                    mediaType.setType(uri);
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
        }
    }

    private void clearEdit() {
        editgtitle.setText("");
        editlinkadress.setText("");
        adapter.clearList();
        mediaTypeArrayList.clear();
        adapter.addAllAdapter(mediaTypeArrayList);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    private void initTopBar1() {
        topbar.setTitle("上报稿件");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        mediaTypeArrayList = new ArrayList<MediaType>();
        uploadtitle.setText("支持png/jpg/jpeg格式,大小限制5M以内,限制上传2个");
        // Five columns, so the thumbnails of picked files sit in one row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(manager);
        adapter = new UploadTgAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new UploadTgAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int pos) {
                // Without read permission the picker is not opened: this tap only requests the
                // permission, with request code 3.
                int permission = ContextCompat.checkSelfPermission(UploadTgActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UploadTgActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    UploadTgActivity.this.selectImgFile();
                }
            }
        });
        adapter.setClickDeletListener(new UploadTgAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int pos) {
                // Removes by the position the adapter reports, then refills the adapter from the
                // updated list.
                adapter.clearList();
                mediaTypeArrayList.remove(pos);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });
    }

    @OnClick(R.id.layoutsumbit)
    public void onViewClicked() {
        String editgtitlestr = editgtitle.getText().toString().trim();
        String editlinkadressstr = editlinkadress.getText().toString().trim();
        Log.w("ct--", "onViewClicked editlinkadressstr == " + editlinkadressstr);
        // Both trimmed fields must be non-empty; otherwise only a prompt is shown and nothing is
        // sent.
        if (StringUtil.isNull(editgtitlestr) || StringUtil.isNull(editlinkadressstr)) {
            ProjectUtil.show(this, "请输入必填项!");
        } else {
            getTaskList(editgtitlestr, editlinkadressstr);
        }
    }

    public void getTaskList(String title, String linkurl) {
        this.requestCode = ADDARTICLE;
        AddArticleApi api = new AddArticleApi();
        api.setTaskId(taskBean.getId() + "");
        api.setTitle(title);
        api.setUrl(linkurl);
        api.setShowProgress(this.showProgress);
        api.setHeader(app.getCookie());
        // Files are attached whenever the list holds at least one entry, one FileBean per
        // upload. Entries missing a name or a path are skipped,
        // and an empty result leaves the file data unset.
        if (this.mediaTypeArrayList != null && this.mediaTypeArrayList.size() > 0) {
            List<FileBean> fileData = new ArrayList<>();
            for (MediaType mediaType : this.mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    FileBean fileBean = new FileBean(mediaType.getImg() + "", mediaType.getName());
                    fileData.add(fileBean);
                }
            }
            if (fileData.size() > 0) {
                api.setFileData(fileData);
            }
        }
        this.pClass.startHttpRequest(this, api);
    }

    private void fileUpload(File file) {
        this.requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // Takes the text after the last dot: "a.jpg" gives "jpg". A name with no dot gives
            // lastIndexOf -1, so the whole name is used.
            String type = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            // Video extensions are rejected with a message and no request is started; any other
            // extension is sent as an image.
            if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            } else {
                uploadFileApi.setImg(file);
            }
        }
        this.pClass.startHttpRequest(this, uploadFileApi);
    }
}
