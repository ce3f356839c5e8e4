// Stand-in for org.achartengine (achartengine), a library no registry serves: how one series is drawn.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {
    public int color = 0xff0000ff;
    public float lineWidth = 1;
    /** Points are drawn as diamonds whatever the style. */
    PointStyle pointStyle;
    public boolean fillPoints;

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setPointStyle(PointStyle style) {
        pointStyle = style;
    }

    public void setFillPoints(boolean fill) {
        fillPoints = fill;
    }
}
