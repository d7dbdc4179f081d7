/*
 * Binds the generic SdtRsc resource to EmpEduEbo records and EmpEduQueryBean filters. It supplies
 * the service name and web paths from Android string resources, plus the per-record path segment.
 * Each public call passes its arguments on to inherited helpers. The work done here is choosing
 * how the response body is decoded: one EmpEduEbo through its Class, or a Page of them or a
 * label/value list through a Jackson TypeReference. Sync methods return a RestResult directly,
 * while async ones return a CallWrapper and hand the outcome to an OkHttpApiCallback.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpEduEbo;
import com.belvalia.hrs.android.data.EmpEduQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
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
public class EmpEduCoreRsc extends SdtRsc<EmpEduEbo, EmpEduQueryBean> {


    public EmpEduCoreRsc(Context context) {
        // Hands both runtime classes to the base, since generic type parameters alone are erased
        // and could not tell it which types to use.
        super(context, EmpEduEbo.class, EmpEduQueryBean.class);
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
    protected String pkToPath(EmpEduEbo ebo) {
        // A null record gives an empty segment instead of failing on the field access below.
        if (ebo == null) {
            return "";
        }
        else {
        
StringBuilder sb = new StringBuilder();
// Writes the key followed by a slash; when eduOidEnc is null the literal 0 is written instead, so
// a non-null record never yields an empty segment, e.g. a null key gives "0/".
sb.append(ebo.eduOidEnc != null ? ebo.eduOidEnc : 0).append("/");
return sb.toString();

        }
    }

  

    /**
     * Submit a executeForOne request synchronously and return the result.
     */
    public RestResult<EmpEduEbo> executeForOneSync(String appId, String userAuthToken, String baseUrl, EmpEduQueryBean queryBean, Ids hrsIds) {
        // Passing the Class selects the inherited executeSync overload whose result is a single
        // EmpEduEbo rather than a Page.
        return executeSync(appId, userAuthToken, baseUrl, queryBean, EmpEduEbo.class, hrsIds);
    }

    /**
     * Submit an executeForOne request asynchronously, notify callback when
     * the result is back.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpEduEbo> callback, String appId, String userAuthToken, String baseUrl, EmpEduQueryBean queryBean, Ids hrsIds) {
        // Same decoding choice as executeForOneSync; the returned CallWrapper is the handle for
        // the pending call, and callback receives the outcome.
        return executeAsync(callback, appId, userAuthToken, baseUrl, queryBean, EmpEduEbo.class, hrsIds);
    }   

    /**
     * Submit an execute request synchronously and return the result.
     */
    public RestResult<Page<EmpEduEbo>> executeSync(String appId, String userAuthToken, String baseUrl, EmpEduQueryBean queryBean, Ids hrsIds) {
        // The anonymous TypeReference subclass keeps the full Page<EmpEduEbo> type at runtime,
        // which a plain Class literal cannot express because of erasure.
        return executeSync(appId, userAuthToken, baseUrl, queryBean, new TypeReference<Page<EmpEduEbo>>() {}, hrsIds);
    }

    /**
     * Submit an execute request asynchronously, notify callback when
     * the result is back.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpEduEbo>> callback, String appId, String userAuthToken, String baseUrl, EmpEduQueryBean queryBean, Ids hrsIds) {
        // Asynchronous form of executeSync; callback receives the decoded Page.
        return executeAsync(callback, appId, userAuthToken, baseUrl, queryBean, new TypeReference<Page<EmpEduEbo>>() {}, hrsIds);
    }   
    /**
     * Submit an querySync request synchronously and return the result.
     */
    public RestResult<Page<EmpEduEbo>> querySync(String appId, String userAuthToken, String baseUrl, EmpEduQueryBean queryBean, Ids hrsIds) {
        // Makes exactly the same call as executeSync, so both give the same result for a given
        // query bean.
        return executeSync(appId, userAuthToken, baseUrl, queryBean, new TypeReference<Page<EmpEduEbo>>() {}, hrsIds);    
}   

    /**
     * Submit an queryAsync request asynchronously, notify callback when
     * the result is back.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpEduEbo>> callback, String appId, String userAuthToken, String baseUrl, EmpEduQueryBean queryBean, Ids hrsIds) {
        // Makes exactly the same call as executeAsync.
        return executeAsync(callback, appId, userAuthToken, baseUrl, queryBean, new TypeReference<Page<EmpEduEbo>>() {}, hrsIds);
    } 
      
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(
            String appId, String userAuthToken, EmployeeQueryBean queryBean, SortTypeEnum sortBy, Ids hrsIds) throws Exception {
        // Fetches the "employees" list through getFkListSync with the given filter and sort order;
        // any exception from that helper is declared and reaches the caller.
        return getFkListSync(appId, userAuthToken, "employees", queryBean, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, hrsIds);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String appId, String userAuthToken, SortTypeEnum sortBy, String term, Ids hrsIds) {
        // The suggest path is built from the same "employees" segment plus sortBy and the typed
        // term, with no query bean or baseUrl.
        String urlPath = makeSuggestPath(appId, userAuthToken, "employees", sortBy, term);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // Sent as a GET through the inherited OkHttp client; unlike getEmployeeList this method
        // declares no checked exception.
        return getOkHttpClient().get(urlPath, typeRef, hrsIds);
    }
}
