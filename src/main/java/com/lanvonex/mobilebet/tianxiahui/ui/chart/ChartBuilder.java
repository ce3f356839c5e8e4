/*
 * Turns parallel string arrays into a smoothed line chart view. X values are plotted at their
 * array index and shown as text labels, and y values are parsed from the strings. createChart runs
 * the two private styling helpers and returns a fresh GraphicalView on each call, overwriting the
 * xValues and yValues arrays.
 */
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
			// With 12 points, only the labels at positions 0, 5 and 10 are drawn; the rest get
			// empty text so they stay blank.
			if (i % 5 == 0) {
				renderer.addXTextLabel(i, xRawValues[i]);
			} else {
				renderer.addXTextLabel(i, "");
			}
			xValues[i] = i;
		}
		for (int i = 0; i < yRawValues.length; i++) {
			// Throws NumberFormatException if any y string is not a number.
			yValues[i] = Double.parseDouble(yRawValues[i]);
		}

		// The loop count comes from the x array, so yRawValues must have at least as many entries;
		// any extra y values are ignored.
		for (int i = 0; i < xRawValues.length; i++) {
			series.add(xValues[i], yValues[i]);
		}
		dataset.addSeries(series);
		setSeriesRenderer(context, renderer, pointRenderer);
		renderer.addSeriesRenderer(pointRenderer);
		// A smoothness of 0f is passed for the cubic line.
		return ChartFactory.getCubeLineChartView(context, dataset, renderer, 0f);
	}

	private void setSeriesRenderer(Context context, XYMultipleSeriesRenderer renderer, XYSeriesRenderer pointRenderer) {
		renderer.setShowLegend(false);
		renderer.setPointSize(8f);
		renderer.setShowGrid(true);
		renderer.setGridColor(AppUtils.getColorSafe(context, R.color.text_color_green));
		renderer.setLabelsTextSize(20f);
		renderer.setYLabelsColor(0, AppUtils.getColorSafe(context, R.color.text_color_green));
		renderer.setMargins(new int[] { 1, 1, 1, 1 });
		renderer.setMarginsColor(AppUtils.getColorSafe(context, R.color.text_color_green));
		renderer.setShowCustomTextGrid(true);

		pointRenderer.setPointStyle(PointStyle.DIAMOND);
		pointRenderer.setFillPoints(true);
		pointRenderer.setColor(AppUtils.getColorSafe(context, R.color.text_color_green));
		pointRenderer.setLineWidth(8f);
	}

	private void setRenderer(XYMultipleSeriesRenderer renderer) {
		// Zero automatic x labels leaves only the custom text labels added in createChart.
		renderer.setXLabels(0);
		renderer.setYLabels(20);
		renderer.setYLabelsAlign(Paint.Align.LEFT);
		renderer.setXLabelsAlign(Paint.Align.LEFT);
	}
}
