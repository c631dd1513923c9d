/*
 * Renders UserCount entries on top of BaseRecyclerAdapter, which supplies mInflater and calls the
 * two hooks below with each item's data. Each row shows the entry's group name in txt2 and takes
 * its txt1 text colour from the entry.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.beanadmin.UserCount;

public class PeopleStatisticsAdapter extends BaseRecyclerAdapter<UserCount> {
    public PeopleStatisticsAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so layout parameters declared on the layout's root are not
        // applied when the row is attached.
        View v = mInflater.inflate(R.layout.item_peoples, null);
        return new MViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, UserCount data, int pos) {
        MViewHolder vh = (MViewHolder) viewHolder;
        // Only the colour of txt1 is set here. Its text, and all of txt3, keep whatever the layout
        // or a recycled row left behind.
        vh.txt1.setTextColor(data.getColor());
        vh.txt2.setText(data.getGroupName());
    }

    /**
     * ButterKnife assigns the three TextViews from the item_peoples row in the constructor.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt1)
        TextView txt1;
        @BindView(R.id.txt2)
        TextView txt2;
        @BindView(R.id.txt3)
        TextView txt3;

        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
