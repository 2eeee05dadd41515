/* Stand-in for AChartEngine (no registry serves it here): only what this app calls. */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DialRenderer;

public class ChartFactory {

	public static GraphicalView getDialChartView(Context context, CategorySeries dataset, DialRenderer renderer) {
		return new GraphicalView(context, dataset, renderer);
	}
}
