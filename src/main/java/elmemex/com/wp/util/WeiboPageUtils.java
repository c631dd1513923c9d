/*
 * Opens a Weibo post in the Weibo app, or, when the app isn't there and the caller allows it, as
 * the post's web page.
 */
package elmemex.com.wp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sina.weibo.sdk.auth.AuthInfo;

import elmemex.com.wp.view.bean.TaskBean;

public class WeiboPageUtils {

    private Context context;

    public WeiboPageUtils(Context context, AuthInfo authInfo, TaskBean.Result task) {
        this.context = context;
    }

    /**
     * @param mblogId the post's id
     * @param uid     the id of the user the post belongs to, used in the web page's address
     * @param useWeb  open the web page when the Weibo app can't show the post
     */
    public void startWeiboDetailPage(String mblogId, String uid, boolean useWeb) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sinaweibo://detail?mblogid=" + mblogId));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            if (!useWeb) {
                return;
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.weibo.cn/" + uid + "/" + mblogId));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
