package com.pelvorix.android.widget;

import android.view.View;
import android.widget.AdapterView;

import com.pelvorix.fs.FileItem;

/**
 * A tap on a row opens its folder (".." the parent) or picks its file.
 */
class ChooserRowClickListener implements AdapterView.OnItemClickListener {
    final FileChooserDialog dialog;

    ChooserRowClickListener(FileChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileItem file = dialog.rowFiles.get(position);
        if (file != null) {
            dialog.fileSelectedListener.onFileSelected(file);
        } else {
            dialog.open(dialog.rowPaths.get(position));
        }
    }
}
