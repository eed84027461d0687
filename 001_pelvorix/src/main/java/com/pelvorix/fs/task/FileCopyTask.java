/*
 * Runs in two stages. Stage 1 measures every item's bytes and entry count, rejects a folder copied
 * into itself, and checks free space. Stage 2 makes sure each target's parent folder exists and
 * then copies each item through the recursive copy method. That method deals with a target equal
 * to its source, conflicts, local renames for moves, folders and byte copies that can resume from
 * an offset. Finished targets collect in written, which is announced in finally even when the task
 * fails. Progress callbacks are limited to one per REPORT_INTERVAL by report.
 */
package com.pelvorix.fs.task;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.local.VolumeTree;
import com.pelvorix.fs.util.IoUtils;
import com.pelvorix.fs.util.SizeFormatter;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.event.FileConflictEvent;
import com.pelvorix.task.listener.TaskProgressInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies files and folders (folders with all they hold) to their targets, through the file
 * systems of both paths. With deleteSource each source goes once it is copied, which makes a
 * move; local items on one volume are then just renamed. A target that exists is put to the
 * decision listener as a FileConflictEvent (answer codes there).
 */
public class FileCopyTask extends BackgroundTask {
    /**
     * Each file copy reads and writes in chunks of 64 KiB.
     */
    private static final int BUFFER_SIZE = 64 * 1024;
    /**
     * The minimum gap between progress reports, in milliseconds.
     */
    private static final long REPORT_INTERVAL = 200;

    protected final FileManager fileManager;
    private final ArrayList<CopyItem> fileList = new ArrayList<CopyItem>();
    private final String sourceDir;
    private final String targetDir;
    /**
     * Holds every finished target: copied files, folders and renamed trees.
     */
    private final List<String> written = new ArrayList<String>();
    private boolean deleteSource;
    private boolean overwrite;
    /**
     * 0 means the user is asked. Otherwise it holds an answer the user chose to apply to all later
     * conflicts.
     */
    private int conflictChoice;
    private long lastReport;

    /**
     * Copies the sources into targetDir under their own names.
     */
    public FileCopyTask(FileManager fileManager, List<FileItem> sources, FileItem targetDir) {
        this.fileManager = fileManager;
        for (FileItem source : sources) {
            fileList.add(new CopyItem(source, childPath(targetDir.getPath(), source.getName())));
        }
        // Only the first source's parent is recorded. It feeds the summary and the local-move test
        // in the space check.
        this.sourceDir = sources.isEmpty() ? null : PathUtils.getParentPath(sources.get(0).getPath());
        this.targetDir = targetDir.getPath();
        processData.title = sources.isEmpty() ? null : sources.get(0).getName();
    }

    /**
     * Copies one source into targetDir as newName.
     */
    public FileCopyTask(FileManager fileManager, FileItem source, FileItem targetDir, String newName) {
        this.fileManager = fileManager;
        fileList.add(new CopyItem(source, childPath(targetDir.getPath(), newName)));
        this.sourceDir = PathUtils.getParentPath(source.getPath());
        this.targetDir = targetDir.getPath();
        processData.title = source.getName();
    }

    /**
     * Each item goes to its own target path.
     */
    public FileCopyTask(FileManager fileManager, List<CopyItem> items) {
        this.fileManager = fileManager;
        fileList.addAll(items);
        this.sourceDir = items.isEmpty() ? null : PathUtils.getParentPath(items.get(0).sourceFile.getPath());
        // The parent of the first item's target stands for the target folder of the whole list.
        this.targetDir = items.isEmpty() ? null : PathUtils.getParentPath(items.get(0).targetPath);
        processData.title = items.isEmpty() ? null : items.get(0).sourceFile.getName();
    }

    private static String childPath(String dir, String name) {
        // "/sdcard/" with "a" and "/sdcard" with "a" both give "/sdcard/a".
        return dir.endsWith("/") ? dir + name : dir + "/" + name;
    }

    public void setDeleteSource(boolean deleteSource) {
        this.deleteSource = deleteSource;
    }

    /**
     * Targets that exist are replaced without asking.
     */
    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }

    /**
     * Every file system here reads from an offset and appends, so a part left by an earlier run
     * can always be continued.
     */
    public boolean isResumable() {
        return true;
    }

    public ArrayList<CopyItem> getFileList() {
        return fileList;
    }

    /**
     * The local copy kept of the source at sourcePath, or null.
     */
    public String getCachePath(String sourcePath) {
        // Returns the first item whose source path matches. It returns null when none matches or
        // when that item has no cache path.
        for (CopyItem item : fileList) {
            if (item.sourceFile.getPath().equals(sourcePath)) {
                return item.cachePath;
            }
        }
        return null;
    }

    public TaskProgressInfo getProgressInfo() {
        return processData;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public JSONObject summary() {
        JSONObject summary = super.summary();
        try {
            summary.put("source", sourceDir);
            summary.put("target", targetDir);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return summary;
    }

    @Override
    protected boolean task() {
        try {
            processData.stage = 1;
            onProgress(processData);
            for (CopyItem item : fileList) {
                if (taskStopped()) {
                    return false;
                }
                // The entry count includes a folder itself. A folder holding two files gives a
                // count of 3.
                long[] measured = measure(item.sourceFile);
                item.size = measured[0];
                processData.totalSize += measured[0];
                processData.totalCount += measured[1];
                // a folder can't go into itself or below itself
                if (item.sourceFile.getFileType().isDirectory()
                        && PathUtils.isParentOrSelf(item.sourceFile.getPath(), PathUtils.getParentPath(item.targetPath))) {
                    // Result 13 is for a copy and 14 for a move. The target's parent is tested, so
                    // copying /a into /a/b is refused.
                    setTaskResult(deleteSource ? 14 : 13, null);
                    return false;
                }
            }
            // a move within the device renames; one from elsewhere copies and needs the space
            long available = availableSpace();
            // Only a move whose sourceDir is local skips this check. For example, a total of 10 MB
            // with 4 MB free fails with result 12, carrying both numbers.
            if ((!deleteSource || !PathUtils.isLocalPath(sourceDir)) && available < processData.totalSize) {
                setTaskResult(12, new long[]{processData.totalSize, available});
                return false;
            }
            processData.stage = 2;
            for (CopyItem item : fileList) {
                String parent = PathUtils.getParentPath(item.targetPath);
                // A parent that needs a storage grant is asked for first, and a refusal ends the
                // task.
                String storage = VolumeTree.needsGrant(parent);
                if (storage != null && !askTreeAccess(storage, parent)) {
                    return false;
                }
                // A missing parent is created. If that fails, the thrown exception becomes result
                // 10000 in the catch below.
                if (fileManager.getFileItem(parent) == null && !fileManager.mkdir(parent)) {
                    throw new FileSystemException("Can't create " + parent);
                }
                if (!copy(item.sourceFile, item.targetPath)) {
                    return false;
                }
            }
            onProgress(processData);
            return true;
        } catch (FileSystemException e) {
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        } catch (IOException e) {
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        } finally {
            // This runs after every return and exception, so targets finished before a failure or
            // stop are still announced.
            FileSystemManager.getInstance().notifyFilesAdded(written);
        }
    }

    /**
     * Bytes and items (the folder itself counted) under item.
     */
    private long[] measure(FileItem item) throws FileSystemException {
        // The result is {bytes, entries}. The count starts at 1 for the item itself.
        long[] result = {0, 1};
        if (item.getFileType().isDirectory()) {
            for (FileItem child : fileManager.listFiles(item, null)) {
                long[] inner = measure(child);
                result[0] += inner[0];
                result[1] += inner[1];
            }
        } else {
            result[0] = item.length();
        }
        return result;
    }

    /**
     * The bytes free on the target's volume; Long.MAX_VALUE when it can't be read (then the copy
     * just tries).
     */
    private long availableSpace() {
        if (!PathUtils.isLocalPath(targetDir)) {
            return Long.MAX_VALUE;
        }
        long[] block = SizeFormatter.getBlockInfo(PathUtils.toLocalPath(targetDir));
        // A zero first entry means the volume couldn't be read, so space counts as unlimited.
        // Otherwise it is the second entry times the third.
        return block[0] == 0 ? Long.MAX_VALUE : block[1] * block[2];
    }

    /**
     * Copies (or moves) source to target; false when the task is to end, its result set.
     */
    private boolean copy(FileItem source, String target) throws FileSystemException, IOException {
        if (taskStopped()) {
            return false;
        }
        boolean isDir = source.getFileType().isDirectory();
        processData.currentItem = source.getName();
        long offset = 0;
        if (target.equals(source.getPath())) {
            if (deleteSource) {
                // A move onto its own path is counted as done, and nothing on disk changes.
                skip(source);
                return true;
            }
            // a copy into the source's own folder gets a free name
            target = SizeFormatter.getUniquePath(target);
        } else {
            FileItem existing = fileManager.getFileItem(target);
            if (existing != null) {
                // The answers are 1 replace, 2 skip, 3 cancel, 4 use a free name, and 5 resume
                // from the existing length. Any other answer fails the task with result 16.
                switch (resolveConflict(source, existing)) {
                    case 1:
                        // Folder onto folder merges: the existing folder stays and the contents
                        // are copied into it. Any other pairing deletes the existing item first.
                        if (!isDir || !existing.getFileType().isDirectory()) {
                            fileManager.deleteFile(existing);
                        }
                        break;
                    case 2:
                        skip(source);
                        return true;
                    case 3:
                        // A result already set, such as one from a stop, is kept instead of being
                        // replaced by 1.
                        if (getTaskResult() == null) {
                            setTaskResult(1, null);
                        }
                        return false;
                    case 4:
                        target = SizeFormatter.getUniquePath(target);
                        break;
                    case 5:
                        // Resuming starts at the existing target length. copyFile then reads the
                        // source from that offset and appends.
                        offset = existing.length();
                        break;
                    default:
                        setTaskResult(16, new ResultInfo(FexApplication.getInstance()
                                .getString(R.string.operation_fail_file_exist), null));
                        return false;
                }
            }
        }

        // measured before the rename, while the source is still there
        long[] moved = deleteSource && offset == 0 && PathUtils.isLocalPath(source.getPath())
                && PathUtils.isLocalPath(target) ? measure(source) : null;
        // The rename is tried only for a local move that is not resuming, since a resumed part has
        // to be appended. If renameTo fails, for example across volumes, the code falls through to
        // copy and delete.
        if (moved != null && renameLocal(source, target)) {
            processData.processedSize += moved[0];
            processData.processedCount += moved[1];
            report();
            // A renamed tree is counted with its measured totals and returns here, so it is not
            // counted again below.
            written.add(target);
            return true;
        }
        if (isDir) {
            // An existing folder is reused, which is what makes a folder merge.
            if (fileManager.getFileItem(target) == null && !fileManager.mkdir(target)) {
                throw new FileSystemException("Can't create " + target);
            }
            for (FileItem child : fileManager.listFiles(source, null)) {
                if (!copy(child, childPath(target, child.getName()))) {
                    return false;
                }
            }
            // a skipped child keeps its folder
            if (deleteSource && fileManager.listFiles(source, null).isEmpty()) {
                fileManager.deleteFile(source);
            }
        } else {
            if (!copyFile(source, target, offset)) {
                return false;
            }
            if (deleteSource) {
                fileManager.deleteFile(source);
            }
        }
        // Each finished file or folder counts as one, matching how measure counts a folder itself.
        processData.processedCount++;
        written.add(target);
        report();
        return true;
    }

    private int resolveConflict(FileItem source, FileItem existing) {
        // Overwrite answers replace for every conflict, folders included, without asking.
        if (overwrite) {
            return 1;
        }
        // Resuming is offered only for a file over a shorter file.
        boolean resumable = isResumable() && !source.getFileType().isDirectory()
                && !existing.getFileType().isDirectory() && existing.length() < source.length();
        int choice = conflictChoice;
        if (choice == 0) {
            FileConflictEvent event = new FileConflictEvent(source, existing, resumable);
            getDecision(event);
            // A stop request during the question is treated as cancel.
            if (taskStopped()) {
                return 3;
            }
            choice = event.result;
            // An apply-to-all answer is remembered unless it is cancel, so a later conflict still
            // asks.
            if (event.applyToAll && choice != 3) {
                conflictChoice = choice;
            }
        }
        // A resume answer where resuming isn't possible becomes replace.
        return choice == 5 && !resumable ? 1 : choice;
    }

    /**
     * Counts source as done without copying it (skipped, or moved by a rename).
     */
    private void skip(FileItem source) throws FileSystemException {
        // A skipped folder counts its whole subtree as processed, so the totals still add up.
        long[] measured = measure(source);
        processData.processedSize += measured[0];
        processData.processedCount += measured[1];
        report();
    }

    private boolean renameLocal(FileItem source, String target) {
        if (!PathUtils.isLocalPath(source.getPath()) || !PathUtils.isLocalPath(target)
                || fileManager.getFileItem(target) != null) {
            return false;
        }
        boolean renamed = new File(PathUtils.toLocalPath(source.getPath()))
                .renameTo(new File(PathUtils.toLocalPath(target)));
        if (renamed) {
            FileSystemManager.getInstance().refresh(source.getPath() + "*");
        }
        return renamed;
    }

    private boolean copyFile(FileItem source, String target, long offset) throws FileSystemException, IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = fileManager.openInputStream(source.getPath(), offset);
            // The target is opened for appending only when resuming. Otherwise it is written from
            // the start.
            out = fileManager.openOutputStream(target, offset > 0);
            processData.itemTotalSize = source.length();
            processData.itemProcessedSize = offset;
            // Bytes already present count as processed right away, so overall progress skips past
            // them.
            processData.processedSize += offset;
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // The loop ends on a read of 0 or -1.
            while ((read = in.read(buffer)) > 0) {
                // a stopped copy leaves its part, which a later copy can resume
                if (taskStopped()) {
                    // The method returns without setting a result, so the stopped state decides
                    // the outcome.
                    return false;
                }
                out.write(buffer, 0, read);
                processData.itemProcessedSize += read;
                processData.processedSize += read;
                report();
            }
            return true;
        } finally {
            // Both streams are closed on success, stop and exception alike.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }

    private void report() {
        long now = System.currentTimeMillis();
        // lastReport starts at 0, so the first call always reports. With a 200 ms gap, calls at 0,
        // 150 and 210 report at 0 and 210.
        if (now - lastReport >= REPORT_INTERVAL) {
            lastReport = now;
            onProgress(processData);
        }
    }
}
