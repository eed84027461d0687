package com.pelvorix.fs.task;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.event.InputPromptEvent;
import com.pelvorix.task.event.TaskEvent;
import com.pelvorix.task.event.TaskEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a task's questions the way the dialogs do: sets the result (or the text of a prompt)
 * and sends message 5.
 */
class Answer implements TaskEventListener {
    final int result;
    final String text;
    final List<TaskEvent> asked = new ArrayList<TaskEvent>();

    Answer(int result) {
        this.result = result;
        this.text = null;
    }

    Answer(String text) {
        this.result = 0;
        this.text = text;
    }

    @Override
    public void onTaskEvent(BackgroundTask task, TaskEvent event) {
        asked.add(event);
        if (event instanceof InputPromptEvent) {
            ((InputPromptEvent) event).text = text;
        } else {
            event.result = result;
        }
        task.sendMessage(5, event);
    }
}
