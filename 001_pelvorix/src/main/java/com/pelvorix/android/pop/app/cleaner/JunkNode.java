/*
 * A mutable tree node that wraps a JunkItem with its row position, parent, expanded state and
 * visible child nodes.
 */
package com.pelvorix.android.pop.app.cleaner;

import com.pelvorix.android.cleaner.JunkItem;

import java.util.ArrayList;

public class JunkNode {
    JunkItem item;
    boolean expanded;
    boolean root;
    ArrayList<JunkNode> children;
    JunkNode parent;
    int position;

    public JunkNode() {
        expanded = false;
        root = false;
    }
}
