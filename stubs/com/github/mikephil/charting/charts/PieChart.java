/*
 * Stand-in for MPAndroidChart 2.x (not served by the registries reached here): only the members
 * this app calls. It keeps the data it is given and draws it plainly, with every label and value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * A pie with each slice's value on it and, below it, a legend of each slice's colour, label and
 * value. Values are shown as they are, not as percentages.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setHoleColorTransparent(boolean transparent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawSliceText(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        int count = set.getYVals().size();
        float line = textSize * 1.5f;
        float legendTop = getHeight() - (getLegend().isEnabled() ? count * line : 0);
        float radius = Math.max(0, Math.min(getWidth(), legendTop) / 2f - textSize / 2);
        float cx = getWidth() / 2f, cy = legendTop / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0;
        for (Entry entry : set.getYVals()) total += entry.getVal();
        float angle = rotationAngle;
        for (int i = 0; i < count; i++) {
            Entry entry = set.getYVals().get(i);
            float sweep = total == 0 ? 0 : 360f * entry.getVal() / total;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float at = radius * (drawHole ? (1 + holeRadius / 100) / 2 : 0.6f);
            drawText(canvas, set.getFormattedValue(entry.getVal()), cx + at * (float) Math.cos(middle),
                    cy + at * (float) Math.sin(middle), data.getValueTextColor(), Paint.Align.CENTER);
            angle += sweep;
            if (getLegend().isEnabled()) {
                float y = legendTop + line * i + textSize;
                paint.setColor(set.getColor(i));
                canvas.drawRect(textSize, y - textSize * 0.8f, textSize * 1.8f, y, paint);
                drawText(canvas, label(entry) + "  " + set.getFormattedValue(entry.getVal()), textSize * 2.4f, y,
                        getLegend().getTextColor(), Paint.Align.LEFT);
            }
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        }
    }
}
