/*
 * Feeds a RecyclerView with a two-level list of junk groups and their items. Root nodes are added
 * with addRootItem, and expanding a root splices JunkNode wrappers for its children into
 * visibleNodes, which is the list the view actually shows. Binding fills frame rows for view type
 * 1 and item rows otherwise, and attaches listener objects that call back into the package-level
 * methods here to expand, collapse, check, reserve or reset nodes. Every change to visibleNodes
 * renumbers each node's position field and sends the matching notify call, so position must keep
 * equalling the node's index.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.pop.AndroidVersion;
import com.pelvorix.android.pop.app.cleaner.holder.CleanViewHolder;
import com.pelvorix.android.pop.app.cleaner.holder.FrameViewHolder;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDetailDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.dialog.PropertyDialog;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.util.Logger;
import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.graphics.DrawableUtil;
import com.pelvorix.fs.impl.app.AppFile;
import com.pelvorix.fs.FileType;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class JunkCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Top-level group nodes in insertion order; unlike visibleNodes, they stay in this list
     * whether expanded or not.
     */
    private ArrayList<JunkNode> rootNodes;
    /**
     * Rows currently displayed, in display order: each root followed by its children while it is
     * expanded. The listener classes read it directly to find a node's row.
     */
    ArrayList<JunkNode> visibleNodes;
    /**
     * Thread count for the shared icon executor; it is used only when the first adapter builds the
     * pool.
     */
    private final int poolSize = 6;
    /**
     * Divisor getSelectedItems uses to decide how strongly to thin its result.
     */
    private final int batchSize = 12;
    private Executor iconExecutor;
    /**
     * Static, so every adapter instance reuses the one pool created by the first constructor.
     */
    private static Executor sharedIconExecutor;
    /**
     * Created with no Looper argument, so it posts to the thread that constructed the adapter.
     */
    Handler mainHandler;

    public JunkCleanAdapter(Context c) {
        context = c;
        visibleNodes = new ArrayList<>();
        rootNodes = new ArrayList<>();
        if (sharedIconExecutor == null) {
            sharedIconExecutor = Executors.newFixedThreadPool(poolSize);
        }
        iconExecutor = sharedIconExecutor;
        mainHandler = new Handler();
    }

    /**
     * Marks the node as root exactly when no parent is given; the caller sets position and
     * children.
     */
    private JunkNode createNode(JunkItem item, JunkNode parent) {
        JunkNode node = new JunkNode();
        node.item = item;
        if (parent == null) {
            node.root = true;
        } else {
            node.root = false;
        }
        node.parent = parent;

        return node;
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        JunkNode node = getNode(position);

        // The view type comes from the item, and 1 selects the frame (group) layout in both create
        // and bind.
        return node.item.getViewType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Read once here as the starting X offset for the slide-in; later width changes are not
        // picked up.
        recyclerWidth = recyclerView.getWidth();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        JunkNode node = getNode(position);

        // getNode returns null for an out-of-range position, so a stale position binds nothing.
        if (node == null) {
            return;
        }

        // ItemClickListener reads the node back from this tag, so the tag has to be set before a
        // click can arrive.
        holder.itemView.setTag(node);

        if (viewType == 1) {
            bindFrameViewHolder((FrameViewHolder) holder, node, position);
        } else {
            bindItemViewHolder((CleanViewHolder) holder, node, position);
        }

        holder.itemView.setOnClickListener(new ItemClickListener(this));
    }

    private void bindFrameViewHolder(FrameViewHolder holder, final JunkNode node, int pos) {
        JunkItem item = node.item;

        holder.titleText.setText(item.getName());
        holder.sizeText.setText(SizeFormatter.formatSize(item.getSize()));
        // The group check box takes the 0/1/2 summary from getSelectionState.
        holder.checkBox.setChecked(getSelectionState(item));

        // An expanded group hides its divider and shows the up arrow; a collapsed group shows the
        // divider unless it is the last row.
        if (node.expanded) {
            holder.arrowImage.setImageResource(R.drawable.access_tab_up);
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowImage.setImageResource(R.drawable.access_tab_down);
            if (pos != getItemCount() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        }

        // Taps on the check area act on the whole group, separately from the row click that
        // expands or collapses it.
        holder.checkArea.setOnClickListener(new GroupClickListener(this, node));
    }

    private void bindItemViewHolder(CleanViewHolder holder, JunkNode node, int pos) {
        JunkItem item = node.item;

        holder.titleText.setText(item.getName());
        holder.sizeText.setText(SizeFormatter.formatSize(item.getSize()));

        // Each bind queues a new icon task, and that task only posts the icon swap back to
        // mainHandler.
        iconExecutor.execute(new IconLoadTask(this, node, holder));

        Logger.e("test", "status  " + pos + " : " + item.getCleanPolicy());

        // Policy label shown for each clean policy code
        if (item.getCleanPolicy() == 1) {
            // Codes 1 and 2 show tipText along with the label; codes 3 to 9 show the label alone;
            // any other code hides both views.
            holder.tipText.setVisibility(View.VISIBLE);
            holder.policyText.setText(R.string.clean_policy_clean);
            holder.policyText.setVisibility(View.VISIBLE);
        } else if (item.getCleanPolicy() == 2) {
            holder.tipText.setVisibility(View.VISIBLE);
            holder.policyText.setText(R.string.clean_policy_reserve);
            holder.policyText.setVisibility(View.VISIBLE);
        } else if (item.getCleanPolicy() == 3) {
            holder.tipText.setVisibility(View.GONE);
            holder.policyText.setText(R.string.clean_policy_installed);
            holder.policyText.setVisibility(View.VISIBLE);
        } else if (item.getCleanPolicy() == 4) {
            holder.tipText.setVisibility(View.GONE);
            holder.policyText.setText(R.string.clean_policy_not_installed);
            holder.policyText.setVisibility(View.VISIBLE);
        } else if (item.getCleanPolicy() == 8) {
            holder.tipText.setVisibility(View.GONE);
            holder.policyText.setText(R.string.clean_policy_backup);
            holder.policyText.setVisibility(View.VISIBLE);
        } else if (item.getCleanPolicy() == 5) {
            holder.tipText.setVisibility(View.GONE);
            holder.policyText.setText(R.string.clean_policy_contains_media_file);
            holder.policyText.setVisibility(View.VISIBLE);
        } else if (item.getCleanPolicy() == 6) {
            holder.tipText.setVisibility(View.GONE);
            holder.policyText.setText(R.string.clean_policy_except_media_file);
            holder.policyText.setVisibility(View.VISIBLE);
        } else if (item.getCleanPolicy() == 7) {
            holder.tipText.setVisibility(View.GONE);
            holder.policyText.setText(R.string.clean_policy_not_clean);
            holder.policyText.setVisibility(View.VISIBLE);
        } else if (item.getCleanPolicy() == 9) {
            holder.tipText.setVisibility(View.GONE);
            holder.policyText.setText(R.string.clean_policy_no_media_file);
            holder.policyText.setVisibility(View.VISIBLE);
        } else {
            holder.tipText.setVisibility(View.GONE);
            holder.policyText.setVisibility(View.GONE);
        }

        // Any check state other than 1 or 2 is passed to the check box as 0.
        int checkState = 0;

        switch (item.getCheckState()) {
            case 1:
                checkState = 1;
                break;
            case 2:
                checkState = 2;
                break;
        }

        holder.checkBox.setChecked(checkState);

        // A fresh listener on each bind keeps the click tied to the node now held by this holder.
        holder.checkArea.setOnClickListener(new ItemCheckListener(this, node));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Theme colors are set once when the holder is created, not on each bind.
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.junk_clean_frame, parent, false);

            holder = new FrameViewHolder(v);

            FrameViewHolder fvh = (FrameViewHolder) holder;

            fvh.titleText.setTextColor(getThemeColor(R.color.cleaner_item_subtitle_text));
            fvh.sizeText.setTextColor(getThemeColor(R.color.cleaner_item_subtitle_text));
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.junk_clean_item, parent, false);

            holder = new CleanViewHolder(v);

            CleanViewHolder cvh = (CleanViewHolder) holder;

            cvh.titleText.setTextColor(getThemeColor(R.color.cleaner_item_title_text));
            cvh.sizeText.setTextColor(getThemeColor(R.color.cleaner_item_hint_text));
            cvh.tipText.setTextColor(getThemeColor(R.color.cleaner_item_hint_text));
            cvh.policyText.setTextColor(getThemeColor(R.color.cleaner_item_hint_text));
        }

        return holder;
    }

    /**
     * Holders whose slide-in is scheduled but not finished. The animation listeners remove entries
     * and set animationsDone when this list empties.
     */
    ArrayList<RecyclerView.ViewHolder> animatingHolders = new ArrayList<>();
    /**
     * Once true, newly attached rows appear without sliding; nothing here sets it back to false.
     */
    boolean animationsDone = false;
    private int recyclerWidth = 0;

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Only rows attached before the first pass finishes are animated. Each row is moved right
        // by the list width and slides back after 50 ms per adapter position; for example,
        // position 4 starts after 200 ms.
        if (!animationsDone) {
            View view = holder.itemView;
            animatingHolders.add(holder);

            // Below SDK 14 the starting offset comes from the TranslateAnimation in
            // SlideInAnimator instead of translationX.
            if (AndroidVersion.getSdkInt() >= 14) {
                ViewCompat.setTranslationX(holder.itemView, recyclerWidth);
            }

            ViewCompat.postOnAnimationDelayed(view, new SlideInAnimator(this, holder, view),
                    50 * holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Only item rows carry an icon, and its drawable is recycled when the holder goes back to
        // the pool.
        if (holder instanceof CleanViewHolder) {
            DrawableUtil.recycle(((CleanViewHolder) holder).iconImage.getDrawable());
        }
    }

    /**
     * Does nothing unless the node is expanded. It removes the node's child rows, renumbers the
     * rows after them and reports the removed range just below the group. children is cleared so
     * that expandNode builds fresh nodes next time.
     */
    void collapseNode(JunkNode node) {
        if (!node.expanded) {
            return;
        }

        ArrayList<JunkNode> siblings = node.children;

        // JunkNode does not override equals, so this removes exactly these child node objects.
        visibleNodes.removeAll(siblings);

        // Rows up to node.position keep their indices; every later row moves up by the number of
        // removed children.
        for (int i = node.position + 1; i < visibleNodes.size(); i++) {
            visibleNodes.get(i).position = i;
        }

        node.expanded = false;
        node.children = null;

        // siblings still holds the removed list, so its size gives the length of the range.
        notifyItemRangeRemoved(node.position + 1, siblings.size());
    }

    boolean warningShown = false;

    /**
     * Shows a yes/no dialog. The yes button hands node, item and markReserved to
     * ConfirmClickListener, which performs the pending action. warningShown is set as soon as the
     * dialog is shown, before the user answers, so a "no" also counts as seen.
     */
    void showCleanWarning(JunkNode node, final boolean markReserved) {
        final JunkItem item = node.item;
        final JunkNode n = node;

        new DialogBuilder(context).setTitle(context.getString(R.string.message_alert))
                .setMessage(context.getString(R.string.clean_dialog_warning_content))
                .setPositiveButton(R.string.confirm_yes, new ConfirmClickListener(this, markReserved, n, item))
                .setNegativeButton(R.string.confirm_no, null)
                .show();
        warningShown = true;
    }

    private int getThemeColor(int id) {
        ThemeHelper helper = ThemeHelper.getInstance(context);

        return helper.getColor(id);
    }

    /**
     * Requires context to be an Activity, because both dialogs are built from it. Types 1 and 2
     * open app details only when the package resolves; types 3 to 8 open a property dialog for the
     * item's path; any other type does nothing.
     */
    void openItemDetails(JunkItem item) {
        String path = item.getPath();

        switch (item.getType()) {
        case 1:
        case 2:
            AppFile entry = buildAppEntry(item);
            if (entry != null) {
                new AppDetailDialog((Activity) context, entry).show();
            }
            break;
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
            PropertyDialog dialog = new PropertyDialog((Activity) context, path, false);
            dialog.setSkipRestore(true);
            dialog.show();
            break;
        default:
            break;
        }
    }

    /**
     * Sets every child's check state to 0. When the group is expanded, the changed child rows are
     * redrawn as well; when it is collapsed, only the model changes. The group row is redrawn in
     * both cases so its summary check box follows.
     */
    void resetPolicyNode(JunkNode node) {
        if (node.expanded) {
            for (JunkNode n : node.children) {
                JunkItem item = n.item;
                if (item.getCheckState() != 0) {
                    item.setCheckState(0);
                    notifyItemChanged(n.position);
                }
            }
        } else {
            List<JunkItem> children = node.item.getChildren();
            for (JunkItem item: children) {
                if (item.getCheckState() != 0) {
                    item.setCheckState(0);
                }
            }
        }
        notifyItemChanged(node.position);
    }

    /**
     * Works like resetPolicyNode but drives every child to check state 2.
     */
    void reserveNode(JunkNode node) {
        if (node.expanded) {
            for (JunkNode n : node.children) {
                JunkItem item = n.item;
                if (item.getCheckState() != 2) {
                    item.setCheckState(2);
                    notifyItemChanged(n.position);
                }
            }
        } else {
            List<JunkItem> children = node.item.getChildren();
            for (JunkItem item: children) {
                if (item.getCheckState() != 2) {
                    item.setCheckState(2);
                }
            }
        }
        notifyItemChanged(node.position);
    }

    /**
     * Inserts child rows just below the node; with onlyReserved, only children in check state 2
     * are shown. It returns early if the node is already expanded or has no children, so expanded
     * never becomes true for an empty group. Example: a group at row 2 with three children gives
     * them positions 3, 4 and 5 and shifts later rows down by three.
     */
    final void expandNode(JunkNode node, boolean onlyReserved) {
        if (node.expanded) {
            return;
        }

        JunkItem junkGroup = node.item;

        if (junkGroup.getChildren() == null || junkGroup.getChildren().size() == 0) {
            return;
        }

        ArrayList<JunkNode> children = new ArrayList<>();

        int pos = node.position;

        for (int i = 0; i < junkGroup.getChildren().size(); i++) {
            JunkItem item = junkGroup.getChildren().get(i);

            if (onlyReserved && item.getCheckState() != 2) {
                continue;
            }

            JunkNode n = createNode(item, node);
            n.position = ++pos;

            children.add(n);
        }

        node.children = children;

        // The rows are inserted before renumbering because the loop below reads indices from the
        // list as it is after insertion.
        visibleNodes.addAll(node.position + 1, children);

        // Starts at the last inserted child, which is already numbered, and sets every later row
        // to its new index.
        for (int i = node.position + children.size(); i < visibleNodes.size(); i++) {
            visibleNodes.get(i).position = i;
        }

        node.expanded = true;

        notifyItemRangeInserted(node.position + 1, children.size());
    }

    /**
     * Looks up the installed package. A missing package is logged and yields null, which
     * openItemDetails treats as nothing to show.
     */
    private AppFile buildAppEntry(JunkItem item) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ainfo = null;
        try {
            ainfo = pm.getApplicationInfo(item.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (ainfo == null) {
            return null;
        }

        return new AppFile(ainfo.sourceDir, FileType.FILE, PackageUtils.getAppLabel(pm, ainfo), ainfo);
    }

    /**
     * Counts children whose isSelected() is true while holding the children list's lock; a null
     * list counts as 0.
     */
    final int countSelectedChildren(JunkItem junkItem) {
        int checked = 0;

        if (junkItem.getChildren() != null) {
            synchronized (junkItem.getChildren()) {
                for (JunkItem child : junkItem.getChildren()) {
                    if (child.isSelected()) {
                        checked++;
                    }
                }
            }
        }

        return checked;
    }

    /**
     * Pushes the cleaner's current selected size to the activity; it does nothing when the adapter
     * was built with another kind of Context.
     */
    final void refreshCleanerActivity() {
        if (context instanceof DiskCleanerActivity) {
            DiskCleanerActivity activity = (DiskCleanerActivity) context;

            activity.showSelectedSize(activity.getCleaner().getSelectedSize());
        }
    }

    // 0: none reserved, 1: partly, 2: all children reserved
    private int getSelectionState(JunkItem junkGroup) {
        // Any child in check state 1 returns 1 at once; otherwise the number of children in state
        // 2 decides. Example: states 2,2,0 give 1, states 2,2,2 give 2, and an empty list gives 0
        // because n == 0 is tested first.
        int state = 0;
        if (junkGroup.getChildren() != null) {
            synchronized (junkGroup.getChildren()) {
                int size = junkGroup.getChildren().size();
                int n = 0;
                for (JunkItem junkItem : junkGroup.getChildren()) {
                    if (junkItem.getCheckState() == 2) {
                        n++;
                    } else if (junkItem.getCheckState() == 1) {
                        return 1;
                    }
                }

                if (n == 0) {
                    state = 0;
                } else if (n == size) {
                    state = 2;
                } else {
                    state = 1;
                }
            }
        }
        return state;
    }

    /**
     * Returns null rather than throwing for a position outside visibleNodes.
     */
    public JunkNode getNode(int pos) {
        if (pos >= 0 && pos < visibleNodes.size()) {
            return visibleNodes.get(pos);
        }

        return null;
    }

    /**
     * A group of type 8 or 2 contributes the group itself once any child is selected; any other
     * group contributes each child whose check state is not 0. For those other groups the children
     * list is iterated without a null check, so it must be non-null.
     */
    public List<JunkItem> getSelectedItems() {
        ArrayList<JunkItem> items = new ArrayList<>();

        for (JunkNode rootNode : rootNodes) {
            JunkItem group = rootNode.item;
            if (group.getType() == 8
                    || group.getType() == 2) {
                int count = countSelectedChildren(group);
                if (count > 0) {
                    items.add(group);
                }
                continue;
            }
            List<JunkItem> children = group.getChildren();

            for (JunkItem child : children) {
                if (child.getCheckState() != 0) {
                    items.add(child);
                }
            }
        }

        // Thinning factor: 30 items give 30 / 12 = 2, keeping indices 0, 2, 4 and so on; fewer
        // than 12 items give 0, and the list is returned whole. The count >= 1 test also keeps the
        // modulo below from dividing by zero.
        int count = items.size() / batchSize;

        // Thin out long lists, always keeping items of view type 1
        if (count >= 1) {
            ArrayList<JunkItem> selected = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                JunkItem item = items.get(i);
                if (i % count == 0 || item.getViewType() == 1) {
                    selected.add(item);
                }
            }

            return selected;
        }

        return items;
    }


    /**
     * Appends a root row. Its position is the number of roots so far, which equals its row index
     * only while no group is expanded, so every root must be added before any is expanded.
     */
    public void addRootItem(JunkItem group) {
        JunkNode node = createNode(group, null);
        node.position = rootNodes.size();
        rootNodes.add(node);
        visibleNodes.add(node);
    }

    /**
     * Roots expand one at a time, and each expandNode renumbers the rows after it, so later roots
     * already carry their updated positions when the loop reaches them.
     */
    public void expandAllRoots() {
        for (JunkNode node : rootNodes) {
            if (node.root && !node.expanded) {
                expandNode(node, false);
            }
        }
    }

    /**
     * True when no root has a non-empty children list, including when there are no roots at all.
     */
    public boolean isAllEmpty() {
        if (rootNodes != null) {
            for (JunkNode rootNode : rootNodes) {
                JunkItem group = rootNode.item;
                if (group != null) {
                    List<JunkItem> sub = group.getChildren();
                    if (sub != null && !sub.isEmpty()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }
}
