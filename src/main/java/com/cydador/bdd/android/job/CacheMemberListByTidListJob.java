/*
 * Persistent job that batch-writes members covering several tids in one call and announces the
 * written rows. Unlike the single-tid job, it sends no group broadcast. Its tag comes from a hash
 * of the concatenated tids. That tag is added to the params before the superclass constructor
 * runs, and the instance field holds the same tag.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.google.common.base.MoreObjects;
import com.google.common.hash.Hashing;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;

import java.nio.charset.Charset;
import java.util.List;

public class CacheMemberListByTidListJob extends MonitorJob {

    private static String TAG = "CacheMemberListByTidListJob";

    /**
     * Holds the tag last computed by buildParams; the constructor computes its own tag rather than
     * reading this shared value.
     */
    private static String cachedTag;

    private final List<MemberCacheInfoData> list;

    private final List<String> tidList;

    private String identifyTag;

    public CacheMemberListByTidListJob(MonitorJobParams _jobParams, List<String> tidList, List<MemberCacheInfoData> _list) {
        // buildParams is static because it runs inside the super(...) call, before any instance
        // field can be set.
        super(buildParams(_jobParams, tidList));
        this.list = _list;
        this.tidList = tidList;
        // Computes the same tag that buildParams added for this instance.
        this.identifyTag = genIdentifyTag(tidList);
    }

    private static MonitorJobParams buildParams(MonitorJobParams _jobParams, List<String> tidList) {
        // The assignment inside the argument stores the tag in the static field as a side effect.
        // Each construction overwrites whatever value was there before.
        return _jobParams.addTags(cachedTag = genIdentifyTag(tidList)).setPersistent(true);
    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();

        // A null list ends the run without touching the DAO or sending an announcement.
        if (list == null)
            return;

        CoreApplication application = CoreApplication_.getInstance();

        MemberDao memberDao = MemberDao_.getInstance_(application);

        List<Member> ms = memberDao.batchCacheMembers(list);

        CacheRevampUtil cru = CacheRevampUtil.INSTANCE;
        cru.announceMembersCacheUpdateEvent(ms);

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable _throwable, int _runCount, int _maxRunCount) {
        return RetryConstraint.CANCEL;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("tidListCount", tidList == null ? 0 : tidList.size())
                .add("memberCount", list != null ? list.size() : 0)
                .toString();
    }

    @Override
    public String identifyTag() {
        // Recomputes the tag on demand when the field is unset, giving the same value the
        // constructor would.
        if (identifyTag == null)
            identifyTag = genIdentifyTag(tidList);

        return identifyTag;
    }

    private static String genIdentifyTag(List<String> tidList) {
        StringBuffer sb = new StringBuffer();

        // tidList must be non-null, or the loop throws. The tids are joined without a separator,
        // so ["ab","c"] and ["a","bc"] both give "abc" and the same tag, while order matters:
        // ["a","b"] and ["b","a"] differ.
        for (String tid: tidList) {
            sb.append(tid);
        }

        // Guava's HashCode.toString gives the 32-bit hash as 8 lowercase hex characters. The tag
        // is therefore "CacheMemberListByTidListJob_" followed by 8 hex digits. The bytes fed to
        // the hash depend on the platform default charset.
        return TAG + "_" + Hashing.murmur3_32().hashString(sb.toString(), Charset.defaultCharset());
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int _cancelReason, Throwable _throwable) {

    }
}
