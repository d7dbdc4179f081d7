package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.NotifAddImUserGroupArgData;
import com.belvalia.bdd.api.android.data.NotifEbo;
import com.belvalia.bdd.api.android.data.NotifFireRedDotEventTimerArgData;
import com.belvalia.bdd.api.android.data.NotifQueryBean;
import com.belvalia.bdd.api.android.data.NotifRemoveImUserGroupArgData;
import com.belvalia.bdd.api.android.data.NotifRemoveImUserGroupByTidArgData;
import com.belvalia.bdd.api.android.data.NotifSendRedDotEventArgData;
import com.belvalia.bdd.api.android.data.NotifSendRedDotEventByBrandArgData;
import com.belvalia.bdd.api.android.data.NotifSyncAdminImUserToBzGroupArgData;
import com.belvalia.bdd.api.android.data.NotifSyncAllImUserGroupByBrandTypeArgData;
import com.belvalia.bdd.api.android.data.NotifSyncImUserGroupByTenantTypeArgData;
import com.belvalia.bdd.api.android.data.NotifSyncImUserGroupByTidArgData;
import com.belvalia.bdd.api.android.data.NotifSyncMemberImUserToBzGroupArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * The class <code>NotifCoreRsc</code> is the core class for handling resources request.
 *
 */
public class NotifCoreRsc extends SdtRsc<NotifEbo, NotifQueryBean> {
    public NotifCoreRsc(Context context) {
        super(context, NotifEbo.class, NotifQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US upper-casing keeps the system code independent of device locale.
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(NotifEbo ebo) {
        // A null entity means no key segment, so the request goes to the collection.
        if (ebo == null) {
            return "";
        }
        // A null notifOid becomes "0/"; intValue() truncates ids beyond the int range.
        return ((ebo.notifOid != null) ? ebo.notifOid.intValue() : 0) + "/";
    }

    /**
     * Decodes a single NotifEbo rather than a Page.
     */
    public RestResult<NotifEbo> executeForOneSync(String authToken, String callCtx, String callCas, NotifQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, NotifEbo.class, requestIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<NotifEbo> callback, String authToken, String callCtx, String callCas, NotifQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, NotifEbo.class, requestIds);
    }

    public RestResult<Page<NotifEbo>> executeSync(String authToken, String callCtx, String callCas, NotifQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, new TypeReference<Page<NotifEbo>>() {}, requestIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<NotifEbo>> callback, String authToken, String callCtx, String callCas, NotifQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, new TypeReference<Page<NotifEbo>>() {}, requestIds);
    }

    /**
     * Same request and decoding as executeSync.
     */
    public RestResult<Page<NotifEbo>> querySync(String authToken, String callCtx, String callCas, NotifQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, new TypeReference<Page<NotifEbo>>() {}, requestIds);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<NotifEbo>> callback, String authToken, String callCtx, String callCas, NotifQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, new TypeReference<Page<NotifEbo>>() {}, requestIds);
    }

    public RestResult<Void> addImUserGroupSync(String authToken, String callCtx, NotifAddImUserGroupArgData data, Ids requestIds) {
        // All actions below PUT their argument object to the collection path plus the action name
        // and ignore the reply body.
        String path = makeResourcePath(authToken, callCtx, "addImUserGroup");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> removeImUserGroupSync(String authToken, String callCtx, NotifRemoveImUserGroupArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "removeImUserGroup");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    /**
     * Sends no body; the action takes no arguments and covers every group.
     */
    public RestResult<Void> syncAllImUserGroupSync(String authToken, String callCtx, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "syncAllImUserGroup");
        // The null body is passed as is to the client's put.
        return getOkHttpClient().put(path, null, Void.class, requestIds);
    }

    public RestResult<Void> syncAllImUserGroupByBrandTypeSync(String authToken, String callCtx, NotifSyncAllImUserGroupByBrandTypeArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "syncAllImUserGroupByBrandType");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> syncImUserGroupByTidSync(String authToken, String callCtx, NotifSyncImUserGroupByTidArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "syncImUserGroupByTid");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> syncImUserGroupByTenantTypeSync(String authToken, String callCtx, NotifSyncImUserGroupByTenantTypeArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "syncImUserGroupByTenantType");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> syncAdminImUserToBzGroupSync(String authToken, String callCtx, NotifSyncAdminImUserToBzGroupArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "syncAdminImUserToBzGroup");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> syncMemberImUserToBzGroupSync(String authToken, String callCtx, NotifSyncMemberImUserToBzGroupArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "syncMemberImUserToBzGroup");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    /**
     * Takes its own argument type, distinct from removeImUserGroup.
     */
    public RestResult<Void> removeImUserGroupByTidSync(String authToken, String callCtx, NotifRemoveImUserGroupByTidArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "removeImUserGroupByTid");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> sendRedDotEventSync(String authToken, String callCtx, NotifSendRedDotEventArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "sendRedDotEvent");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> sendRedDotEventByBrandSync(String authToken, String callCtx, NotifSendRedDotEventByBrandArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "sendRedDotEventByBrand");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    /**
     * Decodes no reply; any result is seen only through the RestResult status.
     */
    public RestResult<Void> fireRedDotEventTimerSync(String authToken, String callCtx, NotifFireRedDotEventTimerArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "fireRedDotEventTimer");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

}
