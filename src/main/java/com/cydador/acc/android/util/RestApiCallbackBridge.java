package com.cydador.acc.android.util;

import android.os.Handler;
import android.os.Looper;

import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.http.RestApiCallback;

/**
 * Lets a RestApiCallback (for example a BaseRestApiCallback) receive the result of an Async
 * resource call: the background result is handed on as the older client did, a success as the
 * result and a failure as its RestException, together with a handler on the main thread.
 */
public class RestApiCallbackBridge<T> implements OkHttpApiCallback<T> {

    private final RestApiCallback<T> callback;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public RestApiCallbackBridge(RestApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onRestApiCall(CallWrapper call) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResultBG(RestResult<T> result) {
        if (result != null && result.isSuccess()) {
            callback.onResultBG(uiHandler, result, null);
        } else {
            callback.onResultBG(uiHandler, null, result == null ? null : result.getRestException());
        }
    }

    @Override
    public void onSuccess(RestResult<T> result) {
    }

    @Override
    public void onFailed(RestResult<T> result) {
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public void onFinished() {
    }
}
