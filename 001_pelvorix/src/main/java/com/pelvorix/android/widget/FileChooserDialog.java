package com.pelvorix.android.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.OnFileSelectListener;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a folder: it lists the folders of the one it shows (with ".." first to go up), a tap opens
 * one, and the dialog's buttons act on the folder shown, read with getCurrentPath. With a file
 * listener it picks a file instead.
 */
public class FileChooserDialog extends AppDialog {
    private final FileFilter2 filter;
    private final TextView pathView;
    private final ListView listView;
    // the path each row opens, row by row
    final List<String> rowPaths = new ArrayList<String>();
    // the file each row picks, null for a row that opens a folder
    final List<FileItem> rowFiles = new ArrayList<FileItem>();
    OnFileSelectListener fileSelectedListener;
    private String currentPath;
    private boolean foldersFirst = true;
    private boolean folderOnly;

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

    /**
     * sortDirectionFirst: the folders come before the files, else both are sorted together by
     * name. The dialog fills the screen.
     */
    public FileChooserDialog(Context context, String path, FileFilter2 filter, boolean sortDirectionFirst) {
        this(context, path, filter, ViewGroup.LayoutParams.MATCH_PARENT);
        foldersFirst = sortDirectionFirst;
        open(path);
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public FileItem getCurrentFolder() {
        return FileManager.getInstance().toFileItem(currentPath);
    }

    /**
     * Folder-only mode: only folders are listed; a file listener is then handed the folder shown,
     * with the confirm button.
     */
    public void setFolderOnly(boolean folderOnly) {
        this.folderOnly = folderOnly;
        if (currentPath != null) {
            open(currentPath);
        }
    }

    /**
     * The dialog's layout width, as the constructor's width.
     */
    public void setMode(int width) {
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Whether files are listed and a tap on one picks it.
     */
    protected boolean allowFileSelection() {
        return fileSelectedListener != null && !folderOnly;
    }

    /**
     * With a listener the chooser lists files too (those the filter lets through), and a tap on
     * one hands it to the listener; where files can't be picked, OK hands it the folder shown.
     */
    public void setOnFileSelectedListener(OnFileSelectListener listener) {
        fileSelectedListener = listener;
        if (!allowFileSelection()) {
            setConfirmButton(getString(R.string.confirm_ok), new FolderChosenListener(this));
        }
        if (currentPath != null) {
            open(currentPath);
        }
    }

    /**
     * The file listener and the cancel (left) and OK (right) buttons' listeners; null leaves one
     * out.
     */
    public void setCallbacks(OnFileSelectListener fileListener, DialogInterface.OnClickListener cancelListener,
                             DialogInterface.OnClickListener okListener) {
        setOnFileSelectedListener(fileListener);
        setButtonListener(cancelListener, null, okListener);
    }

    /**
     * Whether files are listed to be picked (with a file listener); folders are always listed.
     */
    public void setFileSelectable(boolean selectable) {
        setFolderOnly(!selectable);
    }

    /**
     * Shows the buttons whose listener is given: Cancel on the left, OK on the right; each acts
     * on the folder shown.
     */
    public void setButtonListener(DialogInterface.OnClickListener left, DialogInterface.OnClickListener middle,
                                  DialogInterface.OnClickListener right) {
        if (left != null) {
            setLeftButton(getString(R.string.confirm_cancel), left);
        }
        if (middle != null) {
            setMiddleButton(getString(R.string.confirm_ok), middle);
        }
        if (right != null) {
            setRightButton(getString(R.string.confirm_ok), right);
        }
    }

    /** The folder shown. */
    public FileItem getSelectedFile() {
        return getCurrentFolder();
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
        rowFiles.clear();
        String parent = PathUtils.getParentPath(path);
        if (parent != null && !parent.equals(path)) {
            names.add("..");
            rowPaths.add(parent);
            rowFiles.add(null);
        }
        List<FileItem> folders = new ArrayList<FileItem>();
        List<FileItem> files = new ArrayList<FileItem>();
        if (children != null) {
            for (FileItem child : children) {
                if (child.getFileType().isDirectory()) {
                    folders.add(child);
                } else if (allowFileSelection()) {
                    files.add(child);
                }
            }
        }
        if (!foldersFirst) {
            folders.addAll(files);
            files.clear();
        }
        Collections.sort(folders, new FolderNameComparator());
        Collections.sort(files, new FolderNameComparator());
        for (FileItem folder : folders) {
            names.add(folder.getName());
            rowPaths.add(folder.getAbsolutePath());
            rowFiles.add(folder.getFileType().isDirectory() ? null : folder);
        }
        for (FileItem file : files) {
            names.add(file.getName());
            rowPaths.add(file.getAbsolutePath());
            rowFiles.add(file);
        }
        currentPath = path;
        pathView.setText(PathUtils.toDisplayPath(path));
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
