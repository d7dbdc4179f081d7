/*
 * Client for lending log records, built on the generic SdtRsc and typed to the log entity and its
 * query bean. The three overrides read the service name and REST paths from Android string
 * resources, and pkToPath turns a log's encoded id into a URL segment. The execute and query
 * methods fix the result type, either one entity or a page, before handing the call to the
 * inherited helpers. The resource list methods fetch label and value pairs for picking a resource.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.ResLendingLogEbo;
import com.cydador.rms.android.data.ResLendingLogQueryBean;
import com.cydador.rms.android.data.ResourceQueryBean;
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

public class ResLendingLogCoreRsc extends SdtRsc<ResLendingLogEbo, ResLendingLogQueryBean> {
    public ResLendingLogCoreRsc(Context context) {
        super(context, ResLendingLogEbo.class, ResLendingLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale, so the system code is
        // the same on every phone.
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
    protected String pkToPath(ResLendingLogEbo eboPk) {
        // A null entity gives an empty segment, a null logOidEnc gives "0/", and id X gives "X/".
        return eboPk == null ? "" : new StringBuilder().append(eboPk.logOidEnc != null ? eboPk.logOidEnc : 0).append("/").toString();
    }

    /**
     * Decodes the response as a single log entity, unlike executeSync below, which decodes a page.
     */
    public RestResult<ResLendingLogEbo> executeForOneSync(String funcCode, String pageId, String actionName, ResLendingLogQueryBean data, Ids ids) {
        return this.executeSync(funcCode, pageId, actionName, data, ResLendingLogEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ResLendingLogEbo> callback, String funcCode, String pageId, String actionName, ResLendingLogQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, ResLendingLogEbo.class, ids);
    }

    public RestResult<Page<ResLendingLogEbo>> executeSync(String funcCode, String pageId, String actionName, ResLendingLogQueryBean data, Ids ids) {
        // The anonymous TypeReference subclass keeps the generic Page type at runtime so Jackson
        // can decode the list elements.
        return this.executeSync(funcCode, pageId, actionName, data, new TypeReference<Page<ResLendingLogEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ResLendingLogEbo>> callback, String funcCode, String pageId, String actionName, ResLendingLogQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, new TypeReference<Page<ResLendingLogEbo>>(){}, ids);
    }

    /**
     * Makes the same call as executeSync; only the name differs.
     */
    public RestResult<Page<ResLendingLogEbo>> querySync(String funcCode, String pageId, String actionName, ResLendingLogQueryBean data, Ids ids) {
        return this.executeSync(funcCode, pageId, actionName, data, new TypeReference<Page<ResLendingLogEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ResLendingLogEbo>> callback, String funcCode, String pageId, String actionName, ResLendingLogQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, new TypeReference<Page<ResLendingLogEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getResourceList(String funcCode, String pageId, ResourceQueryBean event, SortTypeEnum sort, Ids ids) throws Exception {
        // Reads the resources foreign-key list for the given filter and sort as label and value
        // pairs.
        return this.getFkListSync(funcCode, pageId, "resources", event, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestResourceList(String funcCode, String pageId, SortTypeEnum sort, String keyword, Ids ids) {
        // Builds a suggestion path for the resources field from sort and keyword, then issues a
        // GET decoded into label and value pairs.
        String suggestPath = this.makeSuggestPath(funcCode, pageId, "resources", sort, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return (RestResult<List<LabelValueBean<String, Integer>>>) this.getOkHttpClient().get(suggestPath, typeReference, ids);
    }

}
