// Stand-in for org.achartengine (achartengine), a library no registry serves: a view that draws the given series as lines through their points.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] m = renderer.margins;
        float text = renderer.labelsTextSize, w = getWidth(), h = getHeight();
        // the margins take the margins colour; the plot inside them keeps the view's background
        paint.setColor(renderer.marginsColor);
        canvas.drawRect(0, 0, w, m[0], paint);
        canvas.drawRect(0, h - m[2], w, h, paint);
        canvas.drawRect(0, 0, m[1], h, paint);
        canvas.drawRect(w - m[3], 0, w, h, paint);
        float left = m[1] + text * 3, top = m[0] + text, right = w - m[3] - text, bottom = h - m[2] - text * 2;
        // minY starts at 0, so the Y range always reaches zero; achartengine takes the range from
        // the data.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = 0, maxY = -Double.MAX_VALUE;
        for (XYSeries s : dataset.series) {
            for (int i = 0; i < s.getItemCount(); i++) {
                minX = Math.min(minX, s.getX(i));
                maxX = Math.max(maxX, s.getX(i));
                minY = Math.min(minY, s.getY(i));
                maxY = Math.max(maxY, s.getY(i));
            }
        }
        if (maxX < minX || right <= left || bottom <= top) return;
        double spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        int rows = Math.max(1, renderer.yLabels);
        paint.setTextSize(text);
        paint.setStrokeWidth(1);
        for (int i = 0; i <= rows; i++) {
            float y = top + (bottom - top) * i / rows;
            paint.setColor(renderer.gridColor);
            if (renderer.showGrid) canvas.drawLine(left, y, right, y, paint);
            paint.setColor(renderer.yLabelsColors.containsKey(0) ? renderer.yLabelsColors.get(0) : renderer.gridColor);
            paint.setTextAlign(renderer.yLabelsAlign);
            // Y labels are rounded to whole numbers and evenly spaced from the top; achartengine
            // chooses its own label values and decimals.
            canvas.drawText(String.valueOf(Math.round(maxY - spanY * i / rows)), m[1], y, paint);
        }
        paint.setTextAlign(renderer.xLabelsAlign);
        // Only the custom text labels are drawn on X and xLabels is ignored; achartengine also
        // draws numeric X labels when xLabels is above zero.
        for (java.util.Map.Entry<Double, String> l : renderer.xTextLabels.entrySet()) {
            float x = (float) (left + (l.getKey() - minX) / spanX * (right - left));
            paint.setColor(renderer.gridColor);
            if (renderer.showCustomTextGrid) canvas.drawLine(x, top, x, bottom, paint);
            canvas.drawText(l.getValue(), x, bottom + text * 1.5f, paint);
        }
        for (int n = 0; n < dataset.series.size(); n++) {
            XYSeries s = dataset.series.get(n);
            XYSeriesRenderer r = renderer.seriesRenderers.get(n % renderer.seriesRenderers.size());
            paint.setColor(r.color);
            float px = 0, py = 0, d = renderer.pointSize;
            for (int i = 0; i < s.getItemCount(); i++) {
                float x = (float) (left + (s.getX(i) - minX) / spanX * (right - left));
                float y = (float) (bottom - (s.getY(i) - minY) / spanY * (bottom - top));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r.lineWidth);
                if (i > 0) canvas.drawLine(px, py, x, y, paint);
                paint.setStrokeWidth(1);
                paint.setStyle(r.fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
                Path p = new Path();
                p.moveTo(x, y - d);
                p.lineTo(x + d, y);
                p.lineTo(x, y + d);
                p.lineTo(x - d, y);
                p.close();
                canvas.drawPath(p, paint);
                px = x;
                py = y;
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
