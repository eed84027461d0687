/*
 * Clicks the owner's action whose index is stored as the clicked view's tag. Any exception, such
 * as a missing or non-integer tag, is printed and swallowed.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class TagClickListener implements View.OnClickListener {
	private final ActivityMenuBase owner;
	
	TagClickListener(ActivityMenuBase owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		try
		{
			int index = (Integer) v.getTag();
			owner.getAction(index).performClick();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
