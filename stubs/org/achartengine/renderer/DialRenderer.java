/* Stand-in for AChartEngine (no registry serves it here): only what this app calls. */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DialRenderer {
	/**
	 * Stub defaults 0 and 100; AChartEngine leaves both bounds unset until set.
	 */
	private double minValue = 0;
	private double maxValue = 100;
	private List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public double getMinValue() {
		return minValue;
	}

	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}
}
