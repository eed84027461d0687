/*
 * Builds an options dialog with one row of two picture entries and a sort section below it.
 * buildContent inflates the layout and hides the unused rows. It lets HistoryPictureAdapter choose
 * the highlighted entry, then binds each cell to a GridItemClickListener so that taps reach the
 * primary listener. The sort section is hidden when neither album nor picture sorting is enabled.
 * When the explorer is on a gallery path, options 1 and 2 are preselected.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.adapter.GridItemAdapter;
import com.pelvorix.android.ui.adapter.SortItemAdapter;
import com.pelvorix.android.util.PathUtils;

public class HistoryPictureDialog extends BaseOptionsDialog {
    private GridItemAdapter gridAdapter;

    public HistoryPictureDialog(Context context) {
        super(context);
    }

    /**
     * Fills grid1 with the album entry (index 0) and grid2 with the picture entry (index 1). These
     * indices match the adapter's selectedIndex values.
     */
    private void bindPictureGrids(View view) {
        View gridView = view.findViewById(R.id.grid1);
        bindGridItem(gridView, 0);
        ((ImageView) gridView.findViewById(R.id.icon)).setImageResource(R.drawable.history_pic_album);
        ((TextView) gridView.findViewById(R.id.label)).setText(R.string.image_explore_album);
        View gridView2 = view.findViewById(R.id.grid2);
        bindGridItem(gridView2, 1);
        ((ImageView) gridView2.findViewById(R.id.icon)).setImageResource(R.drawable.history_pic_mine);
        ((TextView) gridView2.findViewById(R.id.label)).setText(R.string.category_picture);
        // Only two entries exist, so the third grid cell is removed.
        view.findViewById(R.id.grid3).setVisibility(View.GONE);
    }

    /**
     * Lets the adapter render the cell for the index into the existing view, then attaches the
     * click listener to the view the adapter returns.
     */
    private void bindGridItem(View gridView, int index) {
        this.gridAdapter.getView(index, gridView, null).setOnClickListener(new GridItemClickListener(this, index));
    }

    @Override
    protected void buildContent() {
        ScrollView dialogContent = (ScrollView) LayoutInflaterProvider.from(this.mContext).inflate(R.layout.dialog_grid_view, null);
        this.contentView = dialogContent.findViewById(R.id.view);
        this.firstRow = this.contentView.findViewById(R.id.row1);
        this.secondRow = this.contentView.findViewById(R.id.row2);
        this.secondRow.setVisibility(View.GONE);
        this.thirdRow = this.contentView.findViewById(R.id.row3);
        this.thirdRow.setVisibility(View.GONE);
        // The selected index is computed before bindPictureGrids calls getView, so the cells are
        // rendered after it is set.
        this.gridAdapter = new HistoryPictureAdapter(this, this.mContext);
        this.gridAdapter.updateSelectedIndex();
        bindPictureGrids(this.firstRow);
        this.sortContainer = dialogContent.findViewById(R.id.sort);
        this.sortFirstRow = this.sortContainer.findViewById(R.id.row1);
        this.sortSecondRow = this.sortContainer.findViewById(R.id.row2);
        this.sortAdapter = new SortItemAdapter(this.mContext);
        bindSortItem(this.sortFirstRow, 0);
        bindSortItem(this.sortSecondRow, 1);
        setContentView(dialogContent);
        dialogContent.setScrollbarFadingEnabled(false);
        // The non-short-circuit | reads both settings, and the section and its divider are hidden
        // only when both are off.
        if (!(AppContext.getInstance(this.mContext).isAlbumSortEnabled() | AppContext.getInstance(this.mContext).isPictureSortEnabled())) {
            this.sortContainer.setVisibility(View.GONE);
            dialogContent.findViewById(R.id.sort_divider).setVisibility(View.GONE);
        }
        String curPath = null;
        if (FileExplorerActivity.getInstance() != null) {
            curPath = FileExplorerActivity.getInstance().getCurrentPath();
        }
        if (curPath != null && PathUtils.isGalleryPath(curPath)) {
            selectOption(1);
            selectOption(2);
        }
    }
}
