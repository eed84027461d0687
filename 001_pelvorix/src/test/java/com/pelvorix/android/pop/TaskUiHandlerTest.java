/*
 * Checks that a ChoiceEvent, routed through TaskUiHandler on a FileExplorerActivity, shows a
 * ChoiceDialog. The position tapped there must become the event's result and release the task,
 * which blocks in getDecision until then.
 */
package com.pelvorix.android.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.taskdialog.ChoiceDialog;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.event.ChoiceEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskUiHandlerTest {

    /** A task that asks one choice and ends once it is answered. */
    static class AskingTask extends BackgroundTask {
        final ChoiceEvent question = new ChoiceEvent(new String[]{"Keep both", "Replace"});
        final CountDownLatch answered = new CountDownLatch(1);

        @Override
        protected boolean task() {
            // The latch is counted down only after getDecision returns, so the test can tell that
            // the answer reached the task.
            getDecision(question);
            answered.countDown();
            return true;
        }
    }

    @Test
    public void aChoiceIsAskedInTheChoiceDialogAndTheTaskGetsTheOneTaken() throws Exception {
        Activity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        AskingTask task = new AskingTask();
        task.setTaskDecisionListener(new TaskUiHandler(activity));
        task.execute(true);

        Dialog shown = null;
        // Polls up to 2000 times with 5 ms sleeps, about 10 s, idling the main looper each time so
        // the handler's posted dialog can appear. If no ChoiceDialog appears, shown holds whatever
        // the last dialog was.
        for (int i = 0; i < 2000 && !((shown = ShadowDialog.getLatestDialog()) instanceof ChoiceDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        ((ListView) shown.findViewById(R.id.dialog_items)).performItemClick(null, 1, 1);

        assertTrue(task.answered.await(10, TimeUnit.SECONDS));
        assertEquals(1, task.question.result);
        // Answering must also close the dialog.
        assertFalse(shown.isShowing());
    }
}
