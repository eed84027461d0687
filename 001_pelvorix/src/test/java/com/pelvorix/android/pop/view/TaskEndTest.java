package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.InputPromptDialog;
import com.pelvorix.task.BackgroundTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Issue 7 item 5: what a task leaves on screen goes when the task ends. */
@RunWith(RobolectricTestRunner.class)
public class TaskEndTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Dialog prompt() throws InterruptedException {
        idleUntil(() -> latestDialog() instanceof InputPromptDialog && latestDialog().isShowing());
        return latestDialog();
    }

    @Test
    public void cancellingTheDecryptPromptLeavesNoNotification() throws Exception {
        File root = tmp.newFolder("i7-decrypt");
        Files.write(new File(root, "a.txt").toPath(), "a".getBytes("UTF-8"));
        FileExplorerActivity activity = MainScreen.start(root);
        select(activity, "a.txt");
        tapAction(activity, R.string.action_encrypt);
        Dialog ask = prompt();
        ((EditText) ask.findViewById(R.id.prompt_input)).setText("pw");
        press(ask, R.id.dialog_button_right);
        idleUntil(() -> MainScreen.shown(activity).contains("a.txt.lock") && BackgroundTask.isAllTaskFinished());

        select(activity, "a.txt.lock");
        tapAction(activity, R.string.action_decrypt);
        // Back on the prompt
        prompt().cancel();
        idleUntil(BackgroundTask::isAllTaskFinished);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println("NOTE " + n.extras + " flags " + n.flags);
        }
        int ongoing = 0;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            ongoing += (n.flags & Notification.FLAG_ONGOING_EVENT) != 0 ? 1 : 0;
        }
        assertEquals(0, ongoing);
    }
}
