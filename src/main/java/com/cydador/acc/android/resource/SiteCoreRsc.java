/*
 * Client for the Site REST resource on top of SdtRsc, keyed by the siteId value. Its hooks read
 * the system code and paths from string resources. The execute/query wrappers forward to the base
 * class to decode one SiteEbo or a Page of them. getFromCacheSync adds a named operation that
 * sends its argument object with PUT and decodes one SiteEbo.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.SiteEbo;
import com.cydador.acc.android.data.SiteGetFromCacheArgData;
import com.cydador.acc.android.data.SiteQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

@SuppressWarnings("unused")
public class SiteCoreRsc extends SdtRsc<SiteEbo, SiteQueryBean>{
    public SiteCoreRsc(Context context){
        super(context, SiteEbo.class, SiteQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code stable across device locales.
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
    protected String pkToPath(SiteEbo bean) {
        // A null bean yields an empty key segment.
        if (bean == null) {
            return "";
        }
        // Unlike the numeric keys, a null siteId gets no placeholder: siteId "abc" gives "abc/",
        // while a null siteId gives just "/".
        return "" + (bean.siteId != null ? bean.siteId : "") + "/";
    }


    public RestResult<SiteEbo> executeForOneSync(String systemCode, String servicePath, String method, SiteQueryBean bean, Ids ids){
        return executeSync(systemCode, servicePath, method, bean, SiteEbo.class, ids);
    }


    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SiteEbo> callback, String systemCode, String servicePath, String method, SiteQueryBean bean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, bean, SiteEbo.class, ids);
    }

    public RestResult<Page<SiteEbo>> executeSync(String systemCode, String servicePath, String method, SiteQueryBean bean, Ids ids){
        // The TypeReference subclass carries the Page<SiteEbo> type past erasure; the
        // single-record form above uses SiteEbo.class instead.
        return executeSync(systemCode, servicePath, method, bean, new TypeReference<Page<SiteEbo>>(){}, ids);
    }


    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SiteEbo>> callback, String systemCode, String servicePath, String method, SiteQueryBean bean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, bean, new TypeReference<Page<SiteEbo>>(){}, ids);
    }

    public RestResult<Page<SiteEbo>> querySync(String systemCode, String servicePath, String method, SiteQueryBean queryBean, Ids ids){
        // Makes the same base call as executeSync.
        return executeSync(systemCode, servicePath, method, queryBean, new TypeReference<Page<SiteEbo>>(){}, ids);
    }


    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SiteEbo>> callback, String systemCode, String servicePath, String method, SiteQueryBean queryBean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, queryBean, new TypeReference<Page<SiteEbo>>(){}, ids);
    }

    public RestResult<SiteEbo> getFromCacheSync(String systemCode, String servicePath, SiteGetFromCacheArgData argData, Ids ids){
        // The path is built from the operation name "getFromCache"; pkToPath is not involved.
        String path = makeResourcePath(systemCode, servicePath, "getFromCache");
        // Uses PUT with argData as the payload, and SiteEbo.class decodes the reply as a single
        // record.
        return getOkHttpClient().put(path, argData, SiteEbo.class, ids);
    }
}
