/*
 * A page of drill tasks.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.bean;

import java.util.List;

public class DrillTaskBean {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {

        private int id;
        private int typeId;
        private String keyword;
        private String startTime;
        private int taskStatus;
        private int userStatus;
        private int userTeam;
        private String ateamScore;
        private String bteamScore;
        private String userTotal;
        private String custName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public int getUserTeam() {
            return userTeam;
        }

        public void setUserTeam(int userTeam) {
            this.userTeam = userTeam;
        }

        public String getAteamScore() {
            return ateamScore;
        }

        public void setAteamScore(String ateamScore) {
            this.ateamScore = ateamScore;
        }

        public String getBteamScore() {
            return bteamScore;
        }

        public void setBteamScore(String bteamScore) {
            this.bteamScore = bteamScore;
        }

        public String getUserTotal() {
            return userTotal;
        }

        public void setUserTotal(String userTotal) {
            this.userTotal = userTotal;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }
    }
}
