package com.pelvorix.task.event;

/**
 * A text to enter (a password, a name), with a second text and an option; text stays null when
 * the user cancels.
 */
public class InputPromptEvent extends TaskEvent {
    public String text;
    public String secondaryText;
    public int option;

    public InputPromptEvent() {
        super(7);
    }
}
