package com.pelvorix.android.ui.controller;

import android.view.View;

import com.pelvorix.android.view.filter.ViewInfo;

/** The floating button runs the action it stands for. */
class FloatingActionClickListener implements View.OnClickListener {
    final ViewInfo item;

    FloatingActionClickListener(ViewInfo item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.performClick();
    }
}
