/*
 * Connects SvcEbo and SvcQueryBean to the generic SdtRsc REST layer, with typed single-entity and
 * paged wrappers plus one import action. The constructor gives the base class both classes, the
 * overrides supply the system code and paths from string resources, and pkToPath renders a key as
 * one slash-terminated segment. The execute and query methods only choose the result type before
 * calling the inherited sync or async executor. importMetaSync builds its own resource path and
 * sends a PUT through the inherited OkHttp client.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.SvcEbo;
import com.cydador.acc.android.data.SvcImportMetaArgData;
import com.cydador.acc.android.data.SvcQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCoreRsc extends SdtRsc<SvcEbo, SvcQueryBean> {
    public SvcCoreRsc(Context context) {
        super(context, com.cydador.acc.android.data.SvcEbo.class, com.cydador.acc.android.data.SvcQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US gives the same code whatever the device language is.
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
    protected String pkToPath(SvcEbo pk) {
        if (pk == null)
            return "";
        StringBuilder buf = new StringBuilder();
        // A null svcCode still leaves the slash, so svcCode "A1" gives "A1/" and a null svcCode
        // gives "/"; only a null key returns "".
        buf.append(pk.svcCode != null ? pk.svcCode : "").append("/");
        return buf.toString();
    }

    public RestResult<SvcEbo> executeForOneSync(String acceptLanguage, String logonTk, String userAgent, SvcQueryBean qb, Ids ids) {
        // SvcEbo.class asks the inherited executor for one entity instead of a Page.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, SvcEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcEbo> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, SvcEbo.class, ids);
    }
    
    public RestResult<Page<SvcEbo>> executeSync(String acceptLanguage, String logonTk, String userAgent, SvcQueryBean qb, Ids ids) {
        // The TypeReference subclass carries the generic Page<SvcEbo> type past erasure so the
        // result decodes as a page; querySync below makes the identical call.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcEbo>>(){}, ids);
    }

    public RestResult<Page<SvcEbo>> querySync(String acceptLanguage, String logonTk, String userAgent, SvcQueryBean qb, Ids ids) {
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcEbo>>(){}, ids);
    }
    
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcEbo>>(){}, ids);
    }

    public RestResult<Void> importMetaSync(String acceptLanguage, String logonTk, SvcImportMetaArgData data, Ids ids) {
        // The path comes from the language, the token and the fixed action name importMeta; unlike
        // the other calls, no userAgent is taken.
        String path = makeResourcePath(acceptLanguage, logonTk, "importMeta");
        // The data object is the PUT body, and Void.class means no entity is expected back in the
        // RestResult.
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
}
