package com.cydador.acc.android.util;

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
        RestResult<MobDispGroupData> result = app.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTid(restApiCallback, data, null);
        if ( result != null ) {
            MobDispGroupData entity = result.getEntity();
            try {
                CacheRevampUtil.INSTANCE.cacheGroup(entity);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            cacheCallback.call(entity);
        }
    }

}
