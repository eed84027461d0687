/*
 * Starts the app picked in the chooser list. The tapped row's ResolvedApp names the component set
 * on the owner's targetIntent, along with its action when it has one. If the always box was
 * checked and the file path has an extension, that extension is stored as associated with the
 * component. The owner is then marked handled, the intent is started and the chooser finishes.
 */
package com.pelvorix.android.pop.app;

import android.content.ComponentName;
import android.view.View;
import android.widget.AdapterView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.android.pop.view.utils.ResolvedApp;
import com.pelvorix.android.util.PathUtils;

/**
 * Starts the app picked in the chooser; with "always" checked, the file's extension is
 * associated with it.
 */
class OpenRecommItemClickListener implements AdapterView.OnItemClickListener {
    final OpenRecomm owner;

    OpenRecommItemClickListener(OpenRecomm owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResolvedApp app = (ResolvedApp) parent.getItemAtPosition(position);
        owner.targetIntent.setClassName(app.packageName, app.className);
        if (app.action != null) {
            owner.targetIntent.setAction(app.action);
        }
        // The flag value is added only for packages that AppRunner.needsNewTask reports.
        if (AppRunner.needsNewTask(app.packageName)) {
            AppRunner.addFlags(owner.targetIntent, 268435456);
        }
        String extension = owner.filePath == null ? null : PathUtils.getExtension(owner.filePath);
        if (owner.alwaysUse && extension != null) {
            AppContext context = AppContext.getInstance(owner);
            context.setAssociatedApp(extension, new ComponentName(app.packageName, app.className).flattenToString());
            context.setShowAssociateApp(true);
        }
        owner.isHandled = true;
        owner.startActivity(owner.targetIntent);
        owner.finish();
    }
}
