/*
 * REST client for employee change log records. Each call builds a path from the system code, the
 * service context path and a method name, then sends it through the OkHttp client inherited from
 * SdtRsc. There are paged queries, single-record calls, two PUT-based operations and a foreign-key
 * label list with keyword suggestions. The three configuration getters and pkToPath override
 * SdtRsc hooks, so every request from this class draws on the same string resources and key
 * format.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.EmpChangeLogDelEmpChangeHistoryArgData;
import com.belvalia.pal.android.data.EmpChangeLogEbo;
import com.belvalia.pal.android.data.EmpChangeLogListByEmpOidEffectDateRangeArgData;
import com.belvalia.pal.android.data.EmpChangeLogQueryBean;
import com.belvalia.pal.android.data.EmployeeEbo;
import com.belvalia.pal.android.data.EmployeeQueryBean;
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

public class EmpChangeLogCoreRsc extends SdtRsc<EmpChangeLogEbo, EmpChangeLogQueryBean> {
    public EmpChangeLogCoreRsc(Context context) {
        // Hands SdtRsc the entity and query-bean classes that match the type parameters above.
        super(context, EmpChangeLogEbo.class, EmpChangeLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the system code does not depend on the device locale.
        // Under Turkish rules, for example, a lowercase 'i' would become a dotted capital.
        return context.getString(com.belvalia.pal.R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from the app's string resources on every call, so the value follows the resource
        // configuration rather than being cached here.
        return context.getString(com.belvalia.pal.R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.pal.R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpChangeLogEbo s) {
        // A null entity yields an empty key segment instead of throwing.
        if(s == null) return "";
        // The key segment is the oid narrowed with intValue() followed by a slash. For example,
        // logOid 42 gives "42/", and a null logOid gives "0/".
        return new StringBuilder().append(s.logOid != null ? s.logOid.intValue() : 0).append("/").toString();
    }

    public RestResult<EmpChangeLogEbo> executeForOneSync(String systemCode, String serviceDwebUrlContextPath, String method, EmpChangeLogQueryBean queryBean, Ids ids) {
        // A single record is decoded through its plain class, since no generic type is involved.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, EmpChangeLogEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpChangeLogEbo> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpChangeLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, EmpChangeLogEbo.class, ids);
    }

    public RestResult<Page<EmpChangeLogEbo>> executeSync(String systemCode, String serviceDwebUrlContextPath, String method, EmpChangeLogQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps Page<EmpChangeLogEbo> available at runtime,
        // which a Class object cannot express because generics are erased.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpChangeLogEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpChangeLogEbo>> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpChangeLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpChangeLogEbo>>(){}, ids);
    }

    public RestResult<Page<EmpChangeLogEbo>> querySync(String systemCode, String serviceDwebUrlContextPath, String method, EmpChangeLogQueryBean queryBean, Ids ids) {
        // Makes exactly the same call as executeSync with the same arguments, so both return a
        // page of records.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpChangeLogEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpChangeLogEbo>> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpChangeLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpChangeLogEbo>>(){}, ids);
    }

    public RestResult<List<EmpChangeLogEbo>> listByEmpOidEffectDateRangeSync(String systemCode, String serviceDwebUrlContextPath, EmpChangeLogListByEmpOidEffectDateRangeArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "listByEmpOidEffectDateRange");
        // Sent as a PUT with the argument object as the request body; the response is decoded as a
        // plain list, not a page.
        return getOkHttpClient().put(resourcePath, data, new TypeReference<List<EmpChangeLogEbo>>(){}, ids);
    }

    public RestResult<EmployeeEbo> delEmpChangeHistorySync(String systemCode, String serviceDwebUrlContextPath, EmpChangeLogDelEmpChangeHistoryArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "delEmpChangeHistory");
        // The response is decoded as an EmployeeEbo rather than a change log record.
        return getOkHttpClient().put(resourcePath, data, EmployeeEbo.class, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getFKList(String systemCode, String serviceDwebUrlContextPath, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // The "fKs" segment selects the foreign-key list. Filtering comes from the
        // EmployeeQueryBean and ordering from sortType, and each entry pairs a String label with
        // an Integer value.
        return getFkListSync(systemCode, serviceDwebUrlContextPath, "fKs", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestFKList(String systemCode, String serviceDwebUrlContextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Sort type and keyword are built into the suggest path itself, so the request is a GET
        // with no body.
        String suggestPath = makeSuggestPath(systemCode, serviceDwebUrlContextPath, "fKs", sortType, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeReference, ids);
    }

}
