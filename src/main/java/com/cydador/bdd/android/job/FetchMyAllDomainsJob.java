/*
 * Persistent, network-requiring job whose run delegates to DomainDao.INSTANCE.syncWithServer. The
 * fixed TAG is both the job tag and identifyTag, so every instance shares one tag. Failures are
 * retried via CommonRetryConstraintFactory with no run-count cap.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.CoreApplication_;

public class FetchMyAllDomainsJob extends MonitorJob {

    private static final String TAG = "FetchMyAllDomainsJob";

    public FetchMyAllDomainsJob(MonitorJobParams params) {
        super(params.addTags(TAG).setRequiresNetwork(true).setPersistent(true));
    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();
        CoreApplication_.getInstance();
        // Any exception from the sync propagates to the job queue, which then consults
        // shouldReRunOnThrowable.
        DomainDao.INSTANCE.syncWithServer();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return new CommonRetryConstraintFactory(throwable, runCount).create(getApplicationContext());
    }

    @Override
    public String toString() {
        return getToStringHelper()
                .toString();
    }

    @Override
    public String identifyTag() {
        return TAG;
    }

    @Override
    protected int getRetryLimit() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
