/*
 * REST resource for dash change request records on SdtRsc, keyed by reqOid and typed by
 * DashChangeReqEbo and DashChangeReqQueryBean. Configuration overrides read the service name and
 * web paths from Android string resources. The generic execute and query methods forward to
 * inherited overloads that return one entity or a page. The single extra action, handle, is sent
 * as a PUT built with makeResourcePath.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DashChangeReqEbo;
import com.belvalia.bdd.api.android.data.DashChangeReqHandleArgData;
import com.belvalia.bdd.api.android.data.DashChangeReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DashChangeReqCoreRsc extends SdtRsc<DashChangeReqEbo, DashChangeReqQueryBean> {

    public DashChangeReqCoreRsc(Context context) {
        super(context, DashChangeReqEbo.class, DashChangeReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased service name the same regardless of the device's default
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
    protected String pkToPath(DashChangeReqEbo ebo) {
        // With no entity there is nothing to address, so the segment is empty.
        if(ebo == null) {
            return "";
        }
        // A null reqOid is rendered as 0: reqOid 3 gives "3/", null gives "0/".
        return ""+(ebo.reqOid != null ? ebo.reqOid:0)+"/";
    }

    public RestResult<DashChangeReqEbo> executeForOneSync(String appId, String targetEntity, String method, DashChangeReqQueryBean queryBean, Ids ids) {
        // Passing the class literal picks the single-entity decoding overload.
        return executeSync(appId, targetEntity, method, queryBean, DashChangeReqEbo.class, ids);            
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DashChangeReqEbo> apiCallback, String appId, String targetEntity, String method, DashChangeReqQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, DashChangeReqEbo.class, ids);            
    }
    public RestResult<Page<DashChangeReqEbo>> executeSync(String appId, String targetEntity, String method, DashChangeReqQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference preserves Page<DashChangeReqEbo> for Jackson, which a class
        // literal could not.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<DashChangeReqEbo>>() {}, ids);            
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DashChangeReqEbo>> apiCallback, String appId, String targetEntity, String method, DashChangeReqQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<DashChangeReqEbo>>() {}, ids);            
    }
    public RestResult<Page<DashChangeReqEbo>> querySync(String appId, String targetEntity, String method, DashChangeReqQueryBean queryBean, Ids ids) {
        // Performs the same inherited call as the paged executeSync.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<DashChangeReqEbo>>() {}, ids);            
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DashChangeReqEbo>> apiCallback, String appId, String targetEntity, String method, DashChangeReqQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<DashChangeReqEbo>>() {}, ids);            
    }
    
    /**
     * Runs the handle action on one request: the entity goes to makeResourcePath, argData is the
     * PUT body, and the reply decodes to one DashChangeReqEbo.
     */
    public RestResult<DashChangeReqEbo> handleSync(String zoneId, String loginUserId, DashChangeReqEbo ebo, DashChangeReqHandleArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(zoneId, loginUserId, "handle", ebo);
        return getOkHttpClient().put(resourcePath, argData, DashChangeReqEbo.class, ids);
    }
}
