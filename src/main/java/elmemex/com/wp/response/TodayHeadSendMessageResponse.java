/*
 * Answer of a Toutiao comment post (errno 0 on success).
 */
package elmemex.com.wp.response;

public class TodayHeadSendMessageResponse {

    private int errno;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String text;
        private String user_name;
        private String user_profile_image_url;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_profile_image_url() {
            return user_profile_image_url;
        }

        public void setUser_profile_image_url(String user_profile_image_url) {
            this.user_profile_image_url = user_profile_image_url;
        }
    }
}
