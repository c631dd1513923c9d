/*
 * A 163.com article's info, read for its docId.
 */
package elmemex.com.wp.response;

public class WanYiGetNewsInfoResponse {

    private String docId;

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }
}
