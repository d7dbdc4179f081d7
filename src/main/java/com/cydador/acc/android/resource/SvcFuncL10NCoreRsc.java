/*
 * Exposes SvcFuncL10NEbo records over the generic SdtRsc REST layer and adds label/value lookups
 * for the "svcFuncs" relation. The constructor passes the entity and query-bean classes to the
 * base class, and the overrides read the system code and paths from string resources. pkToPath
 * writes a two-part key, funcCode then localeVal, each ending in a slash. The execute and query
 * wrappers differ only in whether they ask the inherited executors for one entity or a Page. The
 * two lookup methods use the inherited getFkListSync, or makeSuggestPath plus a GET, to fetch
 * lists of LabelValueBean<String, String>.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.SvcFuncL10NEbo;
import com.cydador.acc.android.data.SvcFuncL10NQueryBean;
import com.cydador.acc.android.data.SvcFuncQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcFuncL10NCoreRsc extends SdtRsc<SvcFuncL10NEbo, SvcFuncL10NQueryBean> {
    public SvcFuncL10NCoreRsc(Context context) {
        super(context, com.cydador.acc.android.data.SvcFuncL10NEbo.class, com.cydador.acc.android.data.SvcFuncL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing independent of the device's language setting.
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
    protected String pkToPath(SvcFuncL10NEbo pk) {
        if (pk == null)
            return "";
        StringBuilder buf = new StringBuilder();
        // Segment order is funcCode first, then localeVal, and each segment gets its own trailing
        // slash.
        buf.append(pk.funcCode != null ? pk.funcCode : "").append("/");
        // A null localeVal is written as 0, so funcCode "F1" with localeVal 3 gives "F1/3/", and a
        // key with both fields null gives "/0/".
        buf.append(pk.localeVal != null ? pk.localeVal : 0).append("/");
        return buf.toString();
    }

    public RestResult<SvcFuncL10NEbo> executeForOneSync(String acceptLanguage, String logonTk, String userAgent, SvcFuncL10NQueryBean qb, Ids ids) {
        // The plain class literal makes the executor return one SvcFuncL10NEbo rather than a page.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, SvcFuncL10NEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcFuncL10NEbo> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcFuncL10NQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, SvcFuncL10NEbo.class, ids);
    }
    
    public RestResult<Page<SvcFuncL10NEbo>> executeSync(String acceptLanguage, String logonTk, String userAgent, SvcFuncL10NQueryBean qb, Ids ids) {
        // The TypeReference subclass keeps Page<SvcFuncL10NEbo> through erasure for decoding;
        // querySync issues exactly this call.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcFuncL10NEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcFuncL10NEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcFuncL10NQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcFuncL10NEbo>>(){}, ids);
    }

    public RestResult<Page<SvcFuncL10NEbo>> querySync(String acceptLanguage, String logonTk, String userAgent, SvcFuncL10NQueryBean qb, Ids ids) {
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcFuncL10NEbo>>(){}, ids);
    }
    
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcFuncL10NEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcFuncL10NQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcFuncL10NEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> getSvcFuncList(String acceptLanguage, String logonTk,
            SvcFuncQueryBean qb, SortTypeEnum ste, Ids ids) throws Exception {
        // A SvcFuncQueryBean, not this class's own query bean, is sent with the "svcFuncs" name
        // and sort type to the inherited getFkListSync; callers must handle the declared
        // Exception.
        return getFkListSync(acceptLanguage, logonTk, "svcFuncs", qb, ste,
                new TypeReference<List<LabelValueBean<String, String>>>() {
                }, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestSvcFuncList(String acceptLanguage, String logonTk,
            SortTypeEnum ste, String keyword, Ids ids) {
        // The sort type and keyword replace a query bean here, and the suggest path built for
        // "svcFuncs" is fetched with a GET through the inherited client.
        String path = makeSuggestPath(acceptLanguage, logonTk, "svcFuncs", ste, keyword);
        TypeReference<List<LabelValueBean<String, String>>> tr = new TypeReference<List<LabelValueBean<String, String>>>() {
        };
        return getOkHttpClient().get(path, tr, ids);
    }
}
