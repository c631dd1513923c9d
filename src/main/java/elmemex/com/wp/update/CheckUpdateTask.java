/*
 * Reads the version file from the backend, apkchecked/version-new.json (apkchecked/5/... for the
 * Sichuan customer, NetUtil.TYPE_CITY_SICHUAN), e.g.
 * {"versionCode":12,"versionName":"2.1","url":"http://.../wp.apk","updateMessage":"..."}.
 * When its versionCode is not above the installed one the handler gets message 100; when the file
 * can't be read, message 101. A newer version opens a dialog: "立即更新" opens the apk's address,
 * "以后再说" carries on with message 100.
 */
package elmemex.com.wp.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import org.json.JSONObject;
import org.jsoup.Jsoup;

public class CheckUpdateTask extends AsyncTask<Void, Void, String> {

    private Context mContext;
    private Handler mHandler;
    private int mTypeCode;

    /**
     * @param type         kind of prompt (1: dialog)
     * @param showProgress unused by the dialog prompt
     * @param typeCode     the user's customer id
     * @param subCode      the user's system type
     */
    CheckUpdateTask(Context context, int type, boolean showProgress, Handler handler, int typeCode, int subCode) {
        this.mContext = context;
        this.mHandler = handler;
        this.mTypeCode = typeCode;
    }

    @Override
    protected String doInBackground(Void... args) {
        String path = mTypeCode == NetUtil.TYPE_CITY_SICHUAN ? NetUtil.SICHUAN_URL_APP_UPDATE : NetUtil.URL_APP_UPDATE;
        try {
            return Jsoup.connect(GlobalValue.BASEURL + path.substring(1)).ignoreContentType(true).execute().body();
        } catch (Exception e) {
            Log.w("CheckUpdateTask", "version file not read", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int installed = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            if (json.getInt("versionCode") > installed) {
                showDialog(json.optString("updateMessage"), json.getString("url"));
            } else {
                mHandler.sendEmptyMessage(100);
            }
        } catch (Exception e) {
            mHandler.sendEmptyMessage(101);
        }
    }

    private void showDialog(String message, final String apkUrl) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.sendEmptyMessage(100);
                    }
                })
                .show();
    }
}
