/*
 * Job queued at the highest possible priority and tagged with its monitor manager id. When added,
 * it invalidates the cache of that id's job manager. Its tag reads "StartJob_m1" for id "m1", and
 * cancellation does nothing.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.cydador.bdd.android.service.JobManagerHolder_;

public class StartJob extends MonitorJob {

    public StartJob(String monitorManagerId) {
        super(new MonitorJobParams(Integer.MAX_VALUE, monitorManagerId, "StartJob"));
    }

    @Override
    public String identifyTag() {
        return "StartJob_" + getMonitorManagerId();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public void onAdded() {
        JobManagerHolder_.getInstance_(getApplicationContext()).getOrCreateJobManager(getMonitorManagerId()).invalidedCache();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
