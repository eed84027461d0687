package com.pelvorix.android.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.PasteUtils;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The clipboard panel. Each cut or copy is a group (its items and whether they were copied),
 * newest first; a group, one of its items or all groups can be pasted into the folder shown.
 */
public class ClipboardManager2 extends BaseInflatedView {
    // the groups outlive the panel and its activity
    static final List<ClipboardGroupView> groupViews = new ArrayList<ClipboardGroupView>();
    private static ClipboardManager2 instance;

    LinearLayout container;

    private ClipboardManager2(Activity activity) {
        super(activity);
        container = (LinearLayout) findView(R.id.clipboard_container);
        findView(R.id.clipboard_paste_all).setOnClickListener(new PasteAllClickListener(this));
        for (ClipboardGroupView group : groupViews) {
            group.setOwner(this);
        }
        refresh();
    }

    public static ClipboardManager2 getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new ClipboardManager2(activity);
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clipboard_panel;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Puts a new group first; the same items put again only bring their group to the top, in the
     * new mode.
     */
    public void setItems(List<FileItem> items, boolean copy) {
        ClipboardGroupView group = new ClipboardGroupView(this, items, copy);
        groupViews.remove(group);
        groupViews.add(0, group);
        refresh();
    }

    /**
     * Copies the items into the folder shown, or with copy false moves them there.
     */
    public void paste(List<FileItem> items, Boolean copy) {
        PasteUtils.paste(activity, new ArrayList<FileItem>(items),
                ((FileExplorerActivity) activity).getPasteTarget(), copy);
    }

    public void removeGroup(ClipboardGroupView group) {
        groupViews.remove(group);
        refresh();
    }

    /**
     * Pastes every group, each in its own mode.
     */
    void pasteAll(View view) {
        List<List<FileItem>> lists = new ArrayList<List<FileItem>>();
        List<Boolean> modes = new ArrayList<Boolean>();
        for (ClipboardGroupView group : groupViews) {
            lists.add(new ArrayList<FileItem>(group.getItems()));
            modes.add(group.isMoveMode());
        }
        new PasteActionListener(this, lists, modes).onAction(view);
    }

    void refresh() {
        activity.runOnUiThread(new ClipboardRefresher(this));
    }
}
