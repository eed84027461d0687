package com.pelvorix.task;

/**
 * How a task ended: resultCode 0 done, 1 stopped by the user, 12 no space left, 13/14 a folder
 * copied/moved into itself, 16 the target exists, 10000 another failure; info tells more (often
 * a ResultInfo).
 */
public class TaskResult {
    public final int resultCode;
    public final Object info;

    public TaskResult(int resultCode, Object info) {
        this.resultCode = resultCode;
        this.info = info;
    }
}
