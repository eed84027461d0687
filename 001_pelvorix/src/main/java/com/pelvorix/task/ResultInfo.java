package com.pelvorix.task;

/**
 * The message to show for a task's result, and the error behind it if any.
 */
public class ResultInfo {
    public final String message;
    public final Throwable exception;

    public ResultInfo(String message, Throwable exception) {
        this.message = message;
        this.exception = exception;
    }
}
