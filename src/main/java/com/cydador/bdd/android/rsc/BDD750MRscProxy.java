/*
 * Wraps the buddy-request REST resource BDD750MRsc with synchronous calls and keeps the local
 * buddy and buddy-request caches in step with each result. Each public method sends its call
 * through RestRscHolder, returns the RestResult unchanged, and updates BuddyDao or BuddyReqDao
 * from it. Requests that carry a buddy go to the buddy cache and other requests go to the request
 * cache, while rejected or cancelled ones are removed. BDD750MRscProxy_ fills the four fields
 * before use.
 */
package com.cydador.bdd.android.rsc;

import com.belvalia.bdd.api.android.data.BuddyBlockListBlockUserArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqInviteByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyReqAcceptByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddBuddyByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyReqBatchAddByUserOidArgData;
import com.belvalia.bdd.api.android.data.BuddyReqCancelByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.BuddyReqRejectByReqCodeArgData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyReqDao;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.CollectionUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD750MRscProxy {
    private static final Logger logger = LoggerFactory.getLogger(BDD750MRscProxy.class);

    BuddyReqDao buddyReqDao;
    BuddyDao buddyDao;
    BuddyAccountManager bam;
    SkyMobileSetting setting;

    /**
     * Used after accepting a request: the buddy is cached and the request row for buddyUserUid and
     * userUid is dropped through removeSilently. A null buddy changes nothing.
     */
    private void cache(BuddyEbo buddyEbo, String userUid) {
        if (buddyEbo != null) {
            buddyDao.cacheResult(buddyEbo);
            // the request is now a buddy, so drop it from the request cache
            buddyReqDao.removeSilently(buddyEbo.buddyUserUid, userUid);
        }
    }

    /**
     * A request that already carries a buddy is cached only as a buddy; otherwise the request
     * itself goes to the request cache.
     */
    private void cache(BuddyReqEbo buddyReqEbo) {
        if (buddyReqEbo == null) return;
        if (buddyReqEbo.buddyEbo != null) {
            buddyDao.cacheResult(buddyReqEbo.buddyEbo);
        }
        else {
            cacheBuddyReq(buddyReqEbo);
        }
    }

    private void cacheBuddyReq(BuddyReqEbo buddyReqEbo) {
        // The request counts as incoming when its invitee oid equals the logged-in user's oid, and
        // as outgoing otherwise.
        boolean isIncoming = (buddyReqEbo.inviteeUserOid == bam.getUserOid());
        try {
            buddyReqDao.cacheBuddyReqEbo(isIncoming, buddyReqEbo);
        } catch (SQLException e) {
            logger.debug(e.getLocalizedMessage());
        }
    }

    // BEGIN: Resource APIs

    public RestResult<SkyListWrapper<BuddyReqEbo>> batchAddByUserOid(BuddyReqBatchAddByUserOidArgData arg, String domainId) {
        Ids ids = new Ids().did(domainId);
        RestResult<SkyListWrapper<BuddyReqEbo>> result = RestRscHolder.getObjectMap(BDD750MRsc.class).batchAddByUserOidSync(arg, ids);

        // Only a successful result with a non-empty list touches the cache, and requests without a
        // buddy are skipped rather than added to the request cache. For example, with three
        // results of which one has a buddyEbo, one buddy is cached.
        if (result.isSuccess() && result.getEntity() != null && !CollectionUtil.isEmpty(result.getEntity().getList())) {
            List<BuddyReqEbo> list = result.getEntity().getList();
            List<BuddyEbo> cacheList = new ArrayList<>();
            for (BuddyReqEbo buddyReqEbo : list) {
                if (buddyReqEbo.buddyEbo != null) {
                    cacheList.add(buddyReqEbo.buddyEbo);
                }
            }
            if (!CollectionUtil.isEmpty(cacheList)) {
                buddyDao.cacheResult(cacheList, null);
            }
        }
        return result;
    }

    public RestResult<BuddyReqEbo> add(BuddyReqAddArgData arg, Ids ids) {
        RestResult<BuddyReqEbo> result = RestRscHolder.getObjectMap(BDD750MRsc.class).addSync(arg, ids);
        // The cache is updated only on success; a null entity is ignored inside cache.
        if (result.isSuccess()) cache(result.getEntity());
        return result;
    }

    public RestResult<BuddyReqEbo> addBuddyByLink(BuddyReqAddBuddyByLinkArgData arg, Ids ids) {
        RestResult<BuddyReqEbo> result = RestRscHolder.getObjectMap(BDD750MRsc.class).addBuddyByLinkSync(arg, ids);
        // Here the test is a non-null result rather than success, so the entity of any returned
        // result is passed to cache, which ignores a null entity.
        if (result != null)  cache(result.getEntity());
        return result;
    }

    public RestResult<BuddyEbo> acceptByReqCode(BuddyReqAcceptByReqCodeArgData arg, String userUid, Ids ids) {
        RestResult<BuddyEbo> result = RestRscHolder.getObjectMap(BDD750MRsc.class).acceptByReqCodeSync(arg, ids);
        if (result != null) cache(result.getEntity(), userUid);
        return result;
    }

    /**
     * The cached request is removed only after the server reports success, and a SQLException from
     * the removal reaches the caller.
     */
    public RestResult<Object> rejectByReqCode(BuddyReqRejectByReqCodeArgData arg, String userUid, String reqUid, Ids ids) throws SQLException {
        RestResult<Object> result = RestRscHolder.getObjectMap(BDD750MRsc.class).rejectByReqCodeSync(arg, ids);
        if (result.isSuccess()) buddyReqDao.remove( userUid, reqUid);
        return result;
    }

    public RestResult<Object> cancelByReqCode(BuddyReqCancelByReqCodeArgData arg, String userUid, String reqUid, Ids ids) throws SQLException {
        RestResult<Object> result = RestRscHolder.getObjectMap(BDD750MRsc.class).cancelByReqCodeSync(arg, ids);
        if (result.isSuccess()) buddyReqDao.remove( userUid, reqUid);
        return result;
    }

    public RestResult<Object> block(BuddyBlockListBlockUserArgData arg, String domainId, Ids ids) throws SQLException {
        RestResult<Object> result = RestRscHolder.getObjectMap(BDD750MRsc.class).blockUserSync(arg, ids);
        if (result.isSuccess()) {
            // A user already in the buddy cache for this domain is blocked there; otherwise the
            // block is recorded in the request cache.
            boolean exist = buddyDao.queryByUid(arg.buddyUid, domainId) != null;
            if (exist) {
                buddyDao.block(arg.buddyUid, domainId);
            } else {
                buddyReqDao.block( arg.buddyUid, domainId);
            }
        }
        return result;
    }

    public RestResult<BuddyReqEbo> inviteByLink(BuddyCodeReqInviteByLinkArgData arg) {
        // Unlike the other calls, the domain id is taken from the current setting rather than from
        // the caller.
        String did = setting.getCurrentDomainIdEvenNotOnMainThread();
        Ids ids = new Ids().did(did);

        RestResult<BuddyReqEbo> result = RestRscHolder.getObjectMap(BDD750MRsc.class).inviteByLinkSync(arg, ids);
        // The cache is updated whenever an entity comes back, without checking isSuccess.
        if (result.getEntity() != null) cache(result.getEntity());
        return result;
    }

    // END: Resource APIs
}
