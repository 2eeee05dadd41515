package com.syrator.chenbo.achartengine;

import android.content.Context;
import android.graphics.Color;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DialRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * A dial with one needle for the standard weight and one for the measured weight, in kg.
 */
public class WeightDialChart implements IDemoChart {
	
	private double mStanderWeight = 0d;
	private double mWeight = 0d;
	
	@Override
	public String getName() {
		return "体重表盘";
	}
	
	@Override
	public String getDesc() {
		return "标准体重与当前体重";
	}
	
	@Override
	public void setWeight(double mStanderWeight, double mWeight) {
		this.mStanderWeight = mStanderWeight;
		this.mWeight = mWeight;
	}
	
	@Override
	public GraphicalView execute(Context context) {
		CategorySeries category = new CategorySeries("体重(kg)");
		category.add("标准体重", mStanderWeight);
		category.add("当前体重", mWeight);
		DialRenderer renderer = new DialRenderer();
		SimpleSeriesRenderer r = new SimpleSeriesRenderer();
		r.setColor(Color.BLUE);
		renderer.addSeriesRenderer(r);
		r = new SimpleSeriesRenderer();
		r.setColor(Color.RED);
		renderer.addSeriesRenderer(r);
		// The scale runs from 0 to a fifth above the larger weight, and to 10 kg at least.
		renderer.setMinValue(0);
		renderer.setMaxValue(Math.max(10, Math.ceil(Math.max(mStanderWeight, mWeight) * 1.2)));
		return ChartFactory.getDialChartView(context, category, renderer);
	}
}
