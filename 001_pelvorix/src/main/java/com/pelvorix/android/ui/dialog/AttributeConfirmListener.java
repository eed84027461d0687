/*
 * Applies the twelve mode checkboxes of the property panel to the file's permission bits when the
 * dialog's button is pressed. It saves the edited permissions through the local file system, then
 * reloads them and refreshes the panel's group, owner and mode text. Because of that reload, the
 * panel always shows the values read back from the file, even when saving failed.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.impl.local.LocalFileSystem;

class AttributeConfirmListener implements DialogInterface.OnClickListener {
    final PropertyPanel outer;
    /**
     * Each box owns one bit: box N maps to bit value 2^(N-1), so box1 is 1, box4 is 8 and box12 is
     * 2048.
     */
    final CheckBox flagBox1;
    final CheckBox flagBox2;
    final CheckBox flagBox3;
    final CheckBox flagBox4;
    final CheckBox flagBox5;
    final CheckBox flagBox6;
    final CheckBox flagBox7;
    final CheckBox flagBox8;
    final CheckBox flagBox9;
    final CheckBox flagBox10;
    final CheckBox flagBox11;
    final CheckBox flagBox12;

    AttributeConfirmListener(PropertyPanel outer, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9, CheckBox box10, CheckBox box11, CheckBox box12) {
        this.outer = outer;
        flagBox1 = box1;
        flagBox2 = box2;
        flagBox3 = box3;
        flagBox4 = box4;
        flagBox5 = box5;
        flagBox6 = box6;
        flagBox7 = box7;
        flagBox8 = box8;
        flagBox9 = box9;
        flagBox10 = box10;
        flagBox11 = box11;
        flagBox12 = box12;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed first, so a slow save or a failure toast appears with the dialog
        // already gone.
        dialogInterface.dismiss();
        // Each pair of branches either sets its bit with OR or clears it with AND of the negated
        // bit (-2 is ~1, -3 is ~2). For example, a mode of 7 with box1 unchecked becomes 7 & -2 =
        // 6. Bits above 2048 are never touched, so any higher bits already in mode are kept.
        if (this.flagBox1.isChecked()) {
            outer.permissions.mode |= 1;
        } else {
            outer.permissions.mode &= -2;
        }
        if (this.flagBox2.isChecked()) {
            outer.permissions.mode |= 2;
        } else {
            outer.permissions.mode &= -3;
        }
        if (this.flagBox3.isChecked()) {
            outer.permissions.mode |= 4;
        } else {
            outer.permissions.mode &= -5;
        }
        if (this.flagBox4.isChecked()) {
            outer.permissions.mode |= 8;
        } else {
            outer.permissions.mode &= -9;
        }
        if (this.flagBox5.isChecked()) {
            outer.permissions.mode |= 16;
        } else {
            outer.permissions.mode &= -17;
        }
        if (this.flagBox6.isChecked()) {
            outer.permissions.mode |= 32;
        } else {
            outer.permissions.mode &= -33;
        }
        if (this.flagBox7.isChecked()) {
            outer.permissions.mode |= 64;
        } else {
            outer.permissions.mode &= -65;
        }
        if (this.flagBox8.isChecked()) {
            outer.permissions.mode |= 128;
        } else {
            outer.permissions.mode &= -129;
        }
        if (this.flagBox9.isChecked()) {
            outer.permissions.mode |= 256;
        } else {
            outer.permissions.mode &= -257;
        }
        if (this.flagBox10.isChecked()) {
            outer.permissions.mode |= 512;
        } else {
            outer.permissions.mode &= -513;
        }
        if (this.flagBox11.isChecked()) {
            outer.permissions.mode |= 1024;
        } else {
            outer.permissions.mode &= -1025;
        }
        if (this.flagBox12.isChecked()) {
            outer.permissions.mode |= 2048;
        } else {
            outer.permissions.mode &= -2049;
        }
        // The group id is overwritten with -1 before saving. The real value is read back at the
        // reload below.
        outer.permissions.groupId = -1;
        // A failed save only shows a toast. The panel is still reloaded below, so it ends up
        // showing the unchanged permissions.
        if (!LocalFileSystem.setPermissions(outer.getFilePath(), outer.permissions)) {
            ToastHelper.showResText(outer.getHostActivity(), R.string.operation_failed, 0);
        }
        // Replaces the panel's permissions object with a fresh read. Later edits then start from
        // what the file actually holds.
        outer.permissions = LocalFileSystem.getPermissions(outer.getFilePath());
        outer.groupText.setText(LocalFileSystem.getGroupName(outer.permissions.groupId));
        outer.ownerText.setText(LocalFileSystem.getOwnerName(outer.permissions.ownerId));
        outer.modeString = outer.transformModeString(outer.permissions);
        // Needs modeString to be at least nine characters, or substring throws. For example,
        // "rwxr-xr-x" is shown as "rwx r-x r-x".
        outer.modeView.setText(new StringBuilder(String.valueOf(outer.modeString.substring(0, 3))).append(" ").append(outer.modeString.substring(3, 6)).append(" ").append(outer.modeString.substring(6, 9)));
    }
}
