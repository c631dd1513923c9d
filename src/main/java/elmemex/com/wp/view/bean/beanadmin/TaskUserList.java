/*
 * The tree of groups and users a task can be sent to.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean.beanadmin;

import java.util.List;

/**
 * Models the tree of groups and users a task can be sent to. The root has an id, parent id, title
 * and children. Each Children node repeats that shape and nests its own children, so the tree can
 * be any depth. Walking it needs recursion or a stack over getChildren.
 */
public class TaskUserList {

    private int id;
    /**
     * pid links a node to its parent's id; the root's value is whatever the JSON sends.
     */
    private int pid;
    private String title;
    /**
     * Null for a node whose JSON has no children key, so a walk must check before descending.
     */
    private List<Children> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    /**
     * Refers to itself through children, which lets the tree nest past two levels. It is not
     * Serializable.
     */
    public static class Children {

        private int id;
        private int pid;
        private String title;
        private List<Children> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Children> getChildren() {
            return children;
        }

        public void setChildren(List<Children> children) {
            this.children = children;
        }
    }
}
