/*
 * Binds SvcCfgEbo and its query bean to the generic SdtRsc REST layer and offers typed wrappers
 * over it. The constructor hands both classes to the base class, and the three overrides read the
 * system code and two paths from Android string resources through the inherited context. Each
 * public method is a one-line delegate that only fixes the result type, one SvcCfgEbo or a Page of
 * them. The sync forms return a RestResult; the async forms take an OkHttpApiCallback and return a
 * CallWrapper.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.SvcCfgEbo;
import com.cydador.acc.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {
    public SvcCfgCoreRsc(Context context) {
        super(context, com.cydador.acc.android.data.SvcCfgEbo.class, com.cydador.acc.android.data.SvcCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing independent of the device language, which could
        // otherwise change letters such as i under a Turkish locale.
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(SvcCfgEbo pk) {
        if (pk == null)
            return "";
        // No key field is appended, so a non-null key yields the same empty string as the null
        // case.
        StringBuilder buf = new StringBuilder();
        return buf.toString();
    }

    public RestResult<SvcCfgEbo> executeForOneSync(String acceptLanguage, String logonTk, String userAgent, SvcCfgQueryBean qb, Ids ids) {
        // Passing the plain class makes the inherited executor decode the reply as a single
        // entity, not a page.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, SvcCfgEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcCfgEbo> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcCfgQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, SvcCfgEbo.class, ids);
    }
    
    public RestResult<Page<SvcCfgEbo>> executeSync(String acceptLanguage, String logonTk, String userAgent, SvcCfgQueryBean qb, Ids ids) {
        // The anonymous TypeReference subclass keeps the full Page<SvcCfgEbo> type that erasure
        // would drop from a class literal, so the reply decodes as a page.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcCfgEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcCfgQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
    }

    public RestResult<Page<SvcCfgEbo>> querySync(String acceptLanguage, String logonTk, String userAgent, SvcCfgQueryBean qb, Ids ids) {
        // Makes exactly the same inherited call as executeSync, so the two can be swapped freely.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
    }
    
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcCfgEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcCfgQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
    }
}
