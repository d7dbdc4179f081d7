/*
 * REST resource for contact upload log records on SdtRsc, typed by ContactUploadLogEbo and
 * ContactUploadLogQueryBean. The system code and both web paths are read from the same Android
 * string resources the other resources in this package use. Records are addressed by logOid
 * through pkToPath. The public execute and query methods forward to inherited overloads. Those
 * overloads return either one entity or a page, depending on whether a Class or a TypeReference is
 * passed.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ContactUploadLogEbo;
import com.belvalia.bdd.api.android.data.ContactUploadLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ContactUploadLogCoreRsc extends SdtRsc<ContactUploadLogEbo, ContactUploadLogQueryBean> {

    public ContactUploadLogCoreRsc(Context context) {
        super(context, ContactUploadLogEbo.class, ContactUploadLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercasing with Locale.US gives the same code on every device, whatever its default
        // locale.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ContactUploadLogEbo ebo) {
        // No entity means no key segment, so an empty string is returned.
        if(ebo == null) {
            return "";
        }
        // Missing keys fall back to 0: logOid 7 yields "7/", a null logOid yields "0/".
        return ""+(ebo.logOid != null ? ebo.logOid:0)+"/";
    }

    public RestResult<ContactUploadLogEbo> executeForOneSync(String appId, String targetEntity, String method, ContactUploadLogQueryBean queryBean, Ids ids) {
        // The Class argument routes to the single-entity overload of executeSync.
        return executeSync(appId, targetEntity, method, queryBean, ContactUploadLogEbo.class, ids);            
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ContactUploadLogEbo> apiCallback, String appId, String targetEntity, String method, ContactUploadLogQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, ContactUploadLogEbo.class, ids);            
    }
    public RestResult<Page<ContactUploadLogEbo>> executeSync(String appId, String targetEntity, String method, ContactUploadLogQueryBean queryBean, Ids ids) {
        // An anonymous TypeReference is needed because a plain class literal cannot express the
        // generic Page<ContactUploadLogEbo> type for Jackson.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<ContactUploadLogEbo>>() {}, ids);            
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ContactUploadLogEbo>> apiCallback, String appId, String targetEntity, String method, ContactUploadLogQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<ContactUploadLogEbo>>() {}, ids);            
    }
    public RestResult<Page<ContactUploadLogEbo>> querySync(String appId, String targetEntity, String method, ContactUploadLogQueryBean queryBean, Ids ids) {
        // Identical call to the paged executeSync above; both names reach the same inherited
        // overload.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<ContactUploadLogEbo>>() {}, ids);            
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ContactUploadLogEbo>> apiCallback, String appId, String targetEntity, String method, ContactUploadLogQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<ContactUploadLogEbo>>() {}, ids);            
    }
}
