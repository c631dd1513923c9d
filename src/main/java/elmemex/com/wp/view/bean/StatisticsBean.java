/*
 * A page of per-task statistics.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.util.List;

/**
 * Holds one page of per-task statistics: a total row count, a score count and the rows as nested
 * Result entries. Neither class is Serializable, so this bean cannot be written out with Java
 * serialization.
 */
public class StatisticsBean {

    /**
     * Independent of result.size(). It is 0 when the key is absent.
     */
    private int totalRows;
    /**
     * An int here, while each row's scores are text, so comparing them needs parsing first.
     */
    private int scoreCount;
    /**
     * Null when the JSON lacks the result key.
     */
    private List<Result> result;

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {

        private String title;
        /**
         * Text rather than a number, so it is shown as sent with no date parsing.
         */
        private String endDate;
        /**
         * Count, article score and final score are all text. They display as received but must be
         * parsed before any arithmetic.
         */
        private String articleCount;
        private String articleScore;
        private String finalScore;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getArticleCount() {
            return articleCount;
        }

        public void setArticleCount(String articleCount) {
            this.articleCount = articleCount;
        }

        public String getArticleScore() {
            return articleScore;
        }

        public void setArticleScore(String articleScore) {
            this.articleScore = articleScore;
        }

        public String getFinalScore() {
            return finalScore;
        }

        public void setFinalScore(String finalScore) {
            this.finalScore = finalScore;
        }
    }
}
