/*
 * Stand-in for MPAndroidChart 2.x (not served by the registries reached here): only the members
 * this app calls. It keeps the data it is given and draws it plainly, with every label and value.
 */
package com.github.mikephil.charting.components;

/**
 * The value axes: the plain drawing shows values beside their entries and draws no axis.
 */
public class YAxis {
    public void setEnabled(boolean enabled) {
    }
}
