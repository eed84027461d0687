/*
 * Builds and fills the explorer's item views for the recycler. createItemView picks the grid or
 * list layout from the owner's view mode, and createViewHolder caches the icon, name and check
 * box. bindViewHolder fills these from the holder's item, along with the size, the sync badge and
 * the selection state.
 */
package com.pelvorix.android.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.cloudsync.CloudSync;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.SizeFormatter;

/**
 * The explorer's item views: an icon over the name in the grid modes, a row with the size in
 * list mode; in selection mode each shows its check box.
 */
class FileItemViewFactory implements ViewHolderFactory {
    final BaseExplorerView owner;

    FileItemViewFactory(BaseExplorerView owner) {
        this.owner = owner;
    }

    @Override
    public View createItemView() {
        // The layout is chosen for each view created; BaseExplorerView.setViewMode resets the
        // adapter when the mode's validity changes, so views of the old kind are dropped.
        int layout = GridContentView.isValidViewMode(owner.getViewMode()) ? R.layout.item_explorer_grid : R.layout.item_explorer_list;
        return owner.inflater.inflate(layout, owner.recyclerView, false);
    }

    @Override
    public GridViewHolder createViewHolder(View view) {
        GridViewHolder holder = new GridViewHolder(view);
        holder.gridView = view;
        holder.icon = (ImageView) view.findViewById(R.id.item_icon);
        holder.title = (TextView) view.findViewById(R.id.item_name);
        holder.checkBox = (CheckBox) view.findViewById(R.id.item_check);
        return holder;
    }

    @Override
    public void bindViewHolder(GridViewHolder holder, int position) {
        FileItem item = (FileItem) holder.item;
        // A holder without an item is left as it was.
        if (item == null) {
            return;
        }
        boolean folder = item.getFileType().isDirectory();
        holder.title.setText(item.getName());
        holder.icon.setImageResource(folder ? R.drawable.explorer_folder : R.drawable.explorer_file);
        TextView info = (TextView) holder.itemView.findViewById(R.id.item_info);
        // Layouts without an info field skip the size, and folders get empty text.
        if (info != null) {
            info.setText(folder ? "" : SizeFormatter.formatSize(item.length()));
        }
        // a folder synced to the cloud disk shows its badge
        ImageView sync = (ImageView) holder.itemView.findViewById(R.id.item_sync);
        // Files always get 0, which hides the badge; the image and visibility are reset on each
        // bind because views are recycled.
        int syncIcon = folder ? CloudSync.getSyncIcon(item.getAbsolutePath()) : 0;
        sync.setImageResource(syncIcon);
        sync.setVisibility(syncIcon == 0 ? View.GONE : View.VISIBLE);
        boolean selected = owner.isSelected(position);
        holder.checkBox.setVisibility(owner.isSelectMode() ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(selected);
        // The background is set or cleared on every bind so that a recycled view never keeps an
        // old highlight.
        if (selected) {
            holder.gridView.setBackgroundDrawable(ThemeHelper.getInstance(owner.getContext()).getDrawable(R.drawable.main_content_icon_bg_click));
        } else {
            holder.gridView.setBackgroundDrawable(null);
        }
    }
}
