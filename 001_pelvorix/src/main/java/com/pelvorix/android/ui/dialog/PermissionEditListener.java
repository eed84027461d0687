package com.pelvorix.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;

/**
 * Opens the twelve mode boxes, each checked as its bit is set; box N stands for bit 2^(N-1)
 * (others x, w, r, group x, w, r, user x, w, r, sticky, setgid, setuid).
 */
class PermissionEditListener implements View.OnClickListener {
    private static final int[] BOXES = {R.id.perm_ox, R.id.perm_ow, R.id.perm_or, R.id.perm_gx, R.id.perm_gw,
            R.id.perm_gr, R.id.perm_ux, R.id.perm_uw, R.id.perm_ur, R.id.perm_sticky, R.id.perm_setgid, R.id.perm_setuid};
    final PropertyPanel dialog;

    PermissionEditListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        View editor = LayoutInflaterProvider.from(dialog.getHostActivity()).inflate(R.layout.property_permission_editor, null);
        CheckBox[] b = new CheckBox[BOXES.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (CheckBox) editor.findViewById(BOXES[i]);
            b[i].setChecked((dialog.permissions.mode & (1 << i)) != 0);
        }
        new DialogBuilder(dialog.getHostActivity()).setTitle(R.string.property_root_permission).setContentView(editor)
                .setPositiveButton(R.string.confirm_ok, new AttributeConfirmListener(dialog, b[0], b[1], b[2], b[3], b[4],
                        b[5], b[6], b[7], b[8], b[9], b[10], b[11]))
                .setNegativeButton(R.string.confirm_cancel, new DismissListener(dialog)).show();
    }
}
