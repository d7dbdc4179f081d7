/*
 * Exposes SvcL10NEbo records through the generic SdtRsc REST layer and adds label/value lookups
 * for the "svcs" relation. The constructor registers the entity and query-bean classes with the
 * base class, the overrides read the system code and paths from string resources, and pkToPath
 * writes the key as a svcCode segment then a localeVal segment. The execute and query wrappers
 * only fix the result type, one entity or a Page, for the inherited sync or async executor.
 * getSvcList and suggestSvcList reach the "svcs" list through getFkListSync and through a suggest
 * path fetched by GET.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.SvcL10NEbo;
import com.cydador.acc.android.data.SvcL10NQueryBean;
import com.cydador.acc.android.data.SvcQueryBean;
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

public class SvcL10NCoreRsc extends SdtRsc<SvcL10NEbo, SvcL10NQueryBean> {
    public SvcL10NCoreRsc(Context context) {
        super(context, com.cydador.acc.android.data.SvcL10NEbo.class, com.cydador.acc.android.data.SvcL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // With Locale.US the upper-cased code does not vary with the device language.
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
    protected String pkToPath(SvcL10NEbo pk) {
        if (pk == null)
            return "";
        StringBuilder buf = new StringBuilder();
        // svcCode comes first; a null svcCode leaves just its slash, and a null key returns ""
        // before any segment is built.
        buf.append(pk.svcCode != null ? pk.svcCode : "").append("/");
        // A null localeVal is written as 0, so svcCode "A1" with localeVal 2 gives "A1/2/", and a
        // key with both fields null gives "/0/".
        buf.append(pk.localeVal != null ? pk.localeVal : 0).append("/");
        return buf.toString();
    }

    public RestResult<SvcL10NEbo> executeForOneSync(String acceptLanguage, String logonTk, String userAgent, SvcL10NQueryBean qb, Ids ids) {
        // The class literal asks the inherited executor for a single SvcL10NEbo instead of a page.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, SvcL10NEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcL10NEbo> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcL10NQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, SvcL10NEbo.class, ids);
    }
    
    public RestResult<Page<SvcL10NEbo>> executeSync(String acceptLanguage, String logonTk, String userAgent, SvcL10NQueryBean qb, Ids ids) {
        // The anonymous TypeReference holds on to Page<SvcL10NEbo> despite erasure; querySync
        // below makes the same call.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcL10NEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcL10NEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcL10NQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcL10NEbo>>(){}, ids);
    }

    public RestResult<Page<SvcL10NEbo>> querySync(String acceptLanguage, String logonTk, String userAgent, SvcL10NQueryBean qb, Ids ids) {
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcL10NEbo>>(){}, ids);
    }
    
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcL10NEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcL10NQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcL10NEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> getSvcList(String acceptLanguage, String logonTk,
            SvcQueryBean qb, SortTypeEnum ste, Ids ids) throws Exception {
        // A SvcQueryBean, not this class's own query bean, is sent with the "svcs" name and sort
        // type to the inherited getFkListSync; the declared throws Exception must be handled by
        // callers.
        return getFkListSync(acceptLanguage, logonTk, "svcs", qb, ste,
                new TypeReference<List<LabelValueBean<String, String>>>() {
                }, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestSvcList(String acceptLanguage, String logonTk,
            SortTypeEnum ste, String keyword, Ids ids) {
        // The keyword and sort type form a suggest path for "svcs" that is read with a plain GET,
        // and no checked exception is declared.
        String path = makeSuggestPath(acceptLanguage, logonTk, "svcs", ste, keyword);
        TypeReference<List<LabelValueBean<String, String>>> tr = new TypeReference<List<LabelValueBean<String, String>>>() {
        };
        return getOkHttpClient().get(path, tr, ids);
    }
}
