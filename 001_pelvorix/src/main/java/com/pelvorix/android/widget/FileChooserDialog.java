package com.pelvorix.android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a folder: it lists the folders of the one it shows (with ".." first to go up), a tap opens
 * one, and the dialog's buttons act on the folder shown, read with getCurrentPath.
 */
public class FileChooserDialog extends AppDialog {
    private final FileFilter2 filter;
    private final TextView pathView;
    private final ListView listView;
    // the path each row opens, row by row
    final List<String> rowPaths = new ArrayList<String>();
    private String currentPath;

    /**
     * width is the dialog's layout width: -1 fills the screen, -2 wraps the content.
     */
    public FileChooserDialog(Context context, String path, FileFilter2 filter, int width) {
        super(context);
        this.filter = filter;
        View view = LayoutInflaterProvider.from(context).inflate(R.layout.file_chooser, null);
        pathView = (TextView) view.findViewById(R.id.file_chooser_path);
        listView = (ListView) view.findViewById(R.id.file_chooser_list);
        listView.setOnItemClickListener(new ChooserRowClickListener(this));
        setContentView(view);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        open(path);
    }

    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * Shows the folder; one that can't be listed leaves the dialog where it was.
     */
    void open(String path) {
        List<FileItem> children;
        try {
            children = FileManager.getInstance().listFiles(FileManager.getInstance().toFileItem(path), filter);
        } catch (FileSystemException e) {
            return;
        }
        List<String> names = new ArrayList<String>();
        rowPaths.clear();
        String parent = PathUtils.getParentPath(path);
        if (parent != null && !parent.equals(path)) {
            names.add("..");
            rowPaths.add(parent);
        }
        List<FileItem> folders = new ArrayList<FileItem>();
        if (children != null) {
            for (FileItem child : children) {
                if (child.getFileType().isDirectory()) {
                    folders.add(child);
                }
            }
        }
        Collections.sort(folders, new FolderNameComparator());
        for (FileItem folder : folders) {
            names.add(folder.getName());
            rowPaths.add(folder.getAbsolutePath());
        }
        currentPath = path;
        pathView.setText(PathUtils.toDisplayPath(path));
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
