/*
 * Captures a View into a bitmap with QMUIDrawableHelper and saves it as a PNG in the public
 * Downloads directory, named after the current time. The constructor fixes the directory and the
 * date format, and each startCapture call rebuilds the file name. On success it sends the supplied
 * Handler a message whose what is 1000 and whose obj is the File, then returns that File. It
 * returns null when no bitmap is produced or any write step throws.
 */
package elmemex.com.wp.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDrawableHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShootScreen {
    /*截取屏幕的类*/

    View view;
    Handler handler;
    private String strDate;
    private SimpleDateFormat dateFormat;
    private String nameImage;
    private String pathImage;

    public ShootScreen(View view, Handler handler) {
        this.view = view;
        this.handler = handler;
        // "HH" is the 24-hour clock, so captures at 01:05:07 and 13:05:07 on the same day get
        // different names, but two captures within one second
        // share one name.
        dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        strDate = dateFormat.format(new Date());
        pathImage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        nameImage = pathImage + File.separator + strDate + ".png";
    }

    public File startCapture() {
        View view = this.view;
        // Recomputed on every call, so the name built in the constructor is never used for
        // writing.
        strDate = dateFormat.format(new Date());
        nameImage = pathImage + File.separator + strDate + ".png";

        Bitmap bitmap = QMUIDrawableHelper.createBitmapFromView(view);
        //将截屏后的图片保存为PNG文件，成功后通知handler
        File pictrueFile = null;
        if (bitmap != null) {
            try {
                File imageFile = new File(nameImage);
                // Only creates the file when it is absent; the FileOutputStream below overwrites
                // an existing file of the same name.
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(imageFile);
                try {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(imageFile);
                mediaScanIntent.setData(contentUri);
                view.getContext().sendBroadcast(mediaScanIntent);

                // The handler is notified before the method returns; receivers must check what ==
                // 1000 and cast obj to File.
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = imageFile;
                handler.sendMessage(msg);
                pictrueFile = imageFile;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null means either the bitmap was null or an exception was caught and printed.
        return pictrueFile;
    }
}
