package com.pelvorix.android.pop.esclasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that can draw a badge over its top right or top left corner.
 */
public class ESImageView extends ImageView {
    private Drawable topCornerImage;
    private Drawable leftCornerImage;
    private float leftCornerScale = 1f;
    private OnDrawerListener drawer;

    public ESImageView(Context context) {
        super(context);
    }

    public ESImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ESImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A badge at its own size over the top right corner; null removes it.
     */
    public void setTopCornerImage(Drawable image) {
        topCornerImage = image;
        invalidate();
    }

    public void setLeftCornerImage(Drawable image) {
        setLeftCornerImage(image, 1f);
    }

    /**
     * A badge over the top left corner, at scale times its own size; null removes it.
     */
    public void setLeftCornerImage(Drawable image, float scale) {
        leftCornerImage = image;
        leftCornerScale = scale;
        invalidate();
    }

    public void setOnDrawer(OnDrawerListener drawer) {
        this.drawer = drawer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (topCornerImage != null) {
            int w = Math.min(topCornerImage.getIntrinsicWidth(), getWidth());
            int h = Math.min(topCornerImage.getIntrinsicHeight(), getHeight());
            topCornerImage.setBounds(getWidth() - w, 0, getWidth(), h);
            topCornerImage.draw(canvas);
        }
        if (leftCornerImage != null) {
            int w = Math.min((int) (leftCornerImage.getIntrinsicWidth() * leftCornerScale), getWidth());
            int h = Math.min((int) (leftCornerImage.getIntrinsicHeight() * leftCornerScale), getHeight());
            leftCornerImage.setBounds(0, 0, w, h);
            leftCornerImage.draw(canvas);
        }
        if (drawer != null) {
            drawer.onDraw();
        }
    }
}
