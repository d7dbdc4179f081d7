/*
 * Persistent job that needs no network and writes one did's full social info snapshot into the
 * local cache through CacheRevampUtil. Any throwable cancels the job instead of rescheduling it.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.belvalia.bdd.api.android.data.MyFullSocialInfoData;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;

public class CacheFullSocialInfoJob extends MonitorJob {

    /**
     * Class.toString() yields "class " followed by the fully qualified name. The tag therefore
     * carries that prefix, and every instance shares the same tag.
     */
    private static final String TAG = CacheFullSocialInfoJob.class.toString();

    private final MyFullSocialInfoData data;

    private final String did;

    public CacheFullSocialInfoJob(MonitorJobParams _jobParams, String _timeStamp, MyFullSocialInfoData _data, String _did) {
        super(_jobParams.addTags(TAG).setRequiresNetwork(false).setPersistent(true));

        this.data = _data;
        this.did = _did;
    }


    @Override
    public String identifyTag() {
        return TAG;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable _throwable, int _runCount, int _maxRunCount) {
        // Returns CANCEL for every throwable, so a failed cache write is never rerun.
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        super.onRun();

        CacheRevampUtil.INSTANCE.cacheMyFullSocialInfo(did, data);

    }

    @Override
    protected void onCancel(int _cancelReason, Throwable _throwable) {

    }
}
