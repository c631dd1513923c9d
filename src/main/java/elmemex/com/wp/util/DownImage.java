/*
 * Downloads one image on a worker thread and hands it to the callback on the main thread as a
 * BitmapDrawable. A failed download calls nothing.
 */
package elmemex.com.wp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

public class DownImage {

    private String imageUrl;

    public DownImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Each call starts its own thread for the download, and the Handler is bound to the main
     * looper, so the callback always runs on the UI thread whichever thread called loadImage.
     */
    public void loadImage(final ImageCallBack callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(imageUrl).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream gives null when the bytes are not an image it can read; then
                    // the callback is never called, the same as on a failed download.
                    if (bitmap != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.getDrawable(new BitmapDrawable(bitmap));
                            }
                        });
                    }
                } catch (Exception e) {
                    // A bad URL or a read error ends up here and is only logged; the caller hears
                    // nothing.
                    Log.w("DownImage", "image not loaded: " + imageUrl, e);
                }
            }
        }).start();
    }

    public interface ImageCallBack {
        void getDrawable(Drawable drawable);
    }
}
