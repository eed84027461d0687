/*
 * Throws away a whole clipboard group by emptying its items and then asking the owner to remove
 * it; an IndexOutOfBoundsException raised along the way is ignored.
 */
package com.pelvorix.android.view;

import android.view.View;

class DeleteButtonListener implements View.OnClickListener {
    final ClipboardGroupView clipboardGroup;

    DeleteButtonListener(ClipboardGroupView clipboardGroupView) {
        this.clipboardGroup = clipboardGroupView;
    }

    @Override
    public void onClick(View view) {
        try {
            this.clipboardGroup.items.clear();
            this.clipboardGroup.owner.removeGroup(this.clipboardGroup);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
