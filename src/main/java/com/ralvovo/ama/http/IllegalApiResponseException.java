/*
 * Unchecked exception with the usual four constructors, so it can be thrown through code that does
 * not declare it.
 */
package com.ralvovo.ama.http;

public class IllegalApiResponseException extends RuntimeException {
    /**
     * A fixed id keeps the serialized form of the exception stable across builds.
     */
    private static final long serialVersionUID = 1937365028313484475L;

    public IllegalApiResponseException() {
        super();
    }

    public IllegalApiResponseException(String detailMessage) {
        super(detailMessage);
    }

    public IllegalApiResponseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public IllegalApiResponseException(Throwable throwable) {
        super(throwable);
    }

}
