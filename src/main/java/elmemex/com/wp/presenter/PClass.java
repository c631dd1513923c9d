/*
 * Presenter between a VInterface view and the MClass model. startHttpRequest checks connectivity,
 * may show progress, and hands the request to the model. The model reports back through onSuccess
 * or onError, which hide progress and pass the result on to the view. onSuccess first looks for a
 * returnCode of 20011; when it finds one, it opens LoginActivity and finishes the activity given
 * to the constructor.
 */
package elmemex.com.wp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import elmemex.com.wp.model.MClass;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.VInterface;
import elmemex.com.wp.view.activity.LoginActivity;

import org.json.JSONObject;

public class PClass implements PVInterface, PMInterface {

    VInterface vInterface;
    MClass mClass;
    public Activity context;



    public PClass(VInterface vInterface, Activity activity) {
        this.vInterface = vInterface;
        this.context = activity;
        // Passing this makes the model send its results to onSuccess and onError in this class.
        mClass = new MClass(this);
    }


    @Override
    public void startHttpRequest(RxAppCompatActivity context, BaseApi baseApi) {
        //先判断网络状态
        if (!ProjectUtil.isNetworkConnected(context)) {
            // The model is not called on this path, so no progress is shown and no result callback
            // follows.
            vInterface.connectNetwork();
        } else {
            //判断需不需要显示进度条
            if (baseApi.isShowProgress()) {
                vInterface.showProg();
            }
            mClass.startHttpRequest(context, baseApi);
        }
    }


    @Override
    public void onSuccess(String t) {
        vInterface.dismissProg();
        //returnCode为20011时跳转登录页
        try {
            // If t is null this line throws; the catch swallows the exception and the view still
            // receives onSuccess.
            if (t.indexOf("returnCode")!=-1){
                Log.w("ct--","pclass onSuccess data == "+t);
                JSONObject object = new JSONObject(t);
                // A body that is not valid JSON, or that lacks either key, throws here; the
                // exception is caught and the redirect is skipped.
                if (object.getString("returnCode").equals("20011")){
                    String returnMsg = object.getString("returnMsg");
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finish();
                    ToastUtils.showShort(returnMsg);
				}
            }
        }catch (Exception e){e.printStackTrace();}

        // This runs even after the redirect, so the view also receives the 20011 body.
        vInterface.onSuccess(t);
    }


    @Override
    public void onError(ApiException e) {
        vInterface.dismissProg();
        vInterface.onError(e);
    }

}
