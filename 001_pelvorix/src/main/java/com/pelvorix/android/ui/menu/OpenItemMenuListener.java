/*
 * Opens the single selected item through the file action helper, makes the current explorer view
 * active if it is not, then clears the selection. An empty selection only shows a not-selected
 * toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.FileActionUtils;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.fs.FileItem;

import java.util.List;

class OpenItemMenuListener implements MenuItem.OnMenuItemClickListener {
	private final BrowserMenuContext owner;
	
	OpenItemMenuListener(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
        boolean res = false;

        final List items = owner.selectedItems;
        if(items.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, Toast.LENGTH_SHORT);
            res = true;
        }else {
            // With two or more items nothing is opened, but the selection is still cleared below.
            if(items.size() == 1) {
                final String filePath = ((FileItem) items.get(0)).getAbsolutePath();
                FileActionUtils.openItem(owner.activity, filePath);

                BaseExplorerView explorer = owner.activity.getCurrentView();
                if(explorer !=  null && !explorer.isActive()) {
                    explorer.setActive(true);
                }


            }

            owner.activity.clearSelection();
        }
        // True only in the empty case. Otherwise false is returned, so the click is not reported
        // as consumed.
        return res;
    }

}
