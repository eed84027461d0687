/*
 * Preference listener that rebinds every toolbar button when the show-name setting changes, so
 * labels appear or disappear; it ignores other keys.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.ui.preference.PreferenceChangeListener;

class ToolbarSettingListener implements PreferenceChangeListener {
    final BottomMenuToolbar toolbar;

    ToolbarSettingListener(BottomMenuToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onPreferenceChanged(String key, Object val) {
        if ("toolbar_setting_show_name".equals(key)) {
            this.toolbar.refresh();
        }
    }
}
