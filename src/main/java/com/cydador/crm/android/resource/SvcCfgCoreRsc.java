/*
 * Client-side REST resource for service-configuration records, built on SdtRsc with the SvcCfgEbo
 * and SvcCfgQueryBean classes. It supplies the upper-cased service name, the REST path and the
 * context path from string resources. Its typed wrappers decode single results through the
 * SvcCfgEbo Class and lists through a Page<SvcCfgEbo> TypeReference. It has no lookup-list
 * methods.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.SvcCfgEbo;
import com.cydador.crm.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

@SuppressWarnings("unused")
public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {

    public SvcCfgCoreRsc(Context context) {
        super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing independent of the device locale, so a Turkish default
        // cannot change how i is capitalised.
        return context.getString(R.string.crm_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.crm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.crm_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(SvcCfgEbo pk) {
        // Every key, null included, maps to an empty fragment, because SvcCfgEbo exposes no id
        // that is read here.
        return "";
    }

    // for-one
    public RestResult<SvcCfgEbo> executeForOneSync(String oid, String account, String password, SvcCfgQueryBean queryBean, Ids ids) {
        // Decodes the response as one SvcCfgEbo through its Class.
        return executeSync(oid, account, password, queryBean, SvcCfgEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcCfgEbo> myCallback, String oid, String account, String password, SvcCfgQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, SvcCfgEbo.class, ids);
    }

    // for-list
    public RestResult<Page<SvcCfgEbo>> executeSync(String oid, String account, String password, SvcCfgQueryBean queryBean, Ids ids) {
        // The {} creates an anonymous TypeReference subclass so that Jackson sees Page<SvcCfgEbo>
        // rather than the erased Page.
        return executeSync(oid, account, password, queryBean, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcCfgEbo>> myCallback, String oid, String account, String password, SvcCfgQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
    }

    public RestResult<Page<SvcCfgEbo>> querySync(String oid, String account, String password, SvcCfgQueryBean queryBean, Ids ids) {
        // Same request and page decoding as executeSync above.
        return executeSync(oid, account, password, queryBean, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcCfgEbo>> myCallback, String oid, String account, String password, SvcCfgQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
    }

}
