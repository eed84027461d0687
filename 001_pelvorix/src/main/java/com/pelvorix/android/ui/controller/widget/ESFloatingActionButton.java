package com.pelvorix.android.ui.controller.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A floating action button that shows a percentage (the memory in use) under its icon, and takes
 * its warning colour, turning once, when the percentage is over its warning threshold.
 */
public class ESFloatingActionButton extends FloatingActionButton {
    private ColorStateList normalColor;
    private ColorStateList warnColor;
    private float warnPercent = 1f;
    private float percent = -1f;
    private boolean needRotateWhenWarn;
    private boolean rotated;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ESFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public ESFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNormalColor(ColorStateList color) {
        normalColor = color;
        refresh();
    }

    public void setWarnColor(ColorStateList color) {
        warnColor = color;
        refresh();
    }

    /** The share, 0 to 1, over which the button warns. */
    public void setWarnPercent(float warnPercent) {
        this.warnPercent = warnPercent;
        refresh();
    }

    /** The size of the percentage's text, in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setNeedRotateWhenWarn(boolean rotate) {
        needRotateWhenWarn = rotate;
    }

    /** The icon at size dp. */
    public void setIcon(Drawable icon, float size) {
        if (icon != null) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
            icon.setBounds(0, 0, px, px);
        }
        setImageDrawable(icon);
    }

    /** The share, 0 to 1, to show; below 0 shows none. */
    public void updatePercent(float percent) {
        this.percent = percent;
        refresh();
    }

    public float getPercent() {
        return percent;
    }

    public boolean isWarning() {
        return percent > warnPercent;
    }

    /** Takes the colour the percentage calls for; the first warning turns the button once. */
    public void refresh() {
        ColorStateList color = isWarning() ? warnColor : normalColor;
        if (color != null) {
            setBackgroundTintList(color);
        }
        if (isWarning() && needRotateWhenWarn && !rotated) {
            rotated = true;
            animate().rotationBy(360f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (percent >= 0) {
            canvas.drawText(Math.round(percent * 100) + "%", getWidth() / 2f, getHeight() - textPaint.getTextSize() / 2f, textPaint);
        }
    }
}
