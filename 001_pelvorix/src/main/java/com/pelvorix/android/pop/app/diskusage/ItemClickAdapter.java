package com.pelvorix.android.pop.app.diskusage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.Logger;
import com.pelvorix.android.view.OnItemClickListener;
import com.pelvorix.fs.util.DirectorySize;

import java.io.File;

class ItemClickAdapter implements OnItemClickListener {
    final DiskUsageFragment fragment;

    ItemClickAdapter(DiskUsageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        try {
            if (this.fragment.selectMode) {
                this.fragment.toggleItem(position);
            } else if (this.fragment.scanId == 0) {
                File file = (File) this.fragment.fileAdapter.getItem(position);
                if (file.isDirectory()) {
                    this.fragment.currentDir = file;
                    if (this.fragment.navigator != null) {
                        this.fragment.navigator.navigateTo("du://" + this.fragment.currentDir.getAbsolutePath(), false);
                    }
                    DirectorySize size = this.fragment.sizeCalculator.calculate(file);
                    this.fragment.progress = 0;
                    // The dialog is created on first use and reused afterwards; the next null
                    // check covers createProgressDialog returning null.
                    if (this.fragment.progressDialog == null) {
                        this.fragment.progressDialog = this.fragment.createProgressDialog();
                    }
                    if (this.fragment.progressDialog != null) {
                        this.fragment.progressDialog.reset();
                        // A null size gives a maximum of 0, so the bar has no range to fill.
                        this.fragment.progressDialog.setMax(size == null ? 0 : size.getFileCount());
                        this.fragment.progressDialog.setMessage(this.fragment.getString(R.string.msg_counting_file_size));
                        this.fragment.progressDialog.setProgress(this.fragment.progress);
                    }
                    this.fragment.refreshView();
                    return;
                }
                this.fragment.navigator.openFile(null, file.getAbsolutePath());
            }
        } catch (Exception e) {
            Logger.e("ItemClickAdapter", "Failed to handle item click at position " + position, e);
        }
    }
}
