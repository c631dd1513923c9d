/*
 * Shows selected UserIdPid entries as removable labels, each with its title and a delete icon. The
 * adapter works on the caller's list by reference: addAllAdapter swaps in a new list, removeData
 * empties the current one, and a tap on a delete icon removes that entry here before the optional
 * listener hears of it.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;

public class MyGridLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<UserIdPid> companyList;

    clickDeletListener clickDeletListener;

    public MyGridLabelAdapter(Context context, List<UserIdPid> companyList) {
        this.context = context;
        this.companyList = companyList;
    }

    /**
     * Keeps the given list by reference and appends nothing to it.
     */
    public void addAllAdapter(List<UserIdPid> companyList) {
        this.companyList = companyList;
        notifyDataSetChanged();
    }

    /**
     * Clears the held list itself, so a caller that passed that list in sees it emptied too.
     */
    public void removeData() {
        companyList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_label, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.iv_delete.setVisibility(View.VISIBLE);
        myHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is removed and the rows redrawn before the listener runs. For example,
                // removing index 1 of three labels leaves two, and the listener is then told 1,
                // which now points at the former third label.
                companyList.remove(position);
                notifyDataSetChanged();
                if (clickDeletListener != null) {
                    clickDeletListener.delete(view, position);
                }
            }
        });
        // A null title leaves the text this holder showed before unchanged.
        if (companyList.get(position).getTitle() != null) {
            myHolder.tv_select_label.setText(companyList.get(position).getTitle());
        }

    }


    public void setClickDeletListener(clickDeletListener clickDeletListener) {
        this.clickDeletListener = clickDeletListener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return companyList == null ? 0 : companyList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tv_select_label;
        ImageView iv_delete;

        public MyViewHolder(View view) {
            super(view);

            tv_select_label = (TextView) view.findViewById(R.id.tv_select_label);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);


        }
    }

    public interface clickDeletListener {
        void delete(View view, int postion);
    }


}
