/*
 * Shows a list of MediaType entries as image tiles, one row per entry. Each row loads its picture
 * with Glide from GlobalValue.NomalFilePath() followed by the entry's getImg() value, and the
 * request carries the cookie that AppData holds. Tapping a row passes that row's position to the
 * clickMedia callback.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.util.Log;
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
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.view.bean.MediaType;

public class ZpzAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ClickItemListener clickItemListener;
    private Context context;
    private List<MediaType> mediaTypeList;
    /**
     * Receives the tapped row's position. setClickMeidaListener must be called before any row can
     * be tapped, because the click handler calls this field directly.
     */
    clickMedia clickMedia;

    public interface clickMedia {
        void clickMedia(int pos);
    }

    AppData app;

    /**
     * The list is stored by reference and is not copied, so the caller must notify the adapter
     * after it changes the list.
     */
    public ZpzAdapter(Context mContext, List<MediaType> mediaTypeList, AppData app) {
        this.context = mContext;
        this.mediaTypeList = mediaTypeList;
        this.app = app;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the row take its layout params from the parent,
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.zpzitem, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder h = (MyViewHolder) holder;
        // Logs the same full image URL that the Glide request below loads.
        Log.w("ct--", "ZpzAdapter getName = " + GlobalValue.NomalFilePath() + mediaTypeList.get(position).getImg());
        // 加载图片时带上登录的Cookie
        Glide.with(context)
                .load(new GlideUrl(GlobalValue.NomalFilePath() + mediaTypeList.get(position).getImg(),
                        new LazyHeaders.Builder().addHeader("Cookie", app.getCookie()).build()))
                .into(h.imgupload);
        // The name text is hidden on every bind, so each tile shows only its image.
        h.textname.setVisibility(View.GONE);
        h.layoutitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this holder was given at its last bind.
                clickMedia.clickMedia(position);
            }
        });
    }

    public void setClickMeidaListener(clickMedia clickMeidaListener) {
        this.clickMedia = clickMeidaListener;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so zero rows are shown.
        if (mediaTypeList != null) {
            return mediaTypeList.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor finds each view by its id.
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


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
