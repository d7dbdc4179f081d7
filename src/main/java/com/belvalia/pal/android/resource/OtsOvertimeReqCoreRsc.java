/*
 * Binds overtime-request records to the PAL REST service. It supplies the service code and web
 * paths from Android string resources and turns a record's encoded id into a path segment. It also
 * narrows its base class's generic execute calls to overtime types. Each execute or query overload
 * forwards to the base class with either the single-record class or a paged type reference, so the
 * caller picks the response shape by picking the method.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.OtsOvertimeReqEbo;
import com.belvalia.pal.android.data.OtsOvertimeReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class OtsOvertimeReqCoreRsc extends SdtRsc<OtsOvertimeReqEbo, OtsOvertimeReqQueryBean> {
    public OtsOvertimeReqCoreRsc(Context context) {
        super(context, OtsOvertimeReqEbo.class, OtsOvertimeReqQueryBean.class);
    }

    /**
     * The name is uppercased with Locale.US so the code does not change with the device language.
     * Under a Turkish locale, for example, a lowercase i would otherwise become a dotted capital.
     */
    protected String getSystemCode() {
        return context.getString(com.belvalia.pal.R.string.pal_service_name).toUpperCase(Locale.US);
    }

    protected String getRestDwebPath() {
       return context.getString(com.belvalia.pal.R.string.pal_rest_dweb_path);
    }

    protected String getServiceDwebContextPath() {
       return context.getString(com.belvalia.pal.R.string.pal_service_dweb_context_path);
    }

    /**
     * Yields the encoded id followed by a slash, so an id of X1 gives "X1/". A null record gives
     * an empty string, and a null id gives just "/".
     */
    protected String pkToPath(com.belvalia.pal.android.data.OtsOvertimeReqEbo ebo) {
        if(ebo == null)
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append((ebo.otReqIdEnc != null ? ebo.otReqIdEnc : "")).append("/");
        return sb.toString();
    }

    /**
     * Passing the entity class itself makes the response read as one record rather than a page.
     */
    public RestResult<com.belvalia.pal.android.data.OtsOvertimeReqEbo> executeForOneSync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.OtsOvertimeReqQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, com.belvalia.pal.android.data.OtsOvertimeReqEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<com.belvalia.pal.android.data.OtsOvertimeReqEbo> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.OtsOvertimeReqQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, com.belvalia.pal.android.data.OtsOvertimeReqEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic Page element type at runtime, which a
     * plain Class literal cannot carry because of erasure.
     */
    public RestResult<Page<com.belvalia.pal.android.data.OtsOvertimeReqEbo>> executeSync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.OtsOvertimeReqQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.OtsOvertimeReqEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<com.belvalia.pal.android.data.OtsOvertimeReqEbo>> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.OtsOvertimeReqQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.OtsOvertimeReqEbo>>(){}, ids);
    }

    /**
     * Makes the same base call with the same arguments as the executeSync overload above.
     */
    public RestResult<Page<com.belvalia.pal.android.data.OtsOvertimeReqEbo>> querySync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.OtsOvertimeReqQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.OtsOvertimeReqEbo>>(){}, ids);
    }

    /**
     * Same call as executeAsync above, with the callback receiving a page of overtime records.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<com.belvalia.pal.android.data.OtsOvertimeReqEbo>> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.OtsOvertimeReqQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.OtsOvertimeReqEbo>>(){}, ids);
    }

}
