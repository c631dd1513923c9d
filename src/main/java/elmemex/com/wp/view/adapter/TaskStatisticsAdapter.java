/*
 * Shows task statistics as a striped table. Each row puts the title and the send, receiver and
 * article counts into four text cells and colors its background by position parity. Each count is
 * turned into text by adding an empty string, because setText with a plain int would be read as a
 * string resource id.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;

public class TaskStatisticsAdapter extends BaseRecyclerAdapter<TaskStatisticsBean> {

    public TaskStatisticsAdapter(Context context) {
        super(context);
    }

    ClickItemListener clickItemListener;

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.item_taskstai, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TaskStatisticsBean item, int position) {
        MViewHolder viewHolder = (MViewHolder) holder;
        viewHolder.text1.setText(item.getTitle());
        viewHolder.text2.setText(item.getSendCount() + "");
        viewHolder.text3.setText(item.getReceiverCount() + "");
        viewHolder.text4.setText(item.getArticleCount() + "");
        // Even positions get white and odd positions get #DEF4FF, so positions 0, 1 and 2
        // alternate white, tinted, white.
        if (position % 2 == 0) {
            viewHolder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.layout.setBackgroundColor(Color.parseColor("#DEF4FF"));
        }
    }
    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.text3)
        TextView text3;
        @BindView(R.id.text4)
        TextView text4;
        @BindView(R.id.layout)
        LinearLayout layout;

        MViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills text1 to text4 and layout from itemView before any bind reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
