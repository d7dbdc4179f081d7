/*
 * Sets up a generic REST resource base (SdtRsc) for SvcCfgEbo records queried with
 * SvcCfgQueryBean. The system code and both web paths are read from Android string resources
 * through the context held by the base class. The public methods are thin wrappers around the
 * inherited executeSync and executeAsync. The ForOne variants ask for a single SvcCfgEbo and the
 * rest ask for a Page of them. Sync calls return a RestResult; async calls report to an
 * OkHttpApiCallback and return a CallWrapper.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.SvcCfgEbo;
import com.cydador.gbs.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Web Resource Facade Implementation. This class mainly serves the invocation to call Web resource.
 */
public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {

    /**
     * Besides the Context, the base class gets the entity and query-bean classes as runtime
     * values, since the generic type arguments are erased.
     */
    public SvcCfgCoreRsc(Context context) {
        super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale; under a Turkish
        // locale, for instance, a lowercase i would become a dotted capital instead of I.
        return context.getString(com.cydador.gbs.R.string.gbs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.cydador.gbs.R.string.gbs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.cydador.gbs.R.string.gbs_service_dweb_context_path);
    }

    /**
     * The result is an empty string for every object, null included, because obj is never read.
     */
    @Override
    protected String pkToPath(SvcCfgEbo obj) {
        return "";
    }

    /**
     * A plain class literal is enough here because SvcCfgEbo has no type parameters, unlike the
     * Page results below.
     */
    public RestResult<SvcCfgEbo> executeForOneSync(String pathSegment, String method, String action, SvcCfgQueryBean bean, Ids parameterIdsExtra) {
        return executeSync(pathSegment, method, action, bean, SvcCfgEbo.class, parameterIdsExtra);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String pathSegment, String method, String action, SvcCfgQueryBean bean, Ids parameterIdsExtra) {
        return executeAsync(callback, pathSegment, method, action, bean, SvcCfgEbo.class, parameterIdsExtra);
    }

    /**
     * The empty anonymous subclass of TypeReference captures Page<SvcCfgEbo> with its type
     * argument, which Page.class could not carry because of erasure; a new subclass instance is
     * created on each call.
     */
    public RestResult<Page<SvcCfgEbo>> executeSync(String pathSegment, String method, String action, SvcCfgQueryBean bean, Ids parameterIdsExtra) {
        return executeSync(pathSegment, method, action, bean, new TypeReference<Page<SvcCfgEbo>>() {}, parameterIdsExtra);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String pathSegment, String method, String action, SvcCfgQueryBean bean, Ids parameterIdsExtra) {
        return executeAsync(callback, pathSegment, method, action, bean, new TypeReference<Page<SvcCfgEbo>>() {}, parameterIdsExtra);
    }

    /**
     * Identical to the five-argument executeSync: both reach the same inherited method with the
     * same Page type.
     */
    public RestResult<Page<SvcCfgEbo>> querySync(String pathSegment, String method, String action, SvcCfgQueryBean bean, Ids parameterIdsExtra) {
        return executeSync(pathSegment, method, action, bean, new TypeReference<Page<SvcCfgEbo>>() {}, parameterIdsExtra);
    }

    /**
     * Identical to the five-argument executeAsync, including the callback type.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String pathSegment, String method, String action, SvcCfgQueryBean bean, Ids parameterIdsExtra) {
        return executeAsync(callback, pathSegment, method, action, bean, new TypeReference<Page<SvcCfgEbo>>() {}, parameterIdsExtra);
    }
}
