/*
 * Runs the multi-select action mode of the player's track list. Creation inflates the context
 * menu, keeps its first four items as fixed slots and builds four extra actions. Each prepare pass
 * decides which actions fill those slots and which go into the overflow submenu. Clicks reach
 * their handlers through an id-to-listener map that only onPrepareActionMode fills, so a click
 * routes nowhere until a prepare pass has run. Destroying the mode clears player.actionMode and
 * leaves selection mode.
 */
package com.pelvorix.android.pop.app;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.SubMenu;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.base.BaseActionModeCallback;
import com.pelvorix.android.ui.menu.AudioMenuHelper;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

class ActionModeCallback extends BaseActionModeCallback {


	final PopAudioPlayer player;
	/**
	 * Group id given to every dynamically added submenu entry, so that removeGroup can drop them
	 * all before each rebuild.
	 */
	private final int menuGroupId = 5;
	private MenuItem[] menuItems;
	/**
	 * Maps a menu item id to its handler: the ids of the four fixed slots and the submenu ids
	 * counted from 5000.
	 */
	private Hashtable<Integer, OnMenuItemClickListener> listeners;
	private ViewInfo selectAllAction;
	private ViewInfo selectNoneAction;
	private ViewInfo selectIntervalAction;
	private ViewInfo webSearchAction;

	ActionModeCallback(PopAudioPlayer player) {
		this.player = player;
		listeners = new Hashtable<Integer, OnMenuItemClickListener>();
	}

	@Override
	public Context getContext() {
		return player;
	}

	@Override
	public boolean isMultiSelect() {
		return true;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
		final int menuItemId = menuItem.getItemId();
		final OnMenuItemClickListener listener = listeners
				.get(menuItemId);
		// Ids with no listener, such as the overflow item itself, are ignored, but the click is
		// still reported as consumed.
		if (listener != null) {
			listener.onMenuItemClick(menuItem);
		}
		return true;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		player.actionMode = mode;
		final MenuInflater inflater = player.getMenuInflater();
		inflater.inflate(R.menu.context_menu_main, menu);
		// The menu helper is created and loaded only once per player, on the first action mode.
		if (player.menuHelper == null) {
			player.menuHelper = new AudioMenuHelper(player);
			player.menuHelper.initActions();
			player.menuHelper.loadActions();
		}

		// 1. 获得最靠前的四个Item
		menuItems = new MenuItem[4];
		// Expects context_menu_main to contain at least four items; getItem throws if it has
		// fewer.
		for (int i = 0; i < menuItems.length; i++) {
			menuItems[i] = menu.getItem(i);
		}

		// 2. 新建其余Item
		selectAllAction = new ViewInfo(
				R.drawable.toolbar_edit_selectall,
				R.string.action_select_all)
				.setOnMenuItemClickListener(new SelectAllClickListener(this));

		selectNoneAction = new ViewInfo(
				R.drawable.toolbar_edit_selectnone,
				R.string.action_select_none)
				.setOnMenuItemClickListener(new SelectNoneClickListener(this));

		selectIntervalAction = new ViewInfo(
				R.drawable.toolbar_edit_selectinterval,
				R.string.action_select_interval)
				.setOnMenuItemClickListener(new SelectIntervalClickListener(this));

		webSearchAction = new ViewInfo(
				R.drawable.toolbar_websearch,
				R.string.web_search)
				.setOnMenuItemClickListener(new WebSearchClickListener(this));

        // The title shows the selection as selected/total, for example "2/10".
        player.actionMode.setTitle(player.selectedCount
				+ "/" + player.totalCount);

		return super.onCreateActionMode(mode, menu);
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		player.actionMode = null;
		player.exitSelectionMode();
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		player.actionMode.setTitle(player.selectedCount
				+ "/" + player.totalCount);

		// 1. clear all group menu item
		menu.removeGroup(menuGroupId);
		// Cleared together with the submenu group so that handlers from the previous pass cannot
		// fire for items that were rebuilt.
		listeners.clear();

		// 2. get overflow menu
		MenuItem overflowMenu = menu
				.findItem(R.id.menu_overflow);
		overflowMenu.setVisible(true);
		overflowMenu.setIcon(player.getResources().getDrawable(
				R.drawable.toolbar_menu_collapse));
		overflowMenu.setTitle(player.getString(R.string.edit_button_more));

		SubMenu sMenu = overflowMenu.getSubMenu();

		// 3. clear sub menu items
		sMenu.removeGroup(menuGroupId);

		// 4. extra menu items
		String[] filterIds = player.menuHelper.getFilterIds();
		List<ViewInfo> menuInfosTemp = player.menuHelper
				.getMenuInfos(filterIds);
		List<ViewInfo> extraMenu = new ArrayList<ViewInfo>();

		// 5. 初始化末尾的几个Action.
		if (player.selectedCount != player.totalCount) {
			extraMenu.add(selectAllAction);
		}
		if (player.trackAdapter.canSelectInterval()) {
			extraMenu.add(selectIntervalAction);
		}
		if (player.selectedCount > 0) {
			extraMenu.add(selectNoneAction);
		}

		// 6. 先加入末尾的Action来尽量确保它们显示出来
		if (menuInfosTemp.size() > menuItems.length) { // 这时候已经有overflow了
			// With more than four helper actions, the extras are inserted at index 4 so they
			// become the first overflow entries. For example, with six helper actions, select all
			// lands at index 4, ahead of helper actions 5 and 6.
			menuInfosTemp.addAll(menuItems.length,
					extraMenu);
		} else { // 否则的话直接加在末尾
			menuInfosTemp.addAll(extraMenu);
		}

		// 7. 在末尾扩展Action之后再插入其他.
		if (player.selectedCount > 0) {
			// Web search is offered only for one to three selected tracks. When an overflow
			// exists, it is inserted at index 4, ahead of the extras.
			if (player.selectedCount <= 3) {
				if (menuInfosTemp.size() > menuItems.length) {
					menuInfosTemp.add(menuItems.length,
							webSearchAction);
				} else {
					menuInfosTemp.add(webSearchAction);
				}
			}
		}

		try {
			// 8. set menu info
			int sMenuIndex = 5000;

			for (int i = 0; i < menuItems.length; i++) {
				// Slots beyond the end of the action list are hidden rather than removed, so they
				// can be reused on the next pass.
				if (menuInfosTemp.size() <= i) {
					menuItems[i].setVisible(false);
					continue;
				}
				menuItems[i].setVisible(true);
				ViewInfo menuInfo = menuInfosTemp.get(i);
				menuItems[i].setEnabled(menuInfo.isEnabled());
				menuItems[i].setIcon(player.getResources().getDrawable(
						menuInfo.getIconResId()));
				// A literal title takes precedence; the string resource is used only when no title
				// text is set.
				if (menuInfo.getTitle() == null) {
					menuItems[i].setTitle(menuInfo.getTitleResId());
				} else {
					menuItems[i].setTitle(menuInfo.getTitle());
				}

				listeners.put(menuItems[i].getItemId(),
						menuInfo.getClickListener());
			}

			// When everything fits in the four slots, the overflow button is hidden.
			if (menuInfosTemp.size() <= menuItems.length) {
				overflowMenu.setVisible(false);
			} else {
				for (int i = menuItems.length; i < menuInfosTemp.size(); i++) {
					ViewInfo menuInfo = menuInfosTemp.get(i);
					// Disabled actions are left out of the submenu entirely, whereas a disabled
					// action in a fixed slot stays visible but greyed out.
					if (!menuInfo.isEnabled()) {
						continue;
					}
					if (menuInfo.getTitle() == null) {
						sMenu.add(menuGroupId, sMenuIndex, 0,
								menuInfo.getTitleResId());
					} else {
						sMenu.add(menuGroupId, sMenuIndex, 0,
								menuInfo.getTitle());
					}

					listeners
							.put(sMenuIndex, menuInfo.getClickListener());

					sMenuIndex++;

				}
			}
		} catch (IndexOutOfBoundsException e) {
			// If list indexing fails partway, the overflow is hidden; slots configured before the
			// failure keep their state.
			overflowMenu.setVisible(false);
		}
		return super.onPrepareActionMode(mode, menu);
	}
}
