/*
 * Stand-in for MPAndroidChart 2.x (not served by the registries reached here): only the members
 * this app calls. It keeps the data it is given and draws it plainly, with every label and value.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * The label axis, drawn below the chart. Every label is drawn; the other settings are styling
 * that the plain drawing leaves aside.
 */
public class XAxis {
    public enum XAxisPosition { BOTTOM }

    private int textColor = Color.BLACK;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    public void setAvoidFirstLastClipping(boolean avoidFirstLastClipping) {
    }

    public void setLabelsToSkip(int labelsToSkip) {
    }
}
