/*
 * Details of one drill task.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.bean;

public class DrillTaskInfoBean {

    private int id;
    private int typeId;
    private String keyword;
    private String url;
    private String startTime;
    private String curSysDate;
    private int duration;
    private int taskStatus;
    private int userTeam;
    private String ateamScore;
    private String bteamScore;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCurSysDate() {
        return curSysDate;
    }

    public void setCurSysDate(String curSysDate) {
        this.curSysDate = curSysDate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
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
}
