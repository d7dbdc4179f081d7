/*
 * Gives Android code typed REST access to EformLog records through the generic SdtRsc base. The
 * service name and both web paths are read from string resources of the Context passed in, and
 * pkToPath keys a record by its logOid. The execute and query methods hand their arguments to the
 * inherited execute calls, asking for either one EformLogEbo or a Page of them, in blocking or
 * callback form. Two further methods fetch lists of label and Integer value pairs under the name
 * "eforms", one through the base's foreign-key list call and one through a suggest path.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.EformLogEbo;
import com.belvalia.bpm.android.data.EformLogQueryBean;
import com.belvalia.bpm.android.data.EformQueryBean;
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

/**
 * Resource for the table EformLog.
 * 
 */
public class EformLogCoreRsc extends SdtRsc<EformLogEbo, EformLogQueryBean> {
    public EformLogCoreRsc(Context context) {
        // Passes the EformLog record and query bean classes up, so the base works with the
        // concrete types.
        super(context, EformLogEbo.class, EformLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same on every device language setting.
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
    protected String pkToPath(EformLogEbo pk) {
        if (pk == null) {
            return "";
        }

        // A null logOid becomes 0, so logOid 8 gives "8/" and a missing oid gives "0/"; a null
        // record gives "" through the check above.
        return (pk.logOid != null ? pk.logOid : 0) + "/";
    }

    public RestResult<EformLogEbo> executeForOneSync(String lang, String applicationCode, String resourceOid, EformLogQueryBean queryBean, Ids ids) {
        // The class literal EformLogEbo.class selects a single-record reply.
        return executeSync(lang, applicationCode, resourceOid, queryBean, EformLogEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EformLogEbo> callback, String lang, String applicationCode, String resourceOid, EformLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, EformLogEbo.class, ids);
    }

    public RestResult<Page<EformLogEbo>> executeSync(String lang, String applicationCode, String resourceOid, EformLogQueryBean queryBean, Ids ids) {
        // The TypeReference subclass carries the generic Page<EformLogEbo> type to the JSON
        // reader, which a class literal cannot.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<EformLogEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EformLogEbo>> callback, String lang, String applicationCode, String resourceOid, EformLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<EformLogEbo>>(){}, ids);
    }

    public RestResult<Page<EformLogEbo>> querySync(String lang, String applicationCode, String resourceOid, EformLogQueryBean queryBean, Ids ids) {
        // Same call, arguments and reply type as executeSync.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<EformLogEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EformLogEbo>> callback, String lang, String applicationCode, String resourceOid, EformLogQueryBean queryBean, Ids ids) {
        // Same call as executeAsync; results reach the callback, and the CallWrapper is returned
        // at once.
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<EformLogEbo>>(){}, ids);
    }

        public RestResult<List<LabelValueBean<String, Integer>>> getEformList(String lang, String applicationCode, EformQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
            // Filters with an EformQueryBean rather than this resource's own query bean type, and
            // reads each entry as a String label with an Integer value; it is the only method here
            // that declares a checked Exception, so callers must catch or pass it on.
            return getFkListSync(lang, applicationCode, "eforms", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
        }

        public RestResult<List<LabelValueBean<String, Integer>>> suggestEformList(String lang, String applicationCode, SortTypeEnum sortType, String sort, Ids ids) {
            // The suggest path is built from the "eforms" name, the sort type and the sort string;
            // unlike getEformList it takes no query bean.
            String serviceUrl = makeSuggestPath(lang, applicationCode, "eforms", sortType, sort);
            TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
            // The GET reply is read through the TypeReference so each list element keeps its
            // LabelValueBean<String, Integer> type.
            return getOkHttpClient().get(serviceUrl, typeRef, ids);
        }

}
