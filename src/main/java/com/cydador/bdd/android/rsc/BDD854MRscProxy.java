package com.cydador.bdd.android.rsc;

import com.belvalia.bdd.api.android.data.TenantUserMapExtBlockDomainUserArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtRemoveDomainUserArgData;
import com.belvalia.bdd.api.android.resource.BDD854MRsc;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

/**
 * Wraps the domain user service calls and keeps the local member cache in sync.
 */
public class BDD854MRscProxy {

    CoreApplication app = CoreApplication_.getInstance();

    private BDD854MRsc rsc854;
    private MemberDao memberDao;

    public BDD854MRscProxy() {
        rsc854 = RestRscHolder.getObjectMap(BDD854MRsc.class);
        memberDao = MemberDao_.getInstance_(app);
    }

    /**
     * @param didOrDtid DID or DTID the user is removed from.
     */
    public RestResult<Object> removeMember(String didOrDtid, String uid) {
        // As in the group proxy, the cache update and broadcast below run only when the service
        // call succeeds.
        TenantUserMapExtRemoveDomainUserArgData data = new TenantUserMapExtRemoveDomainUserArgData();
        data.uid = uid;
        RestResult<Object> result = rsc854.removeDomainUserSync(data, new Ids().did(didOrDtid));
        // didOrDtid is used as the cache key in the tid position of markDeleteMember and
        // broadcastMemberLeave.
        if (result.isSuccess()) {
            memberDao.markDeleteMember(didOrDtid, uid);
            CacheUpdatedActionHelper.broadcastMemberLeave(app, CacheUpdatedActionHelper.nextBroadcastId(app),
                    didOrDtid, uid, 1, 1);
        }
        return result;
    }

    /**
     * @param didOrDtid DID or DTID the user is blocked from.
     */
    public RestResult<Object> blockMember(String didOrDtid, String uid) {
        TenantUserMapExtBlockDomainUserArgData data = new TenantUserMapExtBlockDomainUserArgData();
        data.uid = uid;
        // The block call follows the same cache-and-broadcast-on-success flow as removeMember.
        RestResult<Object> result = rsc854.blockDomainUserSync(data, new Ids().did(didOrDtid));
        if (result.isSuccess()) {
            memberDao.markDeleteMember(didOrDtid, uid);
            CacheUpdatedActionHelper.broadcastMemberLeave(app, CacheUpdatedActionHelper.nextBroadcastId(app),
                    didOrDtid, uid, 1, 1);
        }
        return result;
    }

}
