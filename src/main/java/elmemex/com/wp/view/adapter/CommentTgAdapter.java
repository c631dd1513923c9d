/*
 * Renders CommentListTgBean results as item_commenttg rows, each showing a title, the score with a
 * plus sign, the praise count, the score again and a formatted date. Taps on the row and on its
 * delete area go to listeners that the host installs through the setters, together with the item
 * and its bind-time position.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.CommentListTgBean;

public class CommentTgAdapter extends BaseRecyclerAdapter<CommentListTgBean.Result> {
    ClickItemListener clickItemListener;
    DelItemListener delItemListener;

    public void setDelItemListener(DelItemListener delItemListener) {
        this.delItemListener = delItemListener;
    }

    public CommentTgAdapter(Context c) {
        super(c);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with no parent, and the holder binds their views right away.
        return new MViewHolder(mInflater.inflate(R.layout.item_commenttg, null));
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.texttitle)
        TextView texttitle;
        @BindView(R.id.textscore)
        TextView textscore;
        @BindView(R.id.texttag)
        TextView texttag;
        @BindView(R.id.textdate)
        TextView textdate;
        @BindView(R.id.imgdelete)
        ImageView imgdelete;
        @BindView(R.id.dellayout)
        RelativeLayout dellayout;
        @BindView(R.id.layoutclick)
        LinearLayout layoutclick;
        @BindView(R.id.imgstate)
        ImageView imgstate;

        /**
         * zannum shows the praise count and zshinum the plain score; both are written on every
         * bind.
         */
        @BindView(R.id.zannum)
        TextView zannum;
        @BindView(R.id.zshinum)
        TextView zshinum;
        MViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CommentListTgBean.Result item, final int position) {
        MViewHolder viewHolder = (MViewHolder) holder;
        viewHolder.texttitle.setText(item.getTitle());
        // A score of 5 displays as "+5", and zshinum below shows the same score without the sign.
        viewHolder.textscore.setText("+" + item.getScore());

        // The empty-string concatenation hands setText text, so a number is never read as a
        // resource ID.
        viewHolder.zannum.setText(""+item.getPraiseNum());
        viewHolder.zshinum.setText(""+item.getScore());
        viewHolder.textdate.setText(DateHelper.dateFormat(item.getCreateDate()));
        // Each bind installs new handlers, so a recycled row reports the item it now shows, using
        // the position captured at bind time.
        viewHolder.dellayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter removes nothing itself; deleting the item and refreshing the list
                // are left to the listener.
                delItemListener.delItem(item, position);
            }
        });
        viewHolder.layoutclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItemListener.clickItem(item, position);
            }
        });
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
}
