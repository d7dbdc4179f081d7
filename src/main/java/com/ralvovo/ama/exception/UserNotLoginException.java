/*
 * Unchecked IllegalStateException subtype, thrown with or without a message.
 */
package com.ralvovo.ama.exception;

public class UserNotLoginException extends IllegalStateException {

    public UserNotLoginException() {
    }

    public UserNotLoginException(final String msg) {
        super(msg);
    }
}
