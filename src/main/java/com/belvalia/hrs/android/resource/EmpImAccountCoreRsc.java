/*
 * Binds the generic SdtRsc resource to EmpImAccountEbo records and EmpImAccountQueryBean filters.
 * It supplies the service name and web paths from Android string resources, plus the per-record
 * path segment. Each public call passes its arguments on to inherited helpers. The work done here
 * is choosing how the response body is decoded: one EmpImAccountEbo through its Class, or a Page
 * of them or a label/value list through a Jackson TypeReference. The label/value lists come in two
 * pairs, one for the "imTypes" segment and one for "employees". Sync methods return a RestResult
 * directly, while async ones use an OkHttpApiCallback.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpImAccountEbo;
import com.belvalia.hrs.android.data.EmpImAccountQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.ImAccountTypeQueryBean;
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
 * Declares no fields of its own; every string lookup goes through the inherited context field.
 */
public class EmpImAccountCoreRsc extends SdtRsc<EmpImAccountEbo, EmpImAccountQueryBean> {


    public EmpImAccountCoreRsc(Context context) {
        // Hands both runtime classes to the base, since generic type parameters alone are erased
        // and could not tell it which types to use.
        super(context, EmpImAccountEbo.class, EmpImAccountQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code is the same on every device; under a Turkish
        // default locale, for example, a lowercase i would otherwise become a dotted capital
        // instead of I.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Looked up from resources on every call rather than cached in a field.
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpImAccountEbo ebo) {
        // A null record gives an empty segment instead of failing on the field access below.
        if (ebo == null) {
            return "";
        }
        else {
        
StringBuilder sb = new StringBuilder();
// Writes the key followed by a slash; when dataOidEnc is null the literal 0 is written instead, so
// a non-null record never yields an empty segment, e.g. a null key gives "0/".
sb.append(ebo.dataOidEnc != null ? ebo.dataOidEnc : 0).append("/");
return sb.toString();

        }
    }

  

    /**
     * Submit a executeForOne request synchronously and return the result.
     */
    public RestResult<EmpImAccountEbo> executeForOneSync(String appId, String userAuthToken, String baseUrl, EmpImAccountQueryBean queryBean, Ids hrsIds) {
        // Passing the Class selects the inherited executeSync overload whose result is a single
        // EmpImAccountEbo rather than a Page.
        return executeSync(appId, userAuthToken, baseUrl, queryBean, EmpImAccountEbo.class, hrsIds);
    }

    /**
     * Submit an executeForOne request asynchronously, notify callback when
     * the result is back.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpImAccountEbo> callback, String appId, String userAuthToken, String baseUrl, EmpImAccountQueryBean queryBean, Ids hrsIds) {
        // Same decoding choice as executeForOneSync; the returned CallWrapper is the handle for
        // the pending call, and callback receives the outcome.
        return executeAsync(callback, appId, userAuthToken, baseUrl, queryBean, EmpImAccountEbo.class, hrsIds);
    }   

    /**
     * Submit an execute request synchronously and return the result.
     */
    public RestResult<Page<EmpImAccountEbo>> executeSync(String appId, String userAuthToken, String baseUrl, EmpImAccountQueryBean queryBean, Ids hrsIds) {
        // The anonymous TypeReference subclass keeps the full Page<EmpImAccountEbo> type at
        // runtime, which a plain Class literal cannot express because of erasure.
        return executeSync(appId, userAuthToken, baseUrl, queryBean, new TypeReference<Page<EmpImAccountEbo>>() {}, hrsIds);
    }

    /**
     * Submit an execute request asynchronously, notify callback when
     * the result is back.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpImAccountEbo>> callback, String appId, String userAuthToken, String baseUrl, EmpImAccountQueryBean queryBean, Ids hrsIds) {
        // Asynchronous form of executeSync; callback receives the decoded Page.
        return executeAsync(callback, appId, userAuthToken, baseUrl, queryBean, new TypeReference<Page<EmpImAccountEbo>>() {}, hrsIds);
    }   
    /**
     * Submit an querySync request synchronously and return the result.
     */
    public RestResult<Page<EmpImAccountEbo>> querySync(String appId, String userAuthToken, String baseUrl, EmpImAccountQueryBean queryBean, Ids hrsIds) {
        // Makes exactly the same call as executeSync, so both give the same result for a given
        // query bean.
        return executeSync(appId, userAuthToken, baseUrl, queryBean, new TypeReference<Page<EmpImAccountEbo>>() {}, hrsIds);    
}   

    /**
     * Submit an queryAsync request asynchronously, notify callback when
     * the result is back.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpImAccountEbo>> callback, String appId, String userAuthToken, String baseUrl, EmpImAccountQueryBean queryBean, Ids hrsIds) {
        // Makes exactly the same call as executeAsync, so either name can be used by callers.
        return executeAsync(callback, appId, userAuthToken, baseUrl, queryBean, new TypeReference<Page<EmpImAccountEbo>>() {}, hrsIds);
    } 
      
    public RestResult<List<LabelValueBean<String, Integer>>> getImTypeList(
            String appId, String userAuthToken, ImAccountTypeQueryBean queryBean, SortTypeEnum sortBy, Ids hrsIds) throws Exception {
        // Fetches the "imTypes" list through getFkListSync, filtered by an ImAccountTypeQueryBean
        // rather than this resource's own query bean; any exception from that helper is declared
        // and reaches the caller.
        return getFkListSync(appId, userAuthToken, "imTypes", queryBean, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, hrsIds);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestImTypeList(String appId, String userAuthToken, SortTypeEnum sortBy, String term, Ids hrsIds) {
        // The suggest path reuses the "imTypes" segment with sortBy and the typed term in place of
        // a query bean.
        String urlPath = makeSuggestPath(appId, userAuthToken, "imTypes", sortBy, term);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // Sent as a GET through the inherited OkHttp client and decoded with the same list type as
        // getImTypeList.
        return getOkHttpClient().get(urlPath, typeRef, hrsIds);
    }
      
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(
            String appId, String userAuthToken, EmployeeQueryBean queryBean, SortTypeEnum sortBy, Ids hrsIds) throws Exception {
        // Same pattern as getImTypeList, but for the "employees" segment with an EmployeeQueryBean
        // filter.
        return getFkListSync(appId, userAuthToken, "employees", queryBean, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, hrsIds);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String appId, String userAuthToken, SortTypeEnum sortBy, String term, Ids hrsIds) {
        // The segment string must match the one in getEmployeeList for both calls to address the
        // same list.
        String urlPath = makeSuggestPath(appId, userAuthToken, "employees", sortBy, term);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // Sent as a GET through the inherited OkHttp client; unlike getEmployeeList this method
        // declares no checked exception.
        return getOkHttpClient().get(urlPath, typeRef, hrsIds);
    }
}
