package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.shown;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static com.pelvorix.android.pop.view.MainScreen.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvorix.android.pop.app.compress.CompressTask;
import com.pelvorix.android.pop.app.core.CacheManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.widget.PathInputView;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.TaskList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The task list, a task's details, clearing tasks, and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One count, released only in end(), so a WaitingTask still looping then returns true.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private FileExplorerActivity activity;
    private BackgroundTask running;
    private CompressTask finished;

    /** Runs until it is stopped or released. */
    private class WaitingTask extends BackgroundTask {
        @Override
        protected boolean task() {
            try {
                // Checks the stop flag, then waits up to 10 ms on the latch; the loop ends once
                // the task is stopped or await returns true on release.
                while (!taskStopped() && !release.await(10, TimeUnit.MILLISECONDS)) {
                    // asks again whether it was stopped
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting ends the task with false instead of true.
                return false;
            }
            return true;
        }
    }

    @Before
    public void start() throws Exception {
        // the task list keeps every task the app ran; this test's tasks are listed alone
        clearTaskList();
        File root = tmp.newFolder("tasks");
        new File(root, "photos").mkdir();
        activity = MainScreen.start(root);
        finished = new CompressTask(activity, false, new File(root, "photos").getPath(), null, null, null);
        finished.setDescription("zip photos");
        finished.execute(false);
        running = new WaitingTask();
        running.setDescription("waiting");
        running.execute();
        // Waits for the running task to reach status 2; the clear below then waits for it to leave
        // that status, which shows the stop took effect.
        MainScreen.idleUntil(() -> running.getTaskStatus() == 2);
    }

    @After
    public void end() {
        release.countDown();
        clearTaskList();
    }

    private static void clearTaskList() {
        for (BackgroundTask task : TaskList.getTasks()) {
            TaskList.remove(task);
        }
    }

    /**
     * Opens clear from the selection's actions, checks the confirm text, sets whether the task's
     * files go too, then confirms.
     */
    private void clear(boolean withFiles, String expected) {
        tapAction(activity, R.string.download_clear_title);
        Dialog confirm = latestDialog();
        assertEquals(expected, ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        ((CheckBox) confirm.findViewById(R.id.clear_file_also)).setChecked(withFiles);
        press(confirm, R.id.dialog_button_right);
    }

    @Test
    public void listsDetailsClearsTasksAndClearsTheCache() throws Exception {
        File zip = new File(finished.zipPath);
        assertTrue(zip.exists());
        // Opens the path editor; its first child is the text field and its second the button that
        // goes to the typed path.
        activity.findViewById(R.id.path_edit).performClick();
        PathInputView input = (PathInputView) activity.findViewById(R.id.path_input);
        ((EditText) input.getChildAt(0)).setText("download://");
        ((Button) input.getChildAt(1)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity).containsAll(Arrays.asList("zip photos", "waiting")));

        select(activity, "zip photos");
        tapAction(activity, R.string.task_detail);
        String details = ((TextView) latestDialog().findViewById(R.id.dialog_message)).getText().toString();
        // The details are passed as the failure message, so a mismatch shows the whole text.
        assertTrue(details, details.contains("zip photos") && details.contains(activity.getString(R.string.task_center_complete))
                && details.contains(zip.getPath()));
        latestDialog().dismiss();

        // the running one, its files kept: it is stopped
        select(activity, "waiting");
        // The confirm message takes two format arguments: 1 and 1 here, 1 and 0 below where the
        // files are cleared too.
        clear(false, activity.getString(R.string.download_clear_confirm_message, 1, 1));
        MainScreen.idleUntil(() -> running.getTaskStatus() != 2);
        assertFalse(TaskList.getTasks().contains(running));
        assertFalse(shown(activity).contains("waiting"));

        // the finished one with its files: the archive it wrote goes too
        select(activity, "zip photos");
        clear(true, activity.getString(R.string.download_clear_confirm_message, 1, 0));
        assertFalse(TaskList.getTasks().contains(finished));
        assertFalse(zip.exists());

        // Puts a saved entry under the key net in the lan_servers preferences; clearing the cache
        // must then leave CacheManager with no net cache.
        activity.getSharedPreferences("lan_servers", Context.MODE_PRIVATE).edit().putString("net", "{\"smb://10.0.0.9/\":\"nas\"}").commit();
        tool(activity, R.string.action_clear_cache);
        assertNull(CacheManager.getInstance().getCache("net"));
    }
}
