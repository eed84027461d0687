/*
 * Copies the panel's path to the clipboard on click. A local path is copied as it is, and any
 * other path is first converted to its display form.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;

class CopyPathListener implements View.OnClickListener {
    final PropertyPanel dialog;
    final Context context;

    CopyPathListener(PropertyPanel dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String copyPath = dialog.path;
        // Only non-local paths go through toDisplayPath. If the path ends up null, nothing is
        // copied and no toast appears.
        if (!PathUtils.isLocalPath(dialog.path)) {
            copyPath = PathUtils.toDisplayPath(copyPath);
        }
        if (copyPath != null) {
            Context context = this.context;
            Context context2 = this.context;
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The confirmation toast only appears when the clipboard service was found and the
            // text was set.
            if (clip != null) {
                clip.setText(copyPath);
                ToastHelper.showResText(this.context, R.string.copy_path_to_clipboard, 0);
            }
        }
    }
}
