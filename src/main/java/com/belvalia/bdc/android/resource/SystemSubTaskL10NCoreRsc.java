/*
 * Client-side REST resource for localized sub-task records. It binds SdtRsc to
 * SystemSubTaskL10NEbo and SystemSubTaskL10NQueryBean and addresses each record by its localeOid
 * segment. The service name and paths come from string resources through the Context. The execute
 * and query methods only choose between a single record and a Page, in blocking or callback form,
 * and hand off to inherited helpers. The sub-task lookups return label/value pairs for picking the
 * parent sub-task.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SystemSubTaskL10NEbo;
import com.belvalia.bdc.android.data.SystemSubTaskL10NQueryBean;
import com.belvalia.bdc.android.data.SystemSubTaskQueryBean;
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

public class SystemSubTaskL10NCoreRsc extends SdtRsc<SystemSubTaskL10NEbo, SystemSubTaskL10NQueryBean> {
    public  SystemSubTaskL10NCoreRsc(Context context) {
        // Hands the concrete classes to the base, since erasure hides the type arguments at
        // runtime.
        super(context, SystemSubTaskL10NEbo.class, SystemSubTaskL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-cased service code identical on every device locale.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // This resource-backed path is shared with the other resources that read the same string.
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(SystemSubTaskL10NEbo ebo) {
        // With no record, no key segment is produced.
        if (ebo == null) {
            return "";
        }

        // The key is the locale id only. For example, localeOid 3 gives "3/", and null gives "0/".
        return new StringBuilder()
                .append(ebo.localeOid == null ? 0 : ebo.localeOid.intValue())
                .append("/")
                .toString();
    }

    /**
     * Decodes the response as a single localized record.
     */
    public RestResult<SystemSubTaskL10NEbo> executeForOneSync(String sessionId, String userId, String accountToken, SystemSubTaskL10NQueryBean queryBean, Ids params){
        return executeSync(sessionId, userId, accountToken, queryBean, SystemSubTaskL10NEbo.class, params);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SystemSubTaskL10NEbo> apiCallback, String sessionId, String userId, String accountToken, SystemSubTaskL10NQueryBean queryBean, Ids params){
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, SystemSubTaskL10NEbo.class, params);
    }

    /**
     * Uses a TypeReference so that Jackson keeps the Page element type.
     */
    public RestResult<Page<SystemSubTaskL10NEbo>> executeSync(String sessionId, String userId, String accountToken, SystemSubTaskL10NQueryBean queryBean, Ids params) {
        return executeSync(sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemSubTaskL10NEbo>>(){}, params);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SystemSubTaskL10NEbo>> apiCallback, String sessionId, String userId, String accountToken, SystemSubTaskL10NQueryBean queryBean, Ids params) {
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemSubTaskL10NEbo>>(){}, params);
    }

    /**
     * Same call as executeSync; only the name differs.
     */
    public RestResult<Page<SystemSubTaskL10NEbo>> querySync(String sessionId, String userId, String accountToken, SystemSubTaskL10NQueryBean queryBean, Ids params) {
        return executeSync(sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemSubTaskL10NEbo>>(){}, params);
    }

    /**
     * Callback form of querySync. Keep the CallWrapper returned to the caller, since the result
     * arrives through apiCallback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<SystemSubTaskL10NEbo>> apiCallback, String sessionId, String userId, String accountToken, SystemSubTaskL10NQueryBean queryBean, Ids params) {
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemSubTaskL10NEbo>>(){}, params);

    }


    /**
     * Fetches the "subTasks" relation as label/value pairs, filtered by a sub-task query bean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getSubTaskList(String sessionId, String userId, SystemSubTaskQueryBean queryBean, com.ralvovo.ama.data.SortTypeEnum sortBy, Ids params) throws Exception {
        return getFkListSync(sessionId, userId, "subTasks", queryBean, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, params);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestSubTaskList(String sessionId, String userId, com.ralvovo.ama.data.SortTypeEnum sortBy, String input, Ids params) {
        // Builds the suggest URL from the input text and the sort order before issuing the GET.
        String path = makeSuggestPath(sessionId, userId, "subTasks", sortBy, input);
        TypeReference<List<LabelValueBean<String, Integer>>> valueTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // This is a synchronous GET, so it must not run on the UI thread.
        return getOkHttpClient().get(path, valueTypeRef, params);
    }

}
