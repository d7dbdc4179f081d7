/*
 * REST client for records that map employees to info items. Paths come from the system code, the
 * service context path and a method name, and requests go through the OkHttp client inherited from
 * SdtRsc. The class offers paged and single-record calls, a batch delete sent as a PUT, and two
 * foreign-key label sources (employees and info items). Each source can be fetched with a query
 * bean or suggested by keyword. The configuration getters and pkToPath override SdtRsc hooks, so
 * every call here shares the same string resources and key format.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.EmpInfoItemMapBatchDeleteByInfoItemOidArgData;
import com.belvalia.pal.android.data.EmpInfoItemMapEbo;
import com.belvalia.pal.android.data.EmpInfoItemMapQueryBean;
import com.belvalia.pal.android.data.EmployeeQueryBean;
import com.belvalia.pal.android.data.InfoItemQueryBean;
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

public class EmpInfoItemMapCoreRsc extends SdtRsc<EmpInfoItemMapEbo, EmpInfoItemMapQueryBean> {
    public EmpInfoItemMapCoreRsc(Context context) {
        // Gives SdtRsc the entity and query-bean classes that match the type parameters.
        super(context, EmpInfoItemMapEbo.class, EmpInfoItemMapQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale. Under Turkish case
        // rules, a lowercase 'i' would otherwise change form.
        return context.getString(com.belvalia.pal.R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Resolved from string resources on each call; nothing is cached in this class.
        return context.getString(com.belvalia.pal.R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.pal.R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpInfoItemMapEbo s) {
        // A null entity produces an empty key segment rather than an exception.
        if(s == null) return "";
        // For example, mapOid 7 yields "7/", while a null mapOid yields "0/" because the fallback
        // is zero.
        return new StringBuilder().append(s.mapOid != null ? s.mapOid.intValue() : 0).append("/").toString();
    }

    public RestResult<EmpInfoItemMapEbo> executeForOneSync(String systemCode, String serviceDwebUrlContextPath, String method, EmpInfoItemMapQueryBean queryBean, Ids ids) {
        // A single mapping is decoded directly through its class.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, EmpInfoItemMapEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpInfoItemMapEbo> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpInfoItemMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, EmpInfoItemMapEbo.class, ids);
    }

    public RestResult<Page<EmpInfoItemMapEbo>> executeSync(String systemCode, String serviceDwebUrlContextPath, String method, EmpInfoItemMapQueryBean queryBean, Ids ids) {
        // The TypeReference subclass carries the full Page<EmpInfoItemMapEbo> type past erasure so
        // the page contents are decoded as mappings.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpInfoItemMapEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpInfoItemMapEbo>> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpInfoItemMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpInfoItemMapEbo>>(){}, ids);
    }

    public RestResult<Page<EmpInfoItemMapEbo>> querySync(String systemCode, String serviceDwebUrlContextPath, String method, EmpInfoItemMapQueryBean queryBean, Ids ids) {
        // Identical request to executeSync; both decode a page.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpInfoItemMapEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpInfoItemMapEbo>> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpInfoItemMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpInfoItemMapEbo>>(){}, ids);
    }

    public RestResult<Void> batchDeleteByInfoItemOidSync(String systemCode, String serviceDwebUrlContextPath, EmpInfoItemMapBatchDeleteByInfoItemOidArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "batchDeleteByInfoItemOid");
        // Sent as a PUT carrying the argument object. Void.class means no entity is decoded, only
        // the RestResult outcome.
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String systemCode, String serviceDwebUrlContextPath, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // The "employees" segment picks the employee label list, filtered by the EmployeeQueryBean
        // and ordered by sortType.
        return getFkListSync(systemCode, serviceDwebUrlContextPath, "employees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String systemCode, String serviceDwebUrlContextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Keyword and sort type are encoded into the path, and the list is fetched with a GET.
        String suggestPath = makeSuggestPath(systemCode, serviceDwebUrlContextPath, "employees", sortType, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getInfoItemList(String systemCode, String serviceDwebUrlContextPath, InfoItemQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Same pattern as getEmployeeList, but the "infoItems" segment is filtered by an
        // InfoItemQueryBean.
        return getFkListSync(systemCode, serviceDwebUrlContextPath, "infoItems", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestInfoItemList(String systemCode, String serviceDwebUrlContextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Builds the suggest path for info items from sortType and keyword, then fetches it with a
        // GET.
        String suggestPath = makeSuggestPath(systemCode, serviceDwebUrlContextPath, "infoItems", sortType, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeReference, ids);
    }

}
