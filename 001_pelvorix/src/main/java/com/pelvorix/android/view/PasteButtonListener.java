/*
 * Pastes a whole clipboard group when its paste button is tapped, as long as the activity allows
 * pasting; otherwise it shows a toast.
 */
package com.pelvorix.android.view;

import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;

class PasteButtonListener implements View.OnClickListener {
    final ClipboardGroupView clipboardGroup;

    PasteButtonListener(ClipboardGroupView clipboardGroupView) {
        this.clipboardGroup = clipboardGroupView;
    }

    @Override
    public void onClick(View view) {
        try {
            FileExplorerActivity fileExplorerActivity = (FileExplorerActivity) this.clipboardGroup.activity;
            if (!fileExplorerActivity.canPaste()) {
                fileExplorerActivity.showToast(R.string.paste_not_allow_msg);
            } else {
                // commitItems pastes every item and, outside move mode, removes the group;
                // onPasteStarted follows only after that. An IndexOutOfBoundsException from either
                // call is ignored.
                this.clipboardGroup.commitItems();
                fileExplorerActivity.onPasteStarted();
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
