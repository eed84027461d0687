/*
 * Expands the chosen items into the plain files beneath them, asks once for a password, then
 * encrypts each file in turn with FileEncrypter. Progress is per file, and the current file's byte
 * progress arrives as message 9 from the encrypter's copy loop. The first failure ends the task
 * with result 10000. Every output written so far is announced to FileSystemManager whatever the
 * outcome.
 */
package com.pelvorix.fs.task;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.util.EncryptException;
import com.pelvorix.fs.util.FileEncrypter;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.decision.PasswordDecision;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Encrypts the given files, and the files in the given folders, with one password that it asks
 * for (PasswordDecision: text the password, option not 0 to hide the names too); files already
 * encrypted are left. DecryptTask undoes it.
 */
public class FileEncryptTask extends BackgroundTask {
    private final List<FileItem> files;

    public FileEncryptTask(List<FileItem> files) {
        this.files = files;
        // The dialog title is the first item's name; an empty list leaves it null.
        processData.title = files.isEmpty() ? null : files.get(0).getName();
        processData.showSpeed = false;
        processData.sizeBased = false;
    }

    @Override
    public boolean canHide() {
        return false;
    }

    /**
     * Message 9: how far the current file got.
     */
    @Override
    public void handleMessage(int msg, Object... obj) {
        // Message 9 carries two boxed longs, bytes done then bytes in all, sent by
        // FileEncrypter.pump.
        if (msg == 9) {
            processData.itemProcessedSize = (Long) obj[0];
            processData.itemTotalSize = (Long) obj[1];
        } else {
            super.handleMessage(msg, obj);
        }
    }

    @Override
    protected boolean task() {
        List<FileItem> plainFiles = new ArrayList<FileItem>();
        List<String> outputs = new ArrayList<String>();
        try {
            // Collecting first means that when nothing needs encrypting, the task returns true
            // without ever asking for a password.
            for (FileItem file : files) {
                collect(file, plainFiles);
            }
            processData.totalCount = plainFiles.size();
            onProgress(processData);
            if (plainFiles.isEmpty()) {
                return true;
            }
            PasswordDecision decision = getDecision(PasswordDecision.class);
            // No password text ends the task with result 1 before any file is touched.
            if (decision.text == null) {
                setTaskResult(1, null);
                return false;
            }
            for (FileItem file : plainFiles) {
                if (taskStopped()) {
                    return false;
                }
                processData.currentItem = file.getName();
                onProgress(processData);
                // An option other than 0 makes the encrypter write a random name in place of the
                // file's own.
                FileEncrypter encrypter = new FileEncrypter(file, decision.text, decision.option != 0);
                // A false return stops at this file; files already encrypted before it stay
                // encrypted.
                if (!encrypter.encrypt()) {
                    setTaskResult(10000, new ResultInfo(FexApplication.getInstance()
                            .getString(R.string.operation_failed) + ": " + file.getName(), null));
                    return false;
                }
                outputs.add(encrypter.getOutputPath());
                processData.processedCount++;
            }
            onProgress(processData);
            return true;
        } catch (FileSystemException e) {
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        } catch (EncryptException e) {
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        } finally {
            // Runs on success, failure and stop alike, so outputs from files finished before a
            // failure are still reported.
            FileSystemManager.getInstance().notifyFilesAdded(outputs);
        }
    }

    private void collect(FileItem file, List<FileItem> plainFiles) throws FileSystemException {
        if (file.getFileType().isDirectory()) {
            for (FileItem child : FileManager.getInstance().listFiles(file, null)) {
                collect(child, plainFiles);
            }
        } else if (!file.getName().toLowerCase(Locale.US).endsWith(FileEncrypter.EXTENSION)) {
            plainFiles.add(file);
        }
    }
}
