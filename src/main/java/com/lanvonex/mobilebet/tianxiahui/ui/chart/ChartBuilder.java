package com.lanvonex.mobilebet.tianxiahui.ui.chart;

import android.content.Context;
import android.graphics.Paint;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartBuilder {

	private double[] xValues;
	private double[] yValues;

	/**
	 * Plots yRawValues against index positions 0..n-1; the xRawValues strings serve only as axis
	 * labels. Each call replaces xValues and yValues.
	 */
	public GraphicalView createChart(Context context, String[] xRawValues, String[] yRawValues) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		XYSeriesRenderer pointRenderer = new XYSeriesRenderer();
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		XYSeries series = new XYSeries("");
		setRenderer(renderer);
		xValues = new double[xRawValues.length];
		yValues = new double[yRawValues.length];
		// only every fifth x position gets a visible label
		for (int i = 0; i < xRawValues.length; i++) {
			if (i % 5 == 0) {
				renderer.a(i, xRawValues[i]);
			} else {
				renderer.a(i, "");
			}
			xValues[i] = i;
		}
		for (int i = 0; i < yRawValues.length; i++) {
			// Each y string must parse as a double, or this throws NumberFormatException.
			yValues[i] = Double.parseDouble(yRawValues[i]);
		}

		// Runs over the x count, so yRawValues needs at least as many entries as xRawValues; any
		// extra y values are dropped.
		for (int i = 0; i < xRawValues.length; i++) {
			series.add(xValues[i], yValues[i]);
		}
		dataset.addSeries(series);
		setSeriesRenderer(context, renderer, pointRenderer);
		// One series renderer for the single series added above; count and order must match the
		// dataset.
		renderer.addSeriesRenderer(pointRenderer);
		return ChartFactory.getCubeLineChartView(context, dataset, renderer, 0f);
	}

	private void setSeriesRenderer(Context context, XYMultipleSeriesRenderer renderer, XYSeriesRenderer pointRenderer) {
		renderer.h(false);
		renderer.c(8f);
		renderer.d(true);
		renderer.r(R.color.text_color_green);
		renderer.a(20f);
		renderer.b(0, R.color.text_color_green);
		renderer.a(new int[] { 1, 1, 1, 1 });
		renderer.p(AppUtils.getColorSafe(context, R.color.text_color_green));
		renderer.g(true);

		pointRenderer.setPointStyle(PointStyle.DIAMOND);
		pointRenderer.a(true);
		pointRenderer.a(AppUtils.getColorSafe(context, R.color.text_color_green));
		pointRenderer.a(8f);
	}

	private void setRenderer(XYMultipleSeriesRenderer renderer) {
		renderer.m(0);
		renderer.o(20);
		renderer.b(Paint.Align.LEFT);
		renderer.a(Paint.Align.LEFT);
	}
}
