/*
 * Persistent, network-requiring job that fetches member cache data for several groups in one
 * request and queues a cache job for the result. The groups map is keyed by tid with a member
 * count per tid. Its keys form the request list, and its counts are summed to judge whether a 304
 * response already matches what is held. The tag is computed in buildParams and parked in the
 * static cachedTag, because a field cannot be set before the super call; the constructor copies it
 * afterwards.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListByTidsArgData;
import com.belvalia.bdd.api.android.resource.BDD899MRsc;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.google.common.collect.Lists;
import com.google.common.hash.Hashing;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FetchMemberListByTidListJob extends MonitorJob {
    private static final String TAG = "FetchMemberListByTidListJob";
    private final TreeMap<String, Integer> groups;
    private String identifyTag;
    /**
     * Holds the tag from the most recent buildParams call so the constructor can copy it. It is
     * static and shared by all instances.
     */
    private static String cachedTag;

    public FetchMemberListByTidListJob(MonitorJobParams params, TreeMap<String, Integer> groups) {
        super(buildParams(params, groups));
        this.groups = groups;
        identifyTag = cachedTag;
    }

    private static MonitorJobParams buildParams(MonitorJobParams params, TreeMap<String, Integer> groups) {
        cachedTag = genIdentifyTag(groups);
        return params.setRequiresNetwork(true).addTags(cachedTag).setPersistent(true);
    }

    @Override
    public String identifyTag() {
        // When the field is still null, the tag is recomputed from groups. It matches the job tag
        // because both come from genIdentifyTag.
        if (identifyTag == null) {
            identifyTag = genIdentifyTag(groups);
        }
        return identifyTag;
    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();

        ArrayList<String> tids = Lists.newArrayList(groups.keySet());
        if (tids.isEmpty()) {
            return;
        }

        TenantUserMapExtGetMemberCacheDataListByTidsArgData argData = new TenantUserMapExtGetMemberCacheDataListByTidsArgData();
        argData.tids = tids;

        BDD899MRsc objApi = RestRscHolder.getObjectMap(BDD899MRsc.class);
        RestResult<SkyListWrapper<MemberCacheInfoData>> restResult = objApi.getMemberCacheDataListByTidsSync(argData, null);
        SkyListWrapper<MemberCacheInfoData> memberListWrapper = restResult.getEntity();

        if (memberListWrapper == null || memberListWrapper.getList() == null)
            return;

        int totalCount = 0;
        for (Integer count : groups.values())
            totalCount += count;
        List<MemberCacheInfoData> data = memberListWrapper.getList();

        // A 304 whose list size equals the summed counts counts as no change, and nothing is
        // cached. For example, counts 3 and 5 with 8 returned items stop here, while 7 items still
        // go to caching.
        if (restResult.getStatus() == 304 && totalCount == data.size())
            return;

        MonitorJobManager jobManager = JobManagerHolder_.getInstance_(CoreApplication_.getInstance()).getCacheJobManager();
        MonitorJobParams params = new MonitorJobParams(getPriority(), jobManager.getId(), getReason());
        jobManager.addJobInBackground(new CacheMemberListByTidListJob(params, tids, data));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return new CommonRetryConstraintFactory(throwable, runCount).create(getApplicationContext());
    }

    /**
     * TreeMap keys iterate in sorted order, so the same tid set always gives the same tag. The
     * tids are joined without a separator and hashed with murmur3_32 in the default charset, so
     * the tag depends only on the concatenated text.
     */
    private static String genIdentifyTag(TreeMap<String, Integer> groups) {
        StringBuffer sb = new StringBuffer();
        for (String tid : groups.keySet()) {
            sb.append(tid);
        }
        return TAG + "_" + Hashing.murmur3_32().hashString(sb.toString(), Charset.defaultCharset()).toString();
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
