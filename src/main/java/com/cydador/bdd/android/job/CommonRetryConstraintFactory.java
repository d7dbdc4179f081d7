/*
 * Turns a job failure into a retry decision. SkyServiceUtil.handleException classifies the
 * exception and calls back into a handler that records whether that category is worth retrying.
 * Network and system-maintenance errors get an exponential backoff; everything else, including
 * non-Exception throwables such as Errors, is cancelled. Callers such as FetchAndSaveGroupByTidJob
 * build a fresh factory per failure.
 */
package com.cydador.bdd.android.job;

import android.content.Context;

import com.birbit.android.jobqueue.RetryConstraint;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.SkyServiceUtil;

public class CommonRetryConstraintFactory {

    private RetryConstraintSkyServiceCallback exceptionHandler = new RetryConstraintSkyServiceCallback();

    private Throwable throwable;

    private int runCount;

    public CommonRetryConstraintFactory(Throwable throwable, int runCount) {
        this.throwable = throwable;
        this.runCount = runCount;
    }

    public RetryConstraint create(Context context) {
        // Errors and other throwables that are not Exceptions skip classification and fall through
        // to CANCEL.
        if (throwable instanceof Exception) {
            // The flag is read right after this call, so only a callback invoked before
            // handleException returns can affect the decision.
            SkyServiceUtil.handleException(context, (Exception) throwable, exceptionHandler, true);

            try {
                if (exceptionHandler.isLastRetryConstraint()) {
                    // The backoff delay starts at 2000 ms and grows with runCount, so later reruns
                    // wait longer.
                    return RetryConstraint.createExponentialBackoff(runCount, 2000);
                }
            } finally {
                // The finally block resets the flag even after the return above, so the handler
                // starts from false the next time create is called.
                exceptionHandler.setLastRetryConstraint(false);
            }
        }

        return RetryConstraint.CANCEL;
    }

    /**
     * Inner class with one instance per factory. Only onSystemMaintenanceException and
     * onNetworkException set the flag to true; every other callback sets it to false.
     */
    public class RetryConstraintSkyServiceCallback implements SkyServiceUtil.UtilCallback {
        private boolean lastRetryConstraint;
        @Override
        public void onSessionInvalid(RestException _e) {
            lastRetryConstraint = false;
        }

        @Override
        public void onVersionUpgrade(RestException _e) {
            lastRetryConstraint = false;
        }

        @Override
        public void onServerLogicException(RestException _e) {
            lastRetryConstraint = false;
        }

        @Override
        public void onServerRuntimeException(RestException _e) {
            lastRetryConstraint = false;
        }

        @Override
        public void onPermissionException(RestException _e) {
            lastRetryConstraint = false;
        }

        @Override
        public void onDomainOwnerLeaveException(RestException _e) {
            lastRetryConstraint = false;
        }

        @Override
        public void onSystemMaintenanceException(RestException _e) {
            lastRetryConstraint = true;
        }

        @Override
        public void onNonRestException(Exception _e) {
            lastRetryConstraint = false;
        }

        @Override
        public void onNetworkException(RestException _e) {
            lastRetryConstraint = true;
        }

        public boolean isLastRetryConstraint() {
            return lastRetryConstraint;
        }

        public void setLastRetryConstraint(boolean lastRetryConstraint) {
            this.lastRetryConstraint = lastRetryConstraint;
        }
    }
}
