/*
 * Keeps small lists (such as the author history) as JSON files in the app's cache folder, one
 * file per name. A list never saved reads back empty.
 */
package elmemex.com.wp.database;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CacheManager {

    public static <T> List<T> readListJson(Context context, String fileName, Class<T> clazz) {
        File file = new File(context.getCacheDir(), fileName);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return JSON.parseArray(out.toString("UTF-8"), clazz);
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void saveToJson(Context context, String fileName, List<?> list) {
        try (OutputStream out = new FileOutputStream(new File(context.getCacheDir(), fileName))) {
            out.write(JSON.toJSONString(list).getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
