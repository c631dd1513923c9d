/*
 * Shows one submitted article for a task and lets the user edit and resubmit it, attach files, or
 * add a post link. onCreate builds the screen, binds the views and requests the article details.
 * Every response arrives in onSuccess, which switches on the shared requestCode field that each
 * request method sets just before starting its call. Loading the details (14) fills the form and
 * then requests the check reason (26). A picked file goes through mHandler to fileUpload (18), and
 * the submit button sends either the text-edit request or the link request (both 25).
 * mediaTypeArrayList is the attachment list shared by the grid, the upload result and both submit
 * requests.
 */
package elmemex.com.wp.view.activity.acy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.AddArticleUrlApi;
import elmemex.com.wp.api.EditArticleInfoApi;
import elmemex.com.wp.api.GetCheckReasonApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.ZmArticleInfoApi;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.MyUploadAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.CheckReason;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.bean.ZmCommentDetailBean;

import static elmemex.com.wp.api.netcode.RequestCode.ARTICLEINFO;
import static elmemex.com.wp.api.netcode.RequestCode.EDITARRTICLEURL;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.GETCHECKREASON;

public class ZmCommentDetailAcy extends BaseActivity {
    /**
     * Set by response 14. getCheckreason, onViewClicked and both submit methods read it, so they
     * assume that response has already arrived.
     */
    private ZmCommentDetailBean commentDetailBean;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.linklayout)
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
    private MyUploadAdapter adapter;
    /**
     * Attachments shown in the grid and sent on submit. Entries with a blank name or file path are
     * skipped when the submit request is built.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    /**
     * Path of the last file handed to mHandler. When its upload succeeds, it is stored as the type
     * of the new MediaType.
     */
    String uri;
    /**
     * Row passed in the intent extra "task". Only its id is read, to request the details.
     */
    private CommentListZmBean.Result taskBean;
    private LinearLayout llMinenfo;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer layout supplies the top bar and the ll_minenfo container. The detail form is
        // inflated separately and added into that container.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("特约投稿", true, this, llMinenfo);
        View mineinfview = LayoutInflater.from(this).inflate(R.layout.zmcomment_detail, null);
        llMinenfo.addView(mineinfview);

        setContentView(view);
        // Must be read before getArticleInfo, which uses its id.
        taskBean = (CommentListZmBean.Result) getIntent().getSerializableExtra("task");
        // Views are looked up inside mineinfview, the inflated detail layout.
        ButterKnife.bind(this, mineinfview);
        initView();
        getArticleInfo();
        uploadtitle.setVisibility(View.GONE);
    }

    private void initView() {

        mediaTypeArrayList = new ArrayList<>();
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(layoutManager);
        adapter = new MyUploadAdapter(this, mediaTypeArrayList, app);
        //设置适配器

        uploadrecyle.setAdapter(adapter);

        // Registers mHandler with the base activity. A what==2 message on it carries the picked
        // file's uri and name.
        setmHandler(mHandler);

        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {

                // Without storage read permission, a tap only requests it, with code 3. selectFile
                // runs only when the permission is already granted.
                if (ContextCompat.checkSelfPermission(ZmCommentDetailAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ZmCommentDetailAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    selectFile();
                }
            }
        });


        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                // The adapter is cleared and then refilled from mediaTypeArrayList after the
                // removal, so the grid keeps the list's order.
                adapter.clearList();
                mediaTypeArrayList.remove(position);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });
        adapter.setClickItemListener(new ClickItemListener<MediaType>() {
            @Override
            public void clickItem(MediaType type, int position) {
                // Tapping an attachment opens AttachUploadAcy with a FileBean that holds only the
                // file name.
                Intent intent = new Intent(ZmCommentDetailAcy.this, AttachUploadAcy.class);
                FileBean fileBean = new FileBean();
                fileBean.setName(type.getName());
                intent.putExtra("filebean", fileBean);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onSuccess(String result) {

        // requestCode holds the value set by the most recent request method, so each case assumes
        // the response belongs to that request.
        switch (requestCode) {
            // 获取投稿详情
            case ARTICLEINFO:
                // The check reason request needs commentDetailBean's id, so it starts only after
                // the bean is parsed and shown.
                commentDetailBean = JSON.parseObject(result, new TypeReference<ZmCommentDetailBean>() {
                });
                setViewData(commentDetailBean);
                getCheckreason();
                break;
            // 获取审核批示
            case GETCHECKREASON:
                CheckReason checkReason = JSON.parseObject(result, new TypeReference<CheckReason>() {
                });
                List<CheckReason.Result> results = checkReason.getResult();
                // Only the first check reason is shown. An empty or missing list leaves the review
                // fields unchanged.
                if (results != null && results.size() != 0) {
                    setPishi(results.get(0));
                }
                break;
            // 上传文件
            case FILEUPLOAD:
                // A successful upload becomes a new grid cell: the file URL becomes the path, the
                // id becomes img through Integer.parseInt (which throws on a non-numeric value),
                // and uri becomes the type.
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    ProjectUtil.show(ZmCommentDetailAcy.this, "文件上传成功!");
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    mediaType.setType(uri);
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
            // 提交投稿
            case EDITARRTICLEURL:
                BaseBean baseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                // Only return code "100" counts as success. On success the link field is locked
                // and the submit button hidden. Any other code leaves the form as it is and shows
                // no message.
                if (baseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(ZmCommentDetailAcy.this, "提交成功!");
                    txtlink.setEnabled(false);
                    layoutsumbit.setVisibility(View.GONE);

                }

                break;
        }
    }

    /**
     * Fills the review panel with the comment text, the check date formatted by
     * DateHelper.strToDateLong, and the reviewer name.
     */
    private void setPishi(CheckReason.Result results) {
        txtpishicontent.setText(results.getCheckReason());
        txtadate.setText(DateHelper.strToDateLong(results.getCheckDate()));
        txtadmin.setText(results.getUserName());
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    /**
     * Sets content, visibility and editability from the article. Attachments are parsed from the
     * fileData JSON array. Type "1" makes every field editable and shows the link and submit
     * button. Other types depend on status: 2 opens only the link for entry, 3 hides the link and
     * opens the text fields, and anything else shows the link read-only with no submit button.
     */
    private void setViewData(ZmCommentDetailBean bean) {
        if (!StringUtil.isNull(bean.getFileData())) {
            List<FileBean> fileBeans = JSONObject.parseArray(bean.getFileData(), FileBean.class);
            if (fileBeans != null && fileBeans.size() > 0) {
                layoutattach.setVisibility(View.VISIBLE);
                ArrayList<MediaType> mediaTypes = new ArrayList<>();
                for (FileBean fileBean : fileBeans) {
                    MediaType mediaType = new MediaType();
                    mediaType.setName(fileBean.getName());
                    // An id that is not an integer leaves img unset, but the file is still listed.
                    try {
                        mediaType.setImg(Integer.parseInt(fileBean.getId()));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // The name is also stored as the path, so the entry passes the non-blank path
                    // check in both submit methods.
                    mediaType.setFilePath(fileBean.getName());
                    mediaTypes.add(mediaType);
                    mediaTypeArrayList.add(mediaType);
                }
                // mediaTypeArrayList now points at mediaTypes, which holds only the parsed files.
                // The adapter is then refilled from it.
                mediaTypeArrayList = mediaTypes;
                adapter.clearList();
                adapter.addAllAdapter(mediaTypeArrayList);

            } else {
                layoutattach.setVisibility(View.GONE);
            }
        }

        txttitle.setText(bean.getTitle());
        if (bean.getArticleType().equals("1")) {
            layoutattach.setVisibility(View.VISIBLE);
            linklayout.setVisibility(View.VISIBLE);
            linkline.setVisibility(View.VISIBLE);
            txtlink.setText(bean.getUrl());
            layoutsumbit.setVisibility(View.GONE);
            llBootom.setVisibility(View.VISIBLE);
            layoutsumbit.setVisibility(View.VISIBLE);
            txttitle.setEnabled(true);
            txtcontext.setEnabled(true);
            txtlink.setEnabled(true);
            txtremark.setEnabled(true);
            txtmajia.setEnabled(true);

        } else {
            llBootom.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 2) {
                linklayout.setVisibility(View.VISIBLE);
                linkline.setVisibility(View.VISIBLE);
                layoutsumbit.setVisibility(View.VISIBLE);
                txtlink.setText(bean.getUrl());
                txtlink.setEnabled(true);
                txtlink.setHint("帖文已审核通过，请添加帖文链接。");
            } else if (bean.getStatus() == 3) {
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
                txtlink.setText(bean.getUrl());
                txtlink.setEnabled(false);

            }
        }

        txtcontext.setText(bean.getContent());
        txtremark.setText(bean.getRemark());
        txtmajia.setText(bean.getAuthor());
        // The praise count goes to baseHandler as message 0 and is handled by the base activity.
        Message message = new Message();
        message.what = 0;
        message.obj = bean.getPraiseNum();
        baseHandler.sendMessage(message);
    }


    /**
     * 获取特约投稿详情
     */
    public void getArticleInfo() {
        // onSuccess reads requestCode to decide how to parse the response, so it is set before the
        // request starts.
        requestCode = ARTICLEINFO;
        ZmArticleInfoApi mApi = new ZmArticleInfoApi();
        mApi.setShowProgress(showProgress);
        mApi.setHeader((app).getCookie());
        // Uses taskBean's id because commentDetailBean is not loaded yet.
        mApi.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, mApi);
    }


    /**
     * 上传文件
     */

    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        UploadFileApi mApi = new UploadFileApi();
        mApi.setShowProgress(true);
        mApi.setHeader((app).getCookie());
        mApi.setmContext(this);
        // The extension is the text after the last dot. For example, "clip.MP4" gives "MP4", which
        // is rejected because the comparison ignores case. A name with no dot gives -1 + 1 = 0, so
        // the whole name is compared. requestCode is already 18 when a video is rejected.
        if (!StringUtil.isNull(file.getName())) {
            String type = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            mApi.setImg(file);
        }
        // With a blank name no file is attached, but the request still starts.
        pClass.startHttpRequest(this, mApi);
    }

    private void getCheckreason() {
        requestCode = GETCHECKREASON;
        GetCheckReasonApi mApi = new GetCheckReasonApi();
        mApi.setShowProgress(true);
        mApi.setHeader((app).getCookie());
        // Uses the article id from the loaded details, not the task id.
        mApi.setArticleId(commentDetailBean.getId() + "");
        pClass.startHttpRequest(this, mApi);
    }


    /**
     * Handles message 2, whose map holds "uri" and "name". The uri is treated as a file path and
     * uploaded at once. Other message codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 2) {
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                uri = map.get("uri");
                String medianame = map.get("name");
                File file = new File(uri);
                fileUpload(file);
            }

        }
    };

    /**
     * 更新投稿--关联链接
     */
    public void upArticleUrl(String title, String content, String url, String remark, String author) {
        requestCode = EDITARRTICLEURL;
        AddArticleUrlApi mApi = new AddArticleUrlApi();
        mApi.setShowProgress(showProgress);
        mApi.setHeader((app).getCookie());
        mApi.setId(commentDetailBean.getId() + "");
        mApi.setTaskId(commentDetailBean.getTaskId() + "");
        mApi.setTitle(title);
        mApi.setContent(content);
        mApi.setUrl(url);
        mApi.setRemark(remark);
        mApi.setAuthor(author);
        // Only attachments with both a name and a path are sent, each as a FileBean of img as text
        // plus the name; for example, img 0 becomes "0". If none qualify, file data is left unset
        // rather than sent empty.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (StringUtil.isNull(mediaType.getName()) || StringUtil.isNull(mediaType.getFilePath())) {
                    continue;
                }
                FileBean fileBean = new FileBean(mediaType.getImg() + "", mediaType.getName());
                fileBeans.add(fileBean);
            }
            if (fileBeans.size() > 0) {
                mApi.setFileData(fileBeans);
            }
        }

        pClass.startHttpRequest(this, mApi);
    }

    @OnClick(R.id.layoutsumbit)
    public void onViewClicked() {
        // Type "1" articles go through the text-edit request and all others through the link
        // request. Both report back as request 25.
        if (commentDetailBean.getArticleType().equals("1")) {
            upArticleInfo(txttitle.getText().toString().trim(), txtcontext.getText().toString().trim(), txtlink.getText().toString().trim(),
                    txtremark.getText().toString().trim(), txtmajia.getText().toString().trim());
        } else {
            // The pen name is read from the pen-name field, as with the other text fields.
            upArticleUrl(txttitle.getText().toString().trim(), txtcontext.getText().toString().trim(), txtlink.getText().toString().trim(),
                    txtremark.getText().toString().trim(), txtmajia.getText().toString().trim());
        }

    }


    /**
     * 更新投稿-文本内容
     */
    public void upArticleInfo(String title, String content, String url, String remark, String author) {
        // Shares code 25 with upArticleUrl, so onSuccess handles both results the same way.
        requestCode = EDITARRTICLEURL;
        EditArticleInfoApi mApi = new EditArticleInfoApi();
        mApi.setShowProgress(showProgress);
        mApi.setHeader((app).getCookie());
        mApi.setId(commentDetailBean.getId() + "");
        mApi.setTaskId(commentDetailBean.getTaskId() + "");
        mApi.setTitle(title);
        mApi.setContent(content);
        mApi.setUrl(url);
        mApi.setRemark(remark);
        mApi.setAuthor(author);
        // Builds the attachment list by the same rule as upArticleUrl: entries with a blank name
        // or path are skipped, and file data is set only if at least one entry remains.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (StringUtil.isNull(mediaType.getName()) || StringUtil.isNull(mediaType.getFilePath())) {
                    continue;
                }
                FileBean fileBean = new FileBean(mediaType.getImg() + "", mediaType.getName());
                fileBeans.add(fileBean);
            }
            if (fileBeans.size() > 0) {
                mApi.setFileData(fileBeans);
            }
        }

        pClass.startHttpRequest(this, mApi);
    }
}
