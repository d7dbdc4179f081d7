/*
 * Gives typed REST access to records that map payrolls to leave requests, keyed by the map oid. It
 * builds on the shared resource base, configured with this service's name and paths from Android
 * string resources. Besides the standard single-record and paged queries, it offers five named
 * operations. Each is a blocking PUT to a path built from tenant, user and operation name, with
 * the argument object as the body. Their replies decode into a record list, a payroll list or a
 * map of String to Long counts, and two of them declare a Void result.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.PayrollEbo;
import com.belvalia.pal.android.data.PayrollLeaveReqMapChooseLeaveRequestsArgData;
import com.belvalia.pal.android.data.PayrollLeaveReqMapEbo;
import com.belvalia.pal.android.data.PayrollLeaveReqMapGetUsedPayrollCountMapArgData;
import com.belvalia.pal.android.data.PayrollLeaveReqMapListUsedPayrollsArgData;
import com.belvalia.pal.android.data.PayrollLeaveReqMapListWithTransientFieldsArgData;
import com.belvalia.pal.android.data.PayrollLeaveReqMapQueryBean;
import com.belvalia.pal.android.data.PayrollLeaveReqMapReloadLeaveRequestPageArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class PayrollLeaveReqMapCoreRsc extends SdtRsc<PayrollLeaveReqMapEbo, PayrollLeaveReqMapQueryBean>  {
    public PayrollLeaveReqMapCoreRsc(Context context) {
        super(context, PayrollLeaveReqMapEbo.class, PayrollLeaveReqMapQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code the same whatever the device locale.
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
    protected String pkToPath(PayrollLeaveReqMapEbo data) {
        // A null record gives an empty segment. Otherwise mapOid becomes one segment ending in a
        // slash, such as "9/" for 9, and a null mapOid gives "0/".
        if (data == null) {
            return "";
        }

        return new StringBuilder().append(data.mapOid != null ? data.mapOid.intValue() : 0)
                .append("/").toString();
    }

    /**
     * Passing the entity class decodes one record, while the methods below pass a TypeReference to
     * decode a Page.
     */
    public RestResult<PayrollLeaveReqMapEbo> executeForOneSync(String tenantId, String userId, String effPersonOid, PayrollLeaveReqMapQueryBean queryBean, Ids ids) {
    return executeSync(tenantId, userId, effPersonOid, queryBean, PayrollLeaveReqMapEbo.class, ids);
}

    public CallWrapper executeForOneAsync(OkHttpApiCallback<PayrollLeaveReqMapEbo> callback, String tenantId, String userId, String effPersonOid, PayrollLeaveReqMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, queryBean, PayrollLeaveReqMapEbo.class, ids);
    }

    public RestResult<Page<PayrollLeaveReqMapEbo>> executeSync(String tenantId, String userId, String effPersonOid, PayrollLeaveReqMapQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, userId, effPersonOid, queryBean, new TypeReference<Page<PayrollLeaveReqMapEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<PayrollLeaveReqMapEbo>> callback, String tenantId, String userId, String effPersonOid, PayrollLeaveReqMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, queryBean, new TypeReference<Page<PayrollLeaveReqMapEbo>>() {}, ids);
    }

    /**
     * Same request as executeSync under another name.
     */
    public RestResult<Page<PayrollLeaveReqMapEbo>> querySync(String tenantId, String userId, String effPersonOid, PayrollLeaveReqMapQueryBean criteria, Ids ids) {
        return executeSync(tenantId, userId, effPersonOid, criteria, new TypeReference<Page<PayrollLeaveReqMapEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<PayrollLeaveReqMapEbo>> callback, String tenantId, String userId, String effPersonOid, PayrollLeaveReqMapQueryBean criteria, Ids ids) {
        return executeAsync(callback, tenantId, userId, effPersonOid, criteria, new TypeReference<Page<PayrollLeaveReqMapEbo>>() {}, ids);
    }

    /**
     * PUTs argData to listWithTransientFields and decodes a plain List of map records rather than
     * a Page.
     */
    public RestResult<List<PayrollLeaveReqMapEbo>> listWithTransientFieldsSync(String tenantId, String userId, PayrollLeaveReqMapListWithTransientFieldsArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(tenantId, userId, "listWithTransientFields");
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<PayrollLeaveReqMapEbo>>(){},ids);
    }

    /**
     * Declares a Void result, so the caller has only the RestResult itself to inspect.
     */
    public RestResult<Void> chooseLeaveRequestsSync(String tenantId, String userId, PayrollLeaveReqMapChooseLeaveRequestsArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(tenantId, userId, "chooseLeaveRequests");
        return getOkHttpClient().put(resourcePath, argData, Void.class,ids);
    }

    /**
     * PUTs argData to listUsedPayrolls and decodes the reply as a list of PayrollEbo records.
     */
    public RestResult<List<PayrollEbo>> listUsedPayrollsSync(String tenantId, String userId, PayrollLeaveReqMapListUsedPayrollsArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(tenantId, userId, "listUsedPayrolls");
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<PayrollEbo>>(){},ids);
    }

    /**
     * The reply is decoded to a Map of String keys to Long values; the TypeReference keeps both
     * type arguments for Jackson at run time.
     */
    public RestResult<Map<String, Long>> getUsedPayrollCountMapSync(String tenantId, String userId, PayrollLeaveReqMapGetUsedPayrollCountMapArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(tenantId, userId, "getUsedPayrollCountMap");
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<Map<String, Long>>(){},ids);
    }

    /**
     * Like chooseLeaveRequestsSync, this declares a Void result, so only the RestResult itself
     * comes back to the caller.
     */
    public RestResult<Void> reloadLeaveRequestPageSync(String tenantId, String userId, PayrollLeaveReqMapReloadLeaveRequestPageArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(tenantId, userId, "reloadLeaveRequestPage");
        return getOkHttpClient().put(resourcePath, argData, Void.class,ids);
    }
}
