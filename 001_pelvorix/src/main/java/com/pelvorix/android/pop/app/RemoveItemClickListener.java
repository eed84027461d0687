/*
 * Removes its path through AppContext.removePath, then from the adapter's package names, and
 * redraws the list so the row disappears.
 */
package com.pelvorix.android.pop.app;

import android.view.View;

import com.pelvorix.android.pop.AppContext;

class RemoveItemClickListener implements View.OnClickListener {
    final PackageListAdapter owner;

    final String path;

    RemoveItemClickListener(PackageListAdapter owner, String path){
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        AppContext.removePath(owner.listActivity, path);
        owner.listActivity.adapter.getPackageNames().remove(path);
        owner.listActivity.adapter.notifyDataSetChanged();
    }
}
