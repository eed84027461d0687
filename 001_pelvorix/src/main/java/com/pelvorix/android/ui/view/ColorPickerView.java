/*
 * Draws a saturation-value square for the current hue and turns touches on it into a color:
 * saturation runs 0 to 1 left to right, and value runs 1 to 0 top to bottom. The state is the hue,
 * saturation, value and alpha fields. Touches change saturation and value, setHueChanged changes
 * hue, and setColor replaces all four from an ARGB int. Each path can report the combined color
 * through onIndexChanged, then redraws. onSizeChanged builds boundsRect and pickRect, which onDraw
 * and touch handling read, so it must run before them.
 */
package com.pelvorix.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private OnColorChangedListener onColorChangedListener;
    private Paint outlinePaint;
    private Paint thumbPaint;
    private Paint fillPaint;
    /**
     * These sizes are in dp and become pixels once initialize, called from the constructor,
     * multiplies them by density.
     */
    private float barWidth = 30.0f;
    private float markerRadius = 12.0f;
    private float centerRadius = 8.0f;
    private float lineGap = 3.0f;
    private float borderWidth = 2.0f;
    private float density = 1.0f;
    /**
     * Alpha, hue, saturation and value of the current color; alpha changes only through setColor.
     */
    private int alpha = 255;
    private float hue = 240.0f;
    private float saturation = 0.7f;
    private float value = 0.7f;
    private int sliderTrackerColor = -1 * 14935012;
    private int borderColor = -1 * 9539986;
    private Point touchPoint = null;
    private float drawingOffset;
    private Shader valueShader;
    private Shader saturationShader;
    private Paint borderPaint;
    private RectF boundsRect;
    private RectF pickRect;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ColorPickerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initialize();
    }


    /**
     * Maps saturation to x and inverted value to y inside pickRect: with left 0, top 0, width 200
     * and height 100, saturation 0.5 and value 0.7 give (100, 30).
     */
    private Point satValToPoint(float saturation, float value) {
        RectF rect = this.pickRect;
        float height = rect.height();
        float width = rect.width();
        Point p = new Point();
        p.x = (int) ((width * saturation + rect.left));
        p.y = (int) (rect.top + (1.0f - value) * height);
        return p;
    }

    @SuppressLint({"NewApi"})
    private void initialize() {
        this.density = getContext().getResources().getDisplayMetrics().density;
        this.markerRadius *= this.density;
        this.centerRadius *= this.density;
        this.lineGap *= this.density;
        this.borderWidth *= this.density;
        this.barWidth *= this.density;
        // computeDrawingOffset and initPaints read the scaled values, so they run after the
        // scaling. At density 2, markerRadius 24 and borderWidth 4 give an offset of 24 * 1.5 =
        // 36.
        this.drawingOffset = computeDrawingOffset();
        initPaints();
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private void drawPicker(Canvas canvas) {
        RectF rect = this.pickRect;
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rect.left, rect.top, rect.right - 1.0f, rect.bottom - 1.0f, this.borderPaint);
        // Built on the first draw after each resize, from the pickRect of that moment.
        if (this.valueShader == null) {
            this.valueShader = new LinearGradient(rect.left + 1.0f, rect.top + 1.0f, rect.left + 1.0f, rect.bottom - 1.0f, -1, -16777216, Shader.TileMode.CLAMP);
        }
        // The fill multiplies a left-to-right gradient from white to the pure hue by a
        // top-to-bottom gradient from white to black. As a result, the top row runs from white to
        // the hue and the bottom row is black.
        int rgb = Color.HSVToColor(new float[]{this.hue, 1.0f, 1.0f});
        this.saturationShader = new LinearGradient(rect.left + 1.0f, rect.top + 1.0f, rect.right - 1.0f, rect.top - 1.0f, -1, rgb, Shader.TileMode.CLAMP);
        ComposeShader shader = new ComposeShader(this.saturationShader, this.valueShader, PorterDuff.Mode.MULTIPLY);
        this.fillPaint.setShader(shader);
        canvas.drawRect(rect.left + 1.0f, rect.top + 1.0f, rect.right - 1.0f, rect.bottom - 1.0f, this.fillPaint);
        // The marker is a white outline circle crossed by horizontal and vertical lines reaching
        // lineGap past it, with a translucent white dot (alpha 140) at its center.
        Point p = satValToPoint(this.saturation, this.value);
        canvas.drawCircle((float) p.x, (float) p.y, this.markerRadius, this.outlinePaint);
        canvas.drawLine(((float) p.x) + this.markerRadius + this.lineGap, (float) p.y, ((float) p.x) - this.markerRadius - this.lineGap, (float) p.y, this.outlinePaint);
        canvas.drawLine((float) p.x, ((float) p.y) + this.markerRadius + this.lineGap, (float) p.x, ((float) p.y) - this.markerRadius - this.lineGap, this.outlinePaint);
        canvas.drawCircle((float) p.x, (float) p.y, this.centerRadius, this.thumbPaint);
    }

    /**
     * As in the hue bar, only the touch-down point must be inside pickRect; later positions
     * outside it are clamped by pointToSatVal.
     */
    private boolean handleTouch(MotionEvent event) {
        boolean handled = false;
        if (this.touchPoint != null) {
            int x = this.touchPoint.x;
            int y = this.touchPoint.y;
            if (this.pickRect.contains((float) x, (float) y)) {
                float[] result = pointToSatVal(event.getX(), event.getY());
                this.saturation = result[0];
                this.value = result[1];
                handled = true;
            }
        }
        return handled;
    }

    private void initPaints() {
        this.fillPaint = new Paint();
        this.thumbPaint = new Paint();
        this.borderPaint = new Paint();
        this.outlinePaint = new Paint();
        // thumbPaint's STROKE style is replaced by FILL further down, so the center dot is drawn
        // filled.
        this.thumbPaint.setStyle(Paint.Style.STROKE);
        this.thumbPaint.setStrokeWidth(this.density * 2.0f);
        this.thumbPaint.setAntiAlias(true);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setFilterBitmap(true);
        this.outlinePaint.setColor(-1);
        this.thumbPaint.setColor(-1);
        this.thumbPaint.setAlpha(140);
        this.thumbPaint.setStyle(Paint.Style.FILL);
        this.thumbPaint.setAntiAlias(true);
        this.thumbPaint.setFilterBitmap(true);
    }

    /**
     * Clamps the point to pickRect and scales it to 0..1: with left 0, top 0, width 200 and height
     * 100, the point (50, 25) gives saturation 0.25 and value 0.75.
     */
    private float[] pointToSatVal(float x, float y) {
        RectF rect = this.pickRect;
        float[] result = new float[2];
        float width = rect.width();
        float height = rect.height();
        if (x < rect.left) {
            x = 0.0f;
        } else if (x > rect.right) {
            x = width;
        } else {
            x -= rect.left;
        }
        if (y < rect.top) {
            y = 0.0f;
        } else if (y > rect.bottom) {
            y = height;
        } else {
            y -= rect.top;
        }
        result[0] = (1.0f / width) * x;
        result[1] = 1.0f - (1.0f / height) * y;
        return result;
    }

    private float computeDrawingOffset() {
        // Takes the largest of markerRadius, borderWidth and one dp, times 1.5; it is read only
        // through getDrawingOffset.
        return Math.max(Math.max(this.markerRadius, this.borderWidth), 1.0f * this.density) * 1.5f;
    }

    private void computeInnerRect() {
        RectF rect = this.boundsRect;
        float height = rect.height();
        // pickRect gets the same edges as boundsRect in its own RectF, so the square fills the
        // padded area.
        rect = new RectF(rect.left, rect.top, rect.right, rect.top + height);
        this.pickRect = rect;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getColor() {
        // Packs the current HSV and alpha into an ARGB int without notifying.
        return Color.HSVToColor(this.alpha, new float[]{this.hue, this.saturation, this.value});
    }

    public float getDrawingOffset() {
        return this.drawingOffset;
    }

    public int getSliderTrackerColor() {
        return this.sliderTrackerColor;
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while the padded area is empty. After each draw on API 11 and up, the
        // view is set to a software layer (type 1).
        if (this.boundsRect.width() > 0.0f && this.boundsRect.height() > 0.0f) {
            drawPicker(canvas);
            if (Build.VERSION.SDK_INT >= 11) {
                setLayerType(1, null);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes as given, whatever the mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.boundsRect = new RectF();
        this.boundsRect.left = (float) getPaddingLeft();
        this.boundsRect.right = (float) (w - getPaddingRight());
        this.boundsRect.top = (float) getPaddingTop();
        this.boundsRect.bottom = (float) (h - getPaddingBottom());
        computeInnerRect();
        this.valueShader = null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            // Down records the start point. Up clears it before handleTouch, so lifting the finger
            // neither changes the color nor notifies, and the event falls through to super.
            case MotionEvent.ACTION_DOWN /*0*/:
                this.touchPoint = new Point((int) event.getX(), (int) event.getY());
                handled = handleTouch(event);
                break;
            case MotionEvent.ACTION_UP /*1*/:
                this.touchPoint = null;
                handled = handleTouch(event);
                break;
            case MotionEvent.ACTION_MOVE /*2*/:
                handled = handleTouch(event);
                break;
            default:
                break;
        }
        // Reports the full ARGB color, including the alpha kept from the last setColor.
        if (handled) {
            if (this.onColorChangedListener != null) {
                this.onColorChangedListener.onIndexChanged(Color.HSVToColor(this.alpha, new float[]{this.hue, this.saturation, this.value}));
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    public void setColor(int color) {
        setColor(color, false);
    }

    /**
     * Splits the ARGB int into alpha and HSV, replacing the whole state. It calls the listener
     * only when callback is true and redraws either way.
     */
    public void setColor(int color, boolean callback) {
        int alpha = Color.alpha(color);
        int r = Color.red(color);
        int b = Color.blue(color);
        int g = Color.green(color);
        float[] hsv = new float[3];
        Color.RGBToHSV(r, g, b, hsv);
        this.alpha = alpha;
        this.hue = hsv[0];
        this.saturation = hsv[1];
        this.value = hsv[2];
        if (callback && this.onColorChangedListener != null) {
            this.onColorChangedListener.onIndexChanged(Color.HSVToColor(this.alpha, new float[]{this.hue, this.saturation, this.value}));
        }
        invalidate();
    }

    /**
     * Replaces only the hue, keeping saturation, value and alpha, and notifies the listener
     * whenever one is set; the square's fill follows the new hue on the next draw.
     */
    public void setHueChanged(float hue) {
        this.hue = hue;
        if (this.onColorChangedListener != null) {
            this.onColorChangedListener.onIndexChanged(Color.HSVToColor(this.alpha, new float[]{this.hue, this.saturation, this.value}));
        }
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }
}
