/*
 * Persistent job that needs no network. It stores one did's pending request info, group requests
 * first and then buddy requests, and then broadcasts a social request list update. Any throwable
 * cancels it, and the broadcast only goes out after both writes return.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MyProcReqInfoData;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyReqDao;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;

public class CacheMyProcReqInfoJob extends MonitorJob {
    public static final String TAG = "CacheMyProcReqInfoJob";

    private final String did;

    private final MyProcReqInfoData data;

    public CacheMyProcReqInfoJob(MonitorJobParams _jobParams, String did, MyProcReqInfoData myProcReqInfoData) {
        // The tag is TAG plus the did, the same string identifyTag returns, so jobs for one did
        // share a tag.
        super(_jobParams.setRequiresNetwork(false)
                .addTags(getIdentifyTag(did))
                .setPersistent(true));

        this.did = did;
        this.data = myProcReqInfoData;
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
        BuddyReqDao buddyReqDao = BuddyReqDao_.getInstance_(application);

        // The same data object is handed to both DAOs in this order. If the group write throws,
        // the buddy write and the broadcast never run.
        groupDao.cacheGroupReqInfoData(did, data);
        buddyReqDao.cacheBuddyReqInfoData(did, data);

        // Each run allocates a new broadcast id for the did's request list update.
        CacheUpdatedActionHelper.broadcastSocialReqListUpdate(
                application,
                CacheUpdatedActionHelper.nextBroadcastId(application),
                did, 1, 1);
    }


    @Override
    protected void onCancel(int _cancelReason, Throwable _throwable) {

    }
}
