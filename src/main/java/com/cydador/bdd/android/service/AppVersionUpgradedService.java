package com.cydador.bdd.android.service;

import com.evernote.android.job.Job;
import com.cydador.bdd.android.versionupgrade.AppVersionUpgradedManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the app version check in the background: when the installed version differs from the saved
 * one, the migration steps of {@link AppVersionUpgradedManager} run once.
 */
public class AppVersionUpgradedService extends BaseJobService {
    private static final Logger logger = LoggerFactory.getLogger(AppVersionUpgradedService.class);

    public static final String ACTION_APP_VERSION_UPGRADED = "ACTION_APP_VERSION_UPGRADED";

    public static final BaseJobServiceCreator JOB_CREATOR = new BaseJobServiceCreator() {
        @Override
        public Job createJob(String tag) {
            return new AppVersionUpgradedService();
        }

        @Override
        public String[] handleActions() {
            return new String[]{ACTION_APP_VERSION_UPGRADED};
        }
    };

    @Override
    protected Result onRunJob(Params params) {
        logger.debug("onRunJob(), action: " + params.getTag());
        if (ACTION_APP_VERSION_UPGRADED.equals(params.getTag())) {
            new AppVersionUpgradedManager().checkVersion();
        }
        return Result.SUCCESS;
    }
}
