/*
 * Draws the picture a share task asks for: the share text, and below it a card with the shared
 * page's picture and title, as a share to the WeChat timeline shows it. Drawing and saving run on
 * a worker thread; the listener gets the PNG's path, or onFail when it can't be made.
 */
package elmemex.com.wp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import elmemex.com.wp.view.bean.Info;

public class DrawPictureUtil {

    /**
     * Pixel sizes of the picture: WIDTH is its fixed width, PADDING the margin around the text and
     * the card, CARD the card's height.
     */
    private static final int WIDTH = 720;
    private static final int PADDING = 40;
    private static final int CARD = 160;

    private Context context;
    private Listener listener;
    private Info info;
    private Bitmap bitmap;

    public DrawPictureUtil(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** info gives the text and the title; bitmap, which may be null, is the card's picture. */
    public void setData(Info info, Bitmap bitmap) {
        this.info = info;
        this.bitmap = bitmap;
    }

    /**
     * Call setData and setListener first. The listener's methods run on the worker thread, not on
     * the main thread.
     */
    public void startDraw() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = save(draw());
                    listener.onSuccess(path);
                } catch (Exception e) {
                    Log.w("DrawPictureUtil", "picture not made", e);
                    listener.onFail();
                }
            }
        }).start();
    }

    private Bitmap draw() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32);
        String content = info.getContent() == null ? "" : info.getContent();
        // The share text wraps at WIDTH - 2 * PADDING = 640 px, with lines spaced at 1.2 times
        // their height.
        StaticLayout text = new StaticLayout(content, paint, WIDTH - 2 * PADDING, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);
        // The height grows with the text. For text 100 px tall it is 40 + 100 + 40 + 160 + 40 =
        // 380.
        int height = PADDING + text.getHeight() + PADDING + CARD + PADDING;

        Bitmap picture = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        canvas.save();
        canvas.translate(PADDING, PADDING);
        text.draw(canvas);
        canvas.restore();

        // The card starts one PADDING below the end of the text, at the same offset used in the
        // height above.
        int top = PADDING + text.getHeight() + PADDING;
        Paint card = new Paint();
        card.setColor(Color.rgb(0xf3, 0xf3, 0xf5));
        canvas.drawRect(PADDING, top, WIDTH - PADDING, top + CARD, card);
        int left = PADDING + 20;
        if (bitmap != null) {
            int side = CARD - 40;
            // The card's picture is scaled to side = 120 px high and keeps its aspect ratio. A
            // 400x300 bitmap gives w = 400 * 120 / 300 = 160. Math.max avoids dividing by zero for
            // a bitmap with no height.
            int w = bitmap.getWidth() * side / Math.max(1, bitmap.getHeight());
            canvas.drawBitmap(bitmap, null, new Rect(left, top + 20, left + w, top + 20 + side), null);
            left += w + 20;
        }
        if (info.getTitle() != null) {
            paint.setTextSize(28);
            // The title takes the width left between left and the card's inner right edge. With
            // the 160 px picture, left = 60 + 160 + 20 = 240, so the width is 720 - 40 - 20 - 240
            // = 420. Math.max keeps it at least 1 when a very wide picture pushes left past that
            // edge.
            StaticLayout title = new StaticLayout(info.getTitle(), paint, Math.max(1, WIDTH - PADDING - 20 - left),
                    Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
            canvas.save();
            canvas.translate(left, top + 20);
            // Clipping to CARD - 40 = 120 px keeps a long title inside the card.
            canvas.clipRect(0, 0, title.getWidth(), CARD - 40);
            title.draw(canvas);
            canvas.restore();
        }
        return picture;
    }

    private String save(Bitmap picture) throws Exception {
        // This falls back to internal storage when the external files directory is null, which
        // happens when shared storage is not available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The time in the name makes each share a new file.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The drawn picture is freed once it is written. From here on only the path is used. The
        // card's bitmap from setData is not recycled.
        picture.recycle();
        return file.getAbsolutePath();
    }

    public interface Listener {
        void onSuccess(String path);

        void onFail();
    }
}
