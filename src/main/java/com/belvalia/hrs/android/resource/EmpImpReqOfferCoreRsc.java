/*
 * Client REST resource for one entity type, keyed by dataOid. Android string resources supply the
 * service name and web paths, and the key is turned into a URL segment. Public methods bind the
 * inherited SdtRsc helpers to concrete result types: one entity, a page of entities, or
 * label/value lists. Three lookup fields are served: "reqDatas", "empTypes" and "jobTitles". Each
 * has a filtered fetch that takes its own query bean type and throws a checked Exception. Each
 * also has a suggestion fetch that builds a path from free search text and sends a GET through the
 * shared HTTP client.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmpImpReqDataQueryBean;
import com.belvalia.hrs.android.data.EmpImpReqOfferEbo;
import com.belvalia.hrs.android.data.EmpImpReqOfferQueryBean;
import com.belvalia.hrs.android.data.EmpTypeQueryBean;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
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

public class EmpImpReqOfferCoreRsc extends SdtRsc<EmpImpReqOfferEbo, EmpImpReqOfferQueryBean> {

    public EmpImpReqOfferCoreRsc(Context context) {
        super(context, EmpImpReqOfferEbo.class, EmpImpReqOfferQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the uppercase form independent of the device's language, so the same
        // code results everywhere.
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
    protected String pkToPath(EmpImpReqOfferEbo ebo) {
        // No entity means no key, so the segment is an empty string.
        if (ebo == null) return "";

        StringBuilder sb = new StringBuilder();
        
        // The key is appended as its intValue plus a slash: a dataOid of 3 yields "3/", and a null
        // dataOid yields "0/".
        sb.append(ebo.dataOid != null ? ebo.dataOid.intValue() : 0).append("/");

        return sb.toString();
    }

    public RestResult<EmpImpReqOfferEbo> executeForOneSync(
            String companyCode, String webProcessId, String operation, EmpImpReqOfferQueryBean queryBean, Ids headers)
    {
        // Giving the entity class makes the inherited helper decode the body as one
        // EmpImpReqOfferEbo.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , com.belvalia.hrs.android.data.EmpImpReqOfferEbo.class, headers);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpImpReqOfferEbo> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqOfferQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , com.belvalia.hrs.android.data.EmpImpReqOfferEbo.class, headers);
    }

    public RestResult<Page<EmpImpReqOfferEbo>> executeSync(
            String companyCode, String webProcessId, String operation, EmpImpReqOfferQueryBean queryBean, Ids headers)
    {
        // A class literal cannot express Page<EmpImpReqOfferEbo>; the anonymous TypeReference
        // subclass keeps that generic type at runtime for Jackson.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqOfferEbo>>() {}, headers);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpImpReqOfferEbo>> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqOfferQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqOfferEbo>>() {}, headers);
    }

    public RestResult<Page<EmpImpReqOfferEbo>> querySync(
            String companyCode, String webProcessId, String operation, EmpImpReqOfferQueryBean queryBean, Ids headers)
    {
        // Performs the same inherited call as executeSync above, with an identical result type.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqOfferEbo>>() {}, headers);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpImpReqOfferEbo>> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqOfferQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqOfferEbo>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getReqDataList(
            String companyCode, String webProcessId, EmpImpReqDataQueryBean queryBean, SortTypeEnum autocompleteSortBy, Ids headers) throws Exception
    {
        // Filtered, sorted fetch of the "reqDatas" options as label/value beans; the declared
        // checked Exception must be caught or passed on by callers.
        return getFkListSync(companyCode, webProcessId, "reqDatas", queryBean, autocompleteSortBy
                , new TypeReference<List<LabelValueBean<String, Integer>>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestReqDataList(
            String companyCode, String webProcessId, SortTypeEnum autocompleteSortBy, String search, Ids headers)
    {
        // The suggestion path combines the field name, sort order and search text; the request
        // bypasses the execute helpers and goes straight to the HTTP client.
        String path = makeSuggestPath(companyCode, webProcessId, "reqDatas", autocompleteSortBy, search);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getEmpTypeList(
            String companyCode, String webProcessId, EmpTypeQueryBean queryBean, SortTypeEnum autocompleteSortBy, Ids headers) throws Exception
    {
        // Same flow as getReqDataList, with the field "empTypes" and an EmpTypeQueryBean as the
        // filter.
        return getFkListSync(companyCode, webProcessId, "empTypes", queryBean, autocompleteSortBy
                , new TypeReference<List<LabelValueBean<String, Integer>>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpTypeList(
            String companyCode, String webProcessId, SortTypeEnum autocompleteSortBy, String search, Ids headers)
    {
        // The only thing that sets this suggestion lookup apart is the field name "empTypes"
        // passed to makeSuggestPath.
        String path = makeSuggestPath(companyCode, webProcessId, "empTypes", autocompleteSortBy, search);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getJobTitleList(
            String companyCode, String webProcessId, JobTitleQueryBean queryBean, SortTypeEnum autocompleteSortBy, Ids headers) throws Exception
    {
        // Same flow again, for the field "jobTitles" filtered by a JobTitleQueryBean; the result
        // type matches the other list methods.
        return getFkListSync(companyCode, webProcessId, "jobTitles", queryBean, autocompleteSortBy
                , new TypeReference<List<LabelValueBean<String, Integer>>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestJobTitleList(
            String companyCode, String webProcessId, SortTypeEnum autocompleteSortBy, String search, Ids headers)
    {
        // A mismatched field name here would fetch another field's suggestions, because the string
        // alone selects the list.
        String path = makeSuggestPath(companyCode, webProcessId, "jobTitles", autocompleteSortBy, search);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, headers);
    }

}
