/*
 * Client-side REST binding for service items. It supplies the resource strings that locate the
 * service and turns an item's four key fields into a path. On top of the SdtRsc base it exposes
 * query and command calls. Query calls delegate to the base executeSync/executeAsync, passing
 * either the item class for a single result or a TypeReference for a page. Command calls build a
 * path from tid, svc and an operation name with makeResourcePath, then send a PUT through the
 * base's OkHttp client, typed by the result each operation returns.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SvcItemAsyncIndexArgData;
import com.belvalia.bdc.android.data.SvcItemAsyncIndexByItemKeyArgData;
import com.belvalia.bdc.android.data.SvcItemAsyncPopulateSearchByUpdateTimeArgData;
import com.belvalia.bdc.android.data.SvcItemAsyncReindexArgData;
import com.belvalia.bdc.android.data.SvcItemAsyncReindexByItemKeyArgData;
import com.belvalia.bdc.android.data.SvcItemAsyncUnindexArgData;
import com.belvalia.bdc.android.data.SvcItemAsyncUnindexByItemKeyArgData;
import com.belvalia.bdc.android.data.SvcItemEbo;
import com.belvalia.bdc.android.data.SvcItemFullTextSearchJsonArgData;
import com.belvalia.bdc.android.data.SvcItemIndexByItemKeyArgData;
import com.belvalia.bdc.android.data.SvcItemPopulateSearchByUpdateTimeArgData;
import com.belvalia.bdc.android.data.SvcItemQueryBean;
import com.belvalia.bdc.android.data.SvcItemReindexByItemKeyArgData;
import com.belvalia.bdc.android.data.SvcItemUnindexByItemKeyArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST resource for {@link SvcItemEbo}; resource paths are built from the ebo's primary key.
 */
public class SvcItemCoreRsc extends SdtRsc<SvcItemEbo, SvcItemQueryBean> {

    /**
     * The getters below read their strings through the inherited context field, which this
     * resource never sets itself.
     */
    public SvcItemCoreRsc(Context context) {
        super(context, SvcItemEbo.class, SvcItemQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale; under a Turkish
        // default, for example, a lowercase i would become a dotted capital İ and the system code
        // would change with the phone's settings.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from string resources rather than hard-coded, so each build's resource set decides
        // the path.
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(SvcItemEbo ebo) {
        // A null ebo yields an empty path instead of throwing.
        if(ebo == null) {
            return "";
        }

	// Writes four slash-terminated segments in the order tid, svc, tbl, itemOid. A null string
	// field leaves an empty segment and a null itemOid becomes 0, so the segment count stays
	// fixed: tid "t1", svc null, tbl "items", itemOid null gives "t1//items/0/". Values are
	// appended as they are, without escaping.
	StringBuilder path = new StringBuilder();
        path.append(ebo.tid == null ? "" : ebo.tid).append("/").
             append(ebo.svc == null ? "" : ebo.svc).append("/").
             append(ebo.tbl == null ? "" : ebo.tbl).append("/").
             append(ebo.itemOid == null ? 0 : ebo.itemOid.longValue()).append("/");

        return path.toString();
    }

    /**
     * Single-result form: a plain class literal is enough because SvcItemEbo has no type
     * parameters, so the base decodes one ebo rather than a page.
     */
    public RestResult<SvcItemEbo> executeForOneSync(final String tid,final String svc,final String tbl, SvcItemQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, SvcItemEbo.class, ids);
    }

    /**
     * Same request as executeForOneSync, but the ebo is delivered to the callback and the base's
     * CallWrapper is returned instead of a result.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcItemEbo> callback,final String tid,final String svc,final String tbl, SvcItemQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, SvcItemEbo.class, ids);
    }

    public RestResult<Page<SvcItemEbo>> executeSync(final String tid,final String svc,final String tbl, SvcItemQueryBean bean, Ids ids) {
        // The anonymous TypeReference subclass keeps the full Page<SvcItemEbo> type at runtime,
        // which a class literal cannot express because of generic erasure.
        return executeSync(tid, svc, tbl, bean, new TypeReference<Page<SvcItemEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcItemEbo>> callback, final String tid,final String svc,final String tbl, SvcItemQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, new TypeReference<Page<SvcItemEbo>>() {}, ids);
    }

    /**
     * Makes exactly the same base call as executeSync with the same arguments; the two names are
     * interchangeable.
     */
    public RestResult<Page<SvcItemEbo>>querySync(final String tid,final String svc,final String tbl, SvcItemQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, new TypeReference<Page<SvcItemEbo>>() {}, ids);
    }

    /**
     * Identical to executeAsync; both resolve to the same base overload.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcItemEbo>> callback, final String tid,final String svc,final String tbl, SvcItemQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, new TypeReference<Page<SvcItemEbo>>() {}, ids);
    }

    public RestResult<Integer> populateSearchByUpdateTimeSync(final String tid, final String svc, SvcItemPopulateSearchByUpdateTimeArgData arg, Ids ids) {
        // Command paths are built from tid, svc and the operation name only, with no tbl segment.
        // The argument object travels as the PUT body, and the reply is decoded as an Integer.
        String path = makeResourcePath(tid, svc, "populateSearchByUpdateTime");
        return getOkHttpClient().put(path, arg, Integer.class, ids);
    }

    /**
     * Void.class means no reply body is decoded; the caller only gets the RestResult wrapper.
     */
    public RestResult<Void> asyncPopulateSearchByUpdateTimeSync(final String tid, final String svc, SvcItemAsyncPopulateSearchByUpdateTimeArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "asyncPopulateSearchByUpdateTime");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    /**
     * The reply is returned as a String without being decoded into objects here, so any parsing is
     * left to the caller.
     */
    public RestResult<String> fullTextSearchJsonSync(final String tid, final String svc, SvcItemFullTextSearchJsonArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "fullTextSearchJson");
        return getOkHttpClient().put(path, arg, String.class, ids);
    }

    public RestResult<SvcItemEbo> indexSync(final String tid, final String svc, SvcItemEbo ebo, Ids ids) {
        // Unlike the arg-data commands, index, unindex, reindex and pushToTimeline also hand the
        // ebo to makeResourcePath. They send that same ebo as the PUT body and decode the reply as
        // an SvcItemEbo.
        String path = makeResourcePath(tid, svc, "index", ebo);
        return getOkHttpClient().put(path, ebo, SvcItemEbo.class, ids);
    }

    public RestResult<SvcItemEbo> unindexSync(final String tid, final String svc, SvcItemEbo ebo, Ids ids) {
        String path = makeResourcePath(tid, svc, "unindex", ebo);
        return getOkHttpClient().put(path, ebo, SvcItemEbo.class, ids);
    }

    public RestResult<SvcItemEbo> reindexSync(final String tid, final String svc, SvcItemEbo ebo, Ids ids) {
        String path = makeResourcePath(tid, svc, "reindex", ebo);
        return getOkHttpClient().put(path, ebo, SvcItemEbo.class, ids);
    }

    public RestResult<Void> asyncIndexSync(final String tid, final String svc, SvcItemAsyncIndexArgData arg, Ids ids) {
        // The async-named commands differ from their plain counterparts only in operation name and
        // argument type. On this client each one is still a blocking call that returns
        // RestResult<Void>.
        String path = makeResourcePath(tid, svc, "asyncIndex");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    public RestResult<Void> asyncUnindexSync(final String tid, final String svc, SvcItemAsyncUnindexArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "asyncUnindex");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    public RestResult<Void> asyncReindexSync(final String tid, final String svc, SvcItemAsyncReindexArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "asyncReindex");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    public RestResult<SvcItemEbo> pushToTimelineSync(final String tid, final String svc, SvcItemEbo ebo, Ids ids) {
        String path = makeResourcePath(tid, svc, "pushToTimeline", ebo);
        return getOkHttpClient().put(path, ebo, SvcItemEbo.class, ids);
    }

    public RestResult<Void> indexByItemKeySync(final String tid, final String svc, SvcItemIndexByItemKeyArgData arg, Ids ids) {
        // The ByItemKey commands identify items through their argument object. No ebo is given to
        // makeResourcePath, so the item's key fields never reach the path.
        String path = makeResourcePath(tid, svc, "indexByItemKey");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    public RestResult<Void> unindexByItemKeySync(final String tid, final String svc, SvcItemUnindexByItemKeyArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "unindexByItemKey");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    public RestResult<Void> reindexByItemKeySync(final String tid, final String svc, SvcItemReindexByItemKeyArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "reindexByItemKey");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    public RestResult<Void> asyncIndexByItemKeySync(final String tid, final String svc, SvcItemAsyncIndexByItemKeyArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "asyncIndexByItemKey");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    public RestResult<Void> asyncUnindexByItemKeySync(final String tid, final String svc, SvcItemAsyncUnindexByItemKeyArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "asyncUnindexByItemKey");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    public RestResult<Void> asyncReindexByItemKeySync(final String tid, final String svc, SvcItemAsyncReindexByItemKeyArgData arg, Ids ids) {
        String path = makeResourcePath(tid, svc, "asyncReindexByItemKey");
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

}
