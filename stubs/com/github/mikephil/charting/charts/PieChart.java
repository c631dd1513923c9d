/*
 * Stand-in for MPAndroidChart 3.1's PieChart: a plain view that keeps its PieData and draws it
 * simply: the slices (grown in by animateY), the hole with the centre text, and the slice values.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    /**
     * Kept but never drawn, even when enabled, whereas the library draws the description text at
     * the chart's lower right.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private final float[] offsets = new float[4];
    private float phase = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Kept; the simple drawing draws no see-through ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    public void setDrawCenterText(boolean draw) {
        drawCenterText = draw;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** No slice is ever highlighted in the simple drawing; null clears nothing. */
    public void highlightValues(Object[] highlights) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + offsets[0] * density;
        float top = getPaddingTop() + offsets[1] * density;
        float w = getWidth() - getPaddingRight() - offsets[2] * density - left;
        float h = getHeight() - getPaddingBottom() - offsets[3] * density - top;
        float r = Math.min(w, h) / 2;
        if (r <= 0) {
            return;
        }
        float cx = left + w / 2;
        float cy = top + h / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // With no data this still draws the hole and the centre text; the library's chart draws
        // only its no-data message then.
        if (data != null) {
            drawSlices(canvas, cx, cy, r);
        }
        if (holeRadius > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(centerTextSize * density);
            String[] lines = centerText.toString().split("\n");
            float y = cy - (lines.length - 1) * paint.getTextSize() / 2 + paint.getTextSize() / 3;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += paint.getTextSize();
            }
        }
    }

    private void drawSlices(Canvas canvas, float cx, float cy, float r) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries) {
            total += e.getValue();
        }
        if (total <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getValue();
            float sweep = 360f * value / total * phase;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // Only values are written: entry labels are never drawn, though the library draws them
            // by default, and OUTSIDE_SLICE values get no value lines, unlike the library.
            if (data.drawValues && value > 0) {
                double mid = Math.toRadians(angle + sweep / 2);
                float at = set.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE ? r * 1.1f
                        : r * (holeRadius > 0 ? (1 + holeRadius / 100f) / 2 : 0.65f);
                paint.setColor(data.getValueTextColor(i));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(data.valueTextSize * density);
                String text = data.valueFormatter.getFormattedValue(usePercentValues ? value * 100f / total : value);
                canvas.drawText(text, cx + at * (float) Math.cos(mid), cy + at * (float) Math.sin(mid), paint);
            }
            angle += sweep;
        }
    }
}
