/*
 * Opens the privacy dialog for the first selected item, or a hint dialog instead when the current
 * path is an Instagram path. The choice made in the privacy dialog goes to
 * PrivacyOptionCallbackImpl, which starts the edit task. An empty selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.spfs.SPFileObject;
import com.pelvorix.android.pop.spfs.dialog.FlickrPhotoPrivacyDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.List;

class FlickrPrivacyListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    FlickrPrivacyListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        if(list.size() == 0)
        {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else
        {
            if(PathUtils.isInstagramPath(owner.activity.getCurrentPath()))
            {
                // The Instagram tip flag is set to true before the hint is shown; this branch
                // returns false and does not close the menu.
                AppContext.getInstance(owner.activity).setShowInstagramTip(true);
                (new com.pelvorix.android.ui.dialog.DialogBuilder(owner.activity)).setTitle(R.string.message_hint).setMessage(R.string.tips_instagram_edit).setNeutralButton(R.string.confirm_ok, new PrivacyDismissListener(this)).create().show();
                return false;
            } else
            {
                FileItem fileitem = (FileItem)list.get(0);
                // The item is cast to SPFileObject, so the first selected item must be one; later
                // selected items are ignored.
                FlickrPhotoPrivacyDialog flickrphotoprivacydialog = new FlickrPhotoPrivacyDialog(owner.activity, new PrivacyOptionCallbackImpl(this, fileitem), (SPFileObject)fileitem);
                flickrphotoprivacydialog.show();
                owner.activity.closeMenu();
            }
        }
        return true;
    }
}
