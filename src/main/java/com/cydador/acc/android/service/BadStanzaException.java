/*
 * Checked exception that carries another throwable as its cause.
 */
package com.cydador.acc.android.service;

public class BadStanzaException extends Exception {
    public BadStanzaException(final Throwable throwable) {
        super(throwable);
    }
}
