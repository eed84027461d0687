/*
 * Runs on the UI thread to swap a cleaning row's icon: it recycles the holder's current drawable
 * and sets the item's icon.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.graphics.drawable.Drawable;

import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.graphics.DrawableUtil;

class IconApplyTask2 implements Runnable {

	final IconLoadTask2 loadTask;

	IconApplyTask2(IconLoadTask2 task) {
		this.loadTask = task;
	}

	@Override
	public void run() {

		// The position is read now rather than at bind time, so a rebound holder gets its current
		// item; NO_POSITION gives null and is skipped.
		JunkItem item = loadTask.adapter.getItem(loadTask.holder.getAdapterPosition());
		if (item != null) {
			Drawable old = loadTask.holder.iconImage.getDrawable();
			DrawableUtil.recycle(old);
			Drawable drawable = item.getIcon();
			loadTask.holder.iconImage.setImageDrawable(drawable);
		}
	}
}
