/*
 * Renders comment results as RecyclerView rows, and each row shows one of two sections chosen by
 * the item's task style. One section has a title and a score; the other has a title and a
 * five-column grid of attached files. onBindDefaultViewHolder picks the section and fills it
 * through setfgValue or setzpzValue. It then fills the shared sender, final score and date fields
 * and wires the click handlers. Clicks go to listeners that the host installs through the setters;
 * tapping a file opens a dialog that loads the image with the cookie from AppData.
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
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.CommentListBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;

public class CommentAdminAdapter extends BaseRecyclerAdapter<CommentListBean.Result> {
    /**
     * Supplies the cookie sent with image requests, and is passed into every nested ZpzAdapter.
     */
    AppData app;

    /**
     * Receives taps on a row's main area, and in task style 2 on the file section, with the item
     * and the position captured at bind time; clickItemViewListener receives the more area's taps
     * and also gets that row's textmore view.
     */
    ClickItemListener clickItemListener;
    ClickItemViewListener clickItemViewListener;
    DelItemListener delItemListener;
    public void setClickItemViewListener(ClickItemViewListener clickItemViewListener){
         this.clickItemViewListener=clickItemViewListener;
    }
    public void setDelItemListener(DelItemListener delItemListener){
        this.delItemListener=delItemListener;
    }
    public CommentAdminAdapter(Context c, AppData app) {
        super(c);
        this.app = app;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_commentadmin with no parent; the holder then binds every annotated view in
        // it.
        return new MViewHolder(mInflater.inflate(R.layout.item_commentadmin, null));
    }

    /**
     * Field names and IDs must match what the binding class looks up, because a missing ID fails
     * while the holder is built.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgstate)
        ImageView imgstate;
        @BindView(R.id.textscore)
        TextView textscore;
        @BindView(R.id.texttitle)
        TextView texttitle;
        @BindView(R.id.layoutfg)
        LinearLayout layoutfg;
        @BindView(R.id.imgstatezpz)
        ImageView imgstatezpz;
        @BindView(R.id.textzpztitle)
        TextView textzpztitle;
        @BindView(R.id.uploadrecyle)
        RecyclerView uploadrecyle;
        @BindView(R.id.layoutzpz)
        LinearLayout layoutzpz;
        @BindView(R.id.textsendreceive)
        TextView textsendreceive;

        @BindView(R.id.imagemore)
        ImageView imagemore;
        @BindView(R.id.textmore)
        TextView textmore;
        @BindView(R.id.layoutmore)
        RelativeLayout layoutmore;

        @BindView(R.id.textgold)
        TextView textgold;


        @BindView(R.id.layoutscore)
        LinearLayout layoutscore;
        @BindView(R.id.layoutscorepar)
        LinearLayout layoutscorepar;

        @BindView(R.id.textdate)
        TextView textdate;
        @BindView(R.id.layoutclick)
        LinearLayout layoutclick;

        MViewHolder(View v) {
            super(v);
            // Must run before any bind code reads a field, since until then every annotated field
            // is null.
            ButterKnife.bind(this, v);

        }
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,final CommentListBean.Result item, final int position) {
        final MViewHolder viewHolder = (MViewHolder) holder;

        // Style 1 shows the title-and-score section and style 2 the file grid; any other value
        // changes neither visibility, so a recycled row keeps what it showed before.
        if (item.getTaskStyle() == 1) {
            viewHolder.layoutfg.setVisibility(View.VISIBLE);
            viewHolder.layoutzpz.setVisibility(View.GONE);
            setfgValue(viewHolder, item);
        } else if (item.getTaskStyle() == 2) {
            viewHolder.layoutfg.setVisibility(View.GONE);
            viewHolder.layoutzpz.setVisibility(View.VISIBLE);
            setzpzValue(viewHolder, item);
            viewHolder.layoutzpz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception from the listener call is printed and swallowed, so the tap
                    // does nothing instead of ending the app.
                    try{
                        clickItemListener.clickItem(item,position);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }
        viewHolder.layoutclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    clickItemListener.clickItem(item,position);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        viewHolder.layoutmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    clickItemViewListener.clickItem(item,position,viewHolder.textmore);
            }
        });
        try {
            // The sender name is written only when it is not empty; otherwise the view is cleared.
            if(!StringUtil.isNull(item.getUserName()))
                viewHolder.textsendreceive.setText(item.getUserName());
            else
                viewHolder.textsendreceive.setText("");
            // Concatenating with an empty string passes text to setText, so an int is never read
            // as a resource ID.
            viewHolder.textgold.setText(""+item.getFinalScore());
            viewHolder.textdate.setText(DateHelper.dateFormat(item.getCreateDate()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Hides the title when it is empty or equals the placeholder that setfgValue writes for a
     * missing title, then turns getFileData's JSON array into one MediaType per file for a nested
     * grid.
     */
    private void setzpzValue(MViewHolder holder, CommentListBean.Result result) {
        if (!StringUtil.isNull(result.getTitle())) {
            if(result.getTitle().equals("无标题"))
                holder.textzpztitle.setVisibility(View.GONE);
            else {
                holder.textzpztitle.setVisibility(View.VISIBLE);
                holder.textzpztitle.setText(result.getTitle());
            }
        } else {
            holder.textzpztitle.setVisibility(View.GONE);
        }
        // A new layout manager and adapter on every bind keep a recycled row from showing the
        // previous item's files.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        holder.uploadrecyle.setLayoutManager(gridLayoutManager);

        List<FileBean> fileBeans = JSON.parseArray(result.getFileData(), FileBean.class);
        List<MediaType> mediaTypes = new ArrayList<>();

        try {
            for (FileBean bean : fileBeans) {
                MediaType type = new MediaType();
                type.setName(bean.getName());
                // Empty IDs leave the image number unset; a non-numeric ID throws, and the catch
                // below then clears the grid and sets the status icon for this row.
                if (!StringUtil.isNull(bean.getId())) {
                    type.setImg(Integer.parseInt(bean.getId()));
                }
                mediaTypes.add(type);
            }
            ZpzAdapter zpzAdapter = new ZpzAdapter(mContext, mediaTypes, app);
            holder.uploadrecyle.setAdapter(zpzAdapter);

            zpzAdapter.setClickMeidaListener(new ZpzAdapter.clickMedia() {
                @Override
                public void clickMedia(int position) {
                    Log.i("test","点击:"+position);

                    // Builds a fresh dialog on each tap; its createFromViewDisplay ImageView
                    // receives the picture.
                    QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(mContext);
                    builder.setLayout(R.layout.drawablehelper_createfromview);
                    final QMUIDialog dialog = builder.setTitle("").create();
                    ImageView image = (ImageView) dialog.findViewById(R.id.createFromViewDisplay);

                    // The URL is GlobalValue's base path with the tapped file's number appended,
                    // so number 42 gives that base followed by "42"; the Cookie header carries the
                    // session from AppData.
                    Glide.with(mContext).load(new GlideUrl(GlobalValue.NomalFilePath() + mediaTypes.get(position).getImg(), new LazyHeaders.Builder()
                            .addHeader("Cookie", app.getCookie()) // 对于需要使用到额外参数的，例如Cookie，可以通过header将其封装到url里
                            .build())).into(image);
                    dialog.show();
                }
            });


            // Only status 3 shows the icon, and every other status hides it again on recycled
            // rows.
            if (result.getStatus() == 3) {
                holder.imgstatezpz.setVisibility(View.VISIBLE);
            } else {
                holder.imgstatezpz.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.uploadrecyle.setAdapter(null);
            holder.imgstatezpz.setVisibility(result.getStatus() == 3 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null or empty title shows the placeholder, and the score gets a plus sign, so 5 displays
     * as "+5".
     */
    public void setfgValue(MViewHolder holder, CommentListBean.Result result) {
        if (StringUtil.isNull(result.getTitle())) {
            holder.texttitle.setText("无标题");
        } else {
            holder.texttitle.setText(result.getTitle());
        }
        holder.textscore.setText("+" + result.getScore());
        if (result.getStatus() == 3) {
            holder.imgstate.setVisibility(View.VISIBLE);
        } else {
            holder.imgstate.setVisibility(View.GONE);
        }
    }
}
