/*
 * Shows attachment tiles in a RecyclerView. Each real entry shows an icon picked from its file
 * extension and a delete button, and a trailing empty MediaType serves as an "add" tile. The
 * constructor and addAllAdapter append that placeholder only when the list has fewer than two
 * entries. onBindViewHolder recognises it as the last item with a null name, and clearList strips
 * it again. Taps are not handled here; they are forwarded with the bound position to the optional
 * clickDeletListener and clickMedia callbacks.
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
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.bean.MediaType;

public class UploadTgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int SELECT_COMPANY = 2;

    private Context context;
    private List<MediaType> mediaTypeList;
    AppData app;
    /**
     * The list is kept by reference, so the placeholder added below also appears in the caller's
     * list. One real entry becomes two entries, while a list of two or more gets no add tile.
     */
    public UploadTgAdapter(Context context, List<MediaType> mediaTypeList, AppData app) {
        this.context = context;
        this.mediaTypeList = mediaTypeList;
        if (mediaTypeList.size() < 2) {
            mediaTypeList.add(new MediaType());
        }
        this.app = app;
    }

    /**
     * Removes the last entry only when StringUtil.isNull reports both its name and its file path
     * as empty, so a real trailing attachment is kept. It expects a non-empty list and does not
     * notify the RecyclerView.
     */
    public void clearList() {
        MediaType mt = mediaTypeList.get(mediaTypeList.size() - 1);
        if (StringUtil.isNull(mt.getName()) && StringUtil.isNull(mt.getFilePath())) {
            mediaTypeList.remove(mt);
        }
    }

    /**
     * Resets the display to just the add tile.
     */
    public void clearAllist() {
        mediaTypeList.clear();
        mediaTypeList.add(new MediaType());
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list by reference, applies the same fewer-than-two placeholder rule as the
     * constructor, then redraws everything.
     */
    public void addAllAdapter(List<MediaType> mediaTypeList) {
        this.mediaTypeList = mediaTypeList;
        if (mediaTypeList.size() < 2) {
            this.mediaTypeList.add(new MediaType());
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.uploaditem,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1= (MyViewHolder) holder;
        String name=mediaTypeList.get(position).getName();
        if (!StringUtil.isNull(name)){
            // The extension is everything after the last dot; with no dot, lastIndexOf gives -1
            // and the whole name is used. The image match ignores case; the
            // others are case-sensitive, so "scan.PDF" falls through to the generic icon.
            String type = name.substring(name.lastIndexOf(".") + 1, name.length());
            holder1.imgupload.setImageDrawable(null);
            if (type.equalsIgnoreCase("jpg")||type.equalsIgnoreCase("png")||type.equalsIgnoreCase("jpeg")){
                // Image attachments are fetched from GlobalValue.NomalFilePath() followed by the
                // entry's getImg() value, with the value of app.getCookie() sent as the Cookie
                // header.
                Glide.with(context).load(new GlideUrl(GlobalValue.NomalFilePath()+mediaTypeList.get(position).getImg(), new LazyHeaders.Builder()
                        .addHeader("Cookie",app.getCookie())
                        .build())).into(holder1.imgupload);
            }
            else if (type.equals("doc")||type.equals("docx")){
                holder1.imgupload.setBackgroundResource(R.mipmap.word);
             }
            else if (type.equals("xls")||type.equals("xlsx")){
                holder1.imgupload.setBackgroundResource(R.mipmap.excl);
             }
            else if (type.equals("pdf")){
                holder1.imgupload.setBackgroundResource(R.mipmap.pdf);
            }else {
                holder1.imgupload.setBackgroundResource(R.mipmap.any);
            }
        }

        // The adapter never removes the entry itself. The listener receives the position captured
        // at bind time and must update the list and refresh it.
        holder1.layoutdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickDeletListener) {
                    clickDeletListener.delete(v, position);
                }
            }
        });
        if (mediaTypeList.get(position).getName()!=null){
            holder1.textname.setText(mediaTypeList.get(position).getName());
        }
        // Reset to visible on every bind because holders are recycled and the placeholder branch
        // below hides it.
        holder1.layoutdel.setVisibility(View.VISIBLE);
        // The add tile is the last entry with a null name. It gets the upload image, no delete
        // button, a fixed label and a tap that is forwarded to clickMedia.
        if (position == mediaTypeList.size() - 1 && mediaTypeList.get(position).getName() == null) {
            holder1.imgupload.setImageResource(R.mipmap.uploadimg);
            holder1.layoutdel.setVisibility(View.GONE);
            holder1.textname.setText("上传附件");
            holder1.framelayoutadd.setClickable(true);
            holder1.framelayoutadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickMedia!=null){
                        clickMedia.clickMedia(v,position);

                    }
                }
            });

        }else {
            // Clearing the listener stops a recycled holder that once showed the add tile from
            // still reacting to taps.
            holder1.framelayoutadd.setOnClickListener(null);
        }

    }

    /**
     * Optional callbacks. Both are null-checked before use, so an unset listener makes the tap do
     * nothing.
     */
    clickDeletListener clickDeletListener;

    public void setClickDeletListener(clickDeletListener clickDeletListener) {
        this.clickDeletListener = clickDeletListener;
    }

    public interface clickDeletListener {
        void delete(View v, int position);
    }
    clickMedia clickMedia;

    public void setClickMeidaListener(clickMedia clickMedia) {
        this.clickMedia = clickMedia;
    }

    public interface clickMedia {
        void clickMedia(View v,int position);
    }

    @Override
    public int getItemCount() {
        return mediaTypeList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgupload)
        ImageView imgupload;
        @BindView(R.id.layoutdel)
        LinearLayout layoutdel;
        @BindView(R.id.textname)
        TextView textname;
        @BindView(R.id.framelayoutadd)
        FrameLayout framelayoutadd;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
