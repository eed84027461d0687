/*
 * Handles taps on a group's check area. If every child is already selected, the children are reset
 * to state 0. Otherwise all children are reserved, and a type 5 group first goes through the
 * one-time warning dialog.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.view.View;

import com.pelvorix.android.cleaner.JunkItem;

class GroupClickListener implements View.OnClickListener {
    final JunkCleanAdapter adapter;
    final JunkNode node;

    GroupClickListener(JunkCleanAdapter adapter, JunkNode node) {
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        JunkItem junkGroup = node.item;

        // An empty group ignores the tap.
        if (junkGroup.getChildren().size() == 0) {
            return;
        }

        int selected = adapter.countSelectedChildren(junkGroup);

        if (selected == junkGroup.getChildren().size()) {
            adapter.resetPolicyNode(node);
        } else {
            if (junkGroup.getType() == 5
                    && !adapter.warningShown) {
                adapter.showCleanWarning(node, true);
            } else {
                adapter.reserveNode(node);
            }
        }

        adapter.refreshCleanerActivity();
    }
}
