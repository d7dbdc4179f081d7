/*
 * Passes message requests from shared code to one AmaErrorMessageInterface implementation kept in
 * a field. Each show method checks that field before forwarding, so callers never need a null
 * check of their own. Because the bean is a singleton, the one delegate passed to
 * setErrorMessageUtil serves every caller.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.content.DialogInterface;

import org.androidannotations.annotations.EBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lets framework code show messages through the app's ErrorMessageUtil, which the app hands over
 * at start with setErrorMessageUtil. Calls made before that are only logged.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AmaErrorMessageUtil {

    private static final Logger logger = LoggerFactory.getLogger(AmaErrorMessageUtil.class);

    /**
     * Null until setErrorMessageUtil runs. A later call replaces it, and passing null brings back
     * the warn-and-drop behaviour.
     */
    private AmaErrorMessageInterface errorMessageUtil;

    public void setErrorMessageUtil(AmaErrorMessageInterface errorMessageUtil) {
        this.errorMessageUtil = errorMessageUtil;
    }

    /**
     * Returns early when no delegate is set. The code goes into the warning, so a dropped message
     * can still be traced in the log.
     */
    public void showMessageByClientErrorCode(Context context, int clientErrorCode, String[] errorParams) {
        if (errorMessageUtil == null) {
            logger.warn("No ErrorMessageUtil set; client error code not shown: " + clientErrorCode);
            return;
        }
        errorMessageUtil.showMessageByClientErrorCode(context, clientErrorCode, errorParams);
    }

    public void showAToastNoTrack(Context context, String str) {
        if (errorMessageUtil == null) {
            logger.warn("No ErrorMessageUtil set; toast not shown: " + str);
            return;
        }
        errorMessageUtil.showAToastNoTrack(context, str);
    }

    public void showADialogNoTrack(Context context, String str, Callback<DialogInterface> callback) {
        if (errorMessageUtil == null) {
            logger.warn("No ErrorMessageUtil set; dialog not shown: " + str);
            return;
        }
        errorMessageUtil.showADialogNoTrack(context, str, callback);
    }

    /**
     * The warning joins title and text as "title: text".
     */
    public void showDialogNoMp4CgValidate(Context context, String title, String str) {
        if (errorMessageUtil == null) {
            logger.warn("No ErrorMessageUtil set; dialog not shown: " + title + ": " + str);
            return;
        }
        errorMessageUtil.showDialogNoMp4CgValidate(context, title, str);
    }
}
