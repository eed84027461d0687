/*
 * Draws a horizontal hue bar and lets the user drag along it to pick a hue from 0 to 360, with 360
 * at the left edge and 0 at the right. onSizeChanged derives viewRect and hueRect from the view
 * size and padding, so it must run before onDraw or a touch reads them. Touches and setHue update
 * the hue field, can notify the OnHueChangedListener, and redraw. onDraw paints the gradient and a
 * marker bitmap at the position hueToPoint gives.
 */
package com.pelvorix.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvorix.android.pop.prp.R;

public class ColorPickerHueView extends View {
    /**
     * Scaled by density in initialize, then overwritten by setUpHueRect with a third of the padded
     * view height.
     */
    private int trackHeight = 20;
    private float hue = 240.0f;
    private float density = 1.0f;
    private Point touchPoint = null;
    public RectF hueRect;
    public Shader gradientShader;
    public Paint borderPaint;
    public OnHueChangedListener onHueChangedListener;
    public RectF viewRect;
    public Paint shaderPaint;

    public ColorPickerHueView(Context context) {
        this(context, null);
    }

    public ColorPickerHueView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ColorPickerHueView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initialize();
    }

    /**
     * Clamps x to hueRect and maps it linearly to a hue in reverse: with left 10 and width 300, x
     * 160 is 150 along and gives 360 - 150*360/300 = 180. The left edge gives 360 and the right
     * edge gives 0.
     */
    private float positionToHue(float x) {
        RectF rect = this.hueRect;
        float width = rect.width();
        if (x < rect.left) {
            x = 0.0f;
        } else if (x > rect.right) {
            x = width;
        } else {
            x -= rect.left;
        }
        return 360.0f - ((x * 360.0f) / width);
    }

    /**
     * Only the touch-down point must lie inside viewRect. Later moves outside the bar still update
     * the hue, clamped by positionToHue.
     */
    private boolean handleTouch(MotionEvent event) {
        boolean handled = false;
        if (this.touchPoint != null) {
            int x = this.touchPoint.x;
            int y = this.touchPoint.y;
            if (this.viewRect.contains((float) x, (float) y)) {
                this.hue = positionToHue(event.getX());
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Inverse of positionToHue: with left 10 and width 300, hue 180 gives x = 300 - 150 + 10 =
     * 160. y is the bar's top edge.
     */
    private Point hueToPoint(float hue) {
        RectF rect = this.hueRect;
        float width = rect.width();
        Point p = new Point();
        p.x = (int) (width - ((hue * width) / 360.0f) + rect.left);
        p.y = (int) rect.top;
        return p;
    }

    /**
     * Fills 361 entries with full-saturation, full-value colors whose hue runs from 360 at index 0
     * down to 0 at index 360, matching the right-to-left mapping of positionToHue.
     */
    private int[] createHueColors() {
        int[] arrayOfColor = new int[361];
        int i = 0;
        int j = arrayOfColor.length - 1;
        float[] hsv = new float[]{0.0f, 1.0f, 1.0f};
        while (j >= 0) {
            hsv[0] = (float) j;
            arrayOfColor[i] = Color.HSVToColor(hsv);
            j--;
            i++;
        }
        return arrayOfColor;
    }

    public void initialize() {
        this.density = getContext().getResources().getDisplayMetrics().density;
        this.trackHeight = (int) (((float) this.trackHeight) * this.density);
        this.borderPaint = new Paint();
        this.borderPaint.setColor(-1);
        this.borderPaint.setStyle(Paint.Style.FILL);
        this.borderPaint.setStrokeWidth(this.density * 2.0f);
        this.borderPaint.setAntiAlias(true);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF r = this.hueRect;
        this.gradientShader = new LinearGradient(r.left, r.top, r.right, r.top, createHueColors(), null, Shader.TileMode.CLAMP);
        this.shaderPaint = new Paint();
        this.shaderPaint.setShader(this.gradientShader);
        canvas.drawRect(r, this.shaderPaint);
        Point p = hueToPoint(this.hue);
        // The marker is a square as wide as hueRect is tall, centered on the hue's x and starting
        // halfway down the bar. With a padded height of 90, trackHeight is 30 and the bar is 60
        // tall, so the marker spans 30 to 90 below the padded top and ends at the padded bottom.
        Rect markerRect = new Rect();
        markerRect.left = (int) (((float) p.x) - (r.height() / 2.0f));
        markerRect.right = (int) (((float) p.x) + (r.height() / 2.0f));
        markerRect.top = (int) (r.top + (r.height() / 2.0f));
        markerRect.bottom = (int) (((float) markerRect.top) + r.height());
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hue_tracker_mark), null, markerRect, new Paint());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewRect = new RectF();
        this.viewRect.top = (float) getPaddingTop();
        this.viewRect.bottom = (float) (h - getPaddingBottom());
        this.viewRect.left = (float) getPaddingLeft();
        this.viewRect.right = (float) (w - getPaddingRight());
        setUpHueRect();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            // Codes 0, 1 and 2 are down, up and move. Down records where the gesture started. Up
            // clears that point before handleTouch, so lifting the finger never changes the hue or
            // notifies, and the event falls through to super.
            case 0:
                this.touchPoint = new Point((int) event.getX(), (int) event.getY());
                handled = handleTouch(event);
                break;
            case 1:
                this.touchPoint = null;
                handled = handleTouch(event);
                break;
            case 2:
                handled = handleTouch(event);
                break;
            default:
                break;
        }
        if (handled) {
            if (this.onHueChangedListener != null) {
                this.onHueChangedListener.onHueChanged(this.hue);
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Keeps only the hue of the given color. It notifies the listener and redraws even if the hue
     * is unchanged.
     */
    public void setHue(int color) {
        int r = Color.red(color);
        int b = Color.blue(color);
        int g = Color.green(color);
        float[] hsv = new float[3];
        Color.RGBToHSV(r, g, b, hsv);
        this.hue = hsv[0];
        if (this.onHueChangedListener != null) {
            this.onHueChangedListener.onHueChanged(this.hue);
        }
        invalidate();
    }

    public void setOnHueChangedListener(OnHueChangedListener listener) {
        this.onHueChangedListener = listener;
    }

    public void setUpHueRect() {
        RectF r = this.viewRect;
        // Leaves the bottom third of the padded area below the bar for the marker.
        this.trackHeight = (int) (r.height() / 3.0f);
        this.hueRect = new RectF(r.left, r.top, r.right, r.bottom - this.trackHeight);
    }
}
