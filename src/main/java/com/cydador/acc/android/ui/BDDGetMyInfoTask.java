/*
 * Fetches the signed-in user's info from the server and caches it locally. doInBackground sends a
 * one-uid request for the account manager's current uid, tagged with the did passed to the
 * constructor. onPostExecute ignores null or failed results. Otherwise it turns the first returned
 * entry into a UserExt stamped with the current time, saves it with createOrUpdate, and hands it
 * to the listener. The listener must be set before the task finishes with data, because onComplete
 * is called on it directly.
 */
package com.cydador.acc.android.ui;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserCacheInfoData;
import com.belvalia.bdd.api.android.data.UserExtListUserInfoByUidsArgData;
import com.belvalia.bdd.api.android.resource.BDD899MRsc;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtCreator;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;

import java.sql.SQLException;
import java.util.Collections;

public class BDDGetMyInfoTask extends AccAsyncTask<Object, Void, RestResult<SkyListWrapper<UserCacheInfoData>>> {

    private String did;
    private OnTaskListener listener;
    protected BuddyAccountManager bam;
    protected UserExtDao userExtDao;

    public BDDGetMyInfoTask(Context context, String did) {
        super(context);
        // The task runs silently, with no progress display.
        this.setShowProgress(false);
        this.did = did;
        this.bam = BuddyAccountManager_.getInstance_(context);
        this.userExtDao = UserExtDao_.getInstance_(context);
    }

    public void setOnTaskListener(OnTaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected RestResult<SkyListWrapper<UserCacheInfoData>> doInBackground(Object... params) {
        Ids ids = new Ids().did(did);
        UserExtListUserInfoByUidsArgData userExtListUserInfoByUidsArgData = new UserExtListUserInfoByUidsArgData();
        // The request always asks for exactly one user: the account that is currently signed in.
        userExtListUserInfoByUidsArgData.uids = Collections.singletonList(bam.getUid());
        return RestRscHolder.getObjectMap(BDD899MRsc.class).listUserInfoByUidsSync(userExtListUserInfoByUidsArgData, ids);
    }

    @Override
    protected void onPostExecute(RestResult<SkyListWrapper<UserCacheInfoData>> result) {
        super.onPostExecute(result);
        // On a null or failed result nothing is cached and the listener is not called.
        if (result == null || !result.isSuccess())
            return;

        SkyListWrapper<UserCacheInfoData> data = result.getEntity();
        // An empty list also skips caching and the callback; only the first entry is used when
        // there are several.
        if (data.getList().size() > 0) {
            UserExt userExt = UserExtCreator.createExt(data.getList().get(0), System.currentTimeMillis());
            try {
                userExtDao.createOrUpdate(userExt);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            //回呼啟用
            listener.onComplete(userExt);
        }
    }

    /**
     * Receives the freshly built UserExt on the main thread after a successful fetch.
     */
    public interface OnTaskListener {
        void onComplete(UserExt userExt);
    }

}
