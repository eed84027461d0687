package com.pelvorix.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The cleaner's scan ring: two arcs turn opposite ways while scanning, then a filled disc fades
 * in when the scan is done. ScanProgressHandler moves the turn (message 1) and the fade (2).
 */
public class ScanProgressView extends View {
    private static final long TURN_DURATION = 1200;

    long startTime;
    long duration;
    long fadeDuration = 300;
    int rotation;
    int reverseRotation;
    int alpha;

    private final ScanProgressHandler handler = new ScanProgressHandler(this);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean scanning;
    private boolean finished;

    public ScanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x40FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(0xFFFFFFFF);
        donePaint.setColor(0xFFFFFFFF);
    }

    public void startScanning() {
        scanning = true;
        finished = false;
        startTurn();
    }

    private void startTurn() {
        startTime = System.currentTimeMillis();
        duration = TURN_DURATION;
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    /**
     * A turn is over: another starts while scanning, otherwise the arcs come to rest.
     */
    void onRotationEnd() {
        if (scanning) {
            startTurn();
        } else {
            rotation = 0;
            reverseRotation = 0;
            invalidate();
        }
    }

    public void stopScanning() {
        scanning = false;
        handler.removeMessages(1);
        rotation = 0;
        reverseRotation = 0;
        invalidate();
    }

    public void finishScanning() {
        stopScanning();
        finished = true;
        alpha = 0;
        startTime = System.currentTimeMillis();
        duration = fadeDuration;
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (finished) {
            donePaint.setAlpha(Math.min(255, alpha));
            canvas.drawOval(bounds, donePaint);
            return;
        }
        canvas.drawOval(bounds, ringPaint);
        canvas.drawArc(bounds, rotation - 90, 90, false, arcPaint);
        bounds.inset(inset * 3, inset * 3);
        canvas.drawArc(bounds, reverseRotation + 90, 90, false, arcPaint);
    }
}
