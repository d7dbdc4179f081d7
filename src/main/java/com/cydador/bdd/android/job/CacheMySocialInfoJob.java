/*
 * Persistent job that needs no network. It caches one did's groups and buddies from a single
 * MySocialInfoData, then broadcasts the updated groups and the updated buddies separately. Any
 * throwable cancels it, so a failure in either write also suppresses both broadcasts.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MySocialInfoData;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;

import java.util.ArrayList;

public class CacheMySocialInfoJob extends MonitorJob {
    public static final String TAG = "CacheMySocialInfoJob";

    private final String did;

    private final MySocialInfoData data;

    public CacheMySocialInfoJob(MonitorJobParams _jobParams, String did, MySocialInfoData mySocialInfoData) {
        // The tag is TAG plus the did, matching identifyTag, so jobs for one did share a tag.
        super(_jobParams.setRequiresNetwork(false)
                .addTags(getIdentifyTag(did))
                .setPersistent(true));

        this.did = did;
        this.data = mySocialInfoData;
    }

    @Override
    public String identifyTag() {
        return getIdentifyTag(did);
    }

    private static String getIdentifyTag(String did) {
        return TAG + "_" + did;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable _throwable, int _runCount, int _maxRunCount) {
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();

        CoreApplication application = CoreApplication_.getInstance();

        GroupDao groupDao = GroupDao_.getInstance_(application);
        BuddyDao buddyDao = BuddyDao_.getInstance_(application);

        // data.groupInfo and data.buddyInfo are read directly, so data must be non-null. The
        // groups are cached before the buddies, and if the group write throws, the buddy write
        // never happens.
        ArrayList<Group> groups = groupDao.cacheGroupInfoData(data.groupInfo, did);
        ArrayList<Buddy> buddies = buddyDao.cacheBuddyInfoData(data.buddyInfo, did);

        // The two nextBroadcastId calls give each broadcast its own id. Groups are announced
        // before buddies, each carrying the rows the DAOs returned.
        CacheUpdatedActionHelper.broadcastGroupsUpdated(application, CacheUpdatedActionHelper.nextBroadcastId(application), groups);
        CacheUpdatedActionHelper.broadcastBuddiesUpdated(application, CacheUpdatedActionHelper.nextBroadcastId(application), buddies);
    }


    @Override
    protected void onCancel(int _cancelReason, Throwable _throwable) {

    }
}
