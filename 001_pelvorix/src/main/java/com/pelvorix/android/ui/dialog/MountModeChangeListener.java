/*
 * Writes a mount row's new read-only or read-write choice back into the adapter's entry, found
 * through the radio group's tag.
 */
package com.pelvorix.android.ui.dialog;

import android.widget.RadioGroup;

import com.pelvorix.android.pop.prp.R;

class MountModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final MountListAdapter adapter;

    MountModeChangeListener(MountListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checked) {
        // The tag is the row position set in getView. Any checked id other than readOnly is
        // recorded as "rw".
        int index = (Integer) group.getTag();
        if (checked == R.id.readOnly) {
            this.adapter.entries[index].mode = "ro";
        } else {
            this.adapter.entries[index].mode = "rw";
        }
    }
}
