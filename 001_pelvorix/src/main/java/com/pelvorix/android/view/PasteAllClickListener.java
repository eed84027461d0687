/*
 * Click handler that hands the clicked view to the clipboard manager's pasteAll.
 */
package com.pelvorix.android.view;

import android.view.View;

class PasteAllClickListener implements View.OnClickListener {
    final ClipboardManager2 clipboard;

    PasteAllClickListener(ClipboardManager2 clipboard) {
        this.clipboard = clipboard;
    }

    @Override
    public void onClick(View view) {
        clipboard.pasteAll(view);
    }
}
