/*
 * A page of the user's messages.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one page of messages as a list of nested Result rows, each a title, content and creation
 * time. Unlike the other page beans it carries no total row count.
 */
public class MessageBean implements Serializable {

    /**
     * Null when the JSON has no result key.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Serializable so that the outer object's list can be serialized along with it.
     */
    public static class Result implements Serializable {

        private String title;
        private String content;
        /**
         * A long number rather than text, so display needs its own formatting. It is 0 when
         * absent.
         */
        private long createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
