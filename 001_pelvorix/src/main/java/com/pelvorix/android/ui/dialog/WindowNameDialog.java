/*
 * A single-line text dialog for the folder a new window opens on. OK goes through
 * WindowNameConfirmListener, which trims the text, does nothing on an empty entry and otherwise
 * hands the name to the listener set by setOnNameListener.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;

/**
 * Asks which folder a new window opens on; it starts with the current window's folder.
 */
public class WindowNameDialog extends AppDialog {
    final EditText input;
    WindowNameListener listener;

    public WindowNameDialog(Context context) {
        super(context);
        setTitle(getString(R.string.open_in_new_window));
        input = new EditText(context);
        input.setSingleLine();
        // The field is prefilled only when shown from the explorer, so the user edits the current
        // path; other contexts start empty.
        if (context instanceof FileExplorerActivity) {
            input.setText(((FileExplorerActivity) context).getCurrentPath());
        }
        setContentView(input);
        setCancelButton(getString(R.string.confirm_cancel), null);
        setConfirmButton(getString(R.string.confirm_ok), new WindowNameConfirmListener(this));
    }

    public WindowNameDialog setOnNameListener(WindowNameListener listener) {
        this.listener = listener;
        return this;
    }
}
