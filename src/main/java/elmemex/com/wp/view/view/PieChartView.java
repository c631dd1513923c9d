/*
 * Draws a ring-style pie chart: a background disc, one coloured wedge per data entry, a hollow
 * centre showing the chart title, and a row of legend entries along the bottom edge. The caller
 * supplies a list of PieMember entries through setData and a title through setPieName; both
 * trigger a redraw. On the first draw, onDraw derives the margin, radius, hollow radius and centre
 * from the view size and keeps them in fields, because each is recomputed only while it is zero.
 * drawArc and drawText then read those cached values together with the fontSize that onDraw
 * stores.
 */
package elmemex.com.wp.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import elmemex.com.wp.R;

public class PieChartView extends View {
	private static final String TAG = "PieChartView";

	/**
	 * One slice of the chart. A color of 0 means no colour has been chosen yet; drawArc then
	 * assigns one from the palette and writes it back, so the slice keeps that colour on later
	 * draws.
	 */
	public static class PieMember {
		private String text = "";
		private int number = 0;
		private int color = 0;

		/**
		 * Adds i to the slice value; a negative i lowers it.
		 */
		public void augment(int i) {
			this.number += i;
		}

		/**
		 * @return the text
		 */
		public String getText() {
			return text;
		}

		/**
		 * @param text
		 *            the text to set
		 */
		public void setText(String text) {
			this.text = text;
		}

		/**
		 * @return the number
		 */
		public int getNumber() {
			return number;
		}

		/**
		 * @param number
		 *            the number to set
		 */
		public void setNumber(int number) {
			this.number = number;
		}

		/**
		 * @return the color
		 */
		public int getColor() {
			return color;
		}

		/**
		 * @param color
		 *            the color to set
		 */
		public void setColor(int color) {
			this.color = color;
		}

	}

	public PieChartView(Context context) {

		super(context);

		init();
	}

	public PieChartView(Context context, AttributeSet set) {
		super(context, set);
		init();
	}

	public PieChartView(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		init();
	}

	/**
	 * postInvalidate schedules a redraw, so this may be called from a non-UI thread.
	 */
	public void setPieName(String pieName) {
		this.pieName = pieName;
		postInvalidate();
	}

	/**
	 * Paints are created once here and reused on every draw. bgPaint's colour and style are reset
	 * inside onDraw before each use.
	 */
	private void init() {// 这里简单的设置一下属性
		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);// 设置抗锯齿
		bgPaint.setColor(getResources().getColor(R.color.green_btn));// 设置画笔颜色
		bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);// 设置抗锯齿
		arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		textPaint = new Paint();
		textPaint.setColor(getResources().getColor(R.color.app_color_theme_2));
		textPaint.setAntiAlias(true);
		textPaint.setFilterBitmap(true);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.drawColor(getResources().getColor(android.R.color.transparent));
		// The margin is 5% of the width, fixed on the first draw. For example, a width of 1000
		// gives a margin of 50.
		if (margin == 0) {
			margin = getWidth() * 0.05f;
		}
		// The radius fits the smaller of the width and the height minus the legend strip. For a
		// 1000×1000 view with lableHeight 80, 920 < 1000, so radius = (920 − 100) / 2 = 410.
		if (radius == 0) {
			if (getHeight() - lableHeight < getWidth()) {
				radius = (float) ((getHeight() - lableHeight - 2 * margin) / 2.0);
			} else {
				radius = (float) ((getWidth() - 2 * margin) / 2.0);
			}
		} else {
			// When a radius is already set, it is shrunk if it is too wide. If it is too tall, the
			// layout height is enlarged instead, which causes another layout and draw.
			if (2 * radius > getWidth() - 2 * margin) {
				radius = (float) ((getWidth() - 2 * margin) / 2.0);
			} else {
				if (2 * radius + lableHeight > getHeight() - 2 * margin) {
					ViewGroup.LayoutParams lp = getLayoutParams();
					lp.height = (int) (radius * 2.0 + lableHeight + margin * 2.0);
					setLayoutParams(lp);
				}
			}
		}
		// The hollow centre is half the radius, for example 205 when the radius is 410.
		if (hollowRadius == 0) {
			hollowRadius = (int) (radius * 0.5f);
		}
		if (centerX == 0) {
			centerX = getWidth() / 2;
		}
		if (centerY == 0) {
			// The centre is vertically centred in the area above the legend strip, for example
			// (1000 − 80) / 2 = 460.
			centerY = (getHeight() - lableHeight) / 2;
		}
		// The title size scales with the hollow radius and shrinks as the title gets longer. For
		// example, with hollowRadius 100 and a 4-character title: 100 / 4 × 0.6 = 15, then ×2 =
		// 30.
		int fontSize = (int) (hollowRadius / pieName.length() * 0.6f) * 2;
		fontSize = (int) scalaFonts(fontSize);
		this.fontSize = fontSize;
		bgPaint.setColor(getResources().getColor(R.color.green_btn));
		bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawCircle(centerX, centerY, radius, bgPaint);
		// Wedges are drawn over the background disc. The hollow circle drawn next covers their
		// inner part, which leaves a ring.
		drawArc(canvas);
		bgPaint.setColor(getResources().getColor(R.color.account_lock_bg));
		bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawCircle(centerX, centerY, hollowRadius, bgPaint);
		bgPaint.setStyle(Paint.Style.STROKE);
		bgPaint.setColor(getResources().getColor(R.color.app_color_theme_2));
		canvas.drawCircle(centerX, centerY, hollowRadius * 0.9f, bgPaint);
		drawText(canvas);
		canvas.restore();
	}

	/**
	 * 绘制题目
	 * 
	 * @param canvas
	 */
	public void drawText(Canvas canvas) {// 居中
		float width = getWidth();
		float height = getHeight() - lableHeight;
		textPaint.setTextSize(fontSize);
		// The baseline x centres the measured text width. The baseline y adds leading − ascent to
		// the centred top, so the glyphs sit vertically centred above the legend strip.
		float topX = (width - getFontlength(textPaint, pieName)) / 2;
		float topY = (height - getFontHeight(textPaint)) / 2 + getFontLeading(textPaint);
		// 绘制圆内的文字
		canvas.drawText(pieName, topX, topY, textPaint);
	}

	/**
	 * 绘制饼图
	 * 
	 * @param canvas
	 */
	public void drawArc(Canvas canvas) {
		RectF outerRect = new RectF();
		outerRect.left = centerX - radius;
		outerRect.top = centerY - radius;
		outerRect.right = centerX + radius;
		outerRect.bottom = centerY + radius;

		RectF innerRect = new RectF();
		// The label path runs at 60% of the radius, inside the ring.
		innerRect.left = centerX - (radius - 0.4f * radius);
		innerRect.top = centerY - (radius - 0.4f * radius);
		innerRect.right = centerX + (radius - 0.4f * radius);
		innerRect.bottom = centerY + (radius - 0.4f * radius);
		// Sweep angles are proportional to each value over the sum. For values 1 and 3 (sum 4),
		// the wedges span 90° and 270°, starting at 0° and continuing clockwise.
		if (data != null && !data.isEmpty()) {
			int sum = 0;
			for (PieMember pieMember : data) {
				sum += pieMember.getNumber();
			}
			float startAngle = 0.0f;
			int i = 0;
			for (int index = 0; index < data.size(); index++) {
				PieMember member = data.get(index);
				// The palette index advances only for uncoloured members and wraps around after
				// the last palette entry.
				if (member.getColor() == 0) {
					if (i >= arcColos.length) {
						i = 0;
					}
					member.setColor(arcColos[i]);
					i++;
				}
				float arcAngle = (float) member.getNumber() / sum * 360.0f;
				arcPaint.setColor(member.getColor());
				canvas.drawArc(outerRect, startAngle, arcAngle, true, arcPaint);
				Path path = new Path();
				path.addArc(innerRect, startAngle, arcAngle);
				Paint p = new Paint();
				p.setTextSize(fontSize * 0.6f);
				p.setStrokeWidth(1.0f);
				p.setColor(getResources().getColor(R.color.black));
				canvas.drawTextOnPath(member.getText(), path, 50.0f, 0.0f, p);

				// Each entry gets an equal horizontal slot along the bottom: a square swatch 0.6
				// font heights wide, followed by "text:number".
				float left = getWidth() / data.size() * index + margin;
				float top = getHeight() - margin;
				float right = left + getFontHeight(textPaint) * 0.6f;
				canvas.drawText(member.getText() + ":" + member.getNumber(), right + getFontHeight(textPaint) * 0.6f * 0.3f,
						top, p);
				canvas.drawRect(new RectF(left, top - getFontHeight(textPaint) * 0.6f, right, top), arcPaint);
				// startAngle accumulates, so each wedge begins where the previous one ended.
				startAngle += arcAngle;
			}
		} else {
			Log.w(TAG, "没有可以绘制的数据");
			// With no data, a fixed 60° wedge in the first palette colour is drawn as a
			// placeholder.
			arcPaint.setColor(arcColos[0]);
			canvas.drawArc(outerRect, 0.0f, 60.0f, true, arcPaint);
		}
	}

	public static float getFontlength(Paint paint, String str) {
		return paint.measureText(str);
	}

	public static float getFontHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Ascent is negative, so this is the full glyph height from the top to the bottom of the
		// font box.
		return fm.descent - fm.ascent;
	}

	public static float getFontLeading(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		float margin = fm.leading;
		// Returns the distance from the text top to the baseline, plus the font's leading.
		return margin - fm.ascent;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(List<PieMember> data) {
		// The list is kept by reference, and drawArc writes assigned colours back into its
		// members.
		this.data = data;
		postInvalidate();
	}

	/**
	 * 目前不做缩放，直接返回原字号
	 * 
	 * @param fontSP
	 * @return
	 */
	private static float scalaFonts(int fontSP) {
		return (float) fontSP;
	}

	/**
	 * The initializer runs after the View super constructor, so getResources is available. It runs
	 * before init().
	 */
	private int[] arcColos = { getResources().getColor(R.color.app_color_theme_2), Color.BLUE,
			getResources().getColor(R.color.app_color_theme_3), Color.RED,
			getResources().getColor(R.color.app_color_theme_4), Color.GREEN,
			getResources().getColor(R.color.app_color_theme_5), getResources().getColor(R.color.app_color_theme_6), };
	private List<PieMember> data = null;
	private int centerX;
	private int centerY = 0;
	private float radius = 0.0f;
	private float hollowRadius = 0.0f;
	private float margin = 0.0f;
	private String pieName = "得分比例";
	/**
	 * Height in pixels reserved at the bottom for the legend. It is excluded from the pie area.
	 */
	private int lableHeight = 80;
	private float fontSize = 0.0f;
	private Paint bgPaint = null;
	private Paint arcPaint = null;
	private Paint textPaint = null;
}
