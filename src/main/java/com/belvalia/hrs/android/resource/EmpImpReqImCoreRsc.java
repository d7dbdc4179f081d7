/*
 * Client REST resource for one entity type, keyed by imOid. It reads the service name and web
 * paths from Android string resources and maps an entity to a key segment of the URL. Its methods
 * fix the type parameters of the inherited SdtRsc helpers: one entity, a page of entities, or
 * label/value lists. The lists come from two lookup fields, "reqDatas" and "imTypes". Each field
 * has a filtered fetch that takes a query bean and a suggestion fetch driven by free search text.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmpImpReqDataQueryBean;
import com.belvalia.hrs.android.data.EmpImpReqImEbo;
import com.belvalia.hrs.android.data.EmpImpReqImQueryBean;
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

public class EmpImpReqImCoreRsc extends SdtRsc<EmpImpReqImEbo, EmpImpReqImQueryBean> {

    public EmpImpReqImCoreRsc(Context context) {
        super(context, EmpImpReqImEbo.class, EmpImpReqImQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercasing under Locale.US gives the same code on every device; a default-locale call
        // could turn a lowercase i into a different capital letter.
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
    protected String pkToPath(EmpImpReqImEbo ebo) {
        // A null entity produces an empty path segment, not an exception.
        if (ebo == null) return "";

        StringBuilder sb = new StringBuilder();
        
        // The key goes through intValue and gets a trailing slash: an imOid of 15 gives "15/", and
        // a null imOid gives "0/".
        sb.append(ebo.imOid != null ? ebo.imOid.intValue() : 0).append("/");

        return sb.toString();
    }

    public RestResult<EmpImpReqImEbo> executeForOneSync(
            String companyCode, String webProcessId, String operation, EmpImpReqImQueryBean queryBean, Ids headers)
    {
        // The class literal makes the inherited helper parse one EmpImpReqImEbo instead of a page.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , com.belvalia.hrs.android.data.EmpImpReqImEbo.class, headers);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpImpReqImEbo> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqImQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , com.belvalia.hrs.android.data.EmpImpReqImEbo.class, headers);
    }

    public RestResult<Page<EmpImpReqImEbo>> executeSync(
            String companyCode, String webProcessId, String operation, EmpImpReqImQueryBean queryBean, Ids headers)
    {
        // The anonymous TypeReference subclass holds the full generic type Page<EmpImpReqImEbo>,
        // which erasure would otherwise drop, so Jackson knows the element type.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqImEbo>>() {}, headers);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpImpReqImEbo>> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqImQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqImEbo>>() {}, headers);
    }

    public RestResult<Page<EmpImpReqImEbo>> querySync(
            String companyCode, String webProcessId, String operation, EmpImpReqImQueryBean queryBean, Ids headers)
    {
        // Same inherited call with the same page type as executeSync above.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqImEbo>>() {}, headers);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpImpReqImEbo>> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqImQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqImEbo>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getReqDataList(
            String companyCode, String webProcessId, EmpImpReqDataQueryBean queryBean, SortTypeEnum autocompleteSortBy, Ids headers) throws Exception
    {
        // Filtered fetch of the "reqDatas" options, sorted by autocompleteSortBy; it declares a
        // checked Exception, while the suggest variant below does not.
        return getFkListSync(companyCode, webProcessId, "reqDatas", queryBean, autocompleteSortBy
                , new TypeReference<List<LabelValueBean<String, Integer>>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestReqDataList(
            String companyCode, String webProcessId, SortTypeEnum autocompleteSortBy, String search, Ids headers)
    {
        // Puts the field name, sort and search text into the suggestion path and sends a plain GET
        // through the shared client.
        String path = makeSuggestPath(companyCode, webProcessId, "reqDatas", autocompleteSortBy, search);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getImTypeList(
            String companyCode, String webProcessId, ImAccountTypeQueryBean queryBean, SortTypeEnum autocompleteSortBy, Ids headers) throws Exception
    {
        // Same pattern as getReqDataList, but the field name is "imTypes" and the filter is an
        // ImAccountTypeQueryBean.
        return getFkListSync(companyCode, webProcessId, "imTypes", queryBean, autocompleteSortBy
                , new TypeReference<List<LabelValueBean<String, Integer>>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestImTypeList(
            String companyCode, String webProcessId, SortTypeEnum autocompleteSortBy, String search, Ids headers)
    {
        // The suggestion lookup for "imTypes" differs from the "reqDatas" one only in the field
        // name passed to makeSuggestPath.
        String path = makeSuggestPath(companyCode, webProcessId, "imTypes", autocompleteSortBy, search);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, headers);
    }

}
