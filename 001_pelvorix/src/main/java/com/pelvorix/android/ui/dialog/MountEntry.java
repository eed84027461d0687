/*
 * Holds one mount row: its path, label and current mode, plus the mode it had when created.
 */
package com.pelvorix.android.ui.dialog;

class MountEntry {
    String label;
    final RootSettingsDialog dialog;
    String mode;
    String path;
    private String originalMode;

    /**
     * The empty-string defaults are overwritten at once. The starting mode is also kept as
     * originalMode for change detection.
     */
    MountEntry(RootSettingsDialog rootSettingsDialog, String p, String l, String m) {
        this.dialog = rootSettingsDialog;
        this.path = "";
        this.label = "";
        this.mode = "";
        this.originalMode = "";
        this.path = p;
        this.label = l;
        this.mode = m;
        this.originalMode = m;
    }

    /**
     * Compares against the starting mode only. For example, "ro" to "rw" is a change, and
     * switching back to "ro" is not.
     */
    boolean isChanged() {
        return !this.originalMode.equals(this.mode);
    }
}
