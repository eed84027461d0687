package com.pelvorix.android.pop.esclasses;

import android.content.res.Resources;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Resources that answer string arrays from the device locale's table, where it has one, and
 * everything else (strings among them, whose per-locale lists are not shipped) from the app's
 * default resources.
 */
public class ESResources extends Resources {
    private static final Map<Resources, WeakReference<ESResources>> wrapped = new WeakHashMap<>();

    private final Resources base;
    private SparseArray<Object> table;

    private ESResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.base = base;
        refresh();
    }

    public static ESResources wrap(Resources res) {
        if (res instanceof ESResources) {
            return (ESResources) res;
        }
        synchronized (wrapped) {
            WeakReference<ESResources> ref = wrapped.get(res);
            ESResources esRes = ref == null ? null : ref.get();
            if (esRes == null) {
                esRes = new ESResources(res);
                wrapped.put(res, new WeakReference<>(esRes));
            }
            return esRes;
        }
    }

    /** Follows the wrapped resources' configuration and picks the table for its locale. */
    public void refresh() {
        updateConfiguration(base.getConfiguration(), base.getDisplayMetrics());
        table = LocaleUtils.getTable(getConfiguration().locale);
    }

    @Override
    public String[] getStringArray(int id) throws NotFoundException {
        Object value = table == null ? null : table.get(id);
        if (value instanceof String[]) {
            return ((String[]) value).clone();
        }
        return super.getStringArray(id);
    }

    @Override
    public CharSequence[] getTextArray(int id) throws NotFoundException {
        Object value = table == null ? null : table.get(id);
        if (value instanceof String[]) {
            return ((String[]) value).clone();
        }
        return super.getTextArray(id);
    }
}
