/*
 * Unchecked, carrying only a message and no cause.
 */
package com.evtevex.utils.exception;

/** An error the app raises itself; request subscribers end without a callback on it. */
public class MeetException extends RuntimeException {
    public MeetException(String message) {
        super(message);
    }
}
