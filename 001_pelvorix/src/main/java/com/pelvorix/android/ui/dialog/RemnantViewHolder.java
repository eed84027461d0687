package com.pelvorix.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a remnant folder's row and the positions it was last bound to.
 */
class RemnantViewHolder {
    TextView pathText;
    TextView infoText;
    ImageView checkBox;
    View arrow;
    int groupPosition;
    int childPosition;
}
