/*
 * Shows FileBean attachments in a RecyclerView, each row with a thumbnail chosen from the file
 * name's extension and the file name as text. Image files are loaded with Glide from
 * GlobalValue.NomalFilePath() plus the file id, sending a Cookie header taken from AppData. Taps
 * go to the ClickItemListener given to setClickMedia, which must be set before any row is tapped
 * because it is read at tap time.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.bean.FileBean;

public class ShowMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FileBean> mediaTypeList;

    public static final int SELECT_COMPANY = 2;

    ClickItemListener clickMedia;
    AppData app;

    public ShowMediaAdapter(Context context, List<FileBean> mediaTypeList, AppData app) {
        this.context = context;
        this.mediaTypeList = mediaTypeList;
        this.app = app;
    }

    /**
     * Empties the held list in place without notifying, so the RecyclerView is not redrawn until a
     * later notify. After addAllAdapter, this clears the caller's own list object.
     */
    public void clearList(){
        mediaTypeList.clear();
    }


    /**
     * Keeps the passed reference rather than copying it, then triggers a full rebind.
     */
    public void addAllAdapter(List<FileBean> mediaTypeList) {
        this.mediaTypeList = mediaTypeList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.uploaditem, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Glide.with(context).clear(myViewHolder.imgupload);
        final FileBean fileBean = mediaTypeList.get(position);
        String name = mediaTypeList.get(position).getName();
        // Thumbnail and click handling run only when StringUtil.isNull reports the name as
        // present; otherwise the holder's image and listener are cleared.
        if (!StringUtil.isNull(name)) {
            // Takes the text after the last dot, so "report.docx" gives "docx"; with no dot,
            // lastIndexOf is -1 and the whole name becomes the suffix. The image check below
            // ignores case, so "jpg", "JPG", "png", "PNG", "jpeg" and "JPEG" count as images.
            String suffix = name.substring(name.lastIndexOf(".") + 1, name.length());//获取文件后缀名
            //判断是不是图片
            if (suffix.equalsIgnoreCase("jpg") || suffix.equalsIgnoreCase("png") || suffix.equalsIgnoreCase("jpeg")) {
                // LazyHeaders fixes the cookie value that app.getCookie() returns at bind time,
                // and Glide sends it with this image request.
                Glide.with(context).load(new GlideUrl(GlobalValue.NomalFilePath() + mediaTypeList.get(position).getId(),
                        new LazyHeaders.Builder().addHeader("Cookie", app.getCookie()).build())
                ).into(myViewHolder.imgupload);
            } else if (suffix.equals("doc") || suffix.equals("docx")) {
                myViewHolder.imgupload.setImageResource(R.mipmap.word);
            } else if (suffix.equals("xls") || suffix.equals("xlsx")) {
                myViewHolder.imgupload.setImageResource(R.mipmap.excl);
            } else if (suffix.equals("pdf")) {
                myViewHolder.imgupload.setImageResource(R.mipmap.pdf);
            } else{
                myViewHolder.imgupload.setImageResource(R.mipmap.any);
            }
            // The listener captures the final fileBean and position from this bind; clickMedia is
            // read only when the tap happens.
            myViewHolder.layoutitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickMedia.clickItem(fileBean, position);
                }
            });

        } else {
            myViewHolder.imgupload.setImageDrawable(null);
            myViewHolder.layoutitem.setOnClickListener(null);
        }
        // The name text is handled apart from the thumbnail block, so a non-null name is written
        // even when StringUtil.isNull rejects it.
        if (mediaTypeList.get(position).getName() != null) {
            myViewHolder.textname.setText(mediaTypeList.get(position).getName());
        } else {
            myViewHolder.textname.setText("");
        }
    }

    public void setClickMedia(ClickItemListener clickMedia) {
        this.clickMedia = clickMedia;
    }

    @Override
    public int getItemCount() {
        return mediaTypeList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind, which requires each listed id to exist in the
     * uploaditem layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgupload)
        ImageView imgupload;
        @BindView(R.id.layoutdel)
        LinearLayout layoutdel;
        @BindView(R.id.textname)
        TextView textname;
        @BindView(R.id.framelayoutadd)
        FrameLayout framelayoutadd;
        @BindView(R.id.layoutitem)
        LinearLayout layoutitem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
