/*
 * Image view whose requestLayout does nothing, so later changes never trigger a layout pass and
 * the view keeps the size it was first laid out with.
 */
package com.pelvorix.android.pop.esclasses;

import android.content.Context;
import android.util.AttributeSet;

public class ESFixedSizeImageView extends ESImageView {

    public ESFixedSizeImageView(Context context) {
        super(context);
    }

    public ESFixedSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ESFixedSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestLayout() {
        //fixed width & height
    }
}
