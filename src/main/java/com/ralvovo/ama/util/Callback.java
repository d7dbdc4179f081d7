package com.ralvovo.ama.util;

/**
 * Receives one result of type T.
 */
public interface Callback<T> {

    void call(T result);
}
