/*
 * Runs as a scheduled job that reports the app's install referrer to the server once per report
 * type. The job's tag picks the type, installed or opened. The job reads the referrer
 * asynchronously and waits for it on a latch. It then posts the referrer with the device hardware
 * id, any invite link from the clipboard and the id returned by an earlier post. Preference flags
 * record which types were posted, so repeated runs skip them, and a class-wide lock keeps runs
 * from overlapping.
 */
package com.cydador.bdd.android.service;

import com.android.installreferrer.api.ReferrerDetails;
import com.belvalia.bdd.api.android.data.AndReferrerDetailReportInstallArgData;
import com.belvalia.bdd.api.android.data.InstallReportTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD898MRsc;
import com.evernote.android.job.Job;
import com.cydador.acc.android.util.FakeInvitelinkFactory_;
import com.cydador.bdd.android.util.InstallReferrerUtil;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Post the data "install referrer" to cloud for analysing
 */
public class InstallReferrerPostService extends BaseJobService {

    private static final Logger logger = LoggerFactory.getLogger(InstallReferrerPostService.class);

    /**
     * Static, so the lock is shared by every instance the creator makes, not just one job.
     */
    private static final Object threadSafeLock = new Object();

    public static final String ACTION_POST_INSTALLED = "ACTION_POST_INSTALLED";
    public static final String ACTION_POST_OPENED = "ACTION_POST_OPENED";

    public static final String TYPE_INSTALLED = "installed";
    public static final String TYPE_OPENED = "opened";

    /**
     * Lets the job framework map each of the two action tags to a fresh instance of this job.
     */
    public static final BaseJobServiceCreator JOB_CREATOR = new BaseJobServiceCreator() {
        @Override
        public Job createJob(final String tag) {
            return new InstallReferrerPostService();
        }

        @Override
        public String[] handleActions() {
            return new String[] {ACTION_POST_INSTALLED, ACTION_POST_OPENED};
        }
    };

    @Override
    protected Job.Result onRunJob(final Params params) {
        // Ensure the job is thread-safe.
        synchronized (threadSafeLock) {
            String action = params.getTag();
            logger.info("onRunJob(): action: " + action);

            FakeInvitelinkFactory_ fakeInvitelinkFactory_ = FakeInvitelinkFactory_.getInstance_(getContext());
            // Saved before the action is checked, so it happens even for empty or unknown actions.
            fakeInvitelinkFactory_.saveClipBoardToPreference();

            // Handle the action
            if (StringUtil.isNonEmpty(action)) {

                logger.debug("Got action: " + action);
                String type;
                AndReferrerDetailReportInstallArgData data = new AndReferrerDetailReportInstallArgData();

                // Setup data for the actions
                switch (action) {
                    case ACTION_POST_INSTALLED:
                        type = TYPE_INSTALLED;
                        data.reportType = InstallReportTypeEnum.Install;
                        break;
                    case ACTION_POST_OPENED:
                        type = TYPE_OPENED;
                        data.reportType = InstallReportTypeEnum.Open;
                        break;
                    default:
                        String errorMsg = "Action is not implemented, action: " + action;
                        logger.error(errorMsg);
                        InstallReferrerUtil.logInstallReferrerFailed(errorMsg);
                        return Result.FAILURE;
                }

                // A type already marked posted ends the run as a success without reading the
                // referrer or calling the server.
                if(AppDefaultPreference.hasInstallReferrerPosted(type)) {
                    logger.debug("Type [" + type + "] has been posted");
                    return Result.SUCCESS;
                }

                CountDownLatch countDownLatch = new CountDownLatch(1);

                // One-element arrays let the callback lambda write results that this method reads
                // after the latch opens.
                final boolean[] isSuccess = new boolean[1];
                final ReferrerDetails[] referrerDetails = new ReferrerDetails[1];
                referrerDetails[0] = null;

                InstallReferrerUtil installReferrerUtil = new InstallReferrerUtil();
                installReferrerUtil.getInstallReferrerInfo(getContext(), (success, referrer, e) -> {
                    isSuccess[0] = success;
                    referrerDetails[0] = referrer;
                    countDownLatch.countDown();
                });

                try {
                    // Blocks this job thread until the callback counts the latch down; if
                    // interrupted, the arrays may still hold false and null, which leads to the
                    // failure branch below.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (isSuccess[0] && referrerDetails[0] != null) { // ok to post info
                    // Setup data
                    ReferrerDetails referrer = referrerDetails[0];

                    data.clickTime = referrer.getReferrerClickTimestampSeconds();
                    data.installTime = referrer.getInstallBeginTimestampSeconds();
                    data.referrer = referrer.getInstallReferrer();
                    data.clientHwId = DeviceUtil.getClientHwId(getContext());

                    // Fetch the invite link from the clipboard
                    String inviteLink = fakeInvitelinkFactory_.getClipBoardInviteLink();
                    if (inviteLink != null) {
                        data.clipboard = inviteLink;
                    }

                    // The id returned by an earlier successful post of either type is sent along
                    // when one was saved.
                    Integer oid = AppDefaultPreference.getInstallReferrerPostOid();
                    if(oid != null) {
                        data.detailOid = oid;
                    }

                    BDD898MRsc bdd898MRsc = RestRscHolder.getObjectMap(BDD898MRsc.class);
                    RestResult<SkyObjWrapper<Integer>> result = bdd898MRsc.reportInstallSync(data, new Ids().autoHandleRestException(false));
                    if (result.isSuccess()) {
                        SkyObjWrapper<Integer> idObj = result.getEntity();
                        // The posted flag is set only when the server returns an id object; a
                        // success with no body is logged as success, but the type will be posted
                        // again on the next run.
                        if(idObj != null) {
                            oid = idObj.value;
                            AppDefaultPreference.setInstallReferrerPostOid(oid);
                            AppDefaultPreference.setInstallReferrerPosted(type);
                        }
                        InstallReferrerUtil.logInstallReferrerSuccess(type);
                    } else {
                        InstallReferrerUtil.logInstallReferrerFailed("Calling rest API failed", result.getRestException());
                    }
                } else {
                    String errorMsg = "Get install referrer failed, isSuccess: " + isSuccess[0] + ", referrer: " + referrerDetails[0];
                    logger.error(errorMsg);
                    InstallReferrerUtil.logInstallReferrerFailed(errorMsg);
                }
            } else {
                String errorMsg = "Action is null or empty, action: " + action;
                logger.error(errorMsg);
                InstallReferrerUtil.logInstallReferrerFailed(errorMsg);
            }

            // Only an unknown action returns FAILURE; failures to read the referrer or to post it
            // are logged, and the job still returns SUCCESS here.
            return Job.Result.SUCCESS;
        }
    }
}
