/*
 * Binds TaskZmBean.Result items into item_zmtask1 rows through the BaseRecyclerAdapter hooks for
 * creating and binding default holders, using the base class's mInflater. Each row shows the
 * title, content, customer name and publish date, plus a status badge chosen from getUserStatus().
 * Row taps are forwarded to clickItemListener with the item and its position. The isAdmin flag,
 * set by the caller, hides the author line.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.TaskZmBean;

public class ZmTaskAdapter extends BaseRecyclerAdapter<TaskZmBean.Result> {
    ClickItemListener clickItemListener;
    DelItemListener delItemListener;

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * Defaults to false and is read on each bind, so a change applies to rows bound afterwards.
     */
    private boolean isAdmin;

    public void setDelItemListener(DelItemListener delItemListener) {
        this.delItemListener = delItemListener;
    }

    public ZmTaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's parameters are not resolved against
        // the RecyclerView.
        return new MViewHolder(mInflater.inflate(R.layout.item_zmtask1, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TaskZmBean.Result item, int position) {
        MViewHolder mholder = (MViewHolder) holder;
        try {

            mholder.texttitle.setText(item.getTitle());
            // Status values 2, 1 and 0 each select a badge. Any other value sets none, leaving
            // whatever background a recycled holder last had.
            if (item.getUserStatus() == 2) {
                mholder.imageView.setBackgroundResource(R.mipmap.yijs);
            } else if (item.getUserStatus() == 1) {
                mholder.imageView.setBackgroundResource(R.mipmap.yjs);
            }
            if (item.getUserStatus() == 0) {
                mholder.imageView.setBackgroundResource(R.mipmap.wjs);

            }
            // The author view is hidden only when isAdmin is true; this method never sets it back
            // to visible.
            if (isAdmin()) {
                mholder.textauthor.setVisibility(View.GONE);
            }
            mholder.content.setText(item.getContent());
            mholder.textauthor.setText(item.getCustName());
            mholder.textdate.setText(item.getPublishDate());
            mholder.layoutclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.clickItem(item, position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.textag)
        TextView textag;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.texttitle)
        TextView texttitle;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.textauthor)
        TextView textauthor;
        @BindView(R.id.textdate)
        TextView textdate;
        @BindView(R.id.layoutclick)
        LinearLayout layoutclick;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
}
