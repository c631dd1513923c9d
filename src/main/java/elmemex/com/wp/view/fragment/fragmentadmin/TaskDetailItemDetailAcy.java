/*
 * Shows a read-only detail screen for one TaskTgDetailItem.Result, which arrives in the intent
 * under "task". onCreate inflates a shared frame, puts the item layout inside its ll_minenfo
 * container, binds the views and calls setViewData. setViewData fills the text fields and, when
 * the item carries attachment JSON, shows a five-column grid of media; tapping a tile opens
 * AttachUploadAcy with that FileBean. Any exception while reading the extra or filling the views
 * is caught and printed, leaving the screen partly filled.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.AttachUploadAcy;
import elmemex.com.wp.view.adapter.ShowMediaAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.beanadmin.TaskTgDetailItem;

public class TaskDetailItemDetailAcy extends BaseActivity {
    @BindView(R.id.txttitle)
    EditText txttitle;
    @BindView(R.id.txtlink)
    EditText txtlink;
    @BindView(R.id.linklayout)
    LinearLayout linklayout;
    @BindView(R.id.linkline)
    View linkline;
    @BindView(R.id.txtcontext)
    EditText txtcontext;
    @BindView(R.id.txtmajia)
    EditText txtmajia;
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
    private LinearLayout llMinenfo;
    /**
     * Set only from the intent extra; if the extra is absent, this is null and setViewData's first
     * getter throws, which onCreate catches.
     */
    TaskTgDetailItem.Result item;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame is inflated with no parent so that initTopBar and the inner layout can be
        // attached into llMinenfo before it becomes the content view.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("查看详情", true, this, llMinenfo);
        View v = LayoutInflater.from(this).inflate(R.layout.tgitem_detail, null);
        llMinenfo.addView(v);
        setContentView(view);
        ButterKnife.bind(this);
        try {
            item= (TaskTgDetailItem.Result) getIntent().getSerializableExtra("task");
            // Binding against v resolves the fields declared in the inner item layout. It has to
            // run before setViewData, which reads every one of them.
            ButterKnife.bind(this, v);
            setViewData();
            // This runs only if setViewData returns normally; if setViewData throws, uploadtitle
            // keeps its layout visibility.
            uploadtitle.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the item's title, url, group name and user name into the four edit fields, and puts
     * the create date, converted by DateHelper.strToDateLong, into txtremark.
     */
    private void setViewData() throws Exception {
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this,5);
        uploadrecyle.setLayoutManager(gridLayoutManager1);
        txttitle.setText(item.getTitle());
        txtlink.setText(item.getUrl());
        txtcontext.setText(item.getGroupName());
        txtmajia.setText(item.getUserName());
        txtremark.setText(DateHelper.strToDateLong(item.getCreateDate()));
        String fileData = item.getFileData();
        // When fileData is reported null or empty, layoutattach is left as the layout declares it.
        // A parsed array with no entries, such as "[]", hides the section.
        if (!StringUtil.isNull(fileData)) {
            List<FileBean> beanList = JSONObject.parseArray(fileData, FileBean.class);
            if (beanList == null || beanList.size() == 0) {
                layoutattach.setVisibility(View.GONE);
            } else {
                layoutattach.setVisibility(View.VISIBLE);
                // app is inherited from BaseActivity and is passed through to the adapter together
                // with the parsed list.
                ShowMediaAdapter showMediaAdapter = new ShowMediaAdapter(this, beanList, app);
                uploadrecyle.setAdapter(showMediaAdapter);
                showMediaAdapter.setClickMedia(new ClickItemListener<FileBean>() {
                    @Override
                    public void clickItem(FileBean item, int position) {
                        // The listener's parameter named item shadows the activity field, so the
                        // tapped FileBean is what gets sent as "filebean".
                        Intent intent = new Intent(TaskDetailItemDetailAcy.this, AttachUploadAcy.class);
                        intent.putExtra("filebean", item);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
