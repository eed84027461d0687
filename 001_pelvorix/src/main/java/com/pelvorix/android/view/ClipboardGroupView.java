/*
 * Represents one clipboard group: a list of files and a move flag, shown as a grid of item views
 * above paste and delete buttons. The items list is read and changed directly by ClipboardAdapter
 * and by listeners in this package. After a change, the adapter's notifyDataSetChanged redraws the
 * grid through buildRows. Pasting goes to the owning ClipboardManager2 through notifyItemsChanged,
 * and equality and hash code depend only on the items, not on their order.
 */
package com.pelvorix.android.view;

import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.thumbnail.ThumbnailLoader;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.fs.FileItem;

import java.util.LinkedList;
import java.util.List;

public class ClipboardGroupView extends BaseInflatedView {
    protected BaseAdapter itemAdapter;
    ThemeHelper clipboardTheme;
    ClipboardManager2 owner;
    private Button pasteButton;
    private Button deleteButton;
    private LinearLayout headerLayout;
    /**
     * Filled by copying the constructor's list, so later changes to the caller's list do not reach
     * this one.
     */
    List<FileItem> items = new LinkedList<>();
    /**
     * When false, commitItems removes the whole group after pasting, and a single-item tap removes
     * that item first.
     */
    boolean moveMode = true;
    /**
     * Created the first time an uncached thumbnail is needed, and cleared by
     * ClipboardThumbnailLoader once it has a result for every item.
     */
    ThumbnailLoader thumbnailLoader = null;
    protected LinearLayout currentRow = null;
    /**
     * Width 0 with the weight of 1 set in initViews splits each row evenly among its cells; -2 is
     * WRAP_CONTENT.
     */
    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(0, -2);

    public ClipboardGroupView(ClipboardManager2 clipboardManager2, List<FileItem> list, boolean z) {
        super(clipboardManager2.getActivity());
        this.items.addAll(list);
        this.owner = clipboardManager2;
        this.moveMode = z;
        // Runs after items and owner are set, because initViews renders the items.
        initViews();
    }

    final void startThumbnailLoader() {
        this.thumbnailLoader = new ClipboardThumbnailLoader(this, "ThumnailLoader - ClipboardItem");
    }

    private void initViews() {
        this.clipboardTheme = ThemeHelper.getInstance(this.activity);
        this.headerLayout = (LinearLayout) findView(R.id.gridview_item_clipboard);
        this.rowParams.weight = 1.0f;
        if (this.itemAdapter == null) {
            this.itemAdapter = createAdapter();
        }
        // This call reaches buildRows, so headerLayout must already be found above.
        this.itemAdapter.notifyDataSetChanged();
        this.pasteButton = (Button) findView(R.id.clipboard_button_paste);
        this.pasteButton.setBackgroundDrawable(ThemeHelper.getInstance(this.activity).createSelector(R.drawable.clipboard_button_paste_bg, R.drawable.clipboard_button_paste_bg_click));
        this.deleteButton = (Button) findView(R.id.clipboard_button_delete);
        this.deleteButton.setBackgroundDrawable(ThemeHelper.getInstance(this.activity).createSelector(R.drawable.clipboard_button_delete_bg, R.drawable.clipboard_button_delete_bg_click));
        this.pasteButton.setOnClickListener(new PasteButtonListener(this));
        this.deleteButton.setOnClickListener(new DeleteButtonListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_listview_clipboard;
    }

    public void setOwner(ClipboardManager2 clipboardManager2) {
        this.owner = clipboardManager2;
    }

    protected void notifyItemsChanged(List<FileItem> list) {
        // Hands the files and the move flag to the owner for pasting.
        this.owner.paste(list, Boolean.valueOf(this.moveMode));
    }

    protected BaseAdapter createAdapter() {
        return new ClipboardAdapter(this);
    }

    public void commitItems() {
        notifyItemsChanged(this.items);
        if (!this.moveMode) {
            this.owner.removeGroup(this);
        }
    }

    public List<FileItem> getItems() {
        return this.items;
    }

    // lays the item views out four per row
    protected void buildRows() {
        this.headerLayout.removeAllViews();
        int padding = DisplayUtil.dpToPx(getContext(), 5.0f);
        for (int i = 0; i < this.itemAdapter.getCount(); i++) {
            // A new row starts at indices 0, 4, 8 and so on; six items, for example, give rows of
            // 4 and 2, and only the first row gets top padding.
            if (i % 4 == 0) {
                this.currentRow = new LinearLayout(this.activity);
                if (i == 0) {
                    this.currentRow.setPadding(0, padding, 0, 0);
                }
                this.currentRow.setOrientation(0);
                this.headerLayout.addView(this.currentRow);
            }
            // A short last row still gives each cell weight 1, so two cells each take half the
            // width.
            this.currentRow.addView(this.itemAdapter.getView(i, null, null), this.rowParams);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when both groups hold the same number of items and the other contains every item
        // here. Order is ignored, and [a, a, b] also equals [a, b, b].
        if (obj instanceof ClipboardGroupView) {
            ClipboardGroupView clipboardGroupView = (ClipboardGroupView) obj;
            if (clipboardGroupView.items.size() == this.items.size() && clipboardGroupView.items.containsAll(this.items)) {
                return true;
            }
        }
        return false;
    }

    public boolean isMoveMode() {
        return this.moveMode;
    }

    @Override
    public int hashCode() {
        // An order-free sum of item hashes, with null counted as 0, so it agrees with equals
        // ignoring order.
        int i = 0;
        for (FileItem fileItem : this.items) {
            i += fileItem == null ? 0 : fileItem.hashCode();
        }
        return i;
    }
}
