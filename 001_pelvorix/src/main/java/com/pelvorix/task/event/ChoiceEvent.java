package com.pelvorix.task.event;

/**
 * One of several choices; result is the index of the one taken.
 */
public class ChoiceEvent extends TaskEvent {
    public final String[] choices;

    public ChoiceEvent(String[] choices) {
        super(6);
        this.choices = choices;
    }
}
