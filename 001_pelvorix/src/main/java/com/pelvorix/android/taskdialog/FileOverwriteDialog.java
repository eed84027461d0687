package com.pelvorix.android.taskdialog;

import android.content.Context;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.SizeFormatter;

import java.text.DateFormat;
import java.util.Date;

/**
 * The overwrite question for one file: shows the size and date of the file being copied and of
 * the one in the way, and offers Resume when the one in the way is a part the copy can go on
 * from.
 */
public class FileOverwriteDialog extends OverwriteDialog {

    public FileOverwriteDialog(Context context, FileItem source, FileItem target, ChoiceListener listener,
                               boolean showApplyToAll, boolean canResume, boolean resumable) {
        super(context, listener, showApplyToAll);
        body.addView(describe(R.string.source_file_title, source), 0);
        body.addView(describe(R.string.dest_file_title, target), 1);
        if (canResume && resumable) {
            addChoice(R.string.overwrite_resume_title, 5);
        }
    }

    private TextView describe(int labelId, FileItem item) {
        TextView view = new TextView(getContext());
        view.setText(getString(labelId) + ": " + SizeFormatter.formatSize(item.length()) + ", "
                + DateFormat.getDateTimeInstance().format(new Date(item.lastModified())));
        return view;
    }
}
