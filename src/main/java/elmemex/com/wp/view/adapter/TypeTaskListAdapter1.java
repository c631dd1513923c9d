/*
 * Lists task types for a single choice, with no selection state. It reuses the checkbox row layout
 * but hides the checkbox. It reports taps on the name area to clickItemListener with the row's
 * item and position.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.beanadmin.TypeList;

public class TypeTaskListAdapter1 extends BaseRecyclerAdapter<TypeList> {


    ClickItemViewListener clickItemListener;

    public void setClickItemListener(ClickItemViewListener clickItemListener) {
        this.clickItemListener= clickItemListener;
    }

    public TypeTaskListAdapter1(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as TypeTaskListAdapter, so the holder binds the checkbox even
        // though it is never shown.
        View itemView = mInflater.inflate(R.layout.item_type, null);
        return new MViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TypeList item, final int position) {
        final MViewHolder viewHolder = (MViewHolder) holder;
        // The checkbox is hidden on every bind, so no recycled row can show it.
        viewHolder.checkbox.setVisibility(View.GONE);
        viewHolder.textname.setText(item.getTypeName());
        // The handler captures this bind's item and position. The host must call
        // setClickItemListener first, or a tap throws.
        viewHolder.layoutname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.clickItem(item, position, v);
            }
        });
    }
    /**
     * The holder declares the same three views as the layout, so ButterKnife.bind finds each
     * required id, the checkbox included.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textname)
        TextView textname;
        @BindView(R.id.layoutname)
        RelativeLayout layoutname;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
