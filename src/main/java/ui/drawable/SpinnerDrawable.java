/*
 * Loading spinner of twelve capsule spokes around the center with rising alpha; a ValueAnimator
 * drives the rotation, and each update snaps it to a 30-degree step and invalidates, so the
 * pattern jumps one spoke at a time.
 */
package ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * 12条辐条的旋转加载动画
 */
public class SpinnerDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;
    public Path spokePath = new Path();
    /**
     * 30 to 3600 over 10 s, linear: ten turns, one per second, repeated forever.
     */
    public ValueAnimator animator = ValueAnimator.ofInt(1*30, 10*360);
    public SpinnerDrawable() {
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // One twenty-second of the width, at least 1 px; width 44 gives 2 px.
        float spokeRadius = Math.max(1, width / 22f);
        if (cachedWidth != width || cachedHeight != height) {
            spokePath.reset();
            // Cached per size: a bar 2r thick with round caps on the center line at the right
            // edge; with width 44 and r 2 the bar spans x 34 to 42.
            spokePath.addCircle(width - spokeRadius, height / 2f, spokeRadius, Path.Direction.CW);
            spokePath.addRect(width - 5 * spokeRadius, height / 2f - spokeRadius,
                    width - spokeRadius, height / 2f + spokeRadius,
                    Path.Direction.CW);
            spokePath.addCircle(width - 5 * spokeRadius, height / 2f, spokeRadius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width/2f, height/2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises from 68 for the first spoke to 255 for the last, overriding setAlpha.
            paint.setAlpha((i + 4) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps to multiples of 30, e.g. 75 becomes 60.
        rotation = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if(!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if(animator.isRunning()) {
            // Removing every listener means start adds the update listener again once per run.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
