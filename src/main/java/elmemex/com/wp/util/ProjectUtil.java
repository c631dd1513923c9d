/*
 * Small helpers the screens share: the network check, the short toast, the password rules
 * (all digits; digits and letters mixed) and opening an app's page in the app store.
 */
package elmemex.com.wp.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public class ProjectUtil {

    /** True when the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** True when str is made of digits only, e.g. "123456". */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /** True when the password holds both digits and letters, i.e. it is neither all digits nor all letters. */
    public static boolean ispsd(String psd) {
        return psd != null && psd.matches(".*[0-9].*") && psd.matches(".*[a-zA-Z].*");
    }

    /**
     * Opens the store page of appPkg; marketPkg names the store app to use, and an empty one lets
     * the system choose.
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
