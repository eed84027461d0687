/*
 * Builds the confirmation dialog for clearing the selected task items. It counts the selected
 * items whose task has status 2, formats the total and that count into the message, and wires the
 * OK button to ClearConfirmOkListener and the cancel button to DismissListener. Nothing is cleared
 * until the user confirms.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.task.BackgroundTask;

import java.util.Iterator;
import java.util.List;

class ClearTasksListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    ClearTasksListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        int i = list.size();
        int j = 0;
        Iterator iterator = list.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            // access$4500 can return null for an item without a task; such items count toward i
            // but never toward j.
            BackgroundTask backgroundtask = BrowserMenuContext.access$4500((FileItem)iterator.next());
            if(backgroundtask != null && backgroundtask.getTaskStatus() == 2)
                j++;
        } while(true);
        // Example: 5 selected items, 2 of them with a task in status 2, give the arguments 5 and
        // 2.
        String s = owner.activity.getString(R.string.download_clear_confirm_message, new Object[] {
            Integer.valueOf(i), Integer.valueOf(j)
        });
        View view = LayoutInflaterProvider.from(owner.activity).inflate(R.layout.task_clear_confirm, null);
        ((TextView)view.findViewById(R.id.message)).setText(s);
        // The checkbox goes to the OK listener so its state can be read when the user confirms.
        CheckBox checkbox = (CheckBox)view.findViewById(R.id.clear_file_also);
        com.pelvorix.android.ui.dialog.DialogBuilder dialogbuilder = new com.pelvorix.android.ui.dialog.DialogBuilder(owner.activity);
        dialogbuilder.setTitle(R.string.download_clear_title);
        dialogbuilder.setView(view);
        dialogbuilder.setPositiveButton(R.string.confirm_ok, new ClearConfirmOkListener(this, list, checkbox));
        dialogbuilder.setNegativeButton(R.string.confirm_cancel, new DismissListener(this));
        dialogbuilder.create().show();
        return false;
    }
}
