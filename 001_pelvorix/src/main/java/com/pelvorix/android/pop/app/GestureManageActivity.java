/*
 * Keeps two parallel lists, rowActions and rowGestures, whose index i matches row i of the list,
 * so delete can turn a row position back into a library entry. Add calls startDrawing, which shows
 * the pad. A finished gesture goes to onGestureDrawn, which hides the pad and opens
 * GestureActionDialog. save and delete both change the library, write it to storage, and then call
 * load to rebuild the rows.
 */
package com.pelvorix.android.pop.app;

import android.app.Activity;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.GestureActionDialog;
import com.pelvorix.android.ui.guesture.GestureConfig;
import com.pelvorix.android.ui.view.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored gestures, each with its action: Add asks for a gesture to be drawn and then its
 * action; a long press on one deletes it.
 */
public class GestureManageActivity extends Activity {
    GestureLibrary library;
    ListView list;
    GestureOverlayView pad;
    TextView hint;
    /**
     * Entry i holds the action of row i. It stays aligned with rowGestures and the adapter because
     * load fills all three in one loop.
     */
    final List<String> rowActions = new ArrayList<String>();
    final List<Gesture> rowGestures = new ArrayList<Gesture>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.gesture_setting);
        setContentView(R.layout.gesture_manage);
        library = GestureConfig.getLibrary(this);
        list = (ListView) findViewById(R.id.gesture_list);
        TextView empty = (TextView) findViewById(R.id.gesture_empty);
        // The empty text depends on whether gestures are enabled, telling the user why the list
        // has no rows.
        empty.setText(AppContext.getInstance(this).isGestureEnabled() ? R.string.gesture_manage_empty
                : R.string.gesture_disable_empty_text);
        list.setEmptyView(empty);
        list.setOnItemLongClickListener(new GestureDeleteListener(this));
        pad = (GestureOverlayView) findViewById(R.id.gesture_pad);
        pad.addOnGesturePerformedListener(new GestureDrawnListener(this));
        hint = (TextView) findViewById(R.id.gesture_hint);
        findViewById(R.id.gesture_add).setOnClickListener(new AddGestureClickListener(this));
        load();
    }

    /** Lists the stored gestures by their actions. */
    void load() {
        // Both lists are cleared first so that they match the fresh adapter built below.
        rowActions.clear();
        rowGestures.clear();
        // Copies the entry names into a new list so they can be sorted. Entries "b" and "a" give
        // the rows for "a" first.
        List<String> actions = new ArrayList<String>(library.getGestureEntries());
        Collections.sort(actions);
        List<String> labels = new ArrayList<String>();
        for (String action : actions) {
            // Adds one row per stored gesture, so an action with three gestures shows three rows
            // with the same label.
            for (Gesture gesture : library.getGestures(action)) {
                rowActions.add(action);
                rowGestures.add(gesture);
                labels.add(GestureConfig.getActionLabel(this, action));
            }
        }
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
    }

    /** Shows the pad to draw a new gesture on. */
    void startDrawing() {
        hint.setVisibility(View.VISIBLE);
        pad.setVisibility(View.VISIBLE);
    }

    /** A gesture was drawn: its action is asked. */
    void onGestureDrawn(Gesture gesture) {
        hint.setVisibility(View.GONE);
        pad.setVisibility(View.GONE);
        GestureActionDialog dialog = new GestureActionDialog(this);
        dialog.setDismissListener(new ActionPickedListener(this, dialog, gesture));
        dialog.show();
    }

    void save(String action, Gesture gesture) {
        library.addGesture(action, gesture);
        // If writing fails, a toast reports it. The gesture is still in the in-memory library, so
        // the reload below shows it anyway.
        if (!library.save()) {
            ToastHelper.showResText(this, R.string.toast_gesture_save_failed, Toast.LENGTH_SHORT);
        }
        load();
    }

    void delete(int position) {
        // The row position indexes the parallel lists directly, so they must still match the
        // adapter that was on screen when the row was pressed.
        library.removeGesture(rowActions.get(position), rowGestures.get(position));
        if (!library.save()) {
            ToastHelper.showResText(this, R.string.toast_gesture_save_failed, Toast.LENGTH_SHORT);
        }
        load();
    }
}
