package com.pelvorix.android.pop.app.cleaner;

import android.view.View;
import android.widget.Toast;

import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

import java.util.List;

/**
 * Clean button: the selected rows go into the cleaning list, whose spacer is as tall as the list
 * will be, so every row can scroll away; the header slides off and the clean begins.
 */
class CleanClickListener implements View.OnClickListener {
    final CleanerListPresenter presenter;

    CleanClickListener(CleanerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        List<JunkItem> items = presenter.resultAdapter.getSelectedItems();
        if (items.isEmpty()) {
            ToastHelper.showResText(presenter.activity, R.string.grid_item_not_selected, Toast.LENGTH_SHORT);
            return;
        }
        // The list grows by the header's height once the header has slid off.
        int listHeight = presenter.recyclerView.getHeight() + presenter.activity.getHeaderView().getHeight();
        presenter.callback = new CleanItemAdapter(presenter.activity, listHeight);
        presenter.callback.setItems(items);
        v.setVisibility(View.GONE);
        CleanerAnimations.slideHeaderAway(presenter.activity, new CleanStartRunnable(presenter.activity, presenter.callback));
    }
}
