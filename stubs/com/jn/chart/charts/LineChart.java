/*
 * Stand-in for com.jn.chart's LineChart (an MPAndroidChart 2.x fork, not served): a plain view
 * that keeps its LineData and draws it simply: the description, the axes, the x labels, each line with its points
 * and optional fill and values (animated in by animateX/animateY), and, when touch is on, the
 * marker view over the entry nearest the touch.
 */
package com.jn.chart.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jn.chart.animation.Easing;
import com.jn.chart.components.Legend;
import com.jn.chart.components.MarkerView;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private String description = "";
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private int touchedIndex = -1;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        touchedIndex = -1;
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, Easing.EasingOption easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing.interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    phaseX = phase;
                } else {
                    phaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Kept; the simple chart never zooms. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setMarkerView(MarkerView marker) {
        this.marker = marker;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch only picks the nearest x index, with no dragging, zooming or tapping off a
        // highlight as in the library's chart.
        if (!touchEnabled || data == null || data.getXVals().isEmpty()) {
            return false;
        }
        int n = data.getXVals().size();
        float step = n > 1 ? plotWidth() / (n - 1) : 0;
        touchedIndex = step == 0 ? 0 : Math.max(0, Math.min(n - 1, Math.round((event.getX() - left()) / step)));
        invalidate();
        return true;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private float left() {
        return getPaddingLeft() + 32 * density();
    }

    private float plotWidth() {
        return getWidth() - getPaddingRight() - 16 * density() - left();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = density();
        float left = left();
        float top = getPaddingTop() + 16 * d;
        float bottom = getHeight() - getPaddingBottom() - 24 * d;
        float width = plotWidth();
        if (width <= 0 || bottom <= top) {
            return;
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(xAxis.textColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(10 * d);
            canvas.drawText(description, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
        }
        // With no data this draws only the description; the library's chart draws a no-data
        // message instead.
        if (data == null) {
            return;
        }
        List<String> xVals = data.getXVals();
        float max = 0;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getVal());
            }
        }
        max = max <= 0 ? 1 : max * 1.1f;
        float step = xVals.size() > 1 ? width / (xVals.size() - 1) : 0;
        paint.setTextSize(10 * d);
        paint.setStrokeWidth(Math.max(1f, xAxis.axisLineWidth * d));
        if (xAxis.enabled) {
            float y = xAxis.position == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            paint.setColor(xAxis.axisLineColor);
            canvas.drawLine(left, y, left + width, y, paint);
            paint.setColor(xAxis.textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xVals.size(); i++) {
                float ty = xAxis.position == XAxis.XAxisPosition.BOTTOM ? bottom + 14 * d : top - 4 * d;
                canvas.drawText(String.valueOf(xVals.get(i)), left + i * step, ty, paint);
            }
        }
        // Only the top value and zero are labelled, unlike the library's evenly spaced axis
        // labels.
        if (axisLeft.enabled) {
            paint.setColor(axisLeft.axisLineColor);
            canvas.drawLine(left, top, left, bottom, paint);
            paint.setColor(axisLeft.textColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.valueOf(Math.round(max)), left - 4 * d, top + 4 * d, paint);
            canvas.drawText("0", left - 4 * d, bottom, paint);
        }
        // The right axis gets its line only; the library also labels it when enabled.
        if (axisRight.enabled) {
            paint.setColor(axisRight.axisLineColor);
            canvas.drawLine(left + width, top, left + width, bottom, paint);
        }
        for (int s = 0; s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            Path line = new Path();
            int count = (int) Math.ceil(set.getEntries().size() * phaseX);
            float lastX = left;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntries().get(i);
                float x = left + e.getXIndex() * step;
                float y = bottom - (bottom - top) * e.getVal() / max * phaseY;
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                lastX = x;
            }
            if (count == 0) {
                continue;
            }
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilled() && fill != null) {
                Path area = new Path(line);
                area.lineTo(lastX, bottom);
                area.lineTo(left + set.getEntries().get(0).getXIndex() * step, bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) left, (int) top, (int) (left + width), (int) bottom);
                fill.draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * d);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntries().get(i);
                float x = left + e.getXIndex() * step;
                float y = bottom - (bottom - top) * e.getVal() / max * phaseY;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, 3 * d, paint);
                if (set.isDrawValues()) {
                    paint.setColor(set.getColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(set.getValueTextSize() * d);
                    canvas.drawText(String.valueOf(e.getVal()), x, y - 6 * d, paint);
                }
                if (marker != null && e.getXIndex() == touchedIndex) {
                    marker.refreshContent(e, s);
                    marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
                    canvas.save();
                    canvas.translate(x - marker.getWidth() / 2f, y - marker.getHeight());
                    marker.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }
}
