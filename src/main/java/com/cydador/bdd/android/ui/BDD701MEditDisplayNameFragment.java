package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserSetNicknameArgData;
import com.belvalia.bdd.api.android.resource.BDD700MRsc;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

import org.androidannotations.annotations.Bean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allow user to update his/her display name (nickname) shown in the domain did.
 */
public class BDD701MEditDisplayNameFragment extends BDD701MEditInfoFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD701MEditDisplayNameFragment.class);

    /**
     * Local event that the domain settings page listens to for the user's new name.
     */
    private static final int EVENT_USER_NAME_UPDATED = 19088743;

    @Bean
    ErrorMessageUtil errorMessageUtil;
    String uid;
    String did;
    private String name = null;

    @Override
    protected String getTitle() {
        return getString(R.string.bdd_701m_1_listItem_displayName);
    }

    @Override
    protected String getHint() {
        return getString(R.string.bdd_701m_1_hint_displayName);
    }

    @Override
    protected String getCurrentDid() {
        return StringUtil.isEmpty(did) ? super.getCurrentDid() : did;
    }

    @Override
    protected boolean checkIsInfoLegal() {
        if (StringUtil.isEmpty(getInputInfo())) {
            // 800 is the client error code of an empty display name.
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 800, null);
            return false;
        }
        return true;
    }

    @Override
    protected void updateInfo(String newName) {
        UserSetNicknameArgData data = new UserSetNicknameArgData();
        data.nickname = newName;
        name = newName;

        String currentDid = getCurrentDid();
        // Synchronous call; it must not run on the main thread.
        RestRscHolder.getObjectMap(BDD700MRsc.class).setNicknameSync(data, new Ids().did(currentDid));

        // The cached user row carries the nickname that display names are computed from.
        try {
            userExtDao.updateUserDispName(uid, newName, currentDid);
        } catch (SQLException e) {
            logger.warn("update cached display name failed", e);
        }
    }

    @Override
    protected boolean shouldShowSubTitle() {
        return true;
    }

    @Override
    protected void finishOnSuccess() {
        DeviceEventBroadcastUtil.notifyWithString(getActivity(), EVENT_USER_NAME_UPDATED, name);
        super.finishOnSuccess();
    }
}
