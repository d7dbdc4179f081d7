/*
 * Adapts Callback so results arrive on the UI thread: call posts callOnUi with the result through
 * UiThreadExecutor with no delay.
 */
package com.ralvovo.ama.util;

import org.androidannotations.api.UiThreadExecutor;

public abstract class UiCallback<T> implements Callback<T> {

    @Override
    public void call(final T result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                callOnUi(result);
            }
        }, 0L);
    };

    public abstract void callOnUi(T result);
}
