/*
 * Shows pushed task rows. Each row has the title, prefixed by a colored bracketed number when the
 * item has one, plus the content, a status label and icon, the creator name and the publish date
 * string as received. Statuses 0 to 3 each pick a label and icon, and 2 and 3 share the same icon.
 * The prefix color comes from the base adapter's getResource. Any error while binding is printed
 * and swallowed.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.TaskBean;

public class TaskPushAdapter extends BaseRecyclerAdapter<TaskBean.Result> {

    public TaskPushAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.item_task_push, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TaskBean.Result item, int position) {
        MViewHolder viewHolder = (MViewHolder) holder;
        try {
            // Without a number the title is set as plain text with no span.
            if (!StringUtil.isNull(item.getmNumber())) {
                // The prefix is "[" + number + "] ", so number "12" with title "Report" gives
                // "[12] Report".
                SpannableString ss = new SpannableString("[" + item.getmNumber() + "] " + item.getTitle());
                ForegroundColorSpan colorGold = new ForegroundColorSpan(getResource().getColor(R.color.app_color_theme_2));
                // The end index length + 2 covers the brackets and the number but not the space;
                // for "12" it is 4, which colors "[12]". SPAN_EXCLUSIVE_INCLUSIVE also colors text
                // inserted at the end of that range.
                ss.setSpan(colorGold, 0, item.getmNumber().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.title.setText(ss);
            } else
                viewHolder.title.setText(item.getTitle());
            viewHolder.content.setText(item.getContent());
            int s = item.getStatus();
            // The labels read not received, received, completed and ended for statuses 0, 1, 2 and
            // 3.
            if (s == 0) {
                viewHolder.textag.setText("未接收");
                viewHolder.imageView.setBackgroundResource(R.mipmap.wjs);
            } else if (s == 1) {
                viewHolder.textag.setText("已接收");
                viewHolder.imageView.setBackgroundResource(R.mipmap.yjs);
            } else if (s == 2) {
                viewHolder.textag.setText("已完成");
                viewHolder.imageView.setBackgroundResource(R.mipmap.yijs);
            } else if (s == 3) {
                viewHolder.textag.setText("已结束");
                viewHolder.imageView.setBackgroundResource(R.mipmap.yijs);
            }
            viewHolder.textauthor.setText(item.getCreaterName());
            // The publish date string is shown unchanged, with no DateHelper formatting.
            viewHolder.textdate.setText(item.getPublishDate());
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
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.textdate)
        TextView textdate;
        @BindView(R.id.textauthor)
        TextView textauthor;

        /**
         * ButterKnife.bind fills the fields above from itemView, so they must stay non-private for
         * the binding class to assign them.
         */
        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
