package com.pelvorix.android.ui.menu;

import android.app.Activity;
import android.content.Context;

import com.pelvorix.android.pop.esclasses.LocaleUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.view.MainContentView;

/**
 * Bottom toolbar with paste, new and cancel buttons. The constructor does not create the buttons;
 * ensureInitialized does.
 */
public class ExplorerToolbar extends BottomMenuToolbar {
    private boolean initialized = false;
    private MainContentView contentView = null;

    public ExplorerToolbar(MainContentView contentView, Activity parent, boolean noText) {
        super(parent, noText);
        this.contentView = contentView;
    }

    /**
     * The context must be a FileExplorerActivity. Otherwise this throws, initialized stays false,
     * and the next ensureInitialized call tries again.
     */
    private void buildButtons() {
        Context parent = this.context;
        if (parent instanceof FileExplorerActivity) {
            FileExplorerActivity activity = (FileExplorerActivity) parent;
            addItem(R.string.action_paste, R.drawable.toolbar_paste, new PasteMenuItemListener(this, activity));
            addItem(R.string.action_new, R.drawable.toolbar_new, new NewMenuItemListener(this, activity));
            addItem(R.string.confirm_cancel, R.drawable.toolbar_cancel, new CancelMenuItemListener(this, activity));
            this.initialized = true;
            return;
        }
        throw new IllegalArgumentException("Need FileExplorerActivity as the first argument");
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    /**
     * In right-to-left locales the swipe directions are swapped, so a left swipe moves backward.
     * Nothing happens when there is no activity instance.
     */
    @Override
    protected void onSwipeLeft() {
        if (FileExplorerActivity.getInstance() != null) {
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

    /**
     * Builds the buttons at most once after a successful build, so repeated calls add no buttons.
     */
    public void ensureInitialized() {
        if (!this.initialized) {
            buildButtons();
        }
    }
}
