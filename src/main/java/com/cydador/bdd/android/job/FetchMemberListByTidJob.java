/*
 * Persistent, network-requiring job that downloads the member cache list of one group (tid) and
 * passes it to JobApi for caching. The constructor tags the params with a per-tid tag, the same
 * string identifyTag returns. onRun stops early on an empty tid or a business group, calls the
 * member API synchronously, and stops again when no list came back. Otherwise it builds
 * cache-queue params carrying this job's information and calls cacheMemberListByTid. Failures are
 * retried through CommonRetryConstraintFactory with no run-count cap.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListArgData;
import com.belvalia.bdd.api.android.resource.BDD899MRsc;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FetchMemberListByTidJob extends MonitorJob {
    private static final Logger logger = LoggerFactory.getLogger(FetchMemberListByTidJob.class);
    private static final String TAG = "FetchMemberListByTidJob";
    private final String tid;
    private final int numOfMember;

    public FetchMemberListByTidJob(MonitorJobParams params, String tid, int numOfMember) {
        super(params.addTags(getIdentifyTag(tid)).setRequiresNetwork(true).setPersistent(true));
        this.tid = tid;
        this.numOfMember = numOfMember;
    }

    /**
     * The tag is TAG plus an underscore plus the tid, so tid "t42" gives
     * "FetchMemberListByTidJob_t42". A null tid yields the suffix "null".
     */
    private static String getIdentifyTag(String tid) {
        return TAG + "_" + tid;
    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();

        if (StringUtil.isEmpty(tid)) {
            logger.warn("incorrect input parameter : " + tid);
            return;
        }

        TenantUserMapExtGetMemberCacheDataListArgData argData = new TenantUserMapExtGetMemberCacheDataListArgData();
        argData.tid = tid;
        Ids ids = new Ids()
                .tid(tid);

        CoreApplication_.getInstance();
        //如果是bizGroup，就不應該在這邊做呼叫這隻API
        GroupDao_ groupDao = GroupDao_.getInstance_(getApplicationContext());
        if (groupDao.isBizGroup(tid))
            return;

        BDD899MRsc objApi = RestRscHolder.getObjectMap(BDD899MRsc.class);
        RestResult<SkyListWrapper<MemberCacheInfoData>> restResult = objApi.getMemberCacheDataListSync(argData, ids);
        // The entity is read without checking isSuccess. A null wrapper or null list below is the
        // only stop, so an empty list still goes on to caching.
        SkyListWrapper<MemberCacheInfoData> memberListWrapper = restResult.getEntity();

        if (memberListWrapper == null || memberListWrapper.getList() == null)
            return;

        MonitorJobManager jobManager = JobManagerHolder_.getInstance_(CoreApplication_.getInstance()).getCacheJobManager();
        MonitorJobParams params = new MonitorJobParams(getPriority(), jobManager.getId(), getReason());
        // Copies this job's information map into the cache params so the follow-up work carries
        // the same info.
        params.putAllInfos(getInformation());
        JobApi_.getInstance_(CoreApplication_.getInstance()).cacheMemberListByTid(params, tid, memberListWrapper.getList());
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return new CommonRetryConstraintFactory(throwable, runCount).create(getApplicationContext());
    }

    @Override
    public String toString() {
        return getToStringHelper()
                .add("tid", tid)
                .toString();
    }

    @Override
    public String identifyTag() {
        return getIdentifyTag(tid);
    }

    @Override
    protected int getRetryLimit() {
        // Integer.MAX_VALUE leaves retries bounded only by the retry constraint.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
