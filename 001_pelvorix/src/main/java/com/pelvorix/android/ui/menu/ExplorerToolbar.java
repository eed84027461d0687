/*
 * Specializes the bottom toolbar for the file explorer activity. It has paste, new and cancel
 * buttons, plus select and windows buttons controlled by default preferences. Buttons are built
 * lazily: ensureInitialized builds them once, reloadButtons clears and rebuilds them, and
 * buildButtons throws when the context is not a FileExplorerActivity. Horizontal swipes move the
 * activity backward or forward, mirrored for right-to-left locales. destroy removes both this
 * class's preference listener and the parent's.
 */
package com.pelvorix.android.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.esclasses.LocaleUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.preference.PreferenceChangeListener;
import com.pelvorix.android.ui.view.MainContentView;

public class ExplorerToolbar extends BottomMenuToolbar {
    private boolean initialized = false;
    private MainContentView contentView = null;
    final FileExplorerActivity activity;
    // the settings "show_select_button" and "show_windows_button"
    boolean showSelectButton;
    boolean showWindowsButton;
    // the file actions bar under the windows
    public final FileExplorerMenu bottomMenu;
    private final PreferenceChangeListener settingListener = new ExplorerSettingListener(this);

    public ExplorerToolbar(MainContentView contentView, Activity parent, boolean noText) {
        super(parent, noText);
        this.contentView = contentView;
        // activity is null for any other Activity, and then no bottom menu is created.
        this.activity = parent instanceof FileExplorerActivity ? (FileExplorerActivity) parent : null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(parent);
        // These are read only here; buildButtons uses whatever the two fields hold when it runs.
        showSelectButton = prefs.getBoolean("show_select_button", false);
        showWindowsButton = prefs.getBoolean("show_windows_button", true);
        bottomMenu = activity == null ? null : new ExplorerBottomMenu(this, parent, true, null);
        FexApplication.getInstance().addPreferenceListener(settingListener);
    }

    private void buildButtons() {
        Context parent = this.context;
        if (parent instanceof FileExplorerActivity) {
            FileExplorerActivity activity = (FileExplorerActivity) parent;
            addItem(R.string.action_paste, R.drawable.toolbar_paste, new PasteMenuItemListener(this, activity));
            addItem(R.string.action_new, R.drawable.toolbar_new, new NewMenuItemListener(this, activity));
            addItem(R.string.confirm_cancel, R.drawable.toolbar_cancel, new CancelMenuItemListener(this, activity));
            if (showSelectButton) {
                addItem(R.string.action_select, R.drawable.toolbar_edit_selectall, new SelectButtonListener(this));
            }
            if (showWindowsButton) {
                addItem(R.string.tool_multi_window, R.drawable.toolbar_new, new WindowsButtonListener(this));
            }
            // Set only after every button is added; the throw below leaves it false.
            this.initialized = true;
            return;
        }
        throw new IllegalArgumentException("Need FileExplorerActivity as the first argument");
    }

    @Override
    public void destroy() {
        super.destroy();
        FexApplication.getInstance().removePreferenceListener(settingListener);
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void onSwipeLeft() {
        if (FileExplorerActivity.getInstance() != null) {
            // Right-to-left locales mirror the direction: a left swipe calls moveBackward there
            // and moveForward otherwise.
            if (LocaleUtils.isRtl()) {
                FileExplorerActivity.getInstance().moveBackward();
            } else {
                FileExplorerActivity.getInstance().moveForward();
            }
        }
    }

    @Override
    protected void onSwipeRight() {
        if (FileExplorerActivity.getInstance() != null) {
            if (LocaleUtils.isRtl()) {
                FileExplorerActivity.getInstance().moveForward();
            } else {
                FileExplorerActivity.getInstance().moveBackward();
            }
        }
    }

    /** Builds the buttons again, for the settings as they are now. */
    public void reloadButtons() {
        // Clearing first keeps the rebuild from appending a second set of buttons.
        clear();
        this.initialized = false;
        buildButtons();
    }

    /** Shows the file actions bar and the buttons again, names shown or not as set. */
    public void updateMenu(FileExplorerMenu menu) {
        if (menu != null) {
            menu.refresh();
        }
        refresh();
    }

    public void ensureInitialized() {
        // Guards against adding duplicate buttons when this is called more than once.
        if (!this.initialized) {
            buildButtons();
        }
    }
}
