/*
 * Backs the mount list with one row per MountEntry. Each row shows the path and a
 * read-only/read-write radio pair. Radio changes write straight into the shared entries array. The
 * two array methods flatten that array into path, label, mode triples for saving and remounting.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;

class MountListAdapter extends BaseAdapter {
    private Context context;
    MountEntry[] entries;
    final RootSettingsDialog dialog;

    public MountListAdapter(RootSettingsDialog rootSettingsDialog, Context c, MountEntry[] list) {
        this.dialog = rootSettingsDialog;
        this.context = c;
        this.entries = list;
    }

    /**
     * Returns 3 × length strings. For example, two entries give six strings: path0, label0, mode0,
     * path1, label1, mode1.
     */
    public String[] getAllPaths() {
        String[] ret = new String[(this.entries.length * 3)];
        for (int i = 0; i < this.entries.length; i++) {
            ret[i * 3] = this.entries[i].path;
            ret[(i * 3) + 1] = this.entries[i].label;
            ret[(i * 3) + 2] = this.entries[i].mode;
        }
        return ret;
    }

    /**
     * Makes two passes. The first counts the changed entries to size the array. The second copies
     * them as triples in list order.
     */
    public String[] getChangedEntries() {
        int count = 0;
        for (int i = 0; i < this.entries.length; i++) {
            if (this.entries[i].isChanged()) {
                count++;
            }
        }
        String[] ret = new String[(count * 3)];
        int j = 0;
        // The loop stops once count rows are filled or the entries run out. For example, with
        // entries 0 and 2 changed out of 3, rows 0 and 1 come from entries 0 and 2.
        for (int row = 0; row < count && j < this.entries.length; j++) {
            if (this.entries[j].isChanged()) {
                ret[row * 3] = this.entries[j].path;
                ret[(row * 3) + 1] = this.entries[j].label;
                ret[(row * 3) + 2] = this.entries[j].mode;
                row++;
            }
        }
        return ret;
    }

    @Override
    public int getCount() {
        // A null array reports zero rows.
        if (this.entries == null) {
            return 0;
        }
        return this.entries.length;
    }

    @Override
    public Object getItem(int position) {
        // Items are not read back through the adapter. Rows reach their entry through the position
        // stored in the radio group's tag.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are inflated only when there is none to recycle. A reused view keeps its old
            // radio listener until it is replaced below.
            convertView = LayoutInflaterProvider.from(this.context).inflate(R.layout.root_explorer_mount_item, null);
        }
        ((TextView) convertView.findViewById(R.id.pathName)).setText(this.entries[position].path);
        RadioGroup group = (RadioGroup) convertView.findViewById(R.id.rw_type);
        // The tag is set before check() because a recycled view's old listener may fire during
        // check() and reads this tag. With the new position already set, it just rewrites this
        // row's current mode.
        group.setTag(Integer.valueOf(position));
        // Any mode other than "ro" is shown as read-write.
        if (this.entries[position].mode.equals("ro")) {
            group.check(R.id.readOnly);
        } else {
            group.check(R.id.readWrite);
        }
        group.setOnCheckedChangeListener(new MountModeChangeListener(this));
        return convertView;
    }
}
