/*
 * Shows one post's detail to an administrator, read-only, or to a task user, who can edit it and
 * add attachments and a link, and submits the user's edits. Startup inflates a detail layout into
 * the shell, binds views and fetches the post (request code 14). When that succeeds it fills the
 * form and then fetches the review reason (26). Every request first writes the inherited
 * requestCode field, and onSuccess dispatches on that one field, so each response is read
 * according to the most recent request started. Picked or handed-in files are uploaded (18) and
 * appended to mediaTypeArrayList, which the adapter mirrors and which submission (25) turns into
 * file data.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.AddArticleUrlApi;
import elmemex.com.wp.api.ArticleInfoApi;
import elmemex.com.wp.api.EditArticleInfoApi;
import elmemex.com.wp.api.GetCheckReasonApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.MyAdminUploadAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.CheckReason;
import elmemex.com.wp.view.bean.CommentDetailBean;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.UploadResult;

import static elmemex.com.wp.api.netcode.RequestCode.ARTICLEINFO;
import static elmemex.com.wp.api.netcode.RequestCode.EDITARRTICLEURL;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.GETCHECKREASON;

public class CommentAdminDetailAcy extends BaseActivity {

    @butterknife.BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.ll_parm_url)
    LinearLayout linklayout;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.txtadmin)
    TextView txtadmin;
    @BindView(R.id.txtadate)
    TextView txtadate;
    @BindView(R.id.txtpishicontent)
    TextView txtpishicontent;
    @BindView(R.id.layoutsumbit)
    LinearLayout layoutsumbit;
    @BindView(R.id.txttitle)
    EditText txttitle;
    @BindView(R.id.txtlink)
    EditText txtlink;
    @BindView(R.id.txtcontext)
    EditText txtcontext;
    @BindView(R.id.txtmajia)
    EditText txtmajia;
    @BindView(R.id.txtremark)
    EditText txtremark;
    @BindView(R.id.ll_bootom)
    LinearLayout llBootom;
    @BindView(R.id.layoutattachtxt)
    TextView layoutattachtxt;
    @BindView(R.id.tv_detail_reject)
    TextView tv_detail_reject;
    private View view;
    private List<LocalMedia> selectList;
    private int id;
    /**
     * Allowed attachment count for a style 2 task, set to the loaded file count minus one. It
     * stays 0 when the post has no file data and becomes -1 when the file data parses to an empty
     * list.
     */
    private int zpzMediaNum = 0;
    private MyAdminUploadAdapter adapter;
    /**
     * Attachments shown in the grid; after every change the adapter is emptied with clearList and
     * refilled from this list with addAllAdapter, and the count checks and submission read this
     * list.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    private boolean isadmin;
    private LinearLayout llMinenfo;

    /**
     * Only read from the intent for non-admin openings; every use below is guarded by !isadmin
     * first, so it may stay null for admins.
     */
    CommentListBean.Result item;
    private int uploadNum = 0;
    /**
     * Set when the post arrives; the reason fetch and both submit calls read its id and task id,
     * so they require the post to have loaded.
     */
    private CommentDetailBean commentDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity shell comes from acy_taskdetail, and comment_detail is added into its
        // ll_minenfo container before setContentView.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("查看帖文",true,CommentAdminDetailAcy.this,llMinenfo);
        View detailview = LayoutInflater.from(this).inflate(R.layout.comment_detail,null);
        llMinenfo.addView(detailview);
        setContentView(view);
        // Binding runs against the activity here and again against detailview below, so the
        // comment_detail fields resolve from the inserted view.
        ButterKnife.bind(this);
        Intent intent = null;
        try {
            intent = getIntent();
            // A missing id defaults to 0, which is still sent to the article-info request.
            id = intent.getIntExtra("id", 0);
            isadmin = intent.getBooleanExtra("isadmin", false);
            if (!isadmin) {
                item = (CommentListBean.Result) intent.getSerializableExtra("item");
            }
            ButterKnife.bind(this, detailview);
            initView();
            // Fetching only after initView matters: the response handler fills mediaTypeArrayList
            // and the adapter that initView creates.
            getArticleInfo();
            uploadtitle.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // 188: request code used when opening the picture selector
        if (responseCode == RESULT_OK && requestCode == 188) {
            // Each selected image is uploaded on its own from the compressed path that the picker
            // call asks for with compress(true); every upload call resets requestCode to 18.
            selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                uri = selectList.get(i).getCompressPath();
                fileUpload(new File(selectList.get(i).getCompressPath()));
            }
        }
    }

    private void initView() throws Exception {
        mediaTypeArrayList = new ArrayList<>();
        // Attachments are shown five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        adapter = new MyAdminUploadAdapter(CommentAdminDetailAcy.this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Registering mHandler lets messages with what 2, carrying a file uri and name, start
        // uploads.
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyAdminUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int pos) {
                // Without storage read permission the tap only asks for it (request code 3) and
                // does nothing else; the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(CommentAdminDetailAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CommentAdminDetailAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            3);
                } else {
                    // Style 2 tasks pick images through the gallery and style 1 tasks use
                    // selectFile; admins get neither.
                    if (!isadmin && item.getTaskStyle() == 2) {
                        // Refuses the picker when the grid holds exactly zpzMediaNum + 1 entries;
                        // for example, 4 loaded files give zpzMediaNum 3 and size 4, so the tap is
                        // refused until the list size changes.
                        if ((zpzMediaNum == (mediaTypeArrayList.size() - 1))) {
                            ProjectUtil.show(CommentAdminDetailAcy.this, "转评赞任务不能提交多个文件!");
                            return;
                        }
                        PictureSelector.create(CommentAdminDetailAcy.this)
                                .openGallery(PictureMimeType.ofImage())
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                .rotateEnabled(true)//裁剪是否可旋转图片 true or false
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                                .minSelectNum(zpzMediaNum)
                                .maxSelectNum(zpzMediaNum)
                                .enableCrop(false)
                                .withAspectRatio(3, 4)
                                .compress(true)
                                .forResult(188);
                    } else if (!isadmin && item.getTaskStyle() == 1) {
                        selectFile();
                    }
                }
            }
        });
        adapter.setClickDeletListener(new MyAdminUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int pos) {
                // The adapter is emptied and refilled from the list so its contents follow the
                // removal at pos.
                adapter.clearList();
                mediaTypeArrayList.remove(pos);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });
        adapter.setClickItemListener(new ClickItemListener<MediaType>() {
            @Override
            public void clickItem(MediaType data, int pos) {
                // Opens the attachment screen with a FileBean carrying only the tapped entry's
                // name.
                Intent intent = new Intent(CommentAdminDetailAcy.this, AttachUploadAcy.class);
                FileBean fileBean = new FileBean();
                fileBean.setName(data.getName());
                intent.putExtra("filebean",fileBean);
                CommentAdminDetailAcy.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        // requestCode holds the code of the last request started, so each branch assumes the
        // response belongs to that request.
        switch (requestCode) {
            case ARTICLEINFO: // article info
                Log.w("ct--", "ARTICLEINFO data == " + result);
                // The post is parsed and shown, and only then is the review reason requested, so
                // commentDetailBean is set before getCheckreason reads its id; a setViewData
                // failure is printed but the reason fetch still runs.
                commentDetailBean = JSON.parseObject(result, new TypeReference<CommentDetailBean>() {
                });
                try {
                    setViewData(commentDetailBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getCheckreason();
                break;
            case FILEUPLOAD: // file upload
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    if (!isadmin && item.getTaskStyle() == 2) {
                        // Counts successful uploads for style 2 tasks only.
                        uploadNum++;
                    }
                    ProjectUtil.show(CommentAdminDetailAcy.this, "文件上传成功!");
                    MediaType type = new MediaType();
                    type.setFilePath(uploadResult.getFileUrl());
                    type.setName(uploadResult.getFileName());
                    // The uploaded file's id string becomes the entry's img value, which
                    // submission later sends back as the FileBean id; a non-numeric id throws
                    // here.
                    type.setImg(Integer.parseInt(uploadResult.getId()));
                    // The type comes from the uri field last stored by mHandler or the gallery
                    // result, not from this upload's path.
                    type.setType(uri);
                    adapter.clearList();
                    mediaTypeArrayList.add(type);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }

                break;
            case GETCHECKREASON: // check reason
                CheckReason reason = JSON.parseObject(result, new TypeReference<CheckReason>() {
                });
                // Only the first reason in the list is shown; an empty or null list leaves the
                // review fields untouched.
                List<CheckReason.Result> list = reason.getResult();
                if (list != null && list.size() != 0) {
                    setPishi(list.get(0));
                }
                break;
            case EDITARRTICLEURL: // article url / article info submitted
                BaseBean baseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                // Return code "100" counts as success: the link field is locked and the submit bar
                // hidden. Any other code leaves the form as it is, with no message.
                if (baseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功!");
                    txtlink.setEnabled(false);
                    layoutsumbit.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fills the reviewer, review date and review text; the date string is converted by
     * DateHelper.strToDateLong before display.
     */
    private void setPishi(CheckReason.Result result) {
        txtpishicontent.setText(result.getCheckReason());
        String time = result.getCheckDate();
        txtadate.setText(DateHelper.strToDateLong(time));
        txtadmin.setText(result.getUserName());
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }


    private void setViewData(CommentDetailBean result) throws Exception {
        // Attachment entries come from the post's file data JSON array; an empty file data string
        // skips this whole block and leaves zpzMediaNum unchanged.
        if (!StringUtil.isNull(result.getFileData())) {
            List<FileBean> list = JSONObject.parseArray(result.getFileData(), FileBean.class);
            if (list != null && list.size() > 0) {
                layoutattach.setVisibility(View.VISIBLE);
                ArrayList<MediaType> mediaTypes = new ArrayList<>();
                for (FileBean fileBean : list) {
                    MediaType mediaType = new MediaType();
                    mediaType.setName(fileBean.getName());
                    // A non-numeric file id is ignored, leaving img at its default while the entry
                    // is still added.
                    try {
                        mediaType.setImg(Integer.parseInt(fileBean.getId()));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // The path is set to the file name, so loaded files pass the name-and-path
                    // check when the form is submitted.
                    mediaType.setFilePath(fileBean.getName());
                    mediaTypes.add(mediaType);
                    mediaTypeArrayList.add(mediaType);
                }
                // Entries were added to both lists, but the field is then replaced by the fresh
                // mediaTypes list, so the grid shows exactly the parsed files without duplicates.
                mediaTypeArrayList = mediaTypes;
                adapter.clearList();
                adapter.addAllAdapter(mediaTypeArrayList);
            } else {
                layoutattach.setVisibility(View.GONE);
            }
            // For example, 3 parsed files give zpzMediaNum 2.
            zpzMediaNum = mediaTypeArrayList.size() - 1;
        }
        if (!isadmin && item.getTaskStyle() == 2) {
            // The hint shows the zpzMediaNum limit for style 2 tasks.
            layoutattachtxt.setText("支持png格式，大小限制5M以内，限制上传" + zpzMediaNum + "个");
        }
        txttitle.setText(result.getTitle());
        // Article type "1" shows the link and attachments and enables every field. Other types
        // branch on status: 2 opens only the link field with an approval hint, 3 enables the text
        // fields with the link hidden, and any other status shows the link read-only with no
        // submit bar.
        if (result.getArticleType().equals("1")) {
            layoutattach.setVisibility(View.VISIBLE);
            linklayout.setVisibility(View.VISIBLE);
            linkline.setVisibility(View.VISIBLE);
            txtlink.setText(result.getUrl());
            layoutsumbit.setVisibility(View.GONE);
            llBootom.setVisibility(View.GONE);
            layoutsumbit.setVisibility(View.VISIBLE);
            txttitle.setEnabled(true);
            txtcontext.setEnabled(true);
            txtlink.setEnabled(true);
            txtremark.setEnabled(true);
            txtmajia.setEnabled(true);
        } else {
            llBootom.setVisibility(View.GONE);
            if (result.getStatus() == 2) {
                linklayout.setVisibility(View.VISIBLE);
                linkline.setVisibility(View.VISIBLE);
                layoutsumbit.setVisibility(View.VISIBLE);
                txtlink.setText(result.getUrl());
                txtlink.setEnabled(true);
                txtlink.setHint("帖文已审核通过，请添加帖文链接。");
            } else if (result.getStatus() == 3) {
                linklayout.setVisibility(View.GONE);
                linkline.setVisibility(View.GONE);
                layoutsumbit.setVisibility(View.VISIBLE);
                txttitle.setEnabled(true);
                txtcontext.setEnabled(true);
                txtremark.setEnabled(true);
                txtmajia.setEnabled(true);
            } else {
                linklayout.setVisibility(View.VISIBLE);
                linkline.setVisibility(View.VISIBLE);
                layoutsumbit.setVisibility(View.GONE);
                txtlink.setText(result.getUrl());
                txtlink.setEnabled(false);
            }
        }

        txtcontext.setText(result.getContent());
        txtremark.setText(result.getRemark());
        txtmajia.setText(result.getAuthor());
        tv_detail_reject.setText(result.getCheckReason());

        // The praise count is posted to baseHandler as a message with what 0.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = result.getPraiseNum();
        baseHandler.sendMessage(msg);
        // This final block overrides the enabled states and submit visibility chosen above: admins
        // get a read-only form with no submit bar, and everyone else an editable form with it.
        if (isadmin) {
            txttitle.setEnabled(false);
            txtcontext.setEnabled(false);
            txtlink.setEnabled(false);
            txtremark.setEnabled(false);
            txtmajia.setEnabled(false);
            layoutsumbit.setVisibility(View.GONE);
        } else {
            txttitle.setEnabled(true);
            txtcontext.setEnabled(true);
            txtlink.setEnabled(true);
            txtremark.setEnabled(true);
            txtmajia.setEnabled(true);
            layoutsumbit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the post by id without a progress dialog, sending the stored cookie as header; the
     * reply reaches onSuccess under code 14.
     */
    public void getArticleInfo() throws Exception {
        this.requestCode = ARTICLEINFO;
        ArticleInfoApi api = new ArticleInfoApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setId("" + id);
        pClass.startHttpRequest(this, api);
    }

    /**
     * Messages with what 2 carry a HashMap with "uri" and "name"; the uri is kept in the field and
     * the file at it is uploaded.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    uri = map.get("uri");
                    String name = map.get("name");
                    fileUpload(new File(uri));
                    break;
            }
        }
    };
    /**
     * Last uri received through mHandler or the gallery result, also copied into each uploaded
     * entry's type.
     */
    String uri;

    private void fileUpload(File file) {
        this.requestCode = FILEUPLOAD;
        UploadFileApi api = new UploadFileApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setmContext(this);
        // requestCode is already 18 when a file over 50 MB (52,428,800 bytes) is refused, and no
        // request is sent.
        if (file.length() > 1024 * 1024 * 50) {
            ProjectUtil.show(this, "文件大小大于50MB,上传失败!");
            return;
        }
        api.setImg(file);
        pClass.startHttpRequest(this, api);
    }

    /**
     * Asks for the post's review reason by its id; the answer arrives under code 26.
     */
    private void getCheckreason() {
        this.requestCode = GETCHECKREASON;
        GetCheckReasonApi api = new GetCheckReasonApi();
        api.setShowProgress(true);
        api.setHeader(app.getCookie());
        api.setArticleId(commentDetailBean.getId() + "");
        pClass.startHttpRequest(this, api);
    }

    /**
     * Sends the link and text of posts whose type is not "1" under code 25; the caller passes the
     * edited author.
     */
    public void upArticleUrl(String title, String content, String url, String remark, String author) {
        this.requestCode = EDITARRTICLEURL;
        AddArticleUrlApi api = new AddArticleUrlApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(commentDetailBean.getId() + "");
        api.setTaskId(commentDetailBean.getTaskId() + "");
        api.setTitle(title);
        api.setContent(content);
        api.setUrl(url);
        api.setRemark(remark);
        api.setAuthor(author);
        // Only entries with both a name and a path become FileBeans (img as id, plus name); file
        // data is left unset when none qualify.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> list = new ArrayList<>();
            for (int i = 0; i < mediaTypeArrayList.size(); i++) {
                MediaType mediaType = mediaTypeArrayList.get(i);
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    FileBean fileBean = new FileBean(mediaType.getImg() + "", mediaType.getName());
                    list.add(fileBean);
                }
            }
            if (list.size() > 0) {
                api.setFileData(list);
            }
        }
        pClass.startHttpRequest(this, api);
    }
    @OnClick(R.id.layoutsumbit)
    public void onViewClicked() {
        // For style 2 tasks, submitting requires zpzMediaNum to equal the list size minus one, the
        // same relation that refuses the picker.
        if (!isadmin && item.getTaskStyle() == 2) {
            if (zpzMediaNum != (mediaTypeArrayList.size() - 1)) {
                ProjectUtil.show(CommentAdminDetailAcy.this, "请提交附件!");
                return;
            }
        }
        // Type "1" posts go through upArticleInfo with the edited author, and all others through
        // upArticleUrl, also with the edited author.
        if (commentDetailBean.getArticleType().equals("1")) {
            upArticleInfo(txttitle.getText().toString().trim(), txtcontext.getText().toString().trim(),
                    txtlink.getText().toString().trim(), txtremark.getText().toString().trim(),
                    txtmajia.getText().toString().trim());
        } else {
            upArticleUrl(txttitle.getText().toString().trim(), txtcontext.getText().toString().trim(),
                    txtlink.getText().toString().trim(), txtremark.getText().toString().trim(),
                    txtmajia.getText().toString().trim());

        }
    }
    /**
     * Same payload as upArticleUrl but sent through EditArticleInfoApi, so a type "1" post's
     * title, content, link, remark, author and attachments are edited in one call under code 25.
     */
    public void upArticleInfo(String title, String content, String url, String remark, String author) {
        this.requestCode = EDITARRTICLEURL;
        EditArticleInfoApi api = new EditArticleInfoApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(commentDetailBean.getId() + "");
        api.setTaskId(commentDetailBean.getTaskId() + "");
        api.setTitle(title);
        api.setContent(content);
        api.setUrl(url);
        api.setRemark(remark);
        api.setAuthor(author);
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> list = new ArrayList<>();
            for (int i = 0; i < mediaTypeArrayList.size(); i++) {
                MediaType mediaType = mediaTypeArrayList.get(i);
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    FileBean fileBean = new FileBean(mediaType.getImg() + "", mediaType.getName());
                    list.add(fileBean);
                }
            }
            if (list.size() > 0) {
                api.setFileData(list);
            }
        }
        pClass.startHttpRequest(this, api);
    }

}
