/*
 * Shows share targets from a list of ShapeBean as RecyclerView rows, each with a logo loaded by
 * Glide, a name and a bottom separator. Tapping anywhere on a row sends its position to the item
 * listener. That listener must be set before a tap because it is called without a null check.
 */
package elmemex.com.wp.version_2.shape.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.version_2.shape.bean.ShapeBean;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder>{

    private Context context;
    private List<ShapeBean> shapeBeanList;

    private OnItemClickListener monItemClickListener;
    public void setRecyclerItemClickListener(OnItemClickListener monItemClickListener){
        this.monItemClickListener = monItemClickListener;
    }

    public ShareAdapter(Context context, List<ShapeBean> shapeBeanList){
        this.context = context;
        this.shapeBeanList = shapeBeanList;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, final int position) {
        // getPath must hold integer text. It is parsed into an Integer, which Glide loads as a
        // resource id, and non-numeric text throws NumberFormatException during binding.
        Glide.with(context) //加载图片
                .load(Integer.valueOf(shapeBeanList.get(position).getPath()))
                .into(holder.mItemIvLogo);
        holder.mItemTvName.setText(shapeBeanList.get(position).getName());
        // Both branches set visibility, so a recycled row gets its separator back when bound above
        // the last position; with five items, only index 4 hides it.
        if(shapeBeanList.size() - 1 == position)
            holder.mItemVLine.setVisibility(View.GONE);
        else
            holder.mItemVLine.setVisibility(View.VISIBLE);
        // The whole row is the click target and only the index is reported, so the receiver reads
        // the bean from its own list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shapeBeanList.size();
    }

    public class ShareViewHolder extends RecyclerView.ViewHolder{
        private ImageView mItemIvLogo;
        private TextView mItemTvName;
        private View mItemVLine;
        public ShareViewHolder(View itemView) {
            super(itemView);
            mItemIvLogo = itemView.findViewById(R.id.item_ivLogo);
            mItemTvName = itemView.findViewById(R.id.item_tvName);
            mItemVLine = itemView.findViewById(R.id.item_vLine);
        }
    }

    public interface OnItemClickListener{
        public void onItemClick(int index);
    }
}
