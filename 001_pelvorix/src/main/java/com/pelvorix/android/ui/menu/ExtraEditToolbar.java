package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.widget.Button;

import com.pelvorix.android.view.filter.ViewInfo;

import java.util.List;

/**
 * The extra edit panel's column: the enabled selection entries from the fifth on, named when
 * labels are asked for. An entry closes the popup, then runs.
 */
public class ExtraEditToolbar extends EditToolbar {
    public ExtraEditToolbar(Context context, boolean withLabels) {
        super(context, withLabels);
        container.setOrientation(android.widget.LinearLayout.VERTICAL);
        horizontal = false;
    }

    @Override
    public void update() {
        clear();
        List<ViewInfo> enabled = enabledItems();
        for (int i = 4; i < enabled.size(); i++) {
            ViewInfo entry = new ViewInfo(enabled.get(i).getIconResId(), enabled.get(i).getTitleResId());
            entry.setOnMenuItemClickListener(new ExtraEntryListener(this, enabled.get(i)));
            addButton(entry);
        }
    }

    @Override
    protected void bindButton(Button b, ViewInfo viewInfo, int index) {
        super.bindButton(b, viewInfo, index);
        if (withLabels) {
            b.setText(viewInfo.getTitleResId());
        }
    }
}
