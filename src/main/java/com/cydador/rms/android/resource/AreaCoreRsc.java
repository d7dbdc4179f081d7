/*
 * REST client for area records built on SdtRsc. It supplies the system code and the REST and
 * service paths from string resources, and turns an area key into a path segment. Each public
 * method hands off to the base executeSync or executeAsync. The single-record variants decode one
 * AreaEbo, while the others decode a Page of them. The async variants return a CallWrapper and
 * report through the callback.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.AreaEbo;
import com.cydador.rms.android.data.AreaQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AreaCoreRsc extends SdtRsc<AreaEbo, AreaQueryBean> {

    public AreaCoreRsc(Context context) {
        super(context, AreaEbo.class, AreaQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the code the same on every device locale. Without it,
        // a Turkish locale would map "i" to a dotted capital.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(AreaEbo pk) {
        // A null key contributes no path segment.
        if (pk == null) {
            return "";
        }

        // The segment is the encoded id followed by a slash, or "0/" when areaOidEnc is null.
        return new StringBuilder().append(pk.areaOidEnc != null ? pk.areaOidEnc : 0).append("/").toString();
    }

    public RestResult<AreaEbo> executeForOneSync(String cookie, String locale, String loginPlace,
        AreaQueryBean queryBean, Ids pks) {
        // Passing the AreaEbo class token makes the response decode as one record instead of a
        // page.
        return this.executeSync(cookie, locale, loginPlace, queryBean, AreaEbo.class, pks);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AreaEbo> callback, String cookie, String locale,
        String loginPlace, AreaQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean, AreaEbo.class, pks);
    }

    public RestResult<Page<AreaEbo>> executeSync(String cookie, String locale, String loginPlace,
        AreaQueryBean queryBean, Ids pks) {
        // The anonymous TypeReference subclass keeps the generic Page<AreaEbo> type available at
        // runtime for Jackson to deserialize into.
        return this.executeSync(cookie, locale, loginPlace, queryBean, new TypeReference<Page<AreaEbo>>() {}, pks);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<AreaEbo>> callback, String cookie, String locale,
        String loginPlace, AreaQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<AreaEbo>>() {}, pks);
    }

    public RestResult<Page<AreaEbo>> querySync(String cookie, String locale, String loginPlace,
        AreaQueryBean queryBean, Ids pks) {
        // Makes exactly the same call as executeSync, so both names return the same result.
        return this.executeSync(cookie, locale, loginPlace, queryBean, new TypeReference<Page<AreaEbo>>() {}, pks);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AreaEbo>> callback, String cookie, String locale,
        String loginPlace, AreaQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<AreaEbo>>() {}, pks);
    }
}
