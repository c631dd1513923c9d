/*
 * Binds TaskDone.Result items into detail_item_task rows showing the number, group name and
 * publish count, with striped backgrounds. Taps on the textCaz view go to the ClickItemListener
 * together with the item and its bind-time position.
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
import elmemex.com.wp.view.bean.beanadmin.TaskDone;

public class DetailTaskDoneAdapter extends BaseRecyclerAdapter<TaskDone.Result> {

    /**
     * Called directly from the textCaz handler, so it must be set before rows can be tapped.
     */
    ClickItemListener clickItemListener;

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public DetailTaskDoneAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.detail_item_task, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TaskDone.Result item, int position) {
        MViewHolder myHolder = (MViewHolder) holder;

        // Numbers become text by appending "", e.g. a publish count of 12 shows as "12".
        myHolder.textNum.setText(item.getNum() + "");
        myHolder.textContent.setText(item.getGroupName());
        myHolder.textArticle.setText(item.getPublishCount() + "");

        // Reattached on every bind so a recycled holder reports its current item and position.
        myHolder.textCaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.clickItem(item, position);
            }
        });


        // Even positions get white and odd ones #DEF4FF, so rows 0 and 1 differ. Both branches set
        // a colour, so recycling never carries over the other stripe.
        if (position % 2 == 0) {
            myHolder.llyout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else
            myHolder.llyout.setBackgroundColor(Color.parseColor("#DEF4FF"));
    }


    /**
     * Row views bound by ButterKnife in the constructor.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_num)
        TextView textNum;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.text_article)
        TextView textArticle;
        @BindView(R.id.text_caz)
        TextView textCaz;
        @BindView(R.id.llyout)
        LinearLayout llyout;


        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
