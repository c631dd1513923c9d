/*
 * Shows CommentListZmBean.Result entries as rows of the detail_item_zmtask layout, where each row
 * shows either an image preview or a text title. onBindDefaultViewHolder parses the item's
 * fileData JSON into FileBean entries and loads the first one through Glide, sending the session
 * cookie from AppData as a header. It also wires three tap targets: text_caz goes to
 * clickItemListener, the whole row goes to clickItemListener1, and the image opens a dialog with a
 * larger copy. Both listeners must be set before rows are tapped, because the click handlers call
 * them directly.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.bean.FileBean;

public class DetailTaskDoneZmAdapter extends BaseRecyclerAdapter<CommentListZmBean.Result> {

    /**
     * Used by Glide.with for the row thumbnail; the tap dialog uses mContext from
     * BaseRecyclerAdapter instead.
     */
    private Context context;

    /**
     * Supplies the cookie attached to every image request this adapter makes.
     */
    AppData app;

    /**
     * clickItemListener receives taps on text_caz, while clickItemListener1 receives taps on the
     * whole row.
     */
    ClickItemListener clickItemListener, clickItemListener1;


    public void setClickItemListener(ClickItemListener listener) {
        this.clickItemListener = listener;
    }

    public void setClickItemListener1(ClickItemListener listener) {
        this.clickItemListener1 = listener;
    }

    public DetailTaskDoneZmAdapter(Context context, AppData app) {
        super(context);
        this.context = context;
        this.app = app;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.detail_item_zmtask, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CommentListZmBean.Result item, final int position) {
        // The cast holds because onCreateDefaultViewHolder only ever returns MViewHolder
        // instances.
        MViewHolder mViewHolder = (MViewHolder) holder;
        // fileData that parses to at least one file gives an image row; anything else, such as
        // "[]", gives a text row.
        List<FileBean> imglist = JSON.parseArray(item.getFileData(), FileBean.class);
        if (imglist != null && !imglist.isEmpty()) {
            mViewHolder.ll_image.setVisibility(View.VISIBLE);
            mViewHolder.textContent.setVisibility(View.GONE);
            // The URL is GlobalValue.NomalFilePath() followed by the first file's id, and the
            // Cookie header makes the request carry the user's session.
            Glide.with(context).load(new GlideUrl(GlobalValue.NomalFilePath() + imglist.get(0).getId(), new LazyHeaders.Builder()
                    .addHeader("Cookie", app.getCookie())
                    .build())).into(mViewHolder.iv_image);

        } else {
            // Rows are recycled, so both branches set both visibilities; otherwise a reused image
            // row would keep hiding its title.
            mViewHolder.ll_image.setVisibility(View.GONE);
            mViewHolder.textContent.setVisibility(View.VISIBLE);
        }
        mViewHolder.textNum.setText(item.getNum() + "");
        mViewHolder.textContent.setText(item.getTitle());
        mViewHolder.textArticle.setText(item.getUserName() + "");
        // Listeners are rebuilt on each bind so they capture this row's current item and position.
        mViewHolder.textCaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.clickItem(item, position);
            }
        });
        mViewHolder.llyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener1.clickItem(item, position);
            }
        });
        // Rows alternate in colour by position: 0 is white, 1 is tinted, 2 is white again.
        if (position % 2 == 0) {
            mViewHolder.llyout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            mViewHolder.llyout.setBackgroundColor(Color.parseColor("#DEF4FF"));
        }
        mViewHolder.ll_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fileData is parsed again at tap time rather than reusing the list built during
                // binding.
                List<FileBean> imglist = JSON.parseArray(item.getFileData(), FileBean.class);
                // Case-sensitive substring check on the first file's name; any other name does
                // nothing on tap.
                if (imglist.get(0).getName().contains("jpg") || imglist.get(0).getName().contains("png") || imglist.get(0).getName().contains("jpeg") || imglist.get(0).getName().contains("JPEG")) {
                    Log.i("test", "点击" + position);
                    final int layoutId = R.layout.drawablehelper_createfromview;
                    final QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(mContext);
                    // The image view is looked up only after create(), because the custom layout
                    // is inflated when the dialog is created.
                    final QMUIDialog dialog = builder.setLayout(layoutId).setTitle("").create();
                    ImageView ivdz = (ImageView) dialog.findViewById(R.id.createFromViewDisplay);
                    // Uses the same URL and cookie as the thumbnail, shown at dialog size.
                    Glide.with(mContext).load(new GlideUrl(GlobalValue.NomalFilePath() + imglist.get(0).getId(), new LazyHeaders.Builder()
                            .addHeader("Cookie", app.getCookie())
                            .build())).into(ivdz);
                    dialog.show();
                }
            }
        });

    }

    /**
     * ButterKnife.bind fills these fields by id when the holder is constructed.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_num)
        TextView textNum;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.text_article)
        TextView textArticle;
        @BindView(R.id.text_caz)
        TextView textCaz;
        @BindView(R.id.llyout)
        LinearLayout llyout;
        @BindView(R.id.ll_image)
        LinearLayout ll_image;
        @BindView(R.id.iv_image)
        ImageView iv_image;

        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
