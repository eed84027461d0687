package com.pelvorix.android.pop;

/**
 * Told when the saved server list changes: a server path added (remove false) or removed. action
 * 0 is the saved server list itself.
 */
public interface ServerChangeListener {
    void onServerChanged(String filePath, boolean remove, int action);
}
