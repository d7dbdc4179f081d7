/*
 * Talks to this service's REST endpoints for payroll item map records, keyed by the map oid, with
 * the system code and paths read from Android string resources. Besides the standard single-record
 * and paged queries, it offers three named PUT operations on the item map setup list. It also has
 * four lookups that list or suggest payroll items and payrolls as String and Integer pairs. The
 * named operations build their path with makeResourcePath from tenant, user and operation name,
 * send the argument object as the body, and decode the reply to the declared type. The lookups use
 * either getFkListSync or a suggest path fetched with GET.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.PayrollEbo;
import com.belvalia.pal.android.data.PayrollItemMapEbo;
import com.belvalia.pal.android.data.PayrollItemMapListItemMapSetupListArgData;
import com.belvalia.pal.android.data.PayrollItemMapLoadOldItemMapSetupListArgData;
import com.belvalia.pal.android.data.PayrollItemMapQueryBean;
import com.belvalia.pal.android.data.PayrollItemMapReloadItemMapSetupListArgData;
import com.belvalia.pal.android.data.PayrollItemQueryBean;
import com.belvalia.pal.android.data.PayrollQueryBean;
import com.belvalia.pal.android.data.SimpleItemMapData;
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

public class PayrollItemMapCoreRsc extends SdtRsc<PayrollItemMapEbo, PayrollItemMapQueryBean>  {
    public PayrollItemMapCoreRsc(Context context) {
        super(context, PayrollItemMapEbo.class, PayrollItemMapQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing independent of the device's default locale.
        return context.getString(R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(PayrollItemMapEbo data) {
        // A null record gives an empty segment. Otherwise mapOid becomes one segment ending in a
        // slash, so 15 gives "15/" and a null mapOid gives "0/".
        if (data == null) {
            return "";
        }

        return new StringBuilder().append(data.mapOid != null ? data.mapOid.intValue() : 0)
                .append("/").toString();
    }

    /**
     * Passing the entity class decodes the reply as a single record. The executeSync below instead
     * decodes a Page through a TypeReference.
     */
    public RestResult<PayrollItemMapEbo> executeForOneSync(String tenantId, String userId, String effPersonOid, PayrollItemMapQueryBean queryBean, Ids ids) {
    return executeSync(tenantId, userId, effPersonOid, queryBean, PayrollItemMapEbo.class, ids);
}

    public CallWrapper executeForOneAsync(OkHttpApiCallback<PayrollItemMapEbo> callback, String tenantId, String userId, String effPersonOid, PayrollItemMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, queryBean, PayrollItemMapEbo.class, ids);
    }

    public RestResult<Page<PayrollItemMapEbo>> executeSync(String tenantId, String userId, String effPersonOid, PayrollItemMapQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, userId, effPersonOid, queryBean, new TypeReference<Page<PayrollItemMapEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<PayrollItemMapEbo>> callback, String tenantId, String userId, String effPersonOid, PayrollItemMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, queryBean, new TypeReference<Page<PayrollItemMapEbo>>() {}, ids);
    }

    /**
     * Makes exactly the same call as executeSync; only the parameter name differs.
     */
    public RestResult<Page<PayrollItemMapEbo>> querySync(String tenantId, String userId, String effPersonOid, PayrollItemMapQueryBean criteria, Ids ids) {
        return executeSync(tenantId, userId, effPersonOid, criteria, new TypeReference<Page<PayrollItemMapEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<PayrollItemMapEbo>> callback, String tenantId, String userId, String effPersonOid, PayrollItemMapQueryBean criteria, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, criteria, new TypeReference<Page<PayrollItemMapEbo>>() {}, ids);
    }

    /**
     * Sends argData in a PUT body to the listItemMapSetupList operation for this tenant and user,
     * and decodes the reply into a list of SimpleItemMapData.
     */
    public RestResult<List<SimpleItemMapData>> listItemMapSetupListSync(String tenantId, String userId, PayrollItemMapListItemMapSetupListArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(tenantId, userId, "listItemMapSetupList");
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<SimpleItemMapData>>(){},ids);
    }

    /**
     * Uses the same PUT pattern as the listing call, aimed at the reloadItemMapSetupList
     * operation; the reply is again a SimpleItemMapData list.
     */
    public RestResult<List<SimpleItemMapData>> reloadItemMapSetupListSync(String tenantId, String userId, PayrollItemMapReloadItemMapSetupListArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(tenantId, userId, "reloadItemMapSetupList");
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<SimpleItemMapData>>(){},ids);
    }

    /**
     * Unlike the two setup-list calls, this reply is decoded as one PayrollEbo, so a class literal
     * is enough and no TypeReference is needed.
     */
    public RestResult<PayrollEbo> loadOldItemMapSetupListSync(String tenantId, String userId, PayrollItemMapLoadOldItemMapSetupListArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(tenantId, userId, "loadOldItemMapSetupList");
        return getOkHttpClient().put(resourcePath, argData, PayrollEbo.class,ids);
    }

    /**
     * Fetches payroll items as String and Integer pairs through the base lookup for the
     * payrollItems relation, filtered by criteria and ordered by sortType. Callers must handle the
     * checked Exception it declares.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getPayrollItemList(String tenantId, String userId, PayrollItemQueryBean criteria, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(tenantId, userId,
                "payrollItems",
                criteria,
                sortType,
                new TypeReference<List<LabelValueBean<String, Integer>>>() {},ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestPayrollItemList(String tenantId, String userId, SortTypeEnum sortType, String keyword, Ids ids) {
        // Builds a suggest path from the relation name, sort order and keyword, then fetches it
        // with GET. Unlike getPayrollItemList, it declares no checked exception.
        String urlStr = makeSuggestPath(tenantId, userId, "payrollItems", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        RestResult<List<LabelValueBean<String, Integer>>> list = getOkHttpClient().get(urlStr,typeReference,ids);
        return list;
    }

    /**
     * Same lookup as getPayrollItemList, but for the payrolls relation and with a PayrollQueryBean
     * as criteria.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getPayrollList(String tenantId, String userId, PayrollQueryBean criteria, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(tenantId, userId,
                "payrolls",
                criteria,
                sortType,
                new TypeReference<List<LabelValueBean<String, Integer>>>() {},ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestPayrollList(String tenantId, String userId, SortTypeEnum sortType, String keyword, Ids ids) {
        // Suggest counterpart for payrolls, built the same way as suggestPayrollItemList.
        String urlStr = makeSuggestPath(tenantId, userId, "payrolls", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        RestResult<List<LabelValueBean<String, Integer>>> list = getOkHttpClient().get(urlStr,typeReference,ids);
        return list;
    }
}
