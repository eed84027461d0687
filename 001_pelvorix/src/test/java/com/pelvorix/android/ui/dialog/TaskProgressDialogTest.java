/*
 * Robolectric tests of the task progress dialog and the notifications, questions and prompts a
 * running file task brings up. setUp opens FileExplorerActivity on a temporary root holding empty
 * source and target folders. startCopy builds a FileCopyTask wired like the app's own copy, shows
 * its progress dialog, runs it and counts down a latch when it ends. The task works on its own
 * thread and posts its questions to the UI thread, so the tests wait on the latch or call
 * idleUntil, which drives the main looper. Tests cover success, name clashes, pause and resume,
 * hide and cancel, a failed copy and a password prompt.
 */
package com.pelvorix.android.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.OpenPathHelper;
import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.app.ShowDialogActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.taskdialog.OverwriteDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.task.FileEncryptTask;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TaskProgressDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileExplorerActivity activity;
    private File source;
    private File target;
    /**
     * Fetched in setUp so the tests can read posted notifications through its shadow.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        source = tmp.newFolder("source");
        target = tmp.newFolder("target");
        Intent start = new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(tmp.getRoot()));
        activity = Robolectric.buildActivity(FileExplorerActivity.class, start).setup().get();
        notifications = activity.getSystemService(NotificationManager.class);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The task runs on its own thread and puts its questions to the UI thread: this runs the UI
     * thread until the condition holds.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 3000 rounds of idling plus a 10 ms sleep (about 30 seconds). The condition is
        // checked again after idling, so no sleep follows a success, and the final assert fails
        // the test on timeout.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            idle();
            if (!condition.getAsBoolean()) {
                Thread.sleep(10);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Copies the named files of the source folder into the target folder as the app starts a
     * copy: its question handler, the offer to open the target when openTarget is set, a progress
     * dialog shown after its delay, then execute().
     */
    private FileCopyTask startCopy(CountDownLatch ended, String... names) {
        List<FileItem> items = new ArrayList<>();
        for (String name : names) {
            items.add(new LocalFileObject(new File(source, name)));
        }
        FileCopyTask task = new FileCopyTask(FileManager.getInstance(), items, new LocalFileObject(target));
        task.setDescription(activity.getString(R.string.copy_task_description, target.getName()));
        task.setTaskDecisionListener(new TaskUiHandler(activity));
        // openTarget is false unless a test sets it before calling; only then does the copy add
        // the open-folder question.
        if (openTarget) {
            new OpenPathHelper(activity).watch(task, target.getPath());
        }
        // Counting down in a post listener lets the test thread block on the latch until the task
        // ends, whatever its result.
        task.addPostListener((t, done) -> ended.countDown());
        progressDialog = new TaskProgressDialog(activity, activity.getString(R.string.progress_copying), task);
        progressDialog.show();
        // Advances the main looper's clock by 1.5 seconds so the delayed progress dialog appears
        // before the task starts; the assert checks that it did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(progressDialog.isShowing());
        task.execute();
        return task;
    }

    /**
     * Set by startCopy and read by the tests for its buttons and visibility.
     */
    private TaskProgressDialog progressDialog;
    private boolean openTarget;

    private Button button(Dialog dialog, int id) {
        return (Button) dialog.findViewById(id);
    }

    private Notification onlyNotification() {
        // Asserts exactly one posted notification, so the running and the finished states must
        // replace each other rather than stack.
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private OverwriteDialog askedDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Returns null unless the newest dialog is an OverwriteDialog still on screen, so a
        // question already answered is not taken for a new one.
        return latest instanceof OverwriteDialog && latest.isShowing() ? (OverwriteDialog) latest : null;
    }

    private void answer(int item) throws InterruptedException {
        // Waits for the next clash question, then clicks list position item; by the tests'
        // comments, 0 is overwrite and 1 is skip.
        idleUntil(() -> askedDialog() != null);
        ((ListView) askedDialog().findViewById(R.id.dialog_items)).performItemClick(null, item, item);
    }

    @Test
    public void copiesWithProgressThenTheFinishedNotificationShowsItsMessageAndTheTargetOpens() throws Exception {
        write(new File(source, "a.txt"), "alpha");
        write(new File(source, "b.txt"), "beta");
        CountDownLatch ended = new CountDownLatch(1);
        openTarget = true;
        FileCopyTask task = startCopy(ended, "a.txt", "b.txt");
        Notification running = onlyNotification();
        assertEquals(activity.getString(R.string.progress_copying), running.extras.getCharSequence(Notification.EXTRA_TITLE));
        // While the copy runs, the single notification carries the progress title and the ongoing
        // flag.
        assertTrue((running.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        assertTrue(ended.await(10, TimeUnit.SECONDS));
        // The latch fires when the task ends, and idling then applies the UI updates posted at the
        // end.
        idle();

        assertEquals("alpha", read(new File(target, "a.txt")));
        assertEquals("beta", read(new File(target, "b.txt")));
        assertFalse(progressDialog.isShowing());
        Notification finished = onlyNotification();
        // The finished text is the task's description, a space, then the success string; the
        // notification is no longer ongoing.
        String message = task.getDescription() + " " + activity.getString(R.string.progress_success);
        assertEquals(message, finished.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0, finished.flags & Notification.FLAG_ONGOING_EVENT);

        // "Open folder" on the question shown once the copy is done
        Dialog openQuestion = ShadowDialog.getLatestDialog();
        button(openQuestion, R.id.dialog_button_right).performClick();
        // The open-folder button makes the explorer navigate to the target, which happens only
        // once posted work runs.
        idleUntil(() -> target.getPath().equals(activity.getCurrentPath()));

        // The notification's PendingIntent opens ShowDialogActivity, which shows the same message
        // and finishes when its middle button is clicked.
        Intent opened = shadowOf(finished.contentIntent).getSavedIntent();
        assertEquals(ShowDialogActivity.class.getName(), opened.getComponent().getClassName());
        ShowDialogActivity shown = Robolectric.buildActivity(ShowDialogActivity.class, opened).setup().get();
        Dialog messageDialog = ShadowDialog.getLatestDialog();
        assertTrue(messageDialog.isShowing());
        assertEquals(message, ((TextView) messageDialog.findViewById(R.id.message)).getText().toString());
        button(messageDialog, R.id.dialog_button_middle).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aNameClashIsAskedAndSkippedOrOverwrittenAsChosen() throws Exception {
        write(new File(source, "a.txt"), "new a");
        write(new File(source, "b.txt"), "new b");
        // The old contents are longer than the new ones, so an overwritten file cannot keep
        // trailing old bytes and still equal "new b".
        write(new File(target, "a.txt"), "old a, longer");
        write(new File(target, "b.txt"), "old b, longer");
        CountDownLatch ended = new CountDownLatch(1);
        FileCopyTask task = startCopy(ended, "a.txt", "b.txt");

        // One question comes per clash, a.txt first: a is skipped and keeps its old text, and b is
        // overwritten.
        answer(1); // Skip
        answer(0); // Overwrite
        assertTrue(ended.await(10, TimeUnit.SECONDS));

        // Skipping one file still leaves the task at status 4, the same status as in the other
        // successful runs.
        assertEquals(4, task.getTaskStatus());
        assertEquals("old a, longer", read(new File(target, "a.txt")));
        assertEquals("new b", read(new File(target, "b.txt")));
    }

    @Test
    public void pauseAndResumeWorkFromTheDialog() throws Exception {
        write(new File(source, "a.txt"), "new a");
        write(new File(target, "a.txt"), "old a, longer");
        CountDownLatch ended = new CountDownLatch(1);
        FileCopyTask task = startCopy(ended, "a.txt");
        // The clash question holds the task, so the pause happens while it waits for an answer.
        idleUntil(() -> askedDialog() != null);

        Button pause = button(progressDialog, R.id.dialog_button_right);
        pause.performClick();
        idle();
        // Pausing moves the task to status 3 and relabels the button with the resume title; the
        // same button then resumes.
        assertEquals(3, task.getTaskStatus());
        assertEquals(activity.getString(R.string.overwrite_resume_title), pause.getText().toString());

        answer(0); // Overwrite, but the copy waits while paused
        // The answer is given but the copy stays blocked: nothing ends within 200 ms and the old
        // content is still there.
        assertFalse(ended.await(200, TimeUnit.MILLISECONDS));
        assertEquals("old a, longer", read(new File(target, "a.txt")));

        pause.performClick(); // Resume
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        assertEquals(4, task.getTaskStatus());
        assertEquals("new a", read(new File(target, "a.txt")));
    }

    @Test
    public void aHiddenTaskReopensFromItsNotificationAndCancelStopsIt() throws Exception {
        write(new File(source, "a.txt"), "new a");
        write(new File(target, "a.txt"), "old a");
        CountDownLatch ended = new CountDownLatch(1);
        FileCopyTask task = startCopy(ended, "a.txt");
        idleUntil(() -> askedDialog() != null);
        Dialog question = askedDialog();

        // Hide closes the dialog while the task stays at status 2 and keeps its notification,
        // whose intent then reopens the dialog.
        button(progressDialog, R.id.dialog_button_middle).performClick(); // Hide
        assertFalse(progressDialog.isShowing());
        assertEquals(2, task.getTaskStatus());
        Intent reopen = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        ShowDialogActivity shown = Robolectric.buildActivity(ShowDialogActivity.class, reopen).setup().get();
        Dialog reopened = ShadowDialog.getLatestDialog();
        // ShowDialogActivity shows a TaskProgressDialog again for the still-running task.
        assertTrue(reopened instanceof TaskProgressDialog && reopened.isShowing());

        button(reopened, R.id.dialog_button_left).performClick(); // Cancel
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        idle();

        assertTrue(shown.isFinishing());
        // Cancel ends the task at status 5 with result code 1, leaves the target file untouched,
        // removes the notification and finishes the activity.
        assertEquals(5, task.getTaskStatus());
        assertEquals(1, task.getTaskResult().resultCode);
        assertEquals("old a", read(new File(target, "a.txt")));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // the name-clash question goes with the task
        assertFalse(question.isShowing());
    }

    @Test
    public void aFailedTaskNotificationOpensShowDialogActivityWithTheError() throws Exception {
        File folder = new File(source, "folder");
        folder.mkdir();
        // The target is moved inside the folder being copied, so the copy must put a folder into
        // its own subfolder; startCopy reads this field.
        target = new File(folder, "inside");
        target.mkdir();
        CountDownLatch ended = new CountDownLatch(1);
        FileCopyTask task = startCopy(ended, "folder");
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        idle();

        // That copy ends with result code 13, and the notification text holds the failure string.
        assertEquals(13, task.getTaskResult().resultCode);
        String message = task.getDescription() + " " + activity.getString(R.string.task_failed_message);
        Notification failed = onlyNotification();
        assertEquals(message, failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(failed.contentIntent).getSavedIntent();
        // setup() runs the activity's creation, which shows the message dialog taken from the
        // intent.
        Robolectric.buildActivity(ShowDialogActivity.class, opened).setup();
        TextView shown = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertNotNull(shown);
        assertEquals(message, shown.getText().toString());
    }

    @Test
    public void thePasswordTypedInThePromptAnswersTheTask() throws Exception {
        write(new File(source, "a.txt"), "alpha");
        // The encrypt task gets the source folder as its single item and asks for a password
        // through TaskUiHandler.
        FileEncryptTask task = new FileEncryptTask(Collections.<FileItem>singletonList(new LocalFileObject(source)));
        task.setTaskDecisionListener(new TaskUiHandler(activity));
        CountDownLatch ended = new CountDownLatch(1);
        task.addPostListener((t, done) -> ended.countDown());
        task.execute();

        // Waits until the password prompt is the latest dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof InputPromptDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.prompt_input)).setText("pw1");
        button(prompt, R.id.dialog_button_right).performClick();
        assertTrue(ended.await(10, TimeUnit.SECONDS));

        assertEquals(4, task.getTaskStatus());
        // With "pw1" entered, a.txt is replaced by a.txt.lock in the same folder.
        assertTrue(new File(source, "a.txt.lock").exists());
        assertFalse(new File(source, "a.txt").exists());
    }
}
