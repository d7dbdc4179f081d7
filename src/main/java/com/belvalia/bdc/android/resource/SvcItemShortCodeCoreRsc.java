/*
 * REST binding for item short codes, identified by item key. Resource strings locate the service,
 * and pkToPath turns the key into one path segment. Query methods delegate to the SdtRsc base for
 * single or paged results. Two PUT commands send either an item-key or an item-id argument and
 * receive the generated value back as a String.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SvcItemShortCodeEbo;
import com.belvalia.bdc.android.data.SvcItemShortCodeGenByItemIdArgData;
import com.belvalia.bdc.android.data.SvcItemShortCodeGenByItemKeyArgData;
import com.belvalia.bdc.android.data.SvcItemShortCodeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST resource for {@link SvcItemShortCodeEbo}; resource paths are built from the ebo's item key.
 */
public class SvcItemShortCodeCoreRsc extends SdtRsc<SvcItemShortCodeEbo, SvcItemShortCodeQueryBean> {

    public SvcItemShortCodeCoreRsc(Context context) {
        super(context, SvcItemShortCodeEbo.class, SvcItemShortCodeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code the same on every device locale.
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
    protected String pkToPath(SvcItemShortCodeEbo ebo) {
        // A null ebo yields an empty path instead of throwing.
        if(ebo == null) {
            return "";
        }

	// The item key is the only segment: "k1" gives "k1/", and a null key gives "/".
	StringBuilder path = new StringBuilder();
        path.append(ebo.itemKey == null ? "" : ebo.itemKey).append("/");

        return path.toString();
    }

    /**
     * Single-result query; the class literal lets the base decode one ebo instead of a page.
     */
    public RestResult<SvcItemShortCodeEbo> executeForOneSync(final String tid,final String svc,final String tbl, SvcItemShortCodeQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, SvcItemShortCodeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcItemShortCodeEbo> callback,final String tid,final String svc,final String tbl, SvcItemShortCodeQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, SvcItemShortCodeEbo.class, ids);
    }

    /**
     * An anonymous TypeReference subclass preserves Page<SvcItemShortCodeEbo> at runtime for
     * decoding.
     */
    public RestResult<Page<SvcItemShortCodeEbo>> executeSync(final String tid,final String svc,final String tbl, SvcItemShortCodeQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, new TypeReference<Page<SvcItemShortCodeEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcItemShortCodeEbo>> callback, final String tid,final String svc,final String tbl, SvcItemShortCodeQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, new TypeReference<Page<SvcItemShortCodeEbo>>() {}, ids);
    }

    /**
     * Identical to executeSync; both names reach the same base overload.
     */
    public RestResult<Page<SvcItemShortCodeEbo>>querySync(final String tid,final String svc,final String tbl, SvcItemShortCodeQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, new TypeReference<Page<SvcItemShortCodeEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcItemShortCodeEbo>> callback, final String tid,final String svc,final String tbl, SvcItemShortCodeQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, new TypeReference<Page<SvcItemShortCodeEbo>>() {}, ids);
    }

    public RestResult<String> genByItemKeySync(final String tid, final String svc, SvcItemShortCodeGenByItemKeyArgData arg, Ids ids) {
        // The path has tid, svc and the operation name only. The key goes in the PUT body, and the
        // reply is returned as a plain String.
        String path = makeResourcePath(tid, svc, "genByItemKey");
        return getOkHttpClient().put(path, arg, String.class, ids);
    }

    public RestResult<String> genByItemIdSync(final String tid, final String svc, SvcItemShortCodeGenByItemIdArgData arg, Ids ids) {
        // Same shape as genByItemKeySync; only the operation name and argument type differ, and
        // the result is also a String.
        String path = makeResourcePath(tid, svc, "genByItemId");
        return getOkHttpClient().put(path, arg, String.class, ids);
    }

}
