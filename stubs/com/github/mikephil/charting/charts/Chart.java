/*
 * Stand-in for MPAndroidChart 2.x (not served by the registries reached here): only the members
 * this app calls. It keeps the data it is given and draws it plainly, with every label and value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

/**
 * A chart keeps the data it is given and draws it at once (no animation, no touch); with no data
 * it shows its no-data text.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float textSize;
    private final Legend legend = new Legend();
    private T data;
    private String description = "Description";
    private int descriptionColor = Color.BLACK;
    private float descriptionX = -1, descriptionY = -1;
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setDescriptionPosition(float x, float y) {
        descriptionX = x;
        descriptionY = y;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setNoDataTextDescription(String noDataTextDescription) {
        this.noDataTextDescription = noDataTextDescription;
    }

    /**
     * Ignored in this stub, where MPAndroidChart turns touch gestures such as highlighting and
     * dragging on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * Ignored here, so the data is drawn at once, while MPAndroidChart animates the drawing along
     * x over the given milliseconds.
     */
    public void animateX(int durationMillis) {
    }

    /**
     * Both durations are ignored, unlike MPAndroidChart, which animates the chart along x and y
     * over them.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    /** The label of the x position an entry stands at. */
    protected String label(Entry entry) {
        return data.getXVals().get(entry.getXIndex());
    }

    protected float maxValue() {
        float max = 0;
        for (Entry entry : data.getDataSet().getYVals()) max = Math.max(max, entry.getVal());
        return max == 0 ? 1 : max;
    }

    protected void drawText(Canvas canvas, String text, float x, float y, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            drawText(canvas, noDataText, getWidth() / 2f, getHeight() / 2f, Color.BLACK, Paint.Align.CENTER);
            if (noDataTextDescription != null) {
                drawText(canvas, noDataTextDescription, getWidth() / 2f, getHeight() / 2f + textSize * 1.5f,
                        Color.BLACK, Paint.Align.CENTER);
            }
            return;
        }
        drawData(canvas, data);
        float x = descriptionX < 0 ? getWidth() - textSize / 2 : descriptionX;
        float y = descriptionY < 0 ? getHeight() - textSize / 2 : descriptionY;
        drawText(canvas, description, x, y, descriptionColor, Paint.Align.RIGHT);
    }

    protected abstract void drawData(Canvas canvas, T data);
}
