/*
 * Adapter behind the picker list. Count and rows read picker.items on each call, so the list must
 * be set before the dialog shows. getItem returns null and getItemId returns 0, so clicks are
 * resolved by position alone.
 */
package com.pelvorix.android.cloudsync;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.thumbnail.DrawableUtil;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;

class PickerAdapter extends BaseAdapter {
final CloudPicker picker;

PickerAdapter(CloudPicker picker) {
super();
this.picker = picker;
}

@Override
public int getCount() {
return picker.items.size();
}

@Override
public Object getItem(int position) {
return null;
}

@Override
public long getItemId(int position) {
return 0;
}

@Override
public View getView(int pos, View view, ViewGroup parent) {
// Recycled rows are reused; the layout is inflated only when there is no view to recycle.
if (view == null) {
LayoutInflater inflater = LayoutInflater.from(FexApplication.getInstance());
view = inflater.inflate(R.layout.checkable_list_item, null);
}
ImageView iconView = (ImageView) view.findViewById(R.id.icon);
TextView labelView = (TextView) view.findViewById(R.id.label);

Drawable icon;
// Each row shows DrawableUtil's default icon for the item and the item's name.
icon = DrawableUtil.getDefaultIcon(picker.items.get(pos));
iconView.setImageDrawable(icon);

labelView.setText(picker.items.get(pos).getName());

return view;
}
}
