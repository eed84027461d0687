package com.pelvorix.task.event;

/**
 * A question a task puts to its user and waits on. type tells which (1 file conflict, 4 privacy,
 * 6 choice, 7 input, 8 input with an alternate text, 9 storage access, 10 ADB install failure);
 * the answer goes into result (3 cancels) and, when it holds for all the items to come,
 * applyToAll.
 */
public class TaskEvent {
    public final int type;
    public int result;
    public boolean applyToAll;

    public TaskEvent(int type) {
        this.type = type;
    }
}
