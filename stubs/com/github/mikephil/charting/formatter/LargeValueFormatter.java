/*
 * Stand-in for MPAndroidChart 2.x (not served by the registries reached here): only the members
 * this app calls. It keeps the data it is given and draws it plainly, with every label and value.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Writes large values short: 1500 as "1.5k", 2000000 as "2m".
 */
public class LargeValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    public String getFormattedValue(float value) {
        double shown = value;
        int i = 0;
        while (Math.abs(shown) >= 1000 && i < SUFFIX.length - 1) {
            shown /= 1000;
            i++;
        }
        return new DecimalFormat("0.#").format(shown) + SUFFIX[i];
    }
}
