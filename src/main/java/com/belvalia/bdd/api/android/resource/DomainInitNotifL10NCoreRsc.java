/*
 * Client-side access to DomainInitNotifL10NEbo records on Android. It reads the service name and
 * REST path pieces from app string resources, turns a record's localeOid into a key path segment,
 * and wraps the inherited synchronous and asynchronous request helpers with concrete result types.
 * Single-record calls pass a Class, while paged calls pass a Jackson TypeReference so the generic
 * Page type survives erasure. Two lookups fetch label/value lists under the "notifs" segment: one
 * goes through the inherited foreign-key helper, the other builds a suggest path and issues the
 * GET itself. The three configuration getters all read through the inherited context, so a Context
 * must be supplied at construction.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainInitNotifL10NEbo;
import com.belvalia.bdd.api.android.data.DomainInitNotifL10NQueryBean;
import com.belvalia.bdd.api.android.data.DomainInitNotifQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * DomainInitNotifL10N API for Android
 */
public class DomainInitNotifL10NCoreRsc extends SdtRsc<DomainInitNotifL10NEbo, DomainInitNotifL10NQueryBean> {

    /**
     * Hands the entity and query bean classes to SdtRsc so the inherited helpers know which types
     * this resource sends and parses.
     */
    public DomainInitNotifL10NCoreRsc(Context context) {
        super(context, DomainInitNotifL10NEbo.class, DomainInitNotifL10NQueryBean.class);
    }

    // ===============================================================
    // ============= Setup resource info ================
    // ===============================================================

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the system code independent of the device's default
        // locale; under a Turkish default, for example, a lowercase i would become a dotted
        // capital İ. A resource value "abc" yields "ABC".
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Resolved from string resources on each call rather than cached, so the value follows the
        // current Context's resources.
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
    protected String pkToPath(DomainInitNotifL10NEbo ebo) {
        // A null record yields an empty segment instead of a NullPointerException on the field
        // access below.
        if (ebo == null)
            return "";
        // The key segment is localeOid followed by a slash: localeOid 7 gives "7/", and a record
        // whose localeOid is still null gives "0/".
        return new StringBuilder().append(ebo.localeOid != null ? ebo.localeOid.intValue() : 0).append("/").toString();
    }

    // ===============================================================
    // ============= execute method ================
    // ===============================================================

    /**
     * Execute a rest action on DomainInitNotifL10NEbo.
     *
     * @param action
     * @param userId
     * @param orgOid
     * @param ebo        The query bean
     * @param ids
     * @return the RestResult of <DomainInitNotifL10NEbo>
     */
    public RestResult<DomainInitNotifL10NEbo> executeForOneSync(String action, String userId, String orgOid,
                                                            DomainInitNotifL10NQueryBean ebo, Ids ids) {
        // Passing DomainInitNotifL10NEbo.class selects the inherited overload that parses the
        // reply as one record rather than a Page.
        return executeSync(action, userId, orgOid, ebo, DomainInitNotifL10NEbo.class, ids);
    }

    /**
     * Execute a rest action on DomainInitNotifL10NEbo.
     *
     * @param callback the callback method
     * @param action
     * @param userId
     * @param orgOid
     * @param ebo        The query bean
     * @param ids
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainInitNotifL10NEbo> callback, String action, String userId, String orgOid,
                                          DomainInitNotifL10NQueryBean ebo, Ids ids) {
        // Returns at once with a CallWrapper for the pending call; the parsed single record, or
        // the failure, is delivered through callback.
        return executeAsync(callback, action, userId, orgOid, ebo, DomainInitNotifL10NEbo.class, ids);
    }

    /**
     * Execute a rest action on DomainInitNotifL10NEbo.
     *
     * @param action
     * @param userId
     * @param orgOid
     * @param ebo        The query bean
     * @param ids
     * @return the RestResult of Page <DomainInitNotifL10NEbo>
     */
    public RestResult<Page<DomainInitNotifL10NEbo>> executeSync(String action, String userId, String orgOid,
                                                            DomainInitNotifL10NQueryBean ebo, Ids ids) {
        // The extra TypeReference argument resolves this to the inherited six-argument overload,
        // not back to this method. The anonymous subclass carries the full
        // Page<DomainInitNotifL10NEbo> type at runtime, which a plain Class cannot.
        return executeSync(action, userId, orgOid, ebo, new TypeReference<Page<DomainInitNotifL10NEbo>>() {
        }, ids);
    }

    /**
     * Execute a rest action on DomainInitNotifL10NEbo.
     *
     * @param callback the callback method
     * @param action
     * @param userId
     * @param orgOid
     * @param ebo        The query bean
     * @param ids
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainInitNotifL10NEbo>> callback, String action, String userId, String orgOid,
                                    DomainInitNotifL10NQueryBean ebo, Ids ids) {
        // Asynchronous form of the paged call, using the same TypeReference; the page reaches
        // callback and the returned CallWrapper stands for the request in flight.
        return executeAsync(callback, action, userId, orgOid, ebo, new TypeReference<Page<DomainInitNotifL10NEbo>>() {
        }, ids);
    }

    /**
     * Sends the same request and expects the same Page result as executeSync with these arguments.
     */
    public RestResult<Page<DomainInitNotifL10NEbo>> querySync(String action, String userId, String orgOid,
                                                              DomainInitNotifL10NQueryBean ebo, Ids ids) {
        return executeSync(action, userId, orgOid, ebo, new TypeReference<Page<DomainInitNotifL10NEbo>>() {
        }, ids);
    }

    /**
     * Same request and callback type as executeAsync with these arguments.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainInitNotifL10NEbo>> callback, String action, String userId, String orgOid,
                                  DomainInitNotifL10NQueryBean ebo, Ids ids) {
        return executeAsync(callback, action, userId, orgOid, ebo, new TypeReference<Page<DomainInitNotifL10NEbo>>() {
        }, ids);
    }

    // ===============================================================
    // ============= get fk list common ================
    // ===============================================================

    public RestResult<List<LabelValueBean<String, Integer>>> getNotifList(String action, String userId,
                                                                      DomainInitNotifQueryBean ebo, SortTypeEnum sortType, Ids ids) throws Exception {
        // Delegates to the inherited foreign-key list helper with the fixed segment "notifs", the
        // caller's filter bean and sort order. Results are label/value pairs with Integer values,
        // and any exception from the helper propagates to the caller.
        return getFkListSync(action, userId, "notifs", ebo, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestNotifList(String action, String userId,
                                                                              SortTypeEnum sortTypeEnum, String filter, Ids ids) {
        // Unlike getNotifList, this builds the request path itself from the action, user id,
        // "notifs" segment, sort order and free-text filter.
        String path = makeSuggestPath(action, userId, "notifs", sortTypeEnum, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        // The GET goes through the inherited OkHttp client, and typeRef tells the parser to build
        // a List<LabelValueBean<String, Integer>>.
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
