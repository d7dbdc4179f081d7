package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.NotificationCreateMentionsArgData;
import com.belvalia.bdd.api.android.data.NotificationEbo;
import com.belvalia.bdd.api.android.data.NotificationMigrateNotificationByTpyeArgData;
import com.belvalia.bdd.api.android.data.NotificationQueryBean;
import com.belvalia.bdd.api.android.data.NotificationReadNotificationArgData;
import com.belvalia.bdd.api.android.data.NotificationRemindArgData;
import com.belvalia.bdd.api.android.data.NotificationTestNotificationArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * The class <code>NotificationCoreRsc</code> is the core class for handling resources request.
 *
 */
public class NotificationCoreRsc extends SdtRsc<NotificationEbo, NotificationQueryBean> {
    public NotificationCoreRsc(Context context) {
        super(context, NotificationEbo.class, NotificationQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps upper-casing consistent across device locales.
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
    protected String pkToPath(NotificationEbo ebo) {
        // A null entity gives an empty path, which addresses the collection.
        if (ebo == null) {
            return "";
        }
        // The key is the string notifUuid rather than a number, so a null key gives just "/" with
        // an empty segment before it.
        return ((ebo.notifUuid != null) ? ebo.notifUuid : "") + "/";
    }

    /**
     * Decodes one NotificationEbo instead of a Page.
     */
    public RestResult<NotificationEbo> executeForOneSync(String authToken, String callCtx, String callCas, NotificationQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, NotificationEbo.class, requestIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<NotificationEbo> callback, String authToken, String callCtx, String callCas, NotificationQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, NotificationEbo.class, requestIds);
    }

    public RestResult<Page<NotificationEbo>> executeSync(String authToken, String callCtx, String callCas, NotificationQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, new TypeReference<Page<NotificationEbo>>() {}, requestIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<NotificationEbo>> callback, String authToken, String callCtx, String callCas, NotificationQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, new TypeReference<Page<NotificationEbo>>() {}, requestIds);
    }

    /**
     * Identical to executeSync under the query name.
     */
    public RestResult<Page<NotificationEbo>> querySync(String authToken, String callCtx, String callCas, NotificationQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, new TypeReference<Page<NotificationEbo>>() {}, requestIds);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<NotificationEbo>> callback, String authToken, String callCtx, String callCas, NotificationQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, new TypeReference<Page<NotificationEbo>>() {}, requestIds);
    }

    public RestResult<Void> createMentionsSync(String authToken, String callCtx, NotificationCreateMentionsArgData data, Ids requestIds) {
        // Actions PUT the argument to the collection path plus the action name and do not decode a
        // reply.
        String path = makeResourcePath(authToken, callCtx, "createMentions");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> remindSync(String authToken, String callCtx, NotificationRemindArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "remind");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> readNotificationSync(String authToken, String callCtx, NotificationReadNotificationArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "readNotification");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    /**
     * Sends no body; the "Tpye" spelling in the action name must match the path segment exactly.
     */
    public RestResult<Void> migrateAllNotificationByTpyeSync(String authToken, String callCtx, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "migrateAllNotificationByTpye");
        // A null body is handed to put unchanged.
        return getOkHttpClient().put(path, null, Void.class, requestIds);
    }

    public RestResult<Void> migrateNotificationByTpyeSync(String authToken, String callCtx, NotificationMigrateNotificationByTpyeArgData data, Ids requestIds) {
        // Same action-name spelling as above; the path segment must stay exactly as written.
        String path = makeResourcePath(authToken, callCtx, "migrateNotificationByTpye");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> testNotificationSync(String authToken, String callCtx, NotificationTestNotificationArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "testNotification");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

}
