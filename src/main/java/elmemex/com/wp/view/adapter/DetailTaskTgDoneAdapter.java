/*
 * Shows TaskTgDetailItem.Result entries as rows of the detail_item_task layout: number, title, url
 * and group name, with row taps forwarded to a single ClickItemListener. The inflater and
 * resources come from BaseRecyclerAdapter, and the listener is the only state this adapter keeps.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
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
import elmemex.com.wp.view.bean.beanadmin.TaskTgDetailItem;

public class DetailTaskTgDoneAdapter extends BaseRecyclerAdapter<TaskTgDetailItem.Result> {

    ClickItemListener clickItemListener;

    public void setClickItemListener(ClickItemListener listener) {
        this.clickItemListener = listener;
    }


    public DetailTaskTgDoneAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.detail_item_task, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final TaskTgDetailItem.Result item, final int position) {
        final MViewHolder mViewHolder = (MViewHolder) holder;
        // An exception on any line is printed and leaves the row partly filled, because the
        // remaining setters are skipped.
        try {
            mViewHolder.textNum.setText(item.getNum() + "");
            mViewHolder.textContent.setText(item.getTitle());
            // Concatenating with "" turns a null url or group name into the text "null" instead of
            // failing.
            mViewHolder.textArticle.setText(item.getUrl() + "");
            mViewHolder.textCaz.setText(item.getGroupName() + "");
            // Set on every bind, so recycled rows always show the group name in black.
            mViewHolder.textCaz.setTextColor(getResource().getColor(R.color.black));
            mViewHolder.llyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item and position captured when this row was last bound.
                    clickItemListener.clickItem(item, position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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
