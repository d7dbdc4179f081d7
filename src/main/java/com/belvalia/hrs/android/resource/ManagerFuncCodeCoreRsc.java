/*
 * Client side of the manager function code REST resource on SdtRsc, with no extra actions. String
 * resources supply the service code and path roots, and pkToPath gives the key segment. The four
 * paged methods pass an anonymous Page type reference to the inherited execute overloads, and the
 * two single-entity methods pass a class literal.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.ManagerFuncCodeEbo;
import com.belvalia.hrs.android.data.ManagerFuncCodeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ManagerFuncCodeCoreRsc extends SdtRsc<ManagerFuncCodeEbo, ManagerFuncCodeQueryBean> {
    public ManagerFuncCodeCoreRsc(Context context) {
        super(context, ManagerFuncCodeEbo.class, ManagerFuncCodeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code independent of the device locale.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ManagerFuncCodeEbo ebo) {
        // Null gives no segment; otherwise managerFuncCodeOid or 0 is followed by a slash, so 9
        // gives "9/" and null gives "0/".
        if (ebo == null) {
            return "";
        } else {
            return ( ebo.managerFuncCodeOid != null ? ebo.managerFuncCodeOid : 0 ) + "/";
        }
    }

    /**
     * Reads the reply as one ManagerFuncCodeEbo instead of a page.
     */
    public RestResult<ManagerFuncCodeEbo> executeForOneSync(String tenantId, String callerId, String extraPath, ManagerFuncCodeQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, ManagerFuncCodeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ManagerFuncCodeEbo> cb, String tenantId, String callerId, String extraPath, ManagerFuncCodeQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, ManagerFuncCodeEbo.class, ids);
    }

    /**
     * The anonymous TypeReference keeps Page<ManagerFuncCodeEbo> at runtime so the reply's
     * elements are read as entities.
     */
    public RestResult<Page<ManagerFuncCodeEbo>> executeSync(String tenantId, String callerId, String extraPath, ManagerFuncCodeQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<ManagerFuncCodeEbo>>() { }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ManagerFuncCodeEbo>> cb, String tenantId, String callerId, String extraPath, ManagerFuncCodeQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<ManagerFuncCodeEbo>>() { }, ids);
    }

    /**
     * Identical request and reply type to executeSync; queryAsync mirrors executeAsync.
     */
    public RestResult<Page<ManagerFuncCodeEbo>> querySync(String tenantId, String callerId, String extraPath, ManagerFuncCodeQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<ManagerFuncCodeEbo>>() { }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ManagerFuncCodeEbo>> cb, String tenantId, String callerId, String extraPath, ManagerFuncCodeQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<ManagerFuncCodeEbo>>() { }, ids);
    }

}
