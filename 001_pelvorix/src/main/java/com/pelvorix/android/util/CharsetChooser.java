package com.pelvorix.android.util;

import android.content.Context;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

import java.util.Arrays;

/** A list of EncodingUtils.ENCODINGS with the current one checked; a tap picks one. */
public class CharsetChooser extends AppDialog {

    public CharsetChooser(Context context, String current, CharsetSelectListener listener) {
        super(context);
        setTitle(context.getString(R.string.dialog_encoding_title));
        setItems(EncodingUtils.ENCODINGS, Arrays.asList(EncodingUtils.ENCODINGS).indexOf(current),
                new CharsetClickListener(listener));
    }
}
