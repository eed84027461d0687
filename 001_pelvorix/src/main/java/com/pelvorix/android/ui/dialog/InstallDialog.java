/*
 * Wraps a DialogBuilder that shows a PropertyViewController's view for a FileItem, with install,
 * market-download and cancel buttons whose listeners receive this object. The constructor only
 * builds the dialog; nothing appears until show is called. setDismissListener returns this, so it
 * can be chained before show.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;

public class InstallDialog {
     String title;
     DialogBuilder builder;
    private PropertyViewController controller = null;
    protected FileItem item = null;
    Activity activity;

    public InstallDialog(Activity activity, FileItem item) {
        this.activity = activity;
        this.item = item;

        controller = new PropertyViewController(this, this.activity);
        View view = controller.getRootView();

        // The builder takes its context from the controller's root view, not directly from the
        // activity.
        builder = new DialogBuilder(view.getContext())
                .setTitle(R.string.property_title);
        builder.setContentView(view);

        builder.setPositiveButton(R.string.button_install,
                new InstallClickListener(this));

        builder.setMiddleButton(R.string.recommend_button_market_download,
                new MarketDownloadClickListener(this));

        builder.setNegativeButton(R.string.confirm_cancel, new InstallCancelClickListener(this));
    }

    public InstallDialog setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        builder.setOnDismissListener(onDismissListener);
        return this;
    }

    public void show() {
        builder.show();
    }
}
