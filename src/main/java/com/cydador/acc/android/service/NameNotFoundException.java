/*
 * A checked exception whose four constructors pass straight through to Exception's message and
 * cause forms.
 */
package com.cydador.acc.android.service;

@SuppressWarnings("serial")
public class NameNotFoundException extends Exception {
    public NameNotFoundException() {
        super();
    }

    public NameNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public NameNotFoundException(String detailMessage,  Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NameNotFoundException(Throwable throwable) {
        super(throwable);
    }
}
