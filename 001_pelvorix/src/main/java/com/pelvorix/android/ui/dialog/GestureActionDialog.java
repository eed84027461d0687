/*
 * Builds a dialog that lists gesture actions in an expandable list and records the chosen action.
 * The constructor inflates the layout and wires the adapter and the group and child click
 * listeners to this object. It then creates the dialog, so show, dismiss and setDismissListener
 * are all usable right after construction. Callers read the result through getAction, usually from
 * a dismiss listener.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.adapter.GestureActionAdapter;
import com.pelvorix.android.ui.view.NaviListView;

public class GestureActionDialog {
    Context context;
    /**
     * Filled in from outside this class, presumably by the list's click handling. getAction
     * returns null until something assigns it.
     */
    String selectedAction;
    private AppDialog dialog;

    public GestureActionDialog(Context context) {
        this.context = context;
        this.initView();
    }

    private void initView() {
        View view = LayoutInflaterProvider.from(this.context).inflate(R.layout.dialog_gesture_action, null);
        NaviListView listView = (NaviListView) view.findViewById(R.id.listview);
        GestureListCallback callback = new GestureListCallback(this, listView);
        GestureActionAdapter adapter = new GestureActionAdapter(this.context, callback);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new GestureGroupClickListener(this));
        listView.setOnChildClickListener(new GestureActionClickListener(this, adapter));
        // The dialog is created last, around the fully wired view, so every later call on
        // this.dialog finds it non-null.
        this.dialog = new DialogBuilder(this.context).setView(view).setTitle(R.string.gesture_select_action_title).create();
    }

    public String getAction() {
        return this.selectedAction;
    }

    /**
     * Registers the point at which a caller can read getAction after the dialog closes.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dialog.setOnDismissListener(listener);
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }
}
