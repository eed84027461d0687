/*
 * Abstract grid screen built on a RecyclerView with a GridLayoutManager: it wires a GridAdapter,
 * an empty-message observer and an optional fast scroller, and switches among the list, a progress
 * panel and an empty message. setViewMode picks a column count from the view mode, device type,
 * orientation and physical width, then derives an item width. In select mode, clicks toggle
 * entries in a position-keyed selection map and record drag items holding snapshots of the item
 * views, and count changes go to a SelectionListener. The item list itself lives in the adapter
 * and is reached through getData.
 */
package com.pelvorix.android.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.decoration.ContentItemDecoration;
import com.pelvorix.android.ui.drag.DragGrid;
import com.pelvorix.android.ui.fastscroller.vertical.VerticalRecyclerViewFastScroller;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.ui.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class GridContentView<T> extends BaseInflatedView {

    /**
     * Selection commands for updateSelection are negative so they never clash with item positions,
     * which start at zero.
     */
    public static final int SELECTION_ALL = -1;
    public static final int SELECTION_NONE = -2;
    public static final int SELECTION_SHIFT = -4;


    /**
     * Only 0, 1 and 2 pass; setViewMode sends any other value to its one- or two-column branch.
     */
    public static boolean isValidViewMode(int viewMode) {
        return 0 == viewMode || 1 == viewMode || 2 == viewMode;
    }

    public final long creationTime = System.currentTimeMillis();

    protected com.pelvorix.android.ui.drag.DragController dragController;

    protected GridAdapter adapter;
    protected VerticalRecyclerViewFastScroller fastScroller;

    protected OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    protected SelectionListener<T> selectionListener;

    public RecyclerView recyclerView;
    protected GridLayoutManager layoutManager;
    protected TextView emptyView;
    protected int viewMode;

    public boolean selectMode = false;
    /**
     * Keyed by item position; the TreeMap keeps keys ascending, which getSelectedRange and
     * getSelectedItems rely on.
     */
    protected SortedMap<Integer, T> selectedItems = new TreeMap<>();

    /**
     * Keyed by getDragKey(position); onItemClick adds and removes entries as items are selected
     * and deselected.
     */
    protected Map<String, com.pelvorix.android.ui.drag.DragItem> dragItems = new HashMap<String, com.pelvorix.android.ui.drag.DragItem>();

    protected LinearLayout progressView = null;
    protected TextView progressMessageView = null;
    private float itemWidth = 0;

    /**
     * initViews runs inside this constructor, so overrides of findRecyclerView,
     * createLayoutManager or initViews run before the subclass's own field initialisers.
     */
    public GridContentView(Activity activity) {
        super(activity);
        initViews();
    }

    public float getItemWidth() {
        return itemWidth;
    }

    public int getViewMode() {
        return viewMode;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public Map<String, com.pelvorix.android.ui.drag.DragItem> getDragItems() {
        return dragItems;
    }

    public VerticalRecyclerViewFastScroller getFastScroller() {
        return fastScroller;
    }

    protected GridLayoutManager createLayoutManager() {
        return new GridLayoutManager(this.activity, 4);
    }

    @Override
    protected int getLayoutId() {
        // The material layout is used only when the material theme is on and the host is a
        // FileExplorerActivity.
        return (ThemeHelper.getInstance(this.activity).isMaterialTheme() && activity instanceof FileExplorerActivity) ?
                R.layout.mtd_content_grid : R.layout.content_grid;
    }

    public void setViewMode(int viewMode) {

        this.viewMode = viewMode;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        boolean isTablet = DeviceUtil.isTablet(this.activity);
        boolean isPortrait = this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Five columns stay the result for tablets in mode 1 and for phone portrait widths from 50
        // to 60 mm in mode 1, because those cases assign nothing.
        int spanCount = 5;
        if (viewMode == 0) {
            // Tablets get a fixed count; phones use the physical width in millimetres, with
            // portrait bands below 50, 50 to 60 and above 60 mm, so 57.15 mm gives 4 columns.
            if (isTablet) {
                spanCount = 4;
            } else {
                // The width in inches is converted to millimetres, e.g. 1080 px at 480 dpi gives
                // 2.25 inches, 57.15 mm.
                float h_o_w_Inch = (dm.widthPixels / (float) dm.densityDpi) * 25.4f;

                if (isPortrait) {
                    if (h_o_w_Inch < 50) {
                        spanCount = 3;
                    } else if (h_o_w_Inch > 60) {
                        spanCount = 5;
                    } else {
                        spanCount = 4;
                    }
                } else {
                    // Landscape allows one column per 13 mm, rounded: 2340 px at 480 dpi is 123.8
                    // mm, and 123.8 / 13 + 0.5 = 10.02 gives 10, then 8 without the material theme
                    // or 9 with it.
                    spanCount = (int) (h_o_w_Inch / 13 + 0.5f);

                    if (!ThemeHelper.getInstance(this.activity).isMaterialTheme()) {
                        spanCount -= 2;
                    } else {
                        spanCount -= 1;
                    }
                }
            }
            this.layoutManager.setSpanCount(spanCount);

        } else if (viewMode == 2) {
            if (isTablet) {
                spanCount = 6;
            } else {
                float h_o_w_Inch = (dm.widthPixels / (float) dm.densityDpi) * 25.4f;

                if (isPortrait) {
                    if (h_o_w_Inch < 50) {
                        spanCount = 5;
                    } else if (h_o_w_Inch > 60) {
                        spanCount = 7;
                    } else {
                        spanCount = 6;
                    }

                } else {
                    // Mode 2 allows one column per 8 mm: 123.8 mm gives 15.98, so 15, then 13 or
                    // 14.
                    spanCount = (int) (h_o_w_Inch / 8 + 0.5f);
                    if (!ThemeHelper.getInstance(this.activity).isMaterialTheme()) {
                        spanCount -= 2;
                    } else {
                        spanCount -= 1;
                    }
                }
            }
            this.layoutManager.setSpanCount(spanCount);

        } else if (viewMode == 1) {
            if (!isTablet) {
                float h_o_w_Inch = (dm.widthPixels / (float) dm.densityDpi) * 25.4f;

                if (isPortrait) {

                    if (h_o_w_Inch < 50) {
                        spanCount = 4;
                    } else if (h_o_w_Inch > 60) {
                        spanCount = 6;
                    }

                } else {
                    // Mode 1 allows one column per 10 mm: 123.8 mm gives 12.88, so 12, then 10 or
                    // 11.
                    spanCount = (int) (h_o_w_Inch / 10 + 0.5f);

                    if (!ThemeHelper.getInstance(this.activity).isMaterialTheme()) {
                        spanCount -= 2;
                    } else {
                        spanCount -= 1;
                    }
                }
            }
            this.layoutManager.setSpanCount(spanCount);
        } else {

            // Any other mode is a list: one column, or two on a landscape tablet.
            if (isTablet) {
                spanCount = 1;
                if (!isPortrait) {
                    spanCount = 2;
                }
            } else {
                spanCount = 1;
            }
            this.layoutManager.setSpanCount(spanCount);
            // the item width is computed for a single column in this mode
            spanCount = 1;
        }


        // Screen width less an 8 dp margin, split per column, less 12 dp; at 1080 px, density 3
        // and 4 columns that is (1080 - 24.5) / 4 - 36.5 = 227.375, stored as 227. The refresh
        // rebinds every item with the new sizes.
        itemWidth = (int) ((dm.widthPixels - (8 * dm.density + 0.5f)) / spanCount - (12 * dm.density + 0.5f));
        refresh();

    }

    /**
     * The same touch listener goes to the list, the empty view and the progress panel, so it
     * receives touches whichever of them is showing.
     */
    public void setTouchListener(View.OnTouchListener touchListener) {
        this.recyclerView.setOnTouchListener(touchListener);
        this.emptyView.setOnTouchListener(touchListener);
        this.progressView.setOnTouchListener(touchListener);

    }

    /**
     * Reached through ItemClickListener. In select mode it flips the checkbox and the selection
     * for this position and keeps dragItems in step; otherwise it forwards to the item click
     * listener if one is set.
     */
    protected void onItemClick(GridViewHolder holder, View v, int position) {
        if (selectMode) {

            CheckBox ck = holder.checkBox;
            ck.setChecked(!ck.isChecked());

            updateSelection(position);

            if (isSelected(position)) {

                com.pelvorix.android.ui.drag.DragItem item = new com.pelvorix.android.ui.drag.DragItem();
                item.setPosition(position);

                item.setDragGrid((DragGrid) holder.gridView);
                // The background is blanked before the snapshot so the drag image carries no
                // highlight; the selected highlight is applied afterwards.
                holder.gridView.setBackgroundResource(R.drawable.blank);
                item.setDragImage(DisplayUtil.createDragImage(holder.gridView));

                dragItems.put(getDragKey(position), item);

                holder.gridView.setBackgroundDrawable(ThemeHelper.getInstance(this.activity).getDrawable(R.drawable.main_content_icon_bg_click));
            } else {

                dragItems.remove(getDragKey(position));

                holder.gridView.setBackgroundDrawable(null);
            }

        } else {
            if (this.itemClickListener != null) {
                itemClickListener.onItemClick(recyclerView, holder.itemView, position);
            }
        }
    }

    protected void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        adapter.setViewHolderFactory(viewHolderFactory);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setSelectionListener(SelectionListener<T> selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Leaving select mode clears the selection and drag items and refreshes; entering it only
     * refreshes so bound items are redrawn.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!this.selectMode) {
            updateSelection(SELECTION_NONE);
        } else {
            refresh();
        }
    }

    public void setItems(List<T> items) {
        // The controller reaches the adapter before the data, since setData triggers the rebind
        // that reads it.
        if (dragController != null)
            adapter.setDragController(dragController);
        adapter.setData(items);
    }


    /**
     * Only the text and the progress panel change; whether the empty view shows is left to
     * EmptyViewObserver.
     */
    public void showEmptyMessage(String message) {

        progressView.setVisibility(View.GONE);

        emptyView.setText(message);
    }


    public void showProgressMessage(String message) {
        emptyView.setVisibility(View.GONE);

        progressMessageView.setText(message);

        progressView.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);

    }

    /**
     * Takes either a command constant or one position. A LinkedList is copied into an ArrayList
     * first so the indexed get calls below do not walk the list each time.
     */
    public void updateSelection(int position) {
        List<T> items;

        List<T> data = getData();
        if (data instanceof LinkedList) {
            items = new ArrayList<>(data.size());
            items.addAll(data);
        } else {
            items = data;
        }
        int oldCount = selectedItems.size();
        if (position == SELECTION_ALL) {
            selectedItems.clear();
            dragItems.clear();

            int i = 0;
            for (T item : items) {
                selectedItems.put(i, item);
                i++;
            }
            refresh();
        } else if (position == SELECTION_NONE) {
            clearSelection();
            refresh();
        } else if (position == SELECTION_SHIFT) {
            // Shift fills the span between the lowest and highest selected positions: with 2 and 7
            // selected, positions 2 to 7 become selected, six items; with fewer than two selected
            // nothing changes.
            int[] selectedRange = getSelectedRange();
            if (selectedRange != null) {
                selectedItems.clear();
                for (int i = selectedRange[0]; i <= selectedRange[1]; ++i)
                    selectedItems.put(i, items.get(i));
                refresh();
            }
        } else if (position >= 0 && position < items.size()) {

            if (!isSelected(position)) {
                selectedItems.put(position, items.get(position));
            } else {
                selectedItems.remove(position);
            }
        }

        // The listener fires only when the count changes, so a shift over an already full span, or
        // select-all with everything selected, reports nothing.
        if (selectionListener != null && oldCount != selectedItems.size())
            selectionListener.onSelectionChanged(getSelectedItems());
    }

    public void showEmptyMessageRes(int messageId) {
        progressView.setVisibility(View.GONE);

        emptyView.setText(messageId);
    }

    public int getDataCount() {
        return getData() != null ? getData().size() : 0;
    }

    public T getItem(int position) {
        return (T) this.adapter.getItem(position);
    }

    public void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * With all set, each drag item is released and the map emptied. Otherwise only the entry under
     * the key for position 0 is touched: it is replaced by a fresh DragItem with the same grid and
     * image, and other entries stay.
     */
    protected void clearDragItems(boolean all) {
        if (all) {
            for (com.pelvorix.android.ui.drag.DragItem item : dragItems.values()) {
                item.release();
            }

            dragItems.clear();
        } else {
            if (getDragKey(0) != null) {
                com.pelvorix.android.ui.drag.DragItem dragItem = dragItems.remove(getDragKey(0));
                if (dragItem != null) {
                    com.pelvorix.android.ui.drag.DragItem item = new com.pelvorix.android.ui.drag.DragItem();
                    item.setPosition(0);
                    item.setDragGrid(dragItem.getDragGrid());
                    item.setDragImage(dragItem.getDragImage());

                    dragItems.put(getDragKey(0), item);
                }
            }
        }
    }

    /**
     * The key is the decimal form of the position, so 3 becomes "3".
     */
    public String getDragKey(int position) {
        return "" + position;
    }


    protected RecyclerView findRecyclerView() {
        return (RecyclerView) findView(R.id.grid_view);
    }

    public List<T> getData() {
        return adapter != null ? adapter.getData() : null;
    }

    public boolean isSelected(int position) {
        return selectedItems.containsKey(position);
    }


    /**
     * Order matters: the RecyclerView has to be found before the layout manager and adapter are
     * attached, and the adapter has to exist before the empty-view observer registers on it. A
     * layout without a fast scroller is allowed.
     */
    protected void initViews() {
        this.recyclerView = findRecyclerView();

        this.layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(this.layoutManager);

        adapter = new GridAdapter<T>(this);
        recyclerView.setAdapter(adapter);

        // empty view
        adapter.registerAdapterDataObserver(new EmptyViewObserver(this));

        fastScroller = (VerticalRecyclerViewFastScroller) findView(R.id.fast_scroller);

        if (fastScroller != null) {
            fastScroller.setRecyclerView(recyclerView);

            if (Build.VERSION.SDK_INT < 14) {
                // compatibility: hide for API < 14
                fastScroller.setVisibility(View.GONE);
                recyclerView.setVerticalScrollBarEnabled(true);
            } else {
                // From API 14 the fast scroller follows scroll events and replaces the built-in
                // scrollbar, starting out invisible.
                recyclerView.addOnScrollListener(fastScroller.getOnScrollListener());
                fastScroller.setVisibility(View.INVISIBLE);
                recyclerView.setVerticalScrollBarEnabled(false);
            }
        }

        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        if (AppContext.getInstance(this.activity).isGridDecorationEnabled()) {
            recyclerView.addItemDecoration(new ContentItemDecoration(this.activity));
        }

        emptyView = (TextView) findView(android.R.id.empty);
        // Hidden at first; EmptyViewObserver shows it on the first full data change that leaves
        // the adapter empty.
        emptyView.setVisibility(View.GONE);

        progressView = (LinearLayout) findView(R.id.progressView);
        progressMessageView = (TextView) progressView.findViewById(R.id.progressMessage);

        progressView.setVisibility(View.GONE);

    }

    public void showProgress() {
        emptyView.setVisibility(View.GONE);

        progressView.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Like showProgress, but with the recycle-busy message and the empty text cleared.
     */
    public void showRecycleBusy() {
        emptyView.setVisibility(View.GONE);
        emptyView.setText("");

        progressView.setVisibility(View.VISIBLE);
        progressMessageView.setText(R.string.recycle_busying);

        recyclerView.setVisibility(View.GONE);
    }

    public void showRecyclerView() {
        progressView.setVisibility(View.GONE);

        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Releases every drag item as well as dropping the selection.
     */
    public void clearSelection() {
        selectedItems.clear();
        clearDragItems(true);
    }

    /**
     * A new list in ascending position order, so callers may change it freely.
     */
    public List<T> getSelectedItems() {
        return new ArrayList<>(selectedItems.values());
    }

    public boolean isAllSelected() {
        // An empty list never counts as all selected.
        return selectedItems.size() == getDataCount() && getDataCount() > 0;
    }

    protected int[] getSelectedRange() {
        // The lowest and highest selected positions, or null with fewer than two selected.
        return selectedItems.size() >= 2 ? new int[]{selectedItems.firstKey(), selectedItems.lastKey()} : null;
    }

    public boolean isSelectMode() {
        return this.selectMode;
    }
}
