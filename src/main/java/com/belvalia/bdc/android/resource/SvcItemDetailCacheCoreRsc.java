/*
 * REST binding for cached item details, identified by a single item key. It supplies the service's
 * resource strings and maps an ebo to a one-segment path. Queries go to the SdtRsc base, with a
 * class for one result or a TypeReference for a page. One PUT command sends a key-list argument
 * and returns the matching entries as a string-keyed map.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SvcItemDetailCacheEbo;
import com.belvalia.bdc.android.data.SvcItemDetailCacheListByKeysArgData;
import com.belvalia.bdc.android.data.SvcItemDetailCacheQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST resource for {@link SvcItemDetailCacheEbo}; resource paths are built from the ebo's item key.
 */
public class SvcItemDetailCacheCoreRsc extends SdtRsc<SvcItemDetailCacheEbo, SvcItemDetailCacheQueryBean> {

    public SvcItemDetailCacheCoreRsc(Context context) {
        super(context, SvcItemDetailCacheEbo.class, SvcItemDetailCacheQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US fixes the upper-casing rules, so the system code does not vary with the
        // device's default locale.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(SvcItemDetailCacheEbo ebo) {
        // A null ebo produces an empty path rather than an exception.
        if(ebo == null) {
            return "";
        }

	// Only itemKey forms the path: key "abc" gives "abc/", and a null key gives just "/".
	StringBuilder path = new StringBuilder();
        path.append(ebo.itemKey == null ? "" : ebo.itemKey).append("/");

        return path.toString();
    }

    /**
     * Decodes a single SvcItemDetailCacheEbo; the class literal suffices because the type is not
     * generic.
     */
    public RestResult<SvcItemDetailCacheEbo> executeForOneSync(final String tid,final String svc,final String tbl, SvcItemDetailCacheQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, SvcItemDetailCacheEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcItemDetailCacheEbo> callback,final String tid,final String svc,final String tbl, SvcItemDetailCacheQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, SvcItemDetailCacheEbo.class, ids);
    }

    /**
     * The TypeReference keeps the Page type argument that erasure would otherwise drop.
     */
    public RestResult<Page<SvcItemDetailCacheEbo>> executeSync(final String tid,final String svc,final String tbl, SvcItemDetailCacheQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, new TypeReference<Page<SvcItemDetailCacheEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcItemDetailCacheEbo>> callback, final String tid,final String svc,final String tbl, SvcItemDetailCacheQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, new TypeReference<Page<SvcItemDetailCacheEbo>>() {}, ids);
    }

    /**
     * Same base call as executeSync; either name gives the same result.
     */
    public RestResult<Page<SvcItemDetailCacheEbo>>querySync(final String tid,final String svc,final String tbl, SvcItemDetailCacheQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, new TypeReference<Page<SvcItemDetailCacheEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcItemDetailCacheEbo>> callback, final String tid,final String svc,final String tbl, SvcItemDetailCacheQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, new TypeReference<Page<SvcItemDetailCacheEbo>>() {}, ids);
    }

    public RestResult<Map<String,SvcItemDetailCacheEbo>> listByKeysSync(final String tid, final String svc, SvcItemDetailCacheListByKeysArgData arg, Ids ids) {
        // The path carries tid, svc and the operation name but no tbl or key segment; the keys
        // travel inside the PUT body.
        String path = makeResourcePath(tid, svc, "listByKeys");
        // A TypeReference is needed because Map<String, SvcItemDetailCacheEbo> loses its type
        // arguments at runtime. With it, the reply is decoded into a map of ebos rather than raw
        // maps.
        return getOkHttpClient().put(path, arg, new TypeReference<Map<String,SvcItemDetailCacheEbo>>() {}, ids);
    }

}
