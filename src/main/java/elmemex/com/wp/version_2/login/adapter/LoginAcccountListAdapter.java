/*
 * Shows a list of account strings as RecyclerView rows inflated from item_account_layout, each
 * with the account text, a separator line and a cancel area. Clicking a row reports its position
 * and text to the item listener, and clicking the cancel area reports only the position to the
 * cancel listener. Both listeners are supplied through setters after construction and are called
 * without checks, so they must be set before a row can be clicked.
 */
package elmemex.com.wp.version_2.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import elmemex.com.wp.R;

public class LoginAcccountListAdapter extends RecyclerView.Adapter<LoginAcccountListAdapter.LoginAcccountListViewHolder>{

    private Context context;
    /**
     * The constructor stores the caller's list by reference, so getItemCount and onBindViewHolder
     * always read the caller's current list.
     */
    private List<String> accountList;


    private OnItemClickListener monItemClickListener;
    public void setRecyclerItemClickListener(OnItemClickListener monItemClickListener){
        this.monItemClickListener = monItemClickListener;
    }

    private OnItemCancelClickListener onItemCancelListener;
    public void setItemCancelClickListener(OnItemCancelClickListener onItemCancelListener){
        this.onItemCancelListener = onItemCancelListener;
    }


    public LoginAcccountListAdapter(List<String> accountList, Context context){
        this.accountList = accountList;
        this.context = context;
    }

    @Override
    public LoginAcccountListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoginAcccountListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(LoginAcccountListViewHolder holder, final int position) {
        holder.mItemTvAccount.setText(accountList.get(position));
        // Only the last row hides its separator; with three accounts, only position 2 loses it.
        if(accountList.size() - 1 == position)
            holder.item_vLine.setVisibility(View.GONE);
        else
            holder.item_vLine.setVisibility(View.VISIBLE);

        holder.mItemLlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is fixed when the row is bound, while the text is read from the list
                // at click time.
                monItemClickListener.onItemClick(position, accountList.get(position));
            }
        });

        holder.item_llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is passed, so the receiver looks up the account itself if it
                // needs it.
                onItemCancelListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    /**
     * Looks up the row's child views once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class LoginAcccountListViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mItemLlAccount;
        private TextView mItemTvAccount;
        private LinearLayout item_llCancel;

        private View item_vLine;

        public LoginAcccountListViewHolder(View itemView) {
            super(itemView);
            item_vLine = itemView.findViewById(R.id.item_vLine);
            mItemTvAccount = (TextView) itemView.findViewById(R.id.item_tvAccount);
            mItemLlAccount = (LinearLayout) itemView.findViewById(R.id.item_llAccount);
            item_llCancel = (LinearLayout) itemView.findViewById(R.id.item_llCancel);

        }
    }

    public interface OnItemClickListener{
        public void onItemClick(int index, String content);
    }

    public interface OnItemCancelClickListener{
        public void onItemClick(int index);
    }
}
