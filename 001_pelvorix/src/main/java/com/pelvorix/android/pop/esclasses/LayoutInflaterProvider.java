package com.pelvorix.android.pop.esclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflater handed out by ESActivity, so views inflated through it resolve their resources through
 * the activity's wrapped resources.
 */
public class LayoutInflaterProvider extends LayoutInflater {
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    public LayoutInflaterProvider(LayoutInflater original, Context context) {
        super(original, context);
    }

    public static LayoutInflater from(Context context) {
        return LayoutInflater.from(context);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        // Bare tag names are framework widgets, as the system's own inflater resolves them.
        for (String prefix : PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        return super.onCreateView(name, attrs);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new LayoutInflaterProvider(this, newContext);
    }
}
