/*
 * A copy of a TypeList handed back to the task screens.
 * Parcelable, as it goes back to the task screens in an Intent.
 */
package elmemex.com.wp.view.bean.beanadmin;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeList1 implements Parcelable {

    private int id;
    private int groupId;
    private String typeName;
    private String remark;
    private int status;
    private boolean checked;

    public TypeList1() {
    }

    /**
     * Rebuilds an object from a Parcel. The fields must be read in the same order writeToParcel
     * writes them (id, groupId, typeName, remark, status, checked), or every later value is taken
     * from the wrong position.
     */
    protected TypeList1(Parcel in) {
        id = in.readInt();
        groupId = in.readInt();
        typeName = in.readString();
        remark = in.readString();
        status = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as checked.
        checked = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild TypeList1 objects, and
     * arrays of them, from a Parcel, for instance when an Intent extra is read.
     */
    public static final Creator<TypeList1> CREATOR = new Creator<TypeList1>() {
        @Override
        public TypeList1 createFromParcel(Parcel in) {
            return new TypeList1(in);
        }

        @Override
        public TypeList1[] newArray(int size) {
            return new TypeList1[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them, so the two methods
     * must always change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(groupId);
        dest.writeString(typeName);
        dest.writeString(remark);
        dest.writeInt(status);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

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
