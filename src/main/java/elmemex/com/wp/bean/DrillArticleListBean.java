/*
 * A page of comments posted in a drill (returnData of the drill article list).
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.bean;

import java.util.List;

public class DrillArticleListBean {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {

        private String nickName;
        private String content;
        private String publishTime;
        private String fmtPublishTimeStr;
        private String likeCount;
        private String commentCount;
        private String imgUrl;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getFmtPublishTimeStr() {
            return fmtPublishTimeStr;
        }

        public void setFmtPublishTimeStr(String fmtPublishTimeStr) {
            this.fmtPublishTimeStr = fmtPublishTimeStr;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
