/* Stand-in for AChartEngine (no registry serves it here): only what this app calls. */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
	private int color = Color.BLUE;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
