/*
 * Background job that, for the ACTION_SET_SESSION_INVALID tag, checks whether a user is logged in
 * and then disables messaging and marks the stored session as invalid. JOB_CREATOR maps that tag
 * to a new job instance. Every run reports SUCCESS, whether or not any work was done.
 */
package com.cydador.bdd.android.service;

import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.CurrentStatePreference;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionTimeoutHandlerService extends BaseJobService {
    private static final Logger logger = LoggerFactory.getLogger(SessionTimeoutHandlerService.class);

    public static final String ACTION_SET_SESSION_INVALID = "ACTION_SET_SESSION_INVALID";

    /**
     * Per-instance guard that is true only while the disable and invalidate steps run.
     */
    private boolean running;

    /**
     * Builds a fresh SessionTimeoutHandlerService for each job created, so the running flag is not
     * shared between jobs.
     */
    public static final BaseJobServiceCreator JOB_CREATOR = new BaseJobServiceCreator() {
        @NotNull
        @Override
        public String[] handleActions() {
            return new String[]{
                    ACTION_SET_SESSION_INVALID,
            };
        }

        @NotNull
        @Override
        public Job createJob(@NotNull String tag) {
            return new SessionTimeoutHandlerService();
        }
    };

    @Override
    @NonNull
    protected Job.Result onRunJob(@NonNull Job.Params params) {

        // The job tag carries the action, because the creator registers that string as its handled
        // action.
        String action = params.getTag();

        if (ACTION_SET_SESSION_INVALID.equals(action)){
            logger.debug("[SessionTimeoutHandlerService#onStartCommand()] - " + params);
            boolean loginStatus = BuddyAccountManager_.getInstance_(getContext()).isUserLogin();
            // Skips the work when no user is logged in, since there is then no session to
            // invalidate.
            if (loginStatus && !running) {
                running = true;
                //disable chat manager
                SkyMessagingManagerProxy.INSTANCE.disableIM();

                logger.debug("setSessionInvalid");
                CurrentStatePreference.setSessionInvalid();
                running = false;
            }
        }
        // Returned on every path, so the job is never retried, even when the tag does not match or
        // nothing was done.
        return Job.Result.SUCCESS;
    }
}
