package com.pelvorix.android.ui.menu;

import android.content.Context;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The edit toolbar shown under the windows while items are selected: the first four selection
 * entries that are enabled, and More, which opens the rest in the extra edit panel, a floating
 * popup.
 */
public class EditToolbar extends BottomMenuToolbar {
    final FileExplorerActivity activity;
    final BrowserMenuContext menu;
    final boolean withLabels;
    ExtraEditPanel extraPanel;
    FloatingPopup popup;

    public EditToolbar(Context context, boolean withLabels) {
        super(context, true);
        this.activity = (FileExplorerActivity) context;
        this.withLabels = withLabels;
        menu = new BrowserMenuContext(activity);
        menu.createItems();
    }

    /** The entries enabled for the activity's current folder and selection. */
    List<ViewInfo> enabledItems() {
        List<ViewInfo> enabled = new ArrayList<ViewInfo>();
        for (ViewInfo item : menu.getItems(menu.getItemKeys())) {
            if (item.isEnabled()) {
                enabled.add(item);
            }
        }
        return enabled;
    }

    /** Shows the first four enabled entries, and More when there are others. */
    public void update() {
        clear();
        List<ViewInfo> enabled = enabledItems();
        for (int i = 0; i < enabled.size() && i < 4; i++) {
            addButton(enabled.get(i));
        }
        if (enabled.size() > 4) {
            addItem(R.string.edit_button_more, R.drawable.toolbar_menu_collapse, new EditMoreListener(this));
        }
    }

    /** Opens the entries from the fifth on in the extra edit panel. */
    void showMore() {
        if (popup == null) {
            extraPanel = new ExtraEditPanel(context, withLabels);
            popup = new FloatingPopup(context, false, false);
            popup.setContentView(extraPanel.getView());
            popup.setOnShowListener(extraPanel);
            ((ExtraEditToolbar) extraPanel.getEditor()).popup = popup;
        }
        ((ExtraEditToolbar) extraPanel.getEditor()).update();
        popup.show();
    }
}
