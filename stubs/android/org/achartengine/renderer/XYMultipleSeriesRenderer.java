// Stand-in for org.achartengine (achartengine), a library no registry serves: the chart-wide settings the app sets.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
    public final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();
    public final Map<Double, String> xTextLabels = new TreeMap<>();
    public int[] margins = {20, 30, 10, 20};
    public int marginsColor, gridColor = 0xff808080, xLabels = 5, yLabels = 5;
    public float labelsTextSize = 10, pointSize = 3;
    public boolean showGrid, showCustomTextGrid, showLegend = true;
    public Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.CENTER;
    public final Map<Integer, Integer> yLabelsColors = new TreeMap<>();

    public void addSeriesRenderer(XYSeriesRenderer r) {
        seriesRenderers.add(r);
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    public void setXLabels(int n) {
        xLabels = n;
    }

    public void setYLabels(int n) {
        yLabels = n;
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
    }

    public void setShowCustomTextGrid(boolean show) {
        showCustomTextGrid = show;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    /**
     * This stub's GraphicalView reads only the colour stored for scale 0; achartengine colours
     * each scale's labels.
     */
    public void setYLabelsColor(int scale, int color) {
        yLabelsColors.put(scale, color);
    }

    public void setXLabelsAlign(Paint.Align align) {
        xLabelsAlign = align;
    }

    public void setYLabelsAlign(Paint.Align align) {
        yLabelsAlign = align;
    }
}
