/*
 * Builds REST calls for the buddy block-list resource of the bdd service on top of the generic
 * SdtRsc base, which receives the Android context plus the entity and query-bean classes. The
 * overrides read the service name and paths from string resources and turn an entity into its key
 * path segment. Query methods pass session, tenant, account, query bean and Ids to the inherited
 * executeSync or executeAsync. Block and unblock build an action path with makeResourcePath and
 * send a PUT through the shared OkHttp client.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BuddyBlockListBlockUserArgData;
import com.belvalia.bdd.api.android.data.BuddyBlockListEbo;
import com.belvalia.bdd.api.android.data.BuddyBlockListQueryBean;
import com.belvalia.bdd.api.android.data.BuddyBlockListUnblockUserArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BuddyBlockListCoreRsc extends SdtRsc<BuddyBlockListEbo, BuddyBlockListQueryBean> {
    public BuddyBlockListCoreRsc(Context context) {
        super(context, BuddyBlockListEbo.class, BuddyBlockListQueryBean.class);
    }

    /**
     * Upper-cases with Locale.US so the result does not depend on the device locale; under a
     * Turkish default locale, for example, a lowercase i would become a dotted capital I.
     */
    @Override
    protected String getSystemCode()
    {
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath()
    {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath()
    {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    /**
     * Gives the key segment for an item. A null item yields an empty string; otherwise it is the
     * blockOid int value plus a slash, with a missing blockOid written as 0. For example, blockOid
     * 17 gives "17/" and a null blockOid gives "0/".
     */
    @Override
    protected String pkToPath(BuddyBlockListEbo item) {
        if (item == null)
            return "";
        else
            return "" + (item.blockOid != null ? item.blockOid.intValue() : 0) + "/";
    }

    /** RestResult<BuddyBlockListEbo> executeForOneSync(BuddyBlockListQueryBean)
      */
    public RestResult<BuddyBlockListEbo>      executeForOneSync(String sessionId, String tenantId, String accountId, BuddyBlockListQueryBean queryBean, Ids oids) {
        // Passing the entity Class instead of a TypeReference selects the inherited overload that
        // reads one BuddyBlockListEbo rather than a page.
        return executeSync(sessionId, tenantId, accountId, queryBean, BuddyBlockListEbo.class, oids);
    }
    /** CallWrapper executeForOneAsync(BuddyBlockListQueryBean, OkHttpApiCallback<BuddyBlockListEbo>)
      */
    public CallWrapper                        executeForOneAsync(OkHttpApiCallback<BuddyBlockListEbo> apiCallback, String sessionId, String tenantId, String accountId, BuddyBlockListQueryBean queryBean, Ids softParam) {
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, BuddyBlockListEbo.class, softParam);
    }

    /**
     * RestResult<Page<BuddyBlockListEbo>> executeSync(BuddyBlockListQueryBean queryBean)
     */
    public RestResult<Page<BuddyBlockListEbo>> executeSync(String sessionId, String tenantId, String accountId, BuddyBlockListQueryBean queryBean, Ids oids) {
        // The anonymous TypeReference subclass keeps the full Page<BuddyBlockListEbo> type past
        // erasure, so Jackson can build the page's generic content.
        return executeSync(sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyBlockListEbo>>() {}, oids);
    }
    /**
     * CallWrapper executeAsync(BuddyBlockListQueryBean, OkHttpApiCallback<Page<BuddyBlockListEbo>>)
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<BuddyBlockListEbo>> apiCallback, String sessionId, String tenantId, String accountId, BuddyBlockListQueryBean queryBean, Ids oids) {
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyBlockListEbo>>() {}, oids);
    }

    /**
     * RestResult<Page<BuddyBlockListEbo>> querySync(BuddyBlockListQueryBean queryBean)
     */
    public RestResult<Page<BuddyBlockListEbo>> querySync(String sessionId, String tenantId, String accountId, BuddyBlockListQueryBean queryBean, Ids oids) {
        // Sends the same request as executeSync above, so the two names are interchangeable.
        return executeSync(sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyBlockListEbo>>() {}, oids);
    }

    /**
     * CallWrapper queryAsync(OkHttpApiCallback<Page<BuddyBlockListEbo>>, BuddyBlockListQueryBean queryBean)
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<BuddyBlockListEbo>> apiCallback, String sessionId, String tenantId, String accountId, BuddyBlockListQueryBean queryBean, Ids oids) {
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyBlockListEbo>>() {}, oids);
    }



    /**
     * Unlike the query methods, this takes no accountId. The action name goes into the path and
     * argData is the PUT body; Void.class means no reply entity is read.
     */
    public RestResult<Void>   blockUserSync(String sessionId, String tenantId, BuddyBlockListBlockUserArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "blockUser");
        return getOkHttpClient().put(path, argData, Void.class, oids);
    }



    /**
     * Same shape as blockUserSync; only the action name and argument type differ.
     */
    public RestResult<Void>   unblockUserSync(String sessionId, String tenantId, BuddyBlockListUnblockUserArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "unblockUser");
        return getOkHttpClient().put(path, argData, Void.class, oids);
    }
}
