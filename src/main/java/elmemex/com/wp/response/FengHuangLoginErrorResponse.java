/*
 * Error answer of the iFeng login.
 */
package elmemex.com.wp.response;

public class FengHuangLoginErrorResponse {

    private String resultMsg;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
