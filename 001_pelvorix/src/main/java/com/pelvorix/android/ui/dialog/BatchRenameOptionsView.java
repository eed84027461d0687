/*
 * Inflated body of the batch rename dialog. It exposes the two mode radios and four text fields
 * that BatchRenameDialog reads, and sends row taps and radio changes to listeners that keep the
 * two modes opposite.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.BaseInflatedView;

class BatchRenameOptionsView extends BaseInflatedView {

	/**
	 * Field initializers run after super(activity) returns and before the constructor body, so
	 * these lookups see what the base class has set up.
	 */
	RadioButton numberRadio = (RadioButton) this.findView(R.id.radio_number);
	RadioButton newNameRadio = (RadioButton) this.findView(R.id.radio_new);
	EditText newName1Field = (EditText) this.findView(R.id.new_name_1);
	EditText startValueField = (EditText) this.findView(R.id.num_start_value);
	EditText newName2Field = (EditText) this.findView(R.id.new_name_2);
	EditText extensionField = (EditText) this.findView(R.id.new_ext_name);
	final BatchRenameDialog renameDialog;
	
	public BatchRenameOptionsView(final BatchRenameDialog d, Activity activity) {
		super(activity);
		this.renameDialog = d;
		this.findView(R.id.opt_1).setOnClickListener(
				new SelectNumberClickListener(this, d));
		
		this.findView(R.id.opt_2).setOnClickListener(
				new SelectNewNameClickListener(this, d));
		
		this.numberRadio
				.setOnCheckedChangeListener(new NumberCheckedListener(this, d));
		
		this.newNameRadio.setOnCheckedChangeListener(
				new NewNameCheckedListener(this, d));		
		
		// Starts in numbered mode; NumberCheckedListener applies that mode's styling only if the
		// radio was not already checked.
		this.numberRadio.setChecked(true);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.batch_rename;
	}
}
