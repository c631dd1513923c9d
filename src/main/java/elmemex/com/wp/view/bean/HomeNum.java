/*
 * Carries six String values, each stored and returned unchanged by its own setter and getter, with
 * no parsing or cross-checking. It implements Serializable with no declared serialVersionUID, so
 * Java derives the stream identifier from the class shape, and adding or renaming fields changes
 * it.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;

public class HomeNum implements Serializable{
    /**
     * All fields start null. A caller that needs a number must parse the text itself, and
     * Integer.parseInt on null or non-digit text throws NumberFormatException.
     */
    private String finished;
    private String historyFinished;
    private String taskCount;
    private String unFinished;
    private String unReceive;
    private String wpyUnEndTaskCount;

    public String getWpyUnEndTaskCount() {
        return wpyUnEndTaskCount;
    }

    public void setWpyUnEndTaskCount(String wpyUnEndTaskCount) {
        this.wpyUnEndTaskCount = wpyUnEndTaskCount;
    }

    public String getUnFinished() {
        return unFinished;
    }

    public void setUnFinished(String unFinished) {
        this.unFinished = unFinished;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public String getUnReceive() {
        return unReceive;
    }

    public void setUnReceive(String unReceive) {
        this.unReceive = unReceive;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public String getHistoryFinished() {
        return historyFinished;
    }

    public void setHistoryFinished(String historyFinished) {
        this.historyFinished = historyFinished;
    }
}
