/*
 * Connects the service-config entity and its query bean to the generic REST resource base. The
 * service code, REST path and context path come from string resources, and the key path is empty.
 * The public methods only forward to the base executeSync/executeAsync overloads, choosing a
 * single-entity result (by class) or a paged result (by TypeReference). Sync variants return a
 * RestResult; async variants deliver the result to the callback and return a CallWrapper that
 * stands for the call.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.R;
import com.belvalia.fpk.android.data.SvcCfgEbo;
import com.belvalia.fpk.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo,SvcCfgQueryBean> {

    public SvcCfgCoreRsc(Context context) {
        // Gives the base the entity and query-bean classes that every request and response of this
        // resource uses.
        super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
    }

    @Override
    protected String pkToPath(SvcCfgEbo ebo) {
        String sb = "";
        return sb;
    }
    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale; under a Turkish
        // locale, for example, "i" would otherwise become a dotted capital İ and the code would
        // differ.
        return context.getString(R.string.fpk_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.fpk_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.fpk_service_dweb_context_path);
    }

    public RestResult<SvcCfgEbo> executeForOneSync(String userId, String auth, String locale, SvcCfgQueryBean criteria, Ids ids) {
        // Passing the entity class asks the base to read the response as one SvcCfgEbo rather than
        // a page.
        return executeSync(userId, auth, locale, criteria, SvcCfgEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String userId, String auth, String locale, SvcCfgQueryBean criteria, Ids ids) {
        return executeAsync(callback, userId, auth, locale, criteria, SvcCfgEbo.class, ids);
    }

    public RestResult<Page<SvcCfgEbo>> executeSync(String userId, String auth, String locale, SvcCfgQueryBean criteria, Ids ids) {
        // The anonymous TypeReference subclass keeps the full type Page<SvcCfgEbo> available at
        // runtime despite erasure, so the response is read as a page of entities.
        return executeSync(userId, auth, locale, criteria, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String userId, String auth, String locale, SvcCfgQueryBean criteria, Ids ids) {
        return executeAsync(callback, userId, auth, locale, criteria, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
    }

    public RestResult<Page<SvcCfgEbo>> querySync(String userId, String auth, String locale, SvcCfgQueryBean criteria, Ids ids) {
        // Builds exactly the same call and result type as executeSync with the same arguments.
        return executeSync(userId, auth, locale, criteria, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String userId, String auth, String locale, SvcCfgQueryBean criteria, Ids ids) {
        return executeAsync(callback, userId, auth, locale, criteria, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
    }
}
