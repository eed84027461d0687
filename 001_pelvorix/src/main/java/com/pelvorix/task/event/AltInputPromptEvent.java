package com.pelvorix.task.event;

/**
 * A text to enter, or an alternate one; text stays null when the user cancels.
 */
public class AltInputPromptEvent extends TaskEvent {
    public String text;
    public String alternateText;

    public AltInputPromptEvent() {
        super(8);
    }
}
