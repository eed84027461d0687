/*
 * Shows and drives the progress dialog for a BackgroundTask. The main constructor registers the
 * dialog in activeDialogs, builds a TaskProgressView, wires pause, resume, cancel, hide, retry or
 * detail buttons, and subscribes the view and a TaskStatusHandler to the task. show and
 * scheduleShow post ShowRunnable objects on the dialog's Handler, showNow records when the dialog
 * last appeared, and dismiss detaches the listeners and drops the registry entry. A static
 * taskNotifications map keyed by task id lets later dialogs for the same task reuse one notifier.
 * A second constructor shows a static message with no task.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.app.ShowDialogActivity;
import com.pelvorix.android.pop.multicopy.MultiThreadCopy;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.CacheDownloadTask;
import com.pelvorix.android.ui.notification.TaskProgressNotifier;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.ui.view.TaskProgressView;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.ApkInstallTask;
import com.pelvorix.fs.task.CopyItem;
import com.pelvorix.fs.task.DecryptTask;
import com.pelvorix.fs.task.FileBackupTask;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.task.FileDeleteTask;
import com.pelvorix.fs.task.FileDownloadTask;
import com.pelvorix.fs.task.FileEncryptTask;
import com.pelvorix.fs.task.FileMoveTask;
import com.pelvorix.fs.task.FileReceiveTask;
import com.pelvorix.fs.task.FileRenameTask;
import com.pelvorix.fs.task.FileSendTask;
import com.pelvorix.fs.task.FileUpdateTask;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.TaskResult;
import com.pelvorix.task.listener.OperationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskProgressDialog extends AppDialog {
    /**
     * Open dialogs keyed by task id. The main constructor adds an entry, and dismiss or
     * removeFromActive remove it; a second dialog for the same id replaces the first in the map.
     */
    public static final Map<Long, Dialog> activeDialogs;
    /**
     * One notifier per task id, shared across dialogs and with TaskNotificationDialog, which
     * removes its own entry when the task finishes or fails.
     */
    public static final Map<Long, TaskProgressNotifier> taskNotifications = new HashMap<>();

    static {
        activeDialogs = new HashMap<>();
    }

    /**
     * Null when the ShowDialogActivity constructor builds the dialog; dismiss checks for that
     * case.
     */
    BackgroundTask task;

    TaskProgressView progressView;

    /**
     * Created in each constructor on the calling thread's looper; every show request and toast is
     * posted through it.
     */
    Handler handler;

    boolean autoShow = true;

    private boolean dismissedOnce = false;

    /**
     * Wall-clock milliseconds of the last showNow call. It is 0 before the first show, which makes
     * scheduleShow's delay 0.
     */
    long showTime = 0;

    private DialogInterface.OnClickListener hideClickListener;

    /**
     * Kept separately so that dismiss can call it directly when the dialog is not showing.
     */
    OnDismissListener dismissListener;

    /**
     * Chooses between a 1500 ms delayed show and an immediate post in show().
     */
    private boolean delayedShow = true;

    /**
     * When false, setupNotification never creates a notifier, though it still reuses an existing
     * one for the task id.
     */
    boolean notifyEnabled = true;

    /**
     * Puts the dialog in retry mode: retry or detail buttons, an error message and a posted
     * RetryStartRunnable replace the normal buttons and notifier setup.
     */
    boolean retryable = false;
    public DialogInterface.OnClickListener cancelClickListener;
    DialogInterface.OnClickListener pauseClickListener;

    DialogInterface.OnClickListener resumeClickListener;

    /**
     * Set by dismiss and cleared again by showNow.
     */
    boolean dismissing = false;

    TaskProgressNotifier notification;


    /**
     * Registered with the task in the constructor and removed in dismiss; TaskStatusHandler
     * receives this dialog so it can act on status changes.
     */
    OperationListener taskListener = new TaskStatusHandler(this);
    private Activity activity;

    /**
     * Defaults: notifier on, not retryable, ordinary activity window.
     */
    public TaskProgressDialog(Activity activity, String title, BackgroundTask task) {
        this(activity, title, task, true, false, false);
    }

    public TaskProgressDialog(Activity activity, String title, BackgroundTask task,
                              boolean notifyEnabled) {
        this(activity, title, task, notifyEnabled, false, false);
    }

    public TaskProgressDialog(Activity activity, String title, BackgroundTask task,
                              boolean notifyEnabled, boolean retryable) {
        this(activity, title, task, notifyEnabled, retryable, false);
    }

    public TaskProgressDialog(Activity activity, String title, BackgroundTask task,
                              boolean notifyEnabled, boolean retryable, boolean mustSystemWindow) {
        // With mustSystemWindow the dialog is built on the application context instead of the
        // activity, matching the TYPE_SYSTEM_ALERT window type set at the end of the constructor.
        super(mustSystemWindow ? FexApplication.getInstance() : activity);

        this.task = task;
        this.notifyEnabled = notifyEnabled;
        this.retryable = retryable;

        // The entry exists as soon as the dialog is constructed, before it is ever shown.
        activeDialogs.put(task.getTaskId(), this);

        this.activity = activity;

        delayedShow = true;
        setCancelable(true);
        setTitle(title);
        // Source and target come from the task's summary. Network and cloud paths are converted to
        // their display form; local paths are shown as they are.
        String source = task.summary().optString("source");
        String target = task.summary().optString("target");
        if (PathUtils.isNetPath(source) || PathUtils.isCloudPath(source)) {
            source = PathUtils.toDisplayPath(source);
        }
        if (PathUtils.isNetPath(target) || PathUtils.isCloudPath(target)) {
            target = PathUtils.toDisplayPath(target);
        }
        initContent(activity, source, target);

        handler = new Handler();
        // A TaskUiHandler bound to the activity answers the task's decision requests. dismiss
        // clears it again for every task type except FileDownloadTask.
        TaskUiHandler tuh = new TaskUiHandler(activity);
        task.setTaskDecisionListener(tuh);

        // These listeners are created once here and reused by setupButtons each time the buttons
        // are rebuilt.
        hideClickListener = new DismissClickListener(this);

        cancelClickListener = new CancelTaskClickListener(this);

        pauseClickListener = new PauseTaskClickListener(this);

        resumeClickListener = new ResumeTaskClickListener(this);

        // A retryable dialog gets two buttons. Result code 17 offers the task detail and any other
        // code offers a retry; cancel goes through RetryCancelClickListener.
        if (retryable) {
            if (task.getTaskResult().resultCode == 17) {
                setConfirmButton(mContext.getString(R.string.task_detail),
                        new TaskDetailClickListener(this));
            } else {
                setConfirmButton(mContext.getString(R.string.message_retry),
                        new RetryClickListener(this));
            }

            setCancelButton(mContext.getString(R.string.confirm_cancel),
                    new RetryCancelClickListener(this));
        } else {
            setupButtons();
        }

        // The progress view listens for progress and TaskStatusHandler listens for status changes;
        // dismiss removes both only while the dialog is showing.
        task.addProgressListener(progressView.progressListener);
        task.addTaskStatusChangeListener(taskListener);

        // For a CacheDownloadTask, the progress data comes from its inner copy task when there is
        // one, but the replayed event still names the outer task.
        BackgroundTask actualTask = task;
        if (task instanceof CacheDownloadTask) {
            FileCopyTask ct = (FileCopyTask) ((CacheDownloadTask) task)
                    .getDownloadTask();
            if (ct != null) {
                actualTask = ct;
            }
        }

        // Replays the last known progress, so a dialog opened on a running task starts with the
        // current numbers instead of waiting for the next update.
        if (actualTask.processData != null) {
            progressView.progressListener.onProgress(task, actualTask.processData);
        }

        // Builds the failure message: getErrorMessage's text when it has one, otherwise the action
        // name, a space, task_failed_message, a comma and message_retry. Only update, move and
        // copy tasks get a message here, tested in that order; other types keep the view's
        // message.
        if (retryable) {
            String errorMessage = getErrorMessage(task.getTaskResult());

            if (task instanceof FileUpdateTask) {
                if (errorMessage == null) {
                    errorMessage = mContext.getString(R.string.app_update)
                            + " "
                            + mContext.getString(R.string.task_failed_message)
                            + ","
                            + mContext.getString(R.string.message_retry);
                }

                setMessage(errorMessage);
            } else if (task instanceof FileMoveTask) {
                if (errorMessage == null) {
                    errorMessage = mContext.getString(R.string.action_move)
                            + " "
                            + mContext.getString(R.string.task_failed_message)
                            + ","
                            + mContext.getString(R.string.message_retry);
                }
                setMessage(errorMessage);
            } else if (task instanceof FileCopyTask) {
                if (errorMessage == null) {
                    errorMessage = mContext.getString(R.string.action_copy)
                            + " "
                            + mContext.getString(R.string.task_failed_message)
                            + ","
                            + mContext.getString(R.string.message_retry);
                }
                setMessage(errorMessage);
            }

            // Posted rather than run directly, so RetryStartRunnable executes after the
            // constructor has returned.
            handler.post(new RetryStartRunnable(this));
        } else {
            // A dialog that is not retryable attaches an existing notifier or creates a new one.
            setupNotification();
        }

        if (mustSystemWindow) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    /**
     * Builds a display-only dialog with no task: task info from taskName and message, speed, time
     * and detail hidden, and one OK button that dismisses. Nothing is registered in activeDialogs,
     * and retryable is only stored.
     */
    public TaskProgressDialog(ShowDialogActivity activity, String title,
                              String taskName, String message, String source, String target,
                              boolean retryable) {
        super(activity);

        this.activity = activity;
        this.retryable = retryable;

        setTitle(title);
        initContent(activity, source, target);

        handler = new Handler();

        progressView.setTaskInfo(
                mContext.getString(R.string.task_progress_message_name, taskName),
                message);
        progressView.setSpeedVisibility(View.GONE);
        progressView.setTimeVisibility(View.GONE);
        progressView.setDetailVisibility(View.GONE);
        this.setSingleButton(mContext.getString(R.string.confirm_ok), new DismissClickListener(this));
    }

    /**
     * Deletes the leftover cache of a cached copy. It runs only when the task's class is exactly
     * FileCopyTask (the equals test excludes subclasses), and only the first list item is
     * examined, only if it was cached with a positive size. The deletion runs as a new
     * FileDeleteTask without confirmation.
     */
    final void copyTaskFiles() {
        Class cls = task.getClass();
        if (cls.equals(FileCopyTask.class)) {
            FileCopyTask ct = (FileCopyTask) task;
            ArrayList<CopyItem> mFileNameList = ct.getFileList();
            if (mFileNameList.size() > 0) {
                CopyItem tfile = (CopyItem) mFileNameList.get(0);
                if (tfile.isCached && tfile.size > 0) {
                    List<FileItem> toDeleteList = new ArrayList<FileItem>();
                    // 添加下载到cache的文件
                    String tempCacheFile = ct.getCachePath(tfile.sourceFile.getPath());
                    // When the task reports no cache path for the source, the item's own cachePath
                    // is used.
                    if (tempCacheFile == null) {
                        tempCacheFile = tfile.cachePath;
                    }

                    FileItem localFile = new LocalFileObject(new File(tempCacheFile));
                    toDeleteList.add(localFile);

                    // 添加这个文件相关的多线程临时文件
                    File multiThreadPath = MultiThreadCopy.getTempFile(tempCacheFile);
                    // The multi-thread temp file is added only if it exists, so a single-thread
                    // copy deletes just the cache file.
                    if (multiThreadPath.exists()) {
                        FileItem tempFile = new LocalFileObject(multiThreadPath);
                        toDeleteList.add(tempFile);
                    }

                    // 删除
                    new FileDeleteTask(FileManager.getInstance(), toDeleteList, false).execute();
                }
            }
        }
    }

    /**
     * Both constructors call this before anything touches progressView.
     */
    private void initContent(Activity activity, String source, String target) {

        progressView = new TaskProgressView(activity, source, target);
        setContentView(progressView.getRootView());
    }

    /**
     * Queues the toast on the dialog's handler as a ToastRunnable instead of showing it directly.
     */
    private void postMessage(final String message) {
        handler.post(new ToastRunnable(this, message));
    }

    private void showToast(String text) {
        ToastHelper.showText(getContext(), text, 0);
    }

    /**
     * Picks one of four layouts from canPause and canHide. Both true gives hide, pause-or-resume
     * and cancel in the middle, right and left slots. Pause only gives pause-or-resume and cancel;
     * hide only gives hide and cancel; neither gives a single cancel button.
     */
    final void setupButtons() {
        if (task.canPause()) {
            if (task.canHide()) {
                setMiddleButton(mContext.getString(R.string.action_hide),
                        hideClickListener);

                // Status 3 gets the resume label and listener; any other status gets pause.
                if (task.getTaskStatus() == 3) {
                    setRightButton(
                            mContext.getString(R.string.overwrite_resume_title),
                            resumeClickListener);
                } else {
                    setRightButton(mContext.getString(R.string.action_pause),
                            pauseClickListener);
                }

                setLeftButton(mContext.getString(R.string.confirm_cancel),
                        cancelClickListener);
            } else {
                if (task.getTaskStatus() == 3) {
                    setConfirmButton(
                            mContext.getString(R.string.overwrite_resume_title),
                            resumeClickListener);
                } else {
                    setConfirmButton(mContext.getString(R.string.action_pause),
                            pauseClickListener);
                }

                setCancelButton(mContext.getString(R.string.confirm_cancel),
                        cancelClickListener);
            }
        } else if (task.canHide()) {
            setConfirmButton(mContext.getString(R.string.action_hide),
                    hideClickListener);
            setCancelButton(mContext.getString(R.string.confirm_cancel),
                    cancelClickListener);
        } else {
            setSingleButton(mContext.getString(R.string.confirm_cancel),
                    cancelClickListener);
        }
    }

    /**
     * A new notifier is made only when notifications are enabled, none is registered for this task
     * id and the task is one of the listed types. Otherwise an existing entry, even one made by
     * another dialog, is reused; with no entry, notification stays null.
     */
    final void setupNotification() {
        if (notifyEnabled && taskNotifications.get(task.getTaskId()) == null
                && (
                task instanceof FileDeleteTask
                        || task instanceof FileCopyTask
                        || task instanceof FileSendTask
                        || task instanceof FileReceiveTask
                        || task instanceof FileDownloadTask
                        || task instanceof FileBackupTask
                        || task instanceof FileRenameTask
                        || task instanceof FileEncryptTask
                        || task instanceof DecryptTask
                        || task instanceof ApkInstallTask)
                ) {
            notification = new TaskNotificationDialog(this, activity, getTitle(), task);
            taskNotifications.put(task.getTaskId(), notification);
        } else if (taskNotifications.get(task.getTaskId()) != null) {
            notification = taskNotifications.get(task.getTaskId());
        }
    }

    /**
     * Keeps at least 2000 ms between the last showNow and the next show. For example, a dialog
     * shown 500 ms ago waits 1500 ms, and one shown 2500 ms ago is shown with no delay.
     */
    final void scheduleShow() {
        long elapse = System.currentTimeMillis() - showTime;
        if (elapse > 2000) {
            elapse = 0;
        } else {
            elapse = 2000 - elapse;
        }

        handler.postDelayed(new ShowRunnable(this), elapse);
    }

    public TaskProgressDialog updateProgressText(String label, String text) {
        progressView.setProgressText(label, text);

        return this;
    }

    public TaskProgressDialog setDelayedShow(boolean enable) {
        delayedShow = enable;
        return this;
    }

    /**
     * Task description followed by the success string, separated by a space.
     */
    protected String getSuccessMessage() {
        return task.getDescription() + " " + getString(R.string.progress_success);
    }

    /**
     * Starts from the ResultInfo message when the result carries one. Codes 13, 14 and 12 then
     * replace it with fixed copy-subdirectory, move-subdirectory and no-space texts. Any other
     * code without ResultInfo gives null, which the constructor replaces with its built message.
     */
    protected String getErrorMessage(TaskResult tr) {
        String errorMessage = null;
        if (tr != null && tr.info != null && tr.info instanceof ResultInfo) {
            errorMessage = ((ResultInfo) tr.info).message;
        }
        if (tr.resultCode == 13) {
            errorMessage = getContext().getString(R.string.copy_subdirectory);
        } else if (tr.resultCode == 14) {
            // 子目录无法移动
            errorMessage = getContext().getString(R.string.move_subdirectory);
        } else if (tr.resultCode == 12) {
            // 空间不足
            errorMessage = getContext().getString(R.string.no_enough_space);
        }
        return errorMessage;
    }

    /**
     * Does nothing unless the task can be cancelled. The dialog is dismissed before the stop
     * request, and the cancel toast is queued only when getCancelMessage is not empty.
     */
    protected void cancelTask(BackgroundTask cancelTask) {
        if (cancelTask.canCancel()) {
            dismiss();
            cancelTask.requestStop();
            if (!DeviceUtil.isEmpty((CharSequence) getCancelMessage())) {
                postMessage(getCancelMessage());
            }
        }
    }

    public void setMessage(String text) {
        progressView.setMessage(text);
    }

    public TaskProgressDialog setProgressBarVisible(boolean visible) {
        progressView.setProgressBarVisible(visible);

        return this;
    }

    protected String getCancelMessage() {
        return task.getDescription() + " " + getString(R.string.progress_cancel);
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    protected void onTaskCancelled(BackgroundTask task1) {
    }

    /**
     * Drops the registry entry without dismissing the dialog or detaching listeners.
     */
    public void removeFromActive() {
        activeDialogs.remove(task.getTaskId());
    }

    /**
     * Too little space on the target (info: the required and available bytes) offers the cleaner.
     */
    protected void onTaskFailed(BackgroundTask task1) {
        // Index 0 is the required size and index 1 the available size, matching
        // SpaceNotEnoughDialog's parameter order. The title is the move action for a FileMoveTask
        // and the copy action for any other task; other failures show nothing here.
        if (task1.getTaskResult().resultCode == 12 && task1.getTaskResult().info instanceof long[]) {
            long[] sizes = (long[]) task1.getTaskResult().info;
            new SpaceNotEnoughDialog(activity, sizes[0], sizes[1],
                    getString(task1 instanceof FileMoveTask ? R.string.action_move : R.string.action_copy), null).show();
        }
    }

    /**
     * Shows the dialog at once and stamps showTime, which scheduleShow measures from.
     */
    protected void showNow() {
        super.show();
        dismissing = false;
        showTime = System.currentTimeMillis();
    }

    public void dismiss() {
        // Marks the dialog as dismissing, finishes the activity when DeviceUtil says it should,
        // and removes the activeDialogs entry when there is a task.
        dismissing = true;

        if (DeviceUtil.shouldFinish(activity)) {
            activity.finish();
        }

        if (task != null) {
            activeDialogs.remove(task.getTaskId());
        }

        // The framework sends no dismiss event for a dialog that is not showing, so the stored
        // listener is called directly; exceptions from the super call are caught and ignored.
        if (isShowing() != true) {
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
            try {
                super.dismiss();
            } catch (Exception e) {
            }
        } else {
            // Only a showing dialog detaches its listeners, and a FileDownloadTask keeps its
            // decision listener.
            if (task != null) {
                task.removeProgressListener(progressView.progressListener);
                task.removeTaskStatusChangeListener(taskListener);

                if (!(task instanceof FileDownloadTask)) {
                    task.setTaskDecisionListener(null);
                }
            }

            super.dismiss();
        }
    }

    /**
     * Shows immediately, bypassing the delay in show().
     */
    public void showDialog() {
        showNow();
    }

    /**
     * Stores the listener for the not-showing path of dismiss as well as passing it to the
     * framework.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        super.setOnDismissListener(listener);
    }

    /**
     * Never shows synchronously: with delayedShow the ShowRunnable runs after 1500 ms, otherwise
     * on the handler's next turn.
     */
    public void show() {
        if (delayedShow) {
            handler.postDelayed(new ShowRunnable(this), 1500);
        } else {
            handler.post(new ShowRunnable(this));
        }
    }
}
