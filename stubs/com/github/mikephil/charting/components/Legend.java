/*
 * Stand-in for MPAndroidChart 2.x (not served by the registries reached here): only the members
 * this app calls. It keeps the data it is given and draws it plainly, with every label and value.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * The key of a pie chart: each slice's colour beside its label and value.
 */
public class Legend {
    public enum LegendPosition { BELOW_CHART_RIGHT }

    private boolean enabled = true;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The legend is always drawn below the chart. */
    public void setPosition(LegendPosition position) {
    }
}
