/*
 * Fills the details view's file size field from the held item, showing an empty string for a
 * negative size and a locale-formatted size otherwise. It then passes the view, item and context
 * on to ImageActions.access$4500.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.text.format.Formatter;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;

class FileSizeUpdater implements Runnable {
    final DetailsHolder holder;

    FileSizeUpdater(DetailsHolder detailsholder1) {
        holder = detailsholder1;
    }

    @Override
    public void run() {
        long l = holder.item.getSize();
        String s;

        if (l < 0L) {
            s = "";
        } else {
            s = Formatter.formatFileSize(holder.context, l);
        }

        ((TextView) holder.view.findViewById(R.id.details_file_size_value)).setText(s);
        ImageActions.access$4500(holder.view, holder.item, holder.context);
    }
}
