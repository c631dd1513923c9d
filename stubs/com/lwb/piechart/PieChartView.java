/*
 * Stand-in for the lwb PieChartView library (not served): a plain ring chart that keeps the items
 * added and draws their shares as coloured arcs around the centre text.
 */
package com.lwb.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the added items in order and on each draw paints a ring whose hole is innerRadius of the
 * radius: each positive value gets a clockwise arc from the top sized by its share of the positive
 * total, so values 1 and 3 sweep 90 and 270 degrees, and the centre text is drawn in black over
 * the hole.
 */
public class PieChartView extends View {

    public static class ItemType {
        final String name;
        final int value;
        final int color;
        final boolean show;
        final String extra;

        public ItemType(String name, int value, int color, boolean show, String extra) {
            this.name = name;
            this.value = value;
            this.color = color;
            this.show = show;
            this.extra = extra;
        }
    }

    private final List<ItemType> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String centerText = "";
    private float innerRadius = 0.5f;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItemType(ItemType item) {
        items.add(item);
        invalidate();
    }

    public void setCenterText(String text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** The hole's radius as a fraction (0..1) of the chart's radius. */
    public void setInnerRadius(float fraction) {
        innerRadius = fraction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(w, h) / 2;
        if (r <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        long total = 0;
        for (ItemType item : items) {
            total += Math.max(0, item.value);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * (1 - innerRadius));
        float mid = r * (1 + innerRadius) / 2;
        oval.set(cx - mid, cy - mid, cx + mid, cy + mid);
        float angle = -90f;
        for (ItemType item : items) {
            if (total > 0 && item.value > 0) {
                float sweep = 360f * item.value / total;
                paint.setColor(item.color);
                canvas.drawArc(oval, angle, sweep, false, paint);
                angle += sweep;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(centerText, cx, cy + paint.getTextSize() / 3, paint);
    }
}
