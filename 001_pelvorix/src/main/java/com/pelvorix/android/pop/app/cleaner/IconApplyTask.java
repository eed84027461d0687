/*
 * Runs on mainHandler's thread: it frees the image now in the holder's icon view, then shows the
 * node's item icon there.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.graphics.drawable.Drawable;

import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.graphics.DrawableUtil;

class IconApplyTask implements Runnable {
    final IconLoadTask task;

    IconApplyTask(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        JunkItem item = task.node.item;

        DrawableUtil.recycle(task.holder.iconImage.getDrawable());
        Drawable icon = item.getIcon();

        task.holder.iconImage.setImageDrawable(icon);
    }
}
