/*
 * Gives client-side REST access to service configuration records on top of SdtRsc, typed with
 * SvcCfgEbo records and SvcCfgQueryBean queries. The service code and path pieces come from the
 * same string resources the other resources read. Single-record calls pass SvcCfgEbo.class and
 * paged calls pass a TypeReference, in blocking and callback forms. Unlike the check-in,
 * department and employee resources, its pkToPath puts no key segment into a record's URL, and it
 * defines no extra named actions.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

import com.belvalia.ckn.R;
import com.belvalia.ckn.android.data.SvcCfgEbo;
import com.belvalia.ckn.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {

    public SvcCfgCoreRsc(Context context) {
        super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code independent of the device locale.
        return context.getString(R.string.ckn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ckn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ckn_service_dweb_context_path);
    }

    /**
     * The class literal selects the overload that reads one SvcCfgEbo rather than a page.
     */
    public RestResult<SvcCfgEbo> executeForOneSync(String contextPath, String dwebId, String dwebPath, SvcCfgQueryBean svcCfgQueryBean, Ids ids) {
        return executeSync(contextPath, dwebId, dwebPath, svcCfgQueryBean, SvcCfgEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String contextPath, String dwebId, String dwebPath, SvcCfgQueryBean svcCfgQueryBean, Ids ids) {
        return executeAsync(callback, contextPath, dwebId, dwebPath, svcCfgQueryBean, SvcCfgEbo.class, ids);
    }


    public RestResult<Page<SvcCfgEbo>> executeSync(String contextPath, String dwebId, String dwebPath, SvcCfgQueryBean svcCfgQueryBean, Ids ids) {
        // The anonymous subclass preserves Page<SvcCfgEbo> at run time so Jackson can read the
        // page's elements despite erasure.
        TypeReference<Page<SvcCfgEbo>> tr = new TypeReference<Page<SvcCfgEbo>>() { };
        return executeSync(contextPath, dwebId, dwebPath, svcCfgQueryBean, tr, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String contextPath, String dwebId, String dwebPath, SvcCfgQueryBean svcCfgQueryBean, Ids ids) {
        TypeReference<Page<SvcCfgEbo>> tr = new TypeReference<Page<SvcCfgEbo>>() { };
        return executeAsync(callback, contextPath, dwebId, dwebPath, svcCfgQueryBean, tr, ids);
    }


    /**
     * Same request and result type as executeSync.
     */
    public RestResult<Page<SvcCfgEbo>> querySync(String contextPath, String dwebId, String dwebPath, SvcCfgQueryBean svcCfgQueryBean, Ids ids) {
        TypeReference<Page<SvcCfgEbo>> tr = new TypeReference<Page<SvcCfgEbo>>() { };
        return executeSync(contextPath, dwebId, dwebPath, svcCfgQueryBean, tr, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String contextPath, String dwebId, String dwebPath, SvcCfgQueryBean svcCfgQueryBean, Ids ids) {
        // Callback form of querySync, identical in effect to executeAsync.
        TypeReference<Page<SvcCfgEbo>> tr = new TypeReference<Page<SvcCfgEbo>>() { };
        return executeAsync(callback, contextPath, dwebId, dwebPath, svcCfgQueryBean, tr, ids);
    }

    // SvcCfg has no primary key in the resource path
    @Override
    protected String pkToPath(SvcCfgEbo sdtEboImpl) {
        // Ignores its argument, so a null record and a populated one both give the same empty
        // segment.
        return "";
    }
}
