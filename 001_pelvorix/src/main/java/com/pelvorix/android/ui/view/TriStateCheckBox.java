package com.pelvorix.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelvorix.android.pop.prp.R;

/**
 * A check box of three states: 0 unchecked, 1 partly checked, 2 checked; the state is the
 * level of its level-list image.
 */
public class TriStateCheckBox extends ImageView {

    public TriStateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.junk_check);
    }

    public void setChecked(int state) {
        setImageLevel(state);
    }
}
