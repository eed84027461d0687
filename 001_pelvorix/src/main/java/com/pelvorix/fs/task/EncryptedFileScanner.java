/*
 * Walks the given items depth-first and appends matching files to the public encryptedFiles list
 * as they are found. The walk ends at the first stop request or listing failure, and whatever was
 * found so far stays in the list. Only folders report progress, with their name, before their
 * contents are scanned.
 */
package com.pelvorix.fs.task;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.util.FileEncrypter;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Collects the encrypted files (by their extension) among the given items and in the folders
 * among them, to any depth.
 */
public class EncryptedFileScanner extends BackgroundTask {
    /**
     * Held by reference, not copied.
     */
    private final List<FileItem> files;
    private final FileManager fileManager;
    public final List<FileItem> encryptedFiles = new ArrayList<FileItem>();

    public EncryptedFileScanner(List<FileItem> files, FileManager fileManager) {
        this.files = files;
        this.fileManager = fileManager;
        // Progress is count-based, with no speed or size shown.
        processData.stage = 1;
        processData.showSpeed = false;
        processData.sizeBased = false;
    }

    @Override
    protected boolean task() {
        try {
            for (FileItem file : files) {
                if (!scan(file)) {
                    return false;
                }
            }
            return true;
        } catch (FileSystemException e) {
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        }
    }

    private boolean scan(FileItem file) throws FileSystemException {
        if (taskStopped()) {
            return false;
        }
        if (file.getFileType().isDirectory()) {
            processData.currentItem = file.getName();
            onProgress(processData);
            for (FileItem child : fileManager.listFiles(file, null)) {
                if (!scan(child)) {
                    return false;
                }
            }
        } else if (file.getName().toLowerCase(Locale.US).endsWith(FileEncrypter.EXTENSION)) {
            encryptedFiles.add(file);
            // totalCount is the number found so far, so it grows during the scan.
            processData.totalCount = encryptedFiles.size();
        }
        return true;
    }
}
