/*
 * Exposes SvcFuncEbo records over the generic SdtRsc REST layer, plus two lookups of label/value
 * pairs for the "svcs" relation. The constructor registers the entity and query-bean classes with
 * the base class, the overrides pull the system code and paths from string resources, and pkToPath
 * turns a key into its funcCode segment. The execute and query wrappers only pick a single-entity
 * or Page result type for the inherited sync or async executor. The lookups go through the
 * inherited getFkListSync and makeSuggestPath helpers and return lists of LabelValueBean<String,
 * String>.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.SvcFuncEbo;
import com.cydador.acc.android.data.SvcFuncQueryBean;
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

public class SvcFuncCoreRsc extends SdtRsc<SvcFuncEbo, SvcFuncQueryBean> {
    public SvcFuncCoreRsc(Context context) {
        super(context, com.cydador.acc.android.data.SvcFuncEbo.class, com.cydador.acc.android.data.SvcFuncQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code the same on devices set to any language.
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
    protected String pkToPath(SvcFuncEbo pk) {
        if (pk == null)
            return "";
        StringBuilder buf = new StringBuilder();
        // funcCode "F1" gives "F1/", and a null funcCode still leaves the trailing slash as "/"; a
        // null key gives "".
        buf.append(pk.funcCode != null ? pk.funcCode : "").append("/");
        return buf.toString();
    }

    public RestResult<SvcFuncEbo> executeForOneSync(String acceptLanguage, String logonTk, String userAgent, SvcFuncQueryBean qb, Ids ids) {
        // The class literal makes the inherited executor decode the reply as one SvcFuncEbo rather
        // than a page.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, SvcFuncEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SvcFuncEbo> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcFuncQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, SvcFuncEbo.class, ids);
    }
    
    public RestResult<Page<SvcFuncEbo>> executeSync(String acceptLanguage, String logonTk, String userAgent, SvcFuncQueryBean qb, Ids ids) {
        // An anonymous TypeReference keeps Page<SvcFuncEbo> intact through erasure; querySync
        // makes this same call.
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcFuncEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SvcFuncEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcFuncQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcFuncEbo>>(){}, ids);
    }

    public RestResult<Page<SvcFuncEbo>> querySync(String acceptLanguage, String logonTk, String userAgent, SvcFuncQueryBean qb, Ids ids) {
        return executeSync(acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcFuncEbo>>(){}, ids);
    }
    
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SvcFuncEbo>> callback, final String acceptLanguage, final String logonTk, final String userAgent, SvcFuncQueryBean qb, Ids ids) {
        return executeAsync(callback, acceptLanguage, logonTk, userAgent, qb, new TypeReference<Page<SvcFuncEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> getSvcList(String acceptLanguage, String logonTk,
            SvcQueryBean qb, SortTypeEnum ste, Ids ids) throws Exception {
        // The query bean here is a SvcQueryBean, not this class's own, and the "svcs" name and the
        // sort type ste are handed to the inherited getFkListSync; the declared throws Exception
        // forces callers to handle checked failures.
        return getFkListSync(acceptLanguage, logonTk, "svcs", qb, ste,
                new TypeReference<List<LabelValueBean<String, String>>>() {
                }, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestSvcList(String acceptLanguage, String logonTk,
            SortTypeEnum ste, String keyword, Ids ids) {
        // Instead of a query bean, the sort type and free-text keyword go into a suggest path for
        // "svcs", which is then fetched with a plain GET.
        String path = makeSuggestPath(acceptLanguage, logonTk, "svcs", ste, keyword);
        // The empty anonymous subclass is what keeps the generic List<LabelValueBean<String,
        // String>> type for decoding.
        TypeReference<List<LabelValueBean<String, String>>> tr = new TypeReference<List<LabelValueBean<String, String>>>() {
        };
        return getOkHttpClient().get(path, tr, ids);
    }
}
