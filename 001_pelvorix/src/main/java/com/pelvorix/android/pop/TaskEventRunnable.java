/*
 * Runs on the UI thread for one task event and chooses the prompt from the event type: 1 is a file
 * conflict, 4 a privacy dialog, 5 a delayed authorization activity, 6 a choice list, 7 and 8 input
 * prompts, 9 a tree-access request and 10 an ADB install failure. Type 3 and unknown types are
 * answered at once with result 3 and applyToAll set. The dialogs for types 4 and 6 to 10 get
 * listeners holding this runnable. Those listeners write the answer into task and call
 * session.sendMessage(5, task), so the reply goes out only after the user acts.
 */
package com.pelvorix.android.pop;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.app.ShowDialogActivity;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.spfs.dialog.FlickrPhotoPrivacyDialog;
import com.pelvorix.android.taskdialog.ChoiceDialog;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.adb.AdbErrorHelper;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.event.AdbInstallFailEvent;
import com.pelvorix.task.event.AltInputPromptEvent;
import com.pelvorix.task.event.ChoiceEvent;
import com.pelvorix.task.event.FileConflictEvent;
import com.pelvorix.task.event.InputPromptEvent;
import com.pelvorix.task.event.PrivacyEvent;
import com.pelvorix.task.event.TaskEvent;
import com.pelvorix.task.event.TreeAuthEvent;

import java.text.MessageFormat;

/**
 * 事件处理Runnable
 */
class TaskEventRunnable implements Runnable {

    /**
     * Supplies the activity for strings, dialogs and system services, and provides createDialog
     * for conflicts.
     */
    final TaskUiHandler owner;
    /**
     * The event being answered; the listeners write the result and other fields onto this same
     * object.
     */
    final TaskEvent task;
    /**
     * The task awaiting the reply; it gets sendMessage with code 5 and, in the type 1 error paths,
     * a task result as well.
     */
    final BackgroundTask session;

    TaskEventRunnable(TaskUiHandler owner, TaskEvent task, BackgroundTask bgTask) {
        this.owner = owner;
        this.task = task;
        this.session = bgTask;
    }

    @Override
    public void run() {
        if (task.type == 1) {
            FileConflictEvent copyTask = (FileConflictEvent) task;
            // A missing source, source type or target cannot be compared. The conflict is
            // therefore answered with result 3 and a copy failure message, formatted with an empty
            // name, under result code 10000.
            if (copyTask.source == null || copyTask.source.getFileType() == null ||
                    copyTask.target == null) {
                copyTask.result = 3;
                session.setTaskResult(10000, new ResultInfo(
                        MessageFormat.format(owner.activity.getString(R.string.failed_to_copy), ""), null));
                session.sendMessage(5, copyTask);
            } else if (copyTask.source.getFileType().isDirectory() ^
                    copyTask.target.getFileType().isDirectory()) {
                // XOR is true when exactly one side is a directory; for example, a source
                // directory and a target file give true ^ false = true. No overwrite is offered,
                // and code 16 with the already-exists text is set.
                copyTask.result = 3;
                session.setTaskResult(16, new ResultInfo(
                        (String) owner.activity.getText(R.string.operation_fail_file_exist), null));
                session.sendMessage(5, copyTask);
            } else {
                // Only same-kind pairs reach this point, and createDialog picks the dialog class.
                AppDialog dialog = owner.createDialog(session, copyTask);

                String filename = PathUtils.getFileName(copyTask.path);
                // A resumable conflict gets the resume title and message; any other gets the
                // overwrite wording, with the name passed through formatName.
                if (copyTask.resumable) {
                    dialog.setTitle(owner.activity.getString(R.string.overwrite_resume_title));
                    dialog.setMessage(owner.activity.getString(R.string.overwrite_resume_msg) + "\n" + filename);
                } else {
                    dialog.setTitle(owner.activity.getString(R.string.message_overwrite));
                    dialog.setMessage(owner.activity.getString(R.string.msg_filename_conflict) + ", " +
                            owner.activity.getString(R.string.dialog_file_overwrite) + "\n" +
                            PathUtils.formatName(filename));
                }
                dialog.show();
                // The listener receives this runnable and the dialog now shown, and is attached to
                // the task's status changes.
                session.addTaskStatusChangeListener(new QuestionCloseListener(this, dialog));
            }

        } else if (task.type == 3) {
            // Type 3 is never shown to the user and is answered immediately.
            task.result = 3;
            task.applyToAll = true;
            session.sendMessage(5, task);
        } else if (task.type == 4) {
            PrivacyEvent pEvent = (PrivacyEvent) task;

            FlickrPhotoPrivacyDialog.PrivacyOptionCallback callback = new PrivacyOptionHandler(this);
            new FlickrPhotoPrivacyDialog(owner.activity, callback, pEvent.options).show();
        } else if (task.type == 5) {
            //start up activity
            Intent in = new Intent(owner.activity, ShowDialogActivity.class);
            // The extras needAuth and task_id are the only data this branch hands to the launched
            // activity.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.putExtra("needAuth", true);
            in.putExtra("task_id", session.getTaskId());

            // 延时500毫秒启动授权界面
            AlarmManager alarm =
                    (AlarmManager) owner.activity.getSystemService(Context.ALARM_SERVICE);
            // With request code 0 and FLAG_UPDATE_CURRENT, a second request before the alarm fires
            // reuses the pending intent with the newer extras. Because AlarmManager.set replaces
            // an alarm for the same intent, only one launch follows, carrying the latest task id.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(owner.activity, 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The alarm fires 500 ms from now. No reply is sent to the session from this branch.
            alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 500, pendingIntent);

        } else if (task.type == 6) {
            final ChoiceEvent choicePrompt = (ChoiceEvent) task;

            // OverwriteChoiceListener receives the pick and returns it with code 5.
            ChoiceDialog choiceDialog = new ChoiceDialog(owner.activity, choicePrompt.choices,
                    new OverwriteChoiceListener(this, choicePrompt));
            choiceDialog.show();
        } else if (task.type == 7) {
            InputPromptEvent confirmTask = (InputPromptEvent) task;

            // isOnlyOk is true for this plain prompt and false for the alternate prompt of type 8.
            new ConfirmDialog(this, owner.activity, true, confirmTask).show();
        } else if (task.type == 8) {
            AltInputPromptEvent altConfirmTask
                    = (AltInputPromptEvent) task;

            new AltConfirmDialog(this, owner.activity, false, altConfirmTask).show();
        } else if (task.type == 9) {
            TreeAuthEvent pEvent = (TreeAuthEvent) task;

            DialogBuilder db = new DialogBuilder(owner.activity);
            db.setTitle(R.string.message_hint);
            LayoutInflater inflater = LayoutInflaterProvider.from(owner.activity);
            View rootView = inflater.inflate(R.layout.dialog_message_pic, null);
            TextView tv = (TextView) rootView.findViewById(R.id.message);
            // A null storage name becomes an empty string in the message, and the path is inserted
            // unchanged.
            tv.setText(owner.activity.getString(R.string.need_lollipop_sd_permission_msg,
                    pEvent.storageName == null ? "" : pEvent.storageName, pEvent.path));

            ImageView image = (ImageView) rootView.findViewById(R.id.image);
            image.setImageResource(R.drawable.sd_operate_step);

            db.setContentView(rootView);
            db.setPositiveButton(owner.activity.getString(R.string.action_select),
                    new TreeAuthClickListener(this));

            db.setNegativeButton(owner.activity.getString(R.string.confirm_cancel),
                    new CancelClickListener(this));
            db.setCancelable(false);

            db.show();

        } else if (task.type == 10) {
            AdbInstallFailEvent ppe = (AdbInstallFailEvent) task;
            String packageName = ppe.packageName;

            // The text names the package and the APK's display name, with the ADB error text
            // appended on a new line when getErrorMessage returns one for the code.
            String des = owner.activity.getString(R.string.adb_install_failed_description,
                    packageName, PathUtils.getDisplayName(ppe.apkPath)
            );

            String adbResult = AdbErrorHelper.getErrorMessage(owner.activity, ppe.errorCode);
            if (adbResult != null) {
                des = des + "\n" + adbResult;
            }

            DialogBuilder db = new DialogBuilder(owner.activity);
            db.setTitle(R.string.apk_notify_in_fail);
            db.setMessage(des);
            db.setCancelable(false);

            // Skip answers with result 2 and cancel with result 3.
            db.setPositiveButton(owner.activity.getString(R.string.confirm_skip),
                    new SkipClickListener(this));
            db.setNegativeButton(owner.activity.getString(R.string.confirm_cancel),
                    new DismissCancelClickListener(this));
            db.setCancelable(false);

            db.show();
        } else {
            // An unknown type gets the same immediate reply as type 3, so it is not left without
            // an answer.
            task.result = 3;
            task.applyToAll = true;
            session.sendMessage(5, task);
        }
    }

}
