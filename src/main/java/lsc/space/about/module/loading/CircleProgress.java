/*
 * Draws three dots spaced 120 degrees apart on a ring inside the view. They stay still at angle 0
 * until startAnim runs. The animator then moves angle from 0 to 360 every 1.5 seconds, repeating
 * forever with an ease-in-out curve, and each update calls invalidate so onDraw repaints at the
 * new angle. Detaching the view cancels the animator.
 */
package lsc.space.about.module.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import lsc.space.about.R;

/**
 * Loading circle: three dots in the colours color1 to color3 that turn around the centre.
 */
public class CircleProgress extends View {
    private final int[] colors = new int[3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes left unset fall back to red, green and blue; the TypedArray is recycled only
        // after all three colours are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        colors[0] = array.getColor(R.styleable.CircleProgress_color1, Color.RED);
        colors[1] = array.getColor(R.styleable.CircleProgress_color2, Color.GREEN);
        colors[2] = array.getColor(R.styleable.CircleProgress_color3, Color.BLUE);
        array.recycle();
    }

    /**
     * Call this once per view: onDetachedFromWindow cancels only the animator currently held in
     * the field.
     */
    public void startAnim() {
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new EaseInOutCubicInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 by 200 view, radius is 25 and orbit is 100 - 25 = 75, so each dot's outer edge
        // reaches 75 + 25 = 100 from the centre, exactly the view's edge. The smaller side is used
        // so a non-square view keeps the dots inside.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        float orbit = Math.min(getWidth(), getHeight()) / 2f - radius;
        for (int i = 0; i < colors.length; i++) {
            // At angle 0 the dots sit at 0, 120 and 240 degrees. Screen y grows downward, so a
            // rising angle turns them clockwise.
            double rad = Math.toRadians(angle + 120 * i);
            paint.setColor(colors[i]);
            canvas.drawCircle(getWidth() / 2f + (float) (orbit * Math.cos(rad)),
                    getHeight() / 2f + (float) (orbit * Math.sin(rad)), radius, paint);
        }
    }
}
