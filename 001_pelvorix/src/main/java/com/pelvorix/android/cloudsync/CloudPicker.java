/*
 * Shows a dialog that lists file items for the user to pick one. PickerAdapter draws rows from
 * this picker's items field. PickerItemClickListener dismisses the dialog and passes the chosen
 * item to the callback. The cancel button only dismisses.
 */
package com.pelvorix.android.cloudsync;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.fs.FileItem;

import java.util.List;

public class CloudPicker
{
	ListView listView;
	List<FileItem> items;

	public void show(Context context, List<FileItem> items, CloudPickCallback callback)
	{
		// Stored before the adapter is created because the adapter and click listener read the
		// list through this picker, not from a parameter.
		this.items = items;
		listView = new ListView(context);
		listView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// A 200dp minimum height keeps the dialog at a usable size when the list is empty or
		// short.
		listView.setMinimumHeight(DisplayUtil.dpToPx(context, 200.0F));
		listView.setAdapter(new PickerAdapter(this));

		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(R.string.select_cloud);
		builder.setContentView(listView);
		builder.setNegativeButton(R.string.confirm_cancel, new DismissClickListener(this));

		Dialog dialog = builder.create();
		dialog.show();

		// Attached after create() because the listener needs the Dialog instance so it can dismiss
		// it on a click.
		listView.setOnItemClickListener(new PickerItemClickListener(this, dialog, callback));
	}
}
