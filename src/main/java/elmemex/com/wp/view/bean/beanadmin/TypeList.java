/*
 * A task type and whether it is ticked.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean.beanadmin;

import java.io.Serializable;

/**
 * Holds one task type as received, plus a checked flag for ticking it in a list. Being
 * Serializable, it can be written out together with its tick state.
 */
public class TypeList implements Serializable {

    private int id;
    /**
     * Ties the type to a group by id only.
     */
    private int groupId;
    private String typeName;
    private String remark;
    /**
     * An int code, 0 when the key is absent.
     */
    private int status;
    /**
     * False until set, and carried along when the object is serialized.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
