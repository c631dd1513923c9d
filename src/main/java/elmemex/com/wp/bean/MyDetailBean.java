/*
 * The user's own result in a finished drill.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.bean;

public class MyDetailBean {

    private double score;
    private int teamOrder;
    private String exceedTeam;
    private int taskOrder;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getTeamOrder() {
        return teamOrder;
    }

    public void setTeamOrder(int teamOrder) {
        this.teamOrder = teamOrder;
    }

    public String getExceedTeam() {
        return exceedTeam;
    }

    public void setExceedTeam(String exceedTeam) {
        this.exceedTeam = exceedTeam;
    }

    public int getTaskOrder() {
        return taskOrder;
    }

    public void setTaskOrder(int taskOrder) {
        this.taskOrder = taskOrder;
    }
}
