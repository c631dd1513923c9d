/*
 * Binds comment records to rows of a RecyclerView, with each row showing one of two layouts
 * depending on the record's task style. onBindDefaultViewHolder picks the layout, fills it through
 * setzpzValue or setfgValue, and then fills the date and click handlers that both layouts share.
 * The zpz layout builds a nested five-column grid of attached files through ZpzAdapter, and
 * tapping an image file opens a dialog that loads the picture with the session cookie taken from
 * AppData. Row clicks, delete and edit are passed to listeners that the caller must set before the
 * user can tap.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.listener.EditItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;

/**
 * @ClassName: CommentAdapter
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentListBean.Result> {

    /**
     * Receives the record and its bound position when the delete area is tapped. It is called
     * without a null check, so it must be set before rows become clickable.
     */
    DelItemListener delItemListener;

    public void setDelItemListener(DelItemListener delItemListener) {
        this.delItemListener = delItemListener;
    }

    EditItemListener editItemListener;

    public void setEditItemListener(EditItemListener editItemListener) {
        this.editItemListener = editItemListener;
    }

    /**
     * The AppData is kept for its cookie, which is sent with image requests and passed on to each
     * nested ZpzAdapter.
     */
    public CommentAdapter(Context context, AppData appData) {
        super(context);
        app=appData;
    }

    /**
     * Called for taps on layoutclick in both layouts, also without a null check.
     */
    ClickItemListener clickItemListener;
    AppData app;

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.item_comment, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentListBean.Result item, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;

        if (item.getTaskStyle() == 2) {
            mViewHolder.layoutfg.setVisibility(View.GONE);
            mViewHolder.layoutzpz.setVisibility(View.VISIBLE);
            setzpzValue(mViewHolder, item);
            mViewHolder.layoutclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.clickItem(item, position);
                }
            });
        } else {
            mViewHolder.layoutfg.setVisibility(View.VISIBLE);
            mViewHolder.layoutzpz.setVisibility(View.GONE);
            setfgValue(mViewHolder, item);
            mViewHolder.layoutclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.clickItem(item, position);
                }
            });
        }
        // The date, delete and edit handlers are shared by both layouts, so they are set after
        // either branch. The listeners capture the position passed to this bind.
        mViewHolder.textdate.setText(DateHelper.dateFormat(item.getCreateDate()));
        mViewHolder.dellayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delItemListener.delItem(item, position);
            }
        });
        mViewHolder.edit1layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editItemListener.EditItem(item, position);
            }
        });
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Hides the title when it is empty or equals 无标题, shows the final score, and turns the
     * record's JSON file list into MediaType entries for the nested grid.
     */
    private void setzpzValue(MViewHolder mViewHolder, CommentListBean.Result item) {
        if (!StringUtil.isNull(item.getTitle())) {
            if (item.getTitle().equals("无标题")) {
                mViewHolder.textzpztitle.setVisibility(View.GONE);
            } else {
                mViewHolder.textzpztitle.setVisibility(View.VISIBLE);
                mViewHolder.textzpztitle.setText(item.getTitle());
            }
        } else {
            mViewHolder.textzpztitle.setVisibility(View.GONE);
        }
        Log.w("ct--", "setzpzValue getScore == " + item.getFinalScore());
        mViewHolder.zshinumzpz.setText(item.getFinalScore() + "");

        //设置布局管理者
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mViewHolder.uploadrecyle.setLayoutManager(manager);

        // fileData is expected to hold a JSON array of FileBean objects. This parse sits outside
        // the try below.
        List<FileBean> res = JSON.parseArray(item.getFileData(), FileBean.class);

        List<MediaType> mediaTypes = new ArrayList<>();

        try {
            for (FileBean f : res) {
                MediaType mt = new MediaType();
                mt.setName(f.getName());
                // Each file id must be an integer string, so "42" gives img 42. A non-numeric id
                // throws inside the try, which skips the adapter setup below, so the grid is left
                // without an adapter.
                mt.setImg(Integer.parseInt(f.getId()));
                mediaTypes.add(mt);
            }
            ZpzAdapter adapter = new ZpzAdapter(mContext, mediaTypes,app);
            mViewHolder.uploadrecyle.setAdapter(adapter);
            // Only names containing jpg, png, jpeg or JPEG open a preview. For example, a.jpg
            // opens the dialog and a.mp4 does nothing.
            adapter.setClickMeidaListener(new ZpzAdapter.clickMedia() {
                @Override
                public void clickMedia(int pos) {
                    MediaType mediaType = mediaTypes.get(pos);
                    if (mediaType.getName().contains("jpg") || mediaType.getName().contains("png")
                            || mediaType.getName().contains("jpeg") || mediaType.getName().contains("JPEG")
                            ) {
                        Log.i("test", "点击:" + pos);
                        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(mContext);
                        builder.setLayout(R.layout.drawablehelper_createfromview);
                        QMUIDialog dialog = builder.setTitle("").create();
                        Log.w("ct--", "setzpzValue clickMedia url == " + GlobalValue.NomalFilePath() + mediaTypes.get(pos).getImg());
                        // The ImageView is looked up in the dialog after create(), once the custom
                        // layout has been set on the builder.
                        ImageView imageView = dialog.findViewById(R.id.createFromViewDisplay);
                        // The request URL is NomalFilePath() followed directly by the numeric id.
                        // The Cookie header carries the app's session so the file server can
                        // accept the request.
                        Glide.with(mContext).load(new GlideUrl(GlobalValue.NomalFilePath() + mediaTypes.get(pos).getImg(),
                                new LazyHeaders.Builder()
                                        .addHeader("Cookie", app.getCookie())
                                        .build()
                                )).into(imageView);
                        dialog.show();
                    }
                }
            });

        } catch (Exception e) {
            mViewHolder.uploadrecyle.setAdapter(null);
            e.printStackTrace();
        }
    }

    /**
     * A missing title shows 无标题, which is the same text that setzpzValue treats as "no title". The
     * score appears twice, with a "+" prefix in textscore. A status of 2 shows the shenhe icon, 3
     * shows bohui, and any other value shows nu.
     */
    public void setfgValue(MViewHolder mViewHolder, CommentListBean.Result item) {
        if (StringUtil.isNull(item.getTitle())) {
            mViewHolder.texttitle.setText("无标题");
        } else {
            mViewHolder.texttitle.setText(item.getTitle());
        }
        mViewHolder.textscore.setText("+" + item.getScore());

        mViewHolder.zannum.setText(item.getPraiseNum() + "");

        mViewHolder.zshinum.setText(item.getScore() + "");

        if (item.getStatus() == 2) {

            mViewHolder.imgstate.setBackgroundResource(R.mipmap.shenhe);
        } else if (item.getStatus() == 3) {
            mViewHolder.imgstate.setBackgroundResource(R.mipmap.bohui);
        } else {
            mViewHolder.imgstate.setBackgroundResource(R.mipmap.nu);
        }


    }

    /**
     * The holder's fields are filled by id from item_comment. Some, such as texttag, imgdelete and
     * imgedit, are bound but not written by this adapter.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.texttitle)
        TextView texttitle;
        @BindView(R.id.textscore)
        TextView textscore;
        @BindView(R.id.texttag)
        TextView texttag;
        @BindView(R.id.textdate)
        TextView textdate;
        @BindView(R.id.imgdelete)
        ImageView imgdelete;
        @BindView(R.id.dellayout)
        RelativeLayout dellayout;
        @BindView(R.id.layoutclick)
        LinearLayout layoutclick;
        @BindView(R.id.imgstate)
        ImageView imgstate;
        @BindView(R.id.zannum)
        TextView zannum;
        @BindView(R.id.zshinum)
        TextView zshinum;
        @BindView(R.id.layoutfg)
        LinearLayout layoutfg;
        @BindView(R.id.uploadrecyle)
        RecyclerView uploadrecyle;
        @BindView(R.id.layoutzpz)
        LinearLayout layoutzpz;
        @BindView(R.id.textzpztitle)
        TextView textzpztitle;
        @BindView(R.id.zshinumzpz)
        TextView zshinumzpz;
        @BindView(R.id.edit1layout)
        RelativeLayout edit1layout;
        @BindView(R.id.imgedit)
        ImageView imgedit;

        MViewHolder(View view) {
            super(view);
            // This must run in the constructor so that every field is set before
            // onBindDefaultViewHolder reads it.
            ButterKnife.bind(MViewHolder.this, view);
        }
    }
}
