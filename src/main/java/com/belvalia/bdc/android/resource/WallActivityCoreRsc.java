/*
 * Client for wall activity REST operations, built on SdtRsc with WallActivityEbo as the entity
 * type and WallActivityQueryBean as the query type. The constructor passes both classes to the
 * superclass. The overridden hooks read the system code and two path segments from Android string
 * resources, and turn an entity into its key path segment. The generic execute and query methods
 * forward to the superclass's executeSync and executeAsync, supplying the response type. Each
 * named operation builds its path with makeResourcePath(tid, appCode, operationName) and sends the
 * argument object with put, decoding the reply as Void, a list of WallActivityEbo, or
 * MomentPrivacyData.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.MomentPrivacyData;
import com.belvalia.bdc.android.data.WallActivityAddTimeLineEntryArgData;
import com.belvalia.bdc.android.data.WallActivityAsyncMultipleRebuildSvcItemsArgData;
import com.belvalia.bdc.android.data.WallActivityAsyncRebuildSvcItemsArgData;
import com.belvalia.bdc.android.data.WallActivityAsyncRemoveTimelineByTidArgData;
import com.belvalia.bdc.android.data.WallActivityDelTimeLineEntryArgData;
import com.belvalia.bdc.android.data.WallActivityEbo;
import com.belvalia.bdc.android.data.WallActivityGetMomentPrivacyArgData;
import com.belvalia.bdc.android.data.WallActivityIndexArgData;
import com.belvalia.bdc.android.data.WallActivityListByTidAppCodeTypeArgData;
import com.belvalia.bdc.android.data.WallActivityListPinnedArgData;
import com.belvalia.bdc.android.data.WallActivityListWallActivityArgData;
import com.belvalia.bdc.android.data.WallActivityQueryBean;
import com.belvalia.bdc.android.data.WallActivityRebuildSvcItemsArgData;
import com.belvalia.bdc.android.data.WallActivityRemoveSvcItemsArgData;
import com.belvalia.bdc.android.data.WallActivityRemoveTimelineByTidArgData;
import com.belvalia.bdc.android.data.WallActivityRemoveTimelineEntryArgData;
import com.belvalia.bdc.android.data.WallActivityTestListByTidAppCodeTypeArgData;
import com.belvalia.bdc.android.data.WallActivityUpdTimeLineEntryArgData;
import com.belvalia.bdc.android.data.WallActivityUpdateToWallExArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class WallActivityCoreRsc extends SdtRsc<WallActivityEbo, WallActivityQueryBean> {
    public WallActivityCoreRsc(Context context){
        super(context, WallActivityEbo.class, WallActivityQueryBean.class);
    }

    /**
     * Upper-cases the service name with Locale.US so the result does not depend on the device
     * locale; under a Turkish locale, for example, "i" would otherwise become a dotted capital.
     */
    @Override
    protected String getSystemCode(){
        return context.getString(com.belvalia.bdc.R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath(){
        return context.getString(com.belvalia.bdc.R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdc.R.string.bdc_service_dweb_context_path);
    }

    /**
     * Builds the entity's key segment from activityUuid plus a trailing slash, so a uuid of "abc"
     * gives "abc/". A null entity gives "", while an entity whose uuid is null gives just "/", so
     * the two null cases produce different paths.
     */
    @Override
    protected String pkToPath(WallActivityEbo ebo) {
        if(ebo == null){
            return "";
        }
        String activityUuid = ebo.activityUuid;
        if(activityUuid == null){
            activityUuid = "";
        }
        return activityUuid + "/";
    }

    /**
     * Passes WallActivityEbo.class as the response type, so the reply is read as one entity rather
     * than as a page; the plain executeSync below reads a Page instead.
     */
    public RestResult<WallActivityEbo> executeForOneSync(String tid, String userId, String resourcePath, WallActivityQueryBean queryBean, Ids ids) {
        return executeSync(tid, userId, resourcePath, queryBean, WallActivityEbo.class, ids);
    }

    /**
     * Asynchronous counterpart of executeForOneSync: the WallActivityEbo result goes to the
     * callback, and the returned CallWrapper stands for the request.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<WallActivityEbo> callback, String tid, String userId, String resourcePath, WallActivityQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, userId, resourcePath, queryBean, WallActivityEbo.class, ids);
    }

    /**
     * An anonymous TypeReference subclass keeps the full generic type Page<WallActivityEbo>, which
     * a Class object loses through erasure, so Jackson can build the page's items as
     * WallActivityEbo.
     */
    public RestResult<Page<WallActivityEbo>> executeSync(String tid, String userId, String resourcePath, WallActivityQueryBean queryBean, Ids ids) {
        TypeReference<Page<WallActivityEbo>> responseTypeRef = new TypeReference<Page<WallActivityEbo>>() {};
        return executeSync(tid, userId, resourcePath, queryBean, responseTypeRef, ids);
    }

    /**
     * The fourth parameter is named sdtType here but sits where the synchronous versions take
     * resourcePath, and it is passed on unchanged in that position.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<WallActivityEbo>> callback, String tid, String userId, String sdtType, WallActivityQueryBean queryBean, Ids ids) {
        TypeReference<Page<WallActivityEbo>> responseTypeRef = new TypeReference<Page<WallActivityEbo>>() {};
        return executeAsync(callback, tid, userId, sdtType, queryBean, responseTypeRef, ids);
    }

    /**
     * Makes the same call as executeSync(tid, userId, resourcePath, queryBean, ids), so the two
     * give the same result for the same arguments.
     */
    public RestResult<Page<WallActivityEbo>> querySync(String tid, String userId, String resourcePath, WallActivityQueryBean queryBean, Ids ids) {
        TypeReference<Page<WallActivityEbo>> responseTypeRef = new TypeReference<Page<WallActivityEbo>>() {};
        return executeSync(tid, userId, resourcePath, queryBean, responseTypeRef, ids);
    }

    /**
     * Makes the same call as executeAsync above, under a query name.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<WallActivityEbo>> callback, String tid, String userId, String sdtType, WallActivityQueryBean queryBean, Ids ids) {
        TypeReference<Page<WallActivityEbo>> responseTypeRef = new TypeReference<Page<WallActivityEbo>>() {};
        return executeAsync(callback, tid, userId, sdtType, queryBean, responseTypeRef, ids);
    }

    /**
     * Every named operation from here down uses put, whether it changes data or only lists it.
     * Those that return Void give only the RestResult status, with no body to read.
     */
    public RestResult<Void> addTimeLineEntrySync(String tid, String appCode, WallActivityAddTimeLineEntryArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "addTimeLineEntry");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> delTimeLineEntrySync(String tid, String appCode, WallActivityDelTimeLineEntryArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "delTimeLineEntry");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> updTimeLineEntrySync(String tid, String appCode, WallActivityUpdTimeLineEntryArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "updTimeLineEntry");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> indexSync(String tid, String appCode, WallActivityIndexArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "index");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> updateToWallExSync(String tid, String appCode, WallActivityUpdateToWallExArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "updateToWallEx");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    /**
     * The list operations decode through a TypeReference of List<WallActivityEbo> so each element
     * is built as an entity rather than as a generic map.
     */
    public RestResult<List<WallActivityEbo>> listWallActivitySync(String tid, String appCode, WallActivityListWallActivityArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "listWallActivity");
        return getOkHttpClient().put(resourcePath, data, new TypeReference<List<WallActivityEbo>>() {
        }, ids);
    }
    public RestResult<List<WallActivityEbo>> listByTidAppCodeTypeSync(String tid, String appCode, WallActivityListByTidAppCodeTypeArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "listByTidAppCodeType");
        return getOkHttpClient().put(resourcePath, data, new TypeReference<List<WallActivityEbo>>() {
        }, ids);
    }
    public RestResult<List<WallActivityEbo>> testListByTidAppCodeTypeSync(String tid, String appCode, WallActivityTestListByTidAppCodeTypeArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "testListByTidAppCodeType");
        return getOkHttpClient().put(resourcePath, data, new TypeReference<List<WallActivityEbo>>() {
        }, ids);
    }
    public RestResult<Void> removeSvcItemsSync(String tid, String appCode, WallActivityRemoveSvcItemsArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "removeSvcItems");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> removeTimelineByTidSync(String tid, String appCode, WallActivityRemoveTimelineByTidArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "removeTimelineByTid");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> removeTimelineEntrySync(String tid, String appCode, WallActivityRemoveTimelineEntryArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "removeTimelineEntry");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    /**
     * Despite the async prefix, this returns the RestResult of put directly, in the same way as
     * the other Sync methods; the same holds for the asyncRebuild methods below.
     */
    public RestResult<Void> asyncRemoveTimelineByTidSync(String tid, String appCode, WallActivityAsyncRemoveTimelineByTidArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "asyncRemoveTimelineByTid");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> rebuildSvcItemsSync(String tid, String appCode, WallActivityRebuildSvcItemsArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "rebuildSvcItems");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> asyncRebuildSvcItemsSync(String tid, String appCode, WallActivityAsyncRebuildSvcItemsArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "asyncRebuildSvcItems");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    public RestResult<Void> asyncMultipleRebuildSvcItemsSync(String tid, String appCode, WallActivityAsyncMultipleRebuildSvcItemsArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "asyncMultipleRebuildSvcItems");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    /**
     * Takes no argument object and sends null as the request body, so the operation is chosen by
     * its path alone.
     */
    public RestResult<Void> asyncRebuildAllSvcItemsSync(String tid, String appCode, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "asyncRebuildAllSvcItems");
        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }
    public RestResult<List<WallActivityEbo>> listPinnedSync(String tid, String appCode, WallActivityListPinnedArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "listPinned");
        return getOkHttpClient().put(resourcePath, data, new TypeReference<List<WallActivityEbo>>() {
        }, ids);
    }
    /**
     * The reply is decoded as one MomentPrivacyData, not as a wall activity entity.
     */
    public RestResult<MomentPrivacyData> getMomentPrivacySync(String tid, String appCode, WallActivityGetMomentPrivacyArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(tid, appCode, "getMomentPrivacy");
        return getOkHttpClient().put(resourcePath, data, MomentPrivacyData.class, ids);
    }
}
