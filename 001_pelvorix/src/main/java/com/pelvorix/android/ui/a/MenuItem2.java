package com.pelvorix.android.ui.a;

/**
 * An entry of a grouped menu: the title shown and the action it stands for.
 */
public class MenuItem2 {
    public final String title;
    public final String action;

    public MenuItem2(String title, String action) {
        this.title = title;
        this.action = action;
    }
}
