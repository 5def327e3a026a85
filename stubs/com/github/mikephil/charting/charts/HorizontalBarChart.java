/*
 * Stand-in for MPAndroidChart 2.x (not served by the registries reached here): only the members
 * this app calls. It keeps the data it is given and draws it plainly, with every label and value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * One bar a row, x position 0 at the bottom, each with its label before it and its value after it.
 */
public class HorizontalBarChart extends BarLineChartBase<BarData> {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        BarDataSet set = data.getDataSet();
        float bottom = getHeight() - textSize * 1.5f;
        float row = bottom / Math.max(1, data.getXVals().size());
        float left = textSize * 5, right = getWidth() - textSize * 4;
        float max = maxValue();
        for (int i = 0; i < set.getYVals().size(); i++) {
            BarEntry entry = set.getYVals().get(i);
            float rowTop = bottom - row * (entry.getXIndex() + 1);
            float end = left + (right - left) * entry.getVal() / max;
            float middle = rowTop + row / 2 + textSize / 3;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, rowTop + row * 0.15f, end, rowTop + row * 0.85f, paint);
            drawText(canvas, label(entry), left - textSize / 2, middle, getXAxis().getTextColor(), Paint.Align.RIGHT);
            drawText(canvas, set.getFormattedValue(entry.getVal()), end + textSize / 2, middle,
                    data.getValueTextColor(), Paint.Align.LEFT);
        }
    }
}
