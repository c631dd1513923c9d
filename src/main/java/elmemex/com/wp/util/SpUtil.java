/*
 * Process-wide wrapper around one private SharedPreferences file named "sp_data". getInstance
 * creates it lazily from the first Context passed, and later calls ignore their Context. Each
 * setter commits synchronously, and getters return null, 0 or false for keys never written.
 */
package elmemex.com.wp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    private static SpUtil instance;
    private static final String spName = "sp_data";
    private SharedPreferences sp;
    /**
     * One Editor, created once, serves every write. Each setter commits right after its put, so no
     * change stays pending between calls.
     */
    private SharedPreferences.Editor editor;

    private SpUtil(Context context){
        this.sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static SpUtil getInstance(Context context){
        if(instance == null){
            instance = new SpUtil(context);
        }
        return instance;
    }

    public void setStringSp(String key, String value){
        editor.putString(key, value);
        // commit writes to storage synchronously and blocks the calling thread until it finishes.
        editor.commit();
    }

    public void setIntgSp(String key, int value){
        editor.putInt(key, value);
        editor.commit();
    }

    public void setBooleanSp(String key, boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getStringSp(String key){
        return sp.getString(key, null);
    }

    public int getIntgSp(String key){
        return sp.getInt(key, 0);
    }

    public boolean getBooleanSp(String key){
        return sp.getBoolean(key, false);
    }
}
