/*
 * Shows account strings as RecyclerView rows from item_mine_account_layout, with a top line only
 * on the first row and the bottom separator hidden under the last row. A tap on the row goes to
 * the item listener with the position and account text. A tap on the cancel area goes to the
 * cancel listener with the same pair. Both listeners come from setters and are called without null
 * checks, so they must be set before the user can tap.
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

public class MineAccountListAdapter extends RecyclerView.Adapter<MineAccountListAdapter.LoginAcccountListViewHolder>{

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


    public MineAccountListAdapter(List<String> accountList, Context context){
        this.accountList = accountList;
        this.context = context;
    }

    @Override
    public LoginAcccountListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoginAcccountListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_account_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(LoginAcccountListViewHolder holder, final int position) {
        holder.mItemTvAccount.setText(accountList.get(position));
        // With a list of four, position 3 is the only row whose bottom separator is hidden.
        if(accountList.size() - 1 == position)
            holder.item_vLine.setVisibility(View.GONE);
        else
            holder.item_vLine.setVisibility(View.VISIBLE);

        holder.mItemLlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, but accountList.get runs inside
                // onClick, so the text is whatever the list holds at that index when the tap
                // happens.
                monItemClickListener.onItemClick(position, accountList.get(position));
            }
        });

        holder.item_llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel callback receives the account text along with its index, read from
                // the list at click time just like the item click.
                onItemCancelListener.onItemClick(position, accountList.get(position));
            }
        });

        // Both branches set visibility explicitly, so a recycled holder that once showed the top
        // line hides it again when rebound to a later position.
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
     * Holds the five child views looked up once per inflated row; item_vTopLine is the line shown
     * above the first row.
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
        /**
         * A separate type from OnItemClickListener with the same signature, so each setter accepts
         * only its own kind of callback.
         */
        public void onItemClick(int index, String content);
    }
}
