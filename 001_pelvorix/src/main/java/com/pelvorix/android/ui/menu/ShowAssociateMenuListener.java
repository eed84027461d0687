/*
 * Opens the associate-app dialog for the first selected item. When the show-associated-apps
 * setting is off, it first asks to turn it on, and the confirm listener then saves the setting and
 * opens the dialog. An empty selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;
import android.widget.Toast;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AssociateAppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

import java.util.List;

class ShowAssociateMenuListener implements MenuItem.OnMenuItemClickListener {
	/**
	 * Package-visible so the confirm listener can reach the activity.
	 */
	final BrowserMenuContext owner;
	
	ShowAssociateMenuListener(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		boolean res = false;
		
		final List items = owner.selectedItems;
		
		if(items.size() == 0) {
			ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, Toast.LENGTH_SHORT);
			return res;
		}
		
		
		AppContext ac = AppContext.getInstance(owner.activity);
		if(!ac.isShowAssociateApp())
		{
			new DialogBuilder(owner.activity).setTitle(R.string.show_associate_app)
				.setMessage(R.string.open_show_associate_app_message)
				.setNegativeButton(R.string.confirm_cancel, null)
				.setPositiveButton(R.string.confirm_ok, new AssociateConfirmListener(this, items))
				.show();
		}
		else
		{
			new AssociateAppDialog(owner.activity, (FileItem) items.get(0));
		}

		// False is returned on every path.
		return res;
	}
}
