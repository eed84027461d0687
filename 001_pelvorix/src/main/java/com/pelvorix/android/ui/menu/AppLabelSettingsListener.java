/*
 * For each selected app, asks the package manager for the label of the installed package and
 * stores it with AppContext.setAppLabel under that package name. A done toast follows and
 * selection mode is left. Nothing is stored unless the first item is an AppFile, but the done
 * toast still appears for any non-empty selection.
 */
package com.pelvorix.android.ui.menu;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.MenuItem;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.app.AppFile;

import java.util.Iterator;
import java.util.List;

class AppLabelSettingsListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    AppLabelSettingsListener(BrowserMenuContext browsermenucontext)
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
            // Only the first item is type-checked, yet the loop casts every item to AppFile, so
            // the list must hold only apps once the first one is.
            if(list.size() >= 1 && (list.get(0) instanceof AppFile))
            {
                Iterator iterator = list.iterator();
                PackageManager packagemanager = owner.activity.getPackageManager();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    FileItem fileitem = (FileItem)iterator.next();
                    ApplicationInfo applicationinfo = ((AppFile)fileitem).getApplicationInfo();
                    // If the package is no longer installed, getApplicationInfo throws
                    // NameNotFoundException: the trace is printed and s keeps its empty value,
                    // which is then stored as the label.
                    String s = "";
                    try
                    {
                        // The lookup goes by package name, so the label comes from the installed
                        // package, not from the ApplicationInfo held by the item.
                        ApplicationInfo installedInfo = packagemanager.getApplicationInfo(applicationinfo.packageName, 0);
                        String label = packagemanager.getApplicationLabel(installedInfo).toString();
                        s = label;
                    }
                    catch(android.content.pm.PackageManager.NameNotFoundException namenotfoundexception)
                    {
                        namenotfoundexception.printStackTrace();
                    }
                    AppContext.setAppLabel(owner.activity, applicationinfo.packageName, s);
                } while(true);
            }
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.settings_done, 0);
        }
        owner.activity.exitSelectionMode();
        return true;
    }
}
