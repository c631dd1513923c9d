/*
 * Same shape as LoginResponse, field for field: resultCode, url and a nested ResultMsgBean of user
 * data, each with a getter and setter that only read or assign the field. Its nested classes are
 * separate types from those in LoginResponse. A ResultMsgBean from one class therefore cannot be
 * passed where the other is expected without copying each field. Nothing is validated or
 * defaulted: unset references read as null and unset ints as 0.
 */
package elmemex.com.wp.response;

public class PengPaiLoginResponse {

    /**
     * Null until setResultMsg is called; check it before reading user fields.
     */
    private ResultMsgBean resultMsg;
    /**
     * A String code; compare it with equals, since == tests identity, not content.
     */
    private String resultCode;
    /**
     * Typed Object, so it may hold any value or null; check the type before casting.
     */
    private Object url;

    public ResultMsgBean getResultMsg() {
        return resultMsg;
    }

    /**
     * Stores the given reference itself, so later changes to that object are visible here.
     */
    public void setResultMsg(ResultMsgBean resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    /**
     * Static nested class that can be created on its own; it is a different type from
     * LoginResponse.ResultMsgBean.
     */
    public static class ResultMsgBean {

        private String address;
        /**
         * Points to an empty class, so it records only whether a value is present.
         */
        private AllowThirdPartyGetInfoBean allowThirdPartyGetInfo;
        private String area;
        private String attentionNum;
        /**
         * birthday, endTime, isFree and regTime are typed Object and are stored exactly as
         * assigned.
         */
        private Object birthday;
        private String blood;
        private String constellation;
        private String education;
        private Object endTime;
        /**
         * fansNum and attentionNum are text, not numbers; parse them before adding or comparing by
         * size.
         */
        private String fansNum;
        private String haveAttention;
        private String haveCreateTopic;
        private String haveCreateVote;
        /**
         * An int, so an unset value reads as 0, the same as a real count of zero.
         */
        private int illegalHeadTimes;
        private String income;
        private String integralDoc;
        /**
         * isAuth, isIllegalHead, isNewUser and isSetPwd are ints, while isMedia, isSparker and
         * haveAttention are Strings; test each with the matching kind of comparison.
         */
        private int isAuth;
        private Object isFree;
        private int isIllegalHead;
        private String isMedia;
        private int isNewUser;
        private int isSetPwd;
        private String isSparker;
        private String mail;
        private String mobile;
        private String name;
        private String password;
        private String perDesc;
        private String pic;
        private String profession;
        /**
         * pushRedDotSwitch is held as a String, not a boolean.
         */
        private String pushRedDotSwitch;
        private Object regTime;
        private String sex;
        private String sname;
        /**
         * Held as plain text and returned unchanged by getToken.
         */
        private String token;
        /**
         * Counter stored as an int; nothing here increments it, and it changes only through
         * setTotalLoginTimes.
         */
        private int totalLoginTimes;
        private String totalSeashells;
        /**
         * int id that reads as 0 when never assigned.
         */
        private int userId;
        private String userType;
        /**
         * Reference to an empty class; null unless setWeiboIdMap supplied an instance.
         */
        private WeiboIdMapBean weiboIdMap;

        public String getAddress() {
            return address;
        }

        /**
         * Accepts any String, including null or empty, without trimming.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public AllowThirdPartyGetInfoBean getAllowThirdPartyGetInfo() {
            return allowThirdPartyGetInfo;
        }

        public void setAllowThirdPartyGetInfo(AllowThirdPartyGetInfoBean allowThirdPartyGetInfo) {
            this.allowThirdPartyGetInfo = allowThirdPartyGetInfo;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(String attentionNum) {
            this.attentionNum = attentionNum;
        }

        /**
         * Hands back the raw Object; use instanceof before treating it as a String or a number.
         */
        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public String getBlood() {
            return blood;
        }

        public void setBlood(String blood) {
            this.blood = blood;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * Returns the raw Object, the same way getBirthday does.
         */
        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getHaveAttention() {
            return haveAttention;
        }

        public void setHaveAttention(String haveAttention) {
            this.haveAttention = haveAttention;
        }

        public String getHaveCreateTopic() {
            return haveCreateTopic;
        }

        public void setHaveCreateTopic(String haveCreateTopic) {
            this.haveCreateTopic = haveCreateTopic;
        }

        public String getHaveCreateVote() {
            return haveCreateVote;
        }

        public void setHaveCreateVote(String haveCreateVote) {
            this.haveCreateVote = haveCreateVote;
        }

        /**
         * Returns the last stored count with no range check.
         */
        public int getIllegalHeadTimes() {
            return illegalHeadTimes;
        }

        public void setIllegalHeadTimes(int illegalHeadTimes) {
            this.illegalHeadTimes = illegalHeadTimes;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getIntegralDoc() {
            return integralDoc;
        }

        public void setIntegralDoc(String integralDoc) {
            this.integralDoc = integralDoc;
        }

        /**
         * A 0 here may mean the value was never set, as well as a stored 0.
         */
        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        public int getIsIllegalHead() {
            return isIllegalHead;
        }

        public void setIsIllegalHead(int isIllegalHead) {
            this.isIllegalHead = isIllegalHead;
        }

        public String getIsMedia() {
            return isMedia;
        }

        public void setIsMedia(String isMedia) {
            this.isMedia = isMedia;
        }

        /**
         * Returns the int last set, or 0 by default.
         */
        public int getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public int getIsSetPwd() {
            return isSetPwd;
        }

        public void setIsSetPwd(int isSetPwd) {
            this.isSetPwd = isSetPwd;
        }

        public String getIsSparker() {
            return isSparker;
        }

        public void setIsSparker(String isSparker) {
            this.isSparker = isSparker;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        /**
         * Returns null if never set; no format check is applied to the number text.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPerDesc() {
            return perDesc;
        }

        public void setPerDesc(String perDesc) {
            this.perDesc = perDesc;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getPushRedDotSwitch() {
            return pushRedDotSwitch;
        }

        public void setPushRedDotSwitch(String pushRedDotSwitch) {
            this.pushRedDotSwitch = pushRedDotSwitch;
        }

        public Object getRegTime() {
            return regTime;
        }

        public void setRegTime(Object regTime) {
            this.regTime = regTime;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        /**
         * Returns null until a token has been stored with setToken.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Returns 0 for a fresh instance.
         */
        public int getTotalLoginTimes() {
            return totalLoginTimes;
        }

        public void setTotalLoginTimes(int totalLoginTimes) {
            this.totalLoginTimes = totalLoginTimes;
        }

        public String getTotalSeashells() {
            return totalSeashells;
        }

        public void setTotalSeashells(String totalSeashells) {
            this.totalSeashells = totalSeashells;
        }

        /**
         * Returns the exact int given to setUserId.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * May return null; a non-null result exposes no fields.
         */
        public WeiboIdMapBean getWeiboIdMap() {
            return weiboIdMap;
        }

        public void setWeiboIdMap(WeiboIdMapBean weiboIdMap) {
            this.weiboIdMap = weiboIdMap;
        }

        /**
         * No members, so only the presence of an instance carries meaning.
         */
        public static class AllowThirdPartyGetInfoBean {
        }

        /**
         * Also empty, and a different type from the WeiboIdMapBean in LoginResponse.
         */
        public static class WeiboIdMapBean {
        }
    }
}
