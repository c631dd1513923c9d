/*
 * Shows one post's review details, lets a non-admin edit and resubmit it, and manages its
 * attachments. onCreate reads the id and isadmin extras and calls getArticleInfo. Every request
 * first sets the shared requestCode, and onSuccess branches on that value: 14 parses the detail,
 * applies the field flags in initParmView, fills the views in setViewData and then asks for the
 * check reason (26); 18 appends an uploaded file to mediaTypeArrayList; 25 confirms a submit.
 * An upload or submit started while a reply is pending is queued and sent once that reply has come.
 * Attachments go from the adapter's add click through PictureSelector or selectFile, then to
 * onActivityResult or mHandler, and then to fileUpload. The submit click checks the fields against
 * the flag strings and then sends either upArticleInfo or upArticleUrl.
 */
package elmemex.com.wp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import elmemex.com.wp.view.adapter.MyUploadAdapter;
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

/**
 * 审核详情
 */
public class CommentDetailAcy extends BaseActivity {

    @BindView(R.id.txttitle)
    EditText txttitle;
    @BindView(R.id.txtlink)
    EditText txtlink;
    @BindView(R.id.txtcontext)
    EditText txtcontext;
    @BindView(R.id.txtmajia)
    EditText txtmajia;
    @BindView(R.id.layoutsumbit)
    LinearLayout layoutsumbit;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.txtremark)
    EditText txtremark;
    @BindView(R.id.txtpishicontent)
    TextView txtpishicontent;
    @BindView(R.id.txtadmin)
    TextView txtadmin;
    @BindView(R.id.txtadate)
    TextView txtadate;
    @BindView(R.id.ll_bootom)
    LinearLayout llBootom;
    @BindView(R.id.ll_parm_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_parm_title)
    TextView tv_title;
    @BindView(R.id.ll_parm_url)
    LinearLayout ll_url;
    @BindView(R.id.tv_parm_url)
    TextView tv_url;
    @BindView(R.id.ll_parm_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_parm_content)
    TextView tv_content;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.tv_attach)
    TextView tv_attach;
    @BindView(R.id.ll_parm_author)
    LinearLayout ll_author;
    @BindView(R.id.tv_parm_author)
    TextView tv_author;
    @BindView(R.id.tv_detail_reject)
    TextView tv_reject;
    @BindView(R.id.ll_comment_reject)
    LinearLayout ll_comment_reject;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    /**
     * Each flag holds at least two characters from the detail response: a first char of '0' hides
     * the field's row, and a second char of '0' hides its required marker. onViewClicked also
     * reads the second char as the required flag.
     */
    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    private String parmAuthor;
    private View view;
    private LinearLayout llMinenfo;
    /**
     * Images returned by the picker; each one is uploaded on its own in onActivityResult.
     */
    private List<LocalMedia> selectList;
    /**
     * Attachments behind the upload grid. setViewData swaps the reference for a new list, and
     * after every add or delete the adapter is cleared and refilled from this list.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    @BindView(R.id.layoutattachtxt)
    TextView layoutattachtxt;
    /**
     * Attachment limit for taskStyle 2, derived in setViewData from the loaded attachment count: 5
     * stays 5, and any other count n gives n - 1, so 3 loaded files give 2.
     */
    private int zpzMediaNum = 0;//评赞转附件上传个数
    private int id;
    /**
     * Counts successful uploads for taskStyle 5 and is only incremented in onSuccess.
     */
    private int uploadNum = 0;
    private CommentDetailBean commentDetailBean;
    private MyUploadAdapter adapter;
    /**
     * Path last passed in through mHandler; onSuccess stores it as the type of each newly uploaded
     * MediaType.
     */
    String uri;
    private boolean isadmin;
    /**
     * Set while a request is unanswered; uploads and submits started meanwhile wait in
     * queuedRequests, so each reply arrives under its own requestCode.
     */
    private boolean requestPending = false;
    private final List<Runnable> queuedRequests = new ArrayList<>();
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;

    /**
     * Only handles messages with what 2. Their obj must be a map with a "uri" key, and the file at
     * that path is uploaded; the "name" value is read but not used.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                Log.w("ct--", "CommentDetailAcy handleMessage == ");
                HashMap<String, String> hashMap = (HashMap<String, String>) msg.obj;
                uri = hashMap.get("uri");
                String name = hashMap.get("name");
                fileUpload(new File(uri));
            }
        }
    };
    /**
     * List entry passed in only for non-admins and left null for admins, so every read of
     * getTaskStyle comes after a !isadmin check that short-circuits.
     */
    CommentListBean.Result item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task-detail layout is the outer frame. The top bar and the comment_detail view are
        // placed inside its ll_minenfo container before the content view is set.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("查看帖文", true, this, llMinenfo);

        View v = LayoutInflater.from(this).inflate(R.layout.comment_detail, null);
        llMinenfo.addView(v);

        setContentView(view);
        ButterKnife.bind(this);

        // Any failure during setup or the first request is only printed, and the screen stays as
        // it was.
        try {
            Intent intent = getIntent();
            // A missing id extra gives 0, and that value is still sent in the detail request.
            id = intent.getIntExtra("id", 0);
            isadmin = intent.getBooleanExtra("isadmin", false);
            if (!isadmin) {
                item = (CommentListBean.Result) intent.getSerializableExtra(("item"));
            }

            // Binds a second time against v so that fields inside the inflated comment_detail view
            // are resolved from it.
            ButterKnife.bind(this, v);
            initView();
            getArticleInfo();

            // The upload title is hidden whatever role or task style applies.
            uploadtitle.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            Log.w("ct--", "CommentDetailAcy selectList size == " + selectList.size());
            // Each image starts its own upload, and each upload sets requestCode to 18 first.
            for (int i = 0; i < selectList.size(); i++) {
                fileUpload(new File(selectList.get(i).getCompressPath()));
            }
        }
    }

    private void initView() throws Exception {
        //初始化附件上传框
        mediaTypeArrayList = new ArrayList<>();
        // Attachments are shown in a five-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        adapter = new MyUploadAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);

        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {//添加附件监听
            @Override
            public void clickMedia(View v, int position) {
                // Without storage read permission it only makes the request (code 3) and opens
                // nothing, so the user has to tap again after granting it.
                if (ContextCompat.checkSelfPermission(CommentDetailAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CommentDetailAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    // taskStyle 2 picks images from the gallery and taskStyle 1 uses selectFile;
                    // admins and other styles get no picker.
                    if (!isadmin && item.getTaskStyle() == 2) {//评赞转附件上传
                        Log.w("ct--", "admin mediaTypeArrayList == " + mediaTypeArrayList.size());
                        // Refuses when the list already holds zpzMediaNum + 1 entries and more
                        // than one entry, for example a limit of 2 with 3 entries.
                        if (zpzMediaNum == (mediaTypeArrayList.size() - 1) && mediaTypeArrayList.size() > 1) {
                            ProjectUtil.show(CommentDetailAcy.this, "转评赞任务不能提交多个文件!");
                        } else {
                            // With an empty list the picker requires exactly zpzMediaNum images.
                            if (mediaTypeArrayList.size() == 0) {
                                PictureSelector.create(CommentDetailAcy.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .freeStyleCropEnabled(true)
                                        .showCropFrame(true)
                                        .rotateEnabled(true)
                                        .scaleEnabled(true)
                                        .minSelectNum(zpzMediaNum)//最小选择
                                        .maxSelectNum(zpzMediaNum)// 最大图片选择数量 int
                                        .enableCrop(false)
                                        .withAspectRatio(3, 4)
                                        .compress(true)// 是否压缩 true or false
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                Log.e("TAG", "=========>>>===" + zpzMediaNum + "====" + mediaTypeArrayList.size() + "====" + adapter.getItemCount());
                                // Remaining slots count one entry as not an attachment. For
                                // example, a limit of 3 with 2 entries gives 3 - (2 - 1) = 2
                                // images, used as both the minimum and the maximum.
                                int num = zpzMediaNum - (mediaTypeArrayList.size() - 1);
                                PictureSelector.create(CommentDetailAcy.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .freeStyleCropEnabled(true)
                                        .showCropFrame(true)
                                        .rotateEnabled(true)
                                        .scaleEnabled(true)
                                        .minSelectNum(num) //最小选择
                                        .maxSelectNum(num)// 最大图片选择数量 int
                                        .enableCrop(false)
                                        .withAspectRatio(3, 4)
                                        .compress(true)// 是否压缩 true or false
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        }
                    } else if (!isadmin && item.getTaskStyle() == 1) {
                        selectFile();
                    }
                }
            }
        });

        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {//删除附件监听
            @Override
            public void delete(View v, int position) {
                // Clears the adapter and refills it from the list so that its contents match after
                // the entry at that position is removed.
                adapter.clearList();
                mediaTypeArrayList.remove(position);
                adapter.addAllAdapter(mediaTypeArrayList);
                Log.e("TAG", "==========>>" + mediaTypeArrayList.size());
            }
        });

        adapter.setClickItemListener(new ClickItemListener<MediaType>() {//查看附件
            @Override
            public void clickItem(MediaType modle, int position) {
                // Opens AttachUploadAcy with a FileBean that carries only the name of the tapped
                // entry.
                Intent intent = new Intent(CommentDetailAcy.this, AttachUploadAcy.class);
                FileBean tmp = new FileBean();
                tmp.setName(modle.getName());
                intent.putExtra("filebean", tmp);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        // Dispatches on the shared requestCode; requests are sent one at a time, so it is the code
        // of the request that answered.
        requestPending = false;
        int i = requestCode;
        if (i == 14) {//帖文详情
            commentDetailBean = JSON.parseObject(result, new TypeReference<CommentDetailBean>() {
            });
            Log.w("ct--", "admin data ==" + result);
            // initParmView reads chars 0 and 1 of all five flags, so each one must be at least two
            // characters long.
            parmTitle = commentDetailBean.getParmTitle();
            parmUrl = commentDetailBean.getParmUrl();
            parmContent = commentDetailBean.getParmContent();
            parmAttach = commentDetailBean.getParmAttach();
            parmAuthor = commentDetailBean.getParmAuthor();
            initParmView();
            try {
                setViewData(commentDetailBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reason request is chained after the detail because it needs
            // commentDetailBean.getId().
            getCheckreason();
        } else if (i != 18) {
            if (i == 25) {//更新帖文
                BaseBean bb = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                // Only return code "100" counts as success: the link is locked and the submit
                // button is hidden. Any other code shows nothing here.
                if (bb.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功!");
                    txtlink.setEnabled(false);
                    layoutsumbit.setVisibility(View.GONE);
                }
            } else if (i == 26) {
                CheckReason cr = JSON.parseObject(result, new TypeReference<CheckReason>() {
                });
                List<CheckReason.Result> res = cr.getResult();
                // Only the first reason is shown; a missing or empty list leaves the reviewer
                // fields unchanged.
                if (res != null && res.size() != 0) {
                    setPishi(res.get(0));
                }
            }
        } else {//文件上传
            UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
            });
            if (uploadResult != null) {
                if (!isadmin && item.getTaskStyle() == 5) {
                    uploadNum++;
                }
                ProjectUtil.show(this, "文件上传成功!");
                MediaType mediaType = new MediaType();
                // The server's id is parsed to an int and stored as img, which the submit methods
                // later send back as the FileBean id.
                mediaType.setFilePath(uploadResult.getFileUrl());
                mediaType.setName(uploadResult.getFileName());
                mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                // uri is assigned only in mHandler, so uploads from the gallery keep whatever
                // value uri held before.
                mediaType.setType(uri);
                adapter.clearList();
                mediaTypeArrayList.add(mediaType);
                adapter.addAllAdapter(mediaTypeArrayList);

            }
        }
        runQueuedRequest();
    }

    private void runQueuedRequest() {
        if (!requestPending && !queuedRequests.isEmpty()) {
            queuedRequests.remove(0).run();
        }
    }

    /**
     * Applies each flag to its row and marker. For example, "10" shows the title row without its
     * required marker, and "0" followed by anything hides the whole row.
     */
    private void initParmView() {
        if ('0' == parmTitle.charAt(0)) {//是否展示
            ll_title.setVisibility(View.GONE);
        } else {
            if ('0' == parmTitle.charAt(1)) {//是否必填
                tv_title.setVisibility(View.GONE);
            }
        }
        if ('0' == parmUrl.charAt(0)) {//是否展示
            ll_url.setVisibility(View.GONE);
        } else {
            if ('0' == parmUrl.charAt(1)) {//是否必填
                tv_url.setVisibility(View.GONE);
            }
        }

        if ('0' == parmContent.charAt(0)) {//是否展示
            ll_content.setVisibility(View.GONE);
        } else {
            if ('0' == parmContent.charAt(1)) {//是否必填
                tv_content.setVisibility(View.GONE);
            }
        }

        if ('0' == parmAttach.charAt(0)) {//是否展示
            layoutattach.setVisibility(View.GONE);
        } else {
            if ('0' == parmAttach.charAt(1)) {//是否必填
                tv_attach.setVisibility(View.GONE);
            }
        }

        if ('0' == parmAuthor.charAt(0)) {//是否展示
            ll_author.setVisibility(View.GONE);
        } else {
            if ('0' == parmAuthor.charAt(1)) {//是否必填
                tv_author.setVisibility(View.GONE);
            }
        }

        // When all five rows end up hidden, the attachment row is forced visible and isAttach is
        // set, which makes onViewClicked apply the attachment count check.
        if (layoutattach.getVisibility() == View.GONE && ll_content.getVisibility() == View.GONE && ll_url.getVisibility() == View.GONE && ll_title.getVisibility() == View.GONE && ll_author.getVisibility() == View.GONE) {
            layoutattach.setVisibility(View.VISIBLE);
            isAttach = true;
        }
    }

    /**
     * Fills in the reviewer's comment, the check date converted by DateHelper.strToDateLong, and
     * the reviewer's name.
     */
    private void setPishi(CheckReason.Result data) {
        txtpishicontent.setText(data.getCheckReason());
        txtadate.setText(DateHelper.strToDateLong(data.getCheckDate()));
        txtadmin.setText(data.getUserName());
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        requestPending = false;
        runQueuedRequest();
        // After the base handling, a non-null display message is shown as a short toast; a null
        // message shows nothing.
        String msg = e.getDisplayMessage();
        if (msg != null) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void connectNetwork() {
        // No request is sent without a network, so no reply will clear the flag.
        requestPending = false;
        queuedRequests.clear();
        super.connectNetwork();
    }

    private void setViewData(CommentDetailBean commentDetailBean) throws Exception {

        if (!StringUtil.isNull(commentDetailBean.getFileData())) {
            // fileData is a JSON array parsed into FileBean objects; the grid is only rebuilt when
            // it yields at least one entry.
            List<FileBean> list = JSONObject.parseArray(commentDetailBean.getFileData(), FileBean.class);
            if (list != null && list.size() > 0) {
                ArrayList<MediaType> new_list = new ArrayList<>();
                for (FileBean fileBean : list) {
                    MediaType mediaType = new MediaType();
                    mediaType.setName(fileBean.getName());
                    try {
                        // A non-numeric id is swallowed, and img keeps the value MediaType starts
                        // with.
                        mediaType.setImg(Integer.parseInt(fileBean.getId()));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // filePath is set to the name, so loaded files pass the non-empty name and
                    // path filter used by the submit methods.
                    mediaType.setFilePath(fileBean.getName());
                    new_list.add(mediaType);
                    mediaTypeArrayList.add(mediaType);
                }
                // The list now holds only the loaded files; entries added earlier are dropped with
                // the old reference.
                mediaTypeArrayList = new_list;
                adapter.clearList();
                adapter.addAllAdapter(mediaTypeArrayList);

            }

            // Runs whenever fileData is non-empty, even if it parsed to nothing. Five entries keep
            // a limit of 5, and any other count n gives n - 1, so a single loaded file gives 0.
            if (mediaTypeArrayList.size() == 5) {
                zpzMediaNum = mediaTypeArrayList.size();
            } else {
                zpzMediaNum = mediaTypeArrayList.size() - 1;
            }
        }
        if (!isadmin && item.getTaskStyle() == 2) {
            // The hint shows the limit just derived, for example "限制上传2个" when 3 files were
            // loaded.
            layoutattachtxt.setText("支持png格式，大小限制5M以内，限制上传" + zpzMediaNum + "个");
        }
        txttitle.setText(commentDetailBean.getTitle());

        Log.w("ct--", "setViewData checkReason == " + commentDetailBean.getCheckReason());

        // The reject row appears only when the detail carries a non-empty check reason.
        if (TextUtils.isEmpty(commentDetailBean.getCheckReason())) {
            ll_comment_reject.setVisibility(View.GONE);
        } else {
            tv_reject.setText(commentDetailBean.getCheckReason());
        }
        // articleType "1" opens every field and shows the submit button. Other types depend on
        // status: 2 asks for the link, 3 reopens the text fields without a link row, and any other
        // status shows the link read-only.
        if (commentDetailBean.getArticleType().equals("1")) {
            linkline.setVisibility(View.VISIBLE);
            txtlink.setText(commentDetailBean.getUrl());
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
            if (commentDetailBean.getStatus() == 2) {
                linkline.setVisibility(View.VISIBLE);
                layoutsumbit.setVisibility(View.VISIBLE);
                txtlink.setText(commentDetailBean.getUrl());
                txtlink.setEnabled(true);
                txtlink.setHint("帖文已审核通过，请添加帖文链接。");
            } else if (commentDetailBean.getStatus() == 3) {
                linkline.setVisibility(View.GONE);
                layoutsumbit.setVisibility(View.VISIBLE);
                txttitle.setEnabled(true);
                txtcontext.setEnabled(true);
                txtremark.setEnabled(true);
                txtmajia.setEnabled(true);
            } else {
                linkline.setVisibility(View.VISIBLE);
                layoutsumbit.setVisibility(View.GONE);
                txtlink.setText(commentDetailBean.getUrl());
                txtlink.setEnabled(false);
            }
        }

        txtcontext.setText(commentDetailBean.getContent());
        txtremark.setText(commentDetailBean.getRemark());
        txtmajia.setText(commentDetailBean.getAuthor());
        // Sends the praise count to baseHandler with what 0; how it is displayed is decided there.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = commentDetailBean.getPraiseNum();
        baseHandler.sendMessage(msg);

        // This branch runs last and overrides the enabled states and submit visibility set above:
        // admins get read-only fields, and non-admins on an articleType "1" post get every field
        // editable plus the submit button.
        if (isadmin) {
            txttitle.setEnabled(false);
            txtcontext.setEnabled(false);
            txtlink.setEnabled(false);
            txtremark.setEnabled(false);
            txtmajia.setEnabled(false);
            layoutsumbit.setVisibility(View.GONE);
        } else if (commentDetailBean.getArticleType().equals("1")) {
            txttitle.setEnabled(true);
            txtcontext.setEnabled(true);
            txtlink.setEnabled(true);
            txtremark.setEnabled(true);
            txtmajia.setEnabled(true);
            layoutsumbit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 帖文详情
     *
     * @throws Exception
     */
    public void getArticleInfo() throws Exception {
        // The code has to be set before the request starts so that onSuccess takes the detail
        // branch.
        requestCode = ARTICLEINFO;
        ArticleInfoApi articleInfoApi = new ArticleInfoApi();
        articleInfoApi.setShowProgress(false);
        articleInfoApi.setHeader(app.getCookie());
        articleInfoApi.setId("" + id);
        requestPending = true;
        pClass.startHttpRequest(this, articleInfoApi);
    }

    private void fileUpload(final File file) {
        if (requestPending) {
            queuedRequests.add(new Runnable() {
                @Override
                public void run() {
                    fileUpload(file);
                }
            });
            return;
        }
        Log.w("ct--", "fileUpload size == " + file.length() + ",file === " + file);
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);

        // When the name is empty, no file is attached, but the request is still started.
        if (!StringUtil.isNull(file.getName())) {
            // The extension is the text after the last dot, or the whole name when there is no
            // dot, because lastIndexOf gives -1 and adding 1 gives 0. mp4 and 3gp are refused
            // before any request.
            String type = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            uploadFileApi.setImg(file);
        }
        requestPending = true;
        pClass.startHttpRequest(this, uploadFileApi);
    }

    /**
     * 审核不通过原因
     */
    private void getCheckreason() {
        // The reply takes the 26 branch of onSuccess, and only the first reason it returns is
        // shown.
        requestCode = GETCHECKREASON;
        GetCheckReasonApi getCheckReasonApi = new GetCheckReasonApi();
        getCheckReasonApi.setShowProgress(true);
        getCheckReasonApi.setHeader(app.getCookie());
        // Needs commentDetailBean, so it may only run after the detail reply has been parsed.
        getCheckReasonApi.setArticleId("" + commentDetailBean.getId());
        requestPending = true;
        pClass.startHttpRequest(this, getCheckReasonApi);
    }

    /**
     * Set only by initParmView when every field row is hidden, and read by onViewClicked.
     */
    private boolean isAttach = false;

    /**
     * 提交帖文链接及内容
     *
     * @param title
     * @param content
     * @param url
     * @param remark
     * @param author
     */
    public void upArticleUrl(final String title, final String content, final String url, final String remark, final String author) {
        if (requestPending) {
            queuedRequests.add(new Runnable() {
                @Override
                public void run() {
                    upArticleUrl(title, content, url, remark, author);
                }
            });
            return;
        }
        // Uses the same 25 branch as upArticleInfo, so both replies lock the link and hide the
        // submit button on return code "100".
        requestCode = EDITARRTICLEURL;
        AddArticleUrlApi addArticleUrlApi = new AddArticleUrlApi();
        addArticleUrlApi.setShowProgress(showProgress);
        addArticleUrlApi.setHeader(app.getCookie());
        addArticleUrlApi.setId("" + commentDetailBean.getId());
        addArticleUrlApi.setTaskId("" + commentDetailBean.getTaskId());
        addArticleUrlApi.setTitle(title);
        addArticleUrlApi.setContent(content);
        addArticleUrlApi.setUrl(url);
        addArticleUrlApi.setRemark(remark);
        addArticleUrlApi.setAuthor(author);
        // The check reason is always sent empty.
        addArticleUrlApi.setCheckReason("");
        // Only entries with both a name and a file path are sent, as a FileBean built from img as
        // a string plus the name. If none qualify, no file data is set at all.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> list = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    FileBean fileBean = new FileBean("" + mediaType.getImg(), mediaType.getName());
                    list.add(fileBean);
                }
            }
            if (list.size() > 0) {
                addArticleUrlApi.setFileData(list);
            }
        }
        requestPending = true;
        pClass.startHttpRequest(this, addArticleUrlApi);
    }

    @OnClick(R.id.layoutsumbit)
    public void onViewClicked() {

        Log.w("ct--", "admin isAttach == " + isAttach + ", parmAttach == " + parmAttach);

        String trim1 = this.txttitle.getText().toString().trim();
        String trim2 = this.txtlink.getText().toString().trim();
        String trim3 = this.txtcontext.getText().toString().trim();
        String trim4 = this.txtmajia.getText().toString().trim();

        // Stops only when all four texts are empty and the list has at most one entry, so one
        // attachment with empty fields is still refused.
        if (StringUtil.isNull(trim1) && StringUtil.isNull(trim2) && StringUtil.isNull(trim3) && StringUtil.isNull(trim4) && mediaTypeArrayList.size() <= 1) {
            ProjectUtil.show(this, "请填写完整再提交!");
            return;
        }

        // The attachment count check applies when isAttach is set or the attach flag is exactly
        // "11", meaning shown and required, and only for non-admin taskStyle 2.
        if ((isAttach || "11".equals(parmAttach))) {
            if (!isadmin && item.getTaskStyle() == 2) {//评赞转截图不能为空
                // Passes with exactly 5 entries or with zpzMediaNum + 1 entries; for example, a
                // limit of 2 needs 3 entries.
                if (mediaTypeArrayList.size() != 5 && zpzMediaNum != (mediaTypeArrayList.size() - 1)) {
                    ProjectUtil.show(this, "请提交附件!");
                    return;
                }
            }
        }

        // A flag of exactly "0" skips the check. Otherwise a second char of '1' makes an empty
        // field block the submit, and the same pattern repeats for the link, content and nickname.
        if (!"0".equals(parmTitle)) {
            if (StringUtil.isNull(txttitle.getText().toString()) && '1' == parmTitle.charAt(1)) {
                ToastUtils.showShort("请输入标题");
                return;
            }
        }

        if (!"0".equals(parmUrl)) {
            if (StringUtil.isNull(txtlink.getText().toString()) && '1' == parmUrl.charAt(1)) {
                ToastUtils.showShort("请输入链接");
                return;
            }
        }

        if (!"0".equals(parmContent)) {
            if (StringUtil.isNull(txtcontext.getText().toString()) && '1' == parmContent.charAt(1)) {
                ToastUtils.showShort("请输入内容");
                return;
            }
        }

        if (!"0".equals(parmAuthor)) {
            if (StringUtil.isNull(txtmajia.getText().toString()) && '1' == parmAuthor.charAt(1)) {
                ToastUtils.showShort("请输入昵称");
                return;
            }
        }
        // articleType "1" goes through upArticleInfo with a 200-character title limit and a
        // 50-character nickname limit on the trimmed text. Other types use upArticleUrl, which
        // sends the edited nickname as the author.
        if (commentDetailBean.getArticleType().equals("1")) {
            //提交前字符限制
            if (txttitle.getText().toString().trim().length() > 200) {
                ToastUtils.showShort("标题过长");
                return;
            }
            if (txtmajia.getText().toString().trim().length() > 50) {
                ToastUtils.showShort("昵称过长");
                return;
            }
            upArticleInfo(txttitle.getText().toString().trim()
                    , txtcontext.getText().toString().trim()
                    , txtlink.getText().toString().trim()
                    , txtremark.getText().toString().trim()
                    , txtmajia.getText().toString().trim());
        } else {
            upArticleUrl(txttitle.getText().toString().trim()
                    , txtcontext.getText().toString().trim()
                    , txtlink.getText().toString().trim()
                    , txtremark.getText().toString().trim()
                    , txtmajia.getText().toString().trim());
        }
    }

    /**
     * 更新帖文信息
     */
    public void upArticleInfo(final String title, final String content, final String url, final String remark, final String author) {
        if (requestPending) {
            queuedRequests.add(new Runnable() {
                @Override
                public void run() {
                    upArticleInfo(title, content, url, remark, author);
                }
            });
            return;
        }
        // Shares code 25 with upArticleUrl, so both replies go through the same success branch in
        // onSuccess.
        requestCode = EDITARRTICLEURL;
        EditArticleInfoApi editArticleInfoApi = new EditArticleInfoApi();
        editArticleInfoApi.setShowProgress(showProgress);
        editArticleInfoApi.setHeader(app.getCookie());
        editArticleInfoApi.setId("" + commentDetailBean.getId());
        editArticleInfoApi.setTaskId("" + commentDetailBean.getTaskId());
        editArticleInfoApi.setTitle(title);
        editArticleInfoApi.setContent(content);
        editArticleInfoApi.setUrl(url);
        editArticleInfoApi.setRemark(remark);
        editArticleInfoApi.setAuthor(author);
        // As in upArticleUrl, the check reason is sent empty, and only attachments with a name and
        // a path become file data.
        editArticleInfoApi.setCheckReason("");
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> list = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    FileBean fileBean = new FileBean("" + mediaType.getImg(), mediaType.getName());
                    list.add(fileBean);
                }
            }
            if (list.size() > 0) {
                editArticleInfoApi.setFileData(list);
            }
        }
        requestPending = true;
        pClass.startHttpRequest(this, editArticleInfoApi);
    }

}
