/*
 * Maps animation progress from 0 to 1 onto an ease-in-out cubic curve: slow at the start, fast in
 * the middle and slow at the end, symmetric about 0.5.
 */
package com.example.lsc.about.module.loading;

import android.animation.TimeInterpolator;

public class EaseInOutCubicInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float currentFloat = input * 2.0F;
        if (currentFloat < 1.0F) {
            return 0.5F * currentFloat * currentFloat * currentFloat;
        } else {
            // For example, an input of 0.75 becomes 1.5, then -0.5, giving 1 + 0.5 × (-0.125) =
            // 0.9375.
            currentFloat -= 2.0F;
            return 1.0F + 0.5F * currentFloat * currentFloat * currentFloat;
        }

    }
}
