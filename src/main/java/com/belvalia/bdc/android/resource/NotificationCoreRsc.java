/*
 * Client-side resource for notification entities built on SdtRsc, with the same service naming,
 * string-resource paths and uuid-based key path as the by-type resource. Query calls forward tid,
 * uid, oid, a query bean and parentIds to the inherited executeSync or executeAsync and return one
 * entity or a page. The other operations are synchronous only: each builds a path from uid, did
 * and its operation name with makeResourcePath, then sends it with the client's put method. They
 * differ in body and result type, carrying an argument object or null and yielding Void, Integer
 * or a List of entities.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.NotificationAddCreatorCommentArgData;
import com.belvalia.bdc.android.data.NotificationAddCreatorLikeArgData;
import com.belvalia.bdc.android.data.NotificationAddOthersCommentArgData;
import com.belvalia.bdc.android.data.NotificationAddOthersLikeArgData;
import com.belvalia.bdc.android.data.NotificationAsyncChangeDomainByTargetGroupArgData;
import com.belvalia.bdc.android.data.NotificationAsyncDeleteByTargetDomainArgData;
import com.belvalia.bdc.android.data.NotificationAsyncDeleteByTargetGroupArgData;
import com.belvalia.bdc.android.data.NotificationAsyncDeleteByTargetUserAndGroupArgData;
import com.belvalia.bdc.android.data.NotificationChangeDomainByTargetUserAndGroupArgData;
import com.belvalia.bdc.android.data.NotificationCountCurrentDomainUnreadArgData;
import com.belvalia.bdc.android.data.NotificationCountUnreadArgData;
import com.belvalia.bdc.android.data.NotificationDeleteByTargetDomainArgData;
import com.belvalia.bdc.android.data.NotificationDeleteByTargetGroupArgData;
import com.belvalia.bdc.android.data.NotificationDeleteByTargetUserAndGroupArgData;
import com.belvalia.bdc.android.data.NotificationDeleteByTblNameArgData;
import com.belvalia.bdc.android.data.NotificationEbo;
import com.belvalia.bdc.android.data.NotificationForceUpdateNotifDataArgData;
import com.belvalia.bdc.android.data.NotificationListNotificationArgData;
import com.belvalia.bdc.android.data.NotificationListNotificationsByTypeArgData;
import com.belvalia.bdc.android.data.NotificationMigrateNotificationByTypeArgData;
import com.belvalia.bdc.android.data.NotificationQueryBean;
import com.belvalia.bdc.android.data.NotificationReadArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class NotificationCoreRsc extends SdtRsc<NotificationEbo, NotificationQueryBean> {
    public NotificationCoreRsc(Context context) {
        // The entity and query bean classes go to the base constructor because the type parameters
        // are erased at runtime.
        super(context, NotificationEbo.class, NotificationQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased system code stable whatever the device's default locale.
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
    protected String pkToPath(NotificationEbo ebo) {
        if (ebo == null) {
            return "";
        }
        
        // A notification is keyed by notifUuid alone: uuid "n1" gives "n1/", a null uuid gives
        // "/", and a null entity is caught by the check above and yields an empty string.
        return "" + (null != ebo.notifUuid ? ebo.notifUuid : "") + "/";
    }
    
    public RestResult<NotificationEbo> executeForOneSync(String tid, String uid, String oid, NotificationQueryBean queryBean, Ids parentIds) {
        // Single-entity variant; a Class literal is enough here because NotificationEbo is not
        // generic.
        return executeSync(tid, uid, oid, queryBean, NotificationEbo.class, parentIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<NotificationEbo> cb, String tid, String uid, String oid, NotificationQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, tid, uid, oid, queryBean, NotificationEbo.class, parentIds);
    }

    public RestResult<Page<NotificationEbo>> executeSync(String tid, String uid, String oid, NotificationQueryBean queryBean, Ids parentIds) {
        // A TypeReference subclass is needed here, since Page<NotificationEbo> cannot be written
        // as a Class literal.
        return executeSync(tid, uid, oid, queryBean, new TypeReference<Page<NotificationEbo>>(){}, parentIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<NotificationEbo>> cb, String tid, String uid, String oid, NotificationQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, tid, uid, oid, queryBean, new TypeReference<Page<NotificationEbo>>(){}, parentIds);
    }

    public RestResult<Page<NotificationEbo>> querySync(String tid, String uid, String oid, NotificationQueryBean queryBean, Ids parentIds) {
        // Identical to executeSync; the query pair and the execute pair take the same arguments
        // and return the same result types.
        return executeSync(tid, uid, oid, queryBean, new TypeReference<Page<NotificationEbo>>(){}, parentIds);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<NotificationEbo>> cb, String tid, String uid, String oid, NotificationQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, tid, uid, oid, queryBean, new TypeReference<Page<NotificationEbo>>(){}, parentIds);
    }

    /**
     * The path for these operations comes from uid and did, not from the tid, uid and oid triple
     * used by the query calls.
     */
    public RestResult<Integer> forceUpdateNotifDataSync(String uid, String did, NotificationForceUpdateNotifDataArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "forceUpdateNotifData");
        
        // Declares an Integer result, unlike the Void results of the add and delete operations.
        return getOkHttpClient().put(path, arg, Integer.class, parentIds);
    }

    /**
     * The four add operations below share one shape and differ only in operation name and argument
     * class.
     */
    public RestResult<Void> addCreatorCommentSync(String uid, String did, NotificationAddCreatorCommentArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "addCreatorComment");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> addOthersCommentSync(String uid, String did, NotificationAddOthersCommentArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "addOthersComment");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> addCreatorLikeSync(String uid, String did, NotificationAddCreatorLikeArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "addCreatorLike");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> addOthersLikeSync(String uid, String did, NotificationAddOthersLikeArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "addOthersLike");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    /**
     * Both count operations send their argument with put and declare an Integer result.
     */
    public RestResult<Integer> countCurrentDomainUnreadSync(String uid, String did, NotificationCountCurrentDomainUnreadArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "countCurrentDomainUnread");
        
        return getOkHttpClient().put(path, arg, Integer.class, parentIds);
    }

    public RestResult<Integer> countUnreadSync(String uid, String did, NotificationCountUnreadArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "countUnread");
        
        return getOkHttpClient().put(path, arg, Integer.class, parentIds);
    }

    public RestResult<List<NotificationEbo>> listNotificationSync(String uid, String did, NotificationListNotificationArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "listNotification");
        
        // The list result needs a TypeReference for List<NotificationEbo>; it is a plain list, not
        // the Page returned by the query calls.
        return getOkHttpClient().put(path, arg, new TypeReference<List<NotificationEbo>>(){}, parentIds);
    }

    public RestResult<List<NotificationEbo>> listNotificationsByTypeSync(String uid, String did, NotificationListNotificationsByTypeArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "listNotificationsByType");
        
        // Same body and result handling as listNotification, with its own argument class.
        return getOkHttpClient().put(path, arg, new TypeReference<List<NotificationEbo>>(){}, parentIds);
    }

    /**
     * Sends its table-name argument as the body and declares a Void result, like the
     * delete-by-target operations further down.
     */
    public RestResult<Void> deleteByTblNameSync(String uid, String did, NotificationDeleteByTblNameArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "deleteByTblName");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> migrateCassNotifSync(String uid, String did, Ids parentIds) {
        // The three migrateCassNotif operations take no argument object, so each passes null as
        // the body; they differ only in the operation name.
        String path = makeResourcePath(uid, did, "migrateCassNotif");
        
        return getOkHttpClient().put(path, null, Void.class, parentIds);
    }

    public RestResult<Void> migrateCassNotifUnreadSync(String uid, String did, Ids parentIds) {
        String path = makeResourcePath(uid, did, "migrateCassNotifUnread");
        
        return getOkHttpClient().put(path, null, Void.class, parentIds);
    }

    public RestResult<Void> migrateCassNotifByNotifKeySync(String uid, String did, Ids parentIds) {
        String path = makeResourcePath(uid, did, "migrateCassNotifByNotifKey");
        
        return getOkHttpClient().put(path, null, Void.class, parentIds);
    }

    /**
     * The delete-by-target operations (by group, by user and group, by domain) come in plain and
     * async-prefixed forms. Both forms are sent the same synchronous way here and differ only in
     * operation name and argument class.
     */
    public RestResult<Void> deleteByTargetGroupSync(String uid, String did, NotificationDeleteByTargetGroupArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "deleteByTargetGroup");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> deleteByTargetUserAndGroupSync(String uid, String did, NotificationDeleteByTargetUserAndGroupArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "deleteByTargetUserAndGroup");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> asyncDeleteByTargetUserAndGroupSync(String uid, String did, NotificationAsyncDeleteByTargetUserAndGroupArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "asyncDeleteByTargetUserAndGroup");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> asyncDeleteByTargetGroupSync(String uid, String did, NotificationAsyncDeleteByTargetGroupArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "asyncDeleteByTargetGroup");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> asyncDeleteByTargetDomainSync(String uid, String did, NotificationAsyncDeleteByTargetDomainArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "asyncDeleteByTargetDomain");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> deleteByTargetDomainSync(String uid, String did, NotificationDeleteByTargetDomainArgData arg, Ids parentIds) {
        // Plain counterpart of asyncDeleteByTargetDomain, with the same Void result.
        String path = makeResourcePath(uid, did, "deleteByTargetDomain");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    /**
     * In this class the user-and-group domain change exists only in plain form, and the group
     * domain change exists only with the async prefix.
     */
    public RestResult<Void> changeDomainByTargetUserAndGroupSync(String uid, String did, NotificationChangeDomainByTargetUserAndGroupArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "changeDomainByTargetUserAndGroup");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> asyncChangeDomainByTargetGroupSync(String uid, String did, NotificationAsyncChangeDomainByTargetGroupArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "asyncChangeDomainByTargetGroup");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> readSync(String uid, String did, NotificationReadArgData arg, Ids parentIds) {
        // The read operation follows the same pattern as the other updates: its argument goes
        // through put, and the result is Void.
        String path = makeResourcePath(uid, did, "read");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> migrateNotificationByTypeSync(String uid, String did, NotificationMigrateNotificationByTypeArgData arg, Ids parentIds) {
        // Takes an argument object, unlike the argument-less migrateCassNotif operations above.
        String path = makeResourcePath(uid, did, "migrateNotificationByType");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

}
