/*
 * Declares the message operations that the app's implementation supplies. AmaErrorMessageUtil
 * holds one such implementation and passes its show calls to it, so shared code can show messages
 * without depending on the app.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.content.DialogInterface;

import com.ralvovo.ama.exception.RestException;

/**
 * The messages that framework code shows through AmaErrorMessageUtil; the app's ErrorMessageUtil
 * provides them.
 */
public interface AmaErrorMessageInterface {

    void showMessageByClientErrorCode(Context context, int clientErrorCode, String[] errorParams);

    void showAToastNoTrack(Context context, String str);

    void showADialogNoTrack(Context context, String str, Callback<DialogInterface> callback);

    void showDialogNoMp4CgValidate(Context context, String title, String str);

    void showRestExceptionMessage(Context context, RestException e);
}
