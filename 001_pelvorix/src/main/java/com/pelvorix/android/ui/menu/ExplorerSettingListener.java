/*
 * Reacts to toolbar preference changes. For the select and windows button keys, it parses the new
 * value's string form into the toolbar flag, reloads the buttons and updates the bottom menu. The
 * show-name key only updates the bottom menu, and any other key is ignored.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.ui.preference.PreferenceChangeListener;

class ExplorerSettingListener implements PreferenceChangeListener {
    final ExplorerToolbar menu;

    ExplorerSettingListener(ExplorerToolbar menu) {
        this.menu = menu;
    }

    @Override
    public void onPreferenceChanged(String key, Object value) {
        if ("show_select_button".equals(key)) {
            // Boolean.valueOf treats any string other than a case-insensitive "true" as false.
            this.menu.showSelectButton = Boolean.valueOf(value.toString());
            this.menu.reloadButtons();
            this.menu.updateMenu(this.menu.bottomMenu);
        } else if ("show_windows_button".equals(key)) {
            this.menu.showWindowsButton = Boolean.valueOf(value.toString());
            this.menu.reloadButtons();
            this.menu.updateMenu(this.menu.bottomMenu);
        } else if ("toolbar_setting_show_name".equals(key)) {
            this.menu.updateMenu(this.menu.bottomMenu);
        }
    }
}
