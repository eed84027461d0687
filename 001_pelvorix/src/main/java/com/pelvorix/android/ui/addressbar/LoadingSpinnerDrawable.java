/*
 * Wraps another drawable and spins it around a pivot point, given as fractions of its bounds, by
 * re-drawing it on a timer it schedules on itself. start() records the start time and queues run()
 * one interval ahead. Each run() works out the angle from elapsed time, invalidates the drawable
 * and queues itself again. stop() clears the running flag and cancels the pending callback. draw()
 * applies the rotation only while running, so a stopped spinner draws upright. Size, opacity,
 * alpha, colour filter and bounds are all passed through to the wrapped drawable.
 */
package com.pelvorix.android.ui.addressbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class LoadingSpinnerDrawable extends Drawable implements Animatable, Runnable {
    private float pivotX;
    private float pivotY;
    private int frameCount;
    private int interval;
    private Drawable drawable;
    private long startTime;
    private boolean running = false;
    private int angle;

    /**
     * pivotX and pivotY are fractions of the bounds, so 0.5 and 0.5 is the centre. One full turn
     * takes interval times frameCount, which is 150 times 12, or 1800 ms.
     */
    public LoadingSpinnerDrawable(Drawable d, float pivotX, float pivotY) {
        drawable = d;
        interval = 150;
        frameCount = 12;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        startTime = -1;
        angle = 0;
    }

    @Override
    public void draw(Canvas canvas) {
        int sc = canvas.save();
        Drawable d = drawable;
        Rect bounds = d.getBounds();
        int w = bounds.right - bounds.left;
        int h = bounds.bottom - bounds.top;
        // The pivot is turned into canvas coordinates. For bounds from 10 to 110 wide and a pivotX
        // of 0.5, px is 10 + 100 * 0.5 = 60.
        float px = bounds.left + w * pivotX;
        float py = bounds.top + h * pivotY;
        canvas.rotate(running ? angle : 0, px, py);
        d.draw(canvas);
        canvas.restoreToCount(sc);

    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The wrapped drawable's bounds must follow this one's, because draw() reads the pivot
        // from them.
        drawable.setBounds(bounds);
    }

    @Override
    public void run() {
        // The angle is elapsed time divided by 1800 ms, times 360. For example, 450 ms gives 90
        // degrees. It is not wrapped back to 0, so it keeps growing past 360, and canvas.rotate
        // treats 450 the same as 90.
        angle = (int) ((SystemClock.uptimeMillis() - startTime) * 1.0f / (interval * frameCount) * 360);

        invalidateSelf();

        // Removing any queued callback first keeps only one pending run at a time.
        unscheduleSelf(this);

        scheduleSelf(this, SystemClock.uptimeMillis() + interval);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        drawable.setColorFilter(cf);
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        running = true;
        angle = 0;

        // Unscheduling before scheduling means a second start() resets the timer instead of adding
        // a second callback chain.
        unscheduleSelf(this);

        scheduleSelf(this, startTime + interval);
    }

    @Override
    public void stop() {
        running = false;

        unscheduleSelf(this);
    }

}
