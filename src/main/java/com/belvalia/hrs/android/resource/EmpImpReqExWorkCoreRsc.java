/*
 * Client REST resource for one entity type, keyed by dataOid. Service name and web paths come from
 * Android string resources, and the key becomes a URL segment. Public methods bind the inherited
 * SdtRsc helpers to concrete result types: a single entity, a page of entities, or label/value
 * lists for the "reqDatas" field. Sync variants return a RestResult directly. Async variants
 * deliver it to an OkHttpApiCallback and return a CallWrapper for the pending call.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmpImpReqDataQueryBean;
import com.belvalia.hrs.android.data.EmpImpReqExWorkEbo;
import com.belvalia.hrs.android.data.EmpImpReqExWorkQueryBean;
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

public class EmpImpReqExWorkCoreRsc extends SdtRsc<EmpImpReqExWorkEbo, EmpImpReqExWorkQueryBean> {

    public EmpImpReqExWorkCoreRsc(Context context) {
        super(context, EmpImpReqExWorkEbo.class, EmpImpReqExWorkQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased code the same on every device, whatever its language
        // setting.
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
    protected String pkToPath(EmpImpReqExWorkEbo ebo) {
        // With no entity there is no key, so the segment is empty.
        if (ebo == null) return "";

        StringBuilder sb = new StringBuilder();
        
        // A dataOid of 7 becomes "7/", and a null dataOid becomes "0/"; the value goes through
        // intValue before it is appended.
        sb.append(ebo.dataOid != null ? ebo.dataOid.intValue() : 0).append("/");

        return sb.toString();
    }

    public RestResult<EmpImpReqExWorkEbo> executeForOneSync(
            String companyCode, String webProcessId, String operation, EmpImpReqExWorkQueryBean queryBean, Ids headers)
    {
        // The class argument tells the inherited helper to expect one EmpImpReqExWorkEbo in the
        // response body.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , com.belvalia.hrs.android.data.EmpImpReqExWorkEbo.class, headers);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpImpReqExWorkEbo> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqExWorkQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , com.belvalia.hrs.android.data.EmpImpReqExWorkEbo.class, headers);
    }

    public RestResult<Page<EmpImpReqExWorkEbo>> executeSync(
            String companyCode, String webProcessId, String operation, EmpImpReqExWorkQueryBean queryBean, Ids headers)
    {
        // A TypeReference is needed here because erasure would lose the Page element type; the
        // anonymous subclass records Page<EmpImpReqExWorkEbo> so Jackson can build the entities.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqExWorkEbo>>() {}, headers);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpImpReqExWorkEbo>> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqExWorkQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqExWorkEbo>>() {}, headers);
    }

    public RestResult<Page<EmpImpReqExWorkEbo>> querySync(
            String companyCode, String webProcessId, String operation, EmpImpReqExWorkQueryBean queryBean, Ids headers)
    {
        // Identical to executeSync above: same helper, same page type.
        return executeSync(companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqExWorkEbo>>() {}, headers);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpImpReqExWorkEbo>> callback,
    		String companyCode, String webProcessId, String operation, EmpImpReqExWorkQueryBean queryBean, Ids headers)
    {
        return executeAsync(callback, companyCode, webProcessId, operation, queryBean
                , new TypeReference<Page<EmpImpReqExWorkEbo>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getReqDataList(
            String companyCode, String webProcessId, EmpImpReqDataQueryBean queryBean, SortTypeEnum autocompleteSortBy, Ids headers) throws Exception
    {
        // Returns the "reqDatas" choices as label/value beans, filtered by the query bean and
        // sorted by autocompleteSortBy; the checked Exception is declared, so callers must handle
        // it.
        return getFkListSync(companyCode, webProcessId, "reqDatas", queryBean, autocompleteSortBy
                , new TypeReference<List<LabelValueBean<String, Integer>>>() {}, headers);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestReqDataList(
            String companyCode, String webProcessId, SortTypeEnum autocompleteSortBy, String search, Ids headers)
    {
        // The suggestion path carries the field name, the sort order and the user's search text,
        // and the request is sent as a direct GET rather than through the execute helpers.
        String path = makeSuggestPath(companyCode, webProcessId, "reqDatas", autocompleteSortBy, search);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, headers);
    }

}
