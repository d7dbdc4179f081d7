/*
 * Wraps the group membership service so that removing or blocking a member also updates local
 * state. removeMember and blockMember send tid and uid, with the did in Ids. Only on success do
 * they mark the member deleted in the MemberDao cache and broadcast a member-leave event with a
 * fresh broadcast id. The RestResult is returned unchanged either way, so callers handle failures
 * themselves. sendAssertion turns one kind of failed comprehensive-data query into an assert
 * report.
 */
package com.cydador.bdd.android.rsc;

import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtBlockGroupMemberArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtRemoveGroupMemberArgData;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.service.AssertReportService;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.JsonUtil;

import java.util.HashMap;

/**
 * Wraps the group member service calls and keeps the local member cache in sync.
 */
public class BDD790MRscProxy {

    private BDD790MRsc rsc790;
    private MemberDao memberDao;

    /**
     * Field initializers run before the constructor body, so app is already set when the
     * constructor passes it to MemberDao_.
     */
    private CoreApplication app = CoreApplication_.getInstance();


    public BDD790MRscProxy() {
        rsc790 = RestRscHolder.getObjectMap(BDD790MRsc.class);
        memberDao = MemberDao_.getInstance_(app);
    }

    public RestResult<Object> removeMember(String did, String tid, String uid) {
        TenantUserMapExtRemoveGroupMemberArgData data = new TenantUserMapExtRemoveGroupMemberArgData();
        data.tid = tid;
        data.uid = uid;
        RestResult<Object> result = rsc790.removeGroupMemberSync(data, new Ids().did(did));
        if (result.isSuccess()) {
            // The cache is marked before the broadcast goes out, so a receiver that reads the
            // cache on the event finds the member already marked deleted.
            memberDao.markDeleteMember(tid, uid);
            CacheUpdatedActionHelper.broadcastMemberLeave(app, CacheUpdatedActionHelper.nextBroadcastId(app),
                    tid, uid, 1, 1);
        }
        return result;
    }

    /**
     * Locally a block is handled exactly like a removal, with the same cache mark and the same
     * member-leave broadcast.
     */
    public RestResult<Object> blockMember(String did, String tid, String uid) {
        TenantUserMapExtBlockGroupMemberArgData data = new TenantUserMapExtBlockGroupMemberArgData();
        data.tid = tid;
        data.uid = uid;
        RestResult<Object> result = rsc790.blockGroupMemberSync(data, new Ids().did(did));
        if (result.isSuccess()) {
            memberDao.markDeleteMember(tid, uid);
            CacheUpdatedActionHelper.broadcastMemberLeave(app, CacheUpdatedActionHelper.nextBroadcastId(app),
                    tid, uid, 1, 1);
        }
        return result;
    }
    public void sendAssertion(TenantExtGetGroupComprehensiveDataByTidArgData argData, RestResult<MobDispGroupData> restResult, String did, String tid){
        // The error code is read from restResult's exception without a check, so this expects a
        // failed result; any code other than 4936 reports nothing.
        if(4936 == restResult.getRestException().getErrorCode()) {
            HashMap<String, String> assertMap = new HashMap<>();
            JsonUtil<TenantExtGetGroupComprehensiveDataByTidArgData> jsonUtil1 = new JsonUtil<TenantExtGetGroupComprehensiveDataByTidArgData>();
            assertMap.put("argData", jsonUtil1.writeJson(argData));

            JsonUtil<RestResult<MobDispGroupData>> jsonUtil2 = new JsonUtil<RestResult<MobDispGroupData>>();
            assertMap.put("restResult", jsonUtil2.writeJson(restResult));

            assertMap.put("did", did);
            assertMap.put("tid", tid);

            // The explicit code makes AssertReportService use it instead of the exception's own
            // code, and the map entries are appended to the reported message as extra info.
            AssertReportService.report(app,
                    new Exception("get group comprehensive data by tid, tid is null or empty"),
                    AssertReportService.TID_NULL_EMPTY_COMPREHENSIVE,
                    assertMap);
        }
    }


}
