/*
 * Fetches the user's full social info for a wid and an optional did, then hands fresh results to a
 * separate cache job. onRun builds the Ids and forces a fresh fetch while cache migration is
 * pending. It then calls the API synchronously and queues a CacheFullSocialInfoJob on the cache
 * job manager, using this job's priority and reason, only when the call succeeded and the result
 * did not come from cache. Failed runs are retried as CommonRetryConstraintFactory decides.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MyFullSocialInfoData;
import com.belvalia.bdd.api.android.resource.BDD800MRsc;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

public class FetchFullSocialInfoJob extends MonitorJob {
    public static final String TAG = FetchFullSocialInfoJob.class.toString();

    private String wid;
    private final String did;

    /**
     * The two-argument form leaves did null, so the request Ids carry only the wid.
     */
    public FetchFullSocialInfoJob(MonitorJobParams params, String wid) {
        this(params, null, wid);
    }

    public FetchFullSocialInfoJob(MonitorJobParams params, String did, String wid) {
        super(params);
        this.wid = wid;
        this.did = did;
    }

    @Override
    public String identifyTag() {
        return TAG;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return new CommonRetryConstraintFactory(throwable, runCount).create(getApplicationContext());
    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();
        Ids ids = new Ids().did(did).wid(wid);

        // While cache migration is pending the request skips any cached result.
        if (CacheRevampUtil.INSTANCE.needMigration()) {
            // migration 開始資料 loading 時要是 fresh
            ids.setForceRetrieve(true);
        }

        BDD800MRsc objApi = RestRscHolder.getObjectMap(BDD800MRsc.class);
        final RestResult<MyFullSocialInfoData> restResult = objApi.getMyFullSocialInfoSync(ids);

        // Cached results are skipped so the cache job only rewrites data that came from the
        // server. A failed call queues nothing, and the method still returns normally.
        if (restResult.isSuccess() && !restResult.isCachedResult()) {
            MonitorJobManager jobManager = JobManagerHolder_.getInstance_(CoreApplication_.getInstance()).getCacheJobManager();
            MonitorJobParams params = new MonitorJobParams(getPriority(), jobManager.getId(), getReason());
            jobManager.addJobInBackground(new CacheFullSocialInfoJob(params, wid, restResult.getEntity(), did));
        }
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
