/*
 * Fetches one group's combined data by tid through the BDD790MRsc resource's asynchronous call.
 * The result passes through a RestApiCallbackBridge wrapping restApiCallback. When the result is
 * successful, the entity is also written to CacheRevampUtil and then posted to cacheCallback.
 * Nothing here blocks: loadGroup returns as soon as the request is issued.
 */
package com.cydador.acc.android.util;

import android.os.Handler;
import android.os.Looper;

import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestApiCallback;
import com.ralvovo.ama.util.Callback;

import java.sql.SQLException;

@Deprecated
public class MobDispGroupDataLoader {
    private final CoreApplication app;

    public MobDispGroupDataLoader(CoreApplication app) {
        this.app = app;
    }

    public void loadGroup(String tid, RestApiCallback<MobDispGroupData> restApiCallback, Callback<MobDispGroupData> cacheCallback) {
        TenantExtGetGroupComprehensiveDataByTidArgData data = new TenantExtGetGroupComprehensiveDataByTidArgData();
        data.tid = tid;
        // The result comes through the Async call: restApiCallback gets it as before, and a
        // successful group is cached and then handed to cacheCallback on the main thread.
        app.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTidAsync(data, null, new RestApiCallbackBridge<MobDispGroupData>(restApiCallback) {
            @Override
            public void onResultBG(RestResult<MobDispGroupData> result) {
                // The super call goes first, so the bridge's own handling runs before any caching.
                super.onResultBG(result);
                if ( result != null && result.isSuccess() ) {
                    MobDispGroupData entity = result.getEntity();
                    // A cache write failure is only printed, and cacheCallback still receives the
                    // entity afterwards.
                    try {
                        CacheRevampUtil.INSTANCE.cacheGroup(entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posting to the main looper makes cacheCallback run on the main thread.
                    // cacheCallback must be non-null whenever a successful result arrives.
                    new Handler(Looper.getMainLooper()).post(() -> cacheCallback.call(entity));
                }
            }
        });
    }

}
