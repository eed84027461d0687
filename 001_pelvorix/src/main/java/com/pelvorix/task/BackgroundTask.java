package com.pelvorix.task;

import com.pelvorix.task.event.TaskEvent;
import com.pelvorix.task.event.TaskEventListener;
import com.pelvorix.task.event.TreeAuthEvent;
import com.pelvorix.task.listener.OperationListener;
import com.pelvorix.task.listener.TaskPostListener;
import com.pelvorix.task.listener.TaskProgressInfo;
import com.pelvorix.task.listener.TaskProgressListener;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Work that runs on a thread of its own (or on the caller's with execute(false)) and tells its
 * listeners how it goes. Status: 1 not started, 2 running, 3 paused, 4 done, 5 ended otherwise
 * (failed or stopped; the TaskResult tells which). A task asks its user through the decision
 * listener and waits for the answer (getDecision); pause, resume and stop come from other threads.
 */
public abstract class BackgroundTask {
    private static final AtomicLong nextId = new AtomicLong(1);
    private static final Set<BackgroundTask> unfinished = Collections.synchronizedSet(new HashSet<BackgroundTask>());
    private static final ThreadLocal<BackgroundTask> current = new ThreadLocal<BackgroundTask>();

    private final long taskId = nextId.getAndIncrement();
    private volatile int status = 1;
    private volatile TaskResult taskResult;
    private volatile boolean stopRequested;
    private volatile boolean pauseRequested;
    private String description;

    private final List<TaskProgressListener> progressListeners = new CopyOnWriteArrayList<TaskProgressListener>();
    private final List<OperationListener> statusListeners = new CopyOnWriteArrayList<OperationListener>();
    private final List<TaskPostListener> postListeners = new CopyOnWriteArrayList<TaskPostListener>();

    private final Object lock = new Object();
    private TaskEventListener decisionListener;
    private TaskEvent pendingEvent;

    public int notificationId;
    public TaskProgressInfo processData = new TaskProgressInfo();

    /**
     * The work itself; true when it was done. It calls taskStopped() between steps.
     */
    protected abstract boolean task();

    /**
     * The task running on the calling thread, or null.
     */
    public static BackgroundTask getCurrentTask() {
        return current.get();
    }

    /**
     * Whether every task that was started has ended.
     */
    public static boolean isAllTaskFinished() {
        return unfinished.isEmpty();
    }

    public long getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return status;
    }

    /**
     * Null until a result is set or the task ends.
     */
    public TaskResult getTaskResult() {
        return taskResult;
    }

    public void setTaskResult(int code, Object info) {
        taskResult = new TaskResult(code, info);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * What the task works on, for dialogs and menus ("source", "target"); tasks that have a source
     * or target add them.
     */
    public JSONObject summary() {
        return new JSONObject();
    }

    public boolean canCancel() {
        return true;
    }

    public boolean canHide() {
        return true;
    }

    public boolean canPause() {
        return false;
    }

    public void execute() {
        execute(true);
    }

    /**
     * Starts the task on a new thread, or with async false runs it on this one and returns when
     * it has ended. A task runs once.
     */
    public void execute(boolean async) {
        synchronized (lock) {
            if (status != 1 || !unfinished.add(this)) {
                return;
            }
        }
        TaskList.add(this);
        if (async) {
            new Thread(new TaskRunner(this), "task-" + taskId).start();
        } else {
            run();
        }
    }

    final void run() {
        BackgroundTask outer = current.get();
        current.set(this);
        setTaskStatus(2);
        boolean done = false;
        try {
            done = task();
        } catch (RuntimeException e) {
            e.printStackTrace();
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
        } finally {
            current.set(outer);
        }
        if (taskResult == null) {
            setTaskResult(done ? 0 : stopRequested ? 1 : 10000, null);
        }
        unfinished.remove(this);
        setTaskStatus(done ? 4 : 5);
        postTask();
        for (TaskPostListener listener : postListeners) {
            listener.onTaskFinished(this, done);
        }
    }

    /**
     * Runs once the task has ended and its listeners were told.
     */
    protected void postTask() {
    }

    private void setTaskStatus(int newStatus) {
        int old = status;
        status = newStatus;
        for (OperationListener listener : statusListeners) {
            listener.onTaskStatusChanged(this, old, newStatus);
        }
    }

    /**
     * Asks the task to stop at its next step; it also ends a pause or a wait for an answer.
     */
    public void requestStop() {
        stopRequested = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Asks a running task that canPause() to wait at its next step.
     */
    public void requestPause() {
        if (canPause() && status == 2) {
            pauseRequested = true;
            setTaskStatus(3);
        }
    }

    public void requestResume() {
        if (status == 3) {
            // running again before the work goes on, which may end it at once
            setTaskStatus(2);
            synchronized (lock) {
                pauseRequested = false;
                lock.notifyAll();
            }
        }
    }

    /**
     * Called by the work between steps: waits while the task is paused, then says whether it
     * must stop.
     */
    public boolean taskStopped() {
        synchronized (lock) {
            while (pauseRequested && !stopRequested) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return true;
                }
            }
        }
        return stopRequested;
    }

    // ---- progress

    public void addProgressListener(TaskProgressListener listener) {
        if (listener != null && !progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void addProgressListeners(List<TaskProgressListener> listeners) {
        for (TaskProgressListener listener : listeners) {
            addProgressListener(listener);
        }
    }

    public void removeProgressListener(TaskProgressListener listener) {
        progressListeners.remove(listener);
    }

    public List<TaskProgressListener> getProgressListeners() {
        return progressListeners;
    }

    protected void onProgress(TaskProgressInfo info) {
        for (TaskProgressListener listener : progressListeners) {
            listener.onProgress(this, info);
        }
    }

    public void addTaskStatusChangeListener(OperationListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeTaskStatusChangeListener(OperationListener listener) {
        statusListeners.remove(listener);
    }

    public void addPostListener(TaskPostListener listener) {
        postListeners.add(listener);
    }

    // ---- questions to the user

    /**
     * A new listener is also given the question the task is waiting on, if any.
     */
    public void setTaskDecisionListener(TaskEventListener listener) {
        TaskEvent pending;
        synchronized (lock) {
            decisionListener = listener;
            pending = pendingEvent;
        }
        if (listener != null && pending != null) {
            listener.onTaskEvent(this, pending);
        }
    }

    /**
     * Puts the event to the decision listener and waits until it is answered or the task is
     * stopped; without a listener it comes back unanswered.
     */
    protected TaskEvent getDecision(TaskEvent event) {
        TaskEventListener listener;
        synchronized (lock) {
            listener = decisionListener;
            if (listener == null || stopRequested) {
                return event;
            }
            pendingEvent = event;
        }
        listener.onTaskEvent(this, event);
        synchronized (lock) {
            while (pendingEvent == event && !stopRequested) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            if (pendingEvent == event) {
                pendingEvent = null;
            }
        }
        return event;
    }

    /**
     * Asks for write access to path on the storage named storageName (TreeAuthEvent): whether a
     * tree was granted. Without it the task ends, cancelled.
     */
    protected boolean askTreeAccess(String storageName, String path) {
        TreeAuthEvent event = new TreeAuthEvent(storageName, path);
        getDecision(event);
        if (event.result == 4 && event.treeUri != null && !taskStopped()) {
            return true;
        }
        if (getTaskResult() == null) {
            setTaskResult(1, null);
        }
        return false;
    }

    /**
     * Asks with a new event of the given kind.
     */
    protected <T extends TaskEvent> T getDecision(Class<T> type) {
        try {
            T event = type.newInstance();
            getDecision((TaskEvent) event);
            return event;
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void sendMessage(int msg, Object... obj) {
        handleMessage(msg, obj);
    }

    /**
     * Message 5: the event in obj[0] is answered.
     */
    public void handleMessage(int msg, Object... obj) {
        if (msg == 5) {
            synchronized (lock) {
                if (pendingEvent != null && pendingEvent == obj[0]) {
                    pendingEvent = null;
                    lock.notifyAll();
                }
            }
        }
    }
}
