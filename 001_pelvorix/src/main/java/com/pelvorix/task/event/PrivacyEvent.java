package com.pelvorix.task.event;

import com.pelvorix.android.util.TypedMap;

/**
 * Who may see the photos being uploaded: options are the current ones, params the chosen ones.
 */
public class PrivacyEvent extends TaskEvent {
    public final TypedMap options;
    public TypedMap params;

    public PrivacyEvent(TypedMap options) {
        super(4);
        this.options = options;
    }
}
