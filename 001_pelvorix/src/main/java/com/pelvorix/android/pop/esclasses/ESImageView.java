package com.pelvorix.android.pop.esclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ESImageView extends ImageView {

    public ESImageView(Context context) {
        super(context);
    }

    public ESImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ESImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
