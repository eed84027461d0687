/*
 * Closes the picker and hands the file item at the clicked position to the callback. The position
 * indexes picker.items directly, matching the adapter's row order.
 */
package com.pelvorix.android.cloudsync;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class PickerItemClickListener implements AdapterView.OnItemClickListener {
final Dialog dialog;
final CloudPicker picker;
final CloudPickCallback callback;

PickerItemClickListener(CloudPicker picker, Dialog dialog, CloudPickCallback callback) {
super();
this.picker = picker;
this.dialog = dialog;
this.callback = callback;
}

@Override
public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
dialog.dismiss();
callback.onCloudPicked(picker.items.get(pos));
}
}
