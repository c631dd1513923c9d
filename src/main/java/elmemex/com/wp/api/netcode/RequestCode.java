/*
 * Gives each kind of network request a fixed int code; the class holds only compile-time constants
 * and no logic. Every value from 0 through 98 appears, though not in order, and two pairs share a
 * value: TASKLIST and ZMTASKNEW are both 52, and WEIBOBINDACCOUNT and ZMEXECUTION are both 55.
 * Code that compares codes cannot tell the members of a pair apart, and a switch cannot list both
 * as case labels. A new code should take 99 or above.
 */
package elmemex.com.wp.api.netcode;

public class RequestCode {
    /**
     * Java inlines these constants into the classes that use them, so changing an existing value
     * changes every comparison against it, and those classes must be rebuilt for the change to
     * take effect.
     */
    public static final int RG_LOGIN = 0;                  //获取验证码
    public static final int RG_GETINFO = 1;      //返回个人信息

    public static final int RECEIVERLIST = 2;    //微信接单列表
    public static final int TASKINFO = 3;    //任务流程
    public static final int IPUSH = 4;    //推送提成
    public static final int PUSH = 5;    //微信提成
    public static final int TGRECEIVERLIST = 6;    //微信接单列表
    public static final int TGTASKINFO = 7;    //任务流程

    /**
     * 12 is declared here ahead of 8 to 11, which follow, so the block from 8 to 14 is split
     * across these lines; check the whole class before reusing a number in this range.
     */
    public static final int ARTICLELIST = 12;    //文章列表

    public static final int GETARTICLELIST = 8;
    public static final int ADDARTICLE = 9;    //添加文章
    public static final int DELARTICLE = 10;
    public static final int DELARTICLE_ARTICLELIST = 13;
    public static final int DONE = 11;

    public static final int ARTICLEINFO = 14;

    public static final int TASKCOUNT = 15;    //任务数量
    public static final int TASKTITLELIST = 16;    //任务title

    public static final int EXECUTION = 17;    //领取任务
    public static final int FILEUPLOAD = 18;    //文件上传
    public static final int MINEINFO = 19;    //我的信息
    public static final int EDITMINEINFO = 20;    //我的信息编辑
    public static final int USERARTICLECOUNT = 21;
    public static final int TGEXECUTION = 22;    //推广任务领取
    public static final int GETUI= 23;

    public static final int EDITARRTICLE = 24;    //编辑文章
    public static final int EDITARRTICLEURL = 25;    //编辑文章Url
    public static final int GETCHECKREASON = 26;    //审核

    public static final int ZMTASK = 27;    //软文任务列表

    public static final int TYPELIST = 28;    //文章类型
    public static final int BANMIAN = 29;    //版面类型
    public static final int ZMTASKPUSH = 30;    //发送提成


    public static final int MSGLIST = 31;    //站内消息
    public static final int EDITPWD = 32;    //修改密码
    public static final int TGARTICLELIST = 33;    //推广任务

    public static final int ZMARTICLELIST = 34;    //软文任务

    public static final int GETHOMETASKSTATISTICS = 35;
    public static final int GETHOMEUSERCOUNT = 36;

    public static final int GETCOMMONINFOSTATISTICS = 37;
    public static final int GETCOMMONINFOSTATE = 38;


    public static final int GETTGTASKLIST = 39;
    public static final int GETTASKUSERAPI = 40;
    public static final int ADDTASKAPI = 41;
    /**
     * ADDRECEIVERAPI takes 43 and GETTYPELIST takes 42, declared in reverse numeric order but
     * distinct.
     */
    public static final int ADDRECEIVERAPI = 43;
    public static final int GETTYPELIST = 42;

    public static final int RESENDMSGAPI = 44;
    public static final int CLOSETASK = 45;
    public static final int GETTGDETAILLIST = 46;
    public static final int GETRECEIVELIST = 47;

    public static final int MAKESCORE = 48;
    public static final int CHECKARTICLE = 49;
    public static final int PUSHFILE = 50;    //自媒体链接上传


    public static final int DELETETASK = 51;    //自媒体任务删除
    /**
     * TASKLIST is 52, the same number ZMTASKNEW is given further down, so the two are equal in any
     * comparison.
     */
    public static final int TASKLIST = 52;    //任务列表


    public static final int GETBINDLIST = 53;    //绑定任务列表
    public static final int BINDACCOUNT = 54;

    public static final int WEIBOBINDACCOUNT = 55;
    /**
     * ZMEXECUTION repeats 55 from WEIBOBINDACCOUNT on the line above, so a result tagged with one
     * matches a check for the other.
     */
    public static final int ZMEXECUTION = 55;


    public static final int GETUIAPI = 56;    //提交任务
    public static final int GETCONTAPI = 57;    //提交任务
    public static final int GETDRILLTASK = 58;    //获取钻头任务
    public static final int GETDRILLTASKINFO = 59;    //任务详情


    /**
     * 52 again, matching TASKLIST; the numbering then resumes at 60, after GETDRILLTASKINFO's 59.
     */
    public static final int ZMTASKNEW = 52; // 任务列表
    public static final int SENDGETBACKCODEMSG = 60; // 忘记密码验证码发送
    public static final int GETREMOTECODE = 61; // 忘记密码验证码发送
    public static final int APKWEIBOBIND = 62; // 绑定微博
    public static final int SINAWEIBO = 63; // 蓝V微博账号
    public static final int SINANEWS = 64; // 蓝V新闻账号
    public static final int GETDRILLTASKDETAIL = 65; // 获取钻头任务详情
    public static final int GETDRILLARTICLELIST = 66; // 文章列表
    public static final int GETDRILLARTICLECOUNT = 67; // 计数
    public static final int LOGIN_SEND = 68; // 登陆验证码
    public static final int LOGIN_SIGNTO = 69; // 登陆接口
    public static final int LOGIN_SIGN = 70; // 登陆接口
    public static final int USER_EDIT = 71; // 手机账号接口
    /**
     * 82 is out of sequence: it sits between 71 and 72, while 81 and 83 appear further down, so
     * the run from 72 to 83 still has no gaps.
     */
    public static final int ZMTASK_IS_TOP = 82; //获取任务详情（推广是否置顶）
    public static final int USER_CLEAR_CLIENT_ID = 72; // 清除设置id
    public static final int USER_OLD_MOBILE_SEND = 73; // 旧手机号验证码
    public static final int USER_OLD_MOBILE_CHECK = 74; // 旧手机号验证码
    public static final int USER_NEW_MOBILE_SEND = 75; // 新手机号验证码
    public static final int USER_NEW_MOBILE_EDIT = 76; // 修改新手机号接口
    public static final int DRILL_TASK_SIGN_TASK = 77; // 微信活动---签到
    public static final int DRILL_TASK_HISTORY = 78; // 微信活动---签到记录
    public static final int DRILL_TASK_SHAREURL = 79; // 微信活动---获取分享地址
    public static final int LOGIN_RELO_LOGIN = 80;
    public static final int TASK_FOR_WARD = 81;  //数量转移
    public static final int TASK_EXIST_URL = 83;  // 软文推广编辑判断链接重复
    public static final int GETGROUPSMSBALANCE = 84;  // 查询群发余额
    public static final int MOBILELOGADD = 85;  // 借手机登录
    public static final int SHOPLIST = 86;  // 商品列表
    public static final int SHOPORDERSCORE = 87;  // 计算商品积分
    public static final int SHOPADDRESSLIST = 88;  // 支付地址列表
    public static final int SHOPADDRESSADD = 89;  // 添加支付地址
    public static final int SHOPADDRESSEDIT = 90;  // 编辑支付地址
    public static final int SHOPDETAIL = 91;  // 商品详情
    public static final int SHOPORDERORDER = 92;  // 下单
    public static final int SHOPORDERGETORDER = 93;  // 获取订单详情
    public static final int SHOPORDELIST = 94;  // 订单列表
    public static final int SHOPORDEVERIFY = 95;  // 订单验证
    public static final int TENCENTNUM = 96;  // 腾讯会议号
    public static final int LOGINMOBILELIST = 97;  // 已登录手机获取分页数据
    /**
     * 98 is the highest code in use.
     */
    public static final int TASKSCORECONFIG = 98;  // 多次软文设置
}
