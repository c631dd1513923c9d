/*
 * Binds a list of task statistics for an admin screen, one row per TaskStatisticsBean. Each bind
 * sets the row background from the pinned flag, fills the title, the send/receive counts and the
 * publish date, then picks the status icon and the tap handler for the "more" area from the task
 * status. Rows with status 1 or -1 report taps to clickItemListener. Rows with status 2 report
 * taps to clickOverItemViewListener, but only when the current user's group equals the task's
 * creator group. The host must set both listeners before the user taps "more".
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TasktgManagerAdminAdapter extends BaseRecyclerAdapter<TaskStatisticsBean> {
    /**
     * Supplies the current user, whose group id is compared with each ended task's creator group
     * during binding.
     */
    AppData appData;

    /**
     * Receives taps on the "more" area of rows whose status is 1 or -1.
     */
    ClickItemViewListener clickItemListener;

    /**
     * Receives taps on the "more" area of ended rows (status 2) whose creator group matches the
     * user's group.
     */
    ClickOverItemViewListener clickOverItemViewListener;

    public void setClickItemListener(ClickItemViewListener clickItemListener) {
        this.clickItemListener= clickItemListener;
    }

    public void setClickOverItemViewListener(ClickOverItemViewListener clickOverItemViewListener) {
        this.clickOverItemViewListener = clickOverItemViewListener;
    }

    public TasktgManagerAdminAdapter(Context context, AppData appData) {
        super(context);
        this.appData = appData;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it is not attached here; the RecyclerView
        // attaches the returned holder's view itself.
        View itemView = mInflater.inflate(R.layout.item_tasktgmanageradmin, null);
        return new MViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TaskStatisticsBean item, int position) {

        final MViewHolder viewHolder = (MViewHolder) holder;
        // Any exception thrown while binding, such as a failed colour parse or a missing user from
        // appData, is printed, and the rest of this row's setup is skipped.
        try {
            // Both branches set a colour because RecyclerView reuses holders, and a pinned row's
            // tint would otherwise carry over to a normal row.
            if(item.getIsTop() == 1){
                viewHolder.ll_zm_task.setBackgroundColor(Color.parseColor("#F0FAFF"));   //置顶背景色
            }else{
                viewHolder.ll_zm_task.setBackgroundColor(Color.parseColor("#FFFFFF"));   //普通背景色
            }
            viewHolder.title.setText(item.getTitle());
            // Shows sent over received, for example sendCount 3 and receiverCount 10 give "3/10".
            viewHolder.textsendreceive.setText(item.getSendCount()+"/"+item.getReceiverCount());
            viewHolder.textdate.setText(DateHelper.dateToStr(item.getPublishDate()));
            if(item.getStatus()==1||item.getStatus()==-1){//已发布
                viewHolder.imageView.setBackgroundResource(R.drawable.admin_publish);
                viewHolder.imagemore.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind and captures this bind's item and
                // position. It calls clickItemListener directly, so a tap throws if no listener
                // has been set.
                viewHolder.layoutmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.clickItem(item, position, viewHolder.textmore);
                    }
                });
            }else if(item.getStatus()==2) {//已结束
                // When the groups match, the row gets the ended icon and a handler for the
                // ended-task listener. Otherwise the row gets the ended icon, the "more" icon is
                // hidden, and the click handler is cleared.
                if(appData.getUser_2().getGroupId()==item.getCreaterGroup()) {//仅创建者所在组显示更多操作
                    viewHolder.imageView.setBackgroundResource(R.drawable.admin_end);
                    viewHolder.imagemore.setVisibility(View.VISIBLE);
                    viewHolder.layoutmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickOverItemViewListener.clickItem(item, position, viewHolder.textmore);
                        }
                    });
                }else{
                    viewHolder.imageView.setBackgroundResource(R.drawable.admin_end);
                    viewHolder.imagemore.setVisibility(View.GONE);
                    viewHolder.layoutmore.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills every annotated field from
     * the inflated row.
     */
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
        @BindView(R.id.ll_zm_task)
        LinearLayout ll_zm_task;

        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
