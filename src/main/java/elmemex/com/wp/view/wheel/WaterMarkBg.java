/*
 * Background drawable that tiles the given labels as a faint watermark over the whole view: the
 * canvas is turned by degress and the labels, one per line, are repeated row after row. fontSize
 * is in sp.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.List;

public class WaterMarkBg extends Drawable {

    private Paint paint = new Paint();
    private List<String> labels;
    private int degress;

    public WaterMarkBg(Context context, List<String> labels, int degress, int fontSize) {
        this.labels = labels;
        this.degress = degress;
        paint.setColor(Color.parseColor("#1A000000"));
        paint.setAntiAlias(true);
        paint.setTextSize(fontSize * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        float lineHeight = paint.getTextSize() * 1.5f;
        float textWidth = 0;
        for (String label : labels) {
            if (label != null) {
                textWidth = Math.max(textWidth, paint.measureText(label));
            }
        }
        float stepX = textWidth + lineHeight * 2;
        float stepY = lineHeight * (labels.size() + 2);
        // The turned canvas is covered from beyond the corners, so no edge stays bare.
        int diagonal = (int) Math.sqrt(width * width + height * height);
        canvas.save();
        canvas.rotate(degress, width / 2f, height / 2f);
        for (float y = height / 2f - diagonal; y < height / 2f + diagonal; y += stepY) {
            for (float x = width / 2f - diagonal; x < width / 2f + diagonal; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    if (labels.get(i) != null) {
                        canvas.drawText(labels.get(i), x, y + i * lineHeight, paint);
                    }
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
