/*
 * Maps animation progress 0–1 onto an ease-in-out cubic curve, slow at both ends and fast in the
 * middle; input 0.25 doubles to 0.5 and yields 0.5 × 0.125 = 0.0625.
 */
package lsc.space.about.module.loading;

import android.animation.TimeInterpolator;

public class EaseInOutCubicInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float ans = 0;
        input = 2*input;

        if (input < 1) {
            ans = 0.5f * input * input * input;
        } else {
            input = input - 2;
            ans = 0.5f * (input * input * input + 2);
        }
        return ans;
    }
}
