/*
 * A chosen receiver: id, parent id and name.
 * Parcelable, as the receiver screens hand lists of them on in Intents.
 */
package elmemex.com.wp.view.bean.beanadmin;

import android.os.Parcel;
import android.os.Parcelable;

public class UserIdPid implements Parcelable {

    private int id;
    private int pid;
    private String title;

    public UserIdPid() {
    }

    /**
     * Reads id, pid and title in the order writeToParcel writes them; changing one order without
     * the other shifts every field that follows.
     */
    protected UserIdPid(Parcel in) {
        id = in.readInt();
        pid = in.readInt();
        title = in.readString();
    }

    /**
     * Android uses this CREATOR field to rebuild these objects, and lists of them, from a Parcel,
     * as getParcelableArrayListExtra does.
     */
    public static final Creator<UserIdPid> CREATOR = new Creator<UserIdPid>() {
        @Override
        public UserIdPid createFromParcel(Parcel in) {
            return new UserIdPid(in);
        }

        @Override
        public UserIdPid[] newArray(int size) {
            return new UserIdPid[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pid);
        dest.writeString(title);
    }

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
}
