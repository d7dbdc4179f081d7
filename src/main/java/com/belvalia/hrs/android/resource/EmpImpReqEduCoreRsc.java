/*
 * Client REST resource for one entity type. It takes the service name and web paths from Android
 * string resources, turns an entity's key into a URL segment, and wraps the inherited SdtRsc
 * request helpers with concrete entity and page types. Each operation comes in a sync form, which
 * returns a RestResult, and an async form, which reports to an OkHttpApiCallback and returns a
 * CallWrapper. The last pair of methods fetches label/value lists for the "reqDatas" field.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmpImpReqDataQueryBean;
import com.belvalia.hrs.android.data.EmpImpReqEduEbo;
import com.belvalia.hrs.android.data.EmpImpReqEduQueryBean;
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

public class EmpImpReqEduCoreRsc extends SdtRsc<EmpImpReqEduEbo, EmpImpReqEduQueryBean> {

    public EmpImpReqEduCoreRsc(Context context) {
        super(context, EmpImpReqEduEbo.class, EmpImpReqEduQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercases with Locale.US so the code does not depend on the device locale; under a
        // Turkish locale, for example, a lowercase i would otherwise become a dotted capital.
        return context.getString(com.belvalia.hrs.R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.hrs.R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.hrs.R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpImpReqEduEbo ebo) {
        // A null entity maps to an empty segment instead of throwing.
        if (ebo == null) return "";

        StringBuilder sb = new StringBuilder();
        
        // Writes the key's intValue and then a slash, so an eduOid of 42 gives "42/"; a null
        // eduOid yields "0/" instead of failing.
        sb.append(ebo.eduOid != null ? ebo.eduOid.intValue() : 0).append("/");

        return sb.toString();
    }

    public RestResult<EmpImpReqEduEbo> executeForOneSync(
            String companyCode, String webProcessId, String operation, EmpImpReqEduQueryBean queryBean, Ids headers)
    {
        // Passing the entity class makes the inherited helper read the response as one
        // EmpImpReqEduEbo rather than a page.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , com.belvalia.hrs.android.data.EmpImpReqEduEbo.class, headers);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpImpReqEduEbo> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqEduQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , com.belvalia.hrs.android.data.EmpImpReqEduEbo.class, headers);
    }

    public RestResult<Page<EmpImpReqEduEbo>> executeSync(
            String companyCode, String webProcessId, String operation, EmpImpReqEduQueryBean queryBean, Ids headers)
    {
        // The anonymous TypeReference subclass keeps the generic type Page<EmpImpReqEduEbo> at
        // runtime, which a class literal cannot carry, so Jackson can bind the page's elements.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqEduEbo>>() {}, headers);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpImpReqEduEbo>> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqEduQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqEduEbo>>() {}, headers);
    }

    public RestResult<Page<EmpImpReqEduEbo>> querySync(
            String companyCode, String webProcessId, String operation, EmpImpReqEduQueryBean queryBean, Ids headers)
    {
        // Makes exactly the same inherited call as executeSync above.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqEduEbo>>() {}, headers);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpImpReqEduEbo>> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqEduQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqEduEbo>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getReqDataList(
            String companyCode, String webProcessId, EmpImpReqDataQueryBean queryBean, SortTypeEnum autocompleteSortBy, Ids headers) throws Exception
    {
        // Fetches the "reqDatas" options, filtered by the EmpImpReqDataQueryBean and ordered by
        // autocompleteSortBy; unlike the suggest variant it declares a checked Exception.
        return getFkListSync(companyCode, webProcessId, "reqDatas", queryBean, autocompleteSortBy
                , new TypeReference<List<LabelValueBean<String, Integer>>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestReqDataList(
            String companyCode, String webProcessId, SortTypeEnum autocompleteSortBy, String search, Ids headers)
    {
        // Puts the field name and the search text into the suggestion URL, then sends a plain GET
        // through the shared HTTP client with no query bean.
        String path = makeSuggestPath(companyCode, webProcessId, "reqDatas", autocompleteSortBy, search);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, headers);
    }

}
