/*
 * Callback that receives one async result or the error that replaced it.
 */
package com.cydador.bdd.android.util;

public interface AsyncUiCallback<Result>
{
    public void onComplete(Result result, Throwable throwable);
}
