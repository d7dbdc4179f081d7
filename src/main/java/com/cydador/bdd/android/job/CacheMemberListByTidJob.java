/*
 * Persistent job that batch-writes a member list for one tid, announces the written Member rows,
 * then broadcasts a group update for that tid. The tag added to the job params is the same string
 * identifyTag returns, so all jobs for one tid share a tag. Any throwable cancels the job.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.google.common.base.MoreObjects;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheMemberListByTidJob extends MonitorJob {
    private static final Logger logger = LoggerFactory.getLogger(CacheMemberListByTidJob.class);

    private static final String TAG = CacheMemberListByTidJob.class.getSimpleName();

    private final List<MemberCacheInfoData> list;

    private final String tid;

    public CacheMemberListByTidJob(MonitorJobParams _jobParams, String tid, List<MemberCacheInfoData> _list) {
        // The tag is the simple class name plus the tid; for example, tid "T1" gives
        // "CacheMemberListByTidJob_T1". getIdentifyTag rebuilds exactly this string later.
        super(_jobParams.addTags(getIdentifyTag(tid)).setPersistent(true));
        this.list = _list;
        this.tid = tid;
    }

    private static String getIdentifyTag(String tid) {
        return TAG + "_" + tid;
    }

    @Override
    public void onAdded() {
        logger.debug("onAdded() called");
    }

    @Override
    public void onRun() throws Throwable {
        cache();
    }

    public void cache() throws SQLException {

        // A null list makes the job a no-op: nothing is cached, announced or broadcast. An empty
        // list still goes through every step.
        if (list == null)
            return;

        CoreApplication application = CoreApplication_.getInstance();

        CacheRevampUtil cru = CacheRevampUtil.INSTANCE;
        MemberDao memberDao = MemberDao_.getInstance_(application);
        // The DAO returns the Member rows it wrote, and those rows, not the input data, are what
        // the announcement carries.
        List<Member> ms = memberDao.batchCacheMembers(list, tid);
        logger.debug("batch created or updated");
        // The announcement only happens after the batch write returns. An SQLException from the
        // DAO skips both notifications and, through shouldReRunOnThrowable, cancels the job.
        cru.announceMembersCacheUpdateEvent(ms);

        // Sends a group-level update for this tid, using a broadcast id freshly allocated for this
        // run.
        CacheUpdatedActionHelper.broadcastGroupUpdate(application, CacheUpdatedActionHelper.nextBroadcastId(application), tid, 1, 1);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable _throwable, int _runCount, int _maxRunCount) {
        return RetryConstraint.CANCEL;
    }

    @Override
    public String toString() {
        // memberCount reports 0 for a null list, so toString works on a no-op job.
        return MoreObjects.toStringHelper(this)
                .add("tid", tid)
                .add("memberCount", list == null ? 0 : list.size())
                .toString();
    }

    @Override
    public String identifyTag() {
        return getIdentifyTag(tid);
    }

    @Override
    protected void onCancel(int _cancelReason, Throwable _throwable) {

    }
}
