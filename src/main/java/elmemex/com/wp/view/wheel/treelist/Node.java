/*
 * A node of the tree list (TreeRecyclerAdapter): id, parent id and name, whether it is ticked, and
 * for the receiver tree the number of children its source entry had (size). The adapter links the
 * nodes into a tree (parent, children) and opens and closes branches (expand); level is the
 * depth from the root, and icon is the drawable shown beside the name (-1: none).
 */
package elmemex.com.wp.view.wheel.treelist;

import java.util.ArrayList;
import java.util.List;

public class Node<T> {

    private T id;
    private T pId;
    private String name;
    private int size;
    private int icon = -1;
    private boolean isChecked;
    private boolean isExpand;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(T id, T pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Node(T id, T pId, String name, int size) {
        this(id, pId, name);
        this.size = size;
    }

    public T getId() {
        return id;
    }

    public T getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Closing a branch closes every branch below it too.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node node : children) {
                node.setExpand(false);
            }
        }
    }

    /**
     * True when every ancestor is open, so the node is on screen.
     */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
