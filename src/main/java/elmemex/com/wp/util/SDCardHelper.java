/*
 * State of the shared (external) storage.
 */
package elmemex.com.wp.util;

import android.os.Environment;

public class SDCardHelper {

    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
