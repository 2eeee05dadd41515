/* Stand-in for AChartEngine (no registry serves it here): a view that draws the dial it was given. */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DialRenderer;

public class GraphicalView extends View {
	private static final float START = 135f;
	private static final float SWEEP = 270f;
	private CategorySeries dataset;
	private DialRenderer renderer;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * This stub's view takes the series and renderer itself and draws a plain gray arc with one
	 * line per value. AChartEngine's GraphicalView differs: it takes a chart object and draws
	 * through it.
	 */
	public GraphicalView(Context context, CategorySeries dataset, DialRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	/** The needle's angle in degrees, clockwise from three o'clock, for a value on the dial. */
	private float getAngle(double value) {
		double min = renderer.getMinValue();
		double max = renderer.getMaxValue();
		double part = max > min ? (value - min) / (max - min) : 0;
		return START + SWEEP * (float) Math.min(1, Math.max(0, part));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float textSize = Math.max(12f, getWidth() / 24f);
		float radius = Math.min(cx, (getHeight() - 3 * textSize * dataset.getItemCount()) / 2f) * 0.9f;
		float cy = radius / 0.9f;
		paint.setTextSize(textSize);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4f);
		paint.setColor(Color.GRAY);
		canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), START, SWEEP, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		drawAtAngle(canvas, format(renderer.getMinValue()), cx, cy, radius * 0.8f, START);
		drawAtAngle(canvas, format(renderer.getMaxValue()), cx, cy, radius * 0.8f, START + SWEEP);
		canvas.drawText(dataset.getTitle(), cx, cy + radius * 0.7f, paint);
		for (int i = 0; i < dataset.getItemCount(); i++) {
			double value = dataset.getValue(i);
			double angle = Math.toRadians(getAngle(value));
			paint.setColor(renderer.getSeriesRendererAt(i).getColor());
			paint.setStrokeWidth(6f);
			canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius * 0.9f, cy + (float) Math.sin(angle) * radius * 0.9f, paint);
			canvas.drawText(dataset.getCategory(i) + ": " + format(value), cx, cy + radius + textSize * 2 * (i + 1), paint);
		}
	}

	private void drawAtAngle(Canvas canvas, String text, float cx, float cy, float radius, float degrees) {
		double angle = Math.toRadians(degrees);
		canvas.drawText(text, cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, paint);
	}

	private static String format(double value) {
		return String.format("%.1f", value);
	}
}
