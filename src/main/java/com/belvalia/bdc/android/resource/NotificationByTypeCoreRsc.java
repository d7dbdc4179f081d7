/*
 * Client-side resource for by-type notification entities built on SdtRsc, supplying service naming
 * and paths from Android string resources, plus a key path built from the notification uuid. It
 * exposes only query calls. Each one forwards tid, uid, oid, the query bean and parentIds to the
 * inherited executeSync or executeAsync, with either a single-entity or a paged result type.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.NotificationByTypeEbo;
import com.belvalia.bdc.android.data.NotificationByTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class NotificationByTypeCoreRsc extends SdtRsc<NotificationByTypeEbo, NotificationByTypeQueryBean> {
    public NotificationByTypeCoreRsc(Context context) {
        super(context, NotificationByTypeEbo.class, NotificationByTypeQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Uppercased with Locale.US so the system code does not change with the device locale.
        return context.getString(com.belvalia.bdc.R.string.bdc_service_name).toUpperCase(Locale.US);
    }
    
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdc.R.string.bdc_rest_dweb_path);
    }
    
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdc.R.string.bdc_service_dweb_context_path);
    }
    
    @Override
    protected String pkToPath(NotificationByTypeEbo ebo) {
        if (ebo == null) {
            return "";
        }
        
        // Only notifUuid forms the key: "n1" gives "n1/", a null uuid gives "/", and a null entity
        // gets an empty string from the check above.
        return "" + (null != ebo.notifUuid ? ebo.notifUuid : "") + "/";
    }
    
    public RestResult<NotificationByTypeEbo> executeForOneSync(String tid, String uid, String oid, NotificationByTypeQueryBean queryBean, Ids parentIds) {
        // The Class-based result type makes the base return a single NotificationByTypeEbo instead
        // of a page.
        return executeSync(tid, uid, oid, queryBean, NotificationByTypeEbo.class, parentIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<NotificationByTypeEbo> cb, String tid, String uid, String oid, NotificationByTypeQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, tid, uid, oid, queryBean, NotificationByTypeEbo.class, parentIds);
    }

    public RestResult<Page<NotificationByTypeEbo>> executeSync(String tid, String uid, String oid, NotificationByTypeQueryBean queryBean, Ids parentIds) {
        // The anonymous TypeReference carries the generic Page<NotificationByTypeEbo> type past
        // erasure, so Jackson can deserialize into it.
        return executeSync(tid, uid, oid, queryBean, new TypeReference<Page<NotificationByTypeEbo>>(){}, parentIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<NotificationByTypeEbo>> cb, String tid, String uid, String oid, NotificationByTypeQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, tid, uid, oid, queryBean, new TypeReference<Page<NotificationByTypeEbo>>(){}, parentIds);
    }

    public RestResult<Page<NotificationByTypeEbo>> querySync(String tid, String uid, String oid, NotificationByTypeQueryBean queryBean, Ids parentIds) {
        // Same call as executeSync; querySync and queryAsync mirror executeSync and executeAsync
        // argument for argument.
        return executeSync(tid, uid, oid, queryBean, new TypeReference<Page<NotificationByTypeEbo>>(){}, parentIds);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<NotificationByTypeEbo>> cb, String tid, String uid, String oid, NotificationByTypeQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, tid, uid, oid, queryBean, new TypeReference<Page<NotificationByTypeEbo>>(){}, parentIds);
    }

}
