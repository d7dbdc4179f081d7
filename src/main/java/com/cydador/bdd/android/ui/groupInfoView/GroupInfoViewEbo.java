/*
 * Resolves a group's display data by tid. It reads the local group cache first and makes a REST
 * call only when the cache has no entry. A failed call is reported through the resource proxy, and
 * the result stays null.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.rsc.BDD790MRscProxy;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

public class GroupInfoViewEbo {
    /**
     * Returns null when the cache misses and the remote call fails. The REST call hands back its
     * result directly, so the caller waits on it before anything returns.
     */
    public static DispGroupData queryGroupData(String tid, String tag) {
        DispGroupData group = queryCachedGroup(tid);
        if (group == null) {
            TenantExtGetGroupComprehensiveDataByTidArgData argData = new TenantExtGetGroupComprehensiveDataByTidArgData();
            argData.tid = tid;
            RestResult<MobDispGroupData> result = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTidSync(argData, null);
            if(result.isSuccess()) group = DispGroupDataCreator.create(result.getEntity());
            else {
                // On failure, the request arguments, the failed result, the caller's tag and the
                // tid go to the proxy for reporting, and group keeps its null value.
                BDD790MRscProxy visoker = new BDD790MRscProxy();
                visoker.sendAssertion(argData, result, tag, tid);
            }
        }
        return group;
    }

    private static DispGroupData queryCachedGroup(String tid) {
        GroupDao_ groupDao = GroupDao_.getInstance_(CoreApplication_.getInstance());
        DispGroupData embeddedGDD = groupDao.queryGroup(tid);
        return embeddedGDD;
    }
}
