/*
 * Persistent, network-requiring job that fetches MyProcReqInfoData for one did and queues
 * CacheMyProcReqInfoJob on the cache job manager to store it. Its tag is TAG plus an underscore
 * plus the did, used both as the job tag and as identifyTag. The fetched entity is handed over
 * unchanged, with this job's priority and reason.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MyProcReqInfoData;
import com.belvalia.bdd.api.android.resource.BDD800MRsc;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

public class FetchMyProcReqInfoJob extends MonitorJob {

    public static final String TAG = "FetchMyProcReqInfoJob";

    private final String did;

    public FetchMyProcReqInfoJob(MonitorJobParams params, String did) {
        super(params.addTags(getIdentifyTag(did)).setPersistent(true).setRequiresNetwork(true));
        this.did = did;
    }

    private static String getIdentifyTag(String did) {
        return TAG + "_" + did;
    }

    @Override
    public String identifyTag() {
        return getIdentifyTag(did);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return new CommonRetryConstraintFactory(throwable, runCount).create(getApplicationContext());
    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();
        CoreApplication app = CoreApplication_.getInstance();

        Ids ids = new Ids().did(did);

        BDD800MRsc objApi = RestRscHolder.getObjectMap(BDD800MRsc.class);
        RestResult<MyProcReqInfoData> restResult = objApi.getMyProcReqInfoSync(ids);
        // Neither success nor status is checked here. Any non-null result with a non-null entity
        // is cached, and a null result or entity ends the run without error.
        if (restResult == null) {
            return;
        }

        MyProcReqInfoData data = restResult.getEntity();
        if (data == null) {
            return;
        }

        MonitorJobManager jobManager = JobManagerHolder_.getInstance_(app).getCacheJobManager();
        // The new params take this job's priority and reason but the cache manager's id.
        MonitorJobParams params = new MonitorJobParams(getPriority(), jobManager.getId(), getReason());
        jobManager.addJobInBackground(new CacheMyProcReqInfoJob(params, did, data));
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
