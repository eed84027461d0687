package com.pelvorix.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks started since the app started, running or ended, until they are cleared from the
 * task list.
 */
public final class TaskList {
    private static final List<BackgroundTask> tasks = new ArrayList<BackgroundTask>();

    private TaskList() {
    }

    static synchronized void add(BackgroundTask task) {
        tasks.add(task);
    }

    public static synchronized void remove(BackgroundTask task) {
        tasks.remove(task);
    }

    public static synchronized List<BackgroundTask> getTasks() {
        return new ArrayList<BackgroundTask>(tasks);
    }
}
