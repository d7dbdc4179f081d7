/*
 * Persistent, network-requiring job that fetches MySocialInfoData for one did and queues
 * CacheMySocialInfoJob on the cache job manager. The per-did tag (TAG, an underscore, then did) is
 * both the job tag and identifyTag. onRun returns without queuing on a failed call or on a 304
 * with no entity. Otherwise it forwards the entity with this job's priority and reason.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MySocialInfoData;
import com.belvalia.bdd.api.android.resource.BDD800MRsc;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

public class FetchMySocialInfoJob extends MonitorJob {

    public static final String TAG = "FetchMySocialInfoJob";

    private final String did;

    public FetchMySocialInfoJob(MonitorJobParams params, String did) {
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
        // The application instance is fetched once and reused to reach JobManagerHolder_.
        CoreApplication app = CoreApplication_.getInstance();

        Ids ids = new Ids().did(did);

        BDD800MRsc objApi = RestRscHolder.getObjectMap(BDD800MRsc.class);
        RestResult<MySocialInfoData> restResult = objApi.getMySocialInfoSync(ids);
        if (!restResult.isSuccess()) {
            return;
        }

        MySocialInfoData data = restResult.getEntity();
        // Only the 304-with-no-entity case is skipped. A non-304 success with a null entity still
        // queues the cache job with null data, and a 304 that carries data is cached too.
        if (restResult.getStatus() == 304 && data == null) {
            return;
        }

        MonitorJobManager jobManager = JobManagerHolder_.getInstance_(app).getCacheJobManager();
        MonitorJobParams params = new MonitorJobParams(getPriority(), jobManager.getId(), getReason());
        jobManager.addJobInBackground(new CacheMySocialInfoJob(params, did, data));
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
