/*
 * Base of the tree pickers. It takes the nodes as one flat list and links them into a tree by id
 * and pid (Node.setParent and getChildren): a node whose pid matches no id is a root. Nodes
 * shallower than defaultExpandLevel start open, and only nodes whose ancestors are all open are
 * shown as rows. Tapping a row with children opens or closes it. Before each bind the node's icon
 * is set to iconExpand or iconNoExpand for a node with children, and to -1 for a leaf. setChecked
 * ticks or clears a node with all its descendants, then marks each ancestor ticked while any of
 * its children is. Subclasses build the row holders and fill them in
 * onBindViewHolder(Node, holder, position).
 */
package elmemex.com.wp.view.wheel.treelist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected RecyclerView mTree;
    private List<Node> mAllNodes;
    private List<Node> mVisibleNodes = new ArrayList<>();
    private int iconExpand = -1, iconNoExpand = -1;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                               int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this(mTree, context, datas, defaultExpandLevel);
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
    }

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                               int defaultExpandLevel) {
        this.mTree = mTree;
        this.mContext = context;
        this.mAllNodes = datas;
        for (Node node : datas) {
            for (Node parent : datas) {
                if (parent != node && parent.getId() != null && parent.getId().equals(node.getpId())) {
                    node.setParent(parent);
                    parent.getChildren().add(node);
                    break;
                }
            }
        }
        for (Node node : datas) {
            if (node.getLevel() < defaultExpandLevel) {
                node.setExpand(true);
            }
        }
        filterVisibleNodes();
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Node node = mVisibleNodes.get(position);
        if (node.isLeaf()) {
            node.setIcon(-1);
        } else {
            node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!node.isLeaf()) {
                    node.setExpand(!node.isExpand());
                    filterVisibleNodes();
                    notifyDataSetChanged();
                }
            }
        });
        onBindViewHolder(node, holder, position);
    }

    @Override
    public int getItemCount() {
        return mVisibleNodes.size();
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    protected void setChecked(Node node, boolean checked) {
        setChildChecked(node, checked);
        for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
            boolean anyChecked = false;
            for (Object child : parent.getChildren()) {
                anyChecked |= ((Node) child).isChecked();
            }
            parent.setChecked(anyChecked);
        }
        notifyDataSetChanged();
    }

    private void setChildChecked(Node node, boolean checked) {
        node.setChecked(checked);
        for (Object child : node.getChildren()) {
            setChildChecked((Node) child, checked);
        }
    }

    private void filterVisibleNodes() {
        mVisibleNodes.clear();
        for (Node node : mAllNodes) {
            if (node.isParentExpand()) {
                mVisibleNodes.add(node);
            }
        }
    }
}
