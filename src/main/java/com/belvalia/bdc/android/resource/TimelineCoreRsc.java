package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.TimelineEbo;
import com.belvalia.bdc.android.data.TimelineListUserArgData;
import com.belvalia.bdc.android.data.TimelineQueryBean;
import com.belvalia.bdc.android.data.TimelineResetUserArgData;
import com.belvalia.bdc.android.data.WallActivityEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST resource for TimelineEbo records. The composite key is uid, did, tenantType and
 * activityUuid.
 */
public class TimelineCoreRsc extends SdtRsc<TimelineEbo, TimelineQueryBean> {
    public TimelineCoreRsc(Context context) {
        super(context, TimelineEbo.class, TimelineQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code the same across device locales.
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
    protected String pkToPath(TimelineEbo data) {
        if ( data == null )
        {
            return "";
        }

        StringBuilder pkPartPathSb = new StringBuilder();
        // A null uid, did or activityUuid becomes an empty segment, while a null tenantType
        // becomes 0. For example, all nulls give "//0//". The casts to Object are there so both
        // branches of the conditional have one common type.
        pkPartPathSb.append(data.uid == null ? "" : data.uid).append("/");pkPartPathSb.append(data.did == null ? "" : data.did).append("/");pkPartPathSb.append(data.tenantType == null ? (Object) Integer.valueOf(0) : (Object) data.tenantType).append("/");pkPartPathSb.append(data.activityUuid == null ? "" : data.activityUuid).append("/");
        return pkPartPathSb.toString();
    }

    /**
     * Get a TimelineEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The TimelineQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<TimelineEbo> executeForOneSync(String ownerId, String boName, String subId,
                TimelineQueryBean query, Ids ids) {
        // The single-object class makes the response decode as one TimelineEbo.
        return executeSync(ownerId, boName, subId, query, TimelineEbo.class, ids);
    }

    /**
     * Get a TimelineEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The TimelineQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<TimelineEbo> callback,
                String ownerId, String boName, String subId, TimelineQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query, TimelineEbo.class, ids);
    }

    /**
     * Get a list of TimelineEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The TimelineQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<Page<TimelineEbo>> executeSync(String ownerId, String boName, String subId,
        TimelineQueryBean query, Ids ids) {
        // The TypeReference keeps the generic Page<TimelineEbo> type for Jackson at runtime.
        return executeSync(ownerId, boName, subId, query,
            new TypeReference<Page<TimelineEbo>>() {}, ids);
    }

    /**
     * Get a list of TimelineEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The TimelineQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TimelineEbo>> callback,
                    String ownerId, String boName, String subId, TimelineQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query,
            new TypeReference<Page<TimelineEbo>>() {}, ids);
    }

    /**
     * Query a list of TimelineEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The TimelineQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<Page<TimelineEbo>> querySync(String ownerId, String boName, String subId,
        TimelineQueryBean query, Ids ids) {
        return executeSync(ownerId, boName, subId, query,
                        new TypeReference<Page<TimelineEbo>>() {}, ids);
    }

    /**
     * Query a list of TimelineEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The TimelineQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TimelineEbo>> callback,
                String ownerId, String boName, String subId, TimelineQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query,
                        new TypeReference<Page<TimelineEbo>>() {}, ids);
    }

    /**
     * listUser()
     *
     * @param user The user
     * @param boName The business object name
     * @param data The TimelineListUserArgData
     * @param ids The ids
     * @return The RestResult
     */
    public RestResult<List<WallActivityEbo>> listUserSync(String user, String boName, TimelineListUserArgData data, Ids ids) {
        // listUser is an action endpoint. It is sent as a PUT with the argument data as the body
        // and returns WallActivityEbo records, not TimelineEbo.
        String resPath = makeResourcePath(user, boName, "listUser");
        return getOkHttpClient().put(resPath, data, new TypeReference<List<WallActivityEbo>>() {}, ids);
    }

    /**
     * resetUser()
     *
     * @param user The user
     * @param boName The business object name
     * @param data The TimelineResetUserArgData
     * @param ids The ids
     * @return The RestResult
     */
    public RestResult<Void> resetUserSync(String user, String boName, TimelineResetUserArgData data, Ids ids) {
        // resetUser is also sent as a PUT. Void.class means only the status and result wrapper
        // matter, not a response body.
        String resPath = makeResourcePath(user, boName, "resetUser");
        return getOkHttpClient().put(resPath, data, Void.class, ids);
    }
}
