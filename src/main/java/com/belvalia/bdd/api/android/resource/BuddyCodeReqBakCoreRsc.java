/*
 * Builds REST query calls for the BuddyCodeReqBak resource of the bdd service over the generic
 * SdtRsc base. It uses the same string-resource lookups for service name and paths as the other
 * bdd resources. Its only additions are a key-path rule based on reqOid and typed wrappers around
 * the inherited executeSync and executeAsync, returning either one entity or a page; it defines no
 * action endpoints.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BuddyCodeReqBakEbo;
import com.belvalia.bdd.api.android.data.BuddyCodeReqBakQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BuddyCodeReqBakCoreRsc extends SdtRsc<BuddyCodeReqBakEbo, BuddyCodeReqBakQueryBean> {
    public BuddyCodeReqBakCoreRsc(Context context) {
        super(context, BuddyCodeReqBakEbo.class, BuddyCodeReqBakQueryBean.class);
    }

    @Override
    protected String getSystemCode()
    {
        // Locale.US keeps the upper-cased service code the same on every device locale.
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
     * A null item gives an empty segment; otherwise reqOid as an int plus a slash, with 0 for a
     * missing reqOid. For example, reqOid 305 gives "305/".
     */
    @Override
    protected String pkToPath(BuddyCodeReqBakEbo item) {
        if (item == null)
            return "";
        else
            return "" + (item.reqOid != null ? item.reqOid.intValue() : 0) + "/";
    }

    /** RestResult<BuddyCodeReqBakEbo> executeForOneSync(BuddyCodeReqBakQueryBean)
      */
    public RestResult<BuddyCodeReqBakEbo>      executeForOneSync(String sessionId, String tenantId, String accountId, BuddyCodeReqBakQueryBean queryBean, Ids oids) {
        // Choosing the Class overload makes the reply a single BuddyCodeReqBakEbo; the methods
        // below pass a TypeReference to get a Page instead.
        return executeSync(sessionId, tenantId, accountId, queryBean, BuddyCodeReqBakEbo.class, oids);
    }
    /** CallWrapper executeForOneAsync(BuddyCodeReqBakQueryBean, OkHttpApiCallback<BuddyCodeReqBakEbo>)
      */
    public CallWrapper                        executeForOneAsync(OkHttpApiCallback<BuddyCodeReqBakEbo> apiCallback, String sessionId, String tenantId, String accountId, BuddyCodeReqBakQueryBean queryBean, Ids softParam) {
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, BuddyCodeReqBakEbo.class, softParam);
    }

    /**
     * RestResult<Page<BuddyCodeReqBakEbo>> executeSync(BuddyCodeReqBakQueryBean queryBean)
     */
    public RestResult<Page<BuddyCodeReqBakEbo>> executeSync(String sessionId, String tenantId, String accountId, BuddyCodeReqBakQueryBean queryBean, Ids oids) {
        // A TypeReference is needed because a plain Class literal cannot carry the generic
        // Page<BuddyCodeReqBakEbo> type.
        return executeSync(sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyCodeReqBakEbo>>() {}, oids);
    }
    /**
     * CallWrapper executeAsync(BuddyCodeReqBakQueryBean, OkHttpApiCallback<Page<BuddyCodeReqBakEbo>>)
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<BuddyCodeReqBakEbo>> apiCallback, String sessionId, String tenantId, String accountId, BuddyCodeReqBakQueryBean queryBean, Ids oids) {
        // Returns a CallWrapper for the pending call; apiCallback is typed to the page, matching
        // the TypeReference passed along.
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyCodeReqBakEbo>>() {}, oids);
    }

    /**
     * RestResult<Page<BuddyCodeReqBakEbo>> querySync(BuddyCodeReqBakQueryBean queryBean)
     */
    public RestResult<Page<BuddyCodeReqBakEbo>> querySync(String sessionId, String tenantId, String accountId, BuddyCodeReqBakQueryBean queryBean, Ids oids) {
        // Identical to executeSync above.
        return executeSync(sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyCodeReqBakEbo>>() {}, oids);
    }

    /**
     * CallWrapper queryAsync(OkHttpApiCallback<Page<BuddyCodeReqBakEbo>>, BuddyCodeReqBakQueryBean queryBean)
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<BuddyCodeReqBakEbo>> apiCallback, String sessionId, String tenantId, String accountId, BuddyCodeReqBakQueryBean queryBean, Ids oids) {
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyCodeReqBakEbo>>() {}, oids);
    }

}
