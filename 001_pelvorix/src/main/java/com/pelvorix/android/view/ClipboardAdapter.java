/*
 * Adapts a ClipboardGroupView's item list into views that each show an icon or thumbnail and a
 * file name, reading the group's items, inflater, theme and thumbnail loader directly. Each view
 * gets a click listener bound to its position. notifyDataSetChanged also makes the group rebuild
 * its rows.
 */
package com.pelvorix.android.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.thumbnail.DrawableUtil;
import com.pelvorix.fs.FileItem;

class ClipboardAdapter extends BaseAdapter {
    final ClipboardGroupView clipboardGroup;

    ClipboardAdapter(ClipboardGroupView clipboardGroupView) {
        this.clipboardGroup = clipboardGroupView;
    }

    public FileItem getFile(int i) {
        return this.clipboardGroup.items.get(i);
    }

    @Override
    public int getCount() {
        return this.clipboardGroup.items.size();
    }

    @Override
    public Object getItem(int i) {
        return getFile(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift whenever earlier items are removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // buildRows always passes a null convertView, so every call from there inflates a new
        // view.
        if (view == null) {
            view = this.clipboardGroup.inflater.inflate(R.layout.grid_clipboard, null);
        }
        view.setBackgroundResource(R.drawable.background_content_grid);
        ImageView imageView = (ImageView) view.findViewById(R.id.view);
        FileItem fileItem = this.clipboardGroup.items.get(i);
        // The default icon stays until a thumbnail is ready. A cached thumbnail replaces it at
        // once; otherwise the group's loader is started if needed and asked to load into
        // imageView.
        Drawable drawable = DrawableUtil.getDefaultIcon(fileItem);
        if (DrawableUtil.hasThumbnail(fileItem)) {
            if (DrawableUtil.isThumbnailCached(fileItem)) {
                drawable = DrawableUtil.getCachedThumbnail(fileItem);
            } else {
                if (this.clipboardGroup.thumbnailLoader == null) {
                    this.clipboardGroup.startThumbnailLoader();
                }
                this.clipboardGroup.thumbnailLoader.load(i, fileItem, imageView);
            }
        }
        imageView.setImageDrawable(drawable);
        TextView textView = (TextView) view.findViewById(R.id.message);
        // Material themes take the theme's text color, and other themes take the clipboard text
        // color resource.
        if (this.clipboardGroup.clipboardTheme.isMaterialTheme()) {
            textView.setTextColor(this.clipboardGroup.clipboardTheme.getTextColor());
        } else {
            textView.setTextColor(this.clipboardGroup.clipboardTheme.getColor(R.color.clipboard_content_text));
        }
        textView.setText(this.clipboardGroup.items.get(i).getName());
        view.setOnClickListener(new ClipboardItemClickListener(this, i));
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Rows are rebuilt after each change so the laid-out grid matches items.
        this.clipboardGroup.buildRows();
    }
}
