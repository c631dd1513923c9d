/*
 * Lists strings as RecyclerView rows reusing item_mine_account_layout, but with the cancel area
 * hidden. The only interaction is therefore tapping a row, which reports its position and text to
 * the item listener. The first row shows a top line, and the last row loses its bottom separator.
 */
package elmemex.com.wp.version_2.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import elmemex.com.wp.R;

public class MobileListAdapter extends RecyclerView.Adapter<MobileListAdapter.LoginAcccountListViewHolder>{

    private Context context;
    private List<String> accountList;


    private OnItemClickListener monItemClickListener;
    public void setRecyclerItemClickListener(OnItemClickListener monItemClickListener){
        this.monItemClickListener = monItemClickListener;
    }

    private OnItemCancelClickListener onItemCancelListener;
    public void setItemCancelClickListener(OnItemCancelClickListener onItemCancelListener){
        this.onItemCancelListener = onItemCancelListener;
    }


    public MobileListAdapter(List<String> accountList, Context context){
        this.accountList = accountList;
        this.context = context;
    }

    @Override
    public LoginAcccountListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares its row layout with MineAccountListAdapter, so it gets the same view ids,
        // including the cancel area it hides during binding.
        return new LoginAcccountListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_account_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(LoginAcccountListViewHolder holder, final int position) {
        holder.mItemTvAccount.setText(accountList.get(position));
        // With two entries, only the row at position 1 hides its separator.
        if(accountList.size() - 1 == position)
            holder.item_vLine.setVisibility(View.GONE);
        else
            holder.item_vLine.setVisibility(View.VISIBLE);

        holder.mItemLlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is fixed at bind time and the text is looked up at click time. The
                // item listener must be set before any tap, since it is called without a check.
                monItemClickListener.onItemClick(position, accountList.get(position));
            }
        });

        // The cancel area is hidden on every bind, so it never appears, and no click handler is
        // attached to it here.
        holder.item_llCancel.setVisibility(View.GONE);

        // Visibility is set in both branches, so recycled holders show the top line only at
        // position 0.
        if(position == 0)
            holder.item_vTopLine.setVisibility(View.VISIBLE);
        else
            holder.item_vTopLine.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    /**
     * Performs the same view lookups as the account adapter; item_llCancel is still looked up so
     * onBindViewHolder can hide it.
     */
    public class LoginAcccountListViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mItemLlAccount;
        private TextView mItemTvAccount;
        private LinearLayout item_llCancel;

        private View item_vLine;
        private View item_vTopLine;

        public LoginAcccountListViewHolder(View itemView) {
            super(itemView);
            item_vLine = itemView.findViewById(R.id.item_vLine);
            mItemTvAccount = (TextView) itemView.findViewById(R.id.item_tvAccount);
            mItemLlAccount = (LinearLayout) itemView.findViewById(R.id.item_llAccount);
            item_llCancel = (LinearLayout) itemView.findViewById(R.id.item_llCancel);
            item_vTopLine = itemView.findViewById(R.id.item_vTopLine);
        }
    }

    public interface OnItemClickListener{
        public void onItemClick(int index, String content);
    }

    public interface OnItemCancelClickListener{
        public void onItemClick(int index, String content);
    }
}
