/*
 * Persistent, network-bound job that fetches one group's comprehensive data by tid over REST and
 * caches it. When any photo URL changed, it clears that group's cached images, then broadcasts a
 * group update. A 304 response or incomplete data ends the run without writing anything. Failures
 * are retried or cancelled by CommonRetryConstraintFactory, and a cancellation caused by a
 * RestException is reported with code "526".
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.service.AssertReportService;
import com.google.common.base.Objects;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;

public class FetchAndSaveGroupByTidJob extends MonitorJob {

    private static String TAG = "FetchAndSaveGroupByTidJob";

    private final String tid;

    public FetchAndSaveGroupByTidJob(MonitorJobParams _jobParams, String _tid) {
        // The tag is TAG plus the tid, matching identifyTag. For example, tid "T1" gives
        // "FetchAndSaveGroupByTidJob_T1".
        super(_jobParams.addTags(getIdentifyTag(_tid)).setRequiresNetwork(true).setPersistent(true));
        this.tid = _tid;
    }

    private static String getIdentifyTag(String tid) {
        return TAG + "_" + tid;
    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();

        TenantExtGetGroupComprehensiveDataByTidArgData argData = new TenantExtGetGroupComprehensiveDataByTidArgData();
        argData.tid = tid;

        CoreApplication application = CoreApplication_.getInstance();

        // Synchronous call made on the job thread; a thrown RestException goes to
        // shouldReRunOnThrowable.
        RestResult<MobDispGroupData> restResult = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTidSync(argData, null);

        // HTTP 304 Not Modified leaves the cached group as it is: nothing is written and nothing
        // is broadcast.
        if (restResult.getStatus() == 304)
            return;

        MobDispGroupData data = restResult.getEntity();
        // The entity, its groupInfos and its groupType must all be non-null. Otherwise the job
        // returns without caching or broadcasting.
        if (data == null || data.groupInfos == null || data.groupType == null) {
            return;
        }

        // The old row is read before cacheGroup overwrites it, so the photo comparison sees the
        // previous URLs. Swapping these two lines would compare the new group with itself.
        Group oldGroup = GroupDao_.getInstance_(application).queryForId(tid);
        Group group = CacheRevampUtil.INSTANCE.cacheGroup(data);

        long broadcastId = CacheUpdatedActionHelper.nextBroadcastId(application);
        if (isPhotoChanged(oldGroup, group)) {
            // Clears cached images stored under the "group" key for this tid, so views reload the
            // new photo.
            BDDImageLoader.keepClearCache("group", tid);
        }

        CacheUpdatedActionHelper.broadcastGroupUpdate(
                application, broadcastId, tid, 1, 1);
    }

    private boolean isPhotoChanged(Group oldGroup, Group group) {
        // Returns false for the same reference, including both being null. A missing old row, as
        // on the first fetch, counts as changed, and so does a null result from cacheGroup.
        if (oldGroup == group)
            return false;

        if (oldGroup == null)
            return true;

        if (group == null)
            return true;

        // A difference in any one of the five photo URLs counts as a change; Objects.equal treats
        // two nulls as equal.
        if (!Objects.equal(oldGroup.photoUrl, group.photoUrl)
                || !Objects.equal(oldGroup.photoLargeUrl, group.photoLargeUrl)
                || !Objects.equal(oldGroup.photoMediumUrl, group.photoMediumUrl)
                || !Objects.equal(oldGroup.photoSmallUrl, group.photoSmallUrl)
                || !Objects.equal(oldGroup.photoTinyUrl, group.photoTinyUrl)) {

            return true;
        }

        return false;
    }

    @Override
    protected void onCancel(int _cancelReason, Throwable _throwable) {
        // Only RestException causes are reported; any other cancellation reason passes silently.
        if (_throwable instanceof RestException) {
            AssertReportService.report(getApplicationContext(), (Exception) _throwable, "526", getInformation());
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable _throwable, int _runCount, int _maxRunCount) {
        // A new factory is built per failure because the factory holds the retry flag that this
        // decision depends on.
        return new CommonRetryConstraintFactory(_throwable, _runCount).create(getApplicationContext());
    }

    @Override
    public String identifyTag() {
        return getIdentifyTag(tid);
    }

    @Override
    public void onAdded() {

    }
}
