package com.pelvorix.android.ui.textbar;

import android.widget.TextView;

/**
 * One entry of a text bar: its title and, once the bar has drawn it, its view.
 */
public class TextBarItem {
    String title;
    TextView view;

    public TextBarItem(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (view != null) {
            view.setText(title);
        }
    }

    /** The item's view, or null before the bar has drawn it. */
    public TextView getView() {
        return view;
    }
}
