/*
 * Renders TreeRecyclerAdapter Nodes as rows with a checkbox, an optional icon and a label. This
 * class only builds and fills the row for a given node; tree handling stays in the base class.
 * Checkbox taps are passed back to the base through setChecked.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.treelist.Node;
import elmemex.com.wp.view.wheel.treelist.TreeRecyclerAdapter;

public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter {

    /**
     * Passes open and closed icon resources to the base; the shorter constructor below leaves them
     * out.
     */
    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                     int defaultExpandLevel, int icon_open, int icon_colsed) {
        super(mTree, context, datas, defaultExpandLevel, icon_open, icon_colsed);
    }

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                     int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the list_item root's layout params are not applied from the
        // RecyclerView.
        return new MyHoder(View.inflate(mContext, R.layout.list_item, null));
    }

    //填充数据
    @Override
    public void onBindViewHolder(final Node node, final RecyclerView.ViewHolder holder, int position) {
        final MyHoder viewHolder = (MyHoder) holder;

        // A new listener is set on every bind so the captured node always matches the row's
        // current node. It passes the box's state after the click to setChecked.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(node, viewHolder.cb.isChecked());
            }
        });
        // The state is copied from the node on each bind because the holder may have shown a
        // different node's checkbox before.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
        // An icon of -1 means no icon; INVISIBLE rather than GONE keeps the icon's space in the
        // row.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {

            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        viewHolder.label.setText(node.getName());
    }

    class MyHoder extends RecyclerView.ViewHolder {
        public CheckBox cb;
        public ImageView icon;
        public TextView label;

        public MyHoder(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.cb_select_tree);
            label = itemView.findViewById(R.id.id_treenode_label);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
