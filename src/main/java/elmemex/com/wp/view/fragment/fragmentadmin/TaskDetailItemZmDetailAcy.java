/*
 * Loads one article by id, shows it for review and lets the reviewer submit an opinion with one of
 * two status codes. onCreate reads "itemid" and calls getInfo, and every response comes back
 * through onSuccess. onSuccess dispatches on the shared requestCode field, which each request
 * method sets just before it starts. The code-4 response fills commentDetailBean and the views and
 * then starts the reason request (code 26), whose response is ignored. Either submit button sends
 * ZmCheckArticle (code 49), and a returnCode of "100" closes the screen.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.GetCheckZmReasonApi;
import elmemex.com.wp.api.ZmArticleInfoApi;
import elmemex.com.wp.api.adminapi.ZmCheckArticle;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.ShowMediaAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.ZmCommentDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.CHECKARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.GETCHECKREASON;

public class TaskDetailItemZmDetailAcy extends BaseActivity {
    @BindView(R.id.txttitle)
    EditText txttitle;
    @BindView(R.id.titleline)
    View titleline;
    @BindView(R.id.ll_zmiten_title)
    LinearLayout ll_zmiten_title;
    @BindView(R.id.ll_zmiten_url)
    LinearLayout ll_zmiten_url;
    @BindView(R.id.txtlink)
    EditText txtlink;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.txtcontext)
    EditText txtcontext;
    @BindView(R.id.contentline)
    View contentline;
    @BindView(R.id.ll_zmiten_cotent)
    LinearLayout ll_zmiten_cotent;
    @BindView(R.id.txtmajia)
    EditText txtmajia;
    @BindView(R.id.typeline)
    View typeline;
    @BindView(R.id.ll_zmiten_type)
    LinearLayout ll_zmiten_type;
    @BindView(R.id.txtremark)
    EditText txtremark;
    @BindView(R.id.layoutattachtxt)
    TextView layoutattachtxt;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.layoutattach)
    LinearLayout layoutattach;
    @BindView(R.id.relayout)
    LinearLayout relayout;
    @BindView(R.id.tasksumbit1)
    LinearLayout tasksumbit1;
    @BindView(R.id.tasksumbit2)
    LinearLayout tasksumbit2;
    @BindView(R.id.mycommonrecyle)
    RecyclerView mycommonrecyle;
    @BindView(R.id.contentedit)
    EditText contentedit;
    private LinearLayout llMinenfo;
    /**
     * Read from the "itemid" intent extra and sent as the id in getInfo; it is null if the extra
     * is absent.
     */
    String itemid;
    private View view;
    @BindView(R.id.layoutbootom)
    LinearLayout layoutbootom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("查看详情", true, this, llMinenfo);
        View v = LayoutInflater.from(this).inflate(R.layout.zmitem_detail, null);
        llMinenfo.addView(v);
        setContentView(view);
        ButterKnife.bind(this);
        Log.w("ct--", "TaskDetailItemZmDetailAcy onCreate === ");

        try {
            itemid = getIntent().getStringExtra("itemid");
            // Binding against v resolves the fields of the inner item layout, so it must precede
            // initView and the later setViewData call.
            ButterKnife.bind(this, v);
            initView();
            uploadtitle.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        getInfo();
    }

    /**
     * Both buttons apply the same check to the trimmed opinion: if StringUtil.isNull reports it
     * empty, a toast is shown and nothing is sent. Otherwise tasksumbit1 sends status 4 and
     * tasksumbit2 sends status 3. If a button is pressed before the article has loaded,
     * checkArticle's use of commentDetailBean throws, and the exception is caught and printed
     * here.
     */
    @OnClick({R.id.tasksumbit1, R.id.tasksumbit2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tasksumbit1:
                String s2 = contentedit.getText().toString().trim();
                if (StringUtil.isNull(s2)) {
                    ProjectUtil.show(this, "请输入审核意见");
                } else {
                    try {
                        checkArticle(s2, 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tasksumbit2:
                String s3 = contentedit.getText().toString().trim();
                if (StringUtil.isNull(s3)) {
                    ProjectUtil.show(this, "请输入审核意见");
                } else {
                    try {
                        checkArticle(s3, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Null until the code-4 response is parsed. Both getCheckreason and checkArticle read its id.
     */
    private ZmCommentDetailBean commentDetailBean;

    @Override
    public void onSuccess(String s) {
        // The branch is chosen by the code of the most recently started request, because each
        // request overwrites requestCode. The normal order is getInfo (4), then getCheckreason
        // (26), then checkArticle (49) when the user submits.
        switch (requestCode) {
            case 4:
                Log.w("ct--", "taskzm detail item onSuccess IPUSH data == " + s);
                // The TypeReference tells fastjson which type to build, here the whole response
                // body as one ZmCommentDetailBean.
                commentDetailBean = JSON.parseObject(s, new TypeReference<ZmCommentDetailBean>() {
                });
                try {
                    setViewData(commentDetailBean);
                    // The reason request starts only after setViewData returns normally, because
                    // getCheckreason needs commentDetailBean's id.
                    getCheckreason();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GETCHECKREASON:
                break;
            case CHECKARTICLE:
                try {
                    // getString throws a JSONException when a key is missing, and that exception
                    // is caught below. Only "100" counts as success; any other code shows the
                    // server's returnMsg and keeps the screen open.
                    JSONObject j = new JSONObject(s);
                    String result = j.getString("returnCode");
                    if (result.equals("100")) {
                        ProjectUtil.show(this, "操作成功!");
                        finish();
                    } else {
                        ProjectUtil.show(this, j.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Title, url, content and website type name are each optional: a null value hides both the row
     * and its separator line. An empty string is not null, so its row stays visible with blank
     * text.
     */
    private void setViewData(ZmCommentDetailBean commentDetailBean) throws Exception {
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        if (commentDetailBean.getTitle() == null) {
            ll_zmiten_title.setVisibility(View.GONE);
            titleline.setVisibility(View.GONE);
        } else {
            txttitle.setText(commentDetailBean.getTitle());
        }
        if (commentDetailBean.getUrl() == null) {
            ll_zmiten_url.setVisibility(View.GONE);
            linkline.setVisibility(View.GONE);
        } else {
            txtlink.setText(commentDetailBean.getUrl());
        }
        if (commentDetailBean.getContent() == null) {
            ll_zmiten_cotent.setVisibility(View.GONE);
            contentline.setVisibility(View.GONE);
        } else {
            txtcontext.setText(commentDetailBean.getContent());

        }
        if (commentDetailBean.getWebsiteTypeName() == null) {
            ll_zmiten_type.setVisibility(View.GONE);
            typeline.setVisibility(View.GONE);
        } else {
            txtmajia.setText(commentDetailBean.getWebsiteTypeName());
        }
        // The grid manager is attached whether or not any attachments follow, so the RecyclerView
        // always has a layout manager.
        uploadrecyle.setLayoutManager(gridLayoutManager1);
        txtremark.setText(commentDetailBean.getCreateDate());
        String fileData = commentDetailBean.getFileData();
        // Works like the attachment handling in TaskDetailItemDetailAcy: empty fileData leaves the
        // section as the layout declares it, an empty array hides it, and tapping a tile opens
        // AttachUploadAcy.
        if (!StringUtil.isNull(fileData)) {
            List<FileBean> beanList = com.alibaba.fastjson.JSONObject.parseArray(fileData, FileBean.class);
            if (beanList == null || beanList.size() == 0) {
                layoutattach.setVisibility(View.GONE);
            } else {
                layoutattach.setVisibility(View.VISIBLE);
                ShowMediaAdapter showMediaAdapter = new ShowMediaAdapter(this, beanList, app);
                uploadrecyle.setAdapter(showMediaAdapter);
                showMediaAdapter.setClickMedia(new ClickItemListener<FileBean>() {
                    @Override
                    public void clickItem(FileBean item, int position) {
                        Intent intent = new Intent(TaskDetailItemZmDetailAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", item);
                        startActivity(intent);
                    }
                });
            }
        }
        // The bottom submit area is hidden only when the loaded status equals 3, the value that
        // tasksumbit2 submits.
        if (commentDetailBean.getStatus() != 3) {
            layoutbootom.setVisibility(View.VISIBLE);
        } else {
            layoutbootom.setVisibility(View.GONE);
        }
    }

    /**
     * showProgress and pageNo are inherited from BaseActivity and are passed through unchanged
     * together with the cookie header.
     */
    public void getInfo() {
        requestCode = 4;
        ZmArticleInfoApi getCheckListByModuleAndIdApi = new ZmArticleInfoApi();
        getCheckListByModuleAndIdApi.setShowProgress(showProgress);
        getCheckListByModuleAndIdApi.setHeader(app.getCookie());
        getCheckListByModuleAndIdApi.setId(itemid);
        getCheckListByModuleAndIdApi.setPageNo(pageNo);
        pClass.startHttpRequest(this, getCheckListByModuleAndIdApi);
    }

    private void getCheckreason() {
        requestCode = GETCHECKREASON;
        GetCheckZmReasonApi getCheckZmReasonApi = new GetCheckZmReasonApi();
        getCheckZmReasonApi.setShowProgress(true);
        getCheckZmReasonApi.setHeader(app.getCookie());
        // The id is turned into a string by concatenation because setArticleId is given a String
        // here.
        getCheckZmReasonApi.setArticleId("" + commentDetailBean.getId());
        pClass.startHttpRequest(this, getCheckZmReasonApi);
    }

    public void checkArticle(String content, int status) throws Exception {
        requestCode = CHECKARTICLE;
        ZmCheckArticle checkArticle = new ZmCheckArticle();
        checkArticle.setShowProgress(false);
        checkArticle.setHeader(app.getCookie());
        checkArticle.setCheckReason(content);
        checkArticle.setStatus(status);
        // The id comes from the loaded article rather than from itemid, so this call depends on
        // the code-4 response having arrived.
        checkArticle.setId(commentDetailBean.getId());
        pClass.startHttpRequest(this, checkArticle);
    }

}
