/*
 * Shows CommonInfoStatics items in item_commonsta rows, tinting txt1 with each item's colour and
 * putting its type name in txt2.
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
import elmemex.com.wp.view.bean.beanadmin.CommonInfoStatics;

public class CommonStatisticsAdapter extends BaseRecyclerAdapter<CommonInfoStatics> {
    public CommonStatisticsAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.item_commonsta, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommonInfoStatics item, int position) {
        MViewHolder myHolder = (MViewHolder) holder;

        // Only txt1's text colour changes per item; its text is never set by this adapter, while
        // txt2 receives the type name.
        myHolder.txt1.setTextColor(item.getColor());
        myHolder.txt2.setText(item.getTypeName());

    }


    /**
     * Holder whose two text views are filled by ButterKnife.bind during construction.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt1)
        TextView txt1;
        @BindView(R.id.txt2)
        TextView txt2;

        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
