/*
 * Takes calls from a TaskMultipleView, collects their inputs from that view and runs the matching
 * TaskTodayMultipleModel call. It routes each callback outcome to a view method of its own. Every
 * call shows progress first, and each callback path hides it before notifying the view, so the
 * spinner stays up until the model answers. The view, context and receiverId are fixed at
 * construction. Several methods also read view state such as the web site id, cookie or message at
 * the moment they are called.
 */
package elmemex.com.wp.view.m_MVP.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.util.LogUtil;
import elmemex.com.wp.view.m_MVP.call_back.ResultCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultReBindCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultThirdCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultWbCallBack;
import elmemex.com.wp.view.m_MVP.model.TaskTodayMultipleModel;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;

public class TaskTodayMultiplePresenter {

    private TaskMultipleView view;
    private TaskTodayMultipleModel model;
    private Context context;
    /**
     * Forwarded to the model calls for share ids, share cookies, the cookie fetch and the login
     * cookie.
     */
    private String receiverId;

    public TaskTodayMultiplePresenter(TaskMultipleView view, Context context, String receiverId){
        this.view = view;
        this.context = context;
        this.receiverId = receiverId;
        // A new model is created for each presenter, so no model state is shared between
        // presenters.
        model = new TaskTodayMultipleModel();
    }


    public void getShareWeiboWebSitId(String shareWeiboUrl) {
        view.showProgress();
        model.getShareWeiBoWebSitId(shareWeiboUrl, view.getAppCookie(), receiverId, new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                // The model must deliver an Integer here; any other type throws ClassCastException
                // inside the callback.
                view.shareWeiboWebSitIdSuccess((Integer) obj);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.shareWeiboWebSitIdFailure(message);
            }
        });
    }

    public void getShareWeiboCookie(String shareWeiboUrl) {
        view.showProgress();
        // Uses the web site id currently held by the view, so the view must have stored it before
        // this call.
        model.getShareWeb(shareWeiboUrl, view.getWebSiteId(), view.getAppCookie(), receiverId, new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                view.shareWeiboCookieSuccess((String) obj);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.shareWeiboCookieFailue(message);
            }
        });
    }

    public void getWebSiteId() {
        view.showProgress();
        model.getWebSiteId(view.getWebUrl(), view.getBindList(), new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                // An Integer is expected, as in getShareWeiboWebSitId; the view stores it and
                // later getters read it back.
                view.webUrlSuccess((Integer) obj);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.webUrlFailure(message);
            }
        });
    }


    public void getCookie(String serverUrl){
        view.showProgress();
        // Both success values are cast to String and passed on as info plus a second string.
        model.getCookie(serverUrl, view.getWebUrl(), view.getWebSiteId(), view.getAppCookie(), receiverId, new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                String info = (String) obj;
                Log.w("ct--","sohuTest value received");
                view.getCookieSuccess(info, (String) obj1);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.getCookieFailure(message);
            }
        });

    }


    public void sendThePaPerMessage() {
        view.showProgress();
        model.sendThePaPer(view.getMessage(), view.getWebUrl(), view.getNewsCookie(), new ResultReBindCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1) {
                view.hinProgress();
                view.ThePaPerMessageSuccess(obj, obj1);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.ThePaPerMessageFailure(message);
            }

            @Override
            public void reBind(String message) {
                view.hinProgress();
                view.thePaPerReBind(message);
            }
        });
    }


    public void sendWangYiMessage() {
        view.showProgress();
        // Only logs the message. Any exception is caught here, so a logging failure cannot stop
        // the send below.
        try {
            Log.w("ct--","view.getMessage() == "+new String(view.getMessage().getBytes("UTF-8"), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.sendWangYiMessage(view.getMessage(), view.getWebUrl(), view.getNewsCookie(), new ResultThirdCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, Object obj2) {
                view.hinProgress();
                // Passes the view's current message instead of obj1, so the view receives the text
                // as it stands when the callback fires.
                view.WanYiMessageSuccess(obj, view.getMessage(), obj2);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.WanYiMessageFailure(message);
            }
        });

    }


    /**
     * Returns the first run of 19 digits in the text, or "" if none is found. For example,
     * "id=12345678901234567890" yields "1234567890123456789", the first 19 of its 20 digits. A
     * null content throws from matcher.
     */
    public static String getTouTiaoId(String content) {
        String reg = "\\d{19}";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(content);
        // The loop body returns on the first match, so it never repeats.
        while (m.find()) {
            return m.group(0);
        }
        return "";
    }

    public void sendTodayMessage(String serverUrl) {
        view.showProgress();
        Log.w("ct--","sendTodayMessage getMessage == "+ view.getMessage()+", view.getWebSite() == "+ view.getWebSite());
        // Sends to the serverUrl argument rather than to view.getWebUrl.
        model.sendMessage(view.getMessage(), serverUrl, view.getNewsCookie(), new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                view.TodayMessageSuccess(obj, obj1, message);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.TodayMessageFailure(message);
            }
        });
    }


    public void tengxunSendMess() {
        view.showProgress();
        // Needs the id that tengxunGetID delivered to the view, read back through getTengxunId, so
        // that call has to succeed first.
        model.sendTengXunMessage(view.getNewsCookie(),view.getMessage(), view.getTengxunId(), view.getWebUrl(), new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                view.tengxunSendMessageSuccess(obj,obj1);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.tengxunSendMessageFailure(message);
            }
        });

    }

    public void tengxunGetID() {
        Log.w("ct--","tengxun genping tengxunGetID === ");
        view.showProgress();
        model.getTengxunNewsID(view.getNewsCookie(), view.getMessage(), view.getWebUrl(), new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                view.getTengXunIdSuccess((String) obj, message);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                // The model's failure message is dropped and a fixed task-failed text is shown
                // instead.
                view.getTengXunIdFailure("任务失败");
            }
        });
    }


    public void senMessage() {
        view.showProgress();
        model.sendIFengMessage(view.getWebUrl(), view.getNewsCookie(), view.getMessage(), new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                // obj1 is cast to String; obj is passed through untyped.
                view.sendIFengMessageSuccess(obj, (String) obj1, message);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.sendIFengMessageFailure(message);
            }
        });

    }


    public void getWeboCookie(String weiboAccount, String weiboPwd, int loginMethod) {
        view.showProgress();
        model.getWeboCookie(weiboAccount, weiboPwd, loginMethod, view.getAppCookie(), receiverId, new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                // Both success values must be Strings.
                view.weboCookieSuccess((String) obj, (String) obj1);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.weboCookieFailure(message);
            }
        });

    }


    public void sendSoHuMessage() {
        view.showProgress();

        // The cookie comes from the "sohu" preferences under key "sohucokie", not from
        // view.getNewsCookie. When the key is absent, an empty string is sent.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sohu", Context.MODE_PRIVATE);
        String sohuCookie = sharedPreferences.getString("sohucokie", "");
        LogUtil.getInstance();
        LogUtil.e("ct--","sendSoHuMessage sohuCookie loaded");

        model.sendSoHuMessage(sohuCookie, view.getMessage(), view.getWebUrl(), new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                view.sohuSendMessageSuccess(obj,obj1,message);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.sohuSendMessageFailure(message);
            }
        });

    }


    public void sendYiDianMessage() {
        view.showProgress();
        // Same pattern as sendSoHuMessage, using the "yidian" preferences and key "yidiancokie",
        // with "" when absent.
        SharedPreferences sharedPreferences = context.getSharedPreferences("yidian", Context.MODE_PRIVATE);
        String yidianCookie = sharedPreferences.getString("yidiancokie", "");
        Log.w("ct--", "yidiangenpin sendYiDianMessage == " + view.getMessage() + ", getWebUrl == " + view.getWebUrl());
        model.sendYiDianMessage(yidianCookie, view.getMessage(), view.getWebUrl(), new ResultCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                view.yidianSendMessageSuccess(obj,obj1,message);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.yidianSendMessageFailure(message);
            }
        });

    }

    public void sendWeiBoMessage(String serverUrl) {
        view.showProgress();
        // onReload is mapped to weiboReLogin, so the view must handle a login prompt as a third
        // outcome besides success and failure.
        model.sendWeiBoMessage(view.getNewsCookie(), view.getMessage(), view.getWebUrl(), serverUrl, new ResultWbCallBack() {
            @Override
            public void onSuccess(Object nikeName, Object weiboID, String message) {
                view.hinProgress();
                Log.w("ct--", "task multi gotoWeiBo onSuccess == ");
                view.sendWeiBoMessageSuccess(nikeName, weiboID);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.sendWeiboMessageFailure(message);
            }

            @Override
            public void onReload() {
                view.hinProgress();
                view.weiboReLogin();
            }
        });

    }

    public void sendSinaMessage() {
        view.showProgress();
        // Same outcome mapping as sendWeiBoMessage, but it calls sendSINAMessage, which takes no
        // server URL.
        model.sendSINAMessage(view.getNewsCookie(), view.getMessage(), view.getWebUrl(), new ResultWbCallBack() {
            @Override
            public void onSuccess(Object nikeName, Object weiboID, String message) {
                view.hinProgress();
                Log.w("ct--", "task multi gotoWeiBo onSuccess == ");
                view.sendWeiBoMessageSuccess(nikeName, weiboID);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.sendWeiboMessageFailure(message);
            }

            @Override
            public void onReload() {
                view.hinProgress();
                view.weiboReLogin();
            }
        });
    }


    /**
     * Unlike the other send methods, this one takes every input as an argument and reads nothing
     * from the view. Success forwards both values and the message unchanged.
     */
    public void sendWbMessage(String sinaCookie, String newsList, String webUrl, String serverUrl) {
        view.showProgress();
        model.sendWeiboMessage(sinaCookie, newsList, webUrl, serverUrl, new ResultWbCallBack() {
            @Override
            public void onSuccess(Object obj, Object obj1, String message) {
                view.hinProgress();
                view.sendWBMessageSuccess(obj,obj1,message);
            }

            @Override
            public void onFilure(String message) {
                view.hinProgress();
                view.sendWBMessageFailure(message);
            }

            @Override
            public void onReload() {
                view.hinProgress();
                view.weiboReLogin();
            }
        });


    }
}
