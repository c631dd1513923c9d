/*
 * Receives results from the Douyin open SDK. onCreate creates a DouYinOpenApi for this activity
 * and passes the launching intent to handleIntent, with this activity as the IApiEventHandler. For
 * a type-4 response it logs the codes, posts the error code on the default EventBus and finishes.
 */
package elmemex.com.wp.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only type-4 responses are handled, and the cast on the next line treats every one of
        // them as a Share.Response.
        if (baseResp.getType() == 4) {
            Share.Response response = (Share.Response) baseResp;
            Log.w("ct--", "分享失败,errorCode: " + response.errorCode+"subcode"+response.subErrorCode + " Error Msg : " +
                    response.errorMsg);
            // Posted as a String whatever its value, so EventBus subscribers must take a String
            // parameter to receive it.
            EventBus.getDefault().post(""+response.errorCode);
            finish();
        }
    }


    /**
     * Shows a toast but does not call finish, so the activity stays open.
     */
    @Override
    public void onErrorIntent(Intent intent) {
        // 错误数据
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }
}
