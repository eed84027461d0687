/*
 * Receives the charset picked in the chooser opened by ChangeEncodingListener and applies it to
 * the archive view it was built with.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.util.CharsetSelectListener;
import com.pelvorix.android.view.ArchiveExplorerView;

class EncodingChoiceCallback implements CharsetSelectListener {
    final ChangeEncodingListener clickHandler;
    final ArchiveExplorerView view;

    EncodingChoiceCallback(ChangeEncodingListener listener, ArchiveExplorerView paramArchiveExplorerView) {
        this.clickHandler = listener;
        this.view = paramArchiveExplorerView;
    }

    @Override
    public void onNameChosen(String paramString1, String paramString2, int paramInt) {
        // Only a changed name updates encoding and reloads the archive; picking the current one
        // does nothing. The second and third arguments are ignored.
        if (!this.view.encoding.equals(paramString1)) {
            this.view.encoding = paramString1;
            this.view.loadArchive(null);
        }
    }
}
