package com.pelvorix.task.decision;

import com.pelvorix.task.event.InputPromptEvent;

/**
 * Asks for the password of encrypted files: text is the password, option how to decrypt.
 */
public class PasswordDecision extends InputPromptEvent {
}
