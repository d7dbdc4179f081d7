/*
 * Client-side REST access to previous-calendar records, built on the SdtRsc base with the entity
 * and query bean classes as type parameters. The three overridden getters read the system code,
 * REST path and service context path from Android string resources, and pkToPath turns an entity's
 * calOid into a path segment. Each public method is a thin typed wrapper. It passes the caller's
 * system code, path, query and metadata to an inherited call, with either the entity class for
 * single results or a Jackson TypeReference for paged and label/value results.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.PreviousCalendarEbo;
import com.belvalia.hrs.android.data.PreviousCalendarQueryBean;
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

public class PreviousCalendarCoreRsc extends SdtRsc<PreviousCalendarEbo, PreviousCalendarQueryBean>{

    /**
     * Hands the entity and query classes to the base; the getters below then read the inherited
     * context field.
     */
    public PreviousCalendarCoreRsc(Context context) {
        super(context, PreviousCalendarEbo.class, PreviousCalendarQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Locale.US keeps upper-casing independent of the device locale; under a Turkish locale a
        // lowercase "i" would otherwise become a dotted capital and the code would change.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }
    
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }
    
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }
    @Override
    protected String pkToPath(PreviousCalendarEbo ebo) {
        if(ebo == null) {
            return "";
        }

        // A null entity yields an empty segment, and a null calOid falls back to 0, so calOid 42
        // gives "42/" and null gives "0/".
        return (ebo.calOid != null? ebo.calOid : 0) + "/";
    }

    public RestResult<PreviousCalendarEbo> executeForOneSync(String systemCode,
            String dwebPath, String listPath, PreviousCalendarQueryBean query,
            Ids metadata) {
        // Single-record variant: passing the entity class asks the base to decode the response as
        // one PreviousCalendarEbo instead of a page.
        return executeSync(systemCode, dwebPath, listPath, query, PreviousCalendarEbo.class, metadata);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback<PreviousCalendarEbo> callback,
        String systemCode, String dwebPath, String listPath, PreviousCalendarQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, PreviousCalendarEbo.class, metadata);
    }

    public RestResult<Page<PreviousCalendarEbo>> executeSync(String systemCode,
            String dwebPath, String listPath, PreviousCalendarQueryBean query,
            Ids metadata) {
        // The anonymous TypeReference subclass keeps the generic Page<PreviousCalendarEbo> type
        // that erasure would otherwise drop, so Jackson can decode the page elements as entities.
        return executeSync(systemCode, dwebPath, listPath, query, new TypeReference<Page<PreviousCalendarEbo>>(){}, metadata);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<PreviousCalendarEbo>> callback,
        String systemCode, String dwebPath, String listPath, PreviousCalendarQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, new TypeReference<Page<PreviousCalendarEbo>>(){}, metadata);
    }

    public RestResult<Page<PreviousCalendarEbo>> querySync(String systemCode,
            String dwebPath, String listPath, PreviousCalendarQueryBean query,
            Ids metadata) {
        // Makes the same call as the paged executeSync above, with identical arguments and result
        // type.
        return executeSync(systemCode, dwebPath, listPath, query, new TypeReference<Page<PreviousCalendarEbo>>(){}, metadata);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<PreviousCalendarEbo>> callback,
        String systemCode, String dwebPath, String listPath, PreviousCalendarQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, new TypeReference<Page<PreviousCalendarEbo>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> getDupEmpList(
            String systemCode, String dwebPath, EmployeeQueryBean query,
            SortTypeEnum sortBy, Ids metadata) throws Exception {
        // Fetches the "dupEmps" label/value options filtered by an employee query and sort order;
        // it declares Exception, so callers must handle failures from the base call.
        return getFkListSync(systemCode, dwebPath, "dupEmps",
                query, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestDupEmpList(String systemCode, String dwebPath, SortTypeEnum sortBy, String keyword, Ids metadata) {
        // The suggest path combines the same "dupEmps" list name with the sort order and typed
        // keyword, and the request is a GET through the base's client.
        String path = makeSuggestPath(systemCode, dwebPath, "dupEmps", sortBy, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, metadata);
    }
    
}
