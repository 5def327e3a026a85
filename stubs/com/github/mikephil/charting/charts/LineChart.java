/*
 * Stand-in for MPAndroidChart 2.x (not served by the registries reached here): only the members
 * this app calls. It keeps the data it is given and draws it plainly, with every label and value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * A line through the entries, each with its value above it and its label below the chart.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        LineDataSet set = data.getDataSet();
        float slot = getWidth() / (float) Math.max(1, data.getXVals().size());
        float top = textSize * 2, bottom = getHeight() - textSize * 3;
        float max = maxValue();
        float lastX = 0, lastY = 0;
        for (int i = 0; i < set.getYVals().size(); i++) {
            Entry entry = set.getYVals().get(i);
            float x = (entry.getXIndex() + 0.5f) * slot;
            float y = bottom - (bottom - top) * entry.getVal() / max;
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth() * textSize / 12);
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
            canvas.drawCircle(x, y, textSize / 4, paint);
            drawText(canvas, set.getFormattedValue(entry.getVal()), x, y - textSize / 2,
                    data.getValueTextColor(), Paint.Align.CENTER);
            drawText(canvas, label(entry), x, bottom + textSize * 1.5f, getXAxis().getTextColor(), Paint.Align.CENTER);
            lastX = x;
            lastY = y;
        }
    }
}
