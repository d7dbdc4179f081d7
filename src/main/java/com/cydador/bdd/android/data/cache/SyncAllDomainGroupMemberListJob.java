/*
 * A job-queue job that asks the shared CacheRevampUtil to sync the group member lists of all
 * domains. It is built with priority 1, needs a network connection and is persistent. Any
 * exception cancels it rather than retrying it.
 */
package com.cydador.bdd.android.data.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.ralvovo.ama.CoreApplication_;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class SyncAllDomainGroupMemberListJob extends Job {
    private static final Logger logger = LoggerFactory.getLogger(SyncAllDomainGroupMemberListJob.class);

    protected SyncAllDomainGroupMemberListJob() {
        super(SyncAllDomainGroupMemberListJob.buildParams());
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        logger.debug("onRun() called");
        CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;
        cacheRevampUtil.syncAllDomainsGroupMemberList();
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Returning CANCEL drops the job on the first throwable, whatever runCount and maxRunCount
        // are.
        return RetryConstraint.CANCEL;
    }

    private static Params buildParams() {
        Params params = new Params(1);
        params.setRequiresNetwork(true);
        // The queue stores persistent jobs so that they survive a process restart.
        params.setPersistent(true);
        return params;
    }
}
