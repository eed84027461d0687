/*
 * Applies the enabled or disabled look of the batch rename dialog's two modes whenever the
 * numbered-mode radio changes. When checked, it enables the start value and first name fields,
 * clears and disables the prefix field, and dims the prefix mode's labels; when unchecked, it does
 * the opposite. It also flips the other radio. Together with NewNameCheckedListener this keeps the
 * modes opposite without looping, because setChecked notifies listeners only when the state
 * actually changes.
 */
package com.pelvorix.android.ui.dialog;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;

class NumberCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BatchRenameOptionsView optionsView;
	final BatchRenameDialog renameDialog;
	
	NumberCheckedListener(BatchRenameOptionsView batchRenameOptionsView, BatchRenameDialog batchRenameDialog) {
		this.optionsView = batchRenameOptionsView;
		this.renameDialog = batchRenameDialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Trace of a tap on the prefix row: newNameRadio becomes checked, and
		// NewNameCheckedListener unchecks numberRadio. This method then runs with false and calls
		// newNameRadio.setChecked(true), which is already true and fires nothing, so the cycle
		// ends after one round.
		if (isChecked) {
			this.optionsView.newNameRadio.setChecked(false);

			this.optionsView.startValueField.setEnabled(true);
			this.optionsView.startValueField
					.setBackgroundDrawable(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getDrawable(
									R.drawable.popupbox_input_bg));
			// Padding is set again after every background change, because a new background
			// drawable can bring its own padding and replace the earlier value.
			this.optionsView.startValueField.setPadding(6, 0, 0, 0);
			this.optionsView.startValueField
					.setHintTextColor(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getColor(
									R.color.popupbox_input_hint_text));
			((TextView) this.optionsView
					.findView(R.id.text_num_start_value))
					.setTextColor(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getColor(
									R.color.popupbox_content_text));

			// The field of the mode being disabled is cleared, so it starts empty the next time
			// that mode is chosen.
			this.optionsView.newName2Field.setText(null);
			this.optionsView.newName2Field.setEnabled(false);
			// The _50 drawable and the *_disable colors mark disabled parts; the plain drawable
			// and colors mark the enabled ones, in both branches.
			this.optionsView.newName2Field
					.setBackgroundDrawable(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getDrawable(
									R.drawable.popupbox_input_bg_50));
			this.optionsView.newName2Field.setPadding(6, 0, 0, 0);
			this.optionsView.newName2Field
					.setHintTextColor(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getColor(
									R.color.popupbox_input_hint_disable_text));

			this.optionsView.newName1Field.setEnabled(true);
			// Focus moves to the field that was just enabled; the other branch does the same for
			// newName2Field.
			this.optionsView.newName1Field.requestFocus();
			this.optionsView.newName1Field
					.setBackgroundDrawable(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getDrawable(
									R.drawable.popupbox_input_bg));
			this.optionsView.newName1Field.setPadding(6, 0, 0, 0);
			this.optionsView.newName1Field
					.setHintTextColor(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getColor(
									R.color.popupbox_input_hint_text));

			((TextView) this.optionsView.findView(R.id.append1))
					.setTextColor(ThemeHelper.getInstance(this.optionsView.activity).getColor(
							R.color.popupbox_content_text));
			((TextView) this.optionsView.findView(R.id.number))
					.setTextColor(ThemeHelper.getInstance(this.optionsView.activity).getColor(
							R.color.popupbox_content_text));

			((TextView) this.optionsView.findView(R.id.append2))
					.setTextColor(ThemeHelper.getInstance(this.optionsView.activity).getColor(
							R.color.popupbox_content_text_disable));
			((TextView) this.optionsView.findView(R.id.number2))
					.setTextColor(ThemeHelper.getInstance(this.optionsView.activity).getColor(
							R.color.popupbox_content_text_disable));
		} else {
			// Unchecking numbered mode always checks prefix mode, so a change never leaves both
			// radios unchecked.
			this.optionsView.newNameRadio.setChecked(true);

			// With the start value cleared, a later return to numbered mode without typing falls
			// back in renameFiles to start 1, with the width taken from the file count.
			this.optionsView.startValueField.setText(null);
			this.optionsView.startValueField.setEnabled(false);
			this.optionsView.startValueField
					.setBackgroundDrawable(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getDrawable(
									R.drawable.popupbox_input_bg_50));
			this.optionsView.startValueField
					.setHintTextColor(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getColor(
									R.color.popupbox_input_hint_disable_text));
			this.optionsView.startValueField.setPadding(6, 0, 0, 0);
			((TextView) this.optionsView
					.findView(R.id.text_num_start_value))
					.setTextColor(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getColor(
									R.color.popupbox_content_text_disable));

			this.optionsView.newName1Field.setText(null);
			this.optionsView.newName1Field.setEnabled(false);
			this.optionsView.newName1Field
					.setBackgroundDrawable(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getDrawable(
									R.drawable.popupbox_input_bg_50));
			this.optionsView.newName1Field
					.setHintTextColor(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getColor(
									R.color.popupbox_input_hint_disable_text));
			this.optionsView.newName1Field.setPadding(6, 0, 0, 0);

			this.optionsView.newName2Field.setEnabled(true);
			this.optionsView.newName2Field.requestFocus();
			this.optionsView.newName2Field
					.setBackgroundDrawable(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getDrawable(
									R.drawable.popupbox_input_bg));
			this.optionsView.newName2Field.setPadding(6, 0, 0, 0);
			this.optionsView.newName2Field
					.setHintTextColor(ThemeHelper.getInstance(
							this.optionsView.activity)
							.getColor(
									R.color.popupbox_input_hint_text));

			((TextView) this.optionsView.findView(R.id.append1))
					.setTextColor(ThemeHelper.getInstance(this.optionsView.activity).getColor(
							R.color.popupbox_content_text_disable));
			((TextView) this.optionsView.findView(R.id.number))
					.setTextColor(ThemeHelper.getInstance(this.optionsView.activity).getColor(
							R.color.popupbox_content_text_disable));

			((TextView) this.optionsView.findView(R.id.append2))
					.setTextColor(ThemeHelper.getInstance(this.optionsView.activity).getColor(
							R.color.popupbox_content_text));
			((TextView) this.optionsView.findView(R.id.number2))
					.setTextColor(ThemeHelper.getInstance(this.optionsView.activity).getColor(
							R.color.popupbox_content_text));
		}
	}
}
