/*
 * Declares the backend API as a Retrofit interface, which Retrofit turns into a working client at
 * runtime from the annotations. Each method maps to one relative path. Nearly every call is a POST
 * whose body is a RequestBody the caller builds, with the session carried by a cookie string the
 * caller passes on each call, so the interface keeps no state of its own. Every method returns
 * rx.Observable<String>, so the Retrofit instance needs an RxJava 1 call adapter and a converter
 * that hands back the raw response text. Subscribers do all parsing. The first few login calls
 * take no cookie, and the rest expect one from the caller.
 */
package elmemex.com.wp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * No path starts with a slash, so Retrofit resolves each one against the full base URL, keeping
 * the base's path segment. A leading slash would replace that segment. Each returned Observable is
 * cold: the HTTP request goes out only on subscription, and subscribing twice sends it twice.
 */
public interface HttpService {
    //登陆
    @POST("login/signin")
    Observable<String> LoginSignin(@Body RequestBody params);

    //注册
    @POST("login/signto")
    Observable<String> LoginSignto(@Body RequestBody params);

    //验证手机号
    @POST("login/send")
    Observable<String> LoginSend(@Body RequestBody params);

    //登陆
    @POST("login/auth")
    Observable<String> Login(@Body RequestBody params);

    //    app加载初始化请求
    @POST("login/roleLogin")
    Observable<String> ReloLogin(@Header("cookie") String cookie, @Body RequestBody params);


    /**
     * The only GET in the interface, and it takes no cookie. pageIndex becomes a query parameter,
     * so getcode("1") requests login/getcode?pageIndex=1, and a null argument makes Retrofit leave
     * the parameter out entirely.
     */
    @GET("login/getcode")
    Observable<String> getcode(@Query("pageIndex") String pageIndex);


    @POST("user/edit")
    Observable<String> UserEdit(@Header("cookie") String cookie, @Body RequestBody params);

    //    字典值请求
    @POST("task/dictList")
    Observable<String> getDictList(@Header("cookie") String cookie, @Body RequestBody params);

    //    文章列表
    @POST("article/list")
    Observable<String> list(@Header("cookie") String cookie, @Body RequestBody params);

    //    统计文章数
    @POST("article/getArticleCountByTaskIdAndUsid")
    Observable<String> getCount(@Header("cookie") String cookie, @Body RequestBody params);

    //群发列表接口
    @POST("article/getGroupArticleList")
    Observable<String> getGroupArticleList(@Header("cookie") String cookie, @Body RequestBody params);

    //公众号统计类型
    @POST("count/taskType/list")
    Observable<String> getCommonInfoSta(@Header("cookie") String cookie, @Body RequestBody params);

    //公众号数据统计折线图
    @POST("count/time")
    Observable<String> getCommonState(@Header("cookie") String cookie, @Body RequestBody params);

    //    获取个人信息
    @POST("user/view")
    Observable<String> userInfo(@Header("cookie") String cookie, @Body RequestBody params);

    //    绑定账号
    @POST("zhAccount/addAccount")
    Observable<String> bindAccount(@Header("cookie") String cookie, @Body RequestBody params);

    //    获取绑定列表
    @POST("zhAccount/getBindList")
    Observable<String> getBindList(@Header("cookie") String cookie, @Body RequestBody params);

    //    统计当前账号数据
    @POST("count/userArticleCount")
    Observable<String> userArticleCount(@Header("cookie") String cookie, @Body RequestBody params);

    //    主页面统计任务
    @POST("task/list")
    Observable<String> getHomeTaskStatistics(@Header("cookie") String cookie, @Body RequestBody params);

    //    主页面走势图
    @POST("count/userCount")
    Observable<String> getHomeUserCount(@Header("cookie") String cookie, @Body RequestBody params);

    //上传建议
    @POST("mobile/log/add")
    Observable<String> MobileLogAdd(@Header("cookie") String cookie, @Body RequestBody params);

    //更改文章
    @POST("article/editArticle")
    Observable<String> editArticleInfo(@Header("cookie") String cookie, @Body RequestBody params);

    //推送文章
    @POST("article/push")
    Observable<String> push(@Header("cookie") String cookie, @Body RequestBody params);

    //修改密码
    @POST("user/editPsd")
    Observable<String> editPsd(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * task/execution, zmTask/execution and tgTask/execution share one signature and differ only in
     * path prefix. Callers pick the task family by picking the method.
     */
    @POST("task/execution")
    Observable<String> execution(@Header("cookie") String cookie, @Body RequestBody params);

    //修改昵称editUser
    @POST("user/edit")
    Observable<String> editUser(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * receiverlist posts to task/receiverlist and taskReceiverList posts to task/receiverList.
     * Retrofit keeps path case exactly as written, so these are two distinct URLs, and the same
     * holds for tgTask/receiverlist and tgTask/receiverList further down.
     */
    @POST("task/receiverlist")
    Observable<String> receiverlist(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * taskCount, zmTaskCount and tgTaskCount have identical parameters. Only the task, zmTask or
     * tgTask prefix tells them apart, so the same body can be sent to any of the three.
     */
    @POST("task/taskCount")
    Observable<String> taskCount(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * taskTitleList has a wpytaskTitleList sibling here. The wpytaskTitleList path is also
     * repeated under the zmTask and tgTask prefixes with the same signature.
     */
    @POST("task/taskTitleList")
    Observable<String> taskTitleList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("task/wpytaskTitleList")
    Observable<String> wpytaskTitleList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("task/receiverList")
    Observable<String> taskReceiverList(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * taskinfo and articleinfo both post a caller-built body, so which task or article comes back
     * depends only on what the caller encodes in that body.
     */
    @POST("task/info")
    Observable<String> taskinfo(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("article/info")
    Observable<String> articleinfo(@Header("cookie") String cookie, @Body RequestBody params);

    //    议论详情列表
    @POST("article/detailList")
    Observable<String> getTaskDetailList(@Header("cookie") String cookie, @Body RequestBody params);

    //    任务成员列表
    @POST("group/userList")
    Observable<String> getTaskUserList(@Header("cookie") String cookie, @Body RequestBody params);

    //    仅转发
    @POST("task/forward")
    Observable<String> getForward(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * Because the parameter is a RequestBody, Retrofit sends it without running a converter. The
     * content type on the wire is whatever media type the caller set when creating the body.
     */
    @POST("publish/list")
    Observable<String> publishlist(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * addTask, addReceiver and editTask form the plain task write path. The zmTask and tgTask
     * groups below repeat the same three operations under their own prefixes with matching
     * signatures.
     */
    @POST("task/addTask")
    Observable<String> addTask(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("task/addReceiver")
    Observable<String> addReceiver(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("task/editTask")
    Observable<String> editTask(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * getTypeList and getTypeConfigDataList take the same cookie-and-body pair. Any dependency
     * between them rests with the server and the calling screens, not with this interface.
     */
    @POST("task/getTypeList")
    Observable<String> getTypeList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("task/getTypeConfigDataList")
    Observable<String> getTypeConfigDataList(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * existUrl and checkArticle return the raw response string. Any success or failure flag in the
     * reply has to be parsed by the subscriber, because Retrofit only signals an error for
     * HTTP-level failures.
     */
    @POST("task/existUrl")
    Observable<String> existUrl(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("article/checkArticle")
    Observable<String> checkArticle(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * This call and restPasswordForBack belong to the forgotten-password flow, where the user may
     * have no session. Passing a null cookie is allowed and simply leaves the header off.
     */
    @POST("login/sendGetBackCodeMsg")
    Observable<String> sendGetBackCodeMsg(@Header("cookie") String cookie, @Body RequestBody params);//忘记密码获取验证码

    @POST("login/restPasswordForBack")
    Observable<String> restPasswordForBack(@Header("cookie") String cookie, @Body RequestBody params);//忘记密码设置密码

    @POST("file/fileUpload")
    Observable<String> uploadMedia(@Header("cookie") String cookie, @Body MultipartBody multipartBody);

    /**
     * Called with the current session cookie so the server can clear the push client id tied to
     * that user. The id itself, if needed, goes in the body.
     */
    @POST("user/clearClientId")
    Observable<String> UserClearClientId(@Header("cookie") String cookie, @Body RequestBody params);//清楚推送id

    /**
     * The mobile-change calls have no ordering enforced here. They are independent endpoints, so
     * any send-code-then-verify sequence is kept by the calling code.
     */
    @POST("user/editNewMobile")
    Observable<String> UserNewMobileEdit(@Header("cookie") String cookie, @Body RequestBody params);//修改手机号

    @POST("user/newMobileSendVerifyCode")
    Observable<String> UserNewMobileSend(@Header("cookie") String cookie, @Body RequestBody params);//发送信息到新手机上

    @POST("user/checkOldMobileSendVerifyCode")
    Observable<String> UserOldMobileCheck(@Header("cookie") String cookie, @Body RequestBody params);//验证码验证

    @POST("user/oldMobileSendVerifyCode")
    Observable<String> UserOldMobileSend(@Header("cookie") String cookie, @Body RequestBody params);//发送信息到旧手机上

    /**
     * Like the sign-in calls at the top, this method has no cookie parameter, so no session header
     * can be attached through it.
     */
    @POST("login/mobileList")
    Observable<String> LoginmMbileList(@Body RequestBody params);//获取绑定账号（个人信息修改手机号）


    /**
     * zm任务接口
     */
    @POST("zmTask/execution")
    Observable<String> zmexecution(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务执行人列表

    /**
     * The zmTask group mirrors the task group under its own prefix. Every method keeps the same
     * cookie-plus-body shape, so a request body built for one can be posted to another.
     */
    @POST("zmTask/taskTree")
    Observable<String> taskTree(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务左侧列表树形

    /**
     * zmTaskisTop carries whatever flag or id the caller puts in the body. The interface adds
     * nothing beyond the path and the cookie header.
     */
    @POST("zmTask/isTop")
    Observable<String> zmTaskisTop(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务置顶

    @POST("zmTask/taskCount")
    Observable<String> zmTaskCount(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务数量统计

    @POST("zmTask/receiverList")
    Observable<String> taskZmReceiverList(@Header("cookie") String cookie, @Body RequestBody params);//宣传执行人列表

    /**
     * receiverdList sits alongside taskZmReceiverList under zmTask. The two are separate paths
     * with identical parameters.
     */
    @POST("zmTask/receiverdList")
    Observable<String> receiverdList(@Header("cookie") String cookie, @Body RequestBody params);


    @POST("zmTask/info")
    Observable<String> zmTaskInfo(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务info

    /**
     * getZmTaskList and getZmTypeList return the raw JSON text. Paging or filter fields, if any,
     * travel inside the caller's RequestBody.
     */
    @POST("zmTask/list")
    Observable<String> getZmTaskList(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务列表

    @POST("zmTask/typeList")
    Observable<String> getZmTypeList(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务类型列表

    @POST("zmTask/addTask")
    Observable<String> zMaddTask(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务添加任务

    @POST("zmTask/addReceiver")
    Observable<String> zMaddReceiver(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务添加执行人

    @POST("zmTask/editTask")
    Observable<String> zMEditTask(@Header("cookie") String cookie, @Body RequestBody params);//宣传任务编辑任务

    @POST("zmTask/wpytaskTitleList")
    Observable<String> zmTaskwpytaskTitleList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST(" zmTask/closeTask")
    Observable<String> zMcloseTask(@Header("cookie") String cookie, @Body RequestBody params);//关闭宣传任务


    /**
     * zm任务文章接口
     */
    @POST("zmArticle/list")
    Observable<String> zmArticleList(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * The zmArticle group repeats the article operations (push, edit, check, info, reason, delete)
     * under its own prefix. Each method here matches an article/ method later in the file.
     */
    @POST("zmArticle/push")
    Observable<String> zmArticlePush(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("zmArticle/editArticle")
    Observable<String> zmEditArticle(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * zmipush and ipush post to zmArticle/ipush and article/ipush respectively. Both are separate
     * from the plain push endpoints.
     */
    @POST("zmArticle/ipush")
    Observable<String> zmipush(@Header("cookie") String cookie, @Body RequestBody params);//i推送

    @POST("zmArticle/checkArticle")
    Observable<String> zmcheckArticle(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("zmArticle/info")
    Observable<String> zmArticleinfo(@Header("cookie") String cookie, @Body RequestBody params);//文章详情页面

    /**
     * zmgetCheckReason and getCheckReason have identical parameters. Only the prefix decides which
     * article family the reason comes from.
     */
    @POST("zmArticle/getCheckReason")
    Observable<String> zmgetCheckReason(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("zmArticle/delArticle")
    Observable<String> zmDelArticle(@Header("cookie") String cookie, @Body RequestBody params);


    /**
     * 腾讯公众号任务接口
     */
    @POST("tgArticle/getArticleList")
    Observable<String> getArticleList(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * The tgArticle group covers add, edit, delete and list calls. delArticle here posts to
     * tgArticle/delArticle, while delArticle1 posts to article/delArticle, so the method names do
     * not follow the path prefixes.
     */
    @POST("tgArticle/addArticle")
    Observable<String> addArticle(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgArticle/editArticle")
    Observable<String> editArticle(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgArticle/delArticle")
    Observable<String> delArticle(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgArticle/list")
    Observable<String> tgArticlelist(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgArticle/detailList")
    Observable<String> tgArticleDetailList(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * getinfo takes a cookie, unlike the sign-in calls under the same login prefix, so it can send
     * the session of an already signed-in user.
     */
    @POST("login/getInfo")
    Observable<String> getinfo(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/list")
    Observable<String> getTgTaskList(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * done posts to tgTask/done. As with the rest of the interface, the Observable reports only
     * the raw reply text or an HTTP error.
     */
    @POST("tgTask/done")
    Observable<String> done(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/execution")
    Observable<String> tgexecution(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * tGaddReceiver, tGaddTask, tGcloseTask and tGeditTask are the tgTask write calls. Each needs
     * the session cookie, and each body is built entirely by the caller.
     */
    @POST("tgTask/addReceiver")
    Observable<String> tGaddReceiver(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/receiverlist")
    Observable<String> receiverlistg(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("user/edit")
    Observable<String> editUserGT(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/getTypeList")
    Observable<String> getTgTypeList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/addTask")
    Observable<String> tGaddTask(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/closeTask")
    Observable<String> tGcloseTask(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/editTask")
    Observable<String> tGeditTask(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/taskCount")
    Observable<String> tgTaskCount(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/receiverList")
    Observable<String> taskTgReceiverList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/info")
    Observable<String> tgTaskInfo(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("tgTask/wpytaskTitleList")
    Observable<String> tgTaskwpytaskTitleList(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * tencentAccountUnReadMsgNum returns the count as raw response text. The subscriber must parse
     * it before it can be used as a number.
     */
    @POST("tencent/account/unReadMsgNum")
    Observable<String> tencentAccountUnReadMsgNum(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * clumnList and typeList post to the zmWebSite prefix. typeList is a different path from
     * getZmTypeList at zmTask/typeList.
     */
    @POST("zmWebSite/clumnList")
     Observable<String> clumnList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("zmWebSite/typeList")
     Observable<String> typeList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("article/ipush")
    Observable<String> ipush(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("article/addArticleUrl")
    Observable<String> addArticleUrl(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * editScore and taskScoreConfig both carry their payloads in the caller's body. Neither has
     * ordering enforced here, so any rule that config is fetched before editing lives in the
     * callers.
     */
    @POST("article/editScore")
    Observable<String> editScore(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("task/scoreConfig")
    Observable<String> taskScoreConfig(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("article/getCheckReason")
    Observable<String> getCheckReason(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("article/delArticle")
    Observable<String> delArticle1(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("task/closeTask")
    Observable<String> closeTask(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * reSendMsg, like every POST in the interface, sends again each time its Observable is
     * subscribed. A retry operator on it will send the message again.
     */
    @POST("task/reSendMsg")
    Observable<String> reSendMsg(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * The shop group covers order verification, remaining score, address list, add and edit, and
     * order list, detail and creation. All of these calls need the session cookie.
     */
    @POST("shop/order/verify")
    Observable<String> shopOrderVerify(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("group/getGroupSmsBalance")
    Observable<String> getGroupSmsBalance(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("shop/order/surplus-score")
    Observable<String> shopOrderScore(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("shop/address/list")
    Observable<String> shopAddressList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("shop/address/add")
    Observable<String> shopAddressAdd(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("shop/address/edit")
    Observable<String> shopAddressEdit(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("shop/order/list")
    Observable<String> shopOrderList(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("shop/order/getShopOrder")
    Observable<String> shopOrderGetShopOrder(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("shop/goods/getShopGoods")
    Observable<String> shopGoodGetShopGoods(@Header("cookie") String cookie, @Body RequestBody params);

    @POST("shop/goods/list")
    Observable<String> shopGoodsList(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * shopOrderOrder places an order. Because the Observable is cold, subscribing more than once
     * sends more than one order request.
     */
    @POST("shop/order/order")
    Observable<String> shopOrderOrder(@Header("cookie") String cookie, @Body RequestBody params);

    /**
     * getMobileByLoginName takes a cookie parameter even though it sits under login. A null cookie
     * just omits the header, and the login name goes in the body.
     */
    @POST("login/getMobileByLoginName")
    Observable<String> getMobileByLoginName(@Header("cookie") String cookie, @Body RequestBody params);

//任务助手时间统计
    @POST("drill/task/taskHistory")
    Observable<String> getDrillTaskHistory(@Header("cookie") String cookie, @Body RequestBody params);

    //任务助手任务详情
    @POST("drill/task/taskInfo")
    Observable<String> getDrillTaskInfo(@Header("cookie") String cookie, @Body RequestBody params);

    //任务助手阅读
    @POST("drill/article/count")
    Observable<String> getDrillArticleCount(@Header("cookie") String cookie, @Body RequestBody params);

    //任务助手文章阅读
    @POST("drill/article/list")
    Observable<String> getDrillArticleList(@Header("cookie") String cookie, @Body RequestBody params);

    //任务助手签到
    @POST("drill/task/signTask")
    Observable<String> getDrillSignTask(@Header("cookie") String cookie, @Body RequestBody params);

    //抢任务瀑布流
    @POST("drill/article/taskDetail")
    Observable<String> getDrillTaskDetail(@Header("cookie") String cookie, @Body RequestBody params);

    //任务助手文章分享
    @POST("h5/drill/task/shareUrl")
    Observable<String> getDrillShareUrl(@Header("cookie") String cookie, @Body RequestBody params);

    //任务助手列表
    @POST("drill/task/pageTask")
    Observable<String> getDrillTask(@Header("cookie") String cookie, @Body RequestBody params);


}
