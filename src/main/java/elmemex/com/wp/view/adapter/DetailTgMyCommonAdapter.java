/*
 * Shows Ipush.Result entries as rows of the detail_item_comment layout with a number, a title and
 * a delete control. Taps on the delete container go to DelItemListener, and taps on the row go to
 * ClickItemListener. Both are set through their setters and must be present before a row is
 * tapped, because the handlers call them directly.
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
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.Ipush;

public class DetailTgMyCommonAdapter extends BaseRecyclerAdapter<Ipush.Result> {

    ClickItemListener clickItemListener;
    DelItemListener delItemListener;

    public DetailTgMyCommonAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.detail_item_comment, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final Ipush.Result item, final int position) {
        final MViewHolder mViewHolder = (MViewHolder) holder;
        // Made visible on every bind, so this adapter always shows the delete control whatever the
        // layout's default is.
        mViewHolder.layoutimgdel.setVisibility(View.VISIBLE);
        mViewHolder.textNum.setText(item.getNum() + "");
        mViewHolder.textContent.setText(item.getTitle());
        // The delete handler receives the item and position captured at bind time.
        mViewHolder.layoutimgdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delItemListener.delItem(item, position);
            }
        });
        // A tap on the whole row is forwarded separately from the delete tap.
        mViewHolder.llyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.clickItem(item, position);
            }
        });
    }


    /**
     * Receives delete taps from every row.
     */
    public void setDelItemListener(DelItemListener listener) {
        this.delItemListener = listener;
    }


    /**
     * Receives row taps from every row.
     */
    public void setClickItemListener(ClickItemListener listener) {
        this.clickItemListener = listener;
    }

    /**
     * ButterKnife.bind fills these four fields by id when the holder is constructed.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_num)
        TextView textNum;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.layoutimgdel)
        LinearLayout layoutimgdel;
        @BindView(R.id.llyout)
        LinearLayout llyout;


        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
