/*
 * Drives the action mode shown while files are selected. Creating the mode inflates the context
 * menu, keeps its first four items as toolbar slots and builds the selection and web-search
 * entries. Each prepare rebuilds the action list from the browser menu, fills the slots in order
 * and moves the enabled leftovers into the overflow submenu. Clicks are dispatched through the
 * controller's shared menuListeners map from item id to listener; prepare clears and refills that
 * map, so it must run before clicks can work. Destroying the mode clears the controller's
 * actionMode and, unless skipSelectionReset is set, leaves select mode and posts a path refresh.
 */
package com.pelvorix.android.ui.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.base.BaseActionModeCallback;
import com.pelvorix.android.ui.menu.BrowserMenuContext;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class SelectionActionModeCallback extends BaseActionModeCallback {
   final ToolbarMenuController owner;
   /**
    * The first four items of the inflated menu, reused as fixed toolbar slots; their ids are the
    * keys in menuListeners.
    */
   private MenuItem[] toolbarItems;
   /**
    * Keys of browser-menu actions that are moved to the end of the list instead of their normal
    * place; reset to app_update on each create.
    */
   private HashSet<String> deferredKeys;
   private ViewInfo selectAllItem;
   private ViewInfo selectNoneItem;
   private ViewInfo selectIntervalItem;
   private ViewInfo webSearchItem;
   /**
    * Deferred keys actually found among the browser item keys during the last prepare, in the
    * set's iteration order.
    */
   private ArrayList<String> presentDeferredKeys;

   SelectionActionModeCallback(ToolbarMenuController controller) {
      owner = controller;
      deferredKeys = new HashSet<String>();
      presentDeferredKeys = new ArrayList<String>();
   }

   @Override
   public Context getContext() {
      return owner.activity;
   }

   @Override
   public boolean isAvailable() {
      return true;
   }

   @Override
   public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      int id = item.getItemId();
      // Ids with no registered listener are ignored, yet every click is reported as handled.
      MenuItem.OnMenuItemClickListener listener = (MenuItem.OnMenuItemClickListener) owner.menuListeners.get(id);
      if (listener != null) {
         listener.onMenuItemClick(item);
      }
      return true;
   }

   @Override
   public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      deferredKeys.clear();
      deferredKeys.add("app_update");
      owner.activity.getMenuInflater().inflate(R.menu.context_menu_main, menu);
      // The inflated menu must have at least four items, or getItem throws here.
      toolbarItems = new MenuItem[4];
      for (int index = 0; index < 4; ++index) {
         toolbarItems[index] = menu.getItem(index);
      }

      selectAllItem = new ViewInfo(R.drawable.toolbar_edit_selectall, R.string.action_select_all).setOnMenuItemClickListener(new SelectAllMenuListener(this));
      selectNoneItem = new ViewInfo(R.drawable.toolbar_edit_selectnone, R.string.action_select_none).setOnMenuItemClickListener(new SelectNoneMenuListener(this));
      selectIntervalItem = new ViewInfo(R.drawable.toolbar_edit_selectinterval, R.string.action_select_interval).setOnMenuItemClickListener(new SelectIntervalMenuListener(this));
      webSearchItem = new ViewInfo(R.drawable.toolbar_websearch, R.string.web_search).setOnMenuItemClickListener(new WebSearchMenuListener(this));
      owner.actionMode = mode;
      // The title shows selected over total, for example 3/10.
      owner.actionMode.setTitle(owner.selectedCount + "/" + owner.totalCount);
      // The browser menu is built once and kept on the controller, so later action modes reuse it.
      if (owner.browserMenu == null) {
         owner.browserMenu = new BrowserMenuContext(owner.activity);
         owner.browserMenu.createItems();
         owner.browserMenu.refreshItems();
      }
      return super.onCreateActionMode(mode, menu);
   }

   @Override
   public void onDestroyActionMode(ActionMode mode) {
      owner.actionMode = null;
      // The refresh is posted so it runs after the mode has finished; nav may be null, which
      // ModeExitRunnable tolerates.
      if (!owner.skipSelectionReset) {
         BaseExplorerView nav = owner.activity.getCurrentView();
         if (nav != null) {
            nav.setSelectMode(false);
         }

         owner.activity.finishSelection();
         owner.post(new ModeExitRunnable(this, nav));
      }

   }

   @Override
   public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // Entries added by an earlier prepare carry group 5, so removing that group from the menu
      // and the submenu before rebuilding prevents duplicates.
      menu.removeGroup(5);
      owner.menuListeners.clear();
      presentDeferredKeys.clear();
      MenuItem overflow = menu.findItem(R.id.menu_overflow);
      overflow.setVisible(true);
      overflow.setIcon(owner.getDrawable(R.drawable.toolbar_menu_collapse));
      overflow.setTitle(owner.activity.getString(R.string.edit_button_more));
      SubMenu subMenu = overflow.getSubMenu();
      subMenu.removeGroup(5);
      String[] ids = owner.browserMenu.getItemKeys();
      Iterator<String> iterator = deferredKeys.iterator();

      // deferred entries are taken out here and appended after all other actions
      while(iterator.hasNext()) {
         String key = iterator.next();
         // A deferred key is moved only if the browser menu currently offers it; absent keys are
         // skipped.
         if (ToolbarMenuController.containsKey(ids, key)) {
            ids = owner.browserMenu.removeKey(ids, key);
            presentDeferredKeys.add(key);
         }
      }

      List<ViewInfo> list = owner.browserMenu.getItems(ids);
      // The first browser action also becomes the floating action; when there is none, the button
      // is hidden.
      if (list.size() > 0) {
         ViewInfo titleItem = list.get(0);
         owner.showFloatingAction(titleItem, false);
      } else {
         owner.floatingActionButton.setVisibility(View.GONE);
      }

      ArrayList<ViewInfo> selectionActions = new ArrayList<ViewInfo>();
      // Select all is offered only while not everything is selected, and select none only once
      // something is.
      if (owner.selectedCount != owner.totalCount) {
         selectionActions.add(selectAllItem);
      }

      if (owner.activity.getCurrentView().supportsIntervalSelection()) {
         selectionActions.add(selectIntervalItem);
      }

      if (owner.selectedCount > 0) {
         selectionActions.add(selectNoneItem);
      }

      // With more than four browser actions, the selection actions go in at index 4, ahead of the
      // remaining browser actions; for example, with 6 browser actions they sit before actions 5
      // and 6. With four or fewer, they are appended.
      if (list.size() > toolbarItems.length) {
         list.addAll(toolbarItems.length, selectionActions);
      } else {
         list.addAll(selectionActions);
      }

      // Web search appears only for 1 to 3 selected items, inserted at index 4 when the list is
      // longer than four and appended otherwise.
      if (owner.selectedCount > 0 && owner.selectedCount <= 3) {
         if (list.size() > toolbarItems.length) {
            list.add(toolbarItems.length, webSearchItem);
         } else {
            list.add(webSearchItem);
         }
      }

      // Deferred actions are appended last, after every other entry.
      if (presentDeferredKeys.size() > 0) {
         String[] keys = new String[presentDeferredKeys.size()];
         presentDeferredKeys.toArray(keys);
         list.addAll(owner.browserMenu.getItems(keys));
      }

      try {
         // ids for entries placed in the overflow submenu
         int menuId = 5000;

         for (int i = 0; i < toolbarItems.length; ++i) {
            if (list.size() <= i) {
               toolbarItems[i].setVisible(false);
            } else {
               toolbarItems[i].setVisible(true);
               ViewInfo item = list.get(i);
               toolbarItems[i].setEnabled(item.isEnabled());
               // Icons are tinted with the theme's toolbar icon color, and disabled ones are drawn
               // at half alpha, 127 of 255.
               Drawable drawable = DisplayUtil.tint(owner.getDrawable(item.getIconResId()), owner.themeManager.getColor(R.color.tint_toolbar_top_icon));
               if (item.isEnabled()) {
                  drawable.setAlpha(255);
               } else {
                  drawable.setAlpha(127);
               }

               toolbarItems[i].setIcon(drawable);
               // A literal title wins over the title resource when one is set.
               if (item.getTitle() == null) {
                  toolbarItems[i].setTitle(item.getTitleResId());
               } else {
                  toolbarItems[i].setTitle(item.getTitle());
               }

               owner.menuListeners.put(toolbarItems[i].getItemId(), item.getClickListener());
            }
         }

         // Four or fewer entries fit the slots, so the overflow is hidden. Otherwise entries from
         // index 4 go into the submenu with ids 5000, 5001 and so on, and disabled ones are
         // skipped without using up an id.
         if (list.size() <= 4) {
            overflow.setVisible(false);
         } else {
            for (int i = toolbarItems.length; i < list.size(); ++i) {
               ViewInfo item = list.get(i);
               if (item.isEnabled()) {
                  owner.addSubMenuItem(subMenu, item, 5, menuId);
                  owner.menuListeners.put(menuId, item.getClickListener());
                  ++menuId;
               }
            }
         }
      } catch (IndexOutOfBoundsException e) {
         // An out-of-range index hides the overflow but keeps any slots already filled.
         overflow.setVisible(false);
      }

      return super.onPrepareActionMode(mode, menu);
   }
}
