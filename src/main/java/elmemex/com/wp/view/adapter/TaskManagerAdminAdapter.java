/*
 * Shows the admin's task rows: the title, the send, receive and article counts joined by slashes,
 * the publish date, and a status icon. Each row also has a "more" area whose click goes to one of
 * two listeners, chosen by status. Status -1 and 1 send the click to clickItemListener. Status 2
 * sends it to clickOverItemViewListener only when the current user's group, read from AppData,
 * matches the task's creator group; otherwise the more icon is hidden. Both listeners are plain
 * fields set through the setters and called directly, so they must be set before a row is tapped.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.listener.ClickOverItemViewListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;

public class TaskManagerAdminAdapter extends BaseRecyclerAdapter<TaskStatisticsBean> {

    /**
     * Called when the more area of a status -1 or status 1 row is tapped.
     */
    ClickItemViewListener clickItemListener;
    /**
     * Called when the more area of a status 2 row is tapped, but only for tasks created by the
     * user's own group.
     */
    ClickOverItemViewListener clickOverItemViewListener;

    public void setClickItemListener(ClickItemViewListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public void setClickOverItemViewListener(ClickOverItemViewListener clickOverItemViewListener) {
        this.clickOverItemViewListener = clickOverItemViewListener;
    }

    /**
     * Supplies the logged-in user's group id for the status 2 check on every bind.
     */
    AppData appData;

    public TaskManagerAdminAdapter(Context context, AppData appData) {
        super(context);
        this.appData = appData;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.item_taskmanageradmin, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TaskStatisticsBean item, int position) {
        MViewHolder viewHolder = (MViewHolder) holder;
        try {
            viewHolder.title.setText(item.getTitle());
            // Counts are joined in send, receiver, article order, so 5, 3 and 2 show as "5/3/2".
            viewHolder.textsendreceive.setText(item.getSendCount() + "/" + item.getReceiverCount() + "/" + item.getArticleCount());
            viewHolder.textdate.setText(DateHelper.dateToStr(item.getPublishDate()));
            if (item.getStatus() == -1) {
                viewHolder.imageView.setBackgroundResource(R.drawable.admin_not);
                viewHolder.imagemore.setVisibility(View.VISIBLE);
                // A new listener is set on every bind and replaces any listener a recycled holder
                // had. It passes the item, the position from this bind and textmore.
                viewHolder.layoutmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.clickItem(item, position, viewHolder.textmore);
                    }
                });
            } else if (item.getStatus() == 1) {
                viewHolder.imageView.setBackgroundResource(R.drawable.admin_publish);
                viewHolder.imagemore.setVisibility(View.VISIBLE);
                viewHolder.layoutmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.clickItem(item, position, viewHolder.textmore);
                    }
                });
            } else if (item.getStatus() == 2) {
                // For example, a task created by group 4 and viewed by a user of group 4 wires the
                // over listener. A user of group 3 sees the end icon with the more icon hidden,
                // and the more area loses any listener a recycled holder had.
                if (appData.getUser_2().getGroupId() == item.getCreaterGroup()) {
                    viewHolder.imageView.setBackgroundResource(R.drawable.admin_end);
                    viewHolder.imagemore.setVisibility(View.VISIBLE);
                    viewHolder.layoutmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickOverItemViewListener.clickItem(item, position, viewHolder.textmore);
                        }
                    });
                } else {
                    viewHolder.imageView.setBackgroundResource(R.drawable.admin_end);
                    viewHolder.imagemore.setVisibility(View.GONE);
                    viewHolder.layoutmore.setOnClickListener(null);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textag)
        TextView textag;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.textsendreceive)
        TextView textsendreceive;
        @BindView(R.id.textdate)
        TextView textdate;
        @BindView(R.id.layoutmore)
        RelativeLayout layoutmore;
        @BindView(R.id.imagemore)
        ImageView imagemore;
        @BindView(R.id.textmore)
        TextView textmore;


        /**
         * ButterKnife.bind fills the fields above from itemView when the holder is created, so the
         * bind code can use them directly.
         */
        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
