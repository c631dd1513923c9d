/*
 * The review notes given on a submission.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.util.List;

/**
 * Wraps the list of review notes, where each Result holds the note text, its date as a String and
 * the reviewer's userName.
 */
public class CheckReason {

    /**
     * null when the key is absent; an empty JSON array gives an empty list.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {

        private String checkReason;
        /**
         * Kept as text; nothing here parses the notes or orders them by date.
         */
        private String checkDate;
        private String userName;

        public String getCheckReason() {
            return checkReason;
        }

        public void setCheckReason(String checkReason) {
            this.checkReason = checkReason;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
