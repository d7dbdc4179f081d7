package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainReqLogEbo;
import com.belvalia.bdd.api.android.data.DomainReqLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * DomainReqLog API for Android
 */
public class DomainReqLogCoreRsc extends SdtRsc<DomainReqLogEbo, DomainReqLogQueryBean> {

    public DomainReqLogCoreRsc(Context context) {
        // The entity and query-bean classes passed here are what the base resource uses to map
        // domain request log records.
        super(context, DomainReqLogEbo.class, DomainReqLogQueryBean.class);
    }

    // ===============================================================
    // ============= Setup resource info ================
    // ===============================================================

    @Override
    protected String getSystemCode() {
        // The service name is upper-cased with a fixed locale, so the system code is the same on
        // every device language.
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
    }

    // ===============================================================
    // ============= Definition of pkToPath ================
    // ===============================================================

    @Override
    protected String pkToPath(DomainReqLogEbo ebo) {
        if (ebo == null)
            return "";
        // The primary key becomes a segment with a trailing slash; logOid 3 gives "3/". A null key
        // gives "0/".
        return new StringBuilder().append(ebo.logOid != null ? ebo.logOid.intValue() : 0).append("/").toString();
    }

    // ===============================================================
    // ============= execute method ================
    // ===============================================================

    /**
     * Execute a rest action on DomainReqLogEbo.
     *
     * @param action
     * @param reqId
     * @param userId
     * @param ebo        The query bean
     * @param ids
     * @return the RestResult of <DomainReqLogEbo>
     */
    public RestResult<DomainReqLogEbo> executeForOneSync(String action, String reqId, String userId,
                                                            DomainReqLogQueryBean ebo, Ids ids) {
        // The response is decoded as a single log entity.
        return executeSync(action, reqId, userId, ebo, DomainReqLogEbo.class, ids);
    }

    /**
     * Execute a rest action on DomainReqLogEbo.
     *
     * @param callback the callback method
     * @param action
     * @param reqId
     * @param userId
     * @param ebo        The query bean
     * @param ids
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainReqLogEbo> callback, String action, String reqId, String userId,
                                          DomainReqLogQueryBean ebo, Ids ids) {
        return executeAsync(callback, action, reqId, userId, ebo, DomainReqLogEbo.class, ids);
    }

    /**
     * Execute a rest action on DomainReqLogEbo.
     *
     * @param action
     * @param reqId
     * @param userId
     * @param ebo        The query bean
     * @param ids
     * @return the RestResult of Page <DomainReqLogEbo>
     */
    public RestResult<Page<DomainReqLogEbo>> executeSync(String action, String reqId, String userId,
                                                            DomainReqLogQueryBean ebo, Ids ids) {
        // The anonymous TypeReference keeps the generic Page type so the response can be decoded
        // into typed entities.
        return executeSync(action, reqId, userId, ebo, new TypeReference<Page<DomainReqLogEbo>>() {
        }, ids);
    }

    /**
     * Execute a rest action on DomainReqLogEbo.
     *
     * @param callback the callback method
     * @param action
     * @param reqId
     * @param userId
     * @param ebo        The query bean
     * @param ids
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainReqLogEbo>> callback, String action, String reqId, String userId,
                                    DomainReqLogQueryBean ebo, Ids ids) {
        return executeAsync(callback, action, reqId, userId, ebo, new TypeReference<Page<DomainReqLogEbo>>() {
        }, ids);
    }

    /**
     * This has the same request and decoding as executeSync and exists only as a query-named
     * alias.
     */
    public RestResult<Page<DomainReqLogEbo>> querySync(String action, String reqId, String userId,
                                                              DomainReqLogQueryBean ebo, Ids ids) {
        return executeSync(action, reqId, userId, ebo, new TypeReference<Page<DomainReqLogEbo>>() {
        }, ids);
    }

    /**
     * This has the same request and decoding as executeAsync and exists only as a query-named
     * alias.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainReqLogEbo>> callback, String action, String reqId, String userId,
                                  DomainReqLogQueryBean ebo, Ids ids) {
        return executeAsync(callback, action, reqId, userId, ebo, new TypeReference<Page<DomainReqLogEbo>>() {
        }, ids);
    }

 }
