package com.pelvorix.android.cleaner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One node of the junk tree: a category (level 0, no parent) or something found in it. Check
 * states: 0 kept, 1 partly selected, 2 selected for cleaning. Writers of the child list lock it.
 */
public class JunkItem {
    private final int id;
    private final int level;
    private final JunkItem parent;
    private final List<JunkItem> children = new ArrayList<JunkItem>();
    private int type;
    private int categoryId;
    private int state;
    private int checkState;
    private int cleanPolicy;
    private long size;
    private String path;
    private String name;
    private String displayName;
    private String packageName;

    public JunkItem(int id, int level, JunkItem parent) {
        this.id = id;
        this.level = level;
        this.parent = parent;
    }

    public int getLevel() {
        return level;
    }

    public List<JunkItem> getChildren() {
        return children;
    }

    /**
     * 1 for a category row, 2 for the rows below it.
     */
    public int getViewType() {
        return parent == null ? 1 : 2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 1 once the scan has found the item.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setChecked(boolean checked) {
        checkState = checked ? 2 : 0;
    }

    /**
     * A selected item is kept; a kept or partly selected one is selected.
     */
    public void toggleCheckState() {
        checkState = checkState == 2 ? 0 : 2;
    }

    public boolean isSelected() {
        return checkState != 0;
    }

    public int getCleanPolicy() {
        return cleanPolicy;
    }

    public void setCleanPolicy(int cleanPolicy) {
        this.cleanPolicy = cleanPolicy;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return displayName != null ? displayName : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * A new drawable each time: the category icon, or a folder or file icon for what the item
     * points at.
     */
    public Drawable getIcon() {
        Context context = FexApplication.getInstance();
        int icon;
        if (parent == null) {
            icon = R.drawable.junk_icon_category;
        } else if (path != null && new File(path).isDirectory()) {
            icon = R.drawable.junk_icon_folder;
        } else {
            icon = R.drawable.junk_icon_file;
        }
        return ContextCompat.getDrawable(context, icon);
    }
}
