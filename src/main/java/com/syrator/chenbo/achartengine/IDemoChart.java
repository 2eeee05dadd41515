package com.syrator.chenbo.achartengine;

import android.content.Context;

import org.achartengine.GraphicalView;

/**
 * Defines an interface that all demo charts must implement.
 */
public interface IDemoChart {
	static final String NAME = "name";
	static final String DESC = "desc";

	/**
	 * Returns the unique short name of the demo chart.
	 * 
	 * @return the chart name
	 */
	String getName();
	
	/**
	 * Returns the short explanation text of the demo chart.
	 * 
	 * @return the chart short description
	 */
	String getDesc();
	
    /**
     * Call this before execute so the chart has both values. The first argument is the standard
     * weight and the second is the measured weight.
     */
    void setWeight(double mStanderWeight, double mWeight);
	
	/**
	 * Executes the demo chart and creates the graphical view.
	 * 
	 * @param context the context
	 * @return the graphical view
	 */
	GraphicalView execute(Context context);
}
