/*
 * Shows dictionary values from DictListBean.ReturnDataBean items as text rows in a RecyclerView,
 * never more than three of them. The caller hands in the list and a Context for inflation, then
 * sets a DelItemListener. Tapping any row passes the tapped view and its position to that
 * listener, which decides what happens next.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.view.bean.beanadmin.DictListBean;

public class MissionRequirementsAdapter extends RecyclerView.Adapter<MissionRequirementsAdapter.MissionRequirementsViewHolder> {

    /**
     * Must be set through setDelItemListener before any row is tapped, because the click handler
     * calls it without a null check.
     */
    DelItemListener delItemListener;

    public void setDelItemListener(DelItemListener delItemListener) {
        this.delItemListener = delItemListener;
    }
    private List<DictListBean.ReturnDataBean> list;
    private Context context;
    public MissionRequirementsAdapter(Context context, List<DictListBean.ReturnDataBean> list) {
           this.context = context;
           this.list=list;
    }

    @Override
    public MissionRequirementsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MissionRequirementsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mission_requirrements,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MissionRequirementsViewHolder holder, final int position) {

          holder.message_tvMissionRequirements.setText(list.get(position).getDictValue());
          holder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  delItemListener.delItem(v,position);
              }
          });
    }


    @Override
    public int getItemCount() {
        int iteSize = list.size();
        // Caps the row count at three whatever the list size: five items give 3, two items give 2,
        // and an empty list gives 0.
        return list.size() > 3 ? 3 : iteSize;
    }

    class MissionRequirementsViewHolder extends RecyclerView.ViewHolder {

        TextView message_tvMissionRequirements;

        public MissionRequirementsViewHolder(View view) {
            super(view);
            message_tvMissionRequirements = view.findViewById(R.id.message_tvMissionRequirements);
        }
    }

}
