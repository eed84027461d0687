/*
 * Dialog that reports required and available space, both formatted by SizeFormatter, and offers
 * the disk cleaner. The constructor fills the layout and title. show adds the buttons each time
 * before displaying the dialog; the confirm button opens DiskCleanerActivity through
 * CleanerClickListener.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.util.SizeFormatter;

public class SpaceNotEnoughDialog extends AppDialog {

	public SpaceNotEnoughDialog(Context context, long required, long availabe) {
		// With no custom title or message, the title falls back to action_copy and the layout's
		// own message text stays.
		this(context, required, availabe, null, null);
	}
	

	public SpaceNotEnoughDialog(Context context, long required, long availabe, String title, String message) {
		super(context);
		View rootView = LayoutInflaterProvider.from(context).inflate(R.layout.space_not_enough_dialog, null);
		TextView requiredText = (TextView) rootView.findViewById(R.id.required_space);
		requiredText.setText(SizeFormatter.formatSize(required));
		
		TextView availableText = (TextView) rootView.findViewById(R.id.available_space);
		availableText.setText(SizeFormatter.formatSize(availabe));
		
		if (message != null) {
			TextView messageView = (TextView) rootView.findViewById(R.id.message);
			messageView.setText(message);
		}

		setContentView(rootView);

		if (title == null) {
			// A null title means the copy action name is used, even when the caller was moving
			// files.
			setTitle(R.string.action_copy);
		} else {
			setTitle(title);
		}
	}


	@Override
	public void show() {
		setConfirmButton(mContext.getString(R.string.home_cleaner_block_clean_btn_text), new CleanerClickListener(this));
		this.setCancelButton(mContext.getString(R.string.confirm_cancel), null);
		
		super.show();
	}

}
