/*
 * Reacts to the search action view opening and closing. Expanding posts a task that restores the
 * search view and chooses which search-option groups are shown, hiding the primary and secondary
 * items. Collapsing clears the keyword, leaves the view's search mode, dismisses any open category
 * popup and posts a menu refresh. Both callbacks return false, blocking the change, when the
 * activity has no current explorer view.
 */
package com.pelvorix.android.ui.controller;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.view.SubMenu;

import com.pelvorix.android.ui.homepage.HomePageView;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;

class SearchExpandListener implements MenuItemCompat.OnActionExpandListener {
   final ToolbarMenuController owner;

   SearchExpandListener(ToolbarMenuController c) {
      owner = c;
   }

   @Override
   public boolean onMenuItemActionCollapse(MenuItem item) {
      owner.searchKeyword = null;
      BaseExplorerView explorerView = owner.activity.getCurrentView();
      if (explorerView != null) {
         // The query listener is detached here and reattached by the restore task posted on
         // expand, so no query callbacks arrive while search is closed.
         owner.searchView.setOnQueryTextListener(null);
         if (explorerView.isInSearchMode()) {
            explorerView.exitSearchMode();
         }

         if (owner.pendingPath != null) {
            owner.pendingPath.dismiss();
         }
         owner.activity.onSearchCollapsed();
         owner.post(new InvalidateMenuRunnable(this));
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean onMenuItemActionExpand(MenuItem item) {
      BaseExplorerView explorerView = owner.activity.getCurrentView();
      if (explorerView != null) {
         String path = explorerView.getPath();
         owner.post(new SearchViewRestoreRunnable(this));
         // Group 3 of the options submenu shows only for paths that are not restricted, group 4 is
         // hidden on the home page, group 2 is always shown and group 1 is always hidden.
         boolean sendable = !PathUtils.isRestrictedPath(path);
         SubMenu subMenu = owner.searchOptionsItem.getSubMenu();
         subMenu.setGroupVisible(2, true);
         subMenu.setGroupVisible(3, sendable);
         subMenu.setGroupVisible(4, !(owner.activity.getCurrentView() instanceof HomePageView));
         subMenu.setGroupVisible(1, false);
         owner.primaryMenuItem.setVisible(false);
         owner.secondaryMenuItem.setVisible(false);
         owner.searchOptionsItem.setVisible(true);
         return true;
      } else {
         return false;
      }
   }
}
