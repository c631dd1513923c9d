/*
 * Carries three summary totals as Strings, set and read through plain accessors; nothing converts
 * or checks them, and each stays null until set.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;

/**
 * 个人页面的 顶部内容
 */
public class UserArticleC implements Serializable{

    /**
     * Totals are kept as text, so a caller doing arithmetic must parse them and handle null or
     * non-numeric values itself.
     */
    private String articleSum,scoreSum,monthScoreSum;

    /**
     * 文章总数
     * @param articleSum
     */
    public void setArticleSum(String articleSum) {
        this.articleSum = articleSum;
    }

    public String getArticleSum() {
        return articleSum;
    }
    /**
     * 总分数
     * @param scoreSum
     */
    public void setScoreSum(String scoreSum) {
        this.scoreSum = scoreSum;
    }

    public String getScoreSum() {
        return scoreSum;
    }
    /**
     * 本月总分
     * @param monthScoreSum
     */
    public void setMonthScoreSum(String monthScoreSum) {
        this.monthScoreSum = monthScoreSum;
    }

    public String getMonthScoreSum() {
        return monthScoreSum;
    }
}
