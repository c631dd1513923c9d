/*
 * Lists link entries in a RecyclerView, each showing its name and the drawable resource id held in
 * getImg(), with a trailing empty MediaType acting as an add tile. The constructor adds no
 * placeholder, but addAllAdapter appends one on every call. Tapping an ordinary tile forwards its
 * position to clickMedia. Tapping its delete area removes the entry here before telling
 * clickDeletListener, and tapping the add tile only shows a message.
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

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.bean.MediaType;

public class UseLinkAdressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int SELECT_COMPANY = 2;
    private Context context;
    private List<MediaType> mediaTypeList;


    public UseLinkAdressAdapter(Context context, List<MediaType> mediaTypeList) {
        this.context = context;
        this.mediaTypeList = mediaTypeList;

    }

    /**
     * Empties the list in place without notifying the RecyclerView.
     */
    public void clearList() {
        mediaTypeList.clear();
    }

    /**
     * Appends a placeholder unconditionally. A list that already ends in one therefore gets two
     * empty entries, and the first of them is bound as an ordinary tile.
     */
    public void addAllAdapter(List<MediaType> mediaTypeList) {
        this.mediaTypeList = mediaTypeList;
        this.mediaTypeList.add(new MediaType());
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.linkitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        String name = mediaTypeList.get(position).getName();
        holder1.textname.setText(name);
        holder1.imgupload.setBackgroundResource(mediaTypeList.get(position).getImg());
        // Default tap handler; the add-tile branch below replaces it.
        holder1.framelayoutadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickMedia!=null){
                    clickMedia.clickMedia(v,position);
                }
            }
        });

        // The last entry with a null name is the add tile. It gets the add icon, a fixed label, a
        // hidden delete area, and a tap that shows a message through ProjectUtil.show, but only
        // when a clickMedia listener is set.
        if (position == mediaTypeList.size() - 1 && mediaTypeList.get(position).getName() == null) {


            holder1.imgupload.setBackgroundResource(R.mipmap.add1);
            holder1.textname.setText("添加");
            holder1.layoutdel.setVisibility(View.GONE);
            holder1.framelayoutadd.setClickable(true);
            holder1.framelayoutadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickMedia != null) {
                        ProjectUtil.show(context, "功能暂未开放!");
                    }
                }
            });

        } else {
            // Removes the entry at the bind-time position and redraws the whole list before the
            // listener runs, so the listener sees the shortened list. For example, deleting
            // position 1 of [a, b, add] leaves [a, add].
            holder1.layoutdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mediaTypeList.remove(position);
                    notifyDataSetChanged();
                    if (null != clickDeletListener) {
                        clickDeletListener.delete(v, position);
                    }
                }
            });

        }
        if (mediaTypeList.get(position).getName() != null) {
            holder1.textname.setText(mediaTypeList.get(position).getName());
        }
    }

    /**
     * Optional callbacks, null-checked at each use.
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
        void clickMedia(View v, int position);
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
            ButterKnife.bind(this, itemView);
        }
    }

}
