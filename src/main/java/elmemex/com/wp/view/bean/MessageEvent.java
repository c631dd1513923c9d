/*
 * An EventBus event the task screens receive: a code and a message (for code 1, the path of a
 * picture to upload).
 */
package elmemex.com.wp.view.bean;

public class MessageEvent {

    public int code;
    public String messsage;

    public MessageEvent(int code, String messsage) {
        this.code = code;
        this.messsage = messsage;
    }

    public int getCode() {
        return code;
    }

    public String getMesssage() {
        return messsage;
    }
}
