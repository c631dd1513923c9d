/*
 * Fills task rows for a list. Each bound row gets the item's title, content and customer name, an
 * icon chosen from the item's user status, and a formatted publish date when one is present. When
 * the admin flag is set, the customer name is hidden. The flag is stored on the adapter and read
 * on every bind, so call setAdmin before items are bound. Row views come from MViewHolder, whose
 * fields ButterKnife fills when the holder is created.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.TaskBean;

public class TaskManagerAdapter extends BaseRecyclerAdapter<TaskBean.Result> {

    public TaskManagerAdapter(Context context){
        super(context);
    }

    /**
     * Read through isAdmin() during each bind. It is false by default, so the customer name stays
     * visible until setAdmin(true) is called.
     */
    private boolean isAdmin;

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_task with the base class's inflater and wraps it in MViewHolder, which
        // onBindDefaultViewHolder later casts the holder back to.
        return new MViewHolder(mInflater.inflate(R.layout.item_task,null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TaskBean.Result item, int position) {
        MViewHolder viewHolder = (MViewHolder) holder;
        // Any exception while filling the row is printed and swallowed, so one bad item leaves its
        // row partly filled instead of breaking the list.
        try {
            viewHolder.title.setText(item.getTitle());
            viewHolder.content.setText(item.getContent());
            viewHolder.text_custname.setText(item.getCustName());
            int status = item.getStatus();
            int userStatus = item.getUserStatus();
            // User status picks the icon: 2 shows yijs, 1 shows yjs, and 0 shows wjs in the
            // separate check below.
            if (userStatus == 2) {
                viewHolder.imageView.setImageResource(R.mipmap.yijs);
            } else if (userStatus == 1) {
                viewHolder.imageView.setImageResource(R.mipmap.yjs);
            }

            if (item.getUserStatus() == 0) {
                viewHolder.imageView.setImageResource(R.mipmap.wjs);
            }
            // The date goes through DateHelper.dateToStr only when StringUtil.isNull says a value
            // is present.
            if (!StringUtil.isNull(item.getPublishDate())) {
                viewHolder.textdate.setText(DateHelper.dateToStr(item.getPublishDate()));
            } else {
                viewHolder.textdate.setText("");
            }
            if (isAdmin()) {
                viewHolder.text_custname.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class MViewHolder extends  RecyclerView.ViewHolder{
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
        @BindView(R.id.text_custname)
        TextView text_custname;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
