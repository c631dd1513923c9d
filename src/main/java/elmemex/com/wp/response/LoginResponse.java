/*
 * Holds a login result as plain data: resultCode and url at the top level, plus resultMsg, a
 * nested ResultMsgBean with the user's account and profile fields. Each member is a private field
 * with a getter and setter that only read or assign it, with no validation, defaults or copying.
 * Unset references therefore read as null and unset ints as 0. Fields declared as Object keep
 * whatever was assigned, and the two innermost classes declare no members.
 */
package elmemex.com.wp.response;

public class LoginResponse {

    /**
     * getResultMsg returns null until setResultMsg is called, so check it before reading user
     * fields.
     */
    private ResultMsgBean resultMsg;
    /**
     * Kept as a String, so compare it with equals rather than treating it as a number.
     */
    private String resultCode;
    /**
     * Declared as Object, so a value of any type can be stored here; check its type before
     * casting.
     */
    private Object url;

    public ResultMsgBean getResultMsg() {
        return resultMsg;
    }

    /**
     * The reference is stored without copying, so later changes to the passed object show through
     * getResultMsg.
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
     * Per-user record; being static, it can be created without an outer LoginResponse instance.
     */
    public static class ResultMsgBean {

        private String address;
        /**
         * Its class declares no members, so an instance carries no readable data.
         */
        private AllowThirdPartyGetInfoBean allowThirdPartyGetInfo;
        private String area;
        private String attentionNum;
        /**
         * birthday, endTime, isFree and regTime are typed Object, so this class applies no date or
         * boolean conversion to them.
         */
        private Object birthday;
        private String blood;
        private String constellation;
        private String education;
        private Object endTime;
        /**
         * Counts such as fansNum and attentionNum are Strings, unlike totalLoginTimes, so parse
         * them before doing arithmetic.
         */
        private String fansNum;
        private String haveAttention;
        private String haveCreateTopic;
        private String haveCreateVote;
        /**
         * An int field defaults to 0 when never set, so an absent value cannot be told apart from
         * a stored 0.
         */
        private int illegalHeadTimes;
        private String income;
        private String integralDoc;
        /**
         * Flag-like fields mix types: isAuth, isIllegalHead, isNewUser and isSetPwd are ints,
         * while isMedia and isSparker are Strings.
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
        private String pushRedDotSwitch;
        private Object regTime;
        private String sex;
        private String sname;
        /**
         * token is a String returned unchanged by getToken; nothing here checks its format or
         * expiry.
         */
        private String token;
        private int totalLoginTimes;
        private String totalSeashells;
        /**
         * userId is an int, so getUserId returns 0 for a record whose id was never set.
         */
        private int userId;
        private String userType;
        /**
         * Like allowThirdPartyGetInfo, its class is empty, so only null versus non-null can be
         * observed.
         */
        private WeiboIdMapBean weiboIdMap;

        public String getAddress() {
            return address;
        }

        /**
         * Accepts null or any text; no trimming or length check is done.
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
         * Returns the raw Object; a caller expecting a String or a number must test with
         * instanceof first.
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
         * Returns the stored count; nothing here bounds it or keeps it non-negative.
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
         * Returns 0 both when isAuth was set to 0 and when it was never set.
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

        /**
         * Returns null if never set; compare its text with equals, not ==.
         */
        public String getIsMedia() {
            return isMedia;
        }

        public void setIsMedia(String isMedia) {
            this.isMedia = isMedia;
        }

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

        /**
         * Returns the exact String last passed to setPassword, or null.
         */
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
         * Returns null until setToken has been called.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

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
         * No conversion is done: the int passed to setUserId comes back as it is.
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
         * May return null; the returned object exposes no data beyond its presence.
         */
        public WeiboIdMapBean getWeiboIdMap() {
            return weiboIdMap;
        }

        public void setWeiboIdMap(WeiboIdMapBean weiboIdMap) {
            this.weiboIdMap = weiboIdMap;
        }

        /**
         * Empty type, so anything assigned to allowThirdPartyGetInfo shows only as the presence of
         * an instance.
         */
        public static class AllowThirdPartyGetInfoBean {
        }

        /**
         * Also empty, so weiboIdMap holds no readable keys or values.
         */
        public static class WeiboIdMapBean {
        }
    }
}
