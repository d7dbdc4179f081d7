/*
 * REST client for ActHiActInstEbo records, built on SdtRsc with the entity and query-bean classes.
 * Three overrides read the service name and two paths from Android string resources, and pkToPath
 * turns an entity's id into a path segment. The public methods are thin wrappers that choose a
 * response type, either one entity or a Page of them, and hand the call to the inherited
 * executeSync or executeAsync. Two more methods fetch label-value lists of related process
 * instances under the "actHiProcInsts" resource.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.ActHiActInstEbo;
import com.belvalia.bpm.android.data.ActHiActInstQueryBean;
import com.belvalia.bpm.android.data.ActHiProcInstQueryBean;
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

public class ActHiActInstCoreRsc extends SdtRsc<ActHiActInstEbo, ActHiActInstQueryBean> {

    public ActHiActInstCoreRsc(Context context) {
        super(context, ActHiActInstEbo.class, ActHiActInstQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercased with Locale.US so the code does not change with the device language; a
        // Turkish locale, for example, would turn "i" into a dotted capital.
        return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
    }
    
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bpm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bpm_service_dweb_context_path);
    }


    @Override
    protected String pkToPath(ActHiActInstEbo ebo) {
        // A null entity yields an empty segment, and a null id still yields "/"; for id "42" the
        // result is "42/".
        if (ebo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ebo.id!= null ? ebo.id : "");
        sb.append("/");
        return sb.toString();
    }


    /**
     * Passing the entity class as the target type makes the inherited executeSync return a single
     * object rather than a page.
     */
    public RestResult<ActHiActInstEbo> executeForOneSync(String systemCode, String dwebPath, String restResourcePath, ActHiActInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, ActHiActInstEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ActHiActInstEbo> callback, String systemCode, String dwebPath, String restResourcePath, ActHiActInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, ActHiActInstEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic Page type, which erasure would
     * otherwise drop, so Jackson can bind the response to it.
     */
    public RestResult<Page<ActHiActInstEbo>> executeSync(String systemCode, String dwebPath, String restResourcePath, ActHiActInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiActInstEbo>>() {}, ids);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ActHiActInstEbo>> callback, String systemCode, String dwebPath, String restResourcePath, ActHiActInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiActInstEbo>>() {}, ids);
    }

    /**
     * Identical to executeSync; only the name differs.
     */
    public RestResult<Page<ActHiActInstEbo>> querySync(String systemCode, String dwebPath, String restResourcePath, ActHiActInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiActInstEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ActHiActInstEbo>> callback, String systemCode, String dwebPath, String restResourcePath, ActHiActInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiActInstEbo>>() {}, ids);
    }

    /**
     *
     * @param arg - IN { @link ActHiProcInstQueryBean }
     * @return List<LabelValueBean<String, String>> - OUT
     */
    public RestResult<List<LabelValueBean<String, String>>> getActHiProcInstList(String systemCode, String dwebPath, ActHiProcInstQueryBean arg, SortTypeEnum sortType, Ids ids) throws Exception {
        // Fetches the list under the fixed resource name actHiProcInsts; the method declares
        // throws Exception, so callers must catch it.
        return getFkListSync(systemCode, dwebPath, "actHiProcInsts", arg, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     *
     * @param arg - IN the suggestion text
     * @return List<LabelValueBean<String, String>> - OUT
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestActHiProcInstList(String systemCode, String dwebPath, SortTypeEnum sortType, String arg, Ids ids) {
        // Unlike getActHiProcInstList, this method issues the GET itself: the suggest path is
        // built from the sort type and the text, then sent with ids through the shared HTTP
        // client.
        String restResourcePath = makeSuggestPath(systemCode, dwebPath, "actHiProcInsts", sortType, arg);
        TypeReference<List<LabelValueBean<String, String>>> valueTypeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(restResourcePath, valueTypeRef, ids);
    }

}
